package unnamed;

/**
 * A segment of a clip.
 */
public interface Segment extends Traversable
{
}
