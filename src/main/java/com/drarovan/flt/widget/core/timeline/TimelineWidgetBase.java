/*
 * Combines TimelineWidgetCore with the TimelineWidget interface, adding nothing beyond a protected
 * constructor.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineWidget;

public class TimelineWidgetBase extends TimelineWidgetCore implements TimelineWidget
{
    protected TimelineWidgetBase()
    {
    }
}
