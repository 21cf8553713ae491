package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline elements: the objects that the timeline lays out.
 */
public abstract class TimelineElement extends ElementEntry implements TimelineComponent
{
	protected TimelineElement()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public TimelineElementType asTimelineElementType()
	{
		return (TimelineElementType) getParameterSource();
	}

	public TimelineElement asTimelineElement()
	{
		// Returns a copy made by copyNode, not this element.
		return (TimelineElement) copyNode();
	}

	/**
	 * Marks the element to be painted again.
	 */
	@Override
	public void refresh()
	{
		// Only marks dirty; the painting itself happens later.
		markDirty();
	}
}
