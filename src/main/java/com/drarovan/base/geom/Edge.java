package com.drarovan.base.geom;

/**
 * One side of a rectangle.
 */
public enum Edge {
    /**
     * Declared in a different order from Side, so the ordinals of the two enums do not match.
     */
    TOP, BOTTOM, LEFT, RIGHT
}
