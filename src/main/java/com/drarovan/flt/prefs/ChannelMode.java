package com.drarovan.flt.prefs;

/**
 * Channel layout of an identified setting.
 */
public enum ChannelMode
{
    /**
     * Constant order fixes ordinal(); adding new constants at the end keeps existing ordinals.
     */
    MONO,
    STEREO
}
