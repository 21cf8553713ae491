package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the element entries of the timeline.
 */
public abstract class ElementEntry extends ObjectNode
{
	protected ElementEntry()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public ElementEntryType asElementEntryType()
	{
		// Throws ClassCastException when the parameter source is not an ElementEntryType.
		return (ElementEntryType) getParameterSource();
	}

	public ElementEntry asElementEntry()
	{
		// Returns a copy of the node, not this node.
		return (ElementEntry) copyNode();
	}
}
