/*
 * Holds an owner, a play mode and a fixed set of clamped numeric settings for one parameter
 * object, and notifies per-property listeners whenever one of them actually changes. Each public
 * setter is final and passes its value to an overridable apply step, which clamps numeric input,
 * then to a store step. The store step ignores unchanged values; otherwise it calls beginChange
 * with the property id, writes the field, runs an empty hook and fires that property's listeners.
 * Listener sets live in static maps keyed by instance and are cleared for an instance by dispose.
 * Every property id, and the type, channel host and parameter source, come from one shared context
 * object.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * Instances start with the field defaults below. initialize can then replace all of them at once,
 * and the setters change them one at a time. Subclasses can override the apply, store and
 * on…Changed steps. The hooks here only assert validity, and copy() casts the instance to
 * ParameterSnapshot2 at run time.
 */
public abstract class AbstractParameter13 extends CopyableTarget implements ParameterSource {

    // Listener sets are kept per instance in lazily created static maps.
    private static HashMap ownerListeners;
    /**
     * Null until initialize or setOwner supplies one. storeOwner treats null as having no owner
     * and allows a move from an owner back to null.
     */
    protected ParameterHost6 owner;

    /**
     * Static, so one map holds the index listener sets of every instance of every subclass. It
     * stays null until the first addIndexListener, which is why every reader tests it for null
     * before calling get.
     */
    private static java.util.HashMap indexListeners;
    /**
     * Starts at -1. The setters can also store -1 or any other int, because applyIndex passes
     * every int through.
     */
    protected int index = -1;

    private static java.util.HashMap levelListeners;
    /**
     * Kept in a byte because the setters clamp it to 0..127, which fits a signed byte exactly.
     * Channel, release and mask follow the same rule.
     */
    protected byte level = (byte) 0;

    private static java.util.HashMap channelListeners;
    protected byte channel = (byte) 0;

    private static java.util.HashMap resolutionListeners;
    /**
     * The setters clamp this to 1..127 rather than 0..127. Decay uses the same lower bound of 1.
     */
    protected byte resolution = (byte) 0;

    private static java.util.HashMap decayListeners;
    protected byte decay = (byte) 0;

    private static java.util.HashMap releaseListeners;
    protected byte release = (byte) 0;

    private static java.util.HashMap maskListeners;
    /**
     * Starts at 127, the top of the 0..127 range the setters allow.
     */
    protected byte mask = (byte) 127;

    private static java.util.HashMap offsetListeners;
    /**
     * A short rather than a byte because the setters allow values up to 128, one past
     * Byte.MAX_VALUE. Width, shift, depth, cap and steps are shorts for the same reason.
     */
    protected short offset = (short) 0;

    private static java.util.HashMap widthListeners;
    protected short width = (short) 0;

    private static java.util.HashMap shiftListeners;
    protected short shift = (short) 0;

    private static java.util.HashMap depthListeners;
    protected short depth = (short) 0;

    private static java.util.HashMap capListeners;
    protected short cap = (short) 0;

    private static java.util.HashMap stepsListeners;
    protected short steps = (short) 0;

    private static java.util.HashMap modeListeners;
    /**
     * storeMode asserts a non-null value and calls equals on it, so a value stored through the
     * setter is expected to be non-null.
     */
    protected PlayMode2 mode = PlayMode2.ALWAYS_PLAY;

    private static java.util.HashMap amountListeners;
    /**
     * Amount, bias and spread all share the range -1.0..1.0, which their apply steps enforce.
     */
    protected double amount = 0.0;

    private static java.util.HashMap biasListeners;
    protected double bias = 0.0;

    private static java.util.HashMap spreadListeners;
    protected double spread = 0.0;

    /**
     * Leaves every field at its declared default. initialize can set them all afterwards in one
     * call.
     */
    protected AbstractParameter13() {
    }

    /**
     * Writes every field in one pass without clamping, beginChange or listener events, so callers
     * must pass values already in range. For example, a level of 200 is cast straight to a byte
     * and stored as -56 instead of being clamped to 127. A non-null owner is registered, but
     * attachOwner and onOwnerChanged are not called as they are in storeOwner.
     */
    protected final void initialize(ParameterHost6 owner,
                                    int index, int level, int channel, int resolution,
                                    int decay, int release, int mask,
                                    int offset, int width, int shift, int depth,
                                    int cap, int steps, PlayMode2 mode,
                                    double amount, double bias, double spread) {
        // A null owner argument leaves any current owner in place instead of clearing it.
        if (owner != null) {
            this.owner = owner;
            // Registration uses the owner id from the shared context, the same id storeOwner
            // registers under and fires its events with.
            this.owner.addParameter(getContext().ownerId(), this);
        }
        this.index = index;
        this.level = (byte) level;
        this.channel = (byte) channel;
        this.resolution = (byte) resolution;
        this.decay = (byte) decay;
        this.release = (byte) release;
        this.mask = (byte) mask;
        this.offset = (short) offset;
        this.width = (short) width;
        this.shift = (short) shift;
        this.depth = (short) depth;
        this.cap = (short) cap;
        this.steps = (short) steps;
        this.mode = mode;
        this.amount = amount;
        this.bias = bias;
        this.spread = spread;
    }

