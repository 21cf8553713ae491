package com.drarovan.ramona.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ValueListener;

/**
 * A boolean parameter of an owner that holds its value itself: read, written and followed like
 * any property reference, without a descriptor behind it.
 */
public class BoolParameterValue extends BoolParameterRef
{
    public BoolParameterValue(final Object owner, final Object key, final boolean initialValue)
    {
        super(owner, key);
        this.value = initialValue;
    }

    @Override
    public Object getValue()
    {
        return value;
    }

    @Override
    public void setValue(final Object newValue)
    {
        final boolean oldValue = value;
        // Anything but Boolean.TRUE, including null or the string "true", stores false.
        value = Boolean.TRUE.equals(newValue);
        // Listeners hear only real flips; writing the current value again is silent.
        if (oldValue != value)
        {
            final unnamed.Event event = new unnamed.Event(this, value, oldValue);
            // Iterates a snapshot, so listeners added or removed during dispatch miss this pass.
            for (final ValueListener listener : listeners)
            {
                listener.eventOccurred(event);
            }
        }
    }

    @Override
    public void addListener(final ValueListener listener)
    {
        listeners.add(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        listeners.remove(listener);
    }

    private boolean value;
    private final List<ValueListener> listeners = new CopyOnWriteArrayList<>();
}
