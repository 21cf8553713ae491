/*
 * Holds three boolean properties (active, selected, visible) on a disposable object and tells
 * per-instance listener sets when one of them changes. Each property is set through a final public
 * setter, then an overridable apply step, then a value step. The value step skips equal values,
 * calls notifyWillChange, writes the field, runs a subclass hook and fires listeners with the new
 * and old values. Listener sets live in three static maps keyed by instance; each set is created
 * on the first add and dropped when it becomes empty or on dispose.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObservableBoolBase extends DisposableObject implements ParameterHolder4 {
    // Listener sets are shared across instances, keyed by instance and created on demand.
    private static HashMap activeListeners = null;
    protected boolean active;
    private static HashMap selectedListeners = null;
    protected boolean selected;
    private static HashMap visibleListeners = null;
    protected boolean visible;

    protected ObservableBoolBase() {
        this.active = false;
        this.selected = false;
        // Visible is the only one of the three that starts true, so setVisible(true) on a new
        // instance changes nothing and notifies no one.
        this.visible = true;
    }

    protected final void initialize() {
    }

    /**
     * The null checks are needed because each static map exists only after some instance has added
     * a listener of that kind; removal runs before super.dispose so the instance is not yet marked
     * disposed while its sets are dropped.
     */
    @Override
    public void dispose() {
        assert Assertions11.check(!isDisposed());
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        if (selectedListeners != null) {
            selectedListeners.remove(this);
        }
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Passes this instance, cast to TargetRef3, to a new ParameterCopier and casts the result
     * back, so a subclass that does not implement TargetRef3 gets a ClassCastException here and in
     * every view accessor and clone that calls this.
     */
    public TargetRef3 getTarget() {
        return (TargetRef3) new com.drarovan.ramona.core.ParameterCopier().copy((TargetRef3) this);
    }

    /**
     * Not final, so a subclass can supply other keys; every ref and notifyWillChange call asks
     * this method again rather than caching the keys.
     */
    public PropertyKeys getPropertyKeys() {
        return PropertyKeys.INSTANCE;
    }

    /**
     * Builds a new ref on each call, pairing this instance with the active key; it is the ref that
     * active listeners receive.
     */
    public com.drarovan.ramona.core.BoolParameterRef getActiveRef() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getPropertyKeys().activeKey());
    }

    public boolean isActive() {
        assert isAccessAllowed();
        return this.active;
    }

    /**
     * Final, so subclasses change behaviour by overriding applyActive or setActiveValue instead;
     * unlike selected and visible, active is set without a ChangeGuard bracket.
     */
    public final void setActive(boolean active) {
        assert isAccessAllowed();
        applyActive(active);
    }

    protected void applyActive(boolean active) {
        assert isAccessAllowed();
        setActiveValue(active);
    }

    /**
     * Example: with active false, setActive(true) calls notifyWillChange(key, this, true) while
     * the field still reads false, then stores true, calls onActiveChanged(false), and fires
     * listeners with (ref, true, false); a second setActive(true) does nothing.
     */
    protected void setActiveValue(boolean active) {
        assert isAccessAllowed();
        if (active != this.active) {
            notifyWillChange(getPropertyKeys().activeKey(), this, active);
            boolean oldValue = this.active;
            this.active = active;
            // The hook runs before listeners fire, so listeners see any state the subclass sets in
            // it.
            onActiveChanged(oldValue);
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getActiveRef(), active, oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous value; the new value is already in the field when this runs.
     */
    protected void onActiveChanged(boolean oldVal) {
        assert isAccessAllowed();
    }

    /**
     * Creates the shared map and this instance's set on first use; adding to a disposed instance
     * trips the assertion when assertions are on.
     */
    public void addActiveListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!isDisposed());
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Calling this before any instance has added an active listener trips the assertion; with
     * assertions off it does nothing.
     */
    public void removeActiveListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions11.check(activeListeners != null);
        if (activeListeners != null) {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the empty set means setActiveValue finds no entry and skips firing, and
                // the next add starts a new set.
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef getSelectedRef() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getPropertyKeys().selectedKey());
    }

    public boolean isSelected() {
        assert isAccessAllowed();
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        assert isAccessAllowed();
        applySelected(selected);
    }

    /**
     * beginChange and endChange bracket the value step, which setSelectedValue checks with
     * assertInChange.
     */
    protected void applySelected(boolean selected) {
        assert isAccessAllowed();
        com.drarovan.ramona.core.ChangeGuard.beginChange(this);
        setSelectedValue(selected);
        com.drarovan.ramona.core.ChangeGuard.endChange(this);
    }

    protected void setSelectedValue(boolean selected) {
        assert isAccessAllowed();
        // A subclass calling setSelectedValue directly, outside applySelected's bracket, fails
        // this check.
        com.drarovan.ramona.core.ChangeGuard.assertInChange(this);
        // Same order as setActiveValue: notifyWillChange sees the old field, then the field is
        // written, then onSelectedChanged, then listeners get new and old values.
        if (selected != this.selected) {
            notifyWillChange(getPropertyKeys().selectedKey(), this, selected);
            boolean oldValue = this.selected;
            this.selected = selected;
            onSelectedChanged(oldValue);
            if (selectedListeners != null) {
                ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSelectedRef(), selected, oldValue);
                }
            }
        }
    }

    protected void onSelectedChanged(boolean oldVal) {
        assert isAccessAllowed();
    }

    public void addSelectedListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!isDisposed());
        if (selectedListeners == null) {
            selectedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            selectedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * As with active listeners, the set is removed from the map once its count reaches zero.
     */
    public void removeSelectedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions11.check(selectedListeners != null);
        if (selectedListeners != null) {
            ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    selectedListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef getVisibleRef() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getPropertyKeys().visibleKey());
    }

    public boolean isVisible() {
        assert isAccessAllowed();
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        assert isAccessAllowed();
        applyVisible(visible);
    }

    /**
     * Uses the same ChangeGuard bracket as applySelected; setVisibleValue asserts it is inside it.
     */
    protected void applyVisible(boolean visible) {
        assert isAccessAllowed();
        com.drarovan.ramona.core.ChangeGuard.beginChange(this);
        setVisibleValue(visible);
        com.drarovan.ramona.core.ChangeGuard.endChange(this);
    }

    protected void setVisibleValue(boolean visible) {
        assert isAccessAllowed();
        com.drarovan.ramona.core.ChangeGuard.assertInChange(this);
        // Equal values return at once, so neither notifyWillChange, the hook nor listeners run for
        // a no-op set.
        if (visible != this.visible) {
            notifyWillChange(getPropertyKeys().visibleKey(), this, visible);
            boolean oldValue = this.visible;
            this.visible = visible;
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getVisibleRef(), visible, oldValue);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean oldVal) {
        assert isAccessAllowed();
    }

    public void addVisibleListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!isDisposed());
        if (visibleListeners == null) {
            visibleListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeVisibleListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions11.check(visibleListeners != null);
        if (visibleListeners != null) {
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    visibleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Accessors that return getPropertyKeys() give the shared PropertyKeys.INSTANCE by default,
     * the same object for every instance, so PropertyKeys must be assignable to each of those
     * return types.
     */
    @Override
    public ParameterType9 getParameterTypeView() {
        return getPropertyKeys();
    }

    /**
     * Accessors that return getTarget() get a new ParameterCopier result on each call rather than
     * this instance.
     */
    @Override
    public com.drarovan.ramona.core.Container getElementView() {
        return getTarget();
    }

    @Override
    public Context5 getNodeView() {
        return getPropertyKeys();
    }

    @Override
    public DisposableObject getDisposableView() {
        return getTarget();
    }

    @Override
    public DomainRef2 getSelectionView() {
        return getPropertyKeys();
    }

    @Override
    public ArchiveRef getTrackView() {
        return getTarget();
    }

    @Override
    public ClipView getClipView() {
        return getPropertyKeys();
    }

    @Override
    public DeviceView getDeviceView() {
        return getTarget();
    }

    @Override
    public ConfigFactory getModulatorView() {
        return getPropertyKeys();
    }

    @Override
    public BaseObject8 getSendView() {
        return getTarget();
    }

    @Override
    public Controller getMixerView() {
        return getPropertyKeys();
    }

    @Override
    public HandleRef getRouteView() {
        return getTarget();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getClipSlotView() {
        return getTarget();
    }

    @Override
    public ParameterSource3 getGroupView() {
        return getPropertyKeys();
    }

    /**
     * Does not call super.clone, so Cloneable is never consulted and the result is whatever
     * getTarget returns.
     */
    @Override
    public Object clone() {
        return getTarget();
    }
}
