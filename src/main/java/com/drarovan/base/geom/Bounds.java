package com.drarovan.base.geom;

/**
 * An immutable rectangle in pixels, given by its top left corner, width and height.
 */
public final class Bounds
{
    private final double x;

    private final double y;

    private final double width;

    private final double height;

    /**
     * Values are kept as given, so a negative width or height is accepted.
     */
    public Bounds(final double x, final double y, final double width, final double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }


    public double getX()
    {
        return this.x;
    }


    public double getY()
    {
        return this.y;
    }


    public double getWidth()
    {
        return this.width;
    }


    public double getHeight()
    {
        return this.height;
    }


    public boolean contains(final double px, final double py)
    {
        // Left and top edges are inside, right and bottom are not: bounds at x 0 with width 10
        // hold x 9.5 but not x 10. A zero or negative width holds no point.
        return px >= this.x && px < this.x + this.width && py >= this.y && py < this.y + this.height;
    }


    /** The left edge, as {@link #getX()}. */
    public double getLeft()
    {
        return this.x;
    }


    /**
     * One past the last covered x, so it is outside the bounds.
     */
    public double getRight()
    {
        return this.x + this.width;
    }
}
