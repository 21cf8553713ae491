package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;

/**
 * Descriptor of {@link SettingCopy}s: creates them and gives the keys of their UUID, name, data
 * and output mode; their enabled flag is recorded under its enabled attribute.
 */
public class SettingContext extends ParameterType
{
    public static final SettingContext INSTANCE = new SettingContext();

    private SettingContext()
    {
        super("identified_setting", 0);
    }

    /**
     * The key of the UUID.
     */
    public DescriptorKey copy()
    {
        return key("uuid");
    }

    public DescriptorKey getNameValue()
    {
        return key("name");
    }

    public DescriptorKey getDataParameter()
    {
        return key("data");
    }

    public DescriptorKey getOutputModeParameter()
    {
        return key("output_mode");
    }

    @Override
    protected AbstractNode createNode()
    {
        return new SettingCopy();
    }
}
