package unnamed;

/**
 * A track that can be locked against edits.
 */
public interface LockableTrack
{
    /**
     * The interface only reports the lock; it enforces nothing itself.
     */
    boolean isLocked();
}
