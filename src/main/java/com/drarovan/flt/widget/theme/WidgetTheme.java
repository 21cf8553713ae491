package com.drarovan.flt.widget.theme;

/**
 * The theme of a widget tree: the styles of its kinds of widget.
 */
public class WidgetTheme
{
    private final WidgetStyle rulerStyle;

    public WidgetTheme(final WidgetStyle rulerStyle)
    {
        assert Preconditions.check(rulerStyle != null);
        this.rulerStyle = rulerStyle;
    }

    public WidgetStyle getRulerStyle()
    {
        return this.rulerStyle;
    }
}
