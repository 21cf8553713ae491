package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertyRef;

/**
 * A condition that is true while a boolean property is true; setting it sets the property.
 */
public final class PropertyCondition implements BooleanValue
{
    public PropertyCondition(final Property property)
    {
        this.property = property;
        // Exactly one of property and ref is set; the other is null.
        this.ref = null;
    }

    public PropertyCondition(final PropertyRef ref)
    {
        this.property = null;
        this.ref = ref;
    }

    @Override
    public boolean getValue()
    {
        // Anything but Boolean.TRUE, null included, reads as false.
        return Boolean.TRUE.equals(property != null ? property.getValue() : ref.getValue());
    }

    @Override
    public void setValue(final boolean value)
    {
        if (property != null)
        {
            property.setValue(value);
        }
        else
        {
            ref.setValue(value);
        }
    }

    @Override
    public void addValueListener(final ValueListener listener)
    {
        if (property != null)
        {
            property.addListener(listener);
            return;
        }
        // A property reference cannot drop a listener, so one forwarder is added once.
        if (!subscribed)
        {
            // The forwarder stays for the life of this object.
            ref.addListener(event -> listeners.forEach(l -> l.eventOccurred(event)));
            subscribed = true;
        }
        listeners.add(listener);
    }

    @Override
    public void removeValueListener(final ValueListener listener)
    {
        if (property != null)
        {
            property.removeListener(listener);
        }
        else
        {
            // Only the list changes; ref keeps its forwarder.
            listeners.remove(listener);
        }
    }

    private final Property property;
    private final PropertyRef ref;
    /**
     * Copy-on-write, so a listener may be removed while an event is being forwarded.
     */
    private final List<ValueListener> listeners = new CopyOnWriteArrayList<>();
    private boolean subscribed;
}
