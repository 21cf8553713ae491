package com.drarovan.flt.widget.theme;

import unnamed.TextStyle;

/**
 * The theme of a widget tree: the styles of its kinds of widget. The program's theme root
 * implements it.
 */
public interface WidgetTheme
{
    /**
     * The style of rulers, which here is their background colours.
     */
    WidgetStyle getRulerStyle();

    /** The text style of headers. */
    TextStyle getHeaderTextStyle();

    /** The text style of the values shown beside headers. */
    TextStyle getValueTextStyle();
}
