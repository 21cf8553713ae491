package com.drarovan.graphics;

/**
 * An image produced by rasterising a document, with its size in pixels.
 */
public interface RenderedImage {

    /**
     * The size in pixels of the rasterised result. RoutingMode routes this through getWidth2.
     */
    int getWidth();

    int getHeight();

}
