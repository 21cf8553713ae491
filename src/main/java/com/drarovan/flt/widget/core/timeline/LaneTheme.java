package com.drarovan.flt.widget.core.timeline;

import unnamed.Color;

/**
 * The look of the vertical lanes of an editor: the width of a keyboard and the lane background.
 */
public class LaneTheme
{
	private final long keyboardWidth;

	private final LaneColor background;

	public LaneTheme(final long keyboardWidth, final Color background)
	{
		// The width must be positive; this is checked only with assertions enabled.
		assert Asserts.check(keyboardWidth > 0);
		this.keyboardWidth = keyboardWidth;
		// Wrapped so that each lane gets the colour through resolve, dimmed where the lane takes
		// no input.
		this.background = new LaneColor(background);
	}

	/** The width of a keyboard lane, in units at scale 1. */
	public long getKeyboardWidth()
	{
		return this.keyboardWidth;
	}

	public LaneColor getBackground()
	{
		return this.background;
	}
}
