package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.async.Callback;

import unnamed.ManagedObject;

/**
 * A device that holds other devices in its slots.
 */
public interface DeviceParent
{
    /** The object of the given class attached to this parent, or null. */
    <T> T getAttached(Class<T> type);

    /**
     * The recursive flag and the callback are passed through unchanged; this interface adds no
     * rule of its own for them.
     */
    void removeChild(DeviceParent child, boolean recursive, Callback callback);

    void detachChild(DeviceParent child, boolean recursive, Callback callback);

    /**
     * Unlike removeChild and detachChild, which take a DeviceParent, attaching takes any
     * ManagedObject and a slot index.
     */
    void attachChild(ManagedObject object, int index, boolean recursive, Callback callback);

    Device getOwnerDevice();
}
