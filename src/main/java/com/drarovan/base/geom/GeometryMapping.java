package com.drarovan.base.geom;

/**
 * A linear mapping from one coordinate axis onto another: a value maps to offset + value * scale.
 */
public final class GeometryMapping
{
    private final double offset;

    private final double scale;

    public GeometryMapping(final double offset, final double scale)
    {
        // Zero is refused because unmap divides by the scale; a negative scale is allowed and
        // turns the axis round.
        if (scale == 0.0)
        {
            throw new IllegalArgumentException("scale must not be 0");
        }
        this.offset = offset;
        this.scale = scale;
    }


    public double map(final double value)
    {
        // With offset 10 and scale 2, map(3) is 16 and unmap(16) is 3 again.
        return this.offset + value * this.scale;
    }


    public double unmap(final double mapped)
    {
        return (mapped - this.offset) / this.scale;
    }


    public double getOffset()
    {
        return this.offset;
    }


    public double getScale()
    {
        return this.scale;
    }
}
