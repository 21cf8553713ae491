package unnamed;

/**
 * A node that a Traversal walks over: it tells the direction of the walk and when it is done.
 */
public interface Traversable
{
    /**
     * The walk asks the node itself for its direction and end state.
     */
    boolean isForwards();

    boolean isDone();
}
