/*
 * Holds a String label and nineteen double-valued settings for one model node, each with a getter,
 * a setter and change notification. A setter calls the matching apply method. That method ignores
 * a value equal to the current one, stores the new value, calls an overridable on...Changed hook
 * with the old value, then fires the listeners registered for this instance. Listeners live in
 * static HashMaps, one per property, shared by all instances and keyed by the instance itself. A
 * map is created on the first add and an instance's entry is cleared by remove and by dispose. The
 * descriptor and copy accessors that the framework needs all delegate to getDescriptor and
 * copyModel.
 */
package unnamed;

import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;

import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

/**
 * Subclasses supply the concrete type. copyModel casts this object to ParameterCopy and getOwner
 * casts the parent to ParameterOwner, so a runtime object or parent that does not fit those types
 * makes those calls throw ClassCastException.
 */
public abstract class BaseParameter extends ModelObject implements ModelParameterObject {

	/**
	 * Starting values come from the field initializers below; the constructor does no other work.
	 */
	protected BaseParameter() {
	}

	/**
	 * Empty, so calling it changes no state; being final, subclasses cannot give it a body.
	 */
	protected final void initialize() {

	}

	@Override
	public void dispose() {
		// Invariants2.check sits inside an assert, so the double-dispose check only runs when
		// assertions are enabled (-ea); without them nothing here stops a second dispose.
		assert Invariants2.check(!isDisposed());
		// Each static map holds this instance as a key, which keeps the object reachable while its
		// entry exists. Removing the entry from all twenty maps drops every listener set owned by
		// this instance. A null map means no listener of that kind was ever added to any instance,
		// so there is nothing to remove.
		if (labelListeners != null) {
			labelListeners.remove(this);
		}
		if (volumeListeners != null) {
			volumeListeners.remove(this);
		}
		if (panListeners != null) {
			panListeners.remove(this);
		}
		if (attackListeners != null) {
			attackListeners.remove(this);
		}
		if (decayListeners != null) {
			decayListeners.remove(this);
		}
		if (ratioListeners != null) {
			ratioListeners.remove(this);
		}
		if (sustainListeners != null) {
			sustainListeners.remove(this);
		}
		if (releaseListeners != null) {
			releaseListeners.remove(this);
		}
		if (thresholdListeners != null) {
			thresholdListeners.remove(this);
		}
		if (kneeListeners != null) {
			kneeListeners.remove(this);
		}
		if (offsetListeners != null) {
			offsetListeners.remove(this);
		}
		if (depthListeners != null) {
			depthListeners.remove(this);
		}
		if (rateListeners != null) {
			rateListeners.remove(this);
		}
		if (widthListeners != null) {
			widthListeners.remove(this);
		}
		if (driveListeners != null) {
			driveListeners.remove(this);
		}
		if (mixListeners != null) {
			mixListeners.remove(this);
		}
		if (cutoffListeners != null) {
			cutoffListeners.remove(this);
		}
		if (resonanceListeners != null) {
			resonanceListeners.remove(this);
		}
		if (speedListeners != null) {
			speedListeners.remove(this);
		}
		if (toneListeners != null) {
			toneListeners.remove(this);
		}
		// The listener entries are cleared first, and only then does the inherited dispose run.
		super.dispose();
	}

	/**
	 * Calls ParameterCopier on every call and caches nothing here, so every copy accessor at the
	 * end of the class, and clone, starts a fresh copy operation.
	 */
	public ParameterCopy copyModel() {
		return (ParameterCopy) new com.drarovan.ramona.core.ParameterCopier().copy((ParameterCopy) this);
	}

	/**
	 * All instances share the one descriptor INSTANCE. The label and double field views built
	 * below take their field handles from it.
	 */
	public ParameterDescriptor getDescriptor() {
		return ParameterDescriptor.INSTANCE;
	}

	/**
	 * Reads super.getParentObject() instead of getParentObject(). The override near the end of
	 * this class returns getOwner(), so calling the overridden version here would make the two
	 * methods call each other without end. The cast throws if the parent is not a ParameterOwner.
	 */
	public ParameterOwner getOwner() {
		return (ParameterOwner) super.getParentObject();
	}

	// *****************************************************************************************
	// label

	protected void onLabelChanged(String oldValue) {
		// Hook called by applyLabel after the label field already holds the new value; oldValue is
		// the value it replaced. The base version only asserts. A subclass override runs before
		// any registered listener is told of the change.
		assert isAccessible();
	}

	public String getLabel() {
		assert isAccessible();
		return label;
	}

