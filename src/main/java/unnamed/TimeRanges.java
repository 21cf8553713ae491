package unnamed;

/**
 * The ranges of time a visit is limited to.
 */
public final class TimeRanges
{
    /**
     * Infinite bounds put every number inside, both infinities included; NaN is never inside.
     */
    private static final TimeRanges ALL = new TimeRanges(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);

    private final double start;
    private final double end;

    public TimeRanges(final double start, final double end)
    {
        assert Preconditions.check(start <= end);
        this.start = start;
        this.end = end;
    }

    /** No limit: every time is inside. */
    public static TimeRanges all()
    {
        return ALL;
    }

    public boolean contains(final double time)
    {
        // Both ends count as inside.
        return time >= start && time <= end;
    }
}
