package com.drarovan.graphics;

/**
 * A surface that a window draws onto through its canvas.
 */
public interface GraphicsSurface {
    /**
     * Brings the surface up to date (for example its size) before drawing.
     */
    void prepare();

    /**
     * Call prepare first, so the canvas matches the surface's current state.
     */
    Canvas getCanvas();
}
