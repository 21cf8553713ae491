/*
 * Holds a DeviceSlot target for a document element and binds that slot back to this holder through
 * the root context's change context. The subclass's createTarget makes the first slot, either on
 * creation or after deserialization if none exists yet. setTarget passes through applyTarget to
 * changeTarget, which announces the change, attaches the new slot, runs the hooks, fires listeners
 * and finally detaches the old slot. Listener sets sit in one static map keyed by instance; the
 * map is created on the first add, and an entry is removed on destroy or when its set empties.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.device.DeviceSlot;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashMap;
import java.util.List;

public abstract class ObservableReferenceHolder extends BaseElement implements ReferenceHolder {

    /**
     * Static, so one map serves every holder, and each entry holds a strong reference to its
     * holder until removed.
     */
    private static HashMap listenersByOwner;
    /**
     * The slot currently bound; while it is the target, it is attached with this holder as its
     * owner.
     */
    protected DeviceSlot boundTarget;
    static final boolean assertionsDisabled = !ObservableReferenceHolder.class.desiredAssertionStatus();

    protected ObservableReferenceHolder() {
    }

    protected final void initialize() {
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.boundTarget = this.createTarget();
        // Attaching straight after creation binds the slot to the shared change context with this
        // holder as its owner.
        this.boundTarget.attach(this.getContext().getChangeContext(), this);
    }

    protected abstract DeviceSlot createTarget();

    @Override
    public void deserialize(Deserializer d) throws InvalidDocumentException {
        super.deserialize(d);
        // Creates and attaches a slot only when none exists yet, so a holder that already has a
        // target keeps it.
        if (this.boundTarget == null) {
            this.boundTarget = this.createTarget();
            this.boundTarget.attach(this.getContext().getChangeContext(), this);
        }

    }

    @Override
    public void onDestroy() {
        // With assertions on, destroying twice fails; the map entry is removed before
        // super.onDestroy.
        if (!assertionsDisabled && !Preconditions.check(!this.isDestroyed())) {
            throw new AssertionError();
        } else {
            if (listenersByOwner != null) {
                listenersByOwner.remove(this);
            }

            super.onDestroy();
        }
    }

    public Copyable copy() {
        // The copier's result is cast to Copyable, so any other result type throws
        // ClassCastException.
        return (Copyable) (new ParameterCopier()).copyOf((Copyable) this);
    }

    public RootContext getContext() {
        // Every holder returns the same singleton, so the change context used for attaching and
        // for events is common to all of them.
        return RootContext.INSTANCE;
    }

    @Override
    public List getChildren() {
        return super.getChildren();
    }

    public BaseObject8 getChild(int index) {
        // A child of another type makes this cast throw ClassCastException.
        return (BaseObject8) super.getChild(index);
    }

    public DeviceSlot getTarget() {
        if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else {
            return this.boundTarget;
        }
    }

    /**
     * Final entry point; behaviour is changed by overriding applyTarget or changeTarget.
     */
    public final void setTarget(Modulatable value) {
        if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else {
            this.applyTarget(value);
        }
    }

    protected void applyTarget(Modulatable value) {
        if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(value instanceof DeviceSlot)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else {
            this.changeTarget((DeviceSlot) value);
        }
    }

    protected void changeTarget(DeviceSlot newTarget) {
        if (!assertionsDisabled && !Preconditions.check(newTarget != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(newTarget instanceof DeviceSlot)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else {
            // equals against the current slot decides whether anything happens; an equal slot
            // leaves state and listeners untouched.
            if (!newTarget.equals(this.boundTarget)) {
                // Announced before the field changes, with the trailing true flag passed on to
                // notifyBeforeChange.
                this.notifyBeforeChange(this.getContext().getChangeContext(), this, newTarget, true);
                DeviceSlot oldValue = this.boundTarget;
                this.boundTarget = newTarget;
                if (newTarget != null) {
                    // The new slot is attached and onTargetAttached runs before onTargetChanged
                    // and the listeners, so both see it already bound.
                    newTarget.attach(this.getContext().getChangeContext(), this);
                    this.onTargetAttached(newTarget);
                }

                this.onTargetChanged(oldValue);
                if (listenersByOwner != null) {
                    ListenerSet listeners = (ListenerSet) listenersByOwner.get(this);
                    if (listeners != null) {
                        // Listeners receive a new ValueChangeEvent together with the new and old
                        // slots.
                        listeners.fireValueChanged(new ValueChangeEvent(this, this.getContext().getChangeContext()), newTarget, oldValue);
                    }
                }

                // Detach the previous target from this holder
                if (oldValue != null) {
                    // This runs last, so the hooks and listeners above still see the old slot
                    // attached.
                    oldValue.attach((ChangeContext) null, (AbstractNode) null);
                }
            }

        }
    }

    /**
     * Subclass hook that runs after the new slot is stored and attached and before listeners fire.
     */
    protected void onTargetChanged(DeviceSlot oldValue) {
        if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        }
    }

    public void addValueListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(!this.isDestroyed())) {
            throw new AssertionError();
        } else {
            if (listenersByOwner == null) {
                listenersByOwner = new HashMap();
            }

            ListenerSet listeners = (ListenerSet) listenersByOwner.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                listenersByOwner.put(this, listeners);
            }

            listeners.addListener(listener);
        }
    }

    /**
     * With assertions on, this fails for a null listener or if the map has never been created; an
     * emptied set has its entry dropped.
     */
    public void removeValueListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !this.isAccessible()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.check(listenersByOwner != null)) {
            throw new AssertionError();
        } else {
            if (listenersByOwner != null) {
                ListenerSet s = (ListenerSet) listenersByOwner.get(this);
                if (s != null) {
                    s.removeListener(listener);
                    if (s.getListenerCount() == 0) {
                        listenersByOwner.remove(this);
                    }
                }
            }

        }
    }
}
