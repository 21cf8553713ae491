package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.Container;

/**
 * A device with enabled and visible flags.
 */
public class FlagDevice extends FlagDeviceBase implements Container
{
    public FlagDevice()
    {
    }

    @Override
    public Container copyContainer()
    {
        // A container copy here is a copy of this node, made through copyNode.
        return copyNode();
    }
}
