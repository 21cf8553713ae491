package unnamed;

/**
 * The colours of the label widgets.
 */
public final class LabelColors
{
    /**
     * The background of a label that was given none: transparent, so the panel behind it shows.
     */
    public static Color defaultBackground()
    {
        return Color.TRANSPARENT;
    }

    /**
     * Not instantiable; it only holds static colours.
     */
    private LabelColors()
    {
    }
}
