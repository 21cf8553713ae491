package com.drarovan.flt.document.core.master.device;

import java.util.function.BiConsumer;
import java.util.function.Function;

import com.drarovan.flt.document.core.master.PropertyTable;
import com.drarovan.ramona.core.AbstractNode;

import unnamed.BaseContext;
import unnamed.ControlMode;
import unnamed.DescriptorKey;
import unnamed.ElementContext;
import unnamed.NodeContext;
import unnamed.ObjectContext;
import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;

/**
 * Descriptor of the controller devices ({@link AbstractControllerDevice}): the keys that their
 * mode, amount, enabled flag, polyphony, note, velocity, muted and bypassed flags and parameter
 * edits are recorded under, the field their binding sits in, the reading and writing of each
 * property by key for undo, and the devices it creates.
 */
public class ControllerDeviceContext extends DeviceContext
    implements NodeContext, DeviceNodeContext, ComponentContext, ElementContext, ObjectContext, BaseContext
{
    /**
     * The shared instance. Subclasses pass their own name and id through the protected
     * constructor.
     */
    public static final ControllerDeviceContext INSTANCE = new ControllerDeviceContext("controller_device", 0);

    private final ReferenceProperty bindingTarget;
    private final PropertyTable<AbstractControllerDevice> properties = new PropertyTable<>(AbstractControllerDevice.class);

    protected ControllerDeviceContext(final String name, final int id)
    {
        super(name, id);
        // A strong reference: the device owns the binding held in this field.
        bindingTarget = new ReferenceProperty(this, "binding", ReferenceStrength.STRONG);
        // Each line registers a getter and a setter under a key. The setter casts the value, so
        // writing a value of another type throws ClassCastException.
        property("mode", AbstractControllerDevice::getMode, (d, v) -> d.setMode((ControlMode) v));
        property("amount", AbstractControllerDevice::getAmount, (d, v) -> d.setAmount((Integer) v));
        property("enabled", AbstractControllerDevice::isEnabled, (d, v) -> d.setEnabled((Boolean) v));
        property("polyphony", AbstractControllerDevice::getPolyphony, (d, v) -> d.setPolyphony((Integer) v));
        property("note", AbstractControllerDevice::getNote, (d, v) -> d.setNote((Integer) v));
        property("velocity", AbstractControllerDevice::getVelocity, (d, v) -> d.setVelocity((Integer) v));
        property("muted", AbstractControllerDevice::isMuted, (d, v) -> d.setMuted((Boolean) v));
        property("bypassed", AbstractControllerDevice::isBypassed, (d, v) -> d.setBypassed((Boolean) v));
    }

    private void property(final String name, final Function<AbstractControllerDevice, Object> getter,
        final BiConsumer<AbstractControllerDevice, Object> setter)
    {
        // Keys are made by name here. The accessors below ask for the same names, so a renamed key
        // has to change in both places.
        properties.add(key(name), getter, setter);
    }

    /** The field that a device's binding sits in. */
    public ReferenceProperty bindingTarget()
    {
        return bindingTarget;
    }

    public DescriptorKey modeProperty()
    {
        return key("mode");
    }

    public DescriptorKey amountProperty()
    {
        return key("amount");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey polyphonyProperty()
    {
        return key("polyphony");
    }

    public DescriptorKey noteProperty()
    {
        return key("note");
    }

    public DescriptorKey velocityProperty()
    {
        return key("velocity");
    }

    public DescriptorKey mutedProperty()
    {
        return key("muted");
    }

    public DescriptorKey bypassedProperty()
    {
        return key("bypassed");
    }

    /** The key that parameter edits are recorded under; an edit is a record, not a property to undo. */
    public DescriptorKey editProperty()
    {
        // This key is never added to the property table in the constructor, unlike the other keys.
        return key("edit");
    }

    @Override
    public boolean handles(final Object key)
    {
        // Delegates to the table that the constructor fills, so reading, writing and this test all
        // agree.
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

    /** A new device, built new: it creates and attaches its binding. */
    @Override
    protected AbstractNode createNode()
    {
        // onCreated is called here after construction, not in the constructor. A device made by
        // its constructor alone therefore gets no binding from this path.
        final ControllerDevice device = new ControllerDevice();
        device.onCreated();
        return device;
    }
}
