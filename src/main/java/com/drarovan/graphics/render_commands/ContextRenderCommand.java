/*
 * Represents a window surface that opens drawing contexts and forwards resize and damaged-area
 * updates to the command sink under this command's ID. It caches the width and height read from
 * SurfaceInfo at construction, and updateSize refreshes them. beginContext and endContext must
 * alternate: with assertions enabled, opening twice or ending a context that is not open fails the
 * check.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.SurfaceInfo;
import com.drarovan.graphics.WindowSurface;

import java.util.List;

import unnamed.Checks;

abstract class ContextRenderCommand extends RenderCommandBase implements WindowSurface {
    private boolean contextOpen = false;
    private final SurfaceInfo size;
    private int width;
    private int height;

    protected ContextRenderCommand(RenderCommandContext ctx, SurfaceInfo size) {
        super(ctx);
        this.size = size;
        width = size.width();
        height = size.height();
    }

    @Override
    public final int width() {
        return width;
    }

    @Override
    public final int height() {
        return height;
    }

    public DrawingContext beginContext() {
        assert Checks.check(!contextOpen);
        contextOpen = true;
        return context.createContext(getId(), this, width(), height());
    }

    @Override
    public void endContext() {
        assert Checks.check(contextOpen);
        contextOpen = false;
    }

    @Override
    public final void updateSize() {
        final int w = size.width();
        final int h = size.height();
        // A resize is sent only when a dimension changed: re-reading 800x600 as 800x600 sends
        // nothing, while 800x601 updates the cache and sends one resize.
        if (w != width || h != height) {
            width = w;
            height = h;
            getCommandSink().windowSurfaceResize(getId(), width, height);
        }
    }

    @Override
    public final void setDamagedAreas(List areas) {
        getCommandSink().windowSurfaceSetDamagedAreas(getId(), areas);
    }

    @Override
    public void setDamagedAreasForMetalDrawable(List areas, long swapChain, double scaleFactor) {
        getCommandSink().windowSurfaceSetDamagedAreasForMetalDrawable(getId(), areas, swapChain, scaleFactor);
    }

    @Override
    public Canvas getCanvas() {
        // Each call opens a new context, so the caller must call endContext before asking again,
        // or the assertion in beginContext fails.
        return beginContext();
    }
}
