package unnamed;

/**
 * Rounding of beat positions to the finest step the timeline keeps.
 */
public final class BeatMath
{
    /** The finest step of a beat position: 1/960 of a beat. */
    public static final double RESOLUTION = 1.0 / Quantizer.TICKS_PER_BEAT;

    private BeatMath()
    {
    }

    public static double round(final double beats)
    {
        // Rounds to the nearest tick with ties to even: 1.5 ticks becomes 2, and 0.5 ticks becomes
        // 0.
        return Math.rint(beats / RESOLUTION) * RESOLUTION;
    }
}
