package unnamed;

/**
 * Receives the pieces that a split makes; null leaves them in the container.
 */
public interface SplitTarget
{
    /**
     * Called with both pieces a split makes, left then right.
     */
    void piecesMade(TimelineEvent left, TimelineEvent right);
}
