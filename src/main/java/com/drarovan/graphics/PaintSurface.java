package com.drarovan.graphics;

/**
 * The surface one paint pass draws on: the graphics context its drawing goes to. Two surfaces over
 * the same context are the same surface.
 */
public final class PaintSurface {
    private final GraphicsContext graphics;

    public PaintSurface(final GraphicsContext graphics) {
        // The null check runs only with assertions on.
        assert graphics != null;
        this.graphics = graphics;
    }

    public GraphicsContext getGraphics() {
        return graphics;
    }

    @Override
    public boolean equals(final Object other) {
        // Compares the contexts by identity, not equals, matching identityHashCode below.
        return other instanceof PaintSurface surface && surface.graphics == graphics;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(graphics);
    }
}
