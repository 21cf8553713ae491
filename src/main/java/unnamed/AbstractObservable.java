package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.serial.Deserializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// Abstract observable base class. It declares the observed slots and their static listener
// registries, wires the slots to their bindings during setup, and exposes the value accessors
// that notify listeners on change.
public abstract class AbstractObservable extends AbstractParameterBase implements Bindable3 {
    protected int changeCount = 0;
    protected String label = "";
    protected PrimaryCache owner;
    protected ParamSlot baseValue;
    protected ParamSlot firstSlot;
    protected ParamSlot secondSlot;
    protected ConnectorSlot cacheRef;
    protected ConnectorRef connectorRef;
    protected DeviceSlot routeLink;
    protected ParamSlot fallbackTarget;
    protected ParamSlot extraSlot;
    protected ParamSlot bodyStage;
    protected ParamSlot controlSlot;
    protected MultiParameterValue binding;
    protected MultiParameterValue headSource;
    protected MultiParameterValue auxRef;
    protected MultiParameterValue descriptionRef;
    protected MultiParameterValue bodySource;
    protected ParamSlot bodyValue;
    protected MultiParameterValue captionRef;
    protected MultiParameterValue endEnvelope;
    protected DeviceSlot blendMode;
    protected ParamSlot backupSlot;
    protected ParamSlot offsetValue;
    protected ParamSlot bodyStageValue;
    protected ParamSlot stateMu;
    protected ParamSlot secondaryValue;
    protected ParamSlot stateXi;
    protected ParamSlot stateOmicron;
    protected ParamSlot gainValue;
    protected DeviceSlot currentDevice;
    protected Parameter2 container;
    protected ParamSlot leftStage;
    protected ParamSlot secondaryValue2;
    protected ParamSlot sendThree;
    protected ParamSlot headStageAlt;
    protected LinkRef headKind;
    protected StateHolder stateHolder;
    protected DeviceSlot outputValue;
    protected ParamSlot feedbackValue;
    protected DeviceSlot groupRef;
    protected MultiParameterValue paramTheta;
    protected DeviceSlot extraSlotRef;
    protected List children;
    protected Parameter2 headNode;
    protected DeviceSlot rightChild;
    protected Parameter2 rangeGamma;
    protected ParamSlot inputValue;
    protected ParamSlot aftertouchValue;
    protected ParamSlot modValue;
    protected ParamSlot endValueB;
    protected int indexHint = 0;
    // Listener registries, keyed by instance.
    private static HashMap linkRefListenerMap;
    private static HashMap headListenerMap;
    private static HashMap currentDeviceBindings;
    private static HashMap primaryListeners;
    private static HashMap childListListeners;
    private static HashMap leftStageListenerMap;
    private static HashMap valueListeners;
    private static HashMap nextSlotListeners;
    private static HashMap modListeners;
    private static HashMap secondaryListenerMap;
    private static HashMap pendingListeners;
    private static HashMap cacheListeners;
    private static HashMap statePiBindings;
    private static HashMap baseValueListeners;
    private static HashMap bankRefs;
    private static HashMap inputListeners;
    private static HashMap currentDeviceListenerMap;
    private static HashMap rightListenerRemovals;
    private static HashMap clipRefs;
    private static HashMap paramSlotListeners;
    private static HashMap slotRefListeners;
    private static HashMap sourceSlotListeners;
    private static HashMap stateTauBindings;
    private static HashMap paramEpsilonListeners;
    private static HashMap gainValueListeners;
    private static HashMap childListeners;
    private static HashMap nameListeners;
    private static HashMap rightListeners;
    private static HashMap pitchValueListeners;
    private static HashMap nameBankListeners;
    private static HashMap headListeners;
    private static HashMap bindingListenerMap;
    private static HashMap deviceRefs;
    private static HashMap panValueListeners;
    private static HashMap stateRhoBindings;
    private static HashMap ownerListeners;
    private static HashMap routeBetaListeners;
    private static HashMap secondaryListeners;
    private static HashMap paramDeltaListeners;
    private static HashMap currentDeviceListeners;
    private static HashMap rightListenerMap;
    private static HashMap mainValueListeners;
    private static HashMap rangeLinkListeners;
    private static HashMap outputBindings;
    private static HashMap paramGammaListeners;
    private static HashMap outputSlots;
    private static HashMap targetSlots;
    private static HashMap controlListeners;
    private static HashMap leftStageListeners;
    private static HashMap lowBankListeners;
    private static HashMap paramBetaListeners;

