/*
 * Abstract base for a parameter node that belongs to a device and holds five observable
 * properties: enabled, velocity, level, muted and name. Each property follows the same chain: a
 * request method (which clamps the numeric ones) calls a change method. On a real difference, the
 * change method records the change against the descriptor's property, stores the new value, runs
 * an overridable hook and then notifies listeners. Listeners live in static maps shared by all
 * instances and keyed by the parameter, so dispose must remove this instance's entries. Copying,
 * cloning and container lookup all route through duplicate and the device.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractParameter6
        extends AbstractNode
        implements Parameter
{

    /**
     * Owning device, set by subclasses through setDevice and returned by both getDevice and
     * getContainer; it stays null until setDevice runs.
     */
    protected Device2 device;
    

    protected AbstractParameter6() {
        // empty
    }

    /**
     * The non-null rule is checked only by an assertion, so with assertions disabled a null device
     * is stored as given.
     */
    protected final void setDevice(Device2 device_) {
        assert Preconditions.check(device_ != null);
        this.device = device_;
    }

    @Override
    public void dispose() {
        // Drops this instance's listener set from each of the five static maps before the base
        // node is disposed; without this the shared maps would keep referencing the disposed
        // parameter.
        assert Preconditions.check(!isDisposed());
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (velocityListeners != null) {
            velocityListeners.remove(this);
        }
        if (levelListeners != null) {
            levelListeners.remove(this);
        }
        if (mutedListeners != null) {
            mutedListeners.remove(this);
        }
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Builds the copy with ParameterCopier; copyNode, copyContainer and clone all return this
     * result, so overriding duplicate changes every copy path.
     */
    public Duplicable duplicate() {
        return (Duplicable) new ParameterCopier().copy((Duplicable) this);
    }

    /**
     * Every handle and every recorded change takes its property object from this one shared
     * descriptor instance.
     */
    public ParameterType getDescriptor() {
        return ParameterType.INSTANCE;
    }

    public Device2 getDevice() {
        return device;
    }

    // --------------------------------------------------------------------------------------------
    // Enabled
    // --------------------------------------------------------------------------------------------

    private static HashMap enabledListeners;

    /**
     * Defaults to true, so a new parameter is enabled until setEnabled(false) runs.
     */
    protected boolean enabled = true;

    /**
     * A fresh handle is built on each call; changeEnabled passes one to listeners as the source of
     * the event.
     */
    public BoolParameterRef getEnabledHandle() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getEnabledProperty());
    }

    public boolean isEnabled() {
        assert isAccessAllowed();
        return enabled;
    }

    /**
     * Final entry point; subclasses adjust behaviour by overriding requestEnabled, which by
     * default passes the value straight to changeEnabled.
     */
    public final void setEnabled(boolean enabled_) {
        assert isAccessAllowed();
        requestEnabled(enabled_);
    }

    protected void requestEnabled(boolean enabled_) {
        assert isAccessAllowed();
        changeEnabled(enabled_);
    }

    /**
     * Does nothing when the value is unchanged. Otherwise the order is: record the change with the
     * new value, store it, run onEnabledChanged with the old value, then fire listeners with new
     * and old values, so both the hook and the listeners already see the new state.
     */
    protected void changeEnabled(boolean enabled_) {
        assert isAccessAllowed();
        if (enabled_ != enabled) {
            recordChange(getDescriptor().getEnabledProperty(), this, enabled_);
            boolean oldEnabled = this.enabled;
            enabled = enabled_;
            onEnabledChanged(oldEnabled);
            if (enabledListeners != null) {
                // The map is keyed by this instance, so only listeners added to this parameter are
                // fired.
                ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getEnabledHandle(), enabled_, oldEnabled);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the field is updated and before listeners are
     * notified.
     */
    protected void onEnabledChanged(boolean oldEnabled) {
        assert isAccessAllowed();
    }

    /**
     * Creates the shared map on first use and a ListenerSet for this instance when it gets its
     * first listener.
     */
    public void addEnabledListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The assertion expects a prior add; without assertions a missing map or set is ignored. An
     * emptied set is removed so the map keeps no entries for parameters without listeners.
     */
    public void removeEnabledListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Preconditions.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // Velocity
    // --------------------------------------------------------------------------------------------

    private static HashMap velocityListeners;

    /**
     * Kept as a short within 0..128; a new parameter starts at the upper bound.
     */
    protected short velocity = 128;


    public Event getVelocityHandle() {
        assert isAccessAllowed();
        return new Event(this, getDescriptor().getVelocityProperty());
    }

    public int getVelocity() {
        assert isAccessAllowed();
        return velocity;
    }

    /**
     * Final entry point that hands the raw value to requestVelocity for clamping.
     */
    public final void setVelocity(int i) {
        assert isAccessAllowed();
        requestVelocity(i);
    }

    protected void requestVelocity(int i) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Clamps into 0..128 before changing, e.g. 200 becomes 128 and -5 becomes 0, so the range
        // assertions in changeVelocity hold.
        int clampedVelocity = Math.min(Math.max(i, 0), 128);
        changeVelocity(clampedVelocity);
    }

    /**
     * Callers must pass 0..128, which keeps the cast to short exact; the record, store, hook,
     * notify order matches changeEnabled.
     */
    protected void changeVelocity(int i) {
        assert Preconditions.check(i >= 0);
        assert Preconditions.check(i <= 128);
        assert isAccessAllowed();
        if (i != velocity) {
            recordChange(getDescriptor().getVelocityProperty(), this, i);
            short oldVelocity = velocity;
            velocity = (short)i;
            onVelocityChanged(oldVelocity);
            if (velocityListeners != null) {
                ListenerSet listeners = (ListenerSet)velocityListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getVelocityHandle(), i, oldVelocity);
                }
            }
        }
    }

    protected void onVelocityChanged(int oldVelocity) {
        assert isAccessAllowed();
    }

    public void addVelocityListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (velocityListeners == null) {
            velocityListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)velocityListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            velocityListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeVelocityListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Preconditions.check(velocityListeners != null);
        if (velocityListeners != null) {
            ListenerSet listeners = (ListenerSet)velocityListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    velocityListeners.remove(this);
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // Level
    // --------------------------------------------------------------------------------------------

    private static HashMap levelListeners;

    /**
     * Starts at the lower bound of 0..128; there is no public setter here, so only subclasses
     * change it through requestLevel.
     */
    protected short level = 0;

    public Event getLevelHandle() {
        assert isAccessAllowed();
        return new Event(this, getDescriptor().getLevelProperty());
    }

    public int getLevel() {
        assert isAccessAllowed();
        return level;
    }

    /**
     * Goes through clampLevel, e.g. requestLevel(300) ends as changeLevel(128) and
     * requestLevel(-1) as changeLevel(0).
     */
    protected void requestLevel(int i) {
        assert isAccessAllowed();
        clampLevel(i);
    }

    protected void clampLevel(int i) {
    	assert isAccessAllowed();
        assert isAccessAllowed();
        changeLevel(Math.min(Math.max(i, 0), 128));
    }

    /**
     * Same order as the other change methods; listeners receive the new and old levels as ints.
     */
    protected void changeLevel(int i) {
        assert Preconditions.check(i >= 0);
        assert Preconditions.check(i <= 128);
        assert isAccessAllowed();
        if (i != level) {
            recordChange(getDescriptor().getLevelProperty(), this, i);
            short oldLevel = level;
            level = (short)i;
            onLevelChanged(oldLevel);
            if (levelListeners != null) {
                ListenerSet listeners = (ListenerSet)levelListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getLevelHandle(), i, oldLevel);
                }
            }
        }
    }

    protected void onLevelChanged(int oldLevel) {
        assert isAccessAllowed();
    }

    public void addLevelListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (levelListeners == null) {
            levelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)levelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            levelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLevelListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Preconditions.check(levelListeners != null);
        if (levelListeners != null) {
            ListenerSet listeners = (ListenerSet)levelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    levelListeners.remove(this);
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // Muted

    private static HashMap mutedListeners;
    protected boolean muted = false;
    
    public BoolParameterRef getMutedHandle() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getMutedProperty());
    }

    public boolean isMuted() {
        assert isAccessAllowed();
        return muted;
    }

    /**
     * The chain requestMuted, applyMuted, changeMuted gives subclasses two override points; by
     * default neither alters the value.
     */
    protected void requestMuted(boolean muted_) {
        assert isAccessAllowed();
        applyMuted(muted_);
    }

    protected void applyMuted(boolean muted_) {
        assert isAccessAllowed();
        changeMuted(muted_);
    }

    protected void changeMuted(boolean muted_) {
        assert isAccessAllowed();
        if (muted_ != muted) {
            recordChange(getDescriptor().getMutedProperty(), this, muted_);
            boolean oldMuted = muted;
            muted = muted_;
            onMutedChanged(oldMuted);
            if (mutedListeners != null) {
                ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getMutedHandle(), muted_, oldMuted);
                }
            }
        }
    }

    protected void onMutedChanged(boolean oldMuted) {
        assert isAccessAllowed();
    }

    /**
     * Same add pattern as the enabled listeners, using the muted map.
     */
    public void addMutedListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (mutedListeners == null) {
            mutedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeMutedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Preconditions.check(mutedListeners != null);
        if (mutedListeners != null) {
            ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    mutedListeners.remove(this);
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // Name
    // --------------------------------------------------------------------------------------------

    private static HashMap nameListeners;
    /**
     * Starts as an empty string, so getName returns "" before any name is applied.
     */
    protected String name = "";

    public NameView getNameHandle() {
        assert isAccessAllowed();
        return new NameView(this, getDescriptor().getNameProperty());
    }

    public String getName() {
        assert isAccessAllowed();
        return name;
    }

    protected void requestName(String name_) {
        assert isAccessAllowed();
        applyName(name_);
    }

    protected void applyName(String name_) {
        assert isAccessAllowed();
        changeName(name_);
    }

    /**
     * Compares with equals, so a different String object with the same characters fires nothing; a
     * null name_ fails the assertion or, without assertions, throws NullPointerException at
     * equals.
     */
    protected void changeName(String name_) {
        assert isAccessAllowed();
        assert Preconditions.check(name_ != null);
        if (!name_.equals(name)) {
            recordChange(getDescriptor().getNameProperty(), this, name_);
            String oldName = name;
            name = name_;
            onNameChanged(oldName);
            if (nameListeners != null) {
                ListenerSet listeners = (ListenerSet)nameListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getNameHandle(), name_, oldName);
                }
            }
        }
    }

    protected void onNameChanged(String oldname) {
        assert isAccessAllowed();
    }

    public void addNameListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)nameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNameListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Preconditions.check(nameListeners != null);
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }

    /**
     * Only checks access and defers to the subclass hook; reset below works the same way with
     * onReset.
     */
    public final void initialize() {
        assert isAccessAllowed();
        onInitialize();
    }

    protected abstract void onInitialize();

    public final void reset() {
        assert isAccessAllowed();
        onReset();
    }

    protected abstract void onReset();

    @Override
    public AbstractNode copyNode() {
        return (AbstractNode) duplicate();
    }

    /**
     * getSource and getNodeDescriptor both expose the same ParameterType descriptor.
     */
    public ParameterSource3 getSource() {
        return getDescriptor();
    }

    @Override
    public Container copyContainer() {
        return duplicate();
    }

    public NodeDescriptor getNodeDescriptor() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * The container of a parameter is its device, so this is null until setDevice runs.
     */
    public DeviceContainer getContainer() {
        return getDevice();
    }
}
