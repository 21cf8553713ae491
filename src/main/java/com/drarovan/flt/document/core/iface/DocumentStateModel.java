package com.drarovan.flt.document.core.iface;

/**
 * The state of a document that the engine applies to a parameter.
 */
public interface DocumentStateModel
{
}
