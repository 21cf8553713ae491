package unnamed;

/**
 * Finds the event edges of a timeline next to a time, that an edge of a selection can snap to.
 * With snapping off there are none.
 */
public class EventSnapper
{
    private final EventContainer timeline;
    private final SnapSettings snapSettings;
    private final EditSettings settings;
    private final boolean includeEnds;

    public EventSnapper(final EventContainer timeline, final SnapSettings snapSettings, final EditSettings settings, final boolean includeEnds)
    {
        // The snapper needs a timeline; the two settings may be null.
        assert Checks.check(timeline != null);
        this.timeline = timeline;
        this.snapSettings = snapSettings;
        this.settings = settings;
        this.includeEnds = includeEnds;
    }

    private boolean isSnapping()
    {
        // Null snap settings count as snapping on.
        return snapSettings == null || snapSettings.isSnapping();
    }

    /** The first edge at or after the time, or positive infinity. */
    public double nextBoundary(final double time)
    {
        double next = Double.POSITIVE_INFINITY;
        if (!isSnapping())
            return next;
        for (final TimelineEvent event : timeline.getAllEvents())
        {
            // Inclusive, so an edge exactly at the time is returned. With starts 2 and 5 and ends
            // 4 and 7, nextBoundary(4) gives 4 with includeEnds and 5 without.
            if (event.getStart() >= time)
                next = Math.min(next, event.getStart());
            if (includeEnds && event.getEnd() >= time)
                next = Math.min(next, event.getEnd());
        }
        return next;
    }

    /** The last edge at or before the time, or negative infinity. */
    public double previousBoundary(final double time)
    {
        double previous = Double.NEGATIVE_INFINITY;
        if (!isSnapping())
            return previous;
        for (final TimelineEvent event : timeline.getAllEvents())
        {
            // Likewise inclusive: previousBoundary(5) with a start at 5 gives 5. To step past an
            // edge, callers pass a time beyond it.
            if (event.getStart() <= time)
                previous = Math.max(previous, event.getStart());
            if (includeEnds && event.getEnd() <= time)
                previous = Math.max(previous, event.getEnd());
        }
        return previous;
    }

    public EditSettings getSettings()
    {
        return settings;
    }
}
