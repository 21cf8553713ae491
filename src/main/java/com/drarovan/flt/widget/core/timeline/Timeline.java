package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline lane of values as its value renderers see it: its height, from its bounds, and the
 * height that a marker's full range spans.
 */
public class Timeline extends TimelineDisplayModel
{
	@Override
	public double getHeight()
	{
		return getBoundsHeight();
	}

	public double getRangeHeight()
	{
		return rangeHeight;
	}

	public void setRangeHeight(final double rangeHeight)
	{
		// Negative heights are refused; zero is allowed. The height is 0.0 until set.
		assert Asserts.check(rangeHeight >= 0.0);
		this.rangeHeight = rangeHeight;
	}

	private double rangeHeight;
}
