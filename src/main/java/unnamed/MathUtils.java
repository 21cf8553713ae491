package unnamed;

/**
 * Numeric helpers.
 */
public final class MathUtils
{
    /** The slot that notes of a clip without a slot of its own play from. */
    public static final int DEFAULT_SLOT = 1;

    private MathUtils ()
    {
    }

    /**
     * Maps a signal value from -1 to 1 onto the display range 0 to 1, clamped; 0 gives 0.5.
     */
    public static double toDisplayValue (double value)
    {
        // -1 gives 0, 0 gives 0.5 and 1 gives 1; 3 gives 2, which is clamped to 1.
        return clamp ((value + 1.0) / 2.0);
    }

    /** Limits value to the range from 0 to 1. */
    public static double clamp (double value)
    {
        return clamp (value, 0.0, 1.0);
    }

    public static int defaultSlot ()
    {
        // Always the constant DEFAULT_SLOT, which is 1.
        return DEFAULT_SLOT;
    }

    /** Limits value to the range from min to max. */
    public static double clamp (double value, double min, double max)
    {
        // A NaN value passes through as NaN. When min exceeds max, min wins: min 1, max 0 and
        // value 0.5 give 1.
        return Math.max (min, Math.min (max, value));
    }

    /** Limits value to the range from min to max. */
    public static int clamp (int value, int min, int max)
    {
        // When min exceeds max, min wins: min 5, max 2 and value 3 give 5.
        return Math.max (min, Math.min (max, value));
    }

    /** Limits value to the range from min to max. */
    public static long clamp (long value, long min, long max)
    {
        return Math.max (min, Math.min (max, value));
    }

    /** Limits value to the range from 0 to 1, as {@link #clamp(double)}. */
    public static double clampUnit (double value)
    {
        return clamp (value);
    }

    /** Limits value to the range from min to max, as {@link #clamp(int, int, int)}. */
    public static int clampInt (int value, int min, int max)
    {
        return clamp (value, min, max);
    }

    /** Whether value lies from min up to max, both included. */
    public static boolean inRange (double value, double min, double max)
    {
        // NaN is never in range, since both comparisons fail.
        return value >= min && value <= max;
    }
}
