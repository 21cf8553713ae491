package com.drarovan.base.geom;

/**
 * An immutable margin in pixels around a rectangle: left, top, right and bottom.
 */
public final class Margin
{
    /**
     * One shared instance; it cannot change, since the fields are final.
     */
    private static final Margin NONE = new Margin(0, 0, 0, 0);

    private final double left;

    private final double top;

    private final double right;

    private final double bottom;

    public Margin(final double left, final double top, final double right, final double bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    /**
     * No margin on any side.
     */
    public static Margin none()
    {
        return NONE;
    }


    public double getLeft()
    {
        return this.left;
    }


    public double getTop()
    {
        return this.top;
    }


    public double getRight()
    {
        return this.right;
    }


    public double getBottom()
    {
        return this.bottom;
    }


    /**
     * The rectangle inside the margin.
     */
    public Bounds inset(final Bounds bounds)
    {
        // Sizes are clamped at zero, but the corner is not: bounds (0,0,10,10) with 4 on each side
        // give (4,4,2,2), and with 6 give (6,6,0,0). Negative margins grow the bounds.
        return new Bounds(bounds.getX() + this.left, bounds.getY() + this.top,
            Math.max(0.0, bounds.getWidth() - this.left - this.right), Math.max(0.0, bounds.getHeight() - this.top - this.bottom));
    }
}
