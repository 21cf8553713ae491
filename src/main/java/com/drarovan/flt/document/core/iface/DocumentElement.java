package com.drarovan.flt.document.core.iface;

/**
 * A node that is part of a document.
 */
public interface DocumentElement
{
}
