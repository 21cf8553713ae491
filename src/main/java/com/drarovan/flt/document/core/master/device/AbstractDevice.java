package com.drarovan.flt.document.core.master.device;
import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ValueChangeEvent;
import unnamed.Automation;
import unnamed.BaseObject8;
import unnamed.ChangeContext;
import unnamed.EventDispatcher;
import unnamed.ListenerSet;
import unnamed.OwnerDevice;
import unnamed.PropertyOwner;
import unnamed.SourceType;
import unnamed.Target;
import unnamed.TargetDevice;
import unnamed.ValueListener;

/**
 * Base for device nodes whose observable properties follow one pattern: a setter chain ending in
 * an update method that skips equal values, records the change, stores the new value, calls a hook
 * with the old value and then notifies listeners registered for this instance.
 */
public abstract class AbstractDevice extends BaseObject8 implements PropertyOwner {
   /**
    * True when the JVM runs with assertions off for this class; every check below is then skipped,
    * including the null and disposal preconditions.
    */
   static final boolean assertionsDisabled = !AbstractDevice.class.desiredAssertionStatus();
   // Listener sets are kept per instance in static maps and created on first registration.
   private static HashMap baseListeners;
   private static HashMap nameListeners;
   private static HashMap colorListeners;
   private static HashMap presetListeners;
   private static HashMap bypassListeners;
   private static HashMap expandedListeners;
   private static HashMap windowListeners;
   private static HashMap remoteListeners;
   private static HashMap pageListeners;
   private static HashMap slotListeners;
   private static HashMap chainListeners;
   private static HashMap layerListeners;
   private static HashMap modulatorListeners;
   private static HashMap noteListeners;
   private static HashMap mappingListeners;
   private static HashMap routingListeners;
   private static HashMap latencyListeners;
   private static HashMap voiceListeners;
   private static HashMap outputListeners;
   private static HashMap inputListeners;
   private static HashMap sidechainListeners;
   private static HashMap pinListeners;
   private static HashMap titleListeners;
   private static HashMap versionListeners;
   /**
    * Backs the enabled property; getParams().enabledProperty() is the property recorded for it.
    */
   protected boolean dirty = false;
   private static HashMap stateFlagListeners;
   protected boolean stateFlag = false;
   private static HashMap enabledListeners2;
   private static HashMap glideListeners;
   protected SourceType hostType = SourceType.FROM_PLUGIN;
   private static HashMap activeListeners;
   protected boolean active6 = false;
   private static HashMap intListeners;
   protected int depth = 0;
   private static HashMap deviceListeners;
   protected DeviceAutomation automation;
   private static HashMap clearTable;
   protected TargetDevice host;
   private static HashMap indexListeners;
   protected String label2 = "";
   protected OwnerDevice channel;
   protected DeviceBank bank;
   protected boolean attached = false;
   protected EventDispatcher context;
   protected byte byteValue = 48;

