package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontFaceResource;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.TextMetrics;

/**
 * Creates the metrics of a face at a size through the graphics system.
 */
class FontMetricsFactory {
    private final GraphicsSystem system;

    FontMetricsFactory(GraphicsSystem system) {
        this.system = system;
    }

    public TextMetrics createMetrics(FontFaceResource font, double size) {
        return new ScaledFontMetrics(system.createScaledFont(font.getFace(), size));
    }
}
