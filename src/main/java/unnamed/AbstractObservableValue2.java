/*
 * Holds an enabled flag and an int value on a tree node and notifies observers when either one
 * changes. Each public setter is final and passes through an overridable step into a change
 * method. The change method compares against the current field, reports the pending change through
 * notifyBeforeChange, stores the new value, calls a subclass hook and then fires this instance's
 * listener set. Listener sets live in two static maps shared by every instance; a map is created
 * on the first add, and an entry is pruned when its set empties or the node is disposed. The
 * context-dependent calls need a subclass to override getParentContext, which throws here.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Event;

import java.util.HashMap;

public abstract class AbstractObservableValue2 extends AbstractNode implements Observable {
    /**
     * Static maps are keyed by instance and created lazily; dispose removes this instance from
     * both.
     */
    private static HashMap listenersByOwner;
    /**
     * Set directly only by the constructor and changeEnabled in this class; a subclass writing the
     * field itself skips the notifications.
     */
    protected boolean enabled;
    /**
     * Per-instance value listener sets, kept apart from listenersByOwner so that enabled observers
     * and value observers are fired independently.
     */
    private static HashMap valueListeners;
    protected int value;
    /**
     * True when the JVM runs this class with assertions off; every guard below tests it first, so
     * the isAccessible and precondition checks run only when assertions are enabled.
     */
    static final boolean assertionsDisabled = !AbstractObservableValue2.class.desiredAssertionStatus();

    protected AbstractObservableValue2() {
        this.enabled = true;
        this.value = 0;
    }

    protected final void finishInit() {
    }

    @Override
    public void dispose() {
        // With assertions on, disposing a destroyed node fails here; both map entries are removed
        // before super.dispose, so the static maps stop holding a reference to the node.
        if (!assertionsDisabled && !Preconditions.check(!this.isDestroyed())) {

            throw new AssertionError();
        } else {
            if (listenersByOwner != null) {
                listenersByOwner.remove(this);
            }

            if (valueListeners != null) {
                valueListeners.remove(this);
            }

            super.dispose();
        }
    }

    public abstract ValueView createView();

    /**
     * Throws unconditionally, so getParameterRef, getEvent and any change that actually alters a
     * value fail with IllegalStateException unless a subclass overrides this.
     */
    public ParentContext getParentContext() {
        throw new IllegalStateException();
    }

    public BoolParameterRef getParameterRef() {
        if(!assertionsDisabled&& !this.isAccessible()) {
            throw new AssertionError();
        }else {
            // Builds a new reference on each call from this node and the parent's value context;
            // it is the source that enabled listeners receive.
            return new BoolParameterRef(this, this.getParentContext().getValueContext());
        }
    }

    public boolean isEnabled() {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else {
            return this.enabled;
        }
    }

    /**
     * Final entry point; subclasses change the behaviour by overriding applyEnabled or
     * changeEnabled instead.
     */
    public final void setEnabled(boolean value) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else {
            this.applyEnabled(value);
        }
    }

    protected void applyEnabled(boolean value) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else {
            this.changeEnabled(value);
        }
    }

    /**
     * Does nothing when the flag already equals newValue, so listeners never see a no-op. For
     * example, with enabled true and newValue false it notifies the context, stores false, calls
     * onEnabledChanged(true) and fires (ref, false, true).
     */
    protected void changeEnabled(boolean newValue) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else if(newValue!= this.enabled) {
            // The notice goes out while the field still holds the old value, which is why it comes
            // before the assignment.
            this.notifyBeforeChange(this.getParentContext().getValueContext(), this, newValue);
            boolean oldValue = this.enabled;
            this.enabled = newValue;
            this.onEnabledChanged(oldValue);
            // Both the map and the set may be absent, because they exist only once
            // addEnabledListener has run.
            if(listenersByOwner!=null){
                ListenerSet listeners = (ListenerSet)listenersByOwner.get(this);
                if(listeners!= null){
                    listeners.fireValueChanged(this.getParameterRef(), (Object)Boolean.valueOf(newValue), (Object)Boolean.valueOf(oldValue));
                }
            }
        }
        }

    /**
     * Subclass hook that runs after the field is updated and before listeners fire; it receives
     * the previous value.
     */
    protected void onEnabledChanged(boolean oldValue) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }

    }

    public void addEnabledListener(ValueListener listener) {
        if(!assertionsDisabled&&!Preconditions.check(listener!=null)) {
            throw new AssertionError();
        }else if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else if(!assertionsDisabled&&!Preconditions.check(!this.isDestroyed())) {
            throw new AssertionError();
        }else {
            // Created lazily on the first registration by any instance.
            if(listenersByOwner==null) {
                listenersByOwner = new HashMap();
            }

            ListenerSet listeners = (ListenerSet)listenersByOwner.get(this);
            if(listeners==null) {
                listeners= new ListenerSet();
                listenersByOwner.put(this,listeners);
            }

            listeners.addListener(listener);
        }
    }

    /**
     * Removing from an instance that has no set does nothing; when the last listener goes, the
     * entry is dropped so the map no longer keeps the node.
     */
    public void removeEnabledListener(ValueListener listener) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else if(!assertionsDisabled&&!Preconditions.check(listenersByOwner!=null)) {
            throw new AssertionError();
        }else {
            if(listenersByOwner!=null) {
                ListenerSet listeners = (ListenerSet)listenersByOwner.get(this);
                if(listeners!=null) {
                    listeners.removeListener(listener);
                    if(listeners.getListenerCount()==0) {
                        listenersByOwner.remove(this);
                    }
                }
            }
        }

    }

    public Event getEvent() {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else {
            // Returns a new event on each call, built from this node and the parent context's
            // index; value listeners receive it as their source.
            return new Event(this, this.getParentContext().getIndex());
        }
    }

    public int getValue() {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else {
            return this.value;
        }
    }

    public final void setValue(int value) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else {
            this.setValueInternal(value);
        }
    }

    protected void setValueInternal(int value) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else {
            // Clamping to Integer.MIN_VALUE..Integer.MAX_VALUE leaves every int unchanged, so, for
            // example, -5 reaches changeValue as -5.
            this.changeValue(Math.min(Math.max(value, -2147483648), 2147483647));
        }
    }

    protected void changeValue(int newValue) {
        if(!assertionsDisabled&& !Preconditions.check(newValue>=-2147483648)) {
            throw new AssertionError();
        }else if(!assertionsDisabled&& !Preconditions.check(newValue<=2147483647)) {
            throw new AssertionError();
        }else if(!assertionsDisabled&& !this.isAccessible()) {
            throw new AssertionError();
        }else {
            // Equal values are ignored. Otherwise, changing the value from 3 to 7 notifies with 7,
            // stores it, calls onValueChanged(3) and fires (event, 7, 3) with boxed Integers.
            if(newValue!= this.value) {
                // Unlike the enabled path, this notice is keyed by the parent context's index
                // rather than its value context.
                this.notifyBeforeChange(this.getParentContext().getIndex(),this, newValue);
                int oldValue= this.value;
                this.value= newValue;
                this.onValueChanged(oldValue);
                if(valueListeners!=null) {
                    ListenerSet listeners= (ListenerSet)valueListeners.get(this);
                    if(listeners!=null) {
                        listeners.fireValueChanged((Object)this.getEvent(), (Object)newValue, (Object)oldValue);
                    }
                }
            }
        }
    }

    protected void onValueChanged(int oldValue) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }

    }

    /**
     * Mirrors addEnabledListener but registers in valueListeners; with assertions on, a null
     * listener or a destroyed node fails.
     */
    public void addValueListener(ValueListener listener) {

        if(!assertionsDisabled&&!Preconditions.check(listener!=null)) {
            throw new AssertionError();
        }else if(!assertionsDisabled&& !this.isAccessible()) {
            throw new AssertionError();
        }else if(!assertionsDisabled&& !Preconditions.check(!this.isDestroyed())) {
            throw new AssertionError();
        }else {
            if(valueListeners == null) {
                valueListeners= new HashMap();
            }

            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if(listeners==null) {
                listeners= new ListenerSet();
                valueListeners.put(this, listeners);
            }

            listeners.addListener(listener);
        }
    }

    /**
     * Drops the instance's entry once its set is empty; with assertions on, it fails if the map
     * has never been created.
     */
    public void removeValueListener(ValueListener listener) {
        if(!assertionsDisabled&&!this.isAccessible()) {
            throw new AssertionError();
        }else if(!assertionsDisabled&& !Preconditions.check(valueListeners!=null)) {
            throw new AssertionError();
        }else {
            if(valueListeners !=null) {
                ListenerSet listeners = (ListenerSet)valueListeners.get(this);
                if(listeners!=null) {
                    listeners.removeListener(listener);
                    if(listeners.getListenerCount()==0) {
                        valueListeners.remove(this);
                    }
                }
            }
        }
    }
}
