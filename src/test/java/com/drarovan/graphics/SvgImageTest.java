package com.drarovan.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.graphics.skia.SkiaGraphicsSystem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class SvgImageTest {

    private static ByteArrayInputStream svg(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void svgIsRasterisedAtTheScaledSize() throws IOException {
        final DefaultContext surface = new RenderCommandContext(SkiaGraphicsSystem.SOFTWARE.getDescriptor());
        final RenderedImage image = SvgImage.rasterize(surface, svg(
            "<svg xmlns='http://www.w3.org/2000/svg' width='40.3' height='20'><rect width='10' height='10' fill='red'/></svg>"),
            "icon.svg", 2.0);
        // The width is 40.3 × 2 = 80.6, which becomes 81. The height is 20 × 2 = 40.
        assertEquals(81, image.getWidth());
        assertEquals(40, image.getHeight());
    }

    @Test
    void brokenSvgIsReportedAsIOException() {
        final DefaultContext surface = new RenderCommandContext(SkiaGraphicsSystem.SOFTWARE.getDescriptor());
        // Truncated markup surfaces as IOException, so callers handle one exception type for
        // broken files.
        assertThrows(IOException.class, () -> SvgImage.rasterize(surface, svg("<svg"), "broken.svg", 1.0));
    }
}
