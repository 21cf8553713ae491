package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the items of a timeline sequence.
 */
public abstract class SequenceItem extends TimelineItem
{
	/**
	 * Only subclasses create sequence items; nothing is set up here.
	 */
	protected SequenceItem()
	{
	}
}
