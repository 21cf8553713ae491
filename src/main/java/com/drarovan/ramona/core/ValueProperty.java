package com.drarovan.ramona.core;

import java.util.Objects;

import unnamed.ListenerSet;
import unnamed.PropertyLink;
import unnamed.ValueListener;

/**
 * A property that holds its value itself and tells its listeners of each change.
 */
public class ValueProperty implements Property
{
    public ValueProperty(final Object owner, final Object initialValue)
    {
        this.owner = owner;
        this.value = initialValue;
    }

    public Object getOwner()
    {
        return owner;
    }

    @Override
    public Object getValue()
    {
        return value;
    }

    @Override
    public void setValue(final Object newValue)
    {
        final Object oldValue = value;
        if (Objects.equals(oldValue, newValue))
        {
            return;
        }
        value = newValue;
        listeners.fireValueChanged(this, newValue, oldValue);
    }

    @Override
    public void addListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    @Override
    public PropertyLink getLink()
    {
        return link;
    }

    @Override
    public void setLink(final PropertyLink link)
    {
        this.link = link;
    }

    private final Object owner;
    private Object value;
    private PropertyLink link;
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}
