package unnamed;

/**
 * A value that tells its listeners when it changes; each change is reported as an {@link Event}
 * with the value as reference, the new and the old value.
 */
public class ObservedValue<T>
{
    public ObservedValue(final T value)
    {
        this.value = value;
    }

    public T getValue()
    {
        return value;
    }

    /**
     * Listeners run only when the new value differs from the current one.
     */
    public void setValue(final T value)
    {
        final T old = this.value;
        // The same reference or an equal value returns early, and null to null also counts as no
        // change.
        if (old == value || (old != null && old.equals(value)))
            return;
        // Stored before notifying, so a listener calling getValue sees the new value.
        this.value = value;
        listeners.fireValueChanged(this, value, old);
    }

    public void set(final T value)
    {
        // set and setValue behave the same.
        setValue(value);
    }

    public void addListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    private T value;
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}
