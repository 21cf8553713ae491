package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectType;
import unnamed.ElementType;

/**
 * Descriptor base of the kinds of timeline markers.
 */
public abstract class MarkerType extends BaseObjectType implements ElementType
{
	protected MarkerType(final String name, final int id)
	{
		// The name and id go unchanged to BaseObjectType.
		super(name, id);
	}
}
