/*
 * An abstract item base holding an optional DeviceContent, a level clamped to 0..99 that starts at
 * 3, and active and pinned flags that start false. Each value uses the same change, hook, then
 * notify scheme, with per-instance listener sets in static maps. An entered flag gates the content
 * hooks. onEnter attaches any content already set, setContent attaches immediately only while
 * entered, and onExit detaches, clears the content and drops the listener entries. An evaluation
 * context is cached on first request and defines "grid" as a view of this item. The as... methods
 * return the shared GridDeviceDescriptor or the result of copyGraph.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.GridDeviceModel;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.DescriptorKind;
import unnamed.Component;
import unnamed.Context2;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.Invariants2;
import unnamed.DeviceContent;

public abstract class GridDeviceBase extends AbstractItem implements GridDeviceModel
{
    protected GridDeviceBase()
    {
    }


    /**
     * Content must be non-null. While entered, the old content gets onContentDetached before being
     * replaced and the new content gets onContentAttached. Before entering, the value is only
     * stored and is attached later by onEnter. Setting the same object again while entered
     * detaches it and then attaches it.
     */
    protected final void setContent(DeviceContent value)
    {
        assert (Invariants2.check(value != null));
        if (entered && content != null)
        {
            onContentDetached(content);
        }
        content = value;
        if (entered)
        {
            onContentAttached(value);
        }
    }


    /**
     * entered is set before the attach hook, so a hook that calls setContent takes the entered
     * path. Content stored before entering is attached here.
     */
    @Override
    public void onEnter()
    {
        super.onEnter();
        entered = true;
        if (content != null)
        {
            onContentAttached(content);
        }
    }


    /**
     * The content is detached and set to null, so after re-entering there is no content until
     * setContent is called again, and validate fails when requiresContent is true. entered is
     * cleared only after the detach, so the hooks run while the item still counts as entered.
     */
    @Override
    public void onExit()
    {
        assert (Invariants2.check(!isDisposed()));
        if (content != null)
        {
            onContentDetached(content);
            content = null;
        }
        removeListenerEntries();
        entered = false;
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
        if (levelListeners != null)
        {
            levelListeners.remove(this);
        }
        if (activeListeners != null)
        {
            activeListeners.remove(this);
        }
        if (pinnedListeners != null)
        {
            pinnedListeners.remove(this);
        }
    }

    /**
     * Each call runs a new ParameterCopier over this instance cast to GridDevice; a subclass that
     * is not a GridDevice throws ClassCastException here.
     */
    public GridDevice copyGraph()
    {
        return (GridDevice) new com.drarovan.ramona.core.ParameterCopier().copy((GridDevice) this);
    }

    public GridDeviceDescriptor getDescriptor()
    {
        return GridDeviceDescriptor.INSTANCE;
    }

    /**
     * Returns a new view object on each call through createView, not a cached one.
     */
    @Override
    public com.drarovan.ramona.core.PropertyRef getView()
    {
        return createView();
    }

    /**
     * Both content hooks only assert a non-null argument by default; subclasses override them.
     */
    protected void onContentAttached(DeviceContent value)
    {
        assert (value != null);
    }

    protected void onContentDetached(DeviceContent value)
    {
        assert (value != null);
    }

    public DeviceContent getContent()
    {
        return content;
    }


    /**
     * Pairs this item with the descriptor's grid field, and a new object is made on every call.
     */
    public com.drarovan.ramona.core.ValueChangeEvent createView()
    {
        assert (isInitialized());
        return new com.drarovan.ramona.core.ValueChangeEvent(this, getDescriptor().gridField());
    }

    /**
     * Unlike the flag ports, the level port is an Event built on the descriptor's level field.
     */
    public com.drarovan.ramona.core.Event createLevelPort()
    {
        assert (isInitialized());
        return new com.drarovan.ramona.core.Event(this, getDescriptor().levelField());
    }

    public int getLevel()
    {
        assert (isInitialized());
        return level;
    }

    /**
     * The value is clamped before applyLevel sees it. For example, -5 becomes 0, 150 becomes 99,
     * and 42 stays 42.
     */
    public void setLevel(int value)
    {
        assert (isInitialized());
        applyLevel(Math.min(Math.max(value, 0), 99));
    }

    /**
     * applyLevel does not clamp; its range is checked only by the assertions, so subclass callers
     * must keep to 0..99, which always fits in a byte. previous is kept as a byte and widened to
     * int for the event. For example, if level is 3, setLevel(7) calls onLevelChanged(3), and the
     * listeners get (port, 7, 3).
     */
    protected void applyLevel(int value)
    {
        assert (Invariants2.check(value >= 0));
        assert (Invariants2.check(value <= 99));
        assert (isInitialized());
        if (value != this.level)
        {
            byte previous = this.level;
            this.level = (byte) value;
            onLevelChanged(previous);
            if (levelListeners != null)
            {
                ListenerSet listeners = (ListenerSet) levelListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(createLevelPort(), value, (int) previous);
                }
            }
        }
    }

    protected void onLevelChanged(int previous)
    {
        assert (isInitialized());
    }

    /**
     * The first add for an instance creates the static map if needed and a ListenerSet for the
     * instance. The add-listener methods for the active and pinned flags follow the same pattern.
     */
    public void addLevelListener(ValueListener listener)
    {
        assert (Invariants2.check(listener != null));
        assert (isInitialized());
        assert (Invariants2.check(!isDisposed()));
        if (levelListeners == null)
        {
            levelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) levelListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            levelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing the last listener deletes this instance's entry from the map. With assertions off,
     * a remove before any add does nothing.
     */
    public void removeLevelListener(ValueListener listener)
    {
        assert (isInitialized());
        assert (Invariants2.check(levelListeners != null));
        if (levelListeners != null)
        {
            ListenerSet listeners = (ListenerSet) levelListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    levelListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef createActivePort()
    {
        assert (isInitialized());
        return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().activeField());
    }

    public boolean isActive()
    {
        assert (isInitialized());
        return active;
    }

    public void setActive(boolean value)
    {
        assert (isInitialized());
        applyActive(value);
    }

    /**
     * Same compare, write, hook, then notify order as applyLevel, with boolean values.
     */
    protected void applyActive(boolean value)
    {
        assert (isInitialized());
        if (value != this.active)
        {
            boolean previous = this.active;
            this.active = value;
            onActiveChanged(previous);
            if (activeListeners != null)
            {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(createActivePort(), value, previous);
                }
            }
        }
    }

    protected void onActiveChanged(boolean previous)
    {
        assert (isInitialized());
    }

    public void addActiveListener(ValueListener listener)
    {
        assert (Invariants2.check(listener != null));
        assert (isInitialized());
        assert (Invariants2.check(!isDisposed()));
        if (activeListeners == null)
        {
            activeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeActiveListener(ValueListener listener)
    {
        assert (isInitialized());
        assert (Invariants2.check(activeListeners != null));
        if (activeListeners != null)
        {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    activeListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef createPinnedPort()
    {
        assert (isInitialized());
        return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().pinnedField());
    }

    public boolean isPinned()
    {
        assert (isInitialized());
        return pinned;
    }

    public void setPinned(boolean value)
    {
        assert (isInitialized());
        applyPinned(value);
    }

    /**
     * Same order as applyActive, using pinnedListeners.
     */
    protected void applyPinned(boolean value)
    {
        assert (isInitialized());
        if (value != this.pinned)
        {
            boolean previous = this.pinned;
            this.pinned = value;
            onPinnedChanged(previous);
            if (pinnedListeners != null)
            {
                ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(createPinnedPort(), value, previous);
                }
            }
        }
    }

    protected void onPinnedChanged(boolean previous)
    {
        assert (isInitialized());
    }

    public void addPinnedListener(ValueListener listener)
    {
        assert (Invariants2.check(listener != null));
        assert (isInitialized());
        assert (Invariants2.check(!isDisposed()));
        if (pinnedListeners == null)
        {
            pinnedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            pinnedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removePinnedListener(ValueListener listener)
    {
        assert (isInitialized());
        assert (Invariants2.check(pinnedListeners != null));
        if (pinnedListeners != null)
        {
            ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    pinnedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Null until setContent is called, and reset to null by onExit.
     */
    protected DeviceContent content;
    /**
     * Starts at 3, which is inside the 0..99 range that setLevel enforces.
     */
    protected byte level = (byte) 3;
    // Listener sets are shared across instances and keyed by the owning instance, created on first use.
    private static HashMap levelListeners;
    protected boolean active = false;
    private static HashMap activeListeners;
    protected boolean pinned = false;
    private static HashMap pinnedListeners;

    @Override
    public boolean supportsGrid()
    {
        return true;
    }

    /**
     * Requires the item to be attached. The context is created on first call and reused until
     * resetEvaluator clears it.
     */
    @Override
    public com.drarovan.ramona.expression.eval.EvaluationContext getEvaluator()
    {
        assert (isAttached());
        assert (supportsGrid());
        if (evaluator == null)
        {
            evaluator = createEvaluationContext();
        }
        return evaluator;
    }

    /**
     * Clearing the cache makes the next getEvaluator build a fresh context.
     */
    @Override
    protected void resetEvaluator()
    {
        assert (supportsGrid());
        super.resetEvaluator();
        evaluator = null;
    }

    /**
     * Base definitions are added first; then "grid" is bound to a new view created at that moment.
     */
    @Override
    protected void populateEvaluator(com.drarovan.ramona.expression.eval.EvaluationContext target)
    {
        super.populateEvaluator(target);
        target.define("grid", createView());
    }

    /**
     * When requiresContent() is true, content must be non-null, but this is checked only when
     * assertions are enabled.
     */
    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
        assert (Invariants2.check(requiresContent() ? getContent() != null : true));
    }

    @Override
    public ParameterType9 asParameterType()
    {
        return getDescriptor();
    }

    /**
     * The copy-returning conversions call copyGraph, running a new ParameterCopier each time
     * instead of returning this instance.
     */
    @Override
    public com.drarovan.ramona.core.Container asContainer()
    {
        return copyGraph();
    }

    @Override
    public NodeFacet asNodeFacet()
    {
        return getDescriptor();
    }

    @Override
    public AbstractItem asAbstractItem()
    {
        return copyGraph();
    }

    @Override
    public DescriptorKind asDescriptorKind()
    {
        return getDescriptor();
    }

    @Override
    public BaseObject6 asBaseObject()
    {
        return copyGraph();
    }

    @Override
    public Context2 asContext()
    {
        return getDescriptor();
    }

    @Override
    public Component asComponent()
    {
        return copyGraph();
    }

    @Override
    public TypeInfo2 asTypeInfo()
    {
        return getDescriptor();
    }

    @Override
    public CopyView asCopyView()
    {
        return copyGraph();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode asNode()
    {
        return copyGraph();
    }

    @Override
    public ParameterSource3 asParameterSource()
    {
        return getDescriptor();
    }

    @Override
    public Object clone()
    {
        return copyGraph();
    }

    /**
     * Cached context, or null until first needed or after a reset.
     */
    private com.drarovan.ramona.expression.eval.EvaluationContext evaluator;
    /**
     * True from onEnter until onExit; it decides whether setContent calls the content hooks.
     */
    private boolean entered;
}
