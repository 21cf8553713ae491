package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the entries of a track group.
 */
public abstract class GroupEntry extends TimelineChild
{
	protected GroupEntry()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public GroupEntryType asGroupEntryType()
	{
		// Throws ClassCastException when the parameter source is not a GroupEntryType.
		return (GroupEntryType) getParameterSource();
	}

	public GroupEntry asGroupEntry()
	{
		// Returns a copy of the node, not this node.
		return (GroupEntry) copyNode();
	}
}
