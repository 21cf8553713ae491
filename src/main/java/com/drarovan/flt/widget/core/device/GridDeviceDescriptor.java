package com.drarovan.flt.widget.core.device;

import unnamed.DescriptorKey;
import unnamed.DescriptorKind;

/**
 * Descriptor of grid devices: their grid view and their level, active and pinned values.
 */
public class GridDeviceDescriptor extends DescriptorKind
{
    /**
     * The only instance, since the constructor is private.
     */
    public static final GridDeviceDescriptor INSTANCE = new GridDeviceDescriptor();

    private GridDeviceDescriptor()
    {
        super("grid_device", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return GridDevice.class;
    }

    /**
     * Each key is looked up by name on each call; the names are "grid", "level", "active" and
     * "pinned".
     */
    public DescriptorKey gridField()
    {
        return key("grid");
    }

    public DescriptorKey levelField()
    {
        return key("level");
    }

    public DescriptorKey activeField()
    {
        return key("active");
    }

    public DescriptorKey pinnedField()
    {
        return key("pinned");
    }
}
