package com.drarovan.graphics;

import static unnamed.Diagnostics.check;

import java.util.List;

/**
 * The surface of a window's Metal layer: drawing goes to a window surface of the renderer, and each frame's damaged areas are handed
 * on with the Metal command buffer that presents them.
 */
public class MetalSurface implements GraphicsSurface {
    private final WindowSurface target;
    private final long layer;
    private boolean disposed;

    public MetalSurface(final WindowSurface target, final long layer) {
        // Both checks run only with assertions enabled; a null target or a zero layer handle is
        // refused.
        assert check(target != null);
        assert check(layer != 0);
        this.target = target;
        this.layer = layer;
    }

    public long getLayer() {
        return layer;
    }

    @Override
    public void prepare() {
        // Use after dispose is caught only with assertions on.
        assert check(!disposed);
        // The size is brought up to date before each frame, so the canvas fits the layer.
        target.updateSize();
    }

    @Override
    public Canvas getCanvas() {
        return target.getCanvas();
    }

    /**
     * Renders the damaged areas of the frame.
     */
    public void render(final List damagedAreas) {
        assert check(!disposed);
        target.setDamagedAreas(damagedAreas);
    }

    /**
     * Renders the damaged areas of the frame into the drawable of the Metal command buffer.
     */
    public void renderWithCommandBuffer(final List damagedAreas, final long commandBuffer, final double scaleFactor) {
        assert check(!disposed);
        target.setDamagedAreasForMetalDrawable(damagedAreas, commandBuffer, scaleFactor);
    }

    public void dispose() {
        // The flag makes a second dispose do nothing, so endContext runs at most once.
        if (!disposed) {
            disposed = true;
            target.endContext();
        }
    }
}
