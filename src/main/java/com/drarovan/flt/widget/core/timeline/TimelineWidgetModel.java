package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline widget model the program creates and copies: the concrete class of
 * {@link TimelineWidgetBase3}.
 */
public class TimelineWidgetModel extends TimelineWidgetBase3 implements TimelineLayoutElement
{
	/**
	 * Adds only the item model view to TimelineWidgetBase3.
	 */
	public TimelineWidgetModel()
	{
	}

	/**
	 * Like the other model views, a new copy on each call.
	 */
	@Override
	public ItemModel getItemModel()
	{
		return createRamonaAdapter();
	}
}
