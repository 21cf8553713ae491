package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.PropertyAccess;
import com.drarovan.flt.document.core.master.PropertyTable;
import com.drarovan.ramona.core.AbstractNode;

import unnamed.AbstractNodeType;
import unnamed.ContainerType;
import unnamed.DescriptorKey;

/**
 * Descriptor of the linked device parameters: the keys that their value and target changes are
 * recorded under, the reading and writing of each by key for undo, and the parameters it creates.
 */
public class LinkedDeviceParameterType extends DeviceNodeType implements DeviceElementType, ContainerType, AbstractNodeType, PropertyAccess
{
    /**
     * Built when the class loads. The constructor fills the property table that undo reads and
     * writes through.
     */
    public static final LinkedDeviceParameterType INSTANCE = new LinkedDeviceParameterType("linked_device_parameter", 0);

    /**
     * Maps each key to a reader and a writer of LinkedDeviceParameter, used by handles, read and
     * write.
     */
    private final PropertyTable<LinkedDeviceParameter> properties = new PropertyTable<>(LinkedDeviceParameter.class);

    protected LinkedDeviceParameterType(final String name, final int id)
    {
        super(name, id);
        // A value written under valueField must be an Integer, or the cast throws
        // ClassCastException.
        properties.add(valueField(), LinkedDeviceParameter::getValue, (p, v) -> p.setValue((Integer) v));
        // A target written under targetField must be a Linkable.
        properties.add(targetField(), LinkedDeviceParameter::getLinkedTarget, (p, v) -> p.setTarget((unnamed.Linkable) v));
        // A label written under labelField must be a String or null.
        properties.add(labelField(), LinkedDeviceParameter::getLabel, (p, v) -> p.setLabel((String) v));
    }

    @Override
    public boolean handles(final Object key)
    {
        // Only the value, target and label keys are handled; the table answers false for any other
        // key.
        return properties.handles(key);
    }

    @Override
    public Object read(final AbstractNode node, final Object key)
    {
        return properties.read(node, key);
    }

    @Override
    public void write(final AbstractNode node, final Object key, final Object value)
    {
        properties.write(node, key, value);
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
