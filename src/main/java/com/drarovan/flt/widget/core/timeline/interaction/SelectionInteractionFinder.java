package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;
import com.drarovan.flt.widget.core.timeline.renderer.ClipContentRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipHitTester;
import com.drarovan.flt.widget.core.timeline.renderer.ClipPass;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ActionBinder;
import unnamed.Interaction;
import unnamed.InteractionMode;
import unnamed.Modifiers;
import unnamed.PointerEvent;
import unnamed.TimelineEvent;

/**
 * Finds what a press in selection mode selects: the clip under the pointer.
 */
public class SelectionInteractionFinder implements ClipPass
{
	public SelectionInteractionFinder(final ArrangerClipWidgetBase clip, final ActionBinder model, final GraphicsContext graphics,
		final Bounds bounds, final InteractionMode mode, final DoublePoint point, final PointerEvent event, final int startTime,
		final int trackIndex)
	{
		this.clip = clip;
		this.mode = mode;
		// The clip also serves as the content view, so the renderer takes its start time and track
		// index from the clip. The renderer is made compact and unclipped, with no view range.
		this.hitTester = new ClipHitTester(new ClipContentRenderer(graphics, clip, clip, model, bounds, true), point, event);
		this.startTime = startTime;
		this.trackIndex = trackIndex;
	}

	@Override
	public void apply(final ArrangerClipWidgetBase widget, final double offsetX, final double offsetY)
	{
		// Each pass replaces the previous hit; find uses the last one.
		hitTester.apply(widget, offsetX, offsetY);
	}

	/**
	 * The interaction that selects the clip found by the last pass, adding it to the selection while
	 * shift is held; null when the pointer is over no clip.
	 */
	public Interaction find(final Modifiers modifiers)
	{
		final TimelineEvent hit = hitTester.getHitEvent();
		// Outside selection mode this gives null even when a clip is under the pointer.
		if (hit == null || mode != InteractionMode.SELECTION)
		{
			return null;
		}
		return new EventSelectInteraction(clip, hit, modifiers.isSet(Modifiers.SHIFT));
	}

	public int getStartTime()
	{
		return startTime;
	}

	public int getTrackIndex()
	{
		return trackIndex;
	}

	private final ArrangerClipWidgetBase clip;

	private final InteractionMode mode;

	private final ClipHitTester hitTester;

	private final int startTime;

	private final int trackIndex;
}
