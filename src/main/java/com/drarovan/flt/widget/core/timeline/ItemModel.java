package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline items that are models of their own: what getItemModel gives.
 */
public abstract class ItemModel extends AbstractTimelineItem
{
	/**
	 * No members of its own beyond AbstractTimelineItem.
	 */
	protected ItemModel()
	{
	}
}
