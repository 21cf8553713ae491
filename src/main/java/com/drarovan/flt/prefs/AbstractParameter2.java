/*
 * Keeps sixteen observable settings for a node built on AbstractNode. Each setting is a protected
 * field with a default value, plus a static map that links each node instance to its ListenerSet.
 * Each setter goes through an update method that ignores equal values, calls beforeChange with the
 * property key, writes the field, runs the overridable onXChanged hook, and then notifies that
 * node's listeners with a new reference object, the new value and the old one. The listener maps
 * are created lazily and shared by all instances; entries leave them through the remove methods or
 * dispose. copyNode, createCopy and clone all return copy(), and every property key comes from the
 * single ParameterIds instance.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.BitDepth;
import unnamed.ListenerSet;
import unnamed.ParameterHolder;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ValueListener;

/**
 * Abstract, so only subclasses are instantiated. copy() casts this to ParameterCopy, so a concrete
 * subclass that is not a ParameterCopy fails with ClassCastException as soon as any copy method is
 * called.
 */
public abstract class AbstractParameter2 extends com.drarovan.ramona.core.AbstractNode implements ParameterHolder, com.drarovan.ramona.core.Copyable {

    /**
     * Does nothing itself; every property starts from its field initializer, for example active
     * and flagged true, length 24 and the boolean flags mostly false.
     */
    protected AbstractParameter2() {}

    /**
     * Casts this to ParameterCopy, passes it to a new ParameterCopier on each call, and casts the
     * returned object back to ParameterCopy. If either cast does not hold, this throws
     * ClassCastException. copyNode, createCopy and clone all return exactly this result, so
     * changing this method changes all four ways of copying.
     */
    public ParameterCopy copy() {
        return (ParameterCopy) new com.drarovan.ramona.core.ParameterCopier().copy((ParameterCopy) this);
    }

