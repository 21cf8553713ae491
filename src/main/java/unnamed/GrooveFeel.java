package unnamed;

/**
 * The feel a groove plays its divisions with.
 */
public enum GrooveFeel
{
    /**
     * The only value, so a switch over this enum has one case.
     */
    STRAIGHT
}
