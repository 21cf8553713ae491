package com.drarovan.flt.widget.core.device;

import unnamed.Color;
import unnamed.Preconditions;

/**
 * The colours that device slots are marked with, by index from 1: hues spread by the golden angle
 * so that neighbouring indexes differ clearly.
 */
final class ColorPalette
{
    private static final float GOLDEN_ANGLE = 0.381966f;

    private ColorPalette()
    {
    }

    static Color get(final int index)
    {
        // Indexes start at 1; an index of 0 or below is caught only when assertions are on.
        assert Preconditions.check(index > 0);
        // Index 1 gives hue 0, index 2 gives 0.382, index 3 gives 0.764, and index 4 gives 0.146.
        // Taking the value modulo 1 keeps the hue below 1.
        final float hue = ((index - 1) * GOLDEN_ANGLE) % 1.0f;
        // Saturation and brightness are fixed, so only the hue tells slots apart.
        return Color.fromHsb(hue, 0.6f, 0.5f);
    }
}
