package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItemClass;
import unnamed.BaseObjectType;
import unnamed.ComponentClass;
import unnamed.LayoutComponentClass;
import unnamed.ModelClass;
import unnamed.ModelElementClass;
import unnamed.ModelNodeClass;

/**
 * Descriptor of the timeline widgets: the one instance that every TimelineBaseWidget gives as its
 * kind at each level of the node hierarchy.
 */
public class TimelineWidgetClass extends BaseObjectType implements TimelineWidgetType, ModelClass, TimelineItemClass,
	TimelineElementClass, TimelineComponentClass, AbstractItemClass, LayoutComponentClass, ComponentClass,
	ModelElementClass, ModelNodeClass, LayoutType, TimelineType, unnamed.ComponentKind
{
	/**
	 * One descriptor for every level; TimelineWidgetType.INSTANCE is this same object.
	 */
	public static final TimelineWidgetClass INSTANCE = new TimelineWidgetClass();

	private TimelineWidgetClass()
	{
		super("timeline_widget", 0);
	}

	@Override
	public Class getElementClass()
	{
		return TimelineWidget.class;
	}
}
