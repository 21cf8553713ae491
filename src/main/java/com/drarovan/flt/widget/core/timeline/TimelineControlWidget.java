package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectType;

/**
 * Descriptor of the timeline controls: the one instance that every TimelineControlBase gives as
 * its type; creates TimelineControlNode nodes.
 */
public class TimelineControlWidget extends BaseObjectType implements TimelineWidgetType
{
	/**
	 * The single descriptor; its private constructor allows no other instance.
	 */
	public static final TimelineControlWidget INSTANCE = new TimelineControlWidget();

	private TimelineControlWidget()
	{
		super("timeline_control_widget", 0);
	}

	@Override
	public Class getElementClass()
	{
		return TimelineControlNode.class;
	}
}
