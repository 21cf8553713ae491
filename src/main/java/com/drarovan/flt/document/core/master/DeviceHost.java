package com.drarovan.flt.document.core.master;

import unnamed.BaseObject8;

/**
 * A node of the document that holds devices: the parent of a device chain.
 */
public abstract class DeviceHost extends BaseObject8
{
    /**
     * Protected, so only subclasses of this abstract host create hosts.
     */
    protected DeviceHost()
    {
    }
}
