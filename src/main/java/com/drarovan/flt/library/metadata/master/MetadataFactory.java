package com.drarovan.flt.library.metadata.master;

/**
 * A copy of a metadata parameter, as the parameters name it; the runtime class of the copies
 * implements it.
 */
public interface MetadataFactory
{
}
