/*
 * Holds the base document node for a controller device. It keeps eight parameters: mode, amount,
 * enabled, polyphony, note, velocity, muted and bypassed. Every parameter follows one path. A
 * public final setter calls an apply step, which clamps the value and, for most parameters, opens
 * a ChangeGuard bracket. A store or update step then records the change, assigns the field, calls
 * an overridable hook with the old value and notifies listeners. Listeners sit in static maps
 * keyed by instance, so all devices share them. The subclass-built binding is attached when the
 * node is created, copied or deserialized, and the many supertype accessors forward to getMaster,
 * getContext or copy.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.CopyableNode;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.serial.Deserializer;
import unnamed.BaseContext;
import unnamed.Binding;
import unnamed.ControlMode;
import unnamed.ControllerSettings;
import unnamed.DocumentElement;
import unnamed.DocumentObject;
import unnamed.EditableNode;
import unnamed.ElementContext;
import unnamed.ListenerSet;
import unnamed.MasterNode;
import unnamed.NodeContainer;
import unnamed.NodeContext;
import unnamed.NodeOwner;
import unnamed.NodeParent;
import unnamed.ObjectContext;
import unnamed.ParamEdit;
import unnamed.ParentElement;
import unnamed.ParentNode;
import unnamed.ValueListener;

/**
 * Concrete subclasses must supply createBinding, and copy() casts this to ControllerDevice, so a
 * subclass that is not a ControllerDevice fails there with a ClassCastException.
 */
public abstract class AbstractControllerDevice extends DocumentObject implements ControllerSettings {
    /**
     * True when the JVM runs without assertions for this class; every check in the file is guarded
     * by it, so in that mode preconditions such as value ranges and the access checks are not
     * enforced at all.
     */
    static final boolean assertionsDisabled = !AbstractControllerDevice.class.desiredAssertionStatus();
    /**
     * Null until onCreated, copyFrom or readFrom builds it; getBinding and getBaseBinding return
     * null before that.
     */
    protected ControllerBinding binding;
    /**
     * Starting values of a fresh device: MANUAL mode, amount -1, enabled, polyphony 1, note 0,
     * velocity 1, not muted and not bypassed.
     */
    protected ControlMode mode = ControlMode.MANUAL;
    protected int amount = -1;
    protected boolean enabled = true;
    /**
     * Polyphony, note and velocity are kept as bytes; their clamped ranges (1 to 16 and 0 to 127)
     * both fit in a signed byte, so the narrowing casts in the store methods never change the
     * value.
     */
    protected byte polyphony = 1;
    protected byte note = 0;
    protected byte velocity = 1;
    protected boolean muted = false;
    protected boolean bypassed = false;

    protected AbstractControllerDevice() {
    }

    protected final void initialize() {
    }

    /**
     * Builds the binding first and only then attaches it, so the factory's result is the instance
     * registered against the context's binding target together with this node.
     */
    @Override
    protected void onCreated() {
        super.onCreated();
        this.binding = createBinding();
        this.binding.attach(getContext().bindingTarget(), this);
    }

    /**
     * Called once for each path that brings a node to life (creation, copy or deserialization);
     * each call must return a new binding for this node.
     */
    protected abstract ControllerBinding createBinding();

    @Override
    public void copyFrom(AbstractNode abstractNode) {
        // The superclass copy runs first, so the copied state is in place before the binding is
        // built and attached.
        super.copyFrom(abstractNode);
        // A node filled by copyFrom must not already carry a binding; a second attach for the same
        // instance would trip this check when assertions are on.
        if (!assertionsDisabled && !Preconditions.check(this.binding == null)) {
            throw new AssertionError();
        }
        this.binding = createBinding();
        this.binding.attach(getContext().bindingTarget(), this);
    }

