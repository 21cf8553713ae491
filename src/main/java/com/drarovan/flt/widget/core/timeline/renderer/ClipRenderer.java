package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;
import com.drarovan.graphics.GraphicsContext;

import java.util.function.BiConsumer;

import unnamed.ActionBinder;
import unnamed.ClipContentView;
import unnamed.TimeRange;
import unnamed.TimelineEvent;

/**
 * Base of the passes that paint the clips of an arranger lane: each clip stands in a rectangle from
 * the x of its start to the x of its end, over the height of the bounds. A clipped pass leaves out
 * the clips outside the bounds, and every pass leaves out those outside the view range.
 */
public abstract class ClipRenderer implements ClipPass
{
	protected ClipRenderer(final GraphicsContext graphics, final ArrangerClipWidgetBase clip, final ClipContentView view,
		final ActionBinder model, final Bounds bounds, final TimeRange viewRange, final long startTime, final int trackIndex,
		final boolean compact)
	{
		this.graphics = graphics;
		this.clip = clip;
		this.view = view;
		this.model = model;
		this.bounds = bounds;
		this.viewRange = viewRange;
		this.startTime = startTime;
		this.trackIndex = trackIndex;
		this.compact = compact;
	}

	/**
	 * Selected and clipped are both false until set.
	 */
	public void setSelected(final boolean selected)
	{
		this.selected = selected;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setClipped(final boolean clipped)
	{
		this.clipped = clipped;
	}

	public boolean isClipped()
	{
		return clipped;
	}

	/**
	 * The rectangle of the clip with the widget's origin at the offset.
	 */
	protected DoubleRectangle eventBounds(final ArrangerClipWidgetBase widget, final TimelineEvent event, final double offsetX,
		final double offsetY)
	{
		// With startTime 8 and a clip starting at beat 12, x is the offset plus beatToX(4).
		final double x = offsetX + widget.beatToX(event.getStart() - startTime);
		// The width comes from pixels per beat: a clip from beat 12 to beat 16 at 20 pixels per
		// beat is 80 wide.
		final double width = (event.getEnd() - event.getStart()) * widget.getPixelsPerBeat();
		return new DoubleRectangle(x, offsetY, width, bounds.getHeight());
	}

	/**
	 * Hands each clip that the pass covers to the action, with its rectangle.
	 */
	protected void forEachEvent(final ArrangerClipWidgetBase widget, final double offsetX, final double offsetY,
		final BiConsumer<TimelineEvent, DoubleRectangle> action)
	{
		for (final TimelineEvent event : widget.getEvents())
		{
			// Both range ends are inclusive, so a clip that just touches the range is kept. A null
			// range keeps every clip.
			if (viewRange != null && (event.getEnd() < viewRange.getStart() || event.getStart() > viewRange.getEnd()))
			{
				continue;
			}
			final DoubleRectangle rect = eventBounds(widget, event, offsetX, offsetY);
			// Tested against the bounds' span from offsetX; a rectangle touching an edge is kept.
			if (clipped && (rect.getRight() < offsetX || rect.getX() > offsetX + bounds.getWidth()))
			{
				continue;
			}
			action.accept(event, rect);
		}
	}

	protected GraphicsContext getGraphics()
	{
		return graphics;
	}

	public ArrangerClipWidgetBase getClip()
	{
		return clip;
	}

	public ClipContentView getView()
	{
		return view;
	}

	public ActionBinder getModel()
	{
		return model;
	}

	public Bounds getBounds()
	{
		return bounds;
	}

	/** The first beat of the widget, which the clips' x are counted from. */
	protected long getStartTime()
	{
		return startTime;
	}

	public int getTrackIndex()
	{
		return trackIndex;
	}

	public boolean isCompact()
	{
		return compact;
	}

	private final GraphicsContext graphics;

	private final ArrangerClipWidgetBase clip;

	private final ClipContentView view;

	private final ActionBinder model;

	private final Bounds bounds;

	private final TimeRange viewRange;

	private final long startTime;

	private final int trackIndex;

	private final boolean compact;

	private boolean selected;

	private boolean clipped;
}
