package unnamed;

/**
 * Converts between beats and seconds at a tempo in beats per minute.
 */
public class TempoMap {
    private final double bpm;

    public TempoMap(double bpm) {
        assert Invariants.holds(bpm > 0.0);
        this.bpm = bpm;
    }

    public double beatsToSeconds(double beats) {
        // At 120 bpm, 4 beats are 4 * 60 / 120 = 2 seconds.
        return beats * 60.0 / this.bpm;
    }

    public double secondsToBeats(double seconds) {
        return seconds * this.bpm / 60.0;
    }
}
