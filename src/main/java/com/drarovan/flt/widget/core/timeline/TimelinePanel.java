package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline's panels (the timeline host).
 */
public abstract class TimelinePanel extends TimelineItem
{
	protected TimelinePanel()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public TimelinePanelClass getTimelinePanelClass()
	{
		return (TimelinePanelClass) getParameterSource();
	}

	public TimelinePanel copyTimelinePanel()
	{
		// Returns a copy made by copyNode; the cast requires a TimelinePanel.
		return (TimelinePanel) copyNode();
	}
}
