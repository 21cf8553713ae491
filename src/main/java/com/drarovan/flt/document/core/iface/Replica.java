package com.drarovan.flt.document.core.iface;

/**
 * A replica of a document node: the state another document holds of it.
 */
public interface Replica
{
}
