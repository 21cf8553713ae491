/*
 * Holds one boolean value for an attached item and notifies listeners when that value changes.
 * Listeners live in a single static HashMap shared by every instance, keyed by the instance and
 * created on the first addListener call. setValue goes through applyValue, which stores the new
 * value, calls the onValueChanged hook with the old value, then fires the instance's ListenerSet.
 * dispose removes the instance's entry before the superclass disposes it.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.ValueHolder;
import unnamed.AbstractItem;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.Invariants2;

public abstract class AbstractToggleParameter extends AbstractItem implements ValueHolder {

    protected boolean value;
    /**
     * Static and shared by all instances, null until the first listener is added; each key is an
     * instance and each value is that instance's ListenerSet.
     */
    private static HashMap listenerMap;

    protected AbstractToggleParameter() {
        value = false;
    }

    protected final void finishInit() {
    }

    @Override
    public void dispose() {
        assert Invariants2.require(!isClosed());
        if (listenerMap!=null) {
            listenerMap.remove(this);
        }
        super.dispose();
    }

    public abstract WidgetBase getWidget();

    /**
     * The base version throws IllegalStateException, so getParameterRef, and with it listener
     * notification, works only in a subclass that overrides this.
     */
    public DeviceTypeInfo getTypeInfo() {
        throw new IllegalStateException();
    }

    public BoolParameterRef getParameterRef() {
        assert isAttached();
        return new BoolParameterRef(this, getTypeInfo().getId());
    }

    public boolean getValue() {
        assert isAttached();
        return value;
    }

    public void setValue(boolean newValue) {
        assert isAttached();
        applyValue(newValue);
    }

    /**
     * Does nothing when the value is unchanged, so setting true twice fires at most once. The hook
     * runs before the listeners, and the field already holds the new value when either runs.
     */
    protected void applyValue(boolean newValue) {
        assert isAttached();
        if (newValue!=value) {
            boolean oldValue = value;
            value = newValue;
            onValueChanged(oldValue);
            if (listenerMap!=null) {
                ListenerSet listeners = (ListenerSet) listenerMap.get(this);
                if (listeners!=null) {
                    listeners.fireValueChanged(getParameterRef(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous value despite the parameter name; the current value is already in the
     * field.
     */
    protected void onValueChanged(boolean valueChanged) {
        assert isAttached();
    }

    public void addListener(ValueListener listener) {
        assert Invariants2.require(listener!=null);
        assert isAttached();
        assert Invariants2.require(!isClosed());
        if (listenerMap==null) {
            listenerMap = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) listenerMap.get(this);
        if (listeners==null) {
            listeners = new ListenerSet();
            listenerMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Once the last listener of an instance is removed, its map entry is dropped as well, so an
     * instance with no listeners holds no entry.
     */
    public void removeListener(ValueListener listener) {
        assert isAttached();
        assert Invariants2.require(listenerMap!=null);
        if (listenerMap!=null) {
            ListenerSet listeners = (ListenerSet) listenerMap.get(this);
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    listenerMap.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }
}
