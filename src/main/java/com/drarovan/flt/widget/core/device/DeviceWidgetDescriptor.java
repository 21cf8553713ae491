package com.drarovan.flt.widget.core.device;

import unnamed.DescriptorKind;

/**
 * Descriptor of device widget nodes.
 */
public class DeviceWidgetDescriptor extends DescriptorKind
{
    /**
     * The only instance, since the constructor is private.
     */
    public static final DeviceWidgetDescriptor INSTANCE = new DeviceWidgetDescriptor();

    private DeviceWidgetDescriptor()
    {
        super("device_widget", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Nodes of this descriptor are DeviceWidgetCopy.
        return DeviceWidgetCopy.class;
    }
}
