package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline entities: item models with a kind of their own.
 */
public abstract class TimelineEntity extends ItemModel
{
	protected TimelineEntity()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public TimelineEntityType asTimelineEntityType()
	{
		return (TimelineEntityType) getParameterSource();
	}

	public TimelineEntity asTimelineEntity()
	{
		// Returns a copy made by copyNode; the cast requires a TimelineEntity.
		return (TimelineEntity) copyNode();
	}
}
