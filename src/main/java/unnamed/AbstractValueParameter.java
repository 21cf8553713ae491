package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.AutomatableNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.serial.Deserializer;
import java.util.HashMap;

/**
 * Abstract base class for value-holding parameters.
 *
 * <p>Holds an int value and several double components (value, multiplier,
 * minimum, maximum, offset and modulation amount).
 *
 * <p>Each parameter type subclass is responsible for:
 * <ul>
 * <li>Implementing createModel() to return the appropriate model object</li>
 * <li>Implementing createBinding() to create the appropriate binding</li>
 * <li>Overriding the onXXXChanged() hooks as needed for type-specific behavior</li>
 * </ul>
 *
 * <p>The base class provides:
 * <ul>
 * <li>Value storage for all parameter components</li>
 * <li>Listener management for all value types</li>
 * <li>Binding initialization and lifecycle management</li>
 * </ul>
 *
 */
public abstract class AbstractValueParameter extends ArchiveRef implements ValueParameterNode {

    /** The binding object created by createBinding() */
    protected Modulator engine;

    // Value storage - protected for subclass access but encapsulated from external code
    protected int intValue = 0;
    /**
     * Starts equal to the minimum below, so a fresh parameter sits at the low end of the default
     * -1..1 range.
     */
    protected double doubleValue = -1.0;
    protected double multiplier = 1.0;
    /**
     * The default range is -1.0 to 1.0. Nothing in this class keeps the minimum at or below the
     * maximum, or the double value inside the range.
     */
    protected double minimum = -1.0;
    protected double maximum = 1.0;
    protected double offset = 0.0;
    protected double modulationAmount = 0.0;

    // Listener lists - one per value component, keyed by parameter
    private static HashMap intListeners;
    private static HashMap doubleListeners;
    private static HashMap multiplierListeners;
    private static HashMap minimumListeners;
    private static HashMap maximumListeners;
    private static HashMap offsetListeners;
    private static HashMap modulationListeners;

    /**
     * Default constructor.
     */
    protected AbstractValueParameter() {
    }

    /**
     * Initialization hook; does nothing.
     */
    protected final void finishInit() {
    }

    /**
     * Creates and registers the binding.
     */
    @Override
    protected void initialize() {
        // The superclass initializes first, because registering the binding needs getContext(),
        // which must already resolve.
        super.initialize();

        // Create binding
        engine = createBinding();

        // Register binding with the context key
        engine.register(getContext().getEngineKey(), this);
    }

    /**
     * Factory method for creating type-specific binding objects.
     * All value parameters MUST create a binding.
     *
     * @return a new binding instance for this parameter type
     */
    protected abstract Modulator createBinding();

    /**
     * Attaches to the given node and creates and registers a new binding.
     *
     * @param node the node this is attached to
     */
    @Override
    public void attachTo(AbstractNode node) {
        // The superclass attach runs first, so the context is available when the binding
        // registers.
        super.attachTo(node);

        // Register binding with the context key
        assert Assertions11.isTrue(null == engine);
        engine = createBinding();
        engine.register(getContext().getEngineKey(), this);
    }

    /**
     * Called when this is deserialized.
     *
     * @param d the deserializer
     */
    @Override
    public void onDeserialized(Deserializer d) {
        // Superclass state is restored first, so getContext() can resolve before the binding is
        // registered.
        super.onDeserialized(d);

        // As in attachTo, each deserialization creates exactly one new binding.
        assert Assertions11.isTrue(null == engine);
        engine = createBinding();
        engine.register(getContext().getEngineKey(), this);
    }

    /**
     * Dispose this parameter and clean up listeners.
     */
    @Override
    public void dispose() {
        // Disposing twice is a caller error.
        assert Assertions11.isTrue(!isDisposed());
        // The maps are static, so this instance's entries must be removed by hand. Otherwise the
        // shared maps would keep the disposed parameter and its listeners reachable. A null map
        // means no listener of that kind was ever added.
        if (intListeners != null) {
            intListeners.remove(this);
        }
        if (doubleListeners != null) {
            doubleListeners.remove(this);
        }
        if (multiplierListeners != null) {
            multiplierListeners.remove(this);
        }
        if (minimumListeners != null) {
            minimumListeners.remove(this);
        }
        if (maximumListeners != null) {
            maximumListeners.remove(this);
        }
        if (offsetListeners != null) {
            offsetListeners.remove(this);
        }
        if (modulationListeners != null) {
            modulationListeners.remove(this);
        }
        // Listener entries are dropped before the superclass tears down the rest of the parameter.
        super.dispose();
    }

