package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;

import unnamed.Interaction;
import unnamed.PointerEvent;
import unnamed.TimelineEvent;

/**
 * A press that selects a clip; moving the pointer afterwards changes nothing, and cancelling puts
 * the selection back as it was.
 */
public class EventSelectInteraction extends Interaction
{
	public EventSelectInteraction(final ArrangerClipWidgetBase clip, final TimelineEvent event, final boolean add)
	{
		this.clip = clip;
		this.event = event;
		this.add = add;
	}

	@Override
	protected void onBegin(final PointerEvent pointerEvent)
	{
		// The copy is taken before select changes the widget's selection, so cancel can restore
		// the old one.
		previous = new java.util.ArrayList<>(clip.getSelectedEvents());
		clip.select(event, add);
	}

	@Override
	protected void onMove(final double dx, final double dy)
	{
		// Moves change nothing; this only checks that the interaction is active.
		assert isActive();
	}

	@Override
	protected void onCancel()
	{
		clip.setSelectedEvents(previous);
	}

	public TimelineEvent getEvent()
	{
		return event;
	}

	private final ArrangerClipWidgetBase clip;

	private final TimelineEvent event;

	private final boolean add;

	private java.util.List<TimelineEvent> previous;
}
