package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the arranger timeline header kinds: a singleton with a name and a numeric id,
 * set up by the same steps as the automation track header kinds.
 */
public abstract class AbstractArrangerTimelineHeaderWidget extends AbstractAutomationTrackHeaderWidget implements TimelineWidgetType
{
    /**
     * Adds nothing; parameters and instance creation come from the automation header base.
     */
    protected AbstractArrangerTimelineHeaderWidget(final String name, final int id)
    {
        super(name, id);
    }
}
