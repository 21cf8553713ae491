package com.drarovan.graphics;

/**
 * The live size of a surface in pixels.
 */
public interface SurfaceInfo {

    /**
     * This may change between calls. DrawingContext.createSurface gives one that never does.
     */
    int width();

    int height();

}
