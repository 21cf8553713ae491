/*
 * Holds five parameter fields, four doubles (value, modulation, offset, scale) and one int
 * (steps), each with a getter, a setter, a protected change hook and listener registration. A
 * setter calls its apply method. The apply method acts only when the new value differs from the
 * stored one: it stores it, calls the hook with the old value, then notifies the listener set
 * found for this instance in a static map kept per field. Listener sets are created on the first
 * add, and each is dropped when its last listener is removed or when the instance is disposed.
 * Cloning returns a copy made by ParameterCopier.
 */
package unnamed;

import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractParameter35 extends Component implements ParameterHandle2 {
	protected double value;
	/**
	 * Shared by every instance. It maps each instance to its own ListenerSet and stays null until
	 * some instance adds its first value listener. The other four static maps follow the same rule
	 * for their fields.
	 */
	private static HashMap valueListeners;
	protected double modulation;
	private static HashMap modulationListeners;
	protected double offset;
	private static HashMap offsetListeners;
	protected double scale;
	private static HashMap scaleListeners;
	protected int steps;
	private static HashMap stepsListeners;
	/**
	 * True when assertions are off for this class. Every guard then short-circuits, so neither
	 * canAccess() nor Checks.check is evaluated and none of the precondition checks run.
	 */
	static final boolean assertionsDisabled = !(AbstractParameter35.class.desiredAssertionStatus());

	/**
	 * The defaults differ by field. Modulation and scale start at 1, which leaves a multiplier
	 * unchanged, while value, offset and steps start at 0.
	 */
	protected AbstractParameter35() {
		this.value = 0;
		this.modulation = 1;
		this.offset = 0;
		this.scale = 1;
		this.steps = 0;
	}
	protected final void lock() {
	}
	@Override
	public void dispose() {
		// Must only run once; the per-instance entries are removed from every static map
		// before the superclass dispose runs.
		if (!assertionsDisabled && !Checks.check(!(isDisposed()))) throw new AssertionError();
		// Removes only this instance's entry, leaving other instances' sets in place. Removing a
		// key that was never added does nothing, so an instance that never registered a listener
		// disposes without error.
		if (valueListeners!=null) valueListeners.remove(this);
		if (modulationListeners!=null) modulationListeners.remove(this);
		if (offsetListeners!=null) offsetListeners.remove(this);
		if (scaleListeners!=null) scaleListeners.remove(this);
		if (stepsListeners!=null) stepsListeners.remove(this);
		super.dispose();
	}
	/**
	 * The cast of this to Parameter35 throws ClassCastException unless the runtime object is a
	 * Parameter35. The copy returned is a separate object from this.
	 */
	public Parameter35 toHandle() {
		return (Parameter35) (new ParameterCopier()).copy((Parameter35) this);
	}
	/**
	 * Every instance returns the same descriptor, and each endpoint method reads its field's spec
	 * from it.
	 */
	public ParameterDescriptor7 getDescriptor() {
		return ParameterDescriptor7.INSTANCE;
	}
	public DoubleParameterView valueEndpoint() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		// A new view object is built on each call, so two calls never return the identical
		// reference.
		return new DoubleParameterView(this, getDescriptor().getValueSpec());
	}
	public double getValue() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return this.value;
	}
	public void setValue(double value) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		applyValue(value);
	}
	/**
	 * The != test decides whether anything happens. NaN != NaN is true, so setting NaN again
	 * notifies every time, while 0.0 and -0.0 compare equal, so flipping the sign of zero is
	 * silent. Example: stored 0, argument 0.5, so oldValue is 0, the field becomes 0.5, the hook
	 * gets 0 and listeners get (view, 0.5, 0).
	 */
	protected void applyValue(double value) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (value != this.value) {
			double oldValue = this.value;
			// The field is stored before the hook runs, so both the hook and listeners that call
			// getValue() already see the new value.
			this.value = value;
			onValueChanged(oldValue);
			if (valueListeners!=null) {
				ListenerSet listeners = (ListenerSet) valueListeners.get(this);
				if (listeners != null) {
					// The endpoint view is built only when this instance has a listener set.
					listeners.fireValueChanged(valueEndpoint(), value, oldValue);
				}
			}
		}
	}
	/**
	 * Empty hook for subclasses. It runs after the field changes and before any listener is
	 * notified, and never runs when the value was unchanged.
	 */
	protected void onValueChanged(double oldValue) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
	}
	/**
	 * Listeners may only be added until dispose. The per-instance set is created on first use.
	 */
	public void addValueListener(ValueListener listener) {
		if (!assertionsDisabled && !Checks.check(listener != null)) throw new AssertionError();
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(!(isDisposed()))) throw new AssertionError();
		// The map is created lazily on the first add from any instance and is never reset to null
		// afterward.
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
	 * With assertions on, calling this before any instance has ever added a value listener fails
	 * the assertion. With assertions off, the same call does nothing.
	 */
	public void removeValueListener(ValueListener listener) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(valueListeners!=null)) throw new AssertionError();
		if (valueListeners != null) {
			ListenerSet listeners = (ListenerSet) valueListeners.get(this);
			if (listeners != null) {
				// Once the count reaches zero the entry is dropped, so the next add builds a fresh
				// ListenerSet and applyValue skips notification.
				listeners.removeListener(listener);
				
				// if last listener was removed, remove the set
				if (listeners.getListenerCount() == 0)
					valueListeners.remove(this);
			}
		}
	}
	/**
	 * Same pattern as the value endpoint, but it uses the modulation spec from the shared
	 * descriptor.
	 */
	public DoubleParameterView modulationEndpoint() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return new DoubleParameterView(this, getDescriptor().getModulationSpec());
	}
	public double getModulation() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return this.modulation;
	}
	public void setModulation(double modulation) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		applyModulation(modulation);
	}
	/**
	 * Follows the same compare, store, hook, notify order as applyValue, using the modulation map
	 * and its default of 1.
	 */
	protected void applyModulation(double modulation) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (modulation != this.modulation) {
			double oldModulation = this.modulation;
			this.modulation = modulation;
			onModulationChanged(oldModulation);
			if (modulationListeners!=null) {
				ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(modulationEndpoint(), modulation, oldModulation);
				}
			}
		}
	}
	protected void onModulationChanged(double oldModulation) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
	}
	/**
	 * Adding requires a non-null listener on an instance that is not yet disposed. The set for
	 * this instance is created if it is absent.
	 */
	public void addModulationListener(ValueListener listener) {
		if (!assertionsDisabled && !Checks.check(listener != null)) throw new AssertionError();
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(!(isDisposed()))) throw new AssertionError();
		if (modulationListeners == null)
			modulationListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			modulationListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	/**
	 * Asserts that the modulation map exists. The set is dropped once its last listener is gone.
	 */
	public void removeModulationListener(ValueListener listener) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(modulationListeners!=null)) throw new AssertionError();
		if (modulationListeners != null) {
			ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				
				// if last listener was removed, remove the set
				if (listeners.getListenerCount() == 0)
					modulationListeners.remove(this);
			}
		}
	}
	public DoubleParameterView offsetEndpoint() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return new DoubleParameterView(this, getDescriptor().getOffsetSpec());
	}
	public double getOffset() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return this.offset;
	}
	public void setOffset(double offset) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		applyOffset(offset);
	}
	/**
	 * Identical flow to applyValue for offset. Setting 0 on a fresh instance is a no-op because
	 * the default is already 0.
	 */
	protected void applyOffset(double offset) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (offset != this.offset) {
			double oldOffset = this.offset;
			this.offset = offset;
			onOffsetChanged(oldOffset);
			if (offsetListeners!=null) {
				ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(offsetEndpoint(), offset, oldOffset);
				}
			}
		}
	}
	protected void onOffsetChanged(double oldOffset) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
	}
	/**
	 * The map is created lazily, shared across instances and keyed by this instance.
	 */
	public void addOffsetListener(ValueListener listener) {
		if (!assertionsDisabled && !Checks.check(listener != null)) throw new AssertionError();
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(!(isDisposed()))) throw new AssertionError();
		if (offsetListeners == null)
			offsetListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			offsetListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	public void removeOffsetListener(ValueListener listener) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(offsetListeners!=null)) throw new AssertionError();
		if (offsetListeners != null) {
			ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				
				// if last listener was removed, remove the set
				if (listeners.getListenerCount() == 0)
					offsetListeners.remove(this);
			}
		}
	}
	public DoubleParameterView scaleEndpoint() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return new DoubleParameterView(this, getDescriptor().getScaleSpec());
	}
	public double getScale() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return this.scale;
	}
	public void setScale(double scale) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		applyScale(scale);
	}
	/**
	 * The same flow for scale. Setting 1 on a fresh instance fires nothing because 1 is the
	 * default.
	 */
	protected void applyScale(double scale) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (scale != this.scale) {
			double oldScale = this.scale;
			this.scale = scale;
			onScaleChanged(oldScale);
			if (scaleListeners!=null) {
				ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(scaleEndpoint(), scale, oldScale);
				}
			}
		}
	}
	protected void onScaleChanged(double oldScale) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
	}
	/**
	 * Registration for scale follows the same rules as for the other fields.
	 */
	public void addScaleListener(ValueListener listener) {
		if (!assertionsDisabled && !Checks.check(listener != null)) throw new AssertionError();
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(!(isDisposed()))) throw new AssertionError();
		if (scaleListeners == null)
			scaleListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			scaleListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	/**
	 * Asserts that the map exists, then prunes the empty set.
	 */
	public void removeScaleListener(ValueListener listener) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(scaleListeners!=null)) throw new AssertionError();
		if (scaleListeners != null) {
			ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				
				// if last listener was removed, remove the set
				if (listeners.getListenerCount() == 0)
					scaleListeners.remove(this);
			}
		}
	}
	/**
	 * Unlike the double fields, steps is exposed as an Event built from the steps spec.
	 */
	public Event stepsEndpoint() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return new Event(this, getDescriptor().getStepsSpec());
	}
	public int getSteps() {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		return this.steps;
	}
	public void setSteps(int steps) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		// Clamping an int to the int range returns it unchanged, so any argument reaches
		// applySteps as is. For example, Integer.MIN_VALUE stays Integer.MIN_VALUE.
		applySteps(Math.min(Math.max(steps, Integer.MIN_VALUE), Integer.MAX_VALUE));
	}
	protected void applySteps(int steps) {
		// For an int argument these two bounds checks hold in every case.
		if (!assertionsDisabled && !Checks.check(steps >= Integer.MIN_VALUE)) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(steps <= Integer.MAX_VALUE)) throw new AssertionError();
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		// The int comparison is exact, so the NaN and signed-zero cases of the double fields do
		// not arise here.
		if (steps != this.steps) {
			int oldSteps = this.steps;
			this.steps = steps;
			onStepsChanged(oldSteps);
			if (stepsListeners!=null) {
				ListenerSet listeners = (ListenerSet) stepsListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(stepsEndpoint(), steps, oldSteps);
				}
			}
		}
	}
	/**
	 * Empty hook that receives the previous step count before listeners are notified.
	 */
	protected void onStepsChanged(int oldSteps) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
	}
	/**
	 * Steps listeners use the same ValueListener type as the double fields.
	 */
	public void addStepsListener(ValueListener listener) {
		if (!assertionsDisabled && !Checks.check(listener != null)) throw new AssertionError();
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(!(isDisposed()))) throw new AssertionError();
		if (stepsListeners == null)
			stepsListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) stepsListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			stepsListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	/**
	 * Asserts that the steps map exists. The entry is dropped when its set empties.
	 */
	public void removeStepsListener(ValueListener listener) {
		if (!assertionsDisabled && !((canAccess()))) throw new AssertionError();
		if (!assertionsDisabled && !Checks.check(stepsListeners!=null)) throw new AssertionError();
		if (stepsListeners != null) {
			ListenerSet listeners = (ListenerSet) stepsListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				
				// if last listener was removed, remove the set
				if (listeners.getListenerCount() == 0)
					stepsListeners.remove(this);
			}
		}
	}
	/**
	 * Adds no checks of its own beyond the superclass validation.
	 */
	@Override
	public void validate() throws InvariantFailedException {
		super.validate();
	}
	/**
	 * Returns the ParameterCopier copy from toHandle instead of a field-by-field Object.clone
	 * copy.
	 */
	@Override
	public Object clone() {
		return toHandle();
	}
}
