/*
 * Holds a parameter's name string and thirty-two double properties, each served by the same
 * getter, setter, apply method, change hook, listener add/remove pair and view factory. A set call
 * reaches its apply method, which writes the field only when the value differs, then calls the
 * protected on...Changed hook with the old value, then notifies the listeners registered for that
 * property on this instance. Listener sets live in lazily created static maps shared by all
 * instances, so dispose must clear this instance's entries before the superclass disposes. All
 * type accessors return one ParameterType120 singleton, and every copy method goes through
 * duplicate.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Concrete subclasses must also be ParameterValue instances, because duplicate casts this to that
 * type. Their inherited history context must be a LayerFactory, because layerFactory casts it.
 */
public abstract class AbstractParameter16 extends ParameterBase5 implements Observable3 {
    // Listener sets of every property live in static maps keyed by the owning instance.
    protected String name;
    /**
     * Allocated by the first addNameListener call on any instance and never set back to null.
     * removeNameListener and dispose only delete entries from it.
     */
    private static HashMap<Object, ListenerSet> nameListeners;
    /**
     * The raw stored number. This class folds no other property into it, so getValue returns
     * exactly what was last applied.
     */
    protected double value;
    /**
     * Null until some instance registers a value listener. That is why applyValue,
     * removeValueListener and dispose all null-check it before use.
     */
    private static HashMap<Object, ListenerSet> valueListeners;
    protected double offset;
    private static HashMap<Object, ListenerSet> offsetListeners;
    protected double scale;
    /**
     * These maps are HashMaps keyed by the instance, so lookups use the instance's equals and
     * hashCode. Each instance has its own entry as long as those methods are identity-based.
     */
    private static HashMap<Object, ListenerSet> scaleListeners;
    protected double gain;
    private static HashMap<Object, ListenerSet> gainListeners;
    /**
     * Lower bound, defaulting to -100000. It is stored independently, and nothing in this class
     * compares it with value or max.
     */
    protected double min;
    private static HashMap<Object, ListenerSet> minListeners;
    /**
     * Upper bound, defaulting to 100000. It is likewise stored without being checked against min
     * or value.
     */
    protected double max;
    private static HashMap<Object, ListenerSet> maxListeners;
    protected double origin;
    private static HashMap<Object, ListenerSet> originListeners;
    protected double target;
    private static HashMap<Object, ListenerSet> targetListeners;
    protected double speed;
    private static HashMap<Object, ListenerSet> speedListeners;
    protected double weight;
    private static HashMap<Object, ListenerSet> weightListeners;
    protected double bias;
    private static HashMap<Object, ListenerSet> biasListeners;
    protected double depth;
    private static HashMap<Object, ListenerSet> depthListeners;
    protected double phase;
    private static HashMap<Object, ListenerSet> phaseListeners;
    protected double shift;
    private static HashMap<Object, ListenerSet> shiftListeners;
    protected double level;
    private static HashMap<Object, ListenerSet> levelListeners;
    protected double range;
    private static HashMap<Object, ListenerSet> rangeListeners;
    protected double amount;
    private static HashMap<Object, ListenerSet> amountListeners;
    protected double ratio;
    private static HashMap<Object, ListenerSet> ratioListeners;
    protected double rate;
    private static HashMap<Object, ListenerSet> rateListeners;
    protected double strength;
    private static HashMap<Object, ListenerSet> strengthListeners;
    protected double mix;
    private static HashMap<Object, ListenerSet> mixListeners;
    protected double drive;
    private static HashMap<Object, ListenerSet> driveListeners;
    protected double tone;
    private static HashMap<Object, ListenerSet> toneListeners;
    protected double pan;
    private static HashMap<Object, ListenerSet> panListeners;
    protected double width;
    private static HashMap<Object, ListenerSet> widthListeners;
    protected double attack;
    private static HashMap<Object, ListenerSet> attackListeners;
    protected double release;
    private static HashMap<Object, ListenerSet> releaseListeners;
    protected double threshold;
    private static HashMap<Object, ListenerSet> thresholdListeners;
    protected double knee;
    private static HashMap<Object, ListenerSet> kneeListeners;
    protected double sustain;
    private static HashMap<Object, ListenerSet> sustainListeners;
    protected double decay;
    private static HashMap<Object, ListenerSet> decayListeners;
    protected double hold;
    private static HashMap<Object, ListenerSet> holdListeners;

    /**
     * Writes starting values straight into the fields instead of calling the setters. As a result,
     * no on...Changed hook runs and no listener is notified during construction, and the static
     * listener maps are left untouched.
     */
    protected AbstractParameter16() {
        // The name starts as a non-null String, so getName never returns null on a fresh instance.
        this.name = "";
        this.value = 0.000000;
        this.offset = 0.000000;
        // scale, gain, speed and weight start at 1, and every other numeric property except min
        // and max starts at 0. A fresh instance therefore ignores setScale(1.0): 1.0 != 1.0 is
        // false, so no event fires.
        this.scale = 1.000000;
        this.gain = 1.000000;
        // min and max start at -100000 and 100000, a span of 200000 that contains the initial
        // value of 0.
        this.min = -100000.000000;
        this.max = 100000.000000;
        this.origin = 0.000000;
        this.target = 0.000000;
        this.speed = 1.000000;
        this.weight = 1.000000;
        this.bias = 0.000000;
        this.depth = 0.000000;
        this.phase = 0.000000;
        this.shift = 0.000000;
        this.level = 0.000000;
        this.range = 0.000000;
        this.amount = 0.000000;
        this.ratio = 0.000000;
        this.rate = 0.000000;
        this.strength = 0.000000;
        this.mix = 0.000000;
        this.drive = 0.000000;
        this.tone = 0.000000;
        this.pan = 0.000000;
        this.width = 0.000000;
        this.attack = 0.000000;
        this.release = 0.000000;
        this.threshold = 0.000000;
        this.knee = 0.000000;
        this.sustain = 0.000000;
        this.decay = 0.000000;
        this.hold = 0.000000;
    }

    /**
     * Final and empty. Subclasses cannot replace it, and calling it changes no field and no
     * listener map.
     */
    protected final void onCreated() {
    }

