package unnamed;

/**
 * The sizes that widgets are given in a theme's layouts.
 */
public final class Theme
{
    /** The size that takes all the space the parent gives. */
    public static final long FILL = -1;

    private Theme()
    {
    }

    /**
     * The same -1 as FILL, for callers that take a method.
     */
    public static long fill()
    {
        return FILL;
    }
}
