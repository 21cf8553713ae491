package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline object nodes.
 */
public abstract class ObjectNode extends ObjectEntry
{
	protected ObjectNode()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public ObjectNodeType asObjectNodeType()
	{
		return (ObjectNodeType) getParameterSource();
	}

	public ObjectNode asObjectNode()
	{
		// The copy is cast back, so copyNode must give an ObjectNode.
		return (ObjectNode) copyNode();
	}
}
