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
        return clip.getClipStart () + position - clip.getPlayStart ();
    }
}
