package com.drarovan.flt.document.core.master.device;

/**
 * A node that wraps an on/off parameter of a device.
 */
public class ParameterNodeCopy extends AbstractNodeWrapper implements NodeCopy
{
    public ParameterNodeCopy()
    {
    }

    /**
     * Wraps the given parameter. The no-argument form does not set the wrapped node.
     */
    public ParameterNodeCopy(final ParameterNode node)
    {
        this.node = node;
    }
}
