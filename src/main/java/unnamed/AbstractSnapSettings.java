/*
 * Keeps a node's snap and grid settings, five boolean flags and four integers, each with a getter,
 * a setter, an apply step, a change hook and listener registration. A setter looks up a named
 * setting through findSetting and hands the value to it when one exists. Only when none exists
 * does it call the apply method, which stores the value, runs the hook and notifies listeners.
 * Listeners live in one static HashMap per property, shared by all instances and keyed by the
 * instance, so dispose removes this instance's entries. A SnapTarget is attached in initialize and
 * detached in dispose.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NodeReference;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;

/**
 * Abstract base: subclasses override the attach/detach hooks and the on...Changed hooks to react
 * to changes, while this class owns the stored values and the listener bookkeeping. It is its own
 * descriptor source: each descriptor and facet accessor at the end returns parameters(), and each
 * copyAs method and clone return copy().
 */
public abstract class AbstractSnapSettings extends AbstractItem implements GridSettings {
    /**
     * Target handed to attachTarget on initialize and to detachTarget on dispose. Within this
     * class it is set only through setTarget, which never clears it, so only dispose resets it to
     * null.
     */
    protected SnapTarget target;

    /**
     * Fields start at their declared defaults, and no target exists until setTarget is called.
     */
    protected AbstractSnapSettings() {
    }

    /* property: target */
    
    /**
     * Sets the target, unless the given target is null.
     */
    protected final void setTarget(SnapTarget newTarget) {
        // A null argument is ignored rather than clearing the target, so setTarget(null) leaves
        // any earlier target in place; checkInvariants needs a non-null target while the node is
        // active.
        if (newTarget != null) {
            // Replacing a target here calls neither detachTarget on the old one nor attachTarget
            // on the new one; those hooks run only from dispose and initialize.
            this.target = newTarget;
        }
    }

    /* lifecycle */

    @Override
    public void initialize() {
        // The superclass initializes first. attachTarget runs only if setTarget supplied a target
        // before this call, so a target set after initialize is never attached by this method.
        super.initialize();
        if (target != null) {
            attachTarget(target);
        }
    }

    /**
     * Tears down in a fixed order: detach and drop the target, remove this instance's entry from
     * each of the nine static listener maps, then let the superclass finish. Because the maps are
     * static, skipping the removal would keep this disposed node reachable from them.
     */
    @Override
    public void dispose() {
        // Disposing twice fails this assert when assertions are enabled.
        assert Invariants.check(!isDisposed());
        
        if (target != null) {
            detachTarget(target);
            // Nulling the field after detaching means a later initialize finds no target unless
            // setTarget is called again.
            target = null;
        }

        // Each map is created lazily by its add method, so it may still be null if no instance
        // ever registered a listener for that property.
        if (snappingListeners != null) {
            snappingListeners.remove(this);
        }
        if (adaptiveListeners != null) {
            adaptiveListeners.remove(this);
        }
        if (snapToObjectsListeners != null) {
            snapToObjectsListeners.remove(this);
        }
        if (snapAbsoluteListeners != null) {
            snapAbsoluteListeners.remove(this);
        }
        if (snapRelativeListeners != null) {
            snapRelativeListeners.remove(this);
        }
        if (fixedGridOrderListeners != null) {
            fixedGridOrderListeners.remove(this);
        }
        if (adaptiveGridOrderListeners != null) {
            adaptiveGridOrderListeners.remove(this);
        }
        if (effectiveGridOrderListeners != null) {
            effectiveGridOrderListeners.remove(this);
        }
        if (gridSubdivisionIdListeners != null) {
            gridSubdivisionIdListeners.remove(this);
        }
        
        // Runs last, after this class has released its target and its listener entries.
        super.dispose();
    }

    /* node API */

    public SnapSettings copy() {
        // ParameterCopier does the copying. Both casts need the runtime object to be a
        // SnapSettings; otherwise the cast throws ClassCastException before any copy is made.
        return (SnapSettings) new ParameterCopier().copy((SnapSettings) this);
    }

