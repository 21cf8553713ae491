package com.drarovan.flt.document.core.master.device;

import unnamed.ParameterSource3;

/**
 * Descriptor of a kind of device node: a singleton with a name and a numeric id.
 */
public abstract class DeviceNodeType extends ParameterSource3
{
    protected DeviceNodeType(final String name, final int id)
    {
        super(name, id);
    }
}
