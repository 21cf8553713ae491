package unnamed;

/**
 * What a timed parameter or mapping is measured against: the item's original time or its
 * duration.
 */
public enum TimeBase
{
    /**
     * ORIGINAL measures against the item's original time, DURATION against its duration.
     */
    ORIGINAL, DURATION
}
