package unnamed;

import java.util.HashMap;

/**
 * Base class holding a set of observable state parameters.
 */
public abstract class AbstractParameter4 extends DisposableObject implements ParameterHost3 {
	
	// ----- parameter enabled ---------------------------------------------------------------------------
	
	/**
	 * The listeners of property enabled.
	 * 
	 * @see #addEnabledListener
	 */
	private static HashMap enabledListeners = null;
	
	/**
	 * The 'enabled' state parameter, more precisely the backing value store.
	 * 
	 * @see #getEnabled
	 * @see #setEnabled
	 * @see #applyEnabled
	 * @see #changeEnabled
	 */
	protected boolean enabled = false;
	
	// ----- parameter quality ---------------------------------------------------------------------------
	
	/**
	 * The listeners of property quality.
	 * 
	 * @see #addQualityListener
	 */
	private static HashMap qualityListeners = null;
	
	/**
	 * The 'quality' state parameter, more precisely the backing value store.
	 * 
	 * @see #getQuality
	 * @see #setQuality
	 * @see #applyQuality
	 * @see #changeQuality
	 */
	protected OscillatorResolution quality = OscillatorResolution.NUMOSC128;
	
	// ----- parameter group ---------------------------------------------------------------------------
	
	/**
	 * The listeners of property group.
	 * 
	 * @see #addGroupListener
	 */
	private static HashMap groupListeners = null;
	
	/**
	 * The 'group' state parameter, more precisely the backing value store.
	 * 
	 * @see #getGroup
	 * @see #setGroup
	 * @see #applyGroup
	 * @see #changeGroup
	 */
	protected ParameterGroup group = ParameterGroup.GROUP1;
	
	// ----- parameter mode ---------------------------------------------------------------------------
	
	/**
	 * The listeners of property mode.
	 * 
	 * @see #addModeListener
	 */
	private static HashMap modeListeners = null;
	
	/**
	 * The 'mode' state parameter, more precisely the backing value store.
	 * 
	 * @see #getMode
	 * @see #setMode
	 * @see #applyMode
	 * @see #changeMode
	 */
	protected ModulationMode mode = ModulationMode.CONSTANT;
	
	// ----- parameter behavior ---------------------------------------------------------------------------
	
	/**
	 * The listeners of property behavior.
	 * 
	 * @see #addBehaviorListener
	 */
	private static HashMap behaviorListeners = null;
	
	/**
	 * The 'behavior' state parameter, more precisely the backing value store.
	 * 
	 * @see #getBehavior
	 * @see #setBehavior
	 * @see #applyBehavior
	 * @see #changeBehavior
	 */
	protected BehaviorMode behavior = BehaviorMode.NORMAL;
	
	// ----- parameter visible ---------------------------------------------------------------------------
	
	/**
	 * The listeners of property visible.
	 * 
	 * @see #addVisibleListener
	 */
	private static HashMap visibleListeners = null;
	
	/**
	 * The 'visible' state parameter, more precisely the backing value store.
	 * 
	 * @see #getVisible
	 * @see #setVisible
	 * @see #applyVisible
	 * @see #changeVisible
	 */
	protected boolean visible = true;
	
	// ----- parameter expanded ---------------------------------------------------------------------------
	
	/**
	 * The listeners of property expanded.
	 * 
	 * @see #addExpandedListener
	 */
	private static HashMap expandedListeners = null;
	
	/**
	 * The 'expanded' state parameter, more precisely the backing value store.
	 * 
	 * @see #getExpanded
	 * @see #setExpanded
	 * @see #applyExpanded
	 * @see #changeExpanded
	 */
	protected boolean expanded = true;
	
	/**
	 * The constructor.
	 */
	protected AbstractParameter4() {
		super();
	}
	
	/**
	 * The initialization method for this value object.
	 */
	protected final void initialize() {
	}
	
	/**
	 * Destroys this value object for later garbage collection.
	 */
	@Override
	public void dispose() {
		// Disposing twice trips this assertion when assertions are on; with them off the removals
		// below are harmless repeats.
		assert Assertions11.check(!isDisposed());
		// Each instance's entry must be removed from the static maps, otherwise the map keeps both
		// the instance and its listeners reachable after disposal.
		if (enabledListeners != null) {
			enabledListeners.remove(this);
		}
		if (qualityListeners != null) {
			qualityListeners.remove(this);
		}
		if (groupListeners != null) {
			groupListeners.remove(this);
		}
		if (modeListeners != null) {
			modeListeners.remove(this);
		}
		if (behaviorListeners != null) {
			behaviorListeners.remove(this);
		}
		if (visibleListeners != null) {
			visibleListeners.remove(this);
		}
		if (expandedListeners != null) {
			expandedListeners.remove(this);
		}
		// The listener entries are dropped before the superclass runs, so nothing can be fired
		// from a listener map while the base dispose is in progress.
		super.dispose();
	}
	
