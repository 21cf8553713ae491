package unnamed;

/**
 * Arithmetic on timeline times, in beats.
 */
public final class TimeMath
{
    /** The finest step that times are kept at: 1/960 of a beat. */
    public static final double QUANTUM = 1.0 / Quantizer.TICKS_PER_BEAT;

    private TimeMath()
    {
    }

    /** The time stretched about the offset by the factor delta. */
    public static double stretch(final double time, final double offset, final double delta)
    {
        // The offset stays fixed: time 6, offset 2 and delta 0.5 give 4.
        return offset + (time - offset) * delta;
    }

    /** The time moved by the move of a range from the first time to the second. */
    public static double remap(final double time, final double from, final double to)
    {
        return time + (to - from);
    }

    /** The time rounded to the nearest QUANTUM. */
    public static double quantize(final double time)
    {
        // Math.rint rounds halves to even, so a time exactly half a quantum past a tick goes to
        // the even tick.
        return Math.rint(time / QUANTUM) * QUANTUM;
    }
}
