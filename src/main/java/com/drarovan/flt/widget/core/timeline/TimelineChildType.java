package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline children.
 */
public abstract class TimelineChildType extends TimelineNodeType
{
	/**
	 * Only subclasses construct; name and id pass unchanged to TimelineNodeType.
	 */
	protected TimelineChildType(final String name, final int id)
	{
		super(name, id);
	}
}
