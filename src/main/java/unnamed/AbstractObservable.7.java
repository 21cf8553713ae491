package unnamed;
import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Listener sets live in static maps keyed by the instance rather than in fields, so an instance
 * with no listeners of a kind holds no storage for them; each map is created lazily on the first
 * add and an entry is dropped once its set becomes empty.
 */
public abstract class AbstractObservable extends AbstractParameterBase implements IOwned {
    
    private static HashMap valueListeners;
    private static HashMap nameListeners;
    private static HashMap cacheListeners;
    private static HashMap secondaryListenerMap;
    private static HashMap targetSlots;
    private static HashMap childListListeners;
    private static HashMap outputSlots;
    private static HashMap outputBindings;
    private static HashMap bindingListenerMap;
    protected ParamSlot backupSlot;
    protected ParamSlot secondaryValue;
    protected ParamSlot auxiliarySlot;
    protected ParamSlot extraSlot;
    private static HashMap pitchValueListeners;
    private static HashMap rangeLinkListeners;
    protected Parameter2 container;
    private static HashMap cvtListenerMap;
    protected ParamSlot leftStage;
    private static HashMap cvtListenerMapB;
    protected ParamSlot secondaryValue2;
    private static HashMap lowBankListeners;
    protected ParamSlot sendThree;
    private static HashMap nameBankListeners;
    protected ParamSlot headStageAlt;
    protected LinkRef headKind;

