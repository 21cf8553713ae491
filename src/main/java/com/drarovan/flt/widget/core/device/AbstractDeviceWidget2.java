/*
 * Abstract device widget that holds seven boolean flags: enabled, locked, visible, selectable,
 * focused, expanded and pinned. Each flag has a getter, a setter that goes through a protected
 * update method, a change hook and add/remove listener methods. Listener sets live in static maps
 * shared by all instances and keyed by the widget itself, so each widget finds its own ListenerSet
 * by looking itself up, and dispose removes those entries. The type-side accessors forward to
 * getContext and the instance-side accessors to getNode. The widget also builds and caches an
 * evaluation context that exposes the device reference as the variable "device".
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.EvaluationContext;

import java.util.HashMap;

import unnamed.AbstractNodeType;
import unnamed.Component;
import unnamed.ComponentType;
import unnamed.ContainerType;
import unnamed.CoreComponent;
import unnamed.CoreComponentType;
import unnamed.CoreNestedWidgetComponent;
import unnamed.CoreNestedWidgetComponentType;
import unnamed.DeviceWidgetModel;
import unnamed.Invariants;
import unnamed.ListenerSet;
import unnamed.NestedComponent;
import unnamed.NestedComponentType;
import unnamed.ValueListener;
import unnamed.WidgetComponent;
import unnamed.WidgetComponentType;
import unnamed.WidgetOwner;

/** 
 * Note that the update methods are the raw methods to mutate properties directly.
 */
public abstract class AbstractDeviceWidget2 extends CoreNestedWidgetComponent implements DeviceWidgetModel
{
	/**
	 * Protected so only subclasses construct it; owner stays null until setOwner is called.
	 */
	protected AbstractDeviceWidget2()
	{
		super();
	}
	
	/**
	 * Only stores the owner; onAttach is run from initialize, so the owner must be set before
	 * initialize for the attach hook to fire. A null owner trips the assertion when assertions are
	 * enabled.
	 */
	protected final void setOwner( final WidgetOwner owner )
	{
		assert Invariants.check(owner != null);
		this.owner = owner;
	}
	
	/**
	 * The superclass initializes first, then onAttach runs only when an owner was already set;
	 * with no owner nothing is attached here.
	 */
	@Override
	public void initialize()
	{
		super.initialize();
		
		if (owner != null) {
			onAttach(owner);
		}
	}
	
	/**
	 * Order matters: the owner is detached and cleared first, so getOwner returns null afterward.
	 * Next this widget's entry is removed from each static listener map, since those maps are
	 * shared by all instances and would otherwise keep this widget and its listeners reachable.
	 * The superclass is disposed last. A second dispose trips the assertion when assertions are
	 * enabled.
	 */
	@Override
	public void dispose()
	{
		assert Invariants.check(!isDisposed());
		
		if (owner != null) {
			onDetach(owner);
			owner = null;
		}
			
		// Each map is null until some widget first adds a listener of that kind, so the null
		// checks skip flags that never had listeners.
		if (enabledListeners != null) {
			enabledListeners.remove(this);
		}
				
		if (lockedListeners != null) {
			lockedListeners.remove(this);
		}
				
		if (visibleListeners != null) {
			visibleListeners.remove(this);
		}
				
		if (selectableListeners != null) {
			selectableListeners.remove(this);
		}
				
		if (focusedListeners != null) {
			focusedListeners.remove(this);
		}
				
		if (expandedListeners != null) {
			expandedListeners.remove(this);
		}
				
		if (pinnedListeners != null) {
			pinnedListeners.remove(this);
		}
				
		super.dispose();
	}
	
	/**
	 * Every node, container, component and clone accessor below returns this value.
	 */
	public abstract HotswapDeviceWidget getNode();

	/**
	 * Throws unless a subclass overrides it. The ref methods, all type accessors and
	 * populateEvaluationContext call it, so a concrete subclass must supply it.
	 */
	public DeviceWidgetType getContext()
	{
		throw new IllegalStateException();
	}
	
	@Override
	public com.drarovan.ramona.core.AbstractNode getAbstractNode()
	{
		return getNode();
	}
	
	@Override
	public ContainerType getContainerType()
	{
		return getContext();
	}
	
