/*
 * Holds a boolean value and notifies listeners when it changes. setValue passes through
 * applyValue, which ignores an unchanged value; otherwise it stores the new value, calls the
 * onValueChanged hook with the old one, then fires the listeners registered for this instance.
 * Those listeners receive a BoolParameterRef built from getOwner, which throws here, so firing
 * needs a subclass override. All instances share one static map from instance to ListenerSet. The
 * map is created on the first addValueListener, and an instance's entry is dropped when its last
 * listener is removed or when it is disposed.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.ParameterSource3;
import unnamed.BooleanValue;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.Component;
import unnamed.Context2;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.Invariants2;

public abstract class ObservableBooleanBase2 extends TimelineItem implements BooleanValue
{
    protected ObservableBooleanBase2()
    {
    }


    protected final void onAttach()
    {
    }


    @Override
    public void dispose()
    {
        // The entry is removed before super.dispose, so the shared static map no longer refers to
        // this object once it is disposed.
        assert Invariants2.check(!isDisposed());
        if (listeners != null)
        {
            listeners.remove(this);
        }
        super.dispose();
    }


    public ObservableBooleanKind getOwner()
    {
        throw new IllegalStateException();
    }


    public BoolParameterRef makeHandle()
    {
        assert isAccessAllowed();
        // Depends on getOwner, so this throws IllegalStateException unless a subclass overrides
        // getOwner.
        return new BoolParameterRef(this, getOwner().getValueProperty());
    }


    public boolean getValue()
    {
        assert isAccessAllowed();
        return value;
    }


    public void setValue(boolean newValue)
    {
        assert isAccessAllowed();
        applyValue(newValue);
    }


    protected void applyValue(boolean newValue)
    {
        assert isAccessAllowed();
        // Worked example: with value false, setValue(true) stores true, calls
        // onValueChanged(false), and fires (handle, true, false). A second setValue(true) does
        // nothing.
        if (newValue != value)
        {
            final boolean oldValue = value;
            value = newValue;
            // The hook runs after the new value is stored and before listeners are notified, so
            // overrides already see the new value.
            onValueChanged(oldValue);
            if (listeners != null)
            {
                final ListenerSet ls = (ListenerSet)listeners.get(this);
                if (ls != null)
                {
                    ls.fireValueChanged(makeHandle(), newValue, oldValue);
                }
            }
        }
    }


    protected void onValueChanged(final boolean oldValue)
    {
        assert isAccessAllowed();
    }


    public void addValueListener(final ValueListener l)
    {
        assert Invariants2.check(l != null);
        assert isAccessAllowed();
        assert Invariants2.check(!isDisposed());
        // The shared map is created lazily, so an instance that never gains a listener adds no
        // entry.
        if (listeners == null)
        {
            listeners = new HashMap<>();
        }
        ListenerSet ls = (ListenerSet)listeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            listeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeValueListener(final ValueListener l)
    {
        assert isAccessAllowed();
        assert Invariants2.check(listeners != null);
        // With assertions disabled, removing a listener before any was ever added passes this
        // guard and does nothing.
        if (listeners != null)
        {
            final ListenerSet ls = (ListenerSet)listeners.get(this);
            if (ls != null)
            {
                ls.removeListener(l);
                // Dropping an empty set keeps the map limited to instances that still have
                // listeners, which lets applyValue skip building a handle for them.
                if (ls.getListenerCount() == 0)
                {
                    listeners.remove(this);
                }
            }
        }
    }


    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }


    public abstract ObservableBoolean getHost();


    @Override
    public ParameterType9 getContainerOwner() { return getOwner(); }


    @Override
    public Container getContainerHost() { return getHost(); }


    @Override
    public TimelineItemKind getTimelineItemOwner() { return getOwner(); }


    @Override
    public TimelineItem getTimelineItemHost() { return getHost(); }


    @Override
    public TimelineNodeKind getTimelineNodeOwner() { return getOwner(); }


    @Override
    public TimelineNode getTimelineNodeHost() { return getHost(); }


    @Override
    public TimelineElementKind getTimelineElementOwner() { return getOwner(); }


    @Override
    public TimelineElement getTimelineElementHost() { return getHost(); }


    @Override
    public NodeFacet getItemOwner() { return getOwner(); }


    @Override
    public AbstractItem getItemHost() { return getHost(); }


    @Override
    public BaseObjectKind getBaseObjectOwner() { return getOwner(); }


    @Override
    public BaseObject6 getBaseObjectHost() { return getHost(); }


    @Override
    public Context2 getComponentOwner() { return getOwner(); }


    @Override
    public Component getComponentHost() { return getHost(); }


    @Override
    public TypeInfo2 getCopyViewOwner() { return getOwner(); }


    @Override
    public CopyView getCopyViewHost() { return getHost(); }


    @Override
    public AbstractNode getNodeHost() { return getHost(); }


    @Override
    public ParameterSource3 getNodeOwner() { return getOwner(); }


    @Override
    public Object clone() { return super.clone(); }


    protected boolean value = false;
    /**
     * A single static map serves every instance of every subclass, with each instance's
     * ListenerSet stored under that instance as its key.
     */
    private static HashMap listeners;
}
