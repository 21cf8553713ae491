/*
 * Abstract base for a parameter that holds five observable properties: delay type, object value,
 * enabled, mode and active. Each property's public final setter calls a protected apply method,
 * which calls a protected change method. The change method ignores equal values; otherwise it
 * records the change, stores the new value, calls an overridable hook and then notifies that
 * instance's listeners. Listener sets live in static maps keyed by instance, created only when a
 * listener is first added and cleared by dispose. Every copy method goes through copy(), and every
 * factory getter returns the ParameterKeys singleton.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * Subclasses change behaviour by overriding the apply, change or on…Changed methods, because the
 * public setters are final.
 */
public abstract class AbstractParameter10
extends ArchiveRef
implements Parameter3
{
    // Listener sets are kept per instance in static maps that are created on first use.
    protected boolean active = false;
    /**
     * Static, so one map serves all instances; each key is an instance and each value is a
     * ListenerSet. Because the map holds its keys strongly, an instance stays reachable while it
     * has an entry here.
     */
    private static java.util.HashMap activeListeners = null;
    
    /**
     * Fresh instances start with this delay type, so setting it again on a new instance changes
     * nothing and fires no event.
     */
    protected DelayType delayType = DelayType.CIRCULAR_BUFFER_DELAY;
    private static java.util.HashMap delayListeners = null;

    protected boolean enabled = true;
    private static java.util.HashMap enabledListeners = null;
    /**
     * Starts as FIR; setMode(FilterMode.FIR) on a fresh instance is therefore a no-op.
     */
    protected FilterMode mode = FilterMode.FIR;
    private static java.util.HashMap modeListeners = null;
    /**
     * Null is a legal value here, unlike delay type and mode, whose change methods assert
     * non-null.
     */
    protected ObjectValue objectValue = null;
    private static java.util.HashMap objectListeners = null;
    
    protected AbstractParameter10()
    {
        super();
    }
    
    protected final void reset()
    {
    }
    
    @Override
    public void dispose()
    {
        // With assertions enabled, a second dispose call fails here.
        assert AssertUtil.check(!isDisposed());
        // A map is still null if no listener of that kind was ever added on any instance, hence
        // each null check.
        if (delayListeners != null)
            delayListeners.remove(this);
        if (objectListeners != null)
            objectListeners.remove(this);
        if (enabledListeners != null)
            enabledListeners.remove(this);
        if (modeListeners != null)
            modeListeners.remove(this);
        if (activeListeners != null)
            activeListeners.remove(this);
        // The superclass is disposed only after this instance's listener entries are gone from all
        // five maps.
        super.dispose();
    }
    
    
    
    public ParameterWrapper copy()
    {
        // The concrete instance must be a ParameterWrapper, or this cast throws
        // ClassCastException.
        return (ParameterWrapper)new ParameterCopier().copy((ParameterWrapper)this);
    }

    /**
     * Every property key passed to recordChange and to event targets comes from this singleton.
     */
    public unnamed.ParameterKeys getFactory() { return ParameterKeys.INSTANCE; }
    
    /**
     * A new event object is built on each call, carrying this instance and the delay type key.
     */
    public ModeEvent getDelayTarget()
    {
        assert isAccessAllowed();
        return new ModeEvent(this, getFactory().delayTypeKey());
    }
    public DelayType getDelayType() { assert isAccessAllowed(); return delayType; }
    /**
     * Final, so subclasses hook in through applyDelayType or changeDelayType instead.
     */
    public final void setDelayType(DelayType value) { assert isAccessAllowed(); applyDelayType(value); }
    protected void applyDelayType(DelayType value) { assert isAccessAllowed(); changeDelayType(value); }
    protected void changeDelayType(DelayType value)
    {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // If assertions are off and value is null, this call throws NullPointerException. An equal
        // value skips recording, the hook and the listeners.
        if (!value.equals(delayType))
        {
            // Recorded while the field still holds the old value.
            recordChange(getFactory().delayTypeKey(), this, value);
            DelayType oldValue = delayType;
            delayType = value;
            // The hook runs after the field is updated but before listeners fire, so it can read
            // the new value through the getter and the old one from its argument.
            onDelayTypeChanged(oldValue);
            
            if (delayListeners != null) {
                // Instances without registered listeners have no entry, so nothing is fired for
                // them.
                ListenerSet listeners = (ListenerSet) delayListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getDelayTarget(), value, oldValue);
            }
        }
    }
    protected void onDelayTypeChanged(DelayType oldValue)
    {
        assert isAccessAllowed();
    }
    public void addDelayListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        // The map is created on the first add for any instance; the set for this instance is
        // created on its first add.
        if (delayListeners == null)
            delayListeners = new java.util.HashMap();
        ListenerSet listeners = (ListenerSet) delayListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            delayListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeDelayListener(ValueListener listener) {
        assert isAccessAllowed();
        // Removing before any delay listener was ever added trips this assertion. With assertions
        // off, the call does nothing.
        assert AssertUtil.check(delayListeners != null);
        if (delayListeners != null) {
            ListenerSet listeners = (ListenerSet) delayListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An empty set is dropped so the map no longer keeps this instance as a key.
                if (listeners.getListenerCount() == 0)
                    delayListeners.remove(this);
            }
        }
    }
    
    
    
    public unnamed.ObjectValue getObjectValue() { assert isAccessAllowed(); return objectValue; }
    public final void setObjectValue(unnamed.Value2 value) { assert isAccessAllowed(); applyObjectValue(value); }
    /**
     * Accepts the wider Value2 type but requires null or an ObjectValue. Any other type makes the
     * cast fail with ClassCastException.
     */
    protected void applyObjectValue(unnamed.Value2 value) { assert isAccessAllowed(); assert AssertUtil.check(value == null || value instanceof unnamed.ObjectValue); assert isAccessAllowed(); changeObjectValue((unnamed.ObjectValue)value); }
    protected void changeObjectValue(ObjectValue value)
    {
        assert AssertUtil.check(value == null || value instanceof ObjectValue);
        assert isAccessAllowed();
        // A change is detected for null to non-null, and for a non-null old value that does not
        // equal the new one. Null to null, or two equal objects, fire nothing.
        if ((objectValue == null && value != null) || (objectValue != null && !objectValue.equals(value)))
        {
            // Unlike the other properties, the record call here passes an extra false argument.
            recordChange(getFactory().objectValueKey(), this, value, false);
            ObjectValue oldValue = objectValue;
            objectValue = value;
            onObjectValueChanged(oldValue);
            
            if (objectListeners != null) {
                ListenerSet listeners = (ListenerSet) objectListeners.get(this);
                // The event is built inline as a ValueChangeEvent rather than through a target
                // getter like the other properties.
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, getFactory().objectValueKey()), value, oldValue);
            }
        }
    }
    protected void onObjectValueChanged(unnamed.ObjectValue oldValue)
    {
        assert isAccessAllowed();
    }
    /**
     * Registration follows the same lazy map-then-set pattern as the delay listeners.
     */
    public void addObjectListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (objectListeners == null)
            objectListeners = new java.util.HashMap();
        ListenerSet listeners = (ListenerSet) objectListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            objectListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeObjectListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        // As with the other remove methods, a missing map trips the assertion, but the null check
        // still guards the lookup.
        assert AssertUtil.check(objectListeners != null);
        if (objectListeners != null) {
            ListenerSet listeners = (ListenerSet) objectListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    objectListeners.remove(this);
            }
        }
    }
    
    
    /**
     * Boolean properties use BoolParameterRef targets, while delay type and mode use ModeEvent.
     */
    public BoolParameterRef getEnabledTarget()
    {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getFactory().enabledKey());
    }
    public boolean isEnabled() { assert isAccessAllowed(); return enabled; }
    public final void setEnabled(boolean value) { assert isAccessAllowed(); applyEnabled(value); }
    protected void applyEnabled(boolean value) { assert isAccessAllowed(); changeEnabled(value); }
    protected void changeEnabled(boolean value) {
        assert isAccessAllowed();
        // Primitive comparison, so no null case. Enabled starts true, so setEnabled(true) on a
        // fresh instance does nothing.
        if (value != enabled) {
            recordChange(getFactory().enabledKey(), this, value);
            boolean oldValue = enabled;
            enabled = value;
            // The hook receives the previous boolean; the field already holds the new one.
            onEnabledChanged(oldValue);
            
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getEnabledTarget(), value, oldValue);
            }
        }
    }
    protected void onEnabledChanged(boolean oldValue)
    {
        assert isAccessAllowed();
    }
    public void addEnabledListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (enabledListeners == null)
            enabledListeners = new java.util.HashMap();
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeEnabledListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // The last removal drops this instance's entry, just like the other remove
                // methods.
                if (listeners.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }
    
    
    /**
     * Built fresh on each call and passed to mode listeners as the event source.
     */
    public ModeEvent getModeTarget()
    {
        assert isAccessAllowed();
        return new ModeEvent(this, getFactory().modeKey());
    }
    public FilterMode getMode() { assert isAccessAllowed(); return mode; }
    public final void setMode(FilterMode value) { assert isAccessAllowed(); applyMode(value); }
    protected void applyMode(FilterMode value) { assert isAccessAllowed(); changeMode(value); }
    protected void changeMode(FilterMode value)
    {
        assert isAccessAllowed();
        assert AssertUtil.check(value != null);
        // Same rule as delay type: equal modes produce no record, hook call or event, and a null
        // value would throw here when assertions are off.
        if (!value.equals(mode))
        {
            recordChange(getFactory().modeKey(), this, value);
            FilterMode oldValue = mode;
            mode = value;
            // The mode hook runs before mode listeners, with the new mode already stored.
            onModeChanged(oldValue);
            
            if (modeListeners != null) {
                ListenerSet listeners = (ListenerSet) modeListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getModeTarget(), value, oldValue);
            }
        }
    }
    protected void onModeChanged(FilterMode oldValue)
    {
        assert isAccessAllowed();
    }
    public void addModeListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        if (modeListeners == null)
            modeListeners = new java.util.HashMap();
        ListenerSet listeners = (ListenerSet) modeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeModeListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(modeListeners != null);
        if (modeListeners != null) {
            ListenerSet listeners = (ListenerSet) modeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    modeListeners.remove(this);
            }
        }
    }
    
    
    /**
     * Target for active events, built like the enabled target but with the active key.
     */
    public BoolParameterRef getActiveTarget()
    {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getFactory().activeKey());
    }
    public boolean isActive() { assert isAccessAllowed(); return active; }
    public final void setActive(boolean value) { assert isAccessAllowed(); applyActive(value); }
    protected void applyActive(boolean value) { assert isAccessAllowed(); changeActive(value); }
    protected void changeActive(boolean value) {
        assert isAccessAllowed();
        // Active starts false, so the first setActive(true) records a change and fires with
        // oldValue false.
        if (value != active) {
            recordChange(getFactory().activeKey(), this, value);
            boolean oldValue = active;
            active = value;
            // The active hook runs before listeners, mirroring the other properties.
            onActiveChanged(oldValue);
            
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getActiveTarget(), value, oldValue);
            }
        }
    }
    protected void onActiveChanged(boolean oldValue)
    {
        assert isAccessAllowed();
    }
    public void addActiveListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());
        // Lazy creation matches the other listener maps; dispose removes this instance's entry
        // again.
        if (activeListeners == null)
            activeListeners = new java.util.HashMap();
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    public void removeActiveListener(ValueListener listener) {
        assert isAccessAllowed();
        // Removing from a never-created map trips this assertion.
        assert AssertUtil.check(activeListeners != null);
        if (activeListeners != null) {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    activeListeners.remove(this);
            }
        }
    }
    
    
    /**
     * Each of the factory getters from here down returns the same ParameterKeys singleton, so that
     * singleton must satisfy all the declared return types.
     */
    @Override
    public unnamed.ParameterType9 getSettingsFactory()
    {
        return getFactory();
    }
    
    /**
     * Each copy method from here down delegates to copy(), so all of them produce a
     * ParameterCopier copy.
     */
    @Override
    public Container copySettings() { return copy(); }
    
    @Override
    public unnamed.DomainRef2 getPresetFactory()
    {
        return getFactory();
    }
    
    @Override
    public unnamed.ArchiveRef copyState() { return copy(); }
    
    @Override
    public unnamed.ClipView getStateFactory()
    {
        return getFactory();
    }
    
    @Override
    public unnamed.DeviceView copyConfig() { return copy(); }
    
    @Override
    public unnamed.ConfigFactory getConfigFactory()
    {
        return getFactory();
    }
    
    @Override
    public unnamed.BaseObject8 copyModel() { return copy(); }
    
    @Override
    public unnamed.Controller getModelFactory()
    {
        return getFactory();
    }
    
    @Override
    public unnamed.HandleRef copyRegistry() { return copy(); }
    
    @Override
    public AbstractNode copyPreset() { return copy(); }
    
    @Override
    public unnamed.ParameterSource3 getRegistryFactory()
    {
        return getFactory();
    }
    
    /**
     * Returns copy() instead of calling super.clone(), so Object cloning and
     * CloneNotSupportedException play no part.
     */
    @Override
    public Object clone() { return copy();  }
}
