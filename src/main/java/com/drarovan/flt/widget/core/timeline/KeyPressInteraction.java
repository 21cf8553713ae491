package com.drarovan.flt.widget.core.timeline;

import unnamed.PointerInteraction;
import unnamed.PressedKey;

/**
 * Plays the keys of a keyboard lane: the press holds the key under the pointer, a drag moves to the
 * key under it, and the release lets the note go.
 */
class KeyPressInteraction implements PointerInteraction
{
	private final PitchedNoteLaneView lane;

	private boolean pressed;

	KeyPressInteraction(final PitchedNoteLaneView lane)
	{
		this.lane = lane;
	}

	@Override
	public void press(final double x, final double y)
	{
		this.pressed = true;
		holdKeyAt(y);
	}

	@Override
	public void drag(final double x, final double y)
	{
		if (this.pressed)
		{
			holdKeyAt(y);
		}
	}

	@Override
	public void release()
	{
		if (this.pressed)
		{
			this.pressed = false;
			this.lane.releaseActiveNote();
		}
	}

	private void holdKeyAt(final double y)
	{
		final int note = this.lane.noteAt(this.lane.keyAtY((float) y));
		this.lane.getModel().getPressedKeyProperty().set(new PressedKey(note));
	}
}
