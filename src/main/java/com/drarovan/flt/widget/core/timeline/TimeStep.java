package com.drarovan.flt.widget.core.timeline;

/**
 * A step of a time ruler in microseconds, from one millisecond to one hour; each step knows the
 * next finer step that divides it evenly.
 */
public final class TimeStep
{
    /**
     * Must stay ascending: forDuration returns the first entry that is long enough.
     */
    private static final long[] LADDER = {
        1_000L, 2_000L, 5_000L, 10_000L, 20_000L, 50_000L, 100_000L, 200_000L, 500_000L,
        1_000_000L, 2_000_000L, 5_000_000L, 10_000_000L, 30_000_000L,
        60_000_000L, 120_000_000L, 300_000_000L, 600_000_000L, 1_800_000_000L, 3_600_000_000L
    };

    private static final TimeStep[] STEPS = new TimeStep[LADDER.length];

    static
    {
        // STEPS fills in ladder order, so every finer step exists before a coarser one links to
        // it.
        for (int i = 0; i < LADDER.length; i++)
        {
            TimeStep subdivision = null;
            // Searches downward, so the nearest divisor wins: 5 ms skips 2 ms, which does not
            // divide it, and takes 1 ms.
            for (int j = i - 1; j >= 0; j--)
            {
                if (LADDER[i] % LADDER[j] == 0)
                {
                    subdivision = STEPS[j];
                    break;
                }
            }
            STEPS[i] = new TimeStep(LADDER[i], subdivision);
        }
    }

    private final long micros;

    private final TimeStep subdivision;

    private TimeStep(final long micros, final TimeStep subdivision)
    {
        this.micros = micros;
        this.subdivision = subdivision;
    }


    /**
     * The smallest step that is at least the given duration in seconds; the largest step for
     * longer durations. For example 0.3 s gives 500 ms.
     */
    public static TimeStep forDuration(final double seconds)
    {
        for (final TimeStep step : STEPS)
        {
            // Compares in microseconds; zero or negative durations get the finest step, 1 ms.
            if (step.micros >= seconds * 1_000_000.0)
            {
                return step;
            }
        }
        return STEPS[STEPS.length - 1];
    }


    public long getMicros()
    {
        return this.micros;
    }


    /**
     * The next finer step that divides this one evenly, or null for the finest.
     */
    public TimeStep getSubdivision()
    {
        return this.subdivision;
    }


    /**
     * True when the time in microseconds falls on a boundary of this step, also for negative times.
     */
    public boolean isBoundary(final long micros)
    {
        return Math.floorMod(micros, this.micros) == 0L;
    }


    @Override
    public String toString()
    {
        return this.micros + " us";
    }
}
