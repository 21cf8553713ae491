package com.drarovan.flt.prefs;

/**
 * Colour space in which colours are blended: perceptually or linearly.
 */
public enum ColorSpace
{
    /**
     * Constant order fixes ordinal(); reordering changes PERCEPTUAL and LINEAR ordinals.
     */
    PERCEPTUAL,
    LINEAR
}
