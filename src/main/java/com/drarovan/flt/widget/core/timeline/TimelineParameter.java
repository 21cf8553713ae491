/*
 * Base for timeline parameters holding seven observable properties: a value, a name, a unit, a
 * label and the enabled, visible and flag states. Each property follows one path: set delegates to
 * update, which does nothing when the new value equals the current one; otherwise it stores the
 * value, runs the matching on...Changed hook and then notifies listeners with a fresh handle plus
 * the new and old values. Listener sets live in private static maps shared by every instance and
 * keyed by the parameter. The maps are created lazily on the first add, and dispose clears this
 * parameter's entries. Type lookups and copies all go through getType() and copy().
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.ParameterSource;
import unnamed.EditableParameter;
import unnamed.ParameterType;
import unnamed.TypeInfo;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject;
import unnamed.ObjectKind;
import unnamed.Component;
import unnamed.Context;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.BoolSetting;
import unnamed.Invariants;

/**
 * A base class for timeline parameters.
 */
public abstract class TimelineParameter extends AbstractItem implements EditableParameter 
{
	/**
	 * Constructs a new TimelineParameter
	 */
	protected TimelineParameter()
	{
		// Starts with a null value, an empty name, unit and label, and all three booleans false,
		// so the first update with a non-empty string or a true value counts as a change and fires
		// listeners.
		super();
		value = null;
		name = "";
		unit = "";
		label = "";
		enabled = false;
		visible = false;
		flag = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose()
	{
		assert Invariants.check(!isDisposed());

		// Drops this parameter's entry from each of the seven shared listener maps before the
		// superclass dispose; otherwise the static maps would keep the parameter and its listeners
		// reachable after disposal. Maps that were never created are skipped.
		if (valueListeners != null)
			valueListeners.remove(this);
		if (nameListeners != null)
			nameListeners.remove(this);
		if (unitListeners != null)
			unitListeners.remove(this);
		if (labelListeners != null)
			labelListeners.remove(this);
		if (enabledListeners != null)
			enabledListeners.remove(this);
		if (visibleListeners != null)
			visibleListeners.remove(this);
		if (flagListeners != null)
			flagListeners.remove(this);

		super.dispose();
	}

	/**
	 * Creates a copy of this parameter.
	 * @see com.drarovan.ramona.core.ParameterCopier
	 */
	public TimelineParameterModel copy()
	{
		// Casting this to TimelineParameterModel means copying works only when the runtime object
		// is that subclass; any other object throws a ClassCastException. ParameterCopier makes
		// the copy itself.
		return (TimelineParameterModel) new com.drarovan.ramona.core.ParameterCopier().copy((TimelineParameterModel) this);
	}

	public TimelineParameterType getType()
	{
		// Every instance reports the same shared type object, and the handle factories and all the
		// facet delegates below read their attributes from it.
		return TimelineParameterType.INSTANCE;
	}

	public com.drarovan.ramona.core.ValueParameterRef getValueHandle()
	{
		assert isValid();
		// Builds a new handle on each call, pairing this parameter with the type's value
		// attribute; updateValue passes this kind of handle to value listeners.
		return new com.drarovan.ramona.core.ValueParameterRef(this, getType().getValueAttribute());
	}

	public Object getValue()
	{
		assert isValid();
		return value;
	}

	/**
	 * Sets the value through the "automation_type" setting if there is one,
	 * otherwise updates the value directly.
	 */
	public void setValue(Object value)
	{
		assert isValid();
		// The setting is looked up by name on every call; when it exists it takes over the write
		// entirely, and updateValue is not called here.
		BoolSetting automationTypeSetting = findSetting("automation_type");
	    if (automationTypeSetting != null)
	    {
	    	// If the setting exists but is not settable, the call changes nothing and no listener
	    	// is notified.
	    	if (automationTypeSetting.isSettable())
	    	{
	    		automationTypeSetting.setValue(value);
	    	}
	    }
		else
		{
			// Without that setting the value goes through the normal change-detection and
			// notification path.
			updateValue(value);
		}
	}

	/**
	 * @invar isValid()
	 */
	protected void updateValue(Object value)
	{
		assert isValid();
		
		// Null-aware inequality: old null and new null is no change; old null and new 5 is a
		// change; old "a" and new null is a change because "a".equals(null) is false; old "a" and
		// new "a" is no change, so equal values never fire.
		if ((this.value == null && value != null) || (this.value != null && !this.value.equals(value)))
		{
			Object oldValue = this.value;
			this.value = value;
			// The hook runs after the field is updated and before any listener, so subclasses see
			// the new value and can react first.
			onValueChanged(oldValue);

			if (valueListeners != null)
			{
				// The map is shared by all parameters, so looking it up by this picks out only the
				// listeners registered on this parameter.
				ListenerSet listeners = (ListenerSet) valueListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getValueHandle(), value, oldValue);
			}
		}
	}

