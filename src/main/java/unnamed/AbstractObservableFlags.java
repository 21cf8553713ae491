package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.CloneableObject;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;
import com.drarovan.ramona.core.AbstractNode;

/**
 * Holds eight boolean flags (armed, muted, soloed, recording, selected, visible, expanded,
 * locked). All default to false. Each flag has its own property reference, getter, setter, change
 * hook and listener map, and every flag section follows the same pattern.
 */
public abstract class AbstractObservableFlags extends AbstractEntity implements ObservableFlagSource {
	
	/**
	 * AbstractObservableFlags constructor.
	 */
	protected AbstractObservableFlags() {
	}

	/**
	 * Empty initialization hook.
	 */
	protected final void initialize() {
	}


	//----------------------------------------------------------------------------------------------------------------
	//	Dispose
	//----------------------------------------------------------------------------------------------------------------

	@Override
	public void dispose() {
		// dispose must run at most once per instance. The listener maps are static and keyed by
		// instance, so each entry for this instance is removed here before super.dispose().
		// Otherwise the shared maps would keep the disposed object reachable along with its
		// listeners.
		assert AssertUtil.check(!isDisposed());
		// Each map is null until the first add call for that flag on any instance, so a null check
		// is needed before removing.
		if (armedListeners != null)
			armedListeners.remove(this);
		if (mutedListeners != null)
			mutedListeners.remove(this);
		if (soloedListeners != null)
			soloedListeners.remove(this);
		if (recordingListeners != null)
			recordingListeners.remove(this);
		if (selectedListeners != null)
			selectedListeners.remove(this);
		if (visibleListeners != null)
			visibleListeners.remove(this);
		if (expandedListeners != null)
			expandedListeners.remove(this);
		if (lockedListeners != null)
			lockedListeners.remove(this);
		super.dispose();
	}


	//----------------------------------------------------------------------------------------------------------------
	//	Object overrides
	//----------------------------------------------------------------------------------------------------------------

	public AbstractObservableFlags copy() {
		// Copies through ParameterCopier, and the result is cast to AbstractObservableFlags; the caller gets
		// the copier's output, not this instance.
		return (AbstractObservableFlags) new ParameterCopier().copy(this);
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Type info
	//----------------------------------------------------------------------------------------------------------------

	public ObservableFlagsType getTypeInfo() {
		// Every instance shares the same type info singleton, so the property kinds are identical
		// across instances.
		return ObservableFlagsType.INSTANCE;
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - armed
	//----------------------------------------------------------------------------------------------------------------
	protected boolean armed = false;

	/**
	 * Returns a new reference on every call. It pairs this instance with the armed kind from
	 * getTypeInfo().
	 */
	public BoolParameterRef armedProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().armedKind());
	}

	public boolean getArmed() {
		assert isValidThread();
		return armed;
	}

	public void setArmed(boolean value) {
		assert isValidThread();
		// Setters go through the fire method so that every write gets the same-value filtering and
		// notification order. Writing the field directly from a subclass would skip both.
		fireArmedChange(value);
	}

