package com.drarovan.flt.widget.core.timeline;

/**
 * Snaps x positions to pixel centres, so that one pixel wide lines stay sharp.
 */
public final class PixelSnap
{
    private PixelSnap()
    {
    }


    /**
     * For example 10.0 and 10.9 both give 10.5.
     */
    public static double snap(final double x)
    {
        // Negative x is floored first too: -0.2 gives -0.5.
        return Math.floor(x) + 0.5;
    }
}
