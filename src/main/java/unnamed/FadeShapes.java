package unnamed;

/**
 * The fade shapes that edits use when none is chosen.
 */
public final class FadeShapes
{
    /** The shape of fades that edit actions create. */
    public static final FadeShape DEFAULT = FadeShape.LINEAR;

    /**
     * Holds constants only and is never instantiated.
     */
    private FadeShapes()
    {
    }
}
