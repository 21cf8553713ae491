package com.drarovan.extension.controller.api;

/**
 * What the host offers a controller extension: its MIDI ports, a hardware surface, the transport and
 * the host's console.
 */
public interface ControllerHost
{
    MidiIn getMidiInPort(int index);

    MidiOut getMidiOutPort(int index);

    HardwareSurface createHardwareSurface();

    Transport createTransport();

    void println(String s);

    void errorln(String s);
}
