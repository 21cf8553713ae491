package com.drarovan.flt.document.core.iface;

/**
 * A node of the document that owns others: the track or chain a device, clip or track sits in.
 */
public interface ParentRef
{
}
