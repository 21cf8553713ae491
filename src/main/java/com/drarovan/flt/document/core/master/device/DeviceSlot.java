package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceSource;
import unnamed.ItemRef;
import unnamed.ValueListener;

/**
 * A slot of a device that holds child devices; listeners hear when its contents change.
 */
public class DeviceSlot extends AbstractNode implements DeviceSource, ItemRef
{
    private final List<ValueListener> contentsListeners = new ArrayList<>();

    @Override
    public void addContentsListener(final ValueListener listener)
    {
        contentsListeners.add(listener);
    }

    @Override
    public void removeContentsListener(final ValueListener listener)
    {
        contentsListeners.remove(listener);
    }

    /** Tells the contents listeners that the contents changed. */
    protected void fireContentsChanged(final Object event)
    {
        for (final ValueListener listener : new ArrayList<>(contentsListeners))
        {
            listener.eventOccurred(event);
        }
    }
}
