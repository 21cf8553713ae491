package unnamed;

/**
 * Visits the timelines of a time range.
 */
public interface TimelineVisitor
{
    /**
     * Called for each timeline, with start and end bounding the range.
     */
    void processTimeline(EventContainer timeline, double start, double end);
}
