package com.drarovan.base.geom;

/**
 * A point with double coordinates.
 */
public class DoublePoint {

    public DoublePoint(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public boolean equals(final Object obj) {
        // Uses instanceof, so a Position equals a plain DoublePoint with the same coordinates.
        return obj instanceof DoublePoint && ((DoublePoint) obj).x == x && ((DoublePoint) obj).y == y;
    }

    @Override
    public int hashCode() {
        // Mixes both coordinates so that (1, 2) and (2, 1) hash differently.
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "DoublePoint[" + x + "," + y + "]";
    }

    private final double x;
    private final double y;
}
