/*
 * Holds the eight settings of a compressor (seven doubles and an enabled flag) and tells
 * per-instance listeners when any of them changes. Each setX passes to updateX. If the value
 * equals the current one, updateX does nothing; otherwise it stores the value, calls the
 * onXChanged hook with the old value, and then fires this instance's ListenerSet with a new
 * parameter view, the new value and the old value. Listener sets live in static HashMaps that all
 * instances share, keyed by instance and created on the first add. release removes this instance's
 * entries from every map. Only ratio is range-limited: setRatio clamps it into [0.1, 30].
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Concrete subclasses must also be CompressorCopy, because duplicate casts this to that type;
 * otherwise every accessor that returns duplicate() throws ClassCastException.
 */
public abstract class AbstractCompressorParameter extends ParameterBase5 implements Compressor {

    protected AbstractCompressorParameter() {
    }

    protected final void hook() {
    }

    @Override
    public void release() {
        // Releasing a frozen instance breaks an asserted invariant, just as adding a listener to
        // one does.
        assert Invariants2.check(!isFrozen());

        // The static maps hold this instance as a key, so each of the eight entries is removed
        // here. Without this, the maps would keep the instance and its listeners for as long as
        // the class is loaded. The null checks are needed because a map exists only after its
        // first add.
        if (thresholdListeners != null) {
            thresholdListeners.remove(this);
        }
        if (gainListeners != null) {
            gainListeners.remove(this);
        }
        if (attackListeners != null) {
            attackListeners.remove(this);
        }
        if (releaseListeners != null) {
            releaseListeners.remove(this);
        }
        if (mixListeners != null) {
            mixListeners.remove(this);
        }
        if (ratioListeners != null) {
            ratioListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (makeupListeners != null) {
            makeupListeners.remove(this);
        }

        // The parent release runs only after this instance's listener entries are gone.
        super.release();
    }

    public CompressorCopy duplicate() {
        // A new ParameterCopier is made on each call, so every call returns a separate copy rather
        // than this instance.
        return (CompressorCopy) (new ParameterCopier()).copy((CompressorCopy) this);
    }

    public CompressorDescriptor getDescriptor() {
        // Every instance returns the same descriptor, and its key methods name the settings for
        // the parameter views below.
        return CompressorDescriptor.INSTANCE;
    }

    public Track getTrack() {
        // Casts the inherited owner, so an owner that is not a Track throws ClassCastException
        // here.
        return (Track) super.getOwner();
    }


    public DoubleParameterView getThresholdParameter() {
        assert isThreadValid();

        // A new view is built on each call. It pairs this node with the threshold key and does not
        // copy the current value.
        return new DoubleParameterView(this, getDescriptor().thresholdKey());
    }

    public double getThreshold() {
        assert isThreadValid();

        // Reads the field directly. A subclass that writes the protected field itself skips both
        // the hook and the listeners.
        return threshold;
    }

    public void setThreshold(double value) {
        assert isThreadValid();

        updateThreshold(value);
    }

    protected void updateThreshold(double value) {
        assert isThreadValid();

        // Equal values do nothing, so setting the current value twice fires once at most. NaN
        // never equals the stored value, so it counts as a change every time. -0.0 equals 0.0 and
        // counts as no change.
        if (value != threshold) {
            final double oldValue = threshold;
            threshold = value;
            // The hook gets the old value. The field already holds the new one, so a subclass can
            // read both.
            onThresholdChanged(oldValue);

            if (thresholdListeners != null) {
                // Listeners are looked up by this instance in the shared map, so only listeners
                // registered on this object are told.
                final ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
                // No entry means no listener was added for this instance, or the last one was
                // removed, and nothing fires.
                if (listeners != null)
                    listeners.fireValueChanged(getThresholdParameter(), value, oldValue);
            }
        }
    }

    /**
     * Empty hook for subclasses. It runs after the field is updated and before listeners fire; its
     * argument is the previous threshold.
     */
    protected void onThresholdChanged(double value) {
        assert isThreadValid();
    }

    public void addThresholdListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        // Created on the first add by any instance, then shared by all of them.
        if (thresholdListeners == null)
            thresholdListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
        // This instance's first threshold listener creates its set. Later adds reuse that set.
        if (listeners == null) {
            listeners = new ListenerSet();
            thresholdListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeThresholdListener(ValueListener listener) {
        assert isThreadValid();
        // Removing while no map exists fails the assertion when assertions are on. When they are
        // off, the guard below turns the call into a no-op.
        assert Invariants2.check(thresholdListeners != null);

        if (thresholdListeners != null) {
            final ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An empty set is dropped so the map keeps only instances that have listeners. The
                // next add starts a new set.
                if (listeners.getListenerCount() == 0)
                    thresholdListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getGainParameter() {
        assert isThreadValid();

        return new DoubleParameterView(this, getDescriptor().gainKey());
    }

    public double getGain() {
        assert isThreadValid();

        return gain;
    }

    public void setGain(double value) {
        assert isThreadValid();

        updateGain(value);
    }

    /**
     * Follows the same compare, store, hook, notify order as updateThreshold, using the gain field
     * and gainListeners.
     */
    protected void updateGain(double value) {
        assert isThreadValid();

        if (value != gain) {
            final double oldValue = gain;
            gain = value;
            onGainChanged(oldValue);

            if (gainListeners != null) {
                final ListenerSet listeners = (ListenerSet) gainListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getGainParameter(), value, oldValue);
            }
        }
    }

    protected void onGainChanged(double value) {
        assert isThreadValid();
    }

    /**
     * Same lazy creation and per-instance set as addThresholdListener, in the separate gain map.
     */
    public void addGainListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        if (gainListeners == null)
            gainListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) gainListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            gainListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removing the last gain listener drops this instance's entry from the gain map.
     */
    public void removeGainListener(ValueListener listener) {
        assert isThreadValid();
        assert Invariants2.check(gainListeners != null);

        if (gainListeners != null) {
            final ListenerSet listeners = (ListenerSet) gainListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    gainListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getAttackParameter() {
        assert isThreadValid();

        return new DoubleParameterView(this, getDescriptor().attackKey());
    }

    public double getAttack() {
        assert isThreadValid();

        return attack;
    }

    public void setAttack(double value) {
        assert isThreadValid();

        updateAttack(value);
    }

    /**
     * Attack follows the same no-op-on-equal rule. Its hook gets the old attack and runs before
     * attack listeners are told.
     */
    protected void updateAttack(double value) {
        assert isThreadValid();

        if (value != attack) {
            final double oldValue = attack;
            attack = value;
            onAttackChanged(oldValue);

            if (attackListeners != null) {
                final ListenerSet listeners = (ListenerSet) attackListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getAttackParameter(), value, oldValue);
            }
        }
    }

    protected void onAttackChanged(double value) {
        assert isThreadValid();
    }

    /**
     * Attack listeners are kept apart from other settings, so a listener here hears only attack
     * changes.
     */
    public void addAttackListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        if (attackListeners == null)
            attackListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) attackListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            attackListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeAttackListener(ValueListener listener) {
        assert isThreadValid();
        assert Invariants2.check(attackListeners != null);

        if (attackListeners != null) {
            final ListenerSet listeners = (ListenerSet) attackListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    attackListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getReleaseParameter() {
        assert isThreadValid();

        return new DoubleParameterView(this, getDescriptor().releaseKey());
    }

    public double getRelease() {
        assert isThreadValid();

        return release;
    }

    public void setRelease(double value) {
        assert isThreadValid();

        updateRelease(value);
    }

    /**
     * Release value: same change check and notify order, with the hook seeing the previous release
     * time.
     */
    protected void updateRelease(double value) {
        assert isThreadValid();

        if (value != release) {
            final double oldValue = release;
            release = value;
            onReleaseChanged(oldValue);

            if (releaseListeners != null) {
                final ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getReleaseParameter(), value, oldValue);
            }
        }
    }

    protected void onReleaseChanged(double value) {
        assert isThreadValid();
    }

    /**
     * Uses releaseListeners, one of the maps that release() clears for this instance.
     */
    public void addReleaseListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        if (releaseListeners == null)
            releaseListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            releaseListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeReleaseListener(ValueListener listener) {
        assert isThreadValid();
        assert Invariants2.check(releaseListeners != null);

        if (releaseListeners != null) {
            final ListenerSet listeners = (ListenerSet) releaseListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    releaseListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getMixParameter() {
        assert isThreadValid();

        return new DoubleParameterView(this, getDescriptor().mixKey());
    }

    public double getMix() {
        assert isThreadValid();

        return mix;
    }

    public void setMix(double value) {
        assert isThreadValid();

        updateMix(value);
    }

    /**
     * Mix has no range check. Any double, including negative values, is stored and reported.
     */
    protected void updateMix(double value) {
        assert isThreadValid();

        if (value != mix) {
            final double oldValue = mix;
            mix = value;
            onMixChanged(oldValue);

            if (mixListeners != null) {
                final ListenerSet listeners = (ListenerSet) mixListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getMixParameter(), value, oldValue);
            }
        }
    }

    protected void onMixChanged(double value) {
        assert isThreadValid();
    }

    /**
     * Mix listeners are stored per instance in the shared mix map, created on first use.
     */
    public void addMixListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        if (mixListeners == null)
            mixListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) mixListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            mixListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeMixListener(ValueListener listener) {
        assert isThreadValid();
        assert Invariants2.check(mixListeners != null);

        if (mixListeners != null) {
            final ListenerSet listeners = (ListenerSet) mixListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    mixListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getRatioParameter() {
        assert isThreadValid();

        return new DoubleParameterView(this, getDescriptor().ratioKey());
    }

    public double getRatio() {
        assert isThreadValid();

        return ratio;
    }

    public void setRatio(double value) {
        assert isThreadValid();
        // Clamps before updating. For example, 50 becomes 30, 0 becomes 0.1, and 4 stays 4. A NaN
        // passes through max and min unchanged.
        value = Math.min(Math.max(value, 0.10000000000000001D), 30D);

        updateRatio(value);
    }

    protected void updateRatio(double value) {
        // updateRatio asserts the range instead of clamping, so subclasses calling it directly
        // must pass a value in [0.1, 30].
        assert Invariants2.check(value >= 0.10000000000000001D);
        assert Invariants2.check(value <= 30D);
        assert isThreadValid();

        if (value != ratio) {
            final double oldValue = ratio;
            ratio = value;
            // The hook gets the previous ratio, which is always in range, because the default 1.2
            // is too.
            onRatioChanged(oldValue);

            if (ratioListeners != null) {
                final ListenerSet listeners = (ListenerSet) ratioListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getRatioParameter(), value, oldValue);
            }
        }
    }

    protected void onRatioChanged(double value) {
        assert isThreadValid();
    }

    /**
     * Ratio listeners only ever see values inside the clamp range when changes come through
     * setRatio.
     */
    public void addRatioListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        if (ratioListeners == null)
            ratioListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) ratioListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            ratioListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeRatioListener(ValueListener listener) {
        assert isThreadValid();
        assert Invariants2.check(ratioListeners != null);

        if (ratioListeners != null) {
            final ListenerSet listeners = (ListenerSet) ratioListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    ratioListeners.remove(this);
            }
        }
    }

    public BoolParameterRef getEnabledParameter() {
        assert isThreadValid();

        return new BoolParameterRef(this, getDescriptor().enabledKey());
    }

    public boolean isEnabled() {
        assert isThreadValid();

        return enabled;
    }

    public void setEnabled(boolean value) {
        assert isThreadValid();

        updateEnabled(value);
    }

    protected void updateEnabled(boolean value) {
        assert isThreadValid();

        // For the boolean flag, the check is a plain toggle: only a true/false flip reaches the
        // hook and listeners.
        if (value != enabled) {
            final boolean oldValue = enabled;
            enabled = value;
            onEnabledChanged(oldValue);

            if (enabledListeners != null) {
                final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                // Reports through the same fireValueChanged as the doubles, with a
                // BoolParameterRef in place of a DoubleParameterView.
                if (listeners != null)
                    listeners.fireValueChanged(getEnabledParameter(), value, oldValue);
            }
        }
    }

    protected void onEnabledChanged(boolean value) {
        assert isThreadValid();
    }

    /**
     * Enabled listeners follow the same lazy map and set creation as the numeric settings.
     */
    public void addEnabledListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        if (enabledListeners == null)
            enabledListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener) {
        assert isThreadValid();
        assert Invariants2.check(enabledListeners != null);

        if (enabledListeners != null) {
            final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getMakeupParameter() {
        assert isThreadValid();

        return new DoubleParameterView(this, getDescriptor().makeupKey());
    }

    public double getMakeup() {
        assert isThreadValid();

        return makeup;
    }

    public void setMakeup(double value) {
        assert isThreadValid();

        updateMakeup(value);
    }

    /**
     * Makeup follows the same compare, store, hook, notify order, with no range check on the
     * value.
     */
    protected void updateMakeup(double value) {
        assert isThreadValid();

        if (value != makeup) {
            final double oldValue = makeup;
            makeup = value;
            onMakeupChanged(oldValue);

            if (makeupListeners != null) {
                final ListenerSet listeners = (ListenerSet) makeupListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getMakeupParameter(), value, oldValue);
            }
        }
    }

    protected void onMakeupChanged(double value) {
        assert isThreadValid();
    }

    public void addMakeupListener(ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isThreadValid();
        assert Invariants2.check(!isFrozen());

        if (makeupListeners == null)
            makeupListeners = new HashMap<>();
        ListenerSet listeners = (ListenerSet) makeupListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            makeupListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Clearing the last makeup listener removes this instance's key from the makeup map.
     */
    public void removeMakeupListener(ValueListener listener) {
        assert isThreadValid();
        assert Invariants2.check(makeupListeners != null);

        if (makeupListeners != null) {
            final ListenerSet listeners = (ListenerSet) makeupListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    makeupListeners.remove(this);
            }
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    /**
     * Points the history owner to the track, which comes from the inherited owner.
     */
    @Override
    public HistoryContext getOwner() {
        return getTrack();
    }

    @Override
    public ParameterType9 getType() {
        return getDescriptor();
    }

    /**
     * Returns a new copy on each call instead of this instance, so changes to the result do not
     * reach this object.
     */
    @Override
    public Container getContainer() {
        return duplicate();
    }

    @Override
    public ParameterSource2 getDescriptorSource() {
        return getDescriptor();
    }

    /**
     * Like getContainer, this gives a separate duplicate on each call.
     */
    @Override
    public ParameterBase5 getParameterCopy() {
        return duplicate();
    }

    @Override
    public Context2 getContext() {
        return getDescriptor();
    }

    @Override
    public Component getComponent() {
        return duplicate();
    }

    /**
     * Like getType, getContext and getParameterSource, this resolves to the shared descriptor.
     */
    @Override
    public TypeInfo2 getTypeInfo() {
        return getDescriptor();
    }

    @Override
    public CopyView getCopyView() {
        return duplicate();
    }

    @Override
    public AbstractNode getNode() {
        return duplicate();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return getDescriptor();
    }

    /**
     * Overrides Object.clone with duplicate, so no field-by-field shallow copy is made and
     * CloneNotSupportedException is never thrown.
     */
    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * Static, so shared by all instances and keyed by instance. The map is raw, so its values are
     * cast back to ListenerSet on each lookup.
     */
    private static HashMap thresholdListeners;
    /**
     * Protected fields hold the current values. Writing them directly skips both the onXChanged
     * hooks and the listeners.
     */
    protected double threshold;
    private static HashMap gainListeners;
    protected double gain;
    private static HashMap attackListeners;
    protected double attack;
    private static HashMap releaseListeners;
    protected double release;
    private static HashMap mixListeners;
    protected double mix;
    private static HashMap ratioListeners;
    protected double ratio;
    private static HashMap enabledListeners;
    protected boolean enabled;
    private static HashMap makeupListeners;
    protected double makeup;

    {
        threshold = 0.0D;
        gain = 0.0D;
        attack = 0.0D;
        release = 0.0D;
        mix = 0.0D;
        // The ratio default of 1.2 lies inside setRatio's clamp range. All other numeric defaults
        // are zero, and the compressor starts disabled.
        ratio = 1.2D;
        enabled = false;
        makeup = 0.0D;
    }
}
