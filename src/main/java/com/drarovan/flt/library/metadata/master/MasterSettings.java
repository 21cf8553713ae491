package com.drarovan.flt.library.metadata.master;

/**
 * Master settings of the audio engine, starting at 512 samples of buffer and 128 voices.
 */
public class MasterSettings extends AbstractMasterSettings
{
    public MasterSettings()
    {
        // The sizes are set at construction, so every node MasterSettingsType creates starts with
        // them.
        setSizes(512, 128);
    }
}