    @Override
    public void readFrom(Deserializer deserializer) {
        // Same sequence as copyFrom: restore state from the deserializer, require that no binding
        // exists yet, then create and attach one.
        super.readFrom(deserializer);
        if (!assertionsDisabled && !Preconditions.check(this.binding == null)) {
            throw new AssertionError();
        }
        this.binding = createBinding();
        this.binding.attach(getContext().bindingTarget(), this);
    }

    @Override
    public void dispose() {
        // Disposing twice fails this check when assertions are on.
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // The listener maps are static and keyed by this instance, so each one's entry for this
        // node must be dropped here or the shared map keeps the node and its listeners reachable
        // after disposal; a null map just means no listener of that kind was ever added.
        if (modeListeners != null) {
            modeListeners.remove(this);
        }
        if (amountListeners != null) {
            amountListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (polyphonyListeners != null) {
            polyphonyListeners.remove(this);
        }
        if (noteListeners != null) {
            noteListeners.remove(this);
        }
        if (velocityListeners != null) {
            velocityListeners.remove(this);
        }
        if (mutedListeners != null) {
            mutedListeners.remove(this);
        }
        if (bypassedListeners != null) {
            bypassedListeners.remove(this);
        }
        // The superclass disposal runs last, after the listener entries are gone, so no listener
        // is left registered on a disposed node.
        super.dispose();
    }

    /**
     * Delegates to a ParameterCopier; every clone-style accessor at the end of the class returns
     * this result.
     */
    public ControllerDevice copy() {
        return (ControllerDevice) new ParameterCopier().copy((ControllerDevice) this);
    }

    /**
     * Every instance shares one context singleton, and every property key used for recording
     * changes and building events comes from it.
     */
    public ControllerDeviceContext getContext() {
        return ControllerDeviceContext.INSTANCE;
    }

    /**
     * The parent is cast to MasterNode, so a parent of any other type throws ClassCastException; a
     * null parent yields null. All the parent-style accessors below route through here.
     */
    public MasterNode getMaster() {
        return (MasterNode) super.getParent();
    }

    public ControllerBinding getBinding() {
        return this.binding;
    }

    /**
     * Builds a new event object on each call rather than caching one; listeners receive a fresh
     * event tied to this node and the mode property.
     */
    @Override
    public ModeEvent getModeEvent() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new ModeEvent(this, getContext().modeProperty());
    }