    /**
     * Removes this instance's entry from each of the eighteen static listener maps, then runs the
     * superclass dispose. A map that was never created is skipped. Without this step, a static map
     * would keep the instance as a key, along with its ListenerSet, reachable after disposal.
     */
    @Override
    public void dispose() {
        // Disposing the same instance twice trips this assertion when assertions are enabled. With
        // assertions off, the map removals below are harmless repeats.
        assert Preconditions.check(!isDisposed());
        if (ownerListeners != null) {
            ownerListeners.remove(this);
        }
        if (indexListeners != null) {
            indexListeners.remove(this);
        }
        if (levelListeners != null) {
            levelListeners.remove(this);
        }
        if (channelListeners != null) {
            channelListeners.remove(this);
        }
        if (resolutionListeners != null) {
            resolutionListeners.remove(this);
        }
        if (decayListeners != null) {
            decayListeners.remove(this);
        }
        if (releaseListeners != null) {
            releaseListeners.remove(this);
        }
        if (maskListeners != null) {
            maskListeners.remove(this);
        }
        if (offsetListeners != null) {
            offsetListeners.remove(this);
        }
        if (widthListeners != null) {
            widthListeners.remove(this);
        }
        if (shiftListeners != null) {
            shiftListeners.remove(this);
        }
        if (depthListeners != null) {
            depthListeners.remove(this);
        }
        if (capListeners != null) {
            capListeners.remove(this);
        }
        if (stepsListeners != null) {
            stepsListeners.remove(this);
        }
        if (modeListeners != null) {
            modeListeners.remove(this);
        }
        if (amountListeners != null) {
            amountListeners.remove(this);
        }
        if (biasListeners != null) {
            biasListeners.remove(this);
        }
        if (spreadListeners != null) {
            spreadListeners.remove(this);
        }
        // The superclass step runs only after every listener map has dropped this instance.
        super.dispose();
    }

    /**
     * Delegates to a freshly created ParameterCopier. Both casts require the runtime class to be a
     * ParameterSnapshot2; otherwise a ClassCastException is thrown. asContainer, asCopyable,
     * asNode and clone all return the result of this method instead of returning this instance
     * directly.
     */
    public ParameterSnapshot2 copy() {
        return (ParameterSnapshot2)new ParameterCopier().copy(
                (ParameterSnapshot2)this);
    }

    /**
     * Returns one shared singleton, so every instance reads the same property ids. It is public
     * and not final: an override would change the ids that every store step and event factory
     * below uses.
     */
    public ParameterContext getContext() {
        return ParameterContext.INSTANCE;
    }

    /**
     * Returns null when no owner has been set, either through initialize or through setOwner.
     */
    public ParameterHost6 getOwner() {
        assert Preconditions.check(isValid());
        return this.owner;
    }

    /**
     * Final entry point. Subclasses customise owner changes in applyOwner, storeOwner or
     * onOwnerChanged instead.
     */
    public final void setOwner(ParameterParent owner) {
        assert Preconditions.check(isValid());
        applyOwner(owner);
    }

