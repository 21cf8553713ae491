/*
 * Holds a fixed set of child slots, parameter groups and references for one parameter node, plus
 * an integer counter, an index hint, a name and a child list, and lets outside code watch each of
 * them. init and deserialize fill the slots from abstract factory methods and attach each to its
 * field descriptor from project(). Each reference setter runs the same steps: assert, skip if
 * equal, announce, store, bind the new value with this as parent, run an overridable hook, notify
 * listeners, then unbind the old value. Listener sets live in static HashMaps keyed by instance,
 * created on first registration and pruned when empty; dispose removes this instance from them.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.serial.Deserializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.drarovan.flt.document.core.master.Checks;
import com.drarovan.flt.document.core.master.Invariants;
import com.drarovan.ramona.core.AbstractNode2;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.Collections;

// Abstract observable base class. It declares the observed slots and their static listener
// registries, wires the slots to their bindings during setup, and exposes the value accessors
// that notify listeners on change.
public abstract class AbstractObservable extends AbstractParameterBase implements Bindable3, Bindable, HasSourceListener, IOwned {
    /**
     * The integer behind getValue and setValue. It starts at 0 and in this class is written only
     * by setValueChecked, which also records the change and notifies valueListeners.
     */
    protected int changeCount = 0;
    /**
     * The name behind getName and setName. storeName asserts a non-null argument and dereferences
     * it, so setName cannot leave label null.
     */
    protected String label = "";
    /**
     * Created by createPrimaryCache and read through getOwner2 and getPrimaryCache. Only init and
     * deserialize assign it; there is no setter that swaps it and fires listeners.
     */
    protected PrimaryCache owner;
    /**
     * Most slot fields below are created once in init by their create* factory and attached to
     * their field descriptor; a setter further down can later replace the slot, rebind the new one
     * and unbind the old one.
     */
    protected ParamSlot baseValue;
    protected ParamSlot firstSlot;
    protected ParamSlot secondSlot;
    protected ConnectorSlot cacheRef;
    /**
     * Read through getSourceRoute and getConnectorRef, and replaced through setSourceRoute, which
     * notifies the listeners kept in outputSlots.
     */
    protected ConnectorRef connectorRef;
    /**
     * Read only through getNextDevice; no method in this class replaces it after init or
     * deserialize.
     */
    protected DeviceSlot routeLink;
    protected ParamSlot fallbackTarget;
    protected ParamSlot extraSlot;
    protected ParamSlot bodyStage;
    protected ParamSlot controlSlot;
    /**
     * Read through getOwner and getCurrentValues and replaced through setOwner(ClipRef), which
     * notifies ownerListeners.
     */
    protected MultiParameterValue binding;
    /**
     * Read through getParent and getDefaultValues. setPrimary(ClipRef) does not write this field;
     * it writes primaryValue.
     */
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
    /**
     * stateMu, stateXi and stateOmicron are read only through getHighValue, getCenterValue and
     * getStartValue; no setter here replaces them.
     */
    protected ParamSlot stateMu;
    protected ParamSlot secondaryValue;
    protected ParamSlot stateXi;
    protected ParamSlot stateOmicron;
    protected ParamSlot gainValue;
    /**
     * Read through getPitchValue and getInputDevice and replaced through setPitchValue, which
     * fires the pitchValueListeners map.
     */
    protected DeviceSlot currentDevice;
    protected Parameter2 container;
    protected ParamSlot leftStage;
    protected ParamSlot secondaryValue2;
    protected ParamSlot sendThree;
    protected ParamSlot headStageAlt;
    /**
     * Read through getLinkRef. setOwner(OwnerRef) does not touch this field; it stores into
     * connectorRef2.
     */
    protected LinkRef headKind;
    protected StateHolder stateHolder;
    protected DeviceSlot outputValue;
    protected ParamSlot feedbackValue;
    protected DeviceSlot groupRef;
    protected MultiParameterValue paramTheta;
    protected DeviceSlot extraSlotRef;
    /**
     * A raw List whose elements are cast to DeviceSlot on every read. removeAllChildren sets it to
     * null, so getChildren, getChildCount and indexOfChild treat null as an empty list.
     */
    protected List children;
    protected Parameter2 headNode;
    protected DeviceSlot rightChild;
    protected Parameter2 rangeGamma;
    protected ParamSlot inputValue;
    protected ParamSlot aftertouchValue;
    protected ParamSlot modValue;
    protected ParamSlot endValueB;
    /**
     * The integer behind getSecondaryValue2 and setSecondaryValue(int); it starts at 0 and its
     * listeners live in indexHintListeners.
     */
    protected int indexHint = 0;
    // Listener registries, keyed by instance.
    private static HashMap linkRefListenerMap;
    private static HashMap headListenerMap;
    private static HashMap currentDeviceBindings;
    /**
     * Listener sets for primaryValue, filled by addPrimaryListener and fired from storePrimary.
     */
    private static HashMap primaryListeners;
    private static HashMap childListListeners;
    private static HashMap leftStageListenerMap;
    /**
     * Listener sets for changeCount, filled by addValueListener2 and fired from setValueChecked.
     */
    private static HashMap valueListeners;
    private static HashMap nextSlotListeners;
    private static HashMap modListeners;
    private static HashMap secondaryListenerMap;
    private static HashMap pendingListeners;
    /**
     * Despite the name, these sets hear changes of baseValue: addSecondaryListener2 fills it and
     * applyPrimaryTarget fires it.
     */
    private static HashMap cacheListeners;
    private static HashMap statePiBindings;
    /**
     * These sets hear changes of bodyStageValue: addBodyListener fills it, removeBaseValueListener
     * drains it and setBody fires it.
     */
    private static HashMap baseValueListeners;
    private static HashMap bankRefs;
    private static HashMap inputListeners;
    private static HashMap currentDeviceListenerMap;
    /**
     * These sets hear changes of sendValue: addSendValueListener fills it and
     * setSendValue(ParamSlot) fires it.
     */
    private static HashMap rightListenerRemovals;
    private static HashMap clipRefs;
    private static HashMap paramSlotListeners;
    private static HashMap slotRefListeners;
    private static HashMap sourceSlotListeners;
    private static HashMap stateTauBindings;
    private static HashMap paramEpsilonListeners;
    private static HashMap gainValueListeners;
    /**
     * Unlike the other maps, values here are ChildNotifier objects, not ListenerSet, and they
     * carry insert and remove notices for the child list.
     */
    private static HashMap childListeners;
    private static HashMap nameListeners;
    private static HashMap rightListeners;
    /**
     * Shared by two paths: addStructureListener registers into it and setPitchValue(DeviceSlot)
     * fires it, so structure listeners are the ones told about currentDevice changes.
     */
    private static HashMap pitchValueListeners;
    private static HashMap nameBankListeners;
    private static HashMap headListeners;
    private static HashMap bindingListenerMap;
    private static HashMap deviceRefs;
    private static HashMap panValueListeners;
    /**
     * These sets hear changes of inputValue: addInputListener2 fills it and setInputValue fires
     * it.
     */
    private static HashMap stateRhoBindings;
    private static HashMap ownerListeners;
    private static HashMap routeBetaListeners;
    private static HashMap secondaryListeners;
    private static HashMap paramDeltaListeners;
    private static HashMap currentDeviceListeners;
    /**
     * These sets hear changes of rightChild; they are distinct from rightListeners, which serve
     * secondaryValue.
     */
    private static HashMap rightListenerMap;
    private static HashMap mainValueListeners;
    private static HashMap rangeLinkListeners;
    /**
     * These sets hear changes of source (the route group): addSourceListener fills it and
     * setSource(DeviceSlot) fires it.
     */
    private static HashMap outputBindings;
    private static HashMap paramGammaListeners;
    private static HashMap outputSlots;
    private static HashMap targetSlots;
    private static HashMap controlListeners;
    private static HashMap leftStageListeners;
    private static HashMap lowBankListeners;
    private static HashMap paramBetaListeners;

    /**
     * Builds nothing itself; slots are created in init, and a deserialized instance gets missing
     * slots in deserialize.
     */
    protected AbstractObservable() {
    }

    protected final void resetState() {

    }

    @Override
    protected void init() {
        // The base initialisation runs before any slot is created, so the inherited state exists
        // when the factories and project() are first called.
        super.init();
        // All factories run first and only afterwards is each slot attached, so every slot exists
        // before any attach call sees this node.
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
        // The factory's list is copied into a new ArrayList, so later addChild and removeChild
        // calls change this instance's own list and not the list the factory returned.
        List list = createChildList();
        this.children = new ArrayList(list);
        this.headNode = createRangeBeta();
        this.rightChild = createRouteEta();
        this.rangeGamma = createRangeGamma();
        this.inputValue = createStatePsi();
        this.aftertouchValue = createStateOmega();
        this.modValue = createStateAlphaTwo();
        this.endValueB = createStateBetaTwo();
        // Each slot is attached to its own field descriptor with this node as owner; the
        // descriptor names which field of this node holds the slot.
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
        // Each child is cast to DeviceSlot before it is attached, so a factory list holding any
        // other type fails here with a ClassCastException; all children share the one
        // childrenField descriptor.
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

    /**
     * Subclasses supply each slot through these factories. init calls each one once; deserialize
     * calls one again only when its field is still null after the base class has read the
     * document.
     */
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

    /**
     * Every element of the returned list must be a DeviceSlot, because init and deserialize cast
     * each element before attaching it.
     */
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
        // The base class reads the document first; the checks below then fill only those fields it
        // left null, keeping any slot that was already set.
        super.deserialize(deserializer);
        // Unlike init, each missing field is created and attached in one step. Example: if owner
        // was read but baseValue is null, owner stays as read, and a fresh createStateAlpha result
        // is made and attached to baseValueField.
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
        // Only a null list is rebuilt from createChildList; a non-null list, even an empty one, is
        // kept and gets no factory children.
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

    /**
     * Removes this instance's entry from each static listener map below before the base class
     * disposes, so the static maps stop holding this object and its listeners once it is gone.
     */
    @Override
    public void dispose() {
        // A second dispose trips this assertion when assertions are enabled; with them off, the
        // removals below run again and remove nothing.
        assert Preconditions.check(!isDisposed());
        // Each map is created lazily on the first registration, so a map nobody ever registered
        // with is still null and is skipped.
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
        if (indexHintListeners != null) {
            indexHintListeners.remove(this);
        }
        if (tertiaryListeners != null) {
            tertiaryListeners.remove(this);
        }
        if (quaternaryListeners != null) {
            quaternaryListeners.remove(this);
        }
        if (bodyValueListeners != null) {
            bodyValueListeners.remove(this);
        }
        if (captionListeners != null) {
            captionListeners.remove(this);
        }
        if (targetListeners != null) {
            targetListeners.remove(this);
        }
        if (tailListeners != null) {
            tailListeners.remove(this);
        }
        if (cvtListenerMap != null) {
            cvtListenerMap.remove(this);
        }
        if (cvtListenerMapB != null) {
            cvtListenerMapB.remove(this);
        }
        if (linkRefListeners != null) {
            linkRefListeners.remove(this);
        }
        if (gateRefListeners != null) {
            gateRefListeners.remove(this);
        }
        if (stratePiBindings != null) {
            stratePiBindings.remove(this);
        }
        if (outputValueListeners != null) {
            outputValueListeners.remove(this);
        }
        if (endValueListeners != null) {
            endValueListeners.remove(this);
        }
        // The base class runs its own disposal only after all static entries for this instance
        // have been removed.
        super.dispose();
    }

    /**
     * Supplies the object returned by several anchor getters near the end and by clone; this class
     * calls it afresh each time and keeps no copy.
     */
    public abstract ParamEpsilonBank createParamEpsilonBank();

    public ParamEpsilonBankType project() {
        throw new IllegalStateException();
    }

    /**
     * The descriptor under the name some setters ask for it; the same as project().
     */
    public ParamEpsilonBankType getModelClass() {
        return project();
    }

    @Override
    public List listChildren() {
        return super.listChildren();
    }

    /**
     * Calls super.getChildSlot and not this class's getChildSlot override, which itself calls
     * childAt; going through the override would recurse. A slot that is not a ChildNode throws
     * ClassCastException at the cast.
     */
    public ChildNode childAt(int i) {
        return (ChildNode) super.getChildSlot(i);
    }

    /**
     * Builds a new Event on each call, naming this node and the changeCount field descriptor;
     * setValueChecked uses it as the source of its notifications.
     */
    @Override
    public Event valueBinding() {
        assert isAccessible();
        return new Event(this, project().changeCountField());
    }

    @Override
    public int getValue() {
        assert isAccessible();
        return this.changeCount;
    }

    /**
     * Final entry point for changeCount; subclasses change the behaviour by overriding
     * setValueClamped or setValueChecked instead.
     */
    public final void setValue(int i) {
        assert isAccessible();
        setValueClamped(i);
    }

    protected void setValueClamped(int i) {
        assert isAccessible();
        assert isAccessible();
        // Clamping an int into the range Integer.MIN_VALUE to Integer.MAX_VALUE returns it
        // unchanged, so 7 becomes min(max(7, MIN), MAX) = 7 and the value reaches setValueChecked
        // as given.
        setValueChecked(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    // Records the change, stores the new value and notifies this instance's listeners.
    protected void setValueChecked(int i) {
        assert Preconditions.check(i >= Integer.MIN_VALUE);
        assert Preconditions.check(i <= Integer.MAX_VALUE);
        assert isAccessible();
        // Setting the current value again does nothing: with changeCount 5, setValue(5) records
        // nothing and fires nothing, while setValue(8) records 8, stores it and fires (8, 5).
        if (i != this.changeCount) {
            // The change is recorded while changeCount still holds the old value, before the field
            // is overwritten.
            recordValueChange(project().changeCountField(), this, i);
            int before = this.changeCount;
            this.changeCount = i;
            // The hook runs after the field has the new value but before any listener hears of it,
            // so overrides see a consistent state first.
            onValueChanged(before);
            if (valueListeners != null) {
                ListenerSet ls = (ListenerSet) valueListeners.get(this);
                if (ls != null) {
                    // Listeners get the new value first and the old one second.
                    ls.fireValueChanged(valueBinding(), i, before);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it receives the value changeCount held before the change.
     */
    protected void onValueChanged(int before) {
        assert isAccessible();
    }

    public void addValueListener2(ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // The map is created on first use, so instances that never register a listener cost no map
        // entries.
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        // Each instance has its own ListenerSet keyed by this, so a listener added on one object
        // does not hear another.
        ListenerSet ls = (ListenerSet) valueListeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            valueListeners.put(this, ls);
        }
        ls.addListener(valueListener);
    }

    public void removeValueListener2(ValueListener valueListener) {
        assert isAccessible();
        // Removing before any listener was ever added trips this assertion when assertions are on;
        // with them off the method just returns.
        assert Preconditions.check(valueListeners != null);
        if (valueListeners != null) {
            ListenerSet ls = (ListenerSet) valueListeners.get(this);
            if (ls != null) {
                ls.removeListener(valueListener);
                // An empty set is removed from the map so the static map does not keep a key for
                // this instance after its last listener leaves.
                if (ls.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    @Override
    public Event secondaryValueBinding() {
        assert isAccessible();
        // Same shape as valueBinding but names the indexHint field descriptor;
        // setSecondaryValueChecked passes it to listeners.
        return new Event(this, project().indexHintField());
    }

    @Override
    public int getSecondaryValue2() {
        assert isAccessible();
        return this.indexHint;
    }

    /**
     * Final entry point for indexHint. It shares a name with setSecondaryValue(ParamSlot) and
     * setSecondaryValue(ValueRef); the argument's static type picks among them, and each writes a
     * different field.
     */
    public final void setSecondaryValue(int i) {
        assert isAccessible();
        setSecondaryValueClamped(i);
    }

    protected void setSecondaryValueClamped(int i) {
        assert isAccessible();
        assert isAccessible();
        // As with setValueClamped, the clamp leaves every int as it was, so the value reaches
        // setSecondaryValueChecked unchanged.
        setSecondaryValueChecked(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
 * AbstractObservable: a base class for objects that can notify listeners
 * of value changes and hold references to other objects.
 */
    protected DeviceSlot routeGroup;

    // --- Static listener maps ---
    // Listener sets are kept per instance in static maps, created only once a listener is added.

    private static HashMap changeCountListeners;

    /**
     * Set value. Changes the property value and notifies listeners.
     */
    protected void setSecondaryValueChecked(int value)
    {
        assert Preconditions.check((value >= Integer.MIN_VALUE));
        assert Preconditions.check((value <= Integer.MAX_VALUE));
        assert isConsistent();

        // Same value means no work: with indexHint 2, setSecondaryValue(2) returns at once, while
        // 4 notifies with (4, 2).
        if (value != indexHint)
        {
            // The change is announced under indexHintFeature while indexHint still holds the old
            // value.
            notifyBeforeChange(project().indexHintFeature(), this, value);
            int oldValue = indexHint;
            indexHint = value;
            // This call runs the hook below, not the listeners; the listeners are reached only
            // through indexHintListeners further down.
            fireValueChanged(oldValue);

            if (indexHintListeners != null)
            {
                // indexHintListeners holds the listeners registered through addValueListener and is
                // keyed by instance, so each object only reaches its own set.
                ListenerSet listeners = (ListenerSet) indexHintListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(secondaryValueBinding(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook called after the value has changed.
     */
    protected void fireValueChanged(int oldValue)
    {
        assert isConsistent();
    }

    /**
     * Add a value listener.
     */
    public void addValueListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        // Registration is asserted not to happen while isNotifying() is true.
        assert Preconditions.check((!isNotifying()));

        if (indexHintListeners == null)
        {
            indexHintListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) indexHintListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            indexHintListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Remove a value listener.
     */
    public void removeValueListener3(ValueListener listener)
    {
        assert isConsistent();
        assert Preconditions.check((indexHintListeners != null));

        if (indexHintListeners != null)
        {
            ListenerSet listeners = (ListenerSet) indexHintListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    indexHintListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the PrimaryCache without the consistency assertion that the other getters make.
     */
    public PrimaryCache getOwner2()
    {
        return owner;
    }

    /**
     * Returns baseValue; it is replaced through setPrimaryTarget and its listeners are those added
     * by addSecondaryListener2.
     */
    public ParamSlot getPrimaryTarget()
    {
        assert isConsistent();
        return baseValue;
    }

    /**
     * Final public entry; the chain is setPrimaryTarget, setPrimaryTargetInternal (type check and
     * cast), then applyPrimaryTarget (the actual swap).
     */
    public final void setPrimaryTarget(PortRef source)
    {
        assert isConsistent();
        setPrimaryTargetInternal(source);
    }

    protected void setPrimaryTargetInternal(PortRef source)
    {
        assert isConsistent();
        // With assertions off, a source that is not a ParamSlot passes this line and fails at the
        // cast below with a ClassCastException.
        assert Preconditions.check((source instanceof ParamSlot));
        assert isConsistent();
        applyPrimaryTarget((ParamSlot) source);
    }

    /**
     * Swaps baseValue: announce, store, bind the new slot under baseValueFeature with this as
     * parent, attach it, run the hook, notify cacheListeners, then unbind the old slot.
     */
    protected void applyPrimaryTarget(ParamSlot newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ParamSlot));
        assert isConsistent();
        // newValue is dereferenced here, so with assertions off a null argument ends in a
        // NullPointerException before any state changes.
        if (!newValue.equals(baseValue))
        {
            // Announced while baseValue still holds the old slot, so whatever reacts to it can
            // still read the previous state.
            notifyBeforeChange(project().baseValueFeature(), this, newValue, true);
            ParamSlot oldValue = baseValue;
            baseValue = newValue;

            if (newValue != null)
            {
                newValue.bind(project().baseValueFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            // The hook gets the old slot while that slot is still bound, since it is unbound only
            // at the end.
            onPrimaryTargetChanged(oldValue);

            if (cacheListeners != null)
            {
                ListenerSet listeners = (ListenerSet) cacheListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().baseValueFeature()), newValue, oldValue);
                }
            }

            // The old slot is unbound last, after the hook and the listeners have received it, by
            // binding it with a null feature and a null node.
            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onPrimaryTargetChanged(ParamSlot oldValue)
    {
        assert isConsistent();
    }

    /**
     * Registers into cacheListeners, so this listener hears baseValue changes made through
     * setPrimaryTarget.
     */
    public void addSecondaryListener2(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (cacheListeners == null)
        {
            cacheListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) cacheListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            cacheListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removes from cacheListeners and drops the instance's set when it becomes empty.
     */
    public void removeSecondaryListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((cacheListeners != null));

        if (cacheListeners != null)
        {
            ListenerSet listeners = (ListenerSet) cacheListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    cacheListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns firstSlot; setSecondaryTarget replaces it and addTertiaryListener2 registers for its
     * changes.
     */
    public ParamSlot getSecondaryTarget()
    {
        assert isConsistent();
        return firstSlot;
    }

    public final void setSecondaryTarget(PortRef source)
    {
        assert isConsistent();
        setSecondaryTargetInternal(source);
    }

    protected void setSecondaryTargetInternal(PortRef source)
    {
        assert isConsistent();
        assert Preconditions.check((source instanceof ParamSlot));
        assert isConsistent();
        applySecondaryTarget((ParamSlot) source);
    }

    /**
     * Swaps firstSlot with the same order as applyPrimaryTarget, under firstSlotFeature, and
     * notifies secondaryListenerMap.
     */
    protected void applySecondaryTarget(ParamSlot newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ParamSlot));
        assert isConsistent();
        if (!newValue.equals(firstSlot))
        {
            // Announced before the store so the previous firstSlot can still be read.
            notifyBeforeChange(project().firstSlotFeature(), this, newValue, true);
            ParamSlot oldValue = firstSlot;
            firstSlot = newValue;

            if (newValue != null)
            {
                newValue.bind(project().firstSlotFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onSecondaryTargetChanged(oldValue);

            if (secondaryListenerMap != null)
            {
                ListenerSet listeners = (ListenerSet) secondaryListenerMap.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().firstSlotFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                // The replaced slot is unbound only after the listeners have been told about it.
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onSecondaryTargetChanged(ParamSlot oldValue)
    {
        assert isConsistent();
    }

    /**
     * Registers into secondaryListenerMap, the map fired when firstSlot changes.
     */
    public void addTertiaryListener2(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (secondaryListenerMap == null)
        {
            secondaryListenerMap = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) secondaryListenerMap.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            secondaryListenerMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removes from secondaryListenerMap and prunes an empty set.
     */
    public void removeTertiaryListener2(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((secondaryListenerMap != null));

        if (secondaryListenerMap != null)
        {
            ListenerSet listeners = (ListenerSet) secondaryListenerMap.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    secondaryListenerMap.remove(this);
                }
            }
        }
    }

    /**
     * Returns secondSlot; setTertiaryTarget replaces it and addRouteListener registers for its
     * changes.
     */
    public ParamSlot getTertiaryTarget()
    {
        assert isConsistent();
        return secondSlot;
    }

    public final void setTertiaryTarget(PortRef source)
    {
        assert isConsistent();
        setTertiaryTargetInternal(source);
    }

    protected void setTertiaryTargetInternal(PortRef source)
    {
        assert isConsistent();
        assert Preconditions.check((source instanceof ParamSlot));
        assert isConsistent();
        applyTertiaryTarget((ParamSlot) source);
    }

    /**
     * Swaps secondSlot under secondSlotFeature and notifies targetSlots, in the same order as the
     * other target setters.
     */
    protected void applyTertiaryTarget(ParamSlot newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ParamSlot));
        assert isConsistent();
        if (!newValue.equals(secondSlot))
        {
            notifyBeforeChange(project().secondSlotFeature(), this, newValue, true);
            ParamSlot oldValue = secondSlot;
            secondSlot = newValue;

            if (newValue != null)
            {
                newValue.bind(project().secondSlotFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onTertiaryTargetChanged(oldValue);

            // targetSlots stays null until addRouteListener runs, so without a registered listener
            // nothing is fired.
            if (targetSlots != null)
            {
                ListenerSet listeners = (ListenerSet) targetSlots.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().secondSlotFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onTertiaryTargetChanged(ParamSlot oldValue)
    {
        assert isConsistent();
    }

    /**
     * Registers into targetSlots, so the listener hears secondSlot changes.
     */
    public void addRouteListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (targetSlots == null)
        {
            targetSlots = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) targetSlots.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            targetSlots.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removes from targetSlots and drops the set once no listener remains.
     */
    public void removeRouteListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((targetSlots != null));

        if (targetSlots != null)
        {
            ListenerSet listeners = (ListenerSet) targetSlots.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    targetSlots.remove(this);
                }
            }
        }
    }

    /**
     * Returns cacheRef; setSourceLink replaces it and addLinkListener registers for its changes.
     */
    public ConnectorSlot getSourceLink()
    {
        assert isConsistent();
        return cacheRef;
    }

    public final void setSourceLink(StateSink source)
    {
        assert isConsistent();
        setSourceLinkInternal(source);
    }

    /**
     * Narrows a StateSink to ConnectorSlot before the swap; any other type fails the assertion or,
     * with assertions off, the cast.
     */
    protected void setSourceLinkInternal(StateSink source)
    {
        assert isConsistent();
        assert Preconditions.check((source instanceof ConnectorSlot));
        assert isConsistent();
        applySourceLink((ConnectorSlot) source);
    }

    /**
     * Swaps cacheRef under cacheRefFeature and notifies childListListeners; the old connector is
     * unbound after the listeners run.
     */
    protected void applySourceLink(ConnectorSlot newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ConnectorSlot));
        assert isConsistent();
        if (!newValue.equals(cacheRef))
        {
            notifyBeforeChange(project().cacheRefFeature(), this, newValue, true);
            ConnectorSlot oldValue = cacheRef;
            cacheRef = newValue;

            if (newValue != null)
            {
                newValue.bind(project().cacheRefFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onSourceLinkChanged(oldValue);

            if (childListListeners != null)
            {
                ListenerSet listeners = (ListenerSet) childListListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().cacheRefFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onSourceLinkChanged(ConnectorSlot oldValue)
    {
        assert isConsistent();
    }

    /**
     * Registers into childListListeners, the map fired by applySourceLink.
     */
    public void addLinkListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (childListListeners == null)
        {
            childListListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) childListListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            childListListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removes from childListListeners and drops an empty set.
     */
    public void removeLinkListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((childListListeners != null));

        if (childListListeners != null)
        {
            ListenerSet listeners = (ListenerSet) childListListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    childListListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns connectorRef, the same field getConnectorRef returns.
     */
    public ConnectorRef getSourceRoute()
    {
        assert isConsistent();
        return connectorRef;
    }

    public final void setSourceRoute(ParamSink source)
    {
        assert isConsistent();
        setSourceRouteInternal(source);
    }

    protected void setSourceRouteInternal(ParamSink source)
    {
        assert isConsistent();
        assert Preconditions.check((source instanceof ConnectorRef));
        assert isConsistent();
        applySourceRoute((ConnectorRef) source);
    }

    /**
     * Swaps connectorRef under connectorRefFeature and notifies outputSlots; listeners receive
     * (new, old).
     */
    protected void applySourceRoute(ConnectorRef newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ConnectorRef));
        assert isConsistent();
        if (!newValue.equals(connectorRef))
        {
            notifyBeforeChange(project().connectorRefFeature(), this, newValue, true);
            ConnectorRef oldValue = connectorRef;
            connectorRef = newValue;

            if (newValue != null)
            {
                newValue.bind(project().connectorRefFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onSourceRouteChanged(oldValue);

            if (outputSlots != null)
            {
                ListenerSet listeners = (ListenerSet) outputSlots.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().connectorRefFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onSourceRouteChanged(ConnectorRef oldValue)
    {
        assert isConsistent();
    }

    /**
     * Registers into outputSlots, so the listener hears connectorRef changes.
     */
    public void addBindingListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (outputSlots == null)
        {
            outputSlots = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) outputSlots.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            outputSlots.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removes from outputSlots and prunes an empty set.
     */
    public void removeBindingListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((outputSlots != null));

        if (outputSlots != null)
        {
            ListenerSet listeners = (ListenerSet) outputSlots.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    outputSlots.remove(this);
                }
            }
        }
    }

    /**
     * Returns the source field, not routeGroup; setRouteGroup writes the same source field.
     */
    public DeviceSlot getRouteGroup()
    {
        assert isConsistent();
        return source;
    }

    public final void setRouteGroup(Modulatable source)
    {
        assert isConsistent();
        setRouteGroupInternal(source);
    }

    /**
     * Narrows a Modulatable to DeviceSlot and passes it to setSource(DeviceSlot).
     */
    protected void setRouteGroupInternal(Modulatable source)
    {
        assert isConsistent();
        assert Preconditions.check((source instanceof DeviceSlot));
        assert isConsistent();
        setSource((DeviceSlot) source);
    }

    /**
     * Holds the route group set through setRouteGroup; it is not created by init, so it is null
     * until first set.
     */
    protected DeviceSlot source;

    /**
     * True when assertions are disabled for this class; the if-throw checks below then run only
     * when assertions are on, matching when assert statements run.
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
        // device is dereferenced here, so a null argument with assertions off ends in a
        // NullPointerException before anything changes.
        if (!device.equals(source)) {
            // Announced under sourceContext while source still holds the previous device.
            beforeChange(project().sourceContext(), this, device, true);
            DeviceSlot previous = source;
            source = device;
            if (device != null) {
                // The new device is attached under sourceContext with this node as owner and then
                // registered as a child.
                device.attach(project().sourceContext(), this);
                registerChild(device);
            }
            onSourceChanged(previous);
            // Listeners kept in outputBindings get (new device, previous device) after the hook
            // has run.
            if (outputBindings != null) {
                ListenerSet listeners = (ListenerSet)outputBindings.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().sourceContext()), device, previous);
                }
            }
            // The previous device is detached last by attaching it to a null context and a null
            // node.
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    protected void onSourceChanged(DeviceSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    /**
     * Registers into outputBindings, the map setSource(DeviceSlot) fires.
     */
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
        if (outputBindings == null) {
            outputBindings = new HashMap();
        }
        ListenerSet listeners = (ListenerSet)outputBindings.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            outputBindings.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    /**
     * Removes from outputBindings; the assertion that the map exists fails if no listener was ever
     * added.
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
     * Final public entry; applyOutputSlot checks and casts, then replaceOutputSlot swaps.
     */
    public final void setOutputSlot(PortRef port)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyOutputSlot(port);
    }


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
     * Swaps fallbackTarget under outputSlotContext, attaches and registers the new slot, runs
     * onOutputSlotChanged, notifies linkRefListenerMap, then detaches the old slot.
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
        if (!slot.equals(fallbackTarget)) {
            beforeChange(project().outputSlotContext(), this, slot, true);
            ParamSlot previous = fallbackTarget;
            fallbackTarget = slot;
            if (slot != null) {
                slot.attach(project().outputSlotContext(), this);
                registerChild((com.drarovan.ramona.core.AbstractNode)slot);
            }
            onOutputSlotChanged(previous);
            // linkRefListenerMap is distinct from linkRefListeners, which serves connectorRef2
            // through setLinkRef.
            if (linkRefListenerMap != null) {
                ListenerSet listeners = (ListenerSet)linkRefListenerMap.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().outputSlotContext()), slot, previous);
                }
            }
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    protected void onOutputSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    /**
     * Registers into linkRefListenerMap, so the listener hears fallbackTarget changes.
     */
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


    /**
     * Removes from linkRefListenerMap and drops an empty set.
     */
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
     * Swaps extraSlot under inputSlotContext and notifies inputListeners, in the same order as
     * replaceOutputSlot.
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
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    protected void onInputSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    /**
     * Registers into inputListeners; this differs from addInputListener2, which registers for
     * inputValue changes.
     */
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


    /**
     * Removes from inputListeners and prunes the set once it is empty.
     */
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
     * Swaps bodyStage under modSlotContext and notifies modListeners; the previous slot is
     * detached only after that.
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
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    protected void onModSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    /**
     * Registers into modListeners, fired when bodyStage is replaced.
     */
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


    /**
     * Removes from modListeners and drops an empty set.
     */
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
     * Swaps controlSlot under controlSlotContext and notifies controlListeners after the hook.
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
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    protected void onControlSlotChanged(ParamSlot previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    /**
     * Registers into controlListeners, fired by replaceControlSlot.
     */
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


    /**
     * Removes from controlListeners and prunes the empty set.
     */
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
     * setOwner also takes an OwnerRef further down; the argument's static type chooses, and this
     * overload writes binding while the other writes connectorRef2.
     */
    public final void setOwner(ClipRef clip)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyOwner(clip);
    }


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
     * The parameter named owner hides the owner field, so inside this method owner is the argument
     * and binding is the field being replaced.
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
        // Swaps binding under ownerContext; with binding X, replaceOwner(X) does nothing, while
        // replaceOwner(Y) notifies ownerListeners with (Y, X) and then detaches X.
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
            if (previous != null) {
                previous.attach((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }


    protected void onOwnerChanged(MultiParameterValue previous)
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }


    /**
     * Registers into ownerListeners, fired when binding changes.
     */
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


    /**
     * Removes from ownerListeners and drops the instance's set once it is empty.
     */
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
                if (listeners.getListenerCount() == 0) {
                    ownerListeners.remove(this);
                }
            }
        }
    }


    /**
     * Returns headSource; this class has no setter that replaces it.
     */
    public MultiParameterValue getParent()
    {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return headSource;
    }

    /**
 * Observable parameter node with several value-holding properties. Each property follows one
 * pattern: the public final setter delegates to a protected apply step, which asserts the type and
 * calls a store step that records the change, swaps parents, runs a hook and fires listeners.
 */
   // Listener sets keyed by instance, created on the first registration
   private static HashMap indexHintListeners;
   private static HashMap secondaryIndexListeners;
   protected int secondaryIndex = 0;
   private static HashMap tertiaryListeners;
   private static HashMap quaternaryListeners;
   private static HashMap bodyValueListeners;
   protected DeviceSlot deviceSlot;
   /**
    * Written by storePrimary and announced under getSelectedRef; it is not created by init, so it
    * is null until the first setPrimary(ClipRef).
    */
   protected MultiParameterValue primaryValue;

   /**
    * Overloaded with setPrimary(DeviceSlot), which writes extraSlotRef; a ClipRef argument comes
    * here and ends in primaryValue.
    */
   public final void setPrimary(ClipRef vdc)
   {
      assert isValidState();
      applyPrimaryValue(vdc);
   }

   protected void applyPrimaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storePrimary((MultiParameterValue) vdc);
   }

   /**
    * Swaps primaryValue: notifyChange under getSelectedRef, store, setParent and attachNode on the
    * new value, run onPrimaryChanged, notify primaryListeners, then clear the old value's parent.
    */
   protected void storePrimary(MultiParameterValue bf)
   {
      assert Preconditions.isTrue(bf != null);
      assert Preconditions.isTrue(bf instanceof MultiParameterValue);
      assert isValidState();

      // bf is dereferenced here, so a null argument with assertions off fails with a
      // NullPointerException before any change.
      if(!bf.equals(primaryValue))
      {
         notifyChange(project().getSelectedRef(), this, bf, true);
         final MultiParameterValue oldValue = primaryValue;
         primaryValue = bf;
         if(bf != null)
         {
            bf.setParent(project().getSelectedRef(), this);
            this.attachNode(bf);
         }
         // onPrimaryChanged is overloaded; the MultiParameterValue version below runs here, and
         // the DeviceSlot version serves setPrimary(DeviceSlot).
         onPrimaryChanged(oldValue);
         if(primaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) primaryListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getSelectedRef()), bf, oldValue);
            }
         }
         // The old value's parent is cleared last, after listeners have been given it.
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onPrimaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   /**
    * Registers into primaryListeners; registration is asserted not to happen while isFrozen() is
    * true.
    */
   public void addPrimaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(primaryListeners == null)
      {
         primaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) primaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         primaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   /**
    * Removes from primaryListeners and drops the empty set.
    */
   public void removePrimaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(primaryListeners != null);
      if(primaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) primaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               primaryListeners.remove(this);
            }
         }
      }
   }

   /**
    * Returns auxRef, also returned by getOutputValues.
    */
   public MultiParameterValue getSecondary()
   {
      assert isValidState();
      return auxRef;
   }

   public final void setSecondary(ClipRef vdc)
   {
      assert isValidState();
      applySecondaryValue(vdc);
   }

   protected void applySecondaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storeSecondary((MultiParameterValue) vdc);
   }

   /**
    * Swaps auxRef under getPreviousRef and notifies secondaryListeners, following the same order
    * as storePrimary.
    */
   protected void storeSecondary(MultiParameterValue cBw)
   {
      assert Preconditions.isTrue(cBw != null);
      assert Preconditions.isTrue(cBw instanceof MultiParameterValue);
      assert isValidState();

      if(!cBw.equals(this.auxRef))
      {
         notifyChange(project().getPreviousRef(), this, cBw, true);
         final MultiParameterValue oldValue = this.auxRef;
         this.auxRef = cBw;
         if(cBw != null)
         {
            cBw.setParent(project().getPreviousRef(), this);
            this.attachNode(cBw);
         }
         // The hook runs with auxRef already updated and the old value still parented to this
         // node.
         onSecondaryChanged(oldValue);
         if(secondaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) secondaryListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getPreviousRef()), cBw, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onSecondaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   /**
    * Registers into secondaryListeners, the map storeSecondary fires; not to be confused with
    * secondaryListenerMap, which serves firstSlot.
    */
   public void addSecondaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(secondaryListeners == null)
      {
         secondaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) secondaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         secondaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   /**
    * Removes from secondaryListeners and prunes the set when empty.
    */
   public void removeSecondaryListener2(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(secondaryListeners != null);
      if(secondaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) secondaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               secondaryListeners.remove(this);
            }
         }
      }
   }

   /**
    * Builds a new NameView naming this node and getNextRef on each call; storeName passes it to
    * the name listeners.
    */
   public NameView createPropertyEvent()
   {
      assert isValidState();
      return new NameView(this, project().getNextRef());
   }

   public String getName()
   {
      assert isValidState();
      return label;
   }

   /**
    * Final public entry; applyName passes the string straight to storeName without a type check,
    * since the value is already a String.
    */
   public final void setName(String s)
   {
      assert isValidState();
      applyName(s);
   }

   protected void applyName(String s)
   {
      assert isValidState();
      storeName(s);
   }

   /**
    * Replaces label with no parent binding, since a String is not a node. Example: with label "a",
    * setName("a") does nothing, while setName("b") announces, stores "b", runs onNameChanged("a")
    * and fires ("b", "a").
    */
   protected void storeName(String s)
   {
      assert isValidState();

      assert Preconditions.isTrue(s != null);
      if(!s.equals(label))
      {
         // Unlike the reference setters, notifyChange is called here without the trailing boolean.
         notifyChange(project().getNextRef(), this, s);
         final String oldName = label;
         label = s;
         onNameChanged(oldName);
         if(nameListeners != null)
         {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(createPropertyEvent(), s, oldName);
            }
         }
      }
   }

   protected void onNameChanged(String s)
   {
      assert isValidState();
   }

   /**
    * Registers into nameListeners, which storeName fires after each real change.
    */
   public void addNameListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(nameListeners == null)
      {
         nameListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) nameListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         nameListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   /**
    * Removes from nameListeners and prunes the empty set; unlike the other removers it does not
    * assert a non-null listener.
    */
   public void removeNameListener(ValueListener w)
   {
      assert isValidState();
      assert Preconditions.isTrue(nameListeners != null);
      if(nameListeners != null)
      {
         ListenerSet listener = (ListenerSet) nameListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               nameListeners.remove(this);
            }
         }
      }
   }

   /**
    * Returns descriptionRef, also returned by getInputValues.
    */
   public MultiParameterValue getTertiary()
   {
      assert isValidState();
      return descriptionRef;
   }

   public final void setTertiary(ClipRef vdc)
   {
      assert isValidState();
      applyTertiaryValue(vdc);
   }

   protected void applyTertiaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storeTertiary((MultiParameterValue) vdc);
   }

   /**
    * Swaps descriptionRef under getMonitorValue and notifies tertiaryListeners; the old value's
    * parent is cleared at the end.
    */
   protected void storeTertiary(MultiParameterValue cje)
   {
      assert Preconditions.isTrue(cje != null);
      assert Preconditions.isTrue(cje instanceof MultiParameterValue);
      assert isValidState();

      if(!cje.equals(this.descriptionRef))
      {
         notifyChange(project().getMonitorValue(), this, cje, true);
         final MultiParameterValue oldValue = this.descriptionRef;
         this.descriptionRef = cje;
         if(cje != null)
         {
            cje.setParent(project().getMonitorValue(), this);
            this.attachNode(cje);
         }
         onTertiaryChanged(oldValue);
         if(tertiaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) tertiaryListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getMonitorValue()), cje, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onTertiaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   /**
    * Registers into tertiaryListeners; addTertiaryListener2 is a different method that serves
    * firstSlot.
    */
   public void addTertiaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(tertiaryListeners == null)
      {
         tertiaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) tertiaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         tertiaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   /**
    * Removes from tertiaryListeners and drops the set once empty.
    */
   public void removeTertiaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(tertiaryListeners != null);
      if(tertiaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) tertiaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               tertiaryListeners.remove(this);
            }
         }
      }
   }

   /**
    * Returns bodySource, also returned by getTargetValues.
    */
   public MultiParameterValue getQuaternary()
   {
      assert isValidState();
      return bodySource;
   }

   public final void setQuaternary(ClipRef vdc)
   {
      assert isValidState();
      applyQuaternaryValue(vdc);
   }

   protected void applyQuaternaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storeQuaternary((MultiParameterValue) vdc);
   }

   /**
    * Swaps bodySource under getBodySourceRef and notifies quaternaryListeners, in the same order
    * as the other store methods.
    */
   protected void storeQuaternary(MultiParameterValue pW3)
   {
      assert Preconditions.isTrue(pW3 != null);
      assert Preconditions.isTrue(pW3 instanceof MultiParameterValue);
      assert isValidState();

      if(!pW3.equals(this.bodySource))
      {
         notifyChange(project().getBodySourceRef(), this, pW3, true);
         final MultiParameterValue oldValue = this.bodySource;
         this.bodySource = pW3;
         if(pW3 != null)
         {
            pW3.setParent(project().getBodySourceRef(), this);
            this.attachNode(pW3);
         }
         onQuaternaryChanged(oldValue);
         if(quaternaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) quaternaryListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getBodySourceRef()), pW3, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onQuaternaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   /**
    * Registers into quaternaryListeners, fired by storeQuaternary.
    */
   public void addQuaternaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(quaternaryListeners == null)
      {
         quaternaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) quaternaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         quaternaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   /**
    * Removes from quaternaryListeners and prunes the empty set.
    */
   public void removeQuaternaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(quaternaryListeners != null);
      if(quaternaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) quaternaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               quaternaryListeners.remove(this);
            }
         }
      }
   }
   protected ParamSlot auxSlot;
   protected ParamSlot reserveSlot;
   protected ParamSlot tailSlot;

   /**
    * Returns bodyValue, also returned by getBottomValue.
    */
   public ParamSlot getBodyValue()
   {
      assert isValidState();
      return bodyValue;
   }

   public final void setBodyValue(PortRef dy)
   {
      assert isValidState();
      applyBodyValue(dy);
   }

   protected void applyBodyValue(PortRef dy)
   {
      assert isValidState();
      assert Preconditions.isTrue(dy instanceof ParamSlot);
      assert isValidState();
      storeBodyValue((ParamSlot) dy);
   }

   /**
    * Swaps bodyValue under getHostRef; the new slot is given this node as parent and attached
    * before the hook, and the old slot's parent is cleared last.
    */
   protected void storeBodyValue(ParamSlot stm)
   {
      assert Preconditions.isTrue(stm != null);
      assert Preconditions.isTrue(stm instanceof ParamSlot);
      assert isValidState();

      if(!stm.equals(bodyValue))
      {
         notifyChange(project().getHostRef(), this, stm, true);
         final ParamSlot oldValue = bodyValue;
         bodyValue = stm;
         if(stm != null)
         {
            stm.setParent(project().getHostRef(), this);
            this.attachNode((AbstractNode) stm);
         }
         onBodyValueChanged(oldValue);
         if(bodyValueListeners != null)
         {
            ListenerSet listeners = (ListenerSet) bodyValueListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getHostRef()), stm, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onBodyValueChanged(ParamSlot stm)
   {
      assert isValidState();
   }

   /**
    * Registers into bodyValueListeners, fired by storeBodyValue.
    */
   public void addBodyValueListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(bodyValueListeners == null)
      {
         bodyValueListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) bodyValueListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         bodyValueListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   /**
    * Removes from bodyValueListeners and drops the set when no listener remains.
    */
   public void removeBodyValueListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(bodyValueListeners != null);
      if(bodyValueListeners != null)
      {
         ListenerSet listener = (ListenerSet) bodyValueListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               bodyValueListeners.remove(this);
            }
         }
      }
   }

   /**
    * Returns captionRef, also returned by getSourceValues.
    */
   public MultiParameterValue getCaption()
   {
      assert isValidState();
      return captionRef;
   }

   /**
    * The chain is setCaption, setSourceObject (type check and cast), then
    * setSource(MultiParameterValue), which does the swap.
    */
   public final void setCaption(ClipRef vdc)
   {
      assert isValidState();
      setSourceObject(vdc);
   }

    private static HashMap tailListeners;
    private static HashMap captionListeners;
    private static HashMap targetListeners;

    protected GateSource gateRef2;
    protected DeviceSlot deviceRef;

    protected void setSourceObject(ClipRef clipRef) {
        assert isAccessAllowed();
        assert Preconditions.check(clipRef instanceof MultiParameterValue);
        assert isAccessAllowed();
        // The cast picks setSource(MultiParameterValue), not setSource(DeviceSlot); both exist and
        // write different fields.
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
        // value is dereferenced here, so a null argument with assertions off fails before any
        // change.
        if (!value.equals(captionRef)) {
            // Announced under captionRefField while captionRef still holds the previous value.
            prepareReferenceChange(project().captionRefField(), this, value, true);
            MultiParameterValue previous = captionRef;
            captionRef = value;
            if (value != null) {
                // writeValue with the field descriptor and this node binds the new value here; the
                // same call with null arguments below undoes that for the previous one.
                value.writeValue(project().captionRefField(), this);
                adoptChild(value);
            }
            notifySourceChanged(previous);
            // Listeners kept in captionListeners receive (new, previous) after notifySourceChanged
            // has run.
            if (captionListeners != null) {
                final ListenerSet listeners = (ListenerSet)captionListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().captionRefField()), value, previous);
            }
            if (previous != null)
                previous.writeValue((ChangeContext) null,
                        (AbstractNode2) null 
                        );
        }
    }

    protected void notifySourceChanged(MultiParameterValue value) {
        assert isAccessAllowed();
    }

    /**
     * Registers into captionListeners, so the listener hears captionRef changes; addSourceListener
     * without the 2 serves the route group instead.
     */
    public void addSourceListener2(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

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
     * Removes from captionListeners and prunes the set once it is empty.
     */
    public void removeSourceListener2(ValueListener listener) {
        assert Preconditions.check(listener != null);

        assert isAccessAllowed();

        assert Preconditions.check(captionListeners != null);

        if (captionListeners != null) {
            ListenerSet listeners = (ListenerSet) captionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    captionListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns endEnvelope, also returned by getSecondaryValues.
     */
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
     * Narrows a ClipRef to MultiParameterValue and hands it to setLeft.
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
            // Swaps endEnvelope under endEnvelopeField, binds the new value with writeValue and
            // adoptChild, runs notifyLeftChanged, then fires clipRefs.
            prepareReferenceChange(project().endEnvelopeField(), this, value, true);
            MultiParameterValue previous = endEnvelope;
            endEnvelope = value;
            if (value != null) {
                value.writeValue(project().endEnvelopeField(), this);
                adoptChild(value);
            }
            notifyLeftChanged(previous);
            // clipRefs holds the sets filled by addLeftListener; it stays null until the first
            // registration.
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

    protected void notifyLeftChanged(MultiParameterValue value) {
        assert isAccessAllowed();
    }

    /**
     * Registers into clipRefs, fired when endEnvelope changes.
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
     * Removes from clipRefs and drops the empty set.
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

    /**
     * Returns blendMode, also returned by getPreviousDevice.
     */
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
     * Narrows a Modulatable to DeviceSlot and passes it to setTarget.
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
        // Swaps blendMode under blendModeField; assignOwner with this node binds the new device
        // and assignOwner with nulls releases the old one after listeners in targetListeners have
        // run.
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
            if (previous != null)
                previous.assignOwner((ChangeContext) null,
                        (AbstractNode2) null
                        );
        }
    }

    protected void notifyTargetChanged(DeviceSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Registers into targetListeners, fired by setTarget.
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
     * Removes from targetListeners and prunes the set when empty.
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

    /**
     * Returns backupSlot, also returned by getTopValue.
     */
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
     * Narrows a PortRef to ParamSlot and passes it to setHead.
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
        // Swaps backupSlot under backupSlotField, gives the new slot this node as owner, runs
        // notifyHeadChanged and fires headListeners; headListenerMap is a different map that
        // serves headNode.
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
            if (previous != null)
                previous.setOwner((ChangeContext) null,
                        (AbstractNode2) null
                        );
        }
    }

    protected void notifyHeadChanged(ParamSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Registers into headListeners, so the listener hears backupSlot changes; addHeadListener2
     * serves headNode instead.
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
     * Removes from headListeners and drops the set when it empties.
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

    /**
     * Returns offsetValue, also returned by getRightValue.
     */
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
     * Narrows a PortRef to ParamSlot before setTail swaps the field.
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
        // Swaps offsetValue under offsetValueField and fires tailListeners; the previous slot's
        // owner is cleared only after that.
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

    protected void notifyTailChanged(ParamSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Registers into tailListeners, fired by setTail; addTailListener2 serves rangeGamma instead.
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
     * Removes from tailListeners and prunes the empty set.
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

    /**
     * Returns bodyStageValue, also returned by getLeftValue.
     */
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
     * Narrows a PortRef to ParamSlot and hands it to setBody.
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
        // Swaps bodyStageValue under bodyStageValueField and fires baseValueListeners, the map
        // addBodyListener fills.
        if (!value.equals(bodyStageValue)) {
            prepareReferenceChange(project().bodyStageValueField(), this, value, true);
            ParamSlot previous = bodyStageValue;
            bodyStageValue = value;
            if (value != null) {
                value.setOwner(project().bodyStageValueField(), this);
                adoptChild((AbstractNode2) value);
            }
            notifyBodyChanged(previous);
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

    protected void notifyBodyChanged(ParamSlot value) {
        assert isAccessAllowed();
    }

    /**
     * Registers into baseValueListeners; the matching remover is removeBaseValueListener.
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

    /**
     * mainValue, sendValue and panValue are not created by init or deserialize, so their getters
     * return null until the matching setter first runs.
     */
    protected ParamSlot mainValue;
    protected ParamSlot sendValue;
    protected ParamSlot panValue;

    /**
     * Undoes addBodyListener: removes from baseValueListeners and drops the set once it is empty.
     */
    public void removeBaseValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(baseValueListeners!=null)) {
            throw new AssertionError();
        }
        if (baseValueListeners!=null) {
            ListenerSet s= (ListenerSet)baseValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                if (s.getListenerCount()==0) {
                    baseValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns mainValue, which is null until setMainValue has run once.
     */
    public ParamSlot getMainValue() {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.mainValue;
    }
    
    /**
     * setMainValue is overloaded: this final PortRef version goes through setMainValue2, which
     * casts and calls the protected ParamSlot version that does the swap.
     */
    public final void setMainValue(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setMainValue2(v);
    }
    
    protected void setMainValue2(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setMainValue((ParamSlot)v);
    }
    
    /**
     * Swaps mainValue under getModelClass().mainValueField(); beforeReferenceChange runs before
     * the store, setContainer and attachChild bind the new slot, and setContainer with nulls
     * releases the old one after mainValueListeners have run.
     */
    protected void setMainValue(ParamSlot v) {
        if (!assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        // v is dereferenced here, so with assertions off a null argument fails before any change.
        if (!v.equals(this.mainValue)) {
            beforeReferenceChange(getModelClass().mainValueField(),this,v,true);
            ParamSlot oldRef= this.mainValue;
            this.mainValue= v;
            if (v!=null) {
                v.setContainer(getModelClass().mainValueField(),this);
                attachChild((ModelObject)v);
            }
            // The hook gets the old slot while it is still contained by this node.
            onMainValueChanged(oldRef);
            if (mainValueListeners!=null) {
                ListenerSet s= (ListenerSet)mainValueListeners.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().mainValueField()),v,oldRef);
                }
            }
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    protected void onMainValueChanged(ParamSlot oldRef) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Registers into mainValueListeners, fired by setMainValue(ParamSlot).
     */
    public void addMainValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(!isDisposed())) {
            throw new AssertionError();
        }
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
    
    /**
     * Removes from mainValueListeners and prunes the empty set.
     */
    public void removeMainValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(mainValueListeners!=null)) {
            throw new AssertionError();
        }
        if (mainValueListeners!=null) {
            ListenerSet s= (ListenerSet)mainValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                if (s.getListenerCount()==0) {
                    mainValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns the secondaryValue slot, not indexHint; getSecondaryValue2 is the getter for
     * indexHint.
     */
    public ParamSlot getSecondaryValue() {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.secondaryValue;
    }
    
    /**
     * Final entry that reaches setSecondaryValue(ParamSlot) through setSecondaryValue3; it is
     * separate from setSecondaryValue(ValueRef), which writes aftertouchValue.
     */
    public final void setSecondaryValue2(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSecondaryValue3(v);
    }
    
    /**
     * Checks and casts a PortRef to ParamSlot; several setters further down also call a
     * setSecondaryValue3 with a node argument.
     */
    protected void setSecondaryValue3(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSecondaryValue((ParamSlot)v);
    }
    
    /**
     * Swaps secondaryValue under secondaryValueField and fires rightListeners; the previous slot's
     * container is cleared last.
     */
    protected void setSecondaryValue(ParamSlot v) {
        if (!assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.secondaryValue)) {
            beforeReferenceChange(getModelClass().secondaryValueField(),this,v,true);
            ParamSlot oldRef= this.secondaryValue;
            this.secondaryValue= v;
            if (v!=null) {
                v.setContainer(getModelClass().secondaryValueField(),this);
                attachChild((ModelObject)v);
            }
            // This hook is onSecondaryValueChanged2; onSecondaryValueChanged without the 2 belongs
            // to aftertouchValue.
            onSecondaryValueChanged2(oldRef);
            if (rightListeners!=null) {
                ListenerSet s= (ListenerSet)rightListeners.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().secondaryValueField()),v,oldRef);
                }
            }
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    protected void onSecondaryValueChanged2(ParamSlot oldRef) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Registers into rightListeners, fired when secondaryValue changes; rightListenerMap serves
     * rightChild instead.
     */
    public void addSecondaryValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(!isDisposed())) {
            throw new AssertionError();
        }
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
    
    /**
     * Removes from rightListeners and drops the set when it empties.
     */
    public void removeSecondaryValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(rightListeners!=null)) {
            throw new AssertionError();
        }
        if (rightListeners!=null) {
            ListenerSet s= (ListenerSet)rightListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                if (s.getListenerCount()==0) {
                    rightListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns sendValue, which is null until setSendValue2 has run once.
     */
    public ParamSlot getSendValue() {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.sendValue;
    }
    
    /**
     * The public final entry is setSendValue2; it calls the protected setSendValue(PortRef), which
     * casts and calls setSendValue(ParamSlot), so the suffix order here is the reverse of the
     * other pairs.
     */
    public final void setSendValue2(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSendValue(v);
    }
    
    protected void setSendValue(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setSendValue((ParamSlot)v);
    }
    
    protected void setSendValue(ParamSlot v) {
        if (!assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        // Swaps sendValue under sendValueField and fires rightListenerRemovals, the map
        // addSendValueListener fills.
        if (!v.equals(this.sendValue)) {
            beforeReferenceChange(getModelClass().sendValueField(),this,v,true);
            ParamSlot oldRef= this.sendValue;
            this.sendValue= v;
            if (v!=null) {
                v.setContainer(getModelClass().sendValueField(),this);
                attachChild((ModelObject)v);
            }
            onSendValueChanged(oldRef);
            if (rightListenerRemovals!=null) {
                ListenerSet s= (ListenerSet)rightListenerRemovals.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().sendValueField()),v,oldRef);
                }
            }
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    protected void onSendValueChanged(ParamSlot oldRef) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Registers into rightListenerRemovals, so the listener hears sendValue changes.
     */
    public void addSendValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(!isDisposed())) {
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
    
    /**
     * Removes from rightListenerRemovals and prunes the set once empty.
     */
    public void removeSendValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(rightListenerRemovals!=null)) {
            throw new AssertionError();
        }
        if (rightListenerRemovals!=null) {
            ListenerSet s= (ListenerSet)rightListenerRemovals.get(this);
            if (s!=null) {
                s.removeListener(l);
                if (s.getListenerCount()==0) {
                    rightListenerRemovals.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns panValue, which is null until setPanValue has run once.
     */
    public ParamSlot getPanValue() {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.panValue;
    }
    
    public final void setPanValue(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPanValue2(v);
    }
    
    protected void setPanValue2(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPanValue((ParamSlot)v);
    }
    
    /**
     * Swaps panValue under panValueField and fires panValueListeners after onPanValueChanged.
     */
    protected void setPanValue(ParamSlot v) {
        if (!assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.panValue)) {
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
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    protected void onPanValueChanged(ParamSlot oldRef) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Registers into panValueListeners, fired by setPanValue(ParamSlot).
     */
    public void addPanValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(!isDisposed())) {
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
    
    /**
     * Removes from panValueListeners and drops the set when it empties.
     */
    public void removePanValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(panValueListeners!=null)) {
            throw new AssertionError();
        }
        if (panValueListeners!=null) {
            ListenerSet s= (ListenerSet)panValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                if (s.getListenerCount()==0) {
                    panValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns gainValue, also returned by getStepValue.
     */
    public ParamSlot getGainValue() {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.gainValue;
    }
    
    public final void setGainValue(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setGainValue2(v);
    }
    
    protected void setGainValue2(PortRef v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setGainValue((ParamSlot)v);
    }
    
    /**
     * Swaps gainValue under gainValueField and fires gainValueListeners; setContainer with nulls
     * releases the previous slot at the end.
     */
    protected void setGainValue(ParamSlot v) {
        if (!assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof ParamSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.gainValue)) {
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
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    protected void onGainValueChanged(ParamSlot oldRef) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }
    
    /**
     * Registers into gainValueListeners, fired when gainValue changes.
     */
    public void addGainValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(!isDisposed())) {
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
    
    /**
     * Removes from gainValueListeners and prunes the empty set.
     */
    public void removeGainValueListener(ValueListener l) {
        if (!assertionsDisabled&&!Checks.check(l!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(gainValueListeners!=null)) {
            throw new AssertionError();
        }
        if (gainValueListeners!=null) {
            ListenerSet s= (ListenerSet)gainValueListeners.get(this);
            if (s!=null) {
                s.removeListener(l);
                if (s.getListenerCount()==0) {
                    gainValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns currentDevice, also returned by getInputDevice.
     */
    public DeviceSlot getPitchValue() {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        return this.currentDevice;
    }
    
    public final void setPitchValue(Modulatable v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPitchValue2(v);
    }
    
    protected void setPitchValue2(Modulatable v) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof DeviceSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        setPitchValue((DeviceSlot)v);
    }
    
    /**
     * Swaps currentDevice under pitchValueField and fires pitchValueListeners; attachChild takes
     * the device without the ModelObject cast the slot setters use.
     */
    protected void setPitchValue(DeviceSlot v) {
        if (!assertionsDisabled&&!Checks.check(v!=null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!Checks.check(v instanceof DeviceSlot)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
        if (!v.equals(this.currentDevice)) {
            beforeReferenceChange(getModelClass().pitchValueField(),this,v,true);
            DeviceSlot oldRef= this.currentDevice;
            this.currentDevice= v;
            if (v!=null) {
                v.setContainer(getModelClass().pitchValueField(),this);
                attachChild(v);
            }
            onPitchValueChanged(oldRef);
            if (pitchValueListeners!=null) {
                ListenerSet s= (ListenerSet)pitchValueListeners.get(this);
                if (s!=null) {
                    s.fireValueChanged(new ValueChangeEvent(this,getModelClass().pitchValueField()),v,oldRef);
                }
            }
            if (oldRef!=null) {
                oldRef.setContainer((ModelField)null,(ModelObject)null);
            }
        }
    }
    
    protected void onPitchValueChanged(DeviceSlot oldRef) {
        if (!assertionsDisabled&&!isAccessValid()) {
            throw new AssertionError();
        }
    }

    protected ParamSlot auxiliarySlot;
    private static HashMap cvtListenerMap;
    private static HashMap cvtListenerMapB;

    /**
     * The only method here that puts sets into pitchValueListeners, so these listeners are the
     * ones setPitchValue notifies when currentDevice changes.
     */
    public void addStructureListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (pitchValueListeners == null)
            pitchValueListeners = new HashMap();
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

    /**
     * Removes from pitchValueListeners and drops the set once it is empty.
     */
    public void removeStructureListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pitchValueListeners != null);
        if (pitchValueListeners != null) {
            Object obj = pitchValueListeners.get(this);
            if (obj != null) {
                ListenerSet structureListeners = (ListenerSet) obj;
                structureListeners.removeListener(listener);
                if (structureListeners.getListenerCount() == 0)
                    pitchValueListeners.remove(this);
            }
        }
    }

    /**
     * Returns container, also returned by getTargetParameter.
     */
    public Parameter2 getContainer() {
        assert isAccessAllowed();
        return container;
    }

    public final void setContainer(ParamRef ref) {
        assert isAccessAllowed();
        applyContainer(ref);
    }

    /**
     * Narrows a ParamRef to Parameter2 and hands it to storeContainer.
     */
    protected void applyContainer(ParamRef ref) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(ref instanceof Parameter2);
        assert isAccessAllowed();
        storeContainer((Parameter2) ref);
    }

    protected void storeContainer(Parameter2 parameter) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(parameter != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(parameter instanceof Parameter2);
        assert isAccessAllowed();
        // Swaps container under containerContext: beforeFeatureChange, store, setContainment and
        // registerChild on the new value, onContainerChanged, then rangeLinkListeners, and finally
        // setContainment with nulls on the old value.
        if (!parameter.equals(container)) {
            beforeFeatureChange(project().containerContext(), this, parameter, true);
            Parameter2 previousValue = container;
            container = parameter;
            if (parameter != null) {
                parameter.setContainment(project().containerContext(), this);
                registerChild(parameter);
            }
            onContainerChanged(previousValue);
            if (rangeLinkListeners != null) {
                Object obj = rangeLinkListeners.get(this);
                if (obj != null) {
                    // The local name valueListeners hides the static map of the same name; here it
                    // is this instance's set from rangeLinkListeners.
                    ListenerSet valueListeners = (ListenerSet) obj;
                    valueListeners.fireValueChanged(
                            new com.drarovan.ramona.core.ValueChangeEvent(this, project().containerContext()), parameter,
                            previousValue);
                }
            }
            if (previousValue != null)
                previousValue.setContainment((ChangeContext) null, (AbstractNode) null);
        }
    }

    protected void onContainerChanged(Parameter2 parameter) {
        assert isAccessAllowed();
    }

    /**
     * Registers into rangeLinkListeners, so the listener hears container changes;
     * addValueListener2 serves changeCount and addValueListener serves indexHint.
     */
    public void addValueListener3(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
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

    /**
     * Undoes addValueListener3: removes from rangeLinkListeners and drops the set when empty.
     */
    public void removeValueListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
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

    /**
     * Returns leftStage, also returned by getDefaultValue.
     */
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
        assert com.drarovan.flt.document.core.master.Preconditions.check(port instanceof ParamSlot);
        assert isAccessAllowed();
        storeSendOne((ParamSlot) port);
    }

    /**
     * Swaps leftStage under sendOneContext and fires cvtListenerMap; the previous slot loses its
     * containment last.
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

    protected void onSendOneChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    /**
     * Registers into cvtListenerMap, fired by storeSendOne.
     */
    public void addSendOneListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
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

    /**
     * Removes from cvtListenerMap and prunes the empty set.
     */
    public void removeSendOneListener(ValueListener listener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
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

    /**
     * Returns secondaryValue2, also returned by getMaxValue.
     */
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
     * Swaps secondaryValue2 under sendTwoContext and fires cvtListenerMapB, following the
     * storeSendOne order.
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

    protected void onSendTwoChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    /**
     * Registers into cvtListenerMapB, so the listener hears secondaryValue2 changes.
     */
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

    /**
     * Removes from cvtListenerMapB and drops the set once empty.
     */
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

    /**
     * Returns sendThree, also returned by getMinValue.
     */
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
     * Swaps sendThree under sendThreeContext; the hook here is applySendThreeChanged, and the
     * listeners are those in lowBankListeners.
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

    protected void applySendThreeChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    /**
     * Registers into lowBankListeners, fired when sendThree changes.
     */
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

    /**
     * Removes from lowBankListeners and prunes the set when empty.
     */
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

    /**
     * Returns headStageAlt, also returned by getTargetValue.
     */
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
     * Swaps headStageAlt under sendFourContext, runs applySendFourChanged and fires
     * nameBankListeners before releasing the old slot.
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

    protected void applySendFourChanged(ParamSlot slot) {
        assert isAccessAllowed();
    }

    /**
     * Registers into nameBankListeners, fired by storeSendFour.
     */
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

    /**
     * Removes from nameBankListeners and drops the empty set.
     */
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
     * Returns connectorRef2, which is not created by init, so it is null until setOwner(OwnerRef)
     * first runs.
     */
    public LinkRef getOwner3() {
        assert isAccessAllowed();
        return connectorRef2;
    }

    public final void setOwner(OwnerRef owner) {
        assert isAccessAllowed();
        applyOwner(owner);
    }

    /**
     * Narrows an OwnerRef to LinkRef and passes it to setLinkRef.
     */
    protected void applyOwner(OwnerRef owner) {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(owner instanceof LinkRef);
        assert isAccessAllowed();
        setLinkRef((LinkRef) owner);
    }

    /**
 * Abstract model node whose reference properties follow one pattern: assert access, skip if equal,
 * announce the change, swap the field, reparent the child, run the hook, notify listeners, then
 * detach the old value.
 */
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
    private static HashMap linkRefListeners;
    /**
     * Written only by setLinkRef and read by getOwner3; getLinkRef returns headKind, a different
     * field.
     */
    protected LinkRef connectorRef2;
    private static HashMap gateRefListeners;
    /**
     * Unlike the other references, gateRef may be set to null; setGateRef compares null-safely.
     */
    protected GateRef gateRef;
    
    protected void setLinkRef(final LinkRef connectorRef0) {
        assert Invariants.check(connectorRef0 != null);
        assert Invariants.check(connectorRef0 instanceof LinkRef);
        assert this.isAccessible();
        // connectorRef0 is dereferenced here, so with assertions off a null argument fails before
        // any change.
        if (!connectorRef0.equals(this.connectorRef2)) {
            // Announced under linkRefProperty while connectorRef2 still holds the previous
            // reference.
            this.willChange(this.project().linkRefProperty(), this, connectorRef0, true);
            final LinkRef connectorRef1 = this.connectorRef2;
            this.connectorRef2 = connectorRef0;
            if (connectorRef0 != null) {
                // The new reference gets this node as parent under linkRefProperty and is
                // registered as a child; setParent with nulls releases the old one at the end.
                connectorRef0.setParent(this.project().linkRefProperty(), this);
                this.registerChild((ModelNode) connectorRef0);
            }
            this.onLinkRefChanged(connectorRef1);
            // Fires linkRefListeners, which addLinkRefListener fills; linkRefListenerMap is the
            // map for fallbackTarget.
            if (AbstractObservable.linkRefListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservable.linkRefListeners.get(this);
                final AbstractObservable abstractObservable = this;
                if (set != null) {
                    set.fireValueChanged(new ValueChangeEvent(abstractObservable, this.project().linkRefProperty()), connectorRef0, connectorRef1);
                }
            }
            if (connectorRef1 != null) {
                connectorRef1.setParent((PropertyKey) null, (ModelNode) null);
            }
        }
    }
    
    protected void onLinkRefChanged(final LinkRef connectorRef0) {
        assert this.isAccessible();
    }
    
    /**
     * Registers into linkRefListeners, so the listener hears connectorRef2 changes.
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
    
    /**
     * Removes from linkRefListeners and prunes the set when it empties.
     */
    public void removeLinkRefListener(final ValueListener valueListener0) {
        assert Invariants.check(valueListener0 != null);
        assert this.isAccessible();
        assert Invariants.check(AbstractObservable.linkRefListeners != null);
        if (AbstractObservable.linkRefListeners != null) {
            final ListenerSet set0 = (ListenerSet) AbstractObservable.linkRefListeners.get(this);
            if (set0 != null) {
                set0.removeListener(valueListener0);
                if (set0.getListenerCount() == 0) {
                    AbstractObservable.linkRefListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns gateRef, which may be null.
     */
    public GateRef getGateRef() {
        assert this.isAccessible();
        return this.gateRef;
    }
    
    public final void setGate(final ValueArgs valueArgs0) {
        assert this.isAccessible();
        this.applyGate(valueArgs0);
    }
    
    /**
     * Unlike the other apply steps, a null argument is accepted here and passed on; only a
     * non-null value of another type fails the assertion.
     */
    protected void applyGate(final ValueArgs valueArgs0) {
        assert this.isAccessible();
        assert Invariants.check(valueArgs0 == null || valueArgs0 instanceof GateRef);
        assert this.isAccessible();
        this.setGateRef((GateRef)valueArgs0);
    }
    
    protected void setGateRef(final GateRef gateRef0) {
        assert Invariants.check(gateRef0 == null || gateRef0 instanceof GateRef);
        assert this.isAccessible();
        // Change test that handles null on both sides: null to g changes, g to null changes
        // through !g.equals(null), g to an equal g does nothing, and null to null does nothing.
        if (this.gateRef == null && gateRef0 != null || (this.gateRef != null && !this.gateRef.equals(gateRef0))) {
            // The trailing false and the missing setParent and registerChild calls mean the gate
            // ref is held without being bound to this node, so nothing needs releasing when it is
            // replaced.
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
    
    protected void onGateRefChanged(final GateRef gateRef0) {
        assert this.isAccessible();
    }
    
    /**
     * Registers into gateRefListeners, fired by setGateRef with (new, old), either of which may be
     * null.
     */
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
    
    /**
     * Removes from gateRefListeners and drops the set when it is empty.
     */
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
    
    /**
     * Returns outputValue, also returned by getOutputDevice.
     */
    public DeviceSlot getSourceSlot() {
        assert this.isAccessible();
        return this.outputValue;
    }
    
    public final void setSourceSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        this.applySourceSlot(modulatable0);
    }
    
    protected void applySourceSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        assert Invariants.check(modulatable0 instanceof DeviceSlot);
        assert this.isAccessible();
        this.setSourceSlotRef((DeviceSlot)modulatable0);
    }
    
    /**
     * Swaps outputValue under sourceSlotProperty, rebinds parents and fires sourceSlotListeners
     * between the hook and releasing the old device.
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
            if (outputValue1 != null) {
                outputValue1.setParent((PropertyKey) null, (ModelNode) null);
            }
        }
    }
    
    protected void onSourceSlotChanged(final DeviceSlot outputValue0) {
        assert this.isAccessible();
    }
    
    /**
     * Registers into sourceSlotListeners, fired when outputValue changes.
     */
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
    
    /**
     * Removes from sourceSlotListeners and prunes the empty set.
     */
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
    
    /**
     * Returns feedbackValue, also returned by getSourceValue.
     */
    public ParamSlot getParamSlot() {
        assert this.isAccessible();
        return this.feedbackValue;
    }
    
    public final void setParamSlot(final PortRef portRef0) {
        assert this.isAccessible();
        this.applyParamSlot(portRef0);
    }
    
    protected void applyParamSlot(final PortRef portRef0) {
        assert this.isAccessible();
        assert Invariants.check(portRef0 instanceof ParamSlot);
        assert this.isAccessible();
        this.setParamSlotRef((ParamSlot)portRef0);
    }
    
    /**
     * Swaps feedbackValue under paramSlotProperty and fires paramSlotListeners; the previous
     * slot's parent is cleared last.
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
    
    /**
     * Registers into paramSlotListeners, fired by setParamSlotRef.
     */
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
    
    /**
     * Removes from paramSlotListeners and drops the set once empty.
     */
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
    
    /**
     * Returns groupRef, also returned by getTargetDevice.
     */
    public DeviceSlot getNextSlot() {
        assert this.isAccessible();
        return this.groupRef;
    }
    
    public final void setNextSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        this.applyNextSlot(modulatable0);
    }
    
    protected void applyNextSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        assert Invariants.check(modulatable0 instanceof DeviceSlot);
        assert this.isAccessible();
        this.setNextSlotRef((DeviceSlot)modulatable0);
    }
    
    /**
     * Swaps groupRef under nextSlotProperty and fires nextSlotListeners, following the setLinkRef
     * order.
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
    
    /**
     * Registers into nextSlotListeners, so the listener hears groupRef changes.
     */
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
    
    /**
     * Removes from nextSlotListeners and prunes the set when it empties.
     */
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
     * Returns paramTheta, also returned by getPrimaryValues.
     */
    public MultiParameterValue getSlotRef2() {
        assert this.isAccessible();
        return this.paramTheta;
    }
    
    public final void setModelNodeSlot(final ClipRef clipRef0) {
        assert this.isAccessible();
        this.applyModelNodeSlot(clipRef0);
    }
    
    protected void applyModelNodeSlot(final ClipRef clipRef0) {
        assert this.isAccessible();
        assert Invariants.check(clipRef0 instanceof MultiParameterValue);
        assert this.isAccessible();
        this.setSlotRef((MultiParameterValue)clipRef0);
    }
    
    /**
     * Swaps paramTheta under slotRefProperty and fires slotRefListeners after onSlotRefChanged.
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
    
    protected void onSlotRefChanged(final MultiParameterValue multiParameterValue0) {
        assert this.isAccessible();
    }
    
    /**
     * Registers into slotRefListeners, fired when paramTheta changes.
     */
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
    
    /**
     * Removes from slotRefListeners and drops the empty set.
     */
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
    
    /**
     * Returns extraSlotRef, also returned by getSourceDevice.
     */
    public DeviceSlot getExtraSlotRef() {
        assert this.isAccessible();
        return this.extraSlotRef;
    }
    
    /**
     * The chain is setExtraSlot, setSlot (type check and cast), then setPrimary(DeviceSlot), which
     * writes extraSlotRef.
     */
    public final void setExtraSlot(final Modulatable modulatable0) {
        assert this.isAccessible();
        this.setSlot(modulatable0);
    }

    /**
     * Listener sets for extraSlotRef, filled by addPrimaryListener2 and fired by
     * setPrimary(DeviceSlot).
     */
    private static HashMap stratePiBindings;

    protected void setSlot(Modulatable modulatable) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable instanceof DeviceSlot);
        assert isConsistent();
        setPrimary((DeviceSlot) modulatable);
    }

    /**
     * Overloaded with setPrimary(ClipRef), which writes primaryValue; this DeviceSlot version
     * writes extraSlotRef under primaryRef.
     */
    protected void setPrimary(DeviceSlot deviceSlot) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot instanceof DeviceSlot);
        assert isConsistent();
        // Same value does nothing; a new device is stored, attached under primaryRef with this
        // node, then passed to setSecondaryValue3 before the hook runs.
        if (!deviceSlot.equals(extraSlotRef)) {
            notifyValueChanging(project().primaryRef(), this, deviceSlot, true);
            final DeviceSlot oldValue = extraSlotRef;
            extraSlotRef = deviceSlot;
            if (extraSlotRef != null) {
                extraSlotRef.attachTo(project().primaryRef(), this);
                setSecondaryValue3(extraSlotRef);
            }
            // Calls the DeviceSlot overload of onPrimaryChanged; the MultiParameterValue overload
            // belongs to storePrimary.
            onPrimaryChanged(oldValue);
            if (stratePiBindings != null) {
                ListenerSet listenerSet = (ListenerSet) stratePiBindings.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().primaryRef()), deviceSlot, oldValue);
                }
            }
            // The old device is detached last with attachTo(null, null), after listeners in
            // stratePiBindings have seen it.
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onPrimaryChanged(DeviceSlot deviceSlot) {
        assert isConsistent();
    }

    /**
     * Registers into stratePiBindings, so the listener hears extraSlotRef changes;
     * addPrimaryListener serves primaryValue instead.
     */
    public void addPrimaryListener2(ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (stratePiBindings == null) {
            stratePiBindings = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) stratePiBindings.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            stratePiBindings.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    /**
     * Removes from stratePiBindings and prunes the set once empty.
     */
    public void removePrimaryListener2(ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(stratePiBindings != null);
        if (stratePiBindings != null) {
            ListenerSet listenerSet = (ListenerSet) stratePiBindings.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    stratePiBindings.remove(this);
                }
            }
        }
    }

    @Override
    public List getChildren() {
        assert isConsistent();
        return (this.children == null ) ? Collections.emptyList() : Collections.unmodifiableList(this.children);
    }

    /**
     * Builds a new ChildrenView on this node and childrenRef on each call; the child listener
     * methods pass it to the ChildNotifier.
     */
    public com.drarovan.ramona.core.ChildrenView newNodeRef() {
        assert isConsistent();
        return new com.drarovan.ramona.core.ChildrenView(this, project().childrenRef());
    }

    /**
     * A null list counts as zero children, so getChildCount is safe after removeAllChildren.
     */
    public int getChildCount() {
        assert isConsistent();
        return ( this.children == null ) ? 0 : this.children.size();
    }

    /**
     * Asserts 0 <= n < getChildCount(); with assertions off an out-of-range n fails in List.get
     * with an IndexOutOfBoundsException.
     */
    public DeviceSlot getChild(int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n < getChildCount());
        assert isConsistent();
        return (DeviceSlot)this.children.get(n);
    }

    /**
     * Uses List.indexOf, so the match is by equals and the first equal child wins; a null list
     * gives -1.
     */
    public int indexOfChild(Modulatable modulatable) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable instanceof DeviceSlot);
        assert isConsistent();
        return (this.children == null ) ? -1 : this.children.indexOf(modulatable);
    }

    /**
     * Inserts a child at n, shifting later ones: with children [a, b], addChild(c, 1) gives [a, c,
     * b] and child listeners hear an insert at index 1 with count 1.
     */
    public void addChild(DeviceSlot deviceSlot, int n) {
        // The null check throws even with assertions disabled, unlike the other checks here.
        if (deviceSlot == null) {
            throw new IllegalArgumentException();
        }
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.children == null || !this.children.contains(deviceSlot));
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot.getOwner() == null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n <= this.getChildCount());
        assert isConsistent();
        // A list cleared by removeAllChildren is null, so it is recreated here with room for 10.
        if (this.children == null ) {
            this.children = new ArrayList(10);
        }
        // Announced before the insert so the list still has its old contents when the announcement
        // runs.
        this.notifyChildInserting(project().childrenRef(), this, deviceSlot, n);
        this.children.add(n, deviceSlot);
        deviceSlot.attachTo(project().childrenRef(), this);
        // The child is attached under childrenRef with this node and then passed to
        // setSecondaryValue3, in the same order as the single-reference setters.
        this.setSecondaryValue3(deviceSlot);
        if (childListeners != null ) {
            final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
            if (childNotifier != null ) {
                childNotifier.notifyInserted(new com.drarovan.ramona.core.ChildrenView(this,
                        project().childrenRef()), n, 1);
            }
        }
    }

    /**
     * Removes the child at n, which the assertions require to equal deviceSlot and to be owned by
     * this node.
     */
    protected void removeChild(DeviceSlot deviceSlot, int n, boolean b) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.children != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.children.contains(deviceSlot));
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot.getOwner() == this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n < this.children.size());
        assert com.drarovan.flt.document.core.master.Preconditions.check(((DeviceSlot) this.children.get(n)).equals(deviceSlot));
        assert this.isConsistent();
        this.notifyChildRemoving(project().childrenRef(), this, deviceSlot, n, b);
        // Listeners hear the removal before the child leaves the list, the reverse of addChild,
        // where they hear after the insert.
        if (childListeners != null ) {
            final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
            if (childNotifier != null ) {
                childNotifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this,
                        project().childrenRef()), n, 1);
            }
        }
        this.children.remove(n);
        // The child is detached only after it has left the list.
        deviceSlot.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
    }

    /**
     * Does nothing on a null or empty list; otherwise announces, tells listeners of a removal from
     * 0 with count size, e.g. (0, 3) for three children, detaches each child and sets the list to
     * null.
     */
    protected void removeAllChildren() {
        assert this.isConsistent();
        if (this.children != null && !this.children.isEmpty()) {
            this.notifyChildrenRemoving(project().childrenRef(), this);
            if (childListeners != null ) {
                final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
                if (childNotifier != null ) {
                    childNotifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this,
                            project().childrenRef()), 0, this.children.size());
                }
            }
            final Iterator iterator = this.children.iterator();
            while (iterator.hasNext()) {
                ((DeviceSlot) iterator.next()).attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
            // The list becomes null, not empty; getChildren, getChildCount and addChild all handle
            // that case.
            this.children = null;
        }
    }

    /**
     * Keeps one ChildNotifier per instance in childListeners and registers the listener with a
     * fresh ChildrenView of this node.
     */
    public void addChildListener(ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (childListeners == null ) {
            childListeners = new HashMap();
        }
        ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
        if (childNotifier == null ) {
            childNotifier = new ChildNotifier();
            childListeners.put(this, childNotifier);
        }
        childNotifier.addListener(this.newNodeRef(), childChangeListener);
    }

    /**
     * Removes the listener and drops this instance's notifier once hasListeners() reports none
     * left.
     */
    public void removeChildListener(ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(childListeners != null);
        if (childListeners != null ) {
            final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
            if (childNotifier != null ) {
                childNotifier.removeListener(this.newNodeRef(), childChangeListener);
                if (!childNotifier.hasListeners()) {
                    childListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns headNode, also returned by getSourceParameter.
     */
    public Parameter2 getHeadNode() {
        assert isConsistent();
        return headNode;
    }

    public final void setHeadNode( ParamRef pGamma ) {
        assert isConsistent();
        applyHeadNode(pGamma);
    }

    protected void applyHeadNode( ParamRef pGamma ) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        storeHeadNode((Parameter2) pGamma);
    }

    /**
     * Swaps headNode under headNodeRef and fires headListenerMap; the old parameter is detached
     * with attachTo(null, null) last.
     */
    protected void storeHeadNode( Parameter2 pGamma ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        if (!pGamma.equals(headNode)) {
            notifyValueChanging(project().headNodeRef(), this, pGamma, true);
            final Parameter2 oldValue = headNode;
            headNode = pGamma;
            if (headNode != null) {
                headNode.attachTo(project().headNodeRef(), this);
                setSecondaryValue3(headNode);
            }
            onHeadNodeChanged(oldValue);
            if (headListenerMap != null) {
                ListenerSet listenerSet = (ListenerSet) headListenerMap.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().headNodeRef()), pGamma, oldValue);
                }
            }
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onHeadNodeChanged( Parameter2 pGamma ) {
        assert isConsistent();
    }

    /**
     * Registers into headListenerMap, so the listener hears headNode changes; addHeadListener
     * serves backupSlot instead.
     */
    public void addHeadListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (headListenerMap == null) {
            headListenerMap = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) headListenerMap.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            headListenerMap.put(this, listenerSet);
        }
        listenerSet.addListener(eZLeftParam);
    }

    /**
     * Removes from headListenerMap and prunes the set when empty.
     */
    public void removeHeadListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(headListenerMap != null);
        if (headListenerMap != null) {
            ListenerSet listenerSet = (ListenerSet) headListenerMap.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(eZLeftParam);
                if (listenerSet.getListenerCount() == 0) {
                    headListenerMap.remove(this);
                }
            }
        }
    }

    /**
     * Returns rightChild, also returned by getMainDevice.
     */
    public DeviceSlot getRightChild() {
        assert isConsistent();
        return rightChild;
    }

    public final void setRightChild(Modulatable modulatable) {
        assert isConsistent();
        applyRightChild(modulatable);
    }

    protected void applyRightChild(Modulatable modulatable) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable instanceof DeviceSlot);
        assert isConsistent();
        storeRightChild((DeviceSlot) modulatable);
    }

    /**
     * Swaps rightChild under rightChildRef and fires rightListenerMap between the hook and
     * detaching the old device.
     */
    protected void storeRightChild(DeviceSlot eZRightParam) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZRightParam != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZRightParam instanceof DeviceSlot);
        assert isConsistent();
        if (!eZRightParam.equals(rightChild)) {
            notifyValueChanging(project().rightChildRef(), this, eZRightParam, true);
            final DeviceSlot oldValue = rightChild;
            rightChild = eZRightParam;
            if (rightChild != null) {
                rightChild.attachTo(project().rightChildRef(), this);
                setSecondaryValue3(rightChild);
            }
            onRightChildChanged(oldValue);
            if (rightListenerMap != null) {
                ListenerSet listenerSet = (ListenerSet) rightListenerMap.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().rightChildRef()), eZRightParam, oldValue);
                }
            }
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onRightChildChanged(DeviceSlot eZRightParam) {
        assert isConsistent();
    }

    /**
     * Registers into rightListenerMap, fired by storeRightChild.
     */
    public void addRightListener(ValueListener eZLeftParam) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (rightListenerMap == null) {
            rightListenerMap = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) rightListenerMap.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            rightListenerMap.put(this, listenerSet);
        }
        listenerSet.addListener(eZLeftParam);
    }

    /**
     * Removes from rightListenerMap and drops the set once empty.
     */
    public void removeRightListener(ValueListener eZLeftParam) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(rightListenerMap != null);
        if (rightListenerMap != null) {
            ListenerSet listenerSet = (ListenerSet) rightListenerMap.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(eZLeftParam);
                if (listenerSet.getListenerCount() == 0) {
                    rightListenerMap.remove(this);
                }
            }
        }
    }

    /**
     * Returns rangeGamma, also returned by getMainParameter.
     */
    public Parameter2 getTailNode() {
        assert isConsistent();
        return rangeGamma;
    }

    public final void setTailNode( ParamRef pGamma ) {
        assert isConsistent();
        applyTailNode(pGamma);
    }

    protected void applyTailNode( ParamRef pGamma ) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        storeTailNode((Parameter2) pGamma);
    }

    protected void storeTailNode( Parameter2 pGamma ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        // The tail node is kept in rangeGamma and announced under the range reference. Its
        // listeners are stored in paramGammaListeners, which is the map that addTailListener2
        // fills.
        if (!pGamma.equals(rangeGamma)) {
            notifyValueChanging(project().rangeRef(), this, pGamma, true);
            final Parameter2 oldValue = rangeGamma;
            rangeGamma = pGamma;
            if (rangeGamma != null) {
                rangeGamma.attachTo(project().rangeRef(), this);
                setSecondaryValue3(rangeGamma);
            }
            // The hook gets the previous parameter while it is still attached to this node.
            onTailNodeChanged(oldValue);
            if (paramGammaListeners != null) {
                ListenerSet listenerSet = (ListenerSet) paramGammaListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().rangeRef()), pGamma, oldValue);
                }
            }
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onTailNodeChanged( Parameter2 pGamma ) {
        assert isConsistent();
    }

    /**
     * Registers into paramGammaListeners; addTailListener without the 2 serves offsetValue.
     */
    public void addTailListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (paramGammaListeners == null) {
            paramGammaListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) paramGammaListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            paramGammaListeners.put(this, listenerSet);
        }
        listenerSet.addListener(eZLeftParam);
    }

    /**
     * Removes from paramGammaListeners and prunes the empty set.
     */
    public void removeTailListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(paramGammaListeners != null);
        if (paramGammaListeners != null) {
            ListenerSet listenerSet = (ListenerSet) paramGammaListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(eZLeftParam);
                if (listenerSet.getListenerCount() == 0) {
                    paramGammaListeners.remove(this);
                }
            }
        }
    }

   protected DeviceSlot primaryDevice;
   protected ParamSlot auxValue;
   private static HashMap pointerListeners;
   private static HashMap outputListenerMap;
   private static HashMap outputListenerMapB;
   private static HashMap endListenerMap;
   private static HashMap endListenerMapB;
   /**
    * outputValueListeners serves aftertouchValue and endValueListeners serves endValueB; the other
    * maps declared with them are not read in this class.
    */
   private static HashMap outputValueListeners;
   private static HashMap endValueListeners;


   /**
    * Returns inputValue; the setter chain for it is setMainTrack, setPrimaryValue, then
    * setInputValue.
    */
   public ParamSlot getInputValue() {
      assert this.isConsistent();

      return this.inputValue;
   }

   public final void setMainTrack(ValueRef value) {
      assert this.isConsistent();

      this.setPrimaryValue(value);
   }

   /**
    * Checks and casts a ValueRef to ParamSlot before setInputValue swaps the field.
    */
   protected void setPrimaryValue(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      this.setInputValue((ParamSlot)value);
   }

   protected void setInputValue(ParamSlot value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      // Same value does nothing; otherwise linkValue announces under getInputTracker, the field is
      // stored, the new slot is bound and passed to setSecondaryValue3, and stateRhoBindings hears
      // (new, previous).
      if(!value.equals(this.inputValue)) {
         this.linkValue(this.project().getInputTracker(), this, value, true);
         ParamSlot previous = this.inputValue;
         this.inputValue = value;
         if(value != null) {
            value.bind(this.project().getInputTracker(), this);
            this.setSecondaryValue3((AbstractNode)value);
         }

         this.onPrimaryValueChanged(previous);
         if(stateRhoBindings != null) {
            ListenerSet listeners = (ListenerSet)stateRhoBindings.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(new ValueChangeEvent(this, this.project().getInputTracker()), value, previous);
            }
         }

         // The previous slot is unbound last, with bind(null, null).
         if(previous != null) {
            previous.bind((ChangeContext)null, (AbstractNode)null);
         }
      }

   }

   protected void onPrimaryValueChanged(ParamSlot previous) {
      assert this.isConsistent();

   }

   /**
    * Registers into stateRhoBindings, so the listener hears inputValue changes; addInputListener
    * serves extraSlot instead.
    */
   public void addInputListener2(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());

      if(stateRhoBindings == null) {
         stateRhoBindings = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)stateRhoBindings.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         stateRhoBindings.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * Removes from stateRhoBindings and drops the set when it empties.
    */
   public void removeInputListener2(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(stateRhoBindings != null);

      if(stateRhoBindings != null) {
         ListenerSet listeners = (ListenerSet)stateRhoBindings.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               stateRhoBindings.remove(this);
            }
         }
      }

   }

   /**
    * Returns aftertouchValue; getOutputValues and getOutputDevice return other fields.
    */
   public ParamSlot getOutputValue() {
      assert this.isConsistent();

      return this.aftertouchValue;
   }

   /**
    * This ValueRef overload of setSecondaryValue writes aftertouchValue through setTertiaryValue
    * and setOutputValue; the int overload writes indexHint and the ParamSlot overload writes
    * secondaryValue.
    */
   public final void setSecondaryValue(ValueRef value) {
      assert this.isConsistent();

      this.setTertiaryValue(value);
   }

   protected void setTertiaryValue(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      this.setOutputValue((ParamSlot)value);
   }

   /**
    * Swaps aftertouchValue under getModTracker and fires outputValueListeners, with the same order
    * as setInputValue.
    */
   protected void setOutputValue(ParamSlot value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      if(!value.equals(this.aftertouchValue)) {
         this.linkValue(this.project().getModTracker(), this, value, true);
         ParamSlot previous = this.aftertouchValue;
         this.aftertouchValue = value;
         if(value != null) {
            value.bind(this.project().getModTracker(), this);
            this.setSecondaryValue3((AbstractNode)value);
         }

         // This hook is onSecondaryValueChanged; onSecondaryValueChanged2 belongs to the
         // secondaryValue slot.
         this.onSecondaryValueChanged(previous);
         if(outputValueListeners != null) {
            ListenerSet listeners = (ListenerSet)outputValueListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(new ValueChangeEvent(this, this.project().getModTracker()), value, previous);
            }
         }

         if(previous != null) {
            previous.bind((ChangeContext)null, (AbstractNode)null);
         }
      }

   }

   protected void onSecondaryValueChanged(ParamSlot previous) {
      assert this.isConsistent();

   }

   /**
    * Registers into outputValueListeners; addOutputListener without the 2 serves fallbackTarget.
    */
   public void addOutputListener2(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());

      if(outputValueListeners == null) {
         outputValueListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)outputValueListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         outputValueListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * Removes from outputValueListeners and prunes the set once empty.
    */
   public void removeOutputListener2(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(outputValueListeners != null);

      if(outputValueListeners != null) {
         ListenerSet listeners = (ListenerSet)outputValueListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               outputValueListeners.remove(this);
            }
         }
      }

   }

   /**
    * Returns modValue; its setter chain is setSideValue, setRoutingValue, then
    * setSideValueInternal.
    */
   public ParamSlot getSideValue() {
      assert this.isConsistent();

      return this.modValue;
   }

   public final void setSideValue(ValueRef value) {
      assert this.isConsistent();

      this.setRoutingValue(value);
   }

   protected void setRoutingValue(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      this.setSideValueInternal((ParamSlot)value);
   }

   /**
    * Swaps modValue under getControlTracker and fires stateTauBindings after
    * onRoutingValueChanged; the previous slot is unbound last.
    */
   protected void setSideValueInternal(ParamSlot value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      if(!value.equals(this.modValue)) {
         this.linkValue(this.project().getControlTracker(), this, value, true);
         ParamSlot previous = this.modValue;
         this.modValue = value;
         if(value != null) {
            value.bind(this.project().getControlTracker(), this);
            this.setSecondaryValue3((AbstractNode)value);
         }

         this.onRoutingValueChanged(previous);
         if(stateTauBindings != null) {
            ListenerSet listeners = (ListenerSet)stateTauBindings.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(new ValueChangeEvent(this, this.project().getControlTracker()), value, previous);
            }
         }

         if(previous != null) {
            previous.bind((ChangeContext)null, (AbstractNode)null);
         }
      }

   }

   protected void onRoutingValueChanged(ParamSlot previous) {
      assert this.isConsistent();

   }

   /**
    * Registers into stateTauBindings, fired when modValue changes.
    */
   public void addSideListener(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());

      if(stateTauBindings == null) {
         stateTauBindings = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)stateTauBindings.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         stateTauBindings.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * Removes from stateTauBindings and drops the set when it empties.
    */
   public void removeSideListener(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(stateTauBindings != null);

      if(stateTauBindings != null) {
         ListenerSet listeners = (ListenerSet)stateTauBindings.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               stateTauBindings.remove(this);
            }
         }
      }

   }

   /**
    * Returns endValueB; its setter chain is setGateValue, setOutputGate, then setEndValueInternal.
    */
   public ParamSlot getEndValue() {
      assert this.isConsistent();

      return this.endValueB;
   }

   public final void setGateValue(ValueRef value) {
      assert this.isConsistent();

      this.setOutputGate(value);
   }

   protected void setOutputGate(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      this.setEndValueInternal((ParamSlot)value);
   }

   /**
    * Swaps endValueB under getOwnerTracker, binds the new slot, runs onOutputGateChanged, fires
    * endValueListeners and then unbinds the previous slot.
    */
   protected void setEndValueInternal(ParamSlot value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ParamSlot);

      assert this.isConsistent();

      if(!value.equals(this.endValueB)) {
         this.linkValue(this.project().getOwnerTracker(), this, value, true);
         ParamSlot previous = this.endValueB;
         this.endValueB = value;
         if(value != null) {
            value.bind(this.project().getOwnerTracker(), this);
            this.setSecondaryValue3((AbstractNode)value);
         }

         this.onOutputGateChanged(previous);
         if(endValueListeners != null) {
            ListenerSet listeners = (ListenerSet)endValueListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(new ValueChangeEvent(this, this.project().getOwnerTracker()), value, previous);
            }
         }

         if(previous != null) {
            previous.bind((ChangeContext)null, (AbstractNode)null);
         }
      }

   }

   protected void onOutputGateChanged(ParamSlot previous) {
      assert this.isConsistent();

   }

   /**
    * Registers into endValueListeners, fired by setEndValueInternal.
    */
   public void addEndListener(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());

      if(endValueListeners == null) {
         endValueListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)endValueListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         endValueListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * Removes from endValueListeners and prunes the empty set.
    */
   public void removeEndListener(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(endValueListeners != null);

      if(endValueListeners != null) {
         ListenerSet listeners = (ListenerSet)endValueListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               endValueListeners.remove(this);
            }
         }
      }

   }

   /**
    * startAll, stopAll, resetAll, flushAll and refreshAll are final: each asserts consistency and
    * calls its abstract do* hook, so subclasses supply the work but cannot skip the check.
    */
   public final void startAll() {
      assert this.isConsistent();

      this.doStart();
   }

   protected abstract void doStart();

   public final void stopAll() {
      assert this.isConsistent();

      this.doStop();
   }

   protected abstract void doStop();

   @Override
   public final void resetAll() {
      assert this.isConsistent();

      this.doReset();
   }

   protected abstract void doReset();

   @Override
   public final void flushAll() {
      assert this.isConsistent();

      this.doFlush();
   }

   protected abstract void doFlush();

   public final void refreshAll() {
      assert this.isConsistent();

      this.doRefresh();
   }

   protected abstract void doRefresh();

   /**
    * The anchor getters below return either project() or a fresh call to createParamEpsilonBank(),
    * typed to whichever interface each one implements.
    */
   @Override
   public ParameterType9 getLeftAnchorContext() {
      return this.project();
   }

   /**
    * getChildAt, getChildSlot and getOwnerAt all go through childAt, so each returns a ChildNode
    * or fails with a ClassCastException.
    */
   @Override
   public Container getChildAt(int index) {
      return this.childAt(index);
   }

   @Override
   public Container getRightAnchorContext() {
      return this.createParamEpsilonBank();
   }

   @Override
   public ContextHub getSessionRef() {
      return this.project();
   }

   @Override
   public AbstractParameterBase getDeviceRef() {
      return this.createParamEpsilonBank();
   }

   @Override
   public ContextHub getPointerRef() {
      return this.project();
   }

   @Override
   public ClipBank getClipRef() {
      return this.createParamEpsilonBank();
   }

   @Override
   public ScalarItem getChildSlot(int index) {
      return this.childAt(index);
   }

   @Override
   public ItemContext getSceneRef() {
      return this.project();
   }

   @Override
   public ItemHandle getLaneRef() {
      return this.createParamEpsilonBank();
   }

   @Override
   public AbstractNode getOwnerAt(int index) {
      return this.childAt(index);
   }

   @Override
   public Hub getBankRef() {
      return this.project();
   }

   @Override
   public BaseElement getPageRef() {
      return this.createParamEpsilonBank();
   }

   @Override
   public AbstractNode getParentNode() {
      return this.createParamEpsilonBank();
   }

   @Override
   public ParameterSource3 getContextRef() {
      return this.project();
   }

   /**
    * clone does not copy this node; it returns whatever createParamEpsilonBank produces on this
    * call.
    */
   @Override
   public Object clone() {
      return this.createParamEpsilonBank();
   }

   /**
    * The plain getters behind the *View getters below that no setter above answers: each gives
    * one of the slots created in init.
    */
   public ParamSlot getNextValue() {
      assert this.isConsistent();

      return this.firstSlot;
   }

   public ParamSlot getPreviousValue() {
      assert this.isConsistent();

      return this.secondSlot;
   }

   public ParamSlot getOuterValue() {
      assert this.isConsistent();

      return this.fallbackTarget;
   }

   public ParamSlot getInnerValue() {
      assert this.isConsistent();

      return this.extraSlot;
   }

   public ParamSlot getBackValue() {
      assert this.isConsistent();

      return this.bodyStage;
   }

   public ParamSlot getFrontValue() {
      assert this.isConsistent();

      return this.controlSlot;
   }

   public ParamSlot getBottomValue() {
      assert this.isConsistent();

      return this.bodyValue;
   }

   public ParamSlot getTopValue() {
      assert this.isConsistent();

      return this.backupSlot;
   }

   public ParamSlot getRightValue() {
      assert this.isConsistent();

      return this.offsetValue;
   }

   public ParamSlot getLeftValue() {
      assert this.isConsistent();

      return this.bodyStageValue;
   }

   public ParamSlot getHighValue() {
      assert this.isConsistent();

      return this.stateMu;
   }

   public ParamSlot getLowValue() {
      assert this.isConsistent();

      return this.secondaryValue;
   }

   public ParamSlot getCenterValue() {
      assert this.isConsistent();

      return this.stateXi;
   }

   public ParamSlot getStartValue() {
      assert this.isConsistent();

      return this.stateOmicron;
   }

   public ParamSlot getStepValue() {
      assert this.isConsistent();

      return this.gainValue;
   }

   public ParamSlot getDefaultValue() {
      assert this.isConsistent();

      return this.leftStage;
   }

   public ParamSlot getMaxValue() {
      assert this.isConsistent();

      return this.secondaryValue2;
   }

   public ParamSlot getMinValue() {
      assert this.isConsistent();

      return this.sendThree;
   }

   public ParamSlot getTargetValue() {
      assert this.isConsistent();

      return this.headStageAlt;
   }

   public ParamSlot getSourceValue() {
      assert this.isConsistent();

      return this.feedbackValue;
   }

   /**
    * Returns baseValue without going through getPrimaryTarget, though both read the same field.
    */
   public ParamSlot getBaseValue() {
      assert this.isConsistent();

      return this.baseValue;
   }

   public DeviceSlot getNextDevice() {
      assert this.isConsistent();

      return this.routeLink;
   }

   public DeviceSlot getPreviousDevice() {
      assert this.isConsistent();

      return this.blendMode;
   }

   public DeviceSlot getInputDevice() {
      assert this.isConsistent();

      return this.currentDevice;
   }

   public DeviceSlot getOutputDevice() {
      assert this.isConsistent();

      return this.outputValue;
   }

   public DeviceSlot getTargetDevice() {
      assert this.isConsistent();

      return this.groupRef;
   }

   public DeviceSlot getSourceDevice() {
      assert this.isConsistent();

      return this.extraSlotRef;
   }

   public DeviceSlot getMainDevice() {
      assert this.isConsistent();

      return this.rightChild;
   }

   public Parameter2 getTargetParameter() {
      assert this.isConsistent();

      return this.container;
   }

   public Parameter2 getSourceParameter() {
      assert this.isConsistent();

      return this.headNode;
   }

   public Parameter2 getMainParameter() {
      assert this.isConsistent();

      return this.rangeGamma;
   }

   /**
    * The MultiParameterValue getters here read binding, headSource, auxRef, descriptionRef,
    * bodySource, captionRef, endEnvelope and paramTheta directly.
    */
   public MultiParameterValue getCurrentValues() {
      assert this.isConsistent();

      return this.binding;
   }

   public MultiParameterValue getDefaultValues() {
      assert this.isConsistent();

      return this.headSource;
   }

   public MultiParameterValue getOutputValues() {
      assert this.isConsistent();

      return this.auxRef;
   }

   public MultiParameterValue getInputValues() {
      assert this.isConsistent();

      return this.descriptionRef;
   }

   public MultiParameterValue getTargetValues() {
      assert this.isConsistent();

      return this.bodySource;
   }

   public MultiParameterValue getSourceValues() {
      assert this.isConsistent();

      return this.captionRef;
   }

   public MultiParameterValue getSecondaryValues() {
      assert this.isConsistent();

      return this.endEnvelope;
   }

   public MultiParameterValue getPrimaryValues() {
      assert this.isConsistent();

      return this.paramTheta;
   }

   /**
    * Returns headKind; getOwner3 returns connectorRef2, a different link field.
    */
   public LinkRef getLinkRef() {
      assert this.isConsistent();

      return this.headKind;
   }

   public ConnectorRef getConnectorRef() {
      assert this.isConsistent();

      return this.connectorRef;
   }

   public PrimaryCache getPrimaryCache() {
      assert this.isConsistent();

      return this.owner;
   }

   /**
    * Each *View getter below just returns its plain getter's result under the interface type, so
    * overriding the plain getter also changes the view.
    */
   @Override
   public ValueRef getEndValueView() {
      return this.getEndValue();
   }

   @Override
   public ValueRef getSideValueView() {
      return this.getSideValue();
   }

   @Override
   public ValueRef getInputValueView() {
      return this.getInputValue();
   }

   @Override
   public Parameter2 getTargetParameterView() {
      return this.getTargetParameter();
   }

   @Override
   public DeviceSlot getNextDeviceView() {
      return this.getNextDevice();
   }

   @Override
   public Parameter2 getSourceParameterView() {
      return this.getSourceParameter();
   }

   @Override
   public DeviceSlot getPreviousDeviceView() {
      return this.getPreviousDevice();
   }

   @Override
   public MultiValueView getCurrentValuesView() {
      return this.getCurrentValues();
   }

   @Override
   public DeviceSlot getOutputDeviceView() {
      return this.getOutputDevice();
   }

   @Override
   public ValueRef getNextValueView() {
      return this.getNextValue();
   }

   @Override
   public DeviceSlot getInputDeviceView() {
      return this.getInputDevice();
   }

   @Override
   public LinkView getLinkView() {
      return this.getLinkRef();
   }

   @Override
   public ValueRef getPreviousValueView() {
      return this.getPreviousValue();
   }

   @Override
   public ValueRef getOuterValueView() {
      return this.getOuterValue();
   }

   @Override
   public ValueRef getInnerValueView() {
      return this.getInnerValue();
   }

   @Override
   public ValueRef getBackValueView() {
      return this.getBackValue();
   }

   @Override
   public Parameter2 getMainParameterView() {
      return this.getMainParameter();
   }

   @Override
   public DeviceSlot getTargetDeviceView() {
      return this.getTargetDevice();
   }

   @Override
   public ValueRef getFrontValueView() {
      return this.getFrontValue();
   }

   @Override
   public ValueRef getBottomValueView() {
      return this.getBottomValue();
   }

   @Override
   public ValueRef getTopValueView() {
      return this.getTopValue();
   }

   @Override
   public ValueRef getRightValueView() {
      return this.getRightValue();
   }

   @Override
   public ValueRef getLeftValueView() {
      return this.getLeftValue();
   }

   @Override
   public ValueRef getHighValueView() {
      return this.getHighValue();
   }

   @Override
   public ValueRef getLowValueView() {
      return this.getLowValue();
   }

   @Override
   public ValueRef getCenterValueView() {
      return this.getCenterValue();
   }

   @Override
   public DeviceSlot getSourceDeviceView() {
      return this.getSourceDevice();
   }

   @Override
   public MultiValueView getDefaultValuesView() {
      return this.getDefaultValues();
   }

   @Override
   public MultiValueView getOutputValuesView() {
      return this.getOutputValues();
   }

   @Override
   public ValueRef getStartValueView() {
      return this.getStartValue();
   }

   @Override
   public MultiValueView getInputValuesView() {
      return this.getInputValues();
   }

   @Override
   public MultiValueView getTargetValuesView() {
      return this.getTargetValues();
   }

   @Override
   public MultiValueView getSourceValuesView() {
      return this.getSourceValues();
   }

   @Override
   public MultiValueView getSecondaryValuesView() {
      return this.getSecondaryValues();
   }

   @Override
   public MultiValueView getPrimaryValuesView() {
      return this.getPrimaryValues();
   }

   @Override
   public ValueRef getStepValueView() {
      return this.getStepValue();
   }

   @Override
   public ValueRef getDefaultValueView() {
      return this.getDefaultValue();
   }

   @Override
   public ValueRef getMaxValueView() {
      return this.getMaxValue();
   }

   @Override
   public ValueRef getMinValueView() {
      return this.getMinValue();
   }

   @Override
   public DeviceSlot getMainDeviceView() {
      return this.getMainDevice();
   }

   @Override
   public ConnectorView getConnectorView() {
      return this.getConnectorRef();
   }

   @Override
   public ValueRef getBaseValueView() {
      return this.getBaseValue();
   }

   @Override
   public ValueRef getTargetValueView() {
      return this.getTargetValue();
   }

   @Override
   public ValueRef getSourceValueView() {
      return this.getSourceValue();
   }

   @Override
   public CacheView getCacheView() {
      return this.getPrimaryCache();
   }

}
