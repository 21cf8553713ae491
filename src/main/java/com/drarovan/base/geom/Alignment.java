package com.drarovan.base.geom;

/**
 * Where content sits across the space it is given: at the start, centred or at the end.
 */
public enum Alignment {
    /**
     * The fraction places content in the free space: with 80 pixels free, CENTER puts it 40 from
     * the start and RIGHT puts it 80 from the start.
     */
    LEFT(0.0f), CENTER(0.5f), RIGHT(1.0f);

    Alignment(final float fraction) {
        this.fraction = fraction;
    }

    /** The place as a fraction of the free space: 0 at the start, 1 at the end. */
    public float getFraction() {
        return fraction;
    }

    private final float fraction;
}
