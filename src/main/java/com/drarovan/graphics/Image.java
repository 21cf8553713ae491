package com.drarovan.graphics;

/**
 * A decoded picture of a fixed pixel size that can be drawn onto a canvas.
 */
public interface Image extends RenderedImage {

    /**
     * Draws the image at x, y, scaled by the device scale given.
     */
    void draw(Canvas canvas, double x, double y, float scale);

    /**
     * Takes an ImageFilter where the other draw takes the device scale.
     */
    void draw(Canvas canvas, double x, double y, ImageFilter filter);

    void dispose();

}
