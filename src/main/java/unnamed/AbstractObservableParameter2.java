/*
 * Holds four double-valued fields and one object reference, and tells registered listeners
 * whenever one of them changes. Every setter goes through a protected update method. That method
 * skips equal values, stores the new value, calls an overridable change hook and then fires the
 * listener set registered for this instance. Listener sets live in static maps, one per field,
 * which are created on first registration and shared by all instances. The reference field also
 * takes ownership of a new value when its field is declared strong, and releases the old value
 * after listeners have run.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Element;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

/**
 * Subclasses inherit the field storage and notification plumbing. The empty change hooks can be
 * overridden; each runs after its field is assigned but before any listener is told.
 */
public abstract class AbstractObservableParameter2 extends BaseObject3 implements ObservableParameterCopy {
    protected AbstractObservableParameter2() {
    }

    /**
     * Final and empty, so subclasses cannot replace it. The fields take their starting values from
     * their declared initializers, not from here.
     */
    protected final void initialize() {
    }

    /**
     * Removes this instance's listener set from each static map before the superclass disposal, so
     * the shared maps no longer hold this instance or its listeners. Maps that were never created
     * are skipped, and emptied maps stay allocated. With assertions enabled, disposing twice is
     * rejected.
     */
    @Override
    public void dispose() {
        assert Assertions7.check(!isDisposed());
        if (primaryListeners != null)
            primaryListeners.remove(this);
        if (secondaryListeners != null)
            secondaryListeners.remove(this);
        if (tertiaryListeners != null)
            tertiaryListeners.remove(this);
        if (quaternaryListeners != null)
            quaternaryListeners.remove(this);
        if (referenceListeners != null)
            referenceListeners.remove(this);
        super.dispose();
    }

    /**
     * Copies through a fresh ParameterCopier. Every clone variant at the end of the class routes
     * here and only casts the result, so copy behaviour is decided in one place.
     */
    public ParameterCopy duplicate() {
        return (ParameterCopy)(new ParameterCopier()).copy((ParameterCopy) this);
    }

    /**
     * Returns the shared ParameterKind.INSTANCE. It supplies the field descriptors used by the
     * value views and by the strong-reference check in updateReferenceValue.
     */
    public ParameterKind getType() {
        return ParameterKind.INSTANCE;
    }

    
    ///////////////////////////////////////////////////////////////////////////////////

    public DoubleParameterView getPrimaryValueRef() {
        assert isAccessAllowed();
        // Builds a new view object on every call, including once per notification in
        // updatePrimaryValue, so two calls return distinct objects.
        return new DoubleParameterView(this, this.getType().getPrimaryField());
    }

    public double getPrimaryValue() {
        assert isAccessAllowed();
        return primaryValue;
    }

    public void setPrimaryValue(double value) {
        assert isAccessAllowed();
        updatePrimaryValue(value);
    }

