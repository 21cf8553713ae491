/*
 * Holds ten boolean settings on a parameter object, and each has the same shape: a protected field
 * with a default, a getter, a setter that routes through a protected apply method, a protected
 * change hook, and a listener registry kept in a private static HashMap keyed by instance. A
 * change flows from setX to applyX, which stores the new value only when it differs, calls
 * onXChanged with the old value, then fires the listeners registered for this instance. Each
 * listener map is created lazily, and an instance's entry is dropped when its last listener is
 * removed or on dispose. The remaining methods return either the shared ParameterSystem singleton
 * or a copy made by toRecord for the various view types.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * Subclasses can override the onXChanged hooks to react to a change before listeners hear of it.
 * The static maps are shared by every instance of every subclass, so each lookup is keyed by the
 * instance itself.
 */
public abstract class BooleanParameterBase extends ManagedParameter implements Settable {
    protected BooleanParameterBase() {
    }

    /**
     * Does nothing; it is final, so subclasses cannot add state setup through it.
     */
    protected final void initState() {
    }

    /**
     * Removes this instance's entries from all ten static listener maps, so registered listeners
     * stop keeping it reachable after disposal. It asserts the instance is not yet bound. Maps
     * never created are skipped.
     */
    @Override
    public void dispose() {
        // Disposal is only valid while the instance is not yet bound (disposed).
        assert AssertionSupport.check(!this.isBound());
        if (enabledListeners != null) enabledListeners.remove(this);
        if (mutedListeners != null) mutedListeners.remove(this);
        if (soloedListeners != null) soloedListeners.remove(this);
        if (recordingListeners != null) recordingListeners.remove(this);
        if (loopingListeners != null) loopingListeners.remove(this);
        if (pinnedListeners != null) pinnedListeners.remove(this);
        if (activeListeners != null) activeListeners.remove(this);
        if (expandedListeners != null) expandedListeners.remove(this);
        if (lockedListeners != null) lockedListeners.remove(this);
        if (visibleListeners != null) visibleListeners.remove(this);
		// The parent's disposal runs last, after all ten map entries are gone.
		super.dispose();
    }

    /**
     * Builds a record by casting this object to ParameterRecord, handing it to a fresh
     * ParameterCopier and casting the copy back. Every as* method below that returns a record, and
     * clone, goes through here, so each call uses a new ParameterCopier.
     */
    public ParameterRecord toRecord() {
        return (ParameterRecord) new ParameterCopier().copy((ParameterRecord) this);
    }

    /**
     * Every instance returns the same ParameterSystem.INSTANCE. It supplies the keys used to build
     * parameter refs and also serves as the settings, control, sync, range, real, source and bound
     * views below.
     */
    public ParameterSystem getParameterSet() {
        return ParameterSystem.INSTANCE;
    }