	public void setLabel(String newValue) {
		// Public entry point. Subclasses that call applyLabel directly go through the same
		// compare, store, hook and notify sequence.
		assert isAccessible();
		applyLabel(newValue);
	}

	protected void applyLabel(String newValue) {
		assert isAccessible();
		// Null is rejected here only when assertions are on. With them off, a null argument
		// reaches newValue.equals on the next line and throws NullPointerException before anything
		// is stored.
		assert newValue != null;
		// Compares by string content. If the label is already "Lead", setLabel("Lead") returns
		// here with no hook call and no event.
		if (newValue.equals(label)) {
			return;
		}
		// The old value is kept before the overwrite so that both the hook and the listeners can
		// be given it.
		final String oldValue = this.label;
		this.label = newValue;
		// The hook runs before the listeners, so a subclass has finished reacting by the time
		// outside listeners see the change.
		onLabelChanged(oldValue);
		// Two checks are needed. The static map may not exist yet, and even when it does, this
		// instance may have no entry in it.
		if (labelListeners != null) {
			final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
			if (listeners != null) {
				// A new NameView is built for every event, and arguments go in the order view, new
				// value, old value.
				listeners.fireValueChanged(createLabelEvent(), newValue, oldValue);
			}
		}
	}

	/**
	 * Returns a new NameView on each call, tying this instance to the descriptor's label field.
	 */
	public NameView createLabelEvent() {
		assert isAccessible();
		return new NameView(this, getDescriptor().labelField());
	}

