package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline events.
 */
public abstract class EventBaseType extends SpanType
{
	protected EventBaseType(final String name, final int id)
	{
		// The name and id go unchanged to SpanType.
		super(name, id);
	}
}
