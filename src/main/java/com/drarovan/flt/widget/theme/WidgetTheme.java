package com.drarovan.flt.widget.theme;

/**
 * The theme of a widget tree: the styles of its kinds of widget. The program's theme root
 * implements it.
 */
public interface WidgetTheme
{
    WidgetStyle getRulerStyle();
}
