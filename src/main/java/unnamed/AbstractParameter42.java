/*
 * Base for a node holding five observable properties (a name, an int and three doubles), each
 * changed along the same path: a public final setter calls an overridable apply method, which
 * wraps an internal setter between ChangeGuard.enter and exit. The internal setter does nothing
 * when the value is unchanged. Otherwise it records the change under an id taken from the context,
 * stores the value, calls a subclass hook with the old value, then notifies listeners registered
 * for this instance. Listener sets live in static maps shared by all instances and keyed by
 * instance, and dispose removes this instance's entries. The track, context and source supply the
 * parent, container, context and mapping answers.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Checks;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ListenerCursor;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ORSSet;

public abstract class AbstractParameter42 extends AbstractNode implements Automatable2 {

    // Listener sets are kept per instance in lazily created static maps.

    protected String name = "";
    /**
     * Created on the first addNameListener call of any instance and then shared by all of them; it
     * maps an instance to its ListenerSet, raw-typed, so every read casts.
     */
    private static HashMap nameListeners;

    /**
     * Starts at -1 rather than 0, and init leaves it alone, so a fresh instance reports -1 until
     * setIntValue changes it.
     */
    protected int intValue = -1;
    private static HashMap intListeners;

    /**
     * The three doubles start at 0.0 and are normally overwritten by init, which bypasses the
     * change path.
     */
    protected double doubleValue = 0.0;
    private static HashMap doubleListeners;
    protected double baseValue = 0.0;
    private static HashMap baseListeners;
    protected double rawValue = 0.0;
    private static HashMap rawListeners;

    /**
     * Null until init runs; getSource and getMapping return it as it stands.
     */
    protected ParameterScale source;

    protected AbstractParameter42() {
    }

    /**
     * Assigns the three doubles and the source directly, so no change is recorded, no hook runs
     * and no listener fires; the non-null check on the source applies only when assertions are
     * enabled.
     */
    protected final void init(double newDoubleValue, double newBaseValue, double newRawValue,
                              ParameterScale newSource) {
        doubleValue = newDoubleValue;
        baseValue = newBaseValue;
        rawValue = newRawValue;
        assert Checks.verify(newSource != null);
        source = newSource;
    }

    @Override
    public void dispose() {
        // A map is still null if no listener of that kind was ever added, hence each null check;
        // removing this instance's entries before super.dispose means the shared static maps hold
        // no reference to it afterwards.
        assert Checks.verify(!isDisposed());
        if (nameListeners != null)
            nameListeners.remove(this);
        if (intListeners != null)
            intListeners.remove(this);
        if (doubleListeners != null)
            doubleListeners.remove(this);
        if (baseListeners != null)
            baseListeners.remove(this);
        if (rawListeners != null)
            rawListeners.remove(this);
        super.dispose();
    }

    /**
     * The base version always throws, so every ref getter, and any setter call that actually
     * changes a value, works only where a subclass overrides this.
     */
    public ParameterContext2 getContext() {
        throw new IllegalStateException();
    }

    public abstract ParameterTrack getTrack();

    @Override
    public NameView getNameRef() {
        assert isValidAccess();
        // Builds a new view on each call, pairing this node with the context's name id, so callers
        // never share one instance.
        return new NameView(this, getContext().getNameId());
    }

    public String getName() {
        assert isValidAccess();
        return name;
    }

    public final void setName(final String value) {
        assert isValidAccess();
        applyName(value);
    }

    /**
     * The overridable step between the final setter and the write; the enter and exit calls
     * bracket setNameValue, which checks that it runs inside them.
     */
    protected void applyName(final String value) {
        assert isValidAccess();
        ChangeGuard.enter(this);
        setNameValue(value);
        ChangeGuard.exit(this);
    }

    protected void setNameValue(final String value) {
        assert isValidAccess();
        ChangeGuard.checkInside(this);
        assert Checks.verify(value != null);
        // An equal string is a no-op with no record, hook or event; a null value, asserted
        // against, would throw NullPointerException here when assertions are off.
        if (!value.equals(name)) {
            // Recorded with the new value before the field changes; the hook below then receives
            // the old value while the field already holds the new one.
            recordChange(getContext().getNameId(), this, value);
            final String oldValue = name;
            name = value;
            // The hook runs before listeners, so a subclass reacts first; listeners then get a
            // fresh name ref plus the new and old values.
            onNameChanged(oldValue);
            if (nameListeners != null) {
                final ListenerSet set = (ListenerSet) nameListeners.get(this);
                if (set != null)
                    set.fireValueChanged(getNameRef(), value, oldValue);
            }
        }
    }

    protected void onNameChanged(final String oldValue) {
        assert isValidAccess();
    }

    public void addNameListener(final ValueListener l) {
        assert Checks.verify(l != null);
        assert isValidAccess();
        assert Checks.verify(!isDisposed());
        if (nameListeners == null)
            nameListeners = new HashMap();
        ListenerSet set = (ListenerSet) nameListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            nameListeners.put(this, set);
        }
        set.addListener(l);
    }

    public void removeNameListener(final ValueListener l) {
        assert isValidAccess();
        // Removing a listener when none of this kind was ever added trips this assertion; with
        // assertions off the call just returns.
        assert Checks.verify(nameListeners != null);
        if (nameListeners != null) {
            final ListenerSet set = (ListenerSet) nameListeners.get(this);
            if (set != null) {
                set.removeListener(l);
                // An emptied set is dropped so the static map keeps no entry for an instance
                // without listeners, and the next add creates a new set.
                if (set.getListenerCount() == 0)
                    nameListeners.remove(this);
            }
        }
    }

    public Event getIntRef() {
        assert isValidAccess();
        return new Event(this, getContext().getIntId());
    }

    @Override
    public int getIntValue() {
        assert isValidAccess();
        return intValue;
    }

    public final void setIntValue(final int value) {
        assert isValidAccess();
        applyIntValue(value);
    }

    protected void applyIntValue(final int value) {
        assert isValidAccess();
        assert isValidAccess();
        final int copy = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        ChangeGuard.enter(this);
        setIntValueInternal(copy);
        ChangeGuard.exit(this);
    }

    protected void setIntValueInternal(int value) {
        assert Checks.verify(value >= Integer.MIN_VALUE);
        assert Checks.verify(value <= Integer.MAX_VALUE);
        assert isValidAccess();
        ChangeGuard.checkInside(this);
        // Same flow as setNameValue, compared with !=; for example, setting -1 on a fresh instance
        // matches the initial value and does nothing.
        if (value != intValue) {
            recordChange(getContext().getIntId(), this, value);
            final int oldValue = intValue;
            intValue = value;
            onIntValueChanged(oldValue);
            if (intListeners != null) {
                final ListenerSet set = (ListenerSet) intListeners.get(this);
                if (set != null)
                    set.fireValueChanged(getIntRef(), value, oldValue);
            }
        }
    }

    protected void onIntValueChanged(final int oldValue) {
        assert isValidAccess();
    }

    public void addIntListener(final ValueListener l) {
        assert Checks.verify(l != null);
        assert isValidAccess();
        assert Checks.verify(!isDisposed());
        if (intListeners == null)
            intListeners = new HashMap();
        ListenerSet set = (ListenerSet) intListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            intListeners.put(this, set);
        }
        set.addListener(l);
    }

    public void removeIntListener(final ValueListener l) {
        assert isValidAccess();
        assert Checks.verify(intListeners != null);
        if (intListeners != null) {
            final ListenerSet set = (ListenerSet) intListeners.get(this);
            if (set != null) {
                set.removeListener(l);
                if (set.getListenerCount() == 0)
                    intListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getDoubleRef() {
        assert isValidAccess();
        return new DoubleParameterView(this, getContext().getDoubleId());
    }

    @Override
    public double getDoubleValue() {
        assert isValidAccess();
        return doubleValue;
    }

    public final void setDoubleValue(final double value) {
        assert isValidAccess();
        applyDoubleValue(value);
    }

    protected void applyDoubleValue(final double value) {
        assert isValidAccess();
        assert isValidAccess();
        final double copy = value;
        ChangeGuard.enter(this);
        setDoubleValueInternal(copy);
        ChangeGuard.exit(this);
    }

    protected void setDoubleValueInternal(double value) {
        assert isValidAccess();
        ChangeGuard.checkInside(this);
        // Because of the != comparison, setting NaN while the value is NaN still counts as a
        // change and fires each time, while 0.0 and -0.0 compare equal, so switching between them
        // is ignored.
        if (value != doubleValue) {
            recordChange(getContext().getDoubleId(), this, value);
            final double oldValue = doubleValue;
            doubleValue = value;
            onDoubleValueChanged(oldValue);
            if (doubleListeners != null) {
                final ListenerSet set = (ListenerSet) doubleListeners.get(this);
                if (set != null)
                    set.fireValueChanged(getDoubleRef(), value, oldValue);
            }
        }
    }

    protected void onDoubleValueChanged(final double oldValue) {
        assert isValidAccess();
    }

    public void addDoubleListener(final ValueListener l) {
        assert Checks.verify(l != null);
        assert isValidAccess();
        assert Checks.verify(!isDisposed());
        if (doubleListeners == null)
            doubleListeners = new HashMap();
        ListenerSet set = (ListenerSet) doubleListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            doubleListeners.put(this, set);
        }
        set.addListener(l);
    }

    public void removeDoubleListener(final ValueListener l) {
        assert isValidAccess();
        assert Checks.verify(doubleListeners != null);
        if (doubleListeners != null) {
            final ListenerSet set = (ListenerSet) doubleListeners.get(this);
            if (set != null) {
                set.removeListener(l);
                if (set.getListenerCount() == 0)
                    doubleListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getBaseRef() {
        assert isValidAccess();
        return new DoubleParameterView(this, getContext().getBaseId());
    }

    @Override
    public double getBaseValue() {
        assert isValidAccess();
        return baseValue;
    }

    public final void setBaseValue(final double value) {
        assert isValidAccess();
        applyBaseValue(value);
    }

    protected void applyBaseValue(final double value) {
        assert isValidAccess();
        assert isValidAccess();
        final double copy = value;
        ChangeGuard.enter(this);
        setBaseValueInternal(copy);
        ChangeGuard.exit(this);
    }

    protected void setBaseValueInternal(double value) {
        assert isValidAccess();
        ChangeGuard.checkInside(this);
        // Same comparison rule as the double value: NaN always counts as changed, while a switch
        // between 0.0 and -0.0 does not.
        if (value != baseValue) {
            recordChange(getContext().getBaseId(), this, value);
            final double oldValue = baseValue;
            baseValue = value;
            onBaseValueChanged(oldValue);
            if (baseListeners != null) {
                final ListenerSet set = (ListenerSet) baseListeners.get(this);
                if (set != null)
                    set.fireValueChanged(getBaseRef(), value, oldValue);
            }
        }
    }

    protected void onBaseValueChanged(final double oldValue) {
        assert isValidAccess();
    }

    public void addBaseListener(final ValueListener l) {
        assert Checks.verify(l != null);
        assert isValidAccess();
        assert Checks.verify(!isDisposed());
        if (baseListeners == null)
            baseListeners = new HashMap();
        ListenerSet set = (ListenerSet) baseListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            baseListeners.put(this, set);
        }
        set.addListener(l);
    }

    public void removeBaseListener(final ValueListener l) {
        assert isValidAccess();
        assert Checks.verify(baseListeners != null);
        if (baseListeners != null) {
            final ListenerSet set = (ListenerSet) baseListeners.get(this);
            if (set != null) {
                set.removeListener(l);
                if (set.getListenerCount() == 0)
                    baseListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getRawRef() {
        assert isValidAccess();
        return new DoubleParameterView(this, getContext().getRawId());
    }

    @Override
    public double getRawValue() {
        assert isValidAccess();
        return rawValue;
    }

    @Override
    public final void setRawValue(final double value) {
        assert isValidAccess();
        applyRawValue(value);
    }

    protected void applyRawValue(final double value) {
        assert isValidAccess();
        assert isValidAccess();
        final double copy = value;
        ChangeGuard.enter(this);
        setRawValueInternal(copy);
        ChangeGuard.exit(this);
    }

    protected void setRawValueInternal(double value) {
        assert isValidAccess();
        ChangeGuard.checkInside(this);
        // Same comparison rule as the other doubles, so NaN always records and fires, and a change
        // of sign on zero does not.
        if (value != rawValue) {
            recordChange(getContext().getRawId(), this, value);
            final double oldValue = rawValue;
            rawValue = value;
            onRawValueChanged(oldValue);
            if (rawListeners != null) {
                final ListenerSet set = (ListenerSet) rawListeners.get(this);
                if (set != null)
                    set.fireValueChanged(getRawRef(), value, oldValue);
            }
        }
    }

    protected void onRawValueChanged(final double oldValue) {
        assert isValidAccess();
    }

    public void addRawListener(final ValueListener l) {
        assert Checks.verify(l != null);
        assert isValidAccess();
        assert Checks.verify(!isDisposed());
        if (rawListeners == null)
            rawListeners = new HashMap();
        ListenerSet set = (ListenerSet) rawListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            rawListeners.put(this, set);
        }
        set.addListener(l);
    }

    public void removeRawListener(final ValueListener l) {
        assert isValidAccess();
        assert Checks.verify(rawListeners != null);
        if (rawListeners != null) {
            final ListenerSet set = (ListenerSet) rawListeners.get(this);
            if (set != null) {
                set.removeListener(l);
                if (set.getListenerCount() == 0)
                    rawListeners.remove(this);
            }
        }
    }

    public ParameterScale getSource() {
        return source;
    }

    @Override
    public ListenerCursor getEnableRef() {
        assert isValidAccess();
        return new ListenerCursor(this, getContext().getEnableId());
    }

    @Override
    public final void enable() {
        assert isValidAccess();
        // Only forwards to the subclass hook; unlike the setters it enters no ChangeGuard and
        // records nothing.
        onEnable();
    }

    /**
     * Called by enable().
     */
    protected abstract void onEnable();

    @Override
    public ListenerCursor getDisableRef() {
        assert isValidAccess();
        return new ListenerCursor(this, getContext().getDisableId());
    }

    @Override
    public final void disable() {
        assert isValidAccess();
        // Mirrors enable(): the subclass hook does all of the work.
        onDisable();
    }

    /**
     * Called by disable().
     */
    protected abstract void onDisable();

    @Override
    public AbstractNode getParentNode() {
        // Parent node and container are the same track object, returned here as an AbstractNode
        // and below as an ORSSet.
        return getTrack();
    }

    @Override
    public ORSObject getContextObject() {
        // Both context accessors return getContext(), so where it is not overridden they throw as
        // well.
        return getContext();
    }

    @Override
    public ORSSet getContainer() {
        return getTrack();
    }

    @Override
    public ORSElement getContextElement() {
        return getContext();
    }

    @Override
    public Object clone() {
        // Returns the owning track from getTrack(); no copy of this parameter is created.
        return getTrack();
    }

    @Override
    public ParameterMapping getMapping() {
        // The source scale also serves as the mapping, so this is null before init.
        return getSource();
    }
}
