package com.drarovan.flt.library.metadata.master;

/**
 * An item of library metadata, known by its name.
 */
public interface MetadataItem {

    /**
     * The name this item is known by.
     */
    String getName();
}
