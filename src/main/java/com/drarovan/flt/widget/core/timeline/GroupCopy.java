package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The concrete timeline track group that GroupType creates and copies produce.
 */
public class GroupCopy extends AbstractTimelineTrackGroup
{
	public GroupCopy()
	{
	}

	@Override
	public ParameterSource getParameterSource()
	{
		// The cast-based getters of its bases read this group type.
		return getGroupType();
	}
}