    /**
     * Factory method for creating type-specific model objects.
     * Each parameter type subclass must implement this.
     *
     * @return a new model instance for this parameter type
     */
    public abstract ValueParameterModel createModel();

    /**
     * Get the execution context. Subclasses should override this to return
     * the appropriate type-specific context; the base implementation throws.
     *
     * @return the execution context
     * @throws IllegalStateException if not overridden
     */
    public ValueParameterContext getContext() {
        // Every subclass must override this. initialize, attachTo, onDeserialized, createEvent,
        // the view factories, the store methods and several accessors below all call it, and each
        // of them fails here without an override.
        throw new IllegalStateException();
    }

    /**
     * Get the binding object for this parameter.
     *
     * @return the binding
     */
    public Modulator getBinding() {
        return engine;
    }

    /**
     * Create an event for this parameter.
     *
     * @return a new event
     */
    @Override
    public Event createEvent() {
        assert isValid();
        // The event is tied to the int value key, so int listeners receive it while the other
        // components use views.
        return new Event(this, getContext().getIntValueKey());
    }

    // ========================================
    // Int Value Component
    // ========================================

    /**
     * Get the integer value.
     *
     * @return the int value
     */
    public int getIntValue() {
        assert isValid();
        return intValue;
    }

    /**
     * Set the integer value with clamping.
     *
     * @param value the new value
     */
    public final void setIntValue(int value) {
        assert isValid();
        clampIntValue(value);
    }

    /**
     * Clamp the value to valid range before storing.
     * Subclasses can override to apply type-specific clamping.
     *
     * @param value the value to clamp
     */
    protected void clampIntValue(int value) {
        assert isValid();
        assert isValid();

        // Default clamping for int range
        final int clamped = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        storeIntValue(clamped);
    }

