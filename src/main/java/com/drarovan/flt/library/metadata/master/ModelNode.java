package com.drarovan.flt.library.metadata.master;

/**
 * The object that holds parameters, as the parameters name it.
 */
public interface ModelNode
{
}
