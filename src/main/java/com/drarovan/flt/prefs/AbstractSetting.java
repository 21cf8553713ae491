/*
 * Stores six setting values (refresh rate, buffer size, name, description, unit, enabled flag) on
 * a node and sends every change down one path. A setter calls its apply method, which skips
 * unchanged values, records the change against the matching parameter from the shared SettingType,
 * updates the field, runs an overridable hook and then notifies listeners. Listeners live in
 * static maps keyed by the setting instance, so each instance only reaches its own listeners, and
 * dispose drops those entries. Copying, cloning and parameter lookups all go through
 * duplicatePreference and getFactory.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.Configurable;
import unnamed.ListenerSet;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ValueListener;

/**
 * Subclasses get the stored fields, change recording and listener handling; they override the
 * on...Changed hooks to react after a value has been stored but before listeners are told.
 */
public abstract class AbstractSetting
        extends com.drarovan.ramona.core.AbstractNode
        implements Configurable
{
    protected AbstractSetting() {
    }

    protected final void initialize() {
    }

    /**
     * Removes this instance's entry from each static listener map, since a map holding this node
     * as a key keeps it reachable, then hands off to the base class; the assertion rejects
     * disposing twice.
     */
    @Override
    public void dispose() {
        assert AssertSupport.check(isDisposed() == false);
        if (refreshRateListeners != null)
            refreshRateListeners.remove(this);
        if (bufferSizeListeners != null)
            bufferSizeListeners.remove(this);
        if (nameListeners != null)
            nameListeners.remove(this);
        if (descriptionListeners != null)
            descriptionListeners.remove(this);
        if (unitListeners != null)
            unitListeners.remove(this);
        if (enabledListeners != null)
            enabledListeners.remove(this);
        super.dispose();
    }

    /**
     * The cast requires the concrete object to implement Preference, otherwise a
     * ClassCastException is thrown here; copyNode, copyContainer and clone below all return this
     * method's result and share that requirement.
     */
    public Preference duplicatePreference() {
        return (Preference) (new com.drarovan.ramona.core.ParameterCopier()).copy((Preference) this);
    }

    /**
     * Every instance shares the one SettingType, which supplies the parameter descriptors used for
     * change records, views and listener events.
     */
    public SettingType getFactory() {
        return SettingType.INSTANCE;
    }

    /**
     * Builds a new event pairing this node with the refresh-rate parameter; applyRefreshRate
     * creates one for each notification rather than caching it.
     */
    public com.drarovan.ramona.core.Event createRefreshRateView() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, (getFactory()).refreshRateParameter());
    }

    public int getRefreshRate() {
        assert isAccessAllowed();
        return refreshRate;
    }

    /**
     * Out-of-range input is clamped rather than rejected: 200 becomes max(200,500)=500, 20000
     * becomes min(20000,10000)=10000, and 7000 passes through unchanged.
     */
    public void setRefreshRate(int value) {
        assert isAccessAllowed();
        applyRefreshRate(Math.min(Math.max(value,500),10000));
    }

    /**
     * Callers must pass a value already inside 500..10000, because only setRefreshRate clamps;
     * that range fits in a short, so the narrowing cast when storing loses nothing.
     */
    protected void applyRefreshRate(int value) {
        assert AssertSupport.check(value >= 500);
        assert AssertSupport.check(value <= 10000);
        assert isAccessAllowed();
        // An equal value returns early, so no change is recorded, the hook does not run and no
        // listener fires.
        if (value != refreshRate) {
            // The change is recorded before the field is written, so the record is made while the
            // node still holds the old value.
            recordChange((getFactory()).refreshRateParameter(), this, value);
            short old = refreshRate;
            refreshRate = (short) value;
            // The hook receives the old value while the field already holds the new one; listeners
            // are notified only after it returns.
            onRefreshRateChanged(old);
            if (refreshRateListeners != null) {
                // The map is shared by all instances, so this node's own set is looked up each
                // time and may be absent if nobody registered.
                ListenerSet listeners = (ListenerSet) refreshRateListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createRefreshRateView(), value, old);
                }
            }
        }
    }

    /**
     * Empty by default; an override runs once per real change, before listeners hear of it.
     */
    protected void onRefreshRateChanged(int oldValue) {
        assert isAccessAllowed();
    }


    /**
     * Creates the shared map and this node's listener set on first registration; the disposed
     * check matters because dispose has already run and would not clear an entry added afterwards.
     */
    public void addRefreshRateListener(ValueListener listener) {
        assert AssertSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertSupport.check(isDisposed() == false);
        if (refreshRateListeners == null) {
            refreshRateListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) refreshRateListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            refreshRateListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this node's entry once its last listener is gone, so no empty set is kept, though the
     * map itself stays allocated. Calling it before any listener was ever added trips the
     * assertion; with assertions off it does nothing.
     */
    public void removeRefreshRateListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertSupport.check(refreshRateListeners != null);
        if (refreshRateListeners != null) {
            ListenerSet listeners = (ListenerSet) refreshRateListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    refreshRateListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.Event createBufferSizeView() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, (getFactory()).bufferSizeParameter());
    }

    public int getBufferSize() {
        assert isAccessAllowed();
        return bufferSize;
    }

    public void setBufferSize(int value) {
        assert isAccessAllowed();
        // Same clamping as setRefreshRate with bounds 1000..100000: 500 becomes 1000 and 250000
        // becomes 100000.
        applyBufferSize(Math.min(Math.max(value,1000),100000));
    }

    /**
     * Unlike refreshRate the field is an int, so storing involves no narrowing.
     */
    protected void applyBufferSize(int value) {
        assert AssertSupport.check(value >= 1000);
        assert AssertSupport.check(value <= 100000);
        assert isAccessAllowed();
        if (value != bufferSize) {
            recordChange((getFactory()).bufferSizeParameter(), this, value);
            int old = bufferSize;
            bufferSize = value;
            onBufferSizeChanged(old);
            if (bufferSizeListeners != null) {
                ListenerSet listeners = (ListenerSet) bufferSizeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createBufferSizeView(), value, old);
                }
            }
        }
    }

    protected void onBufferSizeChanged(int oldValue) {
        assert isAccessAllowed();
    }


    public void addBufferSizeListener(ValueListener listener) {
        assert AssertSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertSupport.check(isDisposed() == false);
        if (bufferSizeListeners == null) {
            bufferSizeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) bufferSizeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            bufferSizeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBufferSizeListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertSupport.check(bufferSizeListeners != null);
        if (bufferSizeListeners != null) {
            ListenerSet listeners = (ListenerSet) bufferSizeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    bufferSizeListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.NameView createNameView() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView(this, (getFactory()).nameParameter());
    }

    public String getName() {
        assert isAccessAllowed();
        return this.name;
    }

    public void setName(String value) {
        assert isAccessAllowed();
        applyName(value);
    }

    /**
     * Comparison uses equals, so a different String object with the same characters changes
     * nothing; a null value fails the assertion, and with assertions off it throws
     * NullPointerException at the equals call.
     */
    protected void applyName(String value) {
        assert isAccessAllowed();
        assert value != null;
        if (false == value.equals(this.name)) {
            recordChange((getFactory()).nameParameter(), this, value);
            String old = this.name;
            this.name = value;
            onNameChanged(old);
            if (nameListeners != null) {
                ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createNameView(), value, old);
                }
            }
        }
    }

    protected void onNameChanged(String oldValue) {
        assert isAccessAllowed();
    }


    public void addNameListener(ValueListener listener) {
        assert AssertSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertSupport.check(isDisposed() == false);
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNameListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertSupport.check(nameListeners != null);
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.NameView createDescriptionView() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView(this, (getFactory()).descriptionParameter());
    }

    public String getDescription() {
        assert isAccessAllowed();
        return this.description;
    }

    /**
     * Protected, unlike setName and setUnit, so only subclasses and code in this package can
     * change the description.
     */
    protected void setDescription(String value) {
        assert isAccessAllowed();
        applyDescription(value);
    }

    protected void applyDescription(String value) {
        assert isAccessAllowed();
        assert value != null;
        if (false == value.equals(this.description)) {
            recordChange((getFactory()).descriptionParameter(), this, value);
            String old = this.description;
            this.description = value;
            onDescriptionChanged(old);
            if (descriptionListeners != null) {
                ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createDescriptionView(), value, old);
                }
            }
        }
    }

    protected void onDescriptionChanged(String oldValue) {
        assert isAccessAllowed();
    }


    public void addDescriptionListener(ValueListener listener) {
        assert AssertSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertSupport.check(isDisposed() == false);
        if (descriptionListeners == null) {
            descriptionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            descriptionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDescriptionListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertSupport.check(descriptionListeners != null);
        if (descriptionListeners != null) {
            ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    descriptionListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.NameView createUnitView() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView(this, (getFactory()).unitParameter());
    }

    public String getUnit() {
        assert isAccessAllowed();
        return this.unit;
    }

    public void setUnit(String value) {
        assert isAccessAllowed();
        applyUnit(value);
    }

    protected void applyUnit(String value) {
        assert isAccessAllowed();
        assert value != null;
        if (false == value.equals(this.unit)) {
            recordChange((getFactory()).unitParameter(), this, value);
            String old = this.unit;
            this.unit = value;
            onUnitChanged(old);
            if (unitListeners != null) {
                ListenerSet listeners = (ListenerSet) unitListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createUnitView(), value, old);
                }
            }
        }
    }

    protected void onUnitChanged(String oldValue) {
        assert isAccessAllowed();
    }


    public void addUnitListener(ValueListener listener) {
        assert AssertSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertSupport.check(isDisposed() == false);
        if (unitListeners == null) {
            unitListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) unitListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            unitListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeUnitListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertSupport.check(unitListeners != null);
        if (unitListeners != null) {
            ListenerSet listeners = (ListenerSet) unitListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    unitListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef createEnabledView() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, (getFactory()).enabledParameter());
    }

    public boolean isEnabled() {
        assert isAccessAllowed();
        return enabled;
    }

    /**
     * Protected like setDescription, so outside code can read the flag through isEnabled but not
     * change it.
     */
    protected void setEnabled(boolean value) {
        assert isAccessAllowed();
        applyEnabled(value);
    }

    /**
     * Only a real flip between true and false is recorded and announced; setting the current value
     * again is ignored.
     */
    protected void applyEnabled(boolean value) {
        assert isAccessAllowed();
        if (value != enabled) {
            recordChange((getFactory()).enabledParameter(), this, value);
            boolean old = enabled;
            enabled = value;
            onEnabledChanged(old);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createEnabledView(), value, old);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        assert isAccessAllowed();
    }


    public void addEnabledListener(ValueListener listener) {
        assert AssertSupport.check(listener != null);
        assert isAccessAllowed();
        assert AssertSupport.check(isDisposed() == false);
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertSupport.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Defaults lie inside their clamping ranges, and the strings start empty, so applying "" to a
     * fresh node records nothing and fires no listener.
     */
    protected short refreshRate = (short) 5000;
    protected int bufferSize = 10000;
    protected String name = "";
    protected String description = "";
    protected String unit = "";
    protected boolean enabled = false;

    // Listener sets keyed by setting instance, created on first registration.
    private static HashMap refreshRateListeners;
    private static HashMap bufferSizeListeners;
    private static HashMap nameListeners;
    private static HashMap descriptionListeners;
    private static HashMap unitListeners;
    private static HashMap enabledListeners;

    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() {
        return duplicatePreference();
    }

    /**
     * The parameter type and the parameter source are both the same SettingType singleton returned
     * by getFactory.
     */
    @Override
    public ParameterType9 getParameterType() {
        return getFactory();
    }

    @Override
    public com.drarovan.ramona.core.Container copyContainer() {
        return duplicatePreference();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getFactory();
    }

    /**
     * Does not call Object.clone; the copy is built by the parameter copier through
     * duplicatePreference.
     */
    @Override
    public Object clone() {
        return duplicatePreference();
    }
}
