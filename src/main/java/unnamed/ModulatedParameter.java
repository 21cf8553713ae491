/*
 * Keeps the settings of one modulation link as an abstract node: four references (source,
 * modulator, mapping, parent), seven int settings and two envelope objects. Each public setter
 * converts its argument and hands it to a protected apply method. That method skips equal values,
 * calls beforeChange, stores the value, runs an overridable hook and notifies the listeners
 * registered for this instance; reference settings also attach the new value and detach the old
 * one. Listener sets live in per-setting static maps shared by every instance and keyed by the
 * instance, and dispose removes this instance's entries. Subclasses build the envelope and
 * follower through two factory methods, which activate or load call, and all setting descriptors
 * come from the single ModulationContext.INSTANCE.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

import java.util.HashMap;

/**
 * Abstract because createEnvelope and createFollower have no body here, so each concrete subclass
 * decides which Envelope objects it owns.
 */
public abstract class ModulatedParameter extends BaseNode2 implements Modulatable {
    
    
    
    /**
     * Creates the node with the field defaults only. The references stay null until initialize or
     * the setters run, so callers must call initialize before any getter result is relied on.
     */
    protected ModulatedParameter() {
        
    }
    
    
    /**
     * Stores the four references directly into their fields. Unlike the apply methods, it calls no
     * beforeChange, attach, retain, hook or listener, so it suits first-time setup and not later
     * changes. It is final, so subclasses cannot alter this setup path.
     */
    final protected void initialize(Target4 source, Reference modulator, Gain mapping, Target4 parent){
        // Each Assert3.check sits inside a Java assert, so the null checks run only when
        // assertions are enabled. Without them a null argument is stored silently.
        assert Assert3.check (source != null);
        this.source = source;
        assert Assert3.check (modulator != null);
        this.modulator = modulator;
        assert Assert3.check (mapping != null);
        this.mapping = mapping;
        assert Assert3.check (parent != null);
        this.parent = parent;
    }
    
    
    /**
     * Calls super.activate first and then builds both envelope objects. attach links each new
     * envelope back to this node under its setting descriptor from the shared context.
     */
    @Override
    protected void activate() {
        super.activate();
        // Both factory calls run on every activation, so a second activate replaces the stored
        // envelope and follower without calling applyEnvelope or applyFollower. No listener is
        // notified and the previous objects are not detached.
        envelope = createEnvelope();
        follower = createFollower();
        
        envelope.attach(getContext().envelopeType(), this);
        follower.attach(getContext().followerType(), this);
    }
    
    
    
    /**
     * Factory that subclasses implement to supply the envelope object. activate calls it, and load
     * calls it only when no envelope exists yet.
     */
    abstract protected Envelope createEnvelope();
    /**
     * Declared to return Envelope like createEnvelope, so the follower is the same kind of object
     * as the envelope, held in a separate slot with its own descriptor.
     */
    abstract protected Envelope createFollower();
    
    
    /**
     * Lets the superclass read the serialized state first and then makes sure both envelope slots
     * are filled. It may throw InvalidDocumentException from the superclass read, and in that case
     * no envelope is created.
     */
    @Override
    public void load(com.drarovan.ramona.serial.Deserializer deserializer)  throws InvalidDocumentException {
        super.load(deserializer);
        // Creates the envelope only when it is still null after super.load, so an envelope that
        // already exists is kept and is not attached a second time.
        if (envelope == null) {
            envelope = createEnvelope();
            envelope.attach(getContext().envelopeType(), this);
        }
        // Same rule as the envelope: a follower is built and attached only when the slot is still
        // empty.
        if (follower == null) {
            follower = createFollower();
            follower.attach(getContext().followerType(), this);
        }
    }
    
    /**
     * Tears down this instance's listener registrations before the superclass disposal runs.
     * Because the maps are static, skipping this step would leave the instance and its listener
     * sets reachable from every other instance's maps.
     */
    @Override
    public void dispose() {
        // dispose must be called at most once. With assertions enabled, a second call fails here
        // before any map is touched.
        assert Assert3.check (!isDisposed());
        
        // Each map may still be null if no listener of that kind was ever added to any instance,
        // hence the null check before each remove. Thirteen maps are cleared in all, one per
        // setting.
        if (sourceListeners != null) {
            sourceListeners.remove(this);
        }
        
        if (modulatorListeners != null) {
            modulatorListeners.remove(this);
        }
        
        if (mappingListeners != null) {
            mappingListeners.remove(this);
        }
        
        if (rangeMinListeners != null) {
            rangeMinListeners.remove(this);
        }
        
        if (rangeMaxListeners != null) {
            rangeMaxListeners.remove(this);
        }
        
        if (precisionListeners != null) {
            precisionListeners.remove(this);
        }
        
        if (resolutionListeners != null) {
            resolutionListeners.remove(this);
        }
        
        if (parentListeners != null) {
            parentListeners.remove(this);
        }
        
        if (stepsListeners != null) {
            stepsListeners.remove(this);
        }
        
        if (defaultValueListeners != null) {
            defaultValueListeners.remove(this);
        }
        
        if (offsetListeners != null) {
            offsetListeners.remove(this);
        }
        
        if (envelopeListeners != null) {
            envelopeListeners.remove(this);
        }
        
        if (followerListeners != null) {
            followerListeners.remove(this);
        }
        
        
        // Runs after the map cleanup, so the superclass dispose sees an instance with no
        // registered listeners.
        super.dispose();
    }


