package com.drarovan.samplefile;

/**
 * What a WAV file tells about its content: the tempo of its "acid" chunk and its duration.
 */
public class WavFileInfo
{
    private final double tempo;
    private final double duration;

    public WavFileInfo(double tempo, double duration)
    {
        this.tempo = tempo;
        this.duration = duration;
    }

    public double getTempo()
    {
        return tempo;
    }

    public double getDuration()
    {
        return duration;
    }

    /** Markers at the stored tempo, or null when the file stores no tempo. */
    public WarpMarkers getWarpMarkers()
    {
        // A zero or negative tempo or duration counts as no stored tempo: a 0 BPM file gives null.
        return tempo > 0.0 && duration > 0.0 ? WarpMarkers.fromTempo(tempo, duration) : null;
    }
}