	public void addLabelListener(ValueListener listener) {
		// Like the other Invariants2 checks, the null-listener and not-disposed checks only run
		// with assertions enabled. With assertions off, a listener can be added to a disposed
		// object and will sit in the static map.
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// The map is created lazily on the first add by any instance and then kept, even after
		// every entry has been removed.
		if (labelListeners == null) {
			labelListeners = new HashMap();
		}
		// Looks up the set that belongs to this instance. A set is created and stored only on the
		// first add for this instance.
		ListenerSet listeners = (ListenerSet) labelListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			labelListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeLabelListener(ValueListener listener) {
		assert isAccessible();
		// With assertions on, removing before any label listener was ever added fails here. With
		// them off, the guard below makes the call a no-op.
		assert Invariants2.check(labelListeners != null);
		if (labelListeners != null) {
			final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Dropping the emptied set removes the map's reference to this instance, so an
				// object whose label listeners are all gone is no longer kept reachable through
				// this map.
				if (listeners.getListenerCount() == 0) {
					labelListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts as the empty string, so setLabel("") on a fresh object returns early with no event.
	 */
	protected String label = "";
	/**
	 * Static and shared by all instances. The key is the owning instance and the value is that
	 * instance's ListenerSet for label changes.
	 */
	private static HashMap labelListeners;

	// *****************************************************************************************
	// volume

	protected void onVolumeChanged(double oldValue) {
		// Same contract as the label hook. It is called after volume holds the new value and
		// receives the previous one.
		assert isAccessible();
	}

	public double getVolume() {
		assert isAccessible();
		return volume;
	}

	public void setVolume(double newValue) {
		assert isAccessible();
		// All volume changes funnel through applyVolume, which subclasses can also call directly.
		applyVolume(newValue);
	}

	protected void applyVolume(double newValue) {
		assert isAccessible();
		// Plain double ==, so two edge cases follow from Java arithmetic. 0.0 and -0.0 compare
		// equal, so switching between them stores nothing and fires nothing. NaN never equals
		// itself, so setting NaN when volume is already NaN stores it again and fires another
		// event.
		if (newValue == volume) {
			return;
		}
		// The old value is captured before the field is overwritten; the hook and the listeners
		// both need it.
		final double oldValue = this.volume;
		this.volume = newValue;
		onVolumeChanged(oldValue);
		if (volumeListeners != null) {
			final ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
			if (listeners != null) {
				// The view handed to listeners is built per event by getVolumeParameter; arguments
				// are view, new value, old value.
				listeners.fireValueChanged(getVolumeParameter(), newValue, oldValue);
			}
		}
	}

	/**
	 * Returns a new DoubleParameterView on every call, binding this instance to the descriptor's
	 * volume field.
	 */
	public DoubleParameterView getVolumeParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().volumeField());
	}

	public void addVolumeListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// Same lazy, shared-map pattern as for the label: the first add by any instance creates
		// the map.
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
		assert isAccessible();
		// Fails only with assertions on if no volume listener was ever added to any instance;
		// otherwise an absent map or entry leaves the call with no effect.
		assert Invariants2.check(volumeListeners != null);
		if (volumeListeners != null) {
			final ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Removing the emptied set drops this instance as a key, so the static map stops
				// keeping it reachable.
				if (listeners.getListenerCount() == 0) {
					volumeListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0. On a fresh object, setVolume(0.0) returns early, while setVolume(0.5) fires
	 * with new 0.5 and old 0.0.
	 */
	protected double volume = 0D;
	/**
	 * One map shared by all instances, keyed by instance, holding each instance's volume
	 * ListenerSet.
	 */
	private static HashMap volumeListeners;

	// *****************************************************************************************
	// pan

	protected void onPanChanged(double oldValue) {
		// Called after pan already holds the new value, and before any pan listener is notified.
		assert isAccessible();
	}

	public double getPan() {
		assert isAccessible();
		return pan;
	}

	public void setPan(double newValue) {
		assert isAccessible();
		applyPan(newValue);
	}

	protected void applyPan(double newValue) {
		assert isAccessible();
		// Because -0.0 == 0.0, setPan(-0.0) on a fresh object, where pan is 0.0, returns here and
		// keeps the positive zero.
		if (newValue == pan) {
			return;
		}
		final double oldValue = this.pan;
		this.pan = newValue;
		// Hook first, listeners second; a subclass override that throws here stops the listeners
		// from being told, though the field is already updated.
		onPanChanged(oldValue);
		if (panListeners != null) {
			final ListenerSet listeners = (ListenerSet) panListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getPanParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getPanParameter() {
		assert isAccessible();
		// A new view per call, bound to the descriptor's pan field.
		return new DoubleParameterView(this, getDescriptor().panField());
	}

	public void addPanListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (panListeners == null) {
			panListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) panListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			panListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removePanListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(panListeners != null);
		if (panListeners != null) {
			final ListenerSet listeners = (ListenerSet) panListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Emptied set removed so this instance is not held by the shared pan map.
				if (listeners.getListenerCount() == 0) {
					panListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0, like most settings here.
	 */
	protected double pan = 0D;
	private static HashMap panListeners;

	// *****************************************************************************************
	// attack

	protected void onAttackChanged(double oldValue) {
		// Called after attack holds the new value; the base version only asserts.
		assert isAccessible();
	}

	public double getAttack() {
		assert isAccessible();
		return attack;
	}

	public void setAttack(double newValue) {
		assert isAccessible();
		applyAttack(newValue);
	}

	protected void applyAttack(double newValue) {
		assert isAccessible();
		// Equal values, compared with ==, leave state untouched and send no event. A fresh object
		// given setAttack(0.0) sees no hook call.
		if (newValue == attack) {
			return;
		}
		final double oldValue = this.attack;
		this.attack = newValue;
		onAttackChanged(oldValue);
		if (attackListeners != null) {
			final ListenerSet listeners = (ListenerSet) attackListeners.get(this);
			if (listeners != null) {
				// Listeners are told only when this instance has its own entry in the shared map;
				// the hook above runs either way.
				listeners.fireValueChanged(getAttackParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getAttackParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().attackField());
	}

	public void addAttackListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// Lazily created once for all instances, then kept for the life of the class.
		if (attackListeners == null) {
			attackListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) attackListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			attackListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeAttackListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(attackListeners != null);
		if (attackListeners != null) {
			final ListenerSet listeners = (ListenerSet) attackListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					attackListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double attack = 0D;
	private static HashMap attackListeners;

	// *****************************************************************************************
	// decay

	protected void onDecayChanged(double oldValue) {
		// Called after decay holds the new value, with the old one.
		assert isAccessible();
	}

	public double getDecay() {
		assert isAccessible();
		return decay;
	}

	public void setDecay(double newValue) {
		assert isAccessible();
		applyDecay(newValue);
	}

	protected void applyDecay(double newValue) {
		assert isAccessible();
		// NaN case: after setDecay(Double.NaN), a second setDecay(Double.NaN) still passes this
		// check, because NaN != NaN, and fires again with new and old both NaN.
		if (newValue == decay) {
			return;
		}
		final double oldValue = this.decay;
		this.decay = newValue;
		onDecayChanged(oldValue);
		if (decayListeners != null) {
			final ListenerSet listeners = (ListenerSet) decayListeners.get(this);
			if (listeners != null) {
				// The view is made per event; listeners get view, new value, old value.
				listeners.fireValueChanged(getDecayParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getDecayParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().decayField());
	}

	public void addDecayListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (decayListeners == null) {
			decayListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) decayListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			decayListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeDecayListener(ValueListener listener) {
		assert isAccessible();
		// Only checked with assertions on; the guard on the next line makes a premature remove
		// harmless otherwise.
		assert Invariants2.check(decayListeners != null);
		if (decayListeners != null) {
			final ListenerSet listeners = (ListenerSet) decayListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					decayListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double decay = 0D;
	private static HashMap decayListeners;

	// *****************************************************************************************
	// ratio

	protected void onRatioChanged(double oldValue) {
		// Called after ratio holds the new value.
		assert isAccessible();
	}

	public double getRatio() {
		assert isAccessible();
		return ratio;
	}

	public void setRatio(double newValue) {
		assert isAccessible();
		applyRatio(newValue);
	}

	protected void applyRatio(double newValue) {
		assert isAccessible();
		// Ratio starts at 1, so setRatio(1.0) on a fresh object returns here. setRatio(2.0) goes
		// on, and listeners receive new 2.0 and old 1.0.
		if (newValue == ratio) {
			return;
		}
		final double oldValue = this.ratio;
		this.ratio = newValue;
		onRatioChanged(oldValue);
		if (ratioListeners != null) {
			final ListenerSet listeners = (ListenerSet) ratioListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getRatioParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getRatioParameter() {
		assert isAccessible();
		// A new view per call, bound to the descriptor's ratio field.
		return new DoubleParameterView(this, getDescriptor().ratioField());
	}

	public void addRatioListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (ratioListeners == null) {
			ratioListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) ratioListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			ratioListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeRatioListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(ratioListeners != null);
		if (ratioListeners != null) {
			final ListenerSet listeners = (ListenerSet) ratioListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// An emptied set is dropped so the shared ratio map does not keep this instance
				// reachable.
				if (listeners.getListenerCount() == 0) {
					ratioListeners.remove(this);
				}
			}
		}
	}

	/**
	 * One of four settings that start at 1 rather than 0; the others are sustain, resonance and
	 * speed.
	 */
	protected double ratio = 1D;
	private static HashMap ratioListeners;

	// *****************************************************************************************
	// sustain

	protected void onSustainChanged(double oldValue) {
		// Called after sustain holds the new value.
		assert isAccessible();
	}

	public double getSustain() {
		assert isAccessible();
		return sustain;
	}

	public void setSustain(double newValue) {
		assert isAccessible();
		applySustain(newValue);
	}

	protected void applySustain(double newValue) {
		assert isAccessible();
		// With sustain starting at 1, setSustain(1.0) on a fresh object is a no-op.
		// setSustain(0.25) fires with new 0.25 and old 1.0.
		if (newValue == sustain) {
			return;
		}
		final double oldValue = this.sustain;
		this.sustain = newValue;
		onSustainChanged(oldValue);
		if (sustainListeners != null) {
			final ListenerSet listeners = (ListenerSet) sustainListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getSustainParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getSustainParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().sustainField());
	}

	public void addSustainListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// The map is created on the first sustain listener added by any instance.
		if (sustainListeners == null) {
			sustainListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) sustainListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			sustainListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeSustainListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(sustainListeners != null);
		if (sustainListeners != null) {
			final ListenerSet listeners = (ListenerSet) sustainListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					sustainListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 1.
	 */
	protected double sustain = 1D;
	private static HashMap sustainListeners;

	// *****************************************************************************************
	// release

	protected void onReleaseChanged(double oldValue) {
		// Called after release holds the new value.
		assert isAccessible();
	}

	public double getRelease() {
		assert isAccessible();
		return release;
	}

	public void setRelease(double newValue) {
		assert isAccessible();
		applyRelease(newValue);
	}

	protected void applyRelease(double newValue) {
		assert isAccessible();
		// Compared with ==; an equal value skips the hook and the listeners.
		if (newValue == release) {
			return;
		}
		final double oldValue = this.release;
		this.release = newValue;
		onReleaseChanged(oldValue);
		if (releaseListeners != null) {
			final ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
			if (listeners != null) {
				// Fires only if this instance registered a release listener; the ListenerSet
				// decides the delivery order.
				listeners.fireValueChanged(getReleaseParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getReleaseParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().releaseField());
	}

	public void addReleaseListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (releaseListeners == null) {
			releaseListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			releaseListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeReleaseListener(ValueListener listener) {
		assert isAccessible();
		// Asserts only with -ea that some release listener was added at some point.
		assert Invariants2.check(releaseListeners != null);
		if (releaseListeners != null) {
			final ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					releaseListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double release = 0D;
	private static HashMap releaseListeners;

	// *****************************************************************************************
	// threshold

	protected void onThresholdChanged(double oldValue) {
		// Called after threshold holds the new value; the old one is passed in.
		assert isAccessible();
	}

	public double getThreshold() {
		assert isAccessible();
		return threshold;
	}

	public void setThreshold(double newValue) {
		assert isAccessible();
		applyThreshold(newValue);
	}

	protected void applyThreshold(double newValue) {
		assert isAccessible();
		// No range check is made: negative values are stored like any other, and only an equal
		// value is skipped.
		if (newValue == threshold) {
			return;
		}
		final double oldValue = this.threshold;
		this.threshold = newValue;
		onThresholdChanged(oldValue);
		if (thresholdListeners != null) {
			final ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getThresholdParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getThresholdParameter() {
		assert isAccessible();
		// A new view per call, bound to the descriptor's threshold field.
		return new DoubleParameterView(this, getDescriptor().thresholdField());
	}

	public void addThresholdListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (thresholdListeners == null) {
			thresholdListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			thresholdListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeThresholdListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(thresholdListeners != null);
		if (thresholdListeners != null) {
			final ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Drops this instance's key once its last threshold listener is gone.
				if (listeners.getListenerCount() == 0) {
					thresholdListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double threshold = 0D;
	private static HashMap thresholdListeners;

	// *****************************************************************************************
	// knee

	protected void onKneeChanged(double oldValue) {
		// Called after knee holds the new value.
		assert isAccessible();
	}

	public double getKnee() {
		assert isAccessible();
		return knee;
	}

	public void setKnee(double newValue) {
		assert isAccessible();
		applyKnee(newValue);
	}

	protected void applyKnee(double newValue) {
		assert isAccessible();
		// Equal values end here without a hook call or event; -0.0 counts as equal to 0.0.
		if (newValue == knee) {
			return;
		}
		final double oldValue = this.knee;
		this.knee = newValue;
		onKneeChanged(oldValue);
		if (kneeListeners != null) {
			final ListenerSet listeners = (ListenerSet) kneeListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getKneeParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getKneeParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().kneeField());
	}

	public void addKneeListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// The first knee listener for any instance creates this shared map.
		if (kneeListeners == null) {
			kneeListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) kneeListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			kneeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeKneeListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(kneeListeners != null);
		if (kneeListeners != null) {
			final ListenerSet listeners = (ListenerSet) kneeListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					kneeListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double knee = 0D;
	private static HashMap kneeListeners;

	// *****************************************************************************************
	// offset

	protected void onOffsetChanged(double oldValue) {
		// Called after offset holds the new value.
		assert isAccessible();
	}

	public double getOffset() {
		assert isAccessible();
		return offset;
	}

	public void setOffset(double newValue) {
		assert isAccessible();
		applyOffset(newValue);
	}

	protected void applyOffset(double newValue) {
		assert isAccessible();
		// A fresh object given setOffset(3.0) passes this check, stores 3.0, calls the hook with
		// 0.0, and then notifies any listeners with 3.0 and 0.0.
		if (newValue == offset) {
			return;
		}
		final double oldValue = this.offset;
		this.offset = newValue;
		onOffsetChanged(oldValue);
		if (offsetListeners != null) {
			final ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getOffsetParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getOffsetParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().offsetField());
	}

	public void addOffsetListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (offsetListeners == null) {
			offsetListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			offsetListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeOffsetListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(offsetListeners != null);
		if (offsetListeners != null) {
			final ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// The emptied set is removed so the shared offset map stops keeping this instance
				// reachable.
				if (listeners.getListenerCount() == 0) {
					offsetListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double offset = 0D;
	private static HashMap offsetListeners;

	// *****************************************************************************************
	// depth

	protected void onDepthChanged(double oldValue) {
		// Called after depth holds the new value.
		assert isAccessible();
	}

	public double getDepth() {
		assert isAccessible();
		return depth;
	}

	public void setDepth(double newValue) {
		assert isAccessible();
		applyDepth(newValue);
	}

	protected void applyDepth(double newValue) {
		assert isAccessible();
		// Compared with ==; only a changed value reaches the hook and listeners.
		if (newValue == depth) {
			return;
		}
		final double oldValue = this.depth;
		this.depth = newValue;
		onDepthChanged(oldValue);
		if (depthListeners != null) {
			final ListenerSet listeners = (ListenerSet) depthListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getDepthParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getDepthParameter() {
		assert isAccessible();
		// A new view per call, bound to the descriptor's depth field.
		return new DoubleParameterView(this, getDescriptor().depthField());
	}

	public void addDepthListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (depthListeners == null) {
			depthListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) depthListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			depthListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeDepthListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(depthListeners != null);
		if (depthListeners != null) {
			final ListenerSet listeners = (ListenerSet) depthListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					depthListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double depth = 0D;
	private static HashMap depthListeners;

	// *****************************************************************************************
	// rate

	protected void onRateChanged(double oldValue) {
		// Called after rate holds the new value.
		assert isAccessible();
	}

	public double getRate() {
		assert isAccessible();
		return rate;
	}

	public void setRate(double newValue) {
		assert isAccessible();
		applyRate(newValue);
	}

	protected void applyRate(double newValue) {
		assert isAccessible();
		// Equal values are skipped. NaN is never equal to itself, so a repeated NaN is stored and
		// fired each time.
		if (newValue == rate) {
			return;
		}
		final double oldValue = this.rate;
		this.rate = newValue;
		onRateChanged(oldValue);
		if (rateListeners != null) {
			final ListenerSet listeners = (ListenerSet) rateListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getRateParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getRateParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().rateField());
	}

	public void addRateListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// Created lazily for all instances on the first rate listener.
		if (rateListeners == null) {
			rateListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) rateListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			rateListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeRateListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(rateListeners != null);
		if (rateListeners != null) {
			final ListenerSet listeners = (ListenerSet) rateListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					rateListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double rate = 0D;
	private static HashMap rateListeners;

	// *****************************************************************************************
	// width

	protected void onWidthChanged(double oldValue) {
		// Called after width holds the new value.
		assert isAccessible();
	}

	public double getWidth() {
		assert isAccessible();
		return width;
	}

	public void setWidth(double newValue) {
		assert isAccessible();
		applyWidth(newValue);
	}

	protected void applyWidth(double newValue) {
		assert isAccessible();
		// Same compare-then-store rule as the other settings. No bounds are applied, so any double
		// is accepted.
		if (newValue == width) {
			return;
		}
		final double oldValue = this.width;
		this.width = newValue;
		onWidthChanged(oldValue);
		if (widthListeners != null) {
			final ListenerSet listeners = (ListenerSet) widthListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getWidthParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getWidthParameter() {
		assert isAccessible();
		// A new view per call, bound to the descriptor's width field.
		return new DoubleParameterView(this, getDescriptor().widthField());
	}

	public void addWidthListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (widthListeners == null) {
			widthListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) widthListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			widthListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeWidthListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(widthListeners != null);
		if (widthListeners != null) {
			final ListenerSet listeners = (ListenerSet) widthListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Removes this instance's key once its width listener set is empty.
				if (listeners.getListenerCount() == 0) {
					widthListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double width = 0D;
	private static HashMap widthListeners;

	// *****************************************************************************************
	// drive

	protected void onDriveChanged(double oldValue) {
		// Called after drive holds the new value.
		assert isAccessible();
	}

	public double getDrive() {
		assert isAccessible();
		return drive;
	}

	public void setDrive(double newValue) {
		assert isAccessible();
		applyDrive(newValue);
	}

	protected void applyDrive(double newValue) {
		assert isAccessible();
		// Skips the hook and the event when the value is unchanged under ==.
		if (newValue == drive) {
			return;
		}
		final double oldValue = this.drive;
		this.drive = newValue;
		onDriveChanged(oldValue);
		if (driveListeners != null) {
			final ListenerSet listeners = (ListenerSet) driveListeners.get(this);
			if (listeners != null) {
				// Listeners get a per-event view, then the new and old values.
				listeners.fireValueChanged(getDriveParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getDriveParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().driveField());
	}

	public void addDriveListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (driveListeners == null) {
			driveListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) driveListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			driveListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeDriveListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(driveListeners != null);
		if (driveListeners != null) {
			final ListenerSet listeners = (ListenerSet) driveListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					driveListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double drive = 0D;
	private static HashMap driveListeners;

	// *****************************************************************************************
	// mix

	protected void onMixChanged(double oldValue) {
		// Called after mix holds the new value.
		assert isAccessible();
	}

	public double getMix() {
		assert isAccessible();
		return mix;
	}

	public void setMix(double newValue) {
		assert isAccessible();
		applyMix(newValue);
	}

	protected void applyMix(double newValue) {
		assert isAccessible();
		// On a fresh object mix is 0, so setMix(0.0) ends here. setMix(1.0) fires with new 1.0 and
		// old 0.0.
		if (newValue == mix) {
			return;
		}
		final double oldValue = this.mix;
		this.mix = newValue;
		onMixChanged(oldValue);
		if (mixListeners != null) {
			final ListenerSet listeners = (ListenerSet) mixListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getMixParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getMixParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().mixField());
	}

	public void addMixListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// The first mix listener added by any instance creates the shared map.
		if (mixListeners == null) {
			mixListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) mixListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			mixListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeMixListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(mixListeners != null);
		if (mixListeners != null) {
			final ListenerSet listeners = (ListenerSet) mixListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					mixListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double mix = 0D;
	private static HashMap mixListeners;

	// *****************************************************************************************
	// cutoff

	protected void onCutoffChanged(double oldValue) {
		// Called after cutoff holds the new value.
		assert isAccessible();
	}

	public double getCutoff() {
		assert isAccessible();
		return cutoff;
	}

	public void setCutoff(double newValue) {
		assert isAccessible();
		applyCutoff(newValue);
	}

	protected void applyCutoff(double newValue) {
		assert isAccessible();
		// Compared with ==; an unchanged cutoff sends nothing.
		if (newValue == cutoff) {
			return;
		}
		final double oldValue = this.cutoff;
		this.cutoff = newValue;
		onCutoffChanged(oldValue);
		if (cutoffListeners != null) {
			final ListenerSet listeners = (ListenerSet) cutoffListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getCutoffParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getCutoffParameter() {
		assert isAccessible();
		// A new view per call, bound to the descriptor's cutoff field.
		return new DoubleParameterView(this, getDescriptor().cutoffField());
	}

	public void addCutoffListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (cutoffListeners == null) {
			cutoffListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) cutoffListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			cutoffListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeCutoffListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(cutoffListeners != null);
		if (cutoffListeners != null) {
			final ListenerSet listeners = (ListenerSet) cutoffListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// The emptied cutoff set is removed so this instance is no longer a key in the
				// shared map.
				if (listeners.getListenerCount() == 0) {
					cutoffListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double cutoff = 0D;
	private static HashMap cutoffListeners;

	// *****************************************************************************************
	// resonance

	protected void onResonanceChanged(double oldValue) {
		// Called after resonance holds the new value.
		assert isAccessible();
	}

	public double getResonance() {
		assert isAccessible();
		return resonance;
	}

	public void setResonance(double newValue) {
		assert isAccessible();
		applyResonance(newValue);
	}

	protected void applyResonance(double newValue) {
		assert isAccessible();
		// Resonance starts at 1, so a first setResonance(1.0) returns here without notifying.
		if (newValue == resonance) {
			return;
		}
		final double oldValue = this.resonance;
		this.resonance = newValue;
		onResonanceChanged(oldValue);
		if (resonanceListeners != null) {
			final ListenerSet listeners = (ListenerSet) resonanceListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getResonanceParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getResonanceParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().resonanceField());
	}

	public void addResonanceListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		// The first resonance listener for any instance creates this shared map.
		if (resonanceListeners == null) {
			resonanceListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) resonanceListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			resonanceListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeResonanceListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(resonanceListeners != null);
		if (resonanceListeners != null) {
			final ListenerSet listeners = (ListenerSet) resonanceListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					resonanceListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 1.
	 */
	protected double resonance = 1D;
	private static HashMap resonanceListeners;

	// *****************************************************************************************
	// speed

	protected void onSpeedChanged(double oldValue) {
		// Called after speed holds the new value.
		assert isAccessible();
	}

	public double getSpeed() {
		assert isAccessible();
		return speed;
	}

	public void setSpeed(double newValue) {
		assert isAccessible();
		applySpeed(newValue);
	}

	protected void applySpeed(double newValue) {
		assert isAccessible();
		// Speed starts at 1. setSpeed(1.0) is ignored, while setSpeed(0.5) fires with new 0.5 and
		// old 1.0.
		if (newValue == speed) {
			return;
		}
		final double oldValue = this.speed;
		this.speed = newValue;
		onSpeedChanged(oldValue);
		if (speedListeners != null) {
			final ListenerSet listeners = (ListenerSet) speedListeners.get(this);
			if (listeners != null) {
				listeners.fireValueChanged(getSpeedParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getSpeedParameter() {
		assert isAccessible();
		// A new view per call, bound to the descriptor's speed field.
		return new DoubleParameterView(this, getDescriptor().speedField());
	}

	public void addSpeedListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (speedListeners == null) {
			speedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) speedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			speedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeSpeedListener(ValueListener listener) {
		assert isAccessible();
		assert Invariants2.check(speedListeners != null);
		if (speedListeners != null) {
			final ListenerSet listeners = (ListenerSet) speedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// Emptying this instance's speed set also removes its key from the shared map.
				if (listeners.getListenerCount() == 0) {
					speedListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 1.
	 */
	protected double speed = 1D;
	private static HashMap speedListeners;

	// *****************************************************************************************
	// tone

	protected void onToneChanged(double oldValue) {
		// Called after tone holds the new value; it is the last of the twenty property hooks.
		assert isAccessible();
	}

	public double getTone() {
		assert isAccessible();
		return tone;
	}

	public void setTone(double newValue) {
		assert isAccessible();
		applyTone(newValue);
	}

	protected void applyTone(double newValue) {
		assert isAccessible();
		// Compared with ==; an equal tone leaves state, hook and listeners untouched.
		if (newValue == tone) {
			return;
		}
		final double oldValue = this.tone;
		this.tone = newValue;
		onToneChanged(oldValue);
		if (toneListeners != null) {
			final ListenerSet listeners = (ListenerSet) toneListeners.get(this);
			if (listeners != null) {
				// The tone listeners receive a per-event view, then the new and old values.
				listeners.fireValueChanged(getToneParameter(), newValue, oldValue);
			}
		}
	}

	public DoubleParameterView getToneParameter() {
		assert isAccessible();
		return new DoubleParameterView(this, getDescriptor().toneField());
	}

	public void addToneListener(ValueListener listener) {
		assert Invariants2.check(listener != null);
		assert isAccessible();
		assert Invariants2.check(!isDisposed());
		if (toneListeners == null) {
			toneListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet) toneListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			toneListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeToneListener(ValueListener listener) {
		assert isAccessible();
		// Checked only with assertions on; a remove on a missing map otherwise does nothing.
		assert Invariants2.check(toneListeners != null);
		if (toneListeners != null) {
			final ListenerSet listeners = (ListenerSet) toneListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					toneListeners.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected double tone = 0D;
	private static HashMap toneListeners;

	@Override
	public void validate() throws InvariantFailedException {
		// Adds no checks of its own. The setters also apply no ranges, so values such as negatives
		// or NaN are not caught here.
		super.validate();

	}

	/**
	 * The overrides from here down give each of the framework's descriptor and copy accessors one
	 * answer. The descriptor accessors return getDescriptor() and the copy accessors return
	 * copyModel().
	 */
	@Override
	public ContainerDescriptor getDescriptorRef() {
		return this.getDescriptor();
	}

	@Override
	public ModelOwner getParentObject() {
		// Returns getOwner(), which reads super.getParentObject(). That split keeps the two
		// methods from calling each other forever.
		return this.getOwner();
	}

	@Override
	public com.drarovan.ramona.core.Container getCopyRef() {
		// Each call runs a full copyModel; none of these copy accessors reuse an earlier copy.
		return this.copyModel();
	}

	@Override
	public ModelObjectDescriptor getDescriptorView() {
		return this.getDescriptor();
	}

	@Override
	public ModelObject getCopyView() {
		// The result of copyModel is cast, so the copy must be a ModelObject or this throws
		// ClassCastException. The same holds for each cast copy accessor below with its own target
		// type.
		return (ModelObject) this.copyModel();
	}

	@Override
	public ModelElementDescriptor getDescriptorHandle() {
		// Every descriptor accessor returns the same shared INSTANCE, typed to what the overridden
		// method requires.
		return this.getDescriptor();
	}

	@Override
	public ModelElement getCopyHandle() {
		return (ModelElement) this.copyModel();
	}

	@Override
	public ModelItemDescriptor getDescriptorKey() {
		return this.getDescriptor();
	}

	@Override
	public ModelItem getCopyKey() {
		return (ModelItem) this.copyModel();
	}

	@Override
	public ModelEntityDescriptor getDescriptorSlot() {
		return this.getDescriptor();
	}

	@Override
	public ModelEntity getCopySlot() {
		return (ModelEntity) this.copyModel();
	}

	@Override
	public com.drarovan.ramona.core.AbstractNode getCopyAlias() {
		// Like the other copy accessors, it casts a fresh copyModel result to the requested type.
		return (com.drarovan.ramona.core.AbstractNode) this.copyModel();
	}

	@Override
	public AbstractNodeDescriptor getDescriptorAlias() {
		return this.getDescriptor();
	}

	@Override
	public Object clone() {
		// Returns copyModel() instead of calling Object.clone(), so cloning goes through
		// ParameterCopier and no CloneNotSupportedException is thrown from here.
		return this.copyModel();
	}

}
