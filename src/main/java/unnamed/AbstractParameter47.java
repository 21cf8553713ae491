/*
 * Abstract base for a document node that holds a fixed set of automatable values: a target object,
 * several doubles, a velocity kept in 0 to 127, a ToggleState and an enabled flag. Each value is
 * written through the same chain: a final public setter calls an overridable request step, which
 * calls an apply step. The apply step acts only on a real change: it records the change, stores
 * the value, runs an empty onXChanged hook and then notifies listeners. Listeners for each
 * property sit in a lazily created static map shared by every instance, and dispose clears this
 * instance's entries from all of them. Property keys come from one shared descriptor, and copies
 * come from a copier.
 */
package unnamed;

import java.util.HashMap;

/**
 * A concrete subclass must also be a ParameterHost6, because copy casts this to that type before
 * handing it to the copier. Starting values come from field defaults and from initialize, not from
 * the constructor.
 */
public abstract class AbstractParameter47 extends Node2 implements Automatable4 {

    /**
     * Each interface accessor below forwards to one of two methods: descriptor accessors return
     * getDescriptor() and copy accessors return copy(). Covariant return types let the same result
     * satisfy every interface, so a change to copy or getDescriptor affects all of them at once.
     */
    @Override
    public NodeHost6 getNodeHostDescriptor() {
        return getDescriptor();
    }

