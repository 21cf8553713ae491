package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.Container;

/**
 * Record of the CLAP device id found for a preset; ClapDeviceIdMetadata reads and writes its field.
 */
public class ClapDeviceIdData implements Container
{
    /**
     * Package-private so that ClapDeviceIdMetadata can read and write it. It is null until set.
     */
    String clapDeviceId;

    public ClapDeviceIdData()
    {
    }

    public String getClapDeviceId()
    {
        return clapDeviceId;
    }

    @Override
    public Container copyContainer()
    {
        return ClapDeviceIdMetadata.INSTANCE.copy(this);
    }
}
