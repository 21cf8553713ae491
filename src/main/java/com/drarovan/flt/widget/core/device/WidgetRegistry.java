package com.drarovan.flt.widget.core.device;

import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceRef;

/**
 * The widgets shown for the devices of a panel, found by their device.
 */
class WidgetRegistry
{
    void register(final DeviceRef device, final SelectableWidget widget)
    {
        // One widget per device; registering the device again replaces its widget.
        widgets.put(device, widget);
    }

    void unregister(final DeviceRef device)
    {
        widgets.remove(device);
    }

    SelectableWidget find(final DeviceRef device)
    {
        // Null when no widget is registered for the device.
        return widgets.get(device);
    }

    private final Map<DeviceRef, SelectableWidget> widgets = new HashMap<>();
}
