/*
 * Holds seven observable properties of a parameter: four long fields (position, centerPosition,
 * value, defaultValue) and three flags (enabled, touched, selected). Each has a public getter, a
 * setter, an apply method, an empty on...Changed hook and add/remove listener methods. The apply
 * method changes the field only when the new value differs, then calls the hook, then notifies
 * that instance's listener set, which lives in a static HashMap keyed by the instance. Separate
 * change and range events go first to lazily created per-instance dispatchers, then to
 * dispatchEvent. Several inherited accessors return a copy built by toSnapshot.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.LongParameterRef;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

public abstract class AbstractParameter26 extends CopyView
        implements ParameterOwner4 {
    /**
     * Starts at -1 while the other long fields start at 0; initialize never sets it, so it keeps
     * -1 until applyPosition stores a different number.
     */
    protected long position = -1;
    /**
     * Listener sets per instance, created on first use.
     */
    private static HashMap positionListeners;
    protected long centerPosition = 0;
    /**
     * Like positionListeners, each of these static maps is shared by every instance of every
     * subclass and keyed by the instance itself, so one map holds the listener sets of many
     * parameters. A map is created on the first add for that property and is never set back to
     * null, even when emptied.
     */
    private static HashMap centerPositionListeners;
    protected long value = 0;
    private static HashMap valueListeners;
    protected long defaultValue = 0;
    private static HashMap defaultValueListeners;
    protected boolean enabled = false;
    private static HashMap enabledListeners;
    protected boolean touched = false;
    private static HashMap touchedListeners;
    protected boolean selected = false;
    private static HashMap selectedListeners;
    /**
     * Change events
     */
    protected EventDispatcher changeSupport;
    /**
     * Range change events
     */
    protected EventDispatcher rangeSupport;

    protected AbstractParameter26() {
    }

    /**
     * Writes three fields directly, bypassing the apply methods, so no hook runs and no listener
     * hears these first values; position is left untouched.
     */
    protected final void initialize(long centerPos, long initialValue, long initialDefault) {
        centerPosition = centerPos;
        value = initialValue;
        defaultValue = initialDefault;
    }

    @Override
    public void release() {
        // With assertions enabled, releasing twice fails here before any map is touched.
        assert Asserts3.check(!isReleased());
        // A HashMap keeps its keys reachable, so each static map must drop this instance's entry
        // here, or the released object and its listeners would stay referenced through the shared
        // map.
        if (positionListeners != null) {
            positionListeners.remove(this);
        }
        if (centerPositionListeners != null) {
            centerPositionListeners.remove(this);
        }
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (defaultValueListeners != null) {
            defaultValueListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (touchedListeners != null) {
            touchedListeners.remove(this);
        }
        if (selectedListeners != null) {
            selectedListeners.remove(this);
        }
        // The maps are cleared before the superclass release runs, so removal happens while
        // isReleased still reports false.
        super.release();
    }

    /**
     * The cast succeeds only when the runtime object also implements ParameterSnapshot5; otherwise
     * a ClassCastException is thrown. Each call runs a fresh ParameterCopier on this object.
     */
    public ParameterSnapshot5 toSnapshot() {
        return (ParameterSnapshot5) new ParameterCopier()
                .copy((ParameterSnapshot5) this);
    }

    @Override
    public TypeInfo2 getTypeInfo() {
        return getParameterType();
    }

    /**
     * getWrapper, asBaseObject, getParameterView and clone all return the result of toSnapshot, so
     * each of them runs a new copy on every call.
     */
    @Override
    public Container getWrapper() {
        return toSnapshot();
    }

    /**
     * getTypeInfo, getDescriptor and getDescriptorSource all answer with getParameterType, so
     * overriding that one method changes all three.
     */
    @Override
    public TypeInfo2 getDescriptor() {
        return getParameterType();
    }

    @Override
    public CopyView asBaseObject() {
        return toSnapshot();
    }

    @Override
    public AbstractNode getParameterView() {
        return toSnapshot();
    }

    @Override
    public ParameterSource3 getDescriptorSource() {
        return getParameterType();
    }

    @Override
    public Object clone() {
        return toSnapshot();
    }

    /**
     * The ref getters and the event methods read their kinds from this object, so a subclass that
     * overrides it changes the kinds carried by refs and dispatched events.
     */
    public ParameterType6 getParameterType() {
        return ParameterType6.INSTANCE;
    }

    /**
     * Returns a reference to the position field of this parameter.
     */
    public LongParameterRef getPositionRef() {
        // A new LongParameterRef is built on each call, pairing this instance with the position
        // kind; applyPosition builds one per notification.
        assert Asserts3.check(isValidThread());
        return new LongParameterRef(this,
                getParameterType().positionKind());
    }

    public long getPosition() {
        assert Asserts3.check(isValidThread());
        return position;
    }

    /**
     * Change position, through the bound settable value when there is one.
     */
    public void setPosition(long position) {
        assert Asserts3.check(isValidThread());
        final long min = Math.min(Math.max(position, Long.MIN_VALUE), Long.MAX_VALUE);
        // The lookup key is the string "position", while setCenterPosition uses "center_position";
        // a settable value found under the key takes over the write.
        final SettableValue settable = (SettableValue) getSettableValue("position");
        if (settable != null) {
            // When a settable value exists but reports it is not settable, the request is dropped:
            // neither the settable nor the field changes.
            if (settable.isSettable()) {
                settable.setLongValue(min);
            }
        } else {
            // With no settable value bound, the field is changed here directly through
            // applyPosition.
            applyPosition(min);
        }
    }

    /**
     * Apply position change.
     *
     * @param position the new position.
     */
    protected void applyPosition(long position) {
        assert Asserts3.check(position >= Long.MIN_VALUE);
        assert Asserts3.check(position <= Long.MAX_VALUE);
        assert Asserts3.check(isValidThread());
        // Writing an equal value does nothing: no hook runs and no listener is told.
        if (position != this.position) {
            final long oldPosition = this.position;
            this.position = position;
            // The field is updated before the hook runs, so the hook sees the new value through
            // getPosition and the old one through its argument. Example: from the starting -1,
            // applyPosition(5) stores 5, calls onPositionChanged(-1), then fires (ref, 5, -1).
            onPositionChanged(oldPosition);
            if (positionListeners != null) {
                // Only listeners registered on this instance are found, since the shared map is
                // keyed by the instance.
                final ListenerSet listeners = (ListenerSet) positionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getPositionRef(), position, oldPosition);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it runs before the listeners are notified.
     */
    protected void onPositionChanged(long previous) {
        assert Asserts3.check(isValidThread());
    }

    /**
     * Adds a listener for position changes.
     */
    public void addPositionListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(!isReleased());
        // The map is created on the first add of any instance, so a parameter that never gets a
        // listener costs no map entry.
        if (positionListeners == null) {
            positionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) positionListeners.get(this);
        // Each instance gets its own ListenerSet, created on its first listener and stored under
        // the instance.
        if (listeners == null) {
            listeners = new ListenerSet();
            positionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes a listener added for position changes.
     */
    public void removePositionListener(ValueListener listener) {
        assert Asserts3.check(isValidThread());
        // With assertions enabled, removing before any position listener was ever added fails
        // here; without assertions the call does nothing.
        assert Asserts3.check(positionListeners != null);
        if (positionListeners != null) {
            final ListenerSet listeners = (ListenerSet) positionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An emptied set is dropped from the map, so the next add builds a new ListenerSet
                // and release has nothing left to clear for this property.
                if (listeners.getListenerCount() == 0) {
                    positionListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a reference to the centerPosition field of this parameter.
     */
    public LongParameterRef getCenterPositionRef() {
        assert Asserts3.check(isValidThread());
        return new LongParameterRef(this,
                getParameterType().centerPositionKind());
    }

    public long getCenterPosition() {
        assert Asserts3.check(isValidThread());
        return centerPosition;
    }

    /**
     * Change centerPosition, through the bound settable value when there is
     * one.
     */
    public void setCenterPosition(long position) {
        assert Asserts3.check(isValidThread());
        final long min = Math.min(Math.max(position, Long.MIN_VALUE), Long.MAX_VALUE);
        // Uses the key "center_position"; apart from the key and field, the flow matches
        // setPosition: a settable value takes over, an unsettable one drops the write, and no
        // settable value means applyCenterPosition runs directly.
        final SettableValue settable = (SettableValue) getSettableValue("center_position");
        if (settable != null) {
            if (settable.isSettable()) {
                settable.setLongValue(min);
            }
        } else {
            applyCenterPosition(min);
        }
    }

    /**
     * Apply centerPosition change.
     *
     * @param position the new centerPosition.
     */
    protected void applyCenterPosition(long position) {
        assert Asserts3.check(position >= Long.MIN_VALUE);
        assert Asserts3.check(position <= Long.MAX_VALUE);
        assert Asserts3.check(isValidThread());
        // Same order as applyPosition: guard on change, store, hook with the old value, then
        // listeners with new and old.
        if (position != centerPosition) {
            final long old = centerPosition;
            centerPosition = position;
            onCenterPositionChanged(old);
            if (centerPositionListeners != null) {
                final ListenerSet listeners = (ListenerSet) centerPositionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getCenterPositionRef(), position, old);
                }
            }
        }
    }

    protected void onCenterPositionChanged(long previous) {
        assert Asserts3.check(isValidThread());
    }

    /**
     * Adds a listener for centerPosition changes.
     */
    public void addCenterPositionListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(!isReleased());
        if (centerPositionListeners == null) {
            centerPositionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) centerPositionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            centerPositionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes a listener added for centerPosition changes.
     */
    public void removeCenterPositionListener(ValueListener listener) {
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(centerPositionListeners != null);
        if (centerPositionListeners != null) {
            final ListenerSet listeners = (ListenerSet) centerPositionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    centerPositionListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a reference to the value field of this parameter.
     */
    public LongParameterRef getValueRef() {
        assert Asserts3.check(isValidThread());
        return new LongParameterRef(this,
                getParameterType().valueKind());
    }

    public long getValue() {
        assert Asserts3.check(isValidThread());
        return value;
    }

    /**
     * Change value.
     */
    protected void setValue(long v) {
        assert Asserts3.check(isValidThread());
        // Unlike position and centerPosition, value has no settable lookup: the write always goes
        // straight to applyValue.
        applyValue(Math.min(Math.max(v, Long.MIN_VALUE), Long.MAX_VALUE));
    }

    /**
     * Apply value change.
     *
     * @param v the new value.
     */
    protected void applyValue(long v) {
        assert Asserts3.check(v >= Long.MIN_VALUE);
        assert Asserts3.check(v <= Long.MAX_VALUE);
        assert Asserts3.check(isValidThread());
        // Example: value 0, applyValue(7) stores 7, calls onValueChanged(0), then fires (ref, 7,
        // 0); a second applyValue(7) returns at this check.
        if (v != value) {
            final long old = value;
            value = v;
            onValueChanged(old);
            if (valueListeners != null) {
                final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getValueRef(), v, old);
                }
            }
        }
    }

    protected void onValueChanged(long previous) {
        assert Asserts3.check(isValidThread());
    }

    /**
     * Adds a listener for value changes.
     */
    public void addValueListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(!isReleased());
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes a listener added for value changes.
     */
    public void removeValueListener(ValueListener listener) {
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(valueListeners != null);
        if (valueListeners != null) {
            final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a reference to the defaultValue field of this parameter.
     */
    public LongParameterRef getDefaultValueRef() {
        assert Asserts3.check(isValidThread());
        return new LongParameterRef(this,
                getParameterType().defaultValueKind());
    }

    public long getDefaultValue() {
        assert Asserts3.check(isValidThread());
        return defaultValue;
    }

    /**
     * Change defaultValue.
     */
    protected void setDefaultValue(long v) {
        assert Asserts3.check(isValidThread());
        // defaultValue is likewise changed only through applyDefaultValue, with no settable
        // lookup.
        applyDefaultValue(Math.min(Math.max(v, Long.MIN_VALUE), Long.MAX_VALUE));
    }

    /**
     * Apply defaultValue change.
     *
     * @param v the new defaultValue.
     */
    protected void applyDefaultValue(long v) {
        assert Asserts3.check(v >= Long.MIN_VALUE);
        assert Asserts3.check(v <= Long.MAX_VALUE);
        assert Asserts3.check(isValidThread());
        // The old default is kept so both hook and listeners receive it; equal values are ignored.
        if (v != defaultValue) {
            final long old = defaultValue;
            defaultValue = v;
            onDefaultValueChanged(old);
            if (defaultValueListeners != null) {
                final ListenerSet listeners = (ListenerSet) defaultValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getDefaultValueRef(), v, old);
                }
            }
        }
    }

    protected void onDefaultValueChanged(long previous) {
        assert Asserts3.check(isValidThread());
    }

    /**
     * Adds a listener for defaultValue changes.
     */
    public void addDefaultValueListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(!isReleased());
        if (defaultValueListeners == null) {
            defaultValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) defaultValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            defaultValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes a listener added for defaultValue changes.
     */
    public void removeDefaultValueListener(ValueListener listener) {
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(defaultValueListeners != null);
        if (defaultValueListeners != null) {
            final ListenerSet listeners = (ListenerSet) defaultValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    defaultValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a reference to the enabled field of this parameter.
     */
    public BoolParameterRef getEnabledRef() {
        assert Asserts3.check(isValidThread());
        return new BoolParameterRef(this, getParameterType().enabledKind());
    }

    public boolean isEnabled() {
        assert Asserts3.check(isValidThread());
        return enabled;
    }

    /**
     * Change enabled.
     */
    protected void setEnabled(boolean e) {
        assert Asserts3.check(isValidThread());
        // Flags have no range step and no settable lookup; the setter passes straight to
        // applyEnabled.
        applyEnabled(e);
    }

    /**
     * Apply enabled change.
     *
     * @param e the new enabled.
     */
    protected void applyEnabled(boolean e) {
        assert Asserts3.check(isValidThread());
        // Example: enabled false, applyEnabled(true) stores true, calls onEnabledChanged(false),
        // then fires (ref, true, false); applyEnabled(false) while already false does nothing.
        if (e != enabled) {
            final boolean old = enabled;
            enabled = e;
            onEnabledChanged(old);
            if (enabledListeners != null) {
                final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    // The same fireValueChanged used for long fields is called here with boolean
                    // new and old values.
                    listeners.fireValueChanged(getEnabledRef(), e, old);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean previous) {
        assert Asserts3.check(isValidThread());
    }

    /**
     * Adds a listener for enabled changes.
     */
    public void addEnabledListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(!isReleased());
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes a listener added for enabled changes.
     */
    public void removeEnabledListener(ValueListener listener) {
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(enabledListeners != null);
        if (enabledListeners != null) {
            final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a reference to the touched field of this parameter.
     */
    public BoolParameterRef getTouchedRef() {
        assert Asserts3.check(isValidThread());
        return new BoolParameterRef(this, getParameterType().touchedKind());
    }

    public boolean isTouched() {
        assert Asserts3.check(isValidThread());
        return touched;
    }

    /**
     * Change touched.
     */
    protected void setTouched(boolean t) {
        assert Asserts3.check(isValidThread());
        // touched follows the same flow as enabled: setter, apply with a change guard, hook, then
        // the listener set keyed by this instance.
        applyTouched(t);
    }

    /**
     * Apply touched change.
     *
     * @param t the new touched.
     */
    protected void applyTouched(boolean t) {
        assert Asserts3.check(isValidThread());
        // The previous flag is saved before the write so the hook and listeners can be told what
        // it was.
        if (t != touched) {
            final boolean oldTouched = touched;
            touched = t;
            onTouchedChanged(oldTouched);
            if (touchedListeners != null) {
                final ListenerSet listeners = (ListenerSet) touchedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getTouchedRef(), t, oldTouched);
                }
            }
        }
    }

    protected void onTouchedChanged(boolean previous) {
        assert Asserts3.check(isValidThread());
    }

    /**
     * Adds a listener for touched changes.
     */
    public void addTouchedListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(!isReleased());
        if (touchedListeners == null) {
            touchedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) touchedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            touchedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes a listener added for touched changes.
     */
    public void removeTouchedListener(ValueListener listener) {
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(touchedListeners != null);
        if (touchedListeners != null) {
            final ListenerSet listeners = (ListenerSet) touchedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    touchedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a reference to the selected field of this parameter.
     */
    public BoolParameterRef getSelectedRef() {
        assert Asserts3.check(isValidThread());
        return new BoolParameterRef(this, getParameterType().selectedKind());
    }

    public boolean isSelected() {
        assert Asserts3.check(isValidThread());
        return selected;
    }

    /**
     * Change selected.
     */
    protected void setSelected(boolean s) {
        assert Asserts3.check(isValidThread());
        // selected follows the same flow as enabled and touched, with no settable lookup.
        applySelected(s);
    }

    /**
     * Apply selected change.
     *
     * @param s the new selected.
     */
    protected void applySelected(boolean s) {
        assert Asserts3.check(isValidThread());
        // Equal writes are ignored, so listeners only ever see transitions between true and false.
        if (s != selected) {
            final boolean old = selected;
            selected = s;
            onSelectedChanged(old);
            if (selectedListeners != null) {
                final ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSelectedRef(), s, old);
                }
            }
        }
    }

    protected void onSelectedChanged(boolean previous) {
        assert Asserts3.check(isValidThread());
    }

    /**
     * Adds a listener for selected changes.
     */
    public void addSelectedListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(!isReleased());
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
     * Removes a listener added for selected changes.
     */
    public void removeSelectedListener(ValueListener listener) {
        assert Asserts3.check(isValidThread());
        assert Asserts3.check(selectedListeners != null);
        if (selectedListeners != null) {
            final ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    selectedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Builds a ParameterEvent with this instance as its source and sends it through
     * fireChangeEvent.
     */
    protected void fireChanged() {
        fireChangeEvent(new ParameterEvent((EventSource) this));
    }

    /**
     * Listeners added through addChangeListener are told first; dispatchEvent then runs whether or
     * not any were added, using the change kind of getParameterType.
     */
    protected void fireChangeEvent(ParameterEvent event) {
        if (changeSupport != null) {
            changeSupport.fireEvent(event);
        }
        dispatchEvent(getParameterType().changeKind(), this, event);
    }

    public void addChangeListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        // The dispatcher is created on the first change listener, so a parameter with none leaves
        // changeSupport null and fireChangeEvent skips it.
        if (changeSupport == null) {
            changeSupport = new EventDispatcher();
        }
        changeSupport.addListener(listener);
    }

    public void removeChangeListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        changeSupport.removeListener(listener);
    }

    /**
     * Only the old bounds are put in the event; listeners read the current bounds from the source.
     */
    protected void notifyRangeChanged(long oldMin, long oldMax) {
        fireRangeEvent(new RangeChangedEvent((EventSource) this, oldMin, oldMax));
    }

    /**
     * Same order as fireChangeEvent: range listeners on this instance first, then dispatchEvent
     * with the range kind.
     */
    protected void fireRangeEvent(RangeChangedEvent event) {
        if (rangeSupport != null) {
            rangeSupport.fireEvent(event);
        }
        dispatchEvent(getParameterType().rangeKind(), this, event);
    }

    public void addRangeListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        // rangeSupport is created on the first range listener and kept afterward, like
        // changeSupport.
        if (rangeSupport == null) {
            rangeSupport = new EventDispatcher();
        }
        rangeSupport.addListener(listener);
    }

    public void removeRangeListener(ValueListener listener) {
        assert Asserts3.check(listener != null);
        rangeSupport.removeListener(listener);
    }
}
