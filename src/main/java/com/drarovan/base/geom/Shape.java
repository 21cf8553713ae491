package com.drarovan.base.geom;

/**
 * An area that can be tested against rectangles, such as a pointer's hit area.
 */
public interface Shape
{
    /** The smallest rectangle holding the shape. */
    DoubleRectangle getBounds();

    /**
     * The part of the rectangle that the shape's bounds cover, or null where they do not meet.
     */
    static DoubleRectangle intersect(final Shape shape, final DoubleRectangle rectangle)
    {
        // A shape whose bounds only touch the rectangle gives an empty common part: (0,0,5,5) and
        // (5,0,5,5) share width 0, so null is returned.
        final DoubleRectangle common = rectangle.intersect(shape.getBounds());
        return common.isEmpty() ? null : common;
    }
}
