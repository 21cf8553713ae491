package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the settings of a device parameter.
 */
public interface ScrollMode
{
}
