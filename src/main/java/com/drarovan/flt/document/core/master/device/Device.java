/*
 * Holds a device's editable state: a name, a Color2 mode, a level from 0 to 9 and fifteen boolean
 * flags. It notifies per-device listeners whenever one of these eighteen values actually changes.
 * Each write passes from the final setX to the overridable applyX, then to storeX. storeX returns
 * early on an unchanged value; otherwise it hands the change to recordChange under a key from the
 * device context, stores the value, calls the onXChanged hook and fires this device's listener
 * set. Listener sets sit in static HashMaps shared by every device and keyed by the device, and
 * dispose removes this device's entries. The interface getters answer either with the abstract
 * host or with getContext, which throws unless a subclass overrides it.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.master.DeviceHost;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import java.util.HashMap;
import java.util.List;
import unnamed.BaseObject8;
import unnamed.ChannelSource;
import unnamed.Color2;
import unnamed.ConfigFactory;
import unnamed.Controller;
import unnamed.HandleRef;
import unnamed.ListenerSet;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ValueListener;

/**
 * Concrete subclasses implement getHost and setChildren. They can override the applyX methods to
 * change a value before it is stored, and the onXChanged hooks to react after it is stored.
 */
public abstract class Device extends BaseObject8 implements ChannelSource, unnamed.DeviceRef, unnamed.DeviceElement {
    /**
     * Abstract, so the compiler forces every concrete subclass to supply it, unlike getContext,
     * which only fails at run time when it is not overridden.
     */
    public abstract DeviceHost getHost();

    /** The device as the device panel widgets refer to it: itself. */
    @Override
    public Device getDevice() {
        return this;
    }

    /** The name of the device's kind. */
    @Override
    public String getTypeId() {
        // Reads the name through getContext, so this throws IllegalStateException on a subclass
        // that leaves getContext as it is.
        return getContext().getName();
    }

    /** The child node of the given class that the device has, or null. */
    @Override
    public Object getFacet(final Class facetClass) {
        // Walks the children in getChildNodes order and returns the first one that is an instance
        // of facetClass, so an instance of a subclass also matches. When two children match, the
        // earlier one wins.
        for (final AbstractNode child : getChildNodes()) {
            if (facetClass.isInstance(child)) {
                return child;
            }
        }
        return null;
    }
    
    /**
     * Source of every property key and of the type name; each event builder and each store method
     * calls it. A subclass that leaves it alone fails on the first setter call whose value differs
     * from the current one, and on the first event or getTypeId request.
     */
    public DeviceContext getContext() {
        // overridden by subclasses that provide a context
        throw new IllegalStateException();
    }
    
    /**
     * The context fills four roles: parameter type here, and factory, controller and parameter
     * source below. All four getters return the same object.
     */
    @Override
    public ParameterType9 getParameterType() {
        return getContext();
    }
    
    /**
     * The host fills four roles: container here, and base object, handle and node below. All four
     * getters return whatever getHost yields.
     */
    @Override
    public Container getContainer() {
        return getHost();
    }
    
    @Override
    public ConfigFactory getFactory() {
        return getContext();
    }
    
    @Override
    public BaseObject8 getBaseObject() {
        return getHost();
    }
    
    @Override
    public Controller getController() {
        return getContext();
    }
    
    @Override
    public HandleRef getHandle() {
        return getHost();
    }
    
    @Override
    public AbstractNode getNode() {
        return getHost();
    }
    
    @Override
    public ParameterSource3 getSource() {
        return getContext();
    }
    
    @Override
    public Object clone() {
        return super.clone();
    }
    
    /**
     * Initial name. storeName compares against it with equals, so setting the same text again
     * records nothing and fires nothing.
     */
    protected String name = "DEVICE_CHAIN";
    
    // listener sets are kept in static maps keyed by device instance
    private static HashMap nameListeners;
    
    /**
     * Each map pairs with the field declared after it. A map stays null until the matching add
     * method first runs and no code sets it back to null, which is why every reader checks for
     * null first.
     */
    private static HashMap expandedListeners;
    /**
     * Starts true, as do visible and active; the other twelve flags start false.
     */
    protected boolean expanded = true;
    
    private static HashMap visibleListeners;
    protected boolean visible = true;
    
