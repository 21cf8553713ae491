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
     * Whether the display handles this event as soon as it is queued: the program's own clipboard
     * data, which the display puts on its clipboard; plain property changes and the clipboard
     * contents that the display itself reports are not captured.
     */
    public boolean shouldCapture()
    {
        // Only internal clipboard data is captured. The instanceof check also makes a null new
        // value false.
        return newValue instanceof ClipboardData && ((ClipboardData) newValue).isInternal();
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
        // Old value before new, e.g. "ref: 1 -> 2".
        return reference + ": " + oldValue + " -> " + newValue;
    }

    private final Object reference;
    private final Object newValue;
    private final Object oldValue;
    /**
     * Starts false and never goes back once consume sets it; the three values never change after
     * construction.
     */
    private boolean consumed;
}
