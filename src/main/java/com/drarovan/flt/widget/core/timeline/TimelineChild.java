package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline children: nodes that sit in a parent of the timeline.
 */
public abstract class TimelineChild extends TimelineNode
{
	protected TimelineChild()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public TimelineChildType asTimelineChildType()
	{
		return (TimelineChildType) getParameterSource();
	}

	public TimelineChild asTimelineChild()
	{
		// Returns a copy made by copyNode, not this node; the cast requires a TimelineChild.
		return (TimelineChild) copyNode();
	}
}
