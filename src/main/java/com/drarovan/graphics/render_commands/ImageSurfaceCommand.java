package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.ImageFilter;
import com.drarovan.graphics.ImageFormat;
import com.drarovan.graphics.ImageSurface;
import com.drarovan.graphics.SurfaceInfo;

/**
 * A surface that is an off-screen image of the renderer, for displays that show no window.
 */
class ImageSurfaceCommand extends ContextRenderCommand implements ImageSurface {
    ImageSurfaceCommand(RenderCommandContext context, SurfaceInfo size) {
        // ARGB32 is the format when none is given.
        this(context, size, ImageFormat.ARGB32);
    }

    ImageSurfaceCommand(RenderCommandContext context, SurfaceInfo size, ImageFormat format) {
        super(context, size);
        // The size is read once here. A later change in the SurfaceInfo does not resize the image.
        getCommandSink().createOffscreenImage(getId(), width(), height(), format);
    }

    @Override
    public GraphicsContext createGraphics() {
        // Each call opens a new canvas on this image.
        return beginContext();
    }

    /**
     * The target must be a canvas of the same renderer, which knows this image by its id.
     */
    @Override
    public void paint(GraphicsContext target, double x, double y, ImageFilter filter) {
        ((DrawingContext) target).paintImage(getId(), x, y, filter);
    }
}
