package com.drarovan.base.geom;

/**
 * Inclusive range of indexes, from start to end.
 */
public final class TrackRange {
    private final int start;
    private final int end;

    /**
     * Both ends are included, so start 2 and end 4 cover three indexes; the order is not checked.
     */
    public TrackRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
