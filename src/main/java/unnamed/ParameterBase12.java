/*
 * Holds four launch parameters (enabled, looping, quantization, start mode) and notifies
 * per-instance listeners when one changes. Each public final setter passes through a protected
 * Internal method into an apply or update method. That method ignores equal values, records the
 * change with a field descriptor from the shared ParameterContext singleton, stores the value,
 * runs an onXChanged hook and fires the instance's listener set. Listener sets live in static maps
 * that dispose clears for this instance. Copy-style accessors build a fresh LaunchSettings, and
 * context-style accessors return the singleton.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BooleanFieldValue;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ObjectCopier;
import com.drarovan.ramona.core.ObjectFieldValue;
import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

public abstract class ParameterBase12 extends ModelObject implements ReadableParameterObject
{
	protected ParameterBase12()
	{
	}

	protected final void initialize()
	{
	}

	@Override
	public void dispose()
	{
		assert Preconditions.check(!isDisposed());
		// Removes this instance's entry from each of the four static maps before the superclass
		// disposes, so those maps stop referencing it; a map that was never created is skipped.
		if (enabledListeners != null)
			enabledListeners.remove(this);
		if (loopedListeners != null)
			loopedListeners.remove(this);
		if (quantizationListeners != null)
			quantizationListeners.remove(this);
		if (startModeListeners != null)
			startModeListeners.remove(this);
		super.dispose();
	}

	public LaunchSettings copy()
	{
		// The cast requires the runtime class to be a LaunchSettings. ObjectCopier then builds a
		// new object, so every accessor below that returns copy() yields a distinct instance per
		// call.
		return (LaunchSettings) new ObjectCopier().copy((LaunchSettings) this);
	}

	public ParameterContext getContext()
	{
		// Every instance shares this one context; its field descriptors identify which field a
		// recorded change or a fired event concerns.
		return ParameterContext.INSTANCE;
	}

	public BooleanFieldValue getEnabledValue()
	{
		assert canAccess();
		// A new wrapper pairing this object with the enabled descriptor is built on each call;
		// listeners receive it as the source of the event.
		return new BooleanFieldValue(this, getContext().getEnabledField());
	}

	public boolean isEnabled()
	{
		assert canAccess();
		return enabled;
	}

	/**
	 * Final entry point: subclasses change behaviour by overriding setEnabledInternal or
	 * applyEnabled. The other three setters follow the same pattern.
	 */
	public final void setEnabled(boolean enabled)
	{
		assert canAccess();
		setEnabledInternal(enabled);
	}

	protected void setEnabledInternal(boolean enabled)
	{
		assert canAccess();
		applyEnabled(enabled);
	}

	protected void applyEnabled(boolean enabled)
	{
		assert canAccess();
		// Setting the current value again does nothing: no record and no event. For example, with
		// enabled false, setEnabled(false) returns at once. setEnabled(true) records the change,
		// stores true, calls onEnabledChanged(false) and fires (value, true, false).
		if (enabled != this.enabled)
		{
			// The change is recorded while the field still holds the old value.
			recordFieldChange(getContext().getEnabledField(), this, enabled);
			final boolean oldValue = this.enabled;
			this.enabled = enabled;
			// The hook runs before listeners fire, so a subclass reacts to the new value ahead of
			// any registered observer.
			onEnabledChanged(oldValue);
			if (enabledListeners != null)
			{
				final ListenerSet valueListeners = (ListenerSet) enabledListeners.get(this);
				if (valueListeners != null)
				{
					valueListeners.fireValueChanged(getEnabledValue(), enabled, oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for subclasses. It receives the previous value; the new one is already in the
	 * field.
	 */
	protected void onEnabledChanged(boolean oldValue)
	{
		assert canAccess();
	}

	public void addEnabledListener(ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		if (enabledListeners == null)
			enabledListeners = new HashMap();
		// The instance itself is the key, so each instance has at most one ListenerSet per field.
		ListenerSet valueListeners = (ListenerSet) enabledListeners.get(this);
		if (valueListeners == null)
		{
			valueListeners = new ListenerSet();
			enabledListeners.put(this, valueListeners);
		}
		valueListeners.addListener(listener);
	}

	public void removeEnabledListener(ValueListener listener)
	{
		assert canAccess();
		// Removing before any registration trips this assertion. With assertions disabled, the
		// guard below makes the call a no-op.
		assert Preconditions.check(enabledListeners != null);
		if (enabledListeners != null)
		{
			final ListenerSet valueListeners = (ListenerSet) enabledListeners.get(this);
			if (valueListeners != null)
			{
				valueListeners.removeListener(listener);
				// Dropping the emptied set removes the map's reference to this instance; a later
				// add creates a new set.
				if (valueListeners.getListenerCount() == 0)
					enabledListeners.remove(this);
			}
		}
	}

	public BooleanFieldValue getLoopedValue()
	{
		assert canAccess();
		return new BooleanFieldValue(this, getContext().getLoopedField());
	}

	public boolean isLooping()
	{
		assert canAccess();
		return looping;
	}

	public final void setLooping(boolean looping)
	{
		assert canAccess();
		setLoopingInternal(looping);
	}

	protected void setLoopingInternal(boolean looping)
	{
		assert canAccess();
		updateLooping(looping);
	}

	protected void updateLooping(boolean looping)
	{
		assert canAccess();
		// Booleans compare by value: an unchanged value produces no record, no hook call and no
		// event.
		if (looping != this.looping)
		{
			recordFieldChange(getContext().getLoopedField(), this, looping);
			final boolean oldValue = this.looping;
			this.looping = looping;
			onLoopingChanged(oldValue);
			if (loopedListeners != null)
			{
				final ListenerSet valueListeners = (ListenerSet) loopedListeners.get(this);
				if (valueListeners != null)
				{
					// Arguments go as field value, new value, then old value, matching the other
					// three fields.
					valueListeners.fireValueChanged(getLoopedValue(), looping, oldValue);
				}
			}
		}
	}

	protected void onLoopingChanged(boolean oldValue)
	{
		assert canAccess();
	}

	public void addLoopingListener(ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		if (loopedListeners == null)
			loopedListeners = new HashMap();
		ListenerSet valueListeners = (ListenerSet) loopedListeners.get(this);
		if (valueListeners == null)
		{
			valueListeners = new ListenerSet();
			loopedListeners.put(this, valueListeners);
		}
		valueListeners.addListener(listener);
	}

	public void removeLoopingListener(ValueListener listener)
	{
		assert canAccess();
		assert Preconditions.check(loopedListeners != null);
		if (loopedListeners != null)
		{
			final ListenerSet valueListeners = (ListenerSet) loopedListeners.get(this);
			if (valueListeners != null)
			{
				valueListeners.removeListener(listener);
				if (valueListeners.getListenerCount() == 0)
					loopedListeners.remove(this);
			}
		}
	}

	public ObjectFieldValue getQuantizationValue()
	{
		assert canAccess();
		return new ObjectFieldValue(this, getContext().getQuantizationField());
	}

	public Quantization getQuantization()
	{
		assert canAccess();
		return quantization;
	}

	public final void setQuantization(Quantization quantization)
	{
		assert canAccess();
		setQuantizationInternal(quantization);
	}

	protected void setQuantizationInternal(Quantization quantization)
	{
		assert canAccess();
		updateQuantization(quantization);
	}

	protected void updateQuantization(Quantization quantization)
	{
		assert canAccess();
		// Null is rejected only by assertion. With assertions disabled, a null argument throws
		// NullPointerException at the equals call below.
		assert Preconditions.check(quantization != null);
		// Compared with equals, so an equal but distinct Quantization causes no record and no
		// event. The call is made on the new value, so a null current field is tolerated.
		if (!quantization.equals(this.quantization))
		{
			recordFieldChange(getContext().getQuantizationField(), this, quantization);
			final Quantization oldValue = this.quantization;
			this.quantization = quantization;
			onQuantizationChanged(oldValue);
			if (quantizationListeners != null)
			{
				final ListenerSet valueListeners = (ListenerSet) quantizationListeners.get(this);
				if (valueListeners != null)
				{
					valueListeners.fireValueChanged(getQuantizationValue(), quantization, oldValue);
				}
			}
		}
	}

	protected void onQuantizationChanged(Quantization oldValue)
	{
		assert canAccess();
	}

	public void addQuantizationListener(ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		if (quantizationListeners == null)
			quantizationListeners = new HashMap();
		ListenerSet valueListeners = (ListenerSet) quantizationListeners.get(this);
		if (valueListeners == null)
		{
			valueListeners = new ListenerSet();
			quantizationListeners.put(this, valueListeners);
		}
		valueListeners.addListener(listener);
	}

	public void removeQuantizationListener(ValueListener listener)
	{
		assert canAccess();
		assert Preconditions.check(quantizationListeners != null);
		if (quantizationListeners != null)
		{
			final ListenerSet valueListeners = (ListenerSet) quantizationListeners.get(this);
			if (valueListeners != null)
			{
				valueListeners.removeListener(listener);
				if (valueListeners.getListenerCount() == 0)
					quantizationListeners.remove(this);
			}
		}
	}

	public ObjectFieldValue getStartModeValue()
	{
		assert canAccess();
		return new ObjectFieldValue(this, getContext().getStartModeField());
	}

	public StartMode getStartMode()
	{
		assert canAccess();
		return startMode;
	}

	public final void setStartMode(StartMode startMode)
	{
		assert canAccess();
		setStartModeInternal(startMode);
	}

	protected void setStartModeInternal(StartMode startMode)
	{
		assert canAccess();
		updateStartMode(startMode);
	}

	protected void updateStartMode(StartMode startMode)
	{
		assert canAccess();
		// Same null rule as quantization: with assertions disabled, a null start mode throws
		// NullPointerException at equals.
		assert Preconditions.check(startMode != null);
		// An equal start mode, e.g. FROM_START set again on a new instance, leaves the field, the
		// record and the listeners untouched.
		if (!startMode.equals(this.startMode))
		{
			recordFieldChange(getContext().getStartModeField(), this, startMode);
			final StartMode oldValue = this.startMode;
			this.startMode = startMode;
			onStartModeChanged(oldValue);
			if (startModeListeners != null)
			{
				final ListenerSet valueListeners = (ListenerSet) startModeListeners.get(this);
				if (valueListeners != null)
				{
					valueListeners.fireValueChanged(getStartModeValue(), startMode, oldValue);
				}
			}
		}
	}

	protected void onStartModeChanged(StartMode oldValue)
	{
		assert canAccess();
	}

	public void addStartModeListener(ValueListener listener)
	{
		assert Preconditions.check(listener != null);
		assert canAccess();
		assert Preconditions.check(!isDisposed());
		if (startModeListeners == null)
			startModeListeners = new HashMap();
		ListenerSet valueListeners = (ListenerSet) startModeListeners.get(this);
		if (valueListeners == null)
		{
			valueListeners = new ListenerSet();
			startModeListeners.put(this, valueListeners);
		}
		valueListeners.addListener(listener);
	}

	public void removeStartModeListener(ValueListener listener)
	{
		assert canAccess();
		assert Preconditions.check(startModeListeners != null);
		if (startModeListeners != null)
		{
			final ListenerSet valueListeners = (ListenerSet) startModeListeners.get(this);
			if (valueListeners != null)
			{
				valueListeners.removeListener(listener);
				if (valueListeners.getListenerCount() == 0)
					startModeListeners.remove(this);
			}
		}
	}

	@Override
	public ParameterType9 getContextType()
	{
		return getContext();
	}

	@Override
	public Container getContainer()
	{
		// Returns a new copy rather than this object, so it inherits the LaunchSettings cast
		// requirement of copy().
		return copy();
	}

	/**
	 * A new instance starts disabled, not looping, with Quantization.DEFAULT and
	 * StartMode.FROM_START. Setting any of these defaults again fires nothing.
	 */
	protected boolean enabled = false;

	// Listener sets are kept in shared maps keyed by instance and removed on dispose.
	private static HashMap enabledListeners;
	protected boolean looping = false;

	private static HashMap loopedListeners;
	protected Quantization quantization = Quantization.DEFAULT;

	private static HashMap quantizationListeners;
	protected StartMode startMode = StartMode.FROM_START;

	private static HashMap startModeListeners;

	@Override
	public ContextOwner getContextOwner()
	{
		// Returns the same shared context singleton as getContextType, getSource and
		// getLinkedContext.
		return getContext();
	}

	@Override
	public CopyableValue getCopyValue()
	{
		return copy();
	}

	@Override
	public AbstractNode getNode()
	{
		return copy();
	}

	@Override
	public Object clone()
	{
		// Bypasses Object.clone: the result comes from ObjectCopier via copy(), not a
		// field-by-field shallow clone.
		return copy();
	}

	@Override
	public ParameterSource3 getSource()
	{
		return getContext();
	}

	@Override
	public LinkedContext getLinkedContext()
	{
		return getContext();
	}

	@Override
	public ModelObject getCopyBase()
	{
		return copy();
	}
}
