package com.drarovan.graphics.render_commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.graphics.FontFamilyDescriptor;
import com.drarovan.graphics.skia.SkiaGraphicsSystem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.Color;

/**
 * Goes through the software backend into the native renderer library (the stand-in in stubs/).
 */
class NativeRendererTest {

    @TempDir
    File dir;

    @Test
    void frameReachesTheNativeExecutor() {
        final RenderCommandSink sink = SkiaGraphicsSystem.SOFTWARE.getDescriptor();
        // The software descriptor is itself the native executor, so the frame goes through native
        // code and not through a Java sink.
        assertTrue(sink instanceof NativeRenderCommandExecutor);
        final RenderCommandContext context = new RenderCommandContext(sink);
        final DrawingContext canvas = (DrawingContext) context.createImageSurface(RenderCommandWriterTest.size(16, 16)).getCanvas();
        canvas.fillRect(0, 0, 16, 16, new Color(0.0f, 0.0f, 1.0f, 1.0f));
        canvas.end();
        context.flush();
        // One flush of a non-empty frame counts as one frame.
        assertEquals(1, context.getFrameCount());
    }

    @Test
    void scaledFontSplitsTextIntoRunsByFace() throws Exception {
        final File latin = new File(dir, "latin.ttf");
        final File symbols = new File(dir, "symbols.ttf");
        // The font files only have to exist for this test. One byte each is enough.
        Files.write(latin.toPath(), new byte[] {1});
        Files.write(symbols.toPath(), new byte[] {1});
        final RenderCommandContext context = new RenderCommandContext(SkiaGraphicsSystem.SOFTWARE.getDescriptor());
        final FontFamily family = (FontFamily) context.createFontFamily(new FontFamilyDescriptor("Sans", List.of(
            new FontFamilyDescriptor.Entry(latin.getPath(), 1.0, 0, 0x7f),
            new FontFamilyDescriptor.Entry(symbols.getPath(), 0.5, 0, Character.MAX_CODE_POINT))));
        final ScaledFont font = family.createScaledFont(12, null);

        final List<String> runs = new ArrayList<>();
        final List<ScaledFontFace> faces = new ArrayList<>();
        // The euro sign and the surrogate pair lie above 0x7f, so they fall to face 1. "c"
        // switches back to face 0 and starts a third run.
        font.forEachFaceRun("ab\u20ac\uD83C\uDFB5c", (face, run) -> {
            runs.add(run);
            faces.add(face);
        });
        assertEquals(List.of("ab", "\u20ac\uD83C\uDFB5", "c"), runs);
        assertEquals(List.of(font.getFace(0), font.getFace(1), font.getFace(0)), faces);
        // 3 glyphs at 12 and 2 at 6 (the fallback's scale 0.5), each advancing half its size
        assertEquals(3 * 6.0 + 2 * 3.0, font.getTextExtents("ab\u20ac\uD83C\uDFB5c").getWidth());
    }
}
