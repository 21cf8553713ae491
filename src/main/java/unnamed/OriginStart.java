package unnamed;

/**
 * Where a clip's content starts, in beats of the content.
 */
public class OriginStart extends BeatValue
{
}
