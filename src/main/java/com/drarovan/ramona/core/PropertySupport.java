package com.drarovan.ramona.core;

import unnamed.ListenerSet;
import unnamed.PropertyLink;
import unnamed.ValueListener;

/**
 * What a property keeps besides its value: the listeners it tells of changes and the binding that
 * feeds it.
 */
public final class PropertySupport
{
    public void addListener(final ValueListener listener)
    {
        // Duplicate and null listeners are handled however ListenerSet handles them.
        listeners.addListener(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    /** Tells the listeners that the property's value changed. */
    public void fireValueChanged(final Property property, final Object newValue, final Object oldValue)
    {
        // Listeners are told after the change, with both the new and the old value.
        listeners.fireValueChanged(property, newValue, oldValue);
    }

    public PropertyLink getLink()
    {
        return link;
    }

    public void setLink(final PropertyLink link)
    {
        this.link = link;
    }

    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
    /**
     * Stays null until setLink is called. setLink(null) removes the binding again.
     */
    private PropertyLink link;
}