    /**
     * Starts true. The ten fields use mixed defaults: true for enabled, muted, pinned, expanded
     * and visible, and false for soloed, recording, looping, active and locked.
     */
    protected boolean enabled = true;
    // Listener sets are kept per instance in static maps, created on first registration.
    private static HashMap enabledListeners;
    /**
     * Builds a new BoolParameterRef on each call, pairing this instance with the enabled key from
     * the parameter set. applyEnabled passes one to listeners so they learn which setting changed.
     */
    public BoolParameterRef enabledParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().enabledKey());
    }
    /**
     * Reads the field directly; no hook or listener is involved.
     */
    public boolean getEnabled() {
        assert isAccessAllowed();
        return enabled;
    }
    /**
     * Public entry point. All the change logic lives in applyEnabled, so subclasses can override
     * that step while callers keep using the setter.
     */
    public void setEnabled(boolean value) {
        assert isAccessAllowed();
        applyEnabled(value);
    }
    protected void applyEnabled(boolean value) {
        assert isAccessAllowed();
        // Equal values fall through at once, so setting enabled to its current value neither calls
        // the hook nor fires listeners.
        if (value != enabled) {
            boolean oldValue = enabled;
            enabled = value;
            // The hook runs after the field is updated and receives the previous value. For
            // example, going from true to false calls onEnabledChanged(true) while getEnabled
            // already returns false.
            onEnabledChanged(oldValue);
            // Both null checks are needed: the map exists only after some instance has registered
            // an enabled listener, and it holds an entry for this instance only while at least one
            // listener is registered.
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    // Listeners get the ref, then the new value, then the old one, so the
                    // true-to-false change above fires (ref, false, true).
                    listeners.fireValueChanged(enabledParameter(), value, oldValue);
                }
            }
        }
    }
    /**
     * Empty by default. Despite its name, the parameter holds the old value, not the new one.
     */
    protected void onEnabledChanged(boolean value) {
        assert isAccessAllowed();
    }
    /**
     * Registers a listener for enabled changes on this instance only.
     */
    public void addEnabledListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        // Listeners may only be added while the instance is not bound, the same state that dispose
        // requires.
        assert AssertionSupport.check(!isBound());
        if (enabledListeners == null) enabledListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        // The first listener for this instance creates its ListenerSet, and later ones reuse it.
        // Whether adding the same listener twice stores it twice depends on ListenerSet.
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    /**
     * Unregisters a listener and drops this instance's entry once its set is empty. For example,
     * with two listeners registered, the first removal leaves a count of one and keeps the entry;
     * the second brings the count to zero and removes it.
     */
    public void removeEnabledListener(ValueListener listener) {
        assert isAccessAllowed();
        // Calling this before any enabled listener was ever registered trips the assertion. With
        // assertions off, the guard below makes the call a no-op.
        assert AssertionSupport.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Removing the empty set lets applyEnabled skip firing and stops the static map
                // from holding this instance.
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts true, like enabled. This block repeats the enabled pattern with its own static map,
     * ref key and hook.
     */
    protected boolean muted = true;
    private static HashMap mutedListeners;
    public BoolParameterRef mutedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().mutedKey());
    }
    public boolean getMuted() {
        assert isAccessAllowed();
        return muted;
    }
    /**
     * Delegates to applyMuted, the step that subclasses override.
     */
    public void setMuted(boolean value) {
        assert isAccessAllowed();
        applyMuted(value);
    }
    protected void applyMuted(boolean value) {
        assert isAccessAllowed();
        if (value != muted) {
            boolean oldValue = muted;
            muted = value;
            onMutedChanged(oldValue);
            if (mutedListeners != null) {
                ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(mutedParameter(), value, oldValue);
                }
            }
        }
    }
    /**
     * Receives the previous muted value.
     */
    protected void onMutedChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addMutedListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (mutedListeners == null) mutedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    /**
     * Follows the same rules as removeEnabledListener: it asserts the map exists and drops this
     * instance's entry when its last listener goes.
     */
    public void removeMutedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(mutedListeners != null);
        if (mutedListeners != null) {
            ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    mutedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false. Solo changes notify only the listeners in the soloed map, independent of the
     * other nine settings.
     */
    protected boolean soloed = false;
    private static HashMap soloedListeners;
    public BoolParameterRef soloedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().soloedKey());
    }
    public boolean getSoloed() {
        assert isAccessAllowed();
        return soloed;
    }
    public void setSoloed(boolean value) {
        assert isAccessAllowed();
        applySoloed(value);
    }
    protected void applySoloed(boolean value) {
        assert isAccessAllowed();
        // Does nothing when the value is unchanged, so repeated setSoloed(true) calls fire
        // listeners only once.
        if (value != soloed) {
            boolean oldValue = soloed;
            soloed = value;
            onSoloedChanged(oldValue);
            if (soloedListeners != null) {
                ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(soloedParameter(), value, oldValue);
                }
            }
        }
    }
    protected void onSoloedChanged(boolean value) {
        assert isAccessAllowed();
    }
    /**
     * Has the same preconditions as the other add methods: a non-null listener, access allowed,
     * and an instance that is not bound.
     */
    public void addSoloedListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (soloedListeners == null) soloedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            soloedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeSoloedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(soloedListeners != null);
        if (soloedListeners != null) {
            ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    soloedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false and follows the shared set, apply, hook, notify sequence.
     */
    protected boolean recording = false;
    private static HashMap recordingListeners;
    public BoolParameterRef recordingParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().recordingKey());
    }
    public boolean getRecording() {
        assert isAccessAllowed();
        return recording;
    }
    public void setRecording(boolean value) {
        assert isAccessAllowed();
        applyRecording(value);
    }
    protected void applyRecording(boolean value) {
        assert isAccessAllowed();
        if (value != recording) {
            boolean oldValue = recording;
            recording = value;
            // The hook gets the old value before listeners run, so an override already sees
            // recording updated in the field.
            onRecordingChanged(oldValue);
            if (recordingListeners != null) {
                ListenerSet listeners = (ListenerSet) recordingListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(recordingParameter(), value, oldValue);
                }
            }
        }
    }
    protected void onRecordingChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addRecordingListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (recordingListeners == null) recordingListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) recordingListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            recordingListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeRecordingListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(recordingListeners != null);
        if (recordingListeners != null) {
            ListenerSet listeners = (ListenerSet) recordingListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    recordingListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false. Its listener map is created only on the first addLoopingListener call from any
     * instance.
     */
    protected boolean looping = false;
    private static HashMap loopingListeners;
    public BoolParameterRef loopingParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().loopingKey());
    }
    public boolean getLooping() {
        assert isAccessAllowed();
        return looping;
    }
    public void setLooping(boolean value) {
        assert isAccessAllowed();
        applyLooping(value);
    }
    protected void applyLooping(boolean value) {
        assert isAccessAllowed();
        if (value != looping) {
            boolean oldValue = looping;
            looping = value;
            onLoopingChanged(oldValue);
            if (loopingListeners != null) {
                ListenerSet listeners = (ListenerSet) loopingListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(loopingParameter(), value, oldValue);
                }
            }
        }
    }
    protected void onLoopingChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addLoopingListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (loopingListeners == null) loopingListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) loopingListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            loopingListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    /**
     * With assertions disabled, removing from an instance that never registered a looping listener
     * finds no set and does nothing.
     */
    public void removeLoopingListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(loopingListeners != null);
        if (loopingListeners != null) {
            ListenerSet listeners = (ListenerSet) loopingListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    loopingListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts true.
     */
    protected boolean pinned = true;
    private static HashMap pinnedListeners;
    public BoolParameterRef pinnedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().pinnedKey());
    }
    public boolean getPinned() {
        assert isAccessAllowed();
        return pinned;
    }
    public void setPinned(boolean value) {
        assert isAccessAllowed();
        applyPinned(value);
    }
    /**
     * The parameter shadows the field, so the stored state is read and written through
     * this.pinned. The bare name is the requested value, and that is what reaches listeners.
     */
    protected void applyPinned(boolean pinned) {
        assert isAccessAllowed();
        if (pinned != this.pinned) {
            boolean oldValue = this.pinned;
            this.pinned = pinned;
            onPinnedChanged(oldValue);
            if (pinnedListeners != null) {
                ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(pinnedParameter(), pinned, oldValue);
                }
            }
        }
    }
    protected void onPinnedChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addPinnedListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (pinnedListeners == null) pinnedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            pinnedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removePinnedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(pinnedListeners != null);
        if (pinnedListeners != null) {
            ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    pinnedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false.
     */
    protected boolean active = false;
    private static HashMap activeListeners;
    public BoolParameterRef activeParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().activeKey());
    }
    public boolean getActive() {
        assert isAccessAllowed();
        return active;
    }
    public void setActive(boolean value) {
        assert isAccessAllowed();
        applyActive(value);
    }
    protected void applyActive(boolean value) {
        assert isAccessAllowed();
        if (value != active) {
            boolean oldValue = active;
            active = value;
            onActiveChanged(oldValue);
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(activeParameter(), value, oldValue);
                }
            }
        }
    }
    protected void onActiveChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addActiveListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (activeListeners == null) activeListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeActiveListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(activeListeners != null);
        if (activeListeners != null) {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts true.
     */
    protected boolean expanded = true;
    private static HashMap expandedListeners;
    public BoolParameterRef expandedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().expandedKey());
    }
    public boolean getExpanded() {
        assert isAccessAllowed();
        return expanded;
    }
    public void setExpanded(boolean value) {
        assert isAccessAllowed();
        applyExpanded(value);
    }
    protected void applyExpanded(boolean value) {
        assert isAccessAllowed();
        if (value != expanded) {
            boolean oldValue = expanded;
            expanded = value;
            onExpandedChanged(oldValue);
            if (expandedListeners != null) {
                ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(expandedParameter(), value, oldValue);
                }
            }
        }
    }
    protected void onExpandedChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addExpandedListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (expandedListeners == null) expandedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            expandedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeExpandedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(expandedListeners != null);
        if (expandedListeners != null) {
            ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    expandedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false.
     */
    protected boolean locked = false;
    private static HashMap lockedListeners;
    public BoolParameterRef lockedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().lockedKey());
    }
    public boolean getLocked() {
        assert isAccessAllowed();
        return locked;
    }
    public void setLocked(boolean value) {
        assert isAccessAllowed();
        applyLocked(value);
    }
    /**
     * As in applyPinned, the parameter shadows the field: this.locked is the stored state and
     * locked is the requested value.
     */
    protected void applyLocked(boolean locked) {
        assert isAccessAllowed();
        if (locked != this.locked) {
            boolean oldValue = this.locked;
            this.locked = locked;
            onLockedChanged(oldValue);
            if (lockedListeners != null) {
                ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(lockedParameter(), locked, oldValue);
                }
            }
        }
    }
    protected void onLockedChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addLockedListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (lockedListeners == null) lockedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            lockedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeLockedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(lockedListeners != null);
        if (lockedListeners != null) {
            ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts true. This is the last of the ten settings, and dispose also clears its map entry.
     */
    protected boolean visible = true;
    private static HashMap visibleListeners;
    public BoolParameterRef visibleParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getParameterSet().visibleKey());
    }
    public boolean getVisible() {
        assert isAccessAllowed();
        return visible;
    }
    public void setVisible(boolean value) {
        assert isAccessAllowed();
        applyVisible(value);
    }
    protected void applyVisible(boolean value) {
        assert isAccessAllowed();
        if (value != visible) {
            boolean oldValue = visible;
            visible = value;
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(visibleParameter(), value, oldValue);
                }
            }
        }
    }
    protected void onVisibleChanged(boolean value) {
        assert isAccessAllowed();
    }
    public void addVisibleListener(ValueListener listener) {
        assert AssertionSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertionSupport.check(!isBound());
        if (visibleListeners == null) visibleListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeVisibleListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertionSupport.check(visibleListeners != null);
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
     * The methods from here on return either the shared parameter set or a record from toRecord,
     * depending on the view type.
     */
    @Override
    public SettingsView asSettingsView() {
        return getParameterSet();
    }

    /**
     * Returns the toRecord copy, typed as a core Container.
     */
    @Override
    public Container asRecord() {
        return toRecord();
    }

    @Override
    public ControlView asControlView() {
        return getParameterSet();
    }

    /**
     * Returns the record from toRecord rather than this instance.
     */
    @Override
    public ManagedParameter asParameterBase() {
        return toRecord();
    }

    @Override
    public SyncView asSyncView() {
        return getParameterSet();
    }

    /**
     * The switch, rule, record, sink and index record views are all records produced by toRecord.
     */
    @Override
    public SwitchView asSwitchView() {
        return toRecord();
    }

    @Override
    public RangeView asRangeView() {
        return getParameterSet();
    }

    @Override
    public RuleView asRuleView() {
        return toRecord();
    }

    @Override
    public RealView asRealView() {
        return getParameterSet();
    }

    @Override
    public RecordView asRecordView() {
        return toRecord();
    }

    @Override
    public SourceView asSourceView() {
        return getParameterSet();
    }

    @Override
    public SinkView asSinkView() {
        return toRecord();
    }

    /**
     * Returns the record typed as an AbstractNode from the core package.
     */
    @Override
    public AbstractNode asIndexRecord() {
        return toRecord();
    }

    @Override
    public BoundView asBoundView() {
        return getParameterSet();
    }

    /**
     * Cloning delegates to toRecord, so the result is the ParameterCopier output rather than a
     * field-by-field copy made by Object.clone.
     */
    @Override
    public Object clone() {
        return toRecord();
    }

}
