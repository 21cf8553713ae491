package com.drarovan.base.geom;

/**
 * A point with whole-number coordinates.
 */
public final class Point {

    public Point(final long x, final long y) {
        this.x = x;
        this.y = y;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    /**
     * Returns a new point moved by (dx, dy); this one is unchanged.
     */
    public Point offset(final long dx, final long dy) {
        // long addition wraps without error on overflow.
        return new Point(x + dx, y + dy);
    }

    @Override
    public boolean equals(final Object obj) {
        // The class is final, so equal points are always of the same class.
        return obj instanceof Point && ((Point) obj).x == x && ((Point) obj).y == y;
    }

    @Override
    public int hashCode() {
        // Mixes both coordinates so that (1, 2) and (2, 1) hash differently.
        return Long.hashCode(x) * 31 + Long.hashCode(y);
    }

    @Override
    public String toString() {
        return "Point[" + x + "," + y + "]";
    }

    private final long x;
    private final long y;
}
