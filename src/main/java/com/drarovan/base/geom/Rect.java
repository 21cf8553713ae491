package com.drarovan.base.geom;

/**
 * A rectangle with whole-number position and size; the right and bottom edges lie outside it.
 */
public class Rect {

    public Rect() {
        // An empty rectangle at the origin.
        this(0L, 0L, 0L, 0L);
    }

    public Rect(final long x, final long y, final long width, final long height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    /**
     * Only the size can change; x and y are final.
     */
    public void setWidth(final long width) {
        this.width = width;
    }

    public void setHeight(final long height) {
        this.height = height;
    }

    /**
     * Returns whether the point lies inside; the left and top edges count, the right and bottom edges don't.
     */
    public boolean contains(final double px, final double py) {
        // Takes doubles so fractional points can be tested. x plus width is summed as a long
        // before the double comparison.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public DoubleRectangle toDoubleRectangle() {
        return new DoubleRectangle(x, y, width, height);
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Rect)) {
            return false;
        }
        final Rect other = (Rect) obj;
        return other.x == x && other.y == y && other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        // The sum is done in long and wraps; the cast keeps the low 32 bits. Width and height are
        // part of the hash, so resizing a Rect held in a hash set or map key loses it there.
        return (int) (((x * 31 + y) * 31 + width) * 31 + height);
    }

    @Override
    public String toString() {
        return "Rect[" + x + "," + y + " " + width + "x" + height + "]";
    }

    private final long x;
    private final long y;
    private long width;
    private long height;
}
