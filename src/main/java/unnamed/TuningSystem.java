package unnamed;

/**
 * The tuning that a node's strings follow.
 */
public enum TuningSystem
{
    /**
     * This is the only tuning system this enum offers.
     */
    ISO_FOURTH
}
