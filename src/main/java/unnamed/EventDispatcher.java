package unnamed;

import java.util.ArrayList;

/**
 * The listeners of one node's events: each event is sent to every listener in the order they were
 * added.
 */
public class EventDispatcher
{
    public EventDispatcher()
    {
    }

    public void addListener(final ValueListener listener)
    {
        assert listener != null;
        // Duplicates are kept, so a listener added twice gets each event twice.
        listeners.add(listener);
    }

    /**
     * Removes one registration of the listener; a listener that is not here is ignored.
     */
    public void removeListener(final ValueListener listener)
    {
        // Removes only the first registration that equals the listener.
        listeners.remove(listener);
    }

    public void fireEvent(final Object event)
    {
        // A copy, so that listeners may add or remove listeners while they are called.
        for (final ValueListener listener : listeners.toArray(new ValueListener[0]))
        {
            listener.eventOccurred(event);
        }
    }

    /** Sends the event to the target's listeners; a null target has none. */
    public static void dispatch(final EventDispatcher target, final Object event)
    {
        if (target != null)
        {
            target.fireEvent(event);
        }
    }

    private final ArrayList<ValueListener> listeners = new ArrayList<>();
}
