/*
 * Holds eighteen observable settings of a parameter node: four doubles, two CurveType values, two
 * UnitType values and ten booleans. Every setting runs through the same chain. The final setX
 * calls the overridable applyX, which calls updateX. updateX ignores an unchanged value; otherwise
 * it passes the descriptor's field id and the new value to recordChange, stores the value, runs
 * the empty onXChanged hook and notifies this instance's ListenerSet. Listener sets live in one
 * static HashMap per setting, keyed by the instance; each map is created on the first add and its
 * entry is dropped when the set empties, while clearListeners removes the instance from all
 * eighteen maps. The remaining adapters return either the shared ParameterDescriptor.INSTANCE or a
 * fresh ParameterCopier result, cast to the type each interface asks for.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * Abstract, with an empty constructor, so a new subclass instance starts from the field
 * initializers alone. That gives minimum 0.0, maximum 1.0, offset 0.0, scale 1.0, LINEAR for both
 * curves and PERCENT for both units. Among the booleans, visible, editable, active and locked
 * start true and the other six start false.
 */
public abstract class AbstractParameter12
        extends BaseNode4
        implements ParameterProvider2
{
    // Listener sets are kept per instance in lazily created static maps.
    protected double minimum = 0.0d;
    /**
     * Static, so one map serves every instance of every subclass, with the instance itself as key
     * and its ListenerSet as value. It stays null until the first addMinimumListener, which is why
     * each reader tests for null first. An entry keeps its instance reachable from the class until
     * it is removed.
     */
    private static HashMap minimumListeners;
    /**
     * Nothing in this class keeps minimum at or below maximum: setMinimum(2.0) while maximum is
     * 1.0 stores 2.0 and notifies as usual.
     */
    protected double maximum = 1.0d;
    private static HashMap maximumListeners;
    /**
     * The fields are protected, so a subclass can assign them directly. Doing so skips
     * recordChange, the onXChanged hook and the listeners, which only the updateX methods trigger.
     */
    protected CurveType curve = CurveType.LINEAR;
    private static HashMap curveListeners;
    protected UnitType unit = UnitType.PERCENT;
    private static HashMap unitListeners;
    protected double offset = 0.0d;
    private static HashMap offsetListeners;
    protected double scale = 1.0d;
    private static HashMap scaleListeners;
    protected CurveType secondaryCurve = CurveType.LINEAR;
    private static HashMap secondaryCurveListeners;
    protected UnitType secondaryUnit = UnitType.PERCENT;
    private static HashMap secondaryUnitListeners;
    protected boolean enabled = false;
    private static HashMap enabledListeners;
    protected boolean visible = true;
    private static HashMap visibleListeners;
    protected boolean editable = true;
    private static HashMap editableListeners;
    protected boolean active = true;
    private static HashMap activeListeners;
    protected boolean locked = true;
    private static HashMap lockedListeners;
    protected boolean muted = false;
    private static HashMap mutedListeners;
    protected boolean hidden = false;
    private static HashMap hiddenListeners;
    protected boolean inverted = false;
    private static HashMap invertedListeners;
    protected boolean bypassed = false;
    private static HashMap bypassedListeners;
    protected boolean selected = false;
    private static HashMap selectedListeners;

    /**
     * Does nothing; no listener map is created or touched until a listener is actually added.
     */
    protected AbstractParameter12() {
    }

    /**
     * Final and empty, so a subclass cannot hook it, and calling it changes none of the fields.
     */
    protected final void init() {
    }


    /**
     * Removes this instance's entry from each of the eighteen static maps, then chains to the
     * superclass. Because the maps are static and keyed by the instance, an entry left behind
     * keeps both the instance and its listeners reachable. A map that is still null was never used
     * and is skipped.
     */
    @Override
    public void clearListeners() {
        // Evaluated only with assertions enabled, in which case it requires the instance not yet
        // to be disposed; without assertions the removal runs regardless.
        assert Preconditions.check(!isDisposed());
        if (minimumListeners != null) minimumListeners.remove(this);
        if (maximumListeners != null) maximumListeners.remove(this);
        if (curveListeners != null) curveListeners.remove(this);
        if (unitListeners != null) unitListeners.remove(this);
        if (offsetListeners != null) offsetListeners.remove(this);
        if (scaleListeners != null) scaleListeners.remove(this);
        if (secondaryCurveListeners != null)
            secondaryCurveListeners.remove(this);
        if (secondaryUnitListeners != null)
            secondaryUnitListeners.remove(this);
        if (enabledListeners != null) enabledListeners.remove(this);
        if (visibleListeners != null) visibleListeners.remove(this);
        if (editableListeners != null) editableListeners.remove(this);
        if (activeListeners != null) activeListeners.remove(this);
        if (lockedListeners != null) lockedListeners.remove(this);
        if (mutedListeners != null) mutedListeners.remove(this);
        if (hiddenListeners != null) hiddenListeners.remove(this);
        if (invertedListeners != null) invertedListeners.remove(this);
        if (bypassedListeners != null) bypassedListeners.remove(this);
        if (selectedListeners != null) selectedListeners.remove(this);
        // Chains to the superclass so that whatever its clearListeners removes is removed as well.
        super.clearListeners();
    }


    /**
     * Hands this instance to a new ParameterCopier and casts the result back. The inner cast needs
     * the concrete subclass to be a ParameterSnapshot8, otherwise ClassCastException is thrown
     * before copying starts; the outer cast needs the copier to return one. Every copy adapter
     * below and clone call this, so each of them runs the copier again instead of reusing a copy.
     */
    public ParameterSnapshot8 createCopy() {
        return (ParameterSnapshot8)new ParameterCopier()
                                       .copy((ParameterSnapshot8)this);
    }


    /**
     * Returns the single ParameterDescriptor.INSTANCE for every instance. Its field accessors
     * supply the id passed both to recordChange and to the view objects, so a subclass overriding
     * this changes both at once.
     */
    public ParameterDescriptor getDescriptor() {
        return ParameterDescriptor.INSTANCE;
    }



    /**
     * Builds a new DoubleParameterView pairing this instance with the minimum field on every call,
     * with nothing cached. Listeners receive such a freshly built view as the source of each
     * change, so two events need not carry the same view object.
     */
    @Override
    public DoubleParameterView minimumParameter() {
        assert isAccessAllowed();
        return new DoubleParameterView(this,
                                       getDescriptor()
                                           .minimumField());
    }


    public double getMinimum() {
        // isAccessAllowed is evaluated only when assertions are enabled; with them off this getter
        // and every other method here proceed without the check.
        assert isAccessAllowed();
        return this.minimum;
    }


    /**
     * Final public entry point, so subclasses customize through applyMinimum or updateMinimum
     * instead. Example on a fresh instance: setMinimum(0.25) goes to applyMinimum, then
     * updateMinimum, which finds 0.25 differs from 0.0. It records 0.25, stores it, calls
     * onMinimumChanged(0.0) and fires listeners with new 0.25 and old 0.0.
     */
    public final void setMinimum(double minimum) {
        assert isAccessAllowed();
        applyMinimum(minimum);
    }


    /**
     * Overridable step between the public setter and the change logic. An override can adjust or
     * reject the value before passing it on; one that never calls updateMinimum leaves the field
     * untouched and nothing is recorded or fired.
     */
    protected void applyMinimum(double minimum) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        updateMinimum(minimum);
    }


    /**
     * Order matters. recordChange runs while the field still holds the old value; the hook then
     * sees the new value in the field and the old one as its argument; listeners run last. If
     * recordChange throws, nothing changes. If the hook throws, the field is already changed but
     * listeners are not told.
     */
    protected void updateMinimum(double minimum) {
        assert isAccessAllowed();
        // Plain == on doubles: 0.0 and -0.0 count as equal and are skipped. NaN never equals
        // itself, so setting NaN twice records and notifies twice.
        if (minimum == this.minimum) return;
        // Receives the descriptor's minimum field id, this instance and the new value, before the
        // field is written.
        recordChange(getDescriptor()
                              .minimumField(), this, minimum);
        double old = this.minimum;
        this.minimum = minimum;
        // Runs before any listener, so a subclass reacts to the change first.
        onMinimumChanged(old);
        // A null map means no instance ever added a minimum listener; a null set below means this
        // instance has none.
        if (minimumListeners != null) {
            ListenerSet l = (ListenerSet)minimumListeners.get(this);
            if (l != null) {
                // Argument order is view, new value, previous value.
                l.fireValueChanged(minimumParameter(), minimum,
                                   old);
            }
        }
    }


    /**
     * Empty hook reached only after a real change, with the field already holding the new value;
     * subclasses override it to react without registering a listener.
     */
    protected void onMinimumChanged(double previousValue) {
        assert isAccessAllowed();
    }


    /**
     * Creates the shared map on first use and this instance's ListenerSet on its first add. Null
     * listeners and disposed instances are rejected only under assertions; with assertions off, a
     * null listener is handed on to ListenerSet. Whether a duplicate listener is stored twice is
     * up to ListenerSet.
     */
    public void addMinimumListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        // The first add from any instance creates the map; later instances reuse it under their
        // own keys.
        if (minimumListeners == null) minimumListeners = new HashMap();
        ListenerSet ls = (ListenerSet)minimumListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            minimumListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    /**
     * Removing before any minimum listener was ever added trips the assertion when assertions are
     * on. With them off it returns quietly, as it also does when this instance has no set.
     */
    public void removeMinimumListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(minimumListeners != null);
        if (minimumListeners == null) return;
        ListenerSet ls = (ListenerSet)minimumListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        // Once the count reaches zero the entry is dropped, so the map does not keep the instance
        // alive for an empty set.
        if (ls.getListenerCount() == 0) minimumListeners.remove(this);
    }



    @Override
    public DoubleParameterView maximumParameter() {
        assert isAccessAllowed();
        return new DoubleParameterView(this,
                                       getDescriptor()
                                           .maximumField());
    }


    public double getMaximum() {
        assert isAccessAllowed();
        return this.maximum;
    }


    public final void setMaximum(double maximum) {
        assert isAccessAllowed();
        applyMaximum(maximum);
    }


    protected void applyMaximum(double maximum) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        updateMaximum(maximum);
    }


    protected void updateMaximum(double maximum) {
        assert isAccessAllowed();
        // Example: with maximum at 1.0, setMaximum(1.0) returns here with nothing recorded, while
        // setMaximum(0.8) records 0.8 and fires with new 0.8 and old 1.0.
        if (maximum == this.maximum) return;
        recordChange(getDescriptor()
                              .maximumField(), this, maximum);
        double old = this.maximum;
        this.maximum = maximum;
        onMaximumChanged(old);
        if (maximumListeners != null) {
            ListenerSet l = (ListenerSet)maximumListeners.get(this);
            if (l != null) {
                l.fireValueChanged(maximumParameter(), maximum,
                                   old);
            }
        }
    }


    protected void onMaximumChanged(double previousValue) {
        assert isAccessAllowed();
    }


    public void addMaximumListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        // Each setting has its own map, so adding a maximum listener creates only maximumListeners
        // and leaves the other seventeen maps as they were.
        if (maximumListeners == null) maximumListeners = new HashMap();
        ListenerSet ls = (ListenerSet)maximumListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            maximumListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeMaximumListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(maximumListeners != null);
        if (maximumListeners == null) return;
        ListenerSet ls = (ListenerSet)maximumListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) maximumListeners.remove(this);
    }



    /**
     * Enum settings are exposed through a ModeEvent rather than a DoubleParameterView. A new one
     * is built on every call and is also what curve listeners receive as the source of each
     * change.
     */
    public ModeEvent curveParameter() {
        assert isAccessAllowed();
        return new ModeEvent(this,
                             getDescriptor()
                                 .curveField());
    }


    @Override
    public CurveType getCurve() {
        assert isAccessAllowed();
        return this.curve;
    }


    public final void setCurve(CurveType curve) {
        assert isAccessAllowed();
        applyCurve(curve);
    }


    protected void applyCurve(CurveType curve) {
        assert isAccessAllowed();
        updateCurve(curve);
    }


    /**
     * Same record, store, hook and notify order as the numeric settings; the only difference is
     * that values are compared with equals instead of ==.
     */
    protected void updateCurve(CurveType curve) {
        assert isAccessAllowed();
        assert Preconditions.check(curve != null);
        // A null curve fails the assertion when assertions are on. With them off it reaches equals
        // and throws NullPointerException, before anything is recorded or stored.
        if (curve.equals(this.curve)) return;
        recordChange(getDescriptor()
                              .curveField(), this, curve);
        CurveType old = this.curve;
        this.curve = curve;
        onCurveChanged(old);
        if (curveListeners != null) {
            ListenerSet l = (ListenerSet)curveListeners.get(this);
            if (l != null) {
                // On the first change away from the default, listeners see the new CurveType with
                // LINEAR as the old value.
                l.fireValueChanged(curveParameter(), curve, old);
            }
        }
    }


    protected void onCurveChanged(CurveType previousValue) {
        assert isAccessAllowed();
    }


    public void addCurveListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (curveListeners == null) curveListeners = new HashMap();
        ListenerSet ls = (ListenerSet)curveListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            curveListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeCurveListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(curveListeners != null);
        if (curveListeners == null) return;
        ListenerSet ls = (ListenerSet)curveListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) curveListeners.remove(this);
    }



    /**
     * Unit mirrors curve with UnitType values; PERCENT is the old value listeners see on the first
     * change.
     */
    public ModeEvent unitParameter() {
        assert isAccessAllowed();
        return new ModeEvent(this,
                             getDescriptor()
                                 .unitField());
    }


    @Override
    public UnitType getUnit() {
        assert isAccessAllowed();
        return this.unit;
    }


    public final void setUnit(UnitType unit) {
        assert isAccessAllowed();
        applyUnit(unit);
    }


    protected void applyUnit(UnitType unit) {
        assert isAccessAllowed();
        updateUnit(unit);
    }


    protected void updateUnit(UnitType unit) {
        assert isAccessAllowed();
        assert Preconditions.check(unit != null);
        // A null unit takes the same path as a null curve: an assertion failure with assertions
        // on, NullPointerException at equals without.
        if (unit.equals(this.unit)) return;
        recordChange(getDescriptor()
                              .unitField(), this, unit);
        UnitType old = this.unit;
        this.unit = unit;
        onUnitChanged(old);
        if (unitListeners != null) {
            ListenerSet l = (ListenerSet)unitListeners.get(this);
            if (l != null) {
                l.fireValueChanged(unitParameter(), unit, old);
            }
        }
    }


    protected void onUnitChanged(UnitType previousValue) {
        assert isAccessAllowed();
    }


    public void addUnitListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (unitListeners == null) unitListeners = new HashMap();
        ListenerSet ls = (ListenerSet)unitListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            unitListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeUnitListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(unitListeners != null);
        if (unitListeners == null) return;
        ListenerSet ls = (ListenerSet)unitListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) unitListeners.remove(this);
    }



    /**
     * Offset and scale are plain doubles like minimum. Nothing here applies them to minimum,
     * maximum or each other; each is stored and reported on its own.
     */
    @Override
    public DoubleParameterView offsetParameter() {
        assert isAccessAllowed();
        return new DoubleParameterView(this,
                                       getDescriptor()
                                           .offsetField());
    }


    public double getOffset() {
        assert isAccessAllowed();
        return this.offset;
    }


    public final void setOffset(double offset) {
        assert isAccessAllowed();
        applyOffset(offset);
    }


    protected void applyOffset(double offset) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        updateOffset(offset);
    }


    protected void updateOffset(double offset) {
        assert isAccessAllowed();
        // Example: with offset at 0.0, setOffset(-0.0) is skipped because -0.0 == 0.0. No change
        // is recorded and the stored value keeps its positive sign.
        if (offset == this.offset) return;
        recordChange(getDescriptor()
                              .offsetField(), this, offset);
        double old = this.offset;
        this.offset = offset;
        onOffsetChanged(old);
        if (offsetListeners != null) {
            ListenerSet l = (ListenerSet)offsetListeners.get(this);
            if (l != null) {
                l.fireValueChanged(offsetParameter(), offset, old);
            }
        }
    }


    protected void onOffsetChanged(double previousValue) {
        assert isAccessAllowed();
    }


    public void addOffsetListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (offsetListeners == null) offsetListeners = new HashMap();
        ListenerSet ls = (ListenerSet)offsetListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            offsetListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeOffsetListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(offsetListeners != null);
        if (offsetListeners == null) return;
        ListenerSet ls = (ListenerSet)offsetListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) offsetListeners.remove(this);
    }



    @Override
    public DoubleParameterView scaleParameter() {
        assert isAccessAllowed();
        return new DoubleParameterView(this,
                                       getDescriptor()
                                           .scaleField());
    }


    public double getScale() {
        assert isAccessAllowed();
        return this.scale;
    }


    public final void setScale(double scale) {
        assert isAccessAllowed();
        applyScale(scale);
    }


    protected void applyScale(double scale) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        updateScale(scale);
    }


    protected void updateScale(double scale) {
        assert isAccessAllowed();
        // Scale starts at 1.0, so setScale(1.0) is a no-op. setScale(0.0) is stored like any other
        // value, since nothing here restricts the range.
        if (scale == this.scale) return;
        recordChange(getDescriptor()
                              .scaleField(), this, scale);
        double old = this.scale;
        this.scale = scale;
        onScaleChanged(old);
        if (scaleListeners != null) {
            ListenerSet l = (ListenerSet)scaleListeners.get(this);
            if (l != null) {
                l.fireValueChanged(scaleParameter(), scale, old);
            }
        }
    }


    protected void onScaleChanged(double previousValue) {
        assert isAccessAllowed();
    }


    public void addScaleListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (scaleListeners == null) scaleListeners = new HashMap();
        ListenerSet ls = (ListenerSet)scaleListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            scaleListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeScaleListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(scaleListeners != null);
        if (scaleListeners == null) return;
        ListenerSet ls = (ListenerSet)scaleListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) scaleListeners.remove(this);
    }



    /**
     * The secondary curve is a separate field with its own map and view, so changing curve never
     * notifies secondary curve listeners, and the reverse holds too.
     */
    public ModeEvent secondaryCurveParameter() {
        assert isAccessAllowed();
        return new ModeEvent(this,
                             getDescriptor()
                                 .secondaryCurveField());
    }


    @Override
    public CurveType getSecondaryCurve() {
        assert isAccessAllowed();
        return this.secondaryCurve;
    }


    public final void setSecondaryCurve(CurveType curve) {
        assert isAccessAllowed();
        applySecondaryCurve(curve);
    }


    protected void applySecondaryCurve(CurveType curve) {
        assert isAccessAllowed();
        updateSecondaryCurve(curve);
    }


    protected void updateSecondaryCurve(CurveType curve) {
        assert isAccessAllowed();
        assert Preconditions.check(curve != null);
        // Compared against secondaryCurve, not curve, so setting both to the same value records
        // two separate changes.
        if (curve.equals(this.secondaryCurve)) return;
        recordChange(getDescriptor()
                              .secondaryCurveField(), this, curve);
        CurveType old = this.secondaryCurve;
        this.secondaryCurve = curve;
        onSecondaryCurveChanged(old);
        if (secondaryCurveListeners != null) {
            ListenerSet l = (ListenerSet)secondaryCurveListeners.get(this);
            if (l != null) {
                l.fireValueChanged(secondaryCurveParameter(),
                                   curve, old);
            }
        }
    }


    protected void onSecondaryCurveChanged(CurveType previousValue) {
        assert isAccessAllowed();
    }


    public void addSecondaryCurveListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (secondaryCurveListeners == null)
            secondaryCurveListeners = new HashMap();
        ListenerSet ls = (ListenerSet)secondaryCurveListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            secondaryCurveListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeSecondaryCurveListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(secondaryCurveListeners != null);
        if (secondaryCurveListeners == null) return;
        ListenerSet ls = (ListenerSet)secondaryCurveListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            secondaryCurveListeners.remove(this);
    }



    public ModeEvent secondaryUnitParameter() {
        assert isAccessAllowed();
        return new ModeEvent(this,
                             getDescriptor()
                                 .secondaryUnitField());
    }


    @Override
    public UnitType getSecondaryUnit() {
        assert isAccessAllowed();
        return this.secondaryUnit;
    }


    public final void setSecondaryUnit(UnitType unit) {
        assert isAccessAllowed();
        applySecondaryUnit(unit);
    }


    protected void applySecondaryUnit(UnitType unit) {
        assert isAccessAllowed();
        updateSecondaryUnit(unit);
    }


    protected void updateSecondaryUnit(UnitType unit) {
        assert isAccessAllowed();
        assert Preconditions.check(unit != null);
        if (unit.equals(this.secondaryUnit)) return;
        recordChange(getDescriptor()
                              .secondaryUnitField(), this, unit);
        UnitType old = this.secondaryUnit;
        this.secondaryUnit = unit;
        onSecondaryUnitChanged(old);
        if (secondaryUnitListeners != null) {
            ListenerSet l = (ListenerSet)secondaryUnitListeners.get(this);
            if (l != null) {
                l.fireValueChanged(secondaryUnitParameter(), unit,
                                   old);
            }
        }
    }


    protected void onSecondaryUnitChanged(UnitType previousValue) {
        assert isAccessAllowed();
    }


    public void addSecondaryUnitListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (secondaryUnitListeners == null)
            secondaryUnitListeners = new HashMap();
        ListenerSet ls = (ListenerSet)secondaryUnitListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            secondaryUnitListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeSecondaryUnitListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(secondaryUnitListeners != null);
        if (secondaryUnitListeners == null) return;
        ListenerSet ls = (ListenerSet)secondaryUnitListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            secondaryUnitListeners.remove(this);
    }



    /**
     * Boolean settings are exposed through BoolParameterRef views. The ten boolean blocks from
     * here on follow the same set, apply, update, hook and listener pattern as minimum.
     */
    public BoolParameterRef enabledParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .enabledField());
    }


    @Override
    public boolean isEnabled() {
        assert isAccessAllowed();
        return this.enabled;
    }


    public final void setEnabled(boolean enabled) {
        assert isAccessAllowed();
        applyEnabled(enabled);
    }


    protected void applyEnabled(boolean enabled) {
        assert isAccessAllowed();
        updateEnabled(enabled);
    }


    protected void updateEnabled(boolean enabled) {
        assert isAccessAllowed();
        // For booleans only a flip counts as a change. Since enabled starts false,
        // setEnabled(false) on a fresh instance returns here with nothing recorded or fired.
        if (enabled == this.enabled) return;
        recordChange(getDescriptor()
                              .enabledField(), this, enabled);
        boolean old = this.enabled;
        this.enabled = enabled;
        onEnabledChanged(old);
        if (enabledListeners != null) {
            ListenerSet l = (ListenerSet)enabledListeners.get(this);
            if (l != null) {
                l.fireValueChanged(enabledParameter(), enabled, old);
            }
        }
    }


    protected void onEnabledChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addEnabledListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (enabledListeners == null) enabledListeners = new HashMap();
        ListenerSet ls = (ListenerSet)enabledListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            enabledListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeEnabledListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(enabledListeners != null);
        if (enabledListeners == null) return;
        ListenerSet ls = (ListenerSet)enabledListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) enabledListeners.remove(this);
    }



    public BoolParameterRef visibleParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .visibleField());
    }


    @Override
    public boolean isVisible() {
        assert isAccessAllowed();
        return this.visible;
    }


    public final void setVisible(boolean visible) {
        assert isAccessAllowed();
        applyVisible(visible);
    }


    protected void applyVisible(boolean visible) {
        assert isAccessAllowed();
        updateVisible(visible);
    }


    protected void updateVisible(boolean visible) {
        assert isAccessAllowed();
        if (visible == this.visible) return;
        recordChange(getDescriptor()
                              .visibleField(), this, visible);
        boolean old = this.visible;
        this.visible = visible;
        onVisibleChanged(old);
        if (visibleListeners != null) {
            ListenerSet l = (ListenerSet)visibleListeners.get(this);
            if (l != null) {
                l.fireValueChanged(visibleParameter(), visible,
                                   old);
            }
        }
    }


    protected void onVisibleChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addVisibleListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (visibleListeners == null) visibleListeners = new HashMap();
        ListenerSet ls = (ListenerSet)visibleListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            visibleListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeVisibleListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(visibleListeners != null);
        if (visibleListeners == null) return;
        ListenerSet ls = (ListenerSet)visibleListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) visibleListeners.remove(this);
    }



    public BoolParameterRef editableParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .editableField());
    }


    @Override
    public boolean isEditable() {
        assert isAccessAllowed();
        return this.editable;
    }


    /**
     * Editable and locked are separate fields with separate maps; setting one never changes the
     * other or fires the other's listeners.
     */
    public final void setEditable(boolean editable) {
        assert isAccessAllowed();
        applyEditable(editable);
    }


    protected void applyEditable(boolean editable) {
        assert isAccessAllowed();
        updateEditable(editable);
    }


    protected void updateEditable(boolean editable) {
        assert isAccessAllowed();
        if (editable == this.editable) return;
        recordChange(getDescriptor()
                              .editableField(), this, editable);
        boolean old = this.editable;
        this.editable = editable;
        onEditableChanged(old);
        if (editableListeners != null) {
            ListenerSet l = (ListenerSet)editableListeners.get(this);
            if (l != null) {
                l.fireValueChanged(editableParameter(),
                                   editable, old);
            }
        }
    }


    protected void onEditableChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addEditableListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (editableListeners == null) editableListeners = new HashMap();
        ListenerSet ls = (ListenerSet)editableListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            editableListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeEditableListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(editableListeners != null);
        if (editableListeners == null) return;
        ListenerSet ls = (ListenerSet)editableListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) editableListeners.remove(this);
    }



    public BoolParameterRef activeParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .activeField());
    }


    @Override
    public boolean isActive() {
        assert isAccessAllowed();
        return this.active;
    }


    public final void setActive(boolean active) {
        assert isAccessAllowed();
        applyActive(active);
    }


    protected void applyActive(boolean active) {
        assert isAccessAllowed();
        updateActive(active);
    }


    protected void updateActive(boolean active) {
        assert isAccessAllowed();
        if (active == this.active) return;
        recordChange(getDescriptor()
                              .activeField(), this, active);
        boolean old = this.active;
        this.active = active;
        onActiveChanged(old);
        if (activeListeners != null) {
            ListenerSet l = (ListenerSet)activeListeners.get(this);
            if (l != null) {
                l.fireValueChanged(activeParameter(), active,
                                   old);
            }
        }
    }


    protected void onActiveChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addActiveListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (activeListeners == null) activeListeners = new HashMap();
        ListenerSet ls = (ListenerSet)activeListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            activeListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeActiveListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(activeListeners != null);
        if (activeListeners == null) return;
        ListenerSet ls = (ListenerSet)activeListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) activeListeners.remove(this);
    }



    public BoolParameterRef lockedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .lockedField());
    }


    @Override
    public boolean isLocked() {
        assert isAccessAllowed();
        return this.locked;
    }


    public final void setLocked(boolean locked) {
        assert isAccessAllowed();
        applyLocked(locked);
    }


    protected void applyLocked(boolean locked) {
        assert isAccessAllowed();
        updateLocked(locked);
    }


    protected void updateLocked(boolean locked) {
        assert isAccessAllowed();
        // Locked starts true, so setLocked(true) on a new instance is a no-op and the first change
        // ever recorded for it is to false.
        if (locked == this.locked) return;
        recordChange(getDescriptor()
                              .lockedField(), this, locked);
        boolean old = this.locked;
        this.locked = locked;
        onLockedChanged(old);
        if (lockedListeners != null) {
            ListenerSet l = (ListenerSet)lockedListeners.get(this);
            if (l != null) {
                l.fireValueChanged(lockedParameter(), locked, old);
            }
        }
    }


    protected void onLockedChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addLockedListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (lockedListeners == null) lockedListeners = new HashMap();
        ListenerSet ls = (ListenerSet)lockedListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            lockedListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeLockedListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(lockedListeners != null);
        if (lockedListeners == null) return;
        ListenerSet ls = (ListenerSet)lockedListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) lockedListeners.remove(this);
    }



    public BoolParameterRef mutedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .mutedField());
    }


    @Override
    public boolean isMuted() {
        assert isAccessAllowed();
        return this.muted;
    }


    public final void setMuted(boolean muted) {
        assert isAccessAllowed();
        applyMuted(muted);
    }


    protected void applyMuted(boolean muted) {
        assert isAccessAllowed();
        updateMuted(muted);
    }


    protected void updateMuted(boolean muted) {
        assert isAccessAllowed();
        if (muted == this.muted) return;
        recordChange(getDescriptor()
                              .mutedField(), this, muted);
        boolean old = this.muted;
        this.muted = muted;
        onMutedChanged(old);
        if (mutedListeners != null) {
            ListenerSet l = (ListenerSet)mutedListeners.get(this);
            if (l != null) {
                l.fireValueChanged(mutedParameter(), muted, old);
            }
        }
    }


    protected void onMutedChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addMutedListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (mutedListeners == null) mutedListeners = new HashMap();
        ListenerSet ls = (ListenerSet)mutedListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            mutedListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeMutedListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(mutedListeners != null);
        if (mutedListeners == null) return;
        ListenerSet ls = (ListenerSet)mutedListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) mutedListeners.remove(this);
    }



    public BoolParameterRef hiddenParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .hiddenField());
    }


    @Override
    public boolean isHidden() {
        assert isAccessAllowed();
        return this.hidden;
    }


    /**
     * Hidden is stored apart from visible and nothing links them, so both can be true at once, and
     * each notifies only its own listeners.
     */
    public final void setHidden(boolean hidden) {
        assert isAccessAllowed();
        applyHidden(hidden);
    }


    protected void applyHidden(boolean hidden) {
        assert isAccessAllowed();
        updateHidden(hidden);
    }


    protected void updateHidden(boolean hidden) {
        assert isAccessAllowed();
        if (hidden == this.hidden) return;
        recordChange(getDescriptor()
                              .hiddenField(), this, hidden);
        boolean old = this.hidden;
        this.hidden = hidden;
        onHiddenChanged(old);
        if (hiddenListeners != null) {
            ListenerSet l = (ListenerSet)hiddenListeners.get(this);
            if (l != null) {
                l.fireValueChanged(hiddenParameter(), hidden, old);
            }
        }
    }


    protected void onHiddenChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addHiddenListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (hiddenListeners == null) hiddenListeners = new HashMap();
        ListenerSet ls = (ListenerSet)hiddenListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            hiddenListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeHiddenListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(hiddenListeners != null);
        if (hiddenListeners == null) return;
        ListenerSet ls = (ListenerSet)hiddenListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) hiddenListeners.remove(this);
    }



    public BoolParameterRef invertedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .invertedField());
    }


    @Override
    public boolean isInverted() {
        assert isAccessAllowed();
        return this.inverted;
    }


    public final void setInverted(boolean inverted) {
        assert isAccessAllowed();
        applyInverted(inverted);
    }


    protected void applyInverted(boolean inverted) {
        assert isAccessAllowed();
        updateInverted(inverted);
    }


    protected void updateInverted(boolean inverted) {
        assert isAccessAllowed();
        if (inverted == this.inverted) return;
        recordChange(getDescriptor()
                              .invertedField(), this, inverted);
        boolean old = this.inverted;
        this.inverted = inverted;
        onInvertedChanged(old);
        if (invertedListeners != null) {
            ListenerSet l = (ListenerSet)invertedListeners.get(this);
            if (l != null) {
                l.fireValueChanged(invertedParameter(), inverted,
                                   old);
            }
        }
    }


    protected void onInvertedChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addInvertedListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (invertedListeners == null) invertedListeners = new HashMap();
        ListenerSet ls = (ListenerSet)invertedListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            invertedListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeInvertedListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(invertedListeners != null);
        if (invertedListeners == null) return;
        ListenerSet ls = (ListenerSet)invertedListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) invertedListeners.remove(this);
    }



    public BoolParameterRef bypassedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .bypassedField());
    }


    @Override
    public boolean isBypassed() {
        assert isAccessAllowed();
        return this.bypassed;
    }


    public final void setBypassed(boolean bypassed) {
        assert isAccessAllowed();
        applyBypassed(bypassed);
    }


    protected void applyBypassed(boolean bypassed) {
        assert isAccessAllowed();
        updateBypassed(bypassed);
    }


    protected void updateBypassed(boolean bypassed) {
        assert isAccessAllowed();
        if (bypassed == this.bypassed) return;
        recordChange(getDescriptor()
                              .bypassedField(), this, bypassed);
        boolean old = this.bypassed;
        this.bypassed = bypassed;
        onBypassedChanged(old);
        if (bypassedListeners != null) {
            ListenerSet l = (ListenerSet)bypassedListeners.get(this);
            if (l != null) {
                l.fireValueChanged(bypassedParameter(), bypassed,
                                   old);
            }
        }
    }


    protected void onBypassedChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addBypassedListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (bypassedListeners == null) bypassedListeners = new HashMap();
        ListenerSet ls = (ListenerSet)bypassedListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            bypassedListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeBypassedListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(bypassedListeners != null);
        if (bypassedListeners == null) return;
        ListenerSet ls = (ListenerSet)bypassedListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) bypassedListeners.remove(this);
    }



    /**
     * Selected is the last of the eighteen settings. Any setting added later needs its map removed
     * in clearListeners too, or instances stay registered in that map after clearListeners runs.
     */
    public BoolParameterRef selectedParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this,
                                    getDescriptor()
                                        .selectedField());
    }


    @Override
    public boolean isSelected() {
        assert isAccessAllowed();
        return this.selected;
    }


    public final void setSelected(boolean selected) {
        assert isAccessAllowed();
        applySelected(selected);
    }


    protected void applySelected(boolean selected) {
        assert isAccessAllowed();
        updateSelected(selected);
    }


    protected void updateSelected(boolean selected) {
        assert isAccessAllowed();
        if (selected == this.selected) return;
        recordChange(getDescriptor()
                              .selectedField(), this, selected);
        boolean old = this.selected;
        this.selected = selected;
        onSelectedChanged(old);
        if (selectedListeners != null) {
            ListenerSet l = (ListenerSet)selectedListeners.get(this);
            if (l != null) {
                l.fireValueChanged(selectedParameter(), selected,
                                   old);
            }
        }
    }


    protected void onSelectedChanged(boolean previousValue) {
        assert isAccessAllowed();
    }


    public void addSelectedListener(ValueListener l) {
        assert Preconditions.check(l != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (selectedListeners == null) selectedListeners = new HashMap();
        ListenerSet ls = (ListenerSet)selectedListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            selectedListeners.put(this, ls);
        }
        ls.addListener(l);
    }


    public void removeSelectedListener(ValueListener l) {
        assert isAccessAllowed();
        assert Preconditions.check(selectedListeners != null);
        if (selectedListeners == null) return;
        ListenerSet ls = (ListenerSet)selectedListeners.get(this);
        if (ls == null) return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0) selectedListeners.remove(this);
    }


    /**
     * The descriptor adapters return the same shared descriptor with no cast, so
     * ParameterDescriptor must already be each declared return type; none of them creates or
     * copies anything.
     */
    @Override
    public ParameterType9 asDescriptor() {
        return getDescriptor();
    }


    /**
     * Needs no cast because ParameterSnapshot8, the type createCopy returns, is already assignable
     * to Container.
     */
    @Override
    public Container asCoreCopy() {
        return createCopy();
    }


    @Override
    public ParameterLookup getDescriptorRef() {
        return getDescriptor();
    }


    /**
     * The explicit cast throws ClassCastException if the copier's result is not a ParameterBase;
     * this happens after the copy has already been made.
     */
    @Override
    public ParameterBase asCopy() {
        return (ParameterBase) createCopy();
    }


    @Override
    public Context getDescriptorView() {
        return getDescriptor();
    }


    @Override
    public CopyableParameter asCopyView() {
        return (CopyableParameter) createCopy();
    }


    @Override
    public ParameterSource7 getDescriptorSource() {
        return getDescriptor();
    }


    /**
     * Casts the copy to this class's own superclass, so a copier returning some other node type
     * fails here rather than inside createCopy.
     */
    @Override
    public BaseNode4 asCopySource() {
        return (BaseNode4) createCopy();
    }


    @Override
    public IndexTag getDescriptorHandle() {
        return getDescriptor();
    }


    @Override
    public Handle asCopyHandle() {
        return createCopy();
    }


    @Override
    public AbstractNode asCopyHolder() {
        return (AbstractNode) createCopy();
    }


    @Override
    public ParameterSource3 getDescriptorTarget() {
        return getDescriptor();
    }


    /**
     * Does not call super.clone, so Object.clone's field-by-field copy and the Cloneable check
     * play no part. The result is whatever ParameterCopier produces, and no listener registrations
     * are carried over by this class.
     */
    @Override
    public Object clone() {
        return createCopy();
    }
}
