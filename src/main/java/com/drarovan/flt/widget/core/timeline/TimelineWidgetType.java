package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline widget gives it.
 */
public interface TimelineWidgetType extends WidgetNodeType
{
	/**
	 * The descriptor of the timeline widgets.
	 */
	TimelineWidgetClass INSTANCE = TimelineWidgetClass.INSTANCE;
}
