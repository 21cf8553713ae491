package com.drarovan.flt.document.core.master;

/**
 * The state of a document that a parameter applies.
 */
public interface DocumentState extends com.drarovan.flt.document.core.iface.DocumentStateModel
{
}
