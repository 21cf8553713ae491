/*
 * Holds the editable state of a device in a document: a channel count, on/off flags, text fields,
 * a UUID, a colour, audio input and output ports and buses, and five sockets. Each property with a
 * setter ends in one store method. That method compares the old and new values and records the
 * change against the matching parameter from deviceType(). It then assigns the field, runs an
 * overridable on-changed hook with the old value, and finally notifies that property's listeners.
 * Listeners live in static maps shared by all devices and keyed by the device itself, and
 * dispose() removes this device from each map. Copying, cloning and the type queries all go
 * through asRamonaDevice() and deviceType().
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;
import java.util.UUID;

import unnamed.BusBase;
import unnamed.Color;
import unnamed.DocumentObject;
import unnamed.DocumentObjectType;
import unnamed.ContainerType;
import unnamed.Element;
import unnamed.ElementType;
import unnamed.ListenerSet;
import unnamed.NodeType;
import unnamed.ParamHost;
import unnamed.ParamOwner;
import unnamed.ParamOwnerType;
import unnamed.PortBase;
import unnamed.PortLayout;
import unnamed.Socket;
import unnamed.Socket2;
import unnamed.SocketBase;
import unnamed.ValueListener;

/**
 * Subclasses must supply doExecute, doTrigger and doInvoke, which the final execute, trigger and
 * invoke methods call after their accessibility assertion. The apply and store steps, the
 * on-changed hooks and deviceType() are protected or public and not final. A subclass can
 * therefore act on a write before or after the field changes, while the public setters themselves
 * stay fixed.
 */
public abstract class AbstractDevice extends DocumentObject implements ParamHost, ParamOwner {
    // Listener sets live in static maps keyed by device and are created on first registration.
    protected short channels = 1;
    /**
     * Static, so one map serves every device of this class and its subclasses. It stays null until
     * the first addChannelsListener call on any device, which is why every read of it is
     * null-guarded. Values are ListenerSet objects. An entry is dropped when its set empties or
     * its device is disposed, so a device with no channels listeners has no entry.
     */
    private static HashMap channelsListeners;

    /**
     * Written only through the protected setEnabled, applyEnabled and storeEnabled chain. Other
     * code can read it through isEnabled but cannot change it unless it is a subclass or in the
     * same package.
     */
    protected boolean enabled = true;
    private static HashMap enabledListeners;

    /**
     * Null until initState or setUuid assigns it, so getUuid can return null on a freshly built
     * device. storeUuid asserts non-null input, so once a UUID is set the setter chain is not
     * meant to clear it.
     */
    protected UUID uuid = null;
    private static HashMap uuidListeners;

    /**
     * The text properties start as empty strings rather than null, and each store step asserts a
     * non-null argument. With assertions disabled, a null argument reaches str.equals in the store
     * step and throws NullPointerException before anything is recorded.
     */
    protected String name = "";
    private static HashMap nameListeners;

    protected String label = "";
    private static HashMap labelListeners;

    protected String description = "";
    private static HashMap descriptionListeners;

    protected String alias = "";
    private static HashMap aliasListeners;

    protected String category = "";
    private static HashMap categoryListeners;

    protected String tag = "";
    private static HashMap tagListeners;

    /**
     * Has no setter in this class: only this initializer and initState write it. A routing change
     * is therefore never passed to recordChange or announced to listeners.
     */
    protected PortLayout routing = PortLayout.AUDIO_TO_AUDIO;

    /**
     * Muted and soloed are separate flags with separate maps; neither store step reads the other
     * flag, so a device can be both muted and soloed at once.
     */
    protected boolean muted = false;
    private static HashMap muteListeners;

    protected boolean soloed = false;
    private static HashMap soloListeners;

    protected boolean visible = true;
    private static HashMap visibleListeners;

    protected Socket2 audioInput;
    private static HashMap audioInputListeners;

    protected Bus audioInputBus;
    private static HashMap audioInputBusListeners;

    protected Socket2 audioOutput;
    private static HashMap audioOutputListeners;

    protected Bus audioOutputBus;
    private static HashMap audioOutputBusListeners;

    /**
     * Starts as a real Color object with all four components zero, so storeColor always has a
     * non-null field to compare against. Whether a later colour counts as a change is decided by
     * Color.isEqualTo, not by reference.
     */
    protected Color color = new Color(0.0f, 0.0f, 0.0f, 0.0f);
    private static HashMap colorListeners;

    protected Socket socketA;
    private static HashMap socketAListeners;

    protected Socket socketB;
    private static HashMap socketBListeners;

    protected Socket socketC;
    private static HashMap socketCListeners;

    protected Socket socketD;
    private static HashMap socketDListeners;

    protected Socket socketE;
    private static HashMap socketEListeners;

    protected boolean locked = false;
    private static HashMap lockedListeners;

    /**
     * Starts true while visible also starts true. The two flags have separate fields, setters and
     * listener maps, and no code here links one to the other.
     */
    protected boolean hidden = true;
    private static HashMap hiddenListeners;


    /**
     * Leaves every field at its initializer value; identity, description, routing and the muted
     * and soloed flags are filled in afterwards by initState.
     */
    protected AbstractDevice() {
    }

    /**
     * Writes the five fields straight into storage, skipping recordChange, the on-changed hooks
     * and listener notification, so nothing observes these values arriving. A later call changes
     * state silently. Being final, it cannot be overridden, and it is the only writer of routing
     * apart from the field initializer.
     */
    protected final void initState(UUID uuid, String description, PortLayout layout, boolean muted, boolean soloed) {
        this.uuid = uuid;
        this.description = description;
        this.routing = layout;
        this.muted = muted;
        this.soloed = soloed;
    }

