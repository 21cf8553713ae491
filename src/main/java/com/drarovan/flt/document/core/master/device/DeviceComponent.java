package com.drarovan.flt.document.core.master.device;

/**
 * A device node seen as a component of its device.
 */
public interface DeviceComponent
{
}
