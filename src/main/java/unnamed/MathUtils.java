package unnamed;

/**
 * Numeric helpers.
 */
public final class MathUtils
{
    private MathUtils ()
    {
    }

    /** Limits value to the range from min to max. */
    public static double clamp (double value, double min, double max)
    {
        return Math.max (min, Math.min (max, value));
    }

    /** Limits value to the range from min to max. */
    public static int clamp (int value, int min, int max)
    {
        return Math.max (min, Math.min (max, value));
    }
}
