package com.drarovan.graphics;

import java.util.List;

/**
 * A surface that a window is painted onto; one canvas is open on it at a time.
 */
public interface WindowSurface {

    int width();

    int height();

    void updateSize();

    void setDamagedAreas(List areas);

    void setDamagedAreasForMetalDrawable(List areas, long swapChain, double scaleFactor);

    Canvas getCanvas();

    /**
     * DrawingContext.end calls this after replaying its layers, so the surface can take another
     * canvas.
     */
    void endContext();

}
