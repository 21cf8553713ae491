package com.drarovan.base.geom;

/**
 * A place on a panel, in the panel's units.
 */
public final class Position {

    public Position(final double x, final double y) {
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
        return obj instanceof Position && ((Position) obj).x == x && ((Position) obj).y == y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "Position[" + x + "," + y + "]";
    }

    private final double x;
    private final double y;
}
