package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;

import unnamed.PointerEvent;
import unnamed.SizedLayoutItem;
import unnamed.TimelineEvent;

/**
 * Finds the clip under the pointer with the layout of a content pass.
 */
public class ClipHitTester implements ClipPass
{
	public ClipHitTester(final ClipContentRenderer content, final DoublePoint point, final PointerEvent event)
	{
		this.content = content;
		this.point = point;
		this.event = event;
	}

	@Override
	public void apply(final ArrangerClipWidgetBase clip, final double offsetX, final double offsetY)
	{
		// Lays out the whole lane on every call, so the hit reflects only this pass.
		content.apply(clip, offsetX, offsetY);
		hit = content.findAt(point);
	}

	/** The clip that the last pass found under the pointer, or null. */
	public TimelineEvent getHitEvent()
	{
		return hit;
	}

	/** The clip under the pointer when its content can be laid out on its own, or null. */
	public Object getHitItem()
	{
		// Null when the clip under the pointer is no SizedLayoutItem.
		return hit instanceof SizedLayoutItem ? hit : null;
	}

	public PointerEvent getEvent()
	{
		return event;
	}

	private final ClipContentRenderer content;

	private final DoublePoint point;

	private final PointerEvent event;

	private TimelineEvent hit;
}
