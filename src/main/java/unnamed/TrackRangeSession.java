package unnamed;

/**
 * A session that repeats a time range of an arranger lane.
 */
public class TrackRangeSession
{
    private final ArrangerLane lane;
    private final double start;
    private final double end;

    public TrackRangeSession(final ArrangerLane lane, final double start, final double end)
    {
        this.lane = lane;
        this.start = start;
        this.end = end;
    }

    public ArrangerLane getLane()
    {
        return lane;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }
}