    /**
     * Same copy() result, returned under the container type that this interface expects.
     */
    @Override
    public com.drarovan.ramona.core.Container getRamonaCopy() {
        return copy();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getAbstractNodeCopy() {
        return copy();
    }

    /**
     * Returns the same shared descriptor object as the host, channel and parameter-source
     * accessors.
     */
    @Override
    public NodeSource4 getNodeSourceDescriptor() {
        return getDescriptor();
    }

    @Override
    public Node2 getNodeCopy() {
        return copy();
    }

    @Override
    public ChannelHost getChannelHostDescriptor() {
        return getDescriptor();
    }

    @Override
    public CopyableTarget getCopyableTargetCopy() {
        return copy();
    }

    /**
     * The parameter-source view of the descriptor is also the one shared ParameterDescriptors
     * instance.
     */
    @Override
    public ParameterSource3 getParameterSourceDescriptor() {
        return getDescriptor();
    }

    /**
     * Cloning goes through the copier rather than Object.clone, so no CloneNotSupportedException
     * arises here and the result is whatever copy() builds.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * The constructor sets nothing, so each field keeps its declared default until initialize or a
     * setter runs: offset -1.0, state OFF, enabled false, target null, every other number zero.
     */
    protected AbstractParameter47() {
    }

    /**
     * Holds the current target, or null for none. Only applyTarget assigns it. initialize does not
     * touch it, so it stays null until setTarget is called.
     */
    protected com.drarovan.flt.document.core.master.TargetObject target;

    /**
     * Writes eleven fields directly instead of going through request and apply. As a result no
     * change is recorded, no onXChanged hook runs and no listener fires. Target, release and
     * offset keep their defaults. Being final, subclasses cannot add side effects to it.
     */
    protected final void initialize(double startValue, int velocity, double releaseValue, double pressure, double slide, double gain, double pan, double decay, double sustain, ToggleState state, boolean enabled) {
        this.startValue = startValue;
        // This path does not clamp the way requestVelocity does. The narrowing cast keeps 0
        // through 127 exactly, because a signed byte tops out at 127.
        this.velocity = (byte) velocity;
        this.releaseValue = releaseValue;
        this.pressure = pressure;
        this.slide = slide;
        this.gain = gain;
        this.pan = pan;
        this.decay = decay;
        this.sustain = sustain;
        this.state = state;
        this.enabled = enabled;
    }

    /**
     * Asserts the node is not already disposed. It then removes this instance's entry from each of
     * the fourteen static listener maps, so the shared maps no longer hold the instance or its
     * listener sets. Each null check is needed because a map exists only after the first listener
     * of that kind was added on any instance.
     */
    @Override
    public void dispose() {
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (targetListeners != null) {
            targetListeners.remove(this);
        }
        if (startValueListeners != null) {
            startValueListeners.remove(this);
        }
        if (velocityListeners != null) {
            velocityListeners.remove(this);
        }
        if (releaseValueListeners != null) {
            releaseValueListeners.remove(this);
        }
        if (pressureListeners != null) {
            pressureListeners.remove(this);
        }
        if (slideListeners != null) {
            slideListeners.remove(this);
        }
        if (gainListeners != null) {
            gainListeners.remove(this);
        }
        if (panListeners != null) {
            panListeners.remove(this);
        }
        if (decayListeners != null) {
            decayListeners.remove(this);
        }
        if (sustainListeners != null) {
            sustainListeners.remove(this);
        }
        if (stateListeners != null) {
            stateListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (releaseListeners != null) {
            releaseListeners.remove(this);
        }
        if (offsetListeners != null) {
            offsetListeners.remove(this);
        }
        // The superclass is disposed only after every listener entry for this instance has been
        // cleared.
        super.dispose();
    }

    /**
     * A new copier is created on each call. The cast of this to ParameterHost6 throws
     * ClassCastException for a subclass that is not of that type. The copier's result is cast back
     * to ParameterHost6 before it is returned.
     */
    public ParameterHost6 copy() {
        ParameterHost6 copy = (ParameterHost6) new com.drarovan.ramona.core.ParameterCopier().copy((ParameterHost6) this);
        return copy;
    }

    /**
     * Every instance returns the one INSTANCE. All property keys passed to recordChange and to the
     * parameter views come from it.
     */
    public ParameterDescriptors getDescriptor() {
        return ParameterDescriptors.INSTANCE;
    }

    /**
     * Returns the stored reference, possibly null. Callers must hold access, as the assertion
     * checks.
     */
    public com.drarovan.flt.document.core.master.TargetObject getTarget() {
        assert isAccessAllowed();
        return target;
    }

    /**
     * The public entry point takes the interface type and forwards it unchanged. Subclasses hook
     * in through requestTarget, since this method is final.
     */
    public final void setTarget(com.drarovan.flt.document.core.iface.ITargetObject target) {
        assert isAccessAllowed();
        requestTarget(target);
    }

    /**
     * This is the overridable step between the setter and applyTarget. The assertion requires null
     * or the concrete TargetObject class before the cast. With assertions disabled, any other
     * implementation fails at the cast with ClassCastException instead.
     */
    protected void requestTarget(com.drarovan.flt.document.core.iface.ITargetObject target) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(target == null || target instanceof com.drarovan.flt.document.core.master.TargetObject);
        assert isAccessAllowed();
        applyTarget((com.drarovan.flt.document.core.master.TargetObject) target);
    }

    /**
     * A change means null to non-null, or a non-null old value that is not equal to the new one.
     * Non-null to null counts because equals(null) returns false under the equals contract.
     * Example: the old value is A and the new one is null, so A.equals(null) is false and the
     * change fires with (null, A). Null to null does nothing.
     */
    protected void applyTarget(com.drarovan.flt.document.core.master.TargetObject target) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(target == null || target instanceof com.drarovan.flt.document.core.master.TargetObject);
        assert isAccessAllowed();
        if (this.target == null && target != null || this.target != null && !this.target.equals(target)) {
            // The change is recorded while the field still holds the old value. Only the target
            // passes the extra false argument to recordChange.
            recordChange(getDescriptor().targetProperty(), this, target, false);
            com.drarovan.flt.document.core.master.TargetObject oldValue = this.target;
            this.target = target;
            // The subclass hook runs before listeners, so anything it updates is already in place
            // when listeners see the new value.
            onTargetChanged(oldValue);
            if (targetListeners != null) {
                // Only this instance's set is fetched. Listeners that other parameters registered
                // in the same static map are not notified.
                ListenerSet listeners = (ListenerSet) targetListeners.get(this);
                if (listeners != null) {
                    // The target event's source is a ValueChangeEvent built from this and the
                    // target key, whereas the other properties use a parameter view. The arguments
                    // are ordered new value, then old value.
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getDescriptor().targetProperty()), target, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. When it runs, the field already holds the new value and the
     * argument is the previous one.
     */
    protected void onTargetChanged(com.drarovan.flt.document.core.master.TargetObject oldValue) {
        assert isAccessAllowed();
    }

    // Listener sets live in static maps keyed by the parameter instance.
    private static HashMap targetListeners;

    /**
     * Creates the shared map on first use, then this instance's ListenerSet on its first add.
     * Adding after disposal is asserted against because dispose has already cleared this
     * instance's entries, and a set added afterwards would stay in the static map.
     */
    public void addTargetListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (targetListeners == null) {
            targetListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) targetListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            targetListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * With no map or no set for this instance, the call changes nothing at runtime. When the last
     * listener leaves, the entry is dropped, so the map holds only instances that still have
     * listeners, and a later add builds a fresh set.
     */
    public void removeTargetListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(targetListeners != null);
        if (targetListeners != null) {
            ListenerSet listeners = (ListenerSet) targetListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    targetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.0 and is compared with != in applyStartValue, so the plain double equality
     * rules decide what counts as a change.
     */
    protected double startValue = 0.0;

    /**
     * Builds a new view on every call, bound to this instance and the start-value key.
     * applyStartValue passes one of these to listeners as the event source.
     */
    public com.drarovan.ramona.core.DoubleParameterView getStartValueParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().startValueProperty());
    }

    public double getStartValue() {
        assert isAccessAllowed();
        return startValue;
    }

    /**
     * Final, so subclasses adjust start values in requestStartValue rather than here.
     */
    public final void setStartValue(double value) {
        assert isAccessAllowed();
        requestStartValue(value);
    }

    /**
     * Passes the value through with no clamping or conversion.
     */
    protected void requestStartValue(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyStartValue(value);
    }

    /**
     * Setting an equal value is a no-op, with no record and no event. Since -0.0 == 0.0 in Java,
     * moving between them is ignored. NaN never equals itself, so each NaN set is treated as a
     * change.
     */
    protected void applyStartValue(double value) {
        assert isAccessAllowed();
        if (value != startValue) {
            // Recorded before the field is overwritten, with the new value as the argument.
            recordChange(getDescriptor().startValueProperty(), this, value);
            double oldValue = startValue;
            startValue = value;
            onStartValueChanged(oldValue);
            if (startValueListeners != null) {
                ListenerSet listeners = (ListenerSet) startValueListeners.get(this);
                if (listeners != null) {
                    // A fresh view is built only when this instance has listeners to receive it.
                    listeners.fireValueChanged(getStartValueParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook, called with the previous start value after the field is updated.
     */
    protected void onStartValueChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap startValueListeners;

    /**
     * Follows the same lazy map and per-instance set creation as the target listeners, keyed by
     * this instance.
     */
    public void addStartValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (startValueListeners == null) {
            startValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) startValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            startValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this instance's entry once its last start-value listener is removed.
     */
    public void removeStartValueListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(startValueListeners != null);
        if (startValueListeners != null) {
            ListenerSet listeners = (ListenerSet) startValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    startValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Stored as a byte. The clamped range 0 through 127 fits a signed byte without loss.
     */
    protected byte velocity = (byte) 0;

    /**
     * For velocity, listeners receive an Event bound to the velocity key as their source object,
     * where the doubles receive a DoubleParameterView.
     */
    public com.drarovan.ramona.core.Event getVelocityParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, getDescriptor().velocityProperty());
    }

    /**
     * Widens the byte to int. Values stored through the setter are 0 through 127 and read back
     * unchanged.
     */
    public int getVelocity() {
        assert isAccessAllowed();
        return velocity;
    }

    /**
     * Final. Any subclass adjustment belongs in requestVelocity, where the range clamp also lives.
     */
    public final void setVelocity(int value) {
        assert isAccessAllowed();
        requestVelocity(value);
    }

    /**
     * Clamps to 0 through 127 before applying. Examples: 200 gives min(max(200, 0), 127) = 127, -5
     * gives 0, and 64 stays 64. An override that skips the clamp would trip the range assertions
     * in applyVelocity.
     */
    protected void requestVelocity(int value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyVelocity(Math.min(Math.max(value, 0), 127));
    }

    /**
     * Precondition: value is within 0 to 127. The comparison widens the stored byte to int, so 127
     * against a stored 127 counts as no change.
     */
    protected void applyVelocity(int value) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(value >= 0);
        assert com.drarovan.flt.document.core.master.Preconditions.check(value <= 127);
        assert isAccessAllowed();
        if (value != velocity) {
            recordChange(getDescriptor().velocityProperty(), this, value);
            // The old value is kept as a byte, and the onVelocityChanged(int) call widens it
            // automatically.
            byte oldValue = velocity;
            velocity = (byte) value;
            onVelocityChanged(oldValue);
            if (velocityListeners != null) {
                ListenerSet listeners = (ListenerSet) velocityListeners.get(this);
                if (listeners != null) {
                    // Both the new and old values reach listeners as int, so listeners never see
                    // the byte type.
                    listeners.fireValueChanged(getVelocityParameter(), value, (int) oldValue);
                }
            }
        }
    }

    protected void onVelocityChanged(int oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Shared by all instances and created on the first addVelocityListener call.
     */
    private static HashMap velocityListeners;

    /**
     * Same registration steps as the other properties; a disposed instance must not register.
     */
    public void addVelocityListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (velocityListeners == null) {
            velocityListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) velocityListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            velocityListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Only this instance's velocity set shrinks, and it is removed from the map when empty.
     */
    public void removeVelocityListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(velocityListeners != null);
        if (velocityListeners != null) {
            ListenerSet listeners = (ListenerSet) velocityListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    velocityListeners.remove(this);
                }
            }
        }
    }

    /**
     * A separate value from release further down. Each has its own property key, listeners and
     * hooks.
     */
    protected double releaseValue = 0.0;

    /**
     * A new view on each call, bound to the release-value key.
     */
    public com.drarovan.ramona.core.DoubleParameterView getReleaseValueParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().releaseValueProperty());
    }

    public double getReleaseValue() {
        assert isAccessAllowed();
        return releaseValue;
    }

    public final void setReleaseValue(double value) {
        assert isAccessAllowed();
        requestReleaseValue(value);
    }

    /**
     * Passes through unchanged. A subclass could override this to constrain the value before it is
     * applied.
     */
    protected void requestReleaseValue(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyReleaseValue(value);
    }

    /**
     * Uses the same double comparison as start value: equal values, including -0.0 against 0.0,
     * are ignored.
     */
    protected void applyReleaseValue(double value) {
        assert isAccessAllowed();
        if (value != releaseValue) {
            recordChange(getDescriptor().releaseValueProperty(), this, value);
            double oldValue = releaseValue;
            releaseValue = value;
            onReleaseValueChanged(oldValue);
            if (releaseValueListeners != null) {
                ListenerSet listeners = (ListenerSet) releaseValueListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the view, then the new value, then the old one.
                    listeners.fireValueChanged(getReleaseValueParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Runs after the store and before any release-value listener.
     */
    protected void onReleaseValueChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap releaseValueListeners;

    /**
     * Lazily builds the map and this instance's set, then adds the listener.
     */
    public void addReleaseValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (releaseValueListeners == null) {
            releaseValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) releaseValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            releaseValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing from an instance that never registered leaves the map untouched.
     */
    public void removeReleaseValueListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(releaseValueListeners != null);
        if (releaseValueListeners != null) {
            ListenerSet listeners = (ListenerSet) releaseValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    releaseValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.0 and is set by initialize's fourth argument.
     */
    protected double pressure = 0.0;

    public com.drarovan.ramona.core.DoubleParameterView getPressureParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().pressureProperty());
    }

    public double getPressure() {
        assert isAccessAllowed();
        return pressure;
    }

    public final void setPressure(double value) {
        assert isAccessAllowed();
        requestPressure(value);
    }

    /**
     * No range is enforced on pressure; any double reaches applyPressure.
     */
    protected void requestPressure(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyPressure(value);
    }

    /**
     * A change is recorded first, then stored, then the hook runs, then listeners are notified.
     * Reordering would let the hook or listeners see a value that recordChange has not yet seen.
     */
    protected void applyPressure(double value) {
        assert isAccessAllowed();
        if (value != pressure) {
            recordChange(getDescriptor().pressureProperty(), this, value);
            double oldValue = pressure;
            pressure = value;
            onPressureChanged(oldValue);
            if (pressureListeners != null) {
                ListenerSet listeners = (ListenerSet) pressureListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getPressureParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for pressure changes, given the previous value.
     */
    protected void onPressureChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap pressureListeners;

    /**
     * Listener storage is shared across instances, keyed by this instance.
     */
    public void addPressureListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (pressureListeners == null) {
            pressureListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) pressureListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            pressureListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Once the last pressure listener is removed, this instance no longer appears in the shared
     * map.
     */
    public void removePressureListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pressureListeners != null);
        if (pressureListeners != null) {
            ListenerSet listeners = (ListenerSet) pressureListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    pressureListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.0 and is set from initialize's slide argument.
     */
    protected double slide = 0.0;

    public com.drarovan.ramona.core.DoubleParameterView getSlideParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().slideProperty());
    }

    public double getSlide() {
        assert isAccessAllowed();
        return slide;
    }

    public final void setSlide(double value) {
        assert isAccessAllowed();
        requestSlide(value);
    }

    /**
     * Plain pass-through to applySlide.
     */
    protected void requestSlide(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applySlide(value);
    }

    /**
     * Example: with slide at 0.0, setSlide(0.5) records, stores, calls onSlideChanged(0.0) and
     * fires (0.5, 0.0). Calling setSlide(0.5) again does nothing.
     */
    protected void applySlide(double value) {
        assert isAccessAllowed();
        if (value != slide) {
            recordChange(getDescriptor().slideProperty(), this, value);
            double oldValue = slide;
            slide = value;
            onSlideChanged(oldValue);
            if (slideListeners != null) {
                ListenerSet listeners = (ListenerSet) slideListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSlideParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for slide, called after the new value is stored.
     */
    protected void onSlideChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap slideListeners;

    /**
     * Adds to this instance's slide set, creating the map and the set on first use.
     */
    public void addSlideListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (slideListeners == null) {
            slideListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) slideListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            slideListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the listener and drops the empty set for this instance.
     */
    public void removeSlideListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(slideListeners != null);
        if (slideListeners != null) {
            ListenerSet listeners = (ListenerSet) slideListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    slideListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.0. No bounds are applied anywhere on the setter path.
     */
    protected double gain = 0.0;

    public com.drarovan.ramona.core.DoubleParameterView getGainParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().gainProperty());
    }

    public double getGain() {
        assert isAccessAllowed();
        return gain;
    }

    public final void setGain(double value) {
        assert isAccessAllowed();
        requestGain(value);
    }

    protected void requestGain(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyGain(value);
    }

    /**
     * Only a real change records and notifies. Listeners get a new gain view as the source.
     */
    protected void applyGain(double value) {
        assert isAccessAllowed();
        if (value != gain) {
            recordChange(getDescriptor().gainProperty(), this, value);
            double oldValue = gain;
            gain = value;
            onGainChanged(oldValue);
            if (gainListeners != null) {
                ListenerSet listeners = (ListenerSet) gainListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getGainParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for gain, given the previous value.
     */
    protected void onGainChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap gainListeners;

    /**
     * Registration for gain listeners, scoped to this instance within the shared static map.
     */
    public void addGainListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (gainListeners == null) {
            gainListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) gainListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            gainListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the listener and clears the entry once no gain listeners remain for this instance.
     */
    public void removeGainListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(gainListeners != null);
        if (gainListeners != null) {
            ListenerSet listeners = (ListenerSet) gainListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    gainListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.0 and is written directly by initialize.
     */
    protected double pan = 0.0;

    public com.drarovan.ramona.core.DoubleParameterView getPanParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().panProperty());
    }

    public double getPan() {
        assert isAccessAllowed();
        return pan;
    }

    public final void setPan(double value) {
        assert isAccessAllowed();
        requestPan(value);
    }

    /**
     * No clamping, unlike velocity. Any double reaches applyPan.
     */
    protected void requestPan(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyPan(value);
    }

    /**
     * The change check, recording, storing, hook call and notification happen in that order, as
     * for every double property here.
     */
    protected void applyPan(double value) {
        assert isAccessAllowed();
        if (value != pan) {
            recordChange(getDescriptor().panProperty(), this, value);
            double oldValue = pan;
            pan = value;
            onPanChanged(oldValue);
            if (panListeners != null) {
                ListenerSet listeners = (ListenerSet) panListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getPanParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for pan changes.
     */
    protected void onPanChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap panListeners;

    /**
     * Adds to this instance's pan set, creating it lazily.
     */
    public void addPanListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (panListeners == null) {
            panListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) panListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            panListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this instance's pan entry when its set becomes empty.
     */
    public void removePanListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(panListeners != null);
        if (panListeners != null) {
            ListenerSet listeners = (ListenerSet) panListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    panListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.0. initialize writes it without recording a change.
     */
    protected double decay = 0.0;

    public com.drarovan.ramona.core.DoubleParameterView getDecayParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().decayProperty());
    }

    public double getDecay() {
        assert isAccessAllowed();
        return decay;
    }

    public final void setDecay(double value) {
        assert isAccessAllowed();
        requestDecay(value);
    }

    protected void requestDecay(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyDecay(value);
    }

    /**
     * Setting the current decay again neither records nor fires.
     */
    protected void applyDecay(double value) {
        assert isAccessAllowed();
        if (value != decay) {
            recordChange(getDescriptor().decayProperty(), this, value);
            double oldValue = decay;
            decay = value;
            onDecayChanged(oldValue);
            if (decayListeners != null) {
                ListenerSet listeners = (ListenerSet) decayListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getDecayParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook called with the previous decay.
     */
    protected void onDecayChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap decayListeners;

    /**
     * Lazy creation of the map and the per-instance set, then the add.
     */
    public void addDecayListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (decayListeners == null) {
            decayListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) decayListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            decayListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the decay listener and drops the empty set.
     */
    public void removeDecayListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(decayListeners != null);
        if (decayListeners != null) {
            ListenerSet listeners = (ListenerSet) decayListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    decayListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to 0.0 and is the last double in initialize's argument list.
     */
    protected double sustain = 0.0;

    public com.drarovan.ramona.core.DoubleParameterView getSustainParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().sustainProperty());
    }

    public double getSustain() {
        assert isAccessAllowed();
        return sustain;
    }

    public final void setSustain(double value) {
        assert isAccessAllowed();
        requestSustain(value);
    }

    protected void requestSustain(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applySustain(value);
    }

    /**
     * Listeners are reached only if this instance has a set in the sustain map.
     */
    protected void applySustain(double value) {
        assert isAccessAllowed();
        if (value != sustain) {
            recordChange(getDescriptor().sustainProperty(), this, value);
            double oldValue = sustain;
            sustain = value;
            onSustainChanged(oldValue);
            if (sustainListeners != null) {
                ListenerSet listeners = (ListenerSet) sustainListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSustainParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for sustain, called after the store.
     */
    protected void onSustainChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap sustainListeners;

    /**
     * Registers a sustain listener for this instance.
     */
    public void addSustainListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (sustainListeners == null) {
            sustainListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) sustainListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            sustainListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Clears this instance's sustain entry once no listeners remain.
     */
    public void removeSustainListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(sustainListeners != null);
        if (sustainListeners != null) {
            ListenerSet listeners = (ListenerSet) sustainListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    sustainListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts as OFF. applyState asserts non-null, so the setter path keeps it non-null when
     * assertions are on.
     */
    protected ToggleState state = ToggleState.OFF;

    /**
     * Listeners for state receive an EnumParameterView bound to the state key.
     */
    public com.drarovan.ramona.core.EnumParameterView getStateParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.EnumParameterView(this, getDescriptor().stateProperty());
    }

    public ToggleState getState() {
        assert isAccessAllowed();
        return state;
    }

    public final void setState(ToggleState value) {
        assert isAccessAllowed();
        requestState(value);
    }

    protected void requestState(ToggleState value) {
        assert isAccessAllowed();
        applyState(value);
    }

    /**
     * Uses equals rather than != to compare. If null slips past a disabled assertion, value.equals
     * throws NullPointerException before anything is recorded or stored.
     */
    protected void applyState(ToggleState value) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);
        if (!value.equals(state)) {
            recordChange(getDescriptor().stateProperty(), this, value);
            ToggleState oldValue = state;
            state = value;
            onStateChanged(oldValue);
            if (stateListeners != null) {
                ListenerSet listeners = (ListenerSet) stateListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getStateParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook, given the previous ToggleState.
     */
    protected void onStateChanged(ToggleState oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap stateListeners;

    /**
     * Registers a state listener, scoped to this instance.
     */
    public void addStateListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (stateListeners == null) {
            stateListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) stateListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            stateListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the state listener and drops the empty set.
     */
    public void removeStateListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(stateListeners != null);
        if (stateListeners != null) {
            ListenerSet listeners = (ListenerSet) stateListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    stateListeners.remove(this);
                }
            }
        }
    }

    /**
     * Starts false and is set by initialize's last argument.
     */
    protected boolean enabled = false;

    /**
     * Listeners for enabled receive a BoolParameterRef bound to the enabled key.
     */
    public com.drarovan.ramona.core.BoolParameterRef getEnabledParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().enabledProperty());
    }

    public boolean isEnabled() {
        assert isAccessAllowed();
        return enabled;
    }

    public final void setEnabled(boolean value) {
        assert isAccessAllowed();
        requestEnabled(value);
    }

    protected void requestEnabled(boolean value) {
        assert isAccessAllowed();
        applyEnabled(value);
    }

    /**
     * Every flip between true and false is a change. Setting the same boolean again is ignored.
     */
    protected void applyEnabled(boolean value) {
        assert isAccessAllowed();
        if (value != enabled) {
            recordChange(getDescriptor().enabledProperty(), this, value);
            boolean oldValue = enabled;
            enabled = value;
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getEnabledParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook, called with the flag's previous value.
     */
    protected void onEnabledChanged(boolean oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap enabledListeners;

    /**
     * Registers an enabled listener for this instance.
     */
    public void addEnabledListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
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
     * Removes the enabled listener and drops the empty set.
     */
    public void removeEnabledListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * initialize does not set this, so it stays 0.0 until setRelease is called. It is distinct
     * from releaseValue.
     */
    protected double release = 0.0;

    /**
     * A view bound to the release key, which differs from the release-value key.
     */
    public com.drarovan.ramona.core.DoubleParameterView getReleaseParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().releaseProperty());
    }

    public double getRelease() {
        assert isAccessAllowed();
        return release;
    }

    public final void setRelease(double value) {
        assert isAccessAllowed();
        requestRelease(value);
    }

    protected void requestRelease(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyRelease(value);
    }

    /**
     * Same change rule as the other doubles: equal values, including -0.0 against 0.0, do nothing.
     */
    protected void applyRelease(double value) {
        assert isAccessAllowed();
        if (value != release) {
            recordChange(getDescriptor().releaseProperty(), this, value);
            double oldValue = release;
            release = value;
            onReleaseChanged(oldValue);
            if (releaseListeners != null) {
                ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getReleaseParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for release.
     */
    protected void onReleaseChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap releaseListeners;

    /**
     * Registers a release listener in its own map, separate from the release-value map.
     */
    public void addReleaseListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (releaseListeners == null) {
            releaseListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            releaseListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the release listener and drops this instance's empty set.
     */
    public void removeReleaseListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(releaseListeners != null);
        if (releaseListeners != null) {
            ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    releaseListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults to -1.0, unlike every other double here. initialize does not set it, so new
     * instances keep -1.0 until setOffset runs.
     */
    protected double offset = -1.0;

    public com.drarovan.ramona.core.DoubleParameterView getOffsetParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().offsetProperty());
    }

    public double getOffset() {
        assert isAccessAllowed();
        return offset;
    }

    public final void setOffset(double value) {
        assert isAccessAllowed();
        requestOffset(value);
    }

    /**
     * Passes the offset through without any range check.
     */
    protected void requestOffset(double value) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        applyOffset(value);
    }

    /**
     * On a fresh instance, setOffset(0.0) is a change from -1.0, so it records and fires (0.0,
     * -1.0). setOffset(-1.0) on a fresh instance does nothing.
     */
    protected void applyOffset(double value) {
        assert isAccessAllowed();
        if (value != offset) {
            recordChange(getDescriptor().offsetProperty(), this, value);
            double oldValue = offset;
            offset = value;
            onOffsetChanged(oldValue);
            if (offsetListeners != null) {
                ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getOffsetParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for offset, called with the previous value.
     */
    protected void onOffsetChanged(double oldValue) {
        assert isAccessAllowed();
    }

    private static HashMap offsetListeners;

    /**
     * Registers an offset listener. Like the others, it is asserted against on a disposed
     * instance.
     */
    public void addOffsetListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (offsetListeners == null) {
            offsetListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            offsetListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the offset listener and, once none remain, drops this instance's entry from the
     * shared map.
     */
    public void removeOffsetListener(ValueListener listener) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(offsetListeners != null);
        if (offsetListeners != null) {
            ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    offsetListeners.remove(this);
                }
            }
        }
    }
}
