package com.drarovan.flt.document.core.iface;

/**
 * An element of a document that other elements are placed under.
 */
public interface ParentElement
{
}
