/*
 * Abstract parameter node with three observable properties: a target reference, an int value and
 * an enabled flag. Each public setter goes through a protected update method that ignores an
 * unchanged value, stores the new one, calls an overridable hook and then notifies that property's
 * listeners. Listener sets live in three static maps keyed by instance. The add methods create
 * them on first use, the remove methods drop a set once it is empty, and dispose clears this
 * instance's entries. The getParameterType* and getParameterView* overrides all return getType()
 * or the result of getView(), cast to whatever type each one declares.
 */
package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.AbstractNode;

import java.util.HashMap;

public abstract class ObservableParameter5 extends AbstractItem implements Observable4 {
    // Listener sets are kept in static maps keyed by instance and only created on first use
    private static HashMap targetListeners;
    /**
     * Changed only through updateTarget; when the type's target property has STRONG reference
     * strength, this node is also made the target's owner and parent.
     */
    protected ParameterValue2 target;
    private static HashMap intListeners;
    /**
     * Starts at 0, so setValue(0) on a fresh instance fires nothing.
     */
    protected int value = 0;
    private static HashMap boolListeners;
    protected boolean enabled = false;

    protected ObservableParameter5() {
        super();
    }

    protected final void initialize() {
    }

    @Override
    public void dispose() {
        // The maps are static and keyed by this, so without these removals a disposed node and its
        // listeners would stay reachable through them.
        assert Invariants2.check(!this.isDisposed());
        if (targetListeners != null) {
            targetListeners.remove(this);
        }
        if (intListeners != null) {
            intListeners.remove(this);
        }
        if (boolListeners != null) {
            boolListeners.remove(this);
        }
        super.dispose();
    }

    public ParameterView getView() {
        // Returns what a new ParameterCopier produces from this node, so getView, clone and every
        // getParameterView* variant hand out that result rather than this instance.
        return (ParameterView) new ParameterCopier().copy((ParameterView) this);
    }

    public ParameterType5 getType() {
        // Always DEFAULT here, so every descriptor, and the reference-strength check in
        // updateTarget, use the DEFAULT property definitions.
        return ParameterType5.DEFAULT;
    }

    public ParameterValue2 getTarget() {
        assert this.isAccessible();
        return this.target;
    }

    public ValueChangeEvent getTargetDescriptor() {
        assert this.isAccessible();
        return new ValueChangeEvent(this, this.getType().getTargetProperty());
    }

    public void setTarget(Target3 newTarget) {
        assert this.isAccessible();
        // The assertion only runs with assertions enabled; otherwise a Target3 that is not a
        // ParameterValue2 fails at the cast below with ClassCastException.
        assert Invariants2.check(newTarget == null || newTarget instanceof ParameterValue2);
        assert this.isAccessible();
        this.updateTarget((ParameterValue2) newTarget);
    }

