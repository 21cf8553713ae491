package com.drarovan.flt.document.core.master;

/**
 * The source that audio is read from: an audio file.
 */
public final class AudioSource
{
    private final AudioFile file;

    private AudioSource(AudioFile file)
    {
        this.file = file;
    }

    public static AudioSource from(AudioFile file)
    {
        // Needs a non-null file; the assertion runs only when assertions are enabled.
        assert Checks.check(file != null);
        return new AudioSource(file);
    }

    public AudioFile getFile()
    {
        return file;
    }
}
