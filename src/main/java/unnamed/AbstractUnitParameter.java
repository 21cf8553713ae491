/*
 * Holds a parameter's timeline unit, raw value and normalized value, each changed through one
 * path. The path records the change, stores the new value, calls an overridable hook with the old
 * value, then notifies any listeners registered for that property. Listener sets live in three
 * static maps keyed by parameter instance, shared by every instance and created only when a first
 * listener is added. The constructor and many view accessors call getContext, which throws here,
 * so a usable subclass must override it. The accessors for view, parent node, layer, peer and
 * descriptor all delegate to the abstract getEditor, getPeer and getNormalizedDescriptor methods.
 */
package unnamed;

import com.drarovan.flt.document.core.master.DocumentAssert;
import java.util.HashMap;

public abstract class AbstractUnitParameter extends HandleRef implements UnitParameterModel {
    /**
     * Maps each parameter to its ListenerSet for unit changes. It is static, so all instances
     * share one map, and it stays null until some parameter gets its first unit listener. The raw
     * and normalized maps below follow the same rules.
     */
    private static HashMap unitListeners;
    private static HashMap rawListeners;
    private static HashMap normalizedListeners;
    /**
     * A new parameter starts with the BEATS unit and both values at 0, and it stays that way until
     * a setter changes them.
     */
    protected TimelineUnit unit = TimelineUnit.BEATS;
    protected double rawValue = 0;
    protected double normalizedValue = 0;
    private final com.drarovan.ramona.core.ParameterBinding binding;

    protected AbstractUnitParameter() {
        // This runs before any subclass field is initialized, so the subclass's getContext
        // override must work without its own fields. The base getContext throws, which makes
        // construction fail.
        this.binding = new com.drarovan.ramona.core.ParameterBinding(this, this.getContext().bindingProperty());
    }

    /**
     * Sets the unit directly, with no recorded change, no onUnitChanged hook and no listener
     * notification.
     */
    protected final void setUnitRaw(final TimelineUnit newUnit) {
        this.unit = newUnit;
    }

    @Override
    public void dispose() {
        assert DocumentAssert.isTrue(!this.isDisposed());
        if (AbstractUnitParameter.unitListeners != null) {
            AbstractUnitParameter.unitListeners.remove(this);
        }
        if (AbstractUnitParameter.rawListeners != null) {
            AbstractUnitParameter.rawListeners.remove(this);
        }
        if (AbstractUnitParameter.normalizedListeners != null) {
            AbstractUnitParameter.normalizedListeners.remove(this);
        }
        super.dispose();
    }

    public abstract ParameterHost getEditor();

    public FxContext getContext() {
        // Always throws in this class. Every method that needs the context, including the
        // constructor, depends on a subclass override.
        throw new IllegalStateException();
    }

    public com.drarovan.ramona.core.ObjectParameterView getPath() {
        assert canAccess();
        // Builds a new view object on each call, so listeners receive a fresh view rather than a
        // cached one.
        return new com.drarovan.ramona.core.ObjectParameterView(this, this.getContext().unitProperty());
    }

    public TimelineUnit getUnit() {
        assert canAccess();
        return this.unit;
    }

    public final void setUnit(final TimelineUnit newUnit) {
        assert canAccess();
        // The public setter is final and passes through doSetUnit to applyUnit, so subclasses can
        // intercept at either protected step.
        this.doSetUnit(newUnit);
    }

    protected void doSetUnit(final TimelineUnit newUnit) {
        assert canAccess();
        this.applyUnit(newUnit);
    }

