/*
 * Holds three observable properties (a double value, a normalized double and an enabled flag) and
 * the accessors that serve its interfaces. Each setter acts only on a real change: it stores the
 * new value, runs a protected hook, then notifies any listeners registered for this instance.
 * Listener sets live in static maps keyed by instance and are created on first registration.
 * dispose removes this instance's entries from those maps. The remaining accessors forward to
 * either getDescriptor or createCore.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractParameter22 extends BaseObject3 implements ParameterOwner3 {
	protected AbstractParameter22() {}
	
	protected final void initialize() {}
	
	// Listener sets are kept in shared maps keyed by the owning instance, created on first use
	private static HashMap valueListeners;
	protected double value = 0.0;
	private static HashMap normalizedListeners;
	/**
	 * Starts at 0.5, unlike value, which starts at 0.0.
	 */
	protected double normalizedValue = 0.5;
	private static HashMap enabledListeners;
	protected boolean enabled = false;
	
	@Override
	public void dispose() {
		assert Assertions7.check(!isDisposed());
		
		// A map stays null until some instance first registers that kind of listener, so each
		// removal is guarded.
		if(valueListeners != null) {
			valueListeners.remove(this);
		}
		if(normalizedListeners != null) {
			normalizedListeners.remove(this);
		}
		if(enabledListeners != null) {
			enabledListeners.remove(this);
		}
		
		super.dispose();
	}
	
	public abstract BaseObject3 createCore();
	
	/**
	 * Throws here, so every key getter and every descriptor-forwarding accessor fails unless a
	 * subclass overrides this.
	 */
	public Parameter22Type getDescriptor() { throw new IllegalStateException(); }
	
	public DoubleParameterView getValueKey() {
		assert isThreadValid();
		
		// A new view is built on each call, so two keys taken from the same instance are separate
		// objects.
		return new DoubleParameterView(this, getDescriptor().getValueDescriptor());
	}
	public double getValue() {
		assert isThreadValid();
		
		return value;
	}
	public void setValue(double newValue) {
		assert isThreadValid();
		
		setValueInternal(newValue);
	}
	protected void setValueInternal(double newValue) {
		assert isThreadValid();
		
		// Plain double comparison: 0.0 and -0.0 compare equal, so switching between them changes
		// nothing and fires nothing, while NaN never equals itself, so setting NaN over NaN still
		// runs the hook and listeners.
		if(newValue != value) {
			// The old value is captured before the overwrite so both the hook and the listeners
			// receive the pair (new, old).
			final double oldValue = value;
			value = newValue;
			// The hook runs before listeners, so subclass state is already updated when they are
			// told. If getDescriptor throws while the key is built, the field and hook have
			// already changed.
			onValueChanged(oldValue);
			
			if(valueListeners != null) {
				final ListenerSet listeners = (ListenerSet)valueListeners.get(this);
				if(listeners != null) {
					// The key is built only when this instance has a listener set, which avoids
					// calling the descriptor otherwise.
					listeners.fireValueChanged(getValueKey(), newValue, oldValue);
				}
			}
		}
	}
	protected void onValueChanged(double oldValue) {
		assert isThreadValid();
	}
	public void addValueListener(ValueListener listener) {
		assert Assertions7.check(listener != null);
		assert isThreadValid();
		assert Assertions7.check(!isDisposed());
		
		// One map is shared by every instance and is created lazily on the first registration.
		if(valueListeners == null) {
			valueListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)valueListeners.get(this);
		if(listeners == null) {
			listeners = new ListenerSet();
			valueListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	public void removeValueListener(ValueListener listener) {
		assert isThreadValid();
		// Expects an earlier add. With assertions off, a null map is silently ignored.
		assert Assertions7.check(valueListeners != null);
		
		if(valueListeners != null) {
			final ListenerSet listeners = (ListenerSet)valueListeners.get(this);
			if(listeners != null) {
				listeners.removeListener(listener);
				// An emptied set is dropped so the shared map stops holding a reference to this
				// instance.
				if(listeners.getListenerCount() == 0) {
					valueListeners.remove(this);
				}
			}
		}
	}

	
	public DoubleParameterView getNormalizedValueKey() {
		assert isThreadValid();

		return new DoubleParameterView(this, getDescriptor().getNormalizedValueDescriptor());
	}
	public double getNormalizedValue() {
		assert isThreadValid();
		
		return normalizedValue;
	}
	public void setNormalizedValue(double newValue) {
		assert isThreadValid();
		
		setNormalizedValueInternal(newValue);
	}
	protected void setNormalizedValueInternal(double newValue) {
		assert isThreadValid();
		
		// Same change test as value: -0.0 over 0.0 is ignored and NaN over NaN fires.
		if(newValue != normalizedValue) {
			final double oldValue = normalizedValue;
			normalizedValue = newValue;
			onNormalizedValueChanged(oldValue);
			
			if(normalizedListeners != null) {
				final ListenerSet listeners = (ListenerSet)normalizedListeners.get(this);
				if(listeners != null) {
					listeners.fireValueChanged(getNormalizedValueKey(), newValue, oldValue);
				}
			}
		}
	}
	protected void onNormalizedValueChanged(double oldValue) {
		assert isThreadValid();
	}
	public void addNormalizedValueListener(ValueListener listener) {
		assert Assertions7.check(listener != null);
		assert isThreadValid();
		assert Assertions7.check(!isDisposed());
		
		if(normalizedListeners == null) {
			normalizedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)normalizedListeners.get(this);
		if(listeners == null) {
			listeners = new ListenerSet();
			normalizedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	public void removeNormalizedValueListener(ValueListener listener) {
		assert isThreadValid();
		// Same rule as removeValueListener: assertions expect the map to exist, but a null map is
		// tolerated otherwise.
		assert Assertions7.check(normalizedListeners != null);

		if(normalizedListeners != null) {
			final ListenerSet listeners = (ListenerSet)normalizedListeners.get(this);
			if(listeners != null) {
				listeners.removeListener(listener);
				if(listeners.getListenerCount() == 0) {
					normalizedListeners.remove(this);
				}
			}
		}
	}

	
	public BoolParameterRef getEnabledKey() {
		assert isThreadValid();

		return new BoolParameterRef(this, getDescriptor().getEnabledDescriptor());
	}
	public boolean isEnabled() {
		assert isThreadValid();
		
		return enabled;
	}
	public void setEnabled(boolean newEnabled) {
		assert isThreadValid();
		
		setEnabledInternal(newEnabled);
	}
	/**
	 * The parameter shadows the field, so the field is always reached through this.
	 */
	protected void setEnabledInternal(boolean enabled) {
		assert isThreadValid();
		
		// Setting the same flag twice fires only once, on the first change.
		if(enabled != this.enabled) {
			final boolean oldEnabled = this.enabled;
			this.enabled = enabled;
			onEnabledChanged(oldEnabled);
			
			if(enabledListeners != null) {
				final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
				if(listeners != null) {
					listeners.fireValueChanged(getEnabledKey(), enabled, oldEnabled);
				}
			}
		}
	}
	protected void onEnabledChanged(boolean oldEnabled) {
		assert isThreadValid();
	}
	public void addEnabledListener(ValueListener listener) {
		assert Assertions7.check(listener != null);
		assert isThreadValid();
		assert Assertions7.check(!isDisposed());
		
		if(enabledListeners == null) {
			enabledListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
		if(listeners == null) {
			listeners = new ListenerSet();
			enabledListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	public void removeEnabledListener(ValueListener listener) {
		assert isThreadValid();
		assert Assertions7.check(enabledListeners != null);
		
		if(enabledListeners != null) {
			final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
			if(listeners != null) {
				listeners.removeListener(listener);
				if(listeners.getListenerCount() == 0) {
					enabledListeners.remove(this);
				}
			}
		}
	}
	
	@Override
	public void checkInvariants() throws InvariantFailedException {
		// Adds no checks of its own for the three properties or the listener maps.
		super.checkInvariants();
	}
	
	@Override
	public ParameterType9 getParameterType() {
		// The descriptor returned by getDescriptor serves as parameter type, delegate, boolean
		// delegate, context, type info and source alike.
		return getDescriptor();
	}
	@Override
	public Container getContainer() {
		// Each of these accessors calls createCore afresh on every access.
		return createCore();
	}
	@Override
	public ParameterDelegate getDelegate() {
		return getDescriptor();
	}
	@Override
	public BaseObject3 getBaseObject() {
		return createCore();
	}
	@Override
	public ParameterBase7 getBase() {
		return createCore();
	}
	@Override
	public BooleanParameterDelegate getBooleanDelegate() {
		return getDescriptor();
	}
	@Override
	public Context2 getContext() {
		return getDescriptor();
	}
	@Override
	public Component getComponent() {
		return createCore();
	}
	@Override
	public TypeInfo2 getTypeInfo() {
		return getDescriptor();
	}
	@Override
	public CopyView getCopyView() {
		return createCore();
	}
	@Override
	public AbstractNode getNode() {
		return createCore();
	}
	@Override
	public ParameterSource3 getSource() {
		return getDescriptor();
	}
	@Override
	public Object clone() {
		// Does not call super.clone. The result is simply whatever createCore returns.
		return createCore();
	}
}