    @Override
    public void dispose() {
        // A second dispose call trips this assertion when assertions are enabled. With them off,
        // the removals below repeat harmlessly because HashMap.remove on an absent key changes
        // nothing.
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        // Each map may still be null if no device ever registered that kind of listener, hence the
        // guard. Removing this device's key drops its whole ListenerSet in one step, however many
        // listeners it held. The same guarded removal repeats below for every property map.
        if (channelsListeners != null) {
            channelsListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (uuidListeners != null) {
            uuidListeners.remove(this);
        }
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        if (labelListeners != null) {
            labelListeners.remove(this);
        }
        if (descriptionListeners != null) {
            descriptionListeners.remove(this);
        }
        if (aliasListeners != null) {
            aliasListeners.remove(this);
        }
        if (categoryListeners != null) {
            categoryListeners.remove(this);
        }
        if (tagListeners != null) {
            tagListeners.remove(this);
        }
        if (muteListeners != null) {
            muteListeners.remove(this);
        }
        if (soloListeners != null) {
            soloListeners.remove(this);
        }
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        if (audioInputListeners != null) {
            audioInputListeners.remove(this);
        }
        if (audioInputBusListeners != null) {
            audioInputBusListeners.remove(this);
        }
        if (audioOutputListeners != null) {
            audioOutputListeners.remove(this);
        }
        if (audioOutputBusListeners != null) {
            audioOutputBusListeners.remove(this);
        }
        if (colorListeners != null) {
            colorListeners.remove(this);
        }
        if (socketAListeners != null) {
            socketAListeners.remove(this);
        }
        if (socketBListeners != null) {
            socketBListeners.remove(this);
        }
        if (socketCListeners != null) {
            socketCListeners.remove(this);
        }
        if (socketDListeners != null) {
            socketDListeners.remove(this);
        }
        if (socketEListeners != null) {
            socketEListeners.remove(this);
        }
        if (lockedListeners != null) {
            lockedListeners.remove(this);
        }
        if (hiddenListeners != null) {
            hiddenListeners.remove(this);
        }
        // The superclass dispose runs last, once this device has no entry left in any listener
        // map.
        super.dispose();
    }

    /**
     * Casts this to RamonaDevice before passing it to ParameterCopier.copy and casts the result
     * back. It therefore works only when the runtime object is a RamonaDevice; otherwise the first
     * cast throws ClassCastException. The six copy methods and clone at the end of the class all
     * return this method's result.
     */
    public RamonaDevice asRamonaDevice() {
        return (RamonaDevice) new com.drarovan.ramona.core.ParameterCopier().copy((RamonaDevice) this);
    }

    /**
     * Source of every parameter descriptor passed to recordChange and to the event, ref, view and
     * cursor objects, and the value the type getters at the end return. It is public and not
     * final, so a subclass that overrides it changes all of these together.
     */
    public DeviceType deviceType() {
        return DeviceType.INSTANCE;
    }

    /**
     * A new event object is built on every call, pairing this device with the channels parameter.
     * applyChannels calls it once for each change it announces.
     */
    public com.drarovan.ramona.core.Event channelsEvent() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.Event(this, deviceType().channelsParam());
    }

    /**
     * Widens the stored short to int. The value is 1 by default and stays within 1..666 when
     * written through the setter chain.
     */
    public int getChannels() {
        assert (isAccessible());
        return channels;
    }

    /**
     * Takes any int; clampChannels brings it into range before anything is stored, so callers do
     * not need to range-check.
     */
    protected void setChannels(int i) {
        assert (isAccessible());
        clampChannels(i);
    }

    // The channel count is kept within 1..666.
    protected void clampChannels(int i) {
        assert (isAccessible());
        assert (isAccessible());
        // Clamping happens before applyChannels, whose assertions require the range. Worked cases:
        // 0 becomes max(0,1)=1 then min(1,666)=1; -5 becomes 1; 2 stays 2; 1000 becomes
        // min(1000,666)=666.
        applyChannels(Math.min(Math.max(i, 1), 666));
    }

