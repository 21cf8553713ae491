package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.TypeInfo2;

/**
 * Descriptor of {@link Parameter3}s: creates them and gives the keys of their name, display name,
 * unit, format, precision and values.
 */
public class ParameterType3 extends TypeInfo2 implements MetadataSource, MetadataHandle, TrackOrGroup
{
    /**
     * The only instance, since the constructor is private; callers share it.
     */
    public static final ParameterType3 INSTANCE = new ParameterType3();

    private ParameterType3()
    {
        // Passes the kind name metadata_value_parameter and id 0 to the base.
        super("metadata_value_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must stay the class that createInstance returns.
        return Parameter3.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new Parameter3();
    }

    public DescriptorKey getNameProperty()
    {
        return key("name");
    }

    public DescriptorKey getDisplayNameProperty()
    {
        return key("display_name");
    }

    public DescriptorKey getUnitProperty()
    {
        return key("unit");
    }

    public DescriptorKey getFormatProperty()
    {
        return key("format");
    }

    public DescriptorKey getPrecisionProperty()
    {
        return key("precision");
    }

    /**
     * Value, scaled value, mod value and normalized value are four separate keys; each getter
     * passes its own name to key().
     */
    public DescriptorKey getValueProperty()
    {
        return key("value");
    }

    public DescriptorKey getScaledValueProperty()
    {
        return key("scaled_value");
    }

    public DescriptorKey getModValueProperty()
    {
        return key("mod_value");
    }

    public DescriptorKey getIndexProperty()
    {
        return key("index");
    }

    public DescriptorKey getNormalizedValueProperty()
    {
        return key("normalized_value");
    }
}