    protected void updateTarget(ParameterValue2 newTarget) {
        assert newTarget == null || newTarget instanceof ParameterValue2;
        assert this.isAccessible();
        // Read before the target is replaced, so adopting the new target and releasing the old one
        // follow the same rule.
        boolean strong = this.getType().getTargetProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // Uses equals, so an equal but distinct object is not stored. For example, with target A,
        // passing null gives A.equals(null) false, so the target is cleared and an event fires,
        // while passing null when already null does nothing.
        if (this.target == null && newTarget != null || this.target != null && !this.target.equals(newTarget)) {
            ParameterValue2 oldTarget = this.target;
            this.target = newTarget;
            // The new target is adopted before the hook and the listeners run, so both already see
            // it owned by this node.
            if (newTarget != null && strong) {
                newTarget.setOwner(this.getType().getTargetProperty(), this);
                this.addChild(newTarget);
            }
            this.onTargetChanged(oldTarget);
            if (targetListeners != null) {
                ListenerSet listeners = (ListenerSet) targetListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new ValueChangeEvent(this, this.getType().getTargetProperty()), newTarget, oldTarget);
                }
            }
            // The old target is released only after the listeners are notified, so they still see
            // it attached while handling the event.
            if (oldTarget != null && strong) {
                oldTarget.setOwner((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onTargetChanged(ParameterValue2 oldTarget) {
        assert this.isAccessible();
    }

    public void addTargetListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert this.isAccessible();
        assert Invariants2.check(!this.isDisposed());
        // The map and this instance's set are created lazily, so a node that never gets a listener
        // leaves no entry behind.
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

    public void removeTargetListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert this.isAccessible();
        // With assertions off, a missing map or set is ignored silently.
        assert Invariants2.check(targetListeners != null);
        if (targetListeners != null) {
            ListenerSet listeners = (ListenerSet) targetListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An emptied set is removed, so the map holds only instances that have listeners;
                // the next add creates a new set.
                if (listeners.getListenerCount() == 0) {
                    targetListeners.remove(this);
                }
            }
        }
    }

    public Event getValueDescriptor() {
        assert this.isAccessible();
        return new Event(this, this.getType().getValueProperty());
    }

    public int getValue() {
        assert this.isAccessible();
        return this.value;
    }

    public void setValue(int newValue) {
        assert this.isAccessible();
        // Clamping to the int range leaves every int unchanged. For example, setValue(5) gives
        // min(max(5, MIN_VALUE), MAX_VALUE) = 5, and the call passes the argument straight to
        // updateValue.
        this.updateValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void updateValue(int newValue) {
        assert Invariants2.check(newValue >= Integer.MIN_VALUE);
        assert Invariants2.check(newValue <= Integer.MAX_VALUE);
        assert this.isAccessible();
        // Equal values are ignored: no hook runs and no event fires.
        if (newValue != this.value) {
            int oldValue = this.value;
            this.value = newValue;
            // The hook runs before the listeners, with this.value already holding the new value,
            // and receives only the old value.
            this.onValueChanged(oldValue);
            if (intListeners != null) {
                ListenerSet listeners = (ListenerSet) intListeners.get(this);
                if (listeners != null) {
                    // A new Event descriptor is built for each firing, and both old and new ints
                    // are passed.
                    listeners.fireValueChanged(this.getValueDescriptor(), newValue, oldValue);
                }
            }
        }
    }

    protected void onValueChanged(int oldValue) {
        assert this.isAccessible();
    }

    public void addValueListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert this.isAccessible();
        assert Invariants2.check(!this.isDisposed());
        if (intListeners == null) {
            intListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) intListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            intListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        assert this.isAccessible();
        assert Invariants2.check(intListeners != null);
        // Follows the same lazy map lifecycle as removeTargetListener.
        if (intListeners != null) {
            ListenerSet listeners = (ListenerSet) intListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    intListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef getEnabledDescriptor() {
        assert this.isAccessible();
        return new BoolParameterRef(this, this.getType().getEnabledProperty());
    }

    public boolean isEnabled() {
        assert this.isAccessible();
        return this.enabled;
    }

    public void setEnabled(boolean newEnabled) {
        assert this.isAccessible();
        this.updateEnabled(newEnabled);
    }

    protected void updateEnabled(boolean newEnabled) {
        assert this.isAccessible();
        // As with value, setting the current flag again does nothing, so listeners see only real
        // transitions such as false to true.
        if (newEnabled != this.enabled) {
            boolean oldEnabled = this.enabled;
            this.enabled = newEnabled;
            this.onEnabledChanged(oldEnabled);
            if (boolListeners != null) {
                ListenerSet listeners = (ListenerSet) boolListeners.get(this);
                if (listeners != null) {
                    // Fires with a BoolParameterRef descriptor built from the type's enabled
                    // property.
                    listeners.fireValueChanged(this.getEnabledDescriptor(), newEnabled, oldEnabled);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldEnabled) {
        assert this.isAccessible();
    }

    public void addEnabledListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert this.isAccessible();
        assert Invariants2.check(!this.isDisposed());
        // Mirrors the target and value registration: the map is created once, and each instance
        // gets its own set on first add.
        if (boolListeners == null) {
            boolListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) boolListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            boolListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener) {
        assert this.isAccessible();
        assert Invariants2.check(boolListeners != null);
        if (boolListeners != null) {
            ListenerSet listeners = (ListenerSet) boolListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Removing the last listener drops this instance's entry from the shared map.
                if (listeners.getListenerCount() == 0) {
                    boolListeners.remove(this);
                }
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        // Adds no checks of its own; validation is left entirely to the superclass.
        super.validate();
    }

    @Override
    public ParameterType9 getParameterType() {
        // The type-returning overrides from here on all return the same getType() result.
        return this.getType();
    }

    @Override
    public Container getParameterView() {
        return this.getView();
    }

    @Override
    public NodeFacet getParameterTypeAlt() {
        return this.getType();
    }

    @Override
    public AbstractItem getParameterViewAlt() {
        // The view-returning overrides cast getView()'s result to the type each interface
        // declares, so the copy must be an instance of every one of them.
        return (AbstractItem) this.getView();
    }

    @Override
    public ItemKind getParameterTypeB() {
        return this.getType();
    }

    @Override
    public BaseObject6 getParameterViewB() {
        return (BaseObject6) this.getView();
    }

    @Override
    public Context2 getParameterTypeC() {
        return this.getType();
    }

    @Override
    public Component getParameterViewC() {
        return (Component) this.getView();
    }

    @Override
    public TypeInfo2 getParameterTypeD() {
        return this.getType();
    }

    @Override
    public CopyView getParameterViewD() {
        return (CopyView) this.getView();
    }

    @Override
    public AbstractNode getParameterViewE() {
        return (AbstractNode) this.getView();
    }

    @Override
    public ParameterSource3 getParameterTypeE() {
        return this.getType();
    }

    @Override
    public Object clone() {
        // Returns the getView() copy instead of calling super.clone().
        return this.getView();
    }
}
