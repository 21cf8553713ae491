package unnamed;
import java.util.HashMap;
import java.util.List;

import com.drarovan.flt.document.core.master.Checks;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * Base type for the model objects that expose the slot references below. Each setter runs the same
 * sequence: announce the change, swap the field, adopt the new slot, run the hook, notify
 * listeners, then release the old slot.
 */
public abstract class AbstractObservable extends AbstractParameterBase implements Bindable3 {
    // Listener sets keyed by instance, created lazily on first registration.
    private static HashMap bindingListenerMap= null;
    private static HashMap baseValueListeners= null;
    private static HashMap mainValueListeners= null;
    private static HashMap rightListeners= null;
    private static HashMap rightListenerRemovals= null;
    private static HashMap panValueListeners= null;
    private static HashMap gainValueListeners= null;
    private static HashMap pitchValueListeners= null;
    private static HashMap valueListeners = null;
    protected PrimaryCache owner;
    protected List children;
    protected ParamSlot baseValue;
    protected ParamSlot mainValue;
    protected ParamSlot secondaryValue;
    protected ParamSlot sendValue;
    protected ParamSlot panValue;
    protected DeviceSlot currentDevice;
    protected ParamSlot gainValue;
    protected Parameter2 headNode;
    protected Parameter2 rangeGamma;
    protected MultiParameterValue captionRef;
    protected MultiParameterValue endEnvelope;
    protected DeviceSlot blendMode;
    protected DeviceSlot rightChild;
    protected ParamSlot bodyStageValue;
    protected ParamSlot inputValue;
    protected ParamSlot aftertouchValue;
    protected ParamSlot modValue;
    protected ParamSlot endValueB;
    protected ParamSlot offsetValue;
    protected ParamSlot backupSlot;
    /**
     * All guard blocks below run only when assertions are enabled for this class. With assertions
     * off, none of the checks apply and only the plain control flow remains.
     */
    static final boolean $assertionsDisabled=!AbstractObservable.class.desiredAssertionStatus();

