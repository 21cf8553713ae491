package com.drarovan.base.geom;

/**
 * An immutable width and height in layout units.
 */
public final class Size
{
    private final long width;

    private final long height;

    public Size()
    {
        this(0L, 0L);
    }


    public Size(final long width, final long height)
    {
        this.width = width;
        this.height = height;
    }


    /**
     * A size that places no limit on either axis.
     */
    public static Size unbounded()
    {
        // Both values are Long.MAX_VALUE, so adding anything to them wraps to a negative number.
        return new Size(Long.MAX_VALUE, Long.MAX_VALUE);
    }


    public long getWidth()
    {
        return this.width;
    }


    public long getHeight()
    {
        return this.height;
    }


    @Override
    public boolean equals(final Object other)
    {
        // Compares both values, matching hashCode.
        return other instanceof Size && ((Size) other).width == this.width && ((Size) other).height == this.height;
    }


    @Override
    public int hashCode()
    {
        return Long.hashCode(this.width) * 31 + Long.hashCode(this.height);
    }


    @Override
    public String toString()
    {
        return this.width + "x" + this.height;
    }
}
