package unnamed;

/**
 * A range of values a walk admits, from a lower to an upper limit, both included.
 */
public final class Limits
{
    private static final Limits UNBOUNDED = new Limits(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);

    private final double lower;
    private final double upper;

    public Limits(final double lower, final double upper)
    {
        // Equal limits are allowed and admit a single value; the order is checked only with
        // assertions enabled.
        assert Checks.checkArgument(lower <= upper);
        this.lower = lower;
        this.upper = upper;
    }

    /** The limits that admit every value. */
    public static Limits unbounded()
    {
        return UNBOUNDED;
    }

    public boolean contains(final double value)
    {
        // NaN is never contained, even by the unbounded limits, since every comparison with NaN is
        // false.
        return value >= lower && value <= upper;
    }
}
