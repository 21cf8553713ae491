package com.drarovan.samplefile;

/**
 * Warp markers of a sample: pairs of a time in the sample (seconds) and the beat that time falls on.
 */
public class WarpMarkers
{
    private final double[] times;
    private final double[] beats;
    /**
     * Starts false; only setValid changes it.
     */
    private boolean valid;

    public WarpMarkers(double[] times, double[] beats)
    {
        assert times.length == beats.length;
        // Copies, so later changes to the caller's arrays don't reach the markers.
        this.times = times.clone();
        this.beats = beats.clone();
    }

    /**
     * Markers at the start and the end of a sample of this duration played at this tempo.
     */
    public static WarpMarkers fromTempo(double tempo, double duration)
    {
        // Beats = seconds × tempo / 60; for example, 4 s at 120 BPM ends on beat 8.
        return new WarpMarkers(new double[] { 0.0, duration }, new double[] { 0.0, duration * tempo / 60.0 });
    }

    public int size()
    {
        return times.length;
    }

    public double getTime(int index)
    {
        return times[index];
    }

    public double getBeat(int index)
    {
        return beats[index];
    }

    /** The tempo between the first and the last marker. */
    public double getTempo()
    {
        final int last = times.length - 1;
        // With one marker or equal first and last times this divides by zero; beats 0..8 over 0..4
        // s give 60 × 8 / 4 = 120.
        return 60.0 * (beats[last] - beats[0]) / (times[last] - times[0]);
    }

    public boolean isValid()
    {
        return valid;
    }

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }
}
