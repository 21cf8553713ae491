package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The timeline header of an automation track, a widget of the kind {@link AutomationTrackHeaderWidget}.
 */
public class TimelineRegion extends AbstractItem
{
    public TimelineRegion()
    {
    }

    /**
     * Every region gives the one shared header widget descriptor as its kind.
     */
    @Override
    public AutomationTrackHeaderWidget getParameterSource()
    {
        return AutomationTrackHeaderWidget.INSTANCE;
    }
}
