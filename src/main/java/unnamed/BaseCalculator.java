package unnamed;

/**
 * Base of the calculators that give a span for a position within a range.
 */
public abstract class BaseCalculator
{
    public abstract long calculate(long position, long start, long end, long rangeStart, long rangeEnd);

    /**
     * The span of the given length that runs from start to end; a span that would end before it
     * starts is empty.
     */
    protected long computeSpan(final long length, final long start, final long end)
    {
        // The length must equal end minus start. With a start of 10 and an end of 4 the length is
        // -6, and the span is 0.
        assert Preconditions.check(length == end - start);
        return Math.max(0L, length);
    }
}
