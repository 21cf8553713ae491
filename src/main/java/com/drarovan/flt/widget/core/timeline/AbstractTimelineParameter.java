/*
 * Holds the editable settings of a timeline parameter and tells registered listeners when any of
 * them changes. The settings are maximum, minimum and default values, unit and label, all kept as
 * strings, plus an enabled flag. Each setting follows one path: the public setter calls a
 * protected apply method, which ignores equal values, stores the new value, calls an overridable
 * on…Changed hook with the old value, and then fires the listener set kept for this instance in
 * that setting's static map. The six static maps are shared by every instance, keyed by the
 * instance itself, created on the first add and pruned on remove and dispose.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

import unnamed.ParameterSource3;
import unnamed.PropertyOwner;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.CopyView;
import unnamed.Component;
import unnamed.Context2;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.Invariants2;

/**
 * Subclasses react to changes by overriding the on…Changed hooks, which always run before
 * listeners are notified.
 */
public abstract class AbstractTimelineParameter extends TimelineParameter implements PropertyOwner {
    // Listener sets are kept per instance in shared static maps, created lazily
    private static  HashMap maxValueListeners;
    /**
     * Nothing in this class parses these strings or checks that minimum, default and maximum are
     * ordered, so any non-null text is accepted.
     */
    protected String maxValue = "100";
    private static  HashMap minValueListeners;
    protected String minValue = "-100";
    private static  HashMap defaultValueListeners;
    protected String defaultValue = "0";
    private static  HashMap unitListeners;
    protected String unit = "";
    private static  HashMap labelListeners;
    protected String label = "";
    private static  HashMap enabledListeners;
    /**
     * Starts false, so a new parameter is disabled until setEnabled(true) is called.
     */
    protected boolean enabled = false;
    /**
     * True when assertions are off for this class; every guard below reads !assertionsDisabled &&
     * condition, so the access, null and disposal checks only run and throw AssertionError when
     * assertions are enabled.
     */
    static final  boolean assertionsDisabled = !AbstractTimelineParameter.class.desiredAssertionStatus();

    protected AbstractTimelineParameter() {
    }

    /**
     * Empty and final, so subclasses cannot add steps to it.
     */
    protected final void init() {
    }

    /**
     * Drops this instance's entry from each listener map that exists, so the shared static maps
     * stop referencing it and its listeners are never fired again, then hands over to the
     * superclass; with assertions on, a second dispose fails the first check.
     */
    @Override
    public void dispose() {
        if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (maxValueListeners != null) {
            maxValueListeners.remove(this);
        }
        if (minValueListeners != null) {
            minValueListeners.remove(this);
        }
        if (defaultValueListeners != null) {
            defaultValueListeners.remove(this);
        }
        if (unitListeners != null) {
            unitListeners.remove(this);
        }
        if (labelListeners != null) {
            labelListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Every copy path (view, node, component, container and clone) ends here; a new
     * ParameterCopier is built for each call and its result is cast back to TimelineParameter.
     */
    public TimelineParameter copyParameter() {
        return (TimelineParameter)new ParameterCopier().copy((TimelineParameter)this);
    }

    @Override
    public CopyView copyAsView() {
        return this.copyParameter();
    }

    @Override
    public ParameterType9 getSpecView() {
        return this.getSpec();
    }

    @Override
    public ParameterSource3 getSourceSpec() {
        return this.getSpec();
    }

    /**
     * Returns the same shared spec for every instance; the other spec accessors hand it out under
     * their interface types, and the event methods read property descriptors from it.
     */
    public TimelineParameterSpec getSpec() {
        return TimelineParameterSpec.INSTANCE;
    }

    /**
     * Builds a new NameView on each call, pairing this instance with the spec's maxValue property;
     * applyMaxValue passes it to listeners as the event source.
     */
    public NameView maxValueEvent() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return new NameView(this, this.getSpec().maxValueProperty());
    }

    public String getMaxValue() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return this.maxValue;
    }

    /**
     * All changes go through applyMaxValue, so the equality check, hook and notification stay in
     * one place.
     */
    public void setMaxValue(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        this.applyMaxValue(string);
    }

