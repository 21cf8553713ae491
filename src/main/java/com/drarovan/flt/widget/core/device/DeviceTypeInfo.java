package com.drarovan.flt.widget.core.device;

import unnamed.TypeInfo2;

/**
 * Descriptor base of the toggle parameters of device widgets; each kind has its own id, which its
 * parameters' value is keyed by.
 */
public abstract class DeviceTypeInfo extends TypeInfo2
{
    protected DeviceTypeInfo(final String name, final int id)
    {
        // Each subclass passes its own name and id; the id keys its parameters' value.
        super(name, id);
    }
}
