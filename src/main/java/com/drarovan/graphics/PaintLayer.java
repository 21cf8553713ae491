package com.drarovan.graphics;

import com.drarovan.base.geom.DoubleRectangle;

import unnamed.Color;

/**
 * One layer of a context's drawing: what is drawn on a higher layer lies above everything on the
 * lower ones, whatever the order of the calls.
 */
public interface PaintLayer extends unnamed.Canvas {

    void fillRect(float x, float y, float width, float height, Color color);

    /**
     * Fills the rectangle with a vertical gradient from the top colour to the bottom colour.
     */
    void fillGradient(float x, float y, float width, float height, Color top, Color bottom);

    void drawLine(double x0, double y0, double x1, double y1, Color color, float width);

    /**
     * Fills a circle; a border colour and width above 0 give it a ring of that colour.
     */
    void drawCircle(float cx, float cy, float radius, Color fill, float borderWidth, Color border);

    @Override
    default void fillRect(final double x, final double y, final float width, final float height, final Color color) {
        // x and y are narrowed to float before delegating, so precision beyond float is lost.
        fillRect((float) x, (float) y, width, height, color);
    }

    default void fillRectangle(final DoubleRectangle rectangle, final Color color) {
        // All four values are narrowed to float, as in fillRect.
        fillRect((float) rectangle.getX(), (float) rectangle.getY(), (float) rectangle.getWidth(), (float) rectangle.getHeight(), color);
    }

    /**
     * Fills the rectangle with a horizontal gradient from the left colour to the right colour.
     */
    void drawStripe(double x, double y, float width, float height, Color left, Color right);

}
