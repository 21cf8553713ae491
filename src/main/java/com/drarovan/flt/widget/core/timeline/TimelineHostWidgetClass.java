package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItemClass;
import unnamed.BaseObjectType;
import unnamed.ComponentClass;
import unnamed.LayoutComponentClass;
import unnamed.ModelClass;
import unnamed.ModelElementClass;
import unnamed.ModelNodeClass;

/**
 * Descriptor of the timeline host panel: the one instance that every TimelineHostBase gives as its
 * kind at each level of the node hierarchy; creates TimelineHostWidget nodes.
 */
public class TimelineHostWidgetClass extends BaseObjectType implements ModelClass, TimelinePanelClass, TimelineViewClass,
	ScrollableViewClass, ZoomableViewClass, ContentViewClass, CompositeViewClass, ViewContainerClass,
	TimelineComponentClass, AbstractItemClass, LayoutComponentClass, ComponentClass, ModelElementClass, ModelNodeClass
{
	/**
	 * The single descriptor; its private constructor allows no other instance.
	 */
	public static final TimelineHostWidgetClass INSTANCE = new TimelineHostWidgetClass();

	private TimelineHostWidgetClass()
	{
		super("timeline_host_widget", 0);
	}

	@Override
	public Class getElementClass()
	{
		return TimelineHostWidget.class;
	}
}
