package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The concrete timeline parameter with a range that TimelineParameterSpec creates.
 */
public class TimelineRangeParameter extends AbstractTimelineParameter
{
	public TimelineRangeParameter()
	{
	}

	/**
	 * The descriptor of its kind is the spec the parameter holds.
	 */
	@Override
	public ParameterSource getParameterSource()
	{
		return getSpec();
	}
}
