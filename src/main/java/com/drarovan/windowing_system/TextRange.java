/*
 * Immutable span of text given by an offset and a length, both asserted non-negative.
 */
package com.drarovan.windowing_system;

import static unnamed.Diagnostics.check;

public final class TextRange {
    private final int mOffset;
    private final int mLength;

    /**
     * These checks run only with assertions enabled; otherwise negative values are stored as
     * given.
     */
    public TextRange(final int offset, final int length) {
        assert check(offset >= 0);
        assert check(length >= 0);
        mOffset = offset;
        mLength = length;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getLength() {
        return mLength;
    }

    @Override
    public String toString() {
        return "TextRange[" + mOffset + ", " + mLength + "]";
    }
}
