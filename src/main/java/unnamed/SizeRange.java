package unnamed;

/**
 * The smallest and largest size a component may take in its layout direction.
 */
public final class SizeRange
{
    private final long min;
    private final long max;

    public SizeRange(final long min, final long max)
    {
        // Min may equal max, which fixes the size.
        assert Preconditions.check(min >= 0 && max >= min);
        this.min = min;
        this.max = max;
    }

    public long getMin()
    {
        return min;
    }

    public long getMax()
    {
        return max;
    }

    /** The size kept within the range. */
    public long clamp(final long size)
    {
        // With range 10 to 50, 5 gives 10, 80 gives 50 and 30 stays 30.
        return Math.max(min, Math.min(max, size));
    }
}
