package com.drarovan.base.geom;

/**
 * An area of a window surface that must be repainted.
 */
public final class DamageRect {

    /**
     * Values are kept as given; nothing checks for a negative size.
     */
    public DamageRect(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    private final double x;
    private final double y;
    private final double width;
    private final double height;
}
