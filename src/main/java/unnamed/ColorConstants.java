package unnamed;

/**
 * The colour references that components use when they are given no colour of their own.
 */
public final class ColorConstants
{
    /**
     * Only static members; it is never instantiated.
     */
    private ColorConstants()
    {
    }

    /** The colour reference that stands for the component's default colour. */
    public static Target4 defaultColor()
    {
        return Target4.DEFAULT;
    }
}
