/*
 * Holds one ValueObject and reports changes to it, keeping every holder's listener set in one
 * static map. Writes pass setValue, validateAndSet, then setValueInternal, which acts only on a
 * real change: it notifies, stores the value, calls the onValueChanged hook, then fires this
 * holder's listeners. Subclasses supply the default bundle returned by the container, object base,
 * node and clone accessors, while parameter type, context ref and parameter source come from
 * getContext.
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractValueHolder extends ObjectBase implements ValueHolderView {

	// Listener sets of all holders, keyed by holder; created on first registration
	private static HashMap listenerMap;
	protected ValueObject value;

	protected AbstractValueHolder() {

	}

	protected final void onLoad() {
	}

	@Override
	public void release() {
		// Dropping this holder's entry keeps the static map from holding a released holder and its
		// listeners.
		assert com.drarovan.flt.document.core.master.Preconditions.check(!isReleased());
		if (listenerMap != null)
			listenerMap.remove(this);
		super.release();
	}

	public abstract DefaultBundle getDefaultBundle();

	/**
	 * The base version throws, so a real value change, which asks the context for its owner, fails
	 * unless a subclass overrides this.
	 */
	public ContextHolder getContext() {
		throw new IllegalStateException();
	}

	public ValueObject getValue() {
		assert isAccessAllowed();
		return value;
	}

	public final void setValue(ValueLike newValue) {
		assert isAccessAllowed();
		validateAndSet(newValue);
	}

	protected void validateAndSet(ValueLike candidate) {
		assert isAccessAllowed();
		// The cast below needs null or a ValueObject; with assertions off, another ValueLike gives
		// ClassCastException.
		assert com.drarovan.flt.document.core.master.Preconditions.check(candidate == null || (candidate instanceof ValueObject));
		assert isAccessAllowed();
		setValueInternal((ValueObject) candidate);
	}

	protected void setValueInternal(ValueObject newValue) {
		assert com.drarovan.flt.document.core.master.Preconditions.check(newValue == null || (newValue instanceof ValueObject));
		assert isAccessAllowed();
		// A change is null to non-null, or an old value not equal to the new one; null to null and
		// equal values do nothing.
		if ((value == null && newValue != null) || (value != null && !value.equals(newValue))) {
			// Runs before the field is assigned, so this notification still sees the old value
			// stored.
			notifyChange(getContext().getOwner(), this, newValue, false);
			ValueObject val = value;
			value = newValue;
			onValueChanged(val);
			if (listenerMap != null) {
				ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
				if (listenerSet != null) {
					com.drarovan.ramona.core.ValueChangeEvent event = new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().getOwner());
					// Listeners receive the new value first, then the old one.
					listenerSet.fireValueChanged(event, newValue, val);
				}
			}
		}

	}

	protected void onValueChanged(ValueObject oldValue) {
		assert isAccessAllowed();
	}

	public void addListener(ValueListener listener) {
		assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
		assert isAccessAllowed();
		assert com.drarovan.flt.document.core.master.Preconditions.check(!isReleased());
		if (listenerMap == null)
			listenerMap = new HashMap();
		ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
		if (listenerSet == null) {
			listenerSet = new ListenerSet();
			listenerMap.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	public void removeListener(ValueListener listener) {
		assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
		assert isAccessAllowed();
		assert com.drarovan.flt.document.core.master.Preconditions.check(listenerMap != null);
		if (listenerMap != null) {
			ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				// Removing an emptied set keeps the map from gathering holders that have no
				// listeners left.
				if (listenerSet.getListenerCount() == 0)
					listenerMap.remove(this);
			}
		}
	}

	@Override
	public ParameterType getParameterType() {
		return getContext();
	}

	@Override
	public com.drarovan.ramona.core.Container getContainer() {
		return getDefaultBundle();
	}

	@Override
	public ContextRef getContextRef() {
		return getContext();
	}

	@Override
	public ObjectBase getObjectBase() {
		return getDefaultBundle();
	}

	@Override
	public com.drarovan.ramona.core.AbstractNode getNode() {
		return getDefaultBundle();
	}

	@Override
	public ParameterSource getParameterSource() {
		return getContext();
	}

	@Override
	public Object clone() {
		return getDefaultBundle();
	}
}
