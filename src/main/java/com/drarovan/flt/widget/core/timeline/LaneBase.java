package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;
import unnamed.LaneContent;

/**
 * Node base of the timeline lanes: keeps the content the lane shows.
 */
public abstract class LaneBase extends AbstractItem
{
	protected LaneBase()
	{
	}

	public LaneContent getContent()
	{
		return content;
	}

	public void setContent(final LaneContent content)
	{
		// Only stores the content; nothing is laid out or redrawn.
		this.content = content;
	}

	/**
	 * The descriptor of the lane's kind.
	 */
	public LaneBaseType getLaneBaseType()
	{
		// Throws ClassCastException when the parameter source is not a LaneBaseType.
		return (LaneBaseType) getParameterSource();
	}

	public LaneBase copyLaneBase()
	{
		// Returns a copy of the node, not this node.
		return (LaneBase) copyNode();
	}

	private LaneContent content;
}
