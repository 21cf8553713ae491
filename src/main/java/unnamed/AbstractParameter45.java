/*
 * Holds ten properties of a parameter node: voice count, unison count, enabled, track, active,
 * bypassed, velocity, mode, priority and module. Subclasses call init once after construction to
 * fill them and to attach the track and module as children. Each setter runs a final set method,
 * then an overridable apply step that may clamp, then a store step that skips equal values. The
 * store step records the change under a key from getContext, updates the field, calls a hook with
 * the old value and notifies listeners. Listener sets live in static maps keyed by instance,
 * shared by every instance, created on first add and cleared in dispose.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
 * Base for parameters with voice count, unison count, enabled, track, active, bypassed,
 * velocity, mode, priority and module properties. Listeners are kept in static maps
 * keyed by instance and created lazily.
 */
public abstract class AbstractParameter45 extends CopyableTarget implements Parameter {

    /**
     * Set once in the static initializer. When true, every check of the form "!assertionsDisabled
     * && ..." short-circuits, so neither isAccessAllowed nor Preconditions.checkArgument is
     * evaluated and no AssertionError can be thrown.
     */
    static final boolean assertionsDisabled;

    /**
     * Stored as a byte; the setters clamp to 1..64, which fits in a byte, so the cast in
     * storeVoiceCount never wraps.
     */
    protected byte     voiceCount               = (byte)0;
    /**
     * Static and shared by all instances: each map goes from a parameter instance to its
     * ListenerSet. It stays null until the first add call and holds a strong reference to every
     * key it contains.
     */
    private static HashMap voiceCountListeners;
    protected byte     unisonCount              = (byte)0;
    private static HashMap unisonCountListeners;
    protected boolean  enabled                  = false;
    private static HashMap enabledListeners;
    protected Track    track;
    private static HashMap trackListeners;
    protected boolean  active                   = false;
    private static HashMap activeListeners;
    protected boolean  bypassed                 = false;
    private static HashMap bypassedListeners;
    /**
     * Stored as a short; the setters clamp to 0..1000, well inside the short range.
     */
    protected short    velocity                 = (short)0;
    private static HashMap velocityListeners;
    /**
     * Mode and priority start as non-null enum-like values, so the equals calls in storeMode and
     * storePriority have a value to compare against before init runs.
     */
    protected Mode     mode                     = Mode.NEVER;
    private static HashMap modeListeners;
    protected Priority priority                 = Priority.LOWEST;
    private static HashMap priorityListeners;
    protected Module   module;
    private static HashMap moduleListeners;

    /**
     * Leaves the numeric fields at zero and track and module null; init must follow before the
     * getters and store methods are used.
     */
    protected AbstractParameter45() {}

    /**
     * Writes the fields directly and casts the ints to byte or short without the clamping the
     * setters apply. No change is recorded and no listener fires, so callers must pass values
     * already in range: a voiceCount of 200 would be stored as -56.
     */
    protected final void init(final int voiceCount, final int unisonCount, final boolean enabled, final Track track, final boolean active, final boolean bypassed, final int velocity, final Mode mode,
            final Priority priority, final Module module) {
        this.voiceCount = (byte)voiceCount;
        this.unisonCount = (byte)unisonCount;
        this.enabled = enabled;
        // With assertions on, a null track fails here. With assertions off, it fails with
        // NullPointerException at the setParent call two lines down.
        if(!assertionsDisabled && !Preconditions.checkArgument(track != null))
            throw new AssertionError();
        this.track = track;
        // The field is assigned first, so the track already sees this parameter through getTrack
        // when setParent links it under the track key.
        this.track.setParent(this.getContext().trackKey(), this);
        this.active = active;
        this.bypassed = bypassed;
        this.velocity = (short)velocity;
        this.mode = mode;
        this.priority = priority;
        if(!assertionsDisabled && !Preconditions.checkArgument(module != null))
            throw new AssertionError();
        this.module = module;
        this.module.setParent(this.getContext().moduleKey(), this);
    }

