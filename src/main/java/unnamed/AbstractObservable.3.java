package unnamed;
import java.util.HashMap;

public abstract class AbstractObservable extends AbstractParameterBase implements Bindable
{
    /**
     * Listener maps are static and keyed by instance, so a node with no listeners stores nothing.
     * Each map is created on the first add, and an entry is dropped once its set empties.
     */
    private static HashMap valueListeners;
    private static HashMap nameListeners;
    protected ParamSlot firstSlot;
    protected ParamSlot secondSlot;
    protected ConnectorSlot cacheRef;
    protected ConnectorRef connectorRef;
    private static HashMap outputBindings;
    protected DeviceSlot source;
    private static HashMap linkRefListenerMap;
    protected ParamSlot fallbackTarget;
    private static HashMap inputListeners;
    protected ParamSlot extraSlot;
    private static HashMap modListeners;
    protected ParamSlot bodyStage;
    private static HashMap controlListeners;
    protected ParamSlot controlSlot;
    private static HashMap ownerListeners;
    protected MultiParameterValue binding;
    protected MultiParameterValue headSource;
    protected MultiParameterValue auxRef;
    private static HashMap bindingListenerMap;
    protected String label = "";
    protected MultiParameterValue descriptionRef;
    protected MultiParameterValue bodySource;
    protected ParamSlot bodyValue;
    protected MultiParameterValue captionRef;
    protected MultiParameterValue endEnvelope;
    protected DeviceSlot blendMode;
    protected ParamSlot backupSlot;
    protected ParamSlot offsetValue;
    protected ParamSlot bodyStageValue;

    /**
     * Computed once per class load. Every check below runs only when the JVM has assertions
     * enabled for this class; otherwise none of them has any effect.
     */
    static final boolean assertionsDisabled = !AbstractObservable.class.desiredAssertionStatus();


    // Source
    protected void setSource(DeviceSlot device)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(device != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(device instanceof DeviceSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Setting a value equal to the current one does nothing, so no hooks or listeners fire. A
        // null device throws NullPointerException here when assertions are off.
        if (!device.equals(source)) {
            // Runs before the field changes, so the change context still sees the old source.
            beforeChange(project().sourceContext(), this, device, true);
            DeviceSlot previous = source;
            source = device;
            if (device != null) {
                // The new device is attached and registered before the hook and listeners run, so
                // both see it already parented to this node.
                device.attach(project().sourceContext(), this);
                registerChild(device);
            }
            // Subclass hook. It runs after the field is updated but before listeners are told, so
            // listeners observe any state the hook sets up.
            onSourceChanged(previous);
            if (outputBindings != null) {
                ListenerSet listeners = (ListenerSet)outputBindings.get(this);
                if (listeners != null) {
                    // The event carries the new value and then the old one, in that order.
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().sourceContext()), device, previous);
                }
            }
            // The old device is detached only after every listener has run, so listeners can still
            // inspect it in its attached state.
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    /**
     * Override point for reacting to a new source. The base version only checks access.
     */
    protected void onSourceChanged(DeviceSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    public void addSourceListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // Lazy creation: the shared map exists only once some instance has registered a source
        // listener.
        if (outputBindings == null) {
            outputBindings = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)outputBindings.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            outputBindings.put(this, listeners);
        }
        // Adding the same listener twice depends on ListenerSet; this method does not dedupe.
        listeners.addListener(listener);
    }


