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

    /**
     * Copies the four values, so later changes to either rectangle do not reach the other.
     */
    public DoubleRectangle(final DoubleRectangle other) {
        this(other.x, other.y, other.width, other.height);
    }

    public DoubleRectangle copy() {
        return new DoubleRectangle(this);
    }

    /** Whether the rectangle covers no area. */
    public boolean isEmpty() {
        // A negative width or height also counts as empty, such as the result of setRight left of
        // x.
        return width <= 0.0 || height <= 0.0;
    }

    /**
     * The part that this rectangle and the other share; empty (zero width or height) where they
     * do not overlap.
     */
    public DoubleRectangle intersect(final DoubleRectangle other) {
        // Nearest shared edges: (0,0,10,10) and (5,5,10,10) give (5,5,5,5).
        final double left = Math.max(x, other.x);
        final double top = Math.max(y, other.y);
        final double right = Math.min(getRight(), other.getRight());
        final double bottom = Math.min(getBottom(), other.getBottom());
        // Sizes are clamped at zero, but the corner is not: (0,0,2,2) and (5,5,1,1) give
        // (5,5,0,0), an empty rectangle away from both.
        return new DoubleRectangle(left, top, Math.max(0.0, right - left), Math.max(0.0, bottom - top));
    }

    /**
     * Moves every edge outwards by the amount, so the rectangle grows by twice the amount in each
     * direction.
     */
    public void inset(final double amount) {
        // Edges move out, so amount 2 turns (10,10,20,20) into (8,8,24,24); a negative amount
        // shrinks the rectangle and can leave it empty.
        x -= amount;
        y -= amount;
        width += 2.0 * amount;
        height += 2.0 * amount;
    }

    public void setHeight(final double height) {
        this.height = height;
    }

    /** Moves the left edge, keeping the right edge in place. */
    public void setLeft(final double left) {
        // Width must be taken before x moves, because getRight reads x: (10,0,20,h) with
        // setLeft(5) keeps right at 30 and gets width 25.
        width = getRight() - left;
        x = left;
    }

    /** Moves the right edge, keeping the left edge in place. */
    public void setRight(final double right) {
        // A right edge left of x makes the width negative, and isEmpty then reports true.
        width = right - x;
    }

    public Bounds getBounds() {
        // A copy of the current values; later moves of this rectangle are not seen in it.
        return new Bounds(x, y, width, height);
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
        // Same rule as Bounds.contains: right and bottom edges are outside.
        return point.getX() >= this.getX() && point.getX() < this.getRight()
            && point.getY() >= this.getY() && point.getY() < this.getBottom();
    }

    /**
     * Only the corner moves; width and height stay.
     */
    public void translate(final double dx, final double dy) {
        x += dx;
        y += dy;
    }

    /** Moves the rectangle by the point's x and y. */
    public void translate(final DoublePoint offset) {
        translate(offset.getX(), offset.getY());
    }

    @Override
    public String toString() {
        return "DoubleRectangle[" + x + "," + y + "," + width + "," + height + "]";
    }

    /**
     * Fields are mutable, so a rectangle handed out can be moved by whoever holds it; use copy to
     * keep one fixed.
     */
    private double x;
    private double y;
    private double width;
    private double height;
}