	/**
	 * Template Method called when this parameter's value changes. The default implementation does nothing.
	 * @invar isValid()
	 */
	protected void onValueChanged(Object oldValue)
	{
		assert isValid();
	}

	public void addValueListener(ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isValid();
		// Registering after dispose is rejected by assertion, because dispose has already cleared
		// this parameter's entries and a new entry would never be cleared.
		assert Invariants.check(!isDisposed());
		
		if (valueListeners == null)
		{
		 	// Created lazily on the first registration on any parameter, and never set back to
		 	// null afterwards.
		 	valueListeners = new HashMap();
		}
		
		ListenerSet listeners = (ListenerSet)(valueListeners.get(this));
		if (listeners == null)
		{
			// The first listener for this parameter gets its own set, stored under this parameter;
			// later adds reuse that set.
			listeners = new ListenerSet();
			valueListeners.put(this, listeners);
		}
		
		listeners.addListener(valueListener);
	}

	public void removeValueListener(ValueListener valueListener)
	{
		assert isValid();
		assert Invariants.check(valueListeners != null);
		
		// The assertion above requires an earlier add, but with assertions disabled a missing map
		// or entry just makes the removal a no-op.
		if (valueListeners != null)
		{
			ListenerSet listeners = (ListenerSet)(valueListeners.get(this));
			if (listeners != null)
			{
				listeners.removeListener(valueListener);
				// An emptied set is removed, so the shared map holds no entry for a parameter that
				// has no listeners.
				if (listeners.getListenerCount() == 0)
				{
					valueListeners.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.NameView getNameHandle()
	{
		assert isValid();
		return new com.drarovan.ramona.core.NameView(this, getType().getNameAttribute());
	}

	public String getName()
	{
		assert isValid();
		return name;
	}

	public void setName(String name)
	{
		assert isValid();
		updateName(name);
	}

	/**
	 * @invar isValid()
	 * @require name != null
	 */
	protected void updateName(String name)
	{
		assert isValid();
		// With assertions disabled, a null name still fails with a NullPointerException at the
		// equals call below.
		assert name != null;

		// Calls equals on the incoming string, so names are compared as text, not by reference.
		if (!name.equals(this.name))
		{
			String oldValue = this.name;
			this.name = name;
			// Same order as the value path: store the field, run the hook, then notify listeners
			// with a name handle.
			onNameChanged(oldValue);

			// notify listeners
			if (nameListeners != null)
			{
				ListenerSet listeners = (ListenerSet)nameListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getNameHandle(), name, oldValue);
			}
		}
	}

	/**
	 * Template Method called when this parameter's name changes. The default implementation does nothing.
	 * @invar isValid()
	 */
	protected void onNameChanged(String oldValue)
	{
		assert isValid();
	}

	public void addNameListener(ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isValid();
		assert Invariants.check(!isDisposed());
		
		if (nameListeners == null)
		{
			// Each property has its own shared map, so a name listener never hears value, unit or
			// label changes.
			nameListeners = new HashMap();
		}
		
		ListenerSet listeners = (ListenerSet)(nameListeners.get(this));
		
		if (listeners == null)
		{
			listeners = new ListenerSet();
			nameListeners.put(this, listeners);
		}
		
		listeners.addListener(valueListener);
	}

	public void removeNameListener(ValueListener valueListener)
	{
		assert isValid();
		assert Invariants.check(nameListeners != null);

		if (nameListeners != null)
		{
			ListenerSet listeners = (ListenerSet)nameListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(valueListener);
				if (listeners.getListenerCount() == 0)
				{
					nameListeners.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.NameView getUnitHandle()
	{
		assert isValid();
		// Unit handles reuse the NameView type and differ from the name handle only in the unit
		// attribute taken from the type.
		return new com.drarovan.ramona.core.NameView(this, getType().getUnitAttribute());
	}

	public String getUnit()
	{
		assert isValid();
		return unit;
	}

	public void setUnit(String unit)
	{
		assert isValid();
		updateUnit(unit);
	}

	/**
	 * @invar isValid()
	 * @require unit != null
	 */
	protected void updateUnit(String unit)
	{
		assert isValid();
		// Same non-null rule as updateName; because the unit starts empty, setting an empty unit
		// fires nothing.
		assert unit != null;

		if (!unit.equals(this.unit))
		{
			String oldValue = this.unit;
			this.unit = unit;
			onUnitChanged(oldValue);

			// notify listeners
			if (unitListeners != null)
			{
				ListenerSet listeners = (ListenerSet)unitListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getUnitHandle(), unit, oldValue);
			}
		}
	}

	/**
	 * Template Method called when this parameter's unit changes. The default implementation does nothing.
	 * @invar isValid()
	 */
	protected void onUnitChanged(String oldValue)
	{
		assert isValid();
	}

	public void addUnitListener(ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isValid();
		assert Invariants.check(!isDisposed());

		if (unitListeners == null)
		{
			unitListeners = new HashMap();
		}

		ListenerSet listeners = (ListenerSet)(unitListeners.get(this));

		if (listeners == null)
		{
			listeners = new ListenerSet();
			unitListeners.put(this, listeners);
		}

		listeners.addListener(valueListener);
	}

	public void removeUnitListener(ValueListener valueListener)
	{
		assert isValid();
		assert Invariants.check(unitListeners != null);

		if (unitListeners != null)
		{
			ListenerSet listeners = (ListenerSet)unitListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(valueListener);
				if (listeners.getListenerCount() == 0)
				{
					unitListeners.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.NameView getLabelHandle()
	{
		assert isValid();
		// Like the name and unit handles, the label handle is a NameView; only the label attribute
		// differs.
		return new com.drarovan.ramona.core.NameView(this, getType().getLabelAttribute());
	}
	
	public String getLabel()
	{
		assert isValid();
		return label;
	}
	
	public void setLabel(String newLabel)
	{
		assert isValid();
		updateLabel(newLabel);
	}
	
	/**
	 * @invar isValid()
	 * @require newLabel != null
	 */
	protected void updateLabel(String newLabel)
	{
		assert isValid();
		assert newLabel != null;
		
		// A change from the initial empty label to "Gain" fires once; setting "Gain" again fires
		// nothing.
		if (!newLabel.equals(label))
		{
			String oldValue = label;
			label = newLabel;
			onLabelChanged(oldValue);
			
			// notify listeners
			if (labelListeners != null)
			{
				ListenerSet listeners = (ListenerSet)labelListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getLabelHandle(), newLabel, oldValue);
			}
		}
	}
	
	/**
	 * Template Method called when this parameter's label changes. The default implementation does nothing.
	 * @invar isValid()
	 */
	protected void onLabelChanged(String oldValue)
	{
		assert isValid();
	}

	public void addLabelListener(ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isValid();
		assert Invariants.check(!isDisposed());
		
		if (labelListeners == null)
		{
			labelListeners = new HashMap();
		}
		
		ListenerSet listeners = (ListenerSet)(labelListeners.get(this));
		
		if (listeners == null)
		{
			listeners = new ListenerSet();
			labelListeners.put(this, listeners);
		}
		
		listeners.addListener(valueListener);
	}

	public void removeLabelListener(ValueListener valueListener)
	{
		assert isValid();
		assert Invariants.check(labelListeners != null);

		if (labelListeners != null)
		{
			ListenerSet listeners = (ListenerSet)labelListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(valueListener);
				if (listeners.getListenerCount() == 0)
				{
					labelListeners.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.BoolParameterRef getEnabledHandle()
	{
		assert isValid();
		// Boolean properties use BoolParameterRef handles; the enabled, visible and flag handles
		// differ only in the type attribute.
		return new com.drarovan.ramona.core.BoolParameterRef(this, getType().getEnabledAttribute());
	}

	public boolean isEnabled()
	{
		assert isValid();
		return enabled;
	}
	
	public void setEnabled(boolean b)
	{
		assert isValid();
		updateEnabled(b);
	}

	/**
	 * @invar isValid()
	 */
	protected void updateEnabled(boolean b)
	{
		assert isValid();
		
		// Plain boolean comparison: only a real flip from false to true, or back, runs the hook
		// and notifies listeners.
		if (b != enabled)
		{
			boolean oldValue = enabled;
			enabled = b;
			onEnabledChanged(oldValue);

			// notify listeners
			if (enabledListeners != null)
			{
				ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getEnabledHandle(), b, oldValue);
			}
		}
	}

	/**
	 * Template Method called when this parameter's enabled value changes.
	 * The default implementation does nothing.
	 * @invar isValid()
	 */
	protected void onEnabledChanged(boolean oldValue)
	{
		assert isValid();
	}

	public void addEnabledListener(ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isValid();
		assert Invariants.check(!isDisposed());

		if (enabledListeners == null)
		{
			enabledListeners = new HashMap();
		}

		ListenerSet listeners = (ListenerSet)(enabledListeners.get(this));

		if (listeners == null)
		{
			listeners = new ListenerSet();
			enabledListeners.put(this, listeners);
		}

		listeners.addListener(valueListener);
	}

	public void removeEnabledListener(ValueListener valueListener)
	{
		assert isValid();
		assert Invariants.check(enabledListeners != null);

		if (enabledListeners != null)
		{
			ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(valueListener);
				if (listeners.getListenerCount() == 0)
				{
					enabledListeners.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.BoolParameterRef getVisibleHandle()
	{
		assert isValid();
		return new com.drarovan.ramona.core.BoolParameterRef(this, getType().getVisibleAttribute());
	}

	public boolean isVisible()
	{
		assert isValid();
		return visible;
	}

	public void setVisible(boolean b)
	{
		assert isValid();
		updateVisible(b);
	}

	/**
	 * @invar isValid()
	 */
	protected void updateVisible(boolean b)
	{
		assert isValid();
	
		// Same flip-only rule as enabled, so repeated setVisible(true) calls notify listeners just
		// once.
		if (b != visible)
		{
			boolean oldValue = visible;
			visible = b;
			onVisibleChanged(oldValue);
	
			// notify listeners
			if (visibleListeners != null)
			{
				ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getVisibleHandle(), b, oldValue);
			}
		}
	}

	/**
	 * Template Method called when this parameter's visible value changes.
	 * The default implementation does nothing.
	 * @invar isValid()
	 */
	protected void onVisibleChanged(boolean oldValue)
	{
		assert isValid();
	}

	public void addVisibleListener(ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isValid();
		assert Invariants.check(!isDisposed());
	
		if (visibleListeners == null)
		{
			visibleListeners = new HashMap();
		}
	
		ListenerSet listeners = (ListenerSet)(visibleListeners.get(this));
	
		if (listeners == null)
		{
			listeners = new ListenerSet();
			visibleListeners.put(this, listeners);
		}
	
		listeners.addListener(valueListener);
	}

	public void removeVisibleListener(ValueListener valueListener)
	{
		assert isValid();
		assert Invariants.check(visibleListeners != null);
	
		if (visibleListeners != null)
		{
			ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(valueListener);
				if (listeners.getListenerCount() == 0)
				{
					visibleListeners.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.BoolParameterRef getFlagHandle()
	{
		assert isValid();
		return new com.drarovan.ramona.core.BoolParameterRef(this, getType().getFlagAttribute());
	}

	public boolean isFlag()
	{
		assert isValid();
		return flag;
	}

	public void setFlag(boolean b)
	{
		assert isValid();
		updateFlag(b);
	}

	/**
	 * @invar isValid()
	 */
	protected void updateFlag(boolean b)
	{
		assert isValid();
	
		// As with the other booleans, the hook receives only the old value; read the field to get
		// the new one.
		if (b != flag)
		{
			boolean oldValue = flag;
			flag = b;
			onFlagChanged(oldValue);
	
			// notify listeners
			if (flagListeners != null)
			{
				ListenerSet listeners = (ListenerSet)flagListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getFlagHandle(), b, oldValue);
			}
		}
	}

	/**
	 * Template Method called when this parameter's flag value changes.
	 * The default implementation does nothing.
	 * @invar isValid()
	 */
	protected void onFlagChanged(boolean oldValue)
	{
		assert isValid();
	}

	public void addFlagListener(ValueListener valueListener)
	{
		assert Invariants.check(valueListener != null);
		assert isValid();
		assert Invariants.check(!isDisposed());
	
		if (flagListeners == null)
		{
			flagListeners = new HashMap();
		}
	
		ListenerSet listeners = (ListenerSet)(flagListeners.get(this));
	
		if (listeners == null)
		{
			listeners = new ListenerSet();
			flagListeners.put(this, listeners);
		}
	
		listeners.addListener(valueListener);
	}

	public void removeFlagListener(ValueListener valueListener)
	{
		assert isValid();
		assert Invariants.check(flagListeners != null);
	
		if (flagListeners != null)
		{
			ListenerSet listeners = (ListenerSet)flagListeners.get(this);
			if (listeners != null)
			{
				listeners.removeListener(valueListener);
				if (listeners.getListenerCount() == 0)
				{
					flagListeners.remove(this);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkInvariants()
		throws InvariantFailedException
	{
		// Adds no checks of its own; the listener maps and property fields are not verified here.
		super.checkInvariants();
	}

	/**
	 * The current value of this parameter
	 */
	protected Object value;

	/**
	 * Listener sets per parameter, notified of value changes
	 */
	private static HashMap valueListeners = null;

	/**
	 * The parameter name
	 */
	protected String name;

	/**
	 * Listener sets per parameter, watching parameter name changes
	 */
	private static HashMap nameListeners = null;

	/**
	 * The parameter unit
	 */
	protected String unit;

	/**
	 * Listener sets per parameter, watching parameter unit changes
	 */
	private static HashMap unitListeners = null;

	/**
	 * The parameter label
	 */
	protected String label;
	
	/**
	 * Listener sets per parameter, watching parameter label changes
	 */
	private static HashMap labelListeners = null;
	
	/**
	 * The parameter enabled value
	 */
	protected boolean enabled;

	/**
	 * Listener sets per parameter, watching parameter enabled changes
	 */
	private static HashMap enabledListeners = null;

	/**
	 * The parameter visible value
	 */
	protected boolean visible;

	/**
	 * Listener sets per parameter, watching parameter visible changes
	 */
	private static HashMap visibleListeners = null;

	/**
	 * The flag status
	 */
	protected boolean flag;

	/**
	 * Listener sets per parameter, watching parameter flag changes
	 */
	private static HashMap flagListeners = null;

	/**
	 * Delegates to getType().
	 */
	@Override
	public ParameterType getParameterType()
	{
		// Every getType() delegate returns the same TimelineParameterType instance under a
		// different interface type, so overriding getType() in a subclass changes all of them at
		// once.
		return getType();
	}

	/**
	 * Delegates to copy().
	 */
	@Override
	public com.drarovan.ramona.core.Container copyContainer()
	{
		// Every copy-style interface method returns copy(), so each one inherits its cast to
		// TimelineParameterModel and its reliance on ParameterCopier.
		return copy();
	}

	/**
	 * Delegates to getType().
	 */
	@Override
	public NodeFacet getNodeFacet()
	{
		return getType();
	}

	/**
	 * Delegates to copy().
	 */
	@Override
	public AbstractItem copyItem()
	{
		return copy();
	}

	/**
	 * Delegates to getType().
	 */
	@Override
	public ObjectKind getObjectKind()
	{
		return getType();
	}

	/**
	 * Delegates to copy().
	 */
	@Override
	public BaseObject copyBaseObject()
	{
		return copy();
	}

	/**
	 * Delegates to getType().
	 */
	@Override
	public Context getContext()
	{
		return getType();
	}

	/**
	 * Delegates to copy().
	 */
	@Override
	public Component copyComponent()
	{
		return copy();
	}

	/**
	 * Delegates to getType().
	 */
	@Override
	public TypeInfo getTypeInfo()
	{
		return getType();
	}

	/**
	 * Delegates to copy().
	 */
	@Override
	public CopyView createCopyView()
	{
		return copy();
	}
	
	/**
	 * Delegates to copy().
	 */
	@Override
	public com.drarovan.ramona.core.AbstractNode copyNode()
	{
		return copy();
	}

	/**
	 * Delegates to getType().
	 */
	@Override
	public ParameterSource getParameterSource()
	{
		return getType();
	}

	/**
	 * Overrides clone() by delegating to copy().
	 */
	@Override
	public Object clone()
	{
		// Does not call super.clone(); the result is whatever ParameterCopier produces.
		return copy();
	}

	/**
	 * Sets the value without notifying listeners.
	 */
	protected final void storeValue( Object value )
	{
		// Writes the field without the equality check, the onValueChanged hook or any listener
		// notification; because the method is final, subclasses cannot redirect it through
		// updateValue.
		this.value = value;
	}
}
