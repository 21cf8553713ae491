package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.AbstractNodeType;
import unnamed.ContainerType;
import unnamed.DescriptorKey;

/**
 * Descriptor of the linked device parameters: the keys that their value and target changes are
 * recorded under, and the parameters it creates.
 */
public class LinkedDeviceParameterType extends DeviceNodeType implements DeviceElementType, ContainerType, AbstractNodeType
{
    public static final LinkedDeviceParameterType INSTANCE = new LinkedDeviceParameterType("linked_device_parameter", 0);

    protected LinkedDeviceParameterType(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey valueField()
    {
        return key("value");
    }

    public DescriptorKey targetField()
    {
        return key("target");
    }

    public DescriptorKey labelField()
    {
        return key("label");
    }

    @Override
    protected AbstractNode createNode()
    {
        return new LinkedDeviceParameter();
    }
}
