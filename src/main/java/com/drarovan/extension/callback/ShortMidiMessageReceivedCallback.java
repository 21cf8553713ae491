package com.drarovan.extension.callback;

/**
 * Called with each plain (three-byte) MIDI message that arrives on an input port.
 */
@FunctionalInterface
public interface ShortMidiMessageReceivedCallback
{
    /**
     * statusByte holds the message type and channel. data1 and data2 are the two data bytes that
     * follow it.
     */
    void midiReceived(int statusByte, int data1, int data2);
}
