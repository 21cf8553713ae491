package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;

/**
 * A parameter.
 * 
 */
public abstract class AbstractParameter31 extends Component
    implements Valued2
{
    /**
     * Listener sets for every instance share one static map keyed by the instance, so a parameter
     * with no listeners carries no per-object storage. The map is created lazily on the first add
     * and may stay null.
     */
    private static HashMap enabledListeners;
    
    /** The current enabled preference. */
    protected boolean enabled = true;
    
    private static HashMap amountListeners;
    
    /** The current amount. */
    protected int amount = 10;
    
    private static HashMap armedListeners;
    
    /** The current armed state. */
    protected boolean armed = false;
    
    private static HashMap visibleListeners;
    
    /** The current visible state. */
    protected boolean visible = true;
    
    private static HashMap bindingListeners;
    
    /** The current binding. */
    protected Target4 binding;
      
    /**
     * Fields start as enabled true, amount 10, armed false, visible true and no binding.
     */
    protected AbstractParameter31()
    {
    }

    protected final void initialize()
    {        
    }
    
    @Override
    public void dispose()
    {
        // Entries in the static listener maps are dropped on dispose; otherwise the shared maps
        // would keep this instance and its listeners reachable after disposal.
        assert Invariants.check(!isDisposed());
            if (enabledListeners != null)
                enabledListeners.remove(this);
            
            if (amountListeners != null)
                amountListeners.remove(this);
            
            if (armedListeners != null)
                armedListeners.remove(this);
            
            if (visibleListeners != null)
                visibleListeners.remove(this);
            
            if (bindingListeners != null)
                bindingListeners.remove(this);
                    
        
        super.dispose();
    }

    /**
     * Copies go through ParameterCopier; every copy and clone override below delegates here, so
     * they all produce the same kind of copy.
     */
    public ParameterHandle copy()
    {
        // The cast assumes every concrete subclass also implements ParameterHandle; one that does
        // not fails here at runtime.
        return (ParameterHandle) new ParameterCopier().copy((ParameterHandle) this);       
    }
    
    /**
     * All instances report the same shared type object, which also serves as the parameter type,
     * context, type info and source below.
     */
    public ParameterType10 getType()
    {
        return ParameterType10.INSTANCE;
    }
      
    /**
     * @return A getter handle for the enabled property.
     */
    public BoolParameterRef getEnabledValue()
    {
        assert checkAccess();
        // A fresh handle is made on every call; it points at this parameter and the property
        // rather than holding a snapshot of the value.
        return new BoolParameterRef(this, getType().getEnabledProperty());
    }
    
    /**
     * Gets the enabled.
     *
     * @return The enabled.
     */
    public boolean getEnabled()
    {
        assert checkAccess();
        return enabled;
    }
    
    /**
     * Sets the enabled.
     *
     * @param value The new value for the enabled.
     */
    public void setEnabled(boolean value)
    {
        assert checkAccess();
        applyEnabled(value);
    }
    
    /**
     * Applies a new enabled.
     *
     * @param value The new value for the enabled.
     */
    protected void applyEnabled(boolean value)
    {
        assert checkAccess();
        // Setting the current value again is a no-op: no hook call and no notification.
        if (value != enabled)
        {
            final boolean oldValue = enabled;
            
            enabled = value;
            // The field already holds the new value when the hook runs, so overrides read the new
            // state and receive only the old one.
            onEnabledChanged(oldValue);
            
            // Listeners are notified after the subclass hook, with the new value before the old
            // value.
            if (enabledListeners != null)
            {
                final ListenerSet ls = (ListenerSet) enabledListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(getEnabledValue(), value, oldValue);
            }        
        }
    }
    
    /**
     * Hook for subclasses, called once per real change of enabled before listeners fire.
     */
    protected void onEnabledChanged(boolean oldValue)
    {
        assert checkAccess();
    }

    /**
     * Adds a listener to the enabled.
     *
     * @param listener The listener to add.
     */
    public void addEnabledListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert checkAccess();
        assert Invariants.check(! isDisposed());        
        if (enabledListeners == null)
            enabledListeners = new HashMap();
            
        // One listener set per instance; it is created on the first add and reused afterwards.
        ListenerSet ls = (ListenerSet) enabledListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            enabledListeners.put(this, ls);
        }
        
        ls.addListener(listener);
    }
    
    /**
     * Removes a listener from the enabled.
     *
     * @param listener The listener to remove.
     */
    public void removeEnabledListener(ValueListener listener)
    {
        assert checkAccess();
        // Removing with no listener map ever created trips the assertion, but with assertions off
        // the call is silently ignored.
        assert Invariants.check(enabledListeners != null);
        
        if (enabledListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied set is dropped from the shared map so the instance does not stay
                // referenced as a key.
                if (listeners.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }
        
    /**
     * @return A getter handle for the amount property.
     */
    public Event getAmountValue()
    {
        assert checkAccess();
        // The amount handle is an Event, unlike the BoolParameterRef handles used for the boolean
        // properties.
        return new Event(this, getType().getAmountProperty());
    }
    
    /**
     * Gets the amount.
     *
     * @return The amount.
     */
    public int getAmount()
    {
        assert checkAccess();
        return amount;
    }
    
    /**
     * Sets the amount.
     *
     * @param value The new value for the amount.
     */
    public void setAmount(int value)
    {
        assert checkAccess(); 
        // Clamping to the full int range leaves every int unchanged; any value passes through as
        // given.
        applyAmount(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }
    
    /**
     * Applies a new amount.
     *
     * @param value The new value for the amount.
     */
    protected void applyAmount(int value)
    {
        assert Invariants.check(value >= Integer.MIN_VALUE);
        assert Invariants.check(value <= Integer.MAX_VALUE);
        assert checkAccess();
        // Same change rule as enabled: equal values are ignored, the hook sees the new field
        // value, listeners fire afterwards.
        if (value != amount)
        {
            final int oldValue = amount;
            
            amount = value;
            onAmountChanged(oldValue);
            
            if (amountListeners != null)
            {
                final ListenerSet ls = (ListenerSet) amountListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(getAmountValue(), value, oldValue);
            }        
        }
    }
    
    protected void onAmountChanged(int oldValue)
    {
        assert checkAccess();
    }
    
    /**
     * Adds a listener to the amount.
     *
     * @param listener The listener to add.
     */
    public void addAmountListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert checkAccess();
        assert Invariants.check(! isDisposed());        
        if (amountListeners == null)
            amountListeners = new HashMap();
            
        ListenerSet ls = (ListenerSet) amountListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            amountListeners.put(this, ls);
        }
        
        ls.addListener(listener);
    }
    
    /**
     * Removes a listener from the amount.
     *
     * @param listener The listener to remove.
     */
    public void removeAmountListener(ValueListener listener)
    {
        assert checkAccess();
        assert Invariants.check(amountListeners != null);
        
        if (amountListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) amountListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    amountListeners.remove(this);
            }
        }
    }
        
    /**
     * @return A getter handle for the armed property.
     */
    public BoolParameterRef getArmedValue()
    {
        assert checkAccess();
        return new BoolParameterRef(this, getType().getArmedProperty());
    }
    
    /**
     * Gets the armed.
     *
     * @return The armed.
     */
    public boolean getArmed()
    {
        assert checkAccess();
        return armed;
    }
    
    /**
     * Sets the armed.
     *
     * @param value The new value for the armed.
     */
    public void setArmed(boolean value)
    {
        assert checkAccess();
        applyArmed(value);
    }
    
    /**
     * Applies a new armed.
     *
     * @param value The new value for the armed.
     */
    protected void applyArmed(boolean value)
    {
        assert checkAccess();
        // Same change rule as enabled: equal values are ignored, the hook sees the new field
        // value, listeners fire afterwards.
        if (value != armed)
        {
            final boolean oldValue = armed;
            
            armed = value;
            onArmedChanged(oldValue);
            
            if (armedListeners != null)
            {
                final ListenerSet ls = (ListenerSet) armedListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(getArmedValue(), value, oldValue);
            }        
        }
    }
    
    protected void onArmedChanged(boolean oldValue)
    {
        assert checkAccess();
    }

    /**
     * Adds a listener to the armed.
     *
     * @param listener The listener to add.
     */
    public void addArmedListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert checkAccess();
        assert Invariants.check(! isDisposed());        
        if (armedListeners == null)
            armedListeners = new HashMap();
            
        ListenerSet ls = (ListenerSet) armedListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            armedListeners.put(this, ls);
        }
        
        ls.addListener(listener);
    }
    
    /**
     * Removes a listener from the armed.
     *
     * @param listener The listener to remove.
     */
    public void removeArmedListener(ValueListener listener)
    {
        assert checkAccess();
        assert Invariants.check(armedListeners != null);
        
        if (armedListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) armedListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    armedListeners.remove(this);
            }
        }
    }
        
    /**
     * @return A getter handle for the visible property.
     */
    public BoolParameterRef getVisibleValue()
    {
        assert checkAccess();
        return new BoolParameterRef(this, getType().getVisibleProperty());
    }
    
    /**
     * Gets the visible.
     *
     * @return The visible.
     */
    public boolean getVisible()
    {
        assert checkAccess();
        return visible;
    }
    
    /**
     * Sets the visible.
     *
     * @param value The new value for the visible.
     */
    public void setVisible(boolean value)
    {
        assert checkAccess();
        applyVisible(value);
    }
    
    /**
     * Applies a new visible.
     *
     * @param value The new value for the visible.
     */
    protected void applyVisible(boolean value)
    {
        assert checkAccess();
        // Same change rule as enabled: equal values are ignored, the hook sees the new field
        // value, listeners fire afterwards.
        if (value != visible)
        {
            final boolean oldValue = visible;
            
            visible = value;
            onVisibleChanged(oldValue);
            
            if (visibleListeners != null)
            {
                final ListenerSet ls = (ListenerSet) visibleListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(getVisibleValue(), value, oldValue);
            }        
        }
    }
    
    protected void onVisibleChanged(boolean oldValue)
    {
        assert checkAccess();
    }

    /**
     * Adds a listener to the visible.
     *
     * @param listener The listener to add.
     */
    public void addVisibleListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert checkAccess();
        assert Invariants.check(! isDisposed());        
        if (visibleListeners == null)
            visibleListeners = new HashMap();
            
        ListenerSet ls = (ListenerSet) visibleListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            visibleListeners.put(this, ls);
        }
        
        ls.addListener(listener);
    }
    
    /**
     * Removes a listener from the visible.
     *
     * @param listener The listener to remove.
     */
    public void removeVisibleListener(ValueListener listener)
    {
        assert checkAccess();
        assert Invariants.check(visibleListeners != null);
        
        if (visibleListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    visibleListeners.remove(this);
            }
        }
    }
        
    /**
     * Gets the binding.
     *
     * @return The binding.
     */
    public Target4 getBinding()
    {
        assert checkAccess();
        return binding;
    }
    
    /**
     * Sets the binding.
     *
     * @param value The new binding value.
     */
    public void setBinding(TargetRef value)
    {
        assert checkAccess();
        // Only a Target4 or null is accepted; with assertions off, any other TargetRef fails at
        // the cast below with a ClassCastException.
        assert Invariants.check(value == null || value instanceof Target4);
        assert checkAccess();
        applyBinding((Target4) value);
    }
    
    /**
     * Applies a new binding.
     *
     * @param value The new binding value.
     */
    protected void applyBinding(Target4 value)
    {
        assert value == null || value instanceof Target4;
        assert checkAccess();
        
        // Only a binding property declared STRONG makes this parameter own its target; a weak
        // binding is stored and reported but never reparented or released.
        final boolean strong = getType().getBindingProperty().getStrength() == ReferenceStrength.STRONG;  
        
        // Fires only on a real change: null to non-null, non-null to a value that is not equal.
        // Setting an equal target, or null over null, leaves ownership and listeners untouched.
        if (binding == null && value != null || binding != null && ! binding.equals(value))
        {
            final Target4 oldValue = binding;
            binding = value;

            // The new target is given its owner and added as a child before the hook and listeners
            // run, so they already see it attached.
            if (value != null && strong)
            {
                value.setOwner(getType().getBindingProperty(), this);
                addChild(value);
            }
            
            onBindingChanged(oldValue);
            
            if (bindingListeners != null)
            {
                final ListenerSet ls = (ListenerSet) bindingListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(new ValueChangeEvent(this, getType().getBindingProperty()), value, oldValue);
            }
            
            // The old target's owner is cleared only after listeners have been told, so they can
            // still inspect it with its previous owner during notification.
            if (oldValue != null && strong)
            {
                oldValue.setOwner((ReferenceProperty) null, (AbstractNode) null);
            }
        }
    }
    
    protected void onBindingChanged(Target4 oldValue)
    {
        assert checkAccess();
    }
    
    /**
     * Adds a listener to the binding.
     *
     * @param listener The listener to add.
     */
    public void addBindingListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert checkAccess();
        assert Invariants.check(! isDisposed());        
        if (bindingListeners == null)
            bindingListeners = new HashMap();
            
        ListenerSet ls = (ListenerSet) bindingListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            bindingListeners.put(this, ls);
        }
        
        ls.addListener(listener);
    }
    
    /**
     * Removes a listener fromthe binding.
     *
     * @param listener The listener to remove.
     */
    public void removeBindingListener(ValueListener listener)
    {
        // Unlike the other remove methods, a null listener is rejected here by assertion.
        assert Invariants.check(listener != null);
        assert checkAccess();
        assert Invariants.check(bindingListeners != null);
        
        if (bindingListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) bindingListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    bindingListeners.remove(this);
            }
        }
    }
        
    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
        
    }

	@Override
	public ParameterType9 getParameterType() {
		return this.getType();
	}

	@Override
	public Container copyContainer() {
		return this.copy();
	}

	@Override
	public Context2 getContext() {
		return this.getType();
	}

	@Override
	public Component copyComponent() {
		return this.copy();
	}

	@Override
	public TypeInfo2 getTypeInfo() {
		return this.getType();
	}

	@Override
	public CopyView copyView() {
		return this.copy();
	}


	@Override
	public AbstractNode copyNode() {
		return this.copy();
	}

	@Override
	public ParameterSource3 getSource() {
		return this.getType();
	}

	/**
	 * clone() returns the ParameterCopier result and does not call Object.clone.
	 */
	@Override
	public Object clone() {
		return this.copy();
	}
    
    
}
