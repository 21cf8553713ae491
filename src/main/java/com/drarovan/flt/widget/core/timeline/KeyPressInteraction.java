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
		holdKeyAt(x, y);
	}

	@Override
	public void drag(final double x, final double y)
	{
		// A drag without a preceding press is ignored.
		if (this.pressed)
		{
			holdKeyAt(x, y);
		}
	}

	@Override
	public void release()
	{
		// Releases at most once per press; a second release does nothing.
		if (this.pressed)
		{
			this.pressed = false;
			this.lane.releaseActiveNote();
		}
	}

	/**
	 * Holds the key drawn under the point: beside a black key its row shows the white keys, the key above
	 * in the upper half and the key below in the lower.
	 */
	private void holdKeyAt(final double x, final double y)
	{
		// The y position is narrowed to float for keyAtY.
		final double key = this.lane.keyAtY((float) y);
		int note = this.lane.noteAt(key);
		// Left of the black key width, the black key itself is held.
		if (this.lane.isBlackKey(note) && x >= this.lane.getBlackKeyWidth())
		{
			// The fraction of the key position picks the neighbour: 5.3 moves one note down, 5.7
			// one note up.
			note += key - Math.floor(key) < 0.5 ? -1 : 1;
		}
		this.lane.getModel().getPressedKeyProperty().set(new PressedKey(note));
	}
}