	protected void fireArmedChange(boolean armed) {
		assert isValidThread();
		// The change only goes ahead when the value actually differs, so setting the same value
		// runs neither the hook nor the listeners. The field is written first, so the hook and
		// listeners read the new value through getArmed(). The hook receives the old value and
		// runs before any listener is notified.
		if (armed != this.armed) {
			final boolean oldArmed = this.armed;
			this.armed = armed;
			onArmedChanged(oldArmed);
			if (armedListeners != null) {
				// A missing map or a missing entry both mean nobody listens to this flag on this
				// instance, and the change is silent.
				final ListenerSet listeners = (ListenerSet) armedListeners.get(this);
				// The property reference is built fresh for each notification; the listener
				// receives the new value first, then the old one.
				if (listeners != null)
					listeners.fireValueChanged(armedProperty(), armed, oldArmed);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onArmedChanged(boolean value) {
		// This base hook only checks the thread. Subclasses can override it to react to a real
		// change; it receives the previous value.
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - muted
	//----------------------------------------------------------------------------------------------------------------
	protected boolean muted = false;

	public BoolParameterRef mutedProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().mutedKind());
	}

	public boolean getMuted() {
		assert isValidThread();
		return muted;
	}

	public void setMuted(boolean value) {
		assert isValidThread();
		fireMutedChange(value);
	}

	/**
	 * The same ordering as for armed applies: the field is written, then the hook runs with the
	 * old value, then the listeners are notified. A same-value set does nothing.
	 */
	protected void fireMutedChange(boolean muted) {
		assert isValidThread();
		if (muted != this.muted) {
			final boolean oldMuted = this.muted;
			this.muted = muted;
			onMutedChanged(oldMuted);
			if (mutedListeners != null) {
				final ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(mutedProperty(), muted, oldMuted);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onMutedChanged(boolean value) {
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - soloed
	//----------------------------------------------------------------------------------------------------------------
	protected boolean soloed = false;

	public BoolParameterRef soloedProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().soloedKind());
	}

	public boolean getSoloed() {
		assert isValidThread();
		return soloed;
	}

	public void setSoloed(boolean value) {
		assert isValidThread();
		fireSoloedChange(value);
	}

	protected void fireSoloedChange(boolean soloed) {
		assert isValidThread();
		if (soloed != this.soloed) {
			final boolean oldSoloed = this.soloed;
			this.soloed = soloed;
			onSoloedChanged(oldSoloed);
			if (soloedListeners != null) {
				final ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(soloedProperty(), soloed, oldSoloed);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onSoloedChanged(boolean value) {
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - recording
	//----------------------------------------------------------------------------------------------------------------
	protected boolean recording = false;

	public BoolParameterRef recordingProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().recordingKind());
	}

	public boolean getRecording() {
		assert isValidThread();
		return recording;
	}

	public void setRecording(boolean value) {
		assert isValidThread();
		fireRecordingChange(value);
	}

	protected void fireRecordingChange(boolean recording) {
		assert isValidThread();
		if (recording != this.recording) {
			final boolean oldRecording = this.recording;
			this.recording = recording;
			onRecordingChanged(oldRecording);
			if (recordingListeners != null) {
				final ListenerSet listeners = (ListenerSet) recordingListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(recordingProperty(), recording, oldRecording);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onRecordingChanged(boolean value) {
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - selected
	//----------------------------------------------------------------------------------------------------------------
	protected boolean selected = false;

	public BoolParameterRef selectedProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().selectedKind());
	}

	public boolean getSelected() {
		assert isValidThread();
		return selected;
	}

	public void setSelected(boolean value) {
		assert isValidThread();
		fireSelectedChange(value);
	}

	protected void fireSelectedChange(boolean selected) {
		assert isValidThread();
		if (selected != this.selected) {
			final boolean oldSelected = this.selected;
			this.selected = selected;
			onSelectedChanged(oldSelected);
			if (selectedListeners != null) {
				final ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(selectedProperty(), selected, oldSelected);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onSelectedChanged(boolean value) {
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - visible
	//----------------------------------------------------------------------------------------------------------------
	protected boolean visible = false;

	public BoolParameterRef visibleProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().visibleKind());
	}

	public boolean getVisible() {
		assert isValidThread();
		return visible;
	}

	public void setVisible(boolean value) {
		assert isValidThread();
		fireVisibleChange(value);
	}

	protected void fireVisibleChange(boolean visible) {
		assert isValidThread();
		if (visible != this.visible) {
			final boolean oldVisible = this.visible;
			this.visible = visible;
			onVisibleChanged(oldVisible);
			if (visibleListeners != null) {
				final ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(visibleProperty(), visible, oldVisible);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onVisibleChanged(boolean value) {
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - expanded
	//----------------------------------------------------------------------------------------------------------------
	protected boolean expanded = false;

	public BoolParameterRef expandedProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().expandedKind());
	}

	public boolean getExpanded() {
		assert isValidThread();
		return expanded;
	}

	public void setExpanded(boolean value) {
		assert isValidThread();
		fireExpandedChange(value);
	}

	protected void fireExpandedChange(boolean expanded) {
		assert isValidThread();
		if (expanded != this.expanded) {
			final boolean oldExpanded = this.expanded;
			this.expanded = expanded;
			onExpandedChanged(oldExpanded);
			if (expandedListeners != null) {
				final ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(expandedProperty(), expanded, oldExpanded);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onExpandedChanged(boolean value) {
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Property implementation - locked
	//----------------------------------------------------------------------------------------------------------------
	protected boolean locked = false;

	public BoolParameterRef lockedProperty() {
		assert isValidThread();
		return new BoolParameterRef(this, getTypeInfo().lockedKind());
	}

	public boolean getLocked() {
		assert isValidThread();
		return locked;
	}

	public void setLocked(boolean value) {
		assert isValidThread();
		fireLockedChange(value);
	}

	protected void fireLockedChange(boolean locked) {
		assert isValidThread();
		// The same ordering as the other flags applies, and a same-value set does nothing.
		if (locked != this.locked) {
			final boolean oldLocked = this.locked;
			this.locked = locked;
			onLockedChanged(oldLocked);
			if (lockedListeners != null) {
				final ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(lockedProperty(), locked, oldLocked);
			}
		}
	}

	/**
	 * This is only called when the value has really changed, never when set to the same value and also gets called before the listeners
	 * are notified.
	 * 
	 * @param value
	 *            is the old value
	 */
	protected void onLockedChanged(boolean value) {
		assert isValidThread();
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Listener collections
	//----------------------------------------------------------------------------------------------------------------
	// Listener sets shared by all instances, keyed by the instance they belong to.
	private static HashMap armedListeners;
	private static HashMap mutedListeners;
	private static HashMap soloedListeners;
	private static HashMap recordingListeners;
	private static HashMap selectedListeners;
	private static HashMap visibleListeners;
	private static HashMap expandedListeners;
	private static HashMap lockedListeners;

	//----------------------------------------------------------------------------------------------------------------
	//	Add listeners
	//----------------------------------------------------------------------------------------------------------------
	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addArmedListener(ValueListener listener) {
		// The listener must be non-null and the instance must not be disposed. These asserts only
		// take effect when assertions are enabled.
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (armedListeners == null)
			armedListeners = new HashMap();
		// There is one ListenerSet per instance and flag. It is created on the first add and
		// reused for later adds.
		ListenerSet listeners = (ListenerSet) armedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			armedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addMutedListener(ValueListener listener) {
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (mutedListeners == null)
			mutedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			mutedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addSoloedListener(ValueListener listener) {
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (soloedListeners == null)
			soloedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			soloedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addRecordingListener(ValueListener listener) {
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (recordingListeners == null)
			recordingListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) recordingListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			recordingListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addSelectedListener(ValueListener listener) {
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (selectedListeners == null)
			selectedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			selectedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addVisibleListener(ValueListener listener) {
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (visibleListeners == null)
			visibleListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			visibleListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addExpandedListener(ValueListener listener) {
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (expandedListeners == null)
			expandedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			expandedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	/**
	 * Adds a ValueListener that notifies you when the value changes.
	 * 
	 * @param listener
	 */
	public void addLockedListener(ValueListener listener) {
		assert AssertUtil.check(listener != null);
		assert isValidThread();
		assert AssertUtil.check(!isDisposed());
		if (lockedListeners == null)
			lockedListeners = new HashMap();
		ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			lockedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Remove listeners
	//----------------------------------------------------------------------------------------------------------------
	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeArmedListener(ValueListener listener) {
		assert isValidThread();
		// This assert expects at least one earlier add for this flag on some instance. Without
		// assertions, removing from a map that was never created, or for an instance with no
		// entry, does nothing.
		assert AssertUtil.check(armedListeners != null);
		if (armedListeners != null) {
			ListenerSet listeners = (ListenerSet) armedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// The entry is dropped once the set becomes empty, so the static map does not keep
				// this instance alive after its last listener is removed.
				if (listeners.getListenerCount() == 0)
					armedListeners.remove(this);
			}
		}
	}

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeMutedListener(ValueListener listener) {
		assert isValidThread();
		assert AssertUtil.check(mutedListeners != null);
		if (mutedListeners != null) {
			ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					mutedListeners.remove(this);
			}
		}
	}

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeSoloedListener(ValueListener listener) {
		assert isValidThread();
		assert AssertUtil.check(soloedListeners != null);
		if (soloedListeners != null) {
			ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					soloedListeners.remove(this);
			}
		}
	}

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeRecordingListener(ValueListener listener) {
		assert isValidThread();
		assert AssertUtil.check(recordingListeners != null);
		if (recordingListeners != null) {
			ListenerSet listeners = (ListenerSet) recordingListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					recordingListeners.remove(this);
			}
		}
	}

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeSelectedListener(ValueListener listener) {
		assert isValidThread();
		assert AssertUtil.check(selectedListeners != null);
		if (selectedListeners != null) {
			ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					selectedListeners.remove(this);
			}
		}
	}

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeVisibleListener(ValueListener listener) {
		assert isValidThread();
		assert AssertUtil.check(visibleListeners != null);
		if (visibleListeners != null) {
			ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					visibleListeners.remove(this);
			}
		}
	}

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeExpandedListener(ValueListener listener) {
		assert isValidThread();
		assert AssertUtil.check(expandedListeners != null);
		if (expandedListeners != null) {
			ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					expandedListeners.remove(this);
			}
		}
	}

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeLockedListener(ValueListener listener) {
		assert isValidThread();
		assert AssertUtil.check(lockedListeners != null);
		if (lockedListeners != null) {
			ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					lockedListeners.remove(this);
			}
		}
	}

	//----------------------------------------------------------------------------------------------------------------
	//	Invariants
	//----------------------------------------------------------------------------------------------------------------

	@Override
	public void checkInvariants() throws InvariantFailedException {
		// This class adds no invariants of its own beyond those of the superclass.
		super.checkInvariants();
	}


	/**
	 * Each interface accessor either returns the shared type info or a result of copy(). The
	 * getTypeInfo() accessors return the same singleton on every call.
	 */
	@Override
	public DescriptorType getDescriptor() {
		return getTypeInfo();
	}
	/**
	 * This accessor and the other copy() accessors return whatever copy() produces rather than
	 * this instance. Changes made to the result therefore do not touch this object's flags or
	 * listener entries.
	 */
	@Override
	public Container getHostView() {
		return copy();
	}
	@Override
	public ListKind getSurface() {
		return getTypeInfo();
	}
	@Override
	public AbstractEntity getAdapter() {
		return copy();
	}
	@Override
	public SnapshotKind getSnapshot() {
		return getTypeInfo();
	}
	@Override
	public AbstractNode getRoute() {
		return copy();
	}
	@Override
	public BindingKind getBinding() {
		return getTypeInfo();
	}
	@Override
	public BaseCopy getCursor() {
		return copy();
	}
	@Override
	public MapperKind getMapper() {
		return getTypeInfo();
	}
	@Override
	public ChannelView getChannelInfo() {
		return copy();
	}
	@Override
	public DevicePortKind getDevicePort() {
		return getTypeInfo();
	}
	@Override
	public TrackLinkObject getTrackLink() {
		return copy();
	}
	@Override
	public GroupContext getGroupInfo() {
		return getTypeInfo();
	}
	@Override
	public Component getSlotView() {
		return copy();
	}
	@Override
	public LayerTypeInfo getLayerInfo() {
		return getTypeInfo();
	}
	@Override
	public CopyView getMeterView() {
		return copy();
	}
	@Override
	public CloneableObject getCore() {
		return copy();
	}
	@Override
	public CategorySource getCategory() {
		return getTypeInfo();
	}
	/**
	 * clone also goes through ParameterCopier instead of Object.clone, so cloning follows the same
	 * copy rules as copy().
	 */
	@Override
	public Object clone() {
		return copy();
	}
}
