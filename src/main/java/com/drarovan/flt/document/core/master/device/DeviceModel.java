package com.drarovan.flt.document.core.master.device;

/**
 * The model node of a device, as its device type creates it.
 */
public interface DeviceModel
{
}
