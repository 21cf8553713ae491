package com.drarovan.ramona.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ValueListener;

/**
 * A property reference seen as a property: reading, writing and following go to the referenced
 * property, and the binding that feeds it is kept here.
 */
public class RefProperty implements Property
{
    public RefProperty(final PropertyRef ref)
    {
        assert ref != null;
        this.ref = ref;
    }

    public PropertyRef getRef()
    {
        return ref;
    }

    @Override
    public Object getValue()
    {
        return ref.getValue();
    }

    @Override
    public void setValue(final Object value)
    {
        ref.setValue(value);
    }

    @Override
    public void addListener(final ValueListener listener)
    {
        // A property reference cannot drop a listener, so one forwarder is added once.
        if (!subscribed)
        {
            // The single forwarder reaches every listener in the list, including ones added later.
            // Removing a listener only takes it out of the list; the forwarder stays on the
            // reference.
            ref.addListener(event -> listeners.forEach(l -> l.eventOccurred(event)));
            subscribed = true;
        }
        listeners.add(listener);
    }

    @Override
    public void removeListener(final ValueListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public PropertySupport getPropertySupport()
    {
        return support;
    }

    private final PropertyRef ref;
    /**
     * Copy-on-write, so the forwarder can iterate while listeners are added or removed.
     */
    private final List<ValueListener> listeners = new CopyOnWriteArrayList<>();
    private boolean subscribed;
    /**
     * Holds only the binding. Listeners added here get events through the forwarder, not through
     * this support.
     */
    private final PropertySupport support = new PropertySupport();
}
