package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the object entries of the timeline: children that stand for an object.
 */
public abstract class ObjectEntry extends TimelineChild
{
	protected ObjectEntry()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public ObjectEntryType asObjectEntryType()
	{
		return (ObjectEntryType) getParameterSource();
	}

	public ObjectEntry asObjectEntry()
	{
		// The copy is cast back, so copyNode must give an ObjectEntry.
		return (ObjectEntry) copyNode();
	}
}
