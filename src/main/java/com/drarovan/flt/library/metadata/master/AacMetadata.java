package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.Container;

/**
 * Record of AAC metadata; it holds only the common metadata fields.
 */
public class AacMetadata implements Container
{
    public AacMetadata()
    {
    }

    @Override
    public Container copyContainer()
    {
        // Copies go through the type, so only the fields it registers are carried over.
        return AacMetadataType.INSTANCE.copy(this);
    }
}
