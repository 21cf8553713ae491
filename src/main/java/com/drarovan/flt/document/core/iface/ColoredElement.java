package com.drarovan.flt.document.core.iface;

import unnamed.ColorSource;

/**
 * An element of the document shown in a colour of its own.
 */
public interface ColoredElement
{
    /**
     * The colour source this element is drawn with.
     */
    ColorSource getColor();
}
