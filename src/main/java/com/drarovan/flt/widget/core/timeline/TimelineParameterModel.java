package com.drarovan.flt.widget.core.timeline;

/**
 * The concrete timeline parameter that TimelineParameterType creates and copies produce.
 */
public class TimelineParameterModel extends TimelineParameter
{
	/**
	 * The class that TimelineParameterType.getElementClass names.
	 */
	public TimelineParameterModel()
	{
		super();
	}
}
