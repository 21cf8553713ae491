package com.drarovan.graphics;

/**
 * A font at one size that text is drawn and measured in.
 */
public interface Font extends TextMetrics {

    /**
     * The ascent and descent of the font, as {@link #getFontExtents()}.
     */
    default FontExtents getExtents() {
        // Only forwards, so an implementation that overrides getFontExtents changes both names at
        // once.
        return getFontExtents();
    }

    /**
     * The size of the text in the font, as {@link #getTextExtents(String)}.
     */
    default TextExtents measureText(final String text) {
        // Forwards each call to getTextExtents; nothing is cached here.
        return getTextExtents(text);
    }

}
