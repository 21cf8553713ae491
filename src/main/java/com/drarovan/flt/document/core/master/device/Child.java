package com.drarovan.flt.document.core.master.device;

/**
 * A child of a device's child list.
 */
public interface Child
{
}
