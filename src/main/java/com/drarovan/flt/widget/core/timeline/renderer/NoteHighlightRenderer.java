package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ActionBinder;
import unnamed.ClipContentView;
import unnamed.Color;

/**
 * Outlines the clips of the lane that are in the highlighted list; with no list it paints nothing.
 */
public class NoteHighlightRenderer extends ClipRenderer
{
	public NoteHighlightRenderer(final GraphicsContext graphics, final ArrangerClipWidgetBase clip, final ClipContentView view,
		final ActionBinder model, final Bounds bounds, final long startTime, final int trackIndex, final List notes,
		final boolean compact)
	{
		// With no view range, only clipping can leave out a clip.
		super(graphics, clip, view, model, bounds, null, startTime, trackIndex, compact);
		this.notes = notes;
	}

	@Override
	public void apply(final ArrangerClipWidgetBase widget, final double offsetX, final double offsetY)
	{
		// Returns before setting colour or line width, so the graphics state stays as it was.
		if (notes == null || notes.isEmpty())
		{
			return;
		}
		final GraphicsContext graphics = getGraphics();
		graphics.setColor(Color.HIGHLIGHT);
		graphics.setLineWidth(2.0);
		forEachEvent(widget, offsetX, offsetY, (event, rect) ->
		{
			// Matches by the list's contains, that is by equals of its elements.
			if (notes.contains(event))
			{
				graphics.rectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
			}
		});
		graphics.stroke();
	}

	private final List notes;
}
