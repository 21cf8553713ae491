package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ModelEntity;

import unnamed.ModelEntityKeys;
import unnamed.ModelObjectKeys;

/**
 * Base of a metadata node that gives the descriptor of its property keys and copies of itself under
 * the names of the roles it plays.
 */
public abstract class MetadataBase extends MetadataNode
{
    protected MetadataBase()
    {
    }

    /**
     * Roles come in pairs: a keys getter and a copy typed as that role. The ModelObject role has a
     * keys getter but no copy method.
     */
    public abstract ModelObjectKeys getModelObjectKeys();

    public abstract MetadataBaseKeys getMetadataBaseKeys();

    public abstract MetadataBase copyMetadataBase();

    public abstract MetadataNodeKeys getMetadataNodeKeys();

    public abstract MetadataNode copyMetadataNode();

    public abstract MetadataItemKeys getMetadataItemKeys();

    public abstract MetadataItem copyMetadataItem();

    public abstract ModelEntity copyModelEntity();

    public abstract ModelEntityKeys getModelEntityKeys();
}
