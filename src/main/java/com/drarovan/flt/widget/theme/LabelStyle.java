package com.drarovan.flt.widget.theme;

import unnamed.Reference;
import unnamed.ThemeColor;

/**
 * How the theme draws plain labels: their font and their text colour.
 */
public class LabelStyle
{
    public LabelStyle(final Reference font, final ThemeColor textColor)
    {
        // Both parts are required. The checks are assertions, so they run only when assertions are
        // enabled.
        assert Preconditions.check(font != null && textColor != null);
        this.font = font;
        this.textColor = textColor;
    }

    public Reference getFont()
    {
        return font;
    }

    public ThemeColor getTextColor()
    {
        return textColor;
    }

    private final Reference font;
    private final ThemeColor textColor;
}
