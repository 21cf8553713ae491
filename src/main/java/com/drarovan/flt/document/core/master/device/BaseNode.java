package com.drarovan.flt.document.core.master.device;

import unnamed.HandleRef;

/**
 * Node base of the nodes that wrap a device parameter.
 */
public abstract class BaseNode extends HandleRef
{
    /**
     * Protected, so only subclasses create nodes; this base declares no fields of its own.
     */
    protected BaseNode()
    {
    }
}
