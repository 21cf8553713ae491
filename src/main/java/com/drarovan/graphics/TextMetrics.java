package com.drarovan.graphics;

/**
 * Measures text in one font at one size.
 */
public interface TextMetrics {

    FontExtents getFontExtents();

    TextExtents getTextExtents(String text);

    /**
     * After release the font is disposed, so measure nothing more.
     */
    void release();

}
