package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontOptions;

/**
 * A font that makes drawable text objects for a size.
 */
public interface FontSource {
    String getName();

    void release();

    /**
     * The returned object draws and measures text at fontSize.
     */
    TextDrawable createTextDrawable(double fontSize, FontOptions options);
}
