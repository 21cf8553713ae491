package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectKind;
import unnamed.BaseObjectType;
import unnamed.DescriptorKey;

/**
 * Descriptor of the timeline tracks: the one instance that every AbstractTimelineTrack gives as
 * its type, with the keys of its track and selected properties; creates TrackCopy tracks.
 */
public class TrackType extends BaseObjectType implements BaseObjectKind
{
	/**
	 * The shared descriptor; the private constructor keeps it the only TrackType.
	 */
	public static final TrackType INSTANCE = new TrackType();

	private TrackType()
	{
		super("timeline_track", 0);
	}

	public DescriptorKey getTrackProperty()
	{
		return key("track");
	}

	public DescriptorKey getSelectedProperty()
	{
		return key("selected");
	}

	/**
	 * New tracks are TrackCopy, whose getParameterSource gives the track type it holds.
	 */
	@Override
	public Class getElementClass()
	{
		return TrackCopy.class;
	}
}
