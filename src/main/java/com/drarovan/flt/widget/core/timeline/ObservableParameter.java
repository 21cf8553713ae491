/*
 * Observable parameter base holding four properties: a double value, a double sensitivity, an
 * enabled flag and an int order. Each property has a getter, a setter that funnels into a
 * protected update method, a hook that subclasses override, and listener add and remove methods.
 * The listener sets live in static maps shared by all instances. An accepted update stores the new
 * value, calls the hook with the old one, then fires this instance's listeners with a freshly
 * built parameter view. View-style getters return the ParameterDescriptor singleton and
 * model-style getters return a copy made by ParameterCopier.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.IntParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

import unnamed.BaseCopy;
import unnamed.BaseObject;
import unnamed.ChannelView;
import unnamed.Component;
import unnamed.Context;
import unnamed.CopyView;
import unnamed.Invariants;
import unnamed.LaneKind;
import unnamed.ListenerSet;
import unnamed.MarkerKind;
import unnamed.ParameterHolder;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.RulerKind;
import unnamed.SettableValue;
import unnamed.TypeInfo;
import unnamed.ValueListener;

/**
 * The on*Changed hooks run before listeners are notified, so an override sees the field already
 * holding the new value and gets the old one as its argument.
 */
public abstract class ObservableParameter extends BaseCopy implements ParameterHolder, ParameterViews {
    /**
     * Current value, 0.0 after construction; in this class it is written only by the constructor
     * and updateValue, so each accepted change reaches the hook and listeners.
     */
    protected double value;
    /**
     * Sensitivity, 0.01 after construction; no range is enforced here, so any double, including a
     * negative value or NaN, is stored as given.
     */
    protected double sensitivity;
    /**
     * Enabled flag, false after construction; exposed to listeners through a BoolParameterRef
     * rather than a double view.
     */
    protected boolean enabled;
    /**
     * Order, 6 after construction; exposed through an IntParameterRef.
     */
    protected int order;
    // Listener sets live in static maps keyed by instance, created on first use
    private static HashMap valueListeners;
    private static HashMap sensitivityListeners;
    private static HashMap enabledListeners;
    private static HashMap orderListeners;
    /**
     * True when assertions are off for this class; every !assertionsDisabled guard then skips its
     * check, so the AssertionErrors in this class are thrown only with assertions enabled.
     */
    static final boolean assertionsDisabled;

    @Override
    public void release() {
        // Asserts the instance is not already released, so a second release fails when assertions
        // are on.
        if (!assertionsDisabled && !Invariants.check(!isReleased())) {
            throw new AssertionError();
        }
        // Removing this instance from all four maps before super.release() stops the static maps
        // from holding it afterwards; a map that was never created is skipped.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (sensitivityListeners != null) {
            sensitivityListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (orderListeners != null) {
            orderListeners.remove(this);
        }
        super.release();
    }

    /**
     * Delegates to ParameterCopier and casts the result to Copyable; every model-style getter and
     * clone() route through here.
     */
    public Copyable copy() {
        return (Copyable) new ParameterCopier().copy((Copyable) this);
    }

    /**
     * Shared descriptor that supplies the ids for the four parameter views and is the result of
     * every view-style getter.
     */
    public ParameterDescriptor getType() {
        return ParameterDescriptor.INSTANCE;
    }

