package com.drarovan.base.geom;

/**
 * The point of its cell that a component is held to when it is smaller than the cell.
 */
public enum Anchor
{
    /**
     * TOP_RIGHT is the only corner here, so other corners have no anchor.
     */
    CENTER, TOP, TOP_RIGHT, BOTTOM
}
