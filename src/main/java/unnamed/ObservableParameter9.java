/*
 * Base for a parameter whose ParameterValue starts as UNSUPPORTED and notifies ValueListeners when
 * it changes. setValueChecked goes through applyValue to changeValue, which skips equal values,
 * swaps the value, runs a hook and fires listeners with a ModeEvent snapshot. Many accessors
 * forward to the abstract getTarget() or to getOwnerContext().
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;

import java.util.HashMap;

public abstract class ObservableParameter9 extends ParameterBase implements ParameterValueHolder {

    protected ParameterValue value;
    /**
     * A single map shared by all instances, keyed by the parameter itself and created on the first
     * addValueListener call; it stays null until then, which each reader checks.
     */
    private static HashMap listeners;

    protected ObservableParameter9() {
        this.value = ParameterValue.UNSUPPORTED;
    }

    /**
     * Assigns the value without the equality check, beforeValueChange call, hook or listener
     * notification that changeValue performs.
     */
    protected final void setValue(ParameterValue value) {
        this.value = value;
    }

    @Override
    public void release() {
        assert Preconditions.check(!isDetached());

        // Drops this parameter's listener set so the static map no longer references the released
        // parameter.
        if (listeners != null) {
            listeners.remove(this);
        }
        super.release();
    }

    public abstract ParameterBase getTarget();

    /**
     * Throws IllegalStateException unless overridden; createSnapshot, changeValue and the context
     * accessors below all call it.
     */
    public ParameterValueContext getOwnerContext() {
        throw new IllegalStateException();
    }

    public ModeEvent createSnapshot() {
        assert isValid();
        return new ModeEvent(this, getOwnerContext().getValue());
    }

    public ParameterValue getParameterValue() {
        assert isValid();
        return value;
    }

    public final void setValueChecked(ParameterValue value) {
        assert isValid();
        applyValue(value);
    }

    protected void applyValue(ParameterValue value) {
        assert isValid();
        changeValue(value);
    }

    protected void changeValue(ParameterValue value) {
        assert isValid();
        assert Preconditions.check(value != null);

        if (!value.equals(this.value)) {
            // Runs before the assignment while this.value still holds the old value; because the
            // owner context is fetched here, a subclass without getOwnerContext fails before
            // anything changes.
            beforeValueChange(getOwnerContext().getValue(), this, value);
            ParameterValue oldValue = this.value;
            this.value = value;
            onValueChanged(oldValue);
            if (listeners != null) {
                ListenerSet listenerSet = (ListenerSet) listeners.get(this);
                if (listenerSet != null) {
                    // Fires after both the field and the hook are updated, passing a fresh
                    // snapshot, the new value and the old one.
                    listenerSet.fireValueChanged(createSnapshot(), value, oldValue);
                }
            }
        }
    }

    protected void onValueChanged(ParameterValue value) {
        assert isValid();
        // hook method
    }

    public void addValueListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isValid();
        assert Preconditions.check(!isDetached());

        if (listeners == null) {
            listeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) listeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            listeners.put(this, listenerSet);
        }
        listenerSet.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        assert isValid();
        assert Preconditions.check(listeners != null);

        if (listeners != null) {
            ListenerSet listenerSet = (ListenerSet) listeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(listener);
                // Removes an emptied set so the map keeps no entries for parameters without
                // listeners.
                if (listenerSet.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }
    }

    @Override
    public ParameterValueContext getParameterHandle() {
        return getOwnerContext();
    }

    @Override
    public Container getContainer() {
        return getTarget();
    }

    @Override
    public ParameterContext getParameterContext() {
        return getOwnerContext();
    }

    @Override
    public ParameterBase getParameterBase() {
        return getTarget();
    }

    @Override
    public AbstractNode getAbstractNode() {
        return getTarget();
    }

    @Override
    public NodeContext getNodeContext() {
        return getOwnerContext();
    }

    /**
     * Returns getTarget() instead of a copy of this parameter.
     */
    @Override
    public Object clone() {
        return getTarget();
    }
}
