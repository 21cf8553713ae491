package unnamed;
import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode2;
import com.drarovan.ramona.core.ValueChangeEvent;

public abstract class AbstractObservable extends AbstractParameterBase implements Bindable3  {

    protected Parameter2 container;

    protected int changeCount = 0;

    protected int indexHint = 0;

    protected String label = "";

    // Listener sets per instance, created lazily when the first listener is added.
    private static HashMap baseValueListeners;
    private static HashMap bindingListenerMap;
    private static HashMap headListeners;
    private static HashMap tailListeners;
    private static HashMap captionListeners;
    private static HashMap clipRefs;
    private static HashMap secondaryListenerMap;
    private static HashMap targetListeners;

    protected GateSource gateRef;

    protected MultiParameterValue captionRef;

    protected MultiParameterValue descriptionRef;

    protected MultiParameterValue auxRef;

    protected MultiParameterValue endEnvelope;

    protected MultiParameterValue bodySource;

    protected MultiParameterValue headSource;

    protected ParamSlot backupSlot;

    protected ParamSlot offsetValue;

    protected ParamSlot bodyStageValue;

    protected ParamSlot bodyValue;
    protected DeviceSlot blendMode;
    protected DeviceSlot currentDevice;
    protected ParamSlot gainValue;
    protected ParamSlot bodyStage;
    protected ParamSlot secondaryValue2;
    protected ParamSlot headStageAlt;
    protected ParamSlot sendThree;
    protected DeviceSlot outputValue;
    protected ParamSlot extraSlot;
    protected ParamSlot fallbackTarget;
    protected ParamSlot leftStage;
    protected LinkRef headKind;
    protected DeviceSlot deviceRef;

    protected void setSourceObject(ClipRef clipRef) {
        assert isAccessAllowed();
        assert Preconditions.check(clipRef instanceof MultiParameterValue);
        assert isAccessAllowed();
        setSource((MultiParameterValue) clipRef);
    }

