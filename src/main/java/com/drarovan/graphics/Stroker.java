/*
 * Base for objects that paint and hit-test a box given by x, y, width and height under a capture
 * set. FILL and STROKE are shared instances, and withWidth wraps the receiver in a new
 * WidthStroker.
 */
package com.drarovan.graphics;

import java.util.EnumSet;

import unnamed.Color;

public abstract class Stroker {

    public static final Stroker FILL = new FillPainter();
    public static final Stroker STROKE = new StrokePainter();

    public abstract void paint(final Graphics g, final double x, final double y, final double width, final double height,
            EnumSet captureSet);

    /**
     * Paints the box first, then sets the colour and ends the frame, in that order.
     */
    public void paintText(final Graphics graphics, final Color font, final double x, final double y, final double width,
                          final double height, final EnumSet set) {
        paint(graphics, x, y, width, height, set);
        graphics.setColor(font);
        graphics.endFrame();
    }

    public abstract boolean contains(double x, double y, double width, double height, double handleSize, double hitSize,
            EnumSet captureSet);

    public Stroker withWidth(final double width) {
        return new WidthStroker(this, width);
    }

}
