package com.drarovan.flt.widget.core.timeline;

/**
 * The arranger timeline's header as the model keeps it; copies of its nodes are of this class.
 */
public class ArrangerTimelineHeaderNode extends TimelineWidgetBase2
{
	/**
	 * All state comes from TimelineWidgetBase2; nothing is set here.
	 */
	public ArrangerTimelineHeaderNode()
	{
	}
}
