package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The attribute of one item in an {@link AttributeStore}; a change sends an
 * {@link AttributeEvent} to its listeners.
 */
public class AttributeValue
{
    private final Object item;
    private final List<ValueListener> listeners = new ArrayList<>();
    private Object value;

    public AttributeValue(final Object item)
    {
        this.item = item;
    }

    public Object getItem()
    {
        return item;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(final Object newValue)
    {
        final Object oldValue = value;
        // An equal value, null over null included, changes nothing and sends no event.
        if (Objects.equals(oldValue, newValue))
        {
            return;
        }
        // Stored before any listener runs, so getValue inside a listener already gives the new
        // value.
        value = newValue;
        final AttributeEvent event = new AttributeEvent(this, newValue, oldValue);
        // A copy, so that listeners may add or remove listeners while they are called.
        for (final ValueListener listener : new ArrayList<>(listeners))
        {
            listener.eventOccurred(event);
        }
    }

    public void addListener(final ValueListener listener)
    {
        // Duplicates are kept, so a listener added twice is called twice; remove takes out one
        // copy.
        listeners.add(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        listeners.remove(listener);
    }
}
