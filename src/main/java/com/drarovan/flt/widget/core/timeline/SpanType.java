package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline spans.
 */
public abstract class SpanType extends MarkerType
{
	/**
	 * Only subclasses construct; name and id pass unchanged to MarkerType.
	 */
	protected SpanType(final String name, final int id)
	{
		super(name, id);
	}
}
