/*
 * Keeps the editable state of one parameter node: a name, eighteen double fields, a color and an
 * enabled flag, each with its own view, setter chain and listener set. Each write goes through the
 * same chain: a final public setter calls a protected apply method, which calls a protected store
 * method. The store method ignores a value equal to the current one; otherwise it records the
 * change with that property's key from ParameterContext, assigns the field, runs an empty
 * onXChanged hook with the old value, and then notifies this node's listeners. Listener sets for
 * each property sit in a static map keyed by node, created on first registration and emptied of
 * this node in dispose. Every copy path ends in toRemote, and finish checks invariants after
 * set-up.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.EnumParameterView;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * Subclasses customize behavior by overriding the apply and store methods or the onXChanged hooks.
 * The public setters are final, so every outside write enters through the matching apply method.
 */
abstract public class AbstractParameter49 extends AbstractDocumentObject implements LayerModel
{
    /**
     * Copies this node with a fresh ParameterCopier and returns the copy as a DefaultLayer. The
     * cast of this to DefaultLayer throws ClassCastException when a concrete subclass is not a
     * DefaultLayer. The cast of the result expects the copier to return that type. clone and the
     * four copyAs methods all return this result, so a change here changes every copy path at
     * once.
     */
    public DefaultLayer toRemote()
    {
        return (DefaultLayer) new ParameterCopier().copy((DefaultLayer) this);
    }

    /**
     * Returns the single shared ParameterContext. Every view, every recordChange call and the four
     * context getters near the end take their property key or context from this call, so an
     * override changes all of them together.
     */
    public ParameterContext getContext()
    {
        return ParameterContext.INSTANCE;
    }

    /**
     * Nothing is cached here: each call allocates a new NameView that pairs this node with the
     * name key. storeName builds one of these for each notification it sends.
     */
    @Override
    public NameView getNameView()
    {
        assert isAccessible();
        return new NameView(this, getContext().nameProperty());
    }

    /**
     * Reads the field directly; until setName stores something else it holds the default from the
     * field declaration.
     */
    @Override
    public String getName()
    {
        assert isAccessible();
        return this.name;
    }

    /**
     * Final entry point for renaming. It cannot be overridden, so any custom behavior belongs in
     * applyName or storeName, which this calls with the argument unchanged.
     */
    public final void setName(String newName)
    {
        assert isAccessible();
        applyName(newName);
    }

    /**
     * Override point between the public setter and storage. A subclass can adjust the name before
     * calling storeName, or decline to call it. The base version forwards the name as is.
     */
    protected void applyName(String newName)
    {
        assert isAccessible();
        storeName(newName);
    }

    /**
     * Performs the write. A name equal to the current one by equals is ignored, with no record, no
     * hook and no listener call. Otherwise the order is fixed: recordChange runs while the field
     * still holds the old name, then the field is set, then onNameChanged sees the new field
     * together with the old name, and listeners fire last. With assertions off, a null name fails
     * with NullPointerException at the equals call instead of being stored.
     */
    protected void storeName(String newName)
    {
        assert isAccessible();

        assert Preconditions.check(null != newName);

        if (!newName.equals(this.name))
        {
            recordChange(getContext().nameProperty(), this, newName);
            // The old name has to be captured before the assignment below, because both the hook
            // and the listeners need it afterwards.
            String oldName = this.name;
            this.name = newName;
            onNameChanged(oldName);

            // The static map stays null until some node registers a name listener, so while no
            // node has one this check skips the lookup entirely.
            if (null != nameListeners)
            {
                // Only this node's set is fetched. Listeners on other nodes share the same map but
                // are not told about this rename.
                ListenerSet listenerSet = (ListenerSet) nameListeners.get(this);
                if (listenerSet != null)
                {
                    // Sends a new view, then the new name, then the old name. A listener that
                    // calls setName on this node from here re-enters storeName while this call is
                    // still on the stack.
                    listenerSet.fireValueChanged(getNameView(), newName, oldName);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. It runs after the field already holds the new name and before any
     * listener is notified, and its argument is the previous name.
     */
    protected void onNameChanged(String oldName)
    {
        assert isAccessible();
    }

    /**
     * Registers a listener on this node only. The shared map is created on the first registration
     * by any node, and this node's ListenerSet on its own first registration. Assertions require a
     * non-null listener and a node that is not disposed; with assertions off, neither condition is
     * checked here.
     */
    public void addNameListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == nameListeners)
        {
            nameListeners = new HashMap();
        }
        // A missing entry means this node has no name listeners yet: either none was ever added,
        // or the set was dropped when its last listener was removed.
        ListenerSet listenerSet = (ListenerSet) nameListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            nameListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the listener from this node's set and drops the set from the shared map once its
     * count reaches zero. The assertion expects that some node has already registered a name
     * listener; with assertions off, a removal before any add does nothing.
     */
    public void removeNameListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != nameListeners);

        if (null != nameListeners)
        {
            ListenerSet listenerSet = (ListenerSet) nameListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                // Pruning the empty set means storeName later finds no set for this node, rather
                // than an empty one it would fire into.
                if (0 == listenerSet.getListenerCount())
                {
                    nameListeners.remove(this);
                }
            }
        }
    }

