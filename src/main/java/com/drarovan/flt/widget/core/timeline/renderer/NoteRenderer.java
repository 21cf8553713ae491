package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ActionBinder;
import unnamed.ClipContentView;
import unnamed.Color;
import unnamed.TimeRange;

/**
 * Paints each clip of the lane as a filled block over its span.
 */
public class NoteRenderer extends ClipRenderer
{
	public NoteRenderer(final GraphicsContext graphics, final ArrangerClipWidgetBase clip, final ClipContentView view,
		final ActionBinder model, final Bounds bounds, final TimeRange viewRange, final long startTime, final int trackIndex,
		final boolean compact)
	{
		super(graphics, clip, view, model, bounds, viewRange, startTime, trackIndex, compact);
	}

	@Override
	public void apply(final ArrangerClipWidgetBase widget, final double offsetX, final double offsetY)
	{
		final GraphicsContext graphics = getGraphics();
		// One colour is set before the loop, so every event's block is painted in it.
		graphics.setColor(Color.CURSOR);
		forEachEvent(widget, offsetX, offsetY, (event, rect) ->
			graphics.rectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
		// The rectangles added for all events are filled in this one call after the loop, not one
		// fill per event.
		graphics.fill();
	}
}
