package unnamed;

/**
 * Time offsets that lane headers start from.
 */
public final class Offsets
{
    /** No offset. */
    public static final TimedOffsetValue DEFAULT = new TimedOffsetValue(0L);

    /**
     * Holds only constants and is never instantiated.
     */
    private Offsets()
    {
    }
}