    /**
     * With assertions on, disposing twice is rejected. Each static map holds this instance as a
     * key, so its entries are removed here; otherwise the maps would keep a disposed parameter and
     * its listeners reachable.
     */
    @Override
    public void dispose() {
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        // A map that no instance has ever added to is still null, so each removal is guarded.
        if(voiceCountListeners != null)
            voiceCountListeners.remove(this);
        if(unisonCountListeners != null)
            unisonCountListeners.remove(this);
        if(enabledListeners != null)
            enabledListeners.remove(this);
        if(trackListeners != null)
            trackListeners.remove(this);
        if(activeListeners != null)
            activeListeners.remove(this);
        if(bypassedListeners != null)
            bypassedListeners.remove(this);
        if(velocityListeners != null)
            velocityListeners.remove(this);
        if(modeListeners != null)
            modeListeners.remove(this);
        if(priorityListeners != null)
            priorityListeners.remove(this);
        if(moduleListeners != null)
            moduleListeners.remove(this);
        // The base class is disposed only after this instance's listener entries are gone.
        super.dispose();
    }

    /**
     * Returns a new copy built by ParameterCopier on every call. The concrete class must implement
     * ParameterCopy, or the cast of this throws ClassCastException.
     */
    public ParameterCopy copyParameter() {
        return (ParameterCopy)new ParameterCopier().copy((ParameterCopy)this);
    }

    /**
     * Every property key used in recordChange, setParent and the change events comes from this
     * single shared ParameterKeys instance.
     */
    public ParameterKeys getContext() {
        return ParameterKeys.INSTANCE;
    }

