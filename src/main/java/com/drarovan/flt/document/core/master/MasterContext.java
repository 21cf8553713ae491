package com.drarovan.flt.document.core.master;

/**
 * The context of the document master that an edit or a load runs in.
 */
public interface MasterContext
{
}
