package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline element whose layout and painting follow the items it shows.
 */
interface TimelineHost
{
    void invalidateLayout();

    void requestRepaint();
}
