package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectKind;
import unnamed.BaseObjectType;
import unnamed.DescriptorKey;

/**
 * Descriptor base of the node models of timeline items: gives the key of their timeline property.
 */
public abstract class NodeModel extends BaseObjectType implements BaseObjectKind
{
	protected NodeModel(final String name, final int id)
	{
		super(name, id);
	}

	/**
	 * The key of the property named timeline on this descriptor.
	 */
	public DescriptorKey getTimelineProperty()
	{
		return key("timeline");
	}
}
