package com.drarovan.flt.document.core.iface;

/**
 * The side of a document that its devices are dispatched to.
 */
public interface DeviceInterface
{
}
