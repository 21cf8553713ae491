package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The concrete timeline event that TimelineEventType creates and copies produce.
 */
public class TimelineEvent extends AbstractTimelineEvent
{
	public TimelineEvent()
	{
	}

	@Override
	public ParameterSource getParameterSource()
	{
		// Every event reports the same shared descriptor, whatever its state.
		return sharedInstance();
	}
}
