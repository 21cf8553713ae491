/*
 * Holds one ValueMode per instance and tells registered listeners when it changes. setValue passes
 * through applyValue to storeValue. storeValue records the change against the value field from
 * getFormat, swaps in the new value, runs the notifyValueChanged hook and then fires the
 * listeners. Listener sets live in a static map keyed by instance and are dropped on dispose or
 * when the last listener goes. getFormat throws here, so a subclass must override it before
 * accessors or value changes work.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import java.util.HashMap;

public abstract class AbstractObservableValue extends BaseObject8 implements Observable8 {

    /**
     * Every new instance starts in PARENT mode until a value is stored.
     */
    protected ValueMode currentValue = ValueMode.PARENT;

    protected AbstractObservableValue() {
    }

    protected final void initValueState() {
    }

    /**
     * Drops this instance's listener set from the static map before the superclass dispose runs;
     * without this, the map would keep the disposed instance reachable.
     */
    @Override
    public void dispose() {
        assert Preconditions.check(!isReleased());
        if (listenerRegistry != null)
            listenerRegistry.remove(this);
        super.dispose();
    }

    public abstract AbstractObservableValue getSnapshotCopy();

    /**
     * Always throws here, and getKind, getRoute, getFilter, getMarker, createValueView and
     * storeValue all call it.
     */
    public ClipView getFormat() {
        throw new IllegalStateException();
    }

    public ModeEvent createValueView() {
        assert isAccessible();
        return new ModeEvent(this, getFormat().getValueField());
    }

    @Override
    public ValueMode getValue() {
        assert isAccessible();
        return currentValue;
    }

    public final void setValue(ValueMode value) {
        assert isAccessible();
        applyValue(value);
    }

    protected void applyValue(ValueMode value) {
        assert isAccessible();
        storeValue(value);
    }

    /**
     * An equal value is ignored. For example, storing PARENT while currentValue is PARENT records
     * nothing and notifies no one. A null value fails the assertion when assertions are enabled
     * and otherwise throws NullPointerException on equals.
     */
    protected void storeValue(ValueMode value) {
        assert isAccessible();
        assert Preconditions.check(value != null);
        if (!value.equals(currentValue)) {
            // Records the change before the field changes, so the log entry is made while the old
            // value is still current.
            recordChange(getFormat().getValueField(), this, value);
            ValueMode oldValue = currentValue;
            currentValue = value;
            // The subclass hook runs before external listeners, so it can react first; oldValue is
            // passed because the field already holds the new value.
            notifyValueChanged(oldValue);
            if (listenerRegistry != null) {
                ListenerSet listeners = (ListenerSet) listenerRegistry.get(this);
                if (listeners != null) {
                    // Each firing builds a new ModeEvent view over this object's value field.
                    listeners.fireValueChanged(createValueView(), value, oldValue);
                }
            }
        }
    }

    protected void notifyValueChanged(ValueMode oldValue) {
        assert isAccessible();
    }

    @Override
    public void addValueListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isReleased());
        // The map is created lazily, so instances that never have listeners do not allocate it.
        if (listenerRegistry == null) {
            listenerRegistry = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) listenerRegistry.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            listenerRegistry.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    @Override
    public void removeValueListener(ValueListener listener) {
        assert isAccessible();
        assert Preconditions.check(listenerRegistry != null);
        if (listenerRegistry != null) {
            ListenerSet listeners = (ListenerSet) listenerRegistry.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Removing the emptied set keeps the map holding only instances that still have
                // listeners, so a later add builds a new set.
                if (listeners.getListenerCount() == 0) {
                    listenerRegistry.remove(this);
                }
            }
        }
    }

    // Listener sets of all instances, keyed by instance; created on first registration.
    private static HashMap listenerRegistry;

    /**
     * Like getRoute, getFilter and getMarker, this works only after a subclass overrides
     * getFormat.
     */
    @Override
    public ParameterType9 getKind() {
        return getFormat();
    }

    @Override
    public Container getCopy() {
        return getSnapshotCopy();
    }

    @Override
    public ConfigFactory getRoute() {
        return getFormat();
    }

    @Override
    public BaseObject8 getDerivedCopy() {
        return getSnapshotCopy();
    }

    @Override
    public Controller getFilter() {
        return getFormat();
    }

    @Override
    public HandleRef getHandle() {
        return getSnapshotCopy();
    }

    @Override
    public AbstractNode getTarget() {
        return getSnapshotCopy();
    }

    @Override
    public ParameterSource3 getMarker() {
        return getFormat();
    }

    /**
     * Returns the subclass's getSnapshotCopy result instead of calling Object.clone.
     */
    @Override
    public Object clone() {
        return getSnapshotCopy();
    }
}
