package com.drarovan.flt.widget.theme;

/**
 * The style a theme gives a kind of widget; here its background colours.
 */
public class WidgetStyle
{
    private final BackgroundColors backgroundColors;

    public WidgetStyle(final BackgroundColors backgroundColors)
    {
        // Required. The colours cannot be replaced after construction.
        assert Preconditions.check(backgroundColors != null);
        this.backgroundColors = backgroundColors;
    }

    public BackgroundColors getBackgroundColors()
    {
        return this.backgroundColors;
    }
}