	/**
	 * Creates a copy of this object.
	 * 
	 * @return the new copy.
	 */
	public Parameter4Snapshot copy() {
		// The copy is made by the shared ParameterCopier and is of the concrete class,
		// Parameter4Snapshot.
		return (Parameter4Snapshot)new com.drarovan.ramona.core.ParameterCopier().copy(this);
	}
	
	public ParameterIdRegistry getParameterIds() {
		return ParameterIdRegistry.INSTANCE;
	}
	
	// ----- parameter enabled ---------------------------------------------------------------------------
	
	/**
	 * Returns the 'enabled' state parameter, that is a placeholder object which
	 * allows for example to bind this parameter.
	 * 
	 * @return the 'enabled' state parameter.
	 */
	public com.drarovan.ramona.core.BoolParameterRef getEnabledParameter() {
		assert isAccessAllowed();
		// A new reference object is built on every call, so callers should not rely on identity
		// between two calls; it only pairs this instance with the enabled id.
		return new com.drarovan.ramona.core.BoolParameterRef(this, getParameterIds().getEnabledId());
	}
	
	/**
	 * Returns the value of the 'enabled' state parameter.
	 * 
	 * @return The value of the 'enabled' state parameter.
	 */
	public boolean getEnabled() {
		assert isAccessAllowed();
		return enabled;
	}
	
	/**
	 * Sets the value of the 'enabled' state parameter.
	 * <p>
	 * The parameter is modified by delegating to applyEnabled().
	 * 
	 * @param value The new value of the 'enabled' state parameter.
	 * 
	 * @see #applyEnabled
	 */
	public final void setEnabled(
		boolean value) {
		assert isAccessAllowed();
		applyEnabled(value);
	}
	
	/**
	 * Applies the new value of the 'enabled' state parameter.
	 * <p>
	 * The parameter is modified by delegating to changeEnabled().
	 * 
	 * @param value The new value of the 'enabled' state parameter.
	 * 
	 * @see #changeEnabled
	 */
	protected void applyEnabled(
		boolean value) {
		assert isAccessAllowed();
		changeEnabled(value);
	}
	
