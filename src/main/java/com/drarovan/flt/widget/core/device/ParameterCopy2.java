package com.drarovan.flt.widget.core.device;

import com.drarovan.flt.document.core.iface.ParentRef;
import com.drarovan.ramona.core.ModelObject;

import unnamed.Component;
import unnamed.ListenerSet;
import unnamed.Target4;
import unnamed.ValueListener;

/**
 * State of a cached device chain cell: its component, colour, label and the parent it shows, each
 * with its own listeners.
 */
public class ParameterCopy2 extends ModelObject
{
    Component component;

    Target4 color;

    Component label;

    ParentRef parent;

    private final ListenerSet<ValueListener> componentListeners = new ListenerSet<ValueListener>();

    private final ListenerSet<ValueListener> colorListeners = new ListenerSet<ValueListener>();

    private final ListenerSet<ValueListener> labelListeners = new ListenerSet<ValueListener>();

    private final ListenerSet<ValueListener> parentListeners = new ListenerSet<ValueListener>();

    /**
     * Every instance answers with the same shared cell widget descriptor.
     */
    @Override
    public unnamed.ParameterSource getParameterSource()
    {
        return CachedDeviceChainCellWidget.INSTANCE;
    }

    public Component getComponent()
    {
        return component;
    }

    public Target4 getColor()
    {
        return color;
    }

    public Component getLabel()
    {
        return label;
    }

    public ParentRef getParentRef()
    {
        return parent;
    }

    /** Records the change, then sets the component and tells the listeners. */
    public void setComponent(final Component value)
    {
        // The comparison is by identity. Passing the instance already held does nothing: no
        // record, no notification. An equal but distinct object counts as a change.
        if (value != component)
        {
            // The change is recorded while the field still holds the old value.
            recordChange("component", this, value);
            final Component old = component;
            component = value;
            // Listeners run after the field is set, so a getter called from one returns the new
            // value. They get the new value first and the old one second.
            componentListeners.fireValueChanged("component", value, old);
        }
    }

    public void setColor(final Target4 value)
    {
        if (value != color)
        {
            recordChange("color", this, value);
            final Target4 old = color;
            color = value;
            colorListeners.fireValueChanged("color", value, old);
        }
    }

    public void setLabel(final Component value)
    {
        if (value != label)
        {
            recordChange("label", this, value);
            final Component old = label;
            label = value;
            labelListeners.fireValueChanged("label", value, old);
        }
    }

    public void setParentRef(final ParentRef value)
    {
        if (value != parent)
        {
            // The parent is recorded and announced under the name "channel". Code that matches
            // changes by name must use that name.
            recordChange("channel", this, value);
            bindParentRef(value);
        }
    }

    /** Sets the parent and tells the listeners, without recording a change. */
    public void bindParentRef(final ParentRef value)
    {
        // The field is assigned even when unchanged. Only the notification depends on an actual
        // change.
        final ParentRef old = parent;
        parent = value;
        if (old != value)
        {
            parentListeners.fireValueChanged("channel", value, old);
        }
    }

    public void addComponentListener(final ValueListener listener)
    {
        componentListeners.addListener(listener);
    }

    public void removeComponentListener(final ValueListener listener)
    {
        componentListeners.removeListener(listener);
    }

    public void addColorListener(final ValueListener listener)
    {
        colorListeners.addListener(listener);
    }

    public void removeColorListener(final ValueListener listener)
    {
        colorListeners.removeListener(listener);
    }

    public void addLabelListener(final ValueListener listener)
    {
        labelListeners.addListener(listener);
    }

    public void removeLabelListener(final ValueListener listener)
    {
        labelListeners.removeListener(listener);
    }

    public void addParentListener(final ValueListener listener)
    {
        parentListeners.addListener(listener);
    }

    public void removeParentListener(final ValueListener listener)
    {
        parentListeners.removeListener(listener);
    }
}
