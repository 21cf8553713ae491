package com.drarovan.graphics;

import unnamed.Color;

/**
 * One layer of a context's drawing: what is drawn on a higher layer lies above everything on the
 * lower ones, whatever the order of the calls.
 */
public interface PaintLayer {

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

}
