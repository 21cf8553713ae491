package unnamed;
import java.util.HashMap;

import com.drarovan.flt.document.core.master.Invariants;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * Abstract model node whose reference properties follow one pattern: assert access, skip if equal,
 * announce the change, swap the field, reparent the child, run the hook, notify listeners, then
 * detach the old value.
 */
public abstract class AbstractObservable extends AbstractParameterBase implements Bindable3
{
    // Listener sets are kept per instance in static maps and created on first registration.
    private static HashMap firstListenerMap;
    private static HashMap secondListenerMap;
    protected ParamSlot firstParamSlot;
    protected ParamSlot secondParamSlot;
    protected ConnectionValue connectionValue;
    protected ControlValue controlValue;
    private static HashMap thirdListenerMap;
    private static HashMap fourthListenerMap;
    protected ParamSlot thirdParamSlot;
    private static HashMap fifthListenerMap;
    protected ParamSlot fourthParamSlot;
    private static HashMap sixthListenerMap;
    protected ParamSlot fifthParamSlot;
    protected MultiParameterValue multiParameterValue;
    private static HashMap seventhListenerMap;
    private static HashMap eighthListenerMap;
    private static HashMap ninthListenerMap;
    private static HashMap tenthListenerMap;
    private static HashMap eleventhListenerMap;
    private static HashMap twelfthListenerMap;
    private static HashMap thirteenthListenerMap;
    private static HashMap fourteenthListenerMap;
    protected ParamSlot sixthParamSlot;
    protected ParamSlot seventhParamSlot;
    protected DeviceSlot deviceSlot;
    private static HashMap linkRefListeners;
    protected LinkRef connectorRef;
    private static HashMap gateRefListeners;
    protected GateRef gateRef;
    private static HashMap sourceSlotListeners;
    protected DeviceSlot outputValue;
    private static HashMap paramSlotListeners;
    protected ParamSlot feedbackValue;
    private static HashMap nextSlotListeners;
    protected DeviceSlot groupRef;
    private static HashMap slotRefListeners;
    protected MultiParameterValue paramTheta;
    protected DeviceSlot extraSlotRef;
    
