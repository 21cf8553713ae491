package com.drarovan.flt.document.core.master.device;

/**
 * A descriptor seen as the holder of a kind of parameter node.
 */
public interface KindHolder
{
}
