package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline element entries.
 */
public abstract class ElementEntryType extends ObjectNodeType
{
	protected ElementEntryType(final String name, final int id)
	{
		// The name and id go unchanged to ObjectNodeType.
		super(name, id);
	}
}
