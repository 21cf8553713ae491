package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline nodes: entities placed in the timeline tree.
 */
public abstract class TimelineNode extends TimelineEntity
{
	protected TimelineNode()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public TimelineNodeType asTimelineNodeType()
	{
		return (TimelineNodeType) getParameterSource();
	}

	public TimelineNode asTimelineNode()
	{
		// Returns a copy made by copyNode; the cast requires a TimelineNode.
		return (TimelineNode) copyNode();
	}
}
