package com.drarovan.base.geom;

/**
 * An immutable stretch from a start to an end.
 */
public final class Span
{
    public Span(final double start, final double end)
    {
        // Only checked when assertions are enabled; otherwise an end before the start gives a
        // negative length.
        assert start <= end;
        this.start = start;
        this.end = end;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public double getLength()
    {
        return end - start;
    }

    private final double start;
    private final double end;
}
