package unnamed;

/**
 * A clip on the timeline that can be locked against edits.
 */
public interface TimelineClip
{
    boolean isLocked();
}
