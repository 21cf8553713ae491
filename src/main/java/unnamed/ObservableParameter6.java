/*
 * Holds eight observable properties of a parameter node: active, resolution, gain, value, enabled,
 * bypassed, locked and target. Each has a getter, a public setter that clamps or passes its input
 * to a protected apply method, an empty on...Changed hook for subclasses, and add/remove listener
 * methods. Listeners for each property live in a static HashMap shared by all instances, mapping
 * an instance to its ListenerSet; the map is created on the first add, and an instance's entry is
 * dropped when its last listener is removed or on dispose. An apply call acts only when the value
 * differs: it stores the field, runs the hook, then fires listeners with the new and old values.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.FloatParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;

/**
 * Every getter, setter and hook asserts isAccessAllowed, so with assertions enabled all property
 * access must satisfy the base class's access rule.
 */
public abstract class ObservableParameter6 extends BaseObject5 implements ParameterView2 {
    protected ObservableParameter6() {
        super();
    }

    /**
     * Final and empty, so subclasses cannot override it and calling it changes no state.
     */
    protected final void initialize() {
    }

    /**
     * Asserts the instance is not yet disposed, then removes this instance's entry from each of
     * the eight static listener maps, so those shared maps stop referencing it. Only after that
     * does the base class dispose. A map that was never created stays null and is skipped.
     */
    @Override
    public void dispose() {
        assert Assertions8.check((!isDisposed()));
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        if (resolutionListeners != null) {
            resolutionListeners.remove(this);
        }
        if (gainListeners != null) {
            gainListeners.remove(this);
        }
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (bypassedListeners != null) {
            bypassedListeners.remove(this);
        }
        if (lockedListeners != null) {
            lockedListeners.remove(this);
        }
        if (targetListeners != null) {
            targetListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Copies through ParameterCopier. Both casts require the runtime object to be a
     * ParameterSnapshot6, otherwise a ClassCastException is thrown. toSnapshot, clone and every
     * copyAs method below return this result.
     */
    public ParameterSnapshot6 duplicate() {
        return (ParameterSnapshot6) (new ParameterCopier().copy((ParameterSnapshot6) this));
    }

    /**
     * Returns one shared descriptor object for every instance. The create...Event methods and
     * applyTarget read their field handles from it.
     */
    public ParameterDescriptor3 getDescriptor() {
        return ParameterDescriptor3.INSTANCE;
    }

    //##################
    //##    active
    //##################
    protected boolean active = true;
    /**
     * Static, so one map serves all instances: the key is the observed instance and the value is
     * its ListenerSet. It stays null until the first addActiveListener call on any instance.
     */
    private static HashMap activeListeners;

    /**
     * Builds a new reference on each call. applyActive calls it only when this instance has a
     * ListenerSet, so unobserved changes allocate no event.
     */
    public BoolParameterRef createActiveEvent() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getActiveField());
    }

    public boolean isActive() {
        assert isAccessAllowed();
        return active;
    }

    public void setActive(boolean value) {
        assert isAccessAllowed();
        applyActive(value);
    }

