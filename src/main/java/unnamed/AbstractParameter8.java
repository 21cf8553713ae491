/*
 * Holds ten settings on a node: two booleans, five doubles kept in 0 to 1, and three object-valued
 * settings. Each setting goes through the same chain. A final setter calls a protected apply step,
 * which clamps the doubles, and then a store step. The store step ignores unchanged values,
 * records the change, updates the field, calls an overridable hook with the old value and notifies
 * listeners. Listeners live in one static map per setting, shared by all instances and keyed by
 * the instance, created on the first add. Copying, cloning and both duplicate methods all go
 * through ParameterCopier.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * Subclasses customize a setting by overriding its apply step, to transform input before storing,
 * or its on...Changed hook, which runs after the field already holds the new value. The set
 * methods are final, so every public write goes through this chain.
 */
abstract public class AbstractParameter8 extends AbstractNode implements Automatable3 {
    @Override
    public void dispose() {
        // Disposing an already disposed node fails this assertion when assertions are enabled.
        assert Preconditions.check(!isDisposed());
        // Each static map may still hold an entry for this instance, so removing it before
        // super.dispose() drops the map's reference to this node and its listener set. The null
        // checks cover settings for which no node ever added a listener.
        if (enabledListeners != null) enabledListeners.remove(this);
        if (divisionListeners != null) divisionListeners.remove(this);
        if (feelListeners != null) feelListeners.remove(this);
        if (amountListeners != null) amountListeners.remove(this);
        if (offsetListeners != null) offsetListeners.remove(this);
        if (ratioListeners != null) ratioListeners.remove(this);
        if (spreadListeners != null) spreadListeners.remove(this);
        if (depthListeners != null) depthListeners.remove(this);
        if (timeBaseListeners != null) timeBaseListeners.remove(this);
        if (activeListeners != null) activeListeners.remove(this);
        super.dispose();
    }
    /**
     * The concrete subclass must also be a SettingsCopy, otherwise casting this throws
     * ClassCastException. The copy itself is built by ParameterCopier.
     */
    public SettingsCopy duplicate() {
        return (SettingsCopy) new ParameterCopier().copy((SettingsCopy) this);
    }
    /**
     * getParameterType and getParameterSource both return this same singleton, so ParameterIds is
     * assignable to both ParameterType9 and ParameterSource3.
     */
    public ParameterIds getParameterIds() {
        return ParameterIds.INSTANCE;
    }
    @Override
    public BoolParameterRef enabledParameter() {
        assert isAccessible();
        // A new handle is built on each call, pairing this node with the enabled id; storeEnabled
        // passes one to listeners so they can tell which setting changed.
        return new BoolParameterRef(this, this.getParameterIds().enabledId());
    }
    public boolean getEnabled() {
        assert isAccessible();
        return this.enabled;
    }
    /**
     * Every public write of enabled runs through applyEnabled, the step subclasses may override.
     */
    public final void setEnabled(boolean value) {
        assert isAccessible();
        this.applyEnabled(value);
    }
    protected void applyEnabled(boolean value) {
        assert isAccessible();
        this.storeEnabled(value);
    }
    protected void storeEnabled(boolean value) {
        assert isAccessible();
        // Setting the current value again does nothing: no record, no hook, no listener. With the
        // default false, setEnabled(false) is ignored while setEnabled(true) runs the whole
        // sequence below.
        if (value != this.enabled) {
            // recordChange runs while the field still holds the previous value, and it receives
            // the new one.
            this.recordChange(this.getParameterIds().enabledId(), this, value);
            final boolean oldEnabled = this.enabled;
            this.enabled = value;
            // The hook runs before listeners, so a subclass can update dependent state that
            // listeners may then read.
            this.onEnabledChanged(oldEnabled);
            if (enabledListeners != null) {
                // The map is static and holds other nodes' sets too, so only this instance's entry
                // is looked up.
                final ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
                if (listenerSet != null) {
                    // Listeners receive the handle, then the new value, then the old one.
                    listenerSet.fireValueChanged(this.enabledParameter(), value, oldEnabled);
                }
            }
        }
    }
    /**
     * Empty by default; storeEnabled calls it only after a real change, passing the previous
     * value.
     */
    protected void onEnabledChanged(boolean oldValue) {
        assert isAccessible();
    }
    public void addEnabledListener(ValueListener valueListener) {
        // Null listeners and adds after dispose are rejected only when assertions are enabled.
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // The shared map is created by the first add for enabled on any instance, and this
        // instance's set by its own first add; later adds reuse both.
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            enabledListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeEnabledListener(ValueListener valueListener) {
        assert isAccessible();
        // Removing before any enabled listener was ever added fails this assertion when assertions
        // are on; with them off, the null check below makes the call a no-op.
        assert Preconditions.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                // When the last listener goes, the entry is dropped so the static map no longer
                // refers to this instance and storeEnabled skips firing.
                if (listenerSet.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }
    @Override
    public ModeEvent divisionEvent() {
        assert isAccessible();
        // Same handle pattern as enabledParameter, but a ModeEvent is used for this object-valued
        // setting.
        return new ModeEvent(this, this.getParameterIds().divisionId());
    }
    public RateDivision getDivision() {
        assert isAccessible();
        return this.division;
    }
    public final void setDivision(RateDivision rateDivision) {
        assert isAccessible();
        this.applyDivision(rateDivision);
    }
    protected void applyDivision(RateDivision rateDivision) {
        assert isAccessible();
        this.storeDivision(rateDivision);
    }
    protected void storeDivision(RateDivision rateDivision) {
        assert isAccessible();
        // A null division fails here with assertions on, and with them off it throws
        // NullPointerException at the equals call below.
        assert Preconditions.check(rateDivision != null);
        // Change is judged by equals rather than identity, so passing a value equal to the current
        // one records and fires nothing.
        if (!rateDivision.equals(this.division)) {
            this.recordChange(this.getParameterIds().divisionId(), this, rateDivision);
            final RateDivision oldDivision = this.division;
            this.division = rateDivision;
            this.onDivisionChanged(oldDivision);
            if (divisionListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) divisionListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.divisionEvent(), rateDivision, oldDivision);
                }
            }
        }
    }
    /**
     * The argument is the previous division; the new one is already in the field.
     */
    protected void onDivisionChanged(RateDivision rateDivision) {
        assert isAccessible();
    }
    public void addDivisionListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // Uses the division map, so listeners for different settings stay apart even on the same
        // node.
        if (divisionListeners == null) {
            divisionListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) divisionListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            divisionListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeDivisionListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(divisionListeners != null);
        if (divisionListeners != null) {
            ListenerSet listenerSet = (ListenerSet) divisionListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                // The entry is dropped only when the set reports zero listeners after this
                // removal.
                if (listenerSet.getListenerCount() == 0) {
                    divisionListeners.remove(this);
                }
            }
        }
    }
    @Override
    public ModeEvent feelEvent() {
        assert isAccessible();
        return new ModeEvent(this, this.getParameterIds().feelId());
    }
    public GrooveFeel getFeel() {
        assert isAccessible();
        // Starts as GrooveFeel.STRAIGHT from the constructor.
        return this.feel;
    }
    public final void setFeel(GrooveFeel grooveFeel) {
        assert isAccessible();
        this.applyFeel(grooveFeel);
    }
    protected void applyFeel(GrooveFeel grooveFeel) {
        assert isAccessible();
        this.storeFeel(grooveFeel);
    }
    protected void storeFeel(GrooveFeel grooveFeel) {
        assert isAccessible();
        assert Preconditions.check(grooveFeel != null);
        // Same equals-based guard as storeDivision. Switching from STRAIGHT to another GrooveFeel
        // records the change, calls onFeelChanged with STRAIGHT, then notifies feel listeners.
        if (!grooveFeel.equals(this.feel)) {
            this.recordChange(this.getParameterIds().feelId(), this, grooveFeel);
            final GrooveFeel oldFeel = this.feel;
            this.feel = grooveFeel;
            this.onFeelChanged(oldFeel);
            if (feelListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) feelListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.feelEvent(), grooveFeel, oldFeel);
                }
            }
        }
    }
    protected void onFeelChanged(GrooveFeel grooveFeel) {
        assert isAccessible();
    }
    public void addFeelListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (feelListeners == null) {
            feelListeners = new HashMap();
        }
        // Keyed by this, so two nodes of the same subclass never share a feel listener set even
        // though they share the map.
        ListenerSet listenerSet = (ListenerSet) feelListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            feelListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeFeelListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(feelListeners != null);
        if (feelListeners != null) {
            ListenerSet listenerSet = (ListenerSet) feelListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    feelListeners.remove(this);
                }
            }
        }
    }
    @Override
    public DoubleParameterView amountParameter() {
        assert isAccessible();
        // Built fresh on each call; storeAmount hands one to amount listeners.
        return new DoubleParameterView(this, this.getParameterIds().amountId());
    }
    public double getAmount() {
        assert isAccessible();
        return this.amount;
    }
    /**
     * Out-of-range input is clamped, not rejected: setAmount(1.7) becomes 1.0 and setAmount(-0.2)
     * becomes 0.0 in applyAmount.
     */
    public final void setAmount(double d) {
        assert isAccessible();
        this.applyAmount(d);
    }
    protected void applyAmount(double d) {
        assert isAccessible();
        assert isAccessible();
        // Math.max then Math.min clamps to [0, 1]. With the default amount of 1.0, setAmount(1.7)
        // clamps to 1.0, equals the current value and changes nothing. NaN passes both calls
        // unchanged and reaches storeAmount's range assertions.
        this.storeAmount(Math.min(Math.max(d, 0.0), 1.0));
    }
    protected void storeAmount(double d) {
        // Callers that bypass applyAmount must pass a value already in [0, 1]; these assertions
        // are the only check here.
        assert Preconditions.check(d >= 0.0);
        assert Preconditions.check(d <= 1.0);
        assert isAccessible();
        // Exact double comparison: going from 0.5 to 0.5000001 counts as a change and fires
        // listeners.
        if (d != this.amount) {
            this.recordChange(this.getParameterIds().amountId(), this, d);
            final double oldAmount = this.amount;
            this.amount = d;
            this.onAmountChanged(oldAmount);
            if (amountListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) amountListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.amountParameter(), d, oldAmount);
                }
            }
        }
    }
    /**
     * The argument is the previous amount.
     */
    protected void onAmountChanged(double d) {
        assert isAccessible();
    }
    public void addAmountListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // Created lazily, like the other listener maps.
        if (amountListeners == null) {
            amountListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) amountListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            amountListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeAmountListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(amountListeners != null);
        if (amountListeners != null) {
            ListenerSet listenerSet = (ListenerSet) amountListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    // Dropping the empty entry lets storeAmount skip firing for this node.
                    amountListeners.remove(this);
                }
            }
        }
    }
    @Override
    public DoubleParameterView offsetParameter() {
        assert isAccessible();
        return new DoubleParameterView(this, this.getParameterIds().offsetId());
    }
    public double getOffset() {
        assert isAccessible();
        return this.offset;
    }
    public final void setOffset(double d) {
        assert isAccessible();
        this.applyOffset(d);
    }
    protected void applyOffset(double d) {
        assert isAccessible();
        assert isAccessible();
        // Offset defaults to 0.0, so setOffset(-0.3) clamps to 0.0 and is a no-op, while
        // setOffset(0.25) stores 0.25, records it and passes 0.0 to onOffsetChanged.
        this.storeOffset(Math.min(Math.max(d, 0.0), 1.0));
    }
    protected void storeOffset(double d) {
        assert Preconditions.check(d >= 0.0);
        assert Preconditions.check(d <= 1.0);
        assert isAccessible();
        if (d != this.offset) {
            this.recordChange(this.getParameterIds().offsetId(), this, d);
            final double oldOffset = this.offset;
            this.offset = d;
            this.onOffsetChanged(oldOffset);
            // Tested for null first because the map stays null until some node adds an offset
            // listener.
            if (offsetListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.offsetParameter(), d, oldOffset);
                }
            }
        }
    }
    /**
     * The argument is the previous offset.
     */
    protected void onOffsetChanged(double d) {
        assert isAccessible();
    }
    public void addOffsetListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (offsetListeners == null) {
            offsetListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            offsetListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeOffsetListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(offsetListeners != null);
        if (offsetListeners != null) {
            ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    offsetListeners.remove(this);
                }
            }
        }
    }
    @Override
    public DoubleParameterView ratioParameter() {
        assert isAccessible();
        return new DoubleParameterView(this, this.getParameterIds().ratioId());
    }
    public double getRatio() {
        assert isAccessible();
        return this.ratio;
    }
    public final void setRatio(double d) {
        assert isAccessible();
        this.applyRatio(d);
    }
    protected void applyRatio(double d) {
        assert isAccessible();
        assert isAccessible();
        // Ratio defaults to 1.0, the top of the range, so any input at or above 1.0 leaves it
        // unchanged.
        this.storeRatio(Math.min(Math.max(d, 0.0), 1.0));
    }
    protected void storeRatio(double d) {
        assert Preconditions.check(d >= 0.0);
        assert Preconditions.check(d <= 1.0);
        assert isAccessible();
        // Only a real change reaches recordChange, so a same-value ratio write leaves no record.
        if (d != this.ratio) {
            this.recordChange(this.getParameterIds().ratioId(), this, d);
            final double oldRatio = this.ratio;
            this.ratio = d;
            this.onRatioChanged(oldRatio);
            if (ratioListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) ratioListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.ratioParameter(), d, oldRatio);
                }
            }
        }
    }
    /**
     * The argument is the previous ratio.
     */
    protected void onRatioChanged(double d) {
        assert isAccessible();
    }
    public void addRatioListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (ratioListeners == null) {
            ratioListeners = new HashMap();
        }
        // This instance's set is created on its first ratio listener and reused afterwards.
        ListenerSet listenerSet = (ListenerSet) ratioListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            ratioListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeRatioListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(ratioListeners != null);
        if (ratioListeners != null) {
            ListenerSet listenerSet = (ListenerSet) ratioListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    ratioListeners.remove(this);
                }
            }
        }
    }
    @Override
    public DoubleParameterView spreadParameter() {
        assert isAccessible();
        return new DoubleParameterView(this, this.getParameterIds().spreadId());
    }
    public double getSpread() {
        assert isAccessible();
        return this.spread;
    }
    public final void setSpread(double d) {
        assert isAccessible();
        this.applySpread(d);
    }
    protected void applySpread(double d) {
        assert isAccessible();
        assert isAccessible();
        // Spread starts at 0.0; setSpread(0.6) stores 0.6, and a second setSpread(0.6) is then
        // ignored by the equality test in storeSpread.
        this.storeSpread(Math.min(Math.max(d, 0.0), 1.0));
    }
    protected void storeSpread(double d) {
        assert Preconditions.check(d >= 0.0);
        assert Preconditions.check(d <= 1.0);
        assert isAccessible();
        if (d != this.spread) {
            this.recordChange(this.getParameterIds().spreadId(), this, d);
            final double oldSpread = this.spread;
            this.spread = d;
            this.onSpreadChanged(oldSpread);
            if (spreadListeners != null) {
                // Only this node's set is fired; spread listeners on other nodes are not notified.
                final ListenerSet listenerSet = (ListenerSet) spreadListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.spreadParameter(), d, oldSpread);
                }
            }
        }
    }
    /**
     * The argument is the previous spread.
     */
    protected void onSpreadChanged(double d) {
        assert isAccessible();
    }
    public void addSpreadListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (spreadListeners == null) {
            spreadListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) spreadListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            spreadListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeSpreadListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(spreadListeners != null);
        if (spreadListeners != null) {
            ListenerSet listenerSet = (ListenerSet) spreadListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    spreadListeners.remove(this);
                }
            }
        }
    }
    @Override
    public DoubleParameterView depthParameter() {
        assert isAccessible();
        return new DoubleParameterView(this, this.getParameterIds().depthId());
    }
    public double getDepth() {
        assert isAccessible();
        return this.depth;
    }
    public final void setDepth(double d) {
        assert isAccessible();
        this.applyDepth(d);
    }
    protected void applyDepth(double d) {
        assert isAccessible();
        assert isAccessible();
        // setDepth(2.0) stores 1.0, and a following setDepth(5.0) also clamps to 1.0 and is
        // ignored.
        this.storeDepth(Math.min(Math.max(d, 0.0), 1.0));
    }
    protected void storeDepth(double d) {
        assert Preconditions.check(d >= 0.0);
        assert Preconditions.check(d <= 1.0);
        assert isAccessible();
        if (d != this.depth) {
            this.recordChange(this.getParameterIds().depthId(), this, d);
            final double oldDepth = this.depth;
            this.depth = d;
            // The hook sees the old depth while the field already holds the new one.
            this.onDepthChanged(oldDepth);
            if (depthListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) depthListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.depthParameter(), d, oldDepth);
                }
            }
        }
    }
    /**
     * The argument is the previous depth.
     */
    protected void onDepthChanged(double d) {
        assert isAccessible();
    }
    public void addDepthListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (depthListeners == null) {
            depthListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) depthListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            depthListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeDepthListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(depthListeners != null);
        if (depthListeners != null) {
            ListenerSet listenerSet = (ListenerSet) depthListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    depthListeners.remove(this);
                }
            }
        }
    }
    public ModeEvent timeBaseParameter() {
        assert isAccessible();
        // Handle for the time base id; storeTimeBase hands one to its listeners.
        return new ModeEvent(this, this.getParameterIds().timeBaseId());
    }
    public TimeBase getTimeBase() {
        assert isAccessible();
        return this.timeBase;
    }
    public final void setTimeBase(TimeBase timeBase) {
        assert isAccessible();
        this.applyTimeBase(timeBase);
    }
    protected void applyTimeBase(TimeBase timeBase) {
        assert isAccessible();
        this.storeTimeBase(timeBase);
    }
    protected void storeTimeBase(TimeBase timeBase) {
        assert isAccessible();
        // A null time base fails here with assertions on, and at the equals call below with them
        // off.
        assert Preconditions.check(timeBase != null);
        // An equal TimeBase is treated as no change, so nothing is recorded or fired.
        if (!timeBase.equals(this.timeBase)) {
            this.recordChange(this.getParameterIds().timeBaseId(), this, timeBase);
            final TimeBase oldTimeBase = this.timeBase;
            this.timeBase = timeBase;
            this.onTimeBaseChanged(oldTimeBase);
            if (timeBaseListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) timeBaseListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.timeBaseParameter(), timeBase, oldTimeBase);
                }
            }
        }
    }
    /**
     * The argument is the previous time base.
     */
    protected void onTimeBaseChanged(TimeBase timeBase) {
        assert isAccessible();
    }
    public void addTimeBaseListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (timeBaseListeners == null) {
            timeBaseListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) timeBaseListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            timeBaseListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeTimeBaseListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(timeBaseListeners != null);
        if (timeBaseListeners != null) {
            ListenerSet listenerSet = (ListenerSet) timeBaseListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    timeBaseListeners.remove(this);
                }
            }
        }
    }
    public BoolParameterRef activeParameter() {
        assert isAccessible();
        return new BoolParameterRef(this, this.getParameterIds().activeId());
    }
    public boolean isActive() {
        assert isAccessible();
        return this.active;
    }
    public final void setActive(boolean value) {
        assert isAccessible();
        this.applyActive(value);
    }
    protected void applyActive(boolean value) {
        assert isAccessible();
        this.storeActive(value);
    }
    protected void storeActive(boolean value) {
        assert isAccessible();
        // Defaults to false, like enabled, so on a fresh node the first setActive(true) is a
        // change and setActive(false) is not.
        if (value != this.active) {
            this.recordChange(this.getParameterIds().activeId(), this, value);
            final boolean oldActive = this.active;
            this.active = value;
            this.onActiveChanged(oldActive);
            if (activeListeners != null) {
                final ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
                if (listenerSet != null) {
                    // Listeners get the activeParameter handle with the new and old flags.
                    listenerSet.fireValueChanged(this.activeParameter(), value, oldActive);
                }
            }
        }
    }
    /**
     * The argument is the previous flag.
     */
    protected void onActiveChanged(boolean oldValue) {
        assert isAccessible();
    }
    public void addActiveListener(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            activeListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    public void removeActiveListener(ValueListener valueListener) {
        assert isAccessible();
        assert Preconditions.check(activeListeners != null);
        if (activeListeners != null) {
            ListenerSet listenerSet = (ListenerSet) activeListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }
    /**
     * Defaults: both flags off, division SIXTEENTH, feel STRAIGHT, amount and ratio 1.0, offset,
     * spread and depth 0.0, time base DURATION. The fields are assigned directly, so no change is
     * recorded, no hook runs and no listener fires.
     */
    protected AbstractParameter8() {
        super();
        enabled = false;
        division = RateDivision.SIXTEENTH;
        feel = GrooveFeel.STRAIGHT;
        amount = 1.0;
        offset = 0.0;
        ratio = 1.0;
        spread = 0.0;
        depth = 0.0;
        timeBase = TimeBase.DURATION;
        active = false;
    }
    /**
     * Does nothing and is final, so subclasses cannot add work here; the defaults come from the
     * constructor.
     */
    protected final void initDefaults() {
    }
    @Override
    public AbstractNode duplicateNode() {
        // Returns the copy from duplicate(); this compiles only because SettingsCopy is assignable
        // to AbstractNode.
        return this.duplicate();
    }
    @Override
    public ParameterType9 getParameterType() {
        return this.getParameterIds();
    }
    @Override
    public Container duplicateContainer() {
        // Same copy as duplicateNode, returned as a Container.
        return this.duplicate();
    }
    @Override
    public ParameterSource3 getParameterSource() {
        return this.getParameterIds();
    }
    @Override
    public Object clone() {
        // Does not call super.clone(); the copy comes from ParameterCopier, like duplicateNode and
        // duplicateContainer.
        return this.duplicate();
    }
    /**
     * Per-instance value, written through storeEnabled or directly by subclasses since it is
     * protected.
     */
    protected boolean enabled;
    /**
     * Static: one map for all instances, mapping each node to its ListenerSet; null until the
     * first addEnabledListener call.
     */
    private static HashMap enabledListeners;
    protected RateDivision division;
    private static HashMap divisionListeners;
    protected GrooveFeel feel;
    private static HashMap feelListeners;
    /**
     * Kept in [0, 1] when written through setAmount.
     */
    protected double amount;
    private static HashMap amountListeners;
    protected double offset;
    private static HashMap offsetListeners;
    protected double ratio;
    private static HashMap ratioListeners;
    protected double spread;
    private static HashMap spreadListeners;
    protected double depth;
    private static HashMap depthListeners;
    protected TimeBase timeBase;
    private static HashMap timeBaseListeners;
    protected boolean active;
    private static HashMap activeListeners;
    static {
        // These nulls match the default; each map is created by its add method on first use.
        enabledListeners = null;
        divisionListeners = null;
        feelListeners = null;
        amountListeners = null;
        offsetListeners = null;
        ratioListeners = null;
        spreadListeners = null;
        depthListeners = null;
        timeBaseListeners = null;
        activeListeners = null;
    }
}
