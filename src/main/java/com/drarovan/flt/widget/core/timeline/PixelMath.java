package com.drarovan.flt.widget.core.timeline;

/**
 * Rounding of coordinates to whole pixels.
 */
public final class PixelMath
{
	private PixelMath()
	{
	}

	/**
	 * The whole pixel nearest to the coordinate; halves round up, so 11.5 gives 12.
	 */
	public static double snap(final double coordinate)
	{
		// Negative halves round up as well: -2.5 gives -2.
		return Math.floor(coordinate + 0.5);
	}
}
