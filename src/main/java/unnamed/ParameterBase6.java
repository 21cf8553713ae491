/*
 * Holds three observable fields of a parameter: a coarse value limited to 0..99, a fine value
 * limited to 0..9, and a mode. Each field follows the same path. A final public setter passes the
 * value to a protected overridable step, which calls apply; apply ignores unchanged values,
 * records the change, assigns it, calls an on-changed hook with the old value and then notifies
 * listeners. Listeners are kept in three static maps keyed by instance. A map is created on the
 * first add, and an instance's entry is dropped when its last listener leaves or the instance is
 * disposed.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import java.util.HashMap;

public abstract class ParameterBase6 extends BaseObject implements ValueHolder2 {
	
	/**
	 * Kept as a byte: 0..99 fits within a byte's -128..127, so the cast in applyCoarseValue loses
	 * nothing.
	 */
	protected byte coarseValue;
	protected byte fineValue;
	/**
	 * Starts as Mode.NONE and is replaced only through applyMode.
	 */
	protected Mode mode;
	// Listener sets are kept per instance in lazily created static maps.
	private static HashMap coarseListeners;
	/**
	 * The maps are static and shared by all instances, so an instance's listener set stays
	 * reachable until it is removed or dispose runs.
	 */
	private static HashMap fineListeners;
	private static HashMap modeListeners;
	
	protected ParameterBase6() {
		this.coarseValue = 0;
		this.fineValue = 0;
		this.mode = Mode.NONE;
	}

	protected final void initialize() {
	}

	@Override
	public void dispose() {
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(! isDisposed()); }
		// Removes this instance's entry from each map so the static maps stop referring to it. The
		// null checks cover maps that were never created.
		if (coarseListeners != null) {
			coarseListeners.remove(this);
		}
		if (fineListeners != null) {
			fineListeners.remove(this);
		}
		if (modeListeners != null) {
			modeListeners.remove(this);
		}
		super.dispose();
	}

	public Copyable copy() {
		// The typed getters at the end of the class, and clone, all return a fresh copy made here.
		return (Copyable)new com.drarovan.ramona.core.ParameterCopier().copy((Copyable) this);
	}

	public ParamType getFieldType() {
		// The property events take their field descriptors from this type, and several interface
		// getters return it directly.
		return ParamType.DEFAULT;
	}

	@Override
	public Event coarseValueProperty() {
		{ assert isAccessible(); }
		// A new Event is built on every call, pairing this object with the coarse field
		// descriptor.
		return new Event(this, this.getFieldType().coarseValueField());
	}

	public int getCoarseValue() {
		{ assert isAccessible(); }
		return this.coarseValue;
	}

	public final void setCoarseValue(final int coarseValue) {
		{ assert isAccessible(); }
		this.setCoarseValueClamped(coarseValue);
	}

	protected void setCoarseValueClamped(final int n) {
		{ assert isAccessible(); }
		{ assert isAccessible(); }
		// The coarse value is limited to 0..99.
		this.applyCoarseValue(Math.min(Math.max(n, 0), 99));
	}

	protected void applyCoarseValue(final int n) {
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(n <= 99); }
		{ assert isAccessible(); }
		// An equal value returns early, so nothing is recorded, no hook runs and no listener
		// fires.
		if (n != this.coarseValue) {
			// The change is recorded before the field is assigned. The hook then sees the new
			// value in the field and gets the old one as its argument.
			this.recordIntChange(this.getFieldType().coarseValueField(), this, n);
			final byte coarseValue = this.coarseValue;
			this.coarseValue = (byte)n;
			this.onCoarseValueChanged(coarseValue);
			if (ParameterBase6.coarseListeners != null) {
				final ListenerSet set = (ListenerSet) ParameterBase6.coarseListeners.get(this);
				if (set != null) {
					// Listeners receive the new value first and then the old one, widened back to
					// int.
					set.fireValueChanged(this.coarseValueProperty(), n, (int) coarseValue);
				}
			}
		}
	}

	protected void onCoarseValueChanged(final int n) {
		{ assert isAccessible(); }
	}

	public void addCoarseListener(final ValueListener o) {
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(o != null); }
		{ assert isAccessible(); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(! isDisposed()); }
		// The map is created on first use, and a set is created for this instance when it has
		// none.
		if (ParameterBase6.coarseListeners == null) {
			ParameterBase6.coarseListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) ParameterBase6.coarseListeners.get(this);
		if (set == null) {
			set = new ListenerSet();
			ParameterBase6.coarseListeners.put(this, set);
		}
		set.addListener(o);
	}

	public void removeCoarseListener(final ValueListener valueListener) {
		{ assert isAccessible(); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(ParameterBase6.coarseListeners != null); }
		if (ParameterBase6.coarseListeners != null) {
			final ListenerSet set = (ListenerSet) ParameterBase6.coarseListeners.get(this);
			if (set != null) {
				set.removeListener(valueListener);
				// Once the set is empty, the instance's entry is dropped so later changes find no
				// set. Removing from an instance with no set does nothing.
				if (set.getListenerCount() == 0) {
					ParameterBase6.coarseListeners.remove(this);
				}
			}
		}
	}

	@Override
	public Event fineValueProperty() {
		{ assert isAccessible(); }
		return new Event(this, this.getFieldType().fineValueField());
	}

	public int getFineValue() {
		{ assert isAccessible(); }
		return this.fineValue;
	}

	public final void setFineValue(final int fineValue) {
		{ assert isAccessible(); }
		this.setFineValueClamped(fineValue);
	}

	protected void setFineValueClamped(final int n) {
		{ assert isAccessible(); }
		{ assert isAccessible(); }
		// The fine value is limited to 0..9.
		this.applyFineValue(Math.min(Math.max(n, 0), 9));
	}

	protected void applyFineValue(final int n) {
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(n <= 9); }
		{ assert isAccessible(); }
		// Follows the same order as applyCoarseValue: return on an unchanged value, otherwise
		// record, assign, call the hook with the old value, then fire listeners with the new and
		// old values.
		if (n != this.fineValue) {
			this.recordIntChange(this.getFieldType().fineValueField(), this, n);
			final byte fineValue = this.fineValue;
			this.fineValue = (byte)n;
			this.onFineValueChanged(fineValue);
			if (ParameterBase6.fineListeners != null) {
				final ListenerSet set = (ListenerSet) ParameterBase6.fineListeners.get(this);
				if (set != null) {
					set.fireValueChanged(this.fineValueProperty(), n, (int) fineValue);
				}
			}
		}
	}

	protected void onFineValueChanged(final int n) {
		{ assert isAccessible(); }
	}

	public void addFineListener(final ValueListener o) {
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(o != null); }
		{ assert isAccessible(); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(! isDisposed()); }
		if (ParameterBase6.fineListeners == null) {
			ParameterBase6.fineListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) ParameterBase6.fineListeners.get(this);
		if (set == null) {
			set = new ListenerSet();
			ParameterBase6.fineListeners.put(this, set);
		}
		set.addListener(o);
	}

	public void removeFineListener(final ValueListener valueListener) {
		{ assert isAccessible(); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(ParameterBase6.fineListeners != null); }
		if (ParameterBase6.fineListeners != null) {
			final ListenerSet set = (ListenerSet) ParameterBase6.fineListeners.get(this);
			if (set != null) {
				set.removeListener(valueListener);
				if (set.getListenerCount() == 0) {
					ParameterBase6.fineListeners.remove(this);
				}
			}
		}
	}

	public ModeEvent modeProperty() {
		{ assert isAccessible(); }
		return new ModeEvent(this, this.getFieldType().modeField());
	}

	@Override
	public Mode getMode() {
		{ assert isAccessible(); }
		return this.mode;
	}

	public final void setMode(final Mode mode) {
		{ assert isAccessible(); }
		this.setModeChecked(mode);
	}

	protected void setModeChecked(final Mode mode) {
		{ assert isAccessible(); }
		this.applyMode(mode);
	}

	protected void applyMode(final Mode mode) {
		{ assert isAccessible(); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(mode != null); }
		// Modes are compared with equals, not identity. A null mode fails here, either through the
		// assertion or with a NullPointerException from equals.
		if (!mode.equals(this.mode)) {
			// Recorded as an object change, not as an int change like the two value fields.
			this.recordObjectChange(this.getFieldType().modeField(), this, mode);
			final Mode mode2 = this.mode;
			this.mode = mode;
			this.onModeChanged(mode2);
			if (ParameterBase6.modeListeners != null) {
				final ListenerSet set = (ListenerSet) ParameterBase6.modeListeners.get(this);
				if (set != null) {
					// The listener gets the new mode first and then the previous one.
					set.fireValueChanged(this.modeProperty(), mode, mode2);
				}
			}
		}
	}

	protected void onModeChanged(final Mode mode) {
		{ assert isAccessible(); }
	}

	public void addModeListener(final ValueListener o) {
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(o != null); }
		{ assert isAccessible(); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(! isDisposed()); }
		if (ParameterBase6.modeListeners == null) {
			ParameterBase6.modeListeners = new HashMap();
		}
		ListenerSet set = (ListenerSet) ParameterBase6.modeListeners.get(this);
		if (set == null) {
			set = new ListenerSet();
			ParameterBase6.modeListeners.put(this, set);
		}
		set.addListener(o);
	}

	public void removeModeListener(final ValueListener valueListener) {
		{ assert isAccessible(); }
		{ assert com.drarovan.flt.document.core.master.Preconditions.check(ParameterBase6.modeListeners != null); }
		if (ParameterBase6.modeListeners != null) {
			final ListenerSet set = (ListenerSet) ParameterBase6.modeListeners.get(this);
			if (set != null) {
				set.removeListener(valueListener);
				if (set.getListenerCount() == 0) {
					ParameterBase6.modeListeners.remove(this);
				}
			}
		}
	}

	@Override
	public ParameterType9 getTrackType() {
		// These overrides fall into two groups. One group returns the field type. The other
		// returns a fresh copy cast to the requested type, which throws ClassCastException if the
		// copier's result is not that type.
		return this.getFieldType();
	}

	@Override
	public Container getFineValueProperty() {
		return (Container) this.copy();
	}

	@Override
	public ModeValue getParamType() {
		return this.getFieldType();
	}

	@Override
	public BaseObject getSnapshot() {
		return (BaseObject) this.copy();
	}

	@Override
	public IndexTag getValueSpace() {
		return this.getFieldType();
	}

	@Override
	public Handle getPresetData() {
		return (Handle) this.copy();
	}

	@Override
	public AbstractNode getAutomationData() {
		return (AbstractNode) this.copy();
	}

	@Override
	public ParameterSource3 getDisplayModel() {
		return this.getFieldType();
	}

	@Override
	public Object clone() {
		// Cloning goes through the copier instead of Object.clone.
		return this.copy();
	}
}
