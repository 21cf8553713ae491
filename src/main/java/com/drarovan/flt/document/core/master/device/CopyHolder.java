package com.drarovan.flt.document.core.master.device;

/**
 * A parameter node seen as the copy that holds another's state.
 */
public interface CopyHolder
{
}
