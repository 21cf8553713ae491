/*
 * Groups the faces listed by a FontFamilyDescriptor. Each face is loaded through the FontLoader on
 * its first getFace request and cached by index. ScaledFont pulls faces through getFace. release
 * hands every loaded face back to the loader and empties the cache, so a later getFace loads the
 * file again.
 */
package com.drarovan.graphics.render_commands;

import java.io.IOException;

import com.drarovan.graphics.FontFamilyDescriptor;
import com.drarovan.graphics.FontLoader;
import com.drarovan.graphics.FontOptions;

import unnamed.Checks;

class FontFamily implements FontSource {
    private final RenderCommandContext context;
    private final FontFamilyDescriptor descriptor;
    private final FontLoader loader;
    private final FontFace[] faces;

    public FontFamily(RenderCommandContext context, FontFamilyDescriptor descriptor, FontLoader loader) {
        this.context = context;
        this.descriptor = descriptor;
        this.loader = loader;
        // The descriptor's cache count sets the array length, so valid face indexes run from 0 to
        // that count minus one, and a larger index throws ArrayIndexOutOfBoundsException.
        faces = new FontFace[descriptor.getCache()];
        assert Checks.holds(descriptor.getCache() > 0);
    }

    public FontFamilyDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void release() {
        for (int i = 0; i < faces.length; i++) {
            FontFace oldValue = faces[i];
            faces[i] = null;
            if (oldValue != null) {
                loader.releaseFace(oldValue);
            }
        }
    }

    @Override
    public String getName() {
        return descriptor.getRenderTarget();
    }

    // Loads the face lazily on first use
    public FontFace getFace(int index) {
        FontFace glFont = faces[index];
        if (glFont == null) {
            final String fontFilePath = descriptor.getEntry(index).getPath();
            try {
                // The loader's result is cast to FontFace, so a loader returning any other type
                // fails here with ClassCastException.
                glFont = (FontFace) loader.loadFace(fontFilePath, context);
                faces[index] = glFont;
            } catch (IOException e) {
                // A failed load is logged and rethrown as an unchecked Error. The slot stays null,
                // so the next call for this index reads the file again.
                final String errorMessage = "Error loading font face from file " + fontFilePath;
                Checks.log.error(errorMessage, e);
                throw new Error(errorMessage, e);
            }
        }
        assert Checks.holds(glFont != null);
        return glFont;
    }

    public ScaledFont createScaledFont(double fontSize, FontOptions options) {
        return new ScaledFont(this, fontSize, options);
    }

    @Override
    public TextDrawable createTextDrawable(double fontSize, FontOptions options) {
        return createScaledFont(fontSize, options);
    }
}
