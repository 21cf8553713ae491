package com.drarovan.flt.widget.core.timeline;

import unnamed.Event;
import unnamed.ValueListener;

/**
 * Keeps the levels of a keyboard lane's keys up to date with the note monitor of its target: each
 * event names the note and carries its new level.
 */
class NoteLevelsListener implements ValueListener
{
	private final PitchedNoteLaneView lane;

	NoteLevelsListener(final PitchedNoteLaneView lane)
	{
		this.lane = lane;
	}

	@Override
	public void eventOccurred(final Object event)
	{
		final Event change = (Event) event;
		// The reference must be an Integer within the bounds of noteLevels and the new value a
		// Float, or the casts and the store throw.
		final int note = (Integer) change.getReference();
		this.lane.noteLevels[note] = (Float) change.getNewValue();
		// One repaint for each event.
		this.lane.repaint();
	}
}
