package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline object entries.
 */
public abstract class ObjectEntryType extends TimelineChildType
{
	/**
	 * Name and id pass straight to TimelineChildType.
	 */
	protected ObjectEntryType(final String name, final int id)
	{
		super(name, id);
	}
}
