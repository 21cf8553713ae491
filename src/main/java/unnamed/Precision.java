package unnamed;

/**
 * Rounds times to the precision that the timeline compares them at.
 */
public final class Precision
{
    /** Times closer than this count as the same. */
    public static final double EPSILON = 1.0E-9;

    private Precision()
    {
    }

    /** The time rounded to the nearest multiple of EPSILON; infinities and NaN stay as they are. */
    public static double snap(final double time)
    {
        if (Double.isInfinite(time) || Double.isNaN(time))
            return time;
        // 1.0000000004 is 1000000000.4 steps, which rounds to 1000000000 steps, or about 1.0.
        return Math.rint(time / EPSILON) * EPSILON;
    }
}
