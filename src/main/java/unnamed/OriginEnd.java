package unnamed;

/**
 * Where a clip's content ends, in beats of the content.
 */
public class OriginEnd extends BeatValue
{
}
