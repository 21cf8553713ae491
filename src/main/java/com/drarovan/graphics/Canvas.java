package com.drarovan.graphics;

/**
 * A render target that drawing goes to, with a transform and state stack.
 */
public interface Canvas {

    /**
     * Each save pairs with a later restore, which brings back the saved transform and state.
     */
    void save();

    void restore();

    void translate(double tx, double ty);

    void scale(double scale);

    void setRenderQuality(RenderQuality quality);

}
