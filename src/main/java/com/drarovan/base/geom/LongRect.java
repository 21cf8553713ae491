package com.drarovan.base.geom;

/**
 * A rectangle with a position and size in whole pixels of long range.
 */
public final class LongRect
{
    public LongRect(final long x, final long y, final long width, final long height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public long getX()
    {
        return x;
    }

    public long getY()
    {
        return y;
    }

    public long getWidth()
    {
        return width;
    }

    public long getHeight()
    {
        return height;
    }

    @Override
    public boolean equals(final Object other)
    {
        if (!(other instanceof LongRect))
        {
            return false;
        }
        final LongRect rect = (LongRect) other;
        // Compares all four values, matching the fields hashCode uses, so equal rectangles hash
        // alike.
        return x == rect.x && y == rect.y && width == rect.width && height == rect.height;
    }

    @Override
    public int hashCode()
    {
        // Boxes the four longs into an array on each call.
        return java.util.Objects.hash(x, y, width, height);
    }

    @Override
    public String toString()
    {
        return "LongRect[" + x + ", " + y + ", " + width + " x " + height + "]";
    }

    private final long x;
    private final long y;
    private final long width;
    private final long height;
}
