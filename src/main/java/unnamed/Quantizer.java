package unnamed;

/**
 * Rounds times in beats to the tick grid that the document stores positions on.
 */
public final class Quantizer
{
    /** Ticks per beat of the stored positions. */
    public static final int TICKS_PER_BEAT = 960;

    private Quantizer()
    {
    }

    public static double quantize(final double beats)
    {
        // Rounds to the nearest tick, with halves going to the even tick. Example: 0.2505 beats is
        // 240.48 ticks, so 240/960 = 0.25.
        return Math.rint(beats * TICKS_PER_BEAT) / TICKS_PER_BEAT;
    }
}
