package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the kind of device parameters.
 */
public interface KindBase
{
}
