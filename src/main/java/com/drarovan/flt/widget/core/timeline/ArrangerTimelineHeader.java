package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The header of the arranger's timeline, a widget of the kind {@link ArrangerTimelineHeaderWidget}.
 */
public class ArrangerTimelineHeader extends AbstractItem
{
    public ArrangerTimelineHeader()
    {
    }

    @Override
    public ArrangerTimelineHeaderWidget getParameterSource()
    {
        // Every header answers with the same shared widget kind.
        return ArrangerTimelineHeaderWidget.INSTANCE;
    }
}
