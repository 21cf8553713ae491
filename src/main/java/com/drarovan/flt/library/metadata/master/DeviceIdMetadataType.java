package com.drarovan.flt.library.metadata.master;

import java.util.List;

/**
 * Metadata type that identifies a device for preset discovery; the device id types add their own
 * fields to the common ones.
 */
public abstract class DeviceIdMetadataType extends MetadataType
{
    /**
     * The fields common to all device id types.
     */
    public static final List DEVICE_ID_FIELDS = MetadataType.FIELDS;

    /**
     * Name and number are passed on unchanged. Registering the type is left to
     * MetadataType.register.
     */
    protected DeviceIdMetadataType(String name, int id)
    {
        super(name, id);
    }
}
