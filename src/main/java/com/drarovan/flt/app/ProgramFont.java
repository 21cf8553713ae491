package com.drarovan.flt.app;

import com.drarovan.graphics.Font;
import com.drarovan.graphics.FontFamilyDescriptor;
import com.drarovan.graphics.render_commands.FontSource;
import com.drarovan.graphics.render_commands.RenderCommandContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Component;
import unnamed.FontProvider;
import unnamed.Reference;

/**
 * The program's font, made at start on the display's renderer from the font file that the program ships (DejaVu Sans); the
 * theme's font references are drawn in it at the label size, times the component's scale.
 */
final class ProgramFont implements FontProvider {
    private static final String FONT_FILE = "/fonts/DejaVuSans.ttf";
    private static final double LABEL_SIZE = 11.0;

    private final FontSource family;
    /**
     * There is one face per size, kept for the program's life. Every scale the components report
     * adds its own entry.
     */
    private final Map<Double, Font> fonts = new HashMap<>();

    ProgramFont(final RenderCommandContext renderer) throws IOException {
        // This is the path of the shipped file, or of a temporary copy of it.
        final String path = fontFile().getPath();
        // The face covers the Latin letters first and is the fallback for every other code point.
        family = renderer.createFontFamily(new FontFamilyDescriptor("DejaVu Sans", List.of(
            new FontFamilyDescriptor.Entry(path, 1.0, 0, 0x24f),
            new FontFamilyDescriptor.Entry(path, 1.0, 0, Character.MAX_CODE_POINT))));
    }

    /**
     * The shipped file where it lies as a file, else a copy of it in a temporary file (the renderer loads faces from files).
     */
    private static File fontFile() throws IOException {
        final URL url = ProgramFont.class.getResource(FONT_FILE);
        if (url == null)
            throw new IOException("The program's font " + FONT_FILE + " is missing");
        // A font packed in a jar has no file protocol and has to be copied out.
        if ("file".equals(url.getProtocol())) {
            try {
                // Going through the URI decodes escaped characters such as spaces, which the URL's
                // own path would keep.
                return new File(url.toURI());
            } catch (final URISyntaxException e) {
                throw new IOException(e);
            }
        }
        final File copy = File.createTempFile("program-font", ".ttf");
        // A new copy is made on every start and deleted when the JVM exits.
        copy.deleteOnExit();
        try (InputStream in = url.openStream()) {
            // REPLACE_EXISTING is needed because createTempFile has already made the empty file.
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return copy;
    }

    @Override
    public Font getFont(final Reference font, final Component component) {
        // The reference is not used, so every reference gets the same face; a scale of 2 gives
        // size 22.
        return getFont(LABEL_SIZE * component.getDeviceScale());
    }

    /** The font at the size. */
    Font getFont(final double size) {
        return fonts.computeIfAbsent(size, s -> family.createTextDrawable(s, null));
    }
}
