package unnamed;

/**
 * A time range on an arranger lane.
 */
public class TrackTimeRange
{
    private final ArrangerLane lane;
    private final double start;
    private final double end;

    /**
     * Neither the lane nor the order of start and end is checked.
     */
    public TrackTimeRange(final ArrangerLane lane, final double start, final double end)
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
