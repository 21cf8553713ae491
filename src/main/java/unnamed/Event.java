package unnamed;

/**
 * The change of one property: the reference naming the owner and the property, with the new and
 * the old value (primitive values boxed).
 */
public class Event implements ValueChange
{
    public Event(final Object reference, final Object newValue, final Object oldValue)
    {
        this.reference = reference;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    public Object getReference()
    {
        return reference;
    }

    public Object getNewValue()
    {
        return newValue;
    }

    public Object getOldValue()
    {
        return oldValue;
    }

    /**
     * Whether the display handles this event as soon as it is queued; plain property changes are
     * not captured.
     */
    public boolean shouldCapture()
    {
        return false;
    }

    public boolean isConsumed()
    {
        return consumed;
    }

    public void consume()
    {
        consumed = true;
    }

    @Override
    public String toString()
    {
        return reference + ": " + oldValue + " -> " + newValue;
    }

    private final Object reference;
    private final Object newValue;
    private final Object oldValue;
    private boolean consumed;
}