    /**
     * The field is written before the hook runs, so onActiveChanged sees the new value in the
     * field and the previous one as its argument; listeners fire after the hook returns. Writing
     * the current value does nothing: setActive(true) on the default true fires no hook and no
     * listener.
     */
    protected void applyActive(boolean newValue) {
        assert isAccessAllowed();
        if (newValue != active) {
            boolean oldValue = active;
            active = (newValue);
            onActiveChanged(oldValue);
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createActiveEvent(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Empty by default. It runs inside applyActive after the field has changed and before any
     * listener is notified.
     */
    protected void onActiveChanged(boolean oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Creates the static map and this instance's ListenerSet on demand, then hands the listener to
     * ListenerSet.addListener. How a listener added twice is treated is up to ListenerSet.
     */
    public void addActiveListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (activeListeners == null) {
            activeListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    /**
     * When the set becomes empty, the instance's entry is removed so the static map no longer
     * holds it. With assertions off, calling this before any listener exists anywhere is a no-op.
     */
    public void removeActiveListener(ValueListener valueListener) {
        assert isAccessAllowed();
        assert Assertions8.check((activeListeners != null));
        if (activeListeners != null) {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    //##################
    //##    resolution
    //##################
    protected short resolution = 2;
    /**
     * Shared across instances like the other listener maps, keyed by instance.
     */
    private static HashMap resolutionListeners;

    /**
     * Unlike the boolean and float properties, this returns a plain Event built from the
     * resolution field.
     */
    public Event createResolutionEvent() {
        assert isAccessAllowed();
        return new Event(this, getDescriptor().getResolutionField());
    }

    /**
     * The short field widens to int on return.
     */
    public int getResolution() {
        assert isAccessAllowed();
        return resolution;
    }

    /**
     * Clamps to the short range before applying, so the narrowing cast in applyResolution never
     * wraps. For example, 40000 becomes 32767, -50000 becomes -32768, and 500 passes unchanged.
     */
    public void setResolution(int value) {
        assert isAccessAllowed();
        applyResolution(Math.min(Math.max(value, -32768), 32767));
    }

    /**
     * Callers that skip setResolution must already be inside the short range. The asserts check
     * this only when assertions are enabled; otherwise the cast wraps, for example 32768 becomes
     * -32768.
     */
    protected void applyResolution(int newValue) {
        assert Assertions8.check((newValue >= -32768));
        assert Assertions8.check((newValue <= 32767));
        assert isAccessAllowed();
        if (newValue != resolution) {
            short oldValue = resolution;
            resolution = (short) (newValue);
            onResolutionChanged(oldValue);
            if (resolutionListeners != null) {
                ListenerSet listeners = (ListenerSet) resolutionListeners.get(this);
                if (listeners != null) {
                    // newValue is the int argument and oldValue the previous short widened to int,
                    // so listeners see both as ints.
                    listeners.fireValueChanged(createResolutionEvent(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous resolution widened from short; the field already holds the new value.
     */
    protected void onResolutionChanged(int oldValue) {
        assert isAccessAllowed();
    }

    public void addResolutionListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (resolutionListeners == null) {
            resolutionListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) resolutionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            resolutionListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeResolutionListener(ValueListener valueListener) {
        assert isAccessAllowed();
        assert Assertions8.check((resolutionListeners != null));
        if (resolutionListeners != null) {
            ListenerSet listeners = (ListenerSet) resolutionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    resolutionListeners.remove(this);
                }
            }
        }
    }

    //##################
    //##    gain
    //##################
    protected float gain = 1;
    /**
     * Static map from each observed instance to its gain ListenerSet.
     */
    private static HashMap gainListeners;

    public FloatParameterRef createGainEvent() {
        assert isAccessAllowed();
        return new FloatParameterRef(this, getDescriptor().getGainField());
    }

    public float getGain() {
        assert isAccessAllowed();
        return gain;
    }

    /**
     * Applies only a lower bound: -0.5 becomes 0, while values above 1 such as 3.5 are stored as
     * given.
     */
    public void setGain(float value) {
        assert isAccessAllowed();
        applyGain(Math.max(value, 0));
    }

    /**
     * The assert restates setGain's bound for callers that reach this method directly.
     */
    protected void applyGain(float newValue) {
        assert Assertions8.check((newValue >= 0));
        assert isAccessAllowed();
        if (newValue != gain) {
            float oldValue = gain;
            gain = (newValue);
            // The hook runs before listeners, as for every property here.
            onGainChanged(oldValue);
            if (gainListeners != null) {
                ListenerSet listeners = (ListenerSet) gainListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createGainEvent(), newValue, oldValue);
                }
            }
        }
    }

    protected void onGainChanged(float oldValue) {
        assert isAccessAllowed();
    }

    public void addGainListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (gainListeners == null) {
            gainListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) gainListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            gainListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    /**
     * The entry leaves the static map once its last listener is removed.
     */
    public void removeGainListener(ValueListener valueListener) {
        assert isAccessAllowed();
        assert Assertions8.check((gainListeners != null));
        if (gainListeners != null) {
            ListenerSet listeners = (ListenerSet) gainListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    gainListeners.remove(this);
                }
            }
        }
    }

    //##################
    //##    value
    //##################
    protected float value = 0;
    /**
     * Static map from each observed instance to its value ListenerSet.
     */
    private static HashMap valueListeners;

    public FloatParameterRef createValueEvent() {
        assert isAccessAllowed();
        return new FloatParameterRef(this, getDescriptor().getValueField());
    }

    public float getValue() {
        assert isAccessAllowed();
        return value;
    }

    /**
     * The parameter shadows the value field. Clamping into [0, 1] turns 1.7 into 1 and -0.2 into
     * 0, so applyValue's asserts hold for any finite input.
     */
    public void setValue(float value) {
        assert isAccessAllowed();
        applyValue(Math.min(Math.max(value, 0), 1));
    }

    /**
     * Uses this.value because the field shares its name with setValue's parameter; the comparison
     * and the old value both read the field.
     */
    protected void applyValue(float newValue) {
        assert Assertions8.check((newValue >= 0));
        assert Assertions8.check((newValue <= 1));
        assert isAccessAllowed();
        if (newValue != this.value) {
            float oldValue = this.value;
            this.value = (newValue);
            onValueChanged(oldValue);
            if (valueListeners != null) {
                ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createValueEvent(), newValue, oldValue);
                }
            }
        }
    }

    protected void onValueChanged(float oldValue) {
        assert isAccessAllowed();
    }

    public void addValueListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (valueListeners == null) {
            valueListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    /**
     * Removing the last listener drops this instance from the shared map.
     */
    public void removeValueListener(ValueListener valueListener) {
        assert isAccessAllowed();
        assert Assertions8.check((valueListeners != null));
        if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    //##################
    //##    enabled
    //##################
    protected boolean enabled = true;
    /**
     * Static map from each observed instance to its enabled ListenerSet.
     */
    private static HashMap enabledListeners;

    public BoolParameterRef createEnabledEvent() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getEnabledField());
    }

    public boolean isEnabled() {
        assert isAccessAllowed();
        return enabled;
    }

    public void setEnabled(boolean value) {
        assert isAccessAllowed();
        applyEnabled(value);
    }

    /**
     * Reached both from direct setEnabled calls and from the listener that enabledProperty
     * installs. Either way, equal values are ignored and fire nothing.
     */
    protected void applyEnabled(boolean newValue) {
        assert isAccessAllowed();
        if (newValue != enabled) {
            boolean oldValue = enabled;
            enabled = (newValue);
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createEnabledEvent(), newValue, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        assert isAccessAllowed();
    }

    /** The component's enabled property, which a binding such as the clip editor's preference sets, sets the enabled field. */
    @Override
    public com.drarovan.ramona.core.PropertyRef enabledProperty() {
        final com.drarovan.ramona.core.PropertyRef property = super.enabledProperty();
        // The flag lets each instance install its forwarding listener only once, so repeated calls
        // to enabledProperty do not stack listeners.
        if (!enabledPropertyFollowed) {
            enabledPropertyFollowed = true;
            // Only Boolean.FALSE disables; null or any other value sets enabled to true. The link
            // is one-way, because setEnabled does not write back to the property.
            property.addListener(event -> setEnabled(!Boolean.FALSE.equals(property.getValue())));
        }
        return property;
    }

    /**
     * Per instance, unlike the static listener maps, and false until enabledProperty first runs.
     */
    private boolean enabledPropertyFollowed;

    public void addEnabledListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (enabledListeners == null) {
            enabledListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeEnabledListener(ValueListener valueListener) {
        assert isAccessAllowed();
        assert Assertions8.check((enabledListeners != null));
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    //##################
    //##    bypassed
    //##################
    protected boolean bypassed = false;
    /**
     * Static map from each observed instance to its bypassed ListenerSet. The field defaults to
     * false, so the first setBypassed(true) fires.
     */
    private static HashMap bypassedListeners;

    public BoolParameterRef createBypassedEvent() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getBypassedField());
    }

    public boolean isBypassed() {
        assert isAccessAllowed();
        return bypassed;
    }

    public void setBypassed(boolean value) {
        assert isAccessAllowed();
        applyBypassed(value);
    }

    /**
     * Same order as the other properties: field, then hook, then listeners, and nothing happens on
     * an equal value.
     */
    protected void applyBypassed(boolean newValue) {
        assert isAccessAllowed();
        if (newValue != bypassed) {
            boolean oldValue = bypassed;
            bypassed = (newValue);
            onBypassedChanged(oldValue);
            if (bypassedListeners != null) {
                ListenerSet listeners = (ListenerSet) bypassedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createBypassedEvent(), newValue, oldValue);
                }
            }
        }
    }

    protected void onBypassedChanged(boolean oldValue) {
        assert isAccessAllowed();
    }

    public void addBypassedListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (bypassedListeners == null) {
            bypassedListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) bypassedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            bypassedListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeBypassedListener(ValueListener valueListener) {
        assert isAccessAllowed();
        assert Assertions8.check((bypassedListeners != null));
        if (bypassedListeners != null) {
            ListenerSet listeners = (ListenerSet) bypassedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    bypassedListeners.remove(this);
                }
            }
        }
    }

    //##################
    //##    locked
    //##################
    protected boolean locked = false;
    /**
     * Static map from each observed instance to its locked ListenerSet. The locked field defaults
     * to false.
     */
    private static HashMap lockedListeners;

    public BoolParameterRef createLockedEvent() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getLockedField());
    }

