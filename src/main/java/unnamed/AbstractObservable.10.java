package unnamed;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;
import java.util.List;

/**
 * Base for a node holding four tracked value slots (input, output, side, end); each setter unlinks
 * the old value, binds the new one to a tracker, fires the slot's listeners, then clears the old
 * value's binding.
 */
public abstract class AbstractObservable extends AbstractParameterBase implements Bindable3 {

   protected int changeCount = 0;
   protected int indexHint = 0;
   protected PrimaryCache owner;
   protected ConnectorSlot cacheRef;
   protected ConnectorRef connectorRef;
   protected DeviceSlot primaryDevice;
   protected ValueNode extraSlot;
   protected ValueNode bodyStage;
   protected ValueNode controlSlot;
   protected MultiParameterValue binding;
   protected String label = "";
   protected MultiParameterValue descriptionRef;
   protected ValueNode bodyValue;
   protected MultiParameterValue captionRef;
   protected MultiParameterValue endEnvelope;
   protected ValueNode backupSlot;
   protected ValueNode offsetValue;
   protected ValueNode bodyStageValue;
   protected ValueNode auxValue;
   protected DeviceSlot currentDevice;
   protected Parameter2 container;
   protected ValueNode leftStage;
   protected ValueNode secondaryValue2;
   protected ValueNode sendThree;
   protected ValueNode headStageAlt;
   protected LinkRef headKind;
   protected GateRef gateRef;
   protected DeviceSlot outputValue;
   protected ValueNode feedbackValue;
   protected DeviceSlot groupRef;
   protected DeviceSlot extraSlotRef;
   protected List children;
   protected Parameter2 headNode;
   protected DeviceSlot rightChild;
   protected Parameter2 rangeGamma;
   protected ValueNode inputValue;
   protected ValueNode aftertouchValue;
   protected ValueNode modValue;
   protected ValueNode endValueB;

   // Listener sets are kept per instance in static maps, created on first registration.
   private static HashMap valueListeners;
   private static HashMap bindingListenerMap;
   private static HashMap paramEpsilonListeners;
   private static HashMap paramDeltaListeners;
   private static HashMap deviceRefs;
   private static HashMap pointerListeners;
   private static HashMap clipRefs;
   private static HashMap routeBetaListeners;
   private static HashMap headListeners;
   private static HashMap bankRefs;
   private static HashMap baseValueListeners;
   private static HashMap pitchValueListeners;
   private static HashMap rangeLinkListeners;
   private static HashMap outputListenerMap;
   private static HashMap outputListenerMapB;
   private static HashMap lowBankListeners;
   private static HashMap nameBankListeners;
   private static HashMap endListenerMap;
   private static HashMap endListenerMapB;
   private static HashMap stateRhoBindings;
   private static HashMap outputValueListeners;
   private static HashMap stateTauBindings;
   private static HashMap endValueListeners;


   public ValueNode getInputValue() {
      assert this.isConsistent();

      return this.inputValue;
   }

   public final void setMainTrack(ValueRef value) {
      assert this.isConsistent();

      this.setPrimaryValue(value);
   }

   protected void setPrimaryValue(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      this.setInputValue((ValueNode)value);
   }

   protected void setInputValue(ValueNode value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      // Setting an equal value is a no-op: no relink, no hook call and no listener event. Since
      // value must be non-null, equals is called on the new value, never on a possibly null
      // current one.
      if(!value.equals(this.inputValue)) {
         // The link is made before the field changes, so linkValue still sees the old input value
         // in this.inputValue.
         this.linkValue(this.project().getInputTracker(), this, value, true);
         ValueNode previous = this.inputValue;
         this.inputValue = value;
         // Always true after the non-null precondition; kept so a null never reaches bind.
         if(value != null) {
            value.bind(this.project().getInputTracker(), this);
            this.setSecondaryValue3((AbstractNode)value);
         }

         // The subclass hook runs before listeners fire, so a subclass sees the new value first
         // and listeners see any state the hook set up.
         this.onPrimaryValueChanged(previous);
         if(stateRhoBindings != null) {
            ListenerSet listeners = (ListenerSet)stateRhoBindings.get(this);
            if(listeners != null) {
               // Listeners get the new value first and the previous one second; previous is null
               // on the first assignment.
               listeners.fireValueChanged(new ValueChangeEvent(this, this.project().getInputTracker()), value, previous);
            }
         }

         // The old value is detached only after listeners ran, so during the event both values are
         // still bound to this node.
         if(previous != null) {
            previous.bind((ChangeContext)null, (AbstractNode)null);
         }
      }

   }

   /**
    * Hook for subclasses; does nothing here. Called after the field holds the new value and before
    * listeners fire.
    */
   protected void onPrimaryValueChanged(ValueNode previous) {
      assert this.isConsistent();

   }

   public void addInputListener(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      // Listeners can only be added while the node is not frozen; removal has no such check.
      assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());

      // The map is created lazily, so nodes that never get listeners cost no map.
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

