/*
 * Holds a setting identified by a UUID, with a name, channel mode, byte payload, output mode and
 * enabled flag, and tells listeners when these change. Each settable property follows one pattern:
 * a public setter calls a protected update method, which ignores equal values, records the change
 * against a parameter taken from getContext(), stores the new value, runs an overridable
 * onXChanged hook and then fires that property's listeners with the new and previous values.
 * Listeners live in static maps keyed by the setting instance and shared by every instance.
 * Copying and cloning all go through the abstract copy().
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;
import java.util.UUID;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.BytesValueEvent;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.UuidParamCursor;
import unnamed.IdentifiedSetting;
import unnamed.ListenerSet;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.ValueListener;

public abstract class AbstractIdentifiedSetting extends AbstractNode implements IdentifiedSetting {

    /**
     * Only init and the update methods assign these here; a subclass writing a field directly
     * skips recordChange, the change hook and the listeners.
     */
    protected UUID            uuid        = null;
    protected String          name        = "";
    protected ChannelMode     channelMode = ChannelMode.MONO;
    protected byte[]          data        = null;
    protected OutputMode      outputMode  = OutputMode.NORMAL_OUTPUT;
    protected boolean         enabled     = false;
    // Listener sets per instance, created on first registration
    private static HashMap<AbstractIdentifiedSetting, ListenerSet> uuidListeners;
    private static HashMap<AbstractIdentifiedSetting, ListenerSet> stringListeners;
    private static HashMap<AbstractIdentifiedSetting, ListenerSet> dataListeners;
    private static HashMap<AbstractIdentifiedSetting, ListenerSet> outputModeListeners;
    private static HashMap<AbstractIdentifiedSetting, ListenerSet> enabledListeners;

    protected AbstractIdentifiedSetting() {
    }

    /**
     * Assigns the fields directly, with no recordChange, hooks or listener calls, and without the
     * null checks the update methods assert; outputMode and enabled keep their field defaults.
     */
    protected final void init(final UUID uuid, final String name, final ChannelMode channelMode, final byte[] data) {
        this.uuid = uuid;
        this.name = name;
        this.channelMode = channelMode;
        this.data = data;
    }

    /**
     * copyNode, copyContainer and clone all return the result of this method.
     */
    public abstract SettingCopy copy();


    @Override
    public void dispose() {
        // Drops this instance's entry from each listener map, so the static maps no longer hold a
        // reference to the disposed setting.
        assert Asserts.check(!isDisposed());
        if (uuidListeners != null) {
            uuidListeners.remove( this );
        }
        if (stringListeners != null) {
            stringListeners.remove( this );
        }
        if (dataListeners != null) {
            dataListeners.remove( this );
        }
        if (outputModeListeners != null) {
            outputModeListeners.remove( this );
        }
        if (enabledListeners != null) {
            enabledListeners.remove( this );
        }
        super.dispose();
    }

    /**
     * The base version always throws IllegalStateException. Every value view getter and every
     * update that finds a changed value calls it, as do getParameterType and getParameterSource,
     * so those all fail unless a subclass overrides this.
     */
    public SettingContext getContext () {
        throw new IllegalStateException();
    }

    /**
     * Builds a new view object on each call from this setting and getContext().copy(), the same
     * parameter updateUuid records against.
     */
    public UuidParamCursor getUuidValue () {
        assert isAccessAllowed();
        return new UuidParamCursor( this, getContext().copy() );
    }

    public UUID getUuid () {
        assert isAccessAllowed();
        return uuid;
    }

    public void setUuid (final UUID uuid) {
        assert isAccessAllowed();
        updateUuid( uuid );
    }

    /**
     * Order matters: recordChange runs before the field changes, the hook sees the field already
     * updated with the old value as argument, and listeners fire last, so they observe anything
     * the hook adjusted. Example: A set to A does nothing; A set to B records B, the hook gets A,
     * listeners get (view, B, A). A null argument fails the assertion, or with assertions off
     * throws NullPointerException from uuid.equals.
     */
    protected void updateUuid (final UUID uuid) {
        assert isAccessAllowed();
        assert uuid != null;
        if (!uuid.equals(this.uuid)) {
            recordChange(getContext().copy(), this, uuid);
            final UUID prev = this.uuid;
            this.uuid = uuid;
            onUuidChanged( prev );
            if (uuidListeners != null) {
                final ListenerSet listenerSet = uuidListeners.get( this );
                if (listenerSet != null) {
                    listenerSet.fireValueChanged( getUuidValue(), uuid, prev );
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; runs after the field holds the new value and before listeners are
     * told.
     */
    protected void onUuidChanged (UUID prev) {
        assert isAccessAllowed();
    }

    /**
     * Creates the shared map and then this instance's set on demand, so a setting with no
     * listeners costs no map entry.
     */
    public void addUuidListener (ValueListener l) {
        assert Asserts.check(l != null);
        assert isAccessAllowed();
        assert Asserts.check(!isDisposed());
        if (uuidListeners == null) {
            uuidListeners = new HashMap<AbstractIdentifiedSetting, ListenerSet>();
        }
        ListenerSet listenerSet = uuidListeners.get( this );
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            uuidListeners.put( this, listenerSet );
        }
        listenerSet.addListener( l );
    }

    /**
     * With assertions off, removing before any listener was added does nothing. The instance's
     * entry is dropped once its set is empty, so the next add starts a new set.
     */
    public void removeUuidListener (ValueListener l) {
        assert isAccessAllowed();
        assert Asserts.check(uuidListeners != null);
        if (uuidListeners != null) {
            final ListenerSet listenerSet = uuidListeners.get( this );
            if (listenerSet != null) {
                listenerSet.removeListener( l );
                if (listenerSet.getListenerCount() == 0) {
                    uuidListeners.remove( this );
                }
            }
        }
    }

    /**
     * The view is built from the context's name parameter, the same one updateName records
     * against.
     */
    public NameView getNameValue () {
        assert isAccessAllowed();
        return new NameView( this, getContext().getNameValue() );
    }

    public String getName () {
        assert isAccessAllowed();
        return name;
    }

    public void setName (final String name) {
        assert isAccessAllowed();
        updateName( name );
    }

    /**
     * Same sequence as updateUuid; String.equals decides, so a different String object with equal
     * characters is not a change.
     */
    protected void updateName (final String name) {
        assert isAccessAllowed();
        assert name != null;
        if (!name.equals(this.name)) {
            recordChange(getContext().getNameValue(), this, name);
            final String prev = this.name;
            this.name = name;
            onNameChanged( prev );
            if (stringListeners != null) {
                final ListenerSet listenerSet = stringListeners.get( this );
                if (listenerSet != null) {
                    listenerSet.fireValueChanged( getNameValue(), name, prev );
                }
            }
        }
    }

    protected void onNameChanged (String prev) {
        assert isAccessAllowed();
    }

    public void addNameListener (ValueListener l) {
        assert Asserts.check(l != null);
        assert isAccessAllowed();
        assert Asserts.check(!isDisposed());
        if (stringListeners == null) {
            stringListeners = new HashMap<AbstractIdentifiedSetting, ListenerSet>();
        }
        ListenerSet listenerSet = stringListeners.get( this );
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            stringListeners.put( this, listenerSet );
        }
        listenerSet.addListener( l );
    }

    public void removeNameListener (ValueListener l) {
        assert isAccessAllowed();
        assert Asserts.check(stringListeners != null);
        if (stringListeners != null) {
            final ListenerSet listenerSet = stringListeners.get( this );
            if (listenerSet != null) {
                listenerSet.removeListener( l );
                if (listenerSet.getListenerCount() == 0) {
                    stringListeners.remove( this );
                }
            }
        }
    }

    /**
     * The channel mode has no setter or listeners here; it changes only through init, and unlike
     * the other getters this one has no access assertion.
     */
    public ChannelMode getChannelMode () {
        return channelMode;
    }

    public BytesValueEvent getDataValue () {
        assert isAccessAllowed();
        return new BytesValueEvent( this, getContext().getDataParameter() );
    }

    /**
     * Returns the stored array reference itself, so changing its bytes alters the setting without
     * recordChange or listeners.
     */
    public byte[] getData () {
        assert isAccessAllowed();
        return data;
    }

    public void setData (final byte[] data) {
        assert isAccessAllowed();
        updateData( data );
    }

    /**
     * Same sequence as updateUuid, recording against the context's data parameter.
     */
    protected void updateData (final byte[] data) {
        assert isAccessAllowed();
        assert data != null;
        if (!data.equals(this.data)) {
            recordChange(getContext().getDataParameter(), this, data);
            final byte[] prev = this.data;
            this.data = data;
            onDataChanged( prev );
            if (dataListeners != null) {
                final ListenerSet listenerSet = dataListeners.get( this );
                if (listenerSet != null) {
                    listenerSet.fireValueChanged( getDataValue(), data, prev );
                }
            }
        }
    }

    protected void onDataChanged (byte[] prev) {
        assert isAccessAllowed();
    }

    public void addDataListener (ValueListener l) {
        assert Asserts.check(l != null);
        assert isAccessAllowed();
        assert Asserts.check(!isDisposed());
        if (dataListeners == null) {
            dataListeners = new HashMap<AbstractIdentifiedSetting, ListenerSet>();
        }
        ListenerSet listenerSet = dataListeners.get( this );
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            dataListeners.put( this, listenerSet );
        }
        listenerSet.addListener( l );
    }

    public void removeDataListener (ValueListener l) {
        assert isAccessAllowed();
        assert Asserts.check(dataListeners != null);
        if (dataListeners != null) {
            final ListenerSet listenerSet = dataListeners.get( this );
            if (listenerSet != null) {
                listenerSet.removeListener( l );
                if (listenerSet.getListenerCount() == 0) {
                    dataListeners.remove( this );
                }
            }
        }
    }

    public ModeEvent getOutputModeValue () {
        assert isAccessAllowed();
        return new ModeEvent( this, getContext().getOutputModeParameter() );
    }

    public OutputMode getOutputMode () {
        assert isAccessAllowed();
        return outputMode;
    }

    public void setOutputMode (final OutputMode outputMode) {
        assert isAccessAllowed();
        updateOutputMode( outputMode );
    }

    /**
     * Same sequence as updateUuid, recording against the context's output mode parameter; a null
     * mode fails the assertion or throws NullPointerException from equals.
     */
    protected void updateOutputMode (final OutputMode outputMode) {
        assert isAccessAllowed();
        assert outputMode != null;
        if (!outputMode.equals(this.outputMode)) {
            recordChange(getContext().getOutputModeParameter(), this, outputMode);
            final OutputMode prev = this.outputMode;
            this.outputMode = outputMode;
            onOutputModeChanged( prev );
            if (outputModeListeners != null) {
                final ListenerSet listenerSet = outputModeListeners.get( this );
                if (listenerSet != null) {
                    listenerSet.fireValueChanged( getOutputModeValue(), outputMode, prev );
                }
            }
        }
    }

    protected void onOutputModeChanged (OutputMode prev) {
        assert isAccessAllowed();
    }

    public void addOutputModeListener (ValueListener l) {
        assert Asserts.check(l != null);
        assert isAccessAllowed();
        assert Asserts.check(!isDisposed());
        if (outputModeListeners == null) {
            outputModeListeners = new HashMap<AbstractIdentifiedSetting, ListenerSet>();
        }
        ListenerSet listenerSet = outputModeListeners.get( this );
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            outputModeListeners.put( this, listenerSet );
        }
        listenerSet.addListener( l );
    }

    public void removeOutputModeListener (ValueListener l) {
        assert isAccessAllowed();
        assert Asserts.check(outputModeListeners != null);
        if (outputModeListeners != null) {
            final ListenerSet listenerSet = outputModeListeners.get( this );
            if (listenerSet != null) {
                listenerSet.removeListener( l );
                if (listenerSet.getListenerCount() == 0) {
                    outputModeListeners.remove( this );
                }
            }
        }
    }

    /**
     * The parameter reference passed here comes from getContext().enabledAttribute().
     */
    public BoolParameterRef getEnabledValue () {
        assert isAccessAllowed();
        return new BoolParameterRef( this, getContext().enabledAttribute() );
    }

    public boolean isEnabled () {
        assert isAccessAllowed();
        return enabled;
    }

    public void setEnabled (final boolean enabled) {
        assert isAccessAllowed();
        updateEnabled( enabled );
    }

    /**
     * Compares primitives with !=, so no null case exists. Example: true set to false records
     * false, the hook gets true, listeners get (view, false, true).
     */
    protected void updateEnabled (final boolean enabled) {
        assert isAccessAllowed();
        if (enabled != this.enabled) {
            recordChange(getContext().enabledAttribute(), this, enabled);
            final boolean prev = this.enabled;
            this.enabled = enabled;
            onEnabledChanged( prev );
            if (enabledListeners != null) {
                final ListenerSet listenerSet = enabledListeners.get( this );
                if (listenerSet != null) {
                    listenerSet.fireValueChanged( getEnabledValue(), enabled, prev );
                }
            }
        }
    }

    protected void onEnabledChanged (boolean prev) {
        assert isAccessAllowed();
    }

    public void addEnabledListener (ValueListener l) {
        assert Asserts.check(l != null);
        assert isAccessAllowed();
        assert Asserts.check(!isDisposed());
        if (enabledListeners == null) {
            enabledListeners = new HashMap<AbstractIdentifiedSetting, ListenerSet>();
        }
        ListenerSet listenerSet = enabledListeners.get( this );
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            enabledListeners.put( this, listenerSet );
        }
        listenerSet.addListener( l );
    }

    public void removeEnabledListener (ValueListener l) {
        assert isAccessAllowed();
        assert Asserts.check(enabledListeners != null);
        if (enabledListeners != null) {
            final ListenerSet listenerSet = enabledListeners.get( this );
            if (listenerSet != null) {
                listenerSet.removeListener( l );
                if (listenerSet.getListenerCount() == 0) {
                    enabledListeners.remove( this );
                }
            }
        }
    }

    /**
     * All three copy overrides delegate to copy(), so node copies, container copies and clones are
     * built the same way by the subclass.
     */
    @Override
    public AbstractNode copyNode () {
        return copy();
    }

    /**
     * getContext() serves as both parameter type and parameter source, so with the base getContext
     * these throw as well.
     */
    @Override
    public ParameterType getParameterType () {
        return getContext();
    }

    @Override
    public Container copyContainer () {
        return copy();
    }

    @Override
    public ParameterSource getParameterSource () {
        return getContext();
    }

    @Override
    public Object clone () {
        return copy();
    }

}
