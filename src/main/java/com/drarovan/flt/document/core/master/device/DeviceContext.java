package com.drarovan.flt.document.core.master.device;

import java.util.function.BiConsumer;
import java.util.function.Function;

import com.drarovan.flt.document.core.master.PropertyAccess;
import com.drarovan.flt.document.core.master.PropertyTable;
import com.drarovan.ramona.core.AbstractNode;

import unnamed.Color2;
import unnamed.DescriptorKey;
import unnamed.ParameterType9;

/**
 * Descriptor of the devices of a chain: the keys that a device records its changes and notifies its
 * listeners under, and the reading and writing of each property by key for undo.
 */
public class DeviceContext extends ParameterType9 implements PropertyAccess
{
    /**
     * The one descriptor that every DeviceChain returns from getContext.
     */
    public static final DeviceContext INSTANCE = new DeviceContext("device_chain", 0);

    /**
     * The table is typed to Device, and its getters and setters are written against Device.
     */
    private final PropertyTable<Device> properties = new PropertyTable<>(Device.class);

    protected DeviceContext(final String name, final int id)
    {
        super(name, id);
        // Each line pairs a getter and a setter under one key. Setters cast the value, so a value
        // of the wrong type throws ClassCastException on write.
        property("name", Device::getName, (d, v) -> d.setName((String) v));
        property("expanded", Device::isArmed, (d, v) -> d.setExpanded((Boolean) v));
        property("visible", Device::isMuted, (d, v) -> d.setVisible((Boolean) v));
        property("locked", Device::isLocked, (d, v) -> d.setLocked((Boolean) v));
        property("active", Device::isSoloed, (d, v) -> d.setActive((Boolean) v));
        property("selected", Device::isSelected, (d, v) -> d.setSelected((Boolean) v));
        property("muted", Device::isMuted2, (d, v) -> d.setMuted((Boolean) v));
        property("soloed", Device::isSoloed2, (d, v) -> d.setSoloed((Boolean) v));
        property("armed", Device::isArmed2, (d, v) -> d.setArmed((Boolean) v));
        property("monitored", Device::isMonitored, (d, v) -> d.setMonitored((Boolean) v));
        property("pinned", Device::isPinned, (d, v) -> d.setPinned((Boolean) v));
        // Any Number is accepted and narrowed with intValue, so 3.7 is written as 3 and a long
        // beyond the int range wraps.
        property("level", Device::getLevel, (d, v) -> d.setLevel(((Number) v).intValue()));
        property("frozen", Device::isFrozen, (d, v) -> d.setFrozen((Boolean) v));
        property("queued", Device::isQueued, (d, v) -> d.setQueued((Boolean) v));
        property("looped", Device::isLooped, (d, v) -> d.setLooped((Boolean) v));
        property("bypassed", Device::isBypassed, (d, v) -> d.setBypassed((Boolean) v));
        property("mode", Device::getDeviceChain, (d, v) -> d.setMode((Color2) v));
        property("hidden", Device::isHidden, (d, v) -> d.setHidden((Boolean) v));
    }

    private void property(final String name, final Function<Device, Object> getter, final BiConsumer<Device, Object> setter)
    {
        // Keys are made by name. The accessors below ask for the same names, so a renamed key has
        // to change in both places.
        properties.add(key(name), getter, setter);
    }

    public DescriptorKey nameKey()
    {
        return key("name");
    }

    public DescriptorKey expandedKey()
    {
        return key("expanded");
    }

    public DescriptorKey visibleKey()
    {
        return key("visible");
    }

    public DescriptorKey lockedKey()
    {
        return key("locked");
    }

    public DescriptorKey activeKey()
    {
        return key("active");
    }

    public DescriptorKey selectedKey()
    {
        return key("selected");
    }

    public DescriptorKey mutedKey()
    {
        return key("muted");
    }

    public DescriptorKey soloedKey()
    {
        return key("soloed");
    }

    public DescriptorKey armedKey()
    {
        return key("armed");
    }

    public DescriptorKey monitoredKey()
    {
        return key("monitored");
    }

    public DescriptorKey pinnedKey()
    {
        return key("pinned");
    }

    public DescriptorKey levelKey()
    {
        return key("level");
    }

    public DescriptorKey frozenKey()
    {
        return key("frozen");
    }

    public DescriptorKey queuedKey()
    {
        return key("queued");
    }

    public DescriptorKey loopedKey()
    {
        return key("looped");
    }

    public DescriptorKey bypassedKey()
    {
        return key("bypassed");
    }

    public DescriptorKey modeKey()
    {
        return key("mode");
    }

    public DescriptorKey hiddenKey()
    {
        return key("hidden");
    }

    @Override
    public boolean handles(final Object key)
    {
        // Delegates to the table filled in the constructor, so only keys registered there have a
        // getter and a setter.
        return properties.handles(key);
    }

    @Override
    public Object read(final AbstractNode node, final Object key)
    {
        // Reading and writing go through the same table, so every key read can also be written
        // back for undo.
        return properties.read(node, key);
    }

    @Override
    public void write(final AbstractNode node, final Object key, final Object value)
    {
        properties.write(node, key, value);
    }
}
