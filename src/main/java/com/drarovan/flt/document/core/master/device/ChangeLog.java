package com.drarovan.flt.document.core.master.device;

/**
 * The log of a device's changes.
 */
public interface ChangeLog
{
}
