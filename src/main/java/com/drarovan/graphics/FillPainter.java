package com.drarovan.graphics;

import java.util.EnumSet;

/**
 * Fills the rectangle, rounding the corners in the given set.
 */
class FillPainter extends Stroker {

    @Override
    public void paint(final Graphics g, final double x, final double y, final double width, final double height,
            final EnumSet captureSet) {
        g.fillRoundRect(x, y, width, height, 0, captureSet);
    }

    /**
     * True when the point (x, y), relative to the rectangle's origin, lies inside it or within
     * hitSize of it.
     */
    @Override
    public boolean contains(final double x, final double y, final double width, final double height,
            final double handleSize, final double hitSize, final EnumSet captureSet) {
        // hitSize widens every side equally: with width 10 and hitSize 2, any x from -2 to 12
        // counts, and both edges are inclusive.
        return x >= -hitSize && y >= -hitSize && x <= width + hitSize && y <= height + hitSize;
    }

}
