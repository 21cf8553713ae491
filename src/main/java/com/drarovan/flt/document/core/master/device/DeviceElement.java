package com.drarovan.flt.document.core.master.device;

/**
 * A device node seen as an element of its device: the copy that the element accessors return.
 */
public interface DeviceElement
{
}
