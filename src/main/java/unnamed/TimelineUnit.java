package unnamed;

/**
 * The unit that a timeline position or length is given in.
 */
public enum TimelineUnit
{
    /**
     * The only unit, so positions and lengths are always in beats.
     */
    BEATS
}
