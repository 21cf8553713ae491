package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.TextMetrics;

/**
 * Text metrics of a scaled font of the graphics system, registered with the renderer by its
 * native handle.
 */
class ScaledFontMetrics implements TextMetrics, NativeHandleHolder {
    private final ScaledFont font;

    ScaledFontMetrics(ScaledFont font) {
        this.font = font;
    }

    @Override
    public FontExtents getFontExtents() {
        return font.getExtents();
    }

    @Override
    public TextExtents getTextExtents(String text) {
        return font.measureText(text);
    }

    @Override
    public void release() {
        font.dispose();
    }

    @Override
    public long getNativeHandle() {
        // A ScaledFont that is not a NativeHandleHolder throws ClassCastException.
        return ((NativeHandleHolder) font).getNativeHandle();
    }
}
