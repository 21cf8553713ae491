package unnamed;

/**
 * Kind of a document track. Only the kinds the code compares against are listed.
 */
public enum TrackType
{
    /**
     * The only kind listed; enum constants compare by identity with ==.
     */
    EFFECT_TRACK
}
