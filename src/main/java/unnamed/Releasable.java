package unnamed;

/**
 * Holds something that must be given back when no longer used.
 */
public interface Releasable
{
    /**
     * Called once the held thing is no longer needed; each implementation decides what is given
     * back.
     */
    void release ();
}
