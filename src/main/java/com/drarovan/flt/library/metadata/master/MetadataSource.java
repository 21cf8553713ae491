package com.drarovan.flt.library.metadata.master;

/**
 * The descriptor of a kind of metadata parameter, as the parameters name it.
 */
public interface MetadataSource
{
    /**
     * The name of the kind of metadata parameter.
     */
    String getName();
}
