package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.TypeInfo2;

/**
 * Descriptor of {@link Preference}s: creates them and gives the keys of their refresh rate, buffer
 * size, name, description, unit and enabled state.
 */
public class SettingType extends TypeInfo2
{
    /**
     * This is the single instance, since the constructor is private.
     */
    public static final SettingType INSTANCE = new SettingType();

    private SettingType()
    {
        super("preference_setting", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // This class must match what createInstance returns.
        return Preference.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new Preference();
    }

    /**
     * Each key is looked up by its name; the descriptor keeps no range for the refresh rate or
     * buffer size.
     */
    public DescriptorKey refreshRateParameter()
    {
        return key("refresh_rate");
    }

    public DescriptorKey bufferSizeParameter()
    {
        return key("buffer_size");
    }

    public DescriptorKey nameParameter()
    {
        return key("name");
    }

    public DescriptorKey descriptionParameter()
    {
        return key("description");
    }

    public DescriptorKey unitParameter()
    {
        return key("unit");
    }

    public DescriptorKey enabledParameter()
    {
        return key("enabled");
    }
}
