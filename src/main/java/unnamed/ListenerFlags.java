package unnamed;

/**
 * The flags of a subscription's listeners, as bits.
 */
public final class ListenerFlags
{
    /** The listeners are bound to the root space of the document. */
    public static final long ROOT_SPACE = 1L;

    private final long bits;

    private ListenerFlags(final long bits)
    {
        this.bits = bits;
    }

    public static ListenerFlags of(final long bits)
    {
        return new ListenerFlags(bits);
    }

    public boolean hasRootSpace()
    {
        // Tests only the root space bit; any other bits in the value are kept but ignored here.
        return (bits & ROOT_SPACE) != 0;
    }
}
