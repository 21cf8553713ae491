package com.drarovan.base.sound;

/**
 * Helpers for MIDI data values.
 */
public final class MidiUtil
{
    private MidiUtil()
    {
    }

    /**
     * True for a 7-bit MIDI data value, 0 to 127.
     */
    public static boolean isValidValue(final int value)
    {
        // Both ends are included; 128 and negative values are rejected.
        return value >= 0 && value <= 127;
    }
}
