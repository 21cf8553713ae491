package unnamed;

/**
 * Colours of the theme that panels are filled with.
 */
public final class ThemeColors
{
    /** The background of editor panels and their buttons. */
    public static final Color BACKGROUND = new Color (0.16f, 0.16f, 0.16f);

    /**
     * Holds constants only; the private constructor stops instances.
     */
    private ThemeColors()
    {
    }
}
