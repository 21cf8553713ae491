package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor base of the kinds of timeline track groups.
 */
public abstract class TrackGroupBaseType extends GroupEntryType
{
	/**
	 * Protected: only descriptors of kinds of track groups build on it.
	 */
	protected TrackGroupBaseType(final String name, final int id)
	{
		super(name, id);
	}
}
