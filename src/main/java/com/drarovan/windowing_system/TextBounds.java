package com.drarovan.windowing_system;

/**
 * The bounds of a range of text in a text input target: the range's first index and its character count.
 */
public class TextBounds {
    private final int index;
    private final int count;

    public TextBounds(final int index, final int count) {
        this.index = index;
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }
}
