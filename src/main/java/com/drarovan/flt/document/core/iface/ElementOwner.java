package com.drarovan.flt.document.core.iface;

/**
 * What holds an element of a document.
 */
public interface ElementOwner
{
}
