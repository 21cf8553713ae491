package unnamed;

/**
 * Range tests on whole numbers.
 */
public final class RangeUtil
{
    private RangeUtil ()
    {
    }

    /**
     * True when the value lies between min and max, both included.
     */
    public static boolean contains (final long value, final long min, final long max)
    {
        // When min is above max, no value is contained.
        return value >= min && value <= max;
    }
}
