package com.drarovan.graphics;

/**
 * A rendered image of a given size that holds no pixels.
 */
public class EmptyImage implements RenderedImage {

    /**
     * The sizes are stored unchecked, so zero or negative sizes are kept as given.
     */
    public EmptyImage(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    private final int width;
    private final int height;
}
