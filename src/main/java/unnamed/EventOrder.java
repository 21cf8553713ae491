package unnamed;

/**
 * The order in which a visit reaches events.
 */
public enum EventOrder
{
    /**
     * The only order: visits reach events sorted by start time.
     */
    BY_START_TIME
}
