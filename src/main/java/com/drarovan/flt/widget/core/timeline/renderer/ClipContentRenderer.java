package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;
import com.drarovan.graphics.GraphicsContext;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActionBinder;
import unnamed.ClipContentView;
import unnamed.TimelineEvent;

/**
 * Lays out the clips of the lane without painting them: the rectangle of each clip, for the passes
 * that test the pointer against them.
 */
public class ClipContentRenderer extends ClipRenderer
{
	public ClipContentRenderer(final GraphicsContext graphics, final ArrangerClipWidgetBase clip, final ClipContentView view,
		final ActionBinder model, final Bounds bounds, final boolean compact)
	{
		// With no view range, every clip of the widget is laid out unless the pass is clipped.
		super(graphics, clip, view, model, bounds, null, view.getStartTime(), view.getTrackIndex(), compact);
	}

	@Override
	public void apply(final ArrangerClipWidgetBase widget, final double offsetX, final double offsetY)
	{
		// Cleared first, so that a clip from an earlier pass is never found.
		items.clear();
		// Putting an equal clip again keeps its first place in the order but takes the new
		// rectangle.
		forEachEvent(widget, offsetX, offsetY, items::put);
	}

	/** The clips laid out by the last pass with their rectangles, in their order on the lane. */
	public Map<TimelineEvent, DoubleRectangle> getItems()
	{
		return items;
	}

	/** The last clip laid out under the point, or null. */
	public TimelineEvent findAt(final com.drarovan.base.geom.DoublePoint point)
	{
		// The scan runs to the end, so of overlapping clips the one later in lane order wins.
		TimelineEvent hit = null;
		for (final Map.Entry<TimelineEvent, DoubleRectangle> item : items.entrySet())
		{
			if (item.getValue().contains(point))
			{
				hit = item.getKey();
			}
		}
		return hit;
	}

	private final Map<TimelineEvent, DoubleRectangle> items = new LinkedHashMap<>();
}
