package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.ImageFormat;
import com.drarovan.graphics.SurfaceInfo;

/**
 * A surface that is an off-screen image of the renderer, for displays that show no window.
 */
class ImageSurfaceCommand extends ContextRenderCommand {
    ImageSurfaceCommand(RenderCommandContext context, SurfaceInfo size) {
        super(context, size);
        getCommandSink().createOffscreenImage(getId(), width(), height(), ImageFormat.ARGB32);
    }
}
