package unnamed;

/**
 * Converts timeline positions in beats to seconds and back through a tempo track.
 */
public class TempoTransform
{
    private final TempoMap tempoTrack;

    public TempoTransform (final TempoMap tempoTrack)
    {
        assert Preconditions.check (tempoTrack != null);
        this.tempoTrack = tempoTrack;
    }

    public double toSeconds (final double beats)
    {
        // Both directions use the same fixed tempo, so toBeats(toSeconds(b)) gives b back, up to
        // rounding.
        return this.tempoTrack.beatsToSeconds (beats);
    }

    public double toBeats (final double seconds)
    {
        return this.tempoTrack.secondsToBeats (seconds);
    }
}
