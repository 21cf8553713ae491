/*
 * Holds four boolean flags (enabled, active, visible, selected) and an int value for a parameter
 * element, and notifies registered listeners when one of them changes. Every property takes the
 * same path: setX delegates to applyX, which ignores an unchanged value, stores the new one, calls
 * the overridable onXChanged hook with the previous value, then fires a change event to the
 * ListenerSet registered for this instance. Listener sets live in static HashMaps shared by all
 * instances and keyed by the instance; each map is created on the first add, and dispose removes
 * this instance's entries. The type and copy accessors inherited from the element hierarchy all
 * route to getType and newSnapshot.
 */
package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Node;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Concrete subclasses must also be Parameter21 instances, because newSnapshot casts this to
 * Parameter21 before copying it.
 */
public abstract class AbstractParameter21 extends Element implements IParameter21
{
	protected AbstractParameter21()
	{
	}
	
	protected final void initialize()
	{
	}
	
	@Override
	public void dispose()
	{
		assert AssertUtil.check(!isDisposed());
		// The listener maps are static, so this instance's entries must be removed here or they
		// stay referenced from the shared maps after disposal; a null map means no listener of
		// that kind was ever added.
		if (enabledListeners != null)
		{
			enabledListeners.remove(this);
		}
		if (activeListeners != null)
		{
			activeListeners.remove(this);
		}
		if (visibleListeners != null)
		{
			visibleListeners.remove(this);
		}
		if (selectedListeners != null)
		{
			selectedListeners.remove(this);
		}
		if (valueListeners != null)
		{
			valueListeners.remove(this);
		}
		super.dispose();
	}
	
	/**
	 * Returns a new object built by ParameterCopier rather than this instance, so later changes to
	 * the snapshot do not reach the original.
	 */
	public Parameter21 newSnapshot()
	{
		return (Parameter21) new ParameterCopier().copy((Parameter21) this);
	}

	public Parameter21Type getType()
	{
		// Every instance returns the same shared type object, which supplies the field descriptors
		// used when building events.
		return Parameter21Type.INSTANCE;
	}

	public BoolParameterRef createEnabledEvent()
	{
		assert isAccessible();
		// A new reference is built on each call, pairing this instance with the enabled field
		// descriptor; applyEnabled creates one for each change it fires.
		return new BoolParameterRef(this, getType().getEnabledField());
	}
	
	public boolean getEnabled() 
	{
		assert isAccessible();
		return enabled;
	}
	
	public void setEnabled(boolean value)
	{
		assert isAccessible();
		applyEnabled(value);
	}
	
