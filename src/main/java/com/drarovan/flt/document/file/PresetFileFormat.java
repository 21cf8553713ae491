package com.drarovan.flt.document.file;

/**
 * The format of preset files.
 */
public class PresetFileFormat extends FileFormat
{
    /**
     * The single shared instance, reached through FileFormat.preset().
     */
    static final PresetFileFormat INSTANCE = new PresetFileFormat();

    protected PresetFileFormat()
    {
        super("preset");
    }
}
