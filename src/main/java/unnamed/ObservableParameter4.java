/*
 * Abstract model parameter with four observable properties: a target object, a double value, and
 * enabled and active flags. Each property has a getter, a public setter that delegates to a
 * protected internal setter, an overridable hook, and add and remove listener methods. An internal
 * setter does nothing when the new value equals the current one. Otherwise it stores the value,
 * calls the hook with the previous value, then notifies that instance's listeners. Listener sets
 * live in four class-wide maps keyed by parameter instance; the maps are created lazily, and
 * entries are dropped on last removal and on dispose. The many type and copy overrides all route
 * to getType and copy.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

public abstract class ObservableParameter4 extends ModelObject implements TargetParameterModel
{
    protected ObservableParameter4()
    {
    }

    protected final void initialize()
    {
    }


    @Override
    public void dispose()
    {
        // Removes only this instance's entries from each shared listener map. The maps themselves
        // stay, since other parameters may still have entries in them.
        assert Invariants2.check(!isDisposed());
        if (targetObservers != null) {
            targetObservers.remove(this);
        }
        if (valueObservers != null) {
            valueObservers.remove(this);
        }
        if (enabledObservers != null) {
            enabledObservers.remove(this);
        }
        if (activeObservers != null) {
            activeObservers.remove(this);
        }
        super.dispose();
    }

    public Parameter copy()
    {
        // The concrete subclass must implement Parameter, or the cast of this throws
        // ClassCastException. Each copyX override and clone below returns this result cast to its
        // own type.
        return (Parameter) new ParameterCopier().copy((Parameter) this);
    }

    public ParameterType getType()
    {
        // Every instance reports the same ParameterType, whose field descriptors back the
        // reference objects and the listener events.
        return ParameterType.INSTANCE;
    }

    /**
     * @return The direct container of this parameter.
     */
    public ParameterContainer getContainer()
    {
        // Casts the inherited parent, so a parent of any other type throws ClassCastException. The
        // parent accessors near the end all go through this method.
        return (ParameterContainer) super.getParent();
    }


    // =============================================================================================
    // Target
    // =============================================================================================

    /**
     * Get the current target of this parameter.
     *
     * @return the target
     */
    public Target4 getTarget()
    {
        // Each accessor and setter asserts isAccessible. With assertions disabled these checks
        // vanish, and nothing else here guards access.
        assert isAccessible();
        return target;
    }

    /**
     * Get the target of this parameter.
     *
     * @return a reference to the target
     */
    public ValueChangeEvent getTargetRef()
    {
        assert isAccessible();
        // Builds a fresh object on every call, naming this parameter and its type's target field;
        // nothing is cached.
        return new ValueChangeEvent(this, getType().getTargetField());
    }

    /**
     * Set this parameter's target.
     *
     * @param target the target
     */
    public void setTarget(TargetRef target)
    {
        assert isAccessible();
        // Only Target4 or null is accepted. With assertions off, another TargetRef makes the cast
        // below throw.
        assert Invariants2.check(target == null || target instanceof Target4);
        assert isAccessible();
        setTargetInternal((Target4) target);
    }

    protected void setTargetInternal(Target4 target)
    {
        assert target == null || target instanceof Target4;
        assert isAccessible();
        // Strength comes from the type's target field. With a strong reference the parameter owns
        // its target: it adopts the new one as a child and releases the old one.
        boolean strong = getType().getTargetField().getReferenceStrength() == ReferenceStrength.STRONG;
        // A change is null to non-null, or non-null to anything unequal by equals. Setting the
        // same target, or null when already null, returns with no hook and no event. Example:
        // current T, new null; T.equals(null) is false by the equals contract, so the clear goes
        // through.
        if ((this.target == null && target != null) || (this.target != null && !this.target.equals(target))) {
            Target4 oldTarget = this.target;
            this.target = target;
            // The new target is given its owner and attached as a child before the hook and
            // listeners run, so both already see it in place.
            if (target != null && strong) {
                target.setOwner(getType().getTargetField(), this);
                addChild(target);
            }
            // The argument is the previous target; this.target already holds the new one.
            onTargetChanged(oldTarget);
            if (targetObservers != null) {
                // Listeners are looked up per instance in the shared map. No entry means no one
                // listens to this parameter, and nothing fires.
                ListenerSet listeners = (ListenerSet) targetObservers.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new ValueChangeEvent(this, getType().getTargetField()), target, oldTarget);
                }
            }
            // The old target is released only after the listeners have been notified, so handlers
            // still see it owned. Its owner is then cleared with a null context and a null node.
            if (oldTarget != null && strong) {
                oldTarget.setOwner((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onTargetChanged(Target4 target)
    {
        assert isAccessible();
    }

    /**
     * Add a listener that will be fired if there is a change of the parameter's target.
     */
    public void addTargetListener(ValueListener listener)
    {
        assert Invariants2.check(listener != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        // The shared map is created on the first target-listener registration of any parameter;
        // later calls on any instance reuse it.
        if (targetObservers == null) {
            targetObservers = new HashMap<ObservableParameter4, ListenerSet>();
        }
        ListenerSet listeners = (ListenerSet) targetObservers.get(this);
        // Each parameter gets its own ListenerSet on its first add, stored under this instance.
        if (listeners == null) {
            listeners = new ListenerSet();
            targetObservers.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTargetListener(ValueListener listener)
    {
        assert Invariants2.check(listener != null);
        assert isAccessible();
        // With assertions off, removing when no listener was ever registered falls through the
        // guard below as a no-op.
        assert Invariants2.check(targetObservers != null);
        if (targetObservers != null) {
            ListenerSet listeners = (ListenerSet) targetObservers.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An emptied set is dropped, so the shared map holds entries only for parameters
                // that still have listeners.
                if (listeners.getListenerCount() == 0) {
                    targetObservers.remove(this);
                }
            }
        }
    }


    // =============================================================================================
    // Value
    // =============================================================================================

    public DoubleParameterView createValueRef()
    {
        assert isAccessible();
        // A new view per call; setValueInternal builds one to describe the changed field in each
        // event.
        return new DoubleParameterView(this, getType().getValueField());
    }

    public double getValue()
    {
        assert isAccessible();
        return value;
    }

    public void setValue(double value)
    {
        assert isAccessible();
        setValueInternal(value);
    }

    protected void setValueInternal(double value)
    {
        assert isAccessible();
        // Exact double comparison, with the value starting at 1.0. A first setValue(1.0) fires
        // nothing. NaN never equals itself, so setting NaN fires on every call. 0.0 and -0.0
        // compare equal and count as no change.
        if (value != this.value) {
            double prevValue = this.value;
            this.value = value;
            // The hook runs before the listeners, so subclass side effects are visible to them. It
            // gets the old value while the field already holds the new one.
            onValueChanged(prevValue);
            if (valueObservers != null) {
                ListenerSet listeners = (ListenerSet) valueObservers.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createValueRef(), value, prevValue);
                }
            }
        }
    }

    /**
     * Sub-classes may react to changes of the value by overriding this method.
     */
    protected void onValueChanged(double prevValue)
    {
        assert isAccessible();
    }

    /**
     * Add a listener that will be fired if there is a change of the parameter's value.
     */
    public void addValueListener(ValueListener listener)
    {
        assert Invariants2.check(listener != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (valueObservers == null) {
            // Created lazily and shared by all instances, like the target map; entries are keyed
            // by this parameter.
            valueObservers = new HashMap<ObservableParameter4, ListenerSet>();
        }
        ListenerSet listeners = (ListenerSet) valueObservers.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueObservers.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener)
    {
        assert isAccessible();
        assert Invariants2.check(valueObservers != null);
        // Same guarded cleanup as for target listeners: the last removal drops this instance's
        // entry.
        if (valueObservers != null) {
            ListenerSet listeners = (ListenerSet) valueObservers.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    valueObservers.remove(this);
                }
            }
        }
    }

    // =============================================================================================
    // Enabled
    // =============================================================================================

    public BoolParameterRef createEnabledRef()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getType().getEnabledField());
    }

    public boolean isEnabled()
    {
        assert isAccessible();
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        assert isAccessible();
        setEnabledInternal(enabled);
    }

    protected void setEnabledInternal(boolean enabled)
    {
        assert isAccessible();
        // Enabled starts false, so setEnabled(false) on a new parameter does nothing. A flip
        // either way calls the hook with the previous flag, then notifies listeners with the new
        // and previous flags.
        if (enabled != this.enabled) {
            boolean prevEnabled = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(prevEnabled);
            if (enabledObservers != null) {
                ListenerSet listeners = (ListenerSet) enabledObservers.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createEnabledRef(), enabled, prevEnabled);
                }
            }
        }
    }

    /**
     * Sub-classes may react to changes of the enabled state by overriding this method.
     */
    protected void onEnabledChanged(boolean prevEnabled)
    {
        assert isAccessible();
    }

    /**
     * Add a listener that will be fired if there is a change of the parameter's enabled state.
     */
    public void addEnabledListener(ValueListener listener)
    {
        assert Invariants2.check(listener != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (enabledObservers == null) {
            // Lazily created class-wide map; each parameter's set sits under its own key.
            enabledObservers = new HashMap<ObservableParameter4, ListenerSet>();
        }
        ListenerSet listeners = (ListenerSet) enabledObservers.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledObservers.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener)
    {
        assert isAccessible();
        assert Invariants2.check(enabledObservers != null);
        if (enabledObservers != null) {
            ListenerSet listeners = (ListenerSet) enabledObservers.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An emptied set leaves the map, so a later addEnabledListener starts a fresh set.
                if (listeners.getListenerCount() == 0) {
                    enabledObservers.remove(this);
                }
            }
        }
    }


    // =============================================================================================
    // Active
    // =============================================================================================

    public BoolParameterRef createActiveRef()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getType().getActiveField());
    }

    public boolean isActive()
    {
        assert isAccessible();
        return active;
    }

    public void setActive(boolean active)
    {
        assert isAccessible();
        setActiveInternal(active);
    }

    protected void setActiveInternal(boolean active)
    {
        assert isAccessible();
        // Active also starts false. The flow matches the enabled flag: store, hook with the old
        // flag, then listeners with a fresh active reference.
        if (active != this.active) {
            boolean prevActive = this.active;
            this.active = active;
            onActiveChanged(prevActive);
            if (activeObservers != null) {
                ListenerSet listeners = (ListenerSet) activeObservers.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createActiveRef(), active, prevActive);
                }
            }
        }
    }

    /**
     * Sub-classes may react to changes of the active state by overriding this method.
     */
    protected void onActiveChanged(boolean prevActive)
    {
        assert isAccessible();
    }

    /**
     * Add a listener that will be fired if there is a change of the parameter's active state.
     */
    public void addActiveListener(ValueListener listener)
    {
        assert Invariants2.check(listener != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (activeObservers == null) {
            // Lazily created class-wide map, shared like the other three.
            activeObservers = new HashMap<ObservableParameter4, ListenerSet>();
        }
        ListenerSet listeners = (ListenerSet) activeObservers.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeObservers.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeActiveListener(ValueListener listener)
    {
        assert isAccessible();
        assert Invariants2.check(activeObservers != null);
        if (activeObservers != null) {
            ListenerSet listeners = (ListenerSet) activeObservers.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Same cleanup as for the other listener kinds: no empty sets are kept.
                if (listeners.getListenerCount() == 0) {
                    activeObservers.remove(this);
                }
            }
        }
    }


    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        // Adds no checks of its own to the superclass checks.
        super.checkInvariants();
    }

    @Override
    public ModelContainer getParent()
    {
        // This accessor, getParentNode and getParentElement all resolve through getContainer, so
        // they share its cast. getParentNode further casts the container to AbstractNode.
        return getContainer();
    }

    @Override
    public ObjectType getObjectType()
    {
        return getType();
    }

    @Override
    public AbstractNode getParentNode()
    {
        return (AbstractNode) getContainer();
    }

    @Override
    public ElementContainer getParentElement()
    {
        return getContainer();
    }

    @Override
    public CoreObject copyCoreObject()
    {
        // Each copyX override returns the same ParameterCopier result under a different interface,
        // so the copy must implement every one of them.
        return (CoreObject) copy();
    }

    @Override
    public ModelObjectType getModelObjectType()
    {
        return getType();
    }

    @Override
    public ModelObject copyModelObject()
    {
        return (ModelObject) copy();
    }

    @Override
    public ValueObjectType getValueObjectType()
    {
        return getType();
    }

    @Override
    public ValueObject copyValueObject()
    {
        return (ValueObject) copy();
    }

    @Override
    public SettingType getSettingType()
    {
        return getType();
    }

    @Override
    public Setting copySetting()
    {
        return (Setting) copy();
    }

    @Override
    public ElementType getElementType()
    {
        return getType();
    }

    @Override
    public Element copyElement()
    {
        return (Element) copy();
    }

    @Override
    public EntityType getEntityType()
    {
        return getType();
    }

    @Override
    public Entity copyEntity()
    {
        return (Entity) copy();
    }

    @Override
    public ComponentType getComponentType()
    {
        return getType();
    }

    @Override
    public Component copyComponent()
    {
        return (Component) copy();
    }

    @Override
    public AbstractNode copyNode()
    {
        return (AbstractNode) copy();
    }

    @Override
    public NodeType getNodeType()
    {
        // Like the other type accessors here, returns the single ParameterType instance.
        return getType();
    }

    @Override
    public Object clone()
    {
        // Does not use Object.clone; returns the ParameterCopier copy instead.
        return copy();
    }

    /**
     * The current target of the parameter.
     */
    protected Target4 target;

    /**
     * The target listeners
     */
    private static HashMap targetObservers;
    /**
     * The current value of the parameter.
     */
    protected double value = 1.0;

    /**
     * The value listeners
     */
    private static HashMap valueObservers;
    /**
     * The current enabled state of the parameter.
     */
    protected boolean enabled = false;

    /**
     * The enabled state listeners
     */
    private static HashMap enabledObservers;
    /**
     * The current active state of the parameter.
     */
    protected boolean active = false;

    /**
     * The active state listeners
     */
    private static HashMap activeObservers;
}