   /**
    * Entry point for the enabled property; all three layers require an accessible object when
    * assertions are on.
    */
   protected void changeEnabled(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyEnabled(var1);
      }
   }

   protected void applyEnabled(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setEnabledValue(var1);
      }
   }

   protected void setEnabledValue(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         // Equal values return early, so no change is recorded, the hook is not called and
         // listeners are not fired.
         if(var1 != this.dirty) {
            // The change is recorded before the field is written, with the new value only; the old
            // value is passed to the hook and listeners afterwards.
            this.recordChange(this.getParams().enabledProperty(), this, var1);
            boolean var2 = this.dirty;
            this.dirty = var1;
            // Subclasses see the new value already stored in the field and get the previous value
            // as the argument.
            this.onEnabledChanged(var2);
            // The map is created lazily on the first registration, so it can still be null when no
            // listener was ever added.
            if(enabledListeners2 != null) {
               ListenerSet var3 = (ListenerSet)enabledListeners2.get(this);
               if(var3 != null) {
                  var3.fireValueChanged(this.getPriorityView(), var1, var2);
               }
            }
         }

      }
   }

   /**
    * Hook for subclasses, called after the enabled field changes; the base version only checks
    * accessibility.
    */
   protected void onEnabledChanged(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers a listener for this instance's enabled changes; in assertion mode the listener must
    * be non-null and the object must not be disposed.
    */
   public void addEnabledListener2(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(enabledListeners2 == null) {
            enabledListeners2 = new HashMap();
         }

         // One ListenerSet per device instance, keyed by the device itself in a map shared by all
         // instances.
         ListenerSet var2 = (ListenerSet)enabledListeners2.get(this);
         if(var2 == null) {
            var2 = new ListenerSet();
            enabledListeners2.put(this, var2);
         }

         var2.addListener(var1);
      }
   }

   /**
    * In assertion mode, removing before any listener was ever added fails because the map is still
    * null; with assertions off that case does nothing.
    */
   public void removeEnabledListener(ValueListener var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(enabledListeners2 != null)) {
         throw new AssertionError();
      } else {
         if(enabledListeners2 != null) {
            ListenerSet var2 = (ListenerSet)enabledListeners2.get(this);
            if(var2 != null) {
               var2.removeListener(var1);
               // Drops the empty set so the shared static map does not keep a reference to this
               // device once its last listener is gone.
               if(var2.getListenerCount() == 0) {
                  enabledListeners2.remove(this);
               }
            }
         }

      }
   }

   /**
    * Builds the reference passed to int listeners; a new Event is created for each notification.
    */
   public Event createValueRef() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new Event(this, this.getParams().depthProperty());
      }
   }

   public int getDepth() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.depth;
      }
   }

   /**
    * Public entry for the depth value; final, so subclasses can only change behavior through
    * applyIntValue and updateIntValue.
    */
   public final void setIntValue(int var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyIntValue(var1);
      }
   }

   protected void applyIntValue(int var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         // Clamping to the int range never changes an int, so the value passes through unchanged;
         // for example, -5 stays -5.
         this.updateIntValue(Math.min(Math.max(var1, Integer.MIN_VALUE), Integer.MAX_VALUE));
      }
   }

   /**
    * Precondition range checks cover the whole int range, so they can fail only when
    * Preconditions.check itself rejects.
    */
   protected void updateIntValue(int var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 >= -2147483648)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(var1 <= Integer.MAX_VALUE)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         // Same change sequence as the enabled property: record, store, call onDepthChanged with
         // the old value, then fire with new and old.
         if(var1 != this.depth) {
            this.recordChange(this.getParams().depthProperty(), this, var1);
            int var2 = this.depth;
            this.depth = var1;
            this.onDepthChanged(var2);
            if(intListeners != null) {
               ListenerSet var3 = (ListenerSet)intListeners.get(this);
               if(var3 != null) {
                  var3.fireValueChanged(this.createValueRef(), var1, var2);
               }
            }
         }

      }
   }

   /**
    * Hook called after depth changes, with the previous depth as the argument.
    */
   protected void onDepthChanged(int var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addIntListener(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(intListeners == null) {
            intListeners = new HashMap();
         }

         ListenerSet var2 = (ListenerSet)intListeners.get(this);
         if(var2 == null) {
            var2 = new ListenerSet();
            intListeners.put(this, var2);
         }

         var2.addListener(var1);
      }
   }

   public void removeIntListener(ValueListener var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(intListeners != null)) {
         throw new AssertionError();
      } else {
         if(intListeners != null) {
            ListenerSet var2 = (ListenerSet)intListeners.get(this);
            if(var2 != null) {
               var2.removeListener(var1);
               if(var2.getListenerCount() == 0) {
                  intListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns the field directly with no accessibility check, unlike most getters here.
    */
   public OwnerDevice getChannel3() {
      return this.channel;
   }

   /**
    * Returns the bank field with no accessibility check.
    */
   public DeviceBank getHost() {
      return this.bank;
   }

   public DeviceAutomation getParent2() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.automation;
      }
   }

   /**
    * Sets the automation child; the argument must be a DeviceAutomation, which is checked only in
    * assertion mode, and the cast in applyParent throws otherwise.
    */
   public final void setParent(Automation var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyParent(var1);
      }
   }

   protected void applyParent(Automation var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(var1 instanceof DeviceAutomation)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setParentDevice((DeviceAutomation)var1);
      }
   }

   /**
    * Owns the automation child: the new value is attached to this device and the previous one is
    * detached after listeners run.
    */
   protected void setParentDevice(DeviceAutomation var1) {
      // A null argument is rejected only by assertion; with assertions off the equals call below
      // throws NullPointerException.
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(var1 instanceof DeviceAutomation)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(!var1.equals(this.automation)) {
            // Recorded as a reference change, unlike the plain value properties, because ownership
            // of the child moves.
            this.recordReferenceChange(this.getParams().automationProperty(), this, var1, true);
            DeviceAutomation var2 = this.automation;
            this.automation = var1;
            if(var1 != null) {
               // The new child is given its owning property and registered before the hook and
               // listeners run, so they see it already attached.
               var1.setOwner(this.getParams().automationProperty(), this);
               this.registerChild(var1);
            }

            this.onParentChanged(var2);
            if(deviceListeners != null) {
               ListenerSet var3 = (ListenerSet)deviceListeners.get(this);
               if(var3 != null) {
                  var3.fireValueChanged(new ValueChangeEvent(this, this.getParams().automationProperty()), var1, var2);
               }
            }

            // The old child is detached last, so onParentChanged and the listeners can still
            // inspect it while it has its old owner.
            if(var2 != null) {
               var2.setOwner((ChangeContext)null, (AbstractNode)null);
            }
         }

      }
   }

   protected void onParentChanged(DeviceAutomation var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addDeviceListener(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(deviceListeners == null) {
            deviceListeners = new HashMap();
         }

         ListenerSet var2 = (ListenerSet)deviceListeners.get(this);
         if(var2 == null) {
            var2 = new ListenerSet();
            deviceListeners.put(this, var2);
         }

         var2.addListener(var1);
      }
   }

   /**
    * Unlike the enabled and int variants, this remover also asserts a non-null listener.
    */
   public void removeDeviceListener(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(deviceListeners != null)) {
         throw new AssertionError();
      } else {
         if(deviceListeners != null) {
            ListenerSet var2 = (ListenerSet)deviceListeners.get(this);
            if(var2 != null) {
               var2.removeListener(var1);
               if(var2.getListenerCount() == 0) {
                  deviceListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Host may be null; setTargetDevice accepts null to clear it.
    */
   public TargetDevice getTarget2() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.host;
      }
   }

   protected void setTarget(Target var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyTarget(var1);
      }
   }

   protected void applyTarget(Target var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(var1 == null || var1 instanceof TargetDevice)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setTargetDevice((TargetDevice)var1);
      }
   }

   /**
    * Reference property that allows null, with the same ownership hand-over as the automation
    * child.
    */
   protected void setTargetDevice(TargetDevice var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 == null || var1 instanceof TargetDevice)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         // Null-safe inequality test: a change only when exactly one side is null or the values
         // differ by equals.
         if(this.host == null && var1 != null || this.host != null && !this.host.equals(var1)) {
            this.recordReferenceChange(this.getParams().targetProperty(), this, var1, true);
            TargetDevice var2 = this.host;
            this.host = var1;
            // Clearing to null attaches nothing but still detaches the previous target below.
            if(var1 != null) {
               var1.setOwner(this.getParams().targetProperty(), this);
               this.registerChild(var1);
            }

            this.onTargetChanged(var2);
            // Listeners for the target property are kept in clearTable.
            if(clearTable != null) {
               ListenerSet var3 = (ListenerSet)clearTable.get(this);
               if(var3 != null) {
                  var3.fireValueChanged(new ValueChangeEvent(this, this.getParams().targetProperty()), var1, var2);
               }
            }

            // Detaching happens after notification, so listeners receive the previous target with
            // its ownership still set.
            if(var2 != null) {
               var2.setOwner((ChangeContext)null, (AbstractNode)null);
            }
         }

      }
   }

   protected void onTargetChanged(TargetDevice var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Listeners are added to clearTable, which setTargetDevice fires.
    */
   public void addTargetListener2(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(clearTable == null) {
            clearTable = new HashMap();
         }

         ListenerSet var2 = (ListenerSet)clearTable.get(this);
         if(var2 == null) {
            var2 = new ListenerSet();
            clearTable.put(this, var2);
         }

         var2.addListener(var1);
      }
   }

   public void removeTargetListener(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(clearTable != null)) {
         throw new AssertionError();
      } else {
         if(clearTable != null) {
            ListenerSet var2 = (ListenerSet)clearTable.get(this);
            if(var2 != null) {
               var2.removeListener(var1);
               if(var2.getListenerCount() == 0) {
                  clearTable.remove(this);
               }
            }
         }

      }
   }

   @Override
   public ModeEvent createSourceRef() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new ModeEvent(this, this.getParams().sourceProperty());
      }
   }

   public SourceType getSource() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.hostType;
      }
   }

   public final void setSource(SourceType var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applySource(var1);
      }
   }

   /**
    * Source type must not be null; it starts as FROM_PLUGIN.
    */
   protected void applySource(SourceType var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateSource(var1);
      }
   }

   protected void updateSource(SourceType var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else {
         // Uses equals rather than ==; a null argument with assertions off throws
         // NullPointerException here.
         if(!var1.equals(this.hostType)) {
            this.recordChange(this.getParams().sourceProperty(), this, var1);
            SourceType var2 = this.hostType;
            this.hostType = var1;
            this.onSourceChanged(var2);
            // Source listeners live in glideListeners, the map that addModeListener fills.
            if(glideListeners != null) {
               ListenerSet var3 = (ListenerSet)glideListeners.get(this);
               if(var3 != null) {
                  var3.fireValueChanged(this.createSourceRef(), var1, var2);
               }
            }
         }

      }
   }

   protected void onSourceChanged(SourceType var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers a listener for source type changes; it receives a ModeEvent from createSourceRef.
    */
   public void addModeListener(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(glideListeners == null) {
            glideListeners = new HashMap();
         }

         ListenerSet var2 = (ListenerSet)glideListeners.get(this);
         if(var2 == null) {
            var2 = new ListenerSet();
            glideListeners.put(this, var2);
         }

         var2.addListener(var1);
      }
   }

   public void removeModeListener(ValueListener var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(glideListeners != null)) {
         throw new AssertionError();
      } else {
         if(glideListeners != null) {
            ListenerSet var2 = (ListenerSet)glideListeners.get(this);
            if(var2 != null) {
               var2.removeListener(var1);
               if(var2.getListenerCount() == 0) {
                  glideListeners.remove(this);
               }
            }
         }

      }
   }

   @Override
   public BoolParameterRef createStateRef() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new BoolParameterRef(this, this.getParams().stateFlagProperty());
      }
   }

   public boolean getStateFlag() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.stateFlag;
      }
   }

   public final void setStateFlag(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyStateFlag(var1);
      }
   }

   protected void applyStateFlag(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateStateFlag(var1);
      }
   }

   /**
    * Same change sequence as the other boolean properties: compare, record, store, call the hook,
    * then fire.
    */
   protected void updateStateFlag(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(var1 != this.stateFlag) {
            this.recordChange(this.getParams().stateFlagProperty(), this, var1);
            boolean var2 = this.stateFlag;
            this.stateFlag = var1;
            this.onStateFlagChanged(var2);
            if(stateFlagListeners != null) {
               ListenerSet var3 = (ListenerSet)stateFlagListeners.get(this);
               if(var3 != null) {
                  var3.fireValueChanged(this.createStateRef(), var1, var2);
               }
            }
         }

      }
   }

   protected void onStateFlagChanged(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addStateListener(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(stateFlagListeners == null) {
            stateFlagListeners = new HashMap();
         }

         ListenerSet var2 = (ListenerSet)stateFlagListeners.get(this);
         if(var2 == null) {
            var2 = new ListenerSet();
            stateFlagListeners.put(this, var2);
         }

         var2.addListener(var1);
      }
   }

   public void removeStateListener(ValueListener var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(stateFlagListeners != null)) {
         throw new AssertionError();
      } else {
         if(stateFlagListeners != null) {
            ListenerSet var2 = (ListenerSet)stateFlagListeners.get(this);
            if(var2 != null) {
               var2.removeListener(var1);
               if(var2.getListenerCount() == 0) {
                  stateFlagListeners.remove(this);
               }
            }
         }

      }
   }

   @Override
   public BoolParameterRef createActiveRef() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new BoolParameterRef(this, this.getParams().activeProperty());
      }
   }

   /**
    * Returns the active6 field.
    */
   public boolean isActive() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.active6;
      }
   }

   public final void setActive4(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyActive(var1);
      }
   }

   protected void applyActive(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setActiveFlag(var1);
      }
   }

   /**
    * Listeners added with addActiveListener are notified with a fresh BoolParameterRef for the
    * active property.
    */
   protected void setActiveFlag(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(var1 != this.active6) {
            this.recordChange(this.getParams().activeProperty(), this, var1);
            boolean var2 = this.active6;
            this.active6 = var1;
            this.onActiveChanged2(var2);
            if(activeListeners != null) {
               ListenerSet var3 = (ListenerSet)activeListeners.get(this);
               if(var3 != null) {
                  var3.fireValueChanged(this.createActiveRef(), var1, var2);
               }
            }
         }

      }
   }

   protected void onActiveChanged2(boolean var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addActiveListener(ValueListener var1) {
      if(!assertionsDisabled && !Preconditions.check(var1 != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(activeListeners == null) {
            activeListeners = new HashMap();
         }

         ListenerSet var2 = (ListenerSet)activeListeners.get(this);
         if(var2 == null) {
            var2 = new ListenerSet();
            activeListeners.put(this, var2);
         }

         var2.addListener(var1);
      }
   }

   /**
    * The set is removed when it becomes empty, the same way as for the other listener maps.
    */
   public void removeActiveListener3(ValueListener var1) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(activeListeners != null)) {
         throw new AssertionError();
      } else {
         if(activeListeners != null) {
            ListenerSet var2 = (ListenerSet)activeListeners.get(this);
            if(var2 != null) {
               var2.removeListener(var1);
               if(var2.getListenerCount() == 0) {
                  activeListeners.remove(this);
               }
            }
         }

      }
   }
}
