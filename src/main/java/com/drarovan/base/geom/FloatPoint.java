package com.drarovan.base.geom;

/**
 * An immutable point with float coordinates.
 */
public final class FloatPoint {
    /**
     * No equals or hashCode, so two points with the same coordinates are different map keys.
     */
    private final float x;
    private final float y;

    public FloatPoint(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
