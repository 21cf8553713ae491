package com.drarovan.flt.document.core.master;

/**
 * The settings of a sample: format, depth, quality, playback flags and offset.
 */
public class SampleSettings extends AbstractSampleSettings
{
    /**
     * Public and without arguments, as SampleSettingsDescriptor.createNode uses it.
     */
    public SampleSettings()
    {
    }
}