    @Override
    public ControlMode getMode() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.mode;
    }

    /**
     * Final entry point; subclasses change behaviour by overriding applyMode, updateMode or the
     * onModeChanged hook, not the setter.
     */
    public final void setMode(ControlMode controlMode) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyMode(controlMode);
    }

    /**
     * Wraps the update in a begin/end change bracket so updateMode's in-change check passes. If
     * updateMode throws, endChange is not reached, because there is no finally block.
     */
    protected void applyMode(ControlMode controlMode) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.beginChange(this);
        updateMode(controlMode);
        ChangeGuard.endChange(this);
    }

    protected void updateMode(ControlMode controlMode) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Requires an open change bracket; calling updateMode directly without applyMode's bracket
        // fails here.
        ChangeGuard.checkInChange(this);
        if (!assertionsDisabled && !Preconditions.check(controlMode != null)) {
            throw new AssertionError();
        }
        // Uses equals, so setting a mode equal to the current one records nothing, calls no hook
        // and fires no listener.
        if (!controlMode.equals(this.mode)) {
            // Recorded before the field is assigned, so whatever recordChange inspects still sees
            // the old mode on the node.
            recordChange(getContext().modeProperty(), this, controlMode);
            // The previous mode is saved so the hook and the listeners can both receive it; for
            // example, switching MANUAL to another mode calls onModeChanged(MANUAL).
            ControlMode controlMode2 = this.mode;
            this.mode = controlMode;
            onModeChanged(controlMode2);
            // Listeners fire only after the field and the hook have run, so a listener that reads
            // getMode() sees the new value; the new value is passed first and the old one second.
            if (modeListeners != null) {
                ListenerSet listenerSet = (ListenerSet) modeListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(getModeEvent(), controlMode, controlMode2);
                }
            }
        }
    }

    /**
     * Empty hook that receives the previous mode; subclasses override it to react before any
     * listener is notified.
     */
    protected void onModeChanged(ControlMode controlMode) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Static map from device instance to its ListenerSet, shared by all devices and created lazily
     * on the first add; the mode listener methods and dispose touch it only through this
     * instance's key.
     */
    private static HashMap modeListeners;

    @Override
    public void addModeListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // The shared map is created on the first add from any device; there is no synchronization,
        // so concurrent adds from several threads are not coordinated.
        if (modeListeners == null) {
            modeListeners = new HashMap();
        }
        // Each device gets its own ListenerSet the first time one of its listeners is added.
        ListenerSet listenerSet = (ListenerSet) modeListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            modeListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    @Override
    public void removeModeListener(ValueListener valueListener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Removing before any mode listener was ever added fails this check when assertions are
        // on; without assertions, the null test below makes it a no-op.
        if (!assertionsDisabled && !Preconditions.check(modeListeners != null)) {
            throw new AssertionError();
        }
        if (modeListeners != null) {
            ListenerSet listenerSet = (ListenerSet) modeListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                // The device's entry is dropped once its set becomes empty, so the shared map
                // holds only devices that still have listeners.
                if (listenerSet.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }

    @Override
    public Event amountParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getContext().amountProperty());
    }

    @Override
    public int getAmount() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.amount;
    }

    /**
     * Amount has no range rule of its own; any int is accepted.
     */
    public final void setAmount(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyAmount(i);
    }

    /**
     * Unlike mode, amount is not wrapped in a ChangeGuard bracket, and storeAmount does not check
     * for one, so an amount change can happen outside a change bracket.
     */
    protected void applyAmount(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // The clamp bounds are the full int range, so every value passes through unchanged; for
        // example, 5 stays 5 and -1 stays -1.
        storeAmount(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void storeAmount(int i) {
        if (!assertionsDisabled && !Preconditions.check(i >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(i <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // A change is recorded only when the value differs; setting the current amount again
        // leaves no trace and fires nothing.
        if (i != this.amount) {
            recordChange(getContext().amountProperty(), this, i);
            int i2 = this.amount;
            this.amount = i;
            onAmountChanged(i2);
            if (amountListeners != null) {
                ListenerSet listenerSet = (ListenerSet) amountListeners.get(this);
                if (listenerSet != null) {
                    // The new amount is passed first and the previous one second, after
                    // onAmountChanged has run with the previous value.
                    listenerSet.fireValueChanged(amountParam(), i, i2);
                }
            }
        }
    }

    protected void onAmountChanged(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Static, lazily created map from device to its amount ListenerSet; it follows the same add,
     * remove and dispose rules as the mode map.
     */
    private static HashMap amountListeners;

    @Override
    public void addAmountListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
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

    @Override
    public void removeAmountListener(ValueListener valueListener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(amountListeners != null)) {
            throw new AssertionError();
        }
        if (amountListeners != null) {
            ListenerSet listenerSet = (ListenerSet) amountListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    amountListeners.remove(this);
                }
            }
        }
    }

    /**
     * Enabled, muted and bypassed use BoolParameterRef, while the int-valued parameters use Event;
     * a new reference is built on every call.
     */
    public BoolParameterRef enabledParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getContext().enabledProperty());
    }

    public boolean isEnabled() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyEnabled(z);
    }

    /**
     * Brackets updateEnabled in a ChangeGuard change, which updateEnabled requires through
     * checkInChange.
     */
    protected void applyEnabled(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.beginChange(this);
        updateEnabled(z);
        ChangeGuard.endChange(this);
    }

    protected void updateEnabled(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Calling updateEnabled outside a bracket fails here, even though the value check comes
        // later.
        ChangeGuard.checkInChange(this);
        if (z != this.enabled) {
            recordChange(getContext().enabledProperty(), this, z);
            boolean z2 = this.enabled;
            this.enabled = z;
            onEnabledChanged(z2);
            if (enabledListeners != null) {
                ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(enabledParam(), z, z2);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Per-device enabled listeners, in a map shared by all instances and cleared of this device's
     * entry by dispose.
     */
    private static HashMap enabledListeners;

    public void addEnabledListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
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
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(enabledListeners != null)) {
            throw new AssertionError();
        }
        if (enabledListeners != null) {
            ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Builds a fresh event for the polyphony property, used when polyphony listeners are fired.
     */
    public Event polyphonyParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getContext().polyphonyProperty());
    }

    public int getPolyphony() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.polyphony;
    }

    public final void setPolyphony(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyPolyphony(i);
    }

    /**
     * Out-of-range input is clamped rather than rejected, so storePolyphony's range checks always
     * hold when it is reached through the setter.
     */
    protected void applyPolyphony(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Clamps to 1 through 16: for example, 0 becomes 1, 20 becomes 16 and 5 stays 5.
        int min = Math.min(Math.max(i, 1), 16);
        ChangeGuard.beginChange(this);
        storePolyphony(min);
        ChangeGuard.endChange(this);
    }

    /**
     * Called directly, this bypasses the clamp; it then relies on assertions alone to reject
     * values outside 1 to 16, and it needs an open change bracket.
     */
    protected void storePolyphony(int i) {
        if (!assertionsDisabled && !Preconditions.check(i >= 1)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(i <= 16)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.checkInChange(this);
        if (i != this.polyphony) {
            recordChange(getContext().polyphonyProperty(), this, i);
            // The old byte is saved before the field is overwritten, so the hook and the listeners
            // get the value that was replaced.
            byte b = this.polyphony;
            this.polyphony = (byte) i;
            onPolyphonyChanged(b);
            if (polyphonyListeners != null) {
                ListenerSet listenerSet = (ListenerSet) polyphonyListeners.get(this);
                if (listenerSet != null) {
                    // The old byte is widened back to int so both values reach the listeners as
                    // ints; the new value comes first.
                    listenerSet.fireValueChanged(polyphonyParam(), i, (int) b);
                }
            }
        }
    }

    protected void onPolyphonyChanged(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Per-device polyphony listeners, kept in a static map that is created lazily and shared by
     * every instance.
     */
    private static HashMap polyphonyListeners;

    public void addPolyphonyListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (polyphonyListeners == null) {
            polyphonyListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) polyphonyListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            polyphonyListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removePolyphonyListener(ValueListener valueListener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(polyphonyListeners != null)) {
            throw new AssertionError();
        }
        if (polyphonyListeners != null) {
            ListenerSet listenerSet = (ListenerSet) polyphonyListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    polyphonyListeners.remove(this);
                }
            }
        }
    }

    public Event noteParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getContext().noteProperty());
    }

    public int getNote() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.note;
    }

    public final void setNote(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyNote(i);
    }

    /**
     * Clamps the note before opening the change bracket, so the bracket only ever wraps a store
     * with a value in range.
     */
    protected void applyNote(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Clamps to 0 through 127: for example, 200 becomes 127, -3 becomes 0 and 60 stays 60.
        int min = Math.min(Math.max(i, 0), 127);
        ChangeGuard.beginChange(this);
        storeNote(min);
        ChangeGuard.endChange(this);
    }

    /**
     * Requires a value already in 0 to 127 and an open change bracket; applyNote supplies both.
     */
    protected void storeNote(int i) {
        if (!assertionsDisabled && !Preconditions.check(i >= 0)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(i <= 127)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.checkInChange(this);
        if (i != this.note) {
            recordChange(getContext().noteProperty(), this, i);
            byte b = this.note;
            // The cast is lossless because 127 is the largest signed byte value.
            this.note = (byte) i;
            onNoteChanged(b);
            if (noteListeners != null) {
                ListenerSet listenerSet = (ListenerSet) noteListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(noteParam(), i, (int) b);
                }
            }
        }
    }

    protected void onNoteChanged(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Per-device note listeners; the rules match the other listener maps.
     */
    private static HashMap noteListeners;

    public void addNoteListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (noteListeners == null) {
            noteListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) noteListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            noteListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removeNoteListener(ValueListener valueListener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(noteListeners != null)) {
            throw new AssertionError();
        }
        if (noteListeners != null) {
            ListenerSet listenerSet = (ListenerSet) noteListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    noteListeners.remove(this);
                }
            }
        }
    }

    public Event velocityParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getContext().velocityProperty());
    }

    public int getVelocity() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.velocity;
    }

    public final void setVelocity(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyVelocity(i);
    }

    /**
     * Same clamp-then-bracket order as applyNote, with the same 0 to 127 range.
     */
    protected void applyVelocity(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // For example, a velocity of 300 is stored as 127 and -1 as 0; the default starting
        // velocity is 1.
        int min = Math.min(Math.max(i, 0), 127);
        ChangeGuard.beginChange(this);
        storeVelocity(min);
        ChangeGuard.endChange(this);
    }

    /**
     * Requires 0 to 127 and an open change bracket; a new value equal to the stored one does
     * nothing.
     */
    protected void storeVelocity(int i) {
        if (!assertionsDisabled && !Preconditions.check(i >= 0)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(i <= 127)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.checkInChange(this);
        if (i != this.velocity) {
            recordChange(getContext().velocityProperty(), this, i);
            byte b = this.velocity;
            // The cast cannot change the value, because the range tops out at 127.
            this.velocity = (byte) i;
            onVelocityChanged(b);
            if (velocityListeners != null) {
                ListenerSet listenerSet = (ListenerSet) velocityListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(velocityParam(), i, (int) b);
                }
            }
        }
    }

    protected void onVelocityChanged(int i) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Per-device velocity listeners in a lazily created map shared by all instances.
     */
    private static HashMap velocityListeners;

    public void addVelocityListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (velocityListeners == null) {
            velocityListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) velocityListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            velocityListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removeVelocityListener(ValueListener valueListener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(velocityListeners != null)) {
            throw new AssertionError();
        }
        if (velocityListeners != null) {
            ListenerSet listenerSet = (ListenerSet) velocityListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    velocityListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef mutedParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getContext().mutedProperty());
    }

    public boolean isMuted() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.muted;
    }

    public final void setMuted(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyMuted(z);
    }

    /**
     * Muted is not bracketed in a ChangeGuard change; the value goes straight to storeMuted.
     */
    protected void applyMuted(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        storeMuted(z);
    }

    /**
     * There is no in-change check here either, so storeMuted works whether or not a change bracket
     * is open.
     */
    protected void storeMuted(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (z != this.muted) {
            recordChange(getContext().mutedProperty(), this, z);
            boolean z2 = this.muted;
            this.muted = z;
            onMutedChanged(z2);
            if (mutedListeners != null) {
                ListenerSet listenerSet = (ListenerSet) mutedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(mutedParam(), z, z2);
                }
            }
        }
    }

    protected void onMutedChanged(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Per-device muted listeners, removed for this device in dispose.
     */
    private static HashMap mutedListeners;

    public void addMutedListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (mutedListeners == null) {
            mutedListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) mutedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            mutedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removeMutedListener(ValueListener valueListener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(mutedListeners != null)) {
            throw new AssertionError();
        }
        if (mutedListeners != null) {
            ListenerSet listenerSet = (ListenerSet) mutedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    mutedListeners.remove(this);
                }
            }
        }
    }

    @Override
    public BoolParameterRef bypassedParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getContext().bypassedProperty());
    }

    public boolean isBypassed() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return this.bypassed;
    }

    public final void setBypassed(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyBypassed(z);
    }

    /**
     * Bypassed uses a change bracket like enabled, and storeBypassed requires that bracket.
     */
    protected void applyBypassed(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.beginChange(this);
        storeBypassed(z);
        ChangeGuard.endChange(this);
    }

    /**
     * Records the change first, then assigns, then calls onBypassedChanged with the old value,
     * then fires listeners with the new value and the old one.
     */
    protected void storeBypassed(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.checkInChange(this);
        if (z != this.bypassed) {
            recordChange(getContext().bypassedProperty(), this, z);
            boolean z2 = this.bypassed;
            this.bypassed = z;
            onBypassedChanged(z2);
            if (bypassedListeners != null) {
                ListenerSet listenerSet = (ListenerSet) bypassedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(bypassedParam(), z, z2);
                }
            }
        }
    }

    protected void onBypassedChanged(boolean z) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Per-device bypassed listeners, in a map shared by all instances.
     */
    private static HashMap bypassedListeners;

    public void addBypassedListener(ValueListener valueListener) {
        if (!assertionsDisabled && !Preconditions.check(valueListener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (bypassedListeners == null) {
            bypassedListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) bypassedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            bypassedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removeBypassedListener(ValueListener valueListener) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(bypassedListeners != null)) {
            throw new AssertionError();
        }
        if (bypassedListeners != null) {
            ListenerSet listenerSet = (ListenerSet) bypassedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    bypassedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Wraps the given int with this node in a ParamEdit; the cast means the concrete class must
     * also be an EditableNode, or a ClassCastException follows.
     */
    protected void recordParamEdit(int i) {
        submitEdit(new ParamEdit((EditableNode) this, i));
    }

    /**
     * The edit is recorded under the context's edit property with this node as the target, using
     * the same recordChange path as the parameter setters.
     */
    protected void submitEdit(ParamEdit paramEdit) {
        recordChange(getContext().editProperty(), this, paramEdit);
    }

    // Typed accessors for the supertypes: parent, context and copy.

    @Override
    public NodeOwner getOwner() {
        // Every owner, parent and container view of this node is the master returned by getMaster,
        // so the cast rule there applies to each of them.
        return getMaster();
    }

    @Override
    public NodeContext getNodeContext() {
        return getContext();
    }

    @Override
    public AbstractNode getParentNode() {
        return getMaster();
    }

    /**
     * Each clone-style accessor returns copy(), so all of them produce the same
     * ParameterCopier-based copy with a fresh binding.
     */
    @Override
    public CopyableNode cloneNode() {
        return copy();
    }

    @Override
    public NodeParent getParent() {
        return getMaster();
    }

    @Override
    public DeviceContext getDeviceContext() {
        return getContext();
    }

    @Override
    public DocumentObject cloneDeviceNode() {
        return copy();
    }

    @Override
    public NodeContainer getContainer() {
        return getMaster();
    }

    @Override
    public DeviceNodeContext getDeviceNodeContext() {
        return getContext();
    }

    @Override
    public DeviceComponent cloneComponent() {
        return copy();
    }

    @Override
    public ComponentContext getComponentContext() {
        return getContext();
    }

    @Override
    public DeviceElement cloneElement() {
        return copy();
    }

    @Override
    public ElementContext getElementContext() {
        return getContext();
    }

    @Override
    public DocumentElement cloneDocumentElement() {
        return copy();
    }

    @Override
    public ObjectContext getObjectContext() {
        return getContext();
    }

    @Override
    public DocumentObject cloneDocumentObject() {
        return copy();
    }

    @Override
    public AbstractNode cloneAbstractNode() {
        return copy();
    }

    @Override
    public BaseContext getBaseContext() {
        return getContext();
    }

    /**
     * Object.clone is also routed to copy() rather than to a field-by-field clone, so the result
     * has a new binding and no listeners.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Returns the binding field as it stands, so it is null until the node has been created,
     * copied or deserialized.
     */
    @Override
    public Binding getBaseBinding() {
        return getBinding();
    }

    @Override
    public ParentElement getParentElement() {
        return getMaster();
    }
}
