package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of group entries.
 */
public abstract class GroupEntryType extends TimelineChildType
{
	protected GroupEntryType(final String name, final int id)
	{
		// The name and id go unchanged to TimelineChildType.
		super(name, id);
	}
}