    protected void applyUnit(final TimelineUnit newUnit) {
        assert canAccess();
        assert DocumentAssert.isTrue(newUnit != null);
        // Equal units skip everything, so re-setting the current unit neither records a change nor
        // notifies. A null unit throws a NullPointerException here when assertions are off.
        if (!newUnit.equals(this.unit)) {
            // The change is recorded with the new value before the field changes. The hook then
            // sees the updated field and gets the old unit, and listeners get the path view, the
            // new unit and the old unit in that order.
            recordChange(this.getContext().unitProperty(), this, newUnit);
            final TimelineUnit oldUnit = this.unit;
            this.unit = newUnit;
            this.onUnitChanged(oldUnit);
            if (AbstractUnitParameter.unitListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractUnitParameter.unitListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getPath(), newUnit, oldUnit);
                }
            }
        }
    }

    protected void onUnitChanged(final TimelineUnit oldUnit) {
        assert canAccess();
    }

    public void addUnitListener(final ValueListener valueListener) {
        assert DocumentAssert.isTrue(valueListener != null);
        assert canAccess();
        assert DocumentAssert.isTrue(!this.isDisposed());
        // Both the shared map and this instance's set are created lazily, so the first listener on
        // any parameter allocates the map.
        if (AbstractUnitParameter.unitListeners == null) {
            AbstractUnitParameter.unitListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractUnitParameter.unitListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractUnitParameter.unitListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeUnitListener(final ValueListener valueListener) {
        assert canAccess();
        // With assertions off, removing a listener before any was ever added is a no-op. An
        // emptied set is taken out so the map holds only parameters that still have listeners.
        assert DocumentAssert.isTrue(AbstractUnitParameter.unitListeners != null);
        if (AbstractUnitParameter.unitListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractUnitParameter.unitListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    AbstractUnitParameter.unitListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.DoubleParameterView getRawValueSource() {
        assert canAccess();
        return new com.drarovan.ramona.core.DoubleParameterView(this, this.getContext().rawValueProperty());
    }

    @Override
    public double getRawValue() {
        assert canAccess();
        return this.rawValue;
    }

    protected void setRawValue(final double value) {
        assert canAccess();
        assert canAccess();
        this.storeRawValue(value);
    }

    protected void storeRawValue(final double val) {
        assert canAccess();
        // The comparison is exact. Going from 0.0 to -0.0 counts as no change, while storing NaN
        // over NaN always counts as a change and notifies again, because NaN never equals itself.
        if (val != this.rawValue) {
            recordChange(this.getContext().rawValueProperty(), this, val);
            final double oldValue = this.rawValue;
            this.rawValue = val;
            this.onRawValueChanged(oldValue);
            if (AbstractUnitParameter.rawListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractUnitParameter.rawListeners.get(this);
                if (listeners != null) {
                    // Listeners receive a newly built raw-value view along with the new and old
                    // doubles.
                    listeners.fireValueChanged(this.getRawValueSource(), val, oldValue);
                }
            }
        }
    }

    protected void onRawValueChanged(final double oldValue) {
        assert canAccess();
    }

    public void addRawValueListener(final ValueListener valueListener) {
        assert DocumentAssert.isTrue(valueListener != null);
        assert canAccess();
        assert DocumentAssert.isTrue(!this.isDisposed());
        if (AbstractUnitParameter.rawListeners == null) {
            AbstractUnitParameter.rawListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractUnitParameter.rawListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractUnitParameter.rawListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeRawValueListener(final ValueListener valueListener) {
        assert canAccess();
        assert DocumentAssert.isTrue(AbstractUnitParameter.rawListeners != null);
        if (AbstractUnitParameter.rawListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractUnitParameter.rawListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    AbstractUnitParameter.rawListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.DoubleParameterView getNormalizedValueSource() {
        assert canAccess();
        return new com.drarovan.ramona.core.DoubleParameterView(this, this.getContext().normalizedValueProperty());
    }

    @Override
    public double getNormalizedValue() {
        assert canAccess();
        return this.normalizedValue;
    }

    protected void setNormalizedValue(final double value) {
        assert canAccess();
        assert canAccess();
        this.storeNormalizedValue(value);
    }

    protected void storeNormalizedValue(final double value) {
        assert canAccess();
        // This uses the same exact comparison and order as the raw value: record, store, hook,
        // then notify through a fresh normalized-value view.
        if (value != this.normalizedValue) {
            recordChange(this.getContext().normalizedValueProperty(), this, value);
            final double oldValue = this.normalizedValue;
            this.normalizedValue = value;
            this.onNormalizedChanged(oldValue);
            if (AbstractUnitParameter.normalizedListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractUnitParameter.normalizedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getNormalizedValueSource(), value, oldValue);
                }
            }
        }
    }

    protected void onNormalizedChanged(final double oldValue) {
        assert canAccess();
    }

    public void addNormalizedValueListener(final ValueListener valueListener) {
        assert DocumentAssert.isTrue(valueListener != null);
        assert canAccess();
        assert DocumentAssert.isTrue(!this.isDisposed());
        if (AbstractUnitParameter.normalizedListeners == null) {
            AbstractUnitParameter.normalizedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractUnitParameter.normalizedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractUnitParameter.normalizedListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeNormalizedValueListener(final ValueListener valueListener) {
        assert canAccess();
        assert DocumentAssert.isTrue(AbstractUnitParameter.normalizedListeners != null);
        if (AbstractUnitParameter.normalizedListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractUnitParameter.normalizedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    AbstractUnitParameter.normalizedListeners.remove(this);
                }
            }
        }
    }

    public abstract NormalizedDescriptor getNormalizedDescriptor();

    public abstract ParameterHost getPeer();

    @Override
    public boolean accept(final ValueSink sink) {
        // The sink is cast to ParameterHost, so a sink of any other type throws ClassCastException
        // instead of returning false.
        return this.canAccept((ParameterHost) sink);
    }

    protected abstract boolean canAccept(final ParameterHost host);

    @Override
    public final void setPair(final double first, final double second) {
        assert canAccess();
        // The final setPair and sendEvent only assert access and hand their arguments unchanged to
        // the abstract applyPair and dispatchEvent.
        this.applyPair(first, second);
    }

    protected abstract void applyPair(final double first, final double second);

    public final void sendEvent(final double first, final double second, final double third, final double fourth, final double ofs, final Object payload) {
        assert canAccess();
        this.dispatchEvent(first, second, third, fourth, ofs, payload);
    }

    protected abstract void dispatchEvent(final double first, final double second, final double third, final double fourth, final double ofs, final Object payload);

    @Override
    public com.drarovan.ramona.core.ParameterBinding getBinding() {
        assert canAccess();
        return this.binding;
    }

    @Override
    public ParameterType getOwnerContext() {
        // getOwnerContext, getEditorContext and getHost all return getContext, so they throw
        // unless a subclass overrides it.
        return this.getContext();
    }

    @Override
    public com.drarovan.ramona.core.Container getView() {
        // getView, getParentNode and getLayer each cast the same editor object to a different
        // type, so the editor must be an instance of all three.
        return (com.drarovan.ramona.core.Container) this.getEditor();
    }

    @Override
    public Controller getEditorContext() {
        return this.getContext();
    }

    @Override
    public HandleRef getParentNode() {
        return (HandleRef) this.getEditor();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getLayer() {
        return (com.drarovan.ramona.core.AbstractNode) this.getEditor();
    }

    @Override
    public ParameterSource getHost() {
        return this.getContext();
    }

    @Override
    public Object clone() {
        // Returns the editor object from getEditor; no new parameter is built.
        return this.getEditor();
    }

    @Override
    public ValueSink getValueSink() {
        // The peer host must also be a ValueSink, or this cast fails.
        return (ValueSink) this.getPeer();
    }

    @Override
    public Descriptor getDescriptor() {
        // The general descriptor is the normalized descriptor, so subclasses supply both through
        // getNormalizedDescriptor.
        return this.getNormalizedDescriptor();
    }
}