    /**
     * Returns a copy made by ParameterCopier. The cast of this to DetectorBinding throws
     * ClassCastException if a subclass is not a DetectorBinding.
     */
    public DetectorBinding copy()
    {
        // The result is cast back to DetectorBinding, so a copier result of any other type also
        // fails here with ClassCastException.
        return (DetectorBinding)new com.drarovan.ramona.core.ParameterCopier().copy((DetectorBinding)this);
    }
    
    /**
     * Every instance returns the same singleton, so the setting descriptors used in attach,
     * beforeChange and event creation are shared across all nodes of this class.
     */
    public ModulationContext getContext() {
        return ModulationContext.INSTANCE;
    }
    
    
    /**
     * Plain field read. Like every accessor here, it asserts that the caller is on the owner
     * thread, because the fields and listener maps have no locking.
     */
    public Target4 getSource()
    {
        assert isOwnerThread();
        return source;
    }
    
    
    /**
     * Accepts the wider TargetRef type. The cast below throws ClassCastException for any argument
     * that is not a Target4, whether or not assertions are enabled.
     */
    public void setSource(TargetRef target) 
    {
        assert isOwnerThread();
        assert Assert3.check ((target instanceof Target4));
        assert isOwnerThread();
        // All changes go through applySource, so subclasses can override that single method to
        // change how a new source is stored.
        applySource((Target4)target);
    }

