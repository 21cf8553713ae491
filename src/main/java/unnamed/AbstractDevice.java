/*
 * Abstract base for a device node in a document tree. It holds a document, an owning Track, an
 * enclosing Chain, and 27 child slots that subclasses supply through factory methods: lane
 * parameters, parameter slots, one device slot and two multi-parameter values. onCreate builds and
 * parents every slot, and read refills any slot still null after super.read, so every slot is
 * non-null once either has finished without an exception. Each slot setter follows one order: skip
 * when equal, call beforeChange, store, parent and adopt the new child, run a protected hook,
 * notify listeners, then detach the old child. Listeners live in class-wide static HashMaps keyed
 * by device, created on first use and pruned when a set empties or the device is disposed.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply the 27 slot factories; this class fixes how slots are created, restored,
 * replaced, observed and released.
 */
public abstract class AbstractDevice extends BaseElement implements Stateful {
   /**
    * Document this device belongs to; null until setDocument runs, and returned unchanged by
    * getDocument and getOwnerDocument.
    */
   protected Document document;
   /**
    * Static, so one map serves every device: it maps a device, through its equals and hashCode, to
    * the ListenerSet told of owner changes, and stays null until the first addOwnerListener call.
    */
   private static HashMap listenersOwner;
   /**
    * Owning Track, held as a plain reference rather than a child: setOwner never calls setParent
    * or adopt on it, and null is an allowed value.
    */
   protected Track owner;
   /**
    * Class-wide map from device to the ListenerSet told of container changes; created on the first
    * addContainerListener call.
    */
   private static HashMap containerListeners;
   /**
    * Enclosing Chain, held like owner as a nullable reference that is never parented to this
    * device.
    */
   protected Chain container;
   /**
    * Each remaining static map follows the owner scheme for one child slot: created lazily, keyed
    * by device, and an entry is dropped when its set empties or the device is disposed.
    */
   private static HashMap mainLaneListeners;
   /**
    * Lane child filled by createCueLane and registered under mainLaneField; null until onCreate or
    * read has run.
    */
   protected LaneParameter mainLane;
   private static HashMap sideLaneListeners;
   /**
    * Filled by createArmLane, registered under sideLaneField.
    */
   protected LaneParameter sideLane;
   private static HashMap sendLaneListeners;
   /**
    * Filled by createVolumeLane, registered under sendLaneField.
    */
   protected LaneParameter sendLane;
   private static HashMap returnLaneListeners;
   /**
    * Filled by createSoloLane under returnLaneField; soloLane further down is a separate slot that
    * createSoloLaneRef fills.
    */
   protected LaneParameter returnLane;
   private static HashMap auxLaneListeners;
   /**
    * Filled by createAuxLane, registered under auxLaneField.
    */
   protected LaneParameter auxLane;
   private static HashMap fxLaneListeners;
   /**
    * Filled by createFxLane, registered under fxLaneField.
    */
   protected LaneParameter fxLane;
   private static HashMap gainLaneListeners;
   /**
    * Filled by createGainLane, registered under gainLaneField.
    */
   protected LaneParameter gainLane;
   private static HashMap panLaneListeners;
   /**
    * Filled by createPanLane, registered under panLaneField.
    */
   protected LaneParameter panLane;
   private static HashMap muteLaneListeners;
   /**
    * Filled by createMuteLane, registered under muteLaneField.
    */
   protected LaneParameter muteLane;
   private static HashMap soloLaneListeners;
   /**
    * Filled by createSoloLaneRef, registered under soloLaneField.
    */
   protected LaneParameter soloLane;
   private static HashMap volumeLaneListeners;
   /**
    * Filled by createMeter under volumeLaneField; the meter field below is a different slot, a
    * ParamSlot from createTriggerRef.
    */
   protected LaneParameter volumeLane;
   private static HashMap armLaneListeners;
   /**
    * Filled by createClock under armLaneField; the clock field below comes from createClockPort
    * instead.
    */
   protected LaneParameter armLane;
   private static HashMap cueLaneListeners;
   /**
    * The only DeviceSlot child; createModulator fills it under cueLaneField, and its public setter
    * takes a Modulatable.
    */
   protected DeviceSlot cueLane;
   private static HashMap midiInputListeners;
   /**
    * First of the ParamSlot children, whose public setters take a PortRef; filled by
    * createMidiInput under midiInputField.
    */
   protected ParamSlot midiInput;
   private static HashMap outputLaneListeners;
   /**
    * Last LaneParameter child, filled by createOutputLane under outputLaneField.
    */
   protected LaneParameter outputLane;
   private static HashMap faderAListeners;
   /**
    * Filled by createDeviceRef, registered under faderAField.
    */
   protected ParamSlot faderA;
   private static HashMap meterListeners;
   /**
    * Filled by createTriggerRef, registered under meterField.
    */
   protected ParamSlot meter;
   private static HashMap levelAListeners;
   /**
    * Filled by createLevelA, registered under levelAField.
    */
   protected ParamSlot levelA;
   private static HashMap levelBListeners;
   /**
    * Filled by createLevelB, registered under levelBField.
    */
   protected ParamSlot levelB;
   private static HashMap pitchListeners;
   /**
    * Filled by createPitch, registered under pitchField.
    */
   protected ParamSlot pitch;
   private static HashMap tempoListeners;
   /**
    * Filled by createTempo, registered under tempoField.
    */
   protected ParamSlot tempo;
   private static HashMap clockListeners;
   /**
    * Filled by createClockPort, registered under clockField.
    */
   protected ParamSlot clock;
   private static HashMap clipListeners;
   /**
    * One of two MultiParameterValue children, set through a ClipRef; filled by createClipRef under
    * clipField.
    */
   protected MultiParameterValue clip;
   private static HashMap deviceListeners;
   /**
    * Second MultiParameterValue child, filled by createDeviceClip under deviceField.
    */
   protected MultiParameterValue device;
   private static HashMap triggerListeners;
   /**
    * Filled by createRecord, registered under triggerField.
    */
   protected ParamSlot trigger;
   private static HashMap recordListeners;
   /**
    * Filled by createSelect, registered under recordField.
    */
   protected ParamSlot record;
   private static HashMap selectListeners;
   /**
    * Filled by createPitchRef, registered under selectField.
    */
   protected ParamSlot select;

   /**
    * Leaves every field null; slots are built later by onCreate or read, and the document must be
    * supplied through setDocument.
    */
   protected AbstractDevice() {}

   /**
    * Final and silent: unlike the other setters it calls neither beforeChange nor any listener.
    * The null check sits inside an assert, so with assertions disabled a null document is stored
    * as is.
    */
   protected final void setDocument(Document document) {
      assert Preconditions.check(document != null);
      this.document = document;
   }
   
   /**
    * Calls super.onCreate first, then runs all 27 factories in field order, and only afterwards
    * parents the results. While a factory runs, the slots created before it exist but have no
    * parent yet. A factory that returns null makes the matching setParent call below throw
    * NullPointerException.
    */
   @Override
   protected void onCreate() {
      super.onCreate();
      this.mainLane = createCueLane();
      this.sideLane = createArmLane();
      this.sendLane = createVolumeLane();
      this.returnLane = createSoloLane();
      this.auxLane = createAuxLane();
      this.fxLane = createFxLane();
      this.gainLane = createGainLane();
      this.panLane = createPanLane();
      this.muteLane = createMuteLane();
      this.soloLane = createSoloLaneRef();
      this.volumeLane = createMeter();
      this.armLane = createClock();
      this.cueLane = createModulator();
      this.midiInput = createMidiInput();
      this.outputLane = createOutputLane();
      this.faderA = createDeviceRef();
      this.meter = createTriggerRef();
      this.levelA = createLevelA();
      this.levelB = createLevelB();
      this.pitch = createPitch();
      this.tempo = createTempo();
      this.clock = createClockPort();
      this.clip = this.createClipRef();
      this.device = this.createDeviceClip();
      this.trigger = this.createRecord();
      this.record = this.createSelect();
      this.select = this.createPitchRef();
      // Binds each child to this device under the descriptor DeviceFields supplies. Unlike the
      // slot setters, this path calls setParent alone, with no adopt or beforeChange call, and it
      // fires no listeners.
      this.mainLane.setParent(this.getDeviceModel().mainLaneField(), this);
      this.sideLane.setParent(this.getDeviceModel().sideLaneField(), this);
      this.sendLane.setParent(this.getDeviceModel().sendLaneField(), this);
      this.returnLane.setParent(this.getDeviceModel().returnLaneField(), this);
      this.auxLane.setParent(this.getDeviceModel().auxLaneField(), this);
      this.fxLane.setParent(this.getDeviceModel().fxLaneField(), this);
      this.gainLane.setParent(this.getDeviceModel().gainLaneField(), this);
      this.panLane.setParent(this.getDeviceModel().panLaneField(), this);
      this.muteLane.setParent(this.getDeviceModel().muteLaneField(), this);
      this.soloLane.setParent(this.getDeviceModel().soloLaneField(), this);
      this.volumeLane.setParent(this.getDeviceModel().volumeLaneField(), this);
      this.armLane.setParent(this.getDeviceModel().armLaneField(), this);
      this.cueLane.setParent(this.getDeviceModel().cueLaneField(), this);
      this.midiInput.setParent(this.getDeviceModel().midiInputField(), this);
      this.outputLane.setParent(this.getDeviceModel().outputLaneField(), this);
      this.faderA.setParent(this.getDeviceModel().faderAField(), this);
      this.meter.setParent(this.getDeviceModel().meterField(), this);
      this.levelA.setParent(this.getDeviceModel().levelAField(), this);
      this.levelB.setParent(this.getDeviceModel().levelBField(), this);
      this.pitch.setParent(this.getDeviceModel().pitchField(), this);
      this.tempo.setParent(this.getDeviceModel().tempoField(), this);
      this.clock.setParent(this.getDeviceModel().clockField(), this);
      this.clip.setParent(this.getDeviceModel().clipField(), this);
      this.device.setParent(this.getDeviceModel().deviceField(), this);
      this.trigger.setParent(this.getDeviceModel().triggerField(), this);
      this.record.setParent(this.getDeviceModel().recordField(), this);
      this.select.setParent(this.getDeviceModel().selectField(), this);
   }
   
