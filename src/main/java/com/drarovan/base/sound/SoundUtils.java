package com.drarovan.base.sound;

/**
 * Helpers for sound channels.
 */
public final class SoundUtils
{
    private SoundUtils()
    {
    }

    /**
     * True for a MIDI channel index, 0 to 15.
     */
    public static boolean isValidChannel(final int channel)
    {
        // Sixteen channels, 0 to 15; 16 is already out of range.
        return channel >= 0 && channel < 16;
    }
}
