package unnamed;

/**
 * The settings a clip is stretched to a tempo with: a fixed tempo or the analysed beats, what is
 * kept at the end of an audio event, the tempo in the file name, the stored markers and the
 * sensitivity of the beat analysis. A panel binds them while it edits them and pushes each change;
 * changes pushed while nothing is bound are ignored.
 */
public class ClipLauncher
{
    public ClipLauncher()
    {
    }

    /** Binds the settings to the given values. */
    public void bind(final boolean fixedTempo, final boolean keepWaveformPosition, final boolean tempoFromFileName,
        final boolean storedMarkers, final double sensitivity, final double tempo)
    {
        // Marked bound before the values are set, so bind always takes them, unlike push.
        bound = true;
        set(fixedTempo, keepWaveformPosition, tempoFromFileName, storedMarkers, sensitivity, tempo);
    }

    /** Takes the given values if the settings are bound. */
    public void push(final boolean fixedTempo, final boolean keepWaveformPosition, final boolean tempoFromFileName,
        final boolean storedMarkers, final double sensitivity, final double tempo)
    {
        // Pushes while unbound are dropped and leave the last values in place.
        if (bound)
        {
            set(fixedTempo, keepWaveformPosition, tempoFromFileName, storedMarkers, sensitivity, tempo);
        }
    }

    private void set(final boolean fixedTempo, final boolean keepWaveformPosition, final boolean tempoFromFileName,
        final boolean storedMarkers, final double sensitivity, final double tempo)
    {
        // Sensitivity must lie from 0 to 1 and the tempo must be above zero; the check runs only
        // with assertions enabled.
        assert Preconditions.check(sensitivity >= 0.0 && sensitivity <= 1.0 && tempo > 0.0);
        this.fixedTempo = fixedTempo;
        this.keepWaveformPosition = keepWaveformPosition;
        this.tempoFromFileName = tempoFromFileName;
        this.storedMarkers = storedMarkers;
        this.sensitivity = sensitivity;
        this.tempo = tempo;
    }

    /** Unbinds the settings. */
    public void clear()
    {
        // Clearing keeps the last values; it only stops later pushes until the next bind.
        bound = false;
    }

    public boolean isBound()
    {
        return bound;
    }

    public boolean isFixedTempo()
    {
        return fixedTempo;
    }

    public boolean isKeepWaveformPosition()
    {
        return keepWaveformPosition;
    }

    public boolean isTempoFromFileName()
    {
        return tempoFromFileName;
    }

    public boolean isStoredMarkers()
    {
        return storedMarkers;
    }

    public double getSensitivity()
    {
        return sensitivity;
    }

    /** The tempo in beats per minute that a fixed-tempo stretch goes to. */
    public double getTempo()
    {
        return tempo;
    }

    /**
     * Until the first bind every setting is false or zero, including a tempo of 0.
     */
    private boolean bound;
    private boolean fixedTempo;
    private boolean keepWaveformPosition;
    private boolean tempoFromFileName;
    private boolean storedMarkers;
    private double sensitivity;
    private double tempo;
}
