/*
 * Holds a parameter's four values (an object value, a boolean flag, a byte array and a double),
 * lets callers change them, and notifies listeners of each change. The object and flag setters
 * wrap the change in ChangeGuard.beginChange/endChange. The inner method then skips unchanged
 * values, records the change, swaps the field, calls an overridable hook with the old value and
 * fires listeners with the new and old values. The bytes setter takes the same inner steps without
 * the ChangeGuard wrapping. The double setter may instead send the value to an automation writer.
 * Listeners for the object, flag and bytes values sit in static maps keyed by instance; double
 * listeners sit in an instance field.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.DebugChecks;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.BytesValueEvent;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashMap;

public abstract class AbstractParameter9
extends BaseObject
implements Automatable {
    /**
     * Current object value; setObjectValue makes this parameter its owner and registers it as a
     * child.
     */
    protected ObjectValue objectValue;
    /**
     * Created in initialize, recreateModulator or restoreModulator; those two assert it is null
     * before replacing it.
     */
    protected Modulator modulator;
    // Per-instance listener sets, created on first registration
    private static HashMap objectListeners;
    private static HashMap bytesListeners;
    /**
     * Starts at -1.0 from the constructor, so a first set to -1.0 counts as no change and fires
     * nothing.
     */
    protected double doubleValue;
    /**
     * Null until initialize or restoreBinding creates and binds it.
     */
    protected ParameterScale binding;
    protected boolean flag;
    /**
     * Null until first set; setBytesRaw writes it without recording, hooks or events.
     */
    protected byte[] bytesValue;
    private static HashMap flagListeners;
    /**
     * Created on the first addValueListener and kept even when emptied, so storeDoubleValue still
     * builds an event once any listener has been added.
     */
    protected ListenerSet valueListeners;

    /**
     * Bypasses change recording, the onBytesChanged hook and listeners, unlike setBytesValue.
     */
    protected final void setBytesRaw(byte[] byArray) {
        this.bytesValue = byArray;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Both objects are created before either is bound, and binding needs getParamContext,
        // which subclasses must override.
        this.binding = this.createBinding();
        this.modulator = this.createModulator();
        this.binding.bindTo(this.getParamContext().getBindingProperty(), this);
        this.modulator.attachTo(this.getParamContext().getModulatorType(), this);
    }

    protected abstract ParameterScale createBinding();

    protected abstract Modulator createModulator();

    @Override
    public void recreateModulator(AbstractNode abstractNode) {
        super.recreateModulator(abstractNode);
        // Only valid when the modulator was cleared beforehand; otherwise the existing one would
        // be replaced without being detached.
        assert (DebugChecks.check(this.modulator == null));
        this.modulator = this.createModulator();
        this.modulator.attachTo(this.getParamContext().getModulatorType(), this);
    }

    @Override
    public void restoreModulator(Deserializer deserializer) {
        super.restoreModulator(deserializer);
        assert (DebugChecks.check(this.modulator == null));
        this.modulator = this.createModulator();
        this.modulator.attachTo(this.getParamContext().getModulatorType(), this);
    }

    @Override
    public void restoreBinding(Deserializer deserializer) throws InvalidDocumentException {
        super.restoreBinding(deserializer);
        // Keeps a binding that already exists and only builds and binds a new one when none is
        // present.
        if (this.binding == null) {
            this.binding = this.createBinding();
            this.binding.bindTo(this.getParamContext().getBindingProperty(), this);
        }
    }

    @Override
    public void dispose() {
        assert (DebugChecks.check(!this.isDisposed()));
        // The listener maps are static and keyed by this instance, so without these removals a
        // disposed parameter would stay referenced by them.
        if (objectListeners != null) {
            objectListeners.remove(this);
        }
        if (flagListeners != null) {
            flagListeners.remove(this);
        }
        if (bytesListeners != null) {
            bytesListeners.remove(this);
        }
        super.dispose();
    }

    public abstract DocumentContext getHost();

    /**
     * The base version always throws, so every subclass must override it: initialize, all
     * recording setters and the event factories call it.
     */
    public ParamContext getParamContext() {
        throw new IllegalStateException();
    }

    public ParameterScale getBinding() {
        return this.binding;
    }

    public ObjectValue getObjectValue() {
        assert (this.canAccess());
        return this.objectValue;
    }

    protected void assignObjectValue(ObjectValueSource objectValueSource) {
        assert (this.canAccess());
        this.applyObjectValue(objectValueSource);
    }

    protected void applyObjectValue(ObjectValueSource objectValueSource) {
        assert (this.canAccess());
        // The cast on the next line relies on this; a source of another type would throw
        // ClassCastException.
        assert (DebugChecks.check(objectValueSource == null || objectValueSource instanceof ObjectValue));
        assert (this.canAccess());
        // Begin and end bracket setObjectValue, which itself only checks via checkChanging that a
        // change is open.
        ChangeGuard.beginChange(this);
        this.setObjectValue((ObjectValue)objectValueSource);
        ChangeGuard.endChange(this);
    }

    protected void setObjectValue(ObjectValue objectValue) {
        assert (DebugChecks.check(objectValue == null || objectValue instanceof ObjectValue));
        assert (this.canAccess());
        ChangeGuard.checkChanging(this);
        // Both null means no change; old non-null and new null counts as a change because equals
        // returns false for null; otherwise equality decides.
        if (this.objectValue == null && objectValue != null || this.objectValue != null && !this.objectValue.equals(objectValue)) {
            // Recorded before the field changes, with the new value only; the true argument is
            // passed through to recordObjectChange unchanged.
            recordObjectChange(this.getParamContext().getObjectValueProperty(), this, objectValue, true);
            ObjectValue objectValue2 = this.objectValue;
            this.objectValue = objectValue;
            if (objectValue != null) {
                // Ownership and child registration happen before the hook and listeners run, so
                // they see the new value already attached.
                objectValue.setOwner(this.getParamContext().getObjectValueProperty(), this);
                this.registerChild((AbstractNode) objectValue);
            }
            this.onObjectValueSet(objectValue2);
            if (objectListeners != null) {
                ListenerSet listenerSet = (ListenerSet)objectListeners.get(this);
                if (listenerSet != null) {
                    ValueChangeEvent valueChangeEvent = new ValueChangeEvent(this, this.getParamContext().getObjectValueProperty());
                    listenerSet.fireValueChanged(valueChangeEvent, objectValue, objectValue2);
                }
            }
            // The old value keeps its owner until after listeners have fired, then is detached.
            if (objectValue2 != null) {
                objectValue2.setOwner((ObjectProperty)null, (AbstractNode)null);
            }
        }
    }

    /**
     * Hook for subclasses, called with the previous value after the field holds the new one.
     */
    protected void onObjectValueSet(ObjectValue objectValue) {
        assert (this.canAccess());
    }

    public void addObjectValueListener(ValueListener valueListener) {
        assert (DebugChecks.check(valueListener != null));
        assert (this.canAccess());
        assert (DebugChecks.check(!this.isDisposed()));
        // The shared map is created lazily on the first registration by any instance.
        if (objectListeners == null) {
            objectListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)objectListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            objectListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removeObjectValueListener(ValueListener valueListener) {
        assert (DebugChecks.check(valueListener != null));
        assert (this.canAccess());
        assert (DebugChecks.check(objectListeners != null));
        if (objectListeners != null) {
            ListenerSet listenerSet = (ListenerSet)objectListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                // Dropping the empty set lets the map entry for this instance go away as well.
                if (listenerSet.getListenerCount() == 0) {
                    objectListeners.remove(this);
                }
            }
        }
    }

    /**
     * Despite its name it builds the event for the flag property, which applyFlag passes to flag
     * listeners.
     */
    public BoolParameterRef createObjectEvent() {
        assert (this.canAccess());
        return new BoolParameterRef(this, this.getParamContext().getFlagProperty());
    }

    public boolean getFlag() {
        assert (this.canAccess());
        return this.flag;
    }

    /**
     * Same as setFlagUndoable; both end in applyFlag inside a ChangeGuard bracket.
     */
    protected void setFlag(boolean bl) {
        assert (this.canAccess());
        this.setFlagUndoable(bl);
    }

    protected void setFlagUndoable(boolean bl) {
        assert (this.canAccess());
        ChangeGuard.beginChange(this);
        this.applyFlag(bl);
        ChangeGuard.endChange(this);
    }

    protected void applyFlag(boolean bl) {
        assert (this.canAccess());
        ChangeGuard.checkChanging(this);
        // Setting the current value is a no-op: no record, hook or event; the flag starts false.
        if (bl != this.flag) {
            recordFlagChange(this.getParamContext().getFlagProperty(), this, bl);
            boolean bl2 = this.flag;
            this.flag = bl;
            this.onFlagChanged(bl2);
            if (flagListeners != null) {
                ListenerSet listenerSet = (ListenerSet)flagListeners.get(this);
                if (listenerSet != null) {
                    // A new event object is built for each firing, with the new value first and
                    // the old value second.
                    listenerSet.fireValueChanged(this.createObjectEvent(), bl, bl2);
                }
            }
        }
    }

    /**
     * Receives the old flag value after the field has changed.
     */
    protected void onFlagChanged(boolean bl) {
        assert (this.canAccess());
    }

    public void addFlagListener(ValueListener valueListener) {
        assert (DebugChecks.check(valueListener != null));
        assert (this.canAccess());
        assert (DebugChecks.check(!this.isDisposed()));
        if (flagListeners == null) {
            flagListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)flagListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            flagListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * Unlike addFlagListener, this does not assert that the listener is non-null.
     */
    public void removeFlagListener(ValueListener valueListener) {
        assert (this.canAccess());
        assert (DebugChecks.check(flagListeners != null));
        if (flagListeners != null) {
            ListenerSet listenerSet = (ListenerSet)flagListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    flagListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event for the bytes property, built fresh for each bytes notification.
     */
    public BytesValueEvent createBytesEvent() {
        assert (this.canAccess());
        return new BytesValueEvent(this, this.getParamContext().getBytesProperty());
    }

    public byte[] getBytesValue() {
        assert (this.canAccess());
        return this.bytesValue;
    }

    /**
     * Chains through storeBytes to setBytesValue; none of the three opens a ChangeGuard bracket.
     */
    protected void assignBytes(byte[] byArray) {
        assert (this.canAccess());
        this.storeBytes(byArray);
    }

    protected void storeBytes(byte[] byArray) {
        assert (this.canAccess());
        this.setBytesValue(byArray);
    }

    protected void setBytesValue(byte[] byArray) {
        assert (this.canAccess());
        assert (DebugChecks.check(byArray != null));
        // Arrays use Object.equals, so this is an identity test: a new array with equal contents
        // counts as a change, and a null argument throws NullPointerException here.
        if (!byArray.equals(this.bytesValue)) {
            // Recorded before the swap, so the recorder sees the field still holding the old
            // array.
            recordBytesChange(this.getParamContext().getBytesProperty(), this, byArray);
            byte[] byArray2 = this.bytesValue;
            this.bytesValue = byArray;
            this.onBytesChanged(byArray2);
            if (bytesListeners != null) {
                ListenerSet listenerSet = (ListenerSet)bytesListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.createBytesEvent(), byArray, byArray2);
                }
            }
        }
    }

    /**
     * Receives the previous array, which may be null on the first set.
     */
    protected void onBytesChanged(byte[] byArray) {
        assert (this.canAccess());
    }

    public void addBytesListener(ValueListener valueListener) {
        assert (DebugChecks.check(valueListener != null));
        assert (this.canAccess());
        assert (DebugChecks.check(!this.isDisposed()));
        if (bytesListeners == null) {
            bytesListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)bytesListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            bytesListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removeBytesListener(ValueListener valueListener) {
        assert (this.canAccess());
        assert (DebugChecks.check(bytesListeners != null));
        if (bytesListeners != null) {
            ListenerSet listenerSet = (ListenerSet)bytesListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    bytesListeners.remove(this);
                }
            }
        }
    }

    @Override
    public DoubleParameterView createValueEvent() {
        assert (this.canAccess());
        return new DoubleParameterView(this, this.getParamContext().getDoubleValueProperty());
    }

    @Override
    public double getDoubleValue() {
        assert (this.canAccess());
        return this.doubleValue;
    }

    // Goes through the automation writer while automation recording is active
    public final void setDoubleValue(double d) {
        assert (this.canAccess());
        assert (this.canAccess());
        // Looks up the nearest AutomationSettings ancestor; with none found, the value is stored
        // directly.
        AutomationSettings automationSettings = (AutomationSettings)this.findAncestor(AutomationSettings.class);
        if (automationSettings == null || !automationSettings.isAutomationRecording()) {
            this.applyDoubleValue(d);
        } else {
            // While recording, the field is not changed here; the value goes to the automation
            // writer for this target instead.
            this.applyDoubleAutomated(d);
        }
    }

    protected void applyDoubleValue(double d) {
        assert (this.canAccess());
        assert (this.canAccess());
        this.storeDoubleValue(d);
    }

    protected void applyDoubleAutomated(double d) {
        assert (this.canAccess());
        // Casting this to AutomationTarget throws ClassCastException if the concrete subclass does
        // not implement it.
        AutomationWriter automationWriter = AutomationWriter.forTarget((AutomationTarget)this);
        assert (DebugChecks.check(automationWriter != null));
        automationWriter.writeValue(this.getParamContext().getDoubleValueProperty(), this, d);
    }

    protected void storeDoubleValue(double d) {
        assert (this.canAccess());
        // Uses primitive !=, so NaN always counts as a change, and 0.0 vs -0.0 counts as no
        // change.
        if (d != this.doubleValue) {
            // Recorded before the field changes; the old value is kept in d2 for the hook and
            // listeners.
            recordDoubleChange(this.getParamContext().getDoubleValueProperty(), this, d);
            double d2 = this.doubleValue;
            this.doubleValue = d;
            this.onDoubleValueChanged(d2);
            // Fires only once a listener set exists; an emptied set still gets an event built.
            if (this.valueListeners != null) {
                DoubleParameterView doubleParameterView = this.createValueEvent();
                this.valueListeners.fireValueChanged(doubleParameterView, d, d2);
            }
        }
    }

    /**
     * Receives the old double value after the field holds the new one.
     */
    protected void onDoubleValueChanged(double d) {
        assert (this.canAccess());
    }

    @Override
    public void addValueListener(ValueListener valueListener) {
        assert (DebugChecks.check(valueListener != null));
        assert (this.canAccess());
        assert (DebugChecks.check(!this.isDisposed()));
        if (this.valueListeners == null) {
            this.valueListeners = new ListenerSet();
        }
        this.valueListeners.addListener(valueListener);
    }

    @Override
    public void removeValueListener(ValueListener valueListener) {
        assert (this.canAccess());
        // Asserts that at least one add happened first; the set itself is never released here.
        assert (DebugChecks.check(this.valueListeners != null));
        if (this.valueListeners != null) {
            this.valueListeners.removeListener(valueListener);
        }
    }

    public Modulator getModulator() {
        return this.modulator;
    }

    @Override
    public ParameterType9 getEnvironment() {
        // These context accessors return the same subclass-supplied parameter context under
        // different interface types.
        return this.getParamContext();
    }

    @Override
    public Container getContainer() {
        // The host-based accessors cast getHost, so a host lacking the target type throws
        // ClassCastException.
        return (Container) this.getHost();
    }

    @Override
    public SnapshotContext getSnapshotContext() {
        return this.getParamContext();
    }

    @Override
    public BaseObject getParentObject() {
        return (BaseObject) this.getHost();
    }

    @Override
    public ElementContext getElementContext() {
        return this.getParamContext();
    }

    @Override
    public DocumentOwner getDocumentOwner() {
        return (DocumentOwner) this.getHost();
    }

    @Override
    public FeatureContext getFeatureContext() {
        return this.getParamContext();
    }

    @Override
    public ParentElement getParentElement() {
        return (ParentElement) this.getHost();
    }

    @Override
    public Controller getController() {
        return this.getParamContext();
    }

    @Override
    public HandleRef getHandleRef() {
        return (HandleRef) this.getHost();
    }

    @Override
    public AbstractNode getParentNode() {
        return (AbstractNode) this.getHost();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return this.getParamContext();
    }

    @Override
    public Object clone() {
        return super.clone();
    }

    @Override
    public ParameterMapping getBindingSource() {
        // Returns the current binding, null before initialize or restoreBinding.
        return this.getBinding();
    }

    protected AbstractParameter9() {
        // Defaults: the flag is false, there is no byte array, and the double is -1.0, so the
        // first real set usually fires a change.
        this.flag = false;
        this.bytesValue = null;
        this.doubleValue = -1.0;
    }
}
