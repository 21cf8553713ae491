package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The automation timeline of an arranger clip, a widget of the kind {@link TopLevelArrangerClipAutomationTimelineWidget}.
 */
public class ArrangerClipAutomationTimeline extends AbstractItem
{
    public ArrangerClipAutomationTimeline()
    {
    }

    @Override
    public TopLevelArrangerClipAutomationTimelineWidget getParameterSource()
    {
        // Every instance answers with the same shared widget kind, so all arranger clip automation
        // timelines share one parameter source.
        return TopLevelArrangerClipAutomationTimelineWidget.INSTANCE;
    }
}
