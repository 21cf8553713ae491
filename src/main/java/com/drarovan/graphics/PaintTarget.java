package com.drarovan.graphics;

import unnamed.Color;
import unnamed.PaintData;

/**
 * A gradient pattern that colour stops are added to.
 */
public interface PaintTarget {

    /**
     * The stop is an offset along the gradient.
     */
    void addColorStop(double stop, Color color);

    void setPaintData(PaintData data);

}