    /**
     * Always returns the same shared ParameterIds.INSTANCE. Every key given to beforeChange and to
     * the parameter reference objects comes from it. getParameterSource and getParameterType also
     * return it, so it must implement both ParameterSource3 and ParameterType9.
     */
    public ParameterIds getKeys() {
        return ParameterIds.INSTANCE;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: active

    /**
     * Current value of the property.
     */
    protected boolean active = true;
    /**
     * Static, so one map serves every instance of every subclass: the key is the node, the value
     * is that node's ListenerSet for active. It stays null until the first addActiveListener
     * anywhere, which is why each reader checks it for null before calling get.
     */
    private static HashMap activeListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getActiveParameter() {
        // assertionsDisabled is tested first. When assertions are off for this class,
        // isMainThread() is not even called. When they are on, calling from a thread where
        // isMainThread() returns false throws AssertionError. A new BoolParameterRef pairing this
        // node with the active key is built on each call, so two calls return separate objects.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().activeKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getActive() {
        // Reading is under the same thread assertion as writing. With assertions off, the plain
        // field is returned with no synchronization.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return active;
    }

    /**
     * Sets the current value of the property.
     */
    public void setActive(boolean value) {
        // Does no check of its own beyond the thread assertion. Everything else, including
        // skipping unchanged values, happens in updateActive, which subclasses may override.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateActive(value);
    }

    protected void updateActive(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Equal values return here. Calling setActive(true) while active is already true reaches
        // neither beforeChange, the hook nor any listener.
        if (newValue != active) {
            // Runs before the field is written, so anything beforeChange reads from this node
            // still shows the old value.
            beforeChange(getKeys().activeKey(), this, newValue);
            boolean oldValue = active;
            active = newValue;
            // The hook runs after the write and before listeners. An override sees getActive()
            // already returning the new value and receives the previous value as its argument.
            onActiveChanged(oldValue);
            // Only this node's entry is looked up. A node that never had an active listener added
            // finds no set and notifies nobody, even if other nodes have listeners.
            if (activeListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
                if (listenerSet != null) {
                    // Arguments are the reference, then the new value, then the old. For example,
                    // changing from the default true to false passes false and then true.
                    listenerSet.fireValueChanged(getActiveParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onActiveChanged(boolean oldValue) {
        // The base hook only checks the thread. An override that skips super loses nothing except
        // that assertion.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addActiveListener(ValueListener listener) {
        // The null check exists only under assertions. With them off, nothing here stops a null
        // listener reaching addListener.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Adding after dispose is rejected under assertions. dispose has already cleared this
        // node's entries, and since it asserts it runs once, it would not clear a new one.
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // The shared map is created on the first add by any node, not per instance.
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        // First add for this node creates its ListenerSet and stores it under this node. Later
        // adds reuse that set, so all of a node's active listeners are kept together.
        ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            activeListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeActiveListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Removing before any node ever added an active listener trips this assertion. With
        // assertions off, the null check below makes it a no-op.
        if (!assertionsDisabled && !Asserts.check(activeListeners != null)) throw new AssertionError();
        if (activeListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // An emptied set is taken out of the map. Nodes without active listeners then hold
                // no entry, and the next add builds a fresh set.
                if (listenerSet.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: locked

    /**
     * Current value of the property.
     */
    protected boolean locked = false;
    /**
     * Same scheme as the active map, for locked: static, shared across nodes, keyed by node, and
     * null until the first addLockedListener.
     */
    private static HashMap lockedListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getLockedParameter() {
        // Builds a new BoolParameterRef for the locked key on each call. updateLocked passes one
        // of these to listeners as the first argument.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().lockedKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getLocked() {
        // Default is false. The value changes only through updateLocked, which a subclass can also
        // call directly.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return locked;
    }

    /**
     * Sets the current value of the property.
     */
    public void setLocked(boolean value) {
        // Passes straight to updateLocked after the thread assertion. The setter adds no clamping
        // or conversion for booleans.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateLocked(value);
    }

    protected void updateLocked(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Primitive comparison, so setLocked(false) on a fresh node returns at once without any
        // notification.
        if (newValue != locked) {
            // beforeChange gets the locked key, this node and the boxed new value while locked
            // still holds the old one.
            beforeChange(getKeys().lockedKey(), this, newValue);
            boolean oldValue = locked;
            locked = newValue;
            // Hook first, listeners second. Listeners therefore see any state the hook changed in
            // response.
            onLockedChanged(oldValue);
            if (lockedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) lockedListeners.get(this);
                if (listenerSet != null) {
                    // For example, a switch from false to true fires with newValue true and
                    // oldValue false.
                    listenerSet.fireValueChanged(getLockedParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onLockedChanged(boolean oldValue) {
        // Empty apart from the thread assertion. It is the intended override point for reacting to
        // locked changes without registering a listener.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addLockedListener(ValueListener listener) {
        // Under assertions this requires a non-null listener, the main thread and a node that is
        // not disposed, checked in that order.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Lazy creation of the shared locked map. Before this, every lookup on it is skipped by
        // the null checks.
        if (lockedListeners == null) {
            lockedListeners = new HashMap();
        }
        // Looks up, and if needed creates, this node's set. Each node has at most one ListenerSet
        // per property.
        ListenerSet listenerSet = (ListenerSet) lockedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            lockedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeLockedListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // This asserts the map exists, not that this listener was ever added. Removing an unknown
        // listener from an existing set passes the assertion.
        if (!assertionsDisabled && !Asserts.check(lockedListeners != null)) throw new AssertionError();
        if (lockedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) lockedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Deletes this node's entry once its last locked listener is gone, keeping the
                // static map limited to nodes that still have listeners.
                if (listenerSet.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: length

    /**
     * Current value of the property.
     */
    protected int length = 24;
    /**
     * Static shared map for length listeners, keyed by node. It follows the same lazy-null rule as
     * the other listener maps.
     */
    private static HashMap lengthListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.IntParameterRef getLengthParameter() {
        // length is an int, so its reference type is IntParameterRef rather than BoolParameterRef.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.IntParameterRef(this, getKeys().lengthKey());
    }

    /**
     * Returns the current value of the property.
     */
    public int getLength() {
        // Default is 24. Any int value is accepted.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return length;
    }

    /**
     * Sets the current value of the property.
     */
    public void setLength(int value) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // The bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so for any int, for example 24
        // or -5, Math.max and Math.min return the value unchanged and updateLength receives
        // exactly what was passed.
        updateLength(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void updateLength(int newValue) {
        // Both range assertions hold for every int, matching the full-range bounds used in
        // setLength. A subclass calling updateLength directly cannot trip them.
        if (!assertionsDisabled && !Asserts.check(newValue >= Integer.MIN_VALUE)) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(newValue <= Integer.MAX_VALUE)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Plain int comparison. setLength(24) on a fresh node is skipped, while setLength(25) goes
        // on to beforeChange.
        if (newValue != length) {
            // The int is boxed when handed to beforeChange, with length still at its old value.
            beforeChange(getKeys().lengthKey(), this, newValue);
            int oldValue = length;
            length = newValue;
            // onLengthChanged receives the previous length, for example 24 after a change to 32,
            // while getLength() already returns 32.
            onLengthChanged(oldValue);
            // Listeners of this node only. Listeners added on other nodes for length are in other
            // map entries and are not notified.
            if (lengthListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) lengthListeners.get(this);
                if (listenerSet != null) {
                    // A fresh IntParameterRef is created per notification, so listeners should not
                    // rely on the reference being the same object each time.
                    listenerSet.fireValueChanged(getLengthParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onLengthChanged(int oldValue) {
        // Overridable hook for length. The base version only checks the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addLengthListener(ValueListener listener) {
        // Same three assertions as every add method: non-null listener, main thread, node not
        // disposed.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // The map is created on demand, so nodes that never register length listeners add no map
        // at all.
        if (lengthListeners == null) {
            lengthListeners = new HashMap();
        }
        // A second listener on the same node goes into the existing set instead of a new map
        // entry.
        ListenerSet listenerSet = (ListenerSet) lengthListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            lengthListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeLengthListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that some length listener was added at some point on some node, since the map is
        // shared by all.
        if (!assertionsDisabled && !Asserts.check(lengthListeners != null)) throw new AssertionError();
        if (lengthListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) lengthListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Removes the empty set so that dispose and later lookups find no entry for this
                // node.
                if (listenerSet.getListenerCount() == 0) {
                    lengthListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: mode

    /**
     * Current value of the property.
     */
    protected SampleRate mode = SampleRate.CURRENT;
    /**
     * Shared static map for mode listeners, keyed by node. Values are ListenerSet objects cast
     * back on each read.
     */
    private static HashMap modeListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.ModeEvent getModeParameter() {
        // mode is an object-valued setting, and its reference is a ModeEvent built for the mode
        // key rather than a BoolParameterRef.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.ModeEvent(this, getKeys().modeKey());
    }

    /**
     * Returns the current value of the property.
     */
    public SampleRate getMode() {
        // Default is SampleRate.CURRENT. Callers get the stored object itself.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return mode;
    }

    /**
     * Sets the current value of the property.
     */
    public void setMode(SampleRate value) {
        // No normalisation is done. The given SampleRate is passed to updateMode as it is.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateMode(value);
    }

    protected void updateMode(SampleRate newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // newValue must be non-null. Under assertions a null fails here; with assertions off, the
        // equals call on the next line throws NullPointerException before any state changes.
        if (!assertionsDisabled && (newValue == null)) throw new AssertionError();
        // equals is called on the new value, not the stored one, so the comparison uses
        // SampleRate's own equality. Setting CURRENT again on a fresh node does nothing.
        if (!newValue.equals(mode)) {
            // beforeChange sees the new SampleRate while mode still refers to the old one.
            beforeChange(getKeys().modeKey(), this, newValue);
            SampleRate oldValue = mode;
            mode = newValue;
            // The hook gets the previous SampleRate and can compare it against getMode().
            onModeChanged(oldValue);
            if (modeListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) modeListeners.get(this);
                if (listenerSet != null) {
                    // Arguments are passed as objects in the order reference, new, old.
                    listenerSet.fireValueChanged(getModeParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onModeChanged(SampleRate oldValue) {
        // Base hook for mode changes. It only asserts the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addModeListener(ValueListener listener) {
        // The listener must be non-null, the call must be on the main thread, and the node must
        // not be disposed, all checked only under assertions.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // First mode listener on any node creates the shared map.
        if (modeListeners == null) {
            modeListeners = new HashMap();
        }
        // A node's first mode listener creates its set, and later ones join it.
        ListenerSet listenerSet = (ListenerSet) modeListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            modeListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeModeListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // An assertion here catches removal before any mode listener was ever added.
        if (!assertionsDisabled && !Asserts.check(modeListeners != null)) throw new AssertionError();
        if (modeListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) modeListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // An emptied set is removed so the map never keeps empty sets for nodes.
                if (listenerSet.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: visible

    /**
     * Current value of the property.
     */
    protected boolean visible = false;
    /**
     * Static shared map for visible listeners. Null until first use, and the key is the node
     * instance.
     */
    private static HashMap visibleListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getVisibleParameter() {
        // Returns a new BoolParameterRef tied to the visible key and this node.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().visibleKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getVisible() {
        // Default is false. Reads go straight to the field.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return visible;
    }

    /**
     * Sets the current value of the property.
     */
    public void setVisible(boolean value) {
        // Delegates to updateVisible, where the change check and notification happen.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateVisible(value);
    }

    protected void updateVisible(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Boolean comparison. Repeated setVisible with the same value produces no beforeChange
        // call and no events.
        if (newValue != visible) {
            // Called before the write so that the node's state at that moment is still the old
            // one.
            beforeChange(getKeys().visibleKey(), this, newValue);
            boolean oldValue = visible;
            visible = newValue;
            // Hook before listeners, matching every other property here.
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
                if (listenerSet != null) {
                    // Only runs when this node has a visible ListenerSet in the map.
                    listenerSet.fireValueChanged(getVisibleParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onVisibleChanged(boolean oldValue) {
        // Hook with no behaviour beyond the thread assertion.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addVisibleListener(ValueListener listener) {
        // Preconditions are checked only under assertions: non-null listener, main thread, not
        // disposed.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Creates the shared visible map the first time any node registers.
        if (visibleListeners == null) {
            visibleListeners = new HashMap();
        }
        // Fetches or creates this node's visible set before adding.
        ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            visibleListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeVisibleListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the shared map exists. The null check below handles the same case when
        // assertions are off.
        if (!assertionsDisabled && !Asserts.check(visibleListeners != null)) throw new AssertionError();
        if (visibleListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Drops this node's entry when its last visible listener is removed.
                if (listenerSet.getListenerCount() == 0) {
                    visibleListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: selected

    /**
     * Current value of the property.
     */
    protected boolean selected = false;
    /**
     * Shared static map for selected listeners, created lazily and keyed by node.
     */
    private static HashMap selectedListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getSelectedParameter() {
        // New BoolParameterRef for the selected key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().selectedKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getSelected() {
        // Default is false. The value changes only via updateSelected.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return selected;
    }

    /**
     * Sets the current value of the property.
     */
    public void setSelected(boolean value) {
        // Forwards to updateSelected without any further check.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateSelected(value);
    }

    protected void updateSelected(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Unchanged values return early, so no event fires for a no-op.
        if (newValue != selected) {
            // The selected key, this node and the new boolean go to beforeChange before the write.
            beforeChange(getKeys().selectedKey(), this, newValue);
            boolean oldValue = selected;
            selected = newValue;
            // The hook can react first, and listeners observe the result after it returns.
            onSelectedChanged(oldValue);
            if (selectedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) selectedListeners.get(this);
                if (listenerSet != null) {
                    // For example, selecting a node that was not selected fires with true and then
                    // false.
                    listenerSet.fireValueChanged(getSelectedParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onSelectedChanged(boolean oldValue) {
        // Empty hook apart from the thread check.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addSelectedListener(ValueListener listener) {
        // Under assertions, a null listener, a wrong thread or a disposed node is rejected.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Lazy creation of the map shared by all nodes.
        if (selectedListeners == null) {
            selectedListeners = new HashMap();
        }
        // Ensures this node has exactly one selected ListenerSet before adding.
        ListenerSet listenerSet = (ListenerSet) selectedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            selectedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeSelectedListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Removing when no node ever added a selected listener fails this assertion.
        if (!assertionsDisabled && !Asserts.check(selectedListeners != null)) throw new AssertionError();
        if (selectedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) selectedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // The entry is removed once the set is empty, so the next add recreates it.
                if (listenerSet.getListenerCount() == 0) {
                    selectedListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: label

    /**
     * Current value of the property.
     */
    protected String label = "";
    /**
     * Static shared map for label listeners, keyed by node, null until the first add.
     */
    private static HashMap labelListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.NameView getLabelParameter() {
        // The label reference is a NameView built for the label key.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.NameView(this, getKeys().labelKey());
    }

    /**
     * Returns the current value of the property.
     */
    public String getLabel() {
        // Returns the stored String itself, not a copy.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return label;
    }

    /**
     * Sets the current value of the property.
     */
    public void setLabel(String value) {
        // Passes the value unchanged to updateLabel, including a null.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateLabel(value);
    }

    protected void updateLabel(String newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // null is not an allowed label. Under assertions it fails here, otherwise the next line
        // throws NullPointerException before anything changes.
        if (!assertionsDisabled && (newValue == null)) throw new AssertionError();
        // String.equals compares the characters. For example, with label "Bass", setLabel(new
        // String("Bass")) is treated as unchanged and fires nothing.
        if (!newValue.equals(label)) {
            // beforeChange receives the new String while label still holds the old text.
            beforeChange(getKeys().labelKey(), this, newValue);
            String oldValue = label;
            label = newValue;
            // The hook gets the previous String, so an override can compare old and new text.
            onLabelChanged(oldValue);
            if (labelListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) labelListeners.get(this);
                if (listenerSet != null) {
                    // Listeners receive the NameView, the new text and the old text, in that
                    // order.
                    listenerSet.fireValueChanged(getLabelParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onLabelChanged(String oldValue) {
        // Base hook for label changes. It only checks the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addLabelListener(ValueListener listener) {
        // Same precondition assertions as the other add methods.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Creates the shared label map when the first label listener is added anywhere.
        if (labelListeners == null) {
            labelListeners = new HashMap();
        }
        // Finds or creates this node's label set before adding the listener.
        ListenerSet listenerSet = (ListenerSet) labelListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            labelListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeLabelListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the label map exists before removal is attempted.
        if (!assertionsDisabled && !Asserts.check(labelListeners != null)) throw new AssertionError();
        if (labelListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) labelListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Removes the node's entry after its last label listener is removed.
                if (listenerSet.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: flagged

    /**
     * Current value of the property.
     */
    protected boolean flagged = true;
    /**
     * Shared static map for flagged listeners, keyed by node.
     */
    private static HashMap flaggedListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getFlaggedParameter() {
        // Builds a BoolParameterRef for the flagged key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().flaggedKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getFlagged() {
        // Default is true, one of only two boolean settings here that start true.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return flagged;
    }

    /**
     * Sets the current value of the property.
     */
    public void setFlagged(boolean value) {
        // Goes straight to updateFlagged after the thread assertion.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateFlagged(value);
    }

    protected void updateFlagged(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // setFlagged(true) on a fresh node is skipped because the default is already true.
        if (newValue != flagged) {
            // beforeChange sees the old flagged value still in the field.
            beforeChange(getKeys().flaggedKey(), this, newValue);
            boolean oldValue = flagged;
            flagged = newValue;
            // The hook runs between the write and the listener notification.
            onFlaggedChanged(oldValue);
            if (flaggedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) flaggedListeners.get(this);
                if (listenerSet != null) {
                    // For example, clearing the default fires with newValue false and oldValue
                    // true.
                    listenerSet.fireValueChanged(getFlaggedParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onFlaggedChanged(boolean oldValue) {
        // Empty hook apart from the thread assertion.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addFlaggedListener(ValueListener listener) {
        // Under assertions, a null listener, a wrong thread or a disposed node is refused.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // The shared flagged map comes into being on first registration.
        if (flaggedListeners == null) {
            flaggedListeners = new HashMap();
        }
        // One ListenerSet per node, created on that node's first flagged listener.
        ListenerSet listenerSet = (ListenerSet) flaggedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            flaggedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeFlaggedListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the flagged map was ever created.
        if (!assertionsDisabled && !Asserts.check(flaggedListeners != null)) throw new AssertionError();
        if (flaggedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) flaggedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Empty sets are removed so the map holds only nodes that still have listeners.
                if (listenerSet.getListenerCount() == 0) {
                    flaggedListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: looping

    /**
     * Current value of the property.
     */
    protected boolean looping = false;
    /**
     * Static shared map for looping listeners, keyed by node and lazily created.
     */
    private static HashMap loopingListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getLoopingParameter() {
        // New BoolParameterRef for the looping key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().loopingKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getLooping() {
        // Default is false.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return looping;
    }

    /**
     * Sets the current value of the property.
     */
    public void setLooping(boolean value) {
        // Delegates the change check and notification to updateLooping.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateLooping(value);
    }

    protected void updateLooping(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Skips equal values, so repeated setLooping calls with the same value are silent.
        if (newValue != looping) {
            // Notifies beforeChange with the looping key before the field changes.
            beforeChange(getKeys().loopingKey(), this, newValue);
            boolean oldValue = looping;
            looping = newValue;
            // Hook first, then listeners, so both see looping already updated.
            onLoopingChanged(oldValue);
            if (loopingListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) loopingListeners.get(this);
                if (listenerSet != null) {
                    // Fires only when this node has its own looping set.
                    listenerSet.fireValueChanged(getLoopingParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onLoopingChanged(boolean oldValue) {
        // Base hook only asserts the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addLoopingListener(ValueListener listener) {
        // Precondition assertions for adding: non-null listener, main thread, not disposed.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Creates the looping map on first use by any node.
        if (loopingListeners == null) {
            loopingListeners = new HashMap();
        }
        // Looks up this node's set and creates it if missing.
        ListenerSet listenerSet = (ListenerSet) loopingListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            loopingListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeLoopingListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Removal asserts that the shared looping map exists.
        if (!assertionsDisabled && !Asserts.check(loopingListeners != null)) throw new AssertionError();
        if (loopingListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) loopingListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // The node's entry is dropped once no looping listeners remain.
                if (listenerSet.getListenerCount() == 0) {
                    loopingListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: reversed

    /**
     * Current value of the property.
     */
    protected boolean reversed = false;
    /**
     * Static shared map for reversed listeners, keyed by node.
     */
    private static HashMap reversedListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getReversedParameter() {
        // Returns a new BoolParameterRef bound to the reversed key.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().reversedKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getReversed() {
        // Default is false.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return reversed;
    }

    /**
     * Sets the current value of the property.
     */
    public void setReversed(boolean value) {
        // Forwards to updateReversed, which subclasses may override.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateReversed(value);
    }

    protected void updateReversed(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // No event when the value is already equal.
        if (newValue != reversed) {
            // beforeChange runs with reversed still holding the old value.
            beforeChange(getKeys().reversedKey(), this, newValue);
            boolean oldValue = reversed;
            reversed = newValue;
            // The hook receives the old value, while the field already has the new one.
            onReversedChanged(oldValue);
            if (reversedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) reversedListeners.get(this);
                if (listenerSet != null) {
                    // Fires with the new reversed value first and the old one second.
                    listenerSet.fireValueChanged(getReversedParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onReversedChanged(boolean oldValue) {
        // Empty hook apart from the thread assertion.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addReversedListener(ValueListener listener) {
        // Adding requires a non-null listener, the main thread and a live node, all asserted.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Lazy creation of the shared reversed map.
        if (reversedListeners == null) {
            reversedListeners = new HashMap();
        }
        // Ensures this node's set exists before the listener is added.
        ListenerSet listenerSet = (ListenerSet) reversedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            reversedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeReversedListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that at least one reversed listener was ever registered on some node.
        if (!assertionsDisabled && !Asserts.check(reversedListeners != null)) throw new AssertionError();
        if (reversedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) reversedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Removes the empty set from the shared map.
                if (listenerSet.getListenerCount() == 0) {
                    reversedListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: pinned

    /**
     * Current value of the property.
     */
    protected boolean pinned = false;
    /**
     * Static shared map for pinned listeners, keyed by node, null until first add.
     */
    private static HashMap pinnedListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getPinnedParameter() {
        // New BoolParameterRef for the pinned key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().pinnedKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getPinned() {
        // Default is false.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return pinned;
    }

    /**
     * Sets the current value of the property.
     */
    public void setPinned(boolean value) {
        // Delegates to updatePinned.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updatePinned(value);
    }

    protected void updatePinned(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Unchanged values produce no beforeChange and no events.
        if (newValue != pinned) {
            // The pinned key and new value reach beforeChange before the write.
            beforeChange(getKeys().pinnedKey(), this, newValue);
            boolean oldValue = pinned;
            pinned = newValue;
            // The hook runs before any listener is notified.
            onPinnedChanged(oldValue);
            if (pinnedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) pinnedListeners.get(this);
                if (listenerSet != null) {
                    // Only this node's pinned listeners are called.
                    listenerSet.fireValueChanged(getPinnedParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onPinnedChanged(boolean oldValue) {
        // Base hook only checks the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addPinnedListener(ValueListener listener) {
        // Under assertions, adds are refused for a null listener, a wrong thread or a disposed
        // node.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Creates the shared pinned map on first use.
        if (pinnedListeners == null) {
            pinnedListeners = new HashMap();
        }
        // Gets or creates this node's pinned set.
        ListenerSet listenerSet = (ListenerSet) pinnedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            pinnedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removePinnedListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the pinned map exists before removing.
        if (!assertionsDisabled && !Asserts.check(pinnedListeners != null)) throw new AssertionError();
        if (pinnedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) pinnedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Drops this node's entry when its pinned set becomes empty.
                if (listenerSet.getListenerCount() == 0) {
                    pinnedListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: solo

    /**
     * Current value of the property.
     */
    protected boolean solo = false;
    /**
     * Static shared map for solo listeners, keyed by node, created lazily.
     */
    private static HashMap soloListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef getSoloParameter() {
        // New BoolParameterRef for the solo key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKeys().soloKey());
    }

    /**
     * Returns the current value of the property.
     */
    public boolean getSolo() {
        // Default is false.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return solo;
    }

    /**
     * Sets the current value of the property.
     */
    public void setSolo(boolean value) {
        // Forwards to updateSolo.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateSolo(value);
    }

    protected void updateSolo(boolean newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Early return on an equal value.
        if (newValue != solo) {
            // beforeChange is called while solo still holds the old value.
            beforeChange(getKeys().soloKey(), this, newValue);
            boolean oldValue = solo;
            solo = newValue;
            // The hook runs before listeners and after the field is written.
            onSoloChanged(oldValue);
            if (soloListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) soloListeners.get(this);
                if (listenerSet != null) {
                    // For example, turning solo on fires with true and then false.
                    listenerSet.fireValueChanged(getSoloParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onSoloChanged(boolean oldValue) {
        // Empty hook apart from the thread assertion.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addSoloListener(ValueListener listener) {
        // Asserted preconditions for adding a solo listener.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // The shared solo map is created on first registration.
        if (soloListeners == null) {
            soloListeners = new HashMap();
        }
        // One solo ListenerSet per node, created on demand.
        ListenerSet listenerSet = (ListenerSet) soloListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            soloListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeSoloListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the solo map was ever created.
        if (!assertionsDisabled && !Asserts.check(soloListeners != null)) throw new AssertionError();
        if (soloListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) soloListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Removes the node's entry once its solo set is empty.
                if (listenerSet.getListenerCount() == 0) {
                    soloListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: bitDepth

    /**
     * Current value of the property.
     */
    protected BitDepth bitDepth = BitDepth.BIT16;
    /**
     * Static shared map for bitDepth listeners, keyed by node.
     */
    private static HashMap bitDepthListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.ModeEvent getBitDepthParameter() {
        // bitDepth is object-valued and uses a ModeEvent for the bitDepth key, the same reference
        // type as mode.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.ModeEvent(this, getKeys().bitDepthKey());
    }

    /**
     * Returns the current value of the property.
     */
    public BitDepth getBitDepth() {
        // Default is BitDepth.BIT16.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return bitDepth;
    }

    /**
     * Sets the current value of the property.
     */
    public void setBitDepth(BitDepth value) {
        // Passes the BitDepth to updateBitDepth unchanged.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateBitDepth(value);
    }

    protected void updateBitDepth(BitDepth newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Null is rejected under assertions; otherwise equals on the next line throws
        // NullPointerException.
        if (!assertionsDisabled && (newValue == null)) throw new AssertionError();
        // Compared with BitDepth.equals on the new value. Setting BIT16 on a fresh node is a
        // no-op.
        if (!newValue.equals(bitDepth)) {
            // beforeChange sees the old bitDepth still stored.
            beforeChange(getKeys().bitDepthKey(), this, newValue);
            BitDepth oldValue = bitDepth;
            bitDepth = newValue;
            // The hook gets the previous BitDepth.
            onBitDepthChanged(oldValue);
            if (bitDepthListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) bitDepthListeners.get(this);
                if (listenerSet != null) {
                    // Listeners get the ModeEvent, the new BitDepth and the old one.
                    listenerSet.fireValueChanged(getBitDepthParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onBitDepthChanged(BitDepth oldValue) {
        // Base hook only checks the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addBitDepthListener(ValueListener listener) {
        // Asserted preconditions for adding a bitDepth listener.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Lazy creation of the shared bitDepth map.
        if (bitDepthListeners == null) {
            bitDepthListeners = new HashMap();
        }
        // Finds or creates this node's bitDepth set.
        ListenerSet listenerSet = (ListenerSet) bitDepthListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            bitDepthListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeBitDepthListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the bitDepth map exists.
        if (!assertionsDisabled && !Asserts.check(bitDepthListeners != null)) throw new AssertionError();
        if (bitDepthListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) bitDepthListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Drops the node's entry once its bitDepth set is empty.
                if (listenerSet.getListenerCount() == 0) {
                    bitDepthListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: quality

    /**
     * Current value of the property.
     */
    protected Quality quality = Quality.MEDIUM;
    /**
     * Static shared map for quality listeners, keyed by node.
     */
    private static HashMap qualityListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.ModeEvent getQualityParameter() {
        // Builds a ModeEvent for the quality key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.ModeEvent(this, getKeys().qualityKey());
    }

    /**
     * Returns the current value of the property.
     */
    public Quality getQuality() {
        // Default is Quality.MEDIUM.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return quality;
    }

    /**
     * Sets the current value of the property.
     */
    public void setQuality(Quality value) {
        // Forwards to updateQuality without any change to the value.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateQuality(value);
    }

    protected void updateQuality(Quality newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // newValue must be non-null; under assertions a null fails here, otherwise on the equals
        // call below.
        if (!assertionsDisabled && (newValue == null)) throw new AssertionError();
        // Quality.MEDIUM set again on a fresh node compares equal and fires nothing.
        if (!newValue.equals(quality)) {
            // Called before quality is overwritten.
            beforeChange(getKeys().qualityKey(), this, newValue);
            Quality oldValue = quality;
            quality = newValue;
            // The hook receives the old Quality after the field is updated.
            onQualityChanged(oldValue);
            if (qualityListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) qualityListeners.get(this);
                if (listenerSet != null) {
                    // Fires only for this node's quality listeners.
                    listenerSet.fireValueChanged(getQualityParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onQualityChanged(Quality oldValue) {
        // Empty hook apart from the thread assertion.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addQualityListener(ValueListener listener) {
        // Asserted preconditions for adding a quality listener.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Creates the shared quality map on first use.
        if (qualityListeners == null) {
            qualityListeners = new HashMap();
        }
        // Gets or creates this node's quality set.
        ListenerSet listenerSet = (ListenerSet) qualityListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            qualityListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeQualityListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the quality map exists before removal.
        if (!assertionsDisabled && !Asserts.check(qualityListeners != null)) throw new AssertionError();
        if (qualityListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) qualityListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Removes this node's entry once no quality listeners remain.
                if (listenerSet.getListenerCount() == 0) {
                    qualityListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: resolution

    /**
     * Current value of the property.
     */
    protected Resolution resolution = Resolution.MEDIUM;
    /**
     * Static shared map for resolution listeners, keyed by node.
     */
    private static HashMap resolutionListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.ModeEvent getResolutionParameter() {
        // Builds a ModeEvent for the resolution key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.ModeEvent(this, getKeys().resolutionKey());
    }

    /**
     * Returns the current value of the property.
     */
    public Resolution getResolution() {
        // Default is Resolution.MEDIUM.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return resolution;
    }

    /**
     * Sets the current value of the property.
     */
    public void setResolution(Resolution value) {
        // Delegates to updateResolution.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updateResolution(value);
    }

    protected void updateResolution(Resolution newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Null is not accepted; without assertions the equals call below throws
        // NullPointerException instead.
        if (!assertionsDisabled && (newValue == null)) throw new AssertionError();
        // Equality decided by Resolution.equals on the incoming value.
        if (!newValue.equals(resolution)) {
            // beforeChange runs while resolution still holds the old value.
            beforeChange(getKeys().resolutionKey(), this, newValue);
            Resolution oldValue = resolution;
            resolution = newValue;
            // The hook receives the old Resolution.
            onResolutionChanged(oldValue);
            if (resolutionListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) resolutionListeners.get(this);
                if (listenerSet != null) {
                    // Listeners get the reference, the new value and the old value.
                    listenerSet.fireValueChanged(getResolutionParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onResolutionChanged(Resolution oldValue) {
        // Base hook only asserts the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addResolutionListener(ValueListener listener) {
        // Asserted preconditions for adding a resolution listener.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Lazy creation of the shared resolution map.
        if (resolutionListeners == null) {
            resolutionListeners = new HashMap();
        }
        // Ensures this node has its resolution set.
        ListenerSet listenerSet = (ListenerSet) resolutionListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            resolutionListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeResolutionListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the resolution map exists.
        if (!assertionsDisabled && !Asserts.check(resolutionListeners != null)) throw new AssertionError();
        if (resolutionListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) resolutionListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Removes the empty resolution set for this node.
                if (listenerSet.getListenerCount() == 0) {
                    resolutionListeners.remove(this);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parameter: precision

    /**
     * Current value of the property.
     */
    protected Precision precision = Precision.MEDIUM;
    /**
     * Static shared map for precision listeners, keyed by node.
     */
    private static HashMap precisionListeners;

    /**
     * Returns a reference to the property that is passed to its listeners on changes.
     */
    public com.drarovan.ramona.core.ModeEvent getPrecisionParameter() {
        // Builds a ModeEvent for the precision key on each call.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return new com.drarovan.ramona.core.ModeEvent(this, getKeys().precisionKey());
    }

    /**
     * Returns the current value of the property.
     */
    public Precision getPrecision() {
        // Default is Precision.MEDIUM.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        return precision;
    }

    /**
     * Sets the current value of the property.
     */
    public void setPrecision(Precision value) {
        // Forwards to updatePrecision.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        updatePrecision(value);
    }

    protected void updatePrecision(Precision newValue) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Null fails here under assertions, or at the equals call otherwise.
        if (!assertionsDisabled && (newValue == null)) throw new AssertionError();
        // Precision.equals on the new value decides whether anything happens.
        if (!newValue.equals(precision)) {
            // beforeChange is called before the field write.
            beforeChange(getKeys().precisionKey(), this, newValue);
            Precision oldValue = precision;
            precision = newValue;
            // The hook gets the previous Precision.
            onPrecisionChanged(oldValue);
            if (precisionListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) precisionListeners.get(this);
                if (listenerSet != null) {
                    // Notifies only this node's precision listeners.
                    listenerSet.fireValueChanged(getPrecisionParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Hook that is called whenever the value of the property has been changed.
     */
    protected void onPrecisionChanged(Precision oldValue) {
        // Base hook only checks the thread.
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
    }

    public void addPrecisionListener(ValueListener listener) {
        // Asserted preconditions for adding a precision listener.
        if (!assertionsDisabled && !Asserts.check(listener != null)) throw new AssertionError();
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Creates the shared precision map on first use.
        if (precisionListeners == null) {
            precisionListeners = new HashMap();
        }
        // Finds or creates this node's precision set.
        ListenerSet listenerSet = (ListenerSet) precisionListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            precisionListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removePrecisionListener(ValueListener listener) {
        if (!assertionsDisabled && !isMainThread()) throw new AssertionError();
        // Asserts that the precision map exists.
        if (!assertionsDisabled && !Asserts.check(precisionListeners != null)) throw new AssertionError();
        if (precisionListeners != null) {
            final ListenerSet listenerSet = (ListenerSet) precisionListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Drops this node's entry when its precision set empties.
                if (listenerSet.getListenerCount() == 0) {
                    precisionListeners.remove(this);
                }
            }
        }
    }


    /**
     * Final and empty, so subclasses cannot override it. The initial state comes entirely from the
     * field initializers.
     */
    protected final void initState() {}

    @Override
    public void dispose() {
        // Under assertions, disposing twice fails here, so each node passes through this cleanup
        // once.
        if (!assertionsDisabled && !Asserts.check(!isDisposed())) throw new AssertionError();
        // Each map may still be null if no node ever added a listener of that kind. Each removal
        // takes out only this node's entry and leaves other nodes' sets and the maps themselves in
        // place.
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        if (lockedListeners != null) {
            lockedListeners.remove(this);
        }
        if (lengthListeners != null) {
            lengthListeners.remove(this);
        }
        if (modeListeners != null) {
            modeListeners.remove(this);
        }
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        if (selectedListeners != null) {
            selectedListeners.remove(this);
        }
        if (labelListeners != null) {
            labelListeners.remove(this);
        }
        if (flaggedListeners != null) {
            flaggedListeners.remove(this);
        }
        if (loopingListeners != null) {
            loopingListeners.remove(this);
        }
        if (reversedListeners != null) {
            reversedListeners.remove(this);
        }
        if (pinnedListeners != null) {
            pinnedListeners.remove(this);
        }
        if (soloListeners != null) {
            soloListeners.remove(this);
        }
        if (bitDepthListeners != null) {
            bitDepthListeners.remove(this);
        }
        if (qualityListeners != null) {
            qualityListeners.remove(this);
        }
        if (resolutionListeners != null) {
            resolutionListeners.remove(this);
        }
        if (precisionListeners != null) {
            precisionListeners.remove(this);
        }
        // The base class's dispose runs last, after this node has been taken out of all sixteen
        // listener maps.
        super.dispose();
    }

    /**
     * Returns a copy made through ParameterCopier, typed as AbstractNode.
     */
    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() {
        return copy();
    }

    /**
     * Returns the shared ParameterIds instance, the same object that supplies every property key.
     */
    @Override
    public ParameterSource3 getParameterSource() {
        return getKeys();
    }

    /**
     * Same result as copy(), typed as Copyable.
     */
    @Override
    public com.drarovan.ramona.core.Copyable createCopy() {
        return copy();
    }

    /**
     * Returns the same ParameterIds instance as getParameterSource, now typed as ParameterType9.
     */
    @Override
    public ParameterType9 getParameterType() {
        return getKeys();
    }

    /**
     * Returns a ParameterCopier copy instead of calling Object.clone, so no
     * CloneNotSupportedException can arise and the method is public.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * True when assertions are off for this class, for example when the JVM runs without -ea. It
     * is set once when the class is initialized, and each guard tests it first so that calls such
     * as isMainThread() and Asserts.check are skipped entirely.
     */
    static final boolean assertionsDisabled = !AbstractParameter2.class.desiredAssertionStatus();

}
