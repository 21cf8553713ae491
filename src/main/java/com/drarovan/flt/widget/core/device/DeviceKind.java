package com.drarovan.flt.widget.core.device;

import unnamed.ComponentKind;
import unnamed.Context2;
import unnamed.DescriptorKey;
import unnamed.DescriptorType;

/**
 * Descriptor of the device views: the keys of their device source and active flag, and the icon
 * they show.
 */
public class DeviceKind extends Context2 implements ComponentKind, DescriptorType
{
    /**
     * Views share this one instance, so setIcon changes the icon wherever this instance is read.
     */
    public static final DeviceKind INSTANCE = new DeviceKind();

    private DeviceKind()
    {
        super("device_view", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return DeviceView.class;
    }

    public DescriptorKey getSourceProperty()
    {
        return key("source");
    }

    public DescriptorKey getActiveProperty()
    {
        return key("active");
    }

    public String getIcon()
    {
        return icon;
    }

    /** The icon the device views show, a path under the icon folder. */
    public void setIcon(final String icon)
    {
        // A null icon is refused only when assertions are on.
        assert icon != null;
        this.icon = icon;
    }

    /**
     * This default path is relative to the icon folder.
     */
    private String icon = "device/Device.svg";
}
