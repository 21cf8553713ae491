/*
 * Holds five observable properties of a parameter: enabled, mode, muted, time base and selected.
 * Each follows the same path: a final setter calls an overridable apply step, which calls commit.
 * Commit skips equal values; otherwise it records the change, stores the value, runs an empty
 * change hook with the old value and fires the listeners registered for this instance. Listener
 * sets live in static maps keyed by instance, so all instances share the maps, and dispose drops
 * this instance's entries. The covariant getters return the one kind singleton and the copy
 * methods return copyElement.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObservableParameter3 extends DisposableObject implements ObservableParameterElement {

    protected ObservableParameter3() {
    }

    protected final void initialize() {
    }

    @Override
    public void dispose() {
        // Fails under assertions on a second dispose. The static maps hold this instance as a key,
        // so its entries are removed before the parent dispose to let it be collected.
        assert Assertions11.check(!isDisposed());

        if (valueListeners != null) {
            valueListeners.remove(this);
        }

        if (modeListeners != null) {
            modeListeners.remove(this);
        }

        if (mutedListeners != null) {
            mutedListeners.remove(this);
        }

        if (timeBaseListeners != null) {
            timeBaseListeners.remove(this);
        }

        if (selectedListeners != null) {
            selectedListeners.remove(this);
        }

        super.dispose();
    }

    public ObservableParameterImpl copyElement() {
        // Copies through ParameterCopier; both casts need the runtime object to be an
        // ObservableParameterImpl, else ClassCastException.
        return (ObservableParameterImpl) new com.drarovan.ramona.core.ParameterCopier().copy((ObservableParameterImpl) this);
    }

    public ObservableParameterKind getKind() {
        return ObservableParameterKind.INSTANCE;
    }

    // Parameter.enabled

    public com.drarovan.ramona.core.BoolParameterRef enabledAccessor() {
        assert isAccessible();

        // A new reference per call, pairing this instance with the kind's enabled property;
        // listeners receive it as the event's first argument.
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKind().enabledProperty());
    }

    public boolean isEnabled() {
        assert isAccessible();

        return enabled;
    }

    /**
     * Final, so subclasses change behaviour in applyEnabled or commitEnabled rather than here.
     */
    public final void setEnabled(boolean value) {
        assert isAccessible();

        applyEnabled(value);
    }

    /**
     * Unlike the other four apply methods, this one calls commit without a ChangeGuard bracket,
     * and commitEnabled runs no checkInChange.
     */
    protected void applyEnabled(boolean value) {
        assert isAccessible();

        commitEnabled(value);
    }

    protected void commitEnabled(boolean enabled) {
        assert isAccessible();

        // Equal values stop here: a new instance starts with enabled false, so setEnabled(false)
        // records nothing, runs no hook and fires no event.
        if (enabled != this.enabled) {
            // The change is recorded with the new value before the field is assigned.
            recordChange(getKind().enabledProperty(), this, enabled);
            boolean oldEnabled = this.enabled;
            this.enabled = enabled;

            // The hook gets the old value while the field already holds the new one.
            onEnabledChanged(oldEnabled);

            if (valueListeners != null) {
                // Only listeners registered for this instance are looked up; with none, no event
                // is fired.
                ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    // Arguments go as accessor reference, new value, old value.
                    listeners.fireValueChanged(enabledAccessor(), enabled, oldEnabled);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it runs after the field is set and before listeners fire.
     */
    protected void onEnabledChanged(boolean value) {
        assert isAccessible();
    }

    public void addValueListener(ValueListener listener) {
        // Under assertions, a null listener or an add after dispose fails; without assertions both
        // pass through to the set.
        assert Assertions11.check(listener != null);
        assert isAccessible();
        assert Assertions11.check(!isDisposed());

        // The map is static, so the first listener added on any instance creates it for all.
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        // One ListenerSet per instance, made on the first add for that instance.
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        assert isAccessible();
        // Under assertions, removing before any add on any instance fails; without them, the null
        // check makes it a no-op.
        assert Assertions11.check(valueListeners != null);

        if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An emptied set is dropped so the static map stops holding this instance as a
                // key.
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    // Parameter.mode

    public com.drarovan.ramona.core.ModeEvent modeAccessor() {
        // A new ModeEvent each call, pairing this instance with the kind's mode property.
        assert isAccessible();

        return new com.drarovan.ramona.core.ModeEvent(this, getKind().modeProperty());
    }

    public ParameterMode getMode() {
        assert isAccessible();

        return mode;
    }

    public final void setMode(ParameterMode newMode) {
        assert isAccessible();

        applyMode(newMode);
    }

    protected void applyMode(ParameterMode newMode) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.beginChange(this);
        // Commit runs between beginChange and endChange for this instance, the bracket in which
        // commitMode calls checkInChange.
        commitMode(newMode);

        com.drarovan.ramona.core.ChangeGuard.endChange(this);
    }

    protected void commitMode(ParameterMode newMode) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.checkInChange(this);

        // A null mode fails the assertion; with assertions off it throws NullPointerException at
        // the equals call below.
        assert Assertions11.check(newMode != null);

        // Compared by equals, and mode starts as FLAT, so setting FLAT on a new instance changes
        // nothing.
        if (!newMode.equals(mode)) {
            recordChange(getKind().modeProperty(), this, newMode);
            ParameterMode oldMode = mode;
            mode = newMode;

            onModeChanged(oldMode);

            if (modeListeners != null) {
                ListenerSet listeners = (ListenerSet) modeListeners.get(this);
                if (listeners != null) {
                    // The mode reference is a ModeEvent rather than a BoolParameterRef; listeners
                    // get it with the new mode, then the old.
                    listeners.fireValueChanged(modeAccessor(), newMode, oldMode);
                }
            }
        }
    }

    protected void onModeChanged(ParameterMode oldMode) {
        assert isAccessible();
    }

    public void addModeListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessible();
        assert Assertions11.check(!isDisposed());

        if (modeListeners == null) {
            modeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) modeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModeListener(ValueListener listener) {
        assert isAccessible();
        // Same removal rules as for value listeners, applied to the mode map.
        assert Assertions11.check(modeListeners != null);

        if (modeListeners != null) {
            ListenerSet listeners = (ListenerSet) modeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }

    // Parameter.muted

    @Override
    public com.drarovan.ramona.core.BoolParameterRef mutedAccessor() {
        assert isAccessible();

        // Overrides the interface accessor; pairs this instance with the kind's muted property.
        return new com.drarovan.ramona.core.BoolParameterRef(this, getKind().mutedProperty());
    }

    public boolean isMuted() {
        assert isAccessible();

        return muted;
    }

    public final void setMuted(boolean value) {
        assert isAccessible();

        applyMuted(value);
    }

    protected void applyMuted(boolean value) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.beginChange(this);
        commitMuted(value);

        com.drarovan.ramona.core.ChangeGuard.endChange(this);
    }

    protected void commitMuted(boolean value) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.checkInChange(this);

        // Same steps as commitEnabled, but inside the ChangeGuard bracket that applyMuted opens.
        if (value != muted) {
            recordChange(getKind().mutedProperty(), this, value);
            boolean oldValue = muted;
            muted = value;

            onMutedChanged(oldValue);

            if (mutedListeners != null) {
                ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(mutedAccessor(), value, oldValue);
                }
            }
        }
    }

    protected void onMutedChanged(boolean value) {
        assert isAccessible();
    }

    public void addMutedListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessible();
        assert Assertions11.check(!isDisposed());

        if (mutedListeners == null) {
            mutedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeMutedListener(ValueListener listener) {
        assert isAccessible();
        assert Assertions11.check(mutedListeners != null);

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

    // Parameter.timeBase

    public com.drarovan.ramona.core.ModeEvent timeBaseAccessor() {
        assert isAccessible();

        // Time base uses the same ModeEvent reference type as mode.
        return new com.drarovan.ramona.core.ModeEvent(this, getKind().timeBaseProperty());
    }

    public TimeBase getTimeBase() {
        assert isAccessible();

        return timeBase;
    }

    public final void setTimeBase(TimeBase newTimeBase) {
        assert isAccessible();

        applyTimeBase(newTimeBase);
    }

    protected void applyTimeBase(TimeBase newTimeBase) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.beginChange(this);
        // Same bracket as applyMode; commitTimeBase calls checkInChange inside it.
        commitTimeBase(newTimeBase);

        com.drarovan.ramona.core.ChangeGuard.endChange(this);
    }

    protected void commitTimeBase(TimeBase newTimeBase) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.checkInChange(this);

        // Null is rejected as for mode; the starting value is TimeBase.ORIGINAL, so setting that
        // on a new instance fires nothing.
        assert Assertions11.check(newTimeBase != null);

        if (!newTimeBase.equals(timeBase)) {
            recordChange(getKind().timeBaseProperty(), this, newTimeBase);
            TimeBase oldTimeBase = timeBase;
            timeBase = newTimeBase;

            onTimeBaseChanged(oldTimeBase);

            if (timeBaseListeners != null) {
                ListenerSet listeners = (ListenerSet) timeBaseListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(timeBaseAccessor(), newTimeBase, oldTimeBase);
                }
            }
        }
    }

    protected void onTimeBaseChanged(TimeBase oldTimeBase) {
        assert isAccessible();
    }

    public void addTimeBaseListener(ValueListener listener) {
        // Under assertions, a null listener or a disposed instance is refused.
        assert Assertions11.check(listener != null);
        assert isAccessible();
        assert Assertions11.check(!isDisposed());

        if (timeBaseListeners == null) {
            timeBaseListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) timeBaseListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            timeBaseListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTimeBaseListener(ValueListener listener) {
        assert isAccessible();
        assert Assertions11.check(timeBaseListeners != null);

        if (timeBaseListeners != null) {
            ListenerSet listeners = (ListenerSet) timeBaseListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    timeBaseListeners.remove(this);
                }
            }
        }
    }


    // Parameter.selected

    public com.drarovan.ramona.core.BoolParameterRef selectedAccessor() {
        assert isAccessible();

        return new com.drarovan.ramona.core.BoolParameterRef(this, getKind().selectedProperty());
    }

    public boolean isSelected() {
        assert isAccessible();

        return selected;
    }

    public final void setSelected(boolean value) {
        assert isAccessible();

        applySelected(value);
    }

    protected void applySelected(boolean value) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.beginChange(this);
        commitSelected(value);

        com.drarovan.ramona.core.ChangeGuard.endChange(this);
    }

    protected void commitSelected(boolean value) {
        assert isAccessible();

        com.drarovan.ramona.core.ChangeGuard.checkInChange(this);

        // selected starts false, so only a real change reaches the record, hook and listeners.
        if (value != selected) {
            recordChange(getKind().selectedProperty(), this, value);
            boolean oldValue = selected;
            selected = value;

            onSelectedChanged(oldValue);

            if (selectedListeners != null) {
                // Selected listeners sit in their own static map, apart from the other four
                // properties.
                ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(selectedAccessor(), value, oldValue);
                }
            }
        }
    }

    protected void onSelectedChanged(boolean value) {
        assert isAccessible();
    }

    public void addSelectedListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessible();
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

    public void removeSelectedListener(ValueListener listener) {
        assert isAccessible();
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


    // Covariant overrides of inherited accessors
    @Override
    public ParameterType9 getParameterType() {
        // Each covariant getter below returns the kind singleton, and each copy method, clone
        // included, returns a fresh copyElement result.
        return getKind();
    }

    @Override
    public com.drarovan.ramona.core.Container copyContainer() {
        return copyElement();
    }

    @Override
    public Context5 getContext() {
        // All these getters return the same ObservableParameterKind singleton, typed per
        // interface.
        return getKind();
    }

    @Override
    public DisposableObject copyDisposableObject() {
        return copyElement();
    }

    @Override
    public DomainRef2 getDomainRef() {
        return getKind();
    }

    @Override
    public ArchiveRef copyArchiveRef() {
        return copyElement();
    }

    @Override
    public ClipView getClipView() {
        return getKind();
    }

    @Override
    public DeviceView copyDeviceView() {
        return copyElement();
    }

    @Override
    public ConfigFactory getConfigFactory() {
        return getKind();
    }

    @Override
    public BaseObject8 copyBaseObject() {
        return copyElement();
    }

    @Override
    public Controller getController() {
        return getKind();
    }

    @Override
    public HandleRef copyHandleRef() {
        return copyElement();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() {
        return copyElement();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getKind();
    }

    @Override
    public Object clone() {
        // Returns the ParameterCopier copy, not Object.clone.
        return copyElement();
    }

    /**
     * Listener maps are static and keyed by instance, so they keep an instance's entries until
     * those are removed; each is null until the first add for its property.
     */
    private static HashMap valueListeners;
    /**
     * The instance fields hold each property's current value; subclasses may read them directly,
     * but writing them skips the record, hook and listeners.
     */
    protected boolean enabled = false;
    private static HashMap modeListeners;
    protected ParameterMode mode = ParameterMode.FLAT;
    private static HashMap mutedListeners;
    protected boolean muted = false;
    private static HashMap timeBaseListeners;
    protected TimeBase timeBase = TimeBase.ORIGINAL;
    private static HashMap selectedListeners;
    protected boolean selected = false;
}
