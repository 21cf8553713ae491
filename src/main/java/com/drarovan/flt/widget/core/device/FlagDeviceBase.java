/*
 * An abstract item base holding two boolean flags, enabled and visible, which both start true.
 * Each setter goes through an apply method. That method changes the field only when the value
 * differs, then calls an overridable hook with the previous value, then notifies the listeners
 * registered for this instance. Listener sets live in static maps keyed by the owning instance,
 * and the maps and sets are created on first add. Both onExit and dispose drop this instance's
 * entries. The as... conversion methods return either the shared FlagDeviceDescriptor.INSTANCE or
 * the result of copyNode.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.FlagDeviceModel;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.DescriptorKind;
import unnamed.Context2;
import unnamed.Component;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.Invariants2;

public abstract class FlagDeviceBase extends AbstractItem implements FlagDeviceModel
{
    protected FlagDeviceBase()
    {
    }


    protected final void initState()
    {
    }


    /**
     * Listener entries are dropped before the base exit runs, so listeners added earlier are gone
     * after leaving and must be added again after a later re-entry.
     */
    @Override
    public void onExit()
    {
        assert (Invariants2.check(!isDisposed()));
        removeListenerEntries();
        super.onExit();
    }

    @Override
    public void dispose()
    {
        // A device disposed without leaving (never entered, or disposed with its owner) still has
        // its entries in the static maps, which onExit would have dropped.
        removeListenerEntries();
        super.dispose();
    }

    /** Drops this instance's entries from the static listener maps. */
    private void removeListenerEntries()
    {
        if (enabledListeners != null)
        {
            enabledListeners.remove(this);
        }
        if (visibleListeners != null)
        {
            visibleListeners.remove(this);
        }
    }

    /**
     * Each call runs a new ParameterCopier over this instance cast to FlagDevice. A subclass that
     * is not a FlagDevice gets a ClassCastException here.
     */
    public FlagDevice copyNode()
    {
        return (FlagDevice) new com.drarovan.ramona.core.ParameterCopier().copy((FlagDevice) this);
    }

    public FlagDeviceDescriptor getDescriptor()
    {
        return FlagDeviceDescriptor.INSTANCE;
    }


    /**
     * Builds a new reference pairing this instance with the descriptor's enabled field on every
     * call. applyEnabled passes one as the source when firing change events.
     */
    public com.drarovan.ramona.core.BoolParameterRef createEnabledPort()
    {
        assert (isInitialized());
        return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().enabledField());
    }

    public boolean isEnabled()
    {
        assert (isInitialized());
        return enabled;
    }

    public void setEnabled(boolean value)
    {
        assert (isInitialized());
        applyEnabled(value);
    }

    /**
     * Equal values return at once, with no hook and no event. Otherwise the field is written
     * before the hook runs, so the hook sees the new value through isEnabled and the old one
     * through its argument. For example, if enabled is true and setEnabled(false) is called,
     * previous becomes true, the field becomes false, onEnabledChanged(true) runs, and the
     * listeners get (port, false, true).
     */
    protected void applyEnabled(boolean value)
    {
        assert (isInitialized());
        if (value != this.enabled)
        {
            boolean previous = this.enabled;
            this.enabled = value;
            onEnabledChanged(previous);
            if (enabledListeners != null)
            {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(createEnabledPort(), value, previous);
                }
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react after the field has already
     * changed.
     */
    protected void onEnabledChanged(boolean previous)
    {
        assert (isInitialized());
    }

    /**
     * The listener must be non-null and the instance not disposed, though these assert statements
     * run only when assertions are enabled. The first add for an instance creates its ListenerSet
     * in the static map.
     */
    public void addEnabledListener(ValueListener listener)
    {
        assert (Invariants2.check(listener != null));
        assert (isInitialized());
        assert (Invariants2.check(!isDisposed()));
        if (enabledListeners == null)
        {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * With assertions off, a remove before any add simply does nothing. Removing the last listener
     * deletes this instance's entry, so the map does not keep an empty set for it.
     */
    public void removeEnabledListener(ValueListener listener)
    {
        assert (isInitialized());
        assert (Invariants2.check(enabledListeners != null));
        if (enabledListeners != null)
        {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    enabledListeners.remove(this);
                }
            }
        }
    }


    /**
     * Works the same way as createEnabledPort, but for the visible field.
     */
    public com.drarovan.ramona.core.BoolParameterRef createVisiblePort()
    {
        assert (isInitialized());
        return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().visibleField());
    }

    public boolean isVisible()
    {
        assert (isInitialized());
        return visible;
    }

    public void setVisible(boolean value)
    {
        assert (isInitialized());
        applyVisible(value);
    }

    /**
     * Follows the same compare, write, hook, then notify order as applyEnabled, using
     * visibleListeners.
     */
    protected void applyVisible(boolean value)
    {
        assert (isInitialized());
        if (value != this.visible)
        {
            boolean previous = this.visible;
            this.visible = value;
            onVisibleChanged(previous);
            if (visibleListeners != null)
            {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(createVisiblePort(), value, previous);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean previous)
    {
        assert (isInitialized());
    }

    /**
     * Same lazy map and per-instance set scheme as addEnabledListener.
     */
    public void addVisibleListener(ValueListener listener)
    {
        assert (Invariants2.check(listener != null));
        assert (isInitialized());
        assert (Invariants2.check(!isDisposed()));
        if (visibleListeners == null)
        {
            visibleListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeVisibleListener(ValueListener listener)
    {
        assert (isInitialized());
        assert (Invariants2.check(visibleListeners != null));
        if (visibleListeners != null)
        {
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    visibleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Both flags start true. Subclasses can write these protected fields directly, which skips the
     * hooks and the listeners.
     */
    protected boolean enabled = true;
    // Listener sets are shared across instances and keyed by the owning instance, created on first use.
    private static HashMap enabledListeners;
    protected boolean visible = true;
    private static HashMap visibleListeners;

    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
    }

    /**
     * The descriptor-returning conversions all give the single shared
     * FlagDeviceDescriptor.INSTANCE, not anything specific to this object.
     */
    @Override
    public ParameterType9 asParameterType()
    {
        return getDescriptor();
    }

    /**
     * This and the other copy-returning conversions call copyNode, so each call runs a new
     * ParameterCopier rather than returning this instance.
     */
    @Override
    public com.drarovan.ramona.core.Container asContainer()
    {
        return copyNode();
    }

    @Override
    public NodeFacet asNodeFacet()
    {
        return getDescriptor();
    }

    @Override
    public AbstractItem asAbstractItem()
    {
        return copyNode();
    }

    @Override
    public DescriptorKind asDescriptorKind()
    {
        return getDescriptor();
    }

    @Override
    public BaseObject6 asBaseObject()
    {
        return copyNode();
    }

    @Override
    public Context2 asContext()
    {
        return getDescriptor();
    }

    @Override
    public Component asComponent()
    {
        return copyNode();
    }

    @Override
    public TypeInfo2 asTypeInfo()
    {
        return getDescriptor();
    }

    @Override
    public CopyView asCopyView()
    {
        return copyNode();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode asNode()
    {
        return copyNode();
    }

    @Override
    public ParameterSource3 asParameterSource()
    {
        return getDescriptor();
    }

    /**
     * Overrides Object.clone by delegating to copyNode, so the cast rules of copyNode apply here
     * too.
     */
    @Override
    public Object clone()
    {
        return copyNode();
    }
}
