package com.drarovan.flt.widget.core.timeline;

/**
 * Pixel arithmetic shared by the timeline renderers.
 */
public final class TimelineUtils
{
	private TimelineUtils()
	{
	}

	/** The x of the nearest whole pixel. */
	public static double alignX(final double x)
	{
		// Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
		return Math.round(x);
	}

	/** The y of the nearest whole pixel. */
	public static double alignY(final double y)
	{
		return Math.round(y);
	}

	/**
	 * The y of a value from 0 to 1 in a lane of the height, 1 at the top margin and 0 at the bottom
	 * one; with height 100 and margin 6, 0.5 gives 50.
	 */
	public static double valueToPixel(final double height, final double value, final int margin)
	{
		// Values outside 0 to 1 land outside the margins; they are not clamped.
		return (height - 2.0 * margin) * (1.0 - value) + margin;
	}
}