    /**
     * Removes this instance's entry from each property's static listener map, skipping maps that
     * were never allocated, then hands off to the superclass. Without this step the shared maps
     * would keep the disposed instance and its listeners reachable.
     */
    @Override
    public void dispose() {
        // With assertions enabled, a second dispose call fails here before any map is touched.
        assert Invariants2.check(!isDisposed());
        // The null check is needed because a property's map exists only after some instance has
        // added a listener for that property.
        if (AbstractParameter16.nameListeners != null) {
            // HashMap.remove does nothing when this instance never registered a name listener.
            AbstractParameter16.nameListeners.remove(this);
        }
        if (AbstractParameter16.valueListeners != null) {
            AbstractParameter16.valueListeners.remove(this);
        }
        if (AbstractParameter16.offsetListeners != null) {
            AbstractParameter16.offsetListeners.remove(this);
        }
        if (AbstractParameter16.scaleListeners != null) {
            AbstractParameter16.scaleListeners.remove(this);
        }
        if (AbstractParameter16.gainListeners != null) {
            AbstractParameter16.gainListeners.remove(this);
        }
        // Each property has its own independent map, so the order of these blocks carries no
        // dependency between properties.
        if (AbstractParameter16.minListeners != null) {
            AbstractParameter16.minListeners.remove(this);
        }
        if (AbstractParameter16.maxListeners != null) {
            AbstractParameter16.maxListeners.remove(this);
        }
        if (AbstractParameter16.originListeners != null) {
            AbstractParameter16.originListeners.remove(this);
        }
        if (AbstractParameter16.targetListeners != null) {
            AbstractParameter16.targetListeners.remove(this);
        }
        if (AbstractParameter16.speedListeners != null) {
            AbstractParameter16.speedListeners.remove(this);
        }
        if (AbstractParameter16.weightListeners != null) {
            AbstractParameter16.weightListeners.remove(this);
        }
        if (AbstractParameter16.biasListeners != null) {
            AbstractParameter16.biasListeners.remove(this);
        }
        if (AbstractParameter16.depthListeners != null) {
            AbstractParameter16.depthListeners.remove(this);
        }
        if (AbstractParameter16.phaseListeners != null) {
            AbstractParameter16.phaseListeners.remove(this);
        }
        if (AbstractParameter16.shiftListeners != null) {
            AbstractParameter16.shiftListeners.remove(this);
        }
        if (AbstractParameter16.levelListeners != null) {
            AbstractParameter16.levelListeners.remove(this);
        }
        if (AbstractParameter16.rangeListeners != null) {
            AbstractParameter16.rangeListeners.remove(this);
        }
        if (AbstractParameter16.amountListeners != null) {
            AbstractParameter16.amountListeners.remove(this);
        }
        if (AbstractParameter16.ratioListeners != null) {
            AbstractParameter16.ratioListeners.remove(this);
        }
        if (AbstractParameter16.rateListeners != null) {
            AbstractParameter16.rateListeners.remove(this);
        }
        if (AbstractParameter16.strengthListeners != null) {
            AbstractParameter16.strengthListeners.remove(this);
        }
        if (AbstractParameter16.mixListeners != null) {
            AbstractParameter16.mixListeners.remove(this);
        }
        if (AbstractParameter16.driveListeners != null) {
            AbstractParameter16.driveListeners.remove(this);
        }
        if (AbstractParameter16.toneListeners != null) {
            AbstractParameter16.toneListeners.remove(this);
        }
        if (AbstractParameter16.panListeners != null) {
            AbstractParameter16.panListeners.remove(this);
        }
        if (AbstractParameter16.widthListeners != null) {
            AbstractParameter16.widthListeners.remove(this);
        }
        if (AbstractParameter16.attackListeners != null) {
            AbstractParameter16.attackListeners.remove(this);
        }
        if (AbstractParameter16.releaseListeners != null) {
            AbstractParameter16.releaseListeners.remove(this);
        }
        if (AbstractParameter16.thresholdListeners != null) {
            AbstractParameter16.thresholdListeners.remove(this);
        }
        if (AbstractParameter16.kneeListeners != null) {
            AbstractParameter16.kneeListeners.remove(this);
        }
        if (AbstractParameter16.sustainListeners != null) {
            AbstractParameter16.sustainListeners.remove(this);
        }
        if (AbstractParameter16.decayListeners != null) {
            AbstractParameter16.decayListeners.remove(this);
        }
        // A property added to the class needs its own block in this sequence; otherwise any entry
        // this instance made in that property's map outlives disposal.
        if (AbstractParameter16.holdListeners != null) {
            AbstractParameter16.holdListeners.remove(this);
        }
        // Superclass disposal comes last, after every listener entry for this instance is gone.
        super.dispose();
    }

    /**
     * Makes the copy by casting this instance to ParameterValue, passing it to a new
     * ParameterCopier and casting the result back. Either cast throws ClassCastException if the
     * object is not a ParameterValue. clone and each copyAs... override at the end of the class
     * return this result.
     */
    public ParameterValue duplicate() {
        return (ParameterValue)new ParameterCopier().copy((ParameterValue)this);
    }

    /**
     * Always returns the ParameterType120.INSTANCE singleton. The view factories ask it for
     * per-property descriptors, and parameterType, parameterSource, context, typeInfo and
     * sourceType all forward here.
     */
    public ParameterType120 kind() {
        return ParameterType120.INSTANCE;
    }

    /**
     * Reads super.historyContext() on purpose. The historyContext override below calls
     * layerFactory, so calling this.historyContext() here would recurse until the stack overflows.
     * Throws ClassCastException if the superclass context is not a LayerFactory.
     */
    public LayerFactory layerFactory() {
        return (LayerFactory)super.historyContext();
    }

    /**
     * Returns a new NameView on every call, pairing this instance with the name descriptor from
     * kind(). applyName builds one only when name listeners exist for this instance.
     */
    public NameView nameView() {
        assert isAccessible();
        return new NameView(this, this.kind().nameProperty());
    }

    /**
     * Here, as in every accessor of this class, the isAccessible precondition is checked only when
     * assertions are enabled.
     */
    public String getName() {
        assert isAccessible();
        return this.name;
    }

    /**
     * All change logic lives in applyName, so a subclass that overrides applyName alters setName
     * as well. The accessibility assertion runs in both methods.
     */
    public void setName(final String newValue) {
        assert isAccessible();
        this.applyName(newValue);
    }

