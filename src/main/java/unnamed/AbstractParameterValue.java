/*
 * Holds the typed settings of one document parameter: doubles, a precision and an index held as
 * integers, colors and flags. Every write follows the same path. A final setter calls an
 * overridable apply step, which calls a store step. The store step compares with the current
 * value, records the change under the parameter's id from ParameterIds, updates the field, runs a
 * per-parameter hook and then notifies listeners. Listener sets live in static maps, one per
 * parameter, shared by all instances and keyed by the instance; each map is created only on the
 * first registration. dispose drops this instance from each map, and every copy or clone entry
 * point goes through createCopy.
 */
package unnamed;

import java.util.HashMap;

/**
 * Subclasses change behaviour in two places. They can override applyX to transform input before it
 * is stored, or onXChanged to react after the field has changed. Because setX is final, every
 * public write passes through apply, and every stored change passes through the matching store
 * method.
 */
public abstract class AbstractParameterValue extends AbstractDocumentObject implements ParameterHost {
    /**
     * Static, so one map serves the whole class: each entry maps an instance to its ListenerSet
     * for value changes. It stays null until the first addValueListener on any instance, which is
     * why every reader tests it for null before calling get.
     */
    private static HashMap valueListeners;
    /**
     * Field initializers bypass storeValue, so these starting values are never passed to
     * recordChange and never reach listeners.
     */
    protected double value = 0;
    /**
     * Same layout as valueListeners: created on the first addRawValueListener and keyed by
     * instance.
     */
    private static HashMap rawValueListeners;
    protected double rawValue = 0;
    private static HashMap minValueListeners;
    protected double minValue = 0;
    private static HashMap maxValueListeners;
    protected double maxValue = 0;
    private static HashMap defaultValueListeners;
    protected double defaultValue = 0;
    private static HashMap stepSizeListeners;
    protected double stepSize = 0;
    private static HashMap precisionListeners;
    /**
     * Held as a byte but exposed as int by getPrecision; applyPrecision keeps stored values within
     * 0..3, so the narrowing in storePrecision keeps every bit of those values.
     */
    protected byte precision = 0;
    private static HashMap scaleListeners;
    /**
     * scale, gain, multiplier and exponent start at 1. A first call such as setScale(1) therefore
     * compares equal and records nothing.
     */
    protected double scale = 1;
    private static HashMap offsetListeners;
    /**
     * offset also starts at 1, so setOffset(0) on a new object is a real change that records and
     * notifies.
     */
    protected double offset = 1;
    private static HashMap gainListeners;
    protected double gain = 1;
    private static HashMap multiplierListeners;
    protected double multiplier = 1;
    private static HashMap exponentListeners;
    protected double exponent = 1;
    private static HashMap colorListeners;
    /**
     * The four colors start non-null. The store methods call equals on the incoming color, so the
     * current field is only ever the argument of equals.
     */
    protected Color2 color = Color2.ORANGE;
    private static HashMap hoverColorListeners;
    protected Color2 hoverColor = Color2.ORANGE;
    private static HashMap accentColorListeners;
    protected Color2 accentColor = Color2.ORANGE;
    private static HashMap textColorListeners;
    protected Color2 textColor = Color2.ORANGE;
    private static HashMap visibleListeners;
    protected boolean visible = true;
    private static HashMap enabledListeners;
    protected boolean enabled = true;
    private static HashMap readOnlyListeners;
    /**
     * readOnly starts true along with the other flags; no write method in this class reads it, so
     * setValue and the other setters proceed whatever its value.
     */
    protected boolean readOnly = true;
    private static HashMap automatableListeners;
    protected boolean automatable = true;
    private static HashMap smoothingListeners;
    protected boolean smoothing = true;
    private static HashMap savableListeners;
    protected boolean savable = true;
    private static HashMap sensitivityListeners;
    protected double sensitivity = 0;
    private static HashMap lowerBoundListeners;
    protected double lowerBound = 0;
    private static HashMap indexListeners;
    /**
     * The index is a plain int; applyIndex clamps it to the full int range, so any int can be
     * stored.
     */
    protected int index = 0;

    /**
     * Protected and empty: only subclasses construct instances, and all fields keep their
     * initializer values until a setter runs.
     */
    protected AbstractParameterValue() {
    }

    /**
     * Final and empty, so subclasses cannot override it and calling it leaves every field and
     * listener map as it was.
     */
    protected final void init() {
    }

