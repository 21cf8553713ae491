package com.drarovan.flt.widget.core.timeline;

/**
 * Common root of the widgets placed on a timeline.
 */
public class TimelineWidgetCore
{
    protected TimelineWidgetCore()
    {
    }
}
