package unnamed;

import java.util.Arrays;

/**
 * Where the content times of an item's automation fall on the timeline when the item loops.
 */
public final class AutomationMath
{
    private AutomationMath()
    {
    }

    /**
     * The timeline times at which the content time of a point plays within the item: the item plays
     * its content from playStart, and when looping wraps from the loop end back to the loop start
     * until the item's length is used up. Clip-like items count the times from their own start.
     */
    public static double[] computeSegments(final double itemStart, final double itemLength, final double playStart, final boolean looping,
                                           final double loopStart, final double loopLength, final double time, final boolean relative)
    {
        // Relative times count from 0, which is the item's own start.
        final double origin = relative ? 0.0 : itemStart;
        double[] times = new double[4];
        int count = 0;
        // A loop length of zero or less plays as not looping, so the loop below always advances.
        if (!looping || loopLength <= 0.0)
        {
            // Example: playStart 2, time 5, itemLength 8 gives offset 3, which is within the item.
            final double offset = time - playStart;
            if (offset >= 0.0 && offset < itemLength)
                times[count++] = origin + offset;
            return Arrays.copyOf(times, count);
        }
        final double loopEnd = loopStart + loopLength;
        // The first pass runs from the play start to the loop end (or is a lead-in before the loop).
        final double firstPass = playStart < loopEnd ? loopEnd - playStart : 0.0;
        // The first pass holds this time only between the play start and the loop end.
        if (time >= playStart && time < loopEnd && time - playStart < itemLength)
            times[count++] = origin + time - playStart;
        if (time >= loopStart && time < loopEnd)
        {
            // Example: loop 4 to 8, playStart 2, length 20, time 5, relative: firstPass 6, times
            // 3, 7, 11, 15 and 19.
            for (double offset = firstPass + time - loopStart; offset < itemLength; offset += loopLength)
            {
                // Grows by doubling, so any number of repeats fits.
                if (count == times.length)
                    times = Arrays.copyOf(times, count * 2);
                times[count++] = origin + offset;
            }
        }
        // Cut to the times found; empty when the time never plays within the item.
        return Arrays.copyOf(times, count);
    }

    /**
     * The content time whose value an item holds at its end: the time just before the loop end when
     * looping, else the time just after the play start.
     */
    public static double snapToGrid(final double playStart, final boolean looping, final double loopStart, final double loopLength,
                                    final double step)
    {
        // Example: loop start 2, length 4, step 0.25 gives 5.75; not looping with playStart 1
        // gives 1.25.
        return looping ? loopStart + loopLength - step : playStart + step;
    }
}
