package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the handle on the kind of device parameters.
 */
public interface KindHandle
{
}
