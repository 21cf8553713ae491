package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;

import unnamed.ActionBinder;
import unnamed.Interaction;
import unnamed.PointerEvent;
import unnamed.SizedLayoutItem;

/**
 * A drag that slides the content of a clip by the beats the pointer has moved; cancelling slides it
 * back.
 */
public class ClipContentDragInteraction extends Interaction
{
	public ClipContentDragInteraction(final ArrangerClipWidgetBase clip, final SizedLayoutItem item,
		final SlideArrangerClipContentDragAction action, final DoublePoint point, final ActionBinder model, final boolean snap,
		final boolean notify)
	{
		this.clip = clip;
		this.item = item;
		this.action = action;
		this.point = point;
		this.model = model;
		this.snap = snap;
		this.notify = notify;
	}

	@Override
	protected void onBegin(final PointerEvent event)
	{
		// The stored point is expected to be where the drag began. It is checked only while
		// assertions are enabled.
		assert getStartX() == point.getX();
	}

	@Override
	protected void onMove(final double dx, final double dy)
	{
		// The offset replaces the previous one rather than adding to it. For example, 48 pixels at
		// 24 pixels per beat slides 2 beats from the origin.
		action.slideTo(dx / clip.getPixelsPerBeat(), snap, notify);
	}

	@Override
	protected void onCancel()
	{
		// Back to offset 0 without snapping, so the content lands exactly where it was.
		action.slideTo(0.0, false, notify);
	}

	public SizedLayoutItem getItem()
	{
		return item;
	}

	public ActionBinder getModel()
	{
		return model;
	}

	private final ArrangerClipWidgetBase clip;

	private final SizedLayoutItem item;

	private final SlideArrangerClipContentDragAction action;

	private final DoublePoint point;

	private final ActionBinder model;

	private final boolean snap;

	private final boolean notify;
}
