package com.drarovan.flt.widget.core.timeline;

import unnamed.DescriptorKey;

/**
 * Descriptor of the timeline track groups: the one instance that every AbstractTimelineTrackGroup
 * gives as its type, with the keys of its properties; creates GroupCopy groups.
 */
public class GroupType extends TrackGroupBaseType
{
	public static final GroupType INSTANCE = new GroupType();

	/**
	 * Private, so INSTANCE is the only group type.
	 */
	private GroupType()
	{
		super("timeline_track_group", 0);
	}

	public DescriptorKey getTrackGroupProperty()
	{
		// The key is looked up by its name string each time.
		return key("track_group");
	}

	public DescriptorKey getCollapsedProperty()
	{
		return key("collapsed");
	}

	public DescriptorKey getVisibleProperty()
	{
		return key("visible");
	}

	@Override
	public Class getElementClass()
	{
		// Groups of this type are created as GroupCopy.
		return GroupCopy.class;
	}
}
