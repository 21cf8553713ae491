package com.drarovan.flt.library.metadata.master;

/**
 * The descriptor of a kind of metadata element.
 */
public interface MetadataDescriptor
{
    /**
     * The name of the kind of metadata element it describes.
     */
    String getName();
}