    /**
     * Receiver for {@link #captionRef}. May send out notifications.
     *
     * @param value the new value. Must not be null.
     */
    protected void setSource(MultiParameterValue value) {
        assert Preconditions.check(value != null);
        assert Preconditions.check(value instanceof MultiParameterValue);

        assert isAccessAllowed();
        // An equal value returns with no change preparation, no ownership change and no event, so
        // resetting the same value is silent. A null value fails here even when assertions are
        // disabled.
        if (!value.equals(captionRef)) {
            // Runs before the field is written, so the change is recorded while the old reference
            // is still in place.
            prepareReferenceChange(project().captionRefField(), this, value, true);
            MultiParameterValue previous = captionRef;
            captionRef = value;
            if (value != null) {
                value.writeValue(project().captionRefField(), this);
                adoptChild(value);
            }
            // The hook gets the previous value, not the new one. The new value can be read from
            // the field.
            notifySourceChanged(previous);
            if (captionListeners != null) {
                final ListenerSet listeners = (ListenerSet)captionListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().captionRefField()), value, previous);
            }
            // The old value is detached only after listeners have run, so they can still inspect
            // it with its owner link intact.
            if (previous != null)
                previous.writeValue((ChangeContext) null,
                        (AbstractNode2) null 
                        );
        }
    }

    /**
     * Empty hook for subclasses. It is called after the field is updated and before listeners
     * fire.
     */
    protected void notifySourceChanged(MultiParameterValue value) {
        assert isAccessAllowed();
    }

    /**
     * Listeners are collected per instance. The map and the set for this instance are created on
     * the first add.
     */
    public void addSourceListener2(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        // Adding to a disposed node is rejected only when assertions are enabled. Otherwise the
        // listener is still stored.
        assert Preconditions.check(!isDisposed());

        if (captionListeners == null) {
            captionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) captionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            captionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing from a set that was never created is an assertion failure when assertions are
     * enabled, and a no-op otherwise.
     */
    public void removeSourceListener2(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(captionListeners != null);

        if (captionListeners != null) {
            ListenerSet listeners = (ListenerSet) captionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // The set is dropped once it is empty, so the static map does not keep this
                // instance alive. The map itself is never cleared.
                if (listeners.getListenerCount() == 0) {
                    captionListeners.remove(this);
                }
            }
        }
    }

    public MultiParameterValue getLeft() {
        assert isAccessAllowed();
        return endEnvelope;
    }

    /**
     * Receiver for {@link #endEnvelope}. May send out notifications.
     *
     * @param clipRef the new value.
     */
    public final void setLeftObject(ClipRef clipRef) {
        assert isAccessAllowed();
        setLeftValue(clipRef);
    }

    /**
     * Narrows the argument to MultiParameterValue. Any other type trips the assertion, or a
     * ClassCastException when assertions are off.
     */
    protected void setLeftValue(ClipRef clipRef) {
        assert isAccessAllowed();
        assert Preconditions.check(clipRef instanceof MultiParameterValue);
        assert isAccessAllowed();
        setLeft((MultiParameterValue) clipRef);
    }

    /**
     * Receiver for {@link #endEnvelope}. May send out notifications.
     *
     * @param value the new value. Must not be null.
     */
    protected void setLeft(MultiParameterValue value) {
        assert Preconditions.check(value != null);
        assert Preconditions.check(value instanceof MultiParameterValue);

        assert isAccessAllowed();
        if (!value.equals(endEnvelope)) {
            prepareReferenceChange(project().endEnvelopeField(), this, value, true);
            MultiParameterValue previous = endEnvelope;
            endEnvelope = value;
            if (value != null) {
                value.writeValue(project().endEnvelopeField(), this);
                adoptChild(value);
            }
            notifyLeftChanged(previous);
            // Left listeners are stored in clipRefs, keyed by this instance.
            if (clipRefs != null) {
                final ListenerSet listeners = (ListenerSet)clipRefs.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().endEnvelopeField()), value, previous);
            }
            if (previous != null)
                previous.writeValue((ChangeContext) null,
                        (AbstractNode2) null
                        );
        }
    }

    /**
     * Empty hook. It receives the previous value.
     */
    protected void notifyLeftChanged(MultiParameterValue value) {
        assert isAccessAllowed();
    }

    /**
     * Registers the listener in clipRefs. That map is created lazily and shared by all instances.
     */
    public void addLeftListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(!isDisposed());

        if (clipRefs == null) {
            clipRefs = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) clipRefs.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            clipRefs.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Empty sets are removed, so a later add creates a fresh set.
     */
    public void removeLeftListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(clipRefs != null);

        if (clipRefs != null) {
            ListenerSet listeners = (ListenerSet) clipRefs.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    clipRefs.remove(this);
                }
            }
        }
    }

    public DeviceSlot getTarget() {
        assert isAccessAllowed();
        return blendMode;
    }

    /**
     * Receiver for {@link #blendMode}. May send out notifications.
     *
     * @param navigator the new value.
     */
    public final void setTargetObject(Modulatable navigator) {
        assert isAccessAllowed();
        setTargetValue(navigator);
    }

    /**
     * Only DeviceSlot values are accepted. Other Modulatable types fail the assertion or the cast.
     */
    protected void setTargetValue(Modulatable value) {
        assert isAccessAllowed();
        assert Preconditions.check(value instanceof DeviceSlot);
        assert isAccessAllowed();
        setTarget((DeviceSlot) value);
    }

    /**
     * Receiver for {@link #blendMode}. May send out notifications.
     *
     * @param value the new value. Must not be null.
     */
    protected void setTarget(DeviceSlot value) {
        assert Preconditions.check(value != null);
        assert Preconditions.check(value instanceof DeviceSlot);

        assert isAccessAllowed();
        if (!value.equals(blendMode)) {
            prepareReferenceChange(project().blendModeField(), this, value, true);
            DeviceSlot previous = blendMode;
            blendMode = value;
            if (value != null) {
                value.assignOwner(project().blendModeField(), this);
                adoptChild(value);
            }
            notifyTargetChanged(previous);
            if (targetListeners != null) {
                final ListenerSet listeners = (ListenerSet)targetListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().blendModeField()), value, previous);
            }
            // The previous slot is released with a null context and null owner, after listeners
            // have been notified.
            if (previous != null)
                previous.assignOwner((ChangeContext) null,
                        (AbstractNode2) null
                        );
        }
    }

    /**
     * Empty hook. It receives the previous target.
     */
    protected void notifyTargetChanged(DeviceSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Target listeners are kept in targetListeners, one set per instance.
     */
    public void addTargetListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(!isDisposed());

        if (targetListeners == null) {
            targetListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) targetListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            targetListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The set is dropped when its count reaches zero.
     */
    public void removeTargetListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(targetListeners != null);

        if (targetListeners != null) {
            ListenerSet listeners = (ListenerSet) targetListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    targetListeners.remove(this);
                }
            }
        }
    }

    public ParamSlot getHead() {
        assert isAccessAllowed();
        return backupSlot;
    }

    /**
     * Receiver for {@link #backupSlot}. May send out notifications.
     *
     * @param value the new value.
     */
    public final void setHeadObject(PortRef value) {
        assert isAccessAllowed();
        setHeadValue(value);
    }

    /**
     * Only ParamSlot values are accepted. Other PortRef types fail the assertion or the cast.
     */
    protected void setHeadValue(PortRef value) {
        assert isAccessAllowed();
        assert Preconditions.check(value instanceof ParamSlot);
        assert isAccessAllowed();
        setHead((ParamSlot) value);
    }

    /**
     * Receiver for {@link #backupSlot}. May send out notifications.
     *
     * @param value the new value. Must not be null.
     */
    protected void setHead(ParamSlot value) {
        assert Preconditions.check(value != null);
        assert Preconditions.check(value instanceof ParamSlot);

        assert isAccessAllowed();
        if (!value.equals(backupSlot)) {
            prepareReferenceChange(project().backupSlotField(), this, value, true);
            ParamSlot previous = backupSlot;
            backupSlot = value;
            if (value != null) {
                value.setOwner(project().backupSlotField(), this);
                adoptChild((AbstractNode2) value);
            }
            notifyHeadChanged(previous);
            if (headListeners != null) {
                final ListenerSet listeners = (ListenerSet)headListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().backupSlotField()), value, previous);
            }
            // The previous slot is detached only after head listeners have run.
            if (previous != null)
                previous.setOwner((ChangeContext) null,
                        (AbstractNode2) null
                        );
        }
    }

    /**
     * Empty hook. It receives the previous head.
     */
    protected void notifyHeadChanged(ParamSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Head listeners live in headListeners, one set per instance.
     */
    public void addHeadListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(!isDisposed());

        if (headListeners == null) {
            headListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) headListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            headListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The set is dropped when its count reaches zero.
     */
    public void removeHeadListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(headListeners != null);

        if (headListeners != null) {
            ListenerSet listeners = (ListenerSet) headListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    headListeners.remove(this);
                }
            }
        }
    }

    public ParamSlot getTail() {
        assert isAccessAllowed();
        return offsetValue;
    }

    /**
     * Receiver for {@link #offsetValue}. May send out notifications.
     *
     * @param value the new value.
     */
    public final void setTailObject(PortRef value) {
        assert isAccessAllowed();
        setTailValueObject(value);
    }

    /**
     * Only ParamSlot values are accepted.
     */
    protected void setTailValueObject(PortRef value) {
        assert isAccessAllowed();
        assert Preconditions.check(value instanceof ParamSlot);
        assert isAccessAllowed();
        setTail((ParamSlot) value);
    }

    /**
     * Receiver for {@link #offsetValue}. May send out notifications.
     *
     * @param value the new value. Must not be null.
     */
    protected void setTail(ParamSlot value) {
        assert Preconditions.check(value != null);
        assert Preconditions.check(value instanceof ParamSlot);

        assert isAccessAllowed();
        if (!value.equals(offsetValue)) {
            prepareReferenceChange(project().offsetValueField(), this, value, true);
            ParamSlot previous = offsetValue;
            offsetValue = value;
            if (value != null) {
                value.setOwner(project().offsetValueField(), this);
                adoptChild((AbstractNode2) value);
            }
            notifyTailChanged(previous);
            if (tailListeners != null) {
                final ListenerSet listeners = (ListenerSet)tailListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().offsetValueField()), value, previous);
            }
            if (previous != null)
                previous.setOwner((ChangeContext) null,
                        (AbstractNode2) null
                        );
        }
    }

    /**
     * Empty hook. It receives the previous tail.
     */
    protected void notifyTailChanged(ParamSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Tail listeners live in tailListeners, one set per instance.
     */
    public void addTailListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(!isDisposed());

        if (tailListeners == null) {
            tailListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) tailListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            tailListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The set is dropped when its count reaches zero.
     */
    public void removeTailListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(tailListeners != null);

        if (tailListeners != null) {
            ListenerSet listeners = (ListenerSet) tailListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    tailListeners.remove(this);
                }
            }
        }
    }

    public ParamSlot getBody() {
        assert isAccessAllowed();
        return bodyStageValue;
    }

    /**
     * Receiver for {@link #bodyStageValue}. May send out notifications.
     *
     * @param value the new value.
     */
    public final void setBodyObject(PortRef value) {
        assert isAccessAllowed();
        setBodyValueObject(value);
    }

    /**
     * Only ParamSlot values are accepted.
     */
    protected void setBodyValueObject(PortRef value) {
        assert isAccessAllowed();
        assert Preconditions.check(value instanceof ParamSlot);
        assert isAccessAllowed();
        setBody((ParamSlot) value);
    }

    /**
     * Receiver for {@link #bodyStageValue}. May send out notifications.
     *
     * @param value the new value. Must not be null.
     */
    protected void setBody(ParamSlot value) {
        assert Preconditions.check(value != null);
        assert Preconditions.check(value instanceof ParamSlot);

        assert isAccessAllowed();
        if (!value.equals(bodyStageValue)) {
            prepareReferenceChange(project().bodyStageValueField(), this, value, true);
            ParamSlot previous = bodyStageValue;
            bodyStageValue = value;
            if (value != null) {
                value.setOwner(project().bodyStageValueField(), this);
                adoptChild((AbstractNode2) value);
            }
            notifyBodyChanged(previous);
            // Body listeners are kept in baseValueListeners, keyed by this instance.
            if (baseValueListeners != null) {
                final ListenerSet listeners = (ListenerSet)baseValueListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().bodyStageValueField()), value, previous);
            }
            if (previous != null)
                previous.setOwner((ChangeContext) null,
                        (AbstractNode2) null
                        );
        }
    }

    /**
     * Empty hook. It receives the previous body.
     */
    protected void notifyBodyChanged(ParamSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Registers the listener in baseValueListeners. The map and the per-instance set are created
     * on first use.
     */
    public void addBodyListener(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(!isDisposed());

        if (baseValueListeners == null) {
            baseValueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) baseValueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            baseValueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

}
