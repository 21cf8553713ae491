package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline elements.
 */
public abstract class TimelineElementType extends ElementEntryType
{
	/**
	 * Only subclasses construct; name and id pass unchanged to ElementEntryType.
	 */
	protected TimelineElementType(final String name, final int id)
	{
		super(name, id);
	}
}
