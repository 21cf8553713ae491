package com.drarovan.flt.widget.core.device;

/**
 * The sizes a device panel widget is laid out with, in pixels.
 */
public class WidgetMetrics
{
    /**
     * Both sizes are stored as given; neither is checked for sign.
     */
    public WidgetMetrics(final int border, final int spacing)
    {
        this.border = border;
        this.spacing = spacing;
    }

    /** The width of the line around a framed part. */
    public int border()
    {
        return border;
    }

    public int spacing()
    {
        return spacing;
    }

    private final int border;
    private final int spacing;
}
