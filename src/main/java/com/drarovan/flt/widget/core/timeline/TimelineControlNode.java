package com.drarovan.flt.widget.core.timeline;

/**
 * A control of the timeline as the model keeps it; TimelineControlWidget creates it.
 */
public class TimelineControlNode extends TimelineControlBase
{
	/**
	 * Takes no arguments, so it can be built from its class alone.
	 */
	public TimelineControlNode()
	{
	}
}
