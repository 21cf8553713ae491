/*
 * Base for a parameter node that owns an ordered element list and five observable properties:
 * volume in dB, smoothing, curve, enabled and active. Each property change passes from set to an
 * overridable apply step and then to store. Store skips equal values, records the change with the
 * owner's change recorder, updates the field, calls the matching on...Changed hook with the old
 * value and notifies this instance's listeners. Listener sets live in static maps keyed by
 * instance, shared by every BaseParameter. Each map is created on the first add and cleared per
 * instance in dispose.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;

import unnamed.BaseObject8;
import unnamed.ConfigFactory;
import unnamed.Controller;
import unnamed.CurveType;
import unnamed.HandleRef;
import unnamed.ListenerSet;
import unnamed.ParameterApi;
import unnamed.ParameterContext;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.SourceRef;
import unnamed.ValueListener;

public abstract class BaseParameter extends ParameterBase implements ParameterApi {

	/**
	 * Null stands for an empty list: it is allocated on the first insert and reset to null by
	 * clearElements, so every reader checks for null first.
	 */
	protected List elements;

	/**
	 * Static and shared by all instances, it maps each parameter to its ListenerSet and stays null
	 * until the first volume listener is added to any instance.
	 */
	private static HashMap volumeListeners;
	   
	/**
	 * Default volume is -96 dB; the other properties start at 0.05 smoothing, a straight curve,
	 * and false for both enabled and active.
	 */
	protected double volumeDb = -96.0;

	private static HashMap smoothingListeners;
	   
	protected double smoothing = 0.050000000000000003;

	private static HashMap curveListeners;
	   
	protected CurveType curve = CurveType.STRAIGHT;

	private static HashMap enabledListeners;
	   
	protected boolean enabled = false;

	private static HashMap activeListeners;
	   
	protected boolean active = false;

	public abstract ParameterCopy copyParameter();

	protected BaseParameter() {}

	protected final void initState() {}

	@Override
	public void dispose() {
		// After the not-yet-disposed assertion, this drops the instance's entry from each static
		// listener map, since a static HashMap entry would otherwise keep the disposed node
		// reachable.
		assert Preconditions.check(! isDisposed());
		if (volumeListeners != null) {
			volumeListeners.remove(this);
		}
		if (smoothingListeners != null) {
			smoothingListeners.remove(this);
		}
		if (curveListeners != null) {
			curveListeners.remove(this);
		}
		if (enabledListeners != null) {
			enabledListeners.remove(this);
		}
		if (activeListeners != null) {
			activeListeners.remove(this);
		}
		super.dispose();
	}

	/**
	 * Subclasses must override this, because element changes, property views and change recording
	 * all call it and this version throws IllegalStateException.
	 */
	public ParameterOwner getOwner() { throw new IllegalStateException(); }

	public List getElements() {
		assert isValid();
		// Returns a read-only view, or the shared empty list while no element exists.
		return elements == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(elements);
	}

	@Override
	public ChildrenView getChildrenView() {
		assert isValid();
		return new ChildrenView(this, getOwner().getElementChanges());
	}

	public int getElementCount() {
		assert isValid();
		return elements == null ? 0 : elements.size();
	}

	public BaseObject8 getElement(int index) {
		assert Preconditions.check(index >= 0);
		assert Preconditions.check(index < getElementCount());
		assert isValid();
		return (BaseObject8) elements.get(index);
	}

	@Override
	public int indexOfElement(SourceRef ref) {
		assert Preconditions.check(ref != null);
		assert Preconditions.check(ref instanceof BaseObject8);
		assert isValid();
		// Returns -1 both when the list was never created and when ref is not in it.
		return elements == null ? - 1 : elements.indexOf(ref);
	}

	public void addElement(BaseObject8 element, int index) {
		assert isValid();
		insertElement(element, index);
	}

	public void removeElement(BaseObject8 element) {
		assert isValid();
		// The element must already be present: a missing one gives index -1, which
		// removeElementAt's assertions reject.
		removeElementAt(element, elements.indexOf(element));
	}

	public void insertElement(BaseObject8 element, int index) {
		if (element == null) throw new IllegalArgumentException();
		assert Preconditions.check(elements == null || ! elements.contains(element));
		// Duplicates are refused, and index may equal the count, which appends; with 3 elements,
		// index 3 adds at the end.
		assert Preconditions.check(index >= 0 && index <= getElementCount());
		assert isValid();
		if (elements == null) {
			// The backing list is created lazily with an initial capacity of 10.
			int i1 = 10;
			this.elements = new ArrayList(i1);
		}
		// The insert is recorded before the list changes, so the recorder receives the index the
		// element is about to occupy.
		recordInsert(getOwner().getElementChanges(), this, element, index);
		elements.add(index, element);
	}

	protected void removeElementAt(BaseObject8 element, int index) {
		assert Preconditions.check(element != null);
		assert Preconditions.check(elements != null);
		assert Preconditions.check(elements.contains(element));
		assert Preconditions.check(index >= 0 && index < elements.size());
		// Index and element must agree, because the recorder is given both.
		assert Preconditions.check(((BaseObject8) elements.get(index)).equals(element));
		assert isValid();
		recordRemove(getOwner().getElementChanges(), this, element, index, false);
		elements.remove(index);
	}

	protected void clearElements() {
		assert isValid();
		if (elements != null && ! elements.isEmpty()) {
			// Records a single clear event and drops the whole list; an empty or never-created
			// list records nothing.
			recordClear(getOwner().getElementChanges(), this);
			this.elements = null;
		}
	}

	@Override
	public DoubleParameterView getVolumeView() {
		assert isValid();
		// Each call builds a new view bound to this node and the owner's volume change recorder.
		return new DoubleParameterView(this, getOwner().getVolumeChanges());
	}

	public double getVolumeDb() {
		assert isValid();
		return volumeDb;
	}

	public final void setVolumeDb(double value) {
		assert isValid();
		// Final, so subclasses hook in by overriding applyVolumeDb or storeVolumeDb instead.
		applyVolumeDb(value);
	}

	protected void applyVolumeDb(double value) {
		assert isValid();
		assert isValid();
		storeVolumeDb(value);
	}

	protected void storeVolumeDb(double value) {
		assert isValid();
		// Plain != on doubles means 0.0 and -0.0 count as equal and are skipped. NaN never equals
		// itself, so each NaN assignment is recorded and fired again.
		if (value != volumeDb) {
			// The change is recorded before the field changes. The hook runs before listeners, so
			// listeners see any state the hook adjusted.
			recordChange(getOwner().getVolumeChanges(), this, value);
			double oldValue = volumeDb;
			volumeDb = value;
			// Receives the old value; the new one is already in volumeDb.
			onVolumeChanged(oldValue);
			if (volumeListeners != null) {
				ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
				if (listeners != null) {
					// Listeners get a new view plus the new and old values; going from -96.0 to
					// -12.0 fires with -12.0 then -96.0.
					listeners.fireValueChanged(getVolumeView(), value, oldValue);
				}
			}
		}
	}

	protected void onVolumeChanged(double value) {
		assert isValid();
	}

	public void addVolumeListener(ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(! isDisposed());
		// The shared map is created on first use, and each instance then gets its own ListenerSet
		// keyed by itself.
		if (volumeListeners == null) {
			volumeListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			volumeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeVolumeListener(ValueListener listener) {
		assert isValid();
		// Removing with no map fails the assertion when assertions are on; otherwise the call does
		// nothing.
		assert Preconditions.check(volumeListeners != null);
		if (volumeListeners != null) {
			ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Empty sets are dropped from the map, so a later add starts a new set and dispose
				// finds nothing left for this instance.
				if (listeners.getListenerCount() == 0) {
					volumeListeners.remove(this);
				}
			}
		}
	}

	@Override
	public DoubleParameterView getSmoothingView() {
		assert isValid();
		// Follows the same pattern as volume, bound to the owner's smoothing change recorder.
		return new DoubleParameterView(this, getOwner().getSmoothingChanges());
	}

	public double getSmoothing() {
		assert isValid();
		return smoothing;
	}

	public final void setSmoothing(double value) {
		assert isValid();
		applySmoothing(value);
	}

	protected void applySmoothing(double value) {
		assert isValid();
		assert isValid();
		storeSmoothing(value);
	}

	protected void storeSmoothing(double value) {
		assert isValid();
		// Setting the current value skips the record, the hook and the listeners entirely.
		if (value != smoothing) {
			recordChange(getOwner().getSmoothingChanges(), this, value);
			double oldValue = smoothing;
			smoothing = value;
			onSmoothingChanged(oldValue);
			if (smoothingListeners != null) {
				ListenerSet listeners = (ListenerSet) smoothingListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getSmoothingView(), value, oldValue);
				}
			}
		}
	}

	protected void onSmoothingChanged(double value) {
		assert isValid();
	}

	public void addSmoothingListener(ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(! isDisposed());
		if (smoothingListeners == null) {
			smoothingListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) smoothingListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			smoothingListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeSmoothingListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.check(smoothingListeners != null);
		if (smoothingListeners != null) {
			ListenerSet listeners = (ListenerSet) smoothingListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					smoothingListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Builds a ModeEvent over the owner's curve change recorder, which storeCurve hands to curve
	 * listeners.
	 */
	public ModeEvent makeCurveParameter() {
		assert isValid();
		return new ModeEvent(this, getOwner().getCurveChanges());
	}

	public CurveType getCurve() {
		assert isValid();
		return curve;
	}

	/**
	 * Protected, unlike the volume, smoothing and enabled setters, so only subclasses can change
	 * the curve.
	 */
	protected void setCurve(CurveType newCurve) {
		assert isValid();
		applyCurve(newCurve);
	}

	protected void applyCurve(CurveType newCurve) {
		assert isValid();
		storeCurve(newCurve);
	}

	protected void storeCurve(CurveType newCurve) {
		assert isValid();
		assert Preconditions.check(newCurve != null);
		// Compares with equals on the new value; with assertions off, a null curve throws
		// NullPointerException here.
		if (! newCurve.equals(curve)) {
			recordChange(getOwner().getCurveChanges(), this, newCurve);
			CurveType oldCurve = curve;
			curve = newCurve;
			onCurveChanged(oldCurve);
			if (curveListeners != null) {
				ListenerSet listeners = (ListenerSet) curveListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(makeCurveParameter(), newCurve, oldCurve);
				}
			}
		}
	}

	protected void onCurveChanged(CurveType oldCurve) {
		assert isValid();
	}

	public void addCurveListener(ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(! isDisposed());
		if (curveListeners == null) {
			curveListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) curveListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			curveListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeCurveListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.check(curveListeners != null);
		if (curveListeners != null) {
			ListenerSet listeners = (ListenerSet) curveListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					curveListeners.remove(this);
				}
			}
		}
	}

	@Override
	public BoolParameterRef getEnabledView() {
		assert isValid();
		return new BoolParameterRef(this, getOwner().getEnabledChanges());
	}

	public boolean isEnabled() {
		assert isValid();
		return enabled;
	}

	public final void setEnabled(boolean value) {
		assert isValid();
		applyEnabled(value);
	}

	protected void applyEnabled(boolean value) {
		assert isValid();
		storeEnabled(value);
	}

	protected void storeEnabled(boolean value) {
		assert isValid();
		// Same flow as volume: record, assign, call the hook with the old flag, then notify
		// listeners through a new enabled view.
		if (value != enabled) {
			recordChange(getOwner().getEnabledChanges(), this, value);
			boolean oldValue = enabled;
			enabled = value;
			onEnabledChanged(oldValue);
			if (enabledListeners != null) {
				ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getEnabledView(), value, oldValue);
				}
			}
		}
	}

	protected void onEnabledChanged(boolean value) {
		assert isValid();
	}

	public void addEnabledListener(ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(! isDisposed());
		if (enabledListeners == null) {
			enabledListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			enabledListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeEnabledListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.check(enabledListeners != null);
		if (enabledListeners != null) {
			ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					enabledListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Plays the same role for the active flag that getEnabledView plays for enabled, and
	 * storeActive passes it to listeners.
	 */
	public BoolParameterRef makeActiveParameter() {
		assert isValid();
		return new BoolParameterRef(this, getOwner().getActiveChanges());
	}

	public boolean isActive() {
		assert isValid();
		return active;
	}

	/**
	 * Protected like setCurve, so only subclasses can change the active flag.
	 */
	protected void setActive(boolean value) {
		assert isValid();
		applyActive(value);
	}

	protected void applyActive(boolean value) {
		assert isValid();
		storeActive(value);
	}

	protected void storeActive(boolean value) {
		assert isValid();
		if (value != active) {
			recordChange(getOwner().getActiveChanges(), this, value);
			boolean oldValue = active;
			active = value;
			onActiveChanged(oldValue);
			if (activeListeners != null) {
				ListenerSet listeners = (ListenerSet) activeListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(makeActiveParameter(), value, oldValue);
				}
			}
		}
	}

	protected void onActiveChanged(boolean value) {
		assert isValid();
	}

	public void addActiveListener(ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(! isDisposed());
		if (activeListeners == null) {
			activeListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) activeListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			activeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeActiveListener(ValueListener listener) {
		assert isValid();
		assert Preconditions.check(activeListeners != null);
		if (activeListeners != null) {
			ListenerSet listeners = (ListenerSet) activeListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					activeListeners.remove(this);
				}
			}
		}
	}

	/**
	 * The interface accessors split two ways: type, context, config, controller and source resolve
	 * to the owner, while container, base, handle, node and clone return copyParameter().
	 */
	@Override
	public ParameterType9 getParameterType() {
		return getOwner();
	}

	@Override
	public Container getContainer() {
		return copyParameter();
	}

	@Override
	public ParameterContext getContext() {
		return getOwner();
	}

	@Override
	public ParameterBase getParameterBase() {
		return copyParameter();
	}

	@Override
	public ConfigFactory getConfig() {
		return getOwner();
	}

	@Override
	public BaseObject8 getBaseObject() {
		return copyParameter();
	}

	@Override
	public Controller getController() {
		return getOwner();
	}

	@Override
	public HandleRef getHandleRef() {
		return copyParameter();
	}

	@Override
	public AbstractNode getAbstractNode() {
		return copyParameter();
	}

	@Override
	public ParameterSource3 getParameterSource() {
		return getOwner();
	}

	@Override
	public Object clone() {
		return copyParameter();
	}

}