    /**
     * Replaces the source and keeps the attach and retain bookkeeping in step with it. A null
     * argument fails at the equals call below with NullPointerException, so null cannot be stored
     * through this path.
     */
    protected void applySource(Target4 source)
    {
        assert source != null;
        assert source instanceof Target4;
        assert isOwnerThread();
        // The strength of the source descriptor decides whether this node attaches and retains the
        // new source and later detaches the old one. With any strength other than STRONG, only the
        // field changes.
        final boolean strong = getContext().sourceType().getStrength() == ReferenceStrength.STRONG;
        // Uses equals rather than identity, so passing an equal but different object counts as no
        // change. In that case no beforeChange, hook or event happens.
        if (! source.equals(this.source))
        {
            // Runs before the field changes, so it can still see the old source. The trailing
            // false is passed as is to the overload that takes reference values.
            beforeChange(getContext().sourceType(), this, source, false);
            Target4 oldSource = this.source;
            this.source = source;
            // Attach and retain run before the hook and the listeners, so both already see the new
            // source linked to this node.
            if (source != null)
            {
                if (strong) {
                    source.attach(getContext().sourceType(), this);
                    retain(source);
                }
            }
            // The hook receives the old value, and the new one is already in the field. The base
            // version only asserts the thread.
            onSourceChanged(oldSource);
            // Only listeners registered on this instance fire. The event carries this node and the
            // source descriptor, then the new and old values in that order.
            if (sourceListeners != null)
            {
                ListenerSet set = (ListenerSet)sourceListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().sourceType()), source, oldSource);
                }      
            }
            // The old source is detached last, so the hook and listeners can still inspect it
            // while it is attached. With a non-STRONG descriptor it was never attached by this
            // path and is left alone.
            if (oldSource != null)
            {
                if (strong)  
                    oldSource.attach(null, null);
            }
        }
    }

    /**
     * Override point for reacting to a new source. The field already holds the new value when this
     * runs.
     */
    protected void onSourceChanged(Target4 oldSource)
    {
        assert isOwnerThread();
    }

    
    /**
     * Creates the static map on first use, then the per-instance ListenerSet on first use. Adding
     * is refused by assertion once the node is disposed, because dispose has already removed this
     * instance's set.
     */
    public void addSourceListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        // The map is static and created lazily, so every instance of this class and its subclasses
        // shares one map.
        if (sourceListeners == null)
            sourceListeners = new HashMap();

        // Looks up by this instance, so each node has its own set even though the map is shared.
        ListenerSet set = (ListenerSet)sourceListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            sourceListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes one listener. When the set becomes empty, the whole entry is dropped, so the shared
     * map keeps no empty sets alive for this instance.
     */
    public void removeSourceListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (sourceListeners != null);
        if (sourceListeners != null)
        {
            ListenerSet set = (ListenerSet)sourceListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                // Example: with two listeners registered, the first remove leaves a count of one
                // and the entry stays. The second remove reaches zero and removes the map entry.
                if (set.getListenerCount() == 0) 
                {
                    sourceListeners.remove(this);
                }
            }
        }       
    }
    
    /**
     * Returns the stored modulator. It stays null until initialize or applyModulator sets it.
     */
    public Reference getModulator()
    {
        assert isOwnerThread();
        return modulator;
    }
    
    
    /**
     * Casts the ReferenceTarget argument to Reference, which throws ClassCastException for any
     * other type.
     */
    public void setModulator(ReferenceTarget target) 
    {
        assert isOwnerThread();
        assert Assert3.check ((target instanceof Reference));
        assert isOwnerThread();
        applyModulator((Reference)target);
    }

    /**
     * Same sequence as applySource, using the modulator descriptor: equality check, beforeChange,
     * store, attach and retain if STRONG, hook, listeners, then detach the old value if STRONG.
     */
    protected void applyModulator(Reference modulator)
    {
        assert modulator != null;
        assert modulator instanceof Reference;
        assert isOwnerThread();
        // Strength is read once before the change, so attach of the new value and detach of the
        // old one use the same decision.
        final boolean strong = getContext().modulatorType().getStrength() == ReferenceStrength.STRONG;
        if (! modulator.equals(this.modulator))
        {
            beforeChange(getContext().modulatorType(), this, modulator, false);
            Reference oldModulator = this.modulator;
            this.modulator = modulator;
            if (modulator != null)
            {
                if (strong) {
                    modulator.attach(getContext().modulatorType(), this);
                    retain(modulator);
                }
            }
            onModulatorChanged(oldModulator);
            if (modulatorListeners != null)
            {
                ListenerSet set = (ListenerSet)modulatorListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().modulatorType()), modulator, oldModulator);
                }      
            }
            // Detaching with null arguments clears the old modulator's link. It happens after the
            // listeners run, so during notification both old and new are still attached.
            if (oldModulator != null)
            {
                if (strong)  
                    oldModulator.attach(null, null);
            }
        }
    }

    /**
     * Override point called after the modulator field is updated and before listeners are
     * notified.
     */
    protected void onModulatorChanged(Reference oldModulator)
    {
        assert isOwnerThread();
    }

    
    /**
     * Same lazy two-level registration as the source listeners, stored in the static modulator
     * map.
     */
    public void addModulatorListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (modulatorListeners == null)
            modulatorListeners = new HashMap();

        ListenerSet set = (ListenerSet)modulatorListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            modulatorListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes the listener and drops the instance's entry once its set is empty.
     */
    public void removeModulatorListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (modulatorListeners != null);
        if (modulatorListeners != null)
        {
            ListenerSet set = (ListenerSet)modulatorListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    modulatorListeners.remove(this);
                }
            }
        }       
    }
    
    /**
     * Returns the mapping reference, which is null until initialize or applyMapping stores one.
     */
    public Gain getMapping()
    {
        assert isOwnerThread();
        return mapping;
    }
    
    
    /**
     * Casts the GainLinkable argument to Gain. A non-Gain argument throws ClassCastException.
     */
    public void setMapping(GainLinkable p) 
    {
        assert isOwnerThread();
        assert Assert3.check ((p instanceof Gain));
        assert isOwnerThread();
        applyMapping((Gain)p);
    }

    /**
     * Mapping changes follow the reference pattern with the mapping descriptor. Attach, retain and
     * detach depend on that descriptor's strength being STRONG.
     */
    protected void applyMapping(Gain mapping)
    {
        assert mapping != null;
        assert mapping instanceof Gain;
        assert isOwnerThread();
        final boolean strong = getContext().mappingType().getStrength() == ReferenceStrength.STRONG;
        if (! mapping.equals(this.mapping))
        {
            beforeChange(getContext().mappingType(), this, mapping, false);
            Gain oldMapping = this.mapping;
            this.mapping = mapping;
            if (mapping != null)
            {
                if (strong) {
                    mapping.attach(getContext().mappingType(), this);
                    retain(mapping);
                }
            }
            onMappingChanged(oldMapping);
            if (mappingListeners != null)
            {
                ListenerSet set = (ListenerSet)mappingListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().mappingType()), mapping, oldMapping);
                }      
            }
            // The previous mapping is detached only after the hook and listeners have run, and
            // only when the descriptor is STRONG.
            if (oldMapping != null)
            {
                if (strong)  
                    oldMapping.attach(null, null);
            }
        }
    }

    /**
     * Override point called once per real change of the mapping.
     */
    protected void onMappingChanged(Gain oldMapping)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers a listener in the static mapping map under this instance.
     */
    public void addMappingListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (mappingListeners == null)
            mappingListeners = new HashMap();

        ListenerSet set = (ListenerSet)mappingListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            mappingListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes the listener and drops the map entry when the set empties.
     */
    public void removeMappingListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (mappingListeners != null);
        if (mappingListeners != null)
        {
            ListenerSet set = (ListenerSet)mappingListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    mappingListeners.remove(this);
                }
            }
        }       
    }
    
    /**
     * Builds a fresh Event naming this node and the rangeMin descriptor on every call.
     * applyRangeMin uses it as the event source when notifying listeners.
     */
    public com.drarovan.ramona.core.Event getRangeMinView()
    {
        assert isOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getContext().rangeMinType());
    }
    
    
    /**
     * A fresh instance returns 5, the field default, until a setter or load changes it.
     */
    public int getRangeMin()
    {
        assert isOwnerThread();
        return rangeMin;
    }
    
    
    /**
     * The bounds given to min and max are the whole int range, so every value passes through
     * unchanged. For example, -3 stays -3 and 12 stays 12.
     */
    public void setRangeMin(int value) 
    {
        assert isOwnerThread();
        // No relation to rangeMax is enforced. rangeMin may be set above rangeMax, and neither
        // setter adjusts the other.
        applyRangeMin(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * The int settings share this shape: compare, beforeChange, store, hook, notify. There is no
     * attach, retain or detach step because the value is a primitive.
     */
    protected void applyRangeMin(int value)
    {
        assert Assert3.check (value >= Integer.MIN_VALUE);
        assert Assert3.check (value <= Integer.MAX_VALUE);
        assert isOwnerThread();
        // Equal values are ignored. For example, with rangeMin at 5, setRangeMin(5) calls nothing,
        // while setRangeMin(8) goes on to notify listeners with 8 as the new value and 5 as the
        // old.
        if (value != rangeMin)
        {
            // Uses the three-argument overload without the flag that the reference setters pass.
            beforeChange(getContext().rangeMinType(), this, value);
            final int oldValue = rangeMin;
            rangeMin = value;
            onRangeMinChanged(oldValue);
            if (rangeMinListeners != null)
            {
                ListenerSet set = (ListenerSet)rangeMinListeners.get(this);
                if (set != null)
                {
                    // The view event is built fresh here. Listeners get the new and then the old
                    // value, boxed from int.
                    set.fireValueChanged(getRangeMinView(), value, oldValue);
                }
            }
            
        }
    }
    
    
    

    /**
     * Override point that receives the previous minimum. The field already holds the new one.
     */
    protected void onRangeMinChanged(int oldValue)
    {
        assert isOwnerThread();
    }

    
    /**
     * Lazily creates the static rangeMin map and this instance's set, then adds the listener.
     */
    public void addRangeMinListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (rangeMinListeners == null)
            rangeMinListeners = new HashMap();

        ListenerSet set = (ListenerSet)rangeMinListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            rangeMinListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Unlike the source variant, it has no null assertion on the listener, so the argument is
     * passed straight to ListenerSet.removeListener.
     */
    public void removeRangeMinListener(ValueListener valueListener)
    {
        assert isOwnerThread();
        assert Assert3.check (rangeMinListeners != null);
        if (rangeMinListeners != null)
        {
            ListenerSet set = (ListenerSet)rangeMinListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    rangeMinListeners.remove(this);
                }
            }
        }       
    }
    
    
    /**
     * Fresh Event naming this node and the rangeMax descriptor, used as the notification source.
     */
    public com.drarovan.ramona.core.Event getRangeMaxView()
    {
        assert isOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getContext().rangeMaxType());
    }
    
    
    public int getRangeMax()
    {
        assert isOwnerThread();
        return rangeMax;
    }
    
    
    /**
     * The pass-through clamp leaves the value as given. For example, Integer.MAX_VALUE arrives
     * unchanged.
     */
    public void setRangeMax(int value) 
    {
        assert isOwnerThread();
        applyRangeMax(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Stores a new maximum only when it differs from the current one (default 7), then runs the
     * hook and notifies listeners.
     */
    protected void applyRangeMax(int value)
    {
        assert Assert3.check (value >= Integer.MIN_VALUE);
        assert Assert3.check (value <= Integer.MAX_VALUE);
        assert isOwnerThread();
        if (value != rangeMax)
        {
            beforeChange(getContext().rangeMaxType(), this, value);
            final int oldValue = rangeMax;
            rangeMax = value;
            onRangeMaxChanged(oldValue);
            if (rangeMaxListeners != null)
            {
                ListenerSet set = (ListenerSet)rangeMaxListeners.get(this);
                if (set != null)
                {
                    // Listeners receive the view event, the new maximum and the previous one.
                    set.fireValueChanged(getRangeMaxView(), value, oldValue);
                }
            }
            
        }
    }
    
    
    

    /**
     * Override point for a changed maximum, with the previous value passed in.
     */
    protected void onRangeMaxChanged(int oldValue)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers a listener for rangeMax changes on this instance.
     */
    public void addRangeMaxListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (rangeMaxListeners == null)
            rangeMaxListeners = new HashMap();

        ListenerSet set = (ListenerSet)rangeMaxListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            rangeMaxListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes a rangeMax listener and drops the empty set from the shared map.
     */
    public void removeRangeMaxListener(ValueListener valueListener)
    {
        assert isOwnerThread();
        assert Assert3.check (rangeMaxListeners != null);
        if (rangeMaxListeners != null)
        {
            ListenerSet set = (ListenerSet)rangeMaxListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    rangeMaxListeners.remove(this);
                }
            }
        }       
    }
    
    
    /**
     * Fresh Event naming this node and the precision descriptor.
     */
    public com.drarovan.ramona.core.Event getPrecisionView()
    {
        assert isOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getContext().precisionType());
    }
    
    
    public int getPrecision()
    {
        assert isOwnerThread();
        return precision;
    }
    
    
    /**
     * Forwards any int unchanged, because the clamp spans the full int range.
     */
    public void setPrecision(int value) 
    {
        assert isOwnerThread();
        applyPrecision(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * The parameter shadows the field, which is why the field is written as this.precision
     * throughout this method.
     */
    protected void applyPrecision(int precision)
    {
        assert Assert3.check (precision >= Integer.MIN_VALUE);
        assert Assert3.check (precision <= Integer.MAX_VALUE);
        assert isOwnerThread();
        // Compares against the field. A call with the current value (default 5) does nothing at
        // all.
        if (precision != this.precision)
        {
            beforeChange(getContext().precisionType(), this, precision);
            final int oldPrecision = this.precision;
            this.precision = precision;
            onPrecisionChanged(oldPrecision);
            if (precisionListeners != null)
            {
                ListenerSet set = (ListenerSet)precisionListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(getPrecisionView(), precision, oldPrecision);
                }
            }
            
        }
    }
    
    
    

    /**
     * Override point for precision changes, called before listeners are notified.
     */
    protected void onPrecisionChanged(int oldValue)
    {
        assert isOwnerThread();
    }

    
    /**
     * Lazily builds the static precision map and this instance's set.
     */
    public void addPrecisionListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (precisionListeners == null)
            precisionListeners = new HashMap();

        ListenerSet set = (ListenerSet)precisionListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            precisionListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes a precision listener and drops the instance's entry once no listener is left.
     */
    public void removePrecisionListener(ValueListener valueListener)
    {
        assert isOwnerThread();
        assert Assert3.check (precisionListeners != null);
        if (precisionListeners != null)
        {
            ListenerSet set = (ListenerSet)precisionListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    precisionListeners.remove(this);
                }
            }
        }       
    }
    
    
    /**
     * Fresh Event naming this node and the resolution descriptor.
     */
    public com.drarovan.ramona.core.Event getResolutionView()
    {
        assert isOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getContext().resolutionType());
    }
    
    
    public int getResolution()
    {
        assert isOwnerThread();
        return resolution;
    }
    
    
    /**
     * Forwards the value unchanged to applyResolution.
     */
    public void setResolution(int value) 
    {
        assert isOwnerThread();
        applyResolution(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Starts from the default of 7. Only a differing value triggers beforeChange, the hook and
     * listeners.
     */
    protected void applyResolution(int value)
    {
        assert Assert3.check (value >= Integer.MIN_VALUE);
        assert Assert3.check (value <= Integer.MAX_VALUE);
        assert isOwnerThread();
        if (value != resolution)
        {
            beforeChange(getContext().resolutionType(), this, value);
            final int oldValue = resolution;
            resolution = value;
            onResolutionChanged(oldValue);
            if (resolutionListeners != null)
            {
                ListenerSet set = (ListenerSet)resolutionListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(getResolutionView(), value, oldValue);
                }
            }
            
        }
    }
    
    
    

    /**
     * Override point for resolution changes, with the old value passed in.
     */
    protected void onResolutionChanged(int oldValue)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers a resolution listener under this instance in the shared map.
     */
    public void addResolutionListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (resolutionListeners == null)
            resolutionListeners = new HashMap();

        ListenerSet set = (ListenerSet)resolutionListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            resolutionListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes a resolution listener and drops an emptied set.
     */
    public void removeResolutionListener(ValueListener valueListener)
    {
        assert isOwnerThread();
        assert Assert3.check (resolutionListeners != null);
        if (resolutionListeners != null)
        {
            ListenerSet set = (ListenerSet)resolutionListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    resolutionListeners.remove(this);
                }
            }
        }       
    }
    
    /**
     * Returns the parent reference, which is null before initialize or applyParent sets it.
     */
    public Target4 getParent()
    {
        assert isOwnerThread();
        return parent;
    }
    
    
    /**
     * Casts to Target4 like setSource. Parent and source share the type but use different
     * descriptors, so their attachments are tracked separately.
     */
    public void setParent(TargetRef target) 
    {
        assert isOwnerThread();
        assert Assert3.check ((target instanceof Target4));
        assert isOwnerThread();
        applyParent((Target4)target);
    }

    /**
     * Reference pattern using the parent descriptor, so attach, retain and detach depend on that
     * descriptor's strength and not on the source's.
     */
    protected void applyParent(Target4 parent)
    {
        assert parent != null;
        assert parent instanceof Target4;
        assert isOwnerThread();
        final boolean strong = getContext().parentType().getStrength() == ReferenceStrength.STRONG;
        if (! parent.equals(this.parent))
        {
            beforeChange(getContext().parentType(), this, parent, false);
            Target4 oldParent = this.parent;
            this.parent = parent;
            if (parent != null)
            {
                if (strong) {
                    parent.attach(getContext().parentType(), this);
                    retain(parent);
                }
            }
            onParentChanged(oldParent);
            if (parentListeners != null)
            {
                ListenerSet set = (ListenerSet)parentListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().parentType()), parent, oldParent);
                }      
            }
            // With a STRONG descriptor, the old parent is detached only after the hook and
            // listeners have run.
            if (oldParent != null)
            {
                if (strong)  
                    oldParent.attach(null, null);
            }
        }
    }

    /**
     * Override point called after the parent field is updated.
     */
    protected void onParentChanged(Target4 oldParent)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers a parent listener in the static parent map.
     */
    public void addParentListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (parentListeners == null)
            parentListeners = new HashMap();

        ListenerSet set = (ListenerSet)parentListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            parentListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes a parent listener. It asserts that the map exists, yet the null check below still
     * guards the case where assertions are disabled.
     */
    public void removeParentListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (parentListeners != null);
        if (parentListeners != null)
        {
            ListenerSet set = (ListenerSet)parentListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    parentListeners.remove(this);
                }
            }
        }       
    }
    
    
    /**
     * Fresh Event naming this node and the steps descriptor.
     */
    public com.drarovan.ramona.core.Event getStepsView()
    {
        assert isOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getContext().stepsType());
    }
    
    
    public int getSteps()
    {
        assert isOwnerThread();
        return steps;
    }
    
    
    /**
     * Forwards the value unchanged. Zero and negative counts are accepted, since nothing here
     * checks them.
     */
    public void setSteps(int value) 
    {
        assert isOwnerThread();
        applySteps(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * The default of 1 is replaced only by a differing value, which then triggers beforeChange,
     * the hook and listeners.
     */
    protected void applySteps(int value)
    {
        assert Assert3.check (value >= Integer.MIN_VALUE);
        assert Assert3.check (value <= Integer.MAX_VALUE);
        assert isOwnerThread();
        if (value != steps)
        {
            beforeChange(getContext().stepsType(), this, value);
            final int oldValue = steps;
            steps = value;
            onStepsChanged(oldValue);
            if (stepsListeners != null)
            {
                ListenerSet set = (ListenerSet)stepsListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(getStepsView(), value, oldValue);
                }
            }
            
        }
    }
    
    
    

    /**
     * Override point for a changed step count.
     */
    protected void onStepsChanged(int oldValue)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers a steps listener for this instance.
     */
    public void addStepsListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (stepsListeners == null)
            stepsListeners = new HashMap();

        ListenerSet set = (ListenerSet)stepsListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            stepsListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes a steps listener and drops the emptied set.
     */
    public void removeStepsListener(ValueListener valueListener)
    {
        assert isOwnerThread();
        assert Assert3.check (stepsListeners != null);
        if (stepsListeners != null)
        {
            ListenerSet set = (ListenerSet)stepsListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    stepsListeners.remove(this);
                }
            }
        }       
    }
    
    
    /**
     * Fresh Event naming this node and the defaultValue descriptor.
     */
    public com.drarovan.ramona.core.Event getDefaultValueView()
    {
        assert isOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getContext().defaultValueType());
    }
    
    
    public int getDefaultValue()
    {
        assert isOwnerThread();
        return defaultValue;
    }
    
    
    /**
     * Forwards the value unchanged. It is not checked against rangeMin or rangeMax, and the
     * defaults 9, 5 and 7 already place it outside that span.
     */
    public void setDefaultValue(int value) 
    {
        assert isOwnerThread();
        applyDefaultValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Stores a new default value and notifies listeners only when it differs from the current one.
     */
    protected void applyDefaultValue(int value)
    {
        assert Assert3.check (value >= Integer.MIN_VALUE);
        assert Assert3.check (value <= Integer.MAX_VALUE);
        assert isOwnerThread();
        if (value != defaultValue)
        {
            beforeChange(getContext().defaultValueType(), this, value);
            final int oldValue = defaultValue;
            defaultValue = value;
            onDefaultValueChanged(oldValue);
            if (defaultValueListeners != null)
            {
                ListenerSet set = (ListenerSet)defaultValueListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(getDefaultValueView(), value, oldValue);
                }
            }
            
        }
    }
    
    
    

    /**
     * Override point for default value changes.
     */
    protected void onDefaultValueChanged(int oldValue)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers a defaultValue listener in the shared static map.
     */
    public void addDefaultValueListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (defaultValueListeners == null)
            defaultValueListeners = new HashMap();

        ListenerSet set = (ListenerSet)defaultValueListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            defaultValueListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes a defaultValue listener and drops an emptied set.
     */
    public void removeDefaultValueListener(ValueListener valueListener)
    {
        assert isOwnerThread();
        assert Assert3.check (defaultValueListeners != null);
        if (defaultValueListeners != null)
        {
            ListenerSet set = (ListenerSet)defaultValueListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    defaultValueListeners.remove(this);
                }
            }
        }       
    }
    
    
    /**
     * Fresh Event naming this node and the offset descriptor.
     */
    public com.drarovan.ramona.core.Event getOffsetView()
    {
        assert isOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getContext().offsetType());
    }
    
    
    public int getOffset()
    {
        assert isOwnerThread();
        return offset;
    }
    
    
    /**
     * Forwards any int unchanged to applyOffset.
     */
    public void setOffset(int value) 
    {
        assert isOwnerThread();
        applyOffset(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * The default is 17. Only a differing value goes on to beforeChange, the hook and listeners.
     */
    protected void applyOffset(int value)
    {
        assert Assert3.check (value >= Integer.MIN_VALUE);
        assert Assert3.check (value <= Integer.MAX_VALUE);
        assert isOwnerThread();
        if (value != offset)
        {
            beforeChange(getContext().offsetType(), this, value);
            final int oldValue = offset;
            offset = value;
            onOffsetChanged(oldValue);
            if (offsetListeners != null)
            {
                ListenerSet set = (ListenerSet)offsetListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(getOffsetView(), value, oldValue);
                }
            }
            
        }
    }
    
    
    

    /**
     * Override point for offset changes, with the previous offset passed in.
     */
    protected void onOffsetChanged(int oldValue)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers an offset listener for this instance.
     */
    public void addOffsetListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (offsetListeners == null)
            offsetListeners = new HashMap();

        ListenerSet set = (ListenerSet)offsetListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            offsetListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes an offset listener and drops an emptied set.
     */
    public void removeOffsetListener(ValueListener valueListener)
    {
        assert isOwnerThread();
        assert Assert3.check (offsetListeners != null);
        if (offsetListeners != null)
        {
            ListenerSet set = (ListenerSet)offsetListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    offsetListeners.remove(this);
                }
            }
        }       
    }
    
    /**
     * Returns the envelope set by activate, load or applyEnvelope. It is null before any of these
     * run.
     */
    public Envelope getEnvelope()
    {
        assert isOwnerThread();
        return envelope;
    }
    
    
    /**
     * The argument is declared as Parameter2, but only an Envelope is accepted.
     */
    public void setEnvelope(Parameter2 p) 
    {
        assert isOwnerThread();
        assert Assert3.check (((Object) p instanceof Envelope));
        assert isOwnerThread();
        // Casting through Object lets the code compile whatever the compile-time relation between
        // Parameter2 and Envelope. A non-Envelope argument still throws ClassCastException here.
        applyEnvelope((Envelope) (Object) p);
    }

    /**
     * Unlike the other reference setters, it checks no strength. The new envelope is always
     * attached and retained, and the old one always detached, so this node owns its envelope.
     */
    protected void applyEnvelope(Envelope envelope)
    {
        assert envelope != null;
        assert envelope instanceof Envelope;
        assert isOwnerThread();
        // An equal envelope is ignored, so nothing is attached or retained twice.
        if (! envelope.equals(this.envelope))
        {
            beforeChange(getContext().envelopeType(), this, envelope, true);
            Envelope oldEnvelope = this.envelope;
            this.envelope = envelope;
            // The new envelope is attached under the envelope descriptor before the hook and
            // listeners run.
            if (envelope != null)
            {
                envelope.attach(getContext().envelopeType(), this);
                retain(envelope);
            }
            onEnvelopeChanged(oldEnvelope);
            if (envelopeListeners != null)
            {
                ListenerSet set = (ListenerSet)envelopeListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().envelopeType()), envelope, oldEnvelope);
                }      
            }
            // The replaced envelope is always detached last, including one that activate or load
            // created.
            if (oldEnvelope != null)
            {
                oldEnvelope.attach(null, null);
            }
        }
    }

    /**
     * Override point called after the envelope field is replaced.
     */
    protected void onEnvelopeChanged(Envelope oldEnvelope)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers an envelope listener in the static envelope map.
     */
    public void addEnvelopeListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (envelopeListeners == null)
            envelopeListeners = new HashMap();

        ListenerSet set = (ListenerSet)envelopeListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            envelopeListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes an envelope listener and drops the set when it empties.
     */
    public void removeEnvelopeListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (envelopeListeners != null);
        if (envelopeListeners != null)
        {
            ListenerSet set = (ListenerSet)envelopeListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    envelopeListeners.remove(this);
                }
            }
        }       
    }
    
    /**
     * Returns the follower, which is null until activate, load or applyFollower fills it.
     */
    public Envelope getFollower()
    {
        assert isOwnerThread();
        return follower;
    }
    
    
    /**
     * Same double cast through Object as setEnvelope, and it fails the same way for any
     * non-Envelope argument.
     */
    public void setFollower(Parameter2 p) 
    {
        assert isOwnerThread();
        assert Assert3.check (((Object) p instanceof Envelope));
        assert isOwnerThread();
        applyFollower((Envelope) (Object) p);
    }

    /**
     * Mirrors applyEnvelope with the follower descriptor. Attach, retain and detach run whatever
     * the descriptor's strength.
     */
    protected void applyFollower(Envelope follower)
    {
        assert follower != null;
        assert follower instanceof Envelope;
        assert isOwnerThread();
        if (! follower.equals(this.follower))
        {
            beforeChange(getContext().followerType(), this, follower, true);
            Envelope oldFollower = this.follower;
            this.follower = follower;
            if (follower != null)
            {
                // The follower is attached under its own descriptor, so one Envelope object is
                // linked differently when used as follower than when used as envelope.
                follower.attach(getContext().followerType(), this);
                retain(follower);
            }
            onFollowerChanged(oldFollower);
            if (followerListeners != null)
            {
                ListenerSet set = (ListenerSet)followerListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getContext().followerType()), follower, oldFollower);
                }      
            }
            // The previous follower is always detached after listeners have seen the change.
            if (oldFollower != null)
            {
                oldFollower.attach(null, null);
            }
        }
    }

    /**
     * Override point for a replaced follower.
     */
    protected void onFollowerChanged(Envelope oldFollower)
    {
        assert isOwnerThread();
    }

    
    /**
     * Registers a follower listener for this instance.
     */
    public void addFollowerListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (!isDisposed());
        
        if (followerListeners == null)
            followerListeners = new HashMap();

        ListenerSet set = (ListenerSet)followerListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            followerListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    /**
     * Removes a follower listener and drops an emptied set from the shared map.
     */
    public void removeFollowerListener(ValueListener valueListener)
    {
        assert Assert3.check (valueListener != null);
        assert isOwnerThread();
        assert Assert3.check (followerListeners != null);
        if (followerListeners != null)
        {
            ListenerSet set = (ListenerSet)followerListeners.get(this);
            if (set != null)
            {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) 
                {
                    followerListeners.remove(this);
                }
            }
        }       
    }

    
    // Listener sets live in static maps keyed by the owning instance.
    protected Target4 source;
    /**
     * Maps each instance to its ListenerSet. It stays null until the first addSourceListener on
     * any instance.
     */
    private static java.util.HashMap sourceListeners;
    /**
     * Set by initialize or applyModulator. With a STRONG descriptor, the stored object is also
     * attached to this node.
     */
    protected Reference modulator;
    private static java.util.HashMap modulatorListeners;
    protected Gain mapping;
    private static java.util.HashMap mappingListeners;
    /**
     * The int fields start with fixed defaults, and a setter call that passes the current default
     * is ignored and fires no event.
     */
    protected int rangeMin = 5;
    private static java.util.HashMap rangeMinListeners;
    protected int rangeMax = 7;
    private static java.util.HashMap rangeMaxListeners;
    protected int precision = 5;
    private static java.util.HashMap precisionListeners;
    protected int resolution = 7;
    private static java.util.HashMap resolutionListeners;
    protected Target4 parent;
    private static java.util.HashMap parentListeners;
    protected int steps = 1;
    private static java.util.HashMap stepsListeners;
    protected int defaultValue = 9;
    private static java.util.HashMap defaultValueListeners;
    protected int offset = 17;
    private static java.util.HashMap offsetListeners;
    /**
     * Owned by this node: activate, load and applyEnvelope attach the object here, and
     * applyEnvelope detaches any envelope it replaces.
     */
    protected Envelope envelope;
    private static java.util.HashMap envelopeListeners;
    protected Envelope follower;
    private static java.util.HashMap followerListeners;

        
    /**
     * Returns copy(), so it has the same cast requirements and failure as copy.
     */
    @Override
    public com.drarovan.ramona.core.AbstractNode copyAsBase() {
        return copy();
    }

        
    /**
     * Exposes the shared context under the ParameterSource3 type, so it returns the same singleton
     * as getContext.
     */
    @Override
    public ParameterSource3 getContextView() {
        return getContext();
    }

        
    /**
     * Returns the same singleton again, typed as ParameterType9.
     */
    @Override
    public ParameterType9 getSystem() {
        return getContext();
    }

        
    /**
     * Also returns copy(), typed as Container.
     */
    @Override
    public com.drarovan.ramona.core.Container copyAsEnvelope() {
        return copy();
    }



    /**
     * Returns copy() instead of calling super.clone, so cloning goes through ParameterCopier
     * rather than a field-by-field Object copy.
     */
    @Override
    public Object clone()
    {
        return copy();
    }


}
