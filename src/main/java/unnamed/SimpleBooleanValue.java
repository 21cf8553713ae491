package unnamed;

/**
 * A boolean that holds its value itself and tells its listeners of each change.
 */
public class SimpleBooleanValue implements BooleanValue
{
    public SimpleBooleanValue(final boolean initialValue)
    {
        this.value = initialValue;
    }

    @Override
    public boolean getValue()
    {
        return value;
    }

    @Override
    public void setValue(final boolean newValue)
    {
        final boolean oldValue = value;
        // Equal values return early, so listeners hear only real changes.
        if (oldValue == newValue)
        {
            return;
        }
        // Stored before firing, so a listener reading getValue sees the new value.
        value = newValue;
        listeners.fireValueChanged(this, newValue, oldValue);
    }

    @Override
    public void addValueListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    @Override
    public void removeValueListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    private boolean value;
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}