    protected AbstractObservable() {
    }

    protected final void resetState() {

    }

    @Override
    protected void init() {
        // The parent is initialised first, before any slot is created or attached.
        super.init();
        this.owner = createPrimaryCache();
        this.baseValue = createStateAlpha();
        this.firstSlot = createStateBeta();
        this.secondSlot = createStateGamma();
        this.cacheRef = createLowBank();
        this.connectorRef = createNameBank();
        this.routeLink = createRouteLink();
        this.fallbackTarget = createStateDelta();
        this.extraSlot = createStateEpsilon();
        this.bodyStage = createStateZeta();
        this.controlSlot = createStateEta();
        this.binding = createParamAlpha();
        this.headSource = createParamBeta();
        this.auxRef = createParamGamma();
        this.descriptionRef = createParamDelta();
        this.bodySource = createParamEpsilon();
        this.bodyValue = createStateTheta();
        this.captionRef = createParamZeta();
        this.endEnvelope = createParamEta();
        this.blendMode = createRouteBeta();
        this.backupSlot = createStateIota();
        this.offsetValue = createStateKappa();
        this.bodyStageValue = createStateLambda();
        this.stateMu = createStateMu();
        this.secondaryValue = createStateNu();
        this.stateXi = createStateXi();
        this.stateOmicron = createStateOmicron();
        this.gainValue = createStatePi();
        this.currentDevice = createRouteGamma();
        this.container = createRangeLink();
        this.leftStage = createStateRho();
        this.secondaryValue2 = createStateSigma();
        this.sendThree = createStateTau();
        this.headStageAlt = createStateUpsilon();
        this.headKind = createModulationLink();
        this.outputValue = createRouteDelta();
        this.feedbackValue = createStateChi();
        this.groupRef = createRouteEpsilon();
        this.paramTheta = createParamTheta();
        this.extraSlotRef = createRouteZeta();
        // The list from createChildList is copied, so later changes to children do not reach the
        // list the subclass returned, and the other way round.
        List list = createChildList();
        this.children = new ArrayList(list);
        this.headNode = createRangeBeta();
        this.rightChild = createRouteEta();
        this.rangeGamma = createRangeGamma();
        this.inputValue = createStatePsi();
        this.aftertouchValue = createStateOmega();
        this.modValue = createStateAlphaTwo();
        this.endValueB = createStateBetaTwo();
        // Every slot is created before any is attached. As a result, all fields are already
        // non-null when the first attach runs with this as the owner.
        this.owner.attach(project().ownerField(), this);
        this.baseValue.attach(project().baseValueField(), this);
        this.firstSlot.attach(project().firstSlotField(), this);
        this.secondSlot.attach(project().secondSlotField(), this);
        this.cacheRef.attach(project().cacheRefField(), this);
        this.connectorRef.attach(project().connectorRefField(), this);
        this.routeLink.attach(project().routeLinkField(), this);
        this.fallbackTarget.attach(project().fallbackTargetField(), this);
        this.extraSlot.attach(project().extraSlotField(), this);
        this.bodyStage.attach(project().bodyStageField(), this);
        this.controlSlot.attach(project().controlSlotField(), this);
        this.binding.attach(project().bindingField(), this);
        this.headSource.attach(project().headSourceField(), this);
        this.auxRef.attach(project().auxRefField(), this);
        this.descriptionRef.attach(project().descriptionRefField(), this);
        this.bodySource.attach(project().bodySourceField(), this);
        this.bodyValue.attach(project().bodyValueField(), this);
        this.captionRef.attach(project().captionRefField(), this);
        this.endEnvelope.attach(project().endEnvelopeField(), this);
        this.blendMode.attach(project().blendModeField(), this);
        this.backupSlot.attach(project().backupSlotField(), this);
        this.offsetValue.attach(project().offsetValueField(), this);
        this.bodyStageValue.attach(project().bodyStageValueField(), this);
        this.stateMu.attach(project().stateMuField(), this);
        this.secondaryValue.attach(project().secondaryValueField(), this);
        this.stateXi.attach(project().stateXiField(), this);
        this.stateOmicron.attach(project().stateOmicronField(), this);
        this.gainValue.attach(project().gainValueField(), this);
        this.currentDevice.attach(project().currentDeviceField(), this);
        this.container.attach(project().containerField(), this);
        this.leftStage.attach(project().leftStageField(), this);
        this.secondaryValue2.attach(project().secondaryValue2Field(), this);
        this.sendThree.attach(project().sendThreeField(), this);
        this.headStageAlt.attach(project().headStageAltField(), this);
        this.headKind.attach(project().headKindField(), this);
        this.outputValue.attach(project().outputValueField(), this);
        this.feedbackValue.attach(project().feedbackValueField(), this);
        this.groupRef.attach(project().groupRefField(), this);
        this.paramTheta.attach(project().paramThetaField(), this);
        this.extraSlotRef.attach(project().extraSlotRefField(), this);
        // Every child in the list is attached to the same childrenField. An empty list attaches
        // nothing.
        for (Iterator iter = this.children.iterator();
             iter.hasNext(); ) {
            ((DeviceSlot) iter.next()).attach(project().childrenField(), this);
        }
        this.headNode.attach(project().headNodeField(), this);
        this.rightChild.attach(project().rightChildField(), this);
        this.rangeGamma.attach(project().rangeGammaField(), this);
        this.inputValue.attach(project().inputValueField(), this);
        this.aftertouchValue.attach(project().aftertouchValueField(), this);
        this.modValue.attach(project().modValueField(), this);
        this.endValueB.attach(project().endValueBField(), this);
    }

