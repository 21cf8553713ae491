package com.drarovan.flt.document.core.master.device;

/**
 * The metadata of a device.
 */
public interface DeviceMetadata
{
}
