package com.drarovan.graphics;

import com.drarovan.graphics.render_commands.FontSource;
import com.drarovan.graphics.render_commands.RenderCommandContext;

import java.io.IOException;

/**
 * Loads the faces of a font family from their files and releases them.
 */
public interface FontLoader {

    /**
     * Declared to throw IOException, so a missing or unreadable file reaches the caller.
     */
    FontSource loadFace(String path, RenderCommandContext context) throws IOException;

    /**
     * Takes a face that loadFace returned.
     */
    void releaseFace(FontSource face);

}
