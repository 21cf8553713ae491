package com.drarovan.flt.widget.theme;

import java.util.Map;

import unnamed.ButtonDefinition;
import unnamed.PushButtonStyle;
import unnamed.TrackBank;
import unnamed.TreeStyle2;
import unnamed.WidgetShape;

/**
 * The program's theme as the theme parts read and extend it: its colour palette, colour schemes,
 * button styles and named shapes. The theme root (TrackNode) implements it.
 */
public interface Theme extends ButtonDefinition
{
    /** The named colours of the theme. */
    TrackBank getColors();

    /** The colour schemes of the theme, found by name. */
    TreeStyle2 getColorSchemes();

    /** The button styles of the theme, found by name. */
    PushButtonStyle getButtonStyles();

    /** The shapes the theme's widgets are drawn in, by name. */
    Map<String, WidgetShape> getShapes();
}
