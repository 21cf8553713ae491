package com.drarovan.windowing_system;

import com.drarovan.base.geom.Rect;

/**
 * The bounds of a range of text in a text input target: the range's first index and its character count.
 */
public class TextBounds {
    private final int index;
    private final int count;
    private final Rect rectangle;

    /**
     * Without a given rectangle the range gets a fresh empty Rect, so getRectangle never returns
     * null here.
     */
    public TextBounds(final int index, final int count) {
        this.index = index;
        this.count = count;
        this.rectangle = new Rect();
    }

    /**
     * Also gives the rectangle that the range covers, in display coordinates.
     */
    public TextBounds(final int index, final int count, final Rect rectangle) {
        // The rectangle is kept as passed, not copied, and nothing here rejects null.
        this.index = index;
        this.count = count;
        this.rectangle = rectangle;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public Rect getRectangle() {
        return rectangle;
    }
}
