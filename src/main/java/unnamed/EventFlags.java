package unnamed;

/**
 * The flag bits of a clip event.
 */
public final class EventFlags
{
    /** Set when the event stops the track rather than only moving its stop position. */
    public static final int STOP = 1;

    private EventFlags()
    {
    }

    /** True when the stop bit is set in the flags. */
    public static boolean isSet(final int flags)
    {
        // Only the STOP bit counts, e.g. flags 3 → true, flags 2 → false.
        return (flags & STOP) != 0;
    }
}
