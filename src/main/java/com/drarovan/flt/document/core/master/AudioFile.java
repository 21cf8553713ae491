package com.drarovan.flt.document.core.master;

import java.io.File;

/**
 * An audio file as a document refers to it: the file, where its audio starts, its sample rate and
 * channel count.
 */
public final class AudioFile
{
    private final File file;
    private final double offset;
    private final int sampleRate;
    private final int channelCount;

    /**
     * Private, so instances come only from create, which states the preconditions.
     */
    private AudioFile(File file, double offset, int sampleRate, int channelCount)
    {
        this.file = file;
        this.offset = offset;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public static AudioFile create(File file, double offset, int sampleRate, int channelCount)
    {
        // Needs a file, a positive sample rate and a positive channel count; the offset is
        // unchecked. The assertion runs only when assertions are enabled.
        assert Checks.check(file != null && sampleRate > 0 && channelCount > 0);
        return new AudioFile(file, offset, sampleRate, channelCount);
    }

    public File getFile()
    {
        return file;
    }

    public double getOffset()
    {
        return offset;
    }

    public int getSampleRate()
    {
        return sampleRate;
    }

    public int getChannelCount()
    {
        return channelCount;
    }
}