    /**
     * Store the int value and notify listeners.
     * Subclasses should call this after clamping.
     *
     * @param value the clamped value to store
     */
    protected void storeIntValue(int value) {
        // These bounds hold for every int. Real range checks belong in an overriding
        // clampIntValue.
        assert Assertions11.isTrue(value >= Integer.MIN_VALUE);
        assert Assertions11.isTrue(value <= Integer.MAX_VALUE);
        assert isValid();

        // Storing the current value is a no-op: nothing is recorded, no hook runs and no listener
        // fires.
        if (value != intValue) {
            // Record the change before applying it
            recordChange(getContext().getIntValueKey(), this, value);

            final int oldValue = intValue;
            intValue = value;

            // Notify type-specific change handler
            onIntValueChanged(oldValue);

            // Fire listeners
            if (intListeners != null) {
                // The map is checked first because it stays null until some instance adds an int
                // listener.
                final ListenerSet listeners = (ListenerSet) intListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the new value first and the old value second.
                    listeners.fireValueChanged(createEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses to handle int value changes.
     *
     * @param oldValue the previous value
     */
    protected void onIntValueChanged(int oldValue) {
        assert isValid();
        // Subclass hook - default does nothing
    }

    /**
     * Add a listener for int value changes.
     *
     * @param listener the listener to add
     */
    public void addIntListener(ValueListener listener) {
        assert Assertions11.isTrue(listener != null);
        assert isValid();
        assert Assertions11.isTrue(!isDisposed());
        if (intListeners == null) {
            intListeners = new HashMap();
        }
        // A set is created on first use per instance. The null check on the map above must come
        // first, because a shared map may not exist yet.
        ListenerSet listeners = (ListenerSet) intListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            intListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Remove a listener for int value changes.
     *
     * @param listener the listener to remove
     */
    public void removeIntListener(ValueListener listener) {
        assert isValid();
        // The assertion only flags removing from an empty registry. The if below still makes this
        // a silent no-op when assertions are off.
        assert Assertions11.isTrue(intListeners != null);

        if (intListeners != null) {
            ListenerSet listeners = (ListenerSet) intListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An empty set is removed, so the shared map does not keep this instance as a key.
                if (listeners.getListenerCount() == 0) {
                    intListeners.remove(this);
                }
            }
        }
    }

    // ========================================
    // Double Value Component
    // ========================================

    /**
     * Create a view for the double value component.
     *
     * @return a new double parameter view
     */
    @Override
    public DoubleParameterView createDoubleView() {
        assert isValid();
        return new DoubleParameterView(this, getContext().getDoubleValueKey());
    }

    /**
     * Get the double value.
     *
     * @return the double value
     */
    public double getDoubleValue() {
        assert isValid();
        return doubleValue;
    }

    /**
     * Set the double value.
     *
     * @param value the new value
     */
    public final void setDoubleValue(double value) {
        assert isValid();
        applyDoubleValue(value);
    }

    /**
     * Apply a double value change.
     *
     * @param value the value to apply
     */
    protected void applyDoubleValue(double value) {
        assert isValid();
        assert isValid();
        storeDoubleValue(value);
    }

    /**
     * Store the double value and notify listeners.
     *
     * @param value the value to store
     */
    protected void storeDoubleValue(double value) {
        assert isValid();

        // The comparison uses ==, so a NaN value never equals the stored one. Storing NaN records
        // and fires every time, even when NaN is already held. Storing -0.0 over 0.0 does nothing.
        if (value != doubleValue) {
            // Record the change before applying it
            recordChange(getContext().getDoubleValueKey(), this, value);

            final double oldValue = doubleValue;
            doubleValue = value;

            // Notify type-specific change handler
            onDoubleValueChanged(oldValue);

            // Fire listeners
            if (doubleListeners != null) {
                final ListenerSet listeners = (ListenerSet) doubleListeners.get(this);
                if (listeners != null) {
                    // Double listeners receive a view bound to the double value key rather than an
                    // Event.
                    listeners.fireValueChanged(createDoubleView(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses to handle double value changes.
     *
     * @param oldValue the previous value
     */
    protected void onDoubleValueChanged(double oldValue) {
        assert isValid();
        // Subclass hook - default does nothing
    }

    /**
     * Add a listener for double value changes.
     *
     * @param listener the listener to add
     */
    public void addDoubleListener(ValueListener listener) {
        assert Assertions11.isTrue(listener != null);
        assert isValid();
        assert Assertions11.isTrue(!isDisposed());
        if (doubleListeners == null) {
            doubleListeners = new HashMap();
        }
        // A ListenerSet is created lazily for each instance, as for the int component.
        ListenerSet listeners = (ListenerSet) doubleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            doubleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Remove a listener for double value changes.
     *
     * @param listener the listener to remove
     */
    public void removeDoubleListener(ValueListener listener) {
        assert isValid();
        assert Assertions11.isTrue(doubleListeners != null);

        if (doubleListeners != null) {
            ListenerSet listeners = (ListenerSet) doubleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // The entry is removed once empty, so disposed or idle parameters are not kept in
                // the static map.
                if (listeners.getListenerCount() == 0) {
                    doubleListeners.remove(this);
                }
            }
        }
    }

    // ========================================
    // Multiplier Component
    // ========================================

    /**
     * Create a view for the multiplier component.
     *
     * @return a new double parameter view
     */
    @Override
    public DoubleParameterView createMultiplierView() {
        assert isValid();
        return new DoubleParameterView(this, getContext().getMultiplierKey());
    }

    /**
     * Get the multiplier value.
     *
     * @return the multiplier
     */
    public double getMultiplier() {
        assert isValid();
        return multiplier;
    }

    /**
     * Set the multiplier value.
     *
     * @param value the new multiplier
     */
    public final void setMultiplier(double value) {
        assert isValid();
        applyMultiplier(value);
    }

    /**
     * Apply a multiplier change.
     *
     * @param value the multiplier value to apply
     */
    protected void applyMultiplier(double value) {
        assert isValid();
        assert isValid();
        storeMultiplier(value);
    }

    /**
     * Store the multiplier and notify listeners.
     *
     * @param value the multiplier to store
     */
    protected void storeMultiplier(double value) {
        assert isValid();

        // The == comparison treats NaN as always changed, as in storeDoubleValue.
        if (value != multiplier) {
            // Record the change before applying it
            recordChange(getContext().getMultiplierKey(), this, value);

            final double oldValue = multiplier;
            multiplier = value;

            // Notify type-specific change handler
            onMultiplierChanged(oldValue);

            // Fire listeners
            if (multiplierListeners != null) {
                final ListenerSet listeners = (ListenerSet) multiplierListeners.get(this);
                if (listeners != null) {
                    // Multiplier listeners receive a view keyed by the multiplier key.
                    listeners.fireValueChanged(createMultiplierView(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses to handle multiplier changes.
     *
     * @param oldValue the previous multiplier
     */
    protected void onMultiplierChanged(double oldValue) {
        assert isValid();
        // Subclass hook - default does nothing
    }

    /**
     * Add a listener for multiplier changes.
     *
     * @param listener the listener to add
     */
    public void addMultiplierListener(ValueListener listener) {
        assert Assertions11.isTrue(listener != null);
        assert isValid();
        assert Assertions11.isTrue(!isDisposed());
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
     * Remove a listener for multiplier changes.
     *
     * @param listener the listener to remove
     */
    public void removeMultiplierListener(ValueListener listener) {
        assert isValid();
        assert Assertions11.isTrue(multiplierListeners != null);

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

    // ========================================
    // Minimum Component
    // ========================================

    /**
     * Create a view for the minimum component.
     *
     * @return a new double parameter view
     */
    @Override
    public DoubleParameterView createMinimumView() {
        assert isValid();
        return new DoubleParameterView(this, getContext().getMinimumKey());
    }

    /**
     * Get the minimum value.
     *
     * @return the minimum
     */
    public double getMinimum() {
        assert isValid();
        return minimum;
    }

    /**
     * Set the minimum value.
     *
     * @param value the new minimum
     */
    public final void setMinimum(double value) {
        assert isValid();
        applyMinimum(value);
    }

    /**
     * Apply a minimum change.
     *
     * @param value the minimum value to apply
     */
    protected void applyMinimum(double value) {
        assert isValid();
        assert isValid();
        storeMinimum(value);
    }

    /**
     * Store the minimum and notify listeners.
     *
     * @param value the minimum to store
     */
    protected void storeMinimum(double value) {
        assert isValid();

        // There is no check against the maximum; any double is stored.
        if (value != minimum) {
            // Record the change before applying it
            recordChange(getContext().getMinimumKey(), this, value);

            final double oldValue = minimum;
            minimum = value;

            // Notify type-specific change handler
            onMinimumChanged(oldValue);

            // Fire listeners
            if (minimumListeners != null) {
                final ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createMinimumView(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses to handle minimum changes.
     *
     * @param oldValue the previous minimum
     */
    protected void onMinimumChanged(double oldValue) {
        assert isValid();
        // Subclass hook - default does nothing
    }

    /**
     * Add a listener for minimum changes.
     *
     * @param listener the listener to add
     */
    public void addMinimumListener(ValueListener listener) {
        assert Assertions11.isTrue(listener != null);
        assert isValid();
        assert Assertions11.isTrue(!isDisposed());
        if (minimumListeners == null) {
            minimumListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            minimumListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Remove a listener for minimum changes.
     *
     * @param listener the listener to remove
     */
    public void removeMinimumListener(ValueListener listener) {
        assert isValid();
        assert Assertions11.isTrue(minimumListeners != null);

        if (minimumListeners != null) {
            ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    minimumListeners.remove(this);
                }
            }
        }
    }

    // ========================================
    // Maximum Component
    // ========================================

    /**
     * Create a view for the maximum component.
     *
     * @return a new double parameter view
     */
    @Override
    public DoubleParameterView createMaximumView() {
        assert isValid();
        return new DoubleParameterView(this, getContext().getMaximumKey());
    }

    /**
     * Get the maximum value.
     *
     * @return the maximum
     */
    public double getMaximum() {
        assert isValid();
        return maximum;
    }

    /**
     * Set the maximum value.
     *
     * @param value the new maximum
     */
    public final void setMaximum(double value) {
        assert isValid();
        applyMaximum(value);
    }

    /**
     * Apply a maximum change.
     *
     * @param value the maximum value to apply
     */
    protected void applyMaximum(double value) {
        assert isValid();
        assert isValid();
        storeMaximum(value);
    }

    /**
     * Store the maximum and notify listeners.
     *
     * @param value the maximum to store
     */
    protected void storeMaximum(double value) {
        assert isValid();

        // There is no check against the minimum; any double is stored.
        if (value != maximum) {
            // Record the change before applying it
            recordChange(getContext().getMaximumKey(), this, value);

            final double oldValue = maximum;
            maximum = value;

            // Notify type-specific change handler
            onMaximumChanged(oldValue);

            // Fire listeners
            if (maximumListeners != null) {
                final ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createMaximumView(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses to handle maximum changes.
     *
     * @param oldValue the previous maximum
     */
    protected void onMaximumChanged(double oldValue) {
        assert isValid();
        // Subclass hook - default does nothing
    }

    /**
     * Add a listener for maximum changes.
     *
     * @param listener the listener to add
     */
    public void addMaximumListener(ValueListener listener) {
        assert Assertions11.isTrue(listener != null);
        assert isValid();
        assert Assertions11.isTrue(!isDisposed());
        if (maximumListeners == null) {
            maximumListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            maximumListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Remove a listener for maximum changes.
     *
     * @param listener the listener to remove
     */
    public void removeMaximumListener(ValueListener listener) {
        assert isValid();
        assert Assertions11.isTrue(maximumListeners != null);

        if (maximumListeners != null) {
            ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    maximumListeners.remove(this);
                }
            }
        }
    }

    // ========================================
    // Offset Component (supports automation)
    // ========================================

    /**
     * Create a view for the offset component.
     *
     * @return a new double parameter view
     */
    @Override
    public DoubleParameterView createOffsetView() {
        assert isValid();
        return new DoubleParameterView(this, getContext().getOffsetKey());
    }

    /**
     * Get the offset value.
     *
     * @return the offset
     */
    public double getOffset() {
        assert isValid();
        return offset;
    }

    /**
     * Set the offset value (via automation if enabled).
     *
     * @param value the new offset
     */
    public final void setOffset(double value) {
        assert isValid();
        assert isValid();

        // Check if automation is enabled for this parameter
        final AutomationSettings settings = (AutomationSettings) getComponent(AutomationSettings.class);
        if (settings != null && settings.isAutomationEnabled()) {
            // Automation recording path
            recordOffsetAutomation(value);
        } else {
            // Manual setting path
            applyOffset(value);
        }
    }

    /**
     * Apply an offset change.
     *
     * @param value the offset value to apply
     */
    protected void applyOffset(double value) {
        assert isValid();
        assert isValid();
        storeOffset(value);
    }

    /**
     * Record an offset change as automation.
     *
     * @param value the offset value
     */
    protected void recordOffsetAutomation(double value) {
        assert isValid();

        // The cast requires every subclass that can reach automation to also be an
        // AutomatableNode; otherwise a ClassCastException is thrown.
        final AutomationWriter writer = AutomationWriter.forNode((AutomatableNode) this);
        assert Assertions11.isTrue(writer != null);
        // The offset key identifies which component the automation targets.
        writer.record(getContext().getOffsetKey(), this, value);
    }

    /**
     * Store the offset and notify listeners.
     *
     * @param value the offset to store
     */
    protected void storeOffset(double value) {
        assert isValid();

        // Unlike int, double, multiplier, minimum and maximum, offset changes skip recordChange;
        // only the hook and listeners see them.
        if (value != offset) {
            // Offset changes are not recorded
            final double oldValue = offset;
            offset = value;

            // Notify type-specific change handler
            onOffsetChanged(oldValue);

            // Fire listeners
            if (offsetListeners != null) {
                final ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
                if (listeners != null) {
                    // Offset listeners receive a view keyed by the offset key.
                    listeners.fireValueChanged(createOffsetView(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses to handle offset changes.
     *
     * @param oldValue the previous offset
     */
    protected void onOffsetChanged(double oldValue) {
        assert isValid();
        // Subclass hook - default does nothing
    }

    /**
     * Add a listener for offset changes.
     *
     * @param listener the listener to add
     */
    public void addOffsetListener(ValueListener listener) {
        assert Assertions11.isTrue(listener != null);
        assert isValid();
        assert Assertions11.isTrue(!isDisposed());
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
     * Remove a listener for offset changes.
     *
     * @param listener the listener to remove
     */
    public void removeOffsetListener(ValueListener listener) {
        assert isValid();
        assert Assertions11.isTrue(offsetListeners != null);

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

    // ========================================
    // Modulation Component (supports automation)
    // ========================================

    /**
     * Create a view for the modulation component.
     *
     * @return a new double parameter view
     */
    @Override
    public DoubleParameterView createModulationView() {
        assert isValid();
        return new DoubleParameterView(this, getContext().getModulationAmountKey());
    }

    /**
     * Get the modulation amount.
     *
     * @return the modulation amount
     */
    public double getModulationAmount() {
        assert isValid();
        return modulationAmount;
    }

    /**
     * Set the modulation amount (via automation if enabled).
     *
     * @param value the new modulation amount
     */
    public final void setModulationAmount(double value) {
        assert isValid();
        assert isValid();

        // Check if automation is enabled for this parameter
        final AutomationSettings settings = (AutomationSettings) getComponent(AutomationSettings.class);
        if (settings != null && settings.isAutomationEnabled()) {
            // Automation recording path
            recordModulationAutomation(value);
        } else {
            // Manual setting path
            applyModulationAmount(value);
        }
    }

    /**
     * Apply a modulation amount change.
     *
     * @param value the modulation amount to apply
     */
    protected void applyModulationAmount(double value) {
        assert isValid();
        assert isValid();
        storeModulationAmount(value);
    }

    /**
     * Record a modulation amount change as automation.
     *
     * @param value the modulation amount
     */
    protected void recordModulationAutomation(double value) {
        assert isValid();

        // The cast requires the subclass to be an AutomatableNode, as in recordOffsetAutomation.
        final AutomationWriter writer = AutomationWriter.forNode((AutomatableNode) this);
        assert Assertions11.isTrue(writer != null);
        // Automation is written under the modulation amount key.
        writer.record(getContext().getModulationAmountKey(), this, value);
    }

    /**
     * Store the modulation amount and notify listeners.
     *
     * @param value the modulation amount to store
     */
    protected void storeModulationAmount(double value) {
        assert isValid();

        // As with offset, no recordChange happens for the modulation amount. NaN always counts as
        // a change.
        if (value != modulationAmount) {
            // Modulation amount changes are not recorded
            final double oldValue = modulationAmount;
            modulationAmount = value;

            // Notify type-specific change handler
            onModulationAmountChanged(oldValue);

            // Fire listeners
            if (modulationListeners != null) {
                final ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
                if (listeners != null) {
                    // Modulation listeners receive a view keyed by the modulation amount key.
                    listeners.fireValueChanged(createModulationView(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses to handle modulation amount changes.
     *
     * @param oldValue the previous modulation amount
     */
    protected void onModulationAmountChanged(double oldValue) {
        assert isValid();
        // Subclass hook - default does nothing
    }

    /**
     * Add a listener for modulation amount changes.
     *
     * @param listener the listener to add
     */
    public void addModulationListener(ValueListener listener) {
        assert Assertions11.isTrue(listener != null);
        assert isValid();
        assert Assertions11.isTrue(!isDisposed());
        // The shared map is created lazily here, so dispose and remove must tolerate a null map.
        if (modulationListeners == null) {
            modulationListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modulationListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Remove a listener for modulation amount changes.
     *
     * @param listener the listener to remove
     */
    public void removeModulationListener(ValueListener listener) {
        assert isValid();
        assert Assertions11.isTrue(modulationListeners != null);

        if (modulationListeners != null) {
            ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // The entry is removed once empty, so the static map does not keep this instance
                // as a key.
                if (listeners.getListenerCount() == 0) {
                    modulationListeners.remove(this);
                }
            }
        }
    }

    // ========================================
    // Abstract method implementations
    // ========================================

    /** {@inheritDoc} */
    @Override
    public ParameterType9 getHandle() {
        // These accessors all delegate to getContext(), so they throw until a subclass overrides
        // it.
        return getContext();
    }

    /** {@inheritDoc} */
    @Override
    public Container createContainer() {
        // Each call builds a new model through createModel(); no instance is cached.
        return createModel();
    }

    /** {@inheritDoc} */
    @Override
    public DomainRef2 getDomain() {
        return getContext();
    }

    /** {@inheritDoc} */
    @Override
    public ArchiveRef createArchive() {
        return createModel();
    }

    /** {@inheritDoc} */
    @Override
    public ClipView getClipView() {
        return getContext();
    }

    /** {@inheritDoc} */
    @Override
    public DeviceView getDeviceView() {
        return createModel();
    }

    /** {@inheritDoc} */
    @Override
    public ConfigFactory getConfigFactory() {
        return getContext();
    }

    /** {@inheritDoc} */
    @Override
    public BaseObject8 getModulationSource() {
        return createModel();
    }

    /** {@inheritDoc} */
    @Override
    public Controller getController() {
        return getContext();
    }

    /** {@inheritDoc} */
    @Override
    public HandleRef getHandleRef() {
        return createModel();
    }

    /** {@inheritDoc} */
    @Override
    public AbstractNode getNode() {
        return createModel();
    }

    /** {@inheritDoc} */
    @Override
    public ParameterSource3 getParameterSource() {
        return getContext();
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // clone returns a new model from createModel() and does not copy this object's fields.
        return createModel();
    }

    /** {@inheritDoc} */
    @Override
    public ModulatorBase getBindingValue() {
        // This returns null before initialize, attachTo or onDeserialized has created the binding.
        return getBinding();
    }
}
