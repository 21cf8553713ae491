package com.drarovan.flt.library.metadata.master;

/**
 * The descriptor that gives the keys of a metadata object's properties.
 */
public interface MetadataItemKeys
{
    /**
     * The name of the descriptor that gives the keys.
     */
    String getName();
}
