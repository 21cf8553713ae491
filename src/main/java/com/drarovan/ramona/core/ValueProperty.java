package com.drarovan.ramona.core;

import java.util.Objects;

/**
 * A property that holds its value itself and tells its listeners of each change.
 */
public class ValueProperty implements Property
{
    public ValueProperty(final Object owner, final Object initialValue)
    {
        this.owner = owner;
        // Setting the initial value fires no event.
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
        // Setting an equal value fires nothing. Objects.equals counts two nulls as equal.
        if (Objects.equals(oldValue, newValue))
        {
            return;
        }
        // Assigned before firing, so listeners that call getValue see the new value.
        value = newValue;
        support.fireValueChanged(this, newValue, oldValue);
    }

    @Override
    public PropertySupport getPropertySupport()
    {
        return support;
    }

    private final Object owner;
    private Object value;
    private final PropertySupport support = new PropertySupport();
}
