package com.drarovan.base.geom;

/**
 * Horizontal or vertical.
 */
public enum Orientation {
    HORIZONTAL, VERTICAL;

    public boolean isVertical() {
        return this == VERTICAL;
    }

    public boolean isHorizontal() {
        return this == HORIZONTAL;
    }

    /** The other orientation. */
    public Orientation transposed() {
        // Transposing twice gives back the first orientation.
        return this == HORIZONTAL ? VERTICAL : HORIZONTAL;
    }
}
