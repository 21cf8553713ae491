/*
 * Holds the state of a track item: seven boolean flags, two Color values (volume and pan) and a
 * String name, each of which can be read, set and observed through listeners. Every setter goes
 * through a protected apply method. That method does nothing when the value is unchanged;
 * otherwise it stores the value, calls an overridable on...Changed hook with the old value, and
 * then notifies the listener set registered for this track and that property. Listener sets live
 * in static maps shared by all instances and keyed by the track. Each map is created on the first
 * registration, and entries are dropped when emptied or on dispose. Type-style getters return
 * TrackDescriptor.INSTANCE, and every copy-style override, including clone, delegates to
 * duplicate().
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ColorParamCursor;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Subclasses inherit the full property handling and may override the on...Changed hooks. A hook
 * runs after the field is updated but before listeners fire, so it sees the new value in the field
 * and the previous one as its argument.
 */
public abstract class AbstractTrack extends AbstractItem implements TrackModel {
	/**
	 * Stays null until setOwner is called; the constructor does not set it, so getOwner can return
	 * null on a fresh track.
	 */
	protected ParentRef owner;
	// Listener sets are kept per instance in static maps, created on first registration
	private static HashMap mutedListeners;
	protected boolean muted = false;
	private static HashMap soloedListeners;
	protected boolean soloed = false;
	private static HashMap recordingListeners;
	protected boolean recording = false;
	private static HashMap volumeListeners;
	/**
	 * Volume starts as a Color with all four components 0.0F. Since applyVolume compares with
	 * isEqualTo, setting an equal color on a fresh track fires nothing.
	 */
	protected Color volume = new Color(0.0F, 0.0F, 0.0F, 0.0F);
	private static HashMap panListeners;
	protected Color pan = new Color(0.0F, 0.0F, 0.0F, 0.0F);
	private static HashMap nameListeners;
	protected String name = "";
	private static HashMap lockedListeners;
	protected boolean locked = false;
	private static HashMap visibleListeners;
	protected boolean visible = false;
	private static HashMap selectedListeners;
	protected boolean selected = false;
	private static HashMap enabledListeners;
	/**
	 * Enabled is the only flag that starts true; the other six booleans start false.
	 */
	protected boolean enabled = true;
	/**
	 * True when assertions are off for this class. Every check below is written as
	 * !assertionsDisabled && ..., so with assertions disabled none of the preconditions are
	 * evaluated and the methods run unguarded.
	 */
	final static boolean assertionsDisabled = !AbstractTrack.class.desiredAssertionStatus();

	/**
	 * Empty and protected; each field takes its declared default, and the owner must be supplied
	 * later through setOwner.
	 */
	protected AbstractTrack()
	{
	}

	/**
	 * Final, so subclasses cannot bypass the non-null check; when assertions are on, a null owner
	 * is rejected here.
	 */
	protected final void setOwner(ParentRef owner) {
		if(!assertionsDisabled && !(Check.isTrue((owner != null))) ) throw new AssertionError();
		this.owner = owner;
	}

	@Override
	public void dispose() {
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		// A null map means no track ever registered for that property, so there is nothing to
		// remove for it.
		if (mutedListeners!=null)
			mutedListeners.remove(this);
		if (soloedListeners!=null)
			soloedListeners.remove(this);
		if (recordingListeners!=null)
			recordingListeners.remove(this);
		if (volumeListeners!=null)
			volumeListeners.remove(this);
		if (panListeners!=null)
			panListeners.remove(this);
		if (nameListeners!=null)
			nameListeners.remove(this);
		if (lockedListeners!=null)
			lockedListeners.remove(this);
		if (visibleListeners!=null)
			visibleListeners.remove(this);
		if (selectedListeners!=null)
			selectedListeners.remove(this);
		if (enabledListeners!=null)
			enabledListeners.remove(this);
		super.dispose();
	}

	/**
	 * Casts this to Track and copies it through a fresh ParameterCopier. A concrete subclass that
	 * is not a Track fails here with ClassCastException. The copy overrides and clone at the end
	 * of the class all route through this method.
	 */
	public Track duplicate() {
		return (Track)new ParameterCopier().copy((Track)this);
	}

	/**
	 * Returns the single shared descriptor. The parameter getters and the type-style overrides all
	 * call this method, so overriding it in a subclass changes what all of them report.
	 */
	public TrackDescriptor getDescriptor() {
		return TrackDescriptor.INSTANCE;
	}

	public ParentRef getOwner() {
		return owner;
	}

