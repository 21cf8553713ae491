package com.drarovan.flt.library.metadata.master;

/**
 * Master parameters of the library metadata: index, pan, gain, MIDI value, channel, send level,
 * priority, enabled, rate and tempo.
 */
public class MasterParameters extends ParameterBase2
{
    /**
     * MasterParameterDescriptor creates these, and their property keys come from that descriptor.
     */
    public MasterParameters()
    {
    }
}