	@Override
	public com.drarovan.ramona.core.Container getContainer()
	{
		return getNode();
	}

	/**
	 * A new ValueChangeEvent is built on each call through getDeviceRef.
	 */
	@Override
	public com.drarovan.ramona.core.ObjectRef getReference()
	{
		return getDeviceRef();
	}

	/**
	 * Empty in the base class; subclasses override it to react when initialize finds an owner
	 * already set.
	 */
	protected void onAttach( final WidgetOwner owner )
	{
		assert owner != null;
	}

	/**
	 * Called from dispose before the owner field is cleared, so overrides still receive the owner.
	 */
	protected void onDetach( final WidgetOwner owner )
	{
		assert owner != null;
	}

	public WidgetOwner getOwner()
	{
		return owner;
	}
    /**
     * Builds a new ValueChangeEvent on each call, pairing this widget with the context's device
     * property; because it calls getContext, it throws until getContext is overridden.
     */
    public com.drarovan.ramona.core.ValueChangeEvent getDeviceRef()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.ValueChangeEvent( this, getContext().getDeviceProperty() );
    }
    /**
     * Returns a fresh ref on each call; updateEnabled passes it to listeners as the source of the
     * change.
     */
    public com.drarovan.ramona.core.BoolParameterRef getEnabledRef()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getContext().getEnabledProperty() );
    }
    
    public boolean getEnabled()
    {
        assert isAccessible();
        return enabled;
    }
    
    @Override
	public void setEnabled( final boolean value )
    {
        assert isAccessible();
        updateEnabled( value );
    }
    
    /**
     * Does nothing when the value is unchanged. Otherwise it stores the new value, runs the hook
     * with the old value, and then notifies this widget's listeners. Example: enabled is false and
     * updateEnabled(true) is called, so onEnabledChanged(false) runs, then fireValueChanged(ref,
     * true, false) fires; calling updateEnabled(true) again does nothing. The hook runs before the
     * listeners, so subclass state is updated before any listener sees the change.
     */
    protected void updateEnabled( final boolean value )
    {
        assert isAccessible();
        
        if ( value != enabled )
        {
            final boolean previous = enabled;
            enabled = value;
            onEnabledChanged( previous );
            
            if ( enabledListeners != null )
            {
                // The lookup uses this widget as the key; a null result means no enabled listener
                // is registered for this instance.
                final ListenerSet listeners = ( ListenerSet ) enabledListeners.get( this );
                
                if ( listeners != null )
                {
                    listeners.fireValueChanged( getEnabledRef(), value, previous );
                }
            }
        }
    }
    
    /**
     * By the time this hook runs, the field already holds the new value; only the previous value
     * is passed in.
     */
    protected void onEnabledChanged( final boolean previousValue )
    {
        assert isAccessible();
        
    }
    
    /**
     * Creates the shared map on first use and this widget's ListenerSet on its first listener. How
     * a duplicate listener is handled depends on ListenerSet.addListener.
     */
    public void addEnabledListener( final ValueListener listener )
    {
        assert Invariants.check(listener != null);
        assert isAccessible();
        assert Invariants.check(!isDisposed());
        
		if (enabledListeners == null) {
			enabledListeners = new HashMap<>();
		}
					
		ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			enabledListeners.put( this, listeners );
		}
		
		listeners.addListener( listener );
	}
	
	/**
	 * The assertion expects an earlier add; with assertions disabled, a null map is silently
	 * ignored. Once the set has no listeners left, its entry is removed, so the map does not keep
	 * an empty set for this widget and the next add creates a new one.
	 */
	public void removeEnabledListener( final ValueListener listener )
	{
		assert isAccessible();
		assert Invariants.check(enabledListeners != null);
		
		if (enabledListeners != null) {
			final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
			
			if (listeners != null) {
				listeners.removeListener( listener );
				
				if (listeners.getListenerCount() == 0) {
					enabledListeners.remove(this);
				}
			}
		}
	}
    /**
     * Same role as getEnabledRef for the locked flag; updateLocked passes it to listeners.
     */
    public com.drarovan.ramona.core.BoolParameterRef lockedProperty()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getContext().getLockedProperty() );
    }
    
    public boolean getLocked()
    {
        assert isAccessible();
        return locked;
    }
    
    @Override
	public void setLocked( final boolean value )
    {
        assert isAccessible();
        updateLocked( value );
    }
    
    /**
     * Follows the same order as updateEnabled. Locked starts false, so the first setLocked(true)
     * fires (ref, true, false), and setLocked(false) on a new widget fires nothing.
     */
    protected void updateLocked( final boolean value )
    {
        assert isAccessible();
        
        if ( value != locked )
        {
            final boolean previous = locked;
            locked = value;
            onLockedChanged( previous );
            
            if ( lockedListeners != null )
            {
                final ListenerSet listeners = ( ListenerSet ) lockedListeners.get( this );
                
                if ( listeners != null )
                {
                    listeners.fireValueChanged( lockedProperty(), value, previous );
                }
            }
        }
    }
    
    protected void onLockedChanged( final boolean previousValue )
    {
        assert isAccessible();
        
    }
    
    /**
     * Registration works the same way as for the enabled flag, but against the separate
     * lockedListeners map.
     */
    public void addLockedListener( final ValueListener listener )
    {
        assert Invariants.check(listener != null);
        assert isAccessible();
        assert Invariants.check(!isDisposed());
        
		if (lockedListeners == null) {
			lockedListeners = new HashMap<>();
		}
					
		ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			lockedListeners.put( this, listeners );
		}
		
		listeners.addListener( listener );
	}
	
	/**
	 * Drops the locked entry for this widget once its last listener is removed.
	 */
	public void removeLockedListener( final ValueListener listener )
	{
		assert isAccessible();
		assert Invariants.check(lockedListeners != null);
		
		if (lockedListeners != null) {
			final ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
			
			if (listeners != null) {
				listeners.removeListener( listener );
				
				if (listeners.getListenerCount() == 0) {
					lockedListeners.remove(this);
				}
			}
		}
	}
    /**
     * A new ref is built on each call and sent to visible listeners.
     */
    public com.drarovan.ramona.core.BoolParameterRef visibleProperty()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getContext().getVisibleProperty() );
    }
    
    public boolean getVisible()
    {
        assert isAccessible();
        return visible;
    }
    
    public void setVisible( final boolean value )
    {
        assert isAccessible();
        updateVisible( value );
    }
    
    /**
     * Visible starts true, so setVisible(true) on a new widget changes nothing and fires nothing,
     * while setVisible(false) runs onVisibleChanged(true) and then fires (ref, false, true).
     */
    protected void updateVisible( final boolean value )
    {
        assert isAccessible();
        
        if ( value != visible )
        {
            final boolean previous = visible;
            visible = value;
            onVisibleChanged( previous );
            
            if ( visibleListeners != null )
            {
                final ListenerSet listeners = ( ListenerSet ) visibleListeners.get( this );
                
                if ( listeners != null )
                {
                    listeners.fireValueChanged( visibleProperty(), value, previous );
                }
            }
        }
    }
    
    protected void onVisibleChanged( final boolean previousValue )
    {
        assert isAccessible();
        
    }
    
    /**
     * The visible listener set is created lazily and shared-map keyed by this widget.
     */
    public void addVisibleListener( final ValueListener listener )
    {
        assert Invariants.check(listener != null);
        assert isAccessible();
        assert Invariants.check(!isDisposed());
        
		if (visibleListeners == null) {
			visibleListeners = new HashMap<>();
		}
					
		ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			visibleListeners.put( this, listeners );
		}
		
		listeners.addListener( listener );
	}
	
	/**
	 * With assertions enabled, removing before any visible listener was ever added fails the
	 * assertion.
	 */
	public void removeVisibleListener( final ValueListener listener )
	{
		assert isAccessible();
		assert Invariants.check(visibleListeners != null);
		
		if (visibleListeners != null) {
			final ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
			
			if (listeners != null) {
				listeners.removeListener( listener );
				
				if (listeners.getListenerCount() == 0) {
					visibleListeners.remove(this);
				}
			}
		}
	}
    /**
     * Ref for the selectable flag, built fresh on each call.
     */
    public com.drarovan.ramona.core.BoolParameterRef selectableProperty()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getContext().getSelectableProperty() );
    }
    
    public boolean getSelectable()
    {
        assert isAccessible();
        return selectable;
    }
    
    public void setSelectable( final boolean value )
    {
        assert isAccessible();
        updateSelectable( value );
    }
    
    /**
     * Selectable also starts true, so only a change to false, or back to true after that, reaches
     * the hook and the listeners.
     */
    protected void updateSelectable( final boolean value )
    {
        assert isAccessible();
        
        if ( value != selectable )
        {
            final boolean previous = selectable;
            selectable = value;
            onSelectableChanged( previous );
            
            if ( selectableListeners != null )
            {
                final ListenerSet listeners = ( ListenerSet ) selectableListeners.get( this );
                
                if ( listeners != null )
                {
                    listeners.fireValueChanged( selectableProperty(), value, previous );
                }
            }
        }
    }
    
    protected void onSelectableChanged( final boolean previousValue )
    {
        assert isAccessible();
        
    }
    
    /**
     * Adds to this widget's selectable set, creating the map and the set as needed.
     */
    public void addSelectableListener( final ValueListener listener )
    {
        assert Invariants.check(listener != null);
        assert isAccessible();
        assert Invariants.check(!isDisposed());
        
		if (selectableListeners == null) {
			selectableListeners = new HashMap<>();
		}
					
		ListenerSet listeners = (ListenerSet) selectableListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			selectableListeners.put( this, listeners );
		}
		
		listeners.addListener( listener );
	}
	
	/**
	 * Clears the selectable entry once its listener count drops to zero.
	 */
	public void removeSelectableListener( final ValueListener listener )
	{
		assert isAccessible();
		assert Invariants.check(selectableListeners != null);
		
		if (selectableListeners != null) {
			final ListenerSet listeners = (ListenerSet) selectableListeners.get(this);
			
			if (listeners != null) {
				listeners.removeListener( listener );
				
				if (listeners.getListenerCount() == 0) {
					selectableListeners.remove(this);
				}
			}
		}
	}
    /**
     * Ref for the focused flag, built fresh on each call.
     */
    public com.drarovan.ramona.core.BoolParameterRef focusedProperty()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getContext().getFocusedProperty() );
    }
    
    public boolean getFocused()
    {
        assert isAccessible();
        return focused;
    }
    
    public void setFocused( final boolean value )
    {
        assert isAccessible();
        updateFocused( value );
    }
    
    /**
     * Focused starts false; setFocused(true) runs onFocusedChanged(false) and then fires (ref,
     * true, false).
     */
    protected void updateFocused( final boolean value )
    {
        assert isAccessible();
        
        if ( value != focused )
        {
            final boolean previous = focused;
            focused = value;
            onFocusedChanged( previous );
            
            if ( focusedListeners != null )
            {
                final ListenerSet listeners = ( ListenerSet ) focusedListeners.get( this );
                
                if ( listeners != null )
                {
                    listeners.fireValueChanged( focusedProperty(), value, previous );
                }
            }
        }
    }

    protected void onFocusedChanged( final boolean previousValue )
    {
        assert isAccessible();
        
    }

    /**
     * Registers a focus listener for this widget only, even though the map is static.
     */
    public void addFocusedListener( final ValueListener listener )
    {
        assert Invariants.check(listener != null);
        assert isAccessible();
        assert Invariants.check(!isDisposed());
        
		if (focusedListeners == null) {
			focusedListeners = new HashMap<>();
		}
					
		ListenerSet listeners = (ListenerSet) focusedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			focusedListeners.put( this, listeners );
		}
		
		listeners.addListener( listener );
	}
	
	/**
	 * Removes the focus entry when the set is empty.
	 */
	public void removeFocusedListener( final ValueListener listener )
	{
		assert isAccessible();
		assert Invariants.check(focusedListeners != null);
		
		if (focusedListeners != null) {
			final ListenerSet listeners = (ListenerSet) focusedListeners.get(this);
			
			if (listeners != null) {
				listeners.removeListener( listener );
				
				if (listeners.getListenerCount() == 0) {
					focusedListeners.remove(this);
				}
			}
		}
	}
    /**
     * Ref for the expanded flag, built fresh on each call.
     */
    public com.drarovan.ramona.core.BoolParameterRef expandedProperty()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getContext().getExpandedProperty() );
    }
    
    public boolean getExpanded()
    {
        assert isAccessible();
        return expanded;
    }
    
    public void setExpanded( final boolean value )
    {
        assert isAccessible();
        updateExpanded( value );
    }
    
    /**
     * Expanded starts false; toggling to true and back fires two notifications, the second being
     * (ref, false, true).
     */
    protected void updateExpanded( final boolean value )
    {
        assert isAccessible();
        
        if ( value != expanded )
        {
            final boolean previous = expanded;
            expanded = value;
            onExpandedChanged( previous );
            
            if ( expandedListeners != null )
            {
                final ListenerSet listeners = ( ListenerSet ) expandedListeners.get( this );
                
                if ( listeners != null )
                {
                    listeners.fireValueChanged( expandedProperty(), value, previous );
                }
            }
        }
    }
    
    protected void onExpandedChanged( final boolean previousValue )
    {
        assert isAccessible();
        
    }
    
    /**
     * Registration goes against the expandedListeners map, keyed by this widget.
     */
    public void addExpandedListener( final ValueListener listener )
    {
        assert Invariants.check(listener != null);
        assert isAccessible();
        assert Invariants.check(!isDisposed());
        
		if (expandedListeners == null) {
			expandedListeners = new HashMap<>();
		}
					
		ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			expandedListeners.put( this, listeners );
		}
		
		listeners.addListener( listener );
	}
	
	/**
	 * Removes the expanded entry once no listeners remain.
	 */
	public void removeExpandedListener( final ValueListener listener )
	{
		assert isAccessible();
		assert Invariants.check(expandedListeners != null);
		
		if (expandedListeners != null) {
			final ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
			
			if (listeners != null) {
				listeners.removeListener( listener );
				
				if (listeners.getListenerCount() == 0) {
					expandedListeners.remove(this);
				}
			}
		}
	}
    /**
     * Ref for the pinned flag, built fresh on each call.
     */
    public com.drarovan.ramona.core.BoolParameterRef pinnedProperty()
    {
        assert isAccessible();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getContext().getPinnedProperty() );
    }
    
    public boolean getPinned()
    {
        assert isAccessible();
        return pinned;
    }
    
    public void setPinned( final boolean value )
    {
        assert isAccessible();
        updatePinned( value );
    }
    
    /**
     * Pinned starts true, so the first notification can only come from setPinned(false), which
     * fires (ref, false, true).
     */
    protected void updatePinned( final boolean value )
    {
        assert isAccessible();
        
        if ( value != pinned )
        {
            final boolean previous = pinned;
            pinned = value;
            onPinnedChanged( previous );
            
            if ( pinnedListeners != null )
            {
                final ListenerSet listeners = ( ListenerSet ) pinnedListeners.get( this );
                
                if ( listeners != null )
                {
                    listeners.fireValueChanged( pinnedProperty(), value, previous );
                }
            }
        }
    }

    protected void onPinnedChanged( final boolean previousValue )
    {
        assert isAccessible();
        
    }

    /**
     * Registration goes against the pinnedListeners map, keyed by this widget.
     */
    public void addPinnedListener( final ValueListener listener )
    {
        assert Invariants.check(listener != null);
        assert isAccessible();
        assert Invariants.check(!isDisposed());
        
		if (pinnedListeners == null) {
			pinnedListeners = new HashMap<>();
		}
					
		ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			pinnedListeners.put( this, listeners );
		}
		
		listeners.addListener( listener );
	}
	
	/**
	 * Removes the pinned entry once no listeners remain.
	 */
	public void removePinnedListener( final ValueListener listener )
	{
		assert isAccessible();
		assert Invariants.check(pinnedListeners != null);
		
		if (pinnedListeners != null) {
			final ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
			
			if (listeners != null) {
				listeners.removeListener( listener );
				
				if (listeners.getListenerCount() == 0) {
					pinnedListeners.remove(this);
				}
			}
		}
	}
	/**
	 * Always true; getEvaluationContext and resetEvaluationContext assert on it.
	 */
	@Override
	public boolean providesEvaluationContext()
	{
		return true;
	}
	
	/**
	 * Built on the first call through createEvaluationContext, then the same object is returned
	 * until resetEvaluationContext clears the cache.
	 */
	@Override
	public EvaluationContext getEvaluationContext()
	{
		assert canEvaluate();
		assert providesEvaluationContext();
		
		if (evalContext == null) {
			evalContext = createEvaluationContext();
		}
		return evalContext;
	}
	
	/**
	 * The superclass is reset first, then the cached context is dropped so the next
	 * getEvaluationContext rebuilds it.
	 */
	@Override
	protected void resetEvaluationContext()
	{
		assert providesEvaluationContext();
		
		super.resetEvaluationContext();
		
		evalContext = null;
	}
	
	/**
	 * Superclass variables are added first, then "device" is bound to a device ref built at
	 * population time, which requires getContext to be overridden.
	 */
	@Override
	protected void populateEvaluationContext( final EvaluationContext context )
	{
		super.populateEvaluationContext( context );
		
		context.setVariable( "device", getDeviceRef() );
	}
	
	/**
	 * An attached widget must have an owner; the check is inside an assert, so it only runs when
	 * assertions are enabled.
	 */
	@Override
	public void checkInvariants() throws InvariantFailedException
	{
		super.checkInvariants();
		
		assert Invariants.check(isAttached() ? getOwner() != null : true);
	}
	
	/**
	 * This and the other type accessors return the getContext result as the interface each one
	 * declares, so all of them throw until getContext is overridden.
	 */
	@Override
	public CoreNestedWidgetComponentType getCoreNestedWidgetComponentType()
	{
		return getContext();
	}
	
	/**
	 * This and the other instance accessors return the getNode result as the interface each one
	 * declares.
	 */
	@Override
	public CoreNestedWidgetComponent getCoreNestedWidgetComponent()
	{
		return getNode();
	}
	
	@Override
	public WidgetComponentType getWidgetComponentType()
	{
		return getContext();
	}
	
	@Override
	public WidgetComponent getWidgetComponent()
	{
		return getNode();
	}
	
	@Override
	public ComponentType getComponentType()
	{
		return getContext();
	}
	
	@Override
	public Component getComponent()
	{
		return getNode();
	}
	
	@Override
	public NestedComponentType getNestedComponentType()
	{
		return getContext();
	}
	
	@Override
	public NestedComponent getNestedComponent()
	{
		return getNode();
	}
	
	@Override
	public CoreComponentType getCoreComponentType()
	{
		return getContext();
	}
	
	@Override
	public CoreComponent getCoreComponent()
	{
		return getNode();
	}
	
	@Override
	public AbstractNodeType getAbstractNodeType()
	{
		return getContext();
	}
	
	/**
	 * Returns the getNode result itself; no new object is made here.
	 */
	@Override
	public Object clone()
	{
		return getNode();
	}
	
	/**
	 * Set by setOwner and cleared by dispose; it is protected, so subclasses can also read and
	 * assign it directly.
	 */
	protected WidgetOwner owner;
	
	// Listener sets are created lazily and kept per widget instance
	private static HashMap enabledListeners;
	/**
	 * Default false; updates fire only when the value differs, so a new widget notifies nothing
	 * until the value actually changes.
	 */
	protected boolean enabled = false;
	
	/**
	 * Static map shared by every instance, with widget instances as keys and ListenerSet values;
	 * it is a raw HashMap, so lookups cast the result.
	 */
	private static HashMap lockedListeners;
	protected boolean locked = false;
	
	private static HashMap visibleListeners;
	/**
	 * Default true.
	 */
	protected boolean visible = true;
	
	private static HashMap selectableListeners;
	/**
	 * Default true.
	 */
	protected boolean selectable = true;
	
	private static HashMap focusedListeners;
	/**
	 * Default false.
	 */
	protected boolean focused = false;
	
	private static HashMap expandedListeners;
	/**
	 * Default false.
	 */
	protected boolean expanded = false;
	
	private static HashMap pinnedListeners;
	/**
	 * Default true.
	 */
	protected boolean pinned = true;

	/**
	 * Null until the first getEvaluationContext and again after each resetEvaluationContext.
	 */
	private EvaluationContext evalContext;
}
