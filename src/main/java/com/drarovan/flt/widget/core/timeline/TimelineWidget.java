package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline widgets as the model keeps them (the header, the controls).
 */
public abstract class TimelineWidget extends WidgetNode
{
	protected TimelineWidget()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public TimelineWidgetType getTimelineWidgetType()
	{
		// Throws ClassCastException if the parameter source is not a TimelineWidgetType.
		return (TimelineWidgetType) getParameterSource();
	}

	public TimelineWidget copyTimelineWidget()
	{
		// Throws ClassCastException if the copy is not a TimelineWidget.
		return (TimelineWidget) copyNode();
	}
}
