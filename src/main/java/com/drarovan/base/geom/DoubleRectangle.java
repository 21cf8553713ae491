package com.drarovan.base.geom;

/**
 * A rectangle with double coordinates that can be moved in place.
 */
public class DoubleRectangle {

    public DoubleRectangle(final double x, final double y, final double width, final double height) {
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

    /**
     * The top edge, as {@link #getY()}.
     */
    public double getTop() {
        return getY();
    }

    public double getRight() {
        return x + width;
    }

    public double getBottom() {
        return y + height;
    }

    /**
     * Moves this rectangle by (dx, dy).
     */
    /**
     * Whether the point lies inside, counting the left and top edges but not the right and bottom.
     */
    public boolean contains(final DoublePoint point) {
        return point.getX() >= this.getX() && point.getX() < this.getRight()
            && point.getY() >= this.getY() && point.getY() < this.getBottom();
    }

    public void translate(final double dx, final double dy) {
        x += dx;
        y += dy;
    }

    @Override
    public String toString() {
        return "DoubleRectangle[" + x + "," + y + "," + width + "," + height + "]";
    }

    private double x;
    private double y;
    private final double width;
    private final double height;
}
