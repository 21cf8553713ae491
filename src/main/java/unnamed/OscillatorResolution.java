package unnamed;

/**
 * How many oscillators a parameter's sound is rendered with.
 */
public enum OscillatorResolution
{
    /**
     * The only constant, so any resolution that is set is this one.
     */
    NUMOSC128
}
