package com.drarovan.flt.widget.core.timeline;

import unnamed.Color;

/**
 * A colour of a lane theme, given to each lane that paints with it: lanes that take no input see it
 * dimmed.
 */
public class LaneColor
{
	private final Color color;

	public LaneColor(final Color color)
	{
		assert Asserts.check(color != null);
		this.color = color;
	}

	/**
	 * The colour for the lane.
	 */
	public Color resolve(final Object lane)
	{
		// Only a VerticalLaneView that is not interactive is dimmed; any other object, null
		// included, gets the full colour.
		if (lane instanceof VerticalLaneView && !((VerticalLaneView) lane).isInteractive())
		{
			return this.color.fade(0.5f);
		}
		return this.color;
	}
}
