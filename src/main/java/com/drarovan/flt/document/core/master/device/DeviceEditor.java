package com.drarovan.flt.document.core.master.device;

import unnamed.DocumentObject;

/**
 * The editor of a device node: the node that the views of the device edit it through.
 */
public class DeviceEditor extends DocumentObject
{
    private final DeviceNode device;

    public DeviceEditor(final DeviceNode device)
    {
        // Checked only when assertions are enabled; otherwise a null device is stored as given.
        assert device != null;
        this.device = device;
    }

    public DeviceNode getDevice()
    {
        return device;
    }
}
