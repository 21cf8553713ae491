package unnamed;

/**
 * The sizes that item widgets give their parts, in pixels.
 */
public final class Sizes
{
    /** The size of a standard control. */
    public static final long STANDARD = 24;

    private Sizes()
    {
    }

    /**
     * Same value as STANDARD, for callers that use a method.
     */
    public static long standard()
    {
        return STANDARD;
    }
}
