package unnamed;

/**
 * The tempo a piece of audio was recorded at.
 */
public interface TempoInfo
{
    /** The tempo in beats per minute, or 0 while it is unknown. */
    double getBaseTempo();
}