    protected abstract PrimaryCache createPrimaryCache();

    protected abstract ParamSlot createStateAlpha();

    protected abstract ParamSlot createStateBeta();

    protected abstract ParamSlot createStateGamma();

    protected abstract ConnectorSlot createLowBank();

    protected abstract ConnectorRef createNameBank();

    protected abstract DeviceSlot createRouteLink();

    protected abstract ParamSlot createStateDelta();

    protected abstract ParamSlot createStateEpsilon();

    protected abstract ParamSlot createStateZeta();

    protected abstract ParamSlot createStateEta();

    protected abstract MultiParameterValue createParamAlpha();

    protected abstract MultiParameterValue createParamBeta();

    protected abstract MultiParameterValue createParamGamma();

    protected abstract MultiParameterValue createParamDelta();

    protected abstract MultiParameterValue createParamEpsilon();

    protected abstract ParamSlot createStateTheta();

    protected abstract MultiParameterValue createParamZeta();

    protected abstract MultiParameterValue createParamEta();

    protected abstract DeviceSlot createRouteBeta();

    protected abstract ParamSlot createStateIota();

    protected abstract ParamSlot createStateKappa();

    protected abstract ParamSlot createStateLambda();

    protected abstract ParamSlot createStateMu();

    protected abstract ParamSlot createStateNu();

    protected abstract ParamSlot createStateXi();

    protected abstract ParamSlot createStateOmicron();

    protected abstract ParamSlot createStatePi();

    protected abstract DeviceSlot createRouteGamma();

    protected abstract Parameter2 createRangeLink();

    protected abstract ParamSlot createStateRho();

    protected abstract ParamSlot createStateSigma();

    protected abstract ParamSlot createStateTau();

    protected abstract ParamSlot createStateUpsilon();

    protected abstract LinkRef createModulationLink();

    protected abstract DeviceSlot createRouteDelta();

    protected abstract ParamSlot createStateChi();

    protected abstract DeviceSlot createRouteEpsilon();

    protected abstract MultiParameterValue createParamTheta();

    protected abstract DeviceSlot createRouteZeta();

    protected abstract List createChildList();

    protected abstract Parameter2 createRangeBeta();

    protected abstract DeviceSlot createRouteEta();

    protected abstract Parameter2 createRangeGamma();

    protected abstract ParamSlot createStatePsi();

    protected abstract ParamSlot createStateOmega();

    protected abstract ParamSlot createStateAlphaTwo();

    protected abstract ParamSlot createStateBetaTwo();