   /**
    * Factory for mainLane. Each factory runs once from onCreate, and again from read only when its
    * slot is still null. Its result is used immediately, so it must return a non-null instance of
    * the declared type.
    */
   protected abstract LaneParameter createCueLane();
   
   /**
    * Factory whose result becomes sideLane.
    */
   protected abstract LaneParameter createArmLane();
   
   /**
    * Factory whose result becomes sendLane.
    */
   protected abstract LaneParameter createVolumeLane();
   
   /**
    * Factory whose result becomes returnLane.
    */
   protected abstract LaneParameter createSoloLane();
   
   protected abstract LaneParameter createAuxLane();
   
   protected abstract LaneParameter createFxLane();
   
   protected abstract LaneParameter createGainLane();
   
   protected abstract LaneParameter createPanLane();
   
   protected abstract LaneParameter createMuteLane();
   
   /**
    * Factory whose result becomes soloLane.
    */
   protected abstract LaneParameter createSoloLaneRef();
   
   /**
    * Factory whose result becomes the volumeLane lane parameter.
    */
   protected abstract LaneParameter createMeter();
   
   /**
    * Factory whose result becomes armLane.
    */
   protected abstract LaneParameter createClock();
   
   /**
    * Only factory of a DeviceSlot; its result becomes cueLane.
    */
   protected abstract DeviceSlot createModulator();
   
   protected abstract ParamSlot createMidiInput();
   
   protected abstract LaneParameter createOutputLane();
   
   /**
    * Factory whose result becomes faderA.
    */
   protected abstract ParamSlot createDeviceRef();
   
   /**
    * Factory whose result becomes the meter ParamSlot.
    */
   protected abstract ParamSlot createTriggerRef();
   
   protected abstract ParamSlot createLevelA();
   
   protected abstract ParamSlot createLevelB();
   
   protected abstract ParamSlot createPitch();
   
   protected abstract ParamSlot createTempo();
   
   /**
    * Factory whose result becomes the clock ParamSlot.
    */
   protected abstract ParamSlot createClockPort();
   
   /**
    * Factory whose result becomes clip.
    */
   protected abstract MultiParameterValue createClipRef();
   
   /**
    * Factory whose result becomes device.
    */
   protected abstract MultiParameterValue createDeviceClip();
   
   /**
    * Factory whose result becomes trigger.
    */
   protected abstract ParamSlot createRecord();
   
   /**
    * Factory whose result becomes record.
    */
   protected abstract ParamSlot createSelect();
   
   /**
    * Factory whose result becomes select, the last slot created and checked.
    */
   protected abstract ParamSlot createPitchRef();
   
   /**
    * Restores state through super.read. It then gives every slot still null a fresh default from
    * its factory and parents it, checking slots in the same order onCreate uses. A slot that is
    * already non-null is kept, whatever set it. Example: if only sideLane is non-null after
    * super.read, the other 26 slots are created here and sideLane is left untouched.
    */
   @Override
   public void read(Deserializer deserializer) throws InvalidDocumentException {
      super.read(deserializer);
      // A null check rather than an unconditional create keeps any slot that is already present. A
      // new default is only parented here, with no beforeChange, adopt or listener call.
      if(this.mainLane == null) {
         this.mainLane = createCueLane();
         this.mainLane.setParent(this.getDeviceModel().mainLaneField(), this);
      }
      if(this.sideLane == null) {
         this.sideLane = createArmLane();
         this.sideLane.setParent(this.getDeviceModel().sideLaneField(), this);
      }
      if(this.sendLane == null) {
         this.sendLane = createVolumeLane();
         this.sendLane.setParent(this.getDeviceModel().sendLaneField(), this);
      }
      if(this.returnLane == null) {
         this.returnLane = createSoloLane();
         this.returnLane.setParent(this.getDeviceModel().returnLaneField(), this);
      }
      if(this.auxLane == null) {
         this.auxLane = createAuxLane();
         this.auxLane.setParent(this.getDeviceModel().auxLaneField(), this);
      }
      if(this.fxLane == null) {
         this.fxLane = createFxLane();
         this.fxLane.setParent(this.getDeviceModel().fxLaneField(), this);
      }
      if(this.gainLane == null) {
         this.gainLane = createGainLane();
         this.gainLane.setParent(this.getDeviceModel().gainLaneField(), this);
      }
      if(this.panLane == null) {
         this.panLane = createPanLane();
         this.panLane.setParent(this.getDeviceModel().panLaneField(), this);
      }
      if(this.muteLane == null) {
         this.muteLane = createMuteLane();
         this.muteLane.setParent(this.getDeviceModel().muteLaneField(), this);
      }
      if(this.soloLane == null) {
         this.soloLane = createSoloLaneRef();
         this.soloLane.setParent(this.getDeviceModel().soloLaneField(), this);
      }
      if(this.volumeLane == null) {
         this.volumeLane = createMeter();
         this.volumeLane.setParent(this.getDeviceModel().volumeLaneField(), this);
      }
      if(this.armLane == null) {
         this.armLane = createClock();
         this.armLane.setParent(this.getDeviceModel().armLaneField(), this);
      }
      // cueLane is restored as a DeviceSlot from createModulator.
      if(this.cueLane == null) {
         this.cueLane = createModulator();
         this.cueLane.setParent(this.getDeviceModel().cueLaneField(), this);
      }
      // The ParamSlot and remaining lane slots follow the same fill-if-null rule from here on.
      if(this.midiInput == null) {
         this.midiInput = createMidiInput();
         this.midiInput.setParent(this.getDeviceModel().midiInputField(), this);
      }
      if(this.outputLane == null) {
         this.outputLane = createOutputLane();
         this.outputLane.setParent(this.getDeviceModel().outputLaneField(), this);
      }
      if(this.faderA == null) {
         this.faderA = createDeviceRef();
         this.faderA.setParent(this.getDeviceModel().faderAField(), this);
      }
      if(this.meter == null) {
         this.meter = createTriggerRef();
         this.meter.setParent(this.getDeviceModel().meterField(), this);
      }
      if(this.levelA == null) {
         this.levelA = createLevelA();
         this.levelA.setParent(this.getDeviceModel().levelAField(), this);
      }
      if(this.levelB == null) {
         this.levelB = createLevelB();
         this.levelB.setParent(this.getDeviceModel().levelBField(), this);
      }
      if(this.pitch == null) {
         this.pitch = createPitch();
         this.pitch.setParent(this.getDeviceModel().pitchField(), this);
      }
      if(this.tempo == null) {
         this.tempo = createTempo();
         this.tempo.setParent(this.getDeviceModel().tempoField(), this);
      }
      if(this.clock == null) {
         this.clock = createClockPort();
         this.clock.setParent(this.getDeviceModel().clockField(), this);
      }
      // The two MultiParameterValue slots, clip and device, get their defaults from createClipRef
      // and createDeviceClip.
      if(this.clip == null) {
         this.clip = this.createClipRef();
         this.clip.setParent(this.getDeviceModel().clipField(), this);
      }
      if(this.device == null) {
         this.device = this.createDeviceClip();
         this.device.setParent(this.getDeviceModel().deviceField(), this);
      }
      if(this.trigger == null) {
         this.trigger = this.createRecord();
         this.trigger.setParent(this.getDeviceModel().triggerField(), this);
      }
      if(this.record == null) {
         this.record = this.createSelect();
         this.record.setParent(this.getDeviceModel().recordField(), this);
      }
      // select is the last slot checked; its default comes from createPitchRef.
      if(this.select == null) {
         this.select = this.createPitchRef();
         this.select.setParent(this.getDeviceModel().selectField(), this);
      }
   }
   
   /**
    * Drops every listener set this device registered, one map at a time, then hands over to
    * super.dispose. Listeners are removed without being notified, the maps stay allocated even
    * when they become empty, and the child slots are neither detached nor cleared here. The
    * leading assert makes a second dispose fail only when assertions are enabled.
    */
   @Override
   public void dispose() {
      assert Preconditions.check(!this.isDisposed());
      // Maps are created lazily, so a map that no device ever added a listener to is still null
      // and is skipped.
      if(listenersOwner != null) {
         listenersOwner.remove(this);
      }
      if(containerListeners != null) {
         containerListeners.remove(this);
      }
      if(mainLaneListeners != null) {
         mainLaneListeners.remove(this);
      }
      if(sideLaneListeners != null) {
         sideLaneListeners.remove(this);
      }
      if(sendLaneListeners != null) {
         sendLaneListeners.remove(this);
      }
      if(returnLaneListeners != null) {
         returnLaneListeners.remove(this);
      }
      if(auxLaneListeners != null) {
         auxLaneListeners.remove(this);
      }
      if(fxLaneListeners != null) {
         fxLaneListeners.remove(this);
      }
      if(gainLaneListeners != null) {
         gainLaneListeners.remove(this);
      }
      if(panLaneListeners != null) {
         panLaneListeners.remove(this);
      }
      if(muteLaneListeners != null) {
         muteLaneListeners.remove(this);
      }
      if(soloLaneListeners != null) {
         soloLaneListeners.remove(this);
      }
      if(volumeLaneListeners != null) {
         volumeLaneListeners.remove(this);
      }
      if(armLaneListeners != null) {
         armLaneListeners.remove(this);
      }
      if(cueLaneListeners != null) {
         cueLaneListeners.remove(this);
      }
      if(midiInputListeners != null) {
         midiInputListeners.remove(this);
      }
      if(outputLaneListeners != null) {
         outputLaneListeners.remove(this);
      }
      if(faderAListeners != null) {
         faderAListeners.remove(this);
      }
      if(meterListeners != null) {
         meterListeners.remove(this);
      }
      if(levelAListeners != null) {
         levelAListeners.remove(this);
      }
      if(levelBListeners != null) {
         levelBListeners.remove(this);
      }
      if(pitchListeners != null) {
         pitchListeners.remove(this);
      }
      if(tempoListeners != null) {
         tempoListeners.remove(this);
      }
      if(clockListeners != null) {
         clockListeners.remove(this);
      }
      if(clipListeners != null) {
         clipListeners.remove(this);
      }
      if(deviceListeners != null) {
         deviceListeners.remove(this);
      }
      if(triggerListeners != null) {
         triggerListeners.remove(this);
      }
      if(recordListeners != null) {
         recordListeners.remove(this);
      }
      if(selectListeners != null) {
         selectListeners.remove(this);
      }
      // super.dispose runs last, after this device's listener entries are gone.
      super.dispose();
   }
   
