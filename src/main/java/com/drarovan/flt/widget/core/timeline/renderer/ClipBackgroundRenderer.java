package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ActionBinder;
import unnamed.ClipContentView;
import unnamed.Color;
import unnamed.TimeRange;

/**
 * Paints the background of a lane's clip area, lighter while clips of it are selected.
 */
public class ClipBackgroundRenderer extends ClipRenderer
{
	public ClipBackgroundRenderer(final GraphicsContext graphics, final ArrangerClipWidgetBase clip, final ClipContentView view,
		final ActionBinder model, final Bounds bounds, final TimeRange viewRange, final long startTime, final int trackIndex,
		final boolean compact)
	{
		super(graphics, clip, view, model, bounds, viewRange, startTime, trackIndex, compact);
	}

	@Override
	public void apply(final ArrangerClipWidgetBase widget, final double offsetX, final double offsetY)
	{
		final GraphicsContext graphics = getGraphics();
		// The selection flag comes from setSelected and is false until set.
		graphics.setColor(isSelected() ? Color.NEUTRAL.withValue(0.35f) : Color.NEUTRAL.withValue(0.25f));
		// Fills the whole bounds from the offset, whether or not clips are there.
		graphics.rectangle(offsetX, offsetY, getBounds().getWidth(), getBounds().getHeight());
		graphics.fill();
	}
}
