package com.drarovan.base.geom;

/**
 * An immutable width and height in whole pixels.
 */
public final class IntSize {
    /**
     * Values are kept as given; there is no equals, so sizes compare by identity.
     */
    private final int width;
    private final int height;

    public IntSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
