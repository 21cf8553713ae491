package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;

import unnamed.ActionBinder;
import unnamed.SizedLayoutItem;

/**
 * Slides the content of a clip within it: the content is placed at an offset in beats from where it
 * was; offset 0 puts it back.
 */
public class SlideArrangerClipContentDragAction
{
	public SlideArrangerClipContentDragAction(final ArrangerClipWidgetBase clip, final ActionBinder model, final SizedLayoutItem item)
	{
		assert item != null;
		this.clip = clip;
		this.model = model;
		this.item = item;
		// Read once, so every slide counts from here. With origin 4, an offset of 1.5 places the
		// content at 5.5 and an offset of 0 puts it back at 4.
		this.origin = item.getPosition();
	}

	/** Places the content at the offset from where it was; snap lets it be quantized, notify lets listeners hear of it. */
	public void slideTo(final double offset, final boolean snap, final boolean notify)
	{
		this.offset = offset;
		item.setPosition(origin + offset, snap, notify);
		// Repaints after every slide, even when the offset is unchanged.
		clip.repaint();
	}

	public double getOffset()
	{
		return offset;
	}

	public ActionBinder getModel()
	{
		return model;
	}

	private final ArrangerClipWidgetBase clip;

	private final ActionBinder model;

	private final SizedLayoutItem item;

	private final double origin;

	private double offset;
}
