package com.drarovan.graphics;

/**
 * Something of a fixed size that draws itself into a graphics context at a position, such as an
 * icon or a prerendered image.
 */
public interface Drawable {

    /**
     * The width and height are whole pixels and fixed for the drawable's life.
     */
    int getWidth();

    int getHeight();

    /**
     * The coordinates are doubles, so a drawable may be placed at fractional positions.
     */
    void draw(GraphicsContext context, double x, double y);

    /**
     * Draws the state that the value selects, for drawables that show a value.
     */
    void draw(GraphicsContext context, double x, double y, double value);

    void draw(GraphicsContext context, double x, double y, DrawOptions options);

    /**
     * Frees what the drawable holds; it is not drawn afterwards.
     */
    void release();

}
