package unnamed;

/**
 * The editor that lays out its lanes: a lane whose size changes asks it to lay them out again.
 */
public interface LaneHost
{
    /**
     * Lays out all the lanes again, not just the one that changed.
     */
    void requestLayout();
}