    /**
     * With assertions off, calling this before any add is a silent no-op.
     */
    public void removeSourceListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(outputBindings != null)) {
            throw new AssertionError();
        }
        if (outputBindings != null) {
            ListenerSet listeners = (ListenerSet)outputBindings.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the empty set removes this instance's key, so the static map stops
                // referencing the node.
                if (listeners.getListenerCount() == 0) {
                    outputBindings.remove(this);
                }
            }
        }
    }


    // Output slot
    public ParamSlot getOutputSlot()
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return fallbackTarget;
    }


    /**
     * Final entry point; subclasses change behaviour through applyOutputSlot instead.
     */
    public final void setOutputSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyOutputSlot(port);
    }


    /**
     * Overridable step between the public setter and the replace. With assertions off, a port that
     * is not a ParamSlot fails at the cast with ClassCastException.
     */
    protected void applyOutputSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        replaceOutputSlot((ParamSlot)port);
    }


    /**
     * Same sequence as setSource, using the output-slot context and linkRefListenerMap: announce,
     * swap, attach new, hook, notify, detach old.
     */
    protected void replaceOutputSlot(ParamSlot slot)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Equal slots are a no-op. A null slot throws NullPointerException here when assertions
        // are off.
        if (!slot.equals(fallbackTarget)) {
            beforeChange(project().outputSlotContext(), this, slot, true);
            ParamSlot previous = fallbackTarget;
            fallbackTarget = slot;
            if (slot != null) {
                slot.attach(project().outputSlotContext(), this);
                registerChild((com.drarovan.ramona.core.AbstractNode)slot);
            }
            onOutputSlotChanged(previous);
            if (linkRefListenerMap != null) {
                ListenerSet listeners = (ListenerSet)linkRefListenerMap.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().outputSlotContext()), slot, previous);
                }
            }
            // Detach happens last so listeners fired above can still reach the old slot's parent.
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    /**
     * Hook for subclasses. It runs after the new slot is attached and before output listeners
     * fire.
     */
    protected void onOutputSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    public void addOutputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // Output listeners live in linkRefListenerMap, not outputBindings. outputBindings serves
        // only the source property.
        if (linkRefListenerMap == null) {
            linkRefListenerMap = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)linkRefListenerMap.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            linkRefListenerMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    public void removeOutputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(linkRefListenerMap != null)) {
            throw new AssertionError();
        }
        if (linkRefListenerMap != null) {
            ListenerSet listeners = (ListenerSet)linkRefListenerMap.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Removing the emptied entry stops the static map from referencing this node.
                if (listeners.getListenerCount() == 0) {
                    linkRefListenerMap.remove(this);
                }
            }
        }
    }


    // Input slot
    public ParamSlot getInputSlot()
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return extraSlot;
    }


    public final void setInputSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyInputSlot(port);
    }


    protected void applyInputSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        replaceInputSlot((ParamSlot)port);
    }


    /**
     * Same order as replaceOutputSlot, with the input-slot context and inputListeners.
     */
    protected void replaceInputSlot(ParamSlot slot)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Equal slots leave state untouched and fire nothing. A null slot throws
        // NullPointerException here when assertions are off.
        if (!slot.equals(extraSlot)) {
            beforeChange(project().inputSlotContext(), this, slot, true);
            ParamSlot previous = extraSlot;
            extraSlot = slot;
            if (slot != null) {
                slot.attach(project().inputSlotContext(), this);
                registerChild((com.drarovan.ramona.core.AbstractNode)slot);
            }
            onInputSlotChanged(previous);
            if (inputListeners != null) {
                ListenerSet listeners = (ListenerSet)inputListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().inputSlotContext()), slot, previous);
                }
            }
            // Old slot is detached only after listeners are told.
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    /**
     * Hook for subclasses, called between attaching the new slot and notifying listeners.
     */
    protected void onInputSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    public void addInputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // Created on the first input listener of any instance.
        if (inputListeners == null) {
            inputListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)inputListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            inputListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    public void removeInputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(inputListeners != null)) {
            throw new AssertionError();
        }
        if (inputListeners != null) {
            ListenerSet listeners = (ListenerSet)inputListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An empty set is removed so the static map holds no reference to a node without
                // listeners.
                if (listeners.getListenerCount() == 0) {
                    inputListeners.remove(this);
                }
            }
        }
    }


    // Mod slot
    public ParamSlot getModSlot()
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return bodyStage;
    }


    public final void setModSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyModSlot(port);
    }


    protected void applyModSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        replaceModSlot((ParamSlot)port);
    }


    /**
     * Same order as the other slot setters, with the mod-slot context and modListeners. The slot
     * is stored in bodyStage.
     */
    protected void replaceModSlot(ParamSlot slot)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // No-op for an equal slot. A null slot throws NullPointerException here when assertions
        // are off.
        if (!slot.equals(bodyStage)) {
            beforeChange(project().modSlotContext(), this, slot, true);
            ParamSlot previous = bodyStage;
            bodyStage = slot;
            if (slot != null) {
                slot.attach(project().modSlotContext(), this);
                registerChild((com.drarovan.ramona.core.AbstractNode)slot);
            }
            onModSlotChanged(previous);
            if (modListeners != null) {
                ListenerSet listeners = (ListenerSet)modListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().modSlotContext()), slot, previous);
                }
            }
            // Detach the old slot last so listeners still see it attached.
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    /**
     * Hook for subclasses, called before mod listeners fire.
     */
    protected void onModSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    public void addModListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // Shared across all instances and created on first use.
        if (modListeners == null) {
            modListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)modListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    public void removeModListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(modListeners != null)) {
            throw new AssertionError();
        }
        if (modListeners != null) {
            ListenerSet listeners = (ListenerSet)modListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Drop the instance key once no listeners remain.
                if (listeners.getListenerCount() == 0) {
                    modListeners.remove(this);
                }
            }
        }
    }


    // Control slot
    public ParamSlot getControlSlot()
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return controlSlot;
    }


    public final void setControlSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyControlSlot(port);
    }


    protected void applyControlSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        replaceControlSlot((ParamSlot)port);
    }


    /**
     * Same order as the other slot setters, with the control-slot context and controlListeners.
     */
    protected void replaceControlSlot(ParamSlot slot)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // No event fires for an equal slot. A null slot throws NullPointerException here when
        // assertions are off.
        if (!slot.equals(this.controlSlot)) {
            beforeChange(project().controlSlotContext(), this, slot, true);
            ParamSlot previous = this.controlSlot;
            this.controlSlot = slot;
            if (slot != null) {
                slot.attach(project().controlSlotContext(), this);
                registerChild((com.drarovan.ramona.core.AbstractNode)slot);
            }
            onControlSlotChanged(previous);
            if (controlListeners != null) {
                ListenerSet listeners = (ListenerSet)controlListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().controlSlotContext()), slot, previous);
                }
            }
            // Old slot is released after notification.
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    /**
     * Hook for subclasses, called before control listeners fire.
     */
    protected void onControlSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    public void addControlListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // Lazily created static map shared by every instance.
        if (controlListeners == null) {
            controlListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)controlListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            controlListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    public void removeControlListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(controlListeners != null)) {
            throw new AssertionError();
        }
        if (controlListeners != null) {
            ListenerSet listeners = (ListenerSet)controlListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Remove the entry when empty so the map does not keep this node reachable.
                if (listeners.getListenerCount() == 0) {
                    controlListeners.remove(this);
                }
            }
        }
    }


    // Owner / parent
    public MultiParameterValue getOwner()
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return binding;
    }


    /**
     * Takes a ClipRef, yet the value must be a MultiParameterValue; applyOwner casts it.
     */
    public final void setOwner(ClipRef clip)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyOwner(clip);
    }


    /**
     * With assertions off, a ClipRef that is not a MultiParameterValue fails at the cast.
     */
    protected void applyOwner(ClipRef clip)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(clip instanceof MultiParameterValue)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        replaceOwner((MultiParameterValue)clip);
    }


    /**
     * Owner is stored in binding and follows the same announce, swap, attach, hook, notify, detach
     * order as the slots.
     */
    protected void replaceOwner(MultiParameterValue owner)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(owner != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(owner instanceof MultiParameterValue)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Equal owner is a no-op. A null owner throws NullPointerException here when assertions
        // are off.
        if (!owner.equals(binding)) {
            beforeChange(project().ownerContext(), this, owner, true);
            MultiParameterValue previous = binding;
            binding = owner;
            if (owner != null) {
                owner.attach(project().ownerContext(), this);
                registerChild(owner);
            }
            onOwnerChanged(previous);
            if (ownerListeners != null) {
                ListenerSet listeners = (ListenerSet)ownerListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().ownerContext()), owner, previous);
                }
            }
            // The previous owner is detached only after owner listeners have run.
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    /**
     * Hook for subclasses, called before owner listeners fire.
     */
    protected void onOwnerChanged(MultiParameterValue previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    public void addOwnerListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // Created on the first owner listener of any instance.
        if (ownerListeners == null) {
            ownerListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)ownerListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            ownerListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    public void removeOwnerListener(ValueListener listener)
    {
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(ownerListeners != null)) {
            throw new AssertionError();
        }
        if (ownerListeners != null) {
            ListenerSet listeners = (ListenerSet)ownerListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Drop the emptied set so the static map releases this node.
                if (listeners.getListenerCount() == 0) {
                    ownerListeners.remove(this);
                }
            }
        }
    }


    /**
     * Returns headSource. No setter for it appears in this class.
     */
    public MultiParameterValue getParent()
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return headSource;
    }


}
