/*
 * Holds one int parameter with four properties: value, minimum, maximum and default. Each property
 * has a getter, a setter that goes through a protected apply method, an overridable change hook
 * and listeners for this instance. Listener sets live in static HashMaps keyed by instance; each
 * map is created on the first add and an entry is dropped when its set empties or the instance is
 * disposed. An applied change calls notifyPropertyChange, stores the field, runs the hook with the
 * old value, then fires the listeners with an Event that pairs this node with a property from the
 * shared IntParameterType.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import unnamed.ClipNoteSource;
import unnamed.ListenerSet;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.ValueListener;

public abstract class AbstractIntParameter extends AbstractNode implements ClipNoteSource {

	// Listener sets are shared by all instances, keyed by instance and created lazily
	private static HashMap valueListeners;

	protected int value;

	private static HashMap minimumListeners;

	protected int minimum;

	private static HashMap maximumListeners;

	protected int maximum;

	private static HashMap defaultListeners;

	protected int defaultValue;

	/**
	 * All four fields start at zero; subclasses give real values through initValues.
	 */
	protected AbstractIntParameter() {
		value = 0;
		minimum = 0;
		maximum = 0;
		defaultValue = 0;
	}

	/**
	 * Writes the fields directly, so no notifyPropertyChange, hook or listener runs, and nothing
	 * checks that minimum <= value <= maximum.
	 */
	protected final void initValues(int value, int minimum, int maximum, int defaultValue) {
		this.value = value;
		this.minimum = minimum;
		this.maximum = maximum;
		this.defaultValue = defaultValue;
	}

	/**
	 * The static maps hold this instance as a key, so its entries are removed before
	 * super.dispose; otherwise the maps would keep it reachable and could still fire its old
	 * listener sets.
	 */
	@Override
	public void dispose() {
		assert Asserts.check(!getScope_isEmpty());
		if (valueListeners != null)
			valueListeners.remove(this);
		if (minimumListeners != null)
			minimumListeners.remove(this);
		if (maximumListeners != null)
			maximumListeners.remove(this);
		if (defaultListeners != null)
			defaultListeners.remove(this);
		super.dispose();
	}

	/**
	 * The cast of this throws ClassCastException unless the concrete subclass is an IntParameter;
	 * each call returns what ParameterCopier.copy produces.
	 */
	public IntParameter getValueModel() {
		return (IntParameter)new ParameterCopier().copy((IntParameter)this);
	}

	public IntParameterType getScope() {
		return IntParameterType.INSTANCE;
	}

	public Event getValueTarget() {
		assert isAccessAllowed();
		return new Event(this, getScope().valueProperty());
	}

	public int getValue() {
		assert isAccessAllowed();
		return value;
	}

	/**
	 * Nothing here compares the value with minimum or maximum: with minimum 0 and maximum 10,
	 * setValue(50) stores 50.
	 */
	public void setValue(int value) {
		assert isAccessAllowed();
		applyValue(Math.min(Math.max(value, -2147483648), 2147483647));
	}

	protected void applyValue(int value) {
		assert Asserts.check(value >= -2147483648);
		assert Asserts.check(value <= 2147483647);
		assert isAccessAllowed();
		// An equal value returns at once, so calling setValue(5) twice notifies only once.
		if (value == this.value)
			return;
		// This runs while the field still holds the old value and is passed the new one.
		notifyPropertyChange(getScope().valueProperty(), this, value);
		int oldValue = this.value;
		this.value = value;
		// The hook sees the new field and gets the old value as its argument, and it runs before
		// any listener fires.
		onValueChanged(oldValue);
		if (valueListeners != null) {
			ListenerSet listeners = (ListenerSet) valueListeners.get(this);
			if (listeners != null)
				listeners.fireValueChanged(getValueTarget(), value, oldValue);
		}
	}

	/**
	 * Does nothing by default; subclasses override it to react after the field has changed.
	 */
	protected void onValueChanged(int oldValue) {
		assert isAccessAllowed();
	}

	public void addValueListener(ValueListener listener) {
		assert Asserts.check(listener != null);
		assert isAccessAllowed();
		assert Asserts.check(!getScope_isEmpty());
		// One map serves every instance of every subclass, so it is created by the first add on
		// any of them.
		if (valueListeners == null)
			valueListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) valueListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			valueListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Asserts that the map exists, so removing before any add fails when assertions are on and
	 * does nothing when they are off.
	 */
	public void removeValueListener(ValueListener listener) {
		assert isAccessAllowed();
		assert Asserts.check(valueListeners != null);
		if (valueListeners != null) {
			ListenerSet listeners = (ListenerSet) valueListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Drops the emptied set so the map no longer holds this instance as a key.
				if (listeners.getListenerCount() == 0)
					valueListeners.remove(this);
			}
		}
	}

	public Event getMinimumTarget() {
		assert isAccessAllowed();
		return new Event(this, getScope().minimumProperty());
	}

	public int getMinimum() {
		assert isAccessAllowed();
		return minimum;
	}

	public void setMinimum(int value) {
		assert isAccessAllowed();
		applyMinimum(Math.min(Math.max(value, -2147483648), 2147483647));
	}

	/**
	 * Follows the same order as applyValue: skip if equal, notify, store, hook, then listeners.
	 */
	protected void applyMinimum(int value) {
		assert Asserts.check(value >= -2147483648);
		assert Asserts.check(value <= 2147483647);
		assert isAccessAllowed();
		if (value == minimum)
			return;
		notifyPropertyChange(getScope().minimumProperty(), this, value);
		int oldValue = minimum;
		minimum = value;
		onMinimumChanged(oldValue);
		if (minimumListeners != null) {
			ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
			if (listeners != null)
				listeners.fireValueChanged(getMinimumTarget(), value, oldValue);
		}
	}

	protected void onMinimumChanged(int oldValue) {
		assert isAccessAllowed();
	}

	/**
	 * Uses minimumListeners, which is separate from the value map, so a value listener never hears
	 * minimum changes.
	 */
	public void addMinimumListener(ValueListener listener) {
		assert Asserts.check(listener != null);
		assert isAccessAllowed();
		assert Asserts.check(!getScope_isEmpty());
		if (minimumListeners == null)
			minimumListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			minimumListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeMinimumListener(ValueListener listener) {
		assert isAccessAllowed();
		assert Asserts.check(minimumListeners != null);
		if (minimumListeners != null) {
			ListenerSet listeners = (ListenerSet) minimumListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					minimumListeners.remove(this);
			}
		}
	}

	public Event getMaximumTarget() {
		assert isAccessAllowed();
		return new Event(this, getScope().maximumProperty());
	}

	public int getMaximum() {
		assert isAccessAllowed();
		return maximum;
	}

	public void setMaximum(int value) {
		assert isAccessAllowed();
		applyMaximum(Math.min(Math.max(value, -2147483648), 2147483647));
	}

	/**
	 * Follows the same order as applyValue, using maximumListeners and getMaximumTarget.
	 */
	protected void applyMaximum(int value) {
		assert Asserts.check(value >= -2147483648);
		assert Asserts.check(value <= 2147483647);
		assert isAccessAllowed();
		if (value == maximum)
			return;
		notifyPropertyChange(getScope().maximumProperty(), this, value);
		int oldValue = maximum;
		maximum = value;
		onMaximumChanged(oldValue);
		if (maximumListeners != null) {
			ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
			if (listeners != null)
				listeners.fireValueChanged(getMaximumTarget(), value, oldValue);
		}
	}

	protected void onMaximumChanged(int oldValue) {
		assert isAccessAllowed();
	}

	public void addMaximumListener(ValueListener listener) {
		assert Asserts.check(listener != null);
		assert isAccessAllowed();
		assert Asserts.check(!getScope_isEmpty());
		if (maximumListeners == null)
			maximumListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			maximumListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeMaximumListener(ValueListener listener) {
		assert isAccessAllowed();
		assert Asserts.check(maximumListeners != null);
		if (maximumListeners != null) {
			ListenerSet listeners = (ListenerSet) maximumListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					maximumListeners.remove(this);
			}
		}
	}

	public Event getDefaultTarget() {
		assert isAccessAllowed();
		return new Event(this, getScope().defaultValueProperty());
	}

	public int getDefaultValue() {
		assert isAccessAllowed();
		return defaultValue;
	}

	public void setDefaultValue(int value) {
		assert isAccessAllowed();
		applyDefaultValue(Math.min(Math.max(value, -2147483648), 2147483647));
	}

	/**
	 * Follows the same order as applyValue; the Event it sends carries defaultValueProperty.
	 */
	protected void applyDefaultValue(int value) {
		assert Asserts.check(value >= -2147483648);
		assert Asserts.check(value <= 2147483647);
		assert isAccessAllowed();
		if (value == defaultValue)
			return;
		notifyPropertyChange(getScope().defaultValueProperty(), this, value);
		int oldValue = defaultValue;
		defaultValue = value;
		onDefaultValueChanged(oldValue);
		if (defaultListeners != null) {
			ListenerSet listeners = (ListenerSet) defaultListeners.get(this);
			if (listeners != null)
				listeners.fireValueChanged(getDefaultTarget(), value, oldValue);
		}
	}

	protected void onDefaultValueChanged(int oldValue) {
		assert isAccessAllowed();
	}

	/**
	 * Registers in defaultListeners; these listeners fire only from applyDefaultValue.
	 */
	public void addDefaultListener(ValueListener listener) {
		assert Asserts.check(listener != null);
		assert isAccessAllowed();
		assert Asserts.check(!getScope_isEmpty());
		if (defaultListeners == null)
			defaultListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) defaultListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			defaultListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeDefaultListener(ValueListener listener) {
		assert isAccessAllowed();
		assert Asserts.check(defaultListeners != null);
		if (defaultListeners != null) {
			ListenerSet listeners = (ListenerSet) defaultListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					defaultListeners.remove(this);
			}
		}
	}

	/**
	 * getSelfModel, getDefaultModel and clone all return a new result from getValueModel.
	 */
	@Override
	public AbstractNode getSelfModel() {
		return getValueModel();
	}

	/**
	 * getParentScope and getScopeBase both return the single IntParameterType.INSTANCE.
	 */
	@Override
	public ParameterType getParentScope() {
		return getScope();
	}

	@Override
	public Container getDefaultModel() {
		return getValueModel();
	}

	@Override
	public ParameterSource getScopeBase() {
		return getScope();
	}

	/**
	 * Does not call super.clone, so Cloneable is not needed and the result comes from
	 * ParameterCopier.
	 */
	@Override
	public Object clone() {
		return getValueModel();
	}
}
