package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline area that maps time to pixels and repaints parts of itself.
 */
interface TimelineArea
{
    double toPixel(double time);

    /**
     * The region is given as left, top, width and height, all whole numbers.
     */
    void repaintRegion(long x, long y, long width, long height);

    long getAreaHeight();
}
