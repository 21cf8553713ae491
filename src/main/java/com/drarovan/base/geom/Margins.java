package com.drarovan.base.geom;

/**
 * The margins a group of lanes gives each of its lanes.
 */
public final class Margins
{
    public Margins(final Margin margin)
    {
        // Only checked when assertions are enabled; otherwise a null margin is stored.
        assert margin != null;
        this.margin = margin;
    }

    public Margin getMargin()
    {
        return margin;
    }

    private final Margin margin;
}