    /**
     * Change detection uses != on doubles. Setting 0.0 while the field holds -0.0 counts as no
     * change, and because NaN never equals itself, repeated NaN assignments notify every time.
     * Example: with primaryValue 0.0, update(2.5) stores 2.5, calls the hook with 0.0, then fires
     * (view, 2.5, 0.0).
     */
    protected void updatePrimaryValue(double value) {
        assert isAccessAllowed();
        if (value != primaryValue) {
            double oldValue = primaryValue;
            primaryValue = value;
            // The hook runs after the assignment, so an override reading getPrimaryValue sees the
            // new value. It also runs before any listener is notified.
            onPrimaryValueChanged(oldValue);
            // The map stays null until some instance first registers a primary listener, and an
            // instance without an entry fires nothing.
            if (AbstractObservableParameter2.primaryListeners != null) {
                final ListenerSet listeners =
                    (ListenerSet)AbstractObservableParameter2.primaryListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getPrimaryValueRef(), value, oldValue);
            }
        }
    }

    protected void onPrimaryValueChanged(double oldValue) {
        assert isAccessAllowed();
    }

    public void addPrimaryListener(ValueListener listener) {
        assert Assertions7.check(listener != null);
        assert isAccessAllowed();
        assert Assertions7.check(!isDisposed());
        // Lazily creates the map shared by all instances, then finds or creates this instance's
        // set, so several listeners on one instance share a single set.
        if (primaryListeners == null)
            primaryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            primaryListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removePrimaryListener(ValueListener listener) {
        assert isAccessAllowed();
        // The assertion only takes effect with assertions enabled. When they are disabled, the
        // null check makes removal a no-op if nothing was ever registered.
        assert Assertions7.check(primaryListeners != null);
        if (primaryListeners != null) {
            final ListenerSet listeners =
                (ListenerSet)primaryListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the emptied set means the map no longer retains this instance, and a
                // later add starts a fresh set.
                if (listeners.getListenerCount() == 0)
                    primaryListeners.remove(this);
            }
        }
    }

    // Listener sets are kept in a shared static map keyed by instance.
    private static HashMap primaryListeners;
    /**
     * Starts at 0.0, so the first update to any other value reports 0.0 as the old value.
     */
    protected double primaryValue = 0.;

    ///////////////////////////////////////////////////////////////////////////////////

    public DoubleParameterView getSecondaryValueRef() {
        assert isAccessAllowed();
        return new DoubleParameterView(this, this.getType().getSecondaryField());
    }

    public double getSecondaryValue() {
        assert isAccessAllowed();
        return secondaryValue;
    }

    public void setSecondaryValue(double value) {
        assert isAccessAllowed();
        updateSecondaryValue(value);
    }

    protected void updateSecondaryValue(double value) {
        assert isAccessAllowed();
        // Follows the same detect, assign, hook, notify order as the primary field, keyed by this
        // instance in the secondary map.
        if (value != secondaryValue) {
            double oldValue = secondaryValue;
            secondaryValue = value;
            onSecondaryValueChanged(oldValue);
            if (secondaryListeners != null) {
                final ListenerSet listeners =
                    (ListenerSet)secondaryListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getSecondaryValueRef(), value, oldValue);
            }
        }
    }

    protected void onSecondaryValueChanged(double oldValue) {
        assert isAccessAllowed();
    }

    public void addSecondaryListener(ValueListener listener) {
        assert Assertions7.check(listener != null);
        assert isAccessAllowed();
        assert Assertions7.check(!isDisposed());
        if (secondaryListeners == null)
            secondaryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            secondaryListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSecondaryListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions7.check(secondaryListeners != null);
        if (secondaryListeners != null) {
            final ListenerSet listeners =
                (ListenerSet)secondaryListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    secondaryListeners.remove(this);
            }
        }
    }

    private static HashMap secondaryListeners;
    /**
     * Starts at 1.0. On a fresh object, setSecondaryValue(1.0) changes nothing and notifies no
     * one, while setSecondaryValue(2.5) fires (view, 2.5, 1.0).
     */
    protected double secondaryValue = 1.;

    ///////////////////////////////////////////////////////////////////////////////////

    public DoubleParameterView getTertiaryValueRef() {
        assert isAccessAllowed();
        return new DoubleParameterView(this, this.getType().getTertiaryField());
    }

    public double getTertiaryValue() {
        assert isAccessAllowed();
        return tertiaryValue;
    }

    public void setTertiaryValue(double value) {
        assert isAccessAllowed();
        updateTertiaryValue(value);
    }

    /**
     * The field is assigned before listeners fire. A listener that sets this field again from
     * inside fireValueChanged therefore re-enters here with the new value already stored.
     */
    protected void updateTertiaryValue(double value) {
        assert isAccessAllowed();
        if (value != tertiaryValue) {
            double oldValue = tertiaryValue;
            tertiaryValue = value;
            onTertiaryValueChanged(oldValue);
            if (tertiaryListeners != null) {
                final ListenerSet listeners =
                    (ListenerSet)tertiaryListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getTertiaryValueRef(), value, oldValue);
            }
        }
    }

    protected void onTertiaryValueChanged(double oldValue) {
        assert isAccessAllowed();
    }

    public void addTertiaryListener(ValueListener listener) {
        assert Assertions7.check(listener != null);
        assert isAccessAllowed();
        assert Assertions7.check(!isDisposed());
        if (tertiaryListeners == null)
            tertiaryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)tertiaryListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            tertiaryListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTertiaryListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions7.check(tertiaryListeners != null);
        if (tertiaryListeners != null) {
            final ListenerSet listeners =
                (ListenerSet)tertiaryListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    tertiaryListeners.remove(this);
            }
        }
    }

    /**
     * Each field has its own static map, so a listener registered for tertiary changes is never
     * called for changes to the other fields.
     */
    private static HashMap tertiaryListeners;
    protected double tertiaryValue = 0.;

    ///////////////////////////////////////////////////////////////////////////////////

    public DoubleParameterView getQuaternaryValueRef() {
        assert isAccessAllowed();
        return new DoubleParameterView(this, this.getType().getQuaternaryField());
    }

    public double getQuaternaryValue() {
        assert isAccessAllowed();
        return quaternaryValue;
    }

    public void setQuaternaryValue(double value) {
        assert isAccessAllowed();
        updateQuaternaryValue(value);
    }

    protected void updateQuaternaryValue(double value) {
        assert isAccessAllowed();
        if (value != quaternaryValue) {
            double oldValue = quaternaryValue;
            quaternaryValue = value;
            onQuaternaryValueChanged(oldValue);
            if (quaternaryListeners != null) {
                final ListenerSet listeners =
                    (ListenerSet)quaternaryListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getQuaternaryValueRef(), value, oldValue);
            }
        }
    }

    protected void onQuaternaryValueChanged(double oldValue) {
        assert isAccessAllowed();
    }

    public void addQuaternaryListener(ValueListener listener) {
        assert Assertions7.check(listener != null);
        assert isAccessAllowed();
        assert Assertions7.check(!isDisposed());
        if (quaternaryListeners == null)
            quaternaryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)quaternaryListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            quaternaryListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeQuaternaryListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions7.check(quaternaryListeners != null);
        if (quaternaryListeners != null) {
            final ListenerSet listeners =
                (ListenerSet)quaternaryListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    quaternaryListeners.remove(this);
            }
        }
    }

    private static HashMap quaternaryListeners;
    /**
     * Defaults to 1.0 like the secondary field, so the same no-change rule applies to an initial
     * set of 1.0.
     */
    protected double quaternaryValue = 1.;

    ///////////////////////////////////////////////////////////////////////////////////

    public Target4 getReferenceValue() {
        assert isAccessAllowed();
        // Returns the stored reference directly, which is null until a value is set.
        return referenceValue;
    }

    public ValueChangeEvent getReferenceValueRef() {
        assert isAccessAllowed();
        // Unlike the double fields, the reference is exposed as a ValueChangeEvent built from the
        // reference field descriptor, and a new one is made on each call.
        return new ValueChangeEvent(this, this.getType().getReferenceField());
    }

    /**
     * Accepts the wider TargetRef type and casts to Target4. The assertion expects only Target4 or
     * null; with assertions disabled, any other type fails at the cast with ClassCastException.
     */
    public void setReferenceValue(TargetRef value) {
        assert isAccessAllowed();
        assert Assertions7.check(value == null || (value instanceof Target4));
        assert isAccessAllowed();
        updateReferenceValue((Target4)value);
    }

    protected void updateReferenceValue(Target4 value) {
        assert (value == null) || (value instanceof Target4);
        assert isAccessAllowed();
        // A strong reference makes this object the owner of the referenced value.
        boolean strongRef =
            (this.getType().getReferenceField().getStrength() == ReferenceStrength.STRONG);
        // Returns early when both values are null, or when the current value equals the new one by
        // equals. An equal but distinct object is therefore not stored, and no listener fires.
        if (referenceValue == null && value == null ||
            referenceValue != null && referenceValue.equals(value))
            return;
        Target4 oldValue = referenceValue;
        referenceValue = value;
        // Under a strong reference, the new value is given this object as owner and attached as a
        // child before the hook and listeners run, so they observe it already owned. Under any
        // other strength the value is only stored.
        if (value != null && strongRef) {
            value.setOwner(getType().getReferenceField(), this);
            attachChild(value);
        }
        onReferenceValueChanged(oldValue);
        // Listeners receive a fresh event for the reference field, followed by the new and then
        // the old value.
        if (referenceListeners != null) {
            final ListenerSet listeners =
                (ListenerSet)referenceListeners.get(this);
            if (listeners != null)
                listeners.fireValueChanged(new ValueChangeEvent(this, getType().getReferenceField()), value, oldValue);
        }
        // The old value's owner is cleared last, after the listeners, so listeners still see it
        // owned by this object. Under a non-strong reference the old value's owner is left
        // untouched.
        if (oldValue != null && strongRef)
            oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
    }

    protected void onReferenceValueChanged(Target4 oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Registration mirrors the double fields, using the separate static reference map.
     */
    public void addReferenceListener(ValueListener listener) {
        assert Assertions7.check(listener != null);
        assert isAccessAllowed();
        assert Assertions7.check(!isDisposed());
        if (referenceListeners == null)
            referenceListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)referenceListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            referenceListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeReferenceListener(ValueListener listener) {
        // Unlike the removers for the double fields, this one also asserts that the listener is
        // non-null.
        assert Assertions7.check(listener != null);
        assert isAccessAllowed();
        assert Assertions7.check(referenceListeners != null);
        if (referenceListeners != null) {
            final ListenerSet listeners =
                (ListenerSet)referenceListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    referenceListeners.remove(this);
            }
        }
    }

    static private HashMap referenceListeners;
    protected Target4 referenceValue;

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    /**
     * All type getters here return the same ParameterKind from getType, whichever interface asks
     * for it.
     */
    @Override
    public ElementType getElementType() {
        return getType();
    }

    /**
     * Each clone variant casts the ParameterCopy returned by duplicate to the requested type. The
     * cast throws if the copier returns an object that does not implement that type.
     */
    @Override
    public Element cloneElement() {
        return (Element) duplicate();
    }

    @Override
    public BaseObjectType getBaseObjectType() {
        return getType();
    }

    @Override
    public BaseObject3 cloneBaseObject() {
        return (BaseObject3) duplicate();
    }

    @Override
    public ParameterBaseType getParameterBaseType() {
        return getType();
    }

    @Override
    public ParameterBase cloneParameterBase() {
        return (ParameterBase) duplicate();
    }

    @Override
    public ModelObjectType getModelObjectType() {
        return getType();
    }

    @Override
    public ModelObject cloneModelObject() {
        return (ModelObject) duplicate();
    }

    @Override
    public EntityType getEntityType() {
        return getType();
    }

    @Override
    public Entity cloneEntity() {
        return (Entity) duplicate();
    }

    @Override
    public AbstractNode cloneNode() {
        return (AbstractNode) duplicate();
    }

    @Override
    public NodeType getNodeType() {
        return getType();
    }

    /**
     * Overridden to use duplicate as well, so the copy is made by ParameterCopier rather than by
     * Object's field-by-field clone.
     */
    @Override
    public Object clone() {
        return duplicate();
    }
}
