package com.drarovan.flt.document.core.master.device;

import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.drarovan.flt.document.core.master.PropertyAccess;
import com.drarovan.flt.document.core.master.PropertyTable;
import com.drarovan.ramona.core.AbstractNode;

import unnamed.Color2;
import unnamed.DescriptorKey;
import unnamed.ParameterType;
import unnamed.Target;

/**
 * Descriptor of device nodes: the keys that a device node records its changes and notifies its
 * listeners under, and the reading and writing of each property by key for undo.
 */
public class DeviceDescriptor extends ParameterType implements PropertyAccess
{
    /**
     * The shared instance; subclasses pass their own name and id through the protected
     * constructor.
     */
    public static final DeviceDescriptor INSTANCE = new DeviceDescriptor("device_node", 0);

    private final PropertyTable<DeviceNode> properties = new PropertyTable<>(DeviceNode.class);

    protected DeviceDescriptor(final String name, final int id)
    {
        super(name, id);
        // The uuid is written like any other property, so undo can restore an earlier identity.
        property("uuid", DeviceNode::getUuid, (d, v) -> d.setUuid((UUID) v));
        property("name", DeviceNode::getName, (d, v) -> d.setName((String) v));
        property("label", DeviceNode::getLabel, (d, v) -> d.setLabel((String) v));
        property("description", DeviceNode::getDescription, (d, v) -> d.setDescription((String) v));
        property("tooltip", DeviceNode::getTooltip, (d, v) -> d.setTooltip((String) v));
        property("notes", DeviceNode::getNotes, (d, v) -> d.setNotes((String) v));
        property("category", DeviceNode::getCategory, (d, v) -> d.setCategory((String) v));
        property("enabled", DeviceNode::isEnabled, (d, v) -> d.setEnabled((Boolean) v));
        // The Target here is unnamed.Target, not the Target interface of the master package.
        property("target", DeviceNode::getTarget, (d, v) -> d.setTarget((Target) v));
        property("color", DeviceNode::getDeviceColor, (d, v) -> d.setColor((Color2) v));
    }

    private void property(final String name, final Function<DeviceNode, Object> getter, final BiConsumer<DeviceNode, Object> setter)
    {
        // Keys are made by name, and the accessors below ask for the same names, so a renamed key
        // has to change in both places.
        properties.add(key(name), getter, setter);
    }

    public DescriptorKey uuidProperty()
    {
        return key("uuid");
    }

    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey labelProperty()
    {
        return key("label");
    }

    public DescriptorKey descriptionProperty()
    {
        return key("description");
    }

    public DescriptorKey tooltipProperty()
    {
        return key("tooltip");
    }

    public DescriptorKey notesProperty()
    {
        return key("notes");
    }

    public DescriptorKey categoryProperty()
    {
        return key("category");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey targetProperty()
    {
        return key("target");
    }

    public DescriptorKey colorProperty()
    {
        return key("color");
    }

    @Override
    public boolean handles(final Object key)
    {
        // Delegates to the table filled in the constructor; read and write use that same table.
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
}
