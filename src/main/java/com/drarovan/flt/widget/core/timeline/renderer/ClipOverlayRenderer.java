package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ActionBinder;
import unnamed.ClipContentView;
import unnamed.ClipMarker;
import unnamed.Color;
import unnamed.TimeRange;

/**
 * Paints over the clips: a line at each marker of the lane, and a frame around each selected clip.
 */
public class ClipOverlayRenderer extends ClipRenderer
{
	public ClipOverlayRenderer(final GraphicsContext graphics, final ArrangerClipWidgetBase clip, final ClipContentView view,
		final ActionBinder model, final Bounds bounds, final TimeRange viewRange, final long startTime, final int trackIndex,
		final boolean compact)
	{
		super(graphics, clip, view, model, bounds, viewRange, startTime, trackIndex, compact);
	}

	@Override
	public void apply(final ArrangerClipWidgetBase widget, final double offsetX, final double offsetY)
	{
		final GraphicsContext graphics = getGraphics();
		graphics.setLineWidth(1.0);
		// Markers are drawn whether or not the lane is selected.
		final java.util.List<ClipMarker> markers = widget.getLane().getContent().getTimeline().getMarkers();
		if (!markers.isEmpty())
		{
			graphics.setColor(Color.HIGHLIGHT.withAlpha(0.6f));
			// Marker positions count from getStartTime, as clip starts do. An x of 47.3 floors to
			// 47 and the line sits at 47.5.
			for (final ClipMarker marker : markers)
			{
				// Half a pixel in, so that the one-pixel line stays sharp.
				final double x = Math.floor(offsetX + widget.beatToX(marker.getPosition() - getStartTime())) + 0.5;
				graphics.moveTo(x, offsetY);
				graphics.lineTo(x, offsetY + getBounds().getHeight());
			}
			// One stroke for the path of all markers.
			graphics.stroke();
		}
		// Frames are drawn only while selected, after the markers.
		if (!isSelected())
		{
			return;
		}
		graphics.setColor(Color.WHITE);
		forEachEvent(widget, offsetX, offsetY, (event, rect) ->
		{
			if (widget.getSelectedEvents().contains(event))
			{
				// Inset by half a pixel and narrowed by one, so the one-pixel frame lies inside
				// the clip: a clip 100 wide is framed from x + 0.5 with width 99.
				graphics.rectangle(rect.getX() + 0.5, rect.getY() + 0.5, rect.getWidth() - 1.0, rect.getHeight() - 1.0);
			}
		});
		graphics.stroke();
	}
}
