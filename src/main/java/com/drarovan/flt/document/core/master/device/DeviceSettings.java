package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.DocumentElement;

/**
 * The settings of a device in its host: name, label, place, flags and mode.
 */
public class DeviceSettings extends DeviceSettingsBase implements DocumentElement
{
    /**
     * Created with no arguments by DeviceSettingsSchema.createNode.
     */
    public DeviceSettings()
    {
    }
}