    protected void setLinkRef(final LinkRef connectorRef0) {
        assert Invariants.check(connectorRef0 != null);
        assert Invariants.check(connectorRef0 instanceof LinkRef);
        assert this.isAccessible();
        // The equals check on the new value is why null is rejected: with assertions off, a null
        // argument throws a NullPointerException here instead of clearing the reference.
        if (!connectorRef0.equals(this.connectorRef)) {
            // willChange runs before the field is written, so it still sees the old value; the
            // final true marks this property as owning its value as a child, unlike gateRef.
            this.willChange(this.project().linkRefProperty(), this, connectorRef0, true);
            final LinkRef connectorRef1 = this.connectorRef;
            this.connectorRef = connectorRef0;
            // Always true here because of the non-null assert, and it keeps the reparenting
            // null-guarded when assertions are disabled.
            if (connectorRef0 != null) {
                connectorRef0.setParent(this.project().linkRefProperty(), this);
                this.registerChild((ModelNode) connectorRef0);
            }
            // The hook receives the previous value; the new one is already in the field and can be
            // read from it.
            this.onLinkRefChanged(connectorRef1);
            if (AbstractObservable.linkRefListeners != null) {
                // Listener sets are keyed by this instance, so an object with no registered
                // listeners adds no entry to the static map.
                final ListenerSet set = (ListenerSet) AbstractObservable.linkRefListeners.get(this);
                final AbstractObservable abstractObservable = this;
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(abstractObservable, this.project().linkRefProperty()), connectorRef0, connectorRef1);
                }
            }
            // The old value is detached only after listeners have fired, so while a listener runs
            // it still has this node as parent and can be inspected in its old place.
            if (connectorRef1 != null) {
                connectorRef1.setParent((PropertyKey) null, (ModelNode) null);
            }
        }
    }
    
    /**
     * Override point that runs after the field is updated and before listeners fire; the default
     * does nothing.
     */
    protected void onLinkRefChanged(final LinkRef connectorRef0) {
        assert this.isAccessible();
    }
    
    /**
     * Creates the static map and this instance's set on first use; assertions require a non-null
     * listener on an object that is not disposed.
     */
    public void addLinkRefListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(!this.isDisposed());
        if (AbstractObservable.linkRefListeners == null) {
            AbstractObservable.linkRefListeners = new HashMap();
        }
        ListenerSet set0 = (ListenerSet) AbstractObservable.linkRefListeners.get(this);
        if (set0 == null) {
            set0 = new ListenerSet();
            AbstractObservable.linkRefListeners.put(this, set0);
        }
        set0.addListener(valueListener0);
    }
    
    public void removeLinkRefListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        // Removing without any earlier registration trips this assertion, and with assertions off
        // the call quietly does nothing.
        assert Invariants.check(AbstractObservable.linkRefListeners != null);
        if (AbstractObservable.linkRefListeners != null) {
            final ListenerSet set0 = (ListenerSet) AbstractObservable.linkRefListeners.get(this);
            if (set0 != null) {
                set0.removeListener(valueListener0);
                // An emptied set is dropped from the map so that the map does not keep holding
                // this instance after its last listener goes.
                if (set0.getListenerCount() == 0) {
                    AbstractObservable.linkRefListeners.remove(this);
                }
            }
        }
    }
    
    public GateRef getGateRef() {
        assert this.isAccessible();
        return this.gateRef;
    }
    
    /**
     * Public entry that cannot be overridden; subclasses change the behaviour through applyGate
     * instead.
     */
    public final void setGate(final ValueArgs valueArgs0) {
        assert this.isAccessible();
        this.applyGate(valueArgs0);
    }
    
    protected void applyGate(final ValueArgs valueArgs0) {
        assert this.isAccessible();
        // Unlike the other references, the gate may be cleared by passing null.
        assert Invariants.check(valueArgs0 == null || valueArgs0 instanceof GateRef);
        assert this.isAccessible();
        this.setGateRef((GateRef)valueArgs0);
    }
    
    /**
     * Null-tolerant comparison that fires nothing when the value stays the same, including null to
     * null, and lets a reference be set to or from null.
     */
    protected void setGateRef(final GateRef gateRef0) {
        assert Invariants.check(gateRef0 == null || gateRef0 instanceof GateRef);
        assert this.isAccessible();
        if (this.gateRef == null && gateRef0 != null || (this.gateRef != null && !this.gateRef.equals(gateRef0))) {
            // False here, so the gate is not adopted as a child: no setParent or registerChild
            // call, and the old value is not detached.
            this.willChange(this.project().gateRefProperty(), this, gateRef0, false);
            final GateRef gateRef1 = this.gateRef;
            this.gateRef = gateRef0;
            this.onGateRefChanged(gateRef1);
            if (AbstractObservable.gateRefListeners != null) {
                final ListenerSet set0 = (ListenerSet) AbstractObservable.gateRefListeners.get(this);
                final AbstractObservable abstractObservable0 = this;
                if (set0 != null) {
                    set0.fireValueChanged(new ValueChangeEvent(abstractObservable0, this.project().gateRefProperty()), gateRef0, gateRef1);
                }
            }
        }
    }
    
    /**
     * Runs after gateRef has been assigned and receives the previous value, which may be null.
     */
    protected void onGateRefChanged(final GateRef gateRef0) {
        assert this.isAccessible();
    }
    
    public void addGateRefListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(!this.isDisposed());
        if (AbstractObservable.gateRefListeners == null) {
            AbstractObservable.gateRefListeners = new HashMap();
        }
        ListenerSet set0 = (ListenerSet) AbstractObservable.gateRefListeners.get(this);
        if (set0 == null) {
            set0 = new ListenerSet();
            AbstractObservable.gateRefListeners.put(this, set0);
        }
        set0.addListener(valueListener0);
    }
    
    public void removeGateRefListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(AbstractObservable.gateRefListeners != null);
        if (AbstractObservable.gateRefListeners != null) {
            final ListenerSet set0 = (ListenerSet) AbstractObservable.gateRefListeners.get(this);
            if (set0 != null) {
                set0.removeListener(valueListener0);
                if (set0.getListenerCount() == 0) {
                    AbstractObservable.gateRefListeners.remove(this);
                }
            }
        }
    }
    
    public DeviceSlot getSourceSlot() {
        assert this.isAccessible();
        return this.outputValue;
    }
    
    public final void setSourceSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        this.applySourceSlot(modulatable0);
    }
    
    /**
     * The Modulatable must be a DeviceSlot; the cast would throw ClassCastException if a different
     * type got past a disabled assertion.
     */
    protected void applySourceSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        assert Invariants.check(modulatable0 instanceof DeviceSlot);
        assert this.isAccessible();
        this.setSourceSlotRef((DeviceSlot)modulatable0);
    }
    
    /**
     * Follows the same ownership sequence as setLinkRef, adopting the new slot under
     * sourceSlotProperty and detaching the old one after listeners fire.
     */
    protected void setSourceSlotRef(final DeviceSlot outputValue0) {
        assert Invariants.check(outputValue0 != null);
        assert Invariants.check(outputValue0 instanceof DeviceSlot);
        assert this.isAccessible();
        if (!outputValue0.equals(this.outputValue)) {
            this.willChange(this.project().sourceSlotProperty(), this, outputValue0, true);
            final DeviceSlot outputValue1 = this.outputValue;
            this.outputValue = outputValue0;
            if (outputValue0 != null) {
                outputValue0.setParent(this.project().sourceSlotProperty(), this);
                this.registerChild(outputValue0);
            }
            this.onSourceSlotChanged(outputValue1);
            if (AbstractObservable.sourceSlotListeners != null) {
                final ListenerSet set0 = (ListenerSet) AbstractObservable.sourceSlotListeners.get(this);
                final AbstractObservable abstractObservable0 = this;
                if (set0 != null) {
                    set0.fireValueChanged(new ValueChangeEvent(abstractObservable0, this.project().sourceSlotProperty()), outputValue0, outputValue1);
                }
            }
            // The previous slot can be null only the first time a value is set.
            if (outputValue1 != null) {
                outputValue1.setParent((PropertyKey) null, (ModelNode) null);
            }
        }
    }
    
    protected void onSourceSlotChanged(final DeviceSlot outputValue0) {
        assert this.isAccessible();
    }
    
    public void addSourceSlotListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(!this.isDisposed());
        if (AbstractObservable.sourceSlotListeners == null) {
            AbstractObservable.sourceSlotListeners = new HashMap();
        }
        ListenerSet set0 = (ListenerSet) AbstractObservable.sourceSlotListeners.get(this);
        if (set0 == null) {
            set0 = new ListenerSet();
            AbstractObservable.sourceSlotListeners.put(this, set0);
        }
        set0.addListener(valueListener0);
    }
    
    public void removeSourceSlotListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(AbstractObservable.sourceSlotListeners != null);
        if (AbstractObservable.sourceSlotListeners != null) {
            final ListenerSet set0 = (ListenerSet) AbstractObservable.sourceSlotListeners.get(this);
            if (set0 != null) {
                set0.removeListener(valueListener0);
                if (set0.getListenerCount() == 0) {
                    AbstractObservable.sourceSlotListeners.remove(this);
                }
            }
        }
    }
    
    public ParamSlot getParamSlot() {
        assert this.isAccessible();
        return this.feedbackValue;
    }
    
    public final void setParamSlot(final PortRef portRef0) {
        assert this.isAccessible();
        this.applyParamSlot(portRef0);
    }
    
    /**
     * The PortRef given must be a ParamSlot, which is the type the setter stores.
     */
    protected void applyParamSlot(final PortRef portRef0) {
        assert this.isAccessible();
        assert Invariants.check(portRef0 instanceof ParamSlot);
        assert this.isAccessible();
        this.setParamSlotRef((ParamSlot)portRef0);
    }
    
    /**
     * The new slot is adopted under paramSlotProperty, and the replaced one is released only after
     * listeners have seen the change.
     */
    protected void setParamSlotRef(final ParamSlot feedbackValue0) {
        assert Invariants.check(feedbackValue0 != null);
        assert Invariants.check(feedbackValue0 instanceof ParamSlot);
        assert this.isAccessible();
        if (!feedbackValue0.equals(this.feedbackValue)) {
            this.willChange(this.project().paramSlotProperty(), this, feedbackValue0, true);
            final ParamSlot feedbackValue1 = this.feedbackValue;
            this.feedbackValue = feedbackValue0;
            if (feedbackValue0 != null) {
                feedbackValue0.setParent(this.project().paramSlotProperty(), this);
                this.registerChild((ModelNode) feedbackValue0);
            }
            this.onParamSlotChanged(feedbackValue1);
            if (AbstractObservable.paramSlotListeners != null) {
                final ListenerSet set0 = (ListenerSet) AbstractObservable.paramSlotListeners.get(this);
                final AbstractObservable abstractObservable0 = this;
                if (set0 != null) {
                    set0.fireValueChanged(new ValueChangeEvent(abstractObservable0, this.project().paramSlotProperty()), feedbackValue0, feedbackValue1);
                }
            }
            if (feedbackValue1 != null) {
                feedbackValue1.setParent((PropertyKey) null, (ModelNode) null);
            }
        }
    }
    
    protected void onParamSlotChanged(final ParamSlot feedbackValue0) {
        assert this.isAccessible();
    }
    
    public void addParamSlotListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(!this.isDisposed());
        if (AbstractObservable.paramSlotListeners == null) {
            AbstractObservable.paramSlotListeners = new HashMap();
        }
        ListenerSet set0 = (ListenerSet) AbstractObservable.paramSlotListeners.get(this);
        if (set0 == null) {
            set0 = new ListenerSet();
            AbstractObservable.paramSlotListeners.put(this, set0);
        }
        set0.addListener(valueListener0);
    }
    
    public void removeParamSlotListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(AbstractObservable.paramSlotListeners != null);
        if (AbstractObservable.paramSlotListeners != null) {
            final ListenerSet set0 = (ListenerSet) AbstractObservable.paramSlotListeners.get(this);
            if (set0 != null) {
                set0.removeListener(valueListener0);
                if (set0.getListenerCount() == 0) {
                    AbstractObservable.paramSlotListeners.remove(this);
                }
            }
        }
    }
    
    public DeviceSlot getNextSlot() {
        assert this.isAccessible();
        return this.groupRef;
    }
    
    public final void setNextSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        this.applyNextSlot(modulatable0);
    }
    
    /**
     * Narrows the Modulatable argument to the DeviceSlot that the nextSlot property stores.
     */
    protected void applyNextSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        assert Invariants.check(modulatable0 instanceof DeviceSlot);
        assert this.isAccessible();
        this.setNextSlotRef((DeviceSlot)modulatable0);
    }
    
    /**
     * Owning setter for nextSlot; null is not permitted, so once this reference has been set it
     * can be replaced but never cleared.
     */
    protected void setNextSlotRef(final DeviceSlot groupRef0) {
        assert Invariants.check(groupRef0 != null);
        assert Invariants.check(groupRef0 instanceof DeviceSlot);
        assert this.isAccessible();
        if (!groupRef0.equals(this.groupRef)) {
            this.willChange(this.project().nextSlotProperty(), this, groupRef0, true);
            final DeviceSlot groupRef1 = this.groupRef;
            this.groupRef = groupRef0;
            if (groupRef0 != null) {
                groupRef0.setParent(this.project().nextSlotProperty(), this);
                this.registerChild(groupRef0);
            }
            this.onNextSlotChanged(groupRef1);
            if (AbstractObservable.nextSlotListeners != null) {
                final ListenerSet set0 = (ListenerSet) AbstractObservable.nextSlotListeners.get(this);
                final AbstractObservable abstractObservable0 = this;
                if (set0 != null) {
                    set0.fireValueChanged(new ValueChangeEvent(abstractObservable0, this.project().nextSlotProperty()), groupRef0, groupRef1);
                }
            }
            if (groupRef1 != null) {
                groupRef1.setParent((PropertyKey) null, (ModelNode) null);
            }
        }
    }
    
    protected void onNextSlotChanged(final DeviceSlot groupRef0) {
        assert this.isAccessible();
    }
    
    public void addNextSlotListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(!this.isDisposed());
        if (AbstractObservable.nextSlotListeners == null) {
            AbstractObservable.nextSlotListeners = new HashMap();
        }
        ListenerSet set0 = (ListenerSet) AbstractObservable.nextSlotListeners.get(this);
        if (set0 == null) {
            set0 = new ListenerSet();
            AbstractObservable.nextSlotListeners.put(this, set0);
        }
        set0.addListener(valueListener0);
    }
    
    public void removeNextSlotListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(AbstractObservable.nextSlotListeners != null);
        if (AbstractObservable.nextSlotListeners != null) {
            final ListenerSet set0 = (ListenerSet) AbstractObservable.nextSlotListeners.get(this);
            if (set0 != null) {
                set0.removeListener(valueListener0);
                if (set0.getListenerCount() == 0) {
                    AbstractObservable.nextSlotListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns the value that setModelNodeSlot writes through setSlotRef.
     */
    public MultiParameterValue getSlotRef2() {
        assert this.isAccessible();
        return this.paramTheta;
    }
    
    public final void setModelNodeSlot(final ClipRef clipRef0) {
        assert this.isAccessible();
        this.applyModelNodeSlot(clipRef0);
    }
    
    /**
     * The ClipRef given must also be a MultiParameterValue, because that is the type the slotRef
     * field holds.
     */
    protected void applyModelNodeSlot(final ClipRef clipRef0) {
        assert this.isAccessible();
        assert Invariants.check(clipRef0 instanceof MultiParameterValue);
        assert this.isAccessible();
        this.setSlotRef((MultiParameterValue)clipRef0);
    }
    
    /**
     * Adopts the value under slotRefProperty; listeners receive the new value and then the old
     * one, in that order.
     */
    protected void setSlotRef(final MultiParameterValue paramTheta0) {
        assert Invariants.check(paramTheta0 != null);
        assert Invariants.check(paramTheta0 instanceof MultiParameterValue);
        assert this.isAccessible();
        if (!paramTheta0.equals(this.paramTheta)) {
            this.willChange(this.project().slotRefProperty(), this, paramTheta0, true);
            final MultiParameterValue paramTheta1 = this.paramTheta;
            this.paramTheta = paramTheta0;
            if (paramTheta0 != null) {
                paramTheta0.setParent(this.project().slotRefProperty(), this);
                this.registerChild(paramTheta0);
            }
            this.onSlotRefChanged(paramTheta1);
            if (AbstractObservable.slotRefListeners != null) {
                final ListenerSet set0 = (ListenerSet) AbstractObservable.slotRefListeners.get(this);
                final AbstractObservable abstractObservable0 = this;
                if (set0 != null) {
                    set0.fireValueChanged(new ValueChangeEvent(abstractObservable0, this.project().slotRefProperty()), paramTheta0, paramTheta1);
                }
            }
            if (paramTheta1 != null) {
                paramTheta1.setParent((PropertyKey) null, (ModelNode) null);
            }
        }
    }
    
    /**
     * Runs after paramTheta has been updated; its argument is the previous value.
     */
    protected void onSlotRefChanged(final MultiParameterValue multiParameterValue0) {
        assert this.isAccessible();
    }
    
    public void addSlotRefListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(!this.isDisposed());
        if (AbstractObservable.slotRefListeners == null) {
            AbstractObservable.slotRefListeners = new HashMap();
        }
        ListenerSet set0 = (ListenerSet) AbstractObservable.slotRefListeners.get(this);
        if (set0 == null) {
            set0 = new ListenerSet();
            AbstractObservable.slotRefListeners.put(this, set0);
        }
        set0.addListener(valueListener0);
    }
    
    public void removeSlotRefListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(AbstractObservable.slotRefListeners != null);
        if (AbstractObservable.slotRefListeners != null) {
            final ListenerSet set0 = (ListenerSet) AbstractObservable.slotRefListeners.get(this);
            if (set0 != null) {
                set0.removeListener(valueListener0);
                if (set0.getListenerCount() == 0) {
                    AbstractObservable.slotRefListeners.remove(this);
                }
            }
        }
    }
    
    public DeviceSlot getExtraSlotRef() {
        assert this.isAccessible();
        return this.extraSlotRef;
    }
    
    /**
     * Hands the argument straight to setSlot without any type assertion of its own.
     */
    public final void setExtraSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        this.setSlot(modulatable0);
    }
}