    @Override
    public void dispose() {
        // Asserts the object is not yet disposed; when assertions are enabled, a second dispose
        // fails here before any map is touched.
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        // Each block removes this instance's ListenerSet from one static map, so the shared map no
        // longer holds a reference to a disposed object. Maps that were never created stay null
        // and are skipped; emptied maps stay allocated for other instances.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (rawValueListeners != null) {
            rawValueListeners.remove(this);
        }
        if (minValueListeners != null) {
            minValueListeners.remove(this);
        }
        if (maxValueListeners != null) {
            maxValueListeners.remove(this);
        }
        if (defaultValueListeners != null) {
            defaultValueListeners.remove(this);
        }
        if (stepSizeListeners != null) {
            stepSizeListeners.remove(this);
        }
        if (precisionListeners != null) {
            precisionListeners.remove(this);
        }
        if (scaleListeners != null) {
            scaleListeners.remove(this);
        }
        if (offsetListeners != null) {
            offsetListeners.remove(this);
        }
        if (gainListeners != null) {
            gainListeners.remove(this);
        }
        if (multiplierListeners != null) {
            multiplierListeners.remove(this);
        }
        if (exponentListeners != null) {
            exponentListeners.remove(this);
        }
        if (colorListeners != null) {
            colorListeners.remove(this);
        }
        if (hoverColorListeners != null) {
            hoverColorListeners.remove(this);
        }
        if (accentColorListeners != null) {
            accentColorListeners.remove(this);
        }
        if (textColorListeners != null) {
            textColorListeners.remove(this);
        }
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (readOnlyListeners != null) {
            readOnlyListeners.remove(this);
        }
        if (automatableListeners != null) {
            automatableListeners.remove(this);
        }
        if (smoothingListeners != null) {
            smoothingListeners.remove(this);
        }
        if (savableListeners != null) {
            savableListeners.remove(this);
        }
        if (sensitivityListeners != null) {
            sensitivityListeners.remove(this);
        }
        if (lowerBoundListeners != null) {
            lowerBoundListeners.remove(this);
        }
        if (indexListeners != null) {
            indexListeners.remove(this);
        }
        // Base-class disposal runs only after all of this class's listener entries have been
        // removed.
        super.dispose();
    }

    /**
     * Every copy method in this class, including clone, ends here. The copy is of the concrete
     * class, ParameterValueSnapshot.
     */
    public ParameterValueSnapshot createCopy() {
        // ParameterCopier does the copying from this instance. The cast throws ClassCastException
        // if the copier returns any object that is not a ParameterValueSnapshot, and every copy
        // entry point below would then fail the same way.
        return (ParameterValueSnapshot) new com.drarovan.ramona.core.ParameterCopier().copy(this);
    }

    /**
     * Returns one shared singleton for every instance. Each getXParam view and each recordChange
     * call takes its parameter id from it, and the interface getters at the end of the class
     * return it under different interface types.
     */
    public ParameterIds getParamIds() {
        return ParameterIds.INSTANCE;
    }

    /**
     * Builds a new view pairing this instance with the value id on each call. storeValue calls it
     * again for every notification, so listeners receive a fresh view rather than a cached one.
     */
    public com.drarovan.ramona.core.DoubleParameterView getValueParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().valueId());
    }

    /**
     * Returns the field exactly as storeValue left it, after any transformation a subclass applied
     * in applyValue.
     */
    public double getValue() {
        assert isAccessible();
        return value;
    }

    /**
     * Final, so callers of the public setter cannot skip applyValue. A subclass that overrides the
     * apply step sees every external write.
     */
    public final void setValue(double value) {
        assert isAccessible();
        applyValue(value);
    }

    /**
     * The overridable step between the public setter and storage; here the input passes through
     * unchanged. A subclass can transform the number before it reaches storeValue, as
     * applyPrecision does by clamping.
     */
    protected void applyValue(double value) {
        assert isAccessible();
        assert isAccessible();
        storeValue(value);
    }

    /**
     * Skips everything when the new value equals the current one under ==, so setValue(0.5) twice
     * records and notifies once. Doubles compare numerically: 0.0 and -0.0 count as equal, so
     * switching the sign of zero is dropped. NaN never equals itself, so storing NaN over NaN
     * records and notifies on every call.
     */
    protected void storeValue(double value) {
        assert isAccessible();
        if (value != this.value) {
            // recordChange runs before the field changes, so while it runs the field still holds
            // the old value and the argument carries the new one.
            recordChange(getParamIds().valueId(), this, value);
            // The previous value is kept so that both the hook and the listeners can be told what
            // was replaced.
            double oldValue = this.value;
            this.value = value;
            // The subclass hook runs before any listener. Listeners therefore see whatever state
            // the hook left behind, including further changes it made.
            onValueChanged(oldValue);
            // Notification happens only if the static map exists and holds a set for this
            // particular instance; objects with no registrations skip the lookup cost beyond one
            // get.
            if (valueListeners != null) {
                ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the view first, then the new value, then the old value, in
                    // that order of arguments.
                    listeners.fireValueChanged(getValueParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty default hook, called with the previous value after the field already holds the new
     * one, so getValue inside an override returns the new value.
     */
    protected void onValueChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Asserts a non-null listener, an accessible object and a live one. It then creates the shared
     * map on first use and this instance's set on its first registration.
     */
    public void addValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        // Look up this instance's set; only the first registration creates and stores one, and
        // later registrations add to the same set.
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The assertion requires that some instance registered a value listener earlier; with
     * assertions off, a call before any registration falls through as a no-op.
     */
    public void removeValueListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListeners != null);
        if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            // Removing from an instance that never registered finds no set and does nothing.
            if (listeners != null) {
                listeners.removeListener(listener);
                // When the last listener leaves, the instance's entry is dropped, so the map keeps
                // no reference to an object without listeners. The next addValueListener builds a
                // new set.
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same view type as getValueParam but tagged with rawValueId, so a listener shared between
     * both parameters can tell them apart by the id in the view.
     */
    public com.drarovan.ramona.core.DoubleParameterView getRawValueParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().rawValueId());
    }

    public double getRawValue() {
        assert isAccessible();
        return rawValue;
    }

    /**
     * Final entry point for rawValue writes; it always goes through applyRawValue.
     */
    public final void setRawValue(double value) {
        assert isAccessible();
        applyRawValue(value);
    }

    /**
     * Passes the input through unchanged; an override can transform or reject it before it reaches
     * storage.
     */
    protected void applyRawValue(double value) {
        assert isAccessible();
        assert isAccessible();
        storeRawValue(value);
    }

    /**
     * Follows the same compare, record, update, hook and notify order as storeValue. Nothing here
     * links rawValue to value, so setting one leaves the other as it was.
     */
    protected void storeRawValue(double value) {
        assert isAccessible();
        if (value != rawValue) {
            recordChange(getParamIds().rawValueId(), this, value);
            double oldValue = rawValue;
            rawValue = value;
            onRawValueChanged(oldValue);
            if (rawValueListeners != null) {
                ListenerSet listeners = (ListenerSet) rawValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getRawValueParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous raw value; the field already holds the new one.
     */
    protected void onRawValueChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registers on rawValueListeners only; a listener added here hears nothing from value changes.
     */
    public void addRawValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (rawValueListeners == null) {
            rawValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) rawValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            rawValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its last raw value listener is removed.
     */
    public void removeRawValueListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(rawValueListeners != null);
        if (rawValueListeners != null) {
            ListenerSet listeners = (ListenerSet) rawValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    rawValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with minValueId, built fresh on every call including each notification.
     */
    public com.drarovan.ramona.core.DoubleParameterView getMinValueParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().minValueId());
    }

    public double getMinValue() {
        assert isAccessible();
        return minValue;
    }

    /**
     * Final, so every minimum write passes through applyMinValue.
     */
    public final void setMinValue(double value) {
        assert isAccessible();
        applyMinValue(value);
    }

    /**
     * Passes the input through unchanged; a subclass can override this to transform a minimum
     * before storage.
     */
    protected void applyMinValue(double value) {
        assert isAccessible();
        assert isAccessible();
        storeMinValue(value);
    }

    /**
     * Nothing here checks maxValue or value. A minimum of 10 with a maximum of 5 is stored as
     * given, and value keeps whatever it held.
     */
    protected void storeMinValue(double value) {
        assert isAccessible();
        if (value != this.minValue) {
            recordChange(getParamIds().minValueId(), this, value);
            double oldValue = this.minValue;
            this.minValue = value;
            // The hook receives the old minimum after the field has changed, so an override can
            // compare both.
            onMinValueChanged(oldValue);
            if (minValueListeners != null) {
                ListenerSet listeners = (ListenerSet) minValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getMinValueParam(), value, oldValue);
                }
            }
        }
    }

    protected void onMinValueChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registers on minValueListeners; the map is created by the first call on any instance.
     */
    public void addMinValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (minValueListeners == null) {
            minValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) minValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            minValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Leaves the shared map allocated even after it becomes empty; only this instance's entry is
     * removed.
     */
    public void removeMinValueListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(minValueListeners != null);
        if (minValueListeners != null) {
            ListenerSet listeners = (ListenerSet) minValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    minValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with maxValueId; each call builds a new one.
     */
    public com.drarovan.ramona.core.DoubleParameterView getMaxValueParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().maxValueId());
    }

    public double getMaxValue() {
        assert isAccessible();
        return maxValue;
    }

    /**
     * Final entry point for maximum writes, routed through applyMaxValue.
     */
    public final void setMaxValue(double value) {
        assert isAccessible();
        applyMaxValue(value);
    }

    /**
     * Passes the input through unchanged; an override here can transform every maximum before
     * storage.
     */
    protected void applyMaxValue(double value) {
        assert isAccessible();
        assert isAccessible();
        storeMaxValue(value);
    }

    /**
     * Stored independently of minValue and value; lowering the maximum below value does not move
     * value.
     */
    protected void storeMaxValue(double value) {
        assert isAccessible();
        if (value != maxValue) {
            recordChange(getParamIds().maxValueId(), this, value);
            double oldValue = maxValue;
            maxValue = value;
            onMaxValueChanged(oldValue);
            if (maxValueListeners != null) {
                ListenerSet listeners = (ListenerSet) maxValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getMaxValueParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous maximum; getMaxValue already returns the new one inside it.
     */
    protected void onMaxValueChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Lazily creates maxValueListeners and this instance's set, then adds the listener.
     */
    public void addMaxValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (maxValueListeners == null) {
            maxValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) maxValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            maxValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty, as with the other remove methods.
     */
    public void removeMaxValueListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(maxValueListeners != null);
        if (maxValueListeners != null) {
            ListenerSet listeners = (ListenerSet) maxValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    maxValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with defaultValueId, built fresh each time.
     */
    public com.drarovan.ramona.core.DoubleParameterView getDefaultValueParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().defaultValueId());
    }

    public double getDefaultValue() {
        assert isAccessible();
        return defaultValue;
    }

    /**
     * Final entry point for default writes, routed through applyDefaultValue.
     */
    public final void setDefaultValue(double value) {
        assert isAccessible();
        applyDefaultValue(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applyDefaultValue(double value) {
        assert isAccessible();
        assert isAccessible();
        storeDefaultValue(value);
    }

    /**
     * Changing the default does not reset value. Only the default field, its recorded change and
     * its own listeners are touched.
     */
    protected void storeDefaultValue(double value) {
        assert isAccessible();
        if (value != defaultValue) {
            recordChange(getParamIds().defaultValueId(), this, value);
            double oldValue = defaultValue;
            defaultValue = value;
            onDefaultValueChanged(oldValue);
            if (defaultValueListeners != null) {
                ListenerSet listeners = (ListenerSet) defaultValueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getDefaultValueParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous default.
     */
    protected void onDefaultValueChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration for default changes only, on defaultValueListeners.
     */
    public void addDefaultValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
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
     * Removes one listener, and the instance's entry as well when it was the last one.
     */
    public void removeDefaultValueListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(defaultValueListeners != null);
        if (defaultValueListeners != null) {
            ListenerSet listeners = (ListenerSet) defaultValueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    defaultValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with stepSizeId, built fresh each time.
     */
    public com.drarovan.ramona.core.DoubleParameterView getStepSizeParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().stepSizeId());
    }

    public double getStepSize() {
        assert isAccessible();
        return stepSize;
    }

    /**
     * Final entry point for step size writes, routed through applyStepSize.
     */
    public final void setStepSize(double value) {
        assert isAccessible();
        applyStepSize(value);
    }

    /**
     * Passes the input through unchanged; an override here could require a positive step before
     * storage.
     */
    protected void applyStepSize(double value) {
        assert isAccessible();
        assert isAccessible();
        storeStepSize(value);
    }

    /**
     * A step of 0 or a negative step is stored as given, because this class validates neither.
     */
    protected void storeStepSize(double value) {
        assert isAccessible();
        if (value != stepSize) {
            recordChange(getParamIds().stepSizeId(), this, value);
            double oldValue = stepSize;
            stepSize = value;
            onStepSizeChanged(oldValue);
            if (stepSizeListeners != null) {
                ListenerSet listeners = (ListenerSet) stepSizeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getStepSizeParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous step size.
     */
    protected void onStepSizeChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on stepSizeListeners, created on first use.
     */
    public void addStepSizeListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (stepSizeListeners == null) {
            stepSizeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) stepSizeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            stepSizeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeStepSizeListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(stepSizeListeners != null);
        if (stepSizeListeners != null) {
            ListenerSet listeners = (ListenerSet) stepSizeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    stepSizeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Uses the Event view type rather than DoubleParameterView, as getIndexParam does, with
     * precisionId as its id.
     */
    public com.drarovan.ramona.core.Event getPrecisionParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.Event(this, getParamIds().precisionId());
    }

    /**
     * Widens the byte field to int for callers.
     */
    public int getPrecision() {
        assert isAccessible();
        return precision;
    }

    /**
     * Takes an int; applyPrecision narrows it into the stored range.
     */
    public final void setPrecision(int value) {
        assert isAccessible();
        applyPrecision(value);
    }

    protected void applyPrecision(int value) {
        assert isAccessible();
        assert isAccessible();
        // Clamps into 0..3 before storing: setPrecision(7) stores 3, setPrecision(-2) stores 0 and
        // setPrecision(2) stores 2. An override of applyPrecision must keep its result in that
        // range, or the assertions in storePrecision fail.
        storePrecision(Math.min(Math.max(value, 0), 3));
    }

    protected void storePrecision(int value) {
        // These range assertions guard callers that reach storePrecision directly without going
        // through the clamp.
        assert com.drarovan.flt.document.core.master.Preconditions.check(value >= 0);
        assert com.drarovan.flt.document.core.master.Preconditions.check(value <= 3);
        assert isAccessible();
        // The int argument is compared with the byte field widened to int, so storing 3 over a
        // stored 3 is no change and nothing fires.
        if (value != precision) {
            recordChange(getParamIds().precisionId(), this, value);
            byte oldValue = precision;
            // The cast keeps every bit because the value is already within 0..3.
            precision = (byte) value;
            // The hook receives the old byte widened to int.
            onPrecisionChanged(oldValue);
            if (precisionListeners != null) {
                ListenerSet listeners = (ListenerSet) precisionListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the new precision as an int and the old one as the stored
                    // byte.
                    listeners.fireValueChanged(getPrecisionParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook; the old precision is given as an int even though the field is a byte.
     */
    protected void onPrecisionChanged(int oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on precisionListeners, created on first use.
     */
    public void addPrecisionListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (precisionListeners == null) {
            precisionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) precisionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            precisionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removePrecisionListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(precisionListeners != null);
        if (precisionListeners != null) {
            ListenerSet listeners = (ListenerSet) precisionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    precisionListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with scaleId, built fresh each time.
     */
    public com.drarovan.ramona.core.DoubleParameterView getScaleParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().scaleId());
    }

    public double getScale() {
        assert isAccessible();
        return scale;
    }

    /**
     * Final entry point for scale writes, routed through applyScale.
     */
    public final void setScale(double value) {
        assert isAccessible();
        applyScale(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applyScale(double value) {
        assert isAccessible();
        assert isAccessible();
        storeScale(value);
    }

    /**
     * Any double is accepted, including 0 and negatives. Because the field starts at 1, the first
     * write of 1 is ignored.
     */
    protected void storeScale(double value) {
        assert isAccessible();
        if (value != scale) {
            recordChange(getParamIds().scaleId(), this, value);
            double oldValue = scale;
            scale = value;
            onScaleChanged(oldValue);
            if (scaleListeners != null) {
                ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getScaleParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous scale.
     */
    protected void onScaleChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on scaleListeners, created on first use.
     */
    public void addScaleListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (scaleListeners == null) {
            scaleListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            scaleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeScaleListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(scaleListeners != null);
        if (scaleListeners != null) {
            ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    scaleListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with offsetId, built fresh each time.
     */
    public com.drarovan.ramona.core.DoubleParameterView getOffsetParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().offsetId());
    }

    public double getOffset() {
        assert isAccessible();
        return offset;
    }

    /**
     * Final entry point for offset writes, routed through applyOffset.
     */
    public final void setOffset(double value) {
        assert isAccessible();
        applyOffset(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applyOffset(double value) {
        assert isAccessible();
        assert isAccessible();
        storeOffset(value);
    }

    /**
     * Compares against the starting value of 1, so a new object's first setOffset(1) is silent
     * while setOffset(0) records and notifies.
     */
    protected void storeOffset(double value) {
        assert isAccessible();
        if (value != offset) {
            recordChange(getParamIds().offsetId(), this, value);
            double oldValue = offset;
            offset = value;
            onOffsetChanged(oldValue);
            if (offsetListeners != null) {
                ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getOffsetParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous offset.
     */
    protected void onOffsetChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on offsetListeners, created on first use.
     */
    public void addOffsetListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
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
     * Drops the instance's entry once its set is empty.
     */
    public void removeOffsetListener(ValueListener listener) {
        assert isAccessible();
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

    /**
     * View tagged with gainId, built fresh each time.
     */
    public com.drarovan.ramona.core.DoubleParameterView getGainParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().gainId());
    }

    public double getGain() {
        assert isAccessible();
        return gain;
    }

    /**
     * Final entry point for gain writes, routed through applyGain.
     */
    public final void setGain(double value) {
        assert isAccessible();
        applyGain(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applyGain(double value) {
        assert isAccessible();
        assert isAccessible();
        storeGain(value);
    }

    /**
     * Gain, multiplier and exponent are stored independently, and nothing in this class combines
     * any of them with value.
     */
    protected void storeGain(double value) {
        assert isAccessible();
        if (value != gain) {
            recordChange(getParamIds().gainId(), this, value);
            double oldValue = gain;
            gain = value;
            onGainChanged(oldValue);
            if (gainListeners != null) {
                ListenerSet listeners = (ListenerSet) gainListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getGainParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous gain.
     */
    protected void onGainChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on gainListeners, created on first use.
     */
    public void addGainListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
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
     * Drops the instance's entry once its set is empty.
     */
    public void removeGainListener(ValueListener listener) {
        assert isAccessible();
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
     * View tagged with multiplierId, built fresh each time.
     */
    public com.drarovan.ramona.core.DoubleParameterView getMultiplierParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().multiplierId());
    }

    public double getMultiplier() {
        assert isAccessible();
        return multiplier;
    }

    /**
     * Final entry point for multiplier writes, routed through applyMultiplier.
     */
    public final void setMultiplier(double value) {
        assert isAccessible();
        applyMultiplier(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applyMultiplier(double value) {
        assert isAccessible();
        assert isAccessible();
        storeMultiplier(value);
    }

    /**
     * Same pipeline as the other doubles. A NaN multiplier stored over NaN counts as a change
     * every time, because NaN != NaN.
     */
    protected void storeMultiplier(double value) {
        assert isAccessible();
        if (value != multiplier) {
            recordChange(getParamIds().multiplierId(), this, value);
            double oldValue = multiplier;
            multiplier = value;
            onMultiplierChanged(oldValue);
            if (multiplierListeners != null) {
                ListenerSet listeners = (ListenerSet) multiplierListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getMultiplierParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous multiplier.
     */
    protected void onMultiplierChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on multiplierListeners, created on first use.
     */
    public void addMultiplierListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (multiplierListeners == null) {
            multiplierListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) multiplierListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            multiplierListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeMultiplierListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(multiplierListeners != null);
        if (multiplierListeners != null) {
            ListenerSet listeners = (ListenerSet) multiplierListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    multiplierListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with exponentId, built fresh each time.
     */
    public com.drarovan.ramona.core.DoubleParameterView getExponentParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().exponentId());
    }

    public double getExponent() {
        assert isAccessible();
        return exponent;
    }

    /**
     * Final entry point for exponent writes, routed through applyExponent.
     */
    public final void setExponent(double value) {
        assert isAccessible();
        applyExponent(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applyExponent(double value) {
        assert isAccessible();
        assert isAccessible();
        storeExponent(value);
    }

    /**
     * Stores any double as given; 1 is the starting value, so writing 1 to a new object is silent.
     */
    protected void storeExponent(double value) {
        assert isAccessible();
        if (value != exponent) {
            recordChange(getParamIds().exponentId(), this, value);
            double oldValue = exponent;
            exponent = value;
            onExponentChanged(oldValue);
            if (exponentListeners != null) {
                ListenerSet listeners = (ListenerSet) exponentListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getExponentParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous exponent.
     */
    protected void onExponentChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on exponentListeners, created on first use.
     */
    public void addExponentListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (exponentListeners == null) {
            exponentListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) exponentListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            exponentListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeExponentListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(exponentListeners != null);
        if (exponentListeners != null) {
            ListenerSet listeners = (ListenerSet) exponentListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    exponentListeners.remove(this);
                }
            }
        }
    }

    /**
     * Colors use ColorParameterView, tagged here with colorId.
     */
    public com.drarovan.ramona.core.ColorParameterView getColorParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.ColorParameterView(this, getParamIds().colorId());
    }

    public Color2 getColor() {
        assert isAccessible();
        return color;
    }

    /**
     * Final entry point for color writes, routed through applyColor.
     */
    public final void setColor(Color2 value) {
        assert isAccessible();
        applyColor(value);
    }

    /**
     * Passes the color through unchanged; an override can substitute another non-null color.
     */
    protected void applyColor(Color2 value) {
        assert isAccessible();
        storeColor(value);
    }

    protected void storeColor(Color2 value) {
        assert isAccessible();
        // A null color fails this assertion. With assertions disabled, null reaches value.equals
        // and throws NullPointerException before any state changes.
        assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);
        // Compares with equals rather than identity, so a different Color2 object that Color2
        // considers equal counts as no change and fires nothing.
        if (!value.equals(this.color)) {
            recordChange(getParamIds().colorId(), this, value);
            // The hook and listeners receive the previous Color2 object itself, not a copy made
            // here.
            Color2 oldValue = this.color;
            this.color = value;
            onColorChanged(oldValue);
            if (colorListeners != null) {
                ListenerSet listeners = (ListenerSet) colorListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getColorParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous color object.
     */
    protected void onColorChanged(Color2 oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on colorListeners, created on first use.
     */
    public void addColorListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (colorListeners == null) {
            colorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) colorListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            colorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeColorListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(colorListeners != null);
        if (colorListeners != null) {
            ListenerSet listeners = (ListenerSet) colorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    colorListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with hoverColorId.
     */
    public com.drarovan.ramona.core.ColorParameterView getHoverColorParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.ColorParameterView(this, getParamIds().hoverColorId());
    }

    public Color2 getHoverColor() {
        assert isAccessible();
        return hoverColor;
    }

    /**
     * Final entry point for hover color writes, routed through applyHoverColor.
     */
    public final void setHoverColor(Color2 value) {
        assert isAccessible();
        applyHoverColor(value);
    }

    /**
     * Passes the color through unchanged before storage.
     */
    protected void applyHoverColor(Color2 value) {
        assert isAccessible();
        storeHoverColor(value);
    }

    /**
     * Same null and equals rules as storeColor; the hover color is independent of color, so
     * changing one leaves the other as it was.
     */
    protected void storeHoverColor(Color2 value) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);
        if (!value.equals(this.hoverColor)) {
            recordChange(getParamIds().hoverColorId(), this, value);
            Color2 oldValue = this.hoverColor;
            this.hoverColor = value;
            onHoverColorChanged(oldValue);
            if (hoverColorListeners != null) {
                ListenerSet listeners = (ListenerSet) hoverColorListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getHoverColorParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous hover color.
     */
    protected void onHoverColorChanged(Color2 oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on hoverColorListeners, created on first use.
     */
    public void addHoverColorListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (hoverColorListeners == null) {
            hoverColorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) hoverColorListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            hoverColorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeHoverColorListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(hoverColorListeners != null);
        if (hoverColorListeners != null) {
            ListenerSet listeners = (ListenerSet) hoverColorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    hoverColorListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with accentColorId.
     */
    public com.drarovan.ramona.core.ColorParameterView getAccentColorParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.ColorParameterView(this, getParamIds().accentColorId());
    }

    public Color2 getAccentColor() {
        assert isAccessible();
        return accentColor;
    }

    /**
     * Final entry point for accent color writes, routed through applyAccentColor.
     */
    public final void setAccentColor(Color2 value) {
        assert isAccessible();
        applyAccentColor(value);
    }

    /**
     * Passes the color through unchanged before storage.
     */
    protected void applyAccentColor(Color2 value) {
        assert isAccessible();
        storeAccentColor(value);
    }

    /**
     * Rejects null by assertion and skips colors equal to the current one, as the other color
     * stores do.
     */
    protected void storeAccentColor(Color2 value) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);
        if (!value.equals(this.accentColor)) {
            recordChange(getParamIds().accentColorId(), this, value);
            Color2 oldValue = this.accentColor;
            this.accentColor = value;
            onAccentColorChanged(oldValue);
            if (accentColorListeners != null) {
                ListenerSet listeners = (ListenerSet) accentColorListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getAccentColorParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous accent color.
     */
    protected void onAccentColorChanged(Color2 oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on accentColorListeners, created on first use.
     */
    public void addAccentColorListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (accentColorListeners == null) {
            accentColorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) accentColorListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            accentColorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeAccentColorListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(accentColorListeners != null);
        if (accentColorListeners != null) {
            ListenerSet listeners = (ListenerSet) accentColorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    accentColorListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with textColorId.
     */
    public com.drarovan.ramona.core.ColorParameterView getTextColorParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.ColorParameterView(this, getParamIds().textColorId());
    }

    public Color2 getTextColor() {
        assert isAccessible();
        return textColor;
    }

    /**
     * Final entry point for text color writes, routed through applyTextColor.
     */
    public final void setTextColor(Color2 value) {
        assert isAccessible();
        applyTextColor(value);
    }

    /**
     * Passes the color through unchanged before storage.
     */
    protected void applyTextColor(Color2 value) {
        assert isAccessible();
        storeTextColor(value);
    }

    /**
     * Rejects null by assertion and skips colors equal to the current one; only text color
     * listeners are notified.
     */
    protected void storeTextColor(Color2 value) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);
        if (!value.equals(this.textColor)) {
            recordChange(getParamIds().textColorId(), this, value);
            Color2 oldValue = this.textColor;
            this.textColor = value;
            onTextColorChanged(oldValue);
            if (textColorListeners != null) {
                ListenerSet listeners = (ListenerSet) textColorListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getTextColorParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous text color.
     */
    protected void onTextColorChanged(Color2 oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on textColorListeners, created on first use.
     */
    public void addTextColorListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (textColorListeners == null) {
            textColorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) textColorListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            textColorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeTextColorListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(textColorListeners != null);
        if (textColorListeners != null) {
            ListenerSet listeners = (ListenerSet) textColorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    textColorListeners.remove(this);
                }
            }
        }
    }

    /**
     * Flags use BoolParameterRef as their view type, tagged here with visibleId.
     */
    public com.drarovan.ramona.core.BoolParameterRef getVisibleParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParamIds().visibleId());
    }

    public boolean isVisible() {
        assert isAccessible();
        return visible;
    }

    /**
     * Final entry point for visibility writes, routed through applyVisible.
     */
    public final void setVisible(boolean value) {
        assert isAccessible();
        applyVisible(value);
    }

    /**
     * Passes the flag through unchanged; an override could force a value before storage.
     */
    protected void applyVisible(boolean value) {
        assert isAccessible();
        storeVisible(value);
    }

    /**
     * For a flag the only real changes are true to false and back; writing the current value again
     * records and notifies nothing.
     */
    protected void storeVisible(boolean value) {
        assert isAccessible();
        if (value != visible) {
            recordChange(getParamIds().visibleId(), this, value);
            boolean oldValue = visible;
            visible = value;
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getVisibleParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook; the old flag is always the opposite of the new one when it runs.
     */
    protected void onVisibleChanged(boolean oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on visibleListeners, created on first use.
     */
    public void addVisibleListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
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

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeVisibleListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(visibleListeners != null);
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
     * View tagged with enabledId.
     */
    public com.drarovan.ramona.core.BoolParameterRef getEnabledParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParamIds().enabledId());
    }

    public boolean isEnabled() {
        assert isAccessible();
        return enabled;
    }

    /**
     * Final entry point for enabled writes, routed through applyEnabled.
     */
    public final void setEnabled(boolean value) {
        assert isAccessible();
        applyEnabled(value);
    }

    /**
     * Passes the flag through unchanged before storage.
     */
    protected void applyEnabled(boolean value) {
        assert isAccessible();
        storeEnabled(value);
    }

    /**
     * Enabled and visible are stored separately, so turning one off leaves the other as it was.
     */
    protected void storeEnabled(boolean value) {
        assert isAccessible();
        if (value != enabled) {
            recordChange(getParamIds().enabledId(), this, value);
            boolean oldValue = enabled;
            enabled = value;
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getEnabledParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous enabled flag.
     */
    protected void onEnabledChanged(boolean oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on enabledListeners, created on first use.
     */
    public void addEnabledListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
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
     * Drops the instance's entry once its set is empty.
     */
    public void removeEnabledListener(ValueListener listener) {
        assert isAccessible();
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
     * View tagged with readOnlyId.
     */
    public com.drarovan.ramona.core.BoolParameterRef getReadOnlyParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParamIds().readOnlyId());
    }

    public boolean isReadOnly() {
        assert isAccessible();
        return readOnly;
    }

    /**
     * Final entry point for read-only writes, routed through applyReadOnly.
     */
    public final void setReadOnly(boolean value) {
        assert isAccessible();
        applyReadOnly(value);
    }

    /**
     * Passes the flag through unchanged before storage.
     */
    protected void applyReadOnly(boolean value) {
        assert isAccessible();
        storeReadOnly(value);
    }

    /**
     * Because the field starts true, setReadOnly(false) is the first write that records and
     * notifies.
     */
    protected void storeReadOnly(boolean value) {
        assert isAccessible();
        if (value != readOnly) {
            recordChange(getParamIds().readOnlyId(), this, value);
            boolean oldValue = readOnly;
            readOnly = value;
            onReadOnlyChanged(oldValue);
            if (readOnlyListeners != null) {
                ListenerSet listeners = (ListenerSet) readOnlyListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getReadOnlyParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous read-only flag.
     */
    protected void onReadOnlyChanged(boolean oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on readOnlyListeners, created on first use.
     */
    public void addReadOnlyListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (readOnlyListeners == null) {
            readOnlyListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) readOnlyListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            readOnlyListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeReadOnlyListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(readOnlyListeners != null);
        if (readOnlyListeners != null) {
            ListenerSet listeners = (ListenerSet) readOnlyListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    readOnlyListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with automatableId.
     */
    public com.drarovan.ramona.core.BoolParameterRef getAutomatableParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParamIds().automatableId());
    }

    public boolean isAutomatable() {
        assert isAccessible();
        return automatable;
    }

    /**
     * Final entry point for automatable writes, routed through applyAutomatable.
     */
    public final void setAutomatable(boolean value) {
        assert isAccessible();
        applyAutomatable(value);
    }

    /**
     * Passes the flag through unchanged before storage.
     */
    protected void applyAutomatable(boolean value) {
        assert isAccessible();
        storeAutomatable(value);
    }

    /**
     * Records and notifies only when the flag actually flips.
     */
    protected void storeAutomatable(boolean value) {
        assert isAccessible();
        if (value != automatable) {
            recordChange(getParamIds().automatableId(), this, value);
            boolean oldValue = automatable;
            automatable = value;
            onAutomatableChanged(oldValue);
            if (automatableListeners != null) {
                ListenerSet listeners = (ListenerSet) automatableListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getAutomatableParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous automatable flag.
     */
    protected void onAutomatableChanged(boolean oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on automatableListeners, created on first use.
     */
    public void addAutomatableListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (automatableListeners == null) {
            automatableListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) automatableListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            automatableListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeAutomatableListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(automatableListeners != null);
        if (automatableListeners != null) {
            ListenerSet listeners = (ListenerSet) automatableListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    automatableListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with smoothingId.
     */
    public com.drarovan.ramona.core.BoolParameterRef getSmoothingParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParamIds().smoothingId());
    }

    public boolean isSmoothing() {
        assert isAccessible();
        return smoothing;
    }

    /**
     * Final entry point for smoothing writes, routed through applySmoothing.
     */
    public final void setSmoothing(boolean value) {
        assert isAccessible();
        applySmoothing(value);
    }

    /**
     * Passes the flag through unchanged before storage.
     */
    protected void applySmoothing(boolean value) {
        assert isAccessible();
        storeSmoothing(value);
    }

    /**
     * Records and notifies only when the flag actually flips.
     */
    protected void storeSmoothing(boolean value) {
        assert isAccessible();
        if (value != smoothing) {
            recordChange(getParamIds().smoothingId(), this, value);
            boolean oldValue = smoothing;
            smoothing = value;
            onSmoothingChanged(oldValue);
            if (smoothingListeners != null) {
                ListenerSet listeners = (ListenerSet) smoothingListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSmoothingParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous smoothing flag.
     */
    protected void onSmoothingChanged(boolean oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on smoothingListeners, created on first use.
     */
    public void addSmoothingListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (smoothingListeners == null) {
            smoothingListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) smoothingListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            smoothingListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeSmoothingListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(smoothingListeners != null);
        if (smoothingListeners != null) {
            ListenerSet listeners = (ListenerSet) smoothingListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    smoothingListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with savableId.
     */
    public com.drarovan.ramona.core.BoolParameterRef getSavableParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getParamIds().savableId());
    }

    public boolean isSavable() {
        assert isAccessible();
        return savable;
    }

    /**
     * Final entry point for savable writes, routed through applySavable.
     */
    public final void setSavable(boolean value) {
        assert isAccessible();
        applySavable(value);
    }

    /**
     * Passes the flag through unchanged before storage.
     */
    protected void applySavable(boolean value) {
        assert isAccessible();
        storeSavable(value);
    }

    /**
     * Setting savable to false still passes through recordChange like every other write; this
     * class does not treat the flag specially.
     */
    protected void storeSavable(boolean value) {
        assert isAccessible();
        if (value != savable) {
            recordChange(getParamIds().savableId(), this, value);
            boolean oldValue = savable;
            savable = value;
            onSavableChanged(oldValue);
            if (savableListeners != null) {
                ListenerSet listeners = (ListenerSet) savableListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSavableParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous savable flag.
     */
    protected void onSavableChanged(boolean oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on savableListeners, created on first use.
     */
    public void addSavableListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (savableListeners == null) {
            savableListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) savableListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            savableListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeSavableListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(savableListeners != null);
        if (savableListeners != null) {
            ListenerSet listeners = (ListenerSet) savableListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    savableListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with sensitivityId.
     */
    public com.drarovan.ramona.core.DoubleParameterView getSensitivityParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().sensitivityId());
    }

    public double getSensitivity() {
        assert isAccessible();
        return sensitivity;
    }

    /**
     * Final entry point for sensitivity writes, routed through applySensitivity.
     */
    public final void setSensitivity(double value) {
        assert isAccessible();
        applySensitivity(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applySensitivity(double value) {
        assert isAccessible();
        assert isAccessible();
        storeSensitivity(value);
    }

    /**
     * Any double is stored as given; it starts at 0, so setSensitivity(0) on a new object is
     * silent.
     */
    protected void storeSensitivity(double value) {
        assert isAccessible();
        if (value != sensitivity) {
            recordChange(getParamIds().sensitivityId(), this, value);
            double oldValue = sensitivity;
            sensitivity = value;
            onSensitivityChanged(oldValue);
            if (sensitivityListeners != null) {
                ListenerSet listeners = (ListenerSet) sensitivityListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSensitivityParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous sensitivity.
     */
    protected void onSensitivityChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on sensitivityListeners, created on first use.
     */
    public void addSensitivityListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (sensitivityListeners == null) {
            sensitivityListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) sensitivityListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            sensitivityListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeSensitivityListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(sensitivityListeners != null);
        if (sensitivityListeners != null) {
            ListenerSet listeners = (ListenerSet) sensitivityListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    sensitivityListeners.remove(this);
                }
            }
        }
    }

    /**
     * View tagged with lowerBoundId.
     */
    public com.drarovan.ramona.core.DoubleParameterView getLowerBoundParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getParamIds().lowerBoundId());
    }

    public double getLowerBound() {
        assert isAccessible();
        return lowerBound;
    }

    /**
     * Final entry point for lower bound writes, routed through applyLowerBound.
     */
    public final void setLowerBound(double value) {
        assert isAccessible();
        applyLowerBound(value);
    }

    /**
     * Passes the input through unchanged before storage.
     */
    protected void applyLowerBound(double value) {
        assert isAccessible();
        assert isAccessible();
        storeLowerBound(value);
    }

    /**
     * lowerBound is a separate field from minValue, so setting one leaves the other and value as
     * they were.
     */
    protected void storeLowerBound(double value) {
        assert isAccessible();
        if (value != lowerBound) {
            recordChange(getParamIds().lowerBoundId(), this, value);
            double oldValue = lowerBound;
            lowerBound = value;
            onLowerBoundChanged(oldValue);
            if (lowerBoundListeners != null) {
                ListenerSet listeners = (ListenerSet) lowerBoundListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getLowerBoundParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous lower bound.
     */
    protected void onLowerBoundChanged(double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on lowerBoundListeners, created on first use.
     */
    public void addLowerBoundListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (lowerBoundListeners == null) {
            lowerBoundListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) lowerBoundListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            lowerBoundListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeLowerBoundListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(lowerBoundListeners != null);
        if (lowerBoundListeners != null) {
            ListenerSet listeners = (ListenerSet) lowerBoundListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    lowerBoundListeners.remove(this);
                }
            }
        }
    }

    /**
     * Uses the Event view type, like precision, with indexId.
     */
    public com.drarovan.ramona.core.Event getIndexParam() {
        assert isAccessible();
        return new com.drarovan.ramona.core.Event(this, getParamIds().indexId());
    }

    public int getIndex() {
        assert isAccessible();
        return index;
    }

    /**
     * Final entry point for index writes, routed through applyIndex.
     */
    public final void setIndex(int value) {
        assert isAccessible();
        applyIndex(value);
    }

    protected void applyIndex(int value) {
        assert isAccessible();
        assert isAccessible();
        // The clamp bounds are the whole int range, so every int passes unchanged: setIndex(-5)
        // stores -5 and setIndex(Integer.MAX_VALUE) stores that value.
        storeIndex(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void storeIndex(int value) {
        // Both assertions hold for any int argument.
        assert com.drarovan.flt.document.core.master.Preconditions.check(value >= Integer.MIN_VALUE);
        assert com.drarovan.flt.document.core.master.Preconditions.check(value <= Integer.MAX_VALUE);
        assert isAccessible();
        // Plain int comparison, so only a different index records and notifies.
        if (value != index) {
            recordChange(getParamIds().indexId(), this, value);
            int oldValue = index;
            index = value;
            onIndexChanged(oldValue);
            if (indexListeners != null) {
                ListenerSet listeners = (ListenerSet) indexListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getIndexParam(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook with the previous index.
     */
    protected void onIndexChanged(int oldValue) {
        assert isAccessible();
    }

    /**
     * Registration on indexListeners, created on first use.
     */
    public void addIndexListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (indexListeners == null) {
            indexListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) indexListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            indexListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its set is empty.
     */
    public void removeIndexListener(ValueListener listener) {
        assert isAccessible();
        assert com.drarovan.flt.document.core.master.Preconditions.check(indexListeners != null);
        if (indexListeners != null) {
            ListenerSet listeners = (ListenerSet) indexListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    indexListeners.remove(this);
                }
            }
        }
    }

    /**
     * This getter and the others that call getParamIds return the same ParameterIds singleton,
     * each typed as a different interface, so every one of them describes this object with one set
     * of ids.
     */
    @Override
    public ParameterType9 getParameterType() {
        return getParamIds();
    }

    /**
     * Each copy-returning override delegates to createCopy, so overriding createCopy in a subclass
     * changes all of them together.
     */
    @Override
    public com.drarovan.ramona.core.Container createContainerCopy() {
        return createCopy();
    }

    /**
     * Returns the shared ids object typed as ParameterRefProvider.
     */
    @Override
    public ParameterRefProvider getRefProvider() {
        return getParamIds();
    }

    @Override
    public DocumentObject createObjectCopy() {
        return createCopy();
    }

    /**
     * Returns the shared ids object typed as IntParameterHandle.
     */
    @Override
    public IntParameterHandle getIntParameterHandle() {
        return getParamIds();
    }

    @Override
    public AbstractDocumentObject createDocumentObjectCopy() {
        return createCopy();
    }

    /**
     * Returns the shared ids object typed as IndexTag.
     */
    @Override
    public IndexTag getIndexTag() {
        return getParamIds();
    }

    @Override
    public Handle createHandleCopy() {
        return createCopy();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode createNodeCopy() {
        return createCopy();
    }

    /**
     * Returns the shared ids object typed as ParameterSource3.
     */
    @Override
    public ParameterSource3 getParameterSource() {
        return getParamIds();
    }

    /**
     * Never calls Object.clone, so the class need not be Cloneable and no field-by-field shallow
     * copy is made; the result is whatever ParameterCopier builds.
     */
    @Override
    public Object clone() {
        return createCopy();
    }

}