    /**
     * Works the same way as the name view but builds a DoubleParameterView over the value key, so
     * listeners and bindings see the value as a double property.
     */
    @Override
    public DoubleParameterView getValueView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().valueProperty());
    }

    /**
     * Starts at 0.0 and changes only through storeValue or a subclass writing the protected field
     * directly.
     */
    public double getValue()
    {
        assert isAccessible();
        return this.value;
    }

    /**
     * Final, so every value write passes through applyValue. Subclasses hook in there or in
     * storeValue.
     */
    public final void setValue(double n)
    {
        assert isAccessible();
        applyValue(n);
    }

    /**
     * Override point for the value. The base version forwards to storeValue without consulting
     * minimum or maximum, so the range fields do not constrain what is stored here.
     */
    protected void applyValue(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeValue(n);
    }

    /**
     * Detects a change with primitive !=, which has two edge cases. NaN differs from everything,
     * including itself, so setting NaN twice records and notifies twice. 0.0 and -0.0 compare
     * equal, so writing -0.0 over 0.0 is dropped and the field keeps 0.0.
     */
    protected void storeValue(double n)
    {
        assert isAccessible();

        if (n != this.value)
        {
            recordChange(getContext().valueProperty(), this, n);
            // n2 keeps the previous value for the hook and the listeners, because the next line
            // overwrites the field.
            double n2 = this.value;
            this.value = n;
            // Runs before the listeners, so whatever a subclass does in response to the new value
            // is already in place when a listener reads this node.
            onValueChanged(n2);

            if (null != valueListeners)
            {
                ListenerSet listenerSet = (ListenerSet) valueListeners.get(this);
                if (listenerSet != null)
                {
                    // Listeners receive the new value first and the old value second; for example,
                    // going from 0.0 to 2.5 sends 2.5 and then 0.0.
                    listenerSet.fireValueChanged(getValueView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook. Its parameter is the value before the change; the field already holds the new
     * one.
     */
    protected void onValueChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers against the value map using the same lazy creation as the name listeners. A
     * listener added twice is passed to ListenerSet.addListener twice, and whether it then counts
     * once or twice is up to ListenerSet.
     */
    public void addValueListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == valueListeners)
        {
            valueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) valueListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            valueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * A listener that was never added is handed to ListenerSet.removeListener anyway. The set is
     * dropped only if its count is then zero.
     */
    public void removeValueListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != valueListeners);

        if (null != valueListeners)
        {
            ListenerSet listenerSet = (ListenerSet) valueListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    valueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Each call creates a new view keyed by the initial-value property, the same key that
     * storeInitialValue passes to recordChange.
     */
    @Override
    public DoubleParameterView getInitialValueView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().initialValueProperty());
    }

    /**
     * Defaults to 0.0, like value, but the two fields are independent: setting one never updates
     * the other anywhere in this class.
     */
    public double getInitialValue()
    {
        assert isAccessible();
        return this.initialValue;
    }

    /**
     * Final setter; writes go through applyInitialValue and then storeInitialValue.
     */
    public final void setInitialValue(double n)
    {
        assert isAccessible();
        applyInitialValue(n);
    }

    /**
     * Base override point that forwards unchanged. A subclass that skips the call to
     * storeInitialValue leaves the field, the change record and the listeners untouched.
     */
    protected void applyInitialValue(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeInitialValue(n);
    }

    /**
     * Example: with initialValue at 0.0, setInitialValue(1.0) records the change under the
     * initial-value key, stores 1.0, calls onInitialValueChanged(0.0), and then sends 1.0 and 0.0
     * to this node's listeners. A second setInitialValue(1.0) stops at the comparison.
     */
    protected void storeInitialValue(double n)
    {
        assert isAccessible();

        if (n != this.initialValue)
        {
            recordChange(getContext().initialValueProperty(), this, n);
            // Saved before the assignment so the hook and the listeners get the prior value.
            double n2 = this.initialValue;
            this.initialValue = n;
            onInitialValueChanged(n2);

            // Null until any node adds an initial-value listener.
            if (null != initialValueListeners)
            {
                ListenerSet listenerSet = (ListenerSet) initialValueListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getInitialValueView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook that receives the old initial value; override it to react after the field changes
     * and before listeners run.
     */
    protected void onInitialValueChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Adds to this node's set in the initial-value map, creating the map and the set on demand.
     * Disposed nodes are rejected by assertion only.
     */
    public void addInitialValueListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == initialValueListeners)
        {
            initialValueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) initialValueListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            initialValueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Drops this node's set from the map once its last listener is gone, so a later
     * addInitialValueListener starts a fresh ListenerSet.
     */
    public void removeInitialValueListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != initialValueListeners);

        if (null != initialValueListeners)
        {
            ListenerSet listenerSet = (ListenerSet) initialValueListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    initialValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * New DoubleParameterView over the raw-value key on every call.
     */
    @Override
    public DoubleParameterView getRawValueView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().rawValueProperty());
    }

    /**
     * Returns the stored raw value. Nothing in this class derives it from normalizedValue or the
     * other way round.
     */
    public double getRawValue()
    {
        assert isAccessible();
        return this.rawValue;
    }

    /**
     * Final public entry for raw-value writes.
     */
    public final void setRawValue(double n)
    {
        assert isAccessible();
        applyRawValue(n);
    }

    /**
     * Forwards to storeRawValue; override here to transform the incoming raw value before it is
     * stored.
     */
    protected void applyRawValue(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeRawValue(n);
    }

    /**
     * Example: rawValue 0.0 and setRawValue(-3.0) give recordChange with -3.0, the field becomes
     * -3.0, onRawValueChanged gets 0.0, and listeners get -3.0 then 0.0. Writing -3.0 again does
     * nothing.
     */
    protected void storeRawValue(double n)
    {
        assert isAccessible();

        if (n != this.rawValue)
        {
            recordChange(getContext().rawValueProperty(), this, n);
            // Old raw value, kept for the hook and the notification.
            double n2 = this.rawValue;
            this.rawValue = n;
            onRawValueChanged(n2);

            // The raw-value map is separate from the others, so a node listening only on value is
            // not told about raw-value changes.
            if (null != rawValueListeners)
            {
                ListenerSet listenerSet = (ListenerSet) rawValueListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getRawValueView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook called with the raw value before the change.
     */
    protected void onRawValueChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a raw-value listener for this node, creating the shared map and this node's set as
     * needed.
     */
    public void addRawValueListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == rawValueListeners)
        {
            rawValueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) rawValueListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            rawValueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removal asserts that the raw-value map exists; an empty set is removed from the map instead
     * of being kept.
     */
    public void removeRawValueListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != rawValueListeners);

        if (null != rawValueListeners)
        {
            ListenerSet listenerSet = (ListenerSet) rawValueListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    rawValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * New view over the normalized-value key on each call.
     */
    @Override
    public DoubleParameterView getNormalizedValueView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().normalizedValueProperty());
    }

    /**
     * Returns the stored field as is; no range is applied when reading.
     */
    public double getNormalizedValue()
    {
        assert isAccessible();
        return this.normalizedValue;
    }

    /**
     * Final setter for the normalized value.
     */
    public final void setNormalizedValue(double n)
    {
        assert isAccessible();
        applyNormalizedValue(n);
    }

    /**
     * Forwards without clamping, so a normalized value outside any particular range is stored
     * unchanged.
     */
    protected void applyNormalizedValue(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeNormalizedValue(n);
    }

    /**
     * Writes only on a difference by !=. Example: from 0.0, setNormalizedValue(0.75) records,
     * stores 0.75, calls the hook with 0.0, then fires 0.75 and 0.0.
     */
    protected void storeNormalizedValue(double n)
    {
        assert isAccessible();

        if (n != this.normalizedValue)
        {
            recordChange(getContext().normalizedValueProperty(), this, n);
            // Previous normalized value, captured before the overwrite.
            double n2 = this.normalizedValue;
            this.normalizedValue = n;
            onNormalizedValueChanged(n2);

            // Skips notification entirely while no node has a normalized-value listener.
            if (null != normalizedValueListeners)
            {
                ListenerSet listenerSet = (ListenerSet) normalizedValueListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getNormalizedValueView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook; receives the normalized value before the change.
     */
    protected void onNormalizedValueChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Same lazy registration as the other properties, in the normalized-value map.
     */
    public void addNormalizedValueListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == normalizedValueListeners)
        {
            normalizedValueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) normalizedValueListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            normalizedValueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes from this node's set in the normalized-value map and prunes the set when it empties.
     */
    public void removeNormalizedValueListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != normalizedValueListeners);

        if (null != normalizedValueListeners)
        {
            ListenerSet listenerSet = (ListenerSet) normalizedValueListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    normalizedValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the offset key, rebuilt on every call.
     */
    @Override
    public DoubleParameterView getOffsetView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().offsetProperty());
    }

    /**
     * Offset starts at 0.0.
     */
    public double getOffset()
    {
        assert isAccessible();
        return this.offset;
    }

    /**
     * Final setter for offset.
     */
    public final void setOffset(double n)
    {
        assert isAccessible();
        applyOffset(n);
    }

    /**
     * Base version passes the offset through to storeOffset unchanged.
     */
    protected void applyOffset(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeOffset(n);
    }

    /**
     * Example: offset 0.0 and setOffset(0.5) give a change record, field 0.5,
     * onOffsetChanged(0.0), and listeners receiving 0.5 and 0.0. setOffset(-0.0) from 0.0 would be
     * ignored, because the two zeros compare equal.
     */
    protected void storeOffset(double n)
    {
        assert isAccessible();

        if (n != this.offset)
        {
            recordChange(getContext().offsetProperty(), this, n);
            // Old offset, needed after the assignment below.
            double n2 = this.offset;
            this.offset = n;
            onOffsetChanged(n2);

            // Offset listeners exist in their own map; none of the other properties fires into it.
            if (null != offsetListeners)
            {
                ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getOffsetView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook called with the previous offset.
     */
    protected void onOffsetChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers an offset listener for this node only.
     */
    public void addOffsetListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == offsetListeners)
        {
            offsetListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            offsetListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Unregisters and prunes this node's offset set once it is empty.
     */
    public void removeOffsetListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != offsetListeners);

        if (null != offsetListeners)
        {
            ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    offsetListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the smoothing key, rebuilt on every call.
     */
    @Override
    public DoubleParameterView getSmoothingView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().smoothingProperty());
    }

    /**
     * Smoothing starts at 0.0.
     */
    public double getSmoothing()
    {
        assert isAccessible();
        return this.smoothing;
    }

    /**
     * Final setter for smoothing.
     */
    public final void setSmoothing(double n)
    {
        assert isAccessible();
        applySmoothing(n);
    }

    /**
     * Override point that forwards the smoothing value without checks.
     */
    protected void applySmoothing(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeSmoothing(n);
    }

    /**
     * Example: smoothing 0.0 and setSmoothing(0.2) record the change, store 0.2, call
     * onSmoothingChanged(0.0), then fire 0.2 and 0.0.
     */
    protected void storeSmoothing(double n)
    {
        assert isAccessible();

        if (n != this.smoothing)
        {
            recordChange(getContext().smoothingProperty(), this, n);
            // Keeps the old smoothing value for the hook and listeners.
            double n2 = this.smoothing;
            this.smoothing = n;
            onSmoothingChanged(n2);

            // The map is null until any node adds a smoothing listener.
            if (null != smoothingListeners)
            {
                ListenerSet listenerSet = (ListenerSet) smoothingListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getSmoothingView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook with the prior smoothing value.
     */
    protected void onSmoothingChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Lazy creation of the smoothing map and of this node's set, then registration.
     */
    public void addSmoothingListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == smoothingListeners)
        {
            smoothingListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) smoothingListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            smoothingListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the listener; this node's smoothing set leaves the map when its count hits zero.
     */
    public void removeSmoothingListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != smoothingListeners);

        if (null != smoothingListeners)
        {
            ListenerSet listenerSet = (ListenerSet) smoothingListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    smoothingListeners.remove(this);
                }
            }
        }
    }

    /**
     * Fresh view over the gain key.
     */
    @Override
    public DoubleParameterView getGainView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().gainProperty());
    }

    /**
     * Gain starts at 0.0, unlike ratio and multiplier, which start at 1.0.
     */
    public double getGain()
    {
        assert isAccessible();
        return this.gain;
    }

    /**
     * Final setter for gain.
     */
    public final void setGain(double n)
    {
        assert isAccessible();
        applyGain(n);
    }

    /**
     * Forwards gain to storeGain as given.
     */
    protected void applyGain(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeGain(n);
    }

    /**
     * Example: gain 0.0 and setGain(1.0) give a record, field 1.0, onGainChanged(0.0), then
     * listeners get 1.0 and 0.0.
     */
    protected void storeGain(double n)
    {
        assert isAccessible();

        if (n != this.gain)
        {
            recordChange(getContext().gainProperty(), this, n);
            // Prior gain, kept before the field is replaced.
            double n2 = this.gain;
            this.gain = n;
            onGainChanged(n2);

            // Skips the lookup while no gain listener has ever been registered on any node.
            if (null != gainListeners)
            {
                ListenerSet listenerSet = (ListenerSet) gainListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getGainView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook with the old gain value.
     */
    protected void onGainChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a gain listener for this node, creating storage on demand.
     */
    public void addGainListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == gainListeners)
        {
            gainListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) gainListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            gainListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the gain listener and drops an emptied set from the map.
     */
    public void removeGainListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != gainListeners);

        if (null != gainListeners)
        {
            ListenerSet listenerSet = (ListenerSet) gainListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    gainListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the depth key on each call.
     */
    @Override
    public DoubleParameterView getDepthView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().depthProperty());
    }

    /**
     * Depth starts at 0.0.
     */
    public double getDepth()
    {
        assert isAccessible();
        return this.depth;
    }

    /**
     * Final setter for depth.
     */
    public final void setDepth(double n)
    {
        assert isAccessible();
        applyDepth(n);
    }

    /**
     * Pass-through override point for depth.
     */
    protected void applyDepth(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeDepth(n);
    }

    /**
     * Example: depth 0.0 and setDepth(0.4) record, store 0.4, call the hook with 0.0, and fire 0.4
     * and 0.0; repeating setDepth(0.4) is a no-op.
     */
    protected void storeDepth(double n)
    {
        assert isAccessible();

        if (n != this.depth)
        {
            recordChange(getContext().depthProperty(), this, n);
            // Old depth for the hook and the listeners.
            double n2 = this.depth;
            this.depth = n;
            onDepthChanged(n2);

            // Null-guarded because the depth map is created only by addDepthListener.
            if (null != depthListeners)
            {
                ListenerSet listenerSet = (ListenerSet) depthListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getDepthView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook receiving the depth before the change.
     */
    protected void onDepthChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a depth listener for this node only.
     */
    public void addDepthListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == depthListeners)
        {
            depthListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) depthListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            depthListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the depth listener; an emptied set is pruned.
     */
    public void removeDepthListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != depthListeners);

        if (null != depthListeners)
        {
            ListenerSet listenerSet = (ListenerSet) depthListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    depthListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the attack key, new on each call.
     */
    @Override
    public DoubleParameterView getAttackView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().attackProperty());
    }

    /**
     * Attack starts at 0.0.
     */
    public double getAttack()
    {
        assert isAccessible();
        return this.attack;
    }

    /**
     * Final setter for attack.
     */
    public final void setAttack(double n)
    {
        assert isAccessible();
        applyAttack(n);
    }

    /**
     * Forwards attack unchanged; a subclass could reject negative values here by not calling
     * storeAttack.
     */
    protected void applyAttack(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeAttack(n);
    }

    /**
     * Example: attack 0.0 and setAttack(10.0) record, store 10.0, run onAttackChanged(0.0), then
     * fire 10.0 and 0.0.
     */
    protected void storeAttack(double n)
    {
        assert isAccessible();

        if (n != this.attack)
        {
            recordChange(getContext().attackProperty(), this, n);
            // Old attack value, captured before the overwrite.
            double n2 = this.attack;
            this.attack = n;
            onAttackChanged(n2);

            // The attack map stays null until any node registers an attack listener.
            if (null != attackListeners)
            {
                ListenerSet listenerSet = (ListenerSet) attackListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getAttackView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook called with the previous attack.
     */
    protected void onAttackChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Adds an attack listener for this node, creating the map and set on first use.
     */
    public void addAttackListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == attackListeners)
        {
            attackListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) attackListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            attackListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the attack listener and prunes an empty set.
     */
    public void removeAttackListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != attackListeners);

        if (null != attackListeners)
        {
            ListenerSet listenerSet = (ListenerSet) attackListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    attackListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the release key, rebuilt on every call.
     */
    @Override
    public DoubleParameterView getReleaseView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().releaseProperty());
    }

    /**
     * Release starts at 0.0.
     */
    public double getRelease()
    {
        assert isAccessible();
        return this.release;
    }

    /**
     * Final setter for release.
     */
    public final void setRelease(double n)
    {
        assert isAccessible();
        applyRelease(n);
    }

    /**
     * Pass-through override point for release.
     */
    protected void applyRelease(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeRelease(n);
    }

    /**
     * Example: release 0.0 and setRelease(250.0) give a record, field 250.0,
     * onReleaseChanged(0.0), and listeners receiving 250.0 then 0.0.
     */
    protected void storeRelease(double n)
    {
        assert isAccessible();

        if (n != this.release)
        {
            recordChange(getContext().releaseProperty(), this, n);
            // Keeps the previous release value.
            double n2 = this.release;
            this.release = n;
            onReleaseChanged(n2);

            // Release listeners are looked up only once the map exists.
            if (null != releaseListeners)
            {
                ListenerSet listenerSet = (ListenerSet) releaseListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getReleaseView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook with the old release value.
     */
    protected void onReleaseChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a release listener for this node.
     */
    public void addReleaseListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == releaseListeners)
        {
            releaseListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) releaseListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            releaseListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes it and drops this node's set once it is empty.
     */
    public void removeReleaseListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != releaseListeners);

        if (null != releaseListeners)
        {
            ListenerSet listenerSet = (ListenerSet) releaseListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    releaseListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the sensitivity key, new on each call.
     */
    @Override
    public DoubleParameterView getSensitivityView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().sensitivityProperty());
    }

    /**
     * Sensitivity starts at 0.0.
     */
    public double getSensitivity()
    {
        assert isAccessible();
        return this.sensitivity;
    }

    /**
     * Final setter for sensitivity.
     */
    public final void setSensitivity(double n)
    {
        assert isAccessible();
        applySensitivity(n);
    }

    /**
     * Forwards sensitivity unchanged to storeSensitivity.
     */
    protected void applySensitivity(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeSensitivity(n);
    }

    /**
     * Example: sensitivity 0.0 and setSensitivity(0.8) record, store 0.8, call the hook with 0.0,
     * then fire 0.8 and 0.0.
     */
    protected void storeSensitivity(double n)
    {
        assert isAccessible();

        if (n != this.sensitivity)
        {
            recordChange(getContext().sensitivityProperty(), this, n);
            // Old sensitivity, saved for the hook and the listeners.
            double n2 = this.sensitivity;
            this.sensitivity = n;
            onSensitivityChanged(n2);

            // Guard for the lazily created sensitivity map.
            if (null != sensitivityListeners)
            {
                ListenerSet listenerSet = (ListenerSet) sensitivityListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getSensitivityView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook receiving the sensitivity before the change.
     */
    protected void onSensitivityChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a sensitivity listener on this node only.
     */
    public void addSensitivityListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == sensitivityListeners)
        {
            sensitivityListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) sensitivityListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            sensitivityListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes a sensitivity listener and prunes an empty set.
     */
    public void removeSensitivityListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != sensitivityListeners);

        if (null != sensitivityListeners)
        {
            ListenerSet listenerSet = (ListenerSet) sensitivityListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    sensitivityListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the threshold key, rebuilt on every call.
     */
    @Override
    public DoubleParameterView getThresholdView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().thresholdProperty());
    }

    /**
     * Threshold starts at 0.0.
     */
    public double getThreshold()
    {
        assert isAccessible();
        return this.threshold;
    }

    /**
     * Final setter for threshold.
     */
    public final void setThreshold(double n)
    {
        assert isAccessible();
        applyThreshold(n);
    }

    /**
     * Pass-through override point for threshold.
     */
    protected void applyThreshold(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeThreshold(n);
    }

    /**
     * Example: threshold 0.0 and setThreshold(-20.0) record, store -20.0, run
     * onThresholdChanged(0.0), then fire -20.0 and 0.0.
     */
    protected void storeThreshold(double n)
    {
        assert isAccessible();

        if (n != this.threshold)
        {
            recordChange(getContext().thresholdProperty(), this, n);
            // Previous threshold, captured before the assignment.
            double n2 = this.threshold;
            this.threshold = n;
            onThresholdChanged(n2);

            // Null until any node registers a threshold listener.
            if (null != thresholdListeners)
            {
                ListenerSet listenerSet = (ListenerSet) thresholdListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getThresholdView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook with the prior threshold.
     */
    protected void onThresholdChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Adds a threshold listener for this node.
     */
    public void addThresholdListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == thresholdListeners)
        {
            thresholdListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) thresholdListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            thresholdListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes it; an emptied set leaves the map.
     */
    public void removeThresholdListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != thresholdListeners);

        if (null != thresholdListeners)
        {
            ListenerSet listenerSet = (ListenerSet) thresholdListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    thresholdListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the hold key on each call.
     */
    @Override
    public DoubleParameterView getHoldView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().holdProperty());
    }

    /**
     * Hold starts at 0.0.
     */
    public double getHold()
    {
        assert isAccessible();
        return this.hold;
    }

    /**
     * Final setter for hold.
     */
    public final void setHold(double n)
    {
        assert isAccessible();
        applyHold(n);
    }

    /**
     * Forwards hold unchanged.
     */
    protected void applyHold(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeHold(n);
    }

    /**
     * Example: hold 0.0 and setHold(5.0) record, store 5.0, call the hook with 0.0, and fire 5.0
     * and 0.0.
     */
    protected void storeHold(double n)
    {
        assert isAccessible();

        if (n != this.hold)
        {
            recordChange(getContext().holdProperty(), this, n);
            // Old hold value for the hook and the listeners.
            double n2 = this.hold;
            this.hold = n;
            onHoldChanged(n2);

            // Guard for the lazily created hold map.
            if (null != holdListeners)
            {
                ListenerSet listenerSet = (ListenerSet) holdListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getHoldView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook receiving the hold value before the change.
     */
    protected void onHoldChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a hold listener for this node.
     */
    public void addHoldListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == holdListeners)
        {
            holdListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) holdListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            holdListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes a hold listener and prunes an emptied set.
     */
    public void removeHoldListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != holdListeners);

        if (null != holdListeners)
        {
            ListenerSet listenerSet = (ListenerSet) holdListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    holdListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the ratio key, new on each call.
     */
    @Override
    public DoubleParameterView getRatioView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().ratioProperty());
    }

    /**
     * Ratio starts at 1.0, so a first setRatio(1.0) is ignored as unchanged.
     */
    public double getRatio()
    {
        assert isAccessible();
        return this.ratio;
    }

    /**
     * Final setter for ratio.
     */
    public final void setRatio(double n)
    {
        assert isAccessible();
        applyRatio(n);
    }

    /**
     * Pass-through override point; zero or negative ratios are stored as given.
     */
    protected void applyRatio(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeRatio(n);
    }

    /**
     * Example: ratio 1.0 and setRatio(4.0) record, store 4.0, call onRatioChanged(1.0), then fire
     * 4.0 and 1.0.
     */
    protected void storeRatio(double n)
    {
        assert isAccessible();

        if (n != this.ratio)
        {
            recordChange(getContext().ratioProperty(), this, n);
            // Old ratio, kept before the overwrite.
            double n2 = this.ratio;
            this.ratio = n;
            onRatioChanged(n2);

            // Skipped until some node registers a ratio listener.
            if (null != ratioListeners)
            {
                ListenerSet listenerSet = (ListenerSet) ratioListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getRatioView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook called with the previous ratio.
     */
    protected void onRatioChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a ratio listener for this node.
     */
    public void addRatioListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == ratioListeners)
        {
            ratioListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) ratioListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            ratioListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes the ratio listener and prunes an empty set.
     */
    public void removeRatioListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != ratioListeners);

        if (null != ratioListeners)
        {
            ListenerSet listenerSet = (ListenerSet) ratioListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    ratioListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the multiplier key, rebuilt on every call.
     */
    @Override
    public DoubleParameterView getMultiplierView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().multiplierProperty());
    }

    /**
     * Multiplier starts at 1.0, like ratio.
     */
    public double getMultiplier()
    {
        assert isAccessible();
        return this.multiplier;
    }

    /**
     * Final setter for multiplier.
     */
    public final void setMultiplier(double n)
    {
        assert isAccessible();
        applyMultiplier(n);
    }

    /**
     * Forwards the multiplier unchanged.
     */
    protected void applyMultiplier(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeMultiplier(n);
    }

    /**
     * Example: multiplier 1.0 and setMultiplier(2.0) record, store 2.0, call the hook with 1.0,
     * then fire 2.0 and 1.0; setMultiplier(1.0) on a fresh node does nothing.
     */
    protected void storeMultiplier(double n)
    {
        assert isAccessible();

        if (n != this.multiplier)
        {
            recordChange(getContext().multiplierProperty(), this, n);
            // Prior multiplier for the hook and the listeners.
            double n2 = this.multiplier;
            this.multiplier = n;
            onMultiplierChanged(n2);

            // Guard for the lazily created multiplier map.
            if (null != multiplierListeners)
            {
                ListenerSet listenerSet = (ListenerSet) multiplierListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getMultiplierView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook with the old multiplier.
     */
    protected void onMultiplierChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a multiplier listener for this node.
     */
    public void addMultiplierListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == multiplierListeners)
        {
            multiplierListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) multiplierListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            multiplierListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes a multiplier listener and drops an emptied set.
     */
    public void removeMultiplierListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != multiplierListeners);

        if (null != multiplierListeners)
        {
            ListenerSet listenerSet = (ListenerSet) multiplierListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    multiplierListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the minimum key, new on each call.
     */
    @Override
    public DoubleParameterView getMinimumView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().minimumProperty());
    }

    /**
     * Minimum starts at -1.0E5.
     */
    public double getMinimum()
    {
        assert isAccessible();
        return this.minimum;
    }

    /**
     * Final setter for minimum.
     */
    public final void setMinimum(double n)
    {
        assert isAccessible();
        applyMinimum(n);
    }

    /**
     * Passes the new minimum through without comparing it to maximum.
     */
    protected void applyMinimum(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeMinimum(n);
    }

    /**
     * No ordering is checked against maximum: on a fresh node, setMinimum(2.0E5) stores 2.0E5 even
     * though maximum is still 1.0E5. Otherwise it behaves like the other double setters.
     */
    protected void storeMinimum(double n)
    {
        assert isAccessible();

        if (n != this.minimum)
        {
            recordChange(getContext().minimumProperty(), this, n);
            // Old minimum, captured before the assignment.
            double n2 = this.minimum;
            this.minimum = n;
            onMinimumChanged(n2);

            // Skipped while no node has a minimum listener.
            if (null != minimumListeners)
            {
                ListenerSet listenerSet = (ListenerSet) minimumListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getMinimumView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook receiving the previous minimum; a subclass could keep maximum or value in step
     * here.
     */
    protected void onMinimumChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a minimum listener for this node.
     */
    public void addMinimumListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == minimumListeners)
        {
            minimumListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) minimumListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            minimumListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes a minimum listener and prunes an empty set.
     */
    public void removeMinimumListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != minimumListeners);

        if (null != minimumListeners)
        {
            ListenerSet listenerSet = (ListenerSet) minimumListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    minimumListeners.remove(this);
                }
            }
        }
    }

    /**
     * View over the maximum key, rebuilt on every call.
     */
    @Override
    public DoubleParameterView getMaximumView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().maximumProperty());
    }

    /**
     * Maximum starts at 1.0E5.
     */
    public double getMaximum()
    {
        assert isAccessible();
        return this.maximum;
    }

    /**
     * Final setter for maximum.
     */
    public final void setMaximum(double n)
    {
        assert isAccessible();
        applyMaximum(n);
    }

    /**
     * Passes the new maximum through without comparing it to minimum.
     */
    protected void applyMaximum(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeMaximum(n);
    }

    /**
     * Example: maximum 1.0E5 and setMaximum(10.0) record, store 10.0, call
     * onMaximumChanged(1.0E5), then fire 10.0 and 1.0E5. value is left as it is even when it now
     * lies above the maximum.
     */
    protected void storeMaximum(double n)
    {
        assert isAccessible();

        if (n != this.maximum)
        {
            recordChange(getContext().maximumProperty(), this, n);
            // Previous maximum for the hook and the listeners.
            double n2 = this.maximum;
            this.maximum = n;
            onMaximumChanged(n2);

            // Guard for the lazily created maximum map.
            if (null != maximumListeners)
            {
                ListenerSet listenerSet = (ListenerSet) maximumListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getMaximumView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook with the old maximum.
     */
    protected void onMaximumChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers a maximum listener for this node.
     */
    public void addMaximumListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == maximumListeners)
        {
            maximumListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) maximumListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            maximumListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes a maximum listener and drops an emptied set.
     */
    public void removeMaximumListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != maximumListeners);

        if (null != maximumListeners)
        {
            ListenerSet listenerSet = (ListenerSet) maximumListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    maximumListeners.remove(this);
                }
            }
        }
    }

    /**
     * Unlike the numeric views, this builds an EnumParameterView over the color key, matching the
     * Color2 type of the field.
     */
    @Override
    public EnumParameterView getColorView()
    {
        assert isAccessible();
        return new EnumParameterView(this, getContext().colorProperty());
    }

    /**
     * Starts as Color2.YELLOW.
     */
    public Color2 getColor()
    {
        assert isAccessible();
        return this.color;
    }

    /**
     * Final setter for color.
     */
    public final void setColor(Color2 newColor)
    {
        assert isAccessible();
        applyColor(newColor);
    }

    /**
     * Override point that forwards the color to storeColor.
     */
    protected void applyColor(Color2 newColor)
    {
        assert isAccessible();
        storeColor(newColor);
    }

    /**
     * Compares by equals like storeName, not by !=. Setting the current color again is ignored.
     * With assertions off, a null color fails with NullPointerException at the equals call.
     */
    protected void storeColor(Color2 newColor)
    {
        assert isAccessible();

        assert Preconditions.check(null != newColor);

        if (!newColor.equals(this.color))
        {
            recordChange(getContext().colorProperty(), this, newColor);
            // Old color, kept for the hook and the listeners.
            Color2 oldColor = this.color;
            this.color = newColor;
            onColorChanged(oldColor);

            // The color map stays null until any node registers a color listener.
            if (null != colorListeners)
            {
                ListenerSet listenerSet = (ListenerSet) colorListeners.get(this);
                if (listenerSet != null)
                {
                    // Sends the new view, the new color, then the old color.
                    listenerSet.fireValueChanged(getColorView(), newColor, oldColor);
                }
            }
        }
    }

    /**
     * Empty hook called with the previous color after the field already holds the new one.
     */
    protected void onColorChanged(Color2 oldColor)
    {
        assert isAccessible();
    }

    /**
     * Registers a color listener for this node.
     */
    public void addColorListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == colorListeners)
        {
            colorListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) colorListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            colorListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes a color listener and prunes an empty set.
     */
    public void removeColorListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != colorListeners);

        if (null != colorListeners)
        {
            ListenerSet listenerSet = (ListenerSet) colorListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    colorListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView getExponentView()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getContext().exponentProperty());
    }

    /**
     * Exponent starts at 1.5.
     */
    @Override
    public double getExponent()
    {
        assert isAccessible();
        return this.exponent;
    }

    /**
     * Final setter for exponent.
     */
    public final void setExponent(double n)
    {
        assert isAccessible();
        applyExponent(n);
    }

    /**
     * Forwards the exponent unchanged.
     */
    protected void applyExponent(double n)
    {
        assert isAccessible();
        assert isAccessible();
        storeExponent(n);
    }

    /**
     * Example: exponent 1.5 and setExponent(2.0) record, store 2.0, call onExponentChanged(1.5),
     * then fire 2.0 and 1.5.
     */
    protected void storeExponent(double n)
    {
        assert isAccessible();

        if (n != this.exponent)
        {
            recordChange(getContext().exponentProperty(), this, n);
            // Previous exponent for the hook and the listeners.
            double n2 = this.exponent;
            this.exponent = n;
            onExponentChanged(n2);

            // Guard for the lazily created exponent map.
            if (null != exponentListeners)
            {
                ListenerSet listenerSet = (ListenerSet) exponentListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getExponentView(), n, n2);
                }
            }
        }
    }

    /**
     * Empty hook receiving the old exponent.
     */
    protected void onExponentChanged(double n)
    {
        assert isAccessible();
    }

    /**
     * Registers an exponent listener for this node.
     */
    public void addExponentListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == exponentListeners)
        {
            exponentListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) exponentListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            exponentListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes an exponent listener and drops an emptied set.
     */
    public void removeExponentListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != exponentListeners);

        if (null != exponentListeners)
        {
            ListenerSet listenerSet = (ListenerSet) exponentListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    exponentListeners.remove(this);
                }
            }
        }
    }

    /**
     * The flag is exposed through a BoolParameterRef built over the enabled key, one new instance
     * per call.
     */
    public BoolParameterRef getEnabledView()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getContext().enabledProperty());
    }

    /**
     * Starts true.
     */
    @Override
    public boolean isEnabled()
    {
        assert isAccessible();
        return this.enabled;
    }

    /**
     * Final setter for the flag.
     */
    public final void setEnabled(boolean flag)
    {
        assert isAccessible();
        applyEnabled(flag);
    }

    /**
     * Forwards the flag to storeEnabled.
     */
    protected void applyEnabled(boolean flag)
    {
        assert isAccessible();
        storeEnabled(flag);
    }

    /**
     * With a boolean there are only two states, so any write that differs from the current one is
     * a toggle. Example: from true, setEnabled(false) records, stores false, calls
     * onEnabledChanged(true), then fires false and true.
     */
    protected void storeEnabled(boolean flag)
    {
        assert isAccessible();

        if (flag != this.enabled)
        {
            recordChange(getContext().enabledProperty(), this, flag);
            // Previous flag, saved before the assignment.
            boolean flag2 = this.enabled;
            this.enabled = flag;
            onEnabledChanged(flag2);

            // Skipped until some node registers an enabled listener.
            if (null != enabledListeners)
            {
                ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getEnabledView(), flag, flag2);
                }
            }
        }
    }

    /**
     * Empty hook with the flag as it was before the change.
     */
    protected void onEnabledChanged(boolean flag)
    {
        assert isAccessible();
    }

    /**
     * Registers an enabled listener for this node.
     */
    public void addEnabledListener(ValueListener listener)
    {
        assert Preconditions.check(null != listener);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());

        if (null == enabledListeners)
        {
            enabledListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            enabledListeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    /**
     * Removes an enabled listener and prunes an empty set.
     */
    public void removeEnabledListener(ValueListener listener)
    {
        assert isAccessible();
        assert Preconditions.check(null != enabledListeners);

        if (null != enabledListeners)
        {
            ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(listener);
                if (0 == listenerSet.getListenerCount())
                {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * This and the three other context getters below all return getContext(), each typed to the
     * interface its caller asks for.
     */
    @Override
    public BaseContext getBaseContext()
    {
        return getContext();
    }

    /**
     * Delegates to toRemote, like clone and the other copyAs methods.
     */
    @Override
    public Container copyAsContainer()
    {
        return toRemote();
    }

    @Override
    public DocumentContext getDocumentContext()
    {
        return getContext();
    }

    @Override
    public AbstractDocumentObject copyAsDocumentObject()
    {
        return toRemote();
    }

    @Override
    public ElementContext getElementContext()
    {
        return getContext();
    }

    @Override
    public DocumentNode copyAsDocumentNode()
    {
        return toRemote();
    }

    @Override
    public AbstractNode copyAsNode()
    {
        return toRemote();
    }

    @Override
    public ObjectContext getObjectContext()
    {
        return getContext();
    }

    /**
     * Returns the toRemote copy instead of calling super.clone, so cloning goes through
     * ParameterCopier and a non-DefaultLayer subclass throws ClassCastException here too.
     */
    @Override
    public Object clone()
    {
        return toRemote();
    }

    /**
     * Protected and empty; every default comes from the field initializers, which run before any
     * subclass constructor body.
     */
    protected AbstractParameter49()
    {
    }

    /**
     * Final and empty, so subclasses cannot add work to this step.
     */
    protected final void initialize()
    {
    }

    /**
     * The set-up step of this level, run before {@link #initialize()}; the level has nothing to set up.
     */
    protected final void prepare()
    {
    }

    /**
     * Ends the set-up of a node made by its create method: its state must be consistent from here on.
     */
    public final void finish()
    {
        // An invariant failure is rethrown as IllegalStateException with the original exception as
        // its cause.
        try
        {
            checkInvariants();
        }
        catch (final com.drarovan.ramona.core.InvariantFailedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes this node's entry from each of the 21 shared listener maps, so the static maps no
     * longer hold this node or its ListenerSets, and then calls super.dispose. The maps themselves
     * stay allocated even if they end up empty. With assertions off, a second call repeats the
     * removals, which find nothing, and calls super.dispose again.
     */
    @Override
    public void dispose()
    {
        assert Preconditions.check(!isDisposed());

        if (null != nameListeners)
        {
            nameListeners.remove(this);
        }

        if (null != valueListeners)
        {
            valueListeners.remove(this);
        }

        if (null != initialValueListeners)
        {
            initialValueListeners.remove(this);
        }

        if (null != rawValueListeners)
        {
            rawValueListeners.remove(this);
        }

        if (null != normalizedValueListeners)
        {
            normalizedValueListeners.remove(this);
        }

        if (null != offsetListeners)
        {
            offsetListeners.remove(this);
        }

        if (null != smoothingListeners)
        {
            smoothingListeners.remove(this);
        }

        if (null != gainListeners)
        {
            gainListeners.remove(this);
        }

        if (null != depthListeners)
        {
            depthListeners.remove(this);
        }

        if (null != attackListeners)
        {
            attackListeners.remove(this);
        }

        if (null != releaseListeners)
        {
            releaseListeners.remove(this);
        }

        if (null != sensitivityListeners)
        {
            sensitivityListeners.remove(this);
        }

        if (null != thresholdListeners)
        {
            thresholdListeners.remove(this);
        }

        if (null != holdListeners)
        {
            holdListeners.remove(this);
        }

        if (null != ratioListeners)
        {
            ratioListeners.remove(this);
        }

        if (null != multiplierListeners)
        {
            multiplierListeners.remove(this);
        }

        if (null != minimumListeners)
        {
            minimumListeners.remove(this);
        }

        if (null != maximumListeners)
        {
            maximumListeners.remove(this);
        }

        if (null != colorListeners)
        {
            colorListeners.remove(this);
        }

        if (null != exponentListeners)
        {
            exponentListeners.remove(this);
        }

        if (null != enabledListeners)
        {
            enabledListeners.remove(this);
        }
        super.dispose();
    }

    // Listener sets shared by all instances, keyed by instance and created on first registration.
    private static HashMap nameListeners = null;
    private static HashMap valueListeners = null;
    private static HashMap initialValueListeners = null;
    private static HashMap rawValueListeners = null;
    private static HashMap normalizedValueListeners = null;
    private static HashMap offsetListeners = null;
    private static HashMap smoothingListeners = null;
    private static HashMap gainListeners = null;
    private static HashMap depthListeners = null;
    private static HashMap attackListeners = null;
    private static HashMap releaseListeners = null;
    private static HashMap sensitivityListeners = null;
    private static HashMap thresholdListeners = null;
    private static HashMap holdListeners = null;
    private static HashMap ratioListeners = null;
    private static HashMap multiplierListeners = null;
    private static HashMap minimumListeners = null;
    private static HashMap maximumListeners = null;
    private static HashMap colorListeners = null;
    private static HashMap exponentListeners = null;
    private static HashMap enabledListeners = null;

    /**
     * Default name until setName stores another; storeName compares new names against it with
     * equals.
     */
    protected String name = "x*a";
    protected double value = 0.0D;
    protected double initialValue = 0.0D;
    protected double rawValue = 0.0D;
    protected double normalizedValue = 0.0D;
    protected double offset = 0.0D;
    protected double smoothing = 0.0D;
    protected double gain = 0.0D;
    protected double depth = 0.0D;
    protected double attack = 0.0D;
    protected double release = 0.0D;
    protected double sensitivity = 0.0D;
    protected double threshold = 0.0D;
    protected double hold = 0.0D;
    /**
     * Ratio and multiplier start at 1.0, while the other numeric fields above start at 0.0.
     */
    protected double ratio = 1.0D;
    protected double multiplier = 1.0D;
    /**
     * The default range runs from -1.0E5 to 1.0E5, that is -100000.0 to 100000.0.
     */
    protected double minimum = -1.0E+5D;
    protected double maximum = 1.0E+5D;
    /**
     * Starting color; storeColor compares against it with equals.
     */
    protected Color2 color = Color2.YELLOW;
    /**
     * The only numeric field here with a default of 1.5.
     */
    protected double exponent = 1.5D;
    /**
     * Nodes start enabled, so a first setEnabled(true) changes nothing and fires nothing.
     */
    protected boolean enabled = true;

}
