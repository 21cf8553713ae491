package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontFaceResource;
import com.drarovan.graphics.FontLoader;
import com.drarovan.graphics.GraphicsSystem;

import java.io.File;
import java.io.IOException;

/**
 * Loads font faces from files through the graphics system and registers them with the renderer.
 */
class GraphicsSystemFontLoader implements FontLoader {
    private final GraphicsSystem system;

    GraphicsSystemFontLoader(GraphicsSystem system) {
        this.system = system;
    }

    @Override
    public FontSource loadFace(String path, RenderCommandContext context) throws IOException {
        // The path is opened as a file, and an IOException from loading propagates. The face is
        // registered with the given context.
        return new FontFace(context, new FontFaceResource(system.loadFontFace(new File(path))));
    }

    @Override
    public void releaseFace(FontSource face) {
        // This only delegates. Release each face once.
        face.release();
    }
}
