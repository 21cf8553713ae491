package com.drarovan.flt.widget.core.timeline;

/**
 * A marker row on the timeline: its top edge and height in pixels.
 */
public class TimelineMarker
{
    private final long y;

    private final long height;

    /**
     * Both values are stored unchecked; a negative height is kept as given.
     */
    public TimelineMarker(final long y, final long height)
    {
        this.y = y;
        this.height = height;
    }


    public long getY()
    {
        return this.y;
    }


    public long getHeight()
    {
        return this.height;
    }
}
