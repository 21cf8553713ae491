package com.drarovan.graphics;

import com.drarovan.graphics.render_commands.NativeHandleHolder;

/**
 * A font face of the graphics system, registered with the renderer as a resource.
 */
public class FontFaceResource implements NativeHandleHolder {

    public FontFaceResource(final FontFace face) {
        this.face = face;
    }

    public String getName() {
        return face.getFamilyName();
    }

    public FontFace getFace() {
        return face;
    }

    @Override
    public long getNativeHandle() {
        // The cast requires the face to implement NativeHandleHolder too; any other face makes
        // this throw ClassCastException.
        return ((NativeHandleHolder) face).getNativeHandle();
    }

    /**
     * Disposes the wrapped face itself, not only this wrapper.
     */
    public void dispose() {
        face.dispose();
    }

    private final FontFace face;
}
