package com.drarovan.flt.document.core.master.device;

import unnamed.HandleRef;
import unnamed.OwnerRef;

/**
 * Node base of what owns device settings and parameters.
 */
public abstract class DeviceOwner extends HandleRef implements OwnerRef
{
    private boolean embedded;
    private boolean draggable = true;

    protected DeviceOwner()
    {
    }

    @Override
    public boolean isEmbedded()
    {
        return embedded;
    }

    public void setEmbedded(final boolean embedded)
    {
        this.embedded = embedded;
    }

    @Override
    public boolean isDraggable()
    {
        return draggable;
    }

    public void setDraggable(final boolean draggable)
    {
        this.draggable = draggable;
    }
}