    /**
     * Removing a listener that was never added, or that was added to another instance, leaves the
     * map untouched.
     */
    public void removeBaseValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        // With assertions on, removing before any base-value listener was ever registered fails
        // here. With assertions off, the null check below turns it into a no-op.
        if (!$assertionsDisabled&&!Checks.check(baseValueListeners!=null)) {
            throw new AssertionError();
        }
        if (baseValueListeners!=null) {
            ListenerSet s= (ListenerSet)baseValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                // The instance's entry is dropped once its set is empty. This keeps the static map
                // from holding a reference to this object forever. It also means the next add
                // starts with a fresh set.
                if (s.getListenerCount()==0) {
                    baseValueListeners.remove(this);
                }
            }
        }
    }
    
    public ParamSlot getMainValue() {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.mainValue;
    }
    
    /**
     * This is the public entry point that takes the wider PortRef type. It is final, so subclasses
     * change behaviour by overriding setMainValue2 or onMainValueChanged instead.
     */
    public final void setMainValue(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setMainValue2(v);
    }
    
    /**
     * The caller must pass a ParamSlot. With assertions off, any other PortRef fails at the cast
     * with a ClassCastException.
     */
    protected void setMainValue2(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setMainValue((ParamSlot)v);
    }
    
    /**
     * The new value must be non-null. With assertions off, a null v fails at the equals call,
     * before any state changes.
     */
    protected void setMainValue(ParamSlot v) {
        if (!$assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        // Setting a value equal to the current one does nothing. No announcement, no hook and no
        // listener event happen, so repeated sets stay silent.
        if (!v.equals(this.mainValue)) {
            // The change is announced before the field is written, so whatever observes it still
            // sees the old reference in place.
            beforeReferenceChange(getModelClass().mainValueField(),this,v,true);
            ParamSlot oldRef= this.mainValue;
            this.mainValue= v;
            if (v!=null) {
                // The new slot is bound to this object and field before listeners run, so handlers
                // can already navigate from the slot back to its container.
                v.setContainer(getModelClass().mainValueField(),this);
                attachChild((ModelObject)v);
            }
            // The subclass hook runs before external listeners, so any state it derives is ready
            // when they are notified.
            onMainValueChanged(oldRef);
            if (mainValueListeners!=null) {
                ListenerSet s= (ListenerSet)mainValueListeners.get(this);
                if (s!=null) {
                    // The event carries the field identity plus both new and old values. Only
                    // listeners registered on this exact instance are notified.
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().mainValueField()),v,oldRef);
                }
            }
            // The old slot is detached only after the hook and listeners have run, so they still
            // see it attached to this object during notification.
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    /**
     * Override point that is called after mainValue has changed. The base version only checks
     * access.
     */
    protected void onMainValueChanged(ParamSlot oldRef) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Listeners cannot be added to a disposed object. The map and the per-instance set are created
     * on first use. Whether adding the same listener twice registers it twice depends on
     * ListenerSet.
     */
    public void addMainValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(!isDisposed())) {
            throw new AssertionError();
        }
        // This lazy creation is not synchronized. Registration is expected to happen under the
        // same access rule that isAccessValid enforces.
        if (mainValueListeners==null) {
            mainValueListeners= new HashMap();
        }
        ListenerSet s= (ListenerSet)mainValueListeners.get(this);
        if (s==null) {
            s= new ListenerSet();
            mainValueListeners.put(this,s);
        }
        s.addListener(l);
    }
    
    public void removeMainValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        // With assertions on, removing before any main-value listener was ever registered fails
        // here.
        if (!$assertionsDisabled&&!Checks.check(mainValueListeners!=null)) {
            throw new AssertionError();
        }
        if (mainValueListeners!=null) {
            ListenerSet s= (ListenerSet)mainValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                // The instance's entry is dropped once its set is empty, so the static map does
                // not keep this object reachable.
                if (s.getListenerCount()==0) {
                    mainValueListeners.remove(this);
                }
            }
        }
    }
    
    public ParamSlot getSecondaryValue() {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.secondaryValue;
    }
    
    /**
     * Public entry point for the secondary value. It is final, and it delegates to the overridable
     * setSecondaryValue3.
     */
    public final void setSecondaryValue2(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSecondaryValue3(v);
    }
    
    /**
     * The caller must pass a ParamSlot. With assertions off, any other PortRef fails at the cast.
     */
    protected void setSecondaryValue3(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSecondaryValue((ParamSlot)v);
    }
    
    /**
     * Follows the same sequence as setMainValue. A null v fails at equals, and an equal value is
     * ignored.
     */
    protected void setSecondaryValue(ParamSlot v) {
        if (!$assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.secondaryValue)) {
            // Announced before the write, so observers still see the previous secondaryValue.
            beforeReferenceChange(getModelClass().secondaryValueField(),this,v,true);
            ParamSlot oldRef= this.secondaryValue;
            this.secondaryValue= v;
            if (v!=null) {
                // The container is set before listeners run, so the slot already points back to
                // this object.
                v.setContainer(getModelClass().secondaryValueField(),this);
                attachChild((ModelObject)v);
            }
            onSecondaryValueChanged2(oldRef);
            // Secondary-value listeners are kept in rightListeners. Add, remove and fire here must
            // all use that same map.
            if (rightListeners!=null) {
                ListenerSet s= (ListenerSet)rightListeners.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().secondaryValueField()),v,oldRef);
                }
            }
            // The old slot is released last, after every listener has seen it.
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    /**
     * Override point that is called after secondaryValue has changed.
     */
    protected void onSecondaryValueChanged2(ParamSlot oldRef) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Registers in rightListeners, the same map that setSecondaryValue fires from.
     */
    public void addSecondaryValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(!isDisposed())) {
            throw new AssertionError();
        }
        // The map is created lazily on the first secondary-value registration for any instance.
        if (rightListeners==null) {
            rightListeners= new HashMap();
        }
        ListenerSet s= (ListenerSet)rightListeners.get(this);
        if (s==null) {
            s= new ListenerSet();
            rightListeners.put(this,s);
        }
        s.addListener(l);
    }
    
    public void removeSecondaryValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        // With assertions on, removing before any secondary-value listener exists fails here.
        if (!$assertionsDisabled&&!Checks.check(rightListeners!=null)) {
            throw new AssertionError();
        }
        if (rightListeners!=null) {
            ListenerSet s= (ListenerSet)rightListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                // An empty set is removed so the static map does not retain this instance.
                if (s.getListenerCount()==0) {
                    rightListeners.remove(this);
                }
            }
        }
    }
    
    public ParamSlot getSendValue() {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.sendValue;
    }
    
    /**
     * Public entry point for the send value. It is final, and it forwards to the PortRef overload
     * of setSendValue.
     */
    public final void setSendValue2(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSendValue(v);
    }
    
    /**
     * This overload is chosen by static type. Passing a ParamSlot-typed argument goes straight to
     * the other overload and skips this cast step.
     */
    protected void setSendValue(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSendValue((ParamSlot)v);
    }
    
    /**
     * Follows the same sequence as setMainValue. A null v fails at equals, and an equal value is
     * ignored.
     */
    protected void setSendValue(ParamSlot v) {
        if (!$assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.sendValue)) {
            // Announced before the write, so observers still see the previous sendValue.
            beforeReferenceChange(getModelClass().sendValueField(),this,v,true);
            ParamSlot oldRef= this.sendValue;
            this.sendValue= v;
            if (v!=null) {
                v.setContainer(getModelClass().sendValueField(),this);
                attachChild((ModelObject)v);
            }
            onSendValueChanged(oldRef);
            // Send-value listeners are kept in rightListenerRemovals. Add, remove and fire here
            // must all use that same map.
            if (rightListenerRemovals!=null) {
                ListenerSet s= (ListenerSet)rightListenerRemovals.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().sendValueField()),v,oldRef);
                }
            }
            // The old slot is detached only after notification.
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    /**
     * Override point that is called after sendValue has changed.
     */
    protected void onSendValueChanged(ParamSlot oldRef) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Registers in rightListenerRemovals, the same map that setSendValue fires from.
     */
    public void addSendValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (rightListenerRemovals==null) {
            rightListenerRemovals= new HashMap();
        }
        ListenerSet s= (ListenerSet)rightListenerRemovals.get(this);
        if (s==null) {
            s= new ListenerSet();
            rightListenerRemovals.put(this,s);
        }
        s.addListener(l);
    }
    
    public void removeSendValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        // With assertions on, removing before any send-value listener exists fails here.
        if (!$assertionsDisabled&&!Checks.check(rightListenerRemovals!=null)) {
            throw new AssertionError();
        }
        if (rightListenerRemovals!=null) {
            ListenerSet s= (ListenerSet)rightListenerRemovals.get(this);
            if (s!=null) {
                s.removeListener(l);
                // An empty set is removed so the static map does not retain this instance.
                if (s.getListenerCount()==0) {
                    rightListenerRemovals.remove(this);
                }
            }
        }
    }
    
    public ParamSlot getPanValue() {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.panValue;
    }
    
    /**
     * Public entry point for the pan value. It is final, and it delegates to setPanValue2.
     */
    public final void setPanValue(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPanValue2(v);
    }
    
    /**
     * The caller must pass a ParamSlot. With assertions off, any other PortRef fails at the cast.
     */
    protected void setPanValue2(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPanValue((ParamSlot)v);
    }
    
    /**
     * Follows the same sequence as setMainValue. A null v fails at equals, and an equal value is
     * ignored.
     */
    protected void setPanValue(ParamSlot v) {
        if (!$assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.panValue)) {
            // Announced before the write, so observers still see the previous panValue.
            beforeReferenceChange(getModelClass().panValueField(),this,v,true);
            ParamSlot oldRef= this.panValue;
            this.panValue= v;
            if (v!=null) {
                v.setContainer(getModelClass().panValueField(),this);
                attachChild((ModelObject)v);
            }
            onPanValueChanged(oldRef);
            if (panValueListeners!=null) {
                ListenerSet s= (ListenerSet)panValueListeners.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().panValueField()),v,oldRef);
                }
            }
            // The old slot is detached only after the hook and listeners have run.
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    /**
     * Override point that is called after panValue has changed.
     */
    protected void onPanValueChanged(ParamSlot oldRef) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Listeners cannot be added to a disposed object. The map and the set are created on first
     * use.
     */
    public void addPanValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (panValueListeners==null) {
            panValueListeners= new HashMap();
        }
        ListenerSet s= (ListenerSet)panValueListeners.get(this);
        if (s==null) {
            s= new ListenerSet();
            panValueListeners.put(this,s);
        }
        s.addListener(l);
    }
    
    public void removePanValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(panValueListeners!=null)) {
            throw new AssertionError();
        }
        if (panValueListeners!=null) {
            ListenerSet s= (ListenerSet)panValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                // An empty set is removed so the static map does not retain this instance.
                if (s.getListenerCount()==0) {
                    panValueListeners.remove(this);
                }
            }
        }
    }
    
    public ParamSlot getGainValue() {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.gainValue;
    }
    
    /**
     * Public entry point for the gain value. It is final, and it delegates to setGainValue2.
     */
    public final void setGainValue(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setGainValue2(v);
    }
    
    /**
     * The caller must pass a ParamSlot. With assertions off, any other PortRef fails at the cast.
     */
    protected void setGainValue2(PortRef v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setGainValue((ParamSlot)v);
    }
    
    /**
     * Follows the same sequence as setMainValue. A null v fails at equals, and an equal value is
     * ignored.
     */
    protected void setGainValue(ParamSlot v) {
        if (!$assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.gainValue)) {
            // Announced before the write, so observers still see the previous gainValue.
            beforeReferenceChange(getModelClass().gainValueField(),this,v,true);
            ParamSlot oldRef= this.gainValue;
            this.gainValue= v;
            if (v!=null) {
                v.setContainer(getModelClass().gainValueField(),this);
                attachChild((ModelObject)v);
            }
            onGainValueChanged(oldRef);
            if (gainValueListeners!=null) {
                ListenerSet s= (ListenerSet)gainValueListeners.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().gainValueField()),v,oldRef);
                }
            }
            // The old slot is detached only after the hook and listeners have run.
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    /**
     * Override point that is called after gainValue has changed.
     */
    protected void onGainValueChanged(ParamSlot oldRef) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Listeners cannot be added to a disposed object. The map and the set are created on first
     * use.
     */
    public void addGainValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (gainValueListeners==null) {
            gainValueListeners= new HashMap();
        }
        ListenerSet s= (ListenerSet)gainValueListeners.get(this);
        if (s==null) {
            s= new ListenerSet();
            gainValueListeners.put(this,s);
        }
        s.addListener(l);
    }
    
    public void removeGainValueListener(ValueListener l) {
        if (!$assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(gainValueListeners!=null)) {
            throw new AssertionError();
        }
        if (gainValueListeners!=null) {
            ListenerSet s= (ListenerSet)gainValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                // An empty set is removed so the static map does not retain this instance.
                if (s.getListenerCount()==0) {
                    gainValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * The pitch value is stored in the currentDevice field as a DeviceSlot, not as a ParamSlot
     * like the other values.
     */
    public DeviceSlot getPitchValue() {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.currentDevice;
    }
    
    /**
     * Accepts a Modulatable. It is final, and it delegates to setPitchValue2.
     */
    public final void setPitchValue(Modulatable v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPitchValue2(v);
    }
    
    /**
     * The caller must pass a DeviceSlot. With assertions off, any other Modulatable fails at the
     * cast.
     */
    protected void setPitchValue2(Modulatable v) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof DeviceSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPitchValue((DeviceSlot)v);
    }
    
    /**
     * Same sequence as the other setters, writing into currentDevice. A null v fails at equals,
     * and an equal value is ignored.
     */
    protected void setPitchValue(DeviceSlot v) {
        if (!$assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!Checks.check(v instanceof DeviceSlot)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.currentDevice)) {
            // Announced before the write, so observers still see the previous currentDevice.
            beforeReferenceChange(getModelClass().pitchValueField(),this,v,true);
            DeviceSlot oldRef= this.currentDevice;
            this.currentDevice= v;
            if (v!=null) {
                v.setContainer(getModelClass().pitchValueField(),this);
                attachChild(v);
            }
            onPitchValueChanged(oldRef);
            // Fires from pitchValueListeners. No add or remove method for this map is present in
            // this class, so the map stays null unless something else fills it.
            if (pitchValueListeners!=null) {
                ListenerSet s= (ListenerSet)pitchValueListeners.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().pitchValueField()),v,oldRef);
                }
            }
            // The old device slot is detached only after notification.
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    /**
     * Override point that is called after currentDevice has changed.
     */
    protected void onPitchValueChanged(DeviceSlot oldRef) {
        if (!$assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }

}
