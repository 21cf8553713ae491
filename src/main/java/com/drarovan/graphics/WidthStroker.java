package com.drarovan.graphics;

import java.util.EnumSet;

/**
 * Paints like the wrapped stroker; hits count within the extra width as well.
 */
class WidthStroker extends Stroker {

    /**
     * width is the extra hit tolerance, not the rectangle's width, which contains and paint take
     * as a parameter.
     */
    WidthStroker(final Stroker wrapped, final double width) {
        this.wrapped = wrapped;
        this.width = width;
    }

    @Override
    public void paint(final Graphics g, final double x, final double y, final double width, final double height,
            final EnumSet captureSet) {
        // The extra width does not change the painting.
        wrapped.paint(g, x, y, width, height, captureSet);
    }

    @Override
    public boolean contains(final double x, final double y, final double width, final double height,
            final double handleSize, final double hitSize, final EnumSet captureSet) {
        // Here this.width is the extra tolerance and width is the rectangle's. Hit size 3 with
        // extra width 2 makes the wrapped stroker test with 5.
        return wrapped.contains(x, y, width, height, handleSize, hitSize + this.width, captureSet);
    }

    private final Stroker wrapped;
    private final double width;
}
