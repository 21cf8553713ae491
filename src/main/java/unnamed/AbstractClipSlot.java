/*
 * Stores seven clip-slot properties on a document node and notifies observers when one of them
 * changes: active, selected, mode, muted, start type, soloed and launch quantization. Each
 * property follows the same chain. A public final setter calls a protected apply method, which
 * calls a protected update method that skips unchanged values, records the change under the
 * property's key, stores the new value, runs an overridable hook with the previous value and then
 * fires the instance's listener set. Listener sets live in static maps, one per property, keyed by
 * the node instance; they are created on demand and cleared by dispose. Every accessor asserts
 * isAccessible() when assertions are enabled.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Copyable;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * Subclasses change how a property is written by overriding its apply, update or on...Changed
 * method. The setters are final, so every external write enters through the apply method.
 */
public abstract class AbstractClipSlot extends AbstractNode implements ClipSlotProperties
{
/**
 * Holds the value of parameter 'active'
 */
    protected boolean active = false;
    // Listener sets per instance, created on first registration
    private static HashMap activeListeners;

/*
* Holds the value of parameter 'selected'
*/
    protected boolean selected = false;
    /**
     * This map and the other listener maps are static, so a single map serves every instance of
     * this class and its subclasses. Each node is a key, and its own ListenerSet is the value.
     */
    private static HashMap selectedListeners;

/*
* Holds the value of parameter 'mode'
*/
    protected ClipMode mode;
    private static HashMap modeListeners;

/*
* Holds the value of parameter 'muted'
*/
    protected boolean muted = false;
    private static HashMap mutedListeners;

/*
* Holds the value of parameter 'startType'
*/
    protected StartType startType;
    private static HashMap startTypeListeners;

/*
* Holds the value of parameter 'soloed'
*/
    protected boolean soloed = false;
    private static HashMap soloedListeners;

/*
* Holds the value of parameter 'launchQuantization'
*/
    protected QuantizationType launchQuantization;
    private static HashMap launchQuantizationListeners;

    /**
     * True when the JVM runs this class with assertions off. Every check guarded by it, including
     * the Preconditions.check calls, is then skipped, so a violated precondition goes undetected
     * here.
     */
    static final boolean assertionsDisabled = !AbstractClipSlot.class.desiredAssertionStatus();

    /**
     * Sets the defaults: false for the four booleans, ClipMode.DEFAULT, StartType.FROM_START and
     * QuantizationType.NONE. The enum fields have no declaration initializer, so without this
     * getMode, getStartType and getLaunchQuantization would return null.
     */
    protected AbstractClipSlot()
    {
        this.active = false;
        this.selected = false;
        this.mode = ClipMode.DEFAULT;
        this.muted = false;
        this.startType = StartType.FROM_START;
        this.soloed = false;
        this.launchQuantization = QuantizationType.NONE;
    }

    /**
     * Final and empty, so subclasses cannot add work at this point.
     */
    protected final void initialize()
    {
    }

