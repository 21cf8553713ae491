package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.NodeType;

/**
 * Node of the library metadata that names its type and copies itself.
 */
public abstract class MetadataObject extends AbstractNode
{
    protected MetadataObject()
    {
    }

    public abstract NodeType getMetaType();

    @Override
    public abstract MetadataObject clone();
}
