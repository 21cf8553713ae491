package unnamed;

/**
 * A session that repeats a time range of an arranger lane.
 */
public class TrackRangeSession extends TrackTimeRange
{
    public TrackRangeSession(final ArrangerLane lane, final double start, final double end)
    {
        // Adds no state of its own; the lane and the range live in TrackTimeRange.
        super(lane, start, end);
    }
}
