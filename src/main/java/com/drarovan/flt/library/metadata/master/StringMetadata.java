package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ModelEntity;

/**
 * Metadata of strings (name, title, subtitle, caption, description, ...): the concrete class of
 * {@link AbstractStringMetadata}, created by {@link StringMetadataKeys}.
 */
public class StringMetadata extends AbstractStringMetadata implements MetadataItem, ModelEntity
{
    public StringMetadata()
    {
    }

    @Override
    public StringMetadataKeys getMetaType()
    {
        // Every instance returns the one shared StringMetadataKeys descriptor, not a descriptor of
        // its own.
        return StringMetadataKeys.INSTANCE;
    }
}
