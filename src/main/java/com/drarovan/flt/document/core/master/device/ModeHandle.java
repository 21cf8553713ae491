package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the handle on the mode of its nodes.
 */
public interface ModeHandle
{
}
