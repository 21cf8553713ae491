package unnamed;

/**
 * What an edit over a time range did: the range it ended with.
 */
public class RangeEditResult
{
    private final double start;
    private final double end;

    /**
     * Stored as given; nothing checks that start is at or before end.
     */
    public RangeEditResult(final double start, final double end)
    {
        this.start = start;
        this.end = end;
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