	/**
	 * Builds a new BoolParameterRef on each call, pairing this track with the descriptor's muted
	 * field; this handle is what muted listeners receive as the changed parameter.
	 */
	public BoolParameterRef getMutedParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new BoolParameterRef(this, getDescriptor().getMutedField());
	}

	public boolean isMuted() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return muted;
	}

	/**
	 * Public entry point. Change detection, the hook and notification all happen in applyMuted,
	 * which subclasses can override.
	 */
	public void setMuted(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyMuted(value);
	}

	/**
	 * Example: with muted false, applyMuted(true) stores true, calls onMutedChanged(false), then
	 * fires (muted parameter, true, false) to this track's set if one exists. A second
	 * applyMuted(true) finds no change and does nothing.
	 */
	protected void applyMuted(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if (value != muted) {
			boolean oldValue = muted;
			muted = value;
			// The hook runs before listeners, so any state a subclass updates there is already in
			// place when listeners are notified.
			onMutedChanged(oldValue);
			// Either the map or this track's entry may be missing. Both cases mean no listener is
			// registered, and the change passes silently.
			if (mutedListeners != null) {
				ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getMutedParameter(), value, oldValue);
			}
		}
	}

	/**
	 * Empty hook for subclasses; it receives the previous value while the field already holds the
	 * new one.
	 */
	protected void onMutedChanged(boolean oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	/**
	 * Requires a non-null listener and a live, accessible track. It creates the shared map and
	 * this track's ListenerSet on demand, then adds the listener to the set.
	 */
	public void addMutedListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		// Until the first registration on any track the map stays null, which apply, remove and
		// dispose all treat as having no listeners.
		if (mutedListeners == null)
			mutedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			mutedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeMutedListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		// Asserts that some track has registered a muted listener before. With assertions off, the
		// null check below makes a call on a missing map do nothing.
		if(!assertionsDisabled && !(Check.isTrue((mutedListeners != null))) ) throw new AssertionError();
		if (mutedListeners!=null) {
			ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				// When the last listener goes, this track's entry is dropped, so the shared map
				// keeps no empty sets. For example, after two adds and two removes the entry is
				// gone, and the next add builds a new set.
				if (!(listeners.getListenerCount() != 0))
					mutedListeners.remove(this);
			}
		}
	}

	public BoolParameterRef getSoloedParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new BoolParameterRef(this, getDescriptor().getSoloedField());
	}

	public boolean isSoloed() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return soloed;
	}

	public void setSoloed(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applySoloed(value);
	}

	/**
	 * Same order as applyMuted: store, hook, notify. For example, changing soloed from true to
	 * false calls onSoloedChanged(true) and fires (soloed parameter, false, true).
	 */
	protected void applySoloed(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if (value != soloed) {
			boolean oldValue = soloed;
			soloed = value;
			onSoloedChanged(oldValue);
			if (soloedListeners != null) {
				ListenerSet listeners = (ListenerSet)soloedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getSoloedParameter(), value, oldValue);
			}
		}
	}

	protected void onSoloedChanged(boolean oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	/**
	 * Registration is per track: a listener added here hears only this track's soloed changes,
	 * even though the map is shared by every track.
	 */
	public void addSoloedListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (soloedListeners == null)
			soloedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)soloedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			soloedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeSoloedListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((soloedListeners != null))) ) throw new AssertionError();
		if (soloedListeners!=null) {
			ListenerSet listeners = (ListenerSet)soloedListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					soloedListeners.remove(this);
			}
		}
	}

	public BoolParameterRef getRecordingParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new BoolParameterRef(this, getDescriptor().getRecordingField());
	}

	public boolean isRecording() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return recording;
	}

	public void setRecording(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyRecording(value);
	}

	/**
	 * The listener set is looked up only after the hook returns. A listener that
	 * onRecordingChanged registers on this track is therefore already in the set and receives this
	 * same change.
	 */
	protected void applyRecording(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if (value != recording) {
			boolean oldValue = recording;
			recording = value;
			onRecordingChanged(oldValue);
			if (recordingListeners != null) {
				ListenerSet listeners = (ListenerSet)recordingListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getRecordingParameter(), value, oldValue);
			}
		}
	}

	protected void onRecordingChanged(boolean oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	/**
	 * The three assertions are evaluated in order, so a null listener is reported before the
	 * accessibility and disposal checks.
	 */
	public void addRecordingListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (recordingListeners == null)
			recordingListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)recordingListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			recordingListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeRecordingListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((recordingListeners != null))) ) throw new AssertionError();
		if (recordingListeners!=null) {
			ListenerSet listeners = (ListenerSet)recordingListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					recordingListeners.remove(this);
			}
		}
	}

	/**
	 * Color-valued properties use a ColorParamCursor instead of a BoolParameterRef as their
	 * parameter handle.
	 */
	public ColorParamCursor getVolumeParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new ColorParamCursor(this, getDescriptor().getVolumeField());
	}

	/**
	 * Returns the stored Color reference itself, so callers hold the same object that applyVolume
	 * later compares against.
	 */
	public Color getVolume() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return volume;
	}

	public void setVolume(Color value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyVolume(value);
	}

	protected void applyVolume(Color value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && (value == null) ) throw new AssertionError();
		// Compares with isEqualTo rather than by reference. A different Color object with equal
		// content fires nothing and leaves the old object stored. A null value fails the assertion
		// above, or, with assertions off, throws NullPointerException here.
		if (!value.isEqualTo(volume)) {
			Color oldValue = volume;
			volume = value;
			onVolumeChanged(oldValue);
			if (volumeListeners != null) {
				ListenerSet listeners = (ListenerSet)volumeListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getVolumeParameter(), value, oldValue);
			}
		}
	}

	protected void onVolumeChanged(Color oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	public void addVolumeListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (volumeListeners == null)
			volumeListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)volumeListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			volumeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeVolumeListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((volumeListeners != null))) ) throw new AssertionError();
		if (volumeListeners!=null) {
			ListenerSet listeners = (ListenerSet)volumeListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					volumeListeners.remove(this);
			}
		}
	}

	public ColorParamCursor getPanParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new ColorParamCursor(this, getDescriptor().getPanField());
	}

	public Color getPan() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return pan;
	}

	public void setPan(Color value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyPan(value);
	}

	/**
	 * Example: with pan still at its all-zero default, setPan with an equal color does nothing. A
	 * different color is stored, then onPanChanged gets the old color, and listeners get (pan
	 * parameter, new, old).
	 */
	protected void applyPan(Color value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && (value == null) ) throw new AssertionError();
		if (!value.isEqualTo(pan)) {
			Color oldValue = pan;
			pan = value;
			onPanChanged(oldValue);
			if (panListeners != null) {
				ListenerSet listeners = (ListenerSet)panListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getPanParameter(), value, oldValue);
			}
		}
	}

	protected void onPanChanged(Color oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	public void addPanListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (panListeners == null)
			panListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)panListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			panListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removePanListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		// Assumes at least one pan listener was registered on some track; the following null check
		// keeps the call harmless when assertions are off and none was.
		if(!assertionsDisabled && !(Check.isTrue((panListeners != null))) ) throw new AssertionError();
		if (panListeners!=null) {
			ListenerSet listeners = (ListenerSet)panListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					panListeners.remove(this);
			}
		}
	}

	/**
	 * NameView is the handle that name listeners receive as the changed parameter.
	 */
	public NameView getNameParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new NameView(this, getDescriptor().getNameField());
	}

	public String getName() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return name;
	}

	public void setName(String value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyName(value);
	}

	protected void applyName(String value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && (value == null) ) throw new AssertionError();
		// Uses String.equals, so a new but equal string counts as unchanged and fires nothing.
		// With assertions off, a null name throws NullPointerException at this call.
		if (!value.equals(name)) {
			String oldValue = name;
			name = value;
			onNameChanged(oldValue);
			if (nameListeners != null) {
				ListenerSet listeners = (ListenerSet)nameListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getNameParameter(), value, oldValue);
			}
		}
	}

	protected void onNameChanged(String oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	public void addNameListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (nameListeners == null)
			nameListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)nameListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			nameListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeNameListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((nameListeners != null))) ) throw new AssertionError();
		if (nameListeners!=null) {
			ListenerSet listeners = (ListenerSet)nameListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					nameListeners.remove(this);
			}
		}
	}

	public BoolParameterRef getLockedParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new BoolParameterRef(this, getDescriptor().getLockedField());
	}

	public boolean isLocked() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return locked;
	}

	public void setLocked(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyLocked(value);
	}

	/**
	 * The locked flag is only stored and reported. No setter in this class checks it, so a locked
	 * track still accepts setName, setVolume and the other setters here.
	 */
	protected void applyLocked(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if (value != locked) {
			boolean oldValue = locked;
			locked = value;
			onLockedChanged(oldValue);
			if (lockedListeners != null) {
				ListenerSet listeners = (ListenerSet)lockedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getLockedParameter(), value, oldValue);
			}
		}
	}

	protected void onLockedChanged(boolean oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	public void addLockedListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (lockedListeners == null)
			lockedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)lockedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			lockedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeLockedListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((lockedListeners != null))) ) throw new AssertionError();
		if (lockedListeners!=null) {
			ListenerSet listeners = (ListenerSet)lockedListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					lockedListeners.remove(this);
			}
		}
	}

	public BoolParameterRef getVisibleParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new BoolParameterRef(this, getDescriptor().getVisibleField());
	}

	public boolean isVisible() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return visible;
	}

	public void setVisible(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyVisible(value);
	}

	/**
	 * Visible starts false, so on a track still at its defaults the first setVisible(true) counts
	 * as a change and notifies.
	 */
	protected void applyVisible(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if (value != visible) {
			boolean oldValue = visible;
			visible = value;
			onVisibleChanged(oldValue);
			if (visibleListeners != null) {
				ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getVisibleParameter(), value, oldValue);
			}
		}
	}

	protected void onVisibleChanged(boolean oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	public void addVisibleListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (visibleListeners == null)
			visibleListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			visibleListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeVisibleListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((visibleListeners != null))) ) throw new AssertionError();
		if (visibleListeners!=null) {
			ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					visibleListeners.remove(this);
			}
		}
	}

	public BoolParameterRef getSelectedParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new BoolParameterRef(this, getDescriptor().getSelectedField());
	}

	public boolean isSelected() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return selected;
	}

	public void setSelected(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applySelected(value);
	}

	/**
	 * Only this track's flag changes; nothing here clears or sets selection on any other track.
	 */
	protected void applySelected(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if (value != selected) {
			boolean oldValue = selected;
			selected = value;
			onSelectedChanged(oldValue);
			if (selectedListeners != null) {
				ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getSelectedParameter(), value, oldValue);
			}
		}
	}

	protected void onSelectedChanged(boolean oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	public void addSelectedListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (selectedListeners == null)
			selectedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			selectedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeSelectedListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((selectedListeners != null))) ) throw new AssertionError();
		if (selectedListeners!=null) {
			ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					selectedListeners.remove(this);
			}
		}
	}

	public BoolParameterRef getEnabledParameter() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return new BoolParameterRef(this, getDescriptor().getEnabledField());
	}

	public boolean isEnabled() {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		return enabled;
	}

	public void setEnabled(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		applyEnabled(value);
	}

	/**
	 * Because enabled starts true, setEnabled(true) on a default track does nothing. Only
	 * setEnabled(false) first produces a notification.
	 */
	protected void applyEnabled(boolean value) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if (value != enabled) {
			boolean oldValue = enabled;
			enabled = value;
			onEnabledChanged(oldValue);
			if (enabledListeners != null) {
				ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(getEnabledParameter(), value, oldValue);
			}
		}
	}

	protected void onEnabledChanged(boolean oldValue) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
	}

	public void addEnabledListener(ValueListener listener) {
		if(!assertionsDisabled && !(Check.isTrue((listener != null))) ) throw new AssertionError();
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((!isDisposed()))) ) throw new AssertionError();
		if (enabledListeners == null)
			enabledListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			enabledListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeEnabledListener(ValueListener listener) {
		if(!assertionsDisabled && !isAccessible()) throw new AssertionError();
		if(!assertionsDisabled && !(Check.isTrue((enabledListeners != null))) ) throw new AssertionError();
		if (enabledListeners!=null) {
			ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
			if (listeners!=null) {
				listeners.removeListener(listener);
				if (!(listeners.getListenerCount() != 0))
					enabledListeners.remove(this);
			}
		}
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
	}

	@Override
	public ParameterType9 getParameterType()
	{
		return getDescriptor();
	}

	@Override
	public Container copyContainer()
	{
		return this.duplicate();
	}

	@Override
	public NodeFacet getNodeFacet()
	{
		return getDescriptor();
	}

	@Override
	public AbstractItem copyItem()
	{
		return this.duplicate();
	}

	@Override
	public CpCKind getKind()
	{
		return getDescriptor();
	}

	@Override
	public BaseObject6 copyBaseObject()
	{
		return this.duplicate();
	}

	@Override
	public Context2 getContext()
	{
		return getDescriptor();
	}

	@Override
	public Component copyComponent()
	{
		return this.duplicate();
	}

	@Override
	public TypeInfo2 getTypeInfo()
	{
		return getDescriptor();
	}

	@Override
	public CopyView copyView()
	{
		return this.duplicate();
	}

	@Override
	public AbstractNode copyNode()
	{
		return this.duplicate();
	}

	@Override
	public ParameterSource3 getParameterSource()
	{
		return getDescriptor();
	}

	@Override
	public Object clone()
	{
		return this.duplicate();
	}

}
