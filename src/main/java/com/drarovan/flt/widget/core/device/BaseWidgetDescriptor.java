package com.drarovan.flt.widget.core.device;

import unnamed.Context2;

/**
 * Descriptor of the device panel widgets.
 */
public class BaseWidgetDescriptor extends Context2
{
    /**
     * This is the single instance, since the constructor is private.
     */
    public static final BaseWidgetDescriptor INSTANCE = new BaseWidgetDescriptor();

    private BaseWidgetDescriptor()
    {
        super("device_panel_widget", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return StackDeviceWidget.class;
    }
}
