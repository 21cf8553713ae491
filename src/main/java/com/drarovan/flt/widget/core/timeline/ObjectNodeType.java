package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline object nodes.
 */
public abstract class ObjectNodeType extends ObjectEntryType
{
	/**
	 * Name and id pass unchanged to ObjectEntryType.
	 */
	protected ObjectNodeType(final String name, final int id)
	{
		super(name, id);
	}
}
