/*
 * Holds an observable boolean flag and an int value. Each changes through a set, apply and change
 * chain that skips unchanged values, announces the change through fireChanging, updates the field,
 * calls an overridable hook, then notifies registered listeners. Listener sets live in two static
 * maps keyed by instance; each map is created on the first add, and dispose removes this
 * instance's entries. copy and clone both go through ParameterCopier.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractObservableSetting extends ArchiveRef {
  
    protected AbstractObservableSetting() {}
    
    protected final void seal() {}
    
    /**
     * Drops this instance's entries from both shared static maps before the superclass disposes.
     * The maps hold the instance as a key, so without this step its listener sets would stay
     * reachable after disposal.
     */
    @Override
    public void dispose() {
        assert Assertions11.check(!isDisposed());
        if (boolListeners != null) {
            boolListeners.remove(this);
        }
        if (intListeners != null) {
            intListeners.remove(this);
        }
		super.dispose();
    }
    
    public ObservableCopy copy() {
        return (ObservableCopy) new ParameterCopier().copyOf((ObservableCopy) this);
    }
    
    public SettingKind getKind() {
        return SettingKind.DEFAULT;
    }
    
    /**
     * Starts false, so a first setEnabled(false) fires nothing.
     */
    protected boolean enabled = false;
    
    /**
     * Shared by every instance of every subclass and keyed by instance. It stays null until the
     * first addBoolListener, which is why each access checks for null.
     */
    private static HashMap boolListeners;

    /**
     * Builds a new reference on each call, keyed by the bool key of getKind(), which is DEFAULT
     * unless a subclass overrides getKind.
     */
    public BoolParameterRef createState() {
        assert isThreadSafe();
        return new BoolParameterRef(this, getKind().getBoolKey());
    }
    
    public boolean isEnabled() {
        assert isThreadSafe();
        return enabled;
    }
    
    /**
     * Final entry point; subclasses change behaviour by overriding applyEnabled, which has to
     * reach changeEnabled for the field to change.
     */
    public final void setEnabled(boolean enabled) {
        assert isThreadSafe();
        applyEnabled(enabled);
    }
    
    protected void applyEnabled(boolean enabled) {
        assert isThreadSafe();
        changeEnabled(enabled);
    }
    
    protected void changeEnabled(boolean enabled) {
        assert isThreadSafe();
        // Equal values return early, so a set that changes nothing produces no changing event,
        // hook call or listener notification.
        if (enabled == this.enabled) {
            return;
        } else {
            // fireChanging runs while the field still holds the old value. The hook and the
            // listeners run after the assignment and are given the old value to compare against.
            fireChanging(getKind().getBoolKey(), this, enabled);
            boolean oldEnabled = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(oldEnabled);
            if (boolListeners != null) {
                ListenerSet listeners = (ListenerSet) boolListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(createState(), enabled, oldEnabled);
            }
        }
    }
    
    protected void onEnabledChanged(boolean oldEnabled) {
        assert isThreadSafe();
    }
    
    public void addBoolListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isThreadSafe();
        assert Assertions11.check(!isDisposed());
        if (boolListeners == null) {
            boolListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) boolListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            boolListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    /**
     * With assertions enabled, removing before any listener was ever added fails the assert;
     * otherwise the call returns quietly. The instance's entry is dropped once its set is empty,
     * so the map keeps no empty sets.
     */
    public void removeBoolListener(ValueListener listener) {
        assert isThreadSafe();
        assert Assertions11.check(boolListeners != null);
        if (boolListeners == null) {
            return;
        }      
        ListenerSet listeners = (ListenerSet) boolListeners.get(this);
        if (listeners == null) {
            return;  
        } else {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
                boolListeners.remove(this);
            }
        }
    }
    
    /**
     * Defaults to 10, so setValue(10) on a new instance returns without firing anything.
     */
    protected int value = 10;
    
    private static HashMap intListeners;

    public Event createIntState() {
        assert isThreadSafe();
        return new Event(this, getKind().getIntKey());
    }
    
    public int getValue() {
        assert isThreadSafe();
        return value;
    }
    
    public final void setValue(int value) {
        assert isThreadSafe();
        applyValue(value);
    }
    
    protected void applyValue(int value) {
        assert isThreadSafe();
        assert isThreadSafe();
        // Bounding by Integer.MIN_VALUE and Integer.MAX_VALUE leaves any int as it is; for
        // example, 42 reaches changeValue as 42.
        changeValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }
    
    protected void changeValue(int value) {
        assert Assertions11.check(value >= Integer.MIN_VALUE);
        assert Assertions11.check(value <= Integer.MAX_VALUE);
        assert isThreadSafe();
        if (value == this.value) {
            return;
        } else {
            fireChanging(getKind().getIntKey(), this, value);
            int oldValue = this.value;
            this.value = value;
            onValueChanged(oldValue);
            if (intListeners != null) {
                ListenerSet listeners = (ListenerSet) intListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(createIntState(), value, oldValue);
            }
        }
    }
    
    protected void onValueChanged(int oldValue) {
        assert isThreadSafe();
    }
    
    public void addIntListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isThreadSafe();
        assert Assertions11.check(!isDisposed());
        if (intListeners == null) {
            intListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) intListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            intListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeIntListener(ValueListener listener) {
        assert isThreadSafe();
        assert Assertions11.check(intListeners != null);
        if (intListeners == null) {
            return;
        }      
        ListenerSet listeners = (ListenerSet) intListeners.get(this);
        if (listeners == null) {
            return;  
        } else {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
                intListeners.remove(this);
            }
        }
    }
 
    @Override
    public Object clone() {
        return copy();
    }

}
