package unnamed;

/**
 * The edit cursor standing on the timeline of a lane.
 */
public class LaneEntry implements TimePosition
{
    private final EventContainer timeline;

    private LaneEntry(final EventContainer timeline)
    {
        assert Checks.checkArgument(timeline != null);
        this.timeline = timeline;
    }

    public static LaneEntry of(final EventContainer timeline)
    {
        return new LaneEntry(timeline);
    }

    public EventContainer getTimeline()
    {
        return timeline;
    }

    @Override
    public boolean equals(final Object other)
    {
        // Timelines are compared by identity, not by equals.
        return other instanceof LaneEntry && ((LaneEntry) other).timeline == timeline;
    }

    @Override
    public int hashCode()
    {
        // Identity hash, to agree with the identity test in equals.
        return System.identityHashCode(timeline);
    }
}
