/*
 * Describes the device-id metadata type whose data objects are ClapDeviceIdData, exposed as one
 * eagerly created instance. On initialize it registers the base DEVICE_ID_FIELDS, then one extra
 * string field built lazily by getDescriptor. Field reads and writes arrive through the
 * Container-typed getValue and setValue, which cast to ClapDeviceIdData and switch on the field
 * number. The number 11970 maps to the clapDeviceId value, and every other number goes to the base
 * type.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import com.drarovan.ramona.core.Container;

import unnamed.StringParameter;

public class ClapDeviceIdMetadata extends DeviceIdMetadataType
{

    // -------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------

    public static final ClapDeviceIdMetadata INSTANCE = new ClapDeviceIdMetadata();

    /**
     * Static and created on the first getDescriptor call, so all callers share one parameter
     * object.
     */
    private static StringParameter descriptor = null;

    private ClapDeviceIdMetadata()
    {
        super("preset_discovery_clap_device_id", 4109);
    }

    // -------------------------------------------------------------------
    // Init
    // -------------------------------------------------------------------

    @Override
    public void initialize()
    {
        this.registerFields(DeviceIdMetadataType.DEVICE_ID_FIELDS);
    }

    @Override
    protected void registerFields(List fields)
    {
        super.registerFields(fields);
        // Adds the descriptor only after the base fields have been registered.
        addField(getDescriptor(), fields);
    }

    // -------------------------------------------------------------------
    // Tear-down
    // -------------------------------------------------------------------

    @Override
    public void tearDown()
    {
        super.tearDown();
    }

    // -------------------------------------------------------------------
    // Data Factory
    // -------------------------------------------------------------------

    @Override
    public Class getDataClass()
    {
        return ClapDeviceIdData.class;
    }

    @Override
    protected ClapDeviceIdData createData()
    {
        return new ClapDeviceIdData();
    }

    // -------------------------------------------------------------------
    // Data Management
    // -------------------------------------------------------------------

    @Override
    public boolean isIndexed()
    {
        return false;
    }

    // -------------------------------------------------------------------
    // Field: descriptor
    // -------------------------------------------------------------------

    public StringParameter getDescriptor()
    {
        if (descriptor == null)
        {
            // The number 11970 given here is the same one setFieldValue and getFieldValue switch
            // on, so the three must change together.
            descriptor = new StringParameter("clap_device_id", 11970, INSTANCE, null,
                null, 0, Integer.MAX_VALUE, 264);
        }
        assert(AssertUtil.check(descriptor != null));
        return descriptor;
    }

    protected void setFieldValue(ClapDeviceIdData data, int fieldFlags, String value)
    {
        assert(AssertUtil.check(data != null));
        assert(AssertUtil.check(fieldFlags != 0));

        switch (fieldFlags)
        {
            case 11970:
                data.clapDeviceId = value;
                break;

            default:
                // Calls the base setValue directly, not this class's override, so the fallback
                // does not loop back into setFieldValue.
                super.setValue(data, fieldFlags, value);
                break;
        }
    }

    public String getFieldValue(ClapDeviceIdData data, int fieldFlags)
    {
        assert(AssertUtil.check(data != null));
        assert(AssertUtil.check(fieldFlags != 0));

        switch (fieldFlags)
        {
            case 11970:
                return data.getClapDeviceId();

            default:
                // Likewise reaches the base getValue without re-entering this class's override.
                return super.getValue(data, fieldFlags);
        }
    }

    // -------------------------------------------------------------------
    // Field Access
    // -------------------------------------------------------------------

    @Override
    protected void setValue(Container data, int fieldFlags, String value)
    {
        // Any container that is not a ClapDeviceIdData throws ClassCastException here.
        setFieldValue((ClapDeviceIdData) data, fieldFlags, value);
    }

    @Override
    public String getValue(Container data, int fieldFlags)
    {
        return getFieldValue((ClapDeviceIdData) data, fieldFlags);
    }
}
