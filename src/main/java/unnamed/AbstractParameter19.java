/*
 * Abstract node that holds three settings: a boolean menu flag, a tuning value and a byte level.
 * Each public setter ends in an apply method, which stores the new value, calls an overridable
 * hook with the old value and then notifies that setting's listeners. Listener sets live in three
 * static maps keyed by node instance. All instances share these maps, which are created on first
 * registration and cleared of this node's entries by dispose. The as* conversions return either
 * the shared ValueKind.INSTANCE or the result of toAdapterView.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractParameter19 extends BaseNode implements Viewable {

    // SETTING -----------------------------

    private static HashMap boolListeners;

    protected boolean settingsMenuShown = false;


    private static HashMap tuningListeners;

    protected TuningSystem tuning = TuningSystem.ISO_FOURTH;

    private static HashMap levelListeners;

    /**
     * Default level is 36. Valid values are 0..110, which fit in a signed byte.
     */
    protected byte level = 36;

    protected AbstractParameter19() {
    }

    protected final void initialize() {
    }

    @Override
    public void dispose() {
        // Disposing twice fails this assertion when assertions are on. Listener entries are
        // dropped before the superclass dispose runs.
        assert Invariants2.check(!isDisposed());
        if (boolListeners != null) {
            boolListeners.remove(this);
        }
        if (tuningListeners != null) {
            tuningListeners.remove(this);
        }
        if (levelListeners != null) {
            levelListeners.remove(this);
        }
        super.dispose();
    }

    public AdapterView toAdapterView() {
        // The cast of this requires the concrete subclass to implement AdapterView, otherwise a
        // ClassCastException is thrown. Most as* methods and clone route through here.
        return (AdapterView) (new ParameterCopier()).copy((AdapterView) this);
    }

    public ValueKind getValueKind() {
        return ValueKind.INSTANCE;
    }

    public com.drarovan.ramona.core.BoolParameterRef getBoolHandle() {
        assert isAccessAllowed();
        // Builds a new handle on each call, pairing this node with the flag's field descriptor
        // from ValueKind. Listeners receive it as the source of a change event.
        return new BoolParameterRef(this, getValueKind().getSettingsMenuShownField());
    }

    // ----------------------------------------------------------------
    // SETTING: SettingsMenuShown

    public boolean isSettingsMenuShown() {
        assert isAccessAllowed();
        return settingsMenuShown;
    }

    // Goes through the registered setting if there is one, otherwise applies the value directly.
    public void setSettingsMenuShown(boolean value) {
        assert isAccessAllowed();
        {
            // When a setting named "is_settings_menu_shown" exists, it owns the change. If that
            // setting is not settable, the call does nothing, and the field is written directly
            // only when no setting is found.
            BoolSetting setting = this
                    .findSetting("is_settings_menu_shown");
            if (setting != null) {
                if (setting.isSettable()) {
                    setting.setValue(value);
                }
            } else {
                applySettingsMenuShown(value);
            }
        }
    }

    protected void applySettingsMenuShown(boolean value) {
        assert isAccessAllowed();
        // Writing the current value is a no-op, so neither the hook nor the listeners run for
        // repeated values.
        if (value != this.settingsMenuShown) {
            boolean oldValue = settingsMenuShown;
            settingsMenuShown = value;
            // The hook receives the old value even though its parameter is named value. The field
            // already holds the new one.
            onSettingsMenuShownChanged(oldValue);
            if (boolListeners != null) {
                ListenerSet listeners = (ListenerSet) boolListeners.get(this);
                if (listeners != null) {
                    // Listeners are notified after the hook, with the new value before the old
                    // one.
                    listeners.fireValueChanged(this.getBoolHandle(), value, oldValue);
                }
            }
        }
    }

    protected void onSettingsMenuShownChanged(boolean value) {
        assert isAccessAllowed();
    }

    public void addBoolListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isAccessAllowed();
        assert Invariants2.check(!isDisposed());
        // The map is created lazily and shared by every instance from then on.
        if (boolListeners == null) {
            boolListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) boolListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            boolListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBoolListener(ValueListener listener) {
        assert isAccessAllowed();
        // With assertions disabled, the guard below makes removal a no-op when no listener was
        // ever registered.
        assert Invariants2.check(boolListeners != null);
        if (boolListeners != null) {
            ListenerSet listeners = (ListenerSet) boolListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An emptied set is removed so the static map no longer keeps this node as a key.
                if (listeners.getListenerCount() == 0) {
                    boolListeners.remove(this);
                }
            }
        }
    }


    // ----------------------------------------------------------------
    // Tuning

    public com.drarovan.ramona.core.ModeEvent getEnumHandle() {
        assert isAccessAllowed();
        return new ModeEvent(this, getValueKind().getTuningField());
    }

    public TuningSystem getTuning() {
        assert isAccessAllowed();
        return tuning;
    }

    public void setTuning(TuningSystem tuning) {
        assert isAccessAllowed();
        // Unlike setSettingsMenuShown, no setting is consulted. The value goes straight to
        // applyTuning.
        applyTuning(tuning);
    }

    protected void applyTuning(TuningSystem tuning) {
        assert isAccessAllowed();
        // With assertions off, a null tuning is not caught here but throws a NullPointerException
        // at the equals call below.
        assert tuning != null;
        if (!tuning.equals(this.tuning)) {
            TuningSystem oldTuning = this.tuning;
            this.tuning = tuning;
            onTuningChanged(oldTuning);
            if (tuningListeners != null) {
                ListenerSet listeners = (ListenerSet) tuningListeners.get(this);
                if (listeners != null) {
                    // The event carries the node's tuning handle, then the new and old values,
                    // after onTuningChanged has run.
                    listeners.fireValueChanged(this.getEnumHandle(), tuning, oldTuning);
                }
            }
        }
    }

    protected void onTuningChanged(TuningSystem tuning) {
        assert isAccessAllowed();
    }

    public void addTuningListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isAccessAllowed();
        assert Invariants2.check(!isDisposed());
        if (tuningListeners == null) {
            // Created on first registration, like the other two listener maps.
            tuningListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) tuningListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            tuningListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTuningListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants2.check(tuningListeners != null);
        if (tuningListeners != null) {
            ListenerSet listeners = (ListenerSet) tuningListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    // Emptied sets are dropped for the same reason as in removeBoolListener.
                    tuningListeners.remove(this);
                }
            }
        }
    }


    // ----------------------------------------------------------------
    // Level

    public Event getIntHandle() {
        assert isAccessAllowed();
        // A fresh handle for the level field, used as the event source in applyLevel.
        return new Event(this, getValueKind().getLevelField());
    }

    public int getLevel() {
        assert isAccessAllowed();
        return (int) this.level;
    }

    public void setLevel(int value) {
        assert isAccessAllowed();
        // Out-of-range input is clamped, not rejected: 150 becomes 110, -5 becomes 0 and 50 passes
        // through unchanged.
        applyLevel(Math.min(Math.max(value, 0), 110));
    }

    protected void applyLevel(int value) {
        // Callers of this protected method must clamp first. Only setLevel does so, and these
        // checks only run with assertions enabled.
        assert Invariants2.check(value >= 0);
        assert Invariants2.check(value <= 110);
        assert isAccessAllowed();
        // The byte field widens to int for the comparison, so 36 compares equal to 36 and no event
        // fires.
        if (value != this.level) {
            byte oldLevel = level;
            // The narrowing cast keeps the value intact because 0..110 lies within the byte range.
            level = (byte) value;
            onLevelChanged(oldLevel);
            if (levelListeners != null) {
                ListenerSet listeners = (ListenerSet) levelListeners.get(this);
                if (listeners != null) {
                    // The old byte value is widened back to int, so listeners see two ints, for
                    // example 50 and 36.
                    listeners.fireValueChanged(this.getIntHandle(), value, (int) oldLevel);
                }
            }
        }
    }

    /**
     * Overridable hook that receives the previous level, called after the field already holds the
     * new one.
     */
    protected void onLevelChanged(int value) {
        assert isAccessAllowed();
    }

    public void addLevelListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isAccessAllowed();
        assert Invariants2.check(!isDisposed());
        if (levelListeners == null) {
            levelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) levelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            levelListeners.put(this, listeners);
        }
        // The listener is added to this node's set, which is created above when absent.
        listeners.addListener(listener);
    }

    public void removeLevelListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants2.check(levelListeners != null);
        if (levelListeners != null) {
            ListenerSet listeners = (ListenerSet) levelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    // Removing the last level listener frees this node's entry in the shared map.
                    levelListeners.remove(this);
                }
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public ParameterType9 asParameterType() {
        // Every *Kind accessor returns ValueKind.INSTANCE, so all such views of any node of this
        // class are the same object.
        return this.getValueKind();
    }

    @Override
    public Container asContainer() {
        // Each container, node or view accessor calls toAdapterView again instead of reusing an
        // earlier result.
        return this.toAdapterView();
    }

    @Override
    public BaseNodeKind asBaseNodeKind() {
        return this.getValueKind();
    }

    @Override
    public BaseNode asBaseNode() {
        return this.toAdapterView();
    }

    @Override
    public NodeModelKind asNodeModelKind() {
        return this.getValueKind();
    }

    @Override
    public NodeModel asNodeModel() {
        return this.toAdapterView();
    }

    @Override
    public BaseCopyKind asBaseCopyKind() {
        return this.getValueKind();
    }

    @Override
    public BaseCopy asBaseCopy() {
        return this.toAdapterView();
    }

    @Override
    public ChannelViewKind asChannelViewKind() {
        return this.getValueKind();
    }

    @Override
    public ChannelView asChannelView() {
        return this.toAdapterView();
    }

    @Override
    public ObjectKind asObjectKind() {
        return this.getValueKind();
    }

    @Override
    public BaseObject6 asBaseObject() {
        return this.toAdapterView();
    }

    @Override
    public Context2 asContext() {
        return this.getValueKind();
    }

    @Override
    public Component asComponent() {
        return this.toAdapterView();
    }

    @Override
    public TypeInfo2 asTypeInfo() {
        return this.getValueKind();
    }

    @Override
    public CopyView asCopyView() {
        return this.toAdapterView();
    }

    @Override
    public AbstractNode asNode() {
        return this.toAdapterView();
    }

    @Override
    public ParameterSource3 asParameterSource() {
        return this.getValueKind();
    }

    @Override
    public Object clone() {
        // Returns the adapter view rather than calling Object.clone, so it never throws
        // CloneNotSupportedException.
        return toAdapterView();
    }
}
