package com.drarovan.graphics;

/**
 * One paint pass of a view: the canvas it paints into, the surface that canvas draws on and the
 * scale of the device's pixels.
 */
public final class PaintEvent {
    private final Canvas canvas;
    private final PaintSurface operation;
    private final double scale;

    /**
     * Values are stored as given, without null checks; the surface compares by its context.
     */
    public PaintEvent(final Canvas canvas, final PaintSurface operation, final double scale) {
        this.canvas = canvas;
        this.operation = operation;
        this.scale = scale;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public PaintSurface getOperation() {
        return operation;
    }

    public double getScale() {
        return scale;
    }
}
