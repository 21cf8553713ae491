package com.drarovan.base.geom;

/**
 * A place on a panel, in the panel's units.
 */
public final class Position extends DoublePoint {

    /**
     * Equality is inherited, so a Position equals a DoublePoint with the same coordinates.
     */
    public Position(final double x, final double y) {
        super(x, y);
    }
}