	/**
	 * Changes the value of the 'enabled' state parameter.
	 * <p>
	 * If the new value <code>newEnabled</code> is different from the value of
	 * {@link #enabled} then the change is published, the backing field is updated,
	 * {@link #onEnabledChanged} is called with the old value and all registered
	 * listeners are notified.
	 * 
	 * @param newEnabled The new value of the 'enabled' state parameter.
	 */
	protected void changeEnabled(
		boolean newEnabled) {
		assert isAccessAllowed();
		// Setting the current value again returns without publishing or notifying, so repeated
		// sets are free and listeners only see real transitions.
		if (newEnabled != enabled) {
			// The change is published while the field still holds the old value, so anything
			// reading getEnabled() during publication sees the previous state.
			publishParameterChange(getParameterIds().getEnabledId(), this, newEnabled);
			// The old value is captured before the write so both the hook and the listeners can be
			// given the transition, for example from false to true.
			final boolean oldEnabled = this.enabled;
			this.enabled = newEnabled;
			// The subclass hook runs before listeners are fired, so listeners observe any
			// follow-up state the hook sets.
			onEnabledChanged(oldEnabled);
			if (enabledListeners != null) {
				// A missing entry means this instance has no enabled listeners even when other
				// instances do, since the map is shared.
				final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getEnabledParameter(), newEnabled, oldEnabled);
				}
			}
		}
	}
	
	/**
	 * Called after the value of the 'enabled' state parameter was changed. Does
	 * nothing by default.
	 * 
	 * @param oldEnabled The old value of the 'enabled' state parameter.
	 */
	protected void onEnabledChanged(
		boolean oldEnabled) {
		assert isAccessAllowed();
	}
	
	/**
	 * Adds a listener to the event that is triggered, when the value of the
	 * 'enabled' state parameter changes.
	 * 
	 * @param listener The new listener to add.
	 */
	public void addEnabledListener(
		ValueListener listener) {
		assert Assertions11.check(listener != null);
		assert isAccessAllowed();
		// Listeners may not be added after disposal, because dispose has already dropped this
		// instance's entry and nothing would remove a new one.
		assert Assertions11.check(!isDisposed());
		// The shared map is created lazily on the first add across all instances and is never set
		// back to null here.
		if (enabledListeners == null) {
			enabledListeners = new HashMap();
		}
		// One ListenerSet per instance holds all its listeners for this parameter; the set is
		// created on demand and stored under this instance.
		ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			enabledListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Removes a listener from the event that is triggered, when the value of the
	 * 'enabled' state parameter changes.
	 * 
	 * @param listener The listener to remove.
	 * 
	 * @see #addEnabledListener
	 */
	public void removeEnabledListener(
		ValueListener listener) {
		assert isAccessAllowed();
		// Removing before any listener was ever added asserts when assertions are on; otherwise
		// the call is a no-op.
		assert Assertions11.check(enabledListeners != null);
		if (enabledListeners != null) {
			final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// The entry is dropped once its set becomes empty, so the map only holds instances
				// that still have listeners and add recreates the set later.
				if (listeners.getListenerCount() == 0) {
					enabledListeners.remove(this);
				}
			}
		}
	}
	
	// ----- parameter quality ---------------------------------------------------------------------------
	
	/**
	 * Returns the 'quality' state parameter, that is a placeholder object which
	 * allows for example to bind this parameter.
	 * 
	 * @return the 'quality' state parameter.
	 */
	public com.drarovan.ramona.core.ModeEvent getQualityParameter() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ModeEvent(this, getParameterIds().getQualityId());
	}
	
	/**
	 * Returns the value of the 'quality' state parameter.
	 * 
	 * @return The value of the 'quality' state parameter.
	 */
	public OscillatorResolution getQuality() {
		assert isAccessAllowed();
		return quality;
	}
	
	/**
	 * Sets the value of the 'quality' state parameter.
	 * <p>
	 * The parameter is modified by delegating to applyQuality().
	 * 
	 * @param value The new value of the 'quality' state parameter.
	 * 
	 * @see #applyQuality
	 */
	public final void setQuality(
		OscillatorResolution value) {
		assert isAccessAllowed();
		applyQuality(value);
	}
	
	/**
	 * Applies the new value of the 'quality' state parameter.
	 * <p>
	 * The parameter is modified by delegating to changeQuality() inside the change guard.
	 * 
	 * @param value The new value of the 'quality' state parameter.
	 * 
	 * @see #changeQuality
	 */
	protected void applyQuality(
		OscillatorResolution value) {
		assert isAccessAllowed();
		// The quality change runs between enter and leave of the change guard; changeQuality
		// checks that the guard was entered, so calling it directly without applyQuality fails
		// that check.
		com.drarovan.ramona.core.ChangeGuard.enter(this);
		changeQuality(value);
		// Leave is not in a finally block, so if changeQuality or a listener throws, the guard is
		// left entered for this instance.
		com.drarovan.ramona.core.ChangeGuard.leave(this);
	}
	
	/**
	 * Changes the value of the 'quality' state parameter.
	 * <p>
	 * If the new value <code>newQuality</code> is different from the value of
	 * {@link #quality} then the change is published, the backing field is updated,
	 * {@link #onQualityChanged} is called with the old value and all registered
	 * listeners are notified.
	 * 
	 * @param newQuality The new value of the 'quality' state parameter.
	 */
	protected void changeQuality(
		OscillatorResolution newQuality) {
		assert isAccessAllowed();
		com.drarovan.ramona.core.ChangeGuard.checkEntered(this);
		// Null is rejected only by assertion; with assertions off a null value throws a
		// NullPointerException from equals on the next line.
		assert Assertions11.check(newQuality != null);
		// Values are compared with equals, not identity, so an equal value counts as unchanged and
		// triggers no publication or listeners.
		if (!newQuality.equals(quality)) {
			// As for enabled, publication happens before the field is written, so readers during
			// publication still see the old quality.
			publishParameterChange(getParameterIds().getQualityId(), this, newQuality);
			final OscillatorResolution oldQuality = this.quality;
			this.quality = newQuality;
			onQualityChanged(oldQuality);
			if (qualityListeners != null) {
				final ListenerSet listeners = (ListenerSet)qualityListeners.get(this);
				if (listeners != null) {
					// Listeners receive a freshly created parameter reference together with the
					// new and old values, in that order.
					listeners.fireValueChanged(getQualityParameter(), newQuality, oldQuality);
				}
			}
		}
	}
	
	/**
	 * Called after the value of the 'quality' state parameter was changed. Does
	 * nothing by default.
	 * 
	 * @param oldQuality The old value of the 'quality' state parameter.
	 */
	protected void onQualityChanged(
		OscillatorResolution oldQuality) {
		assert isAccessAllowed();
	}
	
	/**
	 * Adds a listener to the event that is triggered, when the value of the
	 * 'quality' state parameter changes.
	 * 
	 * @param listener The new listener to add.
	 */
	public void addQualityListener(
		ValueListener listener) {
		assert Assertions11.check(listener != null);
		assert isAccessAllowed();
		assert Assertions11.check(!isDisposed());
		if (qualityListeners == null) {
			qualityListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)qualityListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			qualityListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Removes a listener from the event that is triggered, when the value of the
	 * 'quality' state parameter changes.
	 * 
	 * @param listener The listener to remove.
	 * 
	 * @see #addQualityListener
	 */
	public void removeQualityListener(
		ValueListener listener) {
		assert isAccessAllowed();
		assert Assertions11.check(qualityListeners != null);
		if (qualityListeners != null) {
			final ListenerSet listeners = (ListenerSet)qualityListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					qualityListeners.remove(this);
				}
			}
		}
	}
	
	// ----- parameter group ---------------------------------------------------------------------------
	
	/**
	 * Returns the 'group' state parameter, that is a placeholder object which
	 * allows for example to bind this parameter.
	 * 
	 * @return the 'group' state parameter.
	 */
	public com.drarovan.ramona.core.ModeEvent getGroupParameter() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ModeEvent(this, getParameterIds().getGroupId());
	}
	
	/**
	 * Returns the value of the 'group' state parameter.
	 * 
	 * @return The value of the 'group' state parameter.
	 */
	public ParameterGroup getGroup() {
		assert isAccessAllowed();
		return group;
	}
	
	/**
	 * Sets the value of the 'group' state parameter.
	 * <p>
	 * The parameter is modified by delegating to applyGroup().
	 * 
	 * @param value The new value of the 'group' state parameter.
	 * 
	 * @see #applyGroup
	 */
	public final void setGroup(
		ParameterGroup value) {
		assert isAccessAllowed();
		applyGroup(value);
	}
	
	/**
	 * Applies the new value of the 'group' state parameter.
	 * <p>
	 * The parameter is modified by delegating to changeGroup() inside the change guard.
	 * 
	 * @param value The new value of the 'group' state parameter.
	 * 
	 * @see #changeGroup
	 */
	protected void applyGroup(
		ParameterGroup value) {
		assert isAccessAllowed();
		// The group change is wrapped in the change guard in the same way as quality, mode and
		// behavior; the boolean parameters skip the guard.
		com.drarovan.ramona.core.ChangeGuard.enter(this);
		changeGroup(value);
		com.drarovan.ramona.core.ChangeGuard.leave(this);
	}
	
	/**
	 * Changes the value of the 'group' state parameter.
	 * <p>
	 * If the new value <code>newGroup</code> is different from the value of
	 * {@link #group} then the change is published, the backing field is updated,
	 * {@link #onGroupChanged} is called with the old value and all registered
	 * listeners are notified.
	 * 
	 * @param newGroup The new value of the 'group' state parameter.
	 */
	protected void changeGroup(
		ParameterGroup newGroup) {
		assert isAccessAllowed();
		com.drarovan.ramona.core.ChangeGuard.checkEntered(this);
		// Null groups are rejected only by assertion; with assertions off equals on null throws
		// before any state changes.
		assert Assertions11.check(newGroup != null);
		if (!newGroup.equals(group)) {
			publishParameterChange(getParameterIds().getGroupId(), this, newGroup);
			final ParameterGroup oldGroup = this.group;
			this.group = newGroup;
			// The hook sees the group already updated and receives only the previous group as its
			// argument.
			onGroupChanged(oldGroup);
			if (groupListeners != null) {
				final ListenerSet listeners = (ListenerSet)groupListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getGroupParameter(), newGroup, oldGroup);
				}
			}
		}
	}
	
	/**
	 * Called after the value of the 'group' state parameter was changed. Does
	 * nothing by default.
	 * 
	 * @param oldGroup The old value of the 'group' state parameter.
	 */
	protected void onGroupChanged(
		ParameterGroup oldGroup) {
		assert isAccessAllowed();
	}
	
	/**
	 * Adds a listener to the event that is triggered, when the value of the
	 * 'group' state parameter changes.
	 * 
	 * @param listener The new listener to add.
	 */
	public void addGroupListener(
		ValueListener listener) {
		assert Assertions11.check(listener != null);
		assert isAccessAllowed();
		assert Assertions11.check(!isDisposed());
		if (groupListeners == null) {
			groupListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)groupListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			groupListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Removes a listener from the event that is triggered, when the value of the
	 * 'group' state parameter changes.
	 * 
	 * @param listener The listener to remove.
	 * 
	 * @see #addGroupListener
	 */
	public void removeGroupListener(
		ValueListener listener) {
		assert isAccessAllowed();
		assert Assertions11.check(groupListeners != null);
		if (groupListeners != null) {
			final ListenerSet listeners = (ListenerSet)groupListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					groupListeners.remove(this);
				}
			}
		}
	}
	
	// ----- parameter mode ---------------------------------------------------------------------------
	
	/**
	 * Returns the 'mode' state parameter, that is a placeholder object which
	 * allows for example to bind this parameter.
	 * 
	 * @return the 'mode' state parameter.
	 */
	public com.drarovan.ramona.core.ModeEvent getModeParameter() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ModeEvent(this, getParameterIds().getModeId());
	}
	
	/**
	 * Returns the value of the 'mode' state parameter.
	 * 
	 * @return The value of the 'mode' state parameter.
	 */
	public ModulationMode getMode() {
		assert isAccessAllowed();
		return mode;
	}
	
	/**
	 * Sets the value of the 'mode' state parameter.
	 * <p>
	 * The parameter is modified by delegating to applyMode().
	 * 
	 * @param value The new value of the 'mode' state parameter.
	 * 
	 * @see #applyMode
	 */
	public final void setMode(
		ModulationMode value) {
		assert isAccessAllowed();
		applyMode(value);
	}
	
	/**
	 * Applies the new value of the 'mode' state parameter.
	 * <p>
	 * The parameter is modified by delegating to changeMode() inside the change guard.
	 * 
	 * @param value The new value of the 'mode' state parameter.
	 * 
	 * @see #changeMode
	 */
	protected void applyMode(
		ModulationMode value) {
		assert isAccessAllowed();
		// Mode changes must pass through the guard; changeMode asserts via checkEntered that
		// applyMode opened it for this instance.
		com.drarovan.ramona.core.ChangeGuard.enter(this);
		changeMode(value);
		com.drarovan.ramona.core.ChangeGuard.leave(this);
	}
	
	/**
	 * Changes the value of the 'mode' state parameter.
	 * <p>
	 * If the new value <code>newMode</code> is different from the value of
	 * {@link #mode} then the change is published, the backing field is updated,
	 * {@link #onModeChanged} is called with the old value and all registered
	 * listeners are notified.
	 * 
	 * @param newMode The new value of the 'mode' state parameter.
	 */
	protected void changeMode(
		ModulationMode newMode) {
		assert isAccessAllowed();
		com.drarovan.ramona.core.ChangeGuard.checkEntered(this);
		assert Assertions11.check(newMode != null);
		// An equal mode leaves state untouched and fires nothing, so listeners never receive a
		// change whose old and new values are equal.
		if (!newMode.equals(mode)) {
			publishParameterChange(getParameterIds().getModeId(), this, newMode);
			final ModulationMode oldMode = this.mode;
			this.mode = newMode;
			onModeChanged(oldMode);
			if (modeListeners != null) {
				final ListenerSet listeners = (ListenerSet)modeListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getModeParameter(), newMode, oldMode);
				}
			}
		}
	}
	
	/**
	 * Called after the value of the 'mode' state parameter was changed. Does
	 * nothing by default.
	 * 
	 * @param oldMode The old value of the 'mode' state parameter.
	 */
	protected void onModeChanged(
		ModulationMode oldMode) {
		assert isAccessAllowed();
	}
	
	/**
	 * Adds a listener to the event that is triggered, when the value of the
	 * 'mode' state parameter changes.
	 * 
	 * @param listener The new listener to add.
	 */
	public void addModeListener(
		ValueListener listener) {
		assert Assertions11.check(listener != null);
		assert isAccessAllowed();
		assert Assertions11.check(!isDisposed());
		if (modeListeners == null) {
			modeListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)modeListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			modeListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Removes a listener from the event that is triggered, when the value of the
	 * 'mode' state parameter changes.
	 * 
	 * @param listener The listener to remove.
	 * 
	 * @see #addModeListener
	 */
	public void removeModeListener(
		ValueListener listener) {
		assert isAccessAllowed();
		assert Assertions11.check(modeListeners != null);
		if (modeListeners != null) {
			final ListenerSet listeners = (ListenerSet)modeListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					modeListeners.remove(this);
				}
			}
		}
	}
	
	// ----- parameter behavior ---------------------------------------------------------------------------
	
	/**
	 * Returns the 'behavior' state parameter, that is a placeholder object which
	 * allows for example to bind this parameter.
	 * 
	 * @return the 'behavior' state parameter.
	 */
	public com.drarovan.ramona.core.ModeEvent getBehaviorParameter() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ModeEvent(this, getParameterIds().getBehaviorId());
	}
	
	/**
	 * Returns the value of the 'behavior' state parameter.
	 * 
	 * @return The value of the 'behavior' state parameter.
	 */
	public BehaviorMode getBehavior() {
		assert isAccessAllowed();
		return behavior;
	}
	
	/**
	 * Sets the value of the 'behavior' state parameter.
	 * <p>
	 * The parameter is modified by delegating to applyBehavior().
	 * 
	 * @param value The new value of the 'behavior' state parameter.
	 * 
	 * @see #applyBehavior
	 */
	public final void setBehavior(
		BehaviorMode value) {
		assert isAccessAllowed();
		applyBehavior(value);
	}
	
	/**
	 * Applies the new value of the 'behavior' state parameter.
	 * <p>
	 * The parameter is modified by delegating to changeBehavior() inside the change guard.
	 * 
	 * @param value The new value of the 'behavior' state parameter.
	 * 
	 * @see #changeBehavior
	 */
	protected void applyBehavior(
		BehaviorMode value) {
		assert isAccessAllowed();
		// Behavior follows the same guarded path as mode; an override of applyBehavior that skips
		// enter would fail the check in changeBehavior.
		com.drarovan.ramona.core.ChangeGuard.enter(this);
		changeBehavior(value);
		com.drarovan.ramona.core.ChangeGuard.leave(this);
	}
	
	/**
	 * Changes the value of the 'behavior' state parameter.
	 * <p>
	 * If the new value <code>newBehavior</code> is different from the value of
	 * {@link #behavior} then the change is published, the backing field is updated,
	 * {@link #onBehaviorChanged} is called with the old value and all registered
	 * listeners are notified.
	 * 
	 * @param newBehavior The new value of the 'behavior' state parameter.
	 */
	protected void changeBehavior(
		BehaviorMode newBehavior) {
		assert isAccessAllowed();
		com.drarovan.ramona.core.ChangeGuard.checkEntered(this);
		assert Assertions11.check(newBehavior != null);
		// Equality decides whether anything happens; the publish, the field write, the hook and
		// the listeners all run only for a differing value.
		if (!newBehavior.equals(behavior)) {
			publishParameterChange(getParameterIds().getBehaviorId(), this, newBehavior);
			final BehaviorMode oldBehavior = this.behavior;
			this.behavior = newBehavior;
			onBehaviorChanged(oldBehavior);
			if (behaviorListeners != null) {
				final ListenerSet listeners = (ListenerSet)behaviorListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getBehaviorParameter(), newBehavior, oldBehavior);
				}
			}
		}
	}
	
	/**
	 * Called after the value of the 'behavior' state parameter was changed. Does
	 * nothing by default.
	 * 
	 * @param oldBehavior The old value of the 'behavior' state parameter.
	 */
	protected void onBehaviorChanged(
		BehaviorMode oldBehavior) {
		assert isAccessAllowed();
	}
	
	/**
	 * Adds a listener to the event that is triggered, when the value of the
	 * 'behavior' state parameter changes.
	 * 
	 * @param listener The new listener to add.
	 */
	public void addBehaviorListener(
		ValueListener listener) {
		assert Assertions11.check(listener != null);
		assert isAccessAllowed();
		assert Assertions11.check(!isDisposed());
		if (behaviorListeners == null) {
			behaviorListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)behaviorListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			behaviorListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Removes a listener from the event that is triggered, when the value of the
	 * 'behavior' state parameter changes.
	 * 
	 * @param listener The listener to remove.
	 * 
	 * @see #addBehaviorListener
	 */
	public void removeBehaviorListener(
		ValueListener listener) {
		assert isAccessAllowed();
		assert Assertions11.check(behaviorListeners != null);
		if (behaviorListeners != null) {
			final ListenerSet listeners = (ListenerSet)behaviorListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					behaviorListeners.remove(this);
				}
			}
		}
	}
	
	// ----- parameter visible ---------------------------------------------------------------------------
	
	/**
	 * Returns the 'visible' state parameter, that is a placeholder object which
	 * allows for example to bind this parameter.
	 * 
	 * @return the 'visible' state parameter.
	 */
	public com.drarovan.ramona.core.BoolParameterRef getVisibleParameter() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.BoolParameterRef(this, getParameterIds().getVisibleId());
	}
	
	/**
	 * Returns the value of the 'visible' state parameter.
	 * 
	 * @return The value of the 'visible' state parameter.
	 */
	public boolean getVisible() {
		assert isAccessAllowed();
		return visible;
	}
	
	/**
	 * Sets the value of the 'visible' state parameter.
	 * <p>
	 * The parameter is modified by delegating to applyVisible().
	 * 
	 * @param value The new value of the 'visible' state parameter.
	 * 
	 * @see #applyVisible
	 */
	public final void setVisible(
		boolean value) {
		assert isAccessAllowed();
		applyVisible(value);
	}
	
	/**
	 * Applies the new value of the 'visible' state parameter.
	 * <p>
	 * The parameter is modified by delegating to changeVisible().
	 * 
	 * @param value The new value of the 'visible' state parameter.
	 * 
	 * @see #changeVisible
	 */
	protected void applyVisible(
		boolean value) {
		assert isAccessAllowed();
		// Visible is applied without the change guard, unlike the enum-valued parameters, so
		// changeVisible may be called directly by subclasses.
		changeVisible(value);
	}
	
	/**
	 * Changes the value of the 'visible' state parameter.
	 * <p>
	 * If the new value <code>newVisible</code> is different from the value of
	 * {@link #visible} then the change is published, the backing field is updated,
	 * {@link #onVisibleChanged} is called with the old value and all registered
	 * listeners are notified.
	 * 
	 * @param newVisible The new value of the 'visible' state parameter.
	 */
	protected void changeVisible(
		boolean newVisible) {
		assert isAccessAllowed();
		// A boolean can only flip, so each real change is either false to true or true to false;
		// the default starts as true.
		if (newVisible != this.visible) {
			publishParameterChange(getParameterIds().getVisibleId(), this, newVisible);
			final boolean oldVisible = this.visible;
			// The field is written after publication and before the hook, the same order as every
			// other parameter here.
			this.visible = newVisible;
			onVisibleChanged(oldVisible);
			if (visibleListeners != null) {
				final ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getVisibleParameter(), newVisible, oldVisible);
				}
			}
		}
	}
	
	/**
	 * Called after the value of the 'visible' state parameter was changed. Does
	 * nothing by default.
	 * 
	 * @param oldVisible The old value of the 'visible' state parameter.
	 */
	protected void onVisibleChanged(
		boolean oldVisible) {
		assert isAccessAllowed();
	}
	
	/**
	 * Adds a listener to the event that is triggered, when the value of the
	 * 'visible' state parameter changes.
	 * 
	 * @param listener The new listener to add.
	 */
	public void addVisibleListener(
		ValueListener listener) {
		assert Assertions11.check(listener != null);
		assert isAccessAllowed();
		assert Assertions11.check(!isDisposed());
		if (visibleListeners == null) {
			visibleListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			visibleListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Removes a listener from the event that is triggered, when the value of the
	 * 'visible' state parameter changes.
	 * 
	 * @param listener The listener to remove.
	 * 
	 * @see #addVisibleListener
	 */
	public void removeVisibleListener(
		ValueListener listener) {
		assert isAccessAllowed();
		assert Assertions11.check(visibleListeners != null);
		if (visibleListeners != null) {
			final ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					visibleListeners.remove(this);
				}
			}
		}
	}
	
	// ----- parameter expanded ---------------------------------------------------------------------------
	
	/**
	 * Returns the 'expanded' state parameter, that is a placeholder object which
	 * allows for example to bind this parameter.
	 * 
	 * @return the 'expanded' state parameter.
	 */
	public com.drarovan.ramona.core.BoolParameterRef getExpandedParameter() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.BoolParameterRef(this, getParameterIds().getExpandedId());
	}
	
	/**
	 * Returns the value of the 'expanded' state parameter.
	 * 
	 * @return The value of the 'expanded' state parameter.
	 */
	public boolean getExpanded() {
		assert isAccessAllowed();
		return expanded;
	}
	
	/**
	 * Sets the value of the 'expanded' state parameter.
	 * <p>
	 * The parameter is modified by delegating to applyExpanded().
	 * 
	 * @param value The new value of the 'expanded' state parameter.
	 * 
	 * @see #applyExpanded
	 */
	public final void setExpanded(
		boolean value) {
		assert isAccessAllowed();
		applyExpanded(value);
	}
	
	/**
	 * Applies the new value of the 'expanded' state parameter.
	 * <p>
	 * The parameter is modified by delegating to changeExpanded().
	 * 
	 * @param value The new value of the 'expanded' state parameter.
	 * 
	 * @see #changeExpanded
	 */
	protected void applyExpanded(
		boolean value) {
		assert isAccessAllowed();
		// Expanded, like enabled and visible, does not use the change guard.
		changeExpanded(value);
	}
	
	/**
	 * Changes the value of the 'expanded' state parameter.
	 * <p>
	 * If the new value <code>newExpanded</code> is different from the value of
	 * {@link #expanded} then the change is published, the backing field is updated,
	 * {@link #onExpandedChanged} is called with the old value and all registered
	 * listeners are notified.
	 * 
	 * @param newExpanded The new value of the 'expanded' state parameter.
	 */
	protected void changeExpanded(
		boolean newExpanded) {
		assert isAccessAllowed();
		// Setting expanded to its current value does nothing; it starts as true, so the first
		// effective call is setExpanded(false).
		if (newExpanded != this.expanded) {
			publishParameterChange(getParameterIds().getExpandedId(), this, newExpanded);
			final boolean oldExpanded = this.expanded;
			this.expanded = newExpanded;
			onExpandedChanged(oldExpanded);
			if (expandedListeners != null) {
				final ListenerSet listeners = (ListenerSet)expandedListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(getExpandedParameter(), newExpanded, oldExpanded);
				}
			}
		}
	}
	
	/**
	 * Called after the value of the 'expanded' state parameter was changed. Does
	 * nothing by default.
	 * 
	 * @param oldExpanded The old value of the 'expanded' state parameter.
	 */
	protected void onExpandedChanged(
		boolean oldExpanded) {
		assert isAccessAllowed();
	}
	
	/**
	 * Adds a listener to the event that is triggered, when the value of the
	 * 'expanded' state parameter changes.
	 * 
	 * @param listener The new listener to add.
	 */
	public void addExpandedListener(
		ValueListener listener) {
		assert Assertions11.check(listener != null);
		assert isAccessAllowed();
		assert Assertions11.check(!isDisposed());
		if (expandedListeners == null) {
			expandedListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)expandedListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			expandedListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Removes a listener from the event that is triggered, when the value of the
	 * 'expanded' state parameter changes.
	 * 
	 * @param listener The listener to remove.
	 * 
	 * @see #addExpandedListener
	 */
	public void removeExpandedListener(
		ValueListener listener) {
		assert isAccessAllowed();
		assert Assertions11.check(expandedListeners != null);
		if (expandedListeners != null) {
			final ListenerSet listeners = (ListenerSet)expandedListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					// Once the last expanded listener of this instance is removed its entry
					// disappears from the shared map, so an exhausted set is never left behind.
					expandedListeners.remove(this);
				}
			}
		}
	}
	
	// ----- view methods ---------------------------------------------------------------------------
	
	@Override
	public ParameterType9 getCavView() {
		// The registry is a single shared instance, so every view backed by getParameterIds() is
		// the same object for all instances of this class.
		return getParameterIds();
	}
	
	@Override
	public com.drarovan.ramona.core.Container getEbcView() {
		// Each call builds a fresh copy, so two calls return two distinct objects and changes to
		// this instance after the call do not reach a copy already returned.
		return copy();
	}
	
	@Override
	public Context5 getIjEView() {
		return getParameterIds();
	}
	
	@Override
	public DisposableObject getXvView() {
		return copy();
	}
	
	@Override
	public DomainRef2 getXTKView() {
		return getParameterIds();
	}
	
	@Override
	public ArchiveRef getXGgView() {
		return copy();
	}
	
	@Override
	public ClipView getKztView() {
		return getParameterIds();
	}
	
	@Override
	public DeviceView getCwkView() {
		return copy();
	}
	
	@Override
	public ConfigFactory getApbView() {
		return getParameterIds();
	}
	
	@Override
	public BaseObject8 getVxaView() {
		return copy();
	}
	
	@Override
	public Controller getIfwView() {
		return getParameterIds();
	}
	
	@Override
	public HandleRef getVdpView() {
		return copy();
	}
	
	@Override
	public com.drarovan.ramona.core.AbstractNode getNiView() {
		return copy();
	}
	
	@Override
	public ParameterSource3 getBzxView() {
		return getParameterIds();
	}
	
	@Override
	public Object clone() {
		// clone() goes through copy() instead of Object.clone, so it never throws
		// CloneNotSupportedException and the result is whatever ParameterCopier produces.
		return copy();
	}
}
