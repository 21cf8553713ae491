package com.drarovan.base.geom;

/**
 * Horizontal or vertical.
 */
public enum Orientation {
    HORIZONTAL, VERTICAL;

    public boolean isVertical() {
        return this == VERTICAL;
    }
}
