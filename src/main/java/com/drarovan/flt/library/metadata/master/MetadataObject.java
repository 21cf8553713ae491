package com.drarovan.flt.library.metadata.master;

import unnamed.NodeType;

/**
 * Node of the library metadata that names its type.
 */
public abstract class MetadataObject extends MetadataElement
{
    protected MetadataObject()
    {
    }

    /**
     * The node type that describes this object's class.
     */
    public abstract NodeType getMetaType();
}
