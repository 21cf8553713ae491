package unnamed;

/**
 * Where a time of a clip falls in the clip's content. The clip plays its content from the play
 * start (the amount); once it reaches the end of the loop, which spans length from offset, it
 * goes on from the loop start again, so each pass over the loop is a segment of its own.
 */
public final class FadeMath
{
    private FadeMath()
    {
    }

    /**
     * The segment the time into the clip falls in: 0 before the loop end is first reached, and one
     * more for every pass over the loop after that.
     */
    public static int fadeIndex(final double amount, final double length, final double offset, final double time)
    {
        // Example: amount 1, length 4, offset 2 and time 7 give position 8, which is 2 past loop
        // end 6, so segment 1. Time 9 gives segment 2.
        final double position = amount + time;
        final double loopEnd = offset + length;
        // A length of zero or less would divide by zero, so it counts as segment 0.
        if (length <= 0.0 || position < loopEnd)
            return 0;
        return 1 + (int) Math.floor((position - loopEnd) / length);
    }

    /**
     * The position in the content that the clip, starting at start, plays at the time; without
     * looping the content runs on past the loop end.
     */
    public static double fadeValue(final double start, final double amount, final boolean looping, final double length, final double offset, final double time)
    {
        final double position = amount + (time - start);
        if (!looping || length <= 0.0 || position < offset + length)
            return position;
        // Position 8 with offset 2 and length 4 maps to 4. The loop end itself maps back to the
        // loop start.
        return offset + (position - offset) % length;
    }
}
