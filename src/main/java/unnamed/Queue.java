package unnamed;

/**
 * A queue of timeline items played one after another.
 */
public interface Queue extends Traversable
{
}