    /**
     * Builds a new view on each call, pairing this instance with the descriptor's value id;
     * listeners receive such a view when the value changes.
     */
    public DoubleParameterView getValueParameter() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return new DoubleParameterView(this, getType().valueId());
    }

    public double getValue() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return this.value;
    }

    /**
     * When lookup finds a "time" value, the new value is written there instead, and this.value and
     * its listeners are not touched here. If that value exists but is not settable, the call has
     * no effect. Only when no such value exists does updateValue run.
     */
    public void setValue(double newValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        double target = newValue;
        SettableValue timeValue = (SettableValue) lookup("time");
        if (timeValue != null) {
            if (timeValue.isSettable()) {
                timeValue.setDoubleValue(target);
            }
        } else {
            updateValue(target);
        }
    }

    protected void updateValue(double newValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        // The change test is != on doubles: setting 0.0 while the field holds -0.0 counts as no
        // change, while NaN never equals itself, so setting NaN fires the hook and listeners on
        // every call.
        if (newValue != this.value) {
            double oldValue = this.value;
            this.value = newValue;
            // The hook runs before listeners and gets the old value, since the field already holds
            // the new one.
            onValueChanged(oldValue);
            // The map is absent until some instance adds a value listener; in that case only the
            // hook runs.
            if (valueListeners != null) {
                ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    // Arguments are the new view, then the new value, then the old value.
                    listeners.fireValueChanged(getValueParameter(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * The base body only checks validity, so overrides that call super keep that check.
     */
    protected void onValueChanged(double oldValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    /**
     * Requires a non-null listener on a valid, unreleased instance. The map and this instance's
     * set are created on first use. Whether adding the same listener twice registers it twice
     * depends on ListenerSet.
     */
    public void addValueListener(ValueListener l) {
        if (!assertionsDisabled && !Invariants.check(l != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(!isReleased())) {
            throw new AssertionError();
        }
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeValueListener(ValueListener l) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        // Asserts the map exists, so removing before any value listener was ever added fails with
        // assertions on; with assertions off the call does nothing.
        if (!assertionsDisabled && !Invariants.check(valueListeners != null)) {
            throw new AssertionError();
        }
        if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                // An emptied set is removed, so this instance is no longer a key once its last
                // listener leaves.
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView getSensitivityParameter() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return new DoubleParameterView(this, getType().sensitivityId());
    }

    public double getSensitivity() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return this.sensitivity;
    }

    /**
     * Unlike setValue, there is no lookup redirect: the value always goes straight to
     * updateSensitivity.
     */
    public void setSensitivity(double newValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        updateSensitivity(newValue);
    }

    protected void updateSensitivity(double newValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        // Same change test as updateValue, with the same -0.0 and NaN behaviour.
        if (newValue != this.sensitivity) {
            double oldValue = this.sensitivity;
            this.sensitivity = newValue;
            onSensitivityChanged(oldValue);
            if (sensitivityListeners != null) {
                ListenerSet listeners = (ListenerSet) sensitivityListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSensitivityParameter(), newValue, oldValue);
                }
            }
        }
    }

    protected void onSensitivityChanged(double oldValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addSensitivityListener(ValueListener l) {
        if (!assertionsDisabled && !Invariants.check(l != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(!isReleased())) {
            throw new AssertionError();
        }
        if (sensitivityListeners == null) {
            sensitivityListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) sensitivityListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            sensitivityListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeSensitivityListener(ValueListener l) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(sensitivityListeners != null)) {
            throw new AssertionError();
        }
        if (sensitivityListeners != null) {
            ListenerSet listeners = (ListenerSet) sensitivityListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    sensitivityListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef getEnabledParameter() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getType().enabledId());
    }

    public boolean isEnabled() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return this.enabled;
    }

    /**
     * Goes straight to updateEnabled; the exact boolean comparison there means setting the same
     * flag twice fires the hook and listeners only once.
     */
    public void setEnabled(boolean newValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        updateEnabled(newValue);
    }

    protected void updateEnabled(boolean newValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (newValue != this.enabled) {
            boolean oldValue = this.enabled;
            this.enabled = newValue;
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getEnabledParameter(), newValue, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addEnabledListener(ValueListener l) {
        if (!assertionsDisabled && !Invariants.check(l != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(!isReleased())) {
            throw new AssertionError();
        }
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeEnabledListener(ValueListener l) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(enabledListeners != null)) {
            throw new AssertionError();
        }
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    public IntParameterRef getOrderParameter() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return new IntParameterRef(this, getType().orderId());
    }

    public int getOrder() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        return this.order;
    }

    public void setOrder(int newValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        // Comparing with the int limits leaves every int unchanged. For example, setOrder(7)
        // passes 7 and setOrder(Integer.MIN_VALUE) passes MIN_VALUE, so updateOrder receives
        // newValue as given.
        updateOrder(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void updateOrder(int newValue) {
        // Both range checks hold for any int, so only the validity check can fail here.
        if (!assertionsDisabled && !Invariants.check(newValue >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(newValue <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (newValue != this.order) {
            int oldValue = this.order;
            this.order = newValue;
            onOrderChanged(oldValue);
            if (orderListeners != null) {
                ListenerSet listeners = (ListenerSet) orderListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getOrderParameter(), newValue, oldValue);
                }
            }
        }
    }

    protected void onOrderChanged(int oldValue) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addOrderListener(ValueListener l) {
        if (!assertionsDisabled && !Invariants.check(l != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(!isReleased())) {
            throw new AssertionError();
        }
        if (orderListeners == null) {
            orderListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) orderListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            orderListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeOrderListener(ValueListener l) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants.check(orderListeners != null)) {
            throw new AssertionError();
        }
        if (orderListeners != null) {
            ListenerSet listeners = (ListenerSet) orderListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    orderListeners.remove(this);
                }
            }
        }
    }

    /**
     * Adds nothing to the inherited activation; any InvariantFailedException comes from super.
     */
    @Override
    public void onActivate() throws InvariantFailedException {
        super.onActivate();
    }

    /**
     * Each view-style getter returns the descriptor singleton, typed through a different
     * interface. Each paired model getter returns the result of copy() rather than this instance.
     */
    @Override
    public ParameterType getAutomationView() {
        return getType();
    }

    @Override
    public Container getAutomationModel() {
        return copy();
    }

    @Override
    public LaneKind getLaneView() {
        return getType();
    }

    @Override
    public BaseCopy getLaneModel() {
        return copy();
    }

    @Override
    public MarkerKind getMarkerView() {
        return getType();
    }

    @Override
    public ChannelView getMarkerModel() {
        return copy();
    }

    @Override
    public RulerKind getRulerView() {
        return getType();
    }

    @Override
    public BaseObject getRulerModel() {
        return copy();
    }

    @Override
    public Context getGridView() {
        return getType();
    }

    @Override
    public Component getGridModel() {
        return copy();
    }

    @Override
    public TypeInfo getCursorView() {
        return getType();
    }

    @Override
    public CopyView getCursorModel() {
        return copy();
    }

    @Override
    public AbstractNode getSnapshotModel() {
        return copy();
    }

    @Override
    public ParameterSource getWidgetType() {
        return getType();
    }

    /**
     * Goes through ParameterCopier rather than Object.clone, and declares no
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Fields are assigned directly, so no hooks or listeners fire during construction.
     */
    protected ObservableParameter() {
        this.value = 0.0D;
        this.sensitivity = 0.01D;
        this.enabled = false;
        this.order = 6;
    }

    static {
        // Computed once at class load from the JVM's assertion setting for this class.
        assertionsDisabled = !ObservableParameter.class.desiredAssertionStatus();
    }
}
