package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The concrete timeline lane that LaneType creates and copies produce.
 */
public class TimelineLaneCopy extends AbstractTimelineLane
{
	public TimelineLaneCopy()
	{
	}

	@Override
	public ParameterSource getParameterSource()
	{
		// Every lane reports the same shared descriptor, whatever its state.
		return sharedInstance();
	}
}
