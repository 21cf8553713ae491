package com.drarovan.flt.document.core.master.device;

/**
 * A link of a device to another.
 */
public interface DeviceLink
{
}
