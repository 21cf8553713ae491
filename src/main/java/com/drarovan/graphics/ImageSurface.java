package com.drarovan.graphics;

/**
 * An off-screen surface: drawn into through its own context, then painted into another context.
 */
public interface ImageSurface {

    /**
     * Drawing goes through this context before paint puts the surface into another one.
     */
    GraphicsContext createGraphics();

    /**
     * Paints the surface with its top left corner at x, y; a null filter uses the default one.
     */
    void paint(GraphicsContext target, double x, double y, ImageFilter filter);

}
