/*
 * Holds a location and five boolean flags (enabled, visible, armed, selected, muted), each
 * observable on its own. Every property follows the same path: the public setter calls a protected
 * apply method that skips equal values, records the change, writes the field, runs an overridable
 * changed hook and then fires the listener set registered for this instance. Each property keeps
 * its listener sets in a separate static map, shared by all instances, keyed by the instance and
 * created on the first registration. dispose clears this instance from all six maps, and the type
 * and copy queries route to getTiming and copy.
 */
package unnamed;

import com.drarovan.flt.prefs.Checks;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import java.util.HashMap;

/**
 * Base object with a location and five observable boolean properties.
 */
abstract public class ObservableParameter7
    extends AbstractNode
    implements Controllable
{
    protected ObservableParameter7() {
    }

    protected final void _finishInit() {
    }

    @Override
    public void dispose() {
        // Asserts that the object is not already disposed. It then removes this instance from each
        // of the six static listener maps, so none of them keeps it reachable after disposal; maps
        // that are still null are skipped.
        assert Checks.verify(!isDisposed());
        if (locationListeners != null) { locationListeners.remove(this); }
        if (enabledListeners != null) { enabledListeners.remove(this); }
        if (visibleListeners != null) { visibleListeners.remove(this); }
        if (armedListeners != null) { armedListeners.remove(this); }
        if (selectedListeners != null) { selectedListeners.remove(this); }
        if (mutedListeners != null) { mutedListeners.remove(this); }
        super.dispose();
    }

    /**
     * Copies through ParameterCopier and casts the result, so this method and every copy override
     * below return the same object. A copier result that is not a Copyable2 fails with
     * ClassCastException.
     */
    public Copyable2 copy() { return (Copyable2)new com.drarovan.ramona.core.ParameterCopier().copy((Copyable2)this); }
    /**
     * Always returns the shared Timebase instance, which supplies the property descriptors used
     * for change records and parameter references.
     */
    public Timebase getTiming() {
        return Timebase.INSTANCE;
    }
    /**
     * Builds a fresh reference pairing this object with the location property on each call;
     * applyLocation passes it as the source of change events.
     */
    public com.drarovan.ramona.core.ModeEvent getLocationParameter() { assert isAccessible(); return new com.drarovan.ramona.core.ModeEvent(this, getTiming().locationProperty()); }
    public Location getLocation() { assert isAccessible(); return location; }
    public void setLocation(Location a) { assert isAccessible(); applyLocation(a); }
    /**
     * Compares with equals rather than identity, so setting an equal but distinct Location changes
     * nothing and fires nothing. The assertion rejects null, on which the equals call would
     * otherwise throw. The old value is captured before assignment, so the hook and the listeners
     * receive both values.
     */
    protected void applyLocation(Location a) { assert isAccessible(); assert a != null; if (!a.equals(location)) { recordChange(getTiming().locationProperty(), this, a); final Location oldLocation = location; location = a; locationChanged(oldLocation); if (locationListeners != null) { final ListenerSet listenerSet = (ListenerSet)locationListeners.get(this); if (listenerSet != null) { listenerSet.fireValueChanged(getLocationParameter(), a, oldLocation); } } } }
    
    /**
     * Empty hook that subclasses can override. It runs after the field is written and before
     * listeners are notified, so an override already sees the new value in the field.
     */
    protected void locationChanged(Location oldLocation) { assert isAccessible(); }

    /**
     * Adds an observer of the 'location' parameter.
     */
    public void addLocationListener(ValueListener listener) { assert Checks.verify(listener != null); assert isAccessible(); assert Checks.verify(!isDisposed()); if (locationListeners == null) { locationListeners = new HashMap(); } ListenerSet listenerSet = (ListenerSet)locationListeners.get(this); if (listenerSet == null) { listenerSet = new ListenerSet(); locationListeners.put(this, listenerSet); } listenerSet.addListener(listener);  }

    /**
     * Removes an observer of the 'location' parameter.
     */
    public void removeLocationListener(ValueListener listener) { assert isAccessible(); assert Checks.verify(locationListeners != null); if (locationListeners != null) { ListenerSet listenerSet = (ListenerSet)locationListeners.get(this); if (listenerSet != null) { listenerSet.removeListener(listener); if (listenerSet.getListenerCount() == 0) { locationListeners.remove(this); } } } }
    /**
     * Maps each instance to its location listener set. It stays null until the first
     * addLocationListener call, and removeLocationListener drops an instance's entry once its set
     * becomes empty.
     */
    private static java.util.HashMap locationListeners;

    /**
     * Like the other parameter getters, returns a new BoolParameterRef on each call, naming this
     * object and the enabled property from Timebase.
     */
    public BoolParameterRef getEnabledParameter() { assert isAccessible(); return new BoolParameterRef(this, getTiming().enabledProperty()); }
    public boolean getEnabled() { assert isAccessible(); return enabled; }
    public void setEnabled(boolean a) { assert isAccessible(); applyEnabled(a); }
    /**
     * Uses primitive inequality, so only an actual flip from true to false or back records a
     * change and notifies. Setting true on an already enabled object returns at once.
     */
    protected void applyEnabled(boolean a) { assert isAccessible(); if (a != enabled) { recordChange(getTiming().enabledProperty(), this, a); final boolean oldEnabled = enabled; enabled = a; enabledChanged(oldEnabled); if (enabledListeners != null) { final ListenerSet listenerSet = (ListenerSet)enabledListeners.get(this); if (listenerSet != null) { listenerSet.fireValueChanged(getEnabledParameter(), a, oldEnabled); } } } }
    
    /**
     * Override point called with the previous flag after the field already holds the new one.
     */
    protected void enabledChanged(boolean oldEnabled) { assert isAccessible(); }

    /**
     * Adds an observer of the 'enabled' parameter.
     */
    public void addEnabledListener(ValueListener listener) { assert Checks.verify(listener != null); assert isAccessible(); assert Checks.verify(!isDisposed()); if (enabledListeners == null) { enabledListeners = new HashMap(); } ListenerSet listenerSet = (ListenerSet)enabledListeners.get(this); if (listenerSet == null) { listenerSet = new ListenerSet(); enabledListeners.put(this, listenerSet); } listenerSet.addListener(listener);  }

    /**
     * Removes an observer of the 'enabled' parameter.
     */
    public void removeEnabledListener(ValueListener listener) { assert isAccessible(); assert Checks.verify(enabledListeners != null); if (enabledListeners != null) { ListenerSet listenerSet = (ListenerSet)enabledListeners.get(this); if (listenerSet != null) { listenerSet.removeListener(listener); if (listenerSet.getListenerCount() == 0) { enabledListeners.remove(this); } } } }
    /**
     * Kept apart from the other five maps, so listeners on enabled never see changes to visible,
     * armed, selected, muted or location.
     */
    private static java.util.HashMap enabledListeners;

    public BoolParameterRef getVisibleParameter() { assert isAccessible(); return new BoolParameterRef(this, getTiming().visibleProperty()); }
    /**
     * Reads the field directly; it stays true until the first applyVisible call that passes false.
     */
    public boolean getVisible() { assert isAccessible(); return visible; }
    public void setVisible(boolean a) { assert isAccessible(); applyVisible(a); }
    /**
     * Same sequence as applyEnabled: recordChange comes first with the new value, then the field
     * write, the hook and the listeners. Listeners receive the new flag followed by the old one.
     */
    protected void applyVisible(boolean a) { assert isAccessible(); if (a != visible) { recordChange(getTiming().visibleProperty(), this, a); final boolean oldVisible = visible; visible = a; visibleChanged(oldVisible); if (visibleListeners != null) { final ListenerSet listenerSet = (ListenerSet)visibleListeners.get(this); if (listenerSet != null) { listenerSet.fireValueChanged(getVisibleParameter(), a, oldVisible); } } } }
    
    protected void visibleChanged(boolean oldVisible) { assert isAccessible(); }

    /**
     * Adds an observer of the 'visible' parameter.
     */
    public void addVisibleListener(ValueListener listener) { assert Checks.verify(listener != null); assert isAccessible(); assert Checks.verify(!isDisposed()); if (visibleListeners == null) { visibleListeners = new HashMap(); } ListenerSet listenerSet = (ListenerSet)visibleListeners.get(this); if (listenerSet == null) { listenerSet = new ListenerSet(); visibleListeners.put(this, listenerSet); } listenerSet.addListener(listener);  }

    /**
     * Removes an observer of the 'visible' parameter.
     */
    public void removeVisibleListener(ValueListener listener) { assert isAccessible(); assert Checks.verify(visibleListeners != null); if (visibleListeners != null) { ListenerSet listenerSet = (ListenerSet)visibleListeners.get(this); if (listenerSet != null) { listenerSet.removeListener(listener); if (listenerSet.getListenerCount() == 0) { visibleListeners.remove(this); } } } }
    /**
     * Holds the visible listener sets per instance and is created by the first addVisibleListener
     * call.
     */
    private static java.util.HashMap visibleListeners;

    public BoolParameterRef getArmedParameter() { assert isAccessible(); return new BoolParameterRef(this, getTiming().armedProperty()); }
    public boolean getArmed() { assert isAccessible(); return armed; }
    /**
     * Delegates to applyArmed, which subclasses can override to intercept every change made
     * through this setter.
     */
    public void setArmed(boolean a) { assert isAccessible(); applyArmed(a); }
    /**
     * Because armed starts true, the first effective call is setArmed(false). It records the
     * change, sets the field, calls armedChanged(true) and fires with new value false and old
     * value true.
     */
    protected void applyArmed(boolean a) { assert isAccessible(); if (a != armed) { recordChange(getTiming().armedProperty(), this, a); final boolean oldArmed = armed; armed = a; armedChanged(oldArmed); if (armedListeners != null) { final ListenerSet listenerSet = (ListenerSet)armedListeners.get(this); if (listenerSet != null) { listenerSet.fireValueChanged(getArmedParameter(), a, oldArmed); } } } }
    
    protected void armedChanged(boolean oldArmed) { assert isAccessible(); }

    /**
     * Adds an observer of the 'armed' parameter.
     */
    public void addArmedListener(ValueListener listener) { assert Checks.verify(listener != null); assert isAccessible(); assert Checks.verify(!isDisposed()); if (armedListeners == null) { armedListeners = new HashMap(); } ListenerSet listenerSet = (ListenerSet)armedListeners.get(this); if (listenerSet == null) { listenerSet = new ListenerSet(); armedListeners.put(this, listenerSet); } listenerSet.addListener(listener);  }

    /**
     * Removes an observer of the 'armed' parameter.
     */
    public void removeArmedListener(ValueListener listener) { assert isAccessible(); assert Checks.verify(armedListeners != null); if (armedListeners != null) { ListenerSet listenerSet = (ListenerSet)armedListeners.get(this); if (listenerSet != null) { listenerSet.removeListener(listener); if (listenerSet.getListenerCount() == 0) { armedListeners.remove(this); } } } }
    /**
     * Per-instance armed listener sets, keyed by the object; dispose removes this object's entry.
     */
    private static java.util.HashMap armedListeners;

    public BoolParameterRef getSelectedParameter() { assert isAccessible(); return new BoolParameterRef(this, getTiming().selectedProperty()); }
    public boolean getSelected() { assert isAccessible(); return selected; }
    public void setSelected(boolean a) { assert isAccessible(); applySelected(a); }
    /**
     * Listeners are fired only if this instance has a set in selectedListeners. Objects without
     * observers still record their changes but skip notification.
     */
    protected void applySelected(boolean a) { assert isAccessible(); if (a != selected) { recordChange(getTiming().selectedProperty(), this, a); final boolean oldSelected = selected; selected = a; selectedChanged(oldSelected); if (selectedListeners != null) { final ListenerSet listenerSet = (ListenerSet)selectedListeners.get(this); if (listenerSet != null) { listenerSet.fireValueChanged(getSelectedParameter(), a, oldSelected); } } } }
    
    protected void selectedChanged(boolean oldSelected) { assert isAccessible(); }

    /**
     * Adds an observer of the 'selected' parameter.
     */
    public void addSelectedListener(ValueListener listener) { assert Checks.verify(listener != null); assert isAccessible(); assert Checks.verify(!isDisposed()); if (selectedListeners == null) { selectedListeners = new HashMap(); } ListenerSet listenerSet = (ListenerSet)selectedListeners.get(this); if (listenerSet == null) { listenerSet = new ListenerSet(); selectedListeners.put(this, listenerSet); } listenerSet.addListener(listener);  }

    /**
     * Removes an observer of the 'selected' parameter.
     */
    public void removeSelectedListener(ValueListener listener) { assert isAccessible(); assert Checks.verify(selectedListeners != null); if (selectedListeners != null) { ListenerSet listenerSet = (ListenerSet)selectedListeners.get(this); if (listenerSet != null) { listenerSet.removeListener(listener); if (listenerSet.getListenerCount() == 0) { selectedListeners.remove(this); } } } }
    /**
     * Its entry for this instance is removed on dispose, like the entries in the other five maps.
     */
    private static java.util.HashMap selectedListeners;

    public BoolParameterRef getMutedParameter() { assert isAccessible(); return new BoolParameterRef(this, getTiming().mutedProperty()); }
    public boolean getMuted() { assert isAccessible(); return muted; }
    public void setMuted(boolean a) { assert isAccessible(); applyMuted(a); }
    /**
     * Runs the shared sequence for muted. Because recordChange is called before the hook, the
     * recorded change comes before any follow-up changes that a mutedChanged override makes.
     */
    protected void applyMuted(boolean a) { assert isAccessible(); if (a != muted) { recordChange(getTiming().mutedProperty(), this, a); final boolean oldMuted = muted; muted = a; mutedChanged(oldMuted); if (mutedListeners != null) { final ListenerSet listenerSet = (ListenerSet)mutedListeners.get(this); if (listenerSet != null) { listenerSet.fireValueChanged(getMutedParameter(), a, oldMuted); } } } }
    
    protected void mutedChanged(boolean oldMuted) { assert isAccessible(); }

    /**
     * Adds an observer of the 'muted' parameter.
     */
    public void addMutedListener(ValueListener listener) { assert Checks.verify(listener != null); assert isAccessible(); assert Checks.verify(!isDisposed()); if (mutedListeners == null) { mutedListeners = new HashMap(); } ListenerSet listenerSet = (ListenerSet)mutedListeners.get(this); if (listenerSet == null) { listenerSet = new ListenerSet(); mutedListeners.put(this, listenerSet); } listenerSet.addListener(listener);  }

    /**
     * Removes an observer of the 'muted' parameter.
     */
    public void removeMutedListener(ValueListener listener) { assert isAccessible(); assert Checks.verify(mutedListeners != null); if (mutedListeners != null) { ListenerSet listenerSet = (ListenerSet)mutedListeners.get(this); if (listenerSet != null) { listenerSet.removeListener(listener); if (listenerSet.getListenerCount() == 0) { mutedListeners.remove(this); } } } }
    /**
     * The last of the six static listener maps cleared in dispose.
     */
    private static java.util.HashMap mutedListeners;

    /**
     * Each copy override delegates to copy and each type query to getTiming, so all of them share
     * one copier path and one Timebase.
     */
    @Override public AbstractNode copyNode() { return copy(); }
    @Override public ParameterType9 getParameterType() { return getTiming(); }
    @Override public Container copyContainer() { return copy(); }
    @Override public ParameterSource3 getParameterSource() { return getTiming(); }
    
    /**
     * clone also goes through copy, not through Object.clone.
     */
    @Override public Object clone() { return copy(); }

    /**
     * The initial location is Location.LOCATION; applyLocation requires every later value to be
     * non-null.
     */
    protected Location location = Location.LOCATION;

    /**
     * All five flags start true, so the first effective setter call on any of them sets it to
     * false.
     */
    protected boolean enabled = true;

    protected boolean visible = true;

    protected boolean armed = true;

    protected boolean selected = true;

    protected boolean muted = true;
}