    public SnapSettingsDescriptor parameters() {
        // Returns one shared descriptor instance, so every instance reports the same property
        // objects and every Ref method builds its reference from them.
        return SnapSettingsDescriptor.INSTANCE;
    }

    /* node accessors */

    @Override
    public NodeReference getReference() {
        // The node reference is whatever valueChangeEvent builds: a new ValueChangeEvent on the
        // settings property, created afresh on each call and subject to the initialization assert
        // there.
        return valueChangeEvent();
    }

    /* target hooks */

    /**
     * Hook called on initialization with the installed target, which is
     * guaranteed to be non-null.
     */
    protected void attachTarget(SnapTarget target) {
        // The base version only asserts non-null; initialize calls it with the current field, and
        // only when that field is set.
        assert target != null;
    }

    /**
     * Hook called on disposal with the target being removed, which is
     * guaranteed to be non-null. Cf. {@link #attachTarget}.
     */
    protected void detachTarget(SnapTarget target) {
        // Called from dispose just before the field is nulled, so an override sees the target
        // currently held, which is the one attachTarget received unless setTarget replaced it in
        // between.
        assert target != null;
    }

    /**
     * Returns the target.
     */
    public SnapTarget getTarget() {
        // Returns null before setTarget has been given a non-null target, and again after dispose.
        return target;
    }

    /* accessors for raw properties */

    /* property: snapping */

    public ValueChangeEvent valueChangeEvent() {
        // Builds a new event on the settings property on each call; getReference and the
        // "snap_settings" binding in populateEvalContext both come from here.
        assert isInitialized();
        return new ValueChangeEvent(this, parameters().settingsProperty());
    }

    /**
     * Each call returns a new BoolParameterRef pairing this node with the snapping property;
     * applySnapping passes one as the source of its change notification.
     */
    public BoolParameterRef snappingRef() {
        assert isInitialized();
        return new BoolParameterRef(this, parameters().snappingProperty());
    }

    public boolean isSnapping() {
        assert isInitialized();
        // Reads the stored field. When setSnapping routes through a found setting, setSnapping
        // itself leaves this field unchanged.
        return snapping;
    }

    public void setSnapping(boolean newSnapping) {
        assert isInitialized();
        // The setting named "is_snapping_enabled" takes precedence: when it exists, the value goes
        // to it and this method does not touch the field, the hook or the listeners itself.
        BoolSetting control = findSetting("is_snapping_enabled");
        if (control != null) {
            // A setting that exists but is not settable turns the call into a silent no-op: no
            // field change, no hook, no event.
            if (control.isSettable()) {
                control.setValue(newSnapping);
            }
        } else {
            // Only when no named setting exists is the value applied locally, with its change
            // check and notifications.
            applySnapping(newSnapping);
        }
    }

