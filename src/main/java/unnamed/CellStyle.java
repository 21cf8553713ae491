package unnamed;

/**
 * How a cell paints its text: the text style, whether the text is bold, and its opacity.
 */
public class CellStyle
{
    public CellStyle(final TextStyle textStyle, final boolean bold)
    {
        this.textStyle = textStyle;
        this.bold = bold;
    }

    public TextStyle getTextStyle()
    {
        return textStyle;
    }

    public boolean isBold()
    {
        return bold;
    }

    public float getOpacity()
    {
        return opacity;
    }

    public void setOpacity(final float opacity)
    {
        // Opacity runs from 0 to 1, both inclusive, and is checked only with assertions on.
        assert Preconditions.check(opacity >= 0 && opacity <= 1);
        this.opacity = opacity;
    }

    private final TextStyle textStyle;
    private final boolean bold;
    /**
     * Styles start fully opaque.
     */
    private float opacity = 1;
}
