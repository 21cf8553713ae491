package com.drarovan.flt.widget.core.device;

import unnamed.AbstractNodeType;
import unnamed.ComponentType;
import unnamed.Context2;
import unnamed.CoreComponentType;
import unnamed.CoreNestedWidgetComponentType;
import unnamed.DescriptorKey;
import unnamed.NestedComponentType;
import unnamed.ValueListener;
import unnamed.WidgetComponentType;

/**
 * Descriptor of the device widgets of {@link AbstractDeviceWidget2}: the keys of their device and of
 * their enabled, locked, visible, selectable, focused, expanded and pinned states, which it reads,
 * writes and follows on a widget by key.
 */
public class DeviceWidgetType extends Context2
    implements ComponentType, AbstractNodeType, CoreNestedWidgetComponentType, WidgetComponentType, NestedComponentType,
    CoreComponentType
{
    public static final DeviceWidgetType INSTANCE = new DeviceWidgetType("device_widget_model", 0);

    protected DeviceWidgetType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return AbstractDeviceWidget2.class;
    }

    public DescriptorKey getDeviceProperty()
    {
        return key("device");
    }

    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey getLockedProperty()
    {
        return key("locked");
    }

    public DescriptorKey getVisibleProperty()
    {
        return key("visible");
    }

    public DescriptorKey getSelectableProperty()
    {
        return key("selectable");
    }

    public DescriptorKey getFocusedProperty()
    {
        return key("focused");
    }

    public DescriptorKey getExpandedProperty()
    {
        return key("expanded");
    }

    public DescriptorKey getPinnedProperty()
    {
        return key("pinned");
    }

    @Override
    public Object getPropertyValue(final Object node, final DescriptorKey key)
    {
        // The node must be an AbstractDeviceWidget2 for every key, even keys passed on to the
        // parent class; any other node throws ClassCastException.
        final AbstractDeviceWidget2 widget = (AbstractDeviceWidget2) node;
        // Keys are compared by identity, so key() must return the same object for the same name.
        // An equal copy of a key falls through to the parent class. The device key has no branch
        // here and is also handled by the parent class.
        if (key == getEnabledProperty())
        {
            return widget.getEnabled();
        }
        if (key == getLockedProperty())
        {
            return widget.getLocked();
        }
        if (key == getVisibleProperty())
        {
            return widget.getVisible();
        }
        if (key == getSelectableProperty())
        {
            return widget.getSelectable();
        }
        if (key == getFocusedProperty())
        {
            return widget.getFocused();
        }
        if (key == getExpandedProperty())
        {
            return widget.getExpanded();
        }
        if (key == getPinnedProperty())
        {
            return widget.getPinned();
        }
        return super.getPropertyValue(node, key);
    }

    @Override
    public void setPropertyValue(final Object node, final DescriptorKey key, final Object value)
    {
        // For the state keys the value must be a Boolean, or the cast throws ClassCastException.
        final AbstractDeviceWidget2 widget = (AbstractDeviceWidget2) node;
        if (key == getEnabledProperty())
        {
            widget.setEnabled((Boolean) value);
        }
        else if (key == getLockedProperty())
        {
            widget.setLocked((Boolean) value);
        }
        else if (key == getVisibleProperty())
        {
            widget.setVisible((Boolean) value);
        }
        else if (key == getSelectableProperty())
        {
            widget.setSelectable((Boolean) value);
        }
        else if (key == getFocusedProperty())
        {
            widget.setFocused((Boolean) value);
        }
        else if (key == getExpandedProperty())
        {
            widget.setExpanded((Boolean) value);
        }
        else if (key == getPinnedProperty())
        {
            widget.setPinned((Boolean) value);
        }
        else
        {
            // Keys other than the seven state keys, including the device key, are written by the
            // parent class.
            super.setPropertyValue(node, key, value);
        }
    }

    @Override
    public void addPropertyListener(final Object node, final DescriptorKey key, final ValueListener listener)
    {
        // Each state key has its own listener list on the widget. A listener hears only the key it
        // was added for.
        final AbstractDeviceWidget2 widget = (AbstractDeviceWidget2) node;
        if (key == getEnabledProperty())
        {
            widget.addEnabledListener(listener);
        }
        else if (key == getLockedProperty())
        {
            widget.addLockedListener(listener);
        }
        else if (key == getVisibleProperty())
        {
            widget.addVisibleListener(listener);
        }
        else if (key == getSelectableProperty())
        {
            widget.addSelectableListener(listener);
        }
        else if (key == getFocusedProperty())
        {
            widget.addFocusedListener(listener);
        }
        else if (key == getExpandedProperty())
        {
            widget.addExpandedListener(listener);
        }
        else if (key == getPinnedProperty())
        {
            widget.addPinnedListener(listener);
        }
        else
        {
            // Listeners for the device key and for unknown keys are added by the parent class.
            super.addPropertyListener(node, key, listener);
        }
    }
}