    /**
     * Expects a value already clamped to 1..666. With assertions disabled an out-of-range value is
     * not rejected here, and the cast to short below keeps only its low 16 bits, so 70000 would be
     * stored as 4464.
     */
    protected void applyChannels(int value) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(value >= 1));
        assert (com.drarovan.flt.document.core.master.Preconditions.check(value <= 666));
        assert (isAccessible());
        // The short field is promoted to int for the comparison. Setting the current count again,
        // for example 2 when channels is 2, records nothing, calls no hook and fires nothing.
        if (value != channels) {
            // The change is recorded while the field still holds the old value; the assignment,
            // the hook and the notification follow in that order.
            recordChange(deviceType().channelsParam(), this, value);
            short oldValue = channels;
            // For the asserted range the narrowing keeps the number intact, since 666 is well
            // below Short.MAX_VALUE of 32767.
            channels = (short) value;
            // The hook sees the new value already in the field and receives the old one. It runs
            // before any listener, so listeners observe whatever state the hook leaves behind.
            onChannelsChanged(oldValue);
            if (channelsListeners != null) {
                // The lookup uses this device as the key, so listeners registered on other devices
                // in the same static map are not notified.
                ListenerSet listeners = (ListenerSet) channelsListeners.get(this);
                if (listeners != null) {
                    // Arguments are passed as event, new value, old value; the old short is
                    // widened to int so both values have the same type.
                    listeners.fireValueChanged(channelsEvent(), value, (int) oldValue);
                }
            }
        }
    }

    /**
     * Empty by default. Overriding it lets a subclass react after the field is updated and before
     * listeners are told.
     */
    protected void onChannelsChanged(int oldValue) {
        assert (isAccessible());
    }

    /**
     * On the first registration by any device this creates the shared map, and on this device's
     * first registration it creates the device's ListenerSet. It asserts a non-null listener and a
     * device that is not yet disposed, so listeners are not attached after dispose has cleared the
     * maps.
     */
    public void addChannelsListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (channelsListeners == null) {
            channelsListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) channelsListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            channelsListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeChannelsListener(ValueListener valueListener) {
        assert (isAccessible());
        // Removing before any device has ever added a channels listener trips this assertion. With
        // assertions off, the null check below makes the call a no-op.
        assert (com.drarovan.flt.document.core.master.Preconditions.check(channelsListeners != null));
        if (channelsListeners != null) {
            ListenerSet listeners = (ListenerSet) channelsListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                // Once the set is empty the entry is removed, so the static map no longer holds
                // this device; a later add simply creates a fresh set.
                if (listeners.getListenerCount() == 0) {
                    channelsListeners.remove(this);
                }
            }
        }
    }

    public boolean isEnabled() {
        assert (isAccessible());
        return enabled;
    }

    /**
     * Protected, unlike the public final setters of most other flags, so only subclasses and code
     * in the same package can switch it.
     */
    protected void setEnabled(boolean z) {
        assert (isAccessible());
        applyEnabled(z);
    }

    /**
     * Sits between setEnabled and storeEnabled; as a protected non-final method, a subclass can
     * override it to act before the value reaches storeEnabled.
     */
    protected void applyEnabled(boolean z) {
        assert (isAccessible());
        storeEnabled(z);
    }

    protected void storeEnabled(boolean z) {
        assert (isAccessible());
        // Only a real flip, true to false or false to true, is recorded and announced; setting the
        // value the device already has does nothing at all.
        if (z != enabled) {
            recordChange(deviceType().enabledParam(), this, z);
            boolean oldValue = enabled;
            enabled = z;
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    // A fresh BoolParameterRef from enabledRef identifies the property to
                    // listeners, followed by the new and old flag values.
                    listeners.fireValueChanged(enabledRef(), z, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        assert (isAccessible());
    }

    public void addEnabledListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeEnabledListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(enabledListeners != null));
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Builds a new ref on each call, pairing this device with the enabled parameter; muted,
     * soloed, visible, locked and hidden use the same BoolParameterRef type.
     */
    public com.drarovan.ramona.core.BoolParameterRef enabledRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.BoolParameterRef(this, deviceType().enabledParam());
    }

    /**
     * May return null until initState or setUuid has assigned a UUID.
     */
    @Override
    public UUID getUuid() {
        assert (isAccessible());
        return uuid;
    }

    /**
     * Final, so every UUID write passes through applyUuid and storeUuid; subclasses change
     * behaviour by overriding those or onUuidChanged.
     */
    @Override
    public final void setUuid(UUID uuid2) {
        assert (isAccessible());
        applyUuid(uuid2);
    }

    protected void applyUuid(UUID uuid) {
        assert (isAccessible());
        storeUuid(uuid);
    }

    protected void storeUuid(UUID uuid) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(uuid != null));
        // equals is called on the new value, so a null field is handled: UUID.equals(null) is
        // false, and the first UUID set through this chain on a fresh device is always recorded
        // and announced. Setting an equal UUID, even a separate instance with the same bits, does
        // nothing.
        if (!uuid.equals(this.uuid)) {
            recordChange(deviceType().uuidParam(), this, uuid);
            UUID oldValue = this.uuid;
            this.uuid = uuid;
            onUuidChanged(oldValue);
            if (uuidListeners != null) {
                ListenerSet listeners = (ListenerSet) uuidListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the new UUID and the previous one, which is null when
                    // initState had not supplied one before this first assignment.
                    listeners.fireValueChanged(uuidCursor(), uuid, oldValue);
                }
            }
        }
    }

    /**
     * Default does nothing; an override receives the old UUID, which may be null.
     */
    protected void onUuidChanged(UUID uUID) {
        assert (isAccessible());
    }

    public void addUuidListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (uuidListeners == null) {
            uuidListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) uuidListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            uuidListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeUuidListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(uuidListeners != null));
        if (uuidListeners != null) {
            ListenerSet listeners = (ListenerSet) uuidListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    uuidListeners.remove(this);
                }
            }
        }
    }

    /**
     * New cursor on each call, tying this device to the UUID parameter; storeUuid passes it to
     * listeners as the event source.
     */
    public com.drarovan.ramona.core.UuidParamCursor uuidCursor() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.UuidParamCursor(this, deviceType().uuidParam());
    }

    @Override
    public String getName() {
        assert (isAccessible());
        return name;
    }

    @Override
    public final void setName(String str) {
        assert (isAccessible());
        applyName(str);
    }

    protected void applyName(String str) {
        assert (isAccessible());
        storeName(str);
    }

    /**
     * The assertion rejects null. Comparison is by string content, so writing "Lead" over an
     * existing "Lead" built elsewhere records nothing and fires nothing. Writing "" over a
     * non-empty name is a real change.
     */
    protected void storeName(String str) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(str != null));
        if (!str.equals(this.name)) {
            recordChange(deviceType().nameParam(), this, str);
            String oldValue = this.name;
            this.name = str;
            // The hook receives the replaced name; the field already holds the new one.
            onNameChanged(oldValue);
            if (nameListeners != null) {
                ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(nameView(), str, oldValue);
                }
            }
        }
    }

    protected void onNameChanged(String s) {
        assert (isAccessible());
    }

    public void addNameListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeNameListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(nameListeners != null));
        if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new NameView bound to the name parameter. Label, description, alias, category and
     * tag use the same NameView type and differ only in which parameter from deviceType() they
     * pass.
     */
    public com.drarovan.ramona.core.NameView nameView() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.NameView(this, deviceType().nameParam());
    }

    @Override
    public String getLabel() {
        assert (isAccessible());
        return label;
    }

    @Override
    public final void setLabel(String str) {
        assert (isAccessible());
        applyLabel(str);
    }

    protected void applyLabel(String str) {
        assert (isAccessible());
        storeLabel(str);
    }

    /**
     * Same compare, record, assign, hook and notify sequence as storeName, using the label
     * parameter and the labelListeners map, with the same null assertion.
     */
    protected void storeLabel(String str) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(str != null));
        if (!str.equals(this.label)) {
            recordChange(deviceType().labelParam(), this, str);
            String oldValue = this.label;
            this.label = str;
            onLabelChanged(oldValue);
            if (labelListeners != null) {
                ListenerSet listeners = (ListenerSet) labelListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(labelView(), str, oldValue);
                }
            }
        }
    }

    protected void onLabelChanged(String s) {
        assert (isAccessible());
    }

    public void addLabelListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (labelListeners == null) {
            labelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeLabelListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(labelListeners != null));
        if (labelListeners != null) {
            ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Built anew on each call and used by storeLabel as the event source for label listeners.
     */
    public com.drarovan.ramona.core.NameView labelView() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.NameView(this, deviceType().labelParam());
    }

    /**
     * Besides the setter chain, initState writes this field directly, without recording or
     * notifying.
     */
    @Override
    public String getDescription() {
        assert (isAccessible());
        return description;
    }

    @Override
    public final void setDescription(String str) {
        assert (isAccessible());
        applyDescription(str);
    }

    protected void applyDescription(String str) {
        assert (isAccessible());
        storeDescription(str);
    }

    /**
     * An empty string is an accepted value. Changing from "" to any non-empty text counts as a
     * change, and so does changing back to "".
     */
    protected void storeDescription(String str) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(str != null));
        if (!str.equals(this.description)) {
            recordChange(deviceType().descriptionParam(), this, str);
            String oldValue = this.description;
            this.description = str;
            onDescriptionChanged(oldValue);
            if (descriptionListeners != null) {
                ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(descriptionView(), str, oldValue);
                }
            }
        }
    }

    protected void onDescriptionChanged(String s) {
        assert (isAccessible());
    }

    public void addDescriptionListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (descriptionListeners == null) {
            descriptionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            descriptionListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeDescriptionListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(descriptionListeners != null));
        if (descriptionListeners != null) {
            ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    descriptionListeners.remove(this);
                }
            }
        }
    }

    /**
     * New NameView per call, bound to the description parameter; storeDescription passes it to
     * listeners.
     */
    public com.drarovan.ramona.core.NameView descriptionView() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.NameView(this, deviceType().descriptionParam());
    }

    public String getAlias() {
        assert (isAccessible());
        return alias;
    }

    public final void setAlias(String str) {
        assert (isAccessible());
        applyAlias(str);
    }

    protected void applyAlias(String str) {
        assert (isAccessible());
        storeAlias(str);
    }

    /**
     * Same sequence as storeName for the alias parameter; listeners receive aliasView() as the
     * source and the new and old alias strings.
     */
    protected void storeAlias(String str) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(str != null));
        if (!str.equals(this.alias)) {
            recordChange(deviceType().aliasParam(), this, str);
            String oldValue = this.alias;
            this.alias = str;
            onAliasChanged(oldValue);
            if (aliasListeners != null) {
                ListenerSet listeners = (ListenerSet) aliasListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(aliasView(), str, oldValue);
                }
            }
        }
    }

    protected void onAliasChanged(String s) {
        assert (isAccessible());
    }

    public void addAliasListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (aliasListeners == null) {
            aliasListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) aliasListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            aliasListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeAliasListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(aliasListeners != null));
        if (aliasListeners != null) {
            ListenerSet listeners = (ListenerSet) aliasListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    aliasListeners.remove(this);
                }
            }
        }
    }

    /**
     * Built per call like the other views, tied to the alias parameter.
     */
    public com.drarovan.ramona.core.NameView aliasView() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.NameView(this, deviceType().aliasParam());
    }

    public String getCategory() {
        assert (isAccessible());
        return category;
    }

    public final void setCategory(String str) {
        assert (isAccessible());
        applyCategory(str);
    }

    protected void applyCategory(String str) {
        assert (isAccessible());
        storeCategory(str);
    }

    /**
     * Same sequence as storeName for the category parameter; a null argument is rejected by
     * assertion, and an equal string is ignored.
     */
    protected void storeCategory(String str) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(str != null));
        if (!str.equals(this.category)) {
            recordChange(deviceType().categoryParam(), this, str);
            String oldValue = this.category;
            this.category = str;
            onCategoryChanged(oldValue);
            if (categoryListeners != null) {
                ListenerSet listeners = (ListenerSet) categoryListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(categoryView(), str, oldValue);
                }
            }
        }
    }

    protected void onCategoryChanged(String s) {
        assert (isAccessible());
    }

    public void addCategoryListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (categoryListeners == null) {
            categoryListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) categoryListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            categoryListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeCategoryListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(categoryListeners != null));
        if (categoryListeners != null) {
            ListenerSet listeners = (ListenerSet) categoryListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    categoryListeners.remove(this);
                }
            }
        }
    }

    /**
     * New NameView per call, tied to the category parameter.
     */
    public com.drarovan.ramona.core.NameView categoryView() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.NameView(this, deviceType().categoryParam());
    }

    @Override
    public String getTag() {
        assert (isAccessible());
        return tag;
    }

    @Override
    public final void setTag(String str) {
        assert (isAccessible());
        applyTag(str);
    }

    protected void applyTag(String str) {
        assert (isAccessible());
        storeTag(str);
    }

    /**
     * Same sequence as storeName for the tag parameter, notifying tagListeners with tagView() as
     * the source.
     */
    protected void storeTag(String str) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(str != null));
        if (!str.equals(this.tag)) {
            recordChange(deviceType().tagParam(), this, str);
            String oldValue = this.tag;
            this.tag = str;
            onTagChanged(oldValue);
            if (tagListeners != null) {
                ListenerSet listeners = (ListenerSet) tagListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(tagView(), str, oldValue);
                }
            }
        }
    }

    protected void onTagChanged(String s) {
        assert (isAccessible());
    }

    public void addTagListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (tagListeners == null) {
            tagListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) tagListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            tagListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeTagListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(tagListeners != null));
        if (tagListeners != null) {
            ListenerSet listeners = (ListenerSet) tagListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    tagListeners.remove(this);
                }
            }
        }
    }

    /**
     * New NameView per call, tied to the tag parameter.
     */
    public com.drarovan.ramona.core.NameView tagView() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.NameView(this, deviceType().tagParam());
    }

    /**
     * Returns the layout given by the field initializer or by initState; no code in this class
     * changes it afterwards.
     */
    @Override
    public PortLayout getRouting() {
        return routing;
    }

    /**
     * New ref per call pairing this device with the muted parameter; storeMuted passes it as the
     * event source.
     */
    public com.drarovan.ramona.core.BoolParameterRef mutedRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.BoolParameterRef(this, deviceType().mutedParam());
    }

    @Override
    public boolean isMuted() {
        assert (isAccessible());
        return muted;
    }

    /**
     * Public and final: outside code may toggle muting, while subclasses hook in through
     * applyMuted, storeMuted or onMutedChanged.
     */
    @Override
    public final void setMuted(boolean z) {
        assert (isAccessible());
        applyMuted(z);
    }

    protected void applyMuted(boolean z) {
        assert (isAccessible());
        storeMuted(z);
    }

    protected void storeMuted(boolean z) {
        assert (isAccessible());
        // Boolean comparison; only an actual toggle reaches recordChange, the hook and the
        // listeners.
        if (z != muted) {
            recordChange(deviceType().mutedParam(), this, z);
            boolean oldValue = muted;
            muted = z;
            onMutedChanged(oldValue);
            // The map for this flag is named muteListeners; addMutedListener, removeMutedListener
            // and dispose all use this same map.
            if (muteListeners != null) {
                ListenerSet listeners = (ListenerSet) muteListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(mutedRef(), z, oldValue);
                }
            }
        }
    }

    protected void onMutedChanged(boolean z) {
        assert (isAccessible());
    }

    public void addMutedListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (muteListeners == null) {
            muteListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) muteListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            muteListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeMutedListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(muteListeners != null));
        if (muteListeners != null) {
            ListenerSet listeners = (ListenerSet) muteListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    muteListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef soloedRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.BoolParameterRef(this, deviceType().soloedParam());
    }

    @Override
    public boolean isSoloed() {
        assert (isAccessible());
        return soloed;
    }

    @Override
    public final void setSoloed(boolean z) {
        assert (isAccessible());
        applySoloed(z);
    }

    protected void applySoloed(boolean z) {
        assert (isAccessible());
        storeSoloed(z);
    }

    /**
     * Changes only this device's flag; nothing here touches other devices, so any effect on them
     * comes from an override of onSoloedChanged or from a listener.
     */
    protected void storeSoloed(boolean z) {
        assert (isAccessible());
        if (z != soloed) {
            recordChange(deviceType().soloedParam(), this, z);
            boolean oldValue = soloed;
            soloed = z;
            onSoloedChanged(oldValue);
            // Soloed listeners live in soloListeners, the map that addSoloedListener,
            // removeSoloedListener and dispose also use.
            if (soloListeners != null) {
                ListenerSet listeners = (ListenerSet) soloListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(soloedRef(), z, oldValue);
                }
            }
        }
    }

    protected void onSoloedChanged(boolean z) {
        assert (isAccessible());
    }

    public void addSoloedListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (soloListeners == null) {
            soloListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) soloListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            soloListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeSoloedListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(soloListeners != null));
        if (soloListeners != null) {
            ListenerSet listeners = (ListenerSet) soloListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    soloListeners.remove(this);
                }
            }
        }
    }

    /**
     * New ref per call pairing this device with the visible parameter.
     */
    public com.drarovan.ramona.core.BoolParameterRef visibleRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.BoolParameterRef(this, deviceType().visibleParam());
    }

    public boolean isVisible() {
        assert (isAccessible());
        return visible;
    }

    public final void setVisible(boolean z) {
        assert (isAccessible());
        applyVisible(z);
    }

    protected void applyVisible(boolean z) {
        assert (isAccessible());
        storeVisible(z);
    }

    /**
     * Same toggle-only sequence as the other flags; visibleListeners receive visibleRef() with the
     * new and old values.
     */
    protected void storeVisible(boolean z) {
        assert (isAccessible());
        if (z != visible) {
            recordChange(deviceType().visibleParam(), this, z);
            boolean oldValue = visible;
            visible = z;
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(visibleRef(), z, oldValue);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean z) {
        assert (isAccessible());
    }

    public void addVisibleListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (visibleListeners == null) {
            visibleListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeVisibleListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(visibleListeners != null));
        if (visibleListeners != null) {
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    visibleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Null until a port is assigned, since the field has no initializer and initState does not set
     * it.
     */
    public Socket2 getAudioInput() {
        assert (isAccessible());
        return audioInput;
    }

    /**
     * Accepts the wider PortBase type; the narrowing to Socket2 happens in applyAudioInputPort.
     */
    public final void setAudioInputPort(PortBase portBase) {
        assert (isAccessible());
        applyAudioInputPort(portBase);
    }

    protected void applyAudioInputPort(PortBase portBase) {
        assert (isAccessible());
        // Only null or a Socket2 is allowed. With assertions off, the cast below throws
        // ClassCastException for any other PortBase.
        assert (com.drarovan.flt.document.core.master.Preconditions.check(portBase == null || (portBase instanceof Socket2)));
        assert (isAccessible());
        setAudioInput((Socket2) portBase);
    }

    protected void setAudioInput(Socket2 socket2) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socket2 == null || (socket2 instanceof Socket2)));
        assert (isAccessible());
        // Null-aware change test. Null to a socket counts, a socket to null counts because
        // equals(null) is false, a socket to an equal socket does not, and null to null does not.
        // Replacing port P with null records the change, and listeners get null as the new value
        // and P as the old one.
        if ((this.audioInput == null && socket2 != null) || (this.audioInput != null && !this.audioInput.equals(socket2))) {
            // Ports, buses and sockets use the four-argument recordChange with false as the last
            // argument, while the scalar properties use the three-argument form.
            recordChange(deviceType().audioInputParam(), this, socket2, false);
            Socket2 oldSocket = this.audioInput;
            this.audioInput = socket2;
            onAudioInputChanged(oldSocket);
            if (audioInputListeners != null) {
                ListenerSet listeners = (ListenerSet) audioInputListeners.get(this);
                if (listeners != null) {
                    // Builds a fresh ValueChangeEvent inline as the source; the same kind of
                    // object is returned by the socket ref methods further down.
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().audioInputParam()), socket2, oldSocket);
                }
            }
        }
    }

    protected void onAudioInputChanged(Socket2 socket2) {
        assert (isAccessible());
    }

    public void addAudioInputListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (audioInputListeners == null) {
            audioInputListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) audioInputListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            audioInputListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    /**
     * Unlike the scalar remove methods, this one also asserts a non-null listener, a check shared
     * by every port, bus and socket remover.
     */
    public void removeAudioInputListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(audioInputListeners != null));
        if (audioInputListeners != null) {
            ListenerSet listeners = (ListenerSet) audioInputListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    audioInputListeners.remove(this);
                }
            }
        }
    }

    /**
     * Null until a bus is assigned through the setter chain.
     */
    public Bus getAudioInputBus() {
        assert (isAccessible());
        return audioInputBus;
    }

    /**
     * Takes BusBase; applyAudioInputBusPort asserts that it is null or a Bus before casting.
     */
    public final void setAudioInputBusPort(BusBase busBase) {
        assert (isAccessible());
        applyAudioInputBusPort(busBase);
    }

    protected void applyAudioInputBusPort(BusBase busBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(busBase == null || (busBase instanceof Bus)));
        assert (isAccessible());
        setAudioInputBus((Bus) busBase);
    }

    protected void setAudioInputBus(Bus bus) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(bus == null || (bus instanceof Bus)));
        assert (isAccessible());
        // Same null-aware test as the audio input: assigning or clearing a bus counts,
        // re-assigning an equal bus or null over null does not.
        if ((this.audioInputBus == null && bus != null) || (this.audioInputBus != null && !this.audioInputBus.equals(bus))) {
            recordChange(deviceType().audioInputBusParam(), this, bus, false);
            Bus oldBus = this.audioInputBus;
            this.audioInputBus = bus;
            onAudioInputBusChanged(oldBus);
            if (audioInputBusListeners != null) {
                ListenerSet listeners = (ListenerSet) audioInputBusListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().audioInputBusParam()), bus, oldBus);
                }
            }
        }
    }

    protected void onAudioInputBusChanged(Bus bus) {
        assert (isAccessible());
    }

    public void addAudioInputBusListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (audioInputBusListeners == null) {
            audioInputBusListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) audioInputBusListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            audioInputBusListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeAudioInputBusListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(audioInputBusListeners != null));
        if (audioInputBusListeners != null) {
            ListenerSet listeners = (ListenerSet) audioInputBusListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    audioInputBusListeners.remove(this);
                }
            }
        }
    }

    /**
     * Null until an output port is assigned.
     */
    public Socket2 getAudioOutput() {
        assert (isAccessible());
        return audioOutput;
    }

    public final void setAudioOutputPort(PortBase portBase) {
        assert (isAccessible());
        applyAudioOutputPort(portBase);
    }

    /**
     * Only null or a Socket2 passes the assertion; with assertions off, another PortBase fails at
     * the cast.
     */
    protected void applyAudioOutputPort(PortBase portBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(portBase == null || (portBase instanceof Socket2)));
        assert (isAccessible());
        setAudioOutput((Socket2) portBase);
    }

    protected void setAudioOutput(Socket2 socket2) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socket2 == null || (socket2 instanceof Socket2)));
        assert (isAccessible());
        // Same null-aware change test as setAudioInput, applied to the output port.
        if ((this.audioOutput == null && socket2 != null) || (this.audioOutput != null && !this.audioOutput.equals(socket2))) {
            recordChange(deviceType().audioOutputParam(), this, socket2, false);
            Socket2 oldSocket = this.audioOutput;
            this.audioOutput = socket2;
            onAudioOutputChanged(oldSocket);
            if (audioOutputListeners != null) {
                ListenerSet listeners = (ListenerSet) audioOutputListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().audioOutputParam()), socket2, oldSocket);
                }
            }
        }
    }

    protected void onAudioOutputChanged(Socket2 socket2) {
        assert (isAccessible());
    }

    public void addAudioOutputListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (audioOutputListeners == null) {
            audioOutputListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) audioOutputListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            audioOutputListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeAudioOutputListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(audioOutputListeners != null));
        if (audioOutputListeners != null) {
            ListenerSet listeners = (ListenerSet) audioOutputListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    audioOutputListeners.remove(this);
                }
            }
        }
    }

    /**
     * Null until an output bus is assigned.
     */
    public Bus getAudioOutputBus() {
        assert (isAccessible());
        return audioOutputBus;
    }

    public final void setAudioOutputBusPort(BusBase busBase) {
        assert (isAccessible());
        applyAudioOutputBusPort(busBase);
    }

    protected void applyAudioOutputBusPort(BusBase busBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(busBase == null || (busBase instanceof Bus)));
        assert (isAccessible());
        setAudioOutputBus((Bus) busBase);
    }

    protected void setAudioOutputBus(Bus bus) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(bus == null || (bus instanceof Bus)));
        assert (isAccessible());
        // Same null-aware change test as the input bus; the change is recorded with the
        // four-argument form before the field moves.
        if ((this.audioOutputBus == null && bus != null) || (this.audioOutputBus != null && !this.audioOutputBus.equals(bus))) {
            recordChange(deviceType().audioOutputBusParam(), this, bus, false);
            Bus oldBus = this.audioOutputBus;
            this.audioOutputBus = bus;
            onAudioOutputBusChanged(oldBus);
            if (audioOutputBusListeners != null) {
                ListenerSet listeners = (ListenerSet) audioOutputBusListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().audioOutputBusParam()), bus, oldBus);
                }
            }
        }
    }

    protected void onAudioOutputBusChanged(Bus bus) {
        assert (isAccessible());
    }

    public void addAudioOutputBusListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (audioOutputBusListeners == null) {
            audioOutputBusListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) audioOutputBusListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            audioOutputBusListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeAudioOutputBusListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(audioOutputBusListeners != null));
        if (audioOutputBusListeners != null) {
            ListenerSet listeners = (ListenerSet) audioOutputBusListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    audioOutputBusListeners.remove(this);
                }
            }
        }
    }

    public Color getColor() {
        assert (isAccessible());
        return color;
    }

    public final void setColor(Color color2) {
        assert (isAccessible());
        applyColor(color2);
    }

    protected void applyColor(Color color2) {
        assert (isAccessible());
        storeColor(color2);
    }

    /**
     * Rejects null by assertion. Unlike the string properties, sameness is decided by
     * Color.isEqualTo, called on the new colour with the current one as its argument.
     */
    protected void storeColor(Color color2) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(color2 != null));
        if (!color2.isEqualTo(this.color)) {
            recordChange(deviceType().colorParam(), this, color2);
            Color oldValue = this.color;
            this.color = color2;
            onColorChanged(oldValue);
            if (colorListeners != null) {
                ListenerSet listeners = (ListenerSet) colorListeners.get(this);
                if (listeners != null) {
                    // Listeners receive a new ColorParamCursor, then the new and old Color
                    // objects.
                    listeners.fireValueChanged(colorCursor(), color2, oldValue);
                }
            }
        }
    }

    protected void onColorChanged(Color color2) {
        assert (isAccessible());
    }

    public void addColorListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (colorListeners == null) {
            colorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) colorListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            colorListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeColorListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(colorListeners != null));
        if (colorListeners != null) {
            ListenerSet listeners = (ListenerSet) colorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    colorListeners.remove(this);
                }
            }
        }
    }

    /**
     * New cursor per call, pairing this device with the colour parameter.
     */
    public com.drarovan.ramona.core.ColorParamCursor colorCursor() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.ColorParamCursor(this, deviceType().colorParam());
    }

    public Socket getSocketA() {
        assert (isAccessible());
        return socketA;
    }

    /**
     * Builds a new ValueChangeEvent for socket A, the same kind of object setSocketA builds inline
     * when it notifies listeners.
     */
    @Override
    public com.drarovan.ramona.core.ValueChangeEvent socketARef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketAParam());
    }

    /**
     * Accepts any SocketBase; applySocketAPort asserts it is null or a Socket and then casts it.
     */
    public final void setSocketAPort(SocketBase socketBase) {
        assert (isAccessible());
        applySocketAPort(socketBase);
    }

    protected void applySocketAPort(SocketBase socketBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketBase == null || (socketBase instanceof Socket)));
        assert (isAccessible());
        setSocketA((Socket) socketBase);
    }

    protected void setSocketA(Socket socket) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socket == null || (socket instanceof Socket)));
        assert (isAccessible());
        // Null-aware change test: setting or clearing the socket counts, an equal socket or null
        // over null does not.
        if ((this.socketA == null && socket != null) || (this.socketA != null && !this.socketA.equals(socket))) {
            recordChange(deviceType().socketAParam(), this, socket, false);
            Socket oldSocket = this.socketA;
            this.socketA = socket;
            onSocketAChanged(oldSocket);
            if (socketAListeners != null) {
                ListenerSet listeners = (ListenerSet) socketAListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketAParam()), socket, oldSocket);
                }
            }
        }
    }

    protected void onSocketAChanged(Socket socket) {
        assert (isAccessible());
    }

    public void addSocketAListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (socketAListeners == null) {
            socketAListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) socketAListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            socketAListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeSocketAListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketAListeners != null));
        if (socketAListeners != null) {
            ListenerSet listeners = (ListenerSet) socketAListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    socketAListeners.remove(this);
                }
            }
        }
    }

    public Socket getSocketB() {
        assert (isAccessible());
        return socketB;
    }

    /**
     * New ValueChangeEvent per call for socket B, matching the event setSocketB sends to its
     * listeners.
     */
    @Override
    public com.drarovan.ramona.core.ValueChangeEvent socketBRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketBParam());
    }

    public final void setSocketBPort(SocketBase socketBase) {
        assert (isAccessible());
        applySocketBPort(socketBase);
    }

    protected void applySocketBPort(SocketBase socketBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketBase == null || (socketBase instanceof Socket)));
        assert (isAccessible());
        setSocketB((Socket) socketBase);
    }

    protected void setSocketB(Socket socket) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socket == null || (socket instanceof Socket)));
        assert (isAccessible());
        // Same null-aware test and record, assign, hook, notify order as socket A.
        if ((this.socketB == null && socket != null) || (this.socketB != null && !this.socketB.equals(socket))) {
            recordChange(deviceType().socketBParam(), this, socket, false);
            Socket oldSocket = this.socketB;
            this.socketB = socket;
            onSocketBChanged(oldSocket);
            if (socketBListeners != null) {
                ListenerSet listeners = (ListenerSet) socketBListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketBParam()), socket, oldSocket);
                }
            }
        }
    }

    protected void onSocketBChanged(Socket socket) {
        assert (isAccessible());
    }

    public void addSocketBListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (socketBListeners == null) {
            socketBListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) socketBListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            socketBListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeSocketBListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketBListeners != null));
        if (socketBListeners != null) {
            ListenerSet listeners = (ListenerSet) socketBListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    socketBListeners.remove(this);
                }
            }
        }
    }

    public Socket getSocketC() {
        assert (isAccessible());
        return socketC;
    }

    /**
     * New ValueChangeEvent per call for socket C.
     */
    @Override
    public com.drarovan.ramona.core.ValueChangeEvent socketCRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketCParam());
    }

    public final void setSocketCPort(SocketBase socketBase) {
        assert (isAccessible());
        applySocketCPort(socketBase);
    }

    protected void applySocketCPort(SocketBase socketBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketBase == null || (socketBase instanceof Socket)));
        assert (isAccessible());
        setSocketC((Socket) socketBase);
    }

    protected void setSocketC(Socket socket) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socket == null || (socket instanceof Socket)));
        assert (isAccessible());
        // Same null-aware test as the other sockets; listeners get the new socket and the one it
        // replaced.
        if ((this.socketC == null && socket != null) || (this.socketC != null && !this.socketC.equals(socket))) {
            recordChange(deviceType().socketCParam(), this, socket, false);
            Socket oldSocket = this.socketC;
            this.socketC = socket;
            onSocketCChanged(oldSocket);
            if (socketCListeners != null) {
                ListenerSet listeners = (ListenerSet) socketCListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketCParam()), socket, oldSocket);
                }
            }
        }
    }

    protected void onSocketCChanged(Socket socket) {
        assert (isAccessible());
    }

    public void addSocketCListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (socketCListeners == null) {
            socketCListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) socketCListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            socketCListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeSocketCListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketCListeners != null));
        if (socketCListeners != null) {
            ListenerSet listeners = (ListenerSet) socketCListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    socketCListeners.remove(this);
                }
            }
        }
    }

    public Socket getSocketD() {
        assert (isAccessible());
        return socketD;
    }

    /**
     * New ValueChangeEvent per call for socket D.
     */
    @Override
    public com.drarovan.ramona.core.ValueChangeEvent socketDRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketDParam());
    }

    public final void setSocketDPort(SocketBase socketBase) {
        assert (isAccessible());
        applySocketDPort(socketBase);
    }

    protected void applySocketDPort(SocketBase socketBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketBase == null || (socketBase instanceof Socket)));
        assert (isAccessible());
        setSocketD((Socket) socketBase);
    }

    protected void setSocketD(Socket socket) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socket == null || (socket instanceof Socket)));
        assert (isAccessible());
        // Same null-aware test as the other sockets; clearing socket D to null is a recorded
        // change.
        if ((this.socketD == null && socket != null) || (this.socketD != null && !this.socketD.equals(socket))) {
            recordChange(deviceType().socketDParam(), this, socket, false);
            Socket oldSocket = this.socketD;
            this.socketD = socket;
            onSocketDChanged(oldSocket);
            if (socketDListeners != null) {
                ListenerSet listeners = (ListenerSet) socketDListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketDParam()), socket, oldSocket);
                }
            }
        }
    }

    protected void onSocketDChanged(Socket socket) {
        assert (isAccessible());
    }

    public void addSocketDListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (socketDListeners == null) {
            socketDListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) socketDListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            socketDListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeSocketDListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketDListeners != null));
        if (socketDListeners != null) {
            ListenerSet listeners = (ListenerSet) socketDListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    socketDListeners.remove(this);
                }
            }
        }
    }

    public Socket getSocketE() {
        assert (isAccessible());
        return socketE;
    }

    /**
     * New ValueChangeEvent per call for socket E.
     */
    @Override
    public com.drarovan.ramona.core.ValueChangeEvent socketERef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketEParam());
    }

    public final void setSocketEPort(SocketBase socketBase) {
        assert (isAccessible());
        applySocketEPort(socketBase);
    }

    protected void applySocketEPort(SocketBase socketBase) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketBase == null || (socketBase instanceof Socket)));
        assert (isAccessible());
        setSocketE((Socket) socketBase);
    }

    protected void setSocketE(Socket socket) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socket == null || (socket instanceof Socket)));
        assert (isAccessible());
        // Same null-aware test as the other sockets, applied to socket E.
        if ((this.socketE == null && socket != null) || (this.socketE != null && !this.socketE.equals(socket))) {
            recordChange(deviceType().socketEParam(), this, socket, false);
            Socket oldSocket = this.socketE;
            this.socketE = socket;
            onSocketEChanged(oldSocket);
            if (socketEListeners != null) {
                ListenerSet listeners = (ListenerSet) socketEListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, deviceType().socketEParam()), socket, oldSocket);
                }
            }
        }
    }

    protected void onSocketEChanged(Socket socket) {
        assert (isAccessible());
    }

    public void addSocketEListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (socketEListeners == null) {
            socketEListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) socketEListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            socketEListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeSocketEListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(socketEListeners != null));
        if (socketEListeners != null) {
            ListenerSet listeners = (ListenerSet) socketEListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    socketEListeners.remove(this);
                }
            }
        }
    }

    @Override
    public boolean isLocked() {
        assert (isAccessible());
        return locked;
    }

    @Override
    public final void setLocked(boolean z) {
        assert (isAccessible());
        applyLocked(z);
    }

    protected void applyLocked(boolean z) {
        assert (isAccessible());
        storeLocked(z);
    }

    /**
     * Stores and announces the flag only. None of the setters in this class read locked, so
     * locking a device does not by itself block other writes.
     */
    protected void storeLocked(boolean z) {
        assert (isAccessible());
        if (z != this.locked) {
            recordChange(deviceType().lockedParam(), this, z);
            boolean oldValue = this.locked;
            this.locked = z;
            onLockedChanged(oldValue);
            if (lockedListeners != null) {
                ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(lockedRef(), z, oldValue);
                }
            }
        }
    }

    protected void onLockedChanged(boolean z) {
        assert (isAccessible());
    }

    /**
     * Same lazy map-and-set creation as the other add methods, with the same non-null and
     * not-disposed assertions.
     */
    @Override
    public void addLockedListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (lockedListeners == null) {
            lockedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            lockedListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    @Override
    public void removeLockedListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(lockedListeners != null));
        if (lockedListeners != null) {
            ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef lockedRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.BoolParameterRef(this, deviceType().lockedParam());
    }

    @Override
    public boolean isHidden() {
        assert (isAccessible());
        return hidden;
    }

    public final void setHidden(boolean z) {
        assert (isAccessible());
        applyHidden(z);
    }

    protected void applyHidden(boolean value) {
        assert (isAccessible());
        storeHidden(value);
    }

    /**
     * Same toggle-only sequence as the other flags. Because hidden starts true, the first
     * setHidden(false) is a recorded change, while setHidden(true) on a fresh device does nothing.
     */
    protected void storeHidden(boolean value) {
        assert (isAccessible());
        if (value != this.hidden) {
            recordChange(deviceType().hiddenParam(), this, value);
            boolean oldValue = this.hidden;
            this.hidden = value;
            onHiddenChanged(oldValue);
            if (hiddenListeners != null) {
                ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(hiddenRef(), value, oldValue);
                }
            }
        }
    }

    protected void onHiddenChanged(boolean z) {
        assert (isAccessible());
    }

    public void addHiddenListener(ValueListener valueListener) {
        assert (com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null));
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()));
        if (hiddenListeners == null) {
            hiddenListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            hiddenListeners.put(this, listeners);
        }
        listeners.addListener(valueListener);
    }

    public void removeHiddenListener(ValueListener valueListener) {
        assert (isAccessible());
        assert (com.drarovan.flt.document.core.master.Preconditions.check(hiddenListeners != null));
        if (hiddenListeners != null) {
            ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0) {
                    hiddenListeners.remove(this);
                }
            }
        }
    }

    /**
     * New ref per call pairing this device with the hidden parameter; storeHidden passes it to
     * listeners.
     */
    @Override
    public com.drarovan.ramona.core.BoolParameterRef hiddenRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.BoolParameterRef(this, deviceType().hiddenParam());
    }

    /**
     * Final entry point: it asserts accessibility and hands the string to the subclass's
     * doExecute, where the string's meaning is decided.
     */
    @Override
    public final void execute(String str) {
        assert (isAccessible());
        doExecute(str);
    }

    protected abstract void doExecute(String str);

    /**
     * Final wrapper over doTrigger, so the accessibility assertion always runs first.
     */
    public final void trigger() {
        assert (isAccessible());
        doTrigger();
    }

    protected abstract void doTrigger();

    /**
     * Returns a new ListenerCursor over the action parameter on each call.
     */
    @Override
    public com.drarovan.ramona.core.ListenerCursor actionRef() {
        assert (isAccessible());
        return new com.drarovan.ramona.core.ListenerCursor(this, deviceType().actionParam());
    }

    /**
     * Final wrapper over doInvoke, with the same accessibility assertion as execute and trigger.
     */
    public final void invoke() {
        assert (isAccessible());
        doInvoke();
    }

    protected abstract void doInvoke();

    /**
     * Every type getter here returns deviceType(), so overriding deviceType() changes all of them
     * together.
     */
    @Override
    public ContainerType getContainerType() {
        return deviceType();
    }

    /**
     * Like the other copy methods below, this returns the result of asRamonaDevice, so each has
     * the same RamonaDevice cast requirement.
     */
    @Override
    public com.drarovan.ramona.core.Container copyContainer() {
        return asRamonaDevice();
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return deviceType();
    }

    @Override
    public DocumentObject copyDocumentObject() {
        return asRamonaDevice();
    }

    @Override
    public DeviceNodeType getDeviceNodeType() {
        return deviceType();
    }

    @Override
    public DocumentObject copyDeviceNode() {
        return asRamonaDevice();
    }

    @Override
    public ParamOwnerType getParamOwnerType() {
        return deviceType();
    }

    @Override
    public ParamOwner copyParamOwner() {
        return asRamonaDevice();
    }

    @Override
    public ElementType getElementType() {
        return deviceType();
    }

    @Override
    public DocumentObject copyElement() {
        return asRamonaDevice();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() {
        return asRamonaDevice();
    }

    @Override
    public NodeType getNodeType() {
        return deviceType();
    }

    /**
     * Returns the ParameterCopier copy from asRamonaDevice rather than calling Object.clone, so no
     * CloneNotSupportedException can arise here.
     */
    @Override
    public Object clone() {
        return asRamonaDevice();
    }

    /**
     * These getters return the typed socket fields widened to SocketBase; each returns null while
     * its socket is unset.
     */
    @Override
    public SocketBase getSocketEBase() {
        return getSocketE();
    }

    @Override
    public SocketBase getSocketDBase() {
        return getSocketD();
    }

    @Override
    public SocketBase getSocketCBase() {
        return getSocketC();
    }

    @Override
    public SocketBase getSocketBBase() {
        return getSocketB();
    }
}
