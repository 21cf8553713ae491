package unnamed;

/**
 * The engine's side of a signal node: it runs while it is acquired, and is invalidated when what
 * it computes from the node has to be computed again.
 */
public class ProcessingNode extends Usage
{
    /** Marks what the engine computed for the node as out of date. */
    public synchronized void invalidate ()
    {
        // Synchronized, like getVersion, so a reader on another thread sees every increment.
        version++;
    }

    /** Grows by one with every invalidation. */
    public synchronized int getVersion ()
    {
        return version;
    }

    /**
     * Starts at 0.
     */
    private int version;
}
