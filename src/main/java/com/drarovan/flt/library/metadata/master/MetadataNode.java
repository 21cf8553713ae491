package com.drarovan.flt.library.metadata.master;

/**
 * Node of the library metadata that sits in a metadata list.
 */
public abstract class MetadataNode extends MetadataObject
{
    /**
     * Adds nothing to MetadataObject. Subclasses supply the meta type.
     */
    protected MetadataNode()
    {
    }
}
