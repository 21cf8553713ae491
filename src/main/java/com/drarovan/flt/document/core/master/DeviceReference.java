package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.master.device.DeviceTarget;

/**
 * A reference to a device that a binding falls back on.
 */
public final class DeviceReference
{
    private final DeviceTarget device;

    private DeviceReference(final DeviceTarget device)
    {
        this.device = device;
    }

    /**
     * The only way to make a reference, since the constructor is private.
     */
    public static DeviceReference of(final DeviceTarget device)
    {
        // The null check runs only when assertions are enabled.
        assert Preconditions.check(device != null);
        return new DeviceReference(device);
    }

    public DeviceTarget getDevice()
    {
        return device;
    }
}
