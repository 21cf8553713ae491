/*
 * A Font that can also draw text onto a DrawingContext, either from a baseline or rotated, with
 * rotateCw passed on for the direction.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.Font;
import com.drarovan.graphics.TextMetrics;

import unnamed.Color;

interface TextDrawable extends Font {
    void drawText(DrawingContext context, double x, double baseline, String text,
        Color color
    );

    void drawTextOriented(
        DrawingContext context, double x, double bottom, String text, Color color, boolean rotateCw
    );
}