   /**
    * Casts this to DeviceCopy before handing it to ParameterCopier, then casts the result back, so
    * a concrete subclass that does not implement DeviceCopy fails with ClassCastException. The
    * copy is whatever ParameterCopier produces. Every duplicate and clone override below funnels
    * into this method.
    */
   public DeviceCopy duplicate() {
      return (DeviceCopy)(new ParameterCopier()).copy((DeviceCopy)this);
   }
   
   /**
    * Returns the same DeviceFields.INSTANCE for every device. Every field descriptor, and the
    * element, hub and node types, are read through this method, so overriding it changes all of
    * them at once.
    */
   public DeviceFields getDeviceModel() {
      return DeviceFields.INSTANCE;
   }
   
   /**
    * Has no accessibility assert, unlike the other getters, so it can be called at any time; it
    * returns null before setDocument runs.
    */
   public Document getDocument() {
      return this.document;
   }
   
   /**
    * Only delegates to the superclass; its raw List holds the children that getLane casts to Lane.
    */
   @Override
   public List getChildren() {
      return super.getChildren();
   }
   
   /**
    * Casts the child at index to Lane, so a child of another type throws ClassCastException, and
    * range checking is left to super.getChild. Calling super.getChild rather than getChild
    * matters, because the getChild override below calls back into getLane.
    */
   public Lane getLane(int index) {
      return (Lane)super.getChild(index);
   }
   
   /**
    * Returns the owning Track, or null when unset; the accessibility check runs only with
    * assertions enabled.
    */
   public Track getOwner() {
      assert this.isAccessible();
      return this.owner;
   }
   
   /**
    * Final entry point taking the wider Owned type; it only forwards to assignOwner, which
    * subclasses may override to intercept the change.
    */
   public final void setOwner(Owned value) {
      assert this.isAccessible();
      this.assignOwner(value);
   }
   
   /**
    * Accepts null or a Track. The cast makes Java pick the setOwner(Track) overload, so this does
    * not loop back into the Owned version. Any other Owned trips the assert when assertions are
    * on; otherwise it fails at the cast with ClassCastException.
    */
   protected void assignOwner(Owned value) {
      assert this.isAccessible();
      assert Preconditions.check(value == null || value instanceof Track);
      assert this.isAccessible();
      this.setOwner((Track)value);
   }
   
