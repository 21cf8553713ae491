package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the anchors of the timeline: elements that point interactions act on.
 */
public abstract class TimelineAnchor extends TimelineElement
{
	/**
	 * Only subclasses construct anchors; nothing is set up here.
	 */
	protected TimelineAnchor()
	{
	}
}