	protected void applyEnabled(boolean value)
	{
		assert isAccessible();
		// Equal values return at once, so setting the current value neither calls the hook nor
		// notifies listeners.
		if (value != enabled)
		{
			boolean oldValue = enabled;
			enabled = value;
			// The field is already updated when the hook runs, so the hook reads the new value
			// from the field and receives the old one as its argument.
			onEnabledChanged(oldValue);
			if (enabledListeners != null)
			{
				// The shared map is looked up by this instance, so only listeners added through
				// this instance are notified.
				ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(createEnabledEvent(), value, oldValue);
				}
			}
		}
		
	}
	
	/**
	 * The argument is the previous value, not the new one; the default does nothing beyond the
	 * accessibility assertion.
	 */
	protected void onEnabledChanged(boolean value)
	{
		assert isAccessible();
	}
	
	public void addEnabledListener(ValueListener listener) 
	{
		assert AssertUtil.check(listener != null);
		assert isAccessible();
		assert AssertUtil.check(!isDisposed());
		// Both the shared map and this instance's ListenerSet are created on first use, so later
		// adds reuse them.
		if (enabledListeners == null)
		{
			enabledListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			enabledListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeEnabledListener(ValueListener listener)
	{
		assert isAccessible();
		assert AssertUtil.check(enabledListeners != null);
		// With assertions disabled, removing before any listener was added falls through this
		// check and does nothing.
		if (enabledListeners != null)
		{
			ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				// An empty set is dropped so that applyEnabled finds no entry and skips building
				// an event.
				if (listeners.getListenerCount() == 0)
				{
					enabledListeners.remove(this);
				}
			}		
		}
		
	}

	public BoolParameterRef createActiveEvent()
	{
		assert isAccessible();
		return new BoolParameterRef(this, getType().getActiveField());
	}
	
	public boolean getActive() 
	{
		assert isAccessible();
		return active;
	}
	
	public void setActive(boolean value)
	{
		assert isAccessible();
		applyActive(value);
	}
	
	protected void applyActive(boolean value)
	{
		assert isAccessible();
		// Same flow as applyEnabled, for the active flag and its own static map.
		if (value != active)
		{
			boolean oldValue = active;
			active = value;
			onActiveChanged(oldValue);
			if (activeListeners != null)
			{
				ListenerSet listeners = (ListenerSet)activeListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(createActiveEvent(), value, oldValue);
				}
			}
		}
		
	}
	
	protected void onActiveChanged(boolean value)
	{
		assert isAccessible();
	}
	
	public void addActiveListener(ValueListener listener) 
	{
		assert AssertUtil.check(listener != null);
		assert isAccessible();
		assert AssertUtil.check(!isDisposed());
		if (activeListeners == null)
		{
			activeListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)activeListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			activeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeActiveListener(ValueListener listener)
	{
		assert isAccessible();
		assert AssertUtil.check(activeListeners != null);
		if (activeListeners != null)
		{
			ListenerSet listeners = (ListenerSet)activeListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					activeListeners.remove(this);
				}
			}		
		}
		
	}

	public BoolParameterRef createVisibleEvent()
	{
		assert isAccessible();
		return new BoolParameterRef(this, getType().getVisibleField());
	}
	
	public boolean getVisible() 
	{
		assert isAccessible();
		return visible;
	}
	
	public void setVisible(boolean value)
	{
		assert isAccessible();
		applyVisible(value);
	}
	
	protected void applyVisible(boolean value)
	{
		assert isAccessible();
		// Same flow as applyEnabled, for the visible flag and its own static map.
		if (value != visible)
		{
			boolean oldValue = visible;
			visible = value;
			onVisibleChanged(oldValue);
			if (visibleListeners != null)
			{
				ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(createVisibleEvent(), value, oldValue);
				}
			}
		}
		
	}
	
	protected void onVisibleChanged(boolean value)
	{
		assert isAccessible();
	}
	
	public void addVisibleListener(ValueListener listener) 
	{
		assert AssertUtil.check(listener != null);
		assert isAccessible();
		assert AssertUtil.check(!isDisposed());
		if (visibleListeners == null)
		{
			visibleListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			visibleListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeVisibleListener(ValueListener listener)
	{
		assert isAccessible();
		assert AssertUtil.check(visibleListeners != null);
		if (visibleListeners != null)
		{
			ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					visibleListeners.remove(this);
				}
			}		
		}
		
	}

	public BoolParameterRef createSelectedEvent()
	{
		assert isAccessible();
		return new BoolParameterRef(this, getType().getSelectedField());
	}

	public boolean getSelected() 
	{
		assert isAccessible();
		return selected;
	}
	
	public void setSelected(boolean value)
	{
		assert isAccessible();
		applySelected(value);
	}
	
	protected void applySelected(boolean value)
	{
		assert isAccessible();
		// Same flow as applyEnabled, for the selected flag and its own static map.
		if (value != selected)
		{
			boolean oldValue = selected;
			selected = value;
			onSelectedChanged(oldValue);
			if (selectedListeners != null)
			{
				ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(createSelectedEvent(), value, oldValue);
				}
			}
		}
		
	}
	
	protected void onSelectedChanged(boolean value)
	{
		assert isAccessible();
	}
	
	public void addSelectedListener(ValueListener listener) 
	{
		assert AssertUtil.check(listener != null);
		assert isAccessible();
		assert AssertUtil.check(!isDisposed());
		if (selectedListeners == null)
		{
			selectedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			selectedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeSelectedListener(ValueListener listener)
	{
		assert isAccessible();
		assert AssertUtil.check(selectedListeners != null);
		if (selectedListeners != null)
		{
			ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					selectedListeners.remove(this);
				}
			}		
		}
		
	}

	public Event createValueEvent()
	{
		assert isAccessible();
		// Unlike the boolean properties, the value property is reported through a plain Event
		// rather than a BoolParameterRef.
		return new Event(this, getType().getValueField());
	}
	
	public int getValue() 
	{
		assert isAccessible();
		return value;
	}
	
	public void setValue(int i)
	{
		assert isAccessible();
		// Clamping to the full int range leaves every int unchanged, for example -5 stays -5 and
		// Integer.MAX_VALUE stays Integer.MAX_VALUE, so the argument reaches applyValue as given.
		applyValue(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
	}
	
	protected void applyValue(int value)
	{
		// Any int satisfies these two range checks.
		assert AssertUtil.check(value >= Integer.MIN_VALUE);
		assert AssertUtil.check(value <= Integer.MAX_VALUE);
		assert isAccessible();
		// For example, with value at 3, applyValue(3) does nothing, while applyValue(7) stores 7,
		// calls onValueChanged(3) and fires an event with 7 as the new value and 3 as the old one.
		if (value != this.value)
		{
			int oldValue = this.value;
			this.value = value;
			onValueChanged(oldValue);
			if (valueListeners != null)
			{
				ListenerSet listeners = (ListenerSet)valueListeners.get(this);
				if (listeners != null)
				{
					listeners.fireValueChanged(createValueEvent(), value, oldValue);
				}
			}
		}
		
	}
	
	/**
	 * The argument is the previous value; the default does nothing beyond the accessibility
	 * assertion.
	 */
	protected void onValueChanged(int i)
	{
		assert isAccessible();
	}
	
	public void addValueListener(ValueListener listener) 
	{
		assert AssertUtil.check(listener != null);
		assert isAccessible();
		assert AssertUtil.check(!isDisposed());
		if (valueListeners == null)
		{
			valueListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)valueListeners.get(this);
		if (listeners == null)
		{
			listeners = new ListenerSet();
			valueListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeValueListener(ValueListener listener)
	{
		assert isAccessible();
		assert AssertUtil.check(valueListeners != null);
		if (valueListeners != null)
		{
			ListenerSet listeners = (ListenerSet)valueListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					valueListeners.remove(this);
				}
			}		
		}
		
	}
	

    // Listener sets are kept per instance, keyed by the parameter object
    static private HashMap enabledListeners;
    /**
     * New instances start with all flags false and value 0, and applyX only reports changes away
     * from these starting values.
     */
    protected boolean enabled = false;
    static private HashMap activeListeners;
    protected boolean active = false;
    static private HashMap visibleListeners;
    protected boolean visible = false;
    static private HashMap selectedListeners;
    protected boolean selected = false;
    static private HashMap valueListeners;
    protected int value = 0;
    
    @Override
	public void checkInvariants() throws InvariantFailedException
	{
		// Adds no checks of its own, so any invariants come from the superclass.
		super.checkInvariants();
	}

	/**
	 * Each getXType override below returns the same Parameter21Type singleton, whichever view of
	 * the hierarchy asks for it.
	 */
	@Override
	public BaseType getBaseType() {
		return getType();
	}

	/**
	 * Each copyX override below returns a new snapshot from ParameterCopier, typed as the view
	 * that asked for it.
	 */
	@Override
	public BaseObject copyBase() {
		return newSnapshot();
	}

	@Override
	public ItemType getItemType() {
		return getType();
	}

	@Override
	public AbstractItem copyItem() {
		return newSnapshot();
	}

	@Override
	public ElementType getElementType() {
		return getType();
	}

	@Override
	public Element copyElement() {
		return newSnapshot();
	}

	@Override
	public EntityType getEntityType() {
		return getType();
	}

	@Override
	public Entity copyEntity() {
		return newSnapshot();
	}

	@Override
	public ComponentType getComponentType() {
		return getType();
	}

	@Override
	public Component copyComponent() {
		return newSnapshot();
	}

	@Override
	public Node copyNode() {
		return newSnapshot();
	}

	@Override
	public NodeType getNodeType() {
		return getType();
	}

	/**
	 * Does not call super.clone, so the copy comes from ParameterCopier and not from Object.clone.
	 */
	@Override
	public Object clone() {
		return newSnapshot();
	}

}