    private static HashMap lockedListeners;
    protected boolean locked = false;
    
    private static HashMap activeListeners;
    protected boolean active = true;
    
    private static HashMap selectedListeners;
    protected boolean selected = false;
    
    private static HashMap mutedListeners;
    protected boolean muted = false;
    
    private static HashMap soloedListeners;
    protected boolean soloed = false;
    
    private static HashMap armedListeners;
    protected boolean armed = false;
    
    private static HashMap monitoredListeners;
    protected boolean monitored = false;
    
    private static HashMap pinnedListeners;
    protected boolean pinned = false;
    
    private static HashMap levelListeners;
    /**
     * Kept as a byte. Values arriving through setLevel are clamped to 0..9 first, so the narrowing
     * cast in storeLevel keeps them intact.
     */
    protected byte level = 0;
    
    private static HashMap frozenListeners;
    protected boolean frozen = false;
    
    private static HashMap queuedListeners;
    protected boolean queued = false;
    
    private static HashMap loopedListeners;
    protected boolean looped = false;
    
    private static HashMap bypassedListeners;
    protected boolean bypassed = false;
    
    private static HashMap modeListeners;
    /**
     * Starts at Color2.DEFAULT. storeMode asserts non-null and compares with equals rather than
     * identity.
     */
    protected Color2 mode = Color2.DEFAULT;
    
    private static HashMap hiddenListeners;
    protected boolean hidden = false;
    
    /**
     * Leaves every field at its declared default; no listener map is touched until an add method
     * runs.
     */
    protected Device() {
    }
    
    /**
     * Empty and final, so subclasses cannot hang work on this call.
     */
    protected final void init() {
    }
    
    @Override
    public void dispose() {
        
        // Per this assertion, disposal must not happen while a notification is in progress.
        assert Preconditions.check(! isNotifying());
        
        // Removes this device's listener set from each of the eighteen maps, so the shared static
        // maps keep no entry for a disposed device. A null map only means that no listener of that
        // kind was ever added for any device.
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        
        if (expandedListeners != null) {
            expandedListeners.remove(this);
        }
        
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        
        if (lockedListeners != null) {
            lockedListeners.remove(this);
        }
        
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        
        if (selectedListeners != null) {
            selectedListeners.remove(this);
        }
        
        if (mutedListeners != null) {
            mutedListeners.remove(this);
        }
        
        if (soloedListeners != null) {
            soloedListeners.remove(this);
        }
        
        if (armedListeners != null) {
            armedListeners.remove(this);
        }
        
        if (monitoredListeners != null) {
            monitoredListeners.remove(this);
        }
        
        if (pinnedListeners != null) {
            pinnedListeners.remove(this);
        }
        
        if (levelListeners != null) {
            levelListeners.remove(this);
        }
        
        if (frozenListeners != null) {
            frozenListeners.remove(this);
        }
        
        if (queuedListeners != null) {
            queuedListeners.remove(this);
        }
        
        if (loopedListeners != null) {
            loopedListeners.remove(this);
        }
        
        if (bypassedListeners != null) {
            bypassedListeners.remove(this);
        }
        
        if (modeListeners != null) {
            modeListeners.remove(this);
        }
        
        if (hiddenListeners != null) {
            hiddenListeners.remove(this);
        }
        
        // Superclass disposal runs last, after all listener entries for this device are gone.
        super.dispose();
    }
    
    /**
     * Builds a new NameView on every call from the context's name key. storeName passes this
     * object to name listeners as the event.
     */
    public NameView nameEvent() {
        assert isValid();
        return new NameView(this, getContext().nameKey());
    }
    
    public String getName() {
        assert isValid();
        return name;
    }
    
    /**
     * Final entry point. Customization belongs in an override of applyName, which can alter the
     * value or decline to pass it on to storeName.
     */
    public final void setName(String value) {
        assert isValid();
        applyName(value);
    }
    
    protected void applyName(String value) {
        assert isValid();
        this.storeName(value);
    }
    
