package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectType;

/**
 * Descriptor base of the kinds of timeline lanes.
 */
public abstract class LaneBaseType extends BaseObjectType
{
	protected LaneBaseType(final String name, final int id)
	{
		// The name and id go unchanged to BaseObjectType.
		super(name, id);
	}
}
