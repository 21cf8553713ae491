package com.drarovan.flt.widget.core.timeline;

/**
 * Snaps screen positions to whole device pixels, so edges stay sharp.
 */
public final class Snap
{
	private Snap()
	{
	}

	/**
	 * Math.round rounds halves up: 2.5 gives 3.0 and -2.5 gives -2.0.
	 */
	public static double snap(final double x)
	{
		return Math.round(x);
	}
}
