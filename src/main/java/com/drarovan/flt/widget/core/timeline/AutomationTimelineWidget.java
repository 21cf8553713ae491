package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The top-level automation timeline, a widget of the kind {@link AutomationTimelineWidgetType}.
 */
public class AutomationTimelineWidget extends AbstractItem
{
    public AutomationTimelineWidget()
    {
    }

    @Override
    public AutomationTimelineWidgetType getParameterSource()
    {
        // Every instance answers with the same shared widget kind.
        return AutomationTimelineWidgetType.INSTANCE;
    }
}