    @Override
    public void deserialize(Deserializer deserializer) throws InvalidDocumentException {
        // The parent reads its own state first. Any slot still null afterwards is created and
        // attached here in the same way init does it, so every slot field is non-null once
        // deserialisation returns.
        super.deserialize(deserializer);
        if (this.owner == null) {
            this.owner = createPrimaryCache();
            this.owner.attach(project().ownerField(), this);
        }
        if (this.baseValue == null) {
            this.baseValue = createStateAlpha();
            this.baseValue.attach(project().baseValueField(), this);
        }
        if (this.firstSlot == null) {
            this.firstSlot = createStateBeta();
            this.firstSlot.attach(project().firstSlotField(), this);
        }
        if (this.secondSlot == null) {
            this.secondSlot = createStateGamma();
            this.secondSlot.attach(project().secondSlotField(), this);
        }
        if (this.cacheRef == null) {
            this.cacheRef = createLowBank();
            this.cacheRef.attach(project().cacheRefField(), this);
        }
        if (this.connectorRef == null) {
            this.connectorRef = createNameBank();
            this.connectorRef.attach(project().connectorRefField(), this);
        }
        if (this.routeLink == null) {
            this.routeLink = createRouteLink();
            this.routeLink.attach(project().routeLinkField(), this);
        }
        if (this.fallbackTarget == null) {
            this.fallbackTarget = createStateDelta();
            this.fallbackTarget.attach(project().fallbackTargetField(), this);
        }
        if (this.extraSlot == null) {
            this.extraSlot = createStateEpsilon();
            this.extraSlot.attach(project().extraSlotField(), this);
        }
        if (this.bodyStage == null) {
            this.bodyStage = createStateZeta();
            this.bodyStage.attach(project().bodyStageField(), this);
        }
        if (this.controlSlot == null) {
            this.controlSlot = createStateEta();
            this.controlSlot.attach(project().controlSlotField(), this);
        }
        if (this.binding == null) {
            this.binding = createParamAlpha();
            this.binding.attach(project().bindingField(), this);
        }
        if (this.headSource == null) {
            this.headSource = createParamBeta();
            this.headSource.attach(project().headSourceField(), this);
        }
        if (this.auxRef == null) {
            this.auxRef = createParamGamma();
            this.auxRef.attach(project().auxRefField(), this);
        }
        if (this.descriptionRef == null) {
            this.descriptionRef = createParamDelta();
            this.descriptionRef.attach(project().descriptionRefField(), this);
        }
        if (this.bodySource == null) {
            this.bodySource = createParamEpsilon();
            this.bodySource.attach(project().bodySourceField(), this);
        }
        if (this.bodyValue == null) {
            this.bodyValue = createStateTheta();
            this.bodyValue.attach(project().bodyValueField(), this);
        }
        if (this.captionRef == null) {
            this.captionRef = createParamZeta();
            this.captionRef.attach(project().captionRefField(), this);
        }
        if (this.endEnvelope == null) {
            this.endEnvelope = createParamEta();
            this.endEnvelope.attach(project().endEnvelopeField(), this);
        }
        if (this.blendMode == null) {
            this.blendMode = createRouteBeta();
            this.blendMode.attach(project().blendModeField(), this);
        }
        if (this.backupSlot == null) {
            this.backupSlot = createStateIota();
            this.backupSlot.attach(project().backupSlotField(), this);
        }
        if (this.offsetValue == null) {
            this.offsetValue = createStateKappa();
            this.offsetValue.attach(project().offsetValueField(), this);
        }
        if (this.bodyStageValue == null) {
            this.bodyStageValue = createStateLambda();
            this.bodyStageValue.attach(project().bodyStageValueField(), this);
        }
        if (this.stateMu == null) {
            this.stateMu = createStateMu();
            this.stateMu.attach(project().stateMuField(), this);
        }
        if (this.secondaryValue == null) {
            this.secondaryValue = createStateNu();
            this.secondaryValue.attach(project().secondaryValueField(), this);
        }
        if (this.stateXi == null) {
            this.stateXi = createStateXi();
            this.stateXi.attach(project().stateXiField(), this);
        }
        if (this.stateOmicron == null) {
            this.stateOmicron = createStateOmicron();
            this.stateOmicron.attach(project().stateOmicronField(), this);
        }
        if (this.gainValue == null) {
            this.gainValue = createStatePi();
            this.gainValue.attach(project().gainValueField(), this);
        }
        if (this.currentDevice == null) {
            this.currentDevice = createRouteGamma();
            this.currentDevice.attach(project().currentDeviceField(), this);
        }
        if (this.container == null) {
            this.container = createRangeLink();
            this.container.attach(project().containerField(), this);
        }
        if (this.leftStage == null) {
            this.leftStage = createStateRho();
            this.leftStage.attach(project().leftStageField(), this);
        }
        if (this.secondaryValue2 == null) {
            this.secondaryValue2 = createStateSigma();
            this.secondaryValue2.attach(project().secondaryValue2Field(), this);
        }
        if (this.sendThree == null) {
            this.sendThree = createStateTau();
            this.sendThree.attach(project().sendThreeField(), this);
        }
        if (this.headStageAlt == null) {
            this.headStageAlt = createStateUpsilon();
            this.headStageAlt.attach(project().headStageAltField(), this);
        }
        if (this.headKind == null) {
            this.headKind = createModulationLink();
            this.headKind.attach(project().headKindField(), this);
        }
        if (this.outputValue == null) {
            this.outputValue = createRouteDelta();
            this.outputValue.attach(project().outputValueField(), this);
        }
        if (this.feedbackValue == null) {
            this.feedbackValue = createStateChi();
            this.feedbackValue.attach(project().feedbackValueField(), this);
        }
        if (this.groupRef == null) {
            this.groupRef = createRouteEpsilon();
            this.groupRef.attach(project().groupRefField(), this);
        }
        if (this.paramTheta == null) {
            this.paramTheta = createParamTheta();
            this.paramTheta.attach(project().paramThetaField(), this);
        }
        if (this.extraSlotRef == null) {
            this.extraSlotRef = createRouteZeta();
            this.extraSlotRef.attach(project().extraSlotRefField(), this);
        }
        // Only a null list is rebuilt. An existing list, even an empty one, is left as it is and
        // its entries are not attached again.
        if (this.children == null) {
            List list = createChildList();
            this.children = new ArrayList(list);
            for (Iterator iter = this.children.iterator();
                 iter.hasNext(); ) {
                ((DeviceSlot) iter.next()).attach(project().childrenField(), this);
            }
        }
        if (this.headNode == null) {
            this.headNode = createRangeBeta();
            this.headNode.attach(project().headNodeField(), this);
        }
        if (this.rightChild == null) {
            this.rightChild = createRouteEta();
            this.rightChild.attach(project().rightChildField(), this);
        }
        if (this.rangeGamma == null) {
            this.rangeGamma = createRangeGamma();
            this.rangeGamma.attach(project().rangeGammaField(), this);
        }
        if (this.inputValue == null) {
            this.inputValue = createStatePsi();
            this.inputValue.attach(project().inputValueField(), this);
        }
        if (this.aftertouchValue == null) {
            this.aftertouchValue = createStateOmega();
            this.aftertouchValue.attach(project().aftertouchValueField(), this);
        }
        if (this.modValue == null) {
            this.modValue = createStateAlphaTwo();
            this.modValue.attach(project().modValueField(), this);
        }
        if (this.endValueB == null) {
            this.endValueB = createStateBetaTwo();
            this.endValueB.attach(project().endValueBField(), this);
        }
    }

