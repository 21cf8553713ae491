package unnamed;

/**
 * How a delay holds the signal it delays.
 */
public enum DelayType
{
    /**
     * The only kind: the delayed signal is held in a circular buffer.
     */
    CIRCULAR_BUFFER_DELAY
}