   public void removeInputListener2(ValueListener listener) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);

      assert this.isConsistent();

      // Removing from an empty registry trips this assertion, yet the null check below still makes
      // it a silent no-op when assertions are off.
      assert com.drarovan.flt.document.core.master.Preconditions.check(stateRhoBindings != null);

      if(stateRhoBindings != null) {
         ListenerSet listeners = (ListenerSet)stateRhoBindings.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            // The per-node entry is dropped once empty, so the next add starts a fresh ListenerSet
            // and the map holds no empty sets.
            if(listeners.getListenerCount() == 0) {
               stateRhoBindings.remove(this);
            }
         }
      }

   }

   /**
    * The output slot is held in the field aftertouchValue; the field name does not match the
    * accessor.
    */
   public ValueNode getOutputValue() {
      assert this.isConsistent();

      return this.aftertouchValue;
   }

   public final void setSecondaryValue(ValueRef value) {
      assert this.isConsistent();

      this.setTertiaryValue(value);
   }

   protected void setTertiaryValue(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      this.setOutputValue((ValueNode)value);
   }

   protected void setOutputValue(ValueNode value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      // Same order as the input setter, but tracked by the mod tracker and reported to
      // outputValueListeners.
      if(!value.equals(this.aftertouchValue)) {
         this.linkValue(this.project().getModTracker(), this, value, true);
         ValueNode previous = this.aftertouchValue;
         this.aftertouchValue = value;
         if(value != null) {
            value.bind(this.project().getModTracker(), this);
            this.setSecondaryValue3((AbstractNode)value);
         }

         // Subclass hook first, then listeners, then the old value is unbound, matching the input
         // slot.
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

   protected void onSecondaryValueChanged(ValueNode previous) {
      assert this.isConsistent();

   }

   public void addOutputListener(ValueListener listener) {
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
    * The side slot is held in modValue and changes go through the control tracker.
    */
   public ValueNode getSideValue() {
      assert this.isConsistent();

      return this.modValue;
   }

   public final void setSideValue(ValueRef value) {
      assert this.isConsistent();

      this.setRoutingValue(value);
   }

   protected void setRoutingValue(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      this.setSideValueInternal((ValueNode)value);
   }

   protected void setSideValueInternal(ValueNode value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      // Same steps as the input setter, using the control tracker and the stateTauBindings
      // listeners.
      if(!value.equals(this.modValue)) {
         this.linkValue(this.project().getControlTracker(), this, value, true);
         ValueNode previous = this.modValue;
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

   protected void onRoutingValueChanged(ValueNode previous) {
      assert this.isConsistent();

   }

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
    * The end slot is held in endValueB and changes go through the owner tracker.
    */
   public ValueNode getEndValue() {
      assert this.isConsistent();

      return this.endValueB;
   }

   public final void setGateValue(ValueRef value) {
      assert this.isConsistent();

      this.setOutputGate(value);
   }

   protected void setOutputGate(ValueRef value) {
      assert this.isConsistent();

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      this.setEndValueInternal((ValueNode)value);
   }

   protected void setEndValueInternal(ValueNode value) {
      assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);

      assert com.drarovan.flt.document.core.master.Preconditions.check(value instanceof ValueNode);

      assert this.isConsistent();

      // Same steps as the input setter, using the owner tracker and the endValueListeners
      // listeners.
      if(!value.equals(this.endValueB)) {
         this.linkValue(this.project().getOwnerTracker(), this, value, true);
         ValueNode previous = this.endValueB;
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

   protected void onOutputGateChanged(ValueNode previous) {
      assert this.isConsistent();

   }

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
    * The public lifecycle calls are final and only check consistency before delegating, so
    * subclasses change behaviour through the do* methods alone.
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
    * The context-style getters below all return either project() or createParamEpsilonBank(); each
    * call to the latter goes through that method again rather than returning a stored field.
    */
   @Override
   public ParameterType9 getLeftAnchorContext() {
      return this.project();
   }

   @Override
   public Container getChildAt(int index) {
      return this.childAt(index);
   }

   @Override
   public Container getRightAnchorContext() {
      return this.createParamEpsilonBank();
   }

   @Override
   public SessionView getSessionRef() {
      return this.project();
   }

   @Override
   public AbstractParameterBase getDeviceRef() {
      return this.createParamEpsilonBank();
   }

   @Override
   public TrackBank getPointerRef() {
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
    * clone does not copy fields through Object.clone; it returns whatever createParamEpsilonBank
    * gives.
    */
   @Override
   public Object clone() {
      return this.createParamEpsilonBank();
   }

   /**
    * The *View getters expose the typed slots under their read-only interface types, handing back
    * the same object the plain getter returns.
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
   public ParameterView getTargetParameterView() {
      return this.getTargetParameter();
   }

   @Override
   public DeviceView getNextDeviceView() {
      return this.getNextDevice();
   }

   @Override
   public ParameterView getSourceParameterView() {
      return this.getSourceParameter();
   }

   @Override
   public DeviceView getPreviousDeviceView() {
      return this.getPreviousDevice();
   }

   @Override
   public MultiValueView getCurrentValuesView() {
      return this.getCurrentValues();
   }

   @Override
   public DeviceView getOutputDeviceView() {
      return this.getOutputDevice();
   }

   @Override
   public ValueRef getNextValueView() {
      return this.getNextValue();
   }

   @Override
   public DeviceView getInputDeviceView() {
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
   public ParameterView getMainParameterView() {
      return this.getMainParameter();
   }

   @Override
   public DeviceView getTargetDeviceView() {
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
   public DeviceView getSourceDeviceView() {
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
   public DeviceView getMainDeviceView() {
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
