/*
 * Registers a FontFaceResource as a render resource and makes size-specific ScaledFontFace objects
 * from it, using metrics created by the context's font factory.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontFaceResource;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.TextMetrics;

class FontFace extends ResourceCommand implements FontSource {
    private final FontFaceResource font;

    public FontFace(RenderCommandContext context, FontFaceResource font) {
        super(context, font);
        this.font = font;
    }

    @Override
    public String getName() {
        return font.getName();
    }

    public ScaledFontFace createScaled(double size, FontOptions options) {
        // Each call creates and registers a new scaled face, with no caching here, so callers such
        // as ScaledFont keep their own per-size cache.
        final TextMetrics metrics = getContext().fontFactory().createMetrics(font, size);
        return new ScaledFontFace(this, metrics);
    }

    @Override
    public TextDrawable createTextDrawable(double fontSize, FontOptions options) {
        return createScaled(fontSize, options);
    }
}
