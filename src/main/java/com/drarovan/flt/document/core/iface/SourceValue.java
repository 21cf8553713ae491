package com.drarovan.flt.document.core.iface;

/**
 * A value that can be given as the source of a device node.
 */
public interface SourceValue
{
}