   /**
    * Applies an owner change only when it differs from the current owner: beforeChange first, then
    * the store, then onOwnerReplaced, then listeners with the new value ahead of the old one.
    * Unlike the slot setters it allows null and never parents the value.
    */
   protected void setOwner(Track value) {
      Track oldValue = null;
      assert Preconditions.check(value == null || value instanceof Track);
      assert this.isAccessible();
      // Change test that handles null on either side. Null to A is a change; A to null is a change
      // because A.equals(null) is false under the equals contract; A to B is a change unless
      // A.equals(B); null to null does nothing.
      if((this.owner == null && value != null) || (this.owner != null && !this.owner.equals(value))) {
         // Runs before the field is written, while the old owner is still stored. Owner and
         // container pass false as the last argument, whereas every child-slot setter passes true.
         this.beforeChange(this.getDeviceModel().ownerField(), this, value, false);
         oldValue = this.owner;
         this.owner = value;
         // The hook sees the new owner already stored and receives the previous one, possibly
         // null, as its argument.
         this.onOwnerReplaced(oldValue);
         // Notification is skipped when no device has ever registered an owner listener, or this
         // device has none; each change builds a fresh ValueChangeEvent.
         if(listenersOwner != null) {
            ListenerSet newValue = (ListenerSet)listenersOwner.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().ownerField()), value, oldValue);
            }
         }
      }
   }
   
   /**
    * Empty extension point for subclasses, called once per real owner change, before listeners
    * hear of it.
    */
   protected void onOwnerReplaced(Track oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers value in this device's owner ListenerSet, creating the static map and this device's
    * set on first use. The map is keyed by this, so each device gets its own set. A null listener
    * or a disposed device is rejected only when assertions are enabled.
    */
   public void addOwnerListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(listenersOwner == null) {
         listenersOwner = new HashMap();
      }
      // A missing entry means this device has no owner listener at the moment, including after its
      // last one was removed.
      Object listener = (ListenerSet)listenersOwner.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         listenersOwner.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value from this device's set, and deletes the set once its count reaches 0 so an
    * emptied set does not linger in the shared map. When the map was never created, the assert
    * fails with assertions on; otherwise the call does nothing.
    */
   public void removeOwnerListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(listenersOwner != null);
      if(listenersOwner != null) {
         ListenerSet listenerSet = (ListenerSet)listenersOwner.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               listenersOwner.remove(this);
            }
         }
      }
   }
   
   /**
    * Returns the enclosing Chain, or null; like owner, it is a reference and not a parented child.
    */
   public Chain getContainer() {
      assert this.isAccessible();
      return this.container;
   }
   
   /**
    * Builds a new event for containerField on each call, the same form setContainer passes to
    * container listeners.
    */
   @Override
   public ValueChangeEvent createContainerEvent() {
      assert this.isAccessible();
      return new ValueChangeEvent(this, this.getDeviceModel().containerField());
   }
   
   /**
    * Final entry point taking a Holder; forwards to the overridable assignContainer.
    */
   public final void setContainer(Holder value) {
      assert this.isAccessible();
      this.assignContainer(value);
   }
   
   /**
    * Allows null or a Chain, and the cast routes to the setContainer(Chain) overload. Another
    * Holder type fails the assert when assertions are on, and otherwise throws ClassCastException
    * at the cast.
    */
   protected void assignContainer(Holder value) {
      assert this.isAccessible();
      assert Preconditions.check(value == null || value instanceof Chain);
      assert this.isAccessible();
      this.setContainer((Chain)value);
   }
   
   /**
    * Mirrors setOwner for the container: skip when equal, call beforeChange with false, store, run
    * onContainerReplaced, then notify container listeners with the new value and then the old one.
    */
   protected void setContainer(Chain value) {
      Chain oldValue = null;
      assert Preconditions.check(value == null || value instanceof Chain);
      assert this.isAccessible();
      // Same null-aware test as setOwner: moving from null to a Chain, or from a Chain to null,
      // both count as changes.
      if((this.container == null && value != null) || (this.container != null && !this.container.equals(value))) {
         this.beforeChange(this.getDeviceModel().containerField(), this, value, false);
         oldValue = this.container;
         this.container = value;
         // The hook runs after the store and before listeners.
         this.onContainerReplaced(oldValue);
         if(containerListeners != null) {
            ListenerSet newValue = (ListenerSet)containerListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().containerField()), value, oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook that receives the previous Chain, which is null on the first assignment.
    */
   protected void onContainerReplaced(Chain oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Adds value to this device's container listener set, allocating the shared map and the set
    * when absent; a disposed device is rejected only by the assert.
    */
   public void addContainerListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(containerListeners == null) {
         containerListeners = new HashMap();
      }
      Object listener = (ListenerSet)containerListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         containerListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Mirrors removeOwnerListener: the set is dropped from the map once empty, and a map that was
    * never created makes this a no-op when assertions are off.
    */
   public void removeContainerListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(containerListeners != null);
      if(containerListeners != null) {
         ListenerSet listenerSet = (ListenerSet)containerListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               containerListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Returns the mainLane child; non-null once onCreate or read has run, and null before that.
    */
   public LaneParameter getMainLane() {
      assert this.isAccessible();
      return this.mainLane;
   }
   
   /**
    * Final public entry taking the ParamRef interface type; forwards to assignMainLane so
    * subclasses can intercept.
    */
   public final void setMainLane(ParamRef value) {
      assert this.isAccessible();
      this.assignMainLane(value);
   }
   
   /**
    * null instanceof LaneParameter is false, so this assert also rejects null when assertions are
    * on; with them off, a value of another ParamRef type fails at the cast.
    */
   protected void assignMainLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setMainLane((LaneParameter)value);
   }
   
   /**
    * Replaces the mainLane child in a fixed order: beforeChange, store, parent and adopt the
    * newcomer, onMainLaneReplaced, listeners, and finally detach the previous child. Because the
    * old child is detached last, the hook and the listeners still see it attached to this device
    * under mainLaneField.
    */
   protected void setMainLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // Calls equals on value, so a null value throws NullPointerException here when assertions
      // are off. A replacement equal to the current child does nothing at all: no events and no
      // reparenting.
      if(!value.equals(this.mainLane)) {
         // Passes true as the last argument, as every child-slot setter does, unlike owner and
         // container.
         this.beforeChange(this.getDeviceModel().mainLaneField(), this, value, true);
         oldValue = this.mainLane;
         this.mainLane = value;
         if(value != null) {
            // setParent ties the child to mainLaneField before adopt attaches it as a node of this
            // device; onCreate and read call setParent only.
            value.setParent(this.getDeviceModel().mainLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // The hook receives the previous child, which is null only if the slot was empty, and
         // sees the new value already stored.
         this.onMainLaneReplaced(oldValue);
         // Listeners get the new child first and the old one second, in an event built for
         // mainLaneField.
         if(mainLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)mainLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().mainLaneField()), value, oldValue);
            }
         }
         // Clears both the change context and the parent of the old child. This is the last step,
         // so any parent a listener gave the old child is cleared by this call.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty extension point, called once per actual replacement of mainLane.
    */
   protected void onMainLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Allocates mainLaneListeners and this device's set when absent, then adds value; only
    * assertions reject null or a disposed device.
    */
   public void addMainLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(mainLaneListeners == null) {
         mainLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)mainLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         mainLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Drops value and, when the set's count reaches 0, removes this device's entry;
    * mainLaneListeners itself is never set back to null.
    */
   public void removeMainLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(mainLaneListeners != null);
      if(mainLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)mainLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               mainLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for sideLane, the child built by createArmLane; asserts accessibility like the other
    * slot getters.
    */
   public LaneParameter getSideLane() {
      assert this.isAccessible();
      return this.sideLane;
   }
   
   /**
    * Final; routes a ParamRef through assignSideLane.
    */
   public final void setSideLane(ParamRef value) {
      assert this.isAccessible();
      this.assignSideLane(value);
   }
   
   /**
    * Narrows to LaneParameter. Null, or another ParamRef type, fails the assert when assertions
    * are enabled; with them off, another type fails at the cast.
    */
   protected void assignSideLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setSideLane((LaneParameter)value);
   }
   
   /**
    * Same replacement sequence as setMainLane, keyed by sideLaneField and reported to
    * onSideLaneReplaced and sideLaneListeners.
    */
   protected void setSideLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // An equal replacement is ignored, so setting the current child again fires nothing.
      if(!value.equals(this.sideLane)) {
         this.beforeChange(this.getDeviceModel().sideLaneField(), this, value, true);
         oldValue = this.sideLane;
         this.sideLane = value;
         if(value != null) {
            // The new child is bound under sideLaneField and adopted before anyone is told.
            value.setParent(this.getDeviceModel().sideLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         this.onSideLaneReplaced(oldValue);
         if(sideLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)sideLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().sideLaneField()), value, oldValue);
            }
         }
         // The previous child loses its parent only after listeners have run.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook that receives the displaced sideLane child.
    */
   protected void onSideLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Per-device registration in sideLaneListeners, which is created on first use.
    */
   public void addSideLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(sideLaneListeners == null) {
         sideLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)sideLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         sideLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Empty sets are pruned, so a later lookup finds no entry for this device.
    */
   public void removeSideLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(sideLaneListeners != null);
      if(sideLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)sideLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               sideLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for sendLane, the child filled by createVolumeLane.
    */
   public LaneParameter getSendLane() {
      assert this.isAccessible();
      return this.sendLane;
   }
   
   /**
    * Final public setter; the ParamRef is checked and narrowed in assignSendLane.
    */
   public final void setSendLane(ParamRef value) {
      assert this.isAccessible();
      this.assignSendLane(value);
   }
   
   /**
    * Override point that runs before the cast to LaneParameter.
    */
   protected void assignSendLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setSendLane((LaneParameter)value);
   }
   
   /**
    * Replaces sendLane under sendLaneField; its post-store hook is assignSendLaneReplaced, called
    * between adoption and notification.
    */
   protected void setSendLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // Skips all work when value equals the current sendLane.
      if(!value.equals(this.sendLane)) {
         this.beforeChange(this.getDeviceModel().sendLaneField(), this, value, true);
         oldValue = this.sendLane;
         this.sendLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().sendLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // Subclasses react to this replacement by overriding assignSendLaneReplaced; there is no
         // onSendLaneReplaced method.
         this.assignSendLaneReplaced(oldValue);
         if(sendLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)sendLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().sendLaneField()), value, oldValue);
            }
         }
         // The old sendLane child is unparented last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for sendLane replacements; receives the previous child.
    */
   protected void assignSendLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Adds to this device's set in sendLaneListeners, allocating the map and the set when absent.
    */
   public void addSendLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(sendLaneListeners == null) {
         sendLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)sendLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         sendLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removing the final listener deletes this device's entry from sendLaneListeners.
    */
   public void removeSendLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(sendLaneListeners != null);
      if(sendLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)sendLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               sendLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for returnLane, built by createSoloLane.
    */
   public LaneParameter getReturnLane() {
      assert this.isAccessible();
      return this.returnLane;
   }
   
   /**
    * Final; hands the ParamRef to assignReturnLane.
    */
   public final void setReturnLane(ParamRef value) {
      assert this.isAccessible();
      this.assignReturnLane(value);
   }
   
   /**
    * Asserts the LaneParameter type, then casts and delegates.
    */
   protected void assignReturnLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setReturnLane((LaneParameter)value);
   }
   
   /**
    * Replacement for returnLane with the standard order, using returnLaneField,
    * onReturnLaneReplaced and returnLaneListeners.
    */
   protected void setReturnLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // Equality rather than identity decides whether anything happens; an equal but distinct
      // child is not installed.
      if(!value.equals(this.returnLane)) {
         this.beforeChange(this.getDeviceModel().returnLaneField(), this, value, true);
         oldValue = this.returnLane;
         this.returnLane = value;
         if(value != null) {
            // Binding under returnLaneField happens before the hook, so the hook already sees the
            // new child parented.
            value.setParent(this.getDeviceModel().returnLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         this.onReturnLaneReplaced(oldValue);
         if(returnLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)returnLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().returnLaneField()), value, oldValue);
            }
         }
         // Old returnLane child detached after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for returnLane changes.
    */
   protected void onReturnLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Same lazy map and per-device set scheme, for returnLaneListeners.
    */
   public void addReturnLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(returnLaneListeners == null) {
         returnLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)returnLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         returnLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * A device with no returnLane listeners left has no entry in the map.
    */
   public void removeReturnLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(returnLaneListeners != null);
      if(returnLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)returnLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               returnLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for auxLane, built by createAuxLane.
    */
   public LaneParameter getAuxLane() {
      assert this.isAccessible();
      return this.auxLane;
   }
   
   /**
    * Final; forwards to assignAuxLane.
    */
   public final void setAuxLane(ParamRef value) {
      assert this.isAccessible();
      this.assignAuxLane(value);
   }
   
   /**
    * Type check on the ParamRef, active only with assertions; the cast enforces the type
    * otherwise.
    */
   protected void assignAuxLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setAuxLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for auxLane; events carry auxLaneField and the hook is
    * onAuxLaneReplaced.
    */
   protected void setAuxLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // An equal value leaves auxLane, its parent links and listeners untouched.
      if(!value.equals(this.auxLane)) {
         this.beforeChange(this.getDeviceModel().auxLaneField(), this, value, true);
         oldValue = this.auxLane;
         this.auxLane = value;
         if(value != null) {
            // New aux child gets its parent link first, then is adopted.
            value.setParent(this.getDeviceModel().auxLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         this.onAuxLaneReplaced(oldValue);
         if(auxLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)auxLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().auxLaneField()), value, oldValue);
            }
         }
         // The displaced aux child is detached only after listeners have seen both values.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook; receives the old auxLane.
    */
   protected void onAuxLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in auxLaneListeners under this device.
    */
   public void addAuxLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(auxLaneListeners == null) {
         auxLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)auxLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         auxLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes from this device's aux set and prunes the set when it empties.
    */
   public void removeAuxLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(auxLaneListeners != null);
      if(auxLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)auxLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               auxLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for fxLane, built by createFxLane.
    */
   public LaneParameter getFxLane() {
      assert this.isAccessible();
      return this.fxLane;
   }
   
   /**
    * Final; forwards to assignFxLane.
    */
   public final void setFxLane(ParamRef value) {
      assert this.isAccessible();
      this.assignFxLane(value);
   }
   
   /**
    * Narrows the ParamRef to LaneParameter for setFxLane.
    */
   protected void assignFxLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setFxLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for fxLane under fxLaneField, reported to onFxLaneReplaced and
    * fxLaneListeners.
    */
   protected void setFxLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // No-op for a value equal to the current fxLane.
      if(!value.equals(this.fxLane)) {
         this.beforeChange(this.getDeviceModel().fxLaneField(), this, value, true);
         oldValue = this.fxLane;
         this.fxLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().fxLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // Hook call, after the store and before notification.
         this.onFxLaneReplaced(oldValue);
         if(fxLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)fxLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().fxLaneField()), value, oldValue);
            }
         }
         // The old fx child's parent and change context are cleared last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for fxLane changes.
    */
   protected void onFxLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily allocates fxLaneListeners, then adds value to this device's set.
    */
   public void addFxLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(fxLaneListeners == null) {
         fxLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)fxLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         fxLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * With assertions off, a missing fxLaneListeners map makes this a no-op.
    */
   public void removeFxLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(fxLaneListeners != null);
      if(fxLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)fxLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               fxLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for gainLane, built by createGainLane.
    */
   public LaneParameter getGainLane() {
      assert this.isAccessible();
      return this.gainLane;
   }
   
   /**
    * Final; forwards to assignGainLane.
    */
   public final void setGainLane(ParamRef value) {
      assert this.isAccessible();
      this.assignGainLane(value);
   }
   
   /**
    * Asserts the LaneParameter type, then casts and delegates.
    */
   protected void assignGainLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setGainLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for gainLane, using gainLaneField for beforeChange, setParent and the
    * event.
    */
   protected void setGainLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // Equal values are ignored.
      if(!value.equals(this.gainLane)) {
         this.beforeChange(this.getDeviceModel().gainLaneField(), this, value, true);
         oldValue = this.gainLane;
         this.gainLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().gainLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // onGainLaneReplaced sees the new gainLane stored and gets the old one as its argument.
         this.onGainLaneReplaced(oldValue);
         if(gainLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)gainLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().gainLaneField()), value, oldValue);
            }
         }
         // Old gain child detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for gainLane changes.
    */
   protected void onGainLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Adds to this device's set in gainLaneListeners.
    */
   public void addGainLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(gainLaneListeners == null) {
         gainLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)gainLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         gainLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's gain set once its count reaches 0.
    */
   public void removeGainLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(gainLaneListeners != null);
      if(gainLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)gainLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               gainLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for panLane, built by createPanLane.
    */
   public LaneParameter getPanLane() {
      assert this.isAccessible();
      return this.panLane;
   }
   
   /**
    * Final; forwards to assignPanLane.
    */
   public final void setPanLane(ParamRef value) {
      assert this.isAccessible();
      this.assignPanLane(value);
   }
   
   /**
    * Narrows the ParamRef to LaneParameter.
    */
   protected void assignPanLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setPanLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for panLane under panLaneField.
    */
   protected void setPanLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // Unchanged when value equals the current panLane.
      if(!value.equals(this.panLane)) {
         this.beforeChange(this.getDeviceModel().panLaneField(), this, value, true);
         oldValue = this.panLane;
         this.panLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().panLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // Hook call between adoption and notification.
         this.onPanLaneReplaced(oldValue);
         if(panLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)panLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().panLaneField()), value, oldValue);
            }
         }
         // The previous pan child is unparented after listeners run.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for panLane changes.
    */
   protected void onPanLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates panLaneListeners and this device's set.
    */
   public void addPanLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(panLaneListeners == null) {
         panLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)panLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         panLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes an empty set from panLaneListeners.
    */
   public void removePanLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(panLaneListeners != null);
      if(panLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)panLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               panLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for muteLane, built by createMuteLane.
    */
   public LaneParameter getMuteLane() {
      assert this.isAccessible();
      return this.muteLane;
   }
   
   /**
    * Final; forwards to assignMuteLane.
    */
   public final void setMuteLane(ParamRef value) {
      assert this.isAccessible();
      this.assignMuteLane(value);
   }
   
   /**
    * Asserts LaneParameter, then casts for setMuteLane.
    */
   protected void assignMuteLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setMuteLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for muteLane, reported under muteLaneField.
    */
   protected void setMuteLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // An equal muteLane causes no work.
      if(!value.equals(this.muteLane)) {
         this.beforeChange(this.getDeviceModel().muteLaneField(), this, value, true);
         oldValue = this.muteLane;
         this.muteLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().muteLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // onMuteLaneReplaced runs before listeners.
         this.onMuteLaneReplaced(oldValue);
         if(muteLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)muteLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().muteLaneField()), value, oldValue);
            }
         }
         // Old mute child loses its parent last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for muteLane changes.
    */
   protected void onMuteLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers value in this device's mute set.
    */
   public void addMuteLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(muteLaneListeners == null) {
         muteLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)muteLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         muteLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's mute set once it is empty.
    */
   public void removeMuteLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(muteLaneListeners != null);
      if(muteLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)muteLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               muteLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for soloLane, built by createSoloLaneRef; distinct from returnLane, which
    * createSoloLane builds.
    */
   public LaneParameter getSoloLane() {
      assert this.isAccessible();
      return this.soloLane;
   }
   
   /**
    * Final; forwards to assignSoloLane.
    */
   public final void setSoloLane(ParamRef value) {
      assert this.isAccessible();
      this.assignSoloLane(value);
   }
   
   /**
    * Narrows the ParamRef to LaneParameter.
    */
   protected void assignSoloLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setSoloLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for soloLane under soloLaneField.
    */
   protected void setSoloLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // Skipped when value equals the current soloLane.
      if(!value.equals(this.soloLane)) {
         this.beforeChange(this.getDeviceModel().soloLaneField(), this, value, true);
         oldValue = this.soloLane;
         this.soloLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().soloLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // Hook call after the new child is adopted.
         this.onSoloLaneReplaced(oldValue);
         if(soloLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)soloLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().soloLaneField()), value, oldValue);
            }
         }
         // Old solo child detached after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for soloLane changes.
    */
   protected void onSoloLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates soloLaneListeners and adds value.
    */
   public void addSoloLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(soloLaneListeners == null) {
         soloLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)soloLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         soloLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value; an emptied set is taken out of soloLaneListeners.
    */
   public void removeSoloLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(soloLaneListeners != null);
      if(soloLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)soloLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               soloLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for volumeLane, the LaneParameter from createMeter.
    */
   public LaneParameter getVolumeLane() {
      assert this.isAccessible();
      return this.volumeLane;
   }
   
   /**
    * Final; forwards to assignVolumeLane.
    */
   public final void setVolumeLane(ParamRef value) {
      assert this.isAccessible();
      this.assignVolumeLane(value);
   }
   
   /**
    * Asserts the LaneParameter type, then casts.
    */
   protected void assignVolumeLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setVolumeLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for volumeLane under volumeLaneField.
    */
   protected void setVolumeLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // An equal volumeLane leaves everything as it is.
      if(!value.equals(this.volumeLane)) {
         this.beforeChange(this.getDeviceModel().volumeLaneField(), this, value, true);
         oldValue = this.volumeLane;
         this.volumeLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().volumeLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // onVolumeLaneReplaced sees the new child stored.
         this.onVolumeLaneReplaced(oldValue);
         if(volumeLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)volumeLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().volumeLaneField()), value, oldValue);
            }
         }
         // The old volume child is unparented last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for volumeLane changes.
    */
   protected void onVolumeLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in volumeLaneListeners for this device.
    */
   public void addVolumeLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(volumeLaneListeners == null) {
         volumeLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)volumeLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         volumeLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's volume set when it becomes empty.
    */
   public void removeVolumeLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(volumeLaneListeners != null);
      if(volumeLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)volumeLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               volumeLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for armLane, the LaneParameter from createClock.
    */
   public LaneParameter getArmLane() {
      assert this.isAccessible();
      return this.armLane;
   }
   
   /**
    * Final; forwards to assignArmLane.
    */
   public final void setArmLane(ParamRef value) {
      assert this.isAccessible();
      this.assignArmLane(value);
   }
   
   /**
    * Narrows the ParamRef to LaneParameter.
    */
   protected void assignArmLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setArmLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for armLane under armLaneField.
    */
   protected void setArmLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // No change when value equals the current armLane.
      if(!value.equals(this.armLane)) {
         this.beforeChange(this.getDeviceModel().armLaneField(), this, value, true);
         oldValue = this.armLane;
         this.armLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().armLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // Hook call before listeners.
         this.onArmLaneReplaced(oldValue);
         if(armLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)armLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().armLaneField()), value, oldValue);
            }
         }
         // Old arm child detached after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for armLane changes.
    */
   protected void onArmLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates armLaneListeners and this device's set.
    */
   public void addArmLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(armLaneListeners == null) {
         armLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)armLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         armLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes an emptied arm set.
    */
   public void removeArmLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(armLaneListeners != null);
      if(armLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)armLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               armLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for the DeviceSlot child cueLane, built by createModulator.
    */
   public DeviceSlot getCueLane() {
      assert this.isAccessible();
      return this.cueLane;
   }
   
   /**
    * Final public entry taking a Modulatable instead of a ParamRef; forwards to assignCueLane.
    */
   public final void setCueLane(Modulatable value) {
      assert this.isAccessible();
      this.assignCueLane(value);
   }
   
   /**
    * Asserts that the Modulatable is a DeviceSlot; null fails this too, when assertions are on.
    */
   protected void assignCueLane(Modulatable value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof DeviceSlot);
      assert this.isAccessible();
      this.setCueLane((DeviceSlot)value);
   }
   
   /**
    * Same replacement order as the lane slots, for a DeviceSlot under cueLaneField, with
    * onCueLaneReplaced and cueLaneListeners.
    */
   protected void setCueLane(DeviceSlot value) {
      DeviceSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof DeviceSlot);
      assert this.isAccessible();
      // Equal DeviceSlot values are ignored.
      if(!value.equals(this.cueLane)) {
         this.beforeChange(this.getDeviceModel().cueLaneField(), this, value, true);
         oldValue = this.cueLane;
         this.cueLane = value;
         if(value != null) {
            // Parent link under cueLaneField, then adoption.
            value.setParent(this.getDeviceModel().cueLaneField(), this);
            this.adopt(value);
         }
         // Hook receives the previous DeviceSlot.
         this.onCueLaneReplaced(oldValue);
         if(cueLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)cueLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().cueLaneField()), value, oldValue);
            }
         }
         // The old DeviceSlot is detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for cueLane changes.
    */
   protected void onCueLaneReplaced(DeviceSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers value in this device's set in cueLaneListeners.
    */
   public void addCueLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(cueLaneListeners == null) {
         cueLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)cueLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         cueLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's cueLane set once it is empty.
    */
   public void removeCueLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(cueLaneListeners != null);
      if(cueLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)cueLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               cueLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for midiInput, the first ParamSlot child.
    */
   public ParamSlot getMidiInput() {
      assert this.isAccessible();
      return this.midiInput;
   }
   
   /**
    * Final public entry taking a PortRef, the interface type shared by every ParamSlot setter
    * here.
    */
   public final void setMidiInput(PortRef value) {
      assert this.isAccessible();
      this.assignMidiInput(value);
   }
   
   /**
    * Asserts that the PortRef is a ParamSlot, then casts.
    */
   protected void assignMidiInput(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setMidiInput((ParamSlot)value);
   }
   
   /**
    * Standard replacement for midiInput under midiInputField, reported to onMidiInputReplaced and
    * midiInputListeners.
    */
   protected void setMidiInput(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // No change for a value equal to the current midiInput.
      if(!value.equals(this.midiInput)) {
         this.beforeChange(this.getDeviceModel().midiInputField(), this, value, true);
         oldValue = this.midiInput;
         this.midiInput = value;
         if(value != null) {
            // Parent link, then adoption, before any notification.
            value.setParent(this.getDeviceModel().midiInputField(), this);
            this.adopt(value);
         }
         this.onMidiInputReplaced(oldValue);
         if(midiInputListeners != null) {
            ListenerSet newValue = (ListenerSet)midiInputListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().midiInputField()), value, oldValue);
            }
         }
         // Old midiInput slot detached after listeners.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for midiInput changes.
    */
   protected void onMidiInputReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates midiInputListeners and adds value.
    */
   public void addMidiInputListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(midiInputListeners == null) {
         midiInputListeners = new HashMap();
      }
      Object listener = (ListenerSet)midiInputListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         midiInputListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes the set once it is empty.
    */
   public void removeMidiInputListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(midiInputListeners != null);
      if(midiInputListeners != null) {
         ListenerSet listenerSet = (ListenerSet)midiInputListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               midiInputListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for outputLane, the last LaneParameter slot.
    */
   public LaneParameter getOutputLane() {
      assert this.isAccessible();
      return this.outputLane;
   }
   
   /**
    * Final; takes a ParamRef like the other lane setters.
    */
   public final void setOutputLane(ParamRef value) {
      assert this.isAccessible();
      this.assignOutputLane(value);
   }
   
   /**
    * Narrows to LaneParameter.
    */
   protected void assignOutputLane(ParamRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      this.setOutputLane((LaneParameter)value);
   }
   
   /**
    * Standard replacement for outputLane under outputLaneField.
    */
   protected void setOutputLane(LaneParameter value) {
      LaneParameter oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof LaneParameter);
      assert this.isAccessible();
      // Skipped when value equals the current outputLane.
      if(!value.equals(this.outputLane)) {
         this.beforeChange(this.getDeviceModel().outputLaneField(), this, value, true);
         oldValue = this.outputLane;
         this.outputLane = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().outputLaneField(), this);
            this.adopt((AbstractNode)value);
         }
         // onOutputLaneReplaced runs before listeners.
         this.onOutputLaneReplaced(oldValue);
         if(outputLaneListeners != null) {
            ListenerSet newValue = (ListenerSet)outputLaneListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().outputLaneField()), value, oldValue);
            }
         }
         // Old output child detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for outputLane changes.
    */
   protected void onOutputLaneReplaced(LaneParameter oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in outputLaneListeners.
    */
   public void addOutputLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(outputLaneListeners == null) {
         outputLaneListeners = new HashMap();
      }
      Object listener = (ListenerSet)outputLaneListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         outputLaneListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's output set once it is empty.
    */
   public void removeOutputLaneListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(outputLaneListeners != null);
      if(outputLaneListeners != null) {
         ListenerSet listenerSet = (ListenerSet)outputLaneListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               outputLaneListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for faderA, the ParamSlot from createDeviceRef.
    */
   public ParamSlot getFaderA() {
      assert this.isAccessible();
      return this.faderA;
   }
   
   /**
    * Final; forwards the PortRef to assignFaderA.
    */
   public final void setFaderA(PortRef value) {
      assert this.isAccessible();
      this.assignFaderA(value);
   }
   
   /**
    * Asserts ParamSlot, then casts.
    */
   protected void assignFaderA(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setFaderA((ParamSlot)value);
   }
   
   protected void setFaderA(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // Equal values leave faderA unchanged.
      if(!value.equals(this.faderA)) {
         this.beforeChange(this.getDeviceModel().faderAField(), this, value, true);
         oldValue = this.faderA;
         this.faderA = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().faderAField(), this);
            this.adopt(value);
         }
         // Subclasses override assignFaderAReplaced to react to this replacement.
         this.assignFaderAReplaced(oldValue);
         if(faderAListeners != null) {
            ListenerSet newValue = (ListenerSet)faderAListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().faderAField()), value, oldValue);
            }
         }
         // Old faderA slot detached after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for faderA changes.
    */
   protected void assignFaderAReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers value in this device's faderA set.
    */
   public void addFaderAListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(faderAListeners == null) {
         faderAListeners = new HashMap();
      }
      Object listener = (ListenerSet)faderAListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         faderAListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's faderA set once it is empty.
    */
   public void removeFaderAListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(faderAListeners != null);
      if(faderAListeners != null) {
         ListenerSet listenerSet = (ListenerSet)faderAListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               faderAListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for meter, the ParamSlot from createTriggerRef.
    */
   public ParamSlot getMeter() {
      assert this.isAccessible();
      return this.meter;
   }
   
   /**
    * Final; forwards to assignMeter.
    */
   public final void setMeter(PortRef value) {
      assert this.isAccessible();
      this.assignMeter(value);
   }
   
   /**
    * Narrows the PortRef to ParamSlot.
    */
   protected void assignMeter(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setMeter((ParamSlot)value);
   }
   
   /**
    * Standard replacement for meter under meterField; the hook is assignMeterReplaced.
    */
   protected void setMeter(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // No-op for a value equal to the current meter.
      if(!value.equals(this.meter)) {
         this.beforeChange(this.getDeviceModel().meterField(), this, value, true);
         oldValue = this.meter;
         this.meter = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().meterField(), this);
            this.adopt(value);
         }
         // Hook call before listeners are notified.
         this.assignMeterReplaced(oldValue);
         if(meterListeners != null) {
            ListenerSet newValue = (ListenerSet)meterListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().meterField()), value, oldValue);
            }
         }
         // The old meter slot is unparented last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for meter changes.
    */
   protected void assignMeterReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates meterListeners and this device's set.
    */
   public void addMeterListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(meterListeners == null) {
         meterListeners = new HashMap();
      }
      Object listener = (ListenerSet)meterListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         meterListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes the set once it is empty.
    */
   public void removeMeterListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(meterListeners != null);
      if(meterListeners != null) {
         ListenerSet listenerSet = (ListenerSet)meterListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               meterListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for levelA.
    */
   public ParamSlot getLevelA() {
      assert this.isAccessible();
      return this.levelA;
   }
   
   /**
    * Final; forwards to assignLevelA.
    */
   public final void setLevelA(PortRef value) {
      assert this.isAccessible();
      this.assignLevelA(value);
   }
   
   /**
    * Asserts ParamSlot, then casts.
    */
   protected void assignLevelA(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setLevelA((ParamSlot)value);
   }
   
   /**
    * Standard replacement for levelA under levelAField; the hook is assignLevelAReplaced.
    */
   protected void setLevelA(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // Equal values cause no work.
      if(!value.equals(this.levelA)) {
         this.beforeChange(this.getDeviceModel().levelAField(), this, value, true);
         oldValue = this.levelA;
         this.levelA = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().levelAField(), this);
            this.adopt(value);
         }
         // The hook sees levelA already replaced.
         this.assignLevelAReplaced(oldValue);
         if(levelAListeners != null) {
            ListenerSet newValue = (ListenerSet)levelAListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().levelAField()), value, oldValue);
            }
         }
         // Old levelA slot detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for levelA changes.
    */
   protected void assignLevelAReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in levelAListeners.
    */
   public void addLevelAListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(levelAListeners == null) {
         levelAListeners = new HashMap();
      }
      Object listener = (ListenerSet)levelAListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         levelAListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's levelA set once it is empty.
    */
   public void removeLevelAListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(levelAListeners != null);
      if(levelAListeners != null) {
         ListenerSet listenerSet = (ListenerSet)levelAListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               levelAListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for levelB.
    */
   public ParamSlot getLevelB() {
      assert this.isAccessible();
      return this.levelB;
   }
   
   /**
    * Final; forwards to assignLevelB.
    */
   public final void setLevelB(PortRef value) {
      assert this.isAccessible();
      this.assignLevelB(value);
   }
   
   /**
    * Narrows the PortRef to ParamSlot.
    */
   protected void assignLevelB(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setLevelB((ParamSlot)value);
   }
   
   /**
    * Standard replacement for levelB under levelBField; the hook is assignLevelBReplaced.
    */
   protected void setLevelB(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // Skipped when value equals the current levelB.
      if(!value.equals(this.levelB)) {
         this.beforeChange(this.getDeviceModel().levelBField(), this, value, true);
         oldValue = this.levelB;
         this.levelB = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().levelBField(), this);
            this.adopt(value);
         }
         // Hook call before listeners.
         this.assignLevelBReplaced(oldValue);
         if(levelBListeners != null) {
            ListenerSet newValue = (ListenerSet)levelBListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().levelBField()), value, oldValue);
            }
         }
         // Old levelB slot detached after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for levelB changes.
    */
   protected void assignLevelBReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates levelBListeners and adds value.
    */
   public void addLevelBListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(levelBListeners == null) {
         levelBListeners = new HashMap();
      }
      Object listener = (ListenerSet)levelBListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         levelBListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes an emptied levelB set.
    */
   public void removeLevelBListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(levelBListeners != null);
      if(levelBListeners != null) {
         ListenerSet listenerSet = (ListenerSet)levelBListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               levelBListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for pitch, the ParamSlot from createPitch.
    */
   public ParamSlot getPitch() {
      assert this.isAccessible();
      return this.pitch;
   }
   
   /**
    * Final; forwards to assignPitch.
    */
   public final void setPitch(PortRef value) {
      assert this.isAccessible();
      this.assignPitch(value);
   }
   
   /**
    * Asserts ParamSlot, then casts.
    */
   protected void assignPitch(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setPitch((ParamSlot)value);
   }
   
   /**
    * Standard replacement for pitch under pitchField; the hook is assignPitchReplaced.
    */
   protected void setPitch(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // No change when value equals the current pitch.
      if(!value.equals(this.pitch)) {
         this.beforeChange(this.getDeviceModel().pitchField(), this, value, true);
         oldValue = this.pitch;
         this.pitch = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().pitchField(), this);
            this.adopt(value);
         }
         // Hook call with the previous pitch slot.
         this.assignPitchReplaced(oldValue);
         if(pitchListeners != null) {
            ListenerSet newValue = (ListenerSet)pitchListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().pitchField()), value, oldValue);
            }
         }
         // Old pitch slot unparented last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for pitch changes.
    */
   protected void assignPitchReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in pitchListeners for this device.
    */
   public void addPitchListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(pitchListeners == null) {
         pitchListeners = new HashMap();
      }
      Object listener = (ListenerSet)pitchListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         pitchListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's pitch set once it is empty.
    */
   public void removePitchListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(pitchListeners != null);
      if(pitchListeners != null) {
         ListenerSet listenerSet = (ListenerSet)pitchListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               pitchListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for tempo.
    */
   public ParamSlot getTempo() {
      assert this.isAccessible();
      return this.tempo;
   }
   
   /**
    * Final; forwards to assignTempo.
    */
   public final void setTempo(PortRef value) {
      assert this.isAccessible();
      this.assignTempo(value);
   }
   
   /**
    * Narrows the PortRef to ParamSlot.
    */
   protected void assignTempo(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setTempo((ParamSlot)value);
   }
   
   /**
    * Standard replacement for tempo under tempoField; the hook is assignTempoReplaced.
    */
   protected void setTempo(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // Equal values are ignored.
      if(!value.equals(this.tempo)) {
         this.beforeChange(this.getDeviceModel().tempoField(), this, value, true);
         oldValue = this.tempo;
         this.tempo = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().tempoField(), this);
            this.adopt(value);
         }
         // Hook call before listeners.
         this.assignTempoReplaced(oldValue);
         if(tempoListeners != null) {
            ListenerSet newValue = (ListenerSet)tempoListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().tempoField()), value, oldValue);
            }
         }
         // Old tempo slot detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for tempo changes.
    */
   protected void assignTempoReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates tempoListeners and this device's set.
    */
   public void addTempoListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(tempoListeners == null) {
         tempoListeners = new HashMap();
      }
      Object listener = (ListenerSet)tempoListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         tempoListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes the set once it is empty.
    */
   public void removeTempoListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(tempoListeners != null);
      if(tempoListeners != null) {
         ListenerSet listenerSet = (ListenerSet)tempoListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               tempoListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for the clock ParamSlot, built by createClockPort.
    */
   public ParamSlot getClock() {
      assert this.isAccessible();
      return this.clock;
   }
   
   /**
    * Final; forwards to assignClock.
    */
   public final void setClock(PortRef value) {
      assert this.isAccessible();
      this.assignClock(value);
   }
   
   /**
    * Asserts ParamSlot, then casts.
    */
   protected void assignClock(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setClock((ParamSlot)value);
   }
   
   /**
    * Standard replacement for clock under clockField; the hook is assignClockReplaced.
    */
   protected void setClock(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // Skipped when value equals the current clock.
      if(!value.equals(this.clock)) {
         this.beforeChange(this.getDeviceModel().clockField(), this, value, true);
         oldValue = this.clock;
         this.clock = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().clockField(), this);
            this.adopt(value);
         }
         // Hook call after adoption.
         this.assignClockReplaced(oldValue);
         if(clockListeners != null) {
            ListenerSet newValue = (ListenerSet)clockListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().clockField()), value, oldValue);
            }
         }
         // Old clock slot detached after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for clock changes.
    */
   protected void assignClockReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in clockListeners.
    */
   public void addClockListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(clockListeners == null) {
         clockListeners = new HashMap();
      }
      Object listener = (ListenerSet)clockListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         clockListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's clock set once it is empty.
    */
   public void removeClockListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(clockListeners != null);
      if(clockListeners != null) {
         ListenerSet listenerSet = (ListenerSet)clockListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               clockListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for clip, a MultiParameterValue built by createClipRef.
    */
   public MultiParameterValue getClip() {
      assert this.isAccessible();
      return this.clip;
   }
   
   /**
    * Final public entry taking a ClipRef, the interface type shared by clip and device.
    */
   public final void setClip(ClipRef value) {
      assert this.isAccessible();
      this.assignClip(value);
   }
   
   /**
    * Asserts that the ClipRef is a MultiParameterValue; null fails too, when assertions are on.
    */
   protected void assignClip(ClipRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof MultiParameterValue);
      assert this.isAccessible();
      this.setClip((MultiParameterValue)value);
   }
   
   /**
    * Standard replacement for clip under clipField; the hook is assignClipReplaced.
    */
   protected void setClip(MultiParameterValue value) {
      MultiParameterValue oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof MultiParameterValue);
      assert this.isAccessible();
      // An equal MultiParameterValue is not installed.
      if(!value.equals(this.clip)) {
         this.beforeChange(this.getDeviceModel().clipField(), this, value, true);
         oldValue = this.clip;
         this.clip = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().clipField(), this);
            this.adopt(value);
         }
         // Hook call with the previous clip value.
         this.assignClipReplaced(oldValue);
         if(clipListeners != null) {
            ListenerSet newValue = (ListenerSet)clipListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().clipField()), value, oldValue);
            }
         }
         // Old clip value detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for clip changes.
    */
   protected void assignClipReplaced(MultiParameterValue oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates clipListeners and adds value.
    */
   public void addClipListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(clipListeners == null) {
         clipListeners = new HashMap();
      }
      Object listener = (ListenerSet)clipListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         clipListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes an emptied clip set.
    */
   public void removeClipListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(clipListeners != null);
      if(clipListeners != null) {
         ListenerSet listenerSet = (ListenerSet)clipListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               clipListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for device, the MultiParameterValue from createDeviceClip.
    */
   public MultiParameterValue getDevice() {
      assert this.isAccessible();
      return this.device;
   }
   
   /**
    * Final; takes a ClipRef, like setClip.
    */
   public final void setDevice(ClipRef value) {
      assert this.isAccessible();
      this.assignDevice(value);
   }
   
   /**
    * Narrows the ClipRef to MultiParameterValue.
    */
   protected void assignDevice(ClipRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof MultiParameterValue);
      assert this.isAccessible();
      this.setDevice((MultiParameterValue)value);
   }
   
   /**
    * Standard replacement for device under deviceField; the hook is assignDeviceReplaced.
    */
   protected void setDevice(MultiParameterValue value) {
      MultiParameterValue oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof MultiParameterValue);
      assert this.isAccessible();
      // No change when value equals the current device.
      if(!value.equals(this.device)) {
         this.beforeChange(this.getDeviceModel().deviceField(), this, value, true);
         oldValue = this.device;
         this.device = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().deviceField(), this);
            this.adopt(value);
         }
         // Hook call before listeners.
         this.assignDeviceReplaced(oldValue);
         if(deviceListeners != null) {
            ListenerSet newValue = (ListenerSet)deviceListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().deviceField()), value, oldValue);
            }
         }
         // Old device value unparented after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for device changes.
    */
   protected void assignDeviceReplaced(MultiParameterValue oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in deviceListeners for this device.
    */
   public void addDeviceListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(deviceListeners == null) {
         deviceListeners = new HashMap();
      }
      Object listener = (ListenerSet)deviceListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         deviceListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's set once it is empty.
    */
   public void removeDeviceListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(deviceListeners != null);
      if(deviceListeners != null) {
         ListenerSet listenerSet = (ListenerSet)deviceListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               deviceListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for trigger, the ParamSlot from createRecord.
    */
   public ParamSlot getTrigger() {
      assert this.isAccessible();
      return this.trigger;
   }
   
   /**
    * Final; forwards to assignTrigger.
    */
   public final void setTrigger(PortRef value) {
      assert this.isAccessible();
      this.assignTrigger(value);
   }
   
   /**
    * Asserts ParamSlot, then casts.
    */
   protected void assignTrigger(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setTrigger((ParamSlot)value);
   }
   
   /**
    * Standard replacement for trigger under triggerField; the hook is assignTriggerReplaced.
    */
   protected void setTrigger(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // Equal values cause no work.
      if(!value.equals(this.trigger)) {
         this.beforeChange(this.getDeviceModel().triggerField(), this, value, true);
         oldValue = this.trigger;
         this.trigger = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().triggerField(), this);
            this.adopt(value);
         }
         // Hook call with the previous trigger slot.
         this.assignTriggerReplaced(oldValue);
         if(triggerListeners != null) {
            ListenerSet newValue = (ListenerSet)triggerListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().triggerField()), value, oldValue);
            }
         }
         // Old trigger slot detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for trigger changes.
    */
   protected void assignTriggerReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates triggerListeners and this device's set.
    */
   public void addTriggerListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(triggerListeners == null) {
         triggerListeners = new HashMap();
      }
      Object listener = (ListenerSet)triggerListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         triggerListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes the set once it is empty.
    */
   public void removeTriggerListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(triggerListeners != null);
      if(triggerListeners != null) {
         ListenerSet listenerSet = (ListenerSet)triggerListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               triggerListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for record, the ParamSlot from createSelect.
    */
   public ParamSlot getRecord() {
      assert this.isAccessible();
      return this.record;
   }
   
   /**
    * Final; forwards to assignRecord.
    */
   public final void setRecord(PortRef value) {
      assert this.isAccessible();
      this.assignRecord(value);
   }
   
   /**
    * Narrows the PortRef to ParamSlot.
    */
   protected void assignRecord(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setRecord((ParamSlot)value);
   }
   
   /**
    * Standard replacement for record under recordField; the hook is assignRecordReplaced.
    */
   protected void setRecord(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // Skipped when value equals the current record.
      if(!value.equals(this.record)) {
         this.beforeChange(this.getDeviceModel().recordField(), this, value, true);
         oldValue = this.record;
         this.record = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().recordField(), this);
            this.adopt(value);
         }
         // Hook call before listeners.
         this.assignRecordReplaced(oldValue);
         if(recordListeners != null) {
            ListenerSet newValue = (ListenerSet)recordListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().recordField()), value, oldValue);
            }
         }
         // Old record slot detached after notification.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for record changes.
    */
   protected void assignRecordReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Registers in recordListeners.
    */
   public void addRecordListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(recordListeners == null) {
         recordListeners = new HashMap();
      }
      Object listener = (ListenerSet)recordListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         recordListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Prunes this device's record set once it is empty.
    */
   public void removeRecordListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(recordListeners != null);
      if(recordListeners != null) {
         ListenerSet listenerSet = (ListenerSet)recordListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               recordListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Getter for select, the ParamSlot from createPitchRef.
    */
   public ParamSlot getSelect() {
      assert this.isAccessible();
      return this.select;
   }
   
   /**
    * Final; forwards to assignSelect.
    */
   public final void setSelect(PortRef value) {
      assert this.isAccessible();
      this.assignSelect(value);
   }
   
   /**
    * Asserts ParamSlot, then casts.
    */
   protected void assignSelect(PortRef value) {
      assert this.isAccessible();
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      this.setSelect((ParamSlot)value);
   }
   
   /**
    * Standard replacement for select under selectField; the hook is assignSelectReplaced.
    */
   protected void setSelect(ParamSlot value) {
      ParamSlot oldValue = null;
      assert Preconditions.check(value != null);
      assert Preconditions.check(value instanceof ParamSlot);
      assert this.isAccessible();
      // An equal value leaves select unchanged.
      if(!value.equals(this.select)) {
         this.beforeChange(this.getDeviceModel().selectField(), this, value, true);
         oldValue = this.select;
         this.select = value;
         if(value != null) {
            value.setParent(this.getDeviceModel().selectField(), this);
            this.adopt(value);
         }
         // Hook call after adoption.
         this.assignSelectReplaced(oldValue);
         if(selectListeners != null) {
            ListenerSet newValue = (ListenerSet)selectListeners.get(this);
            if(newValue != null) {
               newValue.fireValueChanged(new ValueChangeEvent(this, this.getDeviceModel().selectField()), value, oldValue);
            }
         }
         // Old select slot detached last.
         if(oldValue != null) {
            oldValue.setParent((ChangeContext)null, (AbstractNode)null);
         }
      }
   }
   
   /**
    * Empty hook for select changes.
    */
   protected void assignSelectReplaced(ParamSlot oldValue) {
      assert this.isAccessible();
   }
   
   /**
    * Lazily creates selectListeners and adds value.
    */
   public void addSelectListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(!this.isDisposed());
      if(selectListeners == null) {
         selectListeners = new HashMap();
      }
      Object listener = (ListenerSet)selectListeners.get(this);
      if(listener == null) {
         listener = new ListenerSet();
         selectListeners.put(this, listener);
      }
      ((ListenerSet)listener).addListener(value);
   }
   
   /**
    * Removes value and prunes an emptied select set.
    */
   public void removeSelectListener(ValueListener value) {
      assert Preconditions.check(value != null);
      assert this.isAccessible();
      assert Preconditions.check(selectListeners != null);
      if(selectListeners != null) {
         ListenerSet listenerSet = (ListenerSet)selectListeners.get(this);
         if(listenerSet != null) {
            listenerSet.removeListener(value);
            if(listenerSet.getListenerCount() == 0) {
               selectListeners.remove(this);
            }
         }
      }
   }
   
   /**
    * Container view of a child: the same Lane lookup as getLane, with the same cast and index
    * rules.
    */
   @Override
   public Container getElement(int arg0) {
      return this.getLane(arg0);
   }
   
   /**
    * Returns the shared descriptor from getDeviceModel as the element type.
    */
   @Override
   public ElementType getElementType() {
      return this.getDeviceModel();
   }
   
   /**
    * Copies through duplicate, so the DeviceCopy requirement applies here too.
    */
   @Override
   public Container duplicateContainer() {
      return this.duplicate();
   }
   
   /**
    * Routes through getLane, which calls super.getChild, so this override does not recurse.
    */
   @Override
   public AbstractNode getChild(int arg0) {
      return this.getLane(arg0);
   }
   
   /**
    * The hub is the same DeviceFields singleton that getDeviceModel returns.
    */
   @Override
   public Hub getHub() {
      return this.getDeviceModel();
   }
   
   /**
    * Another entry into duplicate.
    */
   @Override
   public BaseElement duplicateElement() {
      return this.duplicate();
   }
   
   /**
    * Another entry into duplicate.
    */
   @Override
   public AbstractNode duplicateNode() {
      return this.duplicate();
   }
   
   /**
    * The node type is again the DeviceFields singleton.
    */
   @Override
   public NodeType getNodeType() {
      return this.getDeviceModel();
   }
   
   /**
    * Returns duplicate instead of calling Object.clone, so no CloneNotSupportedException can arise
    * here and the copy comes from ParameterCopier.
    */
   @Override
   public Object clone() {
      return this.duplicate();
   }
   
   /**
    * Interface accessor that returns select through getSelect, so the accessibility assert still
    * applies; each Ref accessor below maps one interface name to one slot getter.
    */
   @Override
   public PortRef selectRef() {
      return this.getSelect();
   }
   
   /**
    * Returns the record slot.
    */
   @Override
   public PortRef recordRef() {
      return this.getRecord();
   }
   
   /**
    * Returns the trigger slot.
    */
   @Override
   public PortRef triggerRef() {
      return this.getTrigger();
   }
   
   /**
    * Returns device, typed as a ClipRef.
    */
   @Override
   public ClipRef deviceRef() {
      return this.getDevice();
   }
   
   /**
    * Returns clip, typed as a ClipRef.
    */
   @Override
   public ClipRef clipRef() {
      return this.getClip();
   }
   
   /**
    * Returns the clock ParamSlot.
    */
   @Override
   public PortRef clockRef() {
      return this.getClock();
   }
   
   /**
    * Returns the tempo slot.
    */
   @Override
   public PortRef tempoRef() {
      return this.getTempo();
   }
   
   /**
    * Returns the pitch slot.
    */
   @Override
   public PortRef pitchRef() {
      return this.getPitch();
   }
   
   /**
    * Returns the levelB slot.
    */
   @Override
   public PortRef levelBRef() {
      return this.getLevelB();
   }
   
   /**
    * Returns the levelA slot.
    */
   @Override
   public PortRef levelARef() {
      return this.getLevelA();
   }
   
   /**
    * Returns the meter ParamSlot, not the volumeLane lane that createMeter builds.
    */
   @Override
   public PortRef meterRef() {
      return this.getMeter();
   }
   
   /**
    * Returns the faderA slot.
    */
   @Override
   public PortRef faderARef() {
      return this.getFaderA();
   }
   
   /**
    * Returns outputLane, typed as a ParamRef.
    */
   @Override
   public ParamRef outputLaneRef() {
      return this.getOutputLane();
   }
   
   /**
    * Returns midiInput, typed as a PortRef.
    */
   @Override
   public PortRef midiInputRef() {
      return this.getMidiInput();
   }
   
   /**
    * Returns the DeviceSlot cueLane, typed as a Modulatable.
    */
   @Override
   public Modulatable cueLaneRef() {
      return this.getCueLane();
   }
   
   /**
    * Returns armLane.
    */
   @Override
   public ParamRef armLaneRef() {
      return this.getArmLane();
   }
   
   /**
    * Returns volumeLane.
    */
   @Override
   public ParamRef volumeLaneRef() {
      return this.getVolumeLane();
   }
   
   /**
    * Returns soloLane, the slot filled by createSoloLaneRef.
    */
   @Override
   public ParamRef soloLaneRef() {
      return this.getSoloLane();
   }
   
   /**
    * Returns muteLane.
    */
   @Override
   public ParamRef muteLaneRef() {
      return this.getMuteLane();
   }
   
   /**
    * Returns panLane.
    */
   @Override
   public ParamRef panLaneRef() {
      return this.getPanLane();
   }
   
   /**
    * Returns gainLane.
    */
   @Override
   public ParamRef gainLaneRef() {
      return this.getGainLane();
   }
   
   /**
    * Returns fxLane.
    */
   @Override
   public ParamRef fxLaneRef() {
      return this.getFxLane();
   }
   
   /**
    * Returns auxLane.
    */
   @Override
   public ParamRef auxLaneRef() {
      return this.getAuxLane();
   }
   
   /**
    * Returns returnLane.
    */
   @Override
   public ParamRef returnLaneRef() {
      return this.getReturnLane();
   }
   
   /**
    * Returns sendLane.
    */
   @Override
   public ParamRef sendLaneRef() {
      return this.getSendLane();
   }
   
   /**
    * Returns sideLane.
    */
   @Override
   public ParamRef sideLaneRef() {
      return this.getSideLane();
   }
   
   /**
    * Returns mainLane.
    */
   @Override
   public ParamRef mainLaneRef() {
      return this.getMainLane();
   }
   
   /**
    * Delegates to getDocument, so it too has no accessibility assert and returns null before
    * setDocument.
    */
   @Override
   public Document getOwnerDocument() {
      return this.getDocument();
   }
}
