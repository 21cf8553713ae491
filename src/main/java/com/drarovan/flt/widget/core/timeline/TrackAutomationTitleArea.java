package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;
import com.drarovan.ramona.core.ModelNode;

/**
 * The title area of a track's automation editor, a widget of the kind {@link TrackAutomationTitleWidget}.
 */
public class TrackAutomationTitleArea extends AbstractItem implements ModelNode
{
    public TrackAutomationTitleArea()
    {
    }

    /**
     * Every title area gives the one shared TrackAutomationTitleWidget descriptor as its kind.
     */
    @Override
    public TrackAutomationTitleWidget getParameterSource()
    {
        return TrackAutomationTitleWidget.INSTANCE;
    }
}