    /**
     * Example: with name "a", applyName("b") stores "b", calls onNameChanged("a"), then fires
     * (view, "b", "a"). Calling it again with "b" fails the equals test and does nothing.
     */
    protected void applyName(final String newValue) {
        assert isAccessible();
        // With assertions disabled, a null argument is not stopped here, and newValue.equals
        // throws NullPointerException before the field changes.
        assert newValue != null;
        // Uses equals rather than ==, so a different String object with the same characters counts
        // as no change and fires nothing.
        if (!newValue.equals(this.name)) {
            // The old value must be captured before the assignment on the next line, because both
            // the hook and the listeners are passed it.
            final String oldValue = this.name;
            this.name = newValue;
            // The hook runs after the field holds the new name and before listeners are told, so
            // whatever it updates is already in place when they run. If the hook throws, the field
            // stays changed and no listener hears of it.
            this.onNameChanged(oldValue);
            if (AbstractParameter16.nameListeners != null) {
                // Returns null when this instance has no name listeners, even if another instance
                // caused the map to exist.
                final ListenerSet listenerSet = AbstractParameter16.nameListeners.get(this);
                if (listenerSet != null) {
                    // Argument order is view, then new value, then old value.
                    listenerSet.fireValueChanged(this.nameView(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * No-op hook. An override receives the previous name while this.name already holds the new
     * one.
     */
    protected void onNameChanged(final String oldValue) {
        assert isAccessible();
    }

    /**
     * Registers the listener for name changes of this instance only. The shared map and this
     * instance's ListenerSet are both created on demand.
     */
    public void addNameListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        // Refusing registration after dispose matters because dispose runs once: an entry made
        // afterwards would never be removed by it.
        assert Invariants2.check(!isDisposed());
        // The first name listener added by any instance allocates the map that all instances then
        // share.
        if (AbstractParameter16.nameListeners == null) {
            AbstractParameter16.nameListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.nameListeners.get(this);
        // The first registration for this instance stores a fresh ListenerSet under this as the
        // key; later registrations reuse it.
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.nameListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Before any instance has added a name listener, the map is null. The assertion then fails
     * when assertions are on, and the method returns without effect when they are off.
     */
    public void removeNameListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.nameListeners != null);
        if (AbstractParameter16.nameListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.nameListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                // An emptied set is removed so that applyName's lookup gets null again and skips
                // building a view. The map object itself stays allocated.
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.nameListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the field as last applied. offset, scale, gain and the other properties are stored
     * separately and are not combined into it here.
     */
    public double getValue() {
        assert isAccessible();
        return this.value;
    }

    /**
     * Nothing on this path clamps to min and max: setValue(250000.0) stores 250000.0 even with the
     * default max of 100000.
     */
    public void setValue(final double newValue) {
        assert isAccessible();
        this.applyValue(newValue);
    }

    /**
     * The != test follows IEEE double rules. Replacing 0.0 with -0.0 counts as no change because
     * the two compare equal. Setting NaN over a stored NaN counts as a change every time because
     * NaN != NaN is true.
     */
    protected void applyValue(final double newValue) {
        assert isAccessible();
        if (newValue != this.value) {
            final double oldValue = this.value;
            this.value = newValue;
            // For a first setValue(3.5) on a fresh instance, the hook receives 0.0 while
            // this.value already reads 3.5.
            this.onValueChanged(oldValue);
            if (AbstractParameter16.valueListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.valueListeners.get(this);
                if (listenerSet != null) {
                    // In the example above, listeners receive a fresh valueView() with 3.5 as the
                    // new value and 0.0 as the old value.
                    listenerSet.fireValueChanged(this.valueView(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * An override here runs before any value listener is notified, and only for real changes.
     */
    protected void onValueChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Asserts a non-null listener, an accessible instance and one not yet disposed, then files the
     * listener under this instance in the shared value map.
     */
    public void addValueListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        // Once allocated, the map lives as long as the class stays loaded, since nothing resets
        // the static field.
        if (AbstractParameter16.valueListeners == null) {
            AbstractParameter16.valueListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.valueListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.valueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Detaches one listener. Other value listeners on this instance keep receiving events until
     * the count reaches zero and the entry is removed.
     */
    public void removeValueListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.valueListeners != null);
        if (AbstractParameter16.valueListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.valueListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.valueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Pairs this instance with kind().valueProperty(). applyValue asks for one only when a
     * listener set exists, so unobserved changes build no view.
     */
    public DoubleParameterView valueView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().valueProperty());
    }

    /**
     * Subclasses can write the protected field directly, which bypasses onOffsetChanged and the
     * offset listeners. Only applyOffset notifies.
     */
    public double getOffset() {
        assert isAccessible();
        return this.offset;
    }

    public void setOffset(final double newValue) {
        assert isAccessible();
        this.applyOffset(newValue);
    }

    /**
     * Example: with offset 0.0, setOffset(-2.5) finds -2.5 != 0.0, so the field becomes -2.5,
     * onOffsetChanged(0.0) runs, and offset listeners receive (-2.5, 0.0).
     */
    protected void applyOffset(final double newValue) {
        assert isAccessible();
        if (newValue != this.offset) {
            final double oldValue = this.offset;
            this.offset = newValue;
            this.onOffsetChanged(oldValue);
            // Skipped entirely while no instance has ever registered an offset listener.
            if (AbstractParameter16.offsetListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.offsetListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.offsetView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onOffsetChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * A listener added here stays reachable from the static map until it is removed or this
     * instance is disposed.
     */
    public void addOffsetListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.offsetListeners == null) {
            AbstractParameter16.offsetListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.offsetListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.offsetListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Expects the same listener reference that was passed to addOffsetListener; ListenerSet
     * decides whether the argument matches.
     */
    public void removeOffsetListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.offsetListeners != null);
        if (AbstractParameter16.offsetListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.offsetListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.offsetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new view on each call, so two offsetView() results are distinct objects.
     */
    public DoubleParameterView offsetView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().offsetProperty());
    }

    public double getScale() {
        assert isAccessible();
        return this.scale;
    }

    public void setScale(final double newValue) {
        assert isAccessible();
        this.applyScale(newValue);
    }

    /**
     * From the default 1.0, setScale(1.0) is a no-op, while setScale(0.0) stores 0.0 and reports
     * (0.0, 1.0). Zero passes through like any other number.
     */
    protected void applyScale(final double newValue) {
        assert isAccessible();
        if (newValue != this.scale) {
            final double oldValue = this.scale;
            this.scale = newValue;
            this.onScaleChanged(oldValue);
            if (AbstractParameter16.scaleListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.scaleListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.scaleView(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * The hook fires only on a real change, so a subclass that caches something derived from scale
     * is not recomputed for repeated identical sets.
     */
    protected void onScaleChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Scale listeners are kept apart from every other property's listeners, so registering here
     * delivers scale changes only.
     */
    public void addScaleListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.scaleListeners == null) {
            AbstractParameter16.scaleListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.scaleListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.scaleListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Once the last scale listener is gone, a further call finds no entry and returns without
     * effect. The map is still non-null, so the assertion passes.
     */
    public void removeScaleListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.scaleListeners != null);
        if (AbstractParameter16.scaleListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.scaleListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.scaleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Built from kind().scaleProperty(). Every scale event gets its own instance of this view.
     */
    public DoubleParameterView scaleView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().scaleProperty());
    }

    /**
     * Returns 1.0 on a fresh instance, as set by the constructor.
     */
    public double getGain() {
        assert isAccessible();
        return this.gain;
    }

    public void setGain(final double newValue) {
        assert isAccessible();
        this.applyGain(newValue);
    }

    /**
     * Starting from 1.0, calling setGain(2.0) twice fires once, because the second call compares
     * 2.0 != 2.0, which is false.
     */
    protected void applyGain(final double newValue) {
        assert isAccessible();
        if (newValue != this.gain) {
            final double oldValue = this.gain;
            this.gain = newValue;
            // If onGainChanged throws, gain already holds the new number and no gain listener is
            // notified.
            this.onGainChanged(oldValue);
            if (AbstractParameter16.gainListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.gainListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.gainView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onGainChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration is per instance. Because the map key is the instance, a listener added on one
     * parameter never hears the gain changes of another.
     */
    public void addGainListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.gainListeners == null) {
            AbstractParameter16.gainListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.gainListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.gainListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * The entry is removed only once getListenerCount() reports zero, so the remaining gain
     * listeners on this instance are unaffected.
     */
    public void removeGainListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.gainListeners != null);
        if (AbstractParameter16.gainListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.gainListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.gainListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView gainView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().gainProperty());
    }

    /**
     * Returns the stored lower bound, -100000 unless it has been changed.
     */
    public double getMin() {
        assert isAccessible();
        return this.min;
    }

    public void setMin(final double newValue) {
        assert isAccessible();
        this.applyMin(newValue);
    }

    /**
     * The new number is stored as given. applyMin compares it only with the current min, not with
     * max or value, so keeping min at or below max is up to callers.
     */
    protected void applyMin(final double newValue) {
        assert isAccessible();
        if (newValue != this.min) {
            final double oldValue = this.min;
            this.min = newValue;
            // On the first change away from the default, the hook receives -100000.0 as the old
            // bound.
            this.onMinChanged(oldValue);
            if (AbstractParameter16.minListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.minListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.minView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onMinChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * The min map is separate from the max map, so a listener that must hear both bounds has to be
     * added through both methods.
     */
    public void addMinListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.minListeners == null) {
            AbstractParameter16.minListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.minListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.minListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Removes from the min map only. The same listener stays registered for max if it was added
     * there.
     */
    public void removeMinListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.minListeners != null);
        if (AbstractParameter16.minListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.minListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.minListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView minView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().minProperty());
    }

    public double getMax() {
        assert isAccessible();
        return this.max;
    }

    public void setMax(final double newValue) {
        assert isAccessible();
        this.applyMax(newValue);
    }

    /**
     * Like min, the bound is taken as is. Lowering max from 100000 to 10 leaves a value of 50
     * unchanged and fires only max listeners.
     */
    protected void applyMax(final double newValue) {
        assert isAccessible();
        if (newValue != this.max) {
            final double oldValue = this.max;
            this.max = newValue;
            this.onMaxChanged(oldValue);
            if (AbstractParameter16.maxListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.maxListeners.get(this);
                if (listenerSet != null) {
                    // maxView() is built per event. A bound change raises no value event.
                    listenerSet.fireValueChanged(this.maxView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onMaxChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addMaxListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.maxListeners == null) {
            AbstractParameter16.maxListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.maxListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.maxListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Removes the listener from this instance's max set. Once the set is empty, later max changes
     * skip notification entirely.
     */
    public void removeMaxListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.maxListeners != null);
        if (AbstractParameter16.maxListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.maxListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.maxListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView maxView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().maxProperty());
    }

    /**
     * Origin starts at 0.0 and is read straight from the field; no other property feeds into it.
     */
    public double getOrigin() {
        assert isAccessible();
        return this.origin;
    }

    public void setOrigin(final double newValue) {
        assert isAccessible();
        this.applyOrigin(newValue);
    }

    /**
     * Origin and target are independent fields here. applyOrigin changes neither target nor value,
     * and fires only origin listeners.
     */
    protected void applyOrigin(final double newValue) {
        assert isAccessible();
        if (newValue != this.origin) {
            final double oldValue = this.origin;
            this.origin = newValue;
            // The hook is called with the old origin even when no listeners exist, so a subclass
            // reacts to every real change whether or not anyone observes it.
            this.onOriginChanged(oldValue);
            if (AbstractParameter16.originListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.originListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.originView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onOriginChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addOriginListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        // A program that never observes origin never allocates this map.
        if (AbstractParameter16.originListeners == null) {
            AbstractParameter16.originListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.originListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.originListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Unlike add, this method does not assert that the instance is undisposed. After dispose it
     * finds no entry for this instance and does nothing.
     */
    public void removeOriginListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.originListeners != null);
        if (AbstractParameter16.originListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.originListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.originListeners.remove(this);
                }
            }
        }
    }

    /**
     * Built on demand from kind().originProperty(). applyOrigin creates one per fired event.
     */
    public DoubleParameterView originView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().originProperty());
    }

    public double getTarget() {
        assert isAccessible();
        return this.target;
    }

    public void setTarget(final double newValue) {
        assert isAccessible();
        this.applyTarget(newValue);
    }

    /**
     * Example: with target 0.0, setTarget(1e-12) stores 1e-12 and fires, because even a tiny
     * difference makes != true. No tolerance is applied.
     */
    protected void applyTarget(final double newValue) {
        assert isAccessible();
        if (newValue != this.target) {
            final double oldValue = this.target;
            this.target = newValue;
            // onTargetChanged runs before the listener lookup, so an override that reads
            // this.target sees the new number.
            this.onTargetChanged(oldValue);
            if (AbstractParameter16.targetListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.targetListeners.get(this);
                if (listenerSet != null) {
                    // Listeners get targetView(), not originView(); each apply method pairs its
                    // own field with its own view.
                    listenerSet.fireValueChanged(this.targetView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onTargetChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Adding the same listener object twice hands it to addListener twice. ListenerSet's handling
     * of the duplicate decides how many events it then receives.
     */
    public void addTargetListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.targetListeners == null) {
            AbstractParameter16.targetListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.targetListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.targetListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Removing the last target listener drops this instance's entry, and a later addTargetListener
     * starts over with a new ListenerSet.
     */
    public void removeTargetListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.targetListeners != null);
        if (AbstractParameter16.targetListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.targetListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.targetListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView targetView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().targetProperty());
    }

    /**
     * Returns 1.0 on a fresh instance, unlike most numeric properties, which start at 0.0.
     */
    public double getSpeed() {
        assert isAccessible();
        return this.speed;
    }

    public void setSpeed(final double newValue) {
        assert isAccessible();
        this.applySpeed(newValue);
    }

    /**
     * Speed starts at 1.0. setSpeed(Double.POSITIVE_INFINITY) is stored and fires once; repeating
     * it fires nothing because infinity equals itself.
     */
    protected void applySpeed(final double newValue) {
        assert isAccessible();
        if (newValue != this.speed) {
            final double oldValue = this.speed;
            this.speed = newValue;
            this.onSpeedChanged(oldValue);
            if (AbstractParameter16.speedListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.speedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.speedView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onSpeedChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Speed listeners of all instances share this one static map, but each instance has its own
     * ListenerSet under its own key.
     */
    public void addSpeedListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.speedListeners == null) {
            AbstractParameter16.speedListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.speedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.speedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * The assertion and the if test check the same condition. With assertions off, only the if
     * protects against the null map.
     */
    public void removeSpeedListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.speedListeners != null);
        if (AbstractParameter16.speedListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.speedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.speedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Each call wraps this instance and kind().speedProperty() in a new view object.
     */
    public DoubleParameterView speedView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().speedProperty());
    }

    public double getWeight() {
        assert isAccessible();
        return this.weight;
    }

    public void setWeight(final double newValue) {
        assert isAccessible();
        this.applyWeight(newValue);
    }

    /**
     * Weight also defaults to 1.0, so setWeight(1.0) on a fresh instance does nothing, while
     * setWeight(0.5) reports (0.5, 1.0).
     */
    protected void applyWeight(final double newValue) {
        assert isAccessible();
        if (newValue != this.weight) {
            final double oldValue = this.weight;
            this.weight = newValue;
            this.onWeightChanged(oldValue);
            if (AbstractParameter16.weightListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.weightListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.weightView(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Called once per real change with the weight held before it, for example 1.0 on the first
     * change from the default.
     */
    protected void onWeightChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Weight listeners are filed only under this instance's key, so another parameter's weight
     * changes never reach them.
     */
    public void addWeightListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.weightListeners == null) {
            AbstractParameter16.weightListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.weightListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.weightListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Leaves other weight listeners of this instance in place; the entry goes only once the set is
     * empty.
     */
    public void removeWeightListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.weightListeners != null);
        if (AbstractParameter16.weightListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.weightListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.weightListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView weightView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().weightProperty());
    }

    /**
     * Bias starts at 0.0 and changes only through applyBias or direct writes to the protected
     * field by subclasses.
     */
    public double getBias() {
        assert isAccessible();
        return this.bias;
    }

    public void setBias(final double newValue) {
        assert isAccessible();
        this.applyBias(newValue);
    }

    /**
     * Comparisons are exact, so rounding matters: with bias 0.3, setBias(0.1 + 0.2) fires, because
     * the sum is 0.30000000000000004, which differs from 0.3.
     */
    protected void applyBias(final double newValue) {
        assert isAccessible();
        if (newValue != this.bias) {
            final double oldValue = this.bias;
            this.bias = newValue;
            // The hook gets the exact previous double, for example 0.3 in the rounding case above.
            this.onBiasChanged(oldValue);
            if (AbstractParameter16.biasListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.biasListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.biasView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onBiasChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Lazily allocates the bias map on the first bias registration by any instance, then adds this
     * listener to this instance's set.
     */
    public void addBiasListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.biasListeners == null) {
            AbstractParameter16.biasListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.biasListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.biasListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Called with no bias listener ever added anywhere, this trips the assertion when assertions
     * are enabled and returns quietly when they are not.
     */
    public void removeBiasListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.biasListeners != null);
        if (AbstractParameter16.biasListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.biasListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.biasListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView biasView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().biasProperty());
    }

    public double getDepth() {
        assert isAccessible();
        return this.depth;
    }

    public void setDepth(final double newValue) {
        assert isAccessible();
        this.applyDepth(newValue);
    }

    /**
     * Example: with depth 0.0, setDepth(3.0) followed by setDepth(-3.0) reports (3.0, 0.0) and
     * then (-3.0, 3.0). A sign flip counts as a change.
     */
    protected void applyDepth(final double newValue) {
        assert isAccessible();
        if (newValue != this.depth) {
            final double oldValue = this.depth;
            this.depth = newValue;
            // The hook sees depth already updated, and listeners are told afterwards in the same
            // call.
            this.onDepthChanged(oldValue);
            if (AbstractParameter16.depthListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.depthListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.depthView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onDepthChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addDepthListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        // If no depth listener has ever been added anywhere, this call creates the map before
        // looking up this instance.
        if (AbstractParameter16.depthListeners == null) {
            AbstractParameter16.depthListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.depthListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.depthListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Removing a listener that was never added still runs removeListener and the count check on
     * this instance's set, if it exists.
     */
    public void removeDepthListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.depthListeners != null);
        if (AbstractParameter16.depthListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.depthListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.depthListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a fresh DoubleParameterView for the depth descriptor on every call.
     */
    public DoubleParameterView depthView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().depthProperty());
    }

    public double getPhase() {
        assert isAccessible();
        return this.phase;
    }

    public void setPhase(final double newValue) {
        assert isAccessible();
        this.applyPhase(newValue);
    }

    /**
     * Any double is accepted. No wrapping or normalization is done, so setPhase(720.0) stores
     * 720.0, and a later setPhase(0.0) is a change.
     */
    protected void applyPhase(final double newValue) {
        assert isAccessible();
        if (newValue != this.phase) {
            final double oldValue = this.phase;
            this.phase = newValue;
            this.onPhaseChanged(oldValue);
            if (AbstractParameter16.phaseListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.phaseListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.phaseView(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Receives the old phase, for example 720.0 when moving from 720.0 back to 0.0.
     */
    protected void onPhaseChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Registration asserts a live, accessible instance and a non-null listener before any map is
     * touched.
     */
    public void addPhaseListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.phaseListeners == null) {
            AbstractParameter16.phaseListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.phaseListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.phaseListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removePhaseListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.phaseListeners != null);
        if (AbstractParameter16.phaseListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.phaseListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.phaseListeners.remove(this);
                }
            }
        }
    }

    /**
     * The view built here is what phase listeners receive as the first argument of each event.
     */
    public DoubleParameterView phaseView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().phaseProperty());
    }

    public double getShift() {
        assert isAccessible();
        return this.shift;
    }

    public void setShift(final double newValue) {
        assert isAccessible();
        this.applyShift(newValue);
    }

    /**
     * Negative shifts are stored like any other number: setShift(-4.0) from 0.0 reports (-4.0,
     * 0.0).
     */
    protected void applyShift(final double newValue) {
        assert isAccessible();
        if (newValue != this.shift) {
            final double oldValue = this.shift;
            this.shift = newValue;
            // If onShiftChanged throws, shift stays at the new number and shift listeners receive
            // nothing for that change.
            this.onShiftChanged(oldValue);
            if (AbstractParameter16.shiftListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.shiftListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.shiftView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onShiftChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addShiftListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.shiftListeners == null) {
            AbstractParameter16.shiftListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.shiftListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.shiftListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * The entry for this instance is dropped only when the set's count is zero after the removal.
     */
    public void removeShiftListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.shiftListeners != null);
        if (AbstractParameter16.shiftListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.shiftListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.shiftListeners.remove(this);
                }
            }
        }
    }

    /**
     * Each call yields a separate view, so views cannot be compared by identity.
     */
    public DoubleParameterView shiftView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().shiftProperty());
    }

    public double getLevel() {
        assert isAccessible();
        return this.level;
    }

    public void setLevel(final double newValue) {
        assert isAccessible();
        this.applyLevel(newValue);
    }

    /**
     * Calling setLevel with the current level does nothing beyond the comparison: no hook, no view
     * creation and no map lookup.
     */
    protected void applyLevel(final double newValue) {
        assert isAccessible();
        if (newValue != this.level) {
            final double oldValue = this.level;
            this.level = newValue;
            // The old level passed to the hook is the local captured before the write.
            this.onLevelChanged(oldValue);
            if (AbstractParameter16.levelListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.levelListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.levelView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onLevelChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * The level map, once created by any instance, serves every instance that later adds a level
     * listener.
     */
    public void addLevelListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.levelListeners == null) {
            AbstractParameter16.levelListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.levelListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.levelListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * After the last level listener of this instance is removed, applyLevel finds no set and
     * builds no view.
     */
    public void removeLevelListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.levelListeners != null);
        if (AbstractParameter16.levelListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.levelListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.levelListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView levelView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().levelProperty());
    }

    public double getRange() {
        assert isAccessible();
        return this.range;
    }

    public void setRange(final double newValue) {
        assert isAccessible();
        this.applyRange(newValue);
    }

    /**
     * range is a plain field that this class does not relate to min or max; setting it changes
     * neither bound.
     */
    protected void applyRange(final double newValue) {
        assert isAccessible();
        if (newValue != this.range) {
            final double oldValue = this.range;
            this.range = newValue;
            // Only range listeners are notified; listeners of min, max or value are not.
            this.onRangeChanged(oldValue);
            if (AbstractParameter16.rangeListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.rangeListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.rangeView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onRangeChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Listener registration for range follows the same lazy map and per-instance set scheme as
     * every other property.
     */
    public void addRangeListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.rangeListeners == null) {
            AbstractParameter16.rangeListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.rangeListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.rangeListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeRangeListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.rangeListeners != null);
        if (AbstractParameter16.rangeListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.rangeListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.rangeListeners.remove(this);
                }
            }
        }
    }

    /**
     * The view carries kind().rangeProperty() so listeners can tell which property changed.
     */
    public DoubleParameterView rangeView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().rangeProperty());
    }

    public double getAmount() {
        assert isAccessible();
        return this.amount;
    }

    public void setAmount(final double newValue) {
        assert isAccessible();
        this.applyAmount(newValue);
    }

    /**
     * A subclass calling applyAmount directly skips setAmount's assertion, but applyAmount repeats
     * it, so the accessibility check still runs.
     */
    protected void applyAmount(final double newValue) {
        assert isAccessible();
        if (newValue != this.amount) {
            final double oldValue = this.amount;
            this.amount = newValue;
            // Runs only when amount actually changed; for example, 0.0 to 0.25 calls
            // onAmountChanged(0.0).
            this.onAmountChanged(oldValue);
            if (AbstractParameter16.amountListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.amountListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.amountView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onAmountChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * The asserts here guard only when assertions are enabled; with them off, a null listener
     * reaches addListener.
     */
    public void addAmountListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.amountListeners == null) {
            AbstractParameter16.amountListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.amountListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.amountListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeAmountListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.amountListeners != null);
        if (AbstractParameter16.amountListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.amountListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.amountListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView amountView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().amountProperty());
    }

    public double getRatio() {
        assert isAccessible();
        return this.ratio;
    }

    public void setRatio(final double newValue) {
        assert isAccessible();
        this.applyRatio(newValue);
    }

    /**
     * Zero and negative ratios are accepted. Nothing here divides by ratio, and setRatio(0.0) on a
     * fresh instance is a no-op against the default 0.0.
     */
    protected void applyRatio(final double newValue) {
        assert isAccessible();
        if (newValue != this.ratio) {
            final double oldValue = this.ratio;
            this.ratio = newValue;
            this.onRatioChanged(oldValue);
            if (AbstractParameter16.ratioListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.ratioListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.ratioView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onRatioChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * The first ratio listener for this instance creates its ListenerSet; all later ones join that
     * same set.
     */
    public void addRatioListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.ratioListeners == null) {
            AbstractParameter16.ratioListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.ratioListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.ratioListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeRatioListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.ratioListeners != null);
        if (AbstractParameter16.ratioListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.ratioListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.ratioListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView ratioView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().ratioProperty());
    }

    public double getRate() {
        assert isAccessible();
        return this.rate;
    }

    public void setRate(final double newValue) {
        assert isAccessible();
        this.applyRate(newValue);
    }

    /**
     * A change of rate is reported only to rate listeners; this method recomputes no other
     * property.
     */
    protected void applyRate(final double newValue) {
        assert isAccessible();
        if (newValue != this.rate) {
            final double oldValue = this.rate;
            this.rate = newValue;
            // The hook is called synchronously, inside setRate, before it returns.
            this.onRateChanged(oldValue);
            if (AbstractParameter16.rateListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.rateListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.rateView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onRateChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addRateListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.rateListeners == null) {
            AbstractParameter16.rateListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.rateListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.rateListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Once the count reaches zero the entry is removed, which also lets the map release its
     * reference to this instance.
     */
    public void removeRateListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.rateListeners != null);
        if (AbstractParameter16.rateListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.rateListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.rateListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView rateView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().rateProperty());
    }

    public double getStrength() {
        assert isAccessible();
        return this.strength;
    }

    public void setStrength(final double newValue) {
        assert isAccessible();
        this.applyStrength(newValue);
    }

    /**
     * Example: with strength 0.0, setStrength(0.75) followed by setStrength(0.0) fires twice,
     * reporting (0.75, 0.0) and then (0.0, 0.75).
     */
    protected void applyStrength(final double newValue) {
        assert isAccessible();
        if (newValue != this.strength) {
            final double oldValue = this.strength;
            this.strength = newValue;
            this.onStrengthChanged(oldValue);
            if (AbstractParameter16.strengthListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.strengthListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.strengthView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onStrengthChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * The disposed-instance assertion keeps strength listeners from being added after dispose has
     * already cleared the maps.
     */
    public void addStrengthListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.strengthListeners == null) {
            AbstractParameter16.strengthListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.strengthListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.strengthListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeStrengthListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.strengthListeners != null);
        if (AbstractParameter16.strengthListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.strengthListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.strengthListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView strengthView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().strengthProperty());
    }

    public double getMix() {
        assert isAccessible();
        return this.mix;
    }

    public void setMix(final double newValue) {
        assert isAccessible();
        this.applyMix(newValue);
    }

    /**
     * No range check is made: setMix(1.5) and setMix(-1.0) are stored exactly as given.
     */
    protected void applyMix(final double newValue) {
        assert isAccessible();
        if (newValue != this.mix) {
            final double oldValue = this.mix;
            this.mix = newValue;
            // The hook and the listeners see the same old mix, the local captured before the
            // write.
            this.onMixChanged(oldValue);
            if (AbstractParameter16.mixListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.mixListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.mixView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onMixChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Mix listeners are grouped per instance under the instance key, separately from every other
     * property's listeners.
     */
    public void addMixListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.mixListeners == null) {
            AbstractParameter16.mixListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.mixListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.mixListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeMixListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.mixListeners != null);
        if (AbstractParameter16.mixListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.mixListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.mixListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView mixView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().mixProperty());
    }

    public double getDrive() {
        assert isAccessible();
        return this.drive;
    }

    public void setDrive(final double newValue) {
        assert isAccessible();
        this.applyDrive(newValue);
    }

    /**
     * Example: drive 0.0 to 12.0 calls onDriveChanged(0.0), then fires driveView() with (12.0,
     * 0.0) if drive listeners exist for this instance.
     */
    protected void applyDrive(final double newValue) {
        assert isAccessible();
        if (newValue != this.drive) {
            final double oldValue = this.drive;
            this.drive = newValue;
            this.onDriveChanged(oldValue);
            if (AbstractParameter16.driveListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.driveListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.driveView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onDriveChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addDriveListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.driveListeners == null) {
            AbstractParameter16.driveListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.driveListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.driveListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Removal affects only this instance's drive set; listeners on other instances stay
     * registered.
     */
    public void removeDriveListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.driveListeners != null);
        if (AbstractParameter16.driveListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.driveListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.driveListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView driveView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().driveProperty());
    }

    public double getTone() {
        assert isAccessible();
        return this.tone;
    }

    public void setTone(final double newValue) {
        assert isAccessible();
        this.applyTone(newValue);
    }

    /**
     * Even the smallest step counts as a change: with tone 0.0, setTone(Double.MIN_VALUE) fires,
     * since the smallest positive double is not equal to 0.0.
     */
    protected void applyTone(final double newValue) {
        assert isAccessible();
        if (newValue != this.tone) {
            final double oldValue = this.tone;
            this.tone = newValue;
            this.onToneChanged(oldValue);
            if (AbstractParameter16.toneListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.toneListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.toneView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onToneChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * On its first call from any instance, this allocates the tone map, which then stays for later
     * registrations.
     */
    public void addToneListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.toneListeners == null) {
            AbstractParameter16.toneListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.toneListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.toneListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeToneListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.toneListeners != null);
        if (AbstractParameter16.toneListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.toneListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.toneListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView toneView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().toneProperty());
    }

    public double getPan() {
        assert isAccessible();
        return this.pan;
    }

    public void setPan(final double newValue) {
        assert isAccessible();
        this.applyPan(newValue);
    }

    /**
     * Pan starts at 0.0. setPan(-0.0) is not a change because -0.0 == 0.0, so the field keeps its
     * positive zero and nothing fires.
     */
    protected void applyPan(final double newValue) {
        assert isAccessible();
        if (newValue != this.pan) {
            final double oldValue = this.pan;
            this.pan = newValue;
            // The hook runs for every real pan change, whether or not any pan listener exists.
            this.onPanChanged(oldValue);
            if (AbstractParameter16.panListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.panListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.panView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onPanChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addPanListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.panListeners == null) {
            AbstractParameter16.panListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.panListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.panListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removePanListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.panListeners != null);
        if (AbstractParameter16.panListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.panListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.panListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView panView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().panProperty());
    }

    public double getWidth() {
        assert isAccessible();
        return this.width;
    }

    public void setWidth(final double newValue) {
        assert isAccessible();
        this.applyWidth(newValue);
    }

    /**
     * Example: with width 0.0, setWidth(2.0) calls onWidthChanged(0.0), then fires widthView()
     * with (2.0, 0.0); setWidth(2.0) again stops at the comparison.
     */
    protected void applyWidth(final double newValue) {
        assert isAccessible();
        if (newValue != this.width) {
            final double oldValue = this.width;
            this.width = newValue;
            this.onWidthChanged(oldValue);
            if (AbstractParameter16.widthListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.widthListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.widthView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onWidthChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Width listeners are looked up by this instance when applyWidth fires, so a listener
     * registered here receives only this instance's width changes.
     */
    public void addWidthListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.widthListeners == null) {
            AbstractParameter16.widthListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.widthListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.widthListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeWidthListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.widthListeners != null);
        if (AbstractParameter16.widthListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.widthListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.widthListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView widthView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().widthProperty());
    }

    public double getAttack() {
        assert isAccessible();
        return this.attack;
    }

    public void setAttack(final double newValue) {
        assert isAccessible();
        this.applyAttack(newValue);
    }

    /**
     * attack, release, sustain, decay and hold are separate fields with separate listener maps;
     * setting one never touches another.
     */
    protected void applyAttack(final double newValue) {
        assert isAccessible();
        if (newValue != this.attack) {
            final double oldValue = this.attack;
            this.attack = newValue;
            // Hook first, listeners second: an override can adjust state before attack listeners
            // observe it.
            this.onAttackChanged(oldValue);
            if (AbstractParameter16.attackListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.attackListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.attackView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onAttackChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addAttackListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.attackListeners == null) {
            AbstractParameter16.attackListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.attackListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.attackListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeAttackListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.attackListeners != null);
        if (AbstractParameter16.attackListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.attackListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.attackListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView attackView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().attackProperty());
    }

    public double getRelease() {
        assert isAccessible();
        return this.release;
    }

    public void setRelease(final double newValue) {
        assert isAccessible();
        this.applyRelease(newValue);
    }

    /**
     * The hook runs even when no release listener exists anywhere, so the map null check below
     * guards only the notification.
     */
    protected void applyRelease(final double newValue) {
        assert isAccessible();
        if (newValue != this.release) {
            final double oldValue = this.release;
            this.release = newValue;
            this.onReleaseChanged(oldValue);
            if (AbstractParameter16.releaseListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.releaseListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.releaseView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onReleaseChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Release registration asserts an undisposed instance, matching the one-time cleanup that
     * dispose performs.
     */
    public void addReleaseListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.releaseListeners == null) {
            AbstractParameter16.releaseListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.releaseListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.releaseListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeReleaseListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.releaseListeners != null);
        if (AbstractParameter16.releaseListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.releaseListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.releaseListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView releaseView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().releaseProperty());
    }

    public double getThreshold() {
        assert isAccessible();
        return this.threshold;
    }

    public void setThreshold(final double newValue) {
        assert isAccessible();
        this.applyThreshold(newValue);
    }

    /**
     * NaN passes through. setThreshold(Double.NaN) stores NaN and fires, and every later
     * setThreshold(Double.NaN) fires again, since NaN compares unequal to itself.
     */
    protected void applyThreshold(final double newValue) {
        assert isAccessible();
        if (newValue != this.threshold) {
            final double oldValue = this.threshold;
            this.threshold = newValue;
            this.onThresholdChanged(oldValue);
            if (AbstractParameter16.thresholdListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.thresholdListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.thresholdView(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * With a stored NaN, this hook is also called on every repeated NaN set, each time with NaN as
     * the old value.
     */
    protected void onThresholdChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addThresholdListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.thresholdListeners == null) {
            AbstractParameter16.thresholdListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.thresholdListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.thresholdListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeThresholdListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.thresholdListeners != null);
        if (AbstractParameter16.thresholdListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.thresholdListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.thresholdListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView thresholdView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().thresholdProperty());
    }

    public double getKnee() {
        assert isAccessible();
        return this.knee;
    }

    public void setKnee(final double newValue) {
        assert isAccessible();
        this.applyKnee(newValue);
    }

    /**
     * Knee starts at 0.0 like threshold. setKnee(6.0) reports (6.0, 0.0) to knee listeners only,
     * not to threshold listeners.
     */
    protected void applyKnee(final double newValue) {
        assert isAccessible();
        if (newValue != this.knee) {
            final double oldValue = this.knee;
            this.knee = newValue;
            this.onKneeChanged(oldValue);
            if (AbstractParameter16.kneeListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.kneeListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.kneeView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onKneeChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addKneeListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.kneeListeners == null) {
            AbstractParameter16.kneeListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.kneeListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.kneeListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * Leaves the knee map allocated even when this removes its last entry.
     */
    public void removeKneeListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.kneeListeners != null);
        if (AbstractParameter16.kneeListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.kneeListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.kneeListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView kneeView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().kneeProperty());
    }

    public double getSustain() {
        assert isAccessible();
        return this.sustain;
    }

    public void setSustain(final double newValue) {
        assert isAccessible();
        this.applySustain(newValue);
    }

    /**
     * Sustain is not limited to 0..1 here; setSustain(1.2) is stored unchanged and reported as
     * (1.2, 0.0) from the default.
     */
    protected void applySustain(final double newValue) {
        assert isAccessible();
        if (newValue != this.sustain) {
            final double oldValue = this.sustain;
            this.sustain = newValue;
            this.onSustainChanged(oldValue);
            if (AbstractParameter16.sustainListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.sustainListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.sustainView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onSustainChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * Registers against this instance's key in the sustain map, creating the map and the set if
     * either is missing.
     */
    public void addSustainListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.sustainListeners == null) {
            AbstractParameter16.sustainListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.sustainListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.sustainListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeSustainListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.sustainListeners != null);
        if (AbstractParameter16.sustainListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.sustainListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.sustainListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView sustainView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().sustainProperty());
    }

    public double getDecay() {
        assert isAccessible();
        return this.decay;
    }

    public void setDecay(final double newValue) {
        assert isAccessible();
        this.applyDecay(newValue);
    }

    /**
     * Repeated identical sets cost one comparison each; the hook and the listeners run only on the
     * first.
     */
    protected void applyDecay(final double newValue) {
        assert isAccessible();
        if (newValue != this.decay) {
            final double oldValue = this.decay;
            this.decay = newValue;
            this.onDecayChanged(oldValue);
            if (AbstractParameter16.decayListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.decayListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.decayView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onDecayChanged(final double oldValue) {
        assert isAccessible();
    }

    public void addDecayListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.decayListeners == null) {
            AbstractParameter16.decayListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.decayListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.decayListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    /**
     * The assertion requires that some instance has added a decay listener before this is called.
     */
    public void removeDecayListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.decayListeners != null);
        if (AbstractParameter16.decayListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.decayListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.decayListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView decayView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().decayProperty());
    }

    public double getHold() {
        assert isAccessible();
        return this.hold;
    }

    public void setHold(final double newValue) {
        assert isAccessible();
        this.applyHold(newValue);
    }

    /**
     * Hold is the last of the numeric properties, and its map is also the last one cleared in
     * dispose.
     */
    protected void applyHold(final double newValue) {
        assert isAccessible();
        if (newValue != this.hold) {
            final double oldValue = this.hold;
            this.hold = newValue;
            // onHoldChanged receives the previous hold, for example 0.0 on the first change from
            // the default.
            this.onHoldChanged(oldValue);
            if (AbstractParameter16.holdListeners != null) {
                final ListenerSet listenerSet = AbstractParameter16.holdListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.holdView(), newValue, oldValue);
                }
            }
        }
    }

    protected void onHoldChanged(final double oldValue) {
        assert isAccessible();
    }

    /**
     * The hold map follows the same lifetime as the other listener maps: allocated on first add
     * and never reset to null.
     */
    public void addHoldListener(final ValueListener w) {
        assert Invariants2.check(w != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameter16.holdListeners == null) {
            AbstractParameter16.holdListeners = new HashMap<Object, ListenerSet>();
        }
        ListenerSet listenerSet = AbstractParameter16.holdListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            AbstractParameter16.holdListeners.put(this, listenerSet);
        }
        listenerSet.addListener(w);
    }

    public void removeHoldListener(final ValueListener w) {
        assert isAccessible();
        assert Invariants2.check(AbstractParameter16.holdListeners != null);
        if (AbstractParameter16.holdListeners != null) {
            final ListenerSet listenerSet = AbstractParameter16.holdListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(w);
                if (listenerSet.getListenerCount() == 0) {
                    AbstractParameter16.holdListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView holdView() {
        assert isAccessible();
        return new DoubleParameterView(this, this.kind().holdProperty());
    }

    /**
     * Delegates to the superclass and adds no checks of its own, so relations between fields such
     * as min and max are not verified here.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    /**
     * Returns layerFactory(), which reads the superclass's context directly; the two methods rely
     * on that to avoid calling each other in a loop.
     */
    @Override
    public HistoryContext historyContext() {
        return this.layerFactory();
    }

    /**
     * parameterType, parameterSource, context, typeInfo and sourceType all return kind(), the same
     * singleton, each typed to a different interface.
     */
    @Override
    public ParameterType9 parameterType() {
        return this.kind();
    }

    /**
     * Each copyAs... method runs duplicate() again, so every call goes through a new
     * ParameterCopier.
     */
    @Override
    public Container copyAsContainer() {
        return this.duplicate();
    }

    @Override
    public ParameterSource2 parameterSource() {
        return this.kind();
    }

    /**
     * Returns the duplicate typed as ParameterBase5; its runtime type is whatever ParameterCopier
     * produced.
     */
    @Override
    public ParameterBase5 copyAsParameter() {
        return this.duplicate();
    }

    @Override
    public Context2 context() {
        return this.kind();
    }

    @Override
    public Component copyAsComponent() {
        return this.duplicate();
    }

    @Override
    public TypeInfo2 typeInfo() {
        return this.kind();
    }

    @Override
    public CopyView copyAsView() {
        return this.duplicate();
    }

    @Override
    public AbstractNode copyAsNode() {
        return this.duplicate();
    }

    @Override
    public ParameterSource3 sourceType() {
        return this.kind();
    }

    /**
     * Returns duplicate() instead of calling Object.clone, so this method cannot throw
     * CloneNotSupportedException, and the copy is made by ParameterCopier.
     */
    @Override
    public Object clone() {
        return this.duplicate();
    }
}
