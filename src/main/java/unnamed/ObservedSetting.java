package unnamed;

/**
 * A setting whose changes go to its listeners as {@link Event}s holding the new and old value.
 */
public class ObservedSetting<T>
{
    private final ListenerSet<ValueListener> listeners = new ListenerSet<> ();
    private T value;

    public ObservedSetting (final T value)
    {
        this.value = value;
    }

    public T get ()
    {
        return this.value;
    }

    /**
     * Only a change notifies the listeners.
     */
    public void set (final T value)
    {
        final T oldValue = this.value;
        // Values are compared with equals, and null matches only null; an equal value keeps the
        // old one and notifies no one.
        if (oldValue == null ? value != null : !oldValue.equals (value))
        {
            // Stored before listeners run, so they read the new value through get.
            this.value = value;
            this.listeners.fireValueChanged (this, value, oldValue);
        }
    }

    public void addListener (final ValueListener listener)
    {
        this.listeners.addListener (listener);
    }

    public void removeListener (final ValueListener listener)
    {
        this.listeners.removeListener (listener);
    }
}
