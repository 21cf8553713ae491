package unnamed;

/**
 * Comparisons of double values.
 */
public final class Doubles
{
    private Doubles()
    {
    }

    /** Orders two pitches or positions: negative, zero or positive as a is below, at or above b. */
    public static int comparePitch(final double a, final double b)
    {
        // Double.compare orders -0.0 below 0.0 and puts NaN above every other value.
        return Double.compare(a, b);
    }
}
