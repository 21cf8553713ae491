package com.drarovan.mac_windowing_system;

/**
 * The answer to the input method's firstRect query: the rectangle of a text range in screen coordinates and the part of the range it
 * covers. Native code reads the fields.
 */
final class CocoaTextInputFirstRectResult {
    /**
     * These are final, so the values the native side reads never change after construction.
     */
    final float x;
    final float y;
    final float width;
    final float height;
    /**
     * index and count are the start and length of the part of the queried range that the rectangle
     * covers.
     */
    final int index;
    final int count;

    CocoaTextInputFirstRectResult(final float x, final float y, final float width, final float height, final int index, final int count) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.index = index;
        this.count = count;
    }

    @Override
    public String toString() {
        return "[" + x + "," + y + " " + width + "x" + height + " range " + index + "+" + count + "]";
    }
}
