package com.drarovan.flt.document.core.master.device;

/**
 * A node seen as the owner of device parameters.
 */
public interface OwnerBase
{
}
