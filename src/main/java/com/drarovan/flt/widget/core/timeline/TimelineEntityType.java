package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline entities.
 */
public abstract class TimelineEntityType extends NodeModel
{
	/**
	 * Only subclasses construct; name and id pass unchanged to NodeModel.
	 */
	protected TimelineEntityType(final String name, final int id)
	{
		super(name, id);
	}
}