    /**
     * Example: with maxValue at its initial "100", applying "100" does nothing, while applying
     * "250" stores it, calls onMaxValueChanged("100") and fires (event, "250", "100"). A null
     * argument fails the assertion when assertions are on; otherwise the equals call throws
     * NullPointerException.
     */
    protected void applyMaxValue(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && string == null) {
            throw new AssertionError();
        }
        // Comparison is by equals, so an equal but distinct string neither replaces the field nor
        // notifies anyone.
        if (!string.equals(this.maxValue)) {
            // The old value is saved before the write because both the hook and the listeners
            // receive it; the field is already updated when they run, so getMaxValue inside them
            // returns the new value.
            String string2 = this.maxValue;
            this.maxValue = string;
            this.onMaxValueChanged(string2);
            // A missing map or a missing entry for this instance just means nobody is listening,
            // and the change is silent.
            if (maxValueListeners != null) {
                ListenerSet listenerSet = (ListenerSet)maxValueListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.maxValueEvent(), string, string2);
                }
            }
        }
    }

    /**
     * Runs after the field changes and before listeners fire, receiving the previous value; here
     * it only performs the access check.
     */
    protected void onMaxValueChanged(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
    }

    /**
     * Creates the shared map on first use and this instance's ListenerSet on its first listener,
     * then adds to it; with assertions on, a null listener, missing access or a disposed instance
     * is refused.
     */
    public void addMaxValueListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Invariants2.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (maxValueListeners == null) {
            maxValueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)maxValueListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            maxValueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * With assertions off, calling this before any max-value listener was ever registered changes
     * nothing, because both lookups are null-guarded.
     */
    public void removeMaxValueListener(ValueListener valueListener) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(maxValueListeners != null)) {
            throw new AssertionError();
        }
        if (maxValueListeners != null) {
            ListenerSet listenerSet = (ListenerSet)maxValueListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                // Removing the emptied set keeps the map holding only instances that still have
                // listeners; the next add creates a new set.
                if (listenerSet.getListenerCount() == 0) {
                    maxValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same shape as maxValueEvent, tied to the spec's minValue property.
     */
    public NameView minValueEvent() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return new NameView(this, this.getSpec().minValueProperty());
    }

    public String getMinValue() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return this.minValue;
    }

    public void setMinValue(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        this.applyMinValue(string);
    }

    /**
     * Mirrors applyMaxValue: an equal string is ignored; otherwise the field is set,
     * onMinValueChanged gets the old value and listeners receive (event, new, old), so "-100" to
     * "-50" fires ("-50", "-100").
     */
    protected void applyMinValue(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && string == null) {
            throw new AssertionError();
        }
        if (!string.equals(this.minValue)) {
            String string2 = this.minValue;
            this.minValue = string;
            this.onMinValueChanged(string2);
            if (minValueListeners != null) {
                ListenerSet listenerSet = (ListenerSet)minValueListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.minValueEvent(), string, string2);
                }
            }
        }
    }

    protected void onMinValueChanged(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
    }

    /**
     * Lazily creates minValueListeners and this instance's set, as addMaxValueListener does.
     */
    public void addMinValueListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Invariants2.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (minValueListeners == null) {
            minValueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)minValueListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            minValueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * Empties and then drops this instance's set as removeMaxValueListener does; without
     * assertions a never-created map is a no-op.
     */
    public void removeMinValueListener(ValueListener valueListener) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(minValueListeners != null)) {
            throw new AssertionError();
        }
        if (minValueListeners != null) {
            ListenerSet listenerSet = (ListenerSet)minValueListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    minValueListeners.remove(this);
                }
            }
        }
    }

    public NameView defaultValueEvent() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return new NameView(this, this.getSpec().defaultValueProperty());
    }

    public String getDefaultValue() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return this.defaultValue;
    }

    public void setDefaultValue(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        this.applyDefaultValue(string);
    }

    /**
     * From the initial "0", applying "5" calls onDefaultValueChanged("0") and fires ("5", "0");
     * the new default is not compared against the minimum or maximum.
     */
    protected void applyDefaultValue(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && string == null) {
            throw new AssertionError();
        }
        if (!string.equals(this.defaultValue)) {
            String string2 = this.defaultValue;
            this.defaultValue = string;
            this.onDefaultValueChanged(string2);
            if (defaultValueListeners != null) {
                ListenerSet listenerSet = (ListenerSet)defaultValueListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.defaultValueEvent(), string, string2);
                }
            }
        }
    }

    protected void onDefaultValueChanged(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy creation of the map and per-instance set as the other add methods.
     */
    public void addDefaultValueListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Invariants2.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (defaultValueListeners == null) {
            defaultValueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)defaultValueListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            defaultValueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * Drops this instance's set once its last listener is removed.
     */
    public void removeDefaultValueListener(ValueListener valueListener) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(defaultValueListeners != null)) {
            throw new AssertionError();
        }
        if (defaultValueListeners != null) {
            ListenerSet listenerSet = (ListenerSet)defaultValueListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    defaultValueListeners.remove(this);
                }
            }
        }
    }

    public NameView unitEvent() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return new NameView(this, this.getSpec().unitProperty());
    }

    public String getUnit() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return this.unit;
    }

    public void setUnit(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        this.applyUnit(string);
    }

    /**
     * The initial unit is the empty string, so applying "" is a no-op, while applying "ms" calls
     * onUnitChanged("") and fires ("ms", "").
     */
    protected void applyUnit(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && string == null) {
            throw new AssertionError();
        }
        if (!string.equals(this.unit)) {
            String string2 = this.unit;
            this.unit = string;
            this.onUnitChanged(string2);
            if (unitListeners != null) {
                ListenerSet listenerSet = (ListenerSet)unitListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.unitEvent(), string, string2);
                }
            }
        }
    }

    protected void onUnitChanged(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
    }

    /**
     * Lazily creates unitListeners and this instance's set before adding.
     */
    public void addUnitListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Invariants2.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (unitListeners == null) {
            unitListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)unitListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            unitListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * Drops this instance's set once its last listener is removed; a null map is tolerated when
     * assertions are off.
     */
    public void removeUnitListener(ValueListener valueListener) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(unitListeners != null)) {
            throw new AssertionError();
        }
        if (unitListeners != null) {
            ListenerSet listenerSet = (ListenerSet)unitListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    unitListeners.remove(this);
                }
            }
        }
    }

    public NameView labelEvent() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return new NameView(this, this.getSpec().labelProperty());
    }

    public String getLabel() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return this.label;
    }

    public void setLabel(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        this.applyLabel(string);
    }

    /**
     * The label starts empty as well, so only a non-empty or otherwise different string triggers
     * onLabelChanged and the listeners.
     */
    protected void applyLabel(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && string == null) {
            throw new AssertionError();
        }
        if (!string.equals(this.label)) {
            String string2 = this.label;
            this.label = string;
            this.onLabelChanged(string2);
            if (labelListeners != null) {
                ListenerSet listenerSet = (ListenerSet)labelListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.labelEvent(), string, string2);
                }
            }
        }
    }

    protected void onLabelChanged(String string) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy creation pattern as the other add methods.
     */
    public void addLabelListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Invariants2.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (labelListeners == null) {
            labelListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)labelListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            labelListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * Drops this instance's set once its last listener is removed.
     */
    public void removeLabelListener(ValueListener valueListener) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(labelListeners != null)) {
            throw new AssertionError();
        }
        if (labelListeners != null) {
            ListenerSet listenerSet = (ListenerSet)labelListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }

    /**
     * The flag's event source is a BoolParameterRef rather than a NameView, built from the spec's
     * enabled property.
     */
    public BoolParameterRef enabledEvent() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, this.getSpec().enabledProperty());
    }

    public boolean isEnabled() {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        return this.enabled;
    }

    public void setEnabled(boolean bl) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        this.applyEnabled(bl);
    }

    /**
     * A primitive comparison decides the change: from the initial false, applyEnabled(false) does
     * nothing and applyEnabled(true) calls onEnabledChanged(false) and fires (event, true, false).
     * No null check is needed for a primitive.
     */
    protected void applyEnabled(boolean bl) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (bl != this.enabled) {
            boolean bl2 = this.enabled;
            this.enabled = bl;
            this.onEnabledChanged(bl2);
            if (enabledListeners != null) {
                ListenerSet listenerSet = (ListenerSet)enabledListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.enabledEvent(), bl, bl2);
                }
            }
        }
    }

    /**
     * Receives the previous flag after the field has changed and before listeners fire.
     */
    protected void onEnabledChanged(boolean bl) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
    }

    /**
     * Lazily creates enabledListeners and this instance's set before adding.
     */
    public void addEnabledListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Invariants2.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)enabledListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            enabledListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * Drops this instance's set once its last listener is removed.
     */
    public void removeEnabledListener(ValueListener valueListener) {
        if (!assertionsDisabled && !this.hasAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Invariants2.check(enabledListeners != null)) {
            throw new AssertionError();
        }
        if (enabledListeners != null) {
            ListenerSet listenerSet = (ListenerSet)enabledListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * This copy method, along with the component, container and clone variants below, returns
     * copyParameter's result; clone never calls Object.clone.
     */
    @Override
    public AbstractNode copyAsNode() {
        return this.copyParameter();
    }

    @Override
    public Component copyAsComponent() {
        return this.copyParameter();
    }

    @Override
    public Container copyAsContainer() {
        return this.copyParameter();
    }

    @Override
    public Object clone() {
        return this.copyParameter();
    }

    /**
     * Both spec accessors return getSpec's shared instance under another interface type.
     */
    @Override
    public Context2 getContextSpec() {
        return this.getSpec();
    }

    @Override
    public TypeInfo2 getTypeInfoSpec() {
        return this.getSpec();
    }

    /**
     * Adds no checks of its own, so none of the six settings is validated here.
     */
    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }
}