    protected void applySnapping(boolean value) {
        assert isInitialized();
        // Equal values return at once, so repeated sets fire nothing. Example: snapping defaults
        // to true; applySnapping(true) does nothing, while applySnapping(false) stores false,
        // calls onSnappingChanged(true) and fires (snappingRef(), false, true).
        if (value != snapping) {
            boolean oldValue = snapping;
            snapping = value;
            // The hook runs after the field is updated and before listeners, so it reads the new
            // value from the field and gets the old one as its argument; anything it changes is in
            // place before listeners hear of the change.
            onSnappingChanged(oldValue);

            // The static map stays null until some instance adds a snapping listener, and has no
            // entry for instances without listeners, so both null checks are needed.
            if (snappingListeners != null) {
                ListenerSet listeners = (ListenerSet) snappingListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(snappingRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes.
     * Subclasses implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onSnappingChanged(boolean oldValue) {
        assert isInitialized();
    }

    /**
     * Creates the shared map and this instance's ListenerSet on first use; later listeners join
     * the same set. Asserts a non-null listener and a node that is initialized and not yet
     * disposed.
     */
    public void addSnappingListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (snappingListeners == null) {
            snappingListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) snappingListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            snappingListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the listener and, when the set becomes empty, removes this instance's entry so the
     * next add starts a fresh set. An instance with no entry makes the call do nothing.
     */
    public void removeSnappingListener(ValueListener listener) {
        assert isInitialized();
        // The assert flags a removal made before any instance ever added a listener; with
        // assertions off, the null check below turns that case into a no-op.
        assert Invariants.check(snappingListeners != null);
        
        if (snappingListeners != null) {
            ListenerSet listeners = (ListenerSet) snappingListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    snappingListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>snapping</code>'s listeners. */
    private static HashMap snappingListeners;

    /**
     * Whether snapping is currently enabled. Default: true
     */
    protected boolean snapping = true;

    /* property: adaptive */

    public BoolParameterRef adaptiveRef() {
        assert isInitialized();
        return new BoolParameterRef(this, parameters().adaptiveProperty());
    }

    public boolean isAdaptive() {
        assert isInitialized();
        return adaptive;
    }

    public void setAdaptive(boolean newAdaptive) {
        assert isInitialized();
        // Routing works as in setSnapping, keyed by "is_adaptive": a found setting gets the value
        // only if settable and the field is left alone; without one, applyAdaptive runs.
        BoolSetting control = findSetting("is_adaptive");
        if (control != null) {
            if (control.isSettable()) {
                control.setValue(newAdaptive);
            }
        } else {
            applyAdaptive(newAdaptive);
        }
    }

    protected void applyAdaptive(boolean value) {
        assert isInitialized();
        // Example: adaptive defaults to true, so applyAdaptive(false) stores false, calls
        // onAdaptiveChanged(true) and fires (adaptiveRef(), false, true); a second identical call
        // fires nothing.
        if (value != adaptive) {
            boolean oldValue = adaptive;
            adaptive = value;
            onAdaptiveChanged(oldValue);

            if (adaptiveListeners != null) {
                // Looking up by this instance keeps the notification from reaching listeners
                // registered on other instances, since the map is shared by all of them.
                ListenerSet listeners = (ListenerSet) adaptiveListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(adaptiveRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onAdaptiveChanged(boolean oldValue) {
        assert isInitialized();
    }

    /**
     * The same lazy set-up as for snapping, in a separate static map, so adaptive listeners never
     * hear snapping changes and the reverse.
     */
    public void addAdaptiveListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (adaptiveListeners == null) {
            adaptiveListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) adaptiveListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            adaptiveListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeAdaptiveListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(adaptiveListeners != null);
        
        if (adaptiveListeners != null) {
            ListenerSet listeners = (ListenerSet) adaptiveListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Emptied sets are removed rather than kept, so the shared map holds no entry for
                // an instance with no adaptive listeners left.
                if (listeners.getListenerCount() == 0) {
                    adaptiveListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>adaptive</code>'s listeners. */
    private static HashMap adaptiveListeners;

    /**
     * Whether the grid is adaptive. Default: true
     */
    protected boolean adaptive = true;

    /* property: snapToObjects */

    public BoolParameterRef snapToObjectsRef() {
        assert isInitialized();
        return new BoolParameterRef(this, parameters().snapToObjectsProperty());
    }

    public boolean isSnapToObjects() {
        assert isInitialized();
        return snapToObjects;
    }

    public void setSnapToObjects(boolean newSnapToObjects) {
        assert isInitialized();
        // Keyed by "snap_to_objects"; a found setting that is not settable swallows the value, and
        // without a setting applySnapToObjects runs.
        BoolSetting control = findSetting("snap_to_objects");
        if (control != null) {
            if (control.isSettable()) {
                control.setValue(newSnapToObjects);
            }
        } else {
            applySnapToObjects(newSnapToObjects);
        }
    }

    protected void applySnapToObjects(boolean value) {
        assert isInitialized();
        // Example: snapToObjects defaults to true; applySnapToObjects(false) stores false, calls
        // onSnapToObjectsChanged(true) and fires (snapToObjectsRef(), false, true).
        if (value != snapToObjects) {
            boolean oldValue = snapToObjects;
            snapToObjects = value;
            onSnapToObjectsChanged(oldValue);

            if (snapToObjectsListeners != null) {
                ListenerSet listeners = (ListenerSet) snapToObjectsListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(snapToObjectsRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onSnapToObjectsChanged(boolean oldValue) {
        assert isInitialized();
    }

    /**
     * Listeners added here are removed in bulk for this instance by dispose, even if
     * removeSnapToObjectsListener was never called.
     */
    public void addSnapToObjectsListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (snapToObjectsListeners == null) {
            snapToObjectsListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) snapToObjectsListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            snapToObjectsListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSnapToObjectsListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(snapToObjectsListeners != null);
        
        if (snapToObjectsListeners != null) {
            ListenerSet listeners = (ListenerSet) snapToObjectsListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    snapToObjectsListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>snapToObjects</code>'s listeners. */
    private static HashMap snapToObjectsListeners;

    /** Whether snapping to objects is enabled. Default: true */
    protected boolean snapToObjects = true;

    /* property: snapAbsolute */

    public BoolParameterRef snapAbsoluteRef() {
        assert isInitialized();
        return new BoolParameterRef(this, parameters().snapAbsoluteProperty());
    }

    public boolean isSnapAbsolute() {
        assert isInitialized();
        return snapAbsolute;
    }

    public void setSnapAbsolute(boolean newSnapAbsolute) {
        assert isInitialized();
        // Keyed by "snap_absolute"; the setting, when present, receives the value in place of this
        // node's field.
        BoolSetting control = findSetting("snap_absolute");
        if (control != null) {
            if (control.isSettable()) {
                control.setValue(newSnapAbsolute);
            }
        } else {
            applySnapAbsolute(newSnapAbsolute);
        }
    }

    protected void applySnapAbsolute(boolean value) {
        assert isInitialized();
        // Example: snapAbsolute defaults to true; applySnapAbsolute(false) stores false, calls the
        // hook with true and fires (snapAbsoluteRef(), false, true).
        if (value != snapAbsolute) {
            boolean oldValue = snapAbsolute;
            snapAbsolute = value;
            onSnapAbsoluteChanged(oldValue);

            if (snapAbsoluteListeners != null) {
                ListenerSet listeners = (ListenerSet) snapAbsoluteListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(snapAbsoluteRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onSnapAbsoluteChanged(boolean oldValue) {
        assert isInitialized();
    }

    public void addSnapAbsoluteListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (snapAbsoluteListeners == null) {
            snapAbsoluteListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) snapAbsoluteListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            snapAbsoluteListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing a listener that was never added leaves the set unchanged; the entry is dropped only
     * once its count reaches zero.
     */
    public void removeSnapAbsoluteListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(snapAbsoluteListeners != null);
        
        if (snapAbsoluteListeners != null) {
            ListenerSet listeners = (ListenerSet) snapAbsoluteListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    snapAbsoluteListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>snapAbsolute</code>'s listeners. */
    private static HashMap snapAbsoluteListeners;

    /**
     * Whether absolute snapping is enabled. Default: true
     */
    protected boolean snapAbsolute = true;

    /* property: snapRelative */

    public BoolParameterRef snapRelativeRef() {
        assert isInitialized();
        return new BoolParameterRef(this, parameters().snapRelativeProperty());
    }

    public boolean isSnapRelative() {
        assert isInitialized();
        return snapRelative;
    }

    public void setSnapRelative(boolean newSnapRelative) {
        assert isInitialized();
        // Keyed by "snap_relative"; as with the other flags, the field changes here only when no
        // such setting exists.
        BoolSetting control = findSetting("snap_relative");
        if (control != null) {
            if (control.isSettable()) {
                control.setValue(newSnapRelative);
            }
        } else {
            applySnapRelative(newSnapRelative);
        }
    }

    protected void applySnapRelative(boolean value) {
        assert isInitialized();
        // Unlike the other flags this one defaults to false. Example: applySnapRelative(true)
        // stores true, calls onSnapRelativeChanged(false) and fires (snapRelativeRef(), true,
        // false).
        if (value != snapRelative) {
            boolean oldValue = snapRelative;
            snapRelative = value;
            onSnapRelativeChanged(oldValue);

            if (snapRelativeListeners != null) {
                ListenerSet listeners = (ListenerSet) snapRelativeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(snapRelativeRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onSnapRelativeChanged(boolean oldValue) {
        assert isInitialized();
    }

    /**
     * Snap-relative listeners share no map with snap-absolute ones, so each flag must be
     * subscribed to separately.
     */
    public void addSnapRelativeListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (snapRelativeListeners == null) {
            snapRelativeListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) snapRelativeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            snapRelativeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSnapRelativeListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(snapRelativeListeners != null);
        
        if (snapRelativeListeners != null) {
            ListenerSet listeners = (ListenerSet) snapRelativeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    snapRelativeListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>snapRelative</code>'s listeners. */
    private static HashMap snapRelativeListeners;

    /**
     * Whether relative snapping is enabled. Default: false
     */
    protected boolean snapRelative = false;

    /* property: fixedGridOrder */

    /**
     * Reference to the order of the fixed grid resolution.
     */
    public Event fixedGridOrderRef() {
        assert isInitialized();
        // Integer properties are reported through an Event reference rather than a
        // BoolParameterRef, and each call creates a new one.
        return new Event(this, parameters().fixedGridOrderProperty());
    }

    /**
     * Return order of fixed grid resolution, as an integer.
     */
    public int getFixedGridOrder() {
        assert isInitialized();
        return fixedGridOrder;
    }

    /**
     * Set order of fixed grid resolution, as an integer.
     */
    public void setFixedGridOrder(int newFixedGridOrder) {
        assert isInitialized();
        newFixedGridOrder = Math.min(Math.max(newFixedGridOrder, Integer.MIN_VALUE), Integer.MAX_VALUE);

        // The found setting is cast to IntegerSetting, so a setting stored under
        // "fixed_grid_order" of another type throws ClassCastException; without a setting the
        // value is applied locally.
        IntegerSetting control = (IntegerSetting) findSetting("fixed_grid_order");
        if (control != null) {
            if (control.isSettable()) {
                control.setIntegerValue(newFixedGridOrder);
            }
        } else {
            applyFixedGridOrder(newFixedGridOrder);
        }
    }

    protected void applyFixedGridOrder(int value) {
        assert Invariants.check(value >= Integer.MIN_VALUE);
        assert Invariants.check(value <= Integer.MAX_VALUE);
        assert isInitialized();
        // Example: the order defaults to 4; applyFixedGridOrder(4) does nothing, while
        // applyFixedGridOrder(6) stores 6, calls onFixedGridOrderChanged(4) and fires
        // (fixedGridOrderRef(), 6, 4).
        if (value != fixedGridOrder) {
            int oldValue = fixedGridOrder;
            fixedGridOrder = value;
            onFixedGridOrderChanged(oldValue);

            if (fixedGridOrderListeners != null) {
                ListenerSet listeners = (ListenerSet) fixedGridOrderListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(fixedGridOrderRef(), value,
                            oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onFixedGridOrderChanged(int oldValue) {
        assert isInitialized();
    }

    /**
     * Listeners receive the old and new order as ints through fireValueChanged, together with a
     * fresh Event reference.
     */
    public void addFixedGridOrderListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (fixedGridOrderListeners == null) {
            fixedGridOrderListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) fixedGridOrderListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            fixedGridOrderListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFixedGridOrderListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(fixedGridOrderListeners != null);
        
        if (fixedGridOrderListeners != null) {
            ListenerSet listeners = (ListenerSet) fixedGridOrderListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    fixedGridOrderListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>fixedGridOrder</code>'s listeners. */
    private static HashMap fixedGridOrderListeners;

    /**
     * Order of the fixed grid resolution. Default: 4
     */
    protected int fixedGridOrder = 4;

    /* property: adaptiveGridOrder */

    /**
     * Reference to the order of the adaptive grid resolution.
     */
    public Event adaptiveGridOrderRef() {
        assert isInitialized();
        return new Event(this, parameters().adaptiveGridOrderProperty());
    }

    /**
     * Return order of adaptive grid resolution, as an integer.
     */
    public int getAdaptiveGridOrder() {
        assert isInitialized();
        return adaptiveGridOrder;
    }

    /**
     * Set order of adaptive grid resolution, as an integer.
     */
    public void setAdaptiveGridOrder(int newAdaptiveGridOrder) {
        assert isInitialized();
        newAdaptiveGridOrder = Math.min(Math.max(newAdaptiveGridOrder, Integer.MIN_VALUE), Integer.MAX_VALUE);

        // Same routing as the fixed order, under "adaptive_grid_order", with the same
        // IntegerSetting cast on a found setting.
        IntegerSetting control = (IntegerSetting) findSetting("adaptive_grid_order");
        if (control != null) {
            if (control.isSettable()) {
                control.setIntegerValue(newAdaptiveGridOrder);
            }
        } else {
            applyAdaptiveGridOrder(newAdaptiveGridOrder);
        }
    }

    protected void applyAdaptiveGridOrder(int value) {
        assert Invariants.check(value >= Integer.MIN_VALUE);
        assert Invariants.check(value <= Integer.MAX_VALUE);
        assert isInitialized();
        // Example: the default is 4; applyAdaptiveGridOrder(2) stores 2, calls
        // onAdaptiveGridOrderChanged(4) and fires (adaptiveGridOrderRef(), 2, 4).
        if (value != adaptiveGridOrder) {
            int oldValue = adaptiveGridOrder;
            adaptiveGridOrder = value;
            onAdaptiveGridOrderChanged(oldValue);

            if (adaptiveGridOrderListeners != null) {
                ListenerSet listeners = (ListenerSet) adaptiveGridOrderListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(adaptiveGridOrderRef(), value,
                            oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onAdaptiveGridOrderChanged(int oldValue) {
        assert isInitialized();
    }

    public void addAdaptiveGridOrderListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (adaptiveGridOrderListeners == null) {
            adaptiveGridOrderListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) adaptiveGridOrderListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            adaptiveGridOrderListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The assert requires that some instance has added an adaptive-order listener before any
     * removal.
     */
    public void removeAdaptiveGridOrderListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(adaptiveGridOrderListeners != null);
        
        if (adaptiveGridOrderListeners != null) {
            ListenerSet listeners = (ListenerSet) adaptiveGridOrderListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    adaptiveGridOrderListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>adaptiveGridOrder</code>'s listeners. */
    private static HashMap adaptiveGridOrderListeners;

    /**
     * Order of the adaptive grid resolution. Default: 4
     */
    protected int adaptiveGridOrder = 4;

    /* property: effectiveGridOrder */

    /**
     * Reference to the order of the effective grid resolution.
     */
    public Event effectiveGridOrderRef() {
        assert isInitialized();
        return new Event(this, parameters().effectiveGridOrderProperty());
    }

    /**
     * Return order of effective grid resolution, as an integer.
     */
    public int getEffectiveGridOrder() {
        assert isInitialized();
        return effectiveGridOrder;
    }

    /**
     * Set order of effective grid resolution, as an integer.
     */
    public void setEffectiveGridOrder(int newEffectiveGridOrder) {
        assert isInitialized();
        newEffectiveGridOrder = Math.min(Math.max(newEffectiveGridOrder, Integer.MIN_VALUE), Integer.MAX_VALUE);

        // Routed through "effective_grid_order" like the other orders; this class stores the
        // effective order independently, and setting the fixed or adaptive order here does not
        // change it.
        IntegerSetting control = (IntegerSetting) findSetting("effective_grid_order");
        if (control != null) {
            if (control.isSettable()) {
                control.setIntegerValue(newEffectiveGridOrder);
            }
        } else {
            applyEffectiveGridOrder(newEffectiveGridOrder);
        }
    }

    protected void applyEffectiveGridOrder(int value) {
        assert Invariants.check(value >= Integer.MIN_VALUE);
        assert Invariants.check(value <= Integer.MAX_VALUE);
        assert isInitialized();
        // Example: the default is 4; applyEffectiveGridOrder(5) stores 5, calls
        // onEffectiveGridOrderChanged(4) and fires (effectiveGridOrderRef(), 5, 4).
        if (value != effectiveGridOrder) {
            int oldValue = effectiveGridOrder;
            effectiveGridOrder = value;
            onEffectiveGridOrderChanged(oldValue);

            if (effectiveGridOrderListeners != null) {
                ListenerSet listeners = (ListenerSet) effectiveGridOrderListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(effectiveGridOrderRef(), value,
                            oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onEffectiveGridOrderChanged(int oldValue) {
        assert isInitialized();
    }

    /**
     * Registration is per instance even though the map is static: each node gets its own
     * ListenerSet under its own key.
     */
    public void addEffectiveGridOrderListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (effectiveGridOrderListeners == null) {
            effectiveGridOrderListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) effectiveGridOrderListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            effectiveGridOrderListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEffectiveGridOrderListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(effectiveGridOrderListeners != null);
        
        if (effectiveGridOrderListeners != null) {
            ListenerSet listeners = (ListenerSet) effectiveGridOrderListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    effectiveGridOrderListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>effectiveGridOrder</code>'s listeners. */
    private static HashMap effectiveGridOrderListeners;

    /**
     * Order of the effective grid resolution. Default: 4
     */
    protected int effectiveGridOrder = 4;

    /* property: gridSubdivisionId */

    /**
     * Reference to the current grid subdivision id.
     */
    public Event gridSubdivisionIdRef() {
        assert isInitialized();
        return new Event(this, parameters().gridSubdivisionIdProperty());
    }

    /**
     * Return the current grid subdivision id, as an integer.
     */
    public int getGridSubdivisionId() {
        assert isInitialized();
        return gridSubdivisionId;
    }

    /**
     * Set the current grid subdivision id, as an integer.
     */
    public void setGridSubdivisionId(int newGridSubdivisionId) {
        assert isInitialized();
        newGridSubdivisionId = Math.min(Math.max(newGridSubdivisionId, Integer.MIN_VALUE), Integer.MAX_VALUE);

        // Routed through "grid_subdivision_id" with the same IntegerSetting cast as the grid
        // orders.
        IntegerSetting control = (IntegerSetting) findSetting("grid_subdivision_id");
        if (control != null) {
            if (control.isSettable()) {
                control.setIntegerValue(newGridSubdivisionId);
            }
        } else {
            applyGridSubdivisionId(newGridSubdivisionId);
        }
    }

    protected void applyGridSubdivisionId(int value) {
        assert Invariants.check(value >= Integer.MIN_VALUE);
        assert Invariants.check(value <= Integer.MAX_VALUE);
        assert isInitialized();
        // Example: the id defaults to 0, so applyGridSubdivisionId(0) does nothing, while
        // applyGridSubdivisionId(2) stores 2, calls onGridSubdivisionIdChanged(0) and fires
        // (gridSubdivisionIdRef(), 2, 0).
        if (value != gridSubdivisionId) {
            int oldValue = gridSubdivisionId;
            gridSubdivisionId = value;
            onGridSubdivisionIdChanged(oldValue);

            if (gridSubdivisionIdListeners != null) {
                ListenerSet listeners = (ListenerSet) gridSubdivisionIdListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(gridSubdivisionIdRef(), value,
                            oldValue);
                }
            }
        }
    }

    /**
     * Hook function for subclasses which are interested in value changes. Subclasses
     * implementing this hook need normally not emit value change events themselves.
     * @param oldValue The old value.
     */
    protected void onGridSubdivisionIdChanged(int oldValue) {
        assert isInitialized();
    }

    public void addGridSubdivisionIdListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isInitialized();
        assert Invariants.check(!isDisposed());
        
        if (gridSubdivisionIdListeners == null) {
            gridSubdivisionIdListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) gridSubdivisionIdListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            gridSubdivisionIdListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * This is the last of the per-property maps that dispose clears for this instance.
     */
    public void removeGridSubdivisionIdListener(ValueListener listener) {
        assert isInitialized();
        assert Invariants.check(gridSubdivisionIdListeners != null);
        
        if (gridSubdivisionIdListeners != null) {
            ListenerSet listeners = (ListenerSet) gridSubdivisionIdListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    gridSubdivisionIdListeners.remove(this);
                }
            }
        }
    }

    /** Registers <code>gridSubdivisionId</code>'s listeners. */
    private static HashMap gridSubdivisionIdListeners;

    /**
     * The current grid subdivision id. Default: 0
     */
    protected int gridSubdivisionId = 0;

    /* evaluation */

    @Override
    public boolean hasEvalContext() {
        // Always true; getEvalContext and clearCaches both assert it.
        return true;
    }

    /** Returns an evaluation context for this node, creating it on first use. */
    @Override
    public com.drarovan.ramona.expression.eval.EvalContext getEvalContext() {
        // The node must be attached before its context is requested.
        assert isAttached();
        assert hasEvalContext();

        // Built lazily by createEvalContext on the first call and reused until clearCaches nulls
        // it.
        if (evalContext == null) {
            evalContext = createEvalContext();
        }

        return evalContext;
    }

    /** Discard any internal caches associated with this node. */
    @Override
    protected void clearCaches() {
        assert hasEvalContext();
        // Superclass caches are cleared first; dropping the field then makes the next
        // getEvalContext rebuild through createEvalContext.
        super.clearCaches();

        evalContext = null;
    }

    /**
     * Binds this node's reference under "snap_settings" in the given
     * evaluation context.
     */
    @Override
    protected void populateEvalContext(com.drarovan.ramona.expression.eval.EvalContext context) {
        // Superclass bindings come first, then this node's reference is bound under
        // "snap_settings" as a fresh valueChangeEvent, which asserts that the node is initialized.
        super.populateEvalContext(context);
        context.bind("snap_settings", valueChangeEvent());
    }

    /**
     * Cached context, null until first requested and again after clearCaches.
     */
    private com.drarovan.ramona.expression.eval.EvalContext evalContext;

    /* check that an active node has a target. */
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        // An active node must hold a target; inactive nodes pass whatever the field holds,
        // including null.
        assert Invariants.check(isActive() ? (getTarget() != null) : true);
    }
    
    /**
     * Each descriptor accessor returns the same shared SnapSettingsDescriptor from parameters(),
     * seen through the interface the caller asks for.
     */
    @Override
	public ContainerDescriptor containerDescriptor() {
		return this.parameters();
	}
    
    /**
     * Each copyAs method returns a fresh copy(), typed to the interface the caller asked for, so
     * all of them share copy's SnapSettings cast requirement.
     */
    @Override
	public Container copyAsContainer() {
		return this.copy();
	}
    
    @Override
	public NodeFacet nodeFacet() {
		return this.parameters();
	}
    
    @Override
	public AbstractItem copyAsItem() {
		return this.copy();
	}

    @Override
	public BaseObjectDescriptor baseObjectDescriptor() {
		return this.parameters();
	}
    
    @Override
	public BaseObject copyAsBaseObject() {
		return this.copy();
	}
	
    @Override
	public ComponentDescriptor componentDescriptor() {
		return this.parameters();
	}
	
    @Override
	public Component copyAsComponent() {
		return this.copy();
	}
	
    @Override
	public CopyViewDescriptor copyViewDescriptor() {
		return this.parameters();
	}
	
    @Override
	public CopyView copyAsCopyView() {
		return this.copy();
	}
	
    @Override
	public AbstractNode copyAsNode()
    {
    	return this.copy();
    }
    
    @Override
	public NodeDescriptor nodeDescriptor()
    {
		return this.parameters();
    }
    
    /**
     * clone returns copy() rather than a field-by-field Object.clone, so the result is built by
     * ParameterCopier.
     */
    @Override
	public Object clone()
    {
    	return this.copy();
    }
}
