/*
 * Keeps three int slots on a parameter: a main value, an aux value and an extra value. Each slot
 * is read through a getter and written through a public final setter, which passes the number to a
 * protected clamp step and then to an apply step. The apply step acts only when the number differs
 * from the stored one. It calls notifyChange with the slot's event type, stores the number, runs
 * an overridable hook with the old number, and then fires this instance's listener set, if one
 * exists. Copy, snapshot and clone requests all go through ParameterCopier, and the descriptor
 * getters all return ParameterType2.INT.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

public abstract class AbstractIntParameter extends ParameterBase2 implements IntParameterLike{
    // Listener sets live in shared maps keyed by parameter instance and are created on first use.
    private static HashMap valueListeners;

    /**
     * Starts at 0, so a first setValue(0) finds no change and fires nothing.
     */
    protected  int value = 0;

    /**
     * Null until a listener is first added to it; applyAuxValue and removeAuxValueListener read
     * this map.
     */
    private static HashMap auxValueListeners;
    protected  int auxValue = 0;

    /**
     * Filled only by addExtraValueListenerAlt and read by applyExtraValue; null until that first
     * add.
     */
    private static HashMap extraValueListeners;
    protected  int extraValue = 0;


    /**
     * True when assertions are off for this class, in which case every check guarded by it is
     * skipped.
     */
    static final boolean ASSERTIONS_DISABLED = !AbstractIntParameter.class.desiredAssertionStatus();

    protected AbstractIntParameter()  {

    }

    /**
     * Final and empty, so subclasses cannot hook setup through it.
     */
    protected final void initialize() {

    }

    @Override
    public void dispose() {
        // With assertions on, a second dispose of the same instance fails here.
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(!isDisposed())) {
            throw new AssertionError();
        }
        // Removes this instance's sets from each shared map before the base dispose, since each
        // HashMap otherwise keeps the instance as a key.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (auxValueListeners != null) {
            auxValueListeners.remove(this);
        }
        if (extraValueListeners != null) {
            extraValueListeners.remove(this);
        }

        super.dispose();
    }

    /**
     * Builds a fresh parameter through ParameterCopier; every copy-style getter below returns a
     * result from this method.
     */
    public Parameter2 duplicate() {
        return (Parameter2) new ParameterCopier().copy((Parameter2) this);
    }

    /**
     * Always INT; the event types of all three slots are looked up from this value.
     */
    public ParameterType2 getType() {
        return ParameterType2.INT;
    }

    /**
     * A new Event is built on each call, pairing this parameter with the main value's event type.
     */
    @Override
    public Event getValueRef() {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        return new Event(this, getType().getValueEventType());
    }

    public int getValue() {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        return value;
    }

    @Override
    public final void setValue(int value) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        // Goes through the overridable clamp step rather than straight to applyValue, so a
        // subclass can restrict the range in one place.
        setValueClamped(value);
    }

    protected void setValueClamped(int value) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        // The bounds here are the full int range, so every int passes unchanged, e.g. -7 stays -7;
        // an override can use narrower bounds.
        applyValue((Math.min(Math.max(value, Integer.MIN_VALUE),
                Integer.MAX_VALUE)));
    }

    protected void applyValue(int value) {
        // These range asserts match the clamp bounds, so any int satisfies them.
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(value >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(value <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        // Equal numbers return with no notification, hook call or event; e.g. with value 4,
        // setValue(4) does nothing.
        if (value != this.value) {
            // notifyChange runs while the field still holds the old number; the field is written
            // only afterwards.
            notifyChange(getType().getValueEventType(), this, value);
            final int oldValue = this.value;
            this.value = value;
            // Example from 3 to 5: notifyChange receives 5, the field becomes 5, onValueChanged(3)
            // runs, then listeners receive (ref, 5, 3).
            onValueChanged(oldValue);
            // A missing map or a missing set for this instance means no listener was registered,
            // so no event is fired.
            if (valueListeners != null) {
                final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getValueRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook, called only after a real change, with the prior number; an override can read the
     * new number from the field.
     */
    protected void onValueChanged(int oldValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

    }

    /**
     * With assertions on, rejects a null listener, disallowed access or a disposed parameter.
     */
    public void addValueListener(ValueListener listener) {
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(!isDisposed())) {
            throw new AssertionError();
        }

        // The shared map and this instance's set are both created on the first add.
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

    public void removeValueListener(ValueListener listener) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        // With assertions on, this fails if no value listener has ever been added to any instance,
        // because the map is still null.
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(valueListeners != null)) {
            throw new AssertionError();
        }

        if (valueListeners != null) {
            final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An emptied set is removed so the map keeps no entry for this instance; the next
                // add builds a new set.
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    @Override
    public Event getAuxValueRef() {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        return new Event(this, getType().getAuxValueEventType());
    }

    @Override
    public int getAuxValue() {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        return auxValue;
    }

    /**
     * Same route as setValue: a public final entry, then the overridable clamp, then the apply
     * step.
     */
    @Override
    public final void setAuxValue(int rawAuxValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        setAuxValueClamped(rawAuxValue);
    }

    protected  void setAuxValueClamped(int rawAuxValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        applyAuxValue(Math.min(Math.max(rawAuxValue, Integer.MIN_VALUE),
                Integer.MAX_VALUE));
    }

    protected void applyAuxValue(int rawAuxValue) {
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(rawAuxValue >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(rawAuxValue <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        // Same order as applyValue: notifyChange with the new number, store it, run the hook with
        // the old number, then fire the aux set.
        if (rawAuxValue != this.auxValue) {
            notifyChange(getType().getAuxValueEventType(), this, rawAuxValue);
            final int oldRawAuxValue = this.auxValue;
            this.auxValue = rawAuxValue;
            onAuxValueChanged(oldRawAuxValue);
            if (auxValueListeners != null) {
                final ListenerSet listeners = (ListenerSet) auxValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getAuxValueRef(), rawAuxValue,
                            oldRawAuxValue);
                }
            }
        }
    }

    /**
     * Empty hook, run after each real aux change.
     */
    protected void onAuxValueChanged(int oldRawAuxValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

    }

    /**
     * Stores the listener in the aux map, so applyAuxValue fires it and removeAuxValueListener
     * removes it.
     */
    public void addExtraValueListener(ValueListener listener) {
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(!isDisposed())) {
            throw new AssertionError();
        }

        if (auxValueListeners == null) {
            auxValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) auxValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            auxValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the listener, and once this instance's aux set is empty, drops the instance's entry
     * too.
     */
    public void removeAuxValueListener(ValueListener listener) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(auxValueListeners != null)) {
            throw new AssertionError();
        }

        if (auxValueListeners != null) {
            final ListenerSet listeners = (ListenerSet) auxValueListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    auxValueListeners.remove(this);
                }
            }
        }
    }

    @Override
    public Event getExtraValueRef() {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        return new Event(this, getType().getExtraValueEventType());
    }

    public int getExtraValue() {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        return extraValue;
    }

    /**
     * Routes through setExtraValueClamped, which a subclass can override.
     */
    public final void setExtraValue(int rawExtraValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        setExtraValueClamped(rawExtraValue);
    }

    protected void setExtraValueClamped(int rawExtraValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        applyExtraValue(Math.min(Math.max(rawExtraValue, Integer.MIN_VALUE),
                Integer.MAX_VALUE));
    }

    protected void applyExtraValue(int rawExtraValue) {
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(rawExtraValue >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(rawExtraValue <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        // An unchanged number returns without any event; a change follows the notify, store, hook,
        // fire order.
        if (rawExtraValue != this.extraValue) {
            notifyChange(getType().getExtraValueEventType(), this,
                    rawExtraValue);
            final int oldRawExtraValue = this.extraValue;
            this.extraValue = rawExtraValue;
            onExtraValueChanged(oldRawExtraValue);
            if (extraValueListeners != null) {
                final ListenerSet listeners = (ListenerSet) extraValueListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getExtraValueRef(),
                            rawExtraValue, oldRawExtraValue);
                }
            }
        }
    }

    protected void onExtraValueChanged(int oldRawExtraValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

    }

    /**
     * Creates the extra map and this instance's set on the first add, and applyExtraValue fires
     * from them.
     */
    public void addExtraValueListenerAlt(ValueListener listener) {
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        }
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(!isDisposed())) {
            throw new AssertionError();
        }

        if (extraValueListeners == null) {
            extraValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) extraValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            extraValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * With assertions on, fails if the extra map was never created; otherwise drops the listener
     * and removes an emptied set.
     */
    public void removeExtraValueListenerAlt(ValueListener listener) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();
        if (!ASSERTIONS_DISABLED && !Preconditions.checkArgument(extraValueListeners != null)) {
            throw new AssertionError();
        }

        if (extraValueListeners != null) {
            final ListenerSet listeners = (ListenerSet) extraValueListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    extraValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Passes the number straight to the subclass, with no clamp, no equality check and no listener
     * event in this class.
     */
    @Override
    public final void setMirroredValue(int rawMirroredValue) {
        if (!ASSERTIONS_DISABLED && !isAccessAllowed())
            throw new AssertionError();

        applyMirroredValue(rawMirroredValue);
    }

    /**
     * Called only by setMirroredValue; the subclass decides what a mirrored number does.
     */
    protected abstract void applyMirroredValue(int rawMirroredValue);

    /**
     * This getter, getDescriptorView and getTypeDescriptor all return the INT type under different
     * interfaces.
     */
    @Override
    public ParameterType9 getTypeInfo() {
        return getType();
    }

    /**
     * Copy, snapshot, snapshot node and clone each return a new duplicate rather than this
     * instance.
     */
    @Override
    public Container getCopy() {
        return duplicate();
    }

    @Override
    public DescriptorView getDescriptorView() {
        return getType();
    }

    @Override
    public ParameterBase2 getSnapshot() {
        return duplicate();
    }

    @Override
    public AbstractNode getSnapshotNode() {
        return duplicate();
    }

    @Override
    public ParameterSource3 getTypeDescriptor() {
        return getType();
    }

    /**
     * Returns a ParameterCopier copy instead of calling Object.clone.
     */
    @Override
    public Object clone() {
        return duplicate();
    }
}
