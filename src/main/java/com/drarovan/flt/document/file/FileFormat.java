package com.drarovan.flt.document.file;

/**
 * A format of document files, known by its name.
 */
public class FileFormat
{
    private final String name;

    protected FileFormat(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Always returns the one shared preset format instance, never a new one.
     */
    public static PresetFileFormat preset()
    {
        return PresetFileFormat.INSTANCE;
    }
}
