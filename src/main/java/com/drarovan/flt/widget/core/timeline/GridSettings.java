package com.drarovan.flt.widget.core.timeline;

/**
 * Grid settings of a timeline strip: the resolution is the narrowest a grid cell may be, in
 * unscaled pixels.
 */
public class GridSettings
{
    private int resolution;

    public GridSettings(final int resolution)
    {
        // Goes through the setter so the constructor applies the same check.
        setResolution(resolution);
    }


    public int getResolution()
    {
        return this.resolution;
    }


    public void setResolution(final int resolution)
    {
        // Zero or negative widths are rejected only when assertions are enabled.
        assert Asserts.check(resolution > 0);
        this.resolution = resolution;
    }
}