    /**
     * Asserts that the node is not already disposed. The listener maps are static, so entries
     * keyed by this instance would stay reachable after disposal unless they are removed here.
     * Each map can be null if no listener of that kind was ever registered on any node, hence the
     * null checks before each removal.
     */
    @Override
    public void dispose()
    {
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (activeListeners != null) {
                activeListeners.remove(this);
            }

            if (selectedListeners != null) {
                selectedListeners.remove(this);
            }

            if (modeListeners != null) {
                modeListeners.remove(this);
            }

            if (mutedListeners != null) {
                mutedListeners.remove(this);
            }

            if (startTypeListeners != null) {
                startTypeListeners.remove(this);
            }

            if (soloedListeners != null) {
                soloedListeners.remove(this);
            }

            if (launchQuantizationListeners != null) {
                launchQuantizationListeners.remove(this);
            }

            super.dispose();
        }
    }

    /**
     * Produces a copy through ParameterCopier. The cast requires the concrete subclass to
     * implement ClipSlotData; otherwise it throws ClassCastException. copyNode, createCopy and
     * clone at the end of the class all return this result.
     */
    public ClipSlotData copy()
    {
        return (ClipSlotData)(new ParameterCopier()).copy((ClipSlotData)this);
    }

    /**
     * Returns the shared ClipSlotKeys singleton. Every update method takes its property key from
     * here, both when recording a change and when building the event reference handed to
     * listeners.
     */
    public ClipSlotKeys getPropertyKeys()
    {
        return ClipSlotKeys.INSTANCE;
    }

    /**
     * Builds a new reference on each call, pairing this node with the active key. updateActive
     * passes it to listeners as the source of the change.
     */
    public BoolParameterRef createActiveEvent()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getPropertyKeys().activeKey());
        }
    }

    public boolean isActive()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return active;
        }
    }

    public final void setActive(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            applyActive(value);
        }
    }

    /**
     * Only forwards to updateActive. A subclass override can adjust the value before it reaches
     * the update step, or not forward it at all.
     */
    protected void applyActive(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            updateActive(value);
        }
    }

    /**
     * Example: with active false, setActive(true) reaches here, records the change, sets active to
     * true, calls onActiveChanged(false) and fires listeners with (event, true, false). A second
     * setActive(true) fails the inequality test, so nothing is recorded and no event fires.
     */
    protected void updateActive(boolean active)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            if (active != this.active) {
                // The change is recorded while the field still holds the old value; the new value
                // is passed as the recorded argument.
                recordChange(getPropertyKeys().activeKey(), this, active);
                boolean previousActive = this.active;
                this.active = active;
                // The hook receives the previous value, not the new one, and runs before any
                // listener is notified.
                onActiveChanged(previousActive);
                // Both the map and this instance's set can be absent when nobody has registered,
                // and the update then completes without notifying anyone.
                if (activeListeners != null) {
                    final ListenerSet listenerSet = (ListenerSet)activeListeners.get(this);
                    if (listenerSet != null) {
                        listenerSet.fireValueChanged(createActiveEvent(), active, previousActive);
                    }
                }
            }

        }
    }

    /**
     * The default hook only asserts accessibility. Its argument is the value before the change;
     * the new value is already in the field.
     */
    protected void onActiveChanged(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Checks, in order, that the listener is non-null, that the node is accessible and that it is
     * not disposed. It then creates the static map and this instance's ListenerSet on demand
     * before adding the listener.
     */
    public void addActiveListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            // The map stays null until the first active listener is added on any instance.
            if (activeListeners == null) {
                activeListeners = new HashMap();
            }

            ListenerSet listenerSet = (ListenerSet)activeListeners.get(this);
            if (listenerSet == null) {
                listenerSet = new ListenerSet();
                activeListeners.put(this, listenerSet);
            }

            listenerSet.addListener(listener);
        }
    }

    /**
     * Asserts that the active map exists, that is, that some instance has registered an active
     * listener. With assertions off, a removal before any registration does nothing.
     */
    public void removeActiveListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(activeListeners != null)) {
            throw new AssertionError();
        } else {
            if (activeListeners != null) {
                ListenerSet listenerSet = (ListenerSet)activeListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.removeListener(listener);
                    // Once the last listener is gone, the instance's entry is dropped, so
                    // updateActive finds no set and fires nothing. This also keeps the map from
                    // holding entries for nodes without listeners.
                    if (listenerSet.getListenerCount() == 0) {
                        activeListeners.remove(this);
                    }
                }
            }

        }
    }

    public BoolParameterRef createSelectedEvent()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getPropertyKeys().selectedKey());
        }
    }

    public boolean isSelected()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return selected;
        }
    }

    @Override
    public final void setSelected(boolean selected)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            applySelected(selected);
        }
    }

    protected void applySelected(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            updateSelected(value);
        }
    }

    /**
     * Follows the same order as updateActive: record, store, call the hook with the previous
     * value, then fire with (event, new, old). Setting the current value again does nothing.
     */
    protected void updateSelected(boolean selected)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            if (selected != this.selected) {
                recordChange(getPropertyKeys().selectedKey(), this, selected);
                boolean previousSelected = this.selected;
                this.selected = selected;
                onSelectedChanged(previousSelected);
                if (selectedListeners != null) {
                    final ListenerSet listenerSet = (ListenerSet)selectedListeners.get(this);
                    if (listenerSet != null) {
                        listenerSet.fireValueChanged(createSelectedEvent(), selected, previousSelected);
                    }
                }
            }

        }
    }

    protected void onSelectedChanged(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Same checks and on-demand creation as addActiveListener, applied to the selected map.
     */
    public void addSelectedListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (selectedListeners == null) {
                selectedListeners = new HashMap();
            }

            ListenerSet listenerSet = (ListenerSet)selectedListeners.get(this);
            if (listenerSet == null) {
                listenerSet = new ListenerSet();
                selectedListeners.put(this, listenerSet);
            }

            listenerSet.addListener(listener);
        }
    }

    /**
     * Asserts that the selected map exists. The entry is dropped when its last listener is
     * removed.
     */
    public void removeSelectedListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(selectedListeners != null)) {
            throw new AssertionError();
        } else {
            if (selectedListeners != null) {
                ListenerSet listenerSet = (ListenerSet)selectedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.removeListener(listener);
                    if (listenerSet.getListenerCount() == 0) {
                        selectedListeners.remove(this);
                    }
                }
            }

        }
    }

    /**
     * Mode changes are reported with a ModeEvent built from modeKey rather than with a
     * BoolParameterRef.
     */
    public ModeEvent createModeEvent()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return new ModeEvent(this, getPropertyKeys().modeKey());
        }
    }

    public ClipMode getMode()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return mode;
        }
    }

    @Override
    public final void setMode(ClipMode mode)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            applyMode(mode);
        }
    }

    protected void applyMode(ClipMode value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            updateMode(value);
        }
    }

    /**
     * Unlike the boolean properties, a null mode fails the precondition when assertions are on.
     * With assertions off, mode.equals on null throws NullPointerException before anything is
     * recorded.
     */
    protected void updateMode(ClipMode mode)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(mode != null)) {
            throw new AssertionError();
        } else {
            if (!mode.equals(this.mode)) {
                recordChange(getPropertyKeys().modeKey(), this, mode);
                ClipMode previousMode = this.mode;
                this.mode = mode;
                // onModeChanged receives the previous mode, which is ClipMode.DEFAULT on the first
                // change after construction.
                onModeChanged(previousMode);
                if (modeListeners != null) {
                    final ListenerSet listenerSet = (ListenerSet)modeListeners.get(this);
                    if (listenerSet != null) {
                        listenerSet.fireValueChanged(createModeEvent(), mode, previousMode);
                    }
                }
            }

        }
    }

    protected void onModeChanged(ClipMode value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Registers on the static mode map, which is created on the first registration by any node.
     */
    public void addModeListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (modeListeners == null) {
                modeListeners = new HashMap();
            }

            ListenerSet listenerSet = (ListenerSet)modeListeners.get(this);
            if (listenerSet == null) {
                listenerSet = new ListenerSet();
                modeListeners.put(this, listenerSet);
            }

            listenerSet.addListener(listener);
        }
    }

    /**
     * Asserts that the mode map exists; the entry is dropped when its set becomes empty.
     */
    public void removeModeListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(modeListeners != null)) {
            throw new AssertionError();
        } else {
            if (modeListeners != null) {
                ListenerSet listenerSet = (ListenerSet)modeListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.removeListener(listener);
                    if (listenerSet.getListenerCount() == 0) {
                        modeListeners.remove(this);
                    }
                }
            }

        }
    }

    public BoolParameterRef createMutedEvent()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getPropertyKeys().mutedKey());
        }
    }

    public boolean isMuted()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return muted;
        }
    }

    @Override
    public final void setMuted(boolean muted)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            applyMuted(muted);
        }
    }

    protected void applyMuted(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            updateMuted(value);
        }
    }

    /**
     * Same sequence as the other boolean properties. For example, setMuted(true) on an unmuted
     * slot records true, sets muted, calls onMutedChanged(false) and fires (event, true, false).
     */
    protected void updateMuted(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            if (value != muted) {
                recordChange(getPropertyKeys().mutedKey(), this, value);
                boolean previousMuted = this.muted;
                this.muted = value;
                onMutedChanged(previousMuted);
                if (mutedListeners != null) {
                    final ListenerSet listenerSet = (ListenerSet)mutedListeners.get(this);
                    if (listenerSet != null) {
                        listenerSet.fireValueChanged(createMutedEvent(), value, previousMuted);
                    }
                }
            }

        }
    }

    /**
     * Called with the previous muted state after the field is updated, so an override sees the new
     * state through isMuted().
     */
    protected void onMutedChanged(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        }
    }

    public void addMutedListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (mutedListeners == null) {
                mutedListeners = new HashMap();
            }

            ListenerSet listenerSet = (ListenerSet)mutedListeners.get(this);
            if (listenerSet == null) {
                listenerSet = new ListenerSet();
                mutedListeners.put(this, listenerSet);
            }

            listenerSet.addListener(listener);
        }
    }

    public void removeMutedListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(mutedListeners != null)) {
            throw new AssertionError();
        } else {
            if (mutedListeners != null) {
                ListenerSet listenerSet = (ListenerSet)mutedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.removeListener(listener);
                    if (listenerSet.getListenerCount() == 0) {
                        mutedListeners.remove(this);
                    }
                }
            }

        }
    }

    /**
     * Start type changes are reported as a ModeEvent built from startTypeKey, although the value
     * is a StartType.
     */
    public ModeEvent createStartTypeEvent()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return new ModeEvent(this, getPropertyKeys().startTypeKey());
        }
    }

    public StartType getStartType()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return startType;
        }
    }

    @Override
    public final void setStartType(StartType startType)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            applyStartType(startType);
        }
    }

    protected void applyStartType(StartType value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            updateStartType(value);
        }
    }

    /**
     * A null value is rejected as in updateMode. For example, changing from StartType.FROM_START
     * to another constant records the new constant, calls onStartTypeChanged(FROM_START) and fires
     * with the new and old constants.
     */
    protected void updateStartType(StartType startType)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(startType != null)) {
            throw new AssertionError();
        } else {
            if (!startType.equals(this.startType)) {
                recordChange(getPropertyKeys().startTypeKey(), this, startType);
                StartType previousStartType = this.startType;
                this.startType = startType;
                onStartTypeChanged(previousStartType);
                if (startTypeListeners != null) {
                    final ListenerSet listenerSet = (ListenerSet)startTypeListeners.get(this);
                    if (listenerSet != null) {
                        listenerSet.fireValueChanged(createStartTypeEvent(), startType, previousStartType);
                    }
                }
            }

        }
    }

    /**
     * Receives the previous start type; the new one is already stored.
     */
    protected void onStartTypeChanged(StartType value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        }
    }

    public void addStartTypeListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (startTypeListeners == null) {
                startTypeListeners = new HashMap();
            }

            ListenerSet listenerSet = (ListenerSet)startTypeListeners.get(this);
            if (listenerSet == null) {
                listenerSet = new ListenerSet();
                startTypeListeners.put(this, listenerSet);
            }

            listenerSet.addListener(listener);
        }
    }

    /**
     * Asserts that the start type map exists; the entry is dropped when its set becomes empty.
     */
    public void removeStartTypeListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(startTypeListeners != null)) {
            throw new AssertionError();
        } else {
            if (startTypeListeners != null) {
                ListenerSet listenerSet = (ListenerSet)startTypeListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.removeListener(listener);
                    if (listenerSet.getListenerCount() == 0) {
                        startTypeListeners.remove(this);
                    }
                }
            }

        }
    }

    public BoolParameterRef createSoloedEvent()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getPropertyKeys().soloedKey());
        }
    }

    public boolean isSoloed()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return soloed;
        }
    }

    public final void setSoloed(boolean soloed)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            applySoloed(soloed);
        }
    }

    protected void applySoloed(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            updateSoloed(value);
        }
    }

    /**
     * Boolean comparison with !=, so only a real flip of soloed records a change and fires
     * listeners.
     */
    protected void updateSoloed(boolean soloed)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            if (soloed != this.soloed) {
                recordChange(getPropertyKeys().soloedKey(), this, soloed);
                boolean previousSoloed = this.soloed;
                this.soloed = soloed;
                onSoloedChanged(previousSoloed);
                if (soloedListeners != null) {
                    final ListenerSet listenerSet = (ListenerSet)soloedListeners.get(this);
                    if (listenerSet != null) {
                        listenerSet.fireValueChanged(createSoloedEvent(), soloed, previousSoloed);
                    }
                }
            }

        }
    }

    protected void onSoloedChanged(boolean value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Same lifecycle as the other properties: the map is created on the first add, and each
     * instance's entry is removed when its last listener goes or when dispose runs.
     */
    public void addSoloedListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (soloedListeners == null) {
                soloedListeners = new HashMap();
            }

            ListenerSet listenerSet = (ListenerSet)soloedListeners.get(this);
            if (listenerSet == null) {
                listenerSet = new ListenerSet();
                soloedListeners.put(this, listenerSet);
            }

            listenerSet.addListener(listener);
        }
    }

    public void removeSoloedListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(soloedListeners != null)) {
            throw new AssertionError();
        } else {
            if (soloedListeners != null) {
                ListenerSet listenerSet = (ListenerSet)soloedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.removeListener(listener);
                    if (listenerSet.getListenerCount() == 0) {
                        soloedListeners.remove(this);
                    }
                }
            }

        }
    }

    /**
     * Launch quantization changes are reported as a ModeEvent built from launchQuantizationKey.
     */
    public ModeEvent createQuantizationEvent()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return new ModeEvent(this,  getPropertyKeys().launchQuantizationKey());
        }
    }

    public QuantizationType getLaunchQuantization()
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            return launchQuantization;
        }
    }

    public final void setLaunchQuantization(QuantizationType launchQuantization)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            applyLaunchQuantization(launchQuantization);
        }
    }

    protected void applyLaunchQuantization(QuantizationType value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else {
            updateLaunchQuantization(value);
        }
    }

    /**
     * A null value fails the precondition when assertions are on; otherwise its equals call throws
     * NullPointerException. On the first real change after construction, the hook and listeners
     * see QuantizationType.NONE as the previous value.
     */
    protected void updateLaunchQuantization(QuantizationType launchQuantization)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(launchQuantization != null)) {
            throw new AssertionError();
        } else {
            if (!launchQuantization.equals(this.launchQuantization)) {
                recordChange(getPropertyKeys().launchQuantizationKey(), this, launchQuantization);
                QuantizationType previousQuantization = this.launchQuantization;
                this.launchQuantization = launchQuantization;
                onLaunchQuantizationChanged(previousQuantization);
                if (launchQuantizationListeners != null) {
                    final ListenerSet listenerSet = (ListenerSet)launchQuantizationListeners.get(this);
                    if (listenerSet != null) {
                        listenerSet.fireValueChanged(createQuantizationEvent(), launchQuantization, previousQuantization);
                    }
                }
            }

        }
    }

    protected void onLaunchQuantizationChanged(QuantizationType value)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        }
    }

    /**
     * Registers for launch quantization changes, although the name drops "launch". It feeds the
     * same map that updateLaunchQuantization reads.
     */
    public void addQuantizationListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        } else {
            if (launchQuantizationListeners == null) {
                launchQuantizationListeners = new HashMap();
            }

            ListenerSet listenerSet = (ListenerSet)launchQuantizationListeners.get(this);
            if (listenerSet == null) {
                listenerSet = new ListenerSet();
                launchQuantizationListeners.put(this, listenerSet);
            }

            listenerSet.addListener(listener);
        }
    }

    /**
     * Asserts that the launch quantization map exists. When the set empties, its entry is dropped,
     * so later updates skip firing.
     */
    public void removeQuantizationListener(ValueChangeListener listener)
    {
        if (!assertionsDisabled && !isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(launchQuantizationListeners != null)) {
            throw new AssertionError();
        } else {
            if (launchQuantizationListeners != null) {
                ListenerSet listenerSet = (ListenerSet)launchQuantizationListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.removeListener(listener);
                    if (listenerSet.getListenerCount() == 0) {
                        launchQuantizationListeners.remove(this);
                    }
                }
            }

        }
    }

    // Supertype views that delegate to copy() and getPropertyKeys()
    @Override
    public AbstractNode copyNode()
    {
        return copy();
    }

    @Override
    public PropertyKeys getKeys()
    {
        return getPropertyKeys();
    }

    @Override
    public Copyable createCopy()
    {
        return copy();
    }

    @Override
    public KeySource getKeySource()
    {
        return getPropertyKeys();
    }

    /**
     * Does not call Object.clone; the result comes from copy(), so it goes through ParameterCopier
     * and carries the same ClipSlotData cast requirement.
     */
    @Override
    public Object clone()
    {
        return copy();
    }

}
