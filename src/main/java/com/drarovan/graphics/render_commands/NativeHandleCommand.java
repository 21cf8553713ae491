/*
 * A context render command that also keeps a long native handle, given at construction, alongside
 * the surface size.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.SurfaceInfo;

public class NativeHandleCommand extends ContextRenderCommand {
    private final long handle;

    protected NativeHandleCommand(RenderCommandContext cxt, SurfaceInfo size, long handle) {
        super(cxt, size);
        this.handle = handle;
    }
}