    /**
     * Builds a new Event for the voice count key on each call; storeVoiceCount passes it to the
     * voice count listeners.
     */
    public Event voiceCountParam2() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new Event(this, this.getContext().voiceCountKey());
    }

    public int getVoiceCount() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.voiceCount;
    }

    /**
     * Final, so every external write goes through the overridable applyVoiceCount and
     * storeVoiceCount in that order.
     */
    public final void setVoiceCount(final int voiceCount) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyVoiceCount(voiceCount);
    }

    /**
     * Clamps before storing so the range checks in storeVoiceCount hold. Example: 0 becomes
     * max(0,1)=1, then min(1,64)=1; 100 becomes 64; 32 passes unchanged.
     */
    protected void applyVoiceCount(final int voiceCount) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeVoiceCount(Math.min(Math.max(voiceCount, 1), 64));
    }

    /**
     * Expects a value already in 1..64. Subclasses that override applyVoiceCount must still clamp,
     * or the assertions fail (with assertions on) or an out-of-range value is stored (with them
     * off).
     */
    protected void storeVoiceCount(final int voiceCount) {
        if(!assertionsDisabled && !Preconditions.checkArgument(voiceCount >= 1))
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(voiceCount <= 64))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        // An equal value records nothing, calls no hook and fires no event, so repeated sets are
        // cheap and silent.
        if(voiceCount != this.voiceCount) {
            // The change is recorded while the field still holds the old value, before the hook
            // and the listeners run.
            this.recordChange(this.getContext().voiceCountKey(), this, voiceCount);
            final byte oldVoiceCount = this.voiceCount;
            this.voiceCount = (byte)voiceCount;
            // The hook receives the previous value; the new one is already in the field.
            this.onVoiceCountChanged(oldVoiceCount);
            if(voiceCountListeners != null) {
                final ListenerSet listeners = (ListenerSet)voiceCountListeners.get(this);
                // Listeners get the new value first and the old one second. With no map or no set
                // for this instance, nothing fires.
                if(listeners != null)
                    listeners.fireValueChanged(this.voiceCountParam2(), voiceCount, (int)oldVoiceCount);
            }
        }
    }

    /**
     * Empty extension point, called after the field changes and before listeners fire; its
     * argument is the old voice count.
     */
    protected void onVoiceCountChanged(final int voiceCount) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    /**
     * Rejects a null listener and a disposed instance when assertions are on, then adds to this
     * instance's ListenerSet, creating the map and the set on first use.
     */
    public void addVoiceCountListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        // Lazy creation: the static map exists only once any instance has added a voice count
        // listener.
        if(voiceCountListeners == null)
            voiceCountListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)voiceCountListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            voiceCountListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the listener and drops this instance's map entry once its set is empty, so the map
     * holds no entry for an instance without listeners.
     */
    public void removeVoiceCountListener(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        // With assertions on, removing before any instance ever added a listener fails here; with
        // them off, the guarded block below simply does nothing.
        if(!assertionsDisabled && !Preconditions.checkArgument(voiceCountListeners != null))
            throw new AssertionError();
        if(voiceCountListeners != null) {
            final ListenerSet listeners = (ListenerSet)voiceCountListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    voiceCountListeners.remove(this);
            }
        }
    }

    /**
     * Builds an Event for the unison count key on each call; storeUnisonCount passes it to the
     * unison count listeners.
     */
    public Event voiceCountParam() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new Event(this, this.getContext().unisonCountKey());
    }

    public int getUnisonCount() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.unisonCount;
    }

    public final void setUnisonCount(final int unisonCount) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyUnisonCount(unisonCount);
    }

    /**
     * Clamps to 1..16 before storing. Example: 0 becomes 1, 20 becomes 16, 8 stays 8.
     */
    protected void applyUnisonCount(final int unisonCount) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeUnisonCount(Math.min(Math.max(unisonCount, 1), 16));
    }

    /**
     * Same record, store, hook and notify sequence as storeVoiceCount, with the 1..16 range
     * asserted first.
     */
    protected void storeUnisonCount(final int unisonCount) {
        if(!assertionsDisabled && !Preconditions.checkArgument(unisonCount >= 1))
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(unisonCount <= 16))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(unisonCount != this.unisonCount) {
            this.recordChange(this.getContext().unisonCountKey(), this, unisonCount);
            final byte oldUnisonCount = this.unisonCount;
            this.unisonCount = (byte)unisonCount;
            this.onUnisonCountChanged(oldUnisonCount);
            if(unisonCountListeners != null) {
                final ListenerSet listeners = (ListenerSet)unisonCountListeners.get(this);
                // Fires with the event from voiceCountParam, which carries the unison count key.
                if(listeners != null)
                    listeners.fireValueChanged(this.voiceCountParam(), unisonCount, (int)oldUnisonCount);
            }
        }
    }

    protected void onUnisonCountChanged(final int unisonCount) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    public void addUnisonCountListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(unisonCountListeners == null)
            unisonCountListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)unisonCountListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            unisonCountListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeUnisonCountListener(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(unisonCountListeners != null))
            throw new AssertionError();
        if(unisonCountListeners != null) {
            final ListenerSet listeners = (ListenerSet)unisonCountListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    unisonCountListeners.remove(this);
            }
        }
    }

    /**
     * Builds a BoolParameterRef for the enabled key on each call; storeEnabled uses it as the
     * event source for its listeners.
     */
    public BoolParameterRef unisonCountParam() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new BoolParameterRef(this, this.getContext().enabledKey());
    }

    public boolean isEnabled() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.enabled;
    }

    public final void setEnabled(final boolean enabled) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyEnabled(enabled);
    }

    /**
     * Booleans need no clamping, so this step only forwards; a subclass can override it to veto or
     * adjust the value.
     */
    protected void applyEnabled(final boolean enabled) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeEnabled(enabled);
    }

    /**
     * Same sequence as the numeric store methods: skip if unchanged, record, assign, call the hook
     * with the old flag, then notify.
     */
    protected void storeEnabled(final boolean enabled) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(enabled != this.enabled) {
            this.recordChange(this.getContext().enabledKey(), this, enabled);
            final boolean oldEnabled = this.enabled;
            this.enabled = enabled;
            this.onEnabledChanged(oldEnabled);
            if(enabledListeners != null) {
                final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
                // The event comes from unisonCountParam, which refers to the enabled key.
                if(listeners != null)
                    listeners.fireValueChanged(this.unisonCountParam(), enabled, oldEnabled);
            }
        }
    }

    protected void onEnabledChanged(final boolean enabled) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    public void addEnabledListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(enabledListeners == null)
            enabledListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEnabledListener(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(enabledListeners != null))
            throw new AssertionError();
        if(enabledListeners != null) {
            final ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }

    /**
     * Non-null once init has run, because init and setTrack both reject a null track when
     * assertions are on.
     */
    public Track getTrack() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.track;
    }

    /**
     * Final entry point for replacing the track; the owner must be a Track.
     */
    public final void setTrackOwner(final TrackOwner owner) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyTrackOwner(owner);
    }

    protected void applyTrackOwner(final TrackOwner owner) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        // With assertions off, a non-Track owner fails with ClassCastException at the cast below
        // instead of here.
        if(!assertionsDisabled && !Preconditions.checkArgument(owner instanceof Track))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.setTrack((Track)owner);
    }

    /**
     * Replaces the track and moves the parent link. The new track is attached before listeners
     * run, and the old one is detached only after they return, so listeners still see both tracks
     * linked.
     */
    protected void setTrack(final Track track) {
        if(!assertionsDisabled && !Preconditions.checkArgument(track != null))
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(track instanceof Track))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        // Uses equals rather than identity, so an equal but distinct track is ignored. A null
        // argument with assertions off throws NullPointerException here.
        if(track.equals(this.track) == false) {
            // The change is recorded before the field changes; the trailing true is passed only
            // for the two child-node properties, track and module.
            this.recordChange(this.getContext().trackKey(), this, track, true);
            final Track oldTrack = this.track;
            this.track = track;
            if(track != null) {
                // Links the new track under the track key, then lets onChildAttached react to the
                // new child.
                track.setParent(this.getContext().trackKey(), this);
                this.onChildAttached(track);
            }
            // The hook receives the replaced track, which at this point still has this parameter
            // as its parent.
            this.onTrackChanged(oldTrack);
            // Unlike the scalar properties, the event here is a fresh ValueChangeEvent built
            // inline for the track key.
            if(trackListeners != null) {
                final ListenerSet listeners = (ListenerSet)trackListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, this.getContext().trackKey()), track, oldTrack);
            }
            // the replaced track no longer belongs to this parameter
            if(oldTrack != null)
                oldTrack.setParent((PropertyKey)null, (AbstractNode)null);
        }
    }

    protected void onTrackChanged(final Track track) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    /**
     * Adds to this instance's set in trackListeners, so the listener is called by setTrack when
     * the track changes.
     */
    public void addModeListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(trackListeners == null)
            trackListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)trackListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            trackListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes from trackListeners and drops the entry once its set is empty; a null listener is
     * rejected when assertions are on.
     */
    public void removeModeListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(trackListeners != null))
            throw new AssertionError();
        if(trackListeners != null) {
            final ListenerSet listeners = (ListenerSet)trackListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    trackListeners.remove(this);
            }
        }
    }

    /**
     * Builds a BoolParameterRef for the active key; storeActive uses it as the event source.
     */
    public BoolParameterRef activeParam() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new BoolParameterRef(this, this.getContext().activeKey());
    }

    public boolean isActive() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.active;
    }

    public final void setActive(final boolean active) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyActive(active);
    }

    protected void applyActive(final boolean active) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeActive(active);
    }

    /**
     * Records, assigns, calls onActiveChanged with the old flag, then notifies the sets held in
     * activeListeners.
     */
    protected void storeActive(final boolean active) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(active != this.active) {
            this.recordChange(this.getContext().activeKey(), this, active);
            final boolean oldActive = this.active;
            this.active = active;
            this.onActiveChanged(oldActive);
            if(activeListeners != null) {
                final ListenerSet listeners = (ListenerSet)activeListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(this.activeParam(), active, oldActive);
            }
        }
    }

    protected void onActiveChanged(final boolean active) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    /**
     * Adds to this instance's set in activeListeners, so the listener is called by storeActive.
     */
    public void addBypassedListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(activeListeners == null)
            activeListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)activeListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes from activeListeners and drops the entry once its set is empty.
     */
    public void removeBypassedListener(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(activeListeners != null))
            throw new AssertionError();
        if(activeListeners != null) {
            final ListenerSet listeners = (ListenerSet)activeListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    activeListeners.remove(this);
            }
        }
    }

    /**
     * Builds a BoolParameterRef for the bypassed key; storeBypassed uses it as the event source.
     */
    public BoolParameterRef bypassedParam() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new BoolParameterRef(this, this.getContext().bypassedKey());
    }

    public boolean isBypassed() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.bypassed;
    }

    public final void setBypassed(final boolean bypassed) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyBypassed(bypassed);
    }

    protected void applyBypassed(final boolean bypassed) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeBypassed(bypassed);
    }

    /**
     * Records, assigns, calls onBypassedChanged with the old flag, then notifies the sets held in
     * bypassedListeners.
     */
    protected void storeBypassed(final boolean bypassed) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(bypassed != this.bypassed) {
            this.recordChange(this.getContext().bypassedKey(), this, bypassed);
            final boolean oldBypassed = this.bypassed;
            this.bypassed = bypassed;
            this.onBypassedChanged(oldBypassed);
            if(bypassedListeners != null) {
                final ListenerSet listeners = (ListenerSet)bypassedListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(this.bypassedParam(), bypassed, oldBypassed);
            }
        }
    }

    protected void onBypassedChanged(final boolean bypassed) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    /**
     * Adds to this instance's set in bypassedListeners, so the listener is called by
     * storeBypassed.
     */
    public void addPriorityListener2(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(bypassedListeners == null)
            bypassedListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)bypassedListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            bypassedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes from bypassedListeners and drops the entry once its set is empty.
     */
    public void removePriorityListener(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(bypassedListeners != null))
            throw new AssertionError();
        if(bypassedListeners != null) {
            final ListenerSet listeners = (ListenerSet)bypassedListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    bypassedListeners.remove(this);
            }
        }
    }

    /**
     * Builds a new Event for the velocity key on each call; storeVelocity passes it to the
     * velocity listeners.
     */
    public Event velocityParam() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new Event(this, this.getContext().velocityKey());
    }

    public int getVelocity() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.velocity;
    }

    public final void setVelocity(final int velocity) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyVelocity(velocity);
    }

    /**
     * Clamps to 0..1000 before storing. Example: -5 becomes max(-5,0)=0, 1500 becomes
     * min(1500,1000)=1000, 640 stays 640.
     */
    protected void applyVelocity(final int velocity) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeVelocity(Math.min(Math.max(velocity, 0), 1000));
    }

    /**
     * Same sequence as storeVoiceCount, with the 0..1000 range asserted first.
     */
    protected void storeVelocity(final int velocity) {
        if(!assertionsDisabled && !Preconditions.checkArgument(velocity >= 0))
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(velocity <= 1000))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(velocity != this.velocity) {
            this.recordChange(this.getContext().velocityKey(), this, velocity);
            final short oldVelocity = this.velocity;
            // The clamped range fits in a short, so this cast keeps the value exactly.
            this.velocity = (short)velocity;
            this.onVelocityChanged(oldVelocity);
            if(velocityListeners != null) {
                final ListenerSet listeners = (ListenerSet)velocityListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(this.velocityParam(), velocity, (int)oldVelocity);
            }
        }
    }

    protected void onVelocityChanged(final int velocity) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    public void addVelocityListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(velocityListeners == null)
            velocityListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)velocityListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            velocityListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeVelocityListener(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(velocityListeners != null))
            throw new AssertionError();
        if(velocityListeners != null) {
            final ListenerSet listeners = (ListenerSet)velocityListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    velocityListeners.remove(this);
            }
        }
    }

    /**
     * Builds a ModeEvent for the mode key on each call; storeMode uses it as the event source.
     */
    public ModeEvent priorityParam() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new ModeEvent(this, this.getContext().modeKey());
    }

    public Mode getMode() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.mode;
    }

    public final void setMode(final Mode mode) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyMode(mode);
    }

    protected void applyMode(final Mode mode) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeMode(mode);
    }

    /**
     * Mode needs no clamping, but null is rejected when assertions are on.
     */
    protected void storeMode(final Mode mode) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(mode != null))
            throw new AssertionError();
        // Compares with equals; with assertions off, a null mode throws NullPointerException here
        // before anything is recorded.
        if(mode.equals(this.mode) == false) {
            this.recordChange(this.getContext().modeKey(), this, mode);
            final Mode oldMode = this.mode;
            this.mode = mode;
            this.onModeChanged(oldMode);
            if(modeListeners != null) {
                final ListenerSet listeners = (ListenerSet)modeListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(this.priorityParam(), mode, oldMode);
            }
        }
    }

    protected void onModeChanged(final Mode mode) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    /**
     * Adds to this instance's set in modeListeners, so the listener is called by storeMode.
     */
    public void addModeListener2(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(modeListeners == null)
            modeListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)modeListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            modeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModeListener2(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(modeListeners != null))
            throw new AssertionError();
        if(modeListeners != null) {
            final ListenerSet listeners = (ListenerSet)modeListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    modeListeners.remove(this);
            }
        }
    }

    /**
     * Builds a ModeEvent for the priority key on each call; storePriority uses it as the event
     * source.
     */
    public ModeEvent modeParam() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return new ModeEvent(this, this.getContext().priorityKey());
    }

    public Priority getPriority() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.priority;
    }

    public final void setPriority(final Priority priority) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyPriority(priority);
    }

    protected void applyPriority(final Priority priority) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storePriority(priority);
    }

    /**
     * Same sequence as storeMode: reject null, skip an equal value, record, assign, call the hook
     * with the old priority, then notify.
     */
    protected void storePriority(final Priority priority) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(priority != null))
            throw new AssertionError();
        if(priority.equals(this.priority) == false) {
            this.recordChange(this.getContext().priorityKey(), this, priority);
            final Priority oldPriority = this.priority;
            this.priority = priority;
            this.onPriorityChanged(oldPriority);
            if(priorityListeners != null) {
                final ListenerSet listeners = (ListenerSet)priorityListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(this.modeParam(), priority, oldPriority);
            }
        }
    }

    protected void onPriorityChanged(final Priority priority) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    /**
     * Adds to this instance's set in priorityListeners, so the listener is called by
     * storePriority.
     */
    public void addPriorityListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(priorityListeners == null)
            priorityListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)priorityListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            priorityListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes from priorityListeners and drops the entry once its set is empty.
     */
    public void removePriorityListener2(final ValueListener listener) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(priorityListeners != null))
            throw new AssertionError();
        if(priorityListeners != null) {
            final ListenerSet listeners = (ListenerSet)priorityListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    priorityListeners.remove(this);
            }
        }
    }

    /**
     * Non-null once init has run, because init and storeModule reject null when assertions are on.
     */
    public Module getModule() {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        return this.module;
    }

    /**
     * Final entry point for replacing the module; the owner must be a Module.
     */
    public final void setModule(final ModuleBase owner) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.applyModule(owner);
    }

    protected void applyModule(final ModuleBase owner) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        // With assertions off, a non-Module owner fails with ClassCastException at the cast below.
        if(!assertionsDisabled && !Preconditions.checkArgument(owner instanceof Module))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        this.storeModule((Module)owner);
    }

    /**
     * Mirrors setTrack: skip an equal module, record, attach the new module, call the hook with
     * the old one, notify, then detach the old module last.
     */
    protected void storeModule(final Module module) {
        if(!assertionsDisabled && !Preconditions.checkArgument(module != null))
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(module instanceof Module))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(module.equals(this.module) == false) {
            this.recordChange(this.getContext().moduleKey(), this, module, true);
            final Module oldModule = this.module;
            this.module = module;
            // Links the new module under the module key before any hook or listener runs.
            if(module != null) {
                module.setParent(this.getContext().moduleKey(), this);
                this.onChildAttached(module);
            }
            this.onModuleChanged(oldModule);
            // Listeners get a fresh ValueChangeEvent for the module key, the new module and then
            // the old one.
            if(moduleListeners != null) {
                final ListenerSet listeners = (ListenerSet)moduleListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, this.getContext().moduleKey()), module, oldModule);
            }
            // the replaced module no longer belongs to this parameter
            if(oldModule != null)
                oldModule.setParent((PropertyKey)null, (AbstractNode)null);
        }
    }

    protected void onModuleChanged(final Module module) {
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
    }

    /**
     * Adds to this instance's set in moduleListeners, creating the map and the set on first use.
     */
    public void addModuleListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(!this.isDisposed()))
            throw new AssertionError();
        if(moduleListeners == null)
            moduleListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)moduleListeners.get(this);
        if(listeners == null) {
            listeners = new ListenerSet();
            moduleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Like the other remove methods, but it also rejects a null listener when assertions are on.
     */
    public void removeModuleListener(final ValueListener listener) {
        if(!assertionsDisabled && !Preconditions.checkArgument(listener != null))
            throw new AssertionError();
        if(!assertionsDisabled && !this.isAccessAllowed())
            throw new AssertionError();
        if(!assertionsDisabled && !Preconditions.checkArgument(moduleListeners != null))
            throw new AssertionError();
        if(moduleListeners != null) {
            final ListenerSet listeners = (ListenerSet)moduleListeners.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    moduleListeners.remove(this);
            }
        }
    }

    /**
     * Returns the shared key singleton, viewed as this parameter's type.
     */
    public ParameterType9 getType() {
        return this.getContext();
    }

    /**
     * Each call returns a new copy from copyParameter, not this instance.
     */
    public Container getContainer() {
        return this.copyParameter();
    }

    public ChannelHost getChannel() {
        return this.getContext();
    }

    /**
     * Returns a new copy through copyParameter, so the copy is built by ParameterCopier rather
     * than by a copy step in the base class.
     */
    public CopyableTarget copy() {
        return (CopyableTarget) this.copyParameter();
    }

    /**
     * Also a new copy on each call; the cast requires that ParameterCopier produces an
     * AbstractNode.
     */
    public AbstractNode getNode() {
        return (AbstractNode) this.copyParameter();
    }

    public ParameterSource3 getSource() {
        return this.getContext();
    }

    /**
     * Builds the clone through copyParameter instead of super.clone, so the ParameterCopier copy
     * replaces the field-by-field Object copy.
     */
    @Override
    public Object clone() {
        return this.copyParameter();
    }

    static {
        // Reads the class's assertion status once at load time; when assertions are off for this
        // class, every guarded check in it is skipped.
        assertionsDisabled = !AbstractParameter45.class.desiredAssertionStatus();
    }
}
