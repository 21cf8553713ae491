package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.NodeSchema;
import unnamed.ObjectSchema;
import unnamed.ParameterType;

/**
 * Schema of device settings: the fields that the settings record their changes and notify their
 * listeners under; creates the settings.
 */
public class DeviceSettingsSchema extends ParameterType implements NodeSchema, ObjectSchema
{
    /**
     * The shared schema. Every DeviceSettings records its changes under this instance's keys.
     */
    public static final DeviceSettingsSchema INSTANCE = new DeviceSettingsSchema("device_settings_schema", 0);

    protected DeviceSettingsSchema(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Keys here use the bare field names, such as "parent" and "name", without the suffixes that
     * DeviceSchema uses.
     */
    public DescriptorKey parentField()
    {
        return key("parent");
    }

    public DescriptorKey nameField()
    {
        return key("name");
    }

    public DescriptorKey labelField()
    {
        return key("label");
    }

    public DescriptorKey indexField()
    {
        return key("index");
    }

    public DescriptorKey depthField()
    {
        return key("depth");
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    public DescriptorKey activeField()
    {
        return key("active");
    }

    public DescriptorKey visibleField()
    {
        return key("visible");
    }

    /**
     * Mode is the last of the nine fields. Every settings field is a plain key; none owns a child
     * node.
     */
    public DescriptorKey modeField()
    {
        return key("mode");
    }

    /**
     * Each call returns a new DeviceSettings, which shares no state with earlier ones.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new DeviceSettings();
    }
}
