package com.drarovan.flt.widget.theme;

import unnamed.ButtonDefinition;

/**
 * The theme as the widgets find it in their context: everything a skin or style reads from it.
 */
public interface ThemeContext extends ButtonDefinition, WidgetTheme, Theme
{
}
