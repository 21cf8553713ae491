package com.drarovan.extension.controller.api;

/**
 * A MIDI output port of the controller.
 */
public interface MidiOut
{
    /**
     * Sends one three-byte message: the status byte, then two data bytes.
     */
    void sendMidi(int status, int data1, int data2);

    /**
     * Sends a whole SysEx message given as hex digits, framing bytes included.
     */
    void sendSysex(String hexString);

    /**
     * Sends the bytes as given, for example the result of SysexBuilder.array().
     */
    void sendSysex(byte[] data);
}