    /**
     * Accepts the wider ParameterParent type but asserts that any non-null argument is a
     * ParameterHost6. With assertions off, a parent of any other type fails at the cast below with
     * a ClassCastException.
     */
    protected void applyOwner(ParameterParent owner) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(owner == null ||
                owner instanceof ParameterHost6);
        assert Preconditions.check(isValid());
        storeOwner((ParameterHost6)owner);
    }

    protected void storeOwner(ParameterHost6 owner) {
        assert Preconditions.check(
                owner == null ||
                        owner instanceof ParameterHost6);
        assert Preconditions.check(isValid());
        // Proceeds only on a real change: from null to an owner, or from an owner to anything it
        // does not equal, including null. Setting the same owner again, or null over null, does
        // nothing and fires no event.
        if ((this.owner == null && owner != null) ||
                (this.owner != null && !this.owner.equals(owner))) {
            // Runs before the field is written, so this.owner still holds the old owner while
            // beginChange executes. Unlike the other store steps, this call passes an extra
            // boolean argument.
            beginChange(
                    getContext().ownerId(),
                    this,
                    owner,
                    true);
            // Kept so that the hook, the listeners and the final detach step can all refer to the
            // owner being replaced.
            ParameterHost6 previous = this.owner;
            this.owner = owner;
            if (owner != null) {
                // The new owner registers this parameter under the owner id, and then attachOwner
                // runs. Neither step happens when the owner is changed to null.
                owner.addParameter(getContext().ownerId(), this);
                attachOwner(owner);
            }
            // The hook runs after the field already holds the new owner, so an override can read
            // both the new owner and the previous one.
            onOwnerChanged(previous);
            if (ownerListeners != null) {
                ListenerSet listeners = (ListenerSet)ownerListeners
                        .get(this);
                if (listeners != null) {
                    // The event is built inline here rather than through a factory method.
                    // Listeners receive the new owner first and the previous owner second,
                    // matching the value-then-previous order of the other store steps.
                    listeners.fireValueChanged(
                            new ValueChangeEvent(
                                    this,
                                    getContext().ownerId()),
                            owner,
                            previous);
                }
            }
            // Detaching from the previous owner comes last, after the listeners have seen the
            // change. A first owner has no previous owner, so nothing is detached.
            if (previous != null) {
                previous.removeParameter((PropertyKey) null, (AbstractNode) null);
            }
        }
    }

    /**
     * Empty hook for subclasses. It only asserts validity, so an override that skips the super
     * call loses nothing defined here.
     */
    protected void onOwnerChanged(ParameterHost6 previous) {
        assert Preconditions.check(isValid());
    }

    /**
     * Creates the shared owner map on first use, and a ListenerSet for this instance on its first
     * listener; later calls reuse both. Adding to a disposed instance is asserted against, because
     * dispose has already removed its entries and would not remove new ones.
     */
    public void addOwnerListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (ownerListeners == null) {
            ownerListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)ownerListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            ownerListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Unlike the other remove methods, this one also asserts a non-null listener. When the last
     * listener is removed, this instance's entry leaves the map, but the static map itself stays
     * allocated.
     */
    public void removeOwnerListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        // Removing before any owner listener was ever added trips this assertion. With assertions
        // off, the null check below turns the call into a no-op.
        assert Preconditions.check(ownerListeners != null);
        if (ownerListeners != null) {
            ListenerSet listeners = (ListenerSet)ownerListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    ownerListeners.remove(this);
                }
            }
        }
    }

    /**
     * Builds a new Event on every call, pairing this instance with the index id. storeIndex fires
     * this event, so each notification gets its own event object.
     */
    public Event indexParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().indexId());
    }

    public int getIndex() {
        assert Preconditions.check(isValid());
        return this.index;
    }

    /**
     * Final; applyIndex and storeIndex are the override points behind it.
     */
    public final void setIndex(int value) {
        assert Preconditions.check(isValid());
        applyIndex(value);
    }

    protected void applyIndex(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Clamping to the full int range leaves every value unchanged, so any int, including the
        // initial -1 or a negative number, reaches storeIndex as given.
        storeIndex(Math.min(Math.max(value,
                Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Every numeric store step follows this pattern. An equal value returns at once, with no
     * beginChange and no event. Otherwise beginChange runs while the field still holds the old
     * value, then the field is written and the hook receives the previous value. Finally the
     * listeners receive the event, the new value and the previous value, in that order.
     */
    protected void storeIndex(int value) {
        assert Preconditions.check(value >= Integer.MIN_VALUE);
        assert Preconditions.check(value <= Integer.MAX_VALUE);
        assert Preconditions.check(isValid());
        // For example, calling setIndex(3) twice changes the field and notifies listeners once;
        // the second call stops at this check.
        if (value != this.index) {
            beginChange(getContext().indexId(), this, value);
            int previous = this.index;
            this.index = value;
            onIndexChanged(previous);
            if (indexListeners != null) {
                ListenerSet listeners = (ListenerSet)indexListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(indexParameter(), value,
                            previous);
                }
            }
        }
    }

    /**
     * Receives the old index after this.index already holds the new one.
     */
    protected void onIndexChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    /**
     * Follows the same lazy pattern as addOwnerListener. The static map and this instance's set
     * are created only when first needed.
     */
    public void addIndexListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (indexListeners == null) {
            indexListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)indexListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            indexListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this instance's entry once its set is empty, so a later add starts a fresh
     * ListenerSet.
     */
    public void removeIndexListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(indexListeners != null);
        if (indexListeners != null) {
            ListenerSet listeners = (ListenerSet)indexListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    indexListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a level event for this instance on every call. storeLevel uses it for each
     * notification.
     */
    public Event levelParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().levelId());
    }

    public int getLevel() {
        assert Preconditions.check(isValid());
        return this.level;
    }

    public final void setLevel(int value) {
        assert Preconditions.check(isValid());
        applyLevel(value);
    }

    /**
     * Clamps into 0..127. For example, setLevel(200) stores 127 and setLevel(-4) stores 0.
     */
    protected void applyLevel(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        storeLevel(Math.min(Math.max(value, 0), 127));
    }

    /**
     * The assertions restate the clamp. A subclass that overrides applyLevel must still pass
     * values in 0..127; otherwise these assertions fail when enabled, and the byte cast below
     * stores a wrapped value, such as -56 for 200.
     */
    protected void storeLevel(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 127);
        assert Preconditions.check(isValid());
        if (value != this.level) {
            beginChange(getContext().levelId(), this, value);
            // previous is a byte but widens to int when it is passed to the hook and the
            // listeners.
            byte previous = this.level;
            this.level = (byte) value;
            onLevelChanged(previous);
            if (levelListeners != null) {
                ListenerSet listeners = (ListenerSet)levelListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(levelParameter(), value,
                            previous);
                }
            }
        }
    }

    /**
     * Receives the previous level widened to int, after this.level already holds the new value.
     */
    protected void onLevelChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    /**
     * Registering the same listener object twice is passed straight to ListenerSet.addListener;
     * this method does no duplicate check of its own.
     */
    public void addLevelListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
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
        assert Preconditions.check(isValid());
        assert Preconditions.check(levelListeners != null);
        if (levelListeners != null) {
            ListenerSet listeners = (ListenerSet)levelListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    levelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Channel events carry the channel id taken from the shared context.
     */
    public Event channelParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().channelId());
    }

    public int getChannel() {
        assert Preconditions.check(isValid());
        return this.channel;
    }

    public final void setChannel(int value) {
        assert Preconditions.check(isValid());
        applyChannel(value);
    }

    protected void applyChannel(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Uses the same 0..127 clamp as level. For example, setChannel(130) stores 127, and
        // setChannel(0) stores 0.
        storeChannel(Math.min(Math.max(value, 0), 127));
    }

    protected void storeChannel(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 127);
        assert Preconditions.check(isValid());
        // The comparison widens the stored byte to int. Because stored values stay within 0..127,
        // a clamped input equal to the current channel skips notification.
        if (value != this.channel) {
            beginChange(getContext().channelId(), this, value);
            byte previous = this.channel;
            this.channel = (byte) value;
            onChannelChanged(previous);
            if (channelListeners != null) {
                ListenerSet listeners = (ListenerSet)channelListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(channelParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onChannelChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addChannelListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (channelListeners == null) {
            channelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)channelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            channelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Unlike removeOwnerListener, this does not assert a non-null listener.
     */
    public void removeChannelListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(channelListeners != null);
        if (channelListeners != null) {
            ListenerSet listeners = (ListenerSet)channelListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    channelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a resolution event for this instance on every call.
     */
    public Event resolutionParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().resolutionId());
    }

    public int getResolution() {
        assert Preconditions.check(isValid());
        return this.resolution;
    }

    public final void setResolution(int value) {
        assert Preconditions.check(isValid());
        applyResolution(value);
    }

    protected void applyResolution(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // The lower bound is 1, not 0. For example, setResolution(0) and setResolution(-9) both
        // store 1, and setResolution(300) stores 127.
        storeResolution(Math.min(Math.max(value, 1), 127));
    }

    protected void storeResolution(int value) {
        assert Preconditions.check(value >= 1);
        assert Preconditions.check(value <= 127);
        assert Preconditions.check(isValid());
        // The first setResolution call on a fresh instance always changes the value, because every
        // clamped result is at least 1 while the default is 0.
        if (value != this.resolution) {
            beginChange(getContext().resolutionId(), this, value);
            byte previous = this.resolution;
            this.resolution = (byte) value;
            onResolutionChanged(previous);
            if (resolutionListeners != null) {
                ListenerSet listeners = (ListenerSet)resolutionListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(resolutionParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onResolutionChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addResolutionListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (resolutionListeners == null) {
            resolutionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)resolutionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            resolutionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeResolutionListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(resolutionListeners != null);
        if (resolutionListeners != null) {
            ListenerSet listeners = (ListenerSet)resolutionListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    resolutionListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a decay event for this instance on every call.
     */
    public Event decayParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().decayId());
    }

    public int getDecay() {
        assert Preconditions.check(isValid());
        return this.decay;
    }

    public final void setDecay(int value) {
        assert Preconditions.check(isValid());
        applyDecay(value);
    }

    protected void applyDecay(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Also clamped to 1..127. For example, setDecay(0) stores 1 and setDecay(127) stores 127
        // unchanged.
        storeDecay(Math.min(Math.max(value, 1), 127));
    }

    protected void storeDecay(int value) {
        assert Preconditions.check(value >= 1);
        assert Preconditions.check(value <= 127);
        assert Preconditions.check(isValid());
        // Because the default is 0 and the clamp floor is 1, the first setter call on a fresh
        // instance always passes this check and notifies listeners.
        if (value != this.decay) {
            beginChange(getContext().decayId(), this, value);
            byte previous = this.decay;
            this.decay = (byte) value;
            onDecayChanged(previous);
            if (decayListeners != null) {
                ListenerSet listeners = (ListenerSet)decayListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(decayParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onDecayChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addDecayListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (decayListeners == null) {
            decayListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)decayListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            decayListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDecayListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(decayListeners != null);
        if (decayListeners != null) {
            ListenerSet listeners = (ListenerSet)decayListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    decayListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a release event for this instance on every call.
     */
    public Event releaseParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().releaseId());
    }

    public int getRelease() {
        assert Preconditions.check(isValid());
        return this.release;
    }

    public final void setRelease(int value) {
        assert Preconditions.check(isValid());
        applyRelease(value);
    }

    protected void applyRelease(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Release allows 0, unlike decay. For example, setRelease(0) stores 0 and setRelease(128)
        // stores 127.
        storeRelease(Math.min(Math.max(value, 0), 127));
    }

    protected void storeRelease(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 127);
        assert Preconditions.check(isValid());
        if (value != this.release) {
            beginChange(getContext().releaseId(), this, value);
            byte previous = this.release;
            this.release = (byte) value;
            onReleaseChanged(previous);
            if (releaseListeners != null) {
                ListenerSet listeners = (ListenerSet)releaseListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(releaseParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onReleaseChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addReleaseListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (releaseListeners == null) {
            releaseListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)releaseListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            releaseListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeReleaseListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(releaseListeners != null);
        if (releaseListeners != null) {
            ListenerSet listeners = (ListenerSet)releaseListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    releaseListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a mask event for this instance on every call.
     */
    public Event maskParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().maskId());
    }

    public int getMask() {
        assert Preconditions.check(isValid());
        return this.mask;
    }

    public final void setMask(int value) {
        assert Preconditions.check(isValid());
        applyMask(value);
    }

    protected void applyMask(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Clamps to 0..127. The default is 127, so setMask(500) on a fresh instance clamps to 127,
        // equals the current value, and fires nothing.
        storeMask(Math.min(Math.max(value, 0), 127));
    }

    protected void storeMask(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 127);
        assert Preconditions.check(isValid());
        if (value != this.mask) {
            beginChange(getContext().maskId(), this, value);
            byte previous = this.mask;
            this.mask = (byte) value;
            onMaskChanged(previous);
            if (maskListeners != null) {
                ListenerSet listeners = (ListenerSet)maskListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(maskParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onMaskChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addMaskListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (maskListeners == null) {
            maskListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)maskListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            maskListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeMaskListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(maskListeners != null);
        if (maskListeners != null) {
            ListenerSet listeners = (ListenerSet)maskListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    maskListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates an offset event for this instance on every call.
     */
    public Event offsetParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().offsetId());
    }

    public int getOffset() {
        assert Preconditions.check(isValid());
        return this.offset;
    }

    public final void setOffset(int value) {
        assert Preconditions.check(isValid());
        applyOffset(value);
    }

    protected void applyOffset(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // The upper bound is 128. For example, setOffset(128) stores 128, and setOffset(129) also
        // stores 128.
        storeOffset(Math.min(Math.max(value, 0), 128));
    }

    protected void storeOffset(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 128);
        assert Preconditions.check(isValid());
        if (value != this.offset) {
            beginChange(getContext().offsetId(), this, value);
            short previous = this.offset;
            // The short cast is lossless for every value in 0..128.
            this.offset = (short) value;
            onOffsetChanged(previous);
            if (offsetListeners != null) {
                ListenerSet listeners = (ListenerSet)offsetListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(offsetParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onOffsetChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addOffsetListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (offsetListeners == null) {
            offsetListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            offsetListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeOffsetListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(offsetListeners != null);
        if (offsetListeners != null) {
            ListenerSet listeners = (ListenerSet)offsetListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    offsetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a width event for this instance on every call.
     */
    public Event widthParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().widthId());
    }

    public int getWidth() {
        assert Preconditions.check(isValid());
        return this.width;
    }

    public final void setWidth(int value) {
        assert Preconditions.check(isValid());
        applyWidth(value);
    }

    protected void applyWidth(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Uses the same 0..128 clamp as offset. For example, setWidth(-1) stores 0 and
        // setWidth(128) stores 128.
        storeWidth(Math.min(Math.max(value, 0), 128));
    }

    protected void storeWidth(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 128);
        assert Preconditions.check(isValid());
        if (value != this.width) {
            beginChange(getContext().widthId(), this, value);
            short previous = this.width;
            this.width = (short) value;
            onWidthChanged(previous);
            if (widthListeners != null) {
                ListenerSet listeners = (ListenerSet)widthListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(widthParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onWidthChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addWidthListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (widthListeners == null) {
            widthListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)widthListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            widthListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeWidthListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(widthListeners != null);
        if (widthListeners != null) {
            ListenerSet listeners = (ListenerSet)widthListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    widthListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a shift event for this instance on every call.
     */
    public Event shiftParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().shiftId());
    }

    public int getShift() {
        assert Preconditions.check(isValid());
        return this.shift;
    }

    public final void setShift(int value) {
        assert Preconditions.check(isValid());
        applyShift(value);
    }

    protected void applyShift(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Clamps to 0..128. For example, setShift(64) stores 64 unchanged and setShift(-64) stores
        // 0.
        storeShift(Math.min(Math.max(value, 0), 128));
    }

    protected void storeShift(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 128);
        assert Preconditions.check(isValid());
        if (value != this.shift) {
            beginChange(getContext().shiftId(), this, value);
            short previous = this.shift;
            this.shift = (short) value;
            onShiftChanged(previous);
            if (shiftListeners != null) {
                ListenerSet listeners = (ListenerSet)shiftListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(shiftParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onShiftChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addShiftListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (shiftListeners == null) {
            shiftListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)shiftListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            shiftListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeShiftListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(shiftListeners != null);
        if (shiftListeners != null) {
            ListenerSet listeners = (ListenerSet)shiftListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    shiftListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a depth event for this instance on every call.
     */
    public Event depthParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().depthId());
    }

    public int getDepth() {
        assert Preconditions.check(isValid());
        return this.depth;
    }

    public final void setDepth(int value) {
        assert Preconditions.check(isValid());
        applyDepth(value);
    }

    protected void applyDepth(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Clamps to 0..128. For example, setDepth(1000) stores 128.
        storeDepth(Math.min(Math.max(value, 0), 128));
    }

    protected void storeDepth(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 128);
        assert Preconditions.check(isValid());
        if (value != this.depth) {
            beginChange(getContext().depthId(), this, value);
            short previous = this.depth;
            this.depth = (short) value;
            onDepthChanged(previous);
            if (depthListeners != null) {
                ListenerSet listeners = (ListenerSet)depthListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(depthParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onDepthChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addDepthListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (depthListeners == null) {
            depthListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)depthListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            depthListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDepthListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(depthListeners != null);
        if (depthListeners != null) {
            ListenerSet listeners = (ListenerSet)depthListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    depthListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a cap event for this instance on every call.
     */
    public Event capParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().capId());
    }

    public int getCap() {
        assert Preconditions.check(isValid());
        return this.cap;
    }

    public final void setCap(int value) {
        assert Preconditions.check(isValid());
        applyCap(value);
    }

    protected void applyCap(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Clamps to 0..128. For example, setCap(-1) stores 0 and setCap(129) stores 128.
        storeCap(Math.min(Math.max(value, 0), 128));
    }

    protected void storeCap(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 128);
        assert Preconditions.check(isValid());
        if (value != this.cap) {
            beginChange(getContext().capId(), this, value);
            short previous = this.cap;
            this.cap = (short) value;
            onCapChanged(previous);
            if (capListeners != null) {
                ListenerSet listeners = (ListenerSet)capListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(capParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onCapChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addCapListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (capListeners == null) {
            capListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)capListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            capListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeCapListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(capListeners != null);
        if (capListeners != null) {
            ListenerSet listeners = (ListenerSet)capListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    capListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a steps event for this instance on every call.
     */
    public Event stepsParameter() {
        assert Preconditions.check(isValid());
        return new Event(this, getContext().stepsId());
    }

    public int getSteps() {
        assert Preconditions.check(isValid());
        return this.steps;
    }

    public final void setSteps(int value) {
        assert Preconditions.check(isValid());
        applySteps(value);
    }

    protected void applySteps(int value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Clamps to 0..128. A fresh instance holds 0, so setSteps(-3) clamps to 0, equals the
        // current value, and notifies nobody.
        storeSteps(Math.min(Math.max(value, 0), 128));
    }

    protected void storeSteps(int value) {
        assert Preconditions.check(value >= 0);
        assert Preconditions.check(value <= 128);
        assert Preconditions.check(isValid());
        if (value != this.steps) {
            beginChange(getContext().stepsId(), this, value);
            short previous = this.steps;
            this.steps = (short) value;
            onStepsChanged(previous);
            if (stepsListeners != null) {
                ListenerSet listeners = (ListenerSet)stepsListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(stepsParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onStepsChanged(int previous) {
        assert Preconditions.check(isValid());
    }

    public void addStepsListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (stepsListeners == null) {
            stepsListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)stepsListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            stepsListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeStepsListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(stepsListeners != null);
        if (stepsListeners != null) {
            ListenerSet listeners = (ListenerSet)stepsListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    stepsListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a ModeEvent rather than a plain Event. Mode listeners therefore receive a different
     * event type from the int-valued properties.
     */
    public ModeEvent modeParameter() {
        assert Preconditions.check(isValid());
        return new ModeEvent(this, getContext().modeId());
    }

    public PlayMode2 getMode() {
        assert Preconditions.check(isValid());
        return this.mode;
    }

    public final void setMode(PlayMode2 value) {
        assert Preconditions.check(isValid());
        applyMode(value);
    }

    /**
     * There is no clamping step: the enum value is passed through as given. Null is ruled out only
     * by the assertion in storeMode.
     */
    protected void applyMode(PlayMode2 value) {
        assert Preconditions.check(isValid());
        storeMode(value);
    }

    protected void storeMode(PlayMode2 value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(value != null);
        // When assertions are off, a null value throws NullPointerException here, before
        // beginChange or any write happens.
        if (!value.equals(this.mode)) {
            beginChange(getContext().modeId(), this, value);
            PlayMode2 previous = this.mode;
            this.mode = value;
            onModeChanged(previous);
            if (modeListeners != null) {
                ListenerSet listeners = (ListenerSet)modeListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(modeParameter(), value,
                            previous);
                }
            }
        }
    }

    /**
     * Receives the previous mode after this.mode already holds the new one.
     */
    protected void onModeChanged(PlayMode2 previous) {
        assert Preconditions.check(isValid());
    }

    public void addModeListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (modeListeners == null) {
            modeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)modeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModeListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(modeListeners != null);
        if (modeListeners != null) {
            ListenerSet listeners = (ListenerSet)modeListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Double properties are exposed through a DoubleParameterView built fresh on each call.
     * storeAmount fires that view to its listeners.
     */
    public DoubleParameterView amountParameter() {
        assert Preconditions.check(isValid());
        return new DoubleParameterView(this, getContext().amountId());
    }

    public double getAmount() {
        assert Preconditions.check(isValid());
        return this.amount;
    }

    public final void setAmount(double value) {
        assert Preconditions.check(isValid());
        applyAmount(value);
    }

    protected void applyAmount(double value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Clamps to -1.0..1.0. For example, setAmount(1.5) stores 1.0 and setAmount(-2.0) stores
        // -1.0.
        storeAmount(Math.min(Math.max(value, -1.0), 1.0));
    }

    protected void storeAmount(double value) {
        assert Preconditions.check(value >= -1.0);
        assert Preconditions.check(value <= 1.0);
        assert Preconditions.check(isValid());
        // Uses exact double comparison. Setting 0.25 twice fires once, and -0.0 compares equal to
        // the default 0.0, so it is neither stored nor notified.
        if (value != this.amount) {
            beginChange(getContext().amountId(), this, value);
            double previous = this.amount;
            this.amount = value;
            onAmountChanged(previous);
            if (amountListeners != null) {
                ListenerSet listeners = (ListenerSet)amountListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(amountParameter(), value,
                            previous);
                }
            }
        }
    }

    /**
     * Receives the previous amount after this.amount already holds the new value.
     */
    protected void onAmountChanged(double previous) {
        assert Preconditions.check(isValid());
    }

    public void addAmountListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (amountListeners == null) {
            amountListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)amountListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            amountListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeAmountListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(amountListeners != null);
        if (amountListeners != null) {
            ListenerSet listeners = (ListenerSet)amountListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    amountListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a bias view for this instance on every call.
     */
    public DoubleParameterView biasParameter() {
        assert Preconditions.check(isValid());
        return new DoubleParameterView(this, getContext().biasId());
    }

    public double getBias() {
        assert Preconditions.check(isValid());
        return this.bias;
    }

    public final void setBias(double value) {
        assert Preconditions.check(isValid());
        applyBias(value);
    }

    protected void applyBias(double value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Uses the same -1.0..1.0 clamp as amount. For example, setBias(0.3) stores 0.3 as given
        // and setBias(7.0) stores 1.0.
        storeBias(Math.min(Math.max(value, -1.0), 1.0));
    }

    protected void storeBias(double value) {
        assert Preconditions.check(value >= -1.0);
        assert Preconditions.check(value <= 1.0);
        assert Preconditions.check(isValid());
        if (value != this.bias) {
            beginChange(getContext().biasId(), this, value);
            double previous = this.bias;
            this.bias = value;
            onBiasChanged(previous);
            if (biasListeners != null) {
                ListenerSet listeners = (ListenerSet)biasListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(biasParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onBiasChanged(double previous) {
        assert Preconditions.check(isValid());
    }

    public void addBiasListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (biasListeners == null) {
            biasListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)biasListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            biasListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBiasListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(biasListeners != null);
        if (biasListeners != null) {
            ListenerSet listeners = (ListenerSet)biasListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    biasListeners.remove(this);
                }
            }
        }
    }

    /**
     * Creates a spread view for this instance on every call.
     */
    public DoubleParameterView spreadParameter() {
        assert Preconditions.check(isValid());
        return new DoubleParameterView(this, getContext().spreadId());
    }

    public double getSpread() {
        assert Preconditions.check(isValid());
        return this.spread;
    }

    public final void setSpread(double value) {
        assert Preconditions.check(isValid());
        applySpread(value);
    }

    protected void applySpread(double value) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(isValid());
        // Uses the same -1.0..1.0 clamp. For example, setSpread(-1.0) stores -1.0 unchanged and
        // setSpread(-1.01) stores -1.0.
        storeSpread(Math.min(Math.max(value, -1.0), 1.0));
    }

    protected void storeSpread(double value) {
        assert Preconditions.check(value >= -1.0);
        assert Preconditions.check(value <= 1.0);
        assert Preconditions.check(isValid());
        if (value != this.spread) {
            beginChange(getContext().spreadId(), this, value);
            double previous = this.spread;
            this.spread = value;
            onSpreadChanged(previous);
            if (spreadListeners != null) {
                ListenerSet listeners = (ListenerSet)spreadListeners
                        .get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(spreadParameter(), value,
                            previous);
                }
            }
        }
    }

    protected void onSpreadChanged(double previous) {
        assert Preconditions.check(isValid());
    }

    public void addSpreadListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert Preconditions.check(isValid());
        assert Preconditions.check(!isDisposed());
        if (spreadListeners == null) {
            spreadListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)spreadListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            spreadListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSpreadListener(ValueListener listener) {
        assert Preconditions.check(isValid());
        assert Preconditions.check(spreadListeners != null);
        if (spreadListeners != null) {
            ListenerSet listeners = (ListenerSet)spreadListeners
                    .get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    spreadListeners.remove(this);
                }
            }
        }
    }

    /**
     * The shared context also serves as the type, channel host and parameter source, so these
     * three methods return the same object as getContext.
     */
    @Override
    public ParameterType9 getType() {
        return getContext();
    }

    /**
     * Returns the result of copy() instead of this instance. It inherits that method's requirement
     * that the runtime class be a ParameterSnapshot2.
     */
    @Override
    public Container asContainer() {
        return copy();
    }

    @Override
    public ChannelHost getChannelHost() {
        return getContext();
    }

    @Override
    public CopyableTarget asCopyable() {
        return copy();
    }

    @Override
    public AbstractNode asNode() {
        return copy();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getContext();
    }

    /**
     * Returns copy() without calling Object.clone, so no CloneNotSupportedException can arise
     * here, even if the class does not implement Cloneable.
     */
    @Override
    public Object clone() {
        return copy();
    }
}
