package unnamed;

import java.util.ArrayList;

/**
 * The listeners of one property of one object. Each change is sent to every listener as an
 * {@link Event} holding the property reference, the new value and the old value.
 */
public class ListenerSet<T extends ValueListener>
{
    public ListenerSet()
    {
    }

    public void addListener(final T listener)
    {
        // Unlike ListenerList, duplicates are kept: a listener added twice is called twice per
        // change and must be removed twice.
        listeners.add(listener);
    }

    /**
     * Removes one registration of the listener; a listener that is not in the set is ignored.
     */
    public void removeListener(final T listener)
    {
        listeners.remove(listener);
    }

    public int getListenerCount()
    {
        return listeners.size();
    }

    /**
     * Fires even when the new value equals the old one; callers skip unchanged values themselves.
     */
    public void fireValueChanged(final Object reference, final Object newValue, final Object oldValue)
    {
        // No event is built when nobody listens.
        if (listeners.isEmpty())
        {
            return;
        }
        // One event object is shared by every listener of this change.
        final Event event = new Event(reference, newValue, oldValue);
        // A copy, so that listeners may add or remove listeners while they are called.
        for (final Object listener : listeners.toArray())
        {
            ((ValueListener) listener).eventOccurred(event);
        }
    }

    public void fireValueChanged(final Object reference, final boolean newValue, final boolean oldValue)
    {
        // Primitive values are boxed, so listeners always receive objects; old and new share the
        // same wrapper type.
        fireValueChanged(reference, Boolean.valueOf(newValue), Boolean.valueOf(oldValue));
    }

    public void fireValueChanged(final Object reference, final int newValue, final int oldValue)
    {
        fireValueChanged(reference, Integer.valueOf(newValue), Integer.valueOf(oldValue));
    }

    public void fireValueChanged(final Object reference, final long newValue, final long oldValue)
    {
        fireValueChanged(reference, Long.valueOf(newValue), Long.valueOf(oldValue));
    }

    public void fireValueChanged(final Object reference, final float newValue, final float oldValue)
    {
        fireValueChanged(reference, Float.valueOf(newValue), Float.valueOf(oldValue));
    }

    public void fireValueChanged(final Object reference, final double newValue, final double oldValue)
    {
        fireValueChanged(reference, Double.valueOf(newValue), Double.valueOf(oldValue));
    }

    private final ArrayList<T> listeners = new ArrayList<>();
}
