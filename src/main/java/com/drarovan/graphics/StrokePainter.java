package com.drarovan.graphics;

import java.util.EnumSet;

/**
 * Strokes the outline of the rectangle.
 */
class StrokePainter extends Stroker {

    @Override
    public void paint(final Graphics g, final double x, final double y, final double width, final double height,
            final EnumSet captureSet) {
        g.strokeRect(x, y, width, height);
    }

    /**
     * True when the point (x, y), relative to the rectangle's origin, lies within hitSize of its
     * outline.
     */
    @Override
    public boolean contains(final double x, final double y, final double width, final double height,
            final double handleSize, final double hitSize, final EnumSet captureSet) {
        // This is the rectangle grown by hitSize on every side. Its bounds are inclusive.
        final boolean nearOutside = x >= -hitSize && y >= -hitSize && x <= width + hitSize && y <= height + hitSize;
        // This is the rectangle shrunk by hitSize, with strict bounds. For 100x50 with hitSize 3,
        // (1,1) hits, (50,25) misses and (-4,0) misses. Where width or height is below 2 * hitSize
        // this is never true, so the whole grown rectangle hits.
        final boolean inside = x > hitSize && y > hitSize && x < width - hitSize && y < height - hitSize;
        return nearOutside && !inside;
    }

}
