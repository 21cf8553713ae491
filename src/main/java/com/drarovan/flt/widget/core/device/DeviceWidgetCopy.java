package com.drarovan.flt.widget.core.device;

/**
 * A device widget node showing one content object.
 */
public class DeviceWidgetCopy extends BaseDeviceWidget
{
    /**
     * Keeps no state of its own; everything is inherited from BaseDeviceWidget.
     */
    public DeviceWidgetCopy()
    {
    }
}
