package unnamed;

/**
 * Receives the events of an observed property or node, such as the {@link Event} that a
 * {@link ListenerSet} sends when a value changes.
 */
public interface ValueListener
{
    /**
     * The event is untyped; a ListenerSet sends an Event on a value change.
     */
    void eventOccurred(Object event);
}
