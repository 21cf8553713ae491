package unnamed;

/**
 * Conversions between clip time and timeline time.
 */
public final class TimeConversion
{
    private TimeConversion ()
    {
    }

    /**
     * The timeline position of a clip position; for a clip at 16 that plays from 2, position 3 is
     * at 17. The context is where the clip was looked up.
     */
    public static double toGlobalPosition (final LookupContext context, final double position, final ClipTimeContext clip)
    {
        assert Preconditions.check (context != null && clip != null);
        // Worked: 16 + 3 - 2 = 17. The context does not change the result.
        return clip.getClipStart () + position - clip.getPlayStart ();
    }

    /**
     * The timeline position of a content position of a clip at {@code position} lasting
     * {@code duration}, whose content loops between {@code loopStart} and {@code loopEnd} and plays
     * at {@code rate} content units per timeline unit; {@code pass} is the loop pass the content
     * position is in. The result stays within the clip.
     */
    public static double convert (final double position, final double duration, final double loopStart, final double loopEnd,
        final double rate, final int pass, final double contentPosition)
    {
        assert Preconditions.check (rate > 0 && duration >= 0 && pass >= 0);
        // A reversed loop counts as length 0, so later passes add nothing.
        final double loopLength = Math.max (0.0, loopEnd - loopStart);
        final double played = pass * loopLength + contentPosition - loopStart;
        // Loop 4 to 8, pass 1, content 6, rate 2: played is 6, offset 3; the offset is clamped to
        // 0 through duration.
        return position + Math.min (Math.max (0.0, played / rate), duration);
    }
}
