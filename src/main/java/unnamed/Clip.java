package unnamed;

/**
 * A clip of the timeline.
 */
public interface Clip extends Traversable
{
}