    @Override
    public void dispose() {
        // Disposing twice trips this assertion when assertions are on.
        assert Preconditions.check(!isDisposed());
        // Every registry is static and keyed by this instance, so the entry for this instance must
        // be removed here. Otherwise the map keeps both the instance and its listeners reachable
        // after disposal. A map that was never created is skipped.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        if (cacheListeners != null) {
            cacheListeners.remove(this);
        }
        if (secondaryListenerMap != null) {
            secondaryListenerMap.remove(this);
        }
        if (targetSlots != null) {
            targetSlots.remove(this);
        }
        if (childListListeners != null) {
            childListListeners.remove(this);
        }
        if (outputSlots != null) {
            outputSlots.remove(this);
        }
        if (outputBindings != null) {
            outputBindings.remove(this);
        }
        if (linkRefListenerMap != null) {
            linkRefListenerMap.remove(this);
        }
        if (inputListeners != null) {
            inputListeners.remove(this);
        }
        if (modListeners != null) {
            modListeners.remove(this);
        }
        if (controlListeners != null) {
            controlListeners.remove(this);
        }
        if (ownerListeners != null) {
            ownerListeners.remove(this);
        }
        if (paramBetaListeners != null) {
            paramBetaListeners.remove(this);
        }
        if (paramGammaListeners != null) {
            paramGammaListeners.remove(this);
        }
        if (bindingListenerMap != null) {
            bindingListenerMap.remove(this);
        }
        if (paramEpsilonListeners != null) {
            paramEpsilonListeners.remove(this);
        }
        if (paramDeltaListeners != null) {
            paramDeltaListeners.remove(this);
        }
        if (deviceRefs != null) {
            deviceRefs.remove(this);
        }
        if (pendingListeners != null) {
            pendingListeners.remove(this);
        }
        if (clipRefs != null) {
            clipRefs.remove(this);
        }
        if (routeBetaListeners != null) {
            routeBetaListeners.remove(this);
        }
        if (headListeners != null) {
            headListeners.remove(this);
        }
        if (bankRefs != null) {
            bankRefs.remove(this);
        }
        if (baseValueListeners != null) {
            baseValueListeners.remove(this);
        }
        if (mainValueListeners != null) {
            mainValueListeners.remove(this);
        }
        if (rightListeners != null) {
            rightListeners.remove(this);
        }
        if (rightListenerRemovals != null) {
            rightListenerRemovals.remove(this);
        }
        if (panValueListeners != null) {
            panValueListeners.remove(this);
        }
        if (gainValueListeners != null) {
            gainValueListeners.remove(this);
        }
        if (pitchValueListeners != null) {
            pitchValueListeners.remove(this);
        }
        if (rangeLinkListeners != null) {
            rangeLinkListeners.remove(this);
        }
        if (currentDeviceListenerMap != null) {
            currentDeviceListenerMap.remove(this);
        }
        if (currentDeviceBindings != null) {
            currentDeviceBindings.remove(this);
        }
        if (lowBankListeners != null) {
            lowBankListeners.remove(this);
        }
        if (nameBankListeners != null) {
            nameBankListeners.remove(this);
        }
        if (leftStageListenerMap != null) {
            leftStageListenerMap.remove(this);
        }
        if (secondaryListeners != null) {
            secondaryListeners.remove(this);
        }
        if (sourceSlotListeners != null) {
            sourceSlotListeners.remove(this);
        }
        if (paramSlotListeners != null) {
            paramSlotListeners.remove(this);
        }
        if (nextSlotListeners != null) {
            nextSlotListeners.remove(this);
        }
        if (slotRefListeners != null) {
            slotRefListeners.remove(this);
        }
        if (primaryListeners != null) {
            primaryListeners.remove(this);
        }
        if (childListeners != null) {
            childListeners.remove(this);
        }
        if (headListenerMap != null) {
            headListenerMap.remove(this);
        }
        if (rightListenerMap != null) {
            rightListenerMap.remove(this);
        }
        if (statePiBindings != null) {
            statePiBindings.remove(this);
        }
        if (stateRhoBindings != null) {
            stateRhoBindings.remove(this);
        }
        if (currentDeviceListeners != null) {
            currentDeviceListeners.remove(this);
        }
        if (stateTauBindings != null) {
            stateTauBindings.remove(this);
        }
        if (leftStageListeners != null) {
            leftStageListeners.remove(this);
        }
        // The parent is disposed only after this instance's entries are gone from every shared
        // registry.
        super.dispose();
    }

    public abstract ParamEpsilonBank createParamEpsilonBank();

    /**
     * This base version always throws, so every concrete subclass has to override it before init,
     * deserialize or any accessor runs, because they all call it.
     */
    public ContextHub project() {
        throw new IllegalStateException();
    }

    @Override
    public List listChildren() {
        return super.listChildren();
    }

    /**
     * The child slot at index i is cast to ChildNode. A slot of a different type throws
     * ClassCastException.
     */
    public ChildNode childAt(int i) {
        return (ChildNode) super.getChildSlot(i);
    }

    @Override
    public Event valueBinding() {
        // The accessors and setters check isAccessible only when assertions are enabled. They do
        // not guard anything at run time.
        assert isAccessible();
        // Listeners use this Event to tell which field changed. It pairs this instance with the
        // change-count field.
        return new Event(this, project().changeCountField());
    }

    @Override
    public int getValue() {
        assert isAccessible();
        // This returns changeCount, which starts at 0. It changes only through setValueChecked.
        return this.changeCount;
    }

    /**
     * This is final so that every external write goes through setValueClamped, which subclasses
     * can override instead.
     */
    public final void setValue(int i) {
        assert isAccessible();
        setValueClamped(i);
    }

    protected void setValueClamped(int i) {
        assert isAccessible();
        assert isAccessible();
        // The clamp to Integer.MIN_VALUE and Integer.MAX_VALUE cannot change an int, so every
        // value reaches setValueChecked unchanged. The call still routes all writes through one
        // path that subclasses can override.
        setValueChecked(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    // Records the change, stores the new value and notifies this instance's listeners.
    protected void setValueChecked(int i) {
        assert Preconditions.check(i >= Integer.MIN_VALUE);
        assert Preconditions.check(i <= Integer.MAX_VALUE);
        assert isAccessible();
        // Writing the current value again is a no-op. Nothing is recorded, onValueChanged is not
        // called and no listener fires, so listeners only ever see real transitions.
        if (i != this.changeCount) {
            // The change is recorded before the field is written, so the recorder is given the
            // field and the new value while changeCount still holds the old one.
            recordValueChange(project().changeCountField(), this, i);
            // The old value is kept so both onValueChanged and the listeners receive it. For
            // example, going from 3 to 7 fires with i = 7 and before = 3.
            int before = this.changeCount;
            this.changeCount = i;
            // The hook runs after the field is updated, so an override that reads getValue sees
            // the new value and gets the old one only through its argument.
            onValueChanged(before);
            // The registry map is created lazily by the first addValueListener2, so it stays null
            // until some instance registers a listener. That null check is what spares the lookup.
            if (valueListeners != null) {
                ListenerSet ls = (ListenerSet) valueListeners.get(this);
                if (ls != null) {
                    // A fresh Event is built for every notification from this instance and the
                    // change-count field.
                    ls.fireValueChanged(valueBinding(), i, before);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. It runs only on a real change and before listeners are
     * notified.
     */
    protected void onValueChanged(int before) {
        assert isAccessible();
    }

    public void addValueListener2(ValueListener valueListener) {
        // A null listener is rejected only when assertions are enabled. Otherwise it is stored in
        // the set like any other listener.
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // The map is static and shared by all instances, keyed by the instance itself. It is
        // created on first use and is never cleared back to null here.
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ListenerSet ls = (ListenerSet) valueListeners.get(this);
        // Each instance gets its own ListenerSet the first time one of its listeners is added.
        // Later adds reuse that set.
        if (ls == null) {
            ls = new ListenerSet();
            valueListeners.put(this, ls);
        }
        ls.addListener(valueListener);
    }

    public void removeValueListener2(ValueListener valueListener) {
        assert isAccessible();
        // Removing before any listener was ever added trips this assertion when assertions are on.
        // With assertions off, the null check below makes the call a no-op.
        assert Preconditions.check(valueListeners != null);
        if (valueListeners != null) {
            ListenerSet ls = (ListenerSet) valueListeners.get(this);
            if (ls != null) {
                ls.removeListener(valueListener);
                // An instance's entry is dropped once its last listener is gone, so the shared map
                // does not keep sets that are empty.
                if (ls.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    @Override
    public Event secondaryValueBinding() {
        assert isAccessible();
        // This pairs this instance with the index-hint field, the same way valueBinding does for
        // the change count.
        return new Event(this, project().indexHintField());
    }

    @Override
    public int getSecondaryValue2() {
        assert isAccessible();
        // This returns indexHint, which starts at 0.
        return this.indexHint;
    }

    /**
     * This is final so that external writes go through the overridable clamped setter.
     */
    public final void setSecondaryValue(int i) {
        assert isAccessible();
        setSecondaryValueClamped(i);
    }

    protected void setSecondaryValueClamped(int i) {
        assert isAccessible();
        assert isAccessible();
        // Same as the primary value: clamping an int to its own full range is the identity, so any
        // int, negative ones included, is passed on as given.
        setSecondaryValueChecked(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

}
