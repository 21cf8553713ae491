package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline nodes.
 */
public abstract class TimelineNodeType extends TimelineEntityType
{
	protected TimelineNodeType(final String name, final int id)
	{
		// Only subclasses construct; name and id pass unchanged to TimelineEntityType.
		super(name, id);
	}
}
