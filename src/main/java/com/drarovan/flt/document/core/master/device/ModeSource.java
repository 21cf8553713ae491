package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the source of the mode of its nodes.
 */
public interface ModeSource
{
}
