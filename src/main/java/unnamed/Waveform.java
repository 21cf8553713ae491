package unnamed;

/**
 * Shape of an LFO's wave.
 */
public enum Waveform
{
    /**
     * SINE is the only shape, so every LFO uses it.
     */
    SINE
}
