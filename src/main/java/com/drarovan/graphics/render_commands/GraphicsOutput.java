package com.drarovan.graphics.render_commands;

/**
 * The renderer-side output that draws onto one surface; drawing commands are addressed to it by id.
 */
class GraphicsOutput extends RenderCommandBase {
    GraphicsOutput(RenderCommandContext context, int surfaceId) {
        super(context);
        // The renderer's output is created immediately, under this command's own id, for surface
        // surfaceId.
        getCommandSink().createSurfaceGraphicsOutput(getId(), surfaceId);
    }
}
