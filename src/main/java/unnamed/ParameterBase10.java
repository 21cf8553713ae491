/*
 * Stores five per-node settings (pitch bend mode, MIDI channel, a raw int, enabled and muted) and
 * reports changes to them. Each setter follows the same chain. The final setX calls the
 * overridable applyX, which may adjust the value, and then storeX. storeX does nothing when the
 * value is unchanged; otherwise it passes the new value to recordChange, writes the field, runs
 * the onXChanged hook and notifies listeners registered for this instance. Listeners live in five
 * static maps shared by all instances, so dispose clears this instance from each. The interface
 * accessors at the end return createView, getContext or the owner.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import java.util.HashMap;

public abstract class ParameterBase10 extends BaseObject7 implements ParameterOwner7
{
    // Listener sets live in static maps keyed by instance and are created on first use.
    protected PitchBendMode pitchBend = PitchBendMode.PITCH_BEND;
    private static HashMap pitchBendListeners = null;
    /**
     * Held as a byte. The range checks in storeMidiChannel keep it within 0 to 15, which fits.
     */
    protected byte midiChannel = 0;
    private static HashMap midiChannelListeners = null;
    protected int rawInt = 0;
    /**
     * Holds listeners for rawInt; it follows the same rules as the other four maps.
     */
    private static HashMap intListeners = null;
    /**
     * Starts true while muted starts false, so a new instance is enabled and unmuted.
     */
    protected boolean enabled = true;
    private static HashMap enabledListeners = null;
    protected boolean muted = false;
    private static HashMap mutedListeners = null;

    protected ParameterBase10()
    {
    }

    /**
     * Assigns both fields directly, bypassing recordChange, the change hooks and all listeners;
     * the second argument is stored in rawInt.
     */
    protected final void initPitchBend(final PitchBendMode pb, final int minMidiValue)
    {
        this.pitchBend = pb;
        this.rawInt = minMidiValue;
    }

    @Override
    public void dispose()
    {
        assert Preconditions.checkArgument(!isDisposed());
        // Each map is touched only if it was ever created, and removing this key drops every
        // listener this instance registered for that property.
        if (pitchBendListeners != null)
            pitchBendListeners.remove(this);
        if (midiChannelListeners != null)
            midiChannelListeners.remove(this);
        if (intListeners != null)
            intListeners.remove(this);
        if (enabledListeners != null)
            enabledListeners.remove(this);
        if (mutedListeners != null)
            mutedListeners.remove(this);
        // The listener entries are cleared before the superclass disposes.
        super.dispose();
    }

    /**
     * Copies this object through ParameterCopier. The casts throw ClassCastException unless the
     * concrete subclass implements ParameterView3.
     */
    public ParameterView3 createView()
    {
        ParameterView3 newParameterSnapshot = 
            (ParameterView3)(new com.drarovan.ramona.core.ParameterCopier()).copy((ParameterView3)this);
        return newParameterSnapshot;
    }

    public ParamDomain getContext()
    {
        return ParamDomain.INSTANCE;
    }

    /**
     * Reads super.getNodeRef rather than the getNodeRef override below; that override calls
     * getOwner, so calling it here would recurse without end.
     */
    public ParentNode getOwner()
    {
        return (ParentNode)super.getNodeRef();
    }

    /**
     * Pairs this object with the pitch bend field descriptor, and serves as the source handle of
     * each pitch bend notification.
     */
    public com.drarovan.ramona.core.ModeEvent createBendHandle()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.ModeEvent(this, getContext().getPitchBendField());
    }

    public PitchBendMode getPitchBend()
    {
        assert isAccessAllowed();
        return pitchBend;
    }

    public final void setPitchBend(final PitchBendMode pb)
    {
        assert isAccessAllowed();
        applyPitchBend(pb);
    }

    /**
     * Subclasses may override this to adjust the value before it is stored; this version passes it
     * on unchanged.
     */
    protected void applyPitchBend(final PitchBendMode pb)
    {
        assert isAccessAllowed();
        storePitchBend(pb);
    }

    protected void storePitchBend(final PitchBendMode pb)
    {
        assert isAccessAllowed();
        // With assertions off, a null pb fails with NullPointerException at the equals call
        // instead.
        assert Preconditions.checkArgument(pb != null);
        // Compares with equals, so a distinct but equal mode counts as no change.
        if (!pb.equals(pitchBend))
        {
            // recordChange receives the new value while the field still holds the old one.
            recordChange(getContext().getPitchBendField(), this, pb);
            PitchBendMode oldPitchBend = pitchBend;
            pitchBend = pb;
            // The hook runs before listeners, so it sees the new field value with the old one as
            // its argument.
            onPitchBendChanged(oldPitchBend);
            if (pitchBendListeners != null)
            {
                ListenerSet listeners = (ListenerSet)pitchBendListeners.get(this);
                // A new handle is built for each notification and passed with the new and previous
                // modes.
                if (listeners != null)
                    listeners.fireValueChanged(createBendHandle(), pb, oldPitchBend);
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react to a change before any listener is told.
     */
    protected void onPitchBendChanged(final PitchBendMode oldPitchBend)
    {
        assert isAccessAllowed();
    }

    public void addPitchBendListener(final ValueListener l)
    {
        assert Preconditions.checkArgument(l != null);
        assert isAccessAllowed();
        assert Preconditions.checkArgument(!isDisposed());
        // The map and this instance's set are created lazily on the first registration.
        if (pitchBendListeners == null)
            pitchBendListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)pitchBendListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            pitchBendListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removePitchBendListener(final ValueListener l)
    {
        assert isAccessAllowed();
        // If no pitch bend listener was ever registered by any instance, this assertion fails;
        // with assertions off, the call does nothing.
        assert Preconditions.checkArgument(pitchBendListeners != null);
        if (pitchBendListeners != null)
        {
            ListenerSet listeners = (ListenerSet)pitchBendListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(l);
                // Dropping an empty set keeps the static map from holding a reference to this
                // instance.
                if (listeners.getListenerCount() == 0)
                    pitchBendListeners.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.Event createChannelHandle()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, getContext().getMidiChannelField());
    }

    /**
     * Widens the stored byte to int.
     */
    @Override
    public int getMidiChannel()
    {
        assert isAccessAllowed();
        return midiChannel;
    }

    public final void setMidiChannel(final int channel)
    {
        assert isAccessAllowed();
        applyMidiChannel(channel);
    }

    protected void applyMidiChannel(final int channel)
    {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Clamps into 0 to 15 before storing, so 20 becomes 15 and -3 becomes 0.
        storeMidiChannel(Math.min(Math.max(channel, 0), 15));
    }

    protected void storeMidiChannel(final int channel)
    {
        // Callers must pass a value already in range. applyMidiChannel ensures this; direct calls
        // from subclasses must do so themselves.
        assert Preconditions.checkArgument(channel >= 0);
        assert Preconditions.checkArgument(channel <= 15);
        assert isAccessAllowed();
        if (channel != midiChannel)
        {
            recordChange(getContext().getMidiChannelField(), this, channel);
            byte oldMidiChannel = midiChannel;
            // The narrowing cast loses nothing while the channel lies within 0 to 15.
            midiChannel = (byte)channel;
            onMidiChannelChanged(oldMidiChannel);
            if (midiChannelListeners != null)
            {
                ListenerSet listeners = (ListenerSet)midiChannelListeners.get(this);
                // The old byte is cast to int so that listeners get both values as ints.
                if (listeners != null)
                    listeners.fireValueChanged(createChannelHandle(), channel, (int)oldMidiChannel);
            }
        }
    }

    /**
     * Receives the previous channel, widened from byte to int.
     */
    protected void onMidiChannelChanged(final int oldMidiChannel)
    {
        assert isAccessAllowed();
    }

    public void addMidiChannelListener(final ValueListener l)
    {
        assert Preconditions.checkArgument(l != null);
        assert isAccessAllowed();
        assert Preconditions.checkArgument(!isDisposed());
        if (midiChannelListeners == null)
            midiChannelListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)midiChannelListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            midiChannelListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeMidiChannelListener(final ValueListener l)
    {
        assert isAccessAllowed();
        assert Preconditions.checkArgument(midiChannelListeners != null);
        // Same removal rules as for pitch bend: the empty set is dropped from the static map.
        if (midiChannelListeners != null)
        {
            ListenerSet listeners = (ListenerSet)midiChannelListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0)
                    midiChannelListeners.remove(this);
            }
        }
    }

    /**
     * Uses the same Event handle type as the MIDI channel, with the raw int field descriptor.
     */
    public com.drarovan.ramona.core.Event createRawIntHandle()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, getContext().getRawIntField());
    }

    public int getRawInt()
    {
        assert isAccessAllowed();
        return rawInt;
    }

    public final void setRawInt(final int i)
    {
        assert isAccessAllowed();
        applyRawInt(i);
    }

    protected void applyRawInt(final int i)
    {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Clamping to the full int range leaves every int unchanged, so the value reaches
        // storeRawInt exactly as given.
        storeRawInt(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void storeRawInt(final int i)
    {
        // Any int satisfies these bounds, so neither assertion can fail.
        assert Preconditions.checkArgument(i >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(i <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        // Any different int records and notifies, including a sign change such as 5 to -5.
        if (i != rawInt)
        {
            recordChange(getContext().getRawIntField(), this, i);
            int oldRawInt = rawInt;
            rawInt = i;
            onRawIntChanged(oldRawInt);
            if (intListeners != null)
            {
                ListenerSet listeners = (ListenerSet)intListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(createRawIntHandle(), i, oldRawInt);
            }
        }
    }

    protected void onRawIntChanged(final int oldRawInt)
    {
        assert isAccessAllowed();
    }

    public void addRawIntListener(final ValueListener l)
    {
        assert Preconditions.checkArgument(l != null);
        assert isAccessAllowed();
        assert Preconditions.checkArgument(!isDisposed());
        // Created lazily, like the other listener maps.
        if (intListeners == null)
            intListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)intListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            intListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeRawIntListener(final ValueListener l)
    {
        assert isAccessAllowed();
        assert Preconditions.checkArgument(intListeners != null);
        if (intListeners != null)
        {
            ListenerSet listeners = (ListenerSet)intListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0)
                    intListeners.remove(this);
            }
        }
    }

    /**
     * Boolean settings use BoolParameterRef handles; the channel and raw int use Event, and pitch
     * bend uses ModeEvent.
     */
    public com.drarovan.ramona.core.BoolParameterRef createEnabledHandle()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getContext().getEnabledField());
    }

    public boolean isEnabled()
    {
        assert isAccessAllowed();
        return enabled;
    }

    public final void setEnabled(final boolean isEnabled)
    {
        assert isAccessAllowed();
        applyEnabled(isEnabled);
    }

    protected void applyEnabled(final boolean isEnabled)
    {
        assert isAccessAllowed();
        storeEnabled(isEnabled);
    }

    protected void storeEnabled(final boolean isEnabled)
    {
        assert isAccessAllowed();
        // Only a real toggle records and notifies; setting true when the value is already true
        // does nothing.
        if (isEnabled != enabled)
        {
            recordChange(getContext().getEnabledField(), this, isEnabled);
            boolean oldEnabled = enabled;
            enabled = isEnabled;
            onEnabledChanged(oldEnabled);
            if (enabledListeners != null)
            {
                ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(createEnabledHandle(), isEnabled, oldEnabled);
            }
        }
    }

    /**
     * Runs after enabled is updated and before listeners are notified.
     */
    protected void onEnabledChanged(final boolean oldEnabled)
    {
        assert isAccessAllowed();
    }

    public void addEnabledListener(final ValueListener l)
    {
        assert Preconditions.checkArgument(l != null);
        assert isAccessAllowed();
        assert Preconditions.checkArgument(!isDisposed());
        if (enabledListeners == null)
            enabledListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        // The same listener object may be registered for several properties; each map keeps its
        // own set.
        listeners.addListener(l);
    }

    public void removeEnabledListener(final ValueListener l)
    {
        assert isAccessAllowed();
        assert Preconditions.checkArgument(enabledListeners != null);
        if (enabledListeners != null)
        {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null)
            {
                // Drops the whole entry once its set is empty, as with the other properties.
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef createMutedHandle()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getContext().getMutedField());
    }

    public boolean isMuted()
    {
        assert isAccessAllowed();
        return muted;
    }

    public final void setMuted(final boolean isMuted)
    {
        assert isAccessAllowed();
        applyMuted(isMuted);
    }

    protected void applyMuted(final boolean isMuted)
    {
        assert isAccessAllowed();
        storeMuted(isMuted);
    }

    protected void storeMuted(final boolean isMuted)
    {
        assert isAccessAllowed();
        // Muted and enabled are stored separately, so an instance can be muted and enabled at
        // once.
        if (isMuted != muted)
        {
            recordChange(getContext().getMutedField(), this, isMuted);
            boolean oldMuted = muted;
            muted = isMuted;
            onMutedChanged(oldMuted);
            if (mutedListeners != null)
            {
                ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(createMutedHandle(), isMuted, oldMuted);
            }
        }
    }

    /**
     * Runs after muted is updated and before listeners are notified.
     */
    protected void onMutedChanged(final boolean oldMuted)
    {
        assert isAccessAllowed();
    }

    public void addMutedListener(final ValueListener l)
    {
        assert Preconditions.checkArgument(l != null);
        assert isAccessAllowed();
        assert Preconditions.checkArgument(!isDisposed());
        if (mutedListeners == null)
            mutedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
        }
        // Adds to this instance's set only; other instances' muted listeners are unaffected.
        listeners.addListener(l);
    }

    public void removeMutedListener(final ValueListener l)
    {
        assert isAccessAllowed();
        assert Preconditions.checkArgument(mutedListeners != null);
        if (mutedListeners != null)
        {
            ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(l);
                // Removes this instance's key from the shared map once no muted listeners remain.
                if (listeners.getListenerCount() == 0)
                    mutedListeners.remove(this);
            }
        }
    }

    /**
     * getContext returns ParamDomain.INSTANCE, so these accessors give every instance the same
     * object.
     */
    @Override public ParameterType9 getParameterType() { return getContext(); }
    /**
     * clone returns the ParameterCopier view instead of calling Object.clone.
     */
    @Override public Object clone() { return createView(); }
    /**
     * Casts the owner, which throws ClassCastException if the owner does not implement NodeView.
     */
    @Override public NodeView getView() { return (NodeView) getOwner(); }
    @Override public com.drarovan.ramona.core.Container getContainer() { return createView(); }
    @Override public ContextRef3 getContextRef() { return getContext(); }
    @Override public BaseObject7 getBaseObject() { return createView(); }
    @Override public ContextRef2 getDomainContext() { return getContext(); }
    @Override public ReplicaRef getReplicaRef() { return createView(); }
    @Override public ReplicaCopy getReplicaCopy() { return createView(); }
    /**
     * Returns the owner, which getOwner itself reads through super.getNodeRef.
     */
    @Override public NodeRef getNodeRef() { return (NodeRef) getOwner(); }
    @Override public DomainRef getDomainRef() { return getContext(); }
    @Override public DomainView getDomainView() { return getContext(); }
    @Override public BackupRef getBackupRef() { return createView(); }
    @Override public DomainRef2 getDomainRef2() { return getContext(); }
    @Override public ArchiveRef getArchiveRef() { return createView(); }
    @Override public ClipView getClipView() { return getContext(); }
    @Override public DeviceView getDeviceView() { return createView(); }
    @Override public ConfigFactory getConfigFactory() { return getContext(); }
    @Override public ModulationSource getModulationSource() { return createView(); }
    @Override public Controller getController() { return getContext(); }
    @Override public VdpHost getVdpHost() { return createView(); }
    @Override public com.drarovan.ramona.core.AbstractNode getNode() { return createView(); }
    @Override public ParameterSource3 getParameterSource() { return getContext(); }
    /**
     * Casts the owner to ValueProvider, with the same cast failure if it does not implement it.
     */
    @Override public ValueProvider getValueProvider() { return (ValueProvider) getOwner(); }
}
