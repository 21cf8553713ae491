package com.drarovan.flt.widget.core.device;

import unnamed.DescriptorKey;
import unnamed.DescriptorKind;

/**
 * Descriptor of flag devices: their enabled and visible flags.
 */
public class FlagDeviceDescriptor extends DescriptorKind
{
    public static final FlagDeviceDescriptor INSTANCE = new FlagDeviceDescriptor();

    private FlagDeviceDescriptor()
    {
        super("flag_device", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Nodes of this descriptor are FlagDevice.
        return FlagDevice.class;
    }

    /**
     * Keys are looked up by name on each call; the names are "enabled" and "visible".
     */
    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    public DescriptorKey visibleField()
    {
        return key("visible");
    }
}
