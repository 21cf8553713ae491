package unnamed;

/**
 * How far into its content a clip starts playing, in beats.
 */
public class OffsetValue extends BeatValue
{
}
