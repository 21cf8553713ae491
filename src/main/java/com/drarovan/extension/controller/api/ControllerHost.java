package com.drarovan.extension.controller.api;

/**
 * What the host offers a controller extension: its MIDI ports, a hardware surface, the transport and
 * the host's console.
 */
public interface ControllerHost
{
    /**
     * Returns the input port at index, counted from 0.
     */
    MidiIn getMidiInPort(int index);

    MidiOut getMidiOutPort(int index);

    HardwareSurface createHardwareSurface();

    Transport createTransport();

    /**
     * The device selected in the program, or the device previewed in its place while browsing.
     */
    Device createCursorDevice();

    /**
     * Writes one line to the host's console. errorln writes it as an error.
     */
    void println(String s);

    void errorln(String s);
}
