package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectType;
import unnamed.ElementType;

/**
 * Descriptor of the timeline nodes: the one instance that every AbstractTimelineNode gives as
 * its type, creating NodeCopy nodes.
 */
public class NodeType extends BaseObjectType implements ElementType
{
	/**
	 * The one descriptor of timeline nodes; the private constructor allows no other.
	 */
	public static final NodeType INSTANCE = new NodeType();

	private NodeType()
	{
		super("timeline_node", 0);
	}

	/**
	 * Nodes of this type are made as NodeCopy.
	 */
	@Override
	public Class getElementClass()
	{
		return NodeCopy.class;
	}
}