    public void addStructureListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (pitchValueListeners == null)
            pitchValueListeners = new HashMap();
        // The map is static and shared by all instances, so the set is looked up by this instance;
        // the first listener creates it.
        Object obj = pitchValueListeners.get(this);
        ListenerSet structureListeners;
        if (obj == null) {
            structureListeners = new ListenerSet();
            pitchValueListeners.put(this, structureListeners);
        } else {
            structureListeners = (ListenerSet) obj;
        }
        structureListeners.addListener(listener);
    }

    public void removeStructureListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        // This assertion fails if no structure listener was ever added to any instance, but with
        // assertions off the call is a harmless no-op, as is removing a listener that was never
        // added.
        assert com.drarovan.flt.document.core.master.Preconditions.check(pitchValueListeners != null);
        if (pitchValueListeners != null) {
            Object obj = pitchValueListeners.get(this);
            if (obj != null) {
                ListenerSet structureListeners = (ListenerSet) obj;
                structureListeners.removeListener(listener);
                // Dropping the empty set keeps the shared static map from holding on to instances
                // that no longer have listeners.
                if (structureListeners.getListenerCount() == 0)
                    pitchValueListeners.remove(this);
            }
        }
    }

    public Parameter2 getContainer() {
        assert isAccessAllowed();
        return container;
    }

    public final void setContainer(ParamRef ref) {
        assert isAccessAllowed();
        applyContainer(ref);
    }

    protected void applyContainer(ParamRef ref) {
        assert isAccessAllowed();
        // Only Parameter2 references are accepted; any other ParamRef fails the assertion or, with
        // assertions off, the cast.
        assert com.drarovan.flt.document.core.master.Preconditions.check(ref instanceof Parameter2);
        assert isAccessAllowed();
        storeContainer((Parameter2) ref);
    }

    protected void storeContainer(Parameter2 parameter) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(parameter != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(parameter instanceof Parameter2);
        assert isAccessAllowed();
        // Calling equals on the argument means a null value throws here when assertions are off;
        // the null checks further down therefore never see null. Setting the value already held
        // does nothing: no change notice, no hook and no events.
        if (!parameter.equals(container)) {
            // The pending change is announced before any state is touched, so whatever observes it
            // still sees the old container.
            beforeFeatureChange(project().containerContext(), this, parameter, true);
            Parameter2 previousValue = container;
            container = parameter;
            if (parameter != null) {
                // The new container is bound to this node under the container context before the
                // hook and listeners run, so they see it already owned.
                parameter.setContainment(project().containerContext(), this);
                registerChild(parameter);
            }
            // The subclass hook runs before listeners are told, so listeners observe any state the
            // hook derives from the new value.
            onContainerChanged(previousValue);
            if (rangeLinkListeners != null) {
                Object obj = rangeLinkListeners.get(this);
                if (obj != null) {
                    ListenerSet valueListeners = (ListenerSet) obj;
                    // The event carries the new value first and the previous one second; previous
                    // is null on the first assignment.
                    valueListeners.fireValueChanged(
                            new com.drarovan.ramona.core.ValueChangeEvent(this, project().containerContext()), parameter,
                            previousValue);
                }
            }
            // The old container is detached only after listeners have been notified, so during the
            // callbacks it still reports this node as its owner.
            if (previousValue != null)
                previousValue.setContainment((ChangeContext) null, (AbstractNode) null);
        }
    }

    /**
     * Empty hook for subclasses, called with the previous container, which is null on the first
     * assignment.
     */
    protected void onContainerChanged(Parameter2 parameter) {
        assert isAccessAllowed();
    }

    public void addValueListener3(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        // Listeners added here are the ones notified by storeContainer when the container changes.
        if (rangeLinkListeners == null)
            rangeLinkListeners = new HashMap();
        Object obj = rangeLinkListeners.get(this);
        ListenerSet valueListeners;
        if (obj == null) {
            valueListeners = new ListenerSet();
            rangeLinkListeners.put(this, valueListeners);
        } else {
            valueListeners = (ListenerSet) obj;
        }
        valueListeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        // Asserts that some listener of this kind has been added before on any instance; removing
        // an unknown listener is otherwise ignored.
        assert com.drarovan.flt.document.core.master.Preconditions.check(rangeLinkListeners != null);
        if (rangeLinkListeners != null) {
            Object obj = rangeLinkListeners.get(this);
            if (obj != null) {
                ListenerSet valueListeners = (ListenerSet) obj;
                valueListeners.removeListener(listener);
                if (valueListeners.getListenerCount() == 0)
                    rangeLinkListeners.remove(this);
            }
        }
    }

    public ParamSlot getSendOne() {
        assert isAccessAllowed();
        return leftStage;
    }

    public final void setSendOne(PortRef slot) {
        assert isAccessAllowed();
        applySendOne(slot);
    }

    protected void applySendOne(PortRef port) {
        assert isAccessAllowed();
        // Only ParamSlot ports are accepted; another PortRef fails the assertion or, with
        // assertions off, the cast.
        assert com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot);
        assert isAccessAllowed();
        storeSendOne((ParamSlot) port);
    }

    /**
     * Same order as storeContainer: announce, swap, bind the new slot, run the hook, notify
     * listeners, then detach the old slot.
     */
    protected void storeSendOne(ParamSlot slot) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot);
        assert isAccessAllowed();
        if (!slot.equals(leftStage)) {
            beforeFeatureChange(project().sendOneContext(), this, slot, true);
            ParamSlot previous = leftStage;
            leftStage = slot;
            if (slot != null) {
                slot.setContainment(project().sendOneContext(), this);
                registerChild((AbstractNode) slot);
            }
            onSendOneChanged(previous);
            // Only listeners added through addSendOneListener are notified here.
            if (cvtListenerMap != null) {
                Object obj = cvtListenerMap.get(this);
                if (obj != null) {
                    ListenerSet valueListeners = (ListenerSet) obj;
                    valueListeners.fireValueChanged(
                            new com.drarovan.ramona.core.ValueChangeEvent(this, project().sendOneContext()), slot, previous);
                }
            }
            if (previous != null)
                previous.setContainment((ChangeContext) null, (AbstractNode) null);
        }
    }

    /**
     * Empty hook for subclasses, called with the previous slot after the new one is stored.
     */
    protected void onSendOneChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    public void addSendOneListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        // Adding a listener to a disposed node fails the assertion; with assertions off it is
        // still registered.
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (cvtListenerMap == null)
            cvtListenerMap = new HashMap();
        Object obj = cvtListenerMap.get(this);
        ListenerSet valueListeners;
        if (obj == null) {
            valueListeners = new ListenerSet();
            cvtListenerMap.put(this, valueListeners);
        } else {
            valueListeners = (ListenerSet) obj;
        }
        valueListeners.addListener(listener);
    }

    public void removeSendOneListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        // Removal does nothing if the map was never created or holds no set for this instance.
        assert com.drarovan.flt.document.core.master.Preconditions.check(cvtListenerMap != null);
        if (cvtListenerMap != null) {
            Object obj = cvtListenerMap.get(this);
            if (obj != null) {
                ListenerSet valueListeners = (ListenerSet) obj;
                valueListeners.removeListener(listener);
                if (valueListeners.getListenerCount() == 0)
                    cvtListenerMap.remove(this);
            }
        }
    }

    public ParamSlot getSendTwo() {
        assert isAccessAllowed();
        return secondaryValue2;
    }

    public final void setSendTwo(PortRef slot) {
        assert isAccessAllowed();
        applySendTwo(slot);
    }

    protected void applySendTwo(PortRef port) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot);
        assert isAccessAllowed();
        storeSendTwo((ParamSlot) port);
    }

    /**
     * Same order as storeSendOne, but under the second send context and notifying only listeners
     * from addSendTwoListener.
     */
    protected void storeSendTwo(ParamSlot slot) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot);
        assert isAccessAllowed();
        if (!slot.equals(secondaryValue2)) {
            beforeFeatureChange(project().sendTwoContext(), this, slot, true);
            ParamSlot previous = secondaryValue2;
            secondaryValue2 = slot;
            if (slot != null) {
                slot.setContainment(project().sendTwoContext(), this);
                registerChild((AbstractNode) slot);
            }
            onSendTwoChanged(previous);
            if (cvtListenerMapB != null) {
                Object obj = cvtListenerMapB.get(this);
                if (obj != null) {
                    ListenerSet valueListeners = (ListenerSet) obj;
                    valueListeners.fireValueChanged(
                            new com.drarovan.ramona.core.ValueChangeEvent(this, project().sendTwoContext()), slot, previous);
                }
            }
            if (previous != null)
                previous.setContainment((ChangeContext) null, (AbstractNode) null);
        }
    }

    /**
     * Empty hook for subclasses, called with the previous slot after the new one is stored.
     */
    protected void onSendTwoChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    public void addSendTwoListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (cvtListenerMapB == null)
            cvtListenerMapB = new HashMap();
        Object obj = cvtListenerMapB.get(this);
        ListenerSet valueListeners;
        if (obj == null) {
            valueListeners = new ListenerSet();
            cvtListenerMapB.put(this, valueListeners);
        } else {
            valueListeners = (ListenerSet) obj;
        }
        valueListeners.addListener(listener);
    }

    public void removeSendTwoListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(cvtListenerMapB != null);
        if (cvtListenerMapB != null) {
            Object obj = cvtListenerMapB.get(this);
            if (obj != null) {
                ListenerSet valueListeners = (ListenerSet) obj;
                valueListeners.removeListener(listener);
                if (valueListeners.getListenerCount() == 0)
                    cvtListenerMapB.remove(this);
            }
        }
    }

    public ParamSlot getSendThree() {
        assert isAccessAllowed();
        return sendThree;
    }

    public final void setSendThree(PortRef slot) {
        assert isAccessAllowed();
        applySendThree(slot);
    }

    protected void applySendThree(PortRef port) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot);
        assert isAccessAllowed();
        storeSendThree((ParamSlot) port);
    }

    /**
     * Same order as storeSendOne, but under the third send context; the hook here is
     * applySendThreeChanged and the listeners are those from addSendThreeListener.
     */
    protected void storeSendThree(ParamSlot slot) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot);
        assert isAccessAllowed();
        if (!slot.equals(sendThree)) {
            beforeFeatureChange(project().sendThreeContext(), this, slot, true);
            ParamSlot previous = sendThree;
            sendThree = slot;
            if (slot != null) {
                slot.setContainment(project().sendThreeContext(), this);
                registerChild((AbstractNode) slot);
            }
            applySendThreeChanged(previous);
            if (lowBankListeners != null) {
                Object obj = lowBankListeners.get(this);
                if (obj != null) {
                    ListenerSet valueListeners = (ListenerSet) obj;
                    valueListeners.fireValueChanged(
                            new com.drarovan.ramona.core.ValueChangeEvent(this, project().sendThreeContext()), slot, previous);
                }
            }
            if (previous != null)
                previous.setContainment((ChangeContext) null, (AbstractNode) null);
        }
    }

    /**
     * Empty hook for subclasses, called with the previous slot after the new one is stored.
     */
    protected void applySendThreeChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    public void addSendThreeListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (lowBankListeners == null)
            lowBankListeners = new HashMap();
        Object obj = lowBankListeners.get(this);
        ListenerSet valueListeners;
        if (obj == null) {
            valueListeners = new ListenerSet();
            lowBankListeners.put(this, valueListeners);
        } else {
            valueListeners = (ListenerSet) obj;
        }
        valueListeners.addListener(listener);
    }

    public void removeSendThreeListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(lowBankListeners != null);
        if (lowBankListeners != null) {
            Object obj = lowBankListeners.get(this);
            if (obj != null) {
                ListenerSet valueListeners = (ListenerSet) obj;
                valueListeners.removeListener(listener);
                if (valueListeners.getListenerCount() == 0)
                    lowBankListeners.remove(this);
            }
        }
    }

    public ParamSlot getSendFour() {
        assert isAccessAllowed();
        return headStageAlt;
    }

    public final void setSendFour(PortRef slot) {
        assert isAccessAllowed();
        applySendFour(slot);
    }

    protected void applySendFour(PortRef port) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot);
        assert isAccessAllowed();
        storeSendFour((ParamSlot) port);
    }

    /**
     * Same order as storeSendOne, but under the fourth send context; the hook here is
     * applySendFourChanged and the listeners are those from addSendFourListener.
     */
    protected void storeSendFour(ParamSlot slot) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(slot instanceof ParamSlot);
        assert isAccessAllowed();
        if (!slot.equals(headStageAlt)) {
            beforeFeatureChange(project().sendFourContext(), this, slot, true);
            ParamSlot previous = headStageAlt;
            headStageAlt = slot;
            if (slot != null) {
                slot.setContainment(project().sendFourContext(), this);
                registerChild((AbstractNode) slot);
            }
            applySendFourChanged(previous);
            if (nameBankListeners != null) {
                Object obj = nameBankListeners.get(this);
                if (obj != null) {
                    ListenerSet valueListeners = (ListenerSet) obj;
                    valueListeners.fireValueChanged(
                            new com.drarovan.ramona.core.ValueChangeEvent(this, project().sendFourContext()), slot,
                            previous);
                }
            }
            if (previous != null)
                previous.setContainment((ChangeContext) null, (AbstractNode) null);
        }
    }

    /**
     * Empty hook for subclasses, called with the previous slot after the new one is stored.
     */
    protected void applySendFourChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    public void addSendFourListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (nameBankListeners == null)
            nameBankListeners = new HashMap();
        Object obj = nameBankListeners.get(this);
        ListenerSet valueListeners;
        if (obj == null) {
            valueListeners = new ListenerSet();
            nameBankListeners.put(this, valueListeners);
        } else {
            valueListeners = (ListenerSet) obj;
        }
        valueListeners.addListener(listener);
    }

    public void removeSendFourListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(nameBankListeners != null);
        if (nameBankListeners != null) {
            Object obj = nameBankListeners.get(this);
            if (obj != null) {
                ListenerSet valueListeners = (ListenerSet) obj;
                valueListeners.removeListener(listener);
                if (valueListeners.getListenerCount() == 0)
                    nameBankListeners.remove(this);
            }
        }
    }

    /**
     * Returns the reference stored by setOwner, which may be null if no owner was set.
     */
    public LinkRef getOwner3() {
        assert isAccessAllowed();
        return headKind;
    }

    public final void setOwner(OwnerRef owner) {
        assert isAccessAllowed();
        applyOwner(owner);
    }

    protected void applyOwner(OwnerRef owner) {
        assert isAccessAllowed();
        // Only LinkRef owners are accepted; the value is stored through setLinkRef instead of the
        // change and notify steps used by the other setters.
        assert com.drarovan.flt.document.core.master.Preconditions.check(owner instanceof LinkRef);
        assert isAccessAllowed();
        setLinkRef((LinkRef) owner);
    }
}
