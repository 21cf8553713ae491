package unnamed;

/**
 * Formats times in seconds for display as minutes and seconds, such as 1:02.5.
 */
public class TimeFormatter
{
    private static final TimeFormatter INSTANCE = new TimeFormatter ();

    protected TimeFormatter ()
    {
    }

    public static TimeFormatter getInstance ()
    {
        return INSTANCE;
    }

    /**
     * Gives [h:]m:ss[.fff]: hours appear from one hour on or when forced, and the fraction (up to
     * milliseconds, without trailing zeros) when it is not zero or when forced. For example 62.5 s
     * gives 1:02.5 and 3,723 s gives 1:02:03.
     */
    public String format (final double seconds, final boolean forceHours, final boolean forceFraction)
    {
        // Rounding to whole milliseconds comes before the split, so 59.9996 s gives 1:00 and never
        // a seconds field of 60.
        final long totalMillis = Math.round (Math.abs (seconds) * 1000.0);
        final long hours = totalMillis / 3_600_000L;
        final long minutes = totalMillis / 60_000L % 60L;
        final long secs = totalMillis / 1000L % 60L;
        final long millis = totalMillis % 1000L;

        final StringBuilder text = new StringBuilder ();
        // A value that rounds to zero prints without a sign, so -0.0004 s gives 0:00.
        if (seconds < 0.0 && totalMillis != 0L)
        {
            text.append ('-');
        }
        if (hours > 0L || forceHours)
        {
            text.append (hours).append (':');
            if (minutes < 10L)
            {
                text.append ('0');
            }
        }
        // Without hours the minutes are not padded: 62.5 s gives 1:02.5.
        text.append (minutes).append (':');
        if (secs < 10L)
        {
            text.append ('0');
        }
        text.append (secs);
        if (millis != 0L || forceFraction)
        {
            String fraction = String.format ("%03d", millis);
            if (!forceFraction)
            {
                // Trailing zeros go only when the fraction is not forced: 500 ms gives .5, or .500
                // when forced.
                fraction = fraction.replaceAll ("0+$", "");
            }
            text.append ('.').append (fraction);
        }
        return text.toString ();
    }
}
