package com.drarovan.flt.document.core.master.device;

import unnamed.DocumentObjectType;
import unnamed.ParamOwnerType;

/**
 * Descriptor of a kind of device node: a singleton with a name and a numeric id.
 */
public abstract class DeviceNodeType extends DocumentObjectType implements ParamOwnerType
{
    protected DeviceNodeType(final String name, final int id)
    {
        // Protected, so only subclasses make descriptors; the name and id go straight to
        // DocumentObjectType.
        super(name, id);
    }
}
