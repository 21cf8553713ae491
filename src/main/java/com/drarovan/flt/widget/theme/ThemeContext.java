package com.drarovan.flt.widget.theme;

import unnamed.ButtonDefinition;

/**
 * The theme as the widgets find it in their context: everything a skin or style reads from it.
 */
public interface ThemeContext extends ButtonDefinition, WidgetTheme, Theme
{
    /** How plain labels are drawn. */
    LabelStyle getLabelStyle();

    /** The toggle button styles, by name (such as "View" for the view toggles of editors). */
    java.util.Map<String, unnamed.PushToggleButtonStyle> getToggleStyles();

    /** How tab groups are drawn. */
    unnamed.TabTheme getTabTheme();

    /** How track headers are drawn. */
    TrackHeaderStyle getTrackHeader();

    /**
     * The font that plain text is drawn in: the label style's font.
     */
    default unnamed.Reference getFontRef()
    {
        // Throws NullPointerException if getLabelStyle returns null. Override this to draw plain
        // text in another font.
        return getLabelStyle().getFont();
    }
}
