package unnamed;

/**
 * The format in which audio samples are stored.
 */
public enum SampleFormat
{
    /**
     * The only format this enum offers.
     */
    FLOAT32
}
