package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The concrete timeline object that ObjectType creates and copies produce.
 */
public class TimelineObjectCopy extends AbstractTimelineObject
{
	public TimelineObjectCopy()
	{
	}

	@Override
	public ParameterSource getParameterSource()
	{
		// The descriptor comes from getObjectType rather than a shared instance.
		return getObjectType();
	}
}
