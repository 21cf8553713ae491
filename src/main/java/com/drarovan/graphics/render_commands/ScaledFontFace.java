/*
 * One font face at one size, registered as a render resource keyed by its metrics. Measurements
 * come from the TextMetrics, and drawing goes straight to the context's showText calls.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.TextMetrics;

import unnamed.Color;

class ScaledFontFace extends ResourceCommand implements TextDrawable {
    private final FontFace face;
    private final TextMetrics metrics;

    ScaledFontFace(FontFace face, TextMetrics metrics) {
        super(face.getContext(), metrics);
        this.face = face;
        this.metrics = metrics;
    }

    @Override
    public FontExtents getFontExtents() {
        return metrics.getFontExtents();
    }

    @Override
    public TextExtents getTextExtents(String text) {
        return metrics.getTextExtents(text);
    }

    @Override
    public void drawText(DrawingContext context, double left, double baseline, String text, Color color) {
        // Draws with the context's current scaled font and does not select this face first, so the
        // caller must have set it on the context.
        context.showText(left, baseline, text, color);
    }

    @Override
    public void drawTextOriented(DrawingContext context, double left, double baseline, String text, Color color, boolean rotateCw) {
        context.showTextOriented(left, baseline, text, color, rotateCw);
    }
}
