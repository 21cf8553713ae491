package com.drarovan.flt.widget.core.device;

import unnamed.Component;
import unnamed.ModelItem;
import unnamed.ParameterSnapshot6;
import unnamed.Preconditions;
import unnamed.ViewContext;

/**
 * The place of an item widget in the panel that owns it: the panel, the index, the item shown
 * there and the content shown with it. Item widgets are created in their slot.
 */
public class ItemSlot implements ViewContext
{
	public ItemSlot(ParameterSnapshot6 owner, int index, ModelItem model, ItemContent content)
	{
		// The model may be null; the owner and the content may not. The index is zero or more.
		assert Preconditions.check(owner != null && index >= 0 && content != null);
		this.owner = owner;
		this.index = index;
		this.model = model;
		this.content = content;
	}

	public ParameterSnapshot6 getOwner()
	{
		return owner;
	}

	public int getIndex()
	{
		return index;
	}

	public ModelItem getModel()
	{
		return model;
	}

	public ItemContent getContent()
	{
		return content;
	}

	/** The popups of the item widget are shown over the panel. */
	@Override
	public Component getContentComponent()
	{
		return owner;
	}

	private final ParameterSnapshot6 owner;
	private final int index;
	private final ModelItem model;
	private final ItemContent content;
}