    protected void storeName(String value) {
        assert isValid();
        
        // With assertions disabled, a null value reaches value.equals on the next line and throws
        // NullPointerException.
        assert Preconditions.check(value != null);
        // Only a differing value goes further; an identical string ends the call with no side
        // effects.
        if (! value.equals(this.name)) {
            // recordChange receives the new value while the field still holds the old one, so it
            // runs before the assignment.
            recordChange(getContext().nameKey(), this, value);
            String prev = this.name;
            this.name = value;
            // The hook runs before listeners, so a subclass reaction is already in place when
            // outside listeners see the change. For example, renaming from A to B stores B, calls
            // onNameChanged(A), then fires (event, B, A).
            onNameChanged(prev);
            // Even with a set registered, only the set stored for this very device fires; other
            // devices' name listeners are not involved.
            if (nameListeners != null) {
                ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(nameEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Hook for subclasses. It receives the old name, while getName already returns the new one.
     */
    protected void onNameChanged(String prev) {
        assert isValid();
    }
    
    public void addNameListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        // Per this assertion, a listener cannot be added while this device is notifying.
        assert Preconditions.check(! isNotifying());
        
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        
        // One ListenerSet per device. It is created on the first listener and reused for each
        // later one.
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeNameListener(ValueListener listener) {
        assert isValid();
        // Calling remove before any add trips this assertion. With assertions off, the null check
        // below turns the call into a no-op.
        assert Preconditions.check(nameListeners != null);
        
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                // An emptied set is taken out of the map, so no empty set lingers for this device
                // and a later add starts a new one.
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built afresh from expandedKey on each call; storeExpanded sends it to expanded listeners.
     */
    public BoolParameterRef expandedEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().expandedKey());
    }
    
    /**
     * Returns the expanded flag, which setExpanded writes. The armed field is read through
     * isArmed2.
     */
    @Override
    public boolean isArmed() {
        assert isValid();
        return expanded;
    }
    
    /**
     * Final; a subclass adjusts expanded writes by overriding applyExpanded.
     */
    public final void setExpanded(boolean value) {
        assert isValid();
        applyExpanded(value);
    }
    
    protected void applyExpanded(boolean value) {
        assert isValid();
        storeExpanded(value);
    }
    
    protected void storeExpanded(boolean value) {
        assert isValid();
        // Follows the same order as storeName, comparing the primitive with !=. Setting expanded
        // to its current value records nothing and notifies nobody.
        if (value != this.expanded) {
            recordChange(getContext().expandedKey(), this, value);
            boolean prev = this.expanded;
            this.expanded = value;
            onExpandedChanged(prev);
            if (expandedListeners != null) {
                ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(expandedEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Receives the previous flag; this.expanded already holds its negation, because the hook only
     * runs on a real change.
     */
    protected void onExpandedChanged(boolean prev) {
        assert isValid();
    }
    
    /**
     * Listeners registered here hear only this device's expanded changes, since the set is looked
     * up by this device.
     */
    public void addExpandedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (expandedListeners == null) {
            expandedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            expandedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    /**
     * Removes one listener; the map entry disappears once the set's count reaches zero.
     */
    public void removeExpandedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(expandedListeners != null);
        
        if (expandedListeners != null) {
            ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    expandedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built from visibleKey; storeVisible passes it to visible listeners.
     */
    public BoolParameterRef visibleEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().visibleKey());
    }
    
    /**
     * Returns the visible flag, which setVisible writes. The muted field is read through isMuted2.
     */
    @Override
    public boolean isMuted() {
        assert isValid();
        return visible;
    }
    
    public final void setVisible(boolean value) {
        assert isValid();
        applyVisible(value);
    }
    
    protected void applyVisible(boolean value) {
        assert isValid();
        storeVisible(value);
    }
    
    /**
     * A flag that flips from true to false is recorded with false and fires (event, false, true).
     */
    protected void storeVisible(boolean value) {
        assert isValid();
        if (value != this.visible) {
            recordChange(getContext().visibleKey(), this, value);
            boolean prev = this.visible;
            this.visible = value;
            onVisibleChanged(prev);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(visibleEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Subclass hook; it is called only when visible really flips.
     */
    protected void onVisibleChanged(boolean prev) {
        assert isValid();
    }
    
    /**
     * The same pattern as addNameListener: assertions on the listener, validity and notification
     * state, then a lazily created map and a per-device set.
     */
    public void addVisibleListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (visibleListeners == null) {
            visibleListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeVisibleListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(visibleListeners != null);
        
        if (visibleListeners != null) {
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    visibleListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built from lockedKey; storeLocked passes it to locked listeners.
     */
    public BoolParameterRef lockedEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().lockedKey());
    }
    
    /**
     * Returns the field directly; no interface method maps to it.
     */
    public boolean isLocked() {
        assert isValid();
        return locked;
    }
    
    public final void setLocked(boolean value) {
        assert isValid();
        applyLocked(value);
    }
    
    protected void applyLocked(boolean value) {
        assert isValid();
        storeLocked(value);
    }
    
    /**
     * No lock check guards the other setters here; locked is stored and announced like any other
     * flag.
     */
    protected void storeLocked(boolean value) {
        assert isValid();
        if (value != this.locked) {
            recordChange(getContext().lockedKey(), this, value);
            boolean prev = this.locked;
            this.locked = value;
            onLockedChanged(prev);
            if (lockedListeners != null) {
                ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(lockedEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Receives the old value; this.locked already holds the new one.
     */
    protected void onLockedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addLockedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (lockedListeners == null) {
            lockedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            lockedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    /**
     * Calling this for a listener set that was never created does nothing beyond the assertion.
     */
    public void removeLockedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(lockedListeners != null);
        
        if (lockedListeners != null) {
            ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built from activeKey; storeActive passes it to active listeners.
     */
    public BoolParameterRef activeEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().activeKey());
    }
    
    /**
     * Returns the active flag, which setActive writes. The soloed field is read through isSoloed2.
     */
    @Override
    public boolean isSoloed() {
        assert isValid();
        return active;
    }
    
    public final void setActive(boolean value) {
        assert isValid();
        applyActive(value);
    }
    
    protected void applyActive(boolean value) {
        assert isValid();
        storeActive(value);
    }
    
    /**
     * active starts true, so the first effective call is setActive(false), which records false and
     * fires (event, false, true).
     */
    protected void storeActive(boolean value) {
        assert isValid();
        if (value != this.active) {
            recordChange(getContext().activeKey(), this, value);
            boolean prev = this.active;
            this.active = value;
            onActiveChanged(prev);
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(activeEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Hook for subclasses, run between the assignment and the listener call.
     */
    protected void onActiveChanged(boolean prev) {
        assert isValid();
    }
    
    public void addActiveListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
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
     * Built from selectedKey; storeSelected passes it to selected listeners.
     */
    public BoolParameterRef selectedEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().selectedKey());
    }
    
    public boolean isSelected() {
        assert isValid();
        return selected;
    }
    
    public final void setSelected(boolean value) {
        assert isValid();
        applySelected(value);
    }
    
    protected void applySelected(boolean value) {
        assert isValid();
        storeSelected(value);
    }
    
    /**
     * Selection is recorded through recordChange like every other flag, not kept aside as
     * view-only state.
     */
    protected void storeSelected(boolean value) {
        assert isValid();
        if (value != this.selected) {
            recordChange(getContext().selectedKey(), this, value);
            boolean prev = this.selected;
            this.selected = value;
            onSelectedChanged(prev);
            if (selectedListeners != null) {
                ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(selectedEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Receives the old selection state.
     */
    protected void onSelectedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addSelectedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (selectedListeners == null) {
            selectedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            selectedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeSelectedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(selectedListeners != null);
        
        if (selectedListeners != null) {
            ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    selectedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built from mutedKey; storeMuted passes it to muted listeners.
     */
    public BoolParameterRef mutedEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().mutedKey());
    }
    
    /**
     * Reads the muted field. isMuted, the interface method, returns visible instead.
     */
    public boolean isMuted2() {
        assert isValid();
        return muted;
    }
    
    public final void setMuted(boolean value) {
        assert isValid();
        applyMuted(value);
    }
    
    protected void applyMuted(boolean value) {
        assert isValid();
        storeMuted(value);
    }
    
    /**
     * Writes the muted field; it does not touch visible, which isMuted reports.
     */
    protected void storeMuted(boolean value) {
        assert isValid();
        if (value != this.muted) {
            recordChange(getContext().mutedKey(), this, value);
            boolean prev = this.muted;
            this.muted = value;
            onMutedChanged(prev);
            if (mutedListeners != null) {
                ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(mutedEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Subclass hook, called only on an actual change of muted.
     */
    protected void onMutedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addMutedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (mutedListeners == null) {
            mutedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeMutedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(mutedListeners != null);
        
        if (mutedListeners != null) {
            ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    mutedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built from soloedKey; storeSoloed passes it to soloed listeners.
     */
    public BoolParameterRef soloedEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().soloedKey());
    }
    
    /**
     * Reads the soloed field. The interface method isSoloed returns active.
     */
    public boolean isSoloed2() {
        assert isValid();
        return soloed;
    }
    
    public final void setSoloed(boolean value) {
        assert isValid();
        applySoloed(value);
    }
    
    protected void applySoloed(boolean value) {
        assert isValid();
        storeSoloed(value);
    }
    
    /**
     * Writes the soloed field; other devices' soloed values are not touched here.
     */
    protected void storeSoloed(boolean value) {
        assert isValid();
        if (value != this.soloed) {
            recordChange(getContext().soloedKey(), this, value);
            boolean prev = this.soloed;
            this.soloed = value;
            onSoloedChanged(prev);
            if (soloedListeners != null) {
                ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(soloedEvent(), value, prev);
                }
            }
        }
    }
    
    protected void onSoloedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addSoloedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (soloedListeners == null) {
            soloedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            soloedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeSoloedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(soloedListeners != null);
        
        if (soloedListeners != null) {
            ListenerSet listeners = (ListenerSet) soloedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    soloedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built from armedKey; storeArmed fires it to armed listeners.
     */
    public BoolParameterRef armedChangeEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().armedKey());
    }
    
    /**
     * Reads the armed field. isArmed returns expanded.
     */
    public boolean isArmed2() {
        assert isValid();
        return armed;
    }
    
    public final void setArmed(boolean value) {
        assert isValid();
        applyArmed(value);
    }
    
    protected void applyArmed(boolean value) {
        assert isValid();
        storeArmed(value);
    }
    
    /**
     * Writes the armed field and fires armedChangeEvent, not armedEvent.
     */
    protected void storeArmed(boolean value) {
        assert isValid();
        if (value != this.armed) {
            recordChange(getContext().armedKey(), this, value);
            boolean prev = this.armed;
            this.armed = value;
            onArmedChanged(prev);
            if (armedListeners != null) {
                ListenerSet listeners = (ListenerSet) armedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(armedChangeEvent(), value, prev);
                }
            }
        }
    }
    
    protected void onArmedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addArmedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (armedListeners == null) {
            armedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) armedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            armedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeArmedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(armedListeners != null);
        
        if (armedListeners != null) {
            ListenerSet listeners = (ListenerSet) armedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    armedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Carries monitoredKey. storeMonitored hands it to monitored listeners, while armed listeners
     * get armedChangeEvent.
     */
    public BoolParameterRef armedEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().monitoredKey());
    }
    
    /**
     * Reads the monitored field, which only setMonitored and storeMonitored write.
     */
    public boolean isMonitored() {
        assert isValid();
        return monitored;
    }
    
    public final void setMonitored(boolean value) {
        assert isValid();
        applyMonitored(value);
    }
    
    protected void applyMonitored(boolean value) {
        assert isValid();
        storeMonitored(value);
    }
    
    /**
     * Records under monitoredKey and fires armedEvent, which carries the same key.
     */
    protected void storeMonitored(boolean value) {
        assert isValid();
        if (value != this.monitored) {
            recordChange(getContext().monitoredKey(), this, value);
            boolean prev = this.monitored;
            this.monitored = value;
            onMonitoredChanged(prev);
            if (monitoredListeners != null) {
                ListenerSet listeners = (ListenerSet) monitoredListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(armedEvent(), value, prev);
                }
            }
        }
    }
    
    protected void onMonitoredChanged(boolean prev) {
        assert isValid();
    }
    
    public void addMonitoredListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (monitoredListeners == null) {
            monitoredListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) monitoredListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            monitoredListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeMonitoredListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(monitoredListeners != null);
        
        if (monitoredListeners != null) {
            ListenerSet listeners = (ListenerSet) monitoredListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    monitoredListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Carries pinnedKey. storePinned hands it to pinned listeners.
     */
    public BoolParameterRef monitoredEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().pinnedKey());
    }
    
    public boolean isPinned() {
        assert isValid();
        return pinned;
    }
    
    public final void setPinned(boolean value) {
        assert isValid();
        applyPinned(value);
    }
    
    protected void applyPinned(boolean value) {
        assert isValid();
        storePinned(value);
    }
    
    /**
     * Records under pinnedKey and fires monitoredEvent, which carries the same key.
     */
    protected void storePinned(boolean value) {
        assert isValid();
        if (value != this.pinned) {
            recordChange(getContext().pinnedKey(), this, value);
            boolean prev = this.pinned;
            this.pinned = value;
            onPinnedChanged(prev);
            if (pinnedListeners != null) {
                ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(monitoredEvent(), value, prev);
                }
            }
        }
    }
    
    protected void onPinnedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addPinnedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (pinnedListeners == null) {
            pinnedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            pinnedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removePinnedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(pinnedListeners != null);
        
        if (pinnedListeners != null) {
            ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    pinnedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns a plain Event rather than a BoolParameterRef, built from levelKey. storeLevel hands
     * it to level listeners.
     */
    public Event pinnedEvent() {
        assert isValid();
        return new Event(this, getContext().levelKey());
    }
    
    /**
     * Widens the stored byte to int.
     */
    public int getLevel() {
        assert isValid();
        return level;
    }
    
    public final void setLevel(int value) {
        assert isValid();
        applyLevel(value);
    }
    
    /**
     * Tracing the clamp: setLevel(12) stores 9, setLevel(-3) stores 0, and setLevel(4) stores 4. A
     * subclass override that skips the clamp must keep values in range itself.
     */
    protected void applyLevel(int value) {
        assert isValid();
        assert isValid();
        // clamp to the range 0..9
        storeLevel(Math.min(Math.max(value, 0), 9));
    }
    
    protected void storeLevel(int value) {
        
        // These assertions state the range applyLevel guarantees. Code calling storeLevel directly
        // must clamp on its own, or the byte cast could wrap a large value.
        assert Preconditions.check((value >= 0));
        assert Preconditions.check((value <= 9));
        assert isValid();
        // The int is compared with the byte field widened; for example, a level of 9 and a value
        // of 9 end the call here.
        if (value != this.level) {
            recordChange(getContext().levelKey(), this, value);
            byte prev = this.level;
            this.level = (byte) value;
            onLevelChanged(prev);
            if (levelListeners != null) {
                ListenerSet listeners = (ListenerSet) levelListeners.get(this);
                if (listeners != null) {
                    // prev is widened back to int, so listeners get two ints; moving from 4 to 9
                    // fires (event, 9, 4).
                    listeners.fireValueChanged(pinnedEvent(), value, (int) prev);
                }
            }
        }
    }
    
    /**
     * Takes an int, although the caller passes the old byte, which Java widens implicitly.
     */
    protected void onLevelChanged(int prev) {
        assert isValid();
    }
    
    /**
     * Registration works like the other adders, despite the level event being a plain Event.
     */
    public void addLevelListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (levelListeners == null) {
            levelListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) levelListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            levelListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeLevelListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(levelListeners != null);
        
        if (levelListeners != null) {
            ListenerSet listeners = (ListenerSet) levelListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    levelListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Interface getter that returns a new BoolParameterRef on frozenKey. storeFrozen also passes
     * it to frozen listeners.
     */
    @Override
    public BoolParameterRef getPreFader() {
        assert isValid();
        return new BoolParameterRef(this, getContext().frozenKey());
    }
    
    /**
     * Reads the frozen field; none of the interface fader getters returns it.
     */
    public boolean isFrozen() {
        assert isValid();
        return frozen;
    }
    
    public final void setFrozen(boolean value) {
        assert isValid();
        applyFrozen(value);
    }
    
    protected void applyFrozen(boolean value) {
        assert isValid();
        storeFrozen(value);
    }
    
    /**
     * Records under frozenKey and fires getPreFader, which carries the same key.
     */
    protected void storeFrozen(boolean value) {
        assert isValid();
        if (value != this.frozen) {
            recordChange(getContext().frozenKey(), this, value);
            boolean prev = this.frozen;
            this.frozen = value;
            onFrozenChanged(prev);
            if (frozenListeners != null) {
                ListenerSet listeners = (ListenerSet) frozenListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getPreFader(), value, prev);
                }
            }
        }
    }
    
    protected void onFrozenChanged(boolean prev) {
        assert isValid();
    }
    
    public void addFrozenListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (frozenListeners == null) {
            frozenListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) frozenListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            frozenListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeFrozenListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(frozenListeners != null);
        
        if (frozenListeners != null) {
            ListenerSet listeners = (ListenerSet) frozenListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    frozenListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Interface getter that returns a new BoolParameterRef on queuedKey. storeQueued passes it to
     * queued listeners.
     */
    @Override
    public BoolParameterRef getPostFader() {
        assert isValid();
        return new BoolParameterRef(this, getContext().queuedKey());
    }
    
    public boolean isQueued() {
        assert isValid();
        return queued;
    }
    
    public final void setQueued(boolean value) {
        assert isValid();
        applyQueued(value);
    }
    
    protected void applyQueued(boolean value) {
        assert isValid();
        storeQueued(value);
    }
    
    /**
     * Records under queuedKey and fires getPostFader.
     */
    protected void storeQueued(boolean value) {
        assert isValid();
        if (value != this.queued) {
            recordChange(getContext().queuedKey(), this, value);
            boolean prev = this.queued;
            this.queued = value;
            onQueuedChanged(prev);
            if (queuedListeners != null) {
                ListenerSet listeners = (ListenerSet) queuedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getPostFader(), value, prev);
                }
            }
        }
    }
    
    protected void onQueuedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addQueuedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (queuedListeners == null) {
            queuedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) queuedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            queuedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeQueuedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(queuedListeners != null);
        
        if (queuedListeners != null) {
            ListenerSet listeners = (ListenerSet) queuedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    queuedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Interface getter that returns a new BoolParameterRef on loopedKey. storeLooped passes it to
     * looped listeners.
     */
    @Override
    public BoolParameterRef getSends() {
        assert isValid();
        return new BoolParameterRef(this, getContext().loopedKey());
    }
    
    public boolean isLooped() {
        assert isValid();
        return looped;
    }
    
    public final void setLooped(boolean value) {
        assert isValid();
        applyLooped(value);
    }
    
    protected void applyLooped(boolean value) {
        assert isValid();
        storeLooped(value);
    }
    
    /**
     * Records under loopedKey and fires getSends.
     */
    protected void storeLooped(boolean value) {
        assert isValid();
        if (value != this.looped) {
            recordChange(getContext().loopedKey(), this, value);
            boolean prev = this.looped;
            this.looped = value;
            onLoopedChanged(prev);
            if (loopedListeners != null) {
                ListenerSet listeners = (ListenerSet) loopedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSends(), value, prev);
                }
            }
        }
    }
    
    protected void onLoopedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addLoopedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (loopedListeners == null) {
            loopedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) loopedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            loopedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeLoopedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(loopedListeners != null);
        
        if (loopedListeners != null) {
            ListenerSet listeners = (ListenerSet) loopedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    loopedListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Interface getter that returns a new BoolParameterRef on bypassedKey. storeBypassed passes it
     * to bypassed listeners.
     */
    @Override
    public BoolParameterRef getOutput() {
        assert isValid();
        return new BoolParameterRef(this, getContext().bypassedKey());
    }
    
    public boolean isBypassed() {
        assert isValid();
        return bypassed;
    }
    
    public final void setBypassed(boolean value) {
        assert isValid();
        applyBypassed(value);
    }
    
    protected void applyBypassed(boolean value) {
        assert isValid();
        storeBypassed(value);
    }
    
    /**
     * Records under bypassedKey and fires getOutput.
     */
    protected void storeBypassed(boolean value) {
        assert isValid();
        if (value != this.bypassed) {
            recordChange(getContext().bypassedKey(), this, value);
            boolean prev = this.bypassed;
            this.bypassed = value;
            onBypassedChanged(prev);
            if (bypassedListeners != null) {
                ListenerSet listeners = (ListenerSet) bypassedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getOutput(), value, prev);
                }
            }
        }
    }
    
    protected void onBypassedChanged(boolean prev) {
        assert isValid();
    }
    
    public void addBypassedListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (bypassedListeners == null) {
            bypassedListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) bypassedListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            bypassedListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeBypassedListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(bypassedListeners != null);
        
        if (bypassedListeners != null) {
            ListenerSet listeners = (ListenerSet) bypassedListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    bypassedListeners.remove(this);
                }
            }
        }
    }
    
    /** The channel the device plays on, or null while it is on none. */
    @Override
    public unnamed.Channel getChannel() {
        return channel;
    }

    /**
     * A plain assignment. Unlike the eighteen recorded properties, it runs no validity assertion,
     * passes nothing to recordChange and notifies no listener; null is stored as given.
     */
    public void setChannel(final unnamed.Channel channel) {
        this.channel = channel;
    }

    private unnamed.Channel channel;

    /**
     * Builds a ModeEvent from modeKey; storeMode passes it to mode listeners.
     */
    @Override
    public ModeEvent createChannelEvent() {
        assert isValid();
        return new ModeEvent(this, getContext().modeKey());
    }
    
    /**
     * Returns the mode field, which setMode writes.
     */
    @Override
    public Color2 getDeviceChain() {
        assert isValid();
        return mode;
    }
    
    public final void setMode(Color2 value) {
        assert isValid();
        applyMode(value);
    }
    
    protected void applyMode(Color2 value) {
        assert isValid();
        storeMode(value);
    }
    
    protected void storeMode(Color2 value) {
        assert isValid();
        
        // With assertions off, a null value throws NullPointerException at the equals call below.
        assert Preconditions.check(value != null);
        // Compared with equals, so a distinct but equal Color2 instance changes nothing and fires
        // nothing.
        if (! value.equals(this.mode)) {
            recordChange(getContext().modeKey(), this, value);
            Color2 prev = this.mode;
            this.mode = value;
            onModeChanged(prev);
            if (modeListeners != null) {
                ListenerSet listeners = (ListenerSet) modeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createChannelEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Receives the previous Color2; this.mode already holds the new one.
     */
    protected void onModeChanged(Color2 prev) {
        assert isValid();
    }
    
    public void addModeListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (modeListeners == null) {
            modeListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) modeListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            modeListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeModeListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(modeListeners != null);
        
        if (modeListeners != null) {
            ListenerSet listeners = (ListenerSet) modeListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Builds a BoolParameterRef from hiddenKey; storeHidden passes it to hidden listeners.
     */
    public BoolParameterRef modeEvent() {
        assert isValid();
        return new BoolParameterRef(this, getContext().hiddenKey());
    }
    
    public boolean isHidden() {
        assert isValid();
        return hidden;
    }
    
    public final void setHidden(boolean value) {
        assert isValid();
        applyHidden(value);
    }
    
    protected void applyHidden(boolean value) {
        assert isValid();
        storeHidden(value);
    }
    
    /**
     * Records under hiddenKey and fires modeEvent, which carries the same key.
     */
    protected void storeHidden(boolean value) {
        assert isValid();
        if (value != this.hidden) {
            recordChange(getContext().hiddenKey(), this, value);
            boolean prev = this.hidden;
            this.hidden = value;
            onHiddenChanged(prev);
            if (hiddenListeners != null) {
                ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(modeEvent(), value, prev);
                }
            }
        }
    }
    
    /**
     * Last of the change hooks; like the others, it runs before listeners.
     */
    protected void onHiddenChanged(boolean prev) {
        assert isValid();
    }
    
    public void addHiddenListener(ValueListener listener) {
        
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(! isNotifying());
        
        if (hiddenListeners == null) {
            hiddenListeners = new HashMap();
        }
        
        ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
        
        if (listeners == null) {
            listeners = new ListenerSet();
            hiddenListeners.put(this, listeners);
        }
        
        listeners.addListener(listener);
    }
    
    public void removeHiddenListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(hiddenListeners != null);
        
        if (hiddenListeners != null) {
            ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
            
            if (listeners != null) {
                listeners.removeListener(listener);
                
                if (listeners.getListenerCount() == 0) {
                    hiddenListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Asserts validity, then passes the list unchanged to setChildren; nothing here checks it for
     * null or copies it.
     */
    @Override
    public final void setTracks(List list) {
        assert isValid();
        setChildren(list);
    }
    
    /**
     * Each concrete subclass decides how the list becomes its children; within this class,
     * setTracks is the only caller.
     */
    protected abstract void setChildren(List list);
}
