package com.drarovan.graphics;

/**
 * A font face at one size, which measures text.
 */
public interface ScaledFont {

    /**
     * The extents of the face at this font's size, independent of any text.
     */
    FontExtents getExtents();

    TextExtents measureText(String text);

    /**
     * ScaledFontMetrics.release calls this, so measure nothing afterwards.
     */
    void dispose();

}
