package com.drarovan.graphics;

import unnamed.Color;

/**
 * A colour gradient to fill or stroke with: colour stops at offsets from 0 to 1 along its line.
 */
public interface Gradient {

    /**
     * LayeredPainter puts its stops at exactly 0.0 and 1.0.
     */
    void addColorStop(double offset, Color color);

    /**
     * Frees the gradient; a context that paints with it keeps what it needs.
     */
    void dispose();

}
