package unnamed;

/**
 * An event that a node sends to its secondary event listeners.
 */
public class SecondaryValueEvent extends ValueEvent
{
    /**
     * This adds nothing to ValueEvent; only its type marks the event as secondary.
     */
    public SecondaryValueEvent(final EventEmitter emitter, final Object source)
    {
        super(emitter, source);
    }
}