    public boolean isLocked() {
        assert isAccessAllowed();
        return locked;
    }

    public void setLocked(boolean value) {
        assert isAccessAllowed();
        applyLocked(value);
    }

    /**
     * Storing locked here does not block the other setters in this class; none of them reads it.
     */
    protected void applyLocked(boolean newValue) {
        assert isAccessAllowed();
        if (newValue != locked) {
            boolean oldValue = locked;
            locked = (newValue);
            onLockedChanged(oldValue);
            if (lockedListeners != null) {
                ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createLockedEvent(), newValue, oldValue);
                }
            }
        }
    }

    protected void onLockedChanged(boolean oldValue) {
        assert isAccessAllowed();
    }

    public void addLockedListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (lockedListeners == null) {
            lockedListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            lockedListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeLockedListener(ValueListener valueListener) {
        assert isAccessAllowed();
        assert Assertions8.check((lockedListeners != null));
        if (lockedListeners != null) {
            ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }

    //##################
    //##    target
    //##################
    protected Target4 target;
    /**
     * Static map from each observed instance to its target ListenerSet. The target field itself
     * has no initializer and starts null.
     */
    private static HashMap targetListeners;

    public Target4 getTarget() {
        assert isAccessAllowed();
        return target;
    }

    /**
     * Accepts any TargetRef but asserts it is a Target4 or null. With assertions off, another
     * TargetRef type fails with a ClassCastException at the cast.
     */
    public void setTarget(TargetRef targetRef) {
        assert isAccessAllowed();
        assert Assertions8.check((targetRef == null || (targetRef instanceof Target4)));
        assert isAccessAllowed();
        applyTarget((Target4) targetRef);
    }

    /**
     * Change is detected with equals, not identity, so an equal but distinct target replaces
     * nothing. For a strong reference, the new target gets this instance as owner and is attached
     * as a child before the hook and listeners run. The old target's owner is cleared only
     * afterwards, so listeners still see it owned.
     */
    protected void applyTarget(Target4 newValue) {
        assert (newValue == null || (newValue instanceof Target4));
        assert isAccessAllowed();
        // Read on each call from the descriptor's target field. When the strength is anything but
        // STRONG, ownership, attachment and release are all skipped.
        boolean strongReference = getDescriptor().getTargetField().getReferenceStrength() == ReferenceStrength.STRONG;
        // True for null to a target, and for a target to anything not equal to it, including null;
        // null to null does nothing.
        if (target == null && newValue != null || target != null && !target.equals(newValue)) {
            Target4 oldValue = target;
            target = (newValue);
            if (newValue != null && strongReference) {
                newValue.setOwner(getDescriptor().getTargetField(), this);
            }
            if (newValue != null && strongReference) {
                attachChild(newValue);
            }
            onTargetChanged(oldValue);
            if (targetListeners != null) {
                ListenerSet listeners = (ListenerSet) targetListeners.get(this);
                if (listeners != null) {
                    // Unlike the other properties, the event is built inline as a ValueChangeEvent
                    // rather than through a create method.
                    listeners.fireValueChanged(new ValueChangeEvent(this, getDescriptor().getTargetField()), newValue, oldValue);
                }
            }
            if (oldValue != null && strongReference) {
                // The casts pick the setOwner overload that takes a ChangeContext and an
                // AbstractNode, passing null for both.
                oldValue.setOwner((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    /**
     * Called after the new target has been given its owner and attached, but before the old
     * target's owner is released.
     */
    protected void onTargetChanged(Target4 oldValue) {
        assert isAccessAllowed();
    }

    public void addTargetListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((!isDisposed()));
        if (targetListeners == null) {
            targetListeners = (new HashMap());
        }
        ListenerSet listeners = (ListenerSet) targetListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            targetListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    /**
     * Unlike the other remove methods, this one also asserts that the listener is non-null.
     */
    public void removeTargetListener(ValueListener valueListener) {
        assert Assertions8.check((valueListener != null));
        assert isAccessAllowed();
        assert Assertions8.check((targetListeners != null));
        if (targetListeners != null) {
            ListenerSet listeners = (ListenerSet) targetListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    targetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Adds no checks of its own; the invariants are those of the base class.
     */
    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    // Typed accessors delegating to getDescriptor() and duplicate()
    @Override
    public ParameterType9 getParameterType() {
        // This and the other get accessors below return the same shared descriptor, typed as
        // different interfaces.
        return getDescriptor();
    }

    @Override
    public Container toSnapshot() {
        // This and the other copy accessors below return the result of duplicate, so they carry
        // its ParameterSnapshot6 requirement.
        return duplicate();
    }

    @Override
    public ParameterGroup3 getGroup() {
        return getDescriptor();
    }

    @Override
    public BaseObject5 copyAsBase() {
        return duplicate();
    }

    @Override
    public Context2 getType() {
        return getDescriptor();
    }

    @Override
    public Component copyAsSpec() {
        return duplicate();
    }

    @Override
    public TypeInfo2 getTypeInfo() {
        return getDescriptor();
    }

    @Override
    public CopyView copyAsHandle() {
        return duplicate();
    }

    @Override
    public AbstractNode copyAsState() {
        return duplicate();
    }

    @Override
    public ParameterSource3 getTypeDescriptor() {
        return getDescriptor();
    }

    /**
     * Overrides Object.clone without calling super.clone, so Cloneable is never consulted and the
     * copy comes from ParameterCopier.
     */
    @Override
    public Object clone() {
        return duplicate();
    }
}
