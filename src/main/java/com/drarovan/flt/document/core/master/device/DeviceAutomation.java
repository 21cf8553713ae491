package com.drarovan.flt.document.core.master.device;

import unnamed.Automation;
import unnamed.ChannelRef;
import unnamed.DocumentObject;

/**
 * The automation that a device parameter object owns under its automation field.
 */
public class DeviceAutomation extends DocumentObject implements Automation, ChannelRef
{
    /**
     * This class declares no fields; it exists to be owned under the automation field.
     */
    public DeviceAutomation()
    {
    }
}
