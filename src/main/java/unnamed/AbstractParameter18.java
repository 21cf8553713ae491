/*
 * Keeps a fixed set of observable fields and notifies listeners when any of them changes: fourteen
 * doubles, a byte index, an int count, four Target4 references and six booleans. Each field has a
 * public getter and setter, and the setter passes through to a protected update method. The update
 * method returns early when the value is unchanged; otherwise it stores the new value, calls an
 * overridable on...Changed hook, and then fires the field's ListenerSet. Listeners for each field
 * live in a static HashMap shared by all instances and keyed by the instance. Each map is created
 * on the first add and pruned when a set becomes empty or the instance is disposed. Every copy
 * method and clone delegate to a single ParameterCopier copy, and every owner or descriptor getter
 * returns the same shared descriptor.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BooleanFieldRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleFieldRef;
import com.drarovan.ramona.core.IntFieldRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ReferenceFieldRef;

import java.util.HashMap;

/**
 * Subclasses supply behaviour by overriding the empty on...Changed hooks, which each update method
 * calls after storing the new value and before listeners run. Every accessor begins with an access
 * assertion, so reads and writes are expected only while isAccessAllowed is true. Those checks run
 * only when assertions are enabled for this class. Nothing here synchronizes access to the shared
 * static maps.
 */
public abstract class AbstractParameter18 extends BaseState implements ParameterModel {

   /**
    * Backing value for getValue and setValue, starting at 0.0. Its change events carry the ref
    * built by getValueTarget.
    */
   protected double value = 0.0;
   /**
    * One map serves every instance because it is static; the key is the instance and the value is
    * its ListenerSet. It stays null until the first addValueListener on any instance, which is why
    * every reader tests it for null before calling get.
    */
   private static HashMap valueListeners;
   /**
    * The second through sixth values follow the same pattern as value. Each starts at 0.0 and has
    * its own static listener map and its own descriptor parameter.
    */
   protected double secondValue = 0.0;
   private static HashMap secondValueListeners;
   protected double thirdValue = 0.0;
   private static HashMap thirdValueListeners;
   protected double fourthValue = 0.0;
   private static HashMap fourthValueListeners;
   protected double fifthValue = 0.0;
   private static HashMap fifthValueListeners;
   protected double sixthValue = 0.0;
   private static HashMap sixthValueListeners;
   /**
    * Stored as a byte but exposed as an int. setModeIndex clamps input to 0..3 before storing, so
    * the narrowing cast in updateModeIndex never changes a value that comes through the setter.
    */
   protected byte modeIndex = 0;
   private static HashMap modeIndexListeners;
   /**
    * The only numeric field whose default is 1.5. The next five doubles start at 1.0, while the
    * value fields and the bounds start at 0.0.
    */
   protected double scale = 1.5;
   /**
    * Like the other listener maps, it is keyed by instance, lazily created in addScaleListener,
    * and cleared of this instance's entry in onDispose.
    */
   private static HashMap scaleListeners;
   protected double gain = 1.0;
   private static HashMap gainListeners;
   protected double rate = 1.0;
   private static HashMap rateListeners;
   protected double offset = 1.0;
   private static HashMap offsetListeners;
   protected double depth = 1.0;
   private static HashMap depthListeners;
   protected double amount = 1.0;
   private static HashMap amountListeners;

   /**
    * The four reference fields start null. When the matching descriptor parameter reports STRONG
    * reference strength, a Target4 assigned here is given this instance as owner and registered as
    * a child. It is released again when replaced.
    */
   protected Target4 firstTarget;
   private static HashMap firstTargetListeners;
   protected Target4 secondTarget;
   private static HashMap secondTargetListeners;
   protected Target4 thirdTarget;
   private static HashMap thirdTargetListeners;
   protected Target4 fourthTarget;
   private static HashMap fourthTargetListeners;

   /**
    * All six flags start true, including muted, locked and bypassed. A freshly built instance
    * therefore reports every flag as set until a setter changes it.
    */
   protected boolean enabled = true;
   private static HashMap enabledListeners;
   protected boolean muted = true;
   private static HashMap mutedListeners;
   protected boolean active = true;
   private static HashMap activeListeners;
   protected boolean visible = true;
   private static HashMap visibleListeners;
   protected boolean locked = true;
   private static HashMap lockedListeners;
   protected boolean bypassed = true;
   private static HashMap bypassedListeners;

   /**
    * minimum and maximum both start at 0.0. Each is set on its own through its own update method,
    * and nothing in this class compares one with the other.
    */
   protected double minimum = 0.0;
   private static HashMap minimumListeners;
   protected double maximum = 0.0;
   private static HashMap maximumListeners;

   /**
    * Plain int with no range beyond the int type itself. Its setter's clamp uses the full int
    * range.
    */
   protected int stepCount = 0;
   private static HashMap stepCountListeners;

   /**
    * True when the JVM runs with assertions disabled for this class. Every guard has the form
    * !assertionsDisabled && ..., so the check after && is evaluated only when assertions are on.
    * With assertions off, no access, null or disposal check runs, and none of the AssertionError
    * branches can be reached.
    */
   static final boolean assertionsDisabled = !AbstractParameter18.class.desiredAssertionStatus();

   /**
    * Field defaults come from the initializers above; the constructor itself only delegates to
    * BaseState.
    */
   protected AbstractParameter18() {
      super();
   }

   /**
    * Empty and final, so subclasses cannot override it and calling it changes no field.
    */
   protected final void reset() {
   }

   @Override
   public void onDispose() {
      // Disposing the same instance twice fails here when assertions are on. With assertions off,
      // a second call simply repeats the removals, and removing a missing key from a HashMap is
      // harmless.
      if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         // The null test is needed because the map for a field is still null if no listener was
         // ever added to that field on any instance.
         if(valueListeners != null) {
            valueListeners.remove(this);
         }

         if(secondValueListeners != null) {
            secondValueListeners.remove(this);
         }

         if(thirdValueListeners != null) {
            thirdValueListeners.remove(this);
         }

         if(fourthValueListeners != null) {
            fourthValueListeners.remove(this);
         }

         if(fifthValueListeners != null) {
            fifthValueListeners.remove(this);
         }

         if(sixthValueListeners != null) {
            sixthValueListeners.remove(this);
         }

         if(modeIndexListeners != null) {
            modeIndexListeners.remove(this);
         }

         if(scaleListeners != null) {
            scaleListeners.remove(this);
         }

         if(gainListeners != null) {
            gainListeners.remove(this);
         }

         if(rateListeners != null) {
            rateListeners.remove(this);
         }

         if(offsetListeners != null) {
            offsetListeners.remove(this);
         }

         if(depthListeners != null) {
            depthListeners.remove(this);
         }

         if(amountListeners != null) {
            amountListeners.remove(this);
         }

         // The four reference-field maps are cleared the same way. Clearing them does not change
         // the ownership of any Target4 the fields still hold.
         if(firstTargetListeners != null) {
            firstTargetListeners.remove(this);
         }

         if(secondTargetListeners != null) {
            secondTargetListeners.remove(this);
         }

         if(thirdTargetListeners != null) {
            thirdTargetListeners.remove(this);
         }

         if(fourthTargetListeners != null) {
            fourthTargetListeners.remove(this);
         }

         if(enabledListeners != null) {
            enabledListeners.remove(this);
         }

         if(mutedListeners != null) {
            mutedListeners.remove(this);
         }

         if(activeListeners != null) {
            activeListeners.remove(this);
         }

         if(visibleListeners != null) {
            visibleListeners.remove(this);
         }

         if(lockedListeners != null) {
            lockedListeners.remove(this);
         }

         if(bypassedListeners != null) {
            bypassedListeners.remove(this);
         }

         if(minimumListeners != null) {
            minimumListeners.remove(this);
         }

         if(maximumListeners != null) {
            maximumListeners.remove(this);
         }

         if(stepCountListeners != null) {
            stepCountListeners.remove(this);
         }

         // Runs only after every listener entry for this instance is gone.
         super.onDispose();
      }
   }

   /**
    * Casts this to EqCurveView before copying, so it only works when the concrete subclass
    * implements EqCurveView; otherwise the cast throws ClassCastException. A new ParameterCopier
    * is built on each call, and its result is cast back to EqCurveView. All seven copy methods and
    * clone at the end of the class return this result.
    */
   public EqCurveView toEventTarget() {
      return (EqCurveView)(new ParameterCopier()).copy((EqCurveView)this);
   }

   /**
    * Always returns the same static instance, whatever the subclass. Every field ref, owner getter
    * and reference-strength lookup in this class goes through here.
    */
   public DisplayCompressorPlusGainCurveWidget getPanelDescriptor() {
      return DisplayCompressorPlusGainCurveWidget.instance;
   }

   /**
    * Calls the superclass version of getParentContext on purpose. The override further down
    * returns getParent(), so calling the unqualified method here would recurse back and forth
    * without end. The result is cast to DeviceContext, which throws ClassCastException if the
    * parent is some other context type.
    */
   public DeviceContext getParent() {
      return (DeviceContext)super.getParentContext();
   }

   /**
    * Builds a new DoubleFieldRef on every call, pairing this instance with the descriptor's
    * threshold parameter. updateValue calls it only when a listener set exists, so a change with
    * no listeners allocates no ref.
    */
   public DoubleFieldRef getValueTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getThresholdParameter());
      }
   }

   /**
    * Returns the stored field directly, without copying or computing anything.
    */
   public double getValue() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.value;
      }
   }

   /**
    * Adds nothing beyond the access check; change detection and notification are left to
    * updateValue, which subclasses may override.
    */
   public void setValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateValue(newValue);
      }
   }

   /**
    * Change detection uses the primitive != operator. If value is 0.0 and newValue is 0.5,
    * oldValue becomes 0.0, the field becomes 0.5, onValueChanged(0.0) runs, and listeners receive
    * (ref, 0.5, 0.0). A second call with 0.5 does nothing. Because 0.0 and -0.0 compare equal,
    * switching between them is ignored. A NaN argument always counts as a change, even when the
    * field already holds NaN.
    */
   protected void updateValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.value) {
            // The old value is kept before the assignment so both the hook and the listeners
            // receive the value being replaced.
            double oldValue = this.value;
            this.value = newValue;
            // The hook runs before any listener, so whatever the subclass does in response is
            // already in place when listeners are notified.
            this.onValueChanged(oldValue);
            // There are two separate empty cases: the map is null when no instance has ever had a
            // listener for this field, and get returns null when other instances have listeners
            // but this one does not.
            if(valueListeners != null) {
               ListenerSet listeners = (ListenerSet)valueListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getValueTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   /**
    * Empty by default apart from the access assertion; the base class does nothing in response to
    * a change. A subclass override receives the previous value, while the field already holds the
    * new one.
    */
   protected void onValueChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * With assertions on, adding requires a non-null listener, access to be allowed, and an
    * instance that is not disposed. After these checks, the listener goes into this instance's
    * ListenerSet, and the map and set are created if needed.
    */
   public void addValueListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         // Lazy creation means an instance that never has listeners costs no map at all.
         if(valueListeners == null) {
            valueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)valueListeners.get(this);
         // The first listener for this instance creates its ListenerSet and stores it under the
         // instance as key; later adds reuse the same set.
         if(listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this fails if no listener was ever added to this field on any instance,
    * because the map is still null. With assertions off, the null test below turns that case into
    * a no-op. Removing a listener that is not present only depends on ListenerSet.removeListener,
    * which is not shown here.
    */
   public void removeValueListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(valueListeners != null)) {
         throw new AssertionError();
      } else {
         if(valueListeners != null) {
            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               // Once the last listener is gone, the key is removed, so the shared map does not
               // keep an entry for an instance that has no listeners.
               if(listeners.getListenerCount() == 0) {
                  valueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Same pattern as getValueTarget, but paired with the descriptor's multiband line width
    * parameter. Listeners of secondValue receive this ref as the event source.
    */
   public DoubleFieldRef getSecondValueTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getMultibandLineWidthParameter());
      }
   }

   public double getSecondValue() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.secondValue;
      }
   }

   public void setSecondValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateSecondValue(newValue);
      }
   }

   /**
    * Same steps as updateValue: compare, store, call the hook, then notify. For example, going
    * from 0.0 to 2.0 calls onSecondValueChanged(0.0) and then fires (ref, 2.0, 0.0).
    */
   protected void updateSecondValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.secondValue) {
            double oldValue = this.secondValue;
            this.secondValue = newValue;
            this.onSecondValueChanged(oldValue);
            if(secondValueListeners != null) {
               ListenerSet listeners = (ListenerSet)secondValueListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getSecondValueTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onSecondValueChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * The three assertions run in a fixed order, listener first, then access, then disposal, so a
    * null listener is reported before an access problem.
    */
   public void addSecondValueListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(secondValueListeners == null) {
            secondValueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)secondValueListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            secondValueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Unlike the Target4 removals, this removal does not assert that the listener is non-null. The
    * map must exist when assertions are on.
    */
   public void removeSecondValueListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(secondValueListeners != null)) {
         throw new AssertionError();
      } else {
         if(secondValueListeners != null) {
            ListenerSet listeners = (ListenerSet)secondValueListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  secondValueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Uses the descriptor's extended ratio parameter as the event source for thirdValue.
    */
   public DoubleFieldRef getThirdValueTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getRatioExtendedParameter());
      }
   }

   public double getThirdValue() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.thirdValue;
      }
   }

   public void setThirdValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateThirdValue(newValue);
      }
   }

   /**
    * Follows the same compare, store, hook and notify order, and the same NaN and signed-zero
    * rules, as updateValue.
    */
   protected void updateThirdValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.thirdValue) {
            double oldValue = this.thirdValue;
            this.thirdValue = newValue;
            this.onThirdValueChanged(oldValue);
            if(thirdValueListeners != null) {
               ListenerSet listeners = (ListenerSet)thirdValueListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getThirdValueTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onThirdValueChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * The map is shared across instances, so the first add on any instance creates it for all of
    * them. Each instance still gets its own ListenerSet.
    */
   public void addThirdValueListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(thirdValueListeners == null) {
            thirdValueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)thirdValueListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            thirdValueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * The empty-set pruning means getListenerCount decides whether the key stays. A set that still
    * has other listeners remains in the map.
    */
   public void removeThirdValueListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(thirdValueListeners != null)) {
         throw new AssertionError();
      } else {
         if(thirdValueListeners != null) {
            ListenerSet listeners = (ListenerSet)thirdValueListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  thirdValueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Uses the descriptor's lmid intensity parameter as the event source for fourthValue.
    */
   public DoubleFieldRef getFourthValueTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getLmidIntensityParameter());
      }
   }

   public double getFourthValue() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.fourthValue;
      }
   }

   public void setFourthValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateFourthValue(newValue);
      }
   }

   /**
    * If fourthValue is 1.0 and the argument is 1.0, nothing happens: no hook and no event. Only a
    * value that differs under != reaches the listeners.
    */
   protected void updateFourthValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.fourthValue) {
            double oldValue = this.fourthValue;
            this.fourthValue = newValue;
            this.onFourthValueChanged(oldValue);
            if(fourthValueListeners != null) {
               ListenerSet listeners = (ListenerSet)fourthValueListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getFourthValueTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onFourthValueChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Adding to a disposed instance fails when assertions are on. That matters because onDispose
    * has already removed this instance's key, and a later add would put it back in the static map.
    */
   public void addFourthValueListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(fourthValueListeners == null) {
            fourthValueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)fourthValueListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            fourthValueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Removal does not check disposal. After onDispose, this instance's key is gone, so get returns
    * null and the call does nothing.
    */
   public void removeFourthValueListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(fourthValueListeners != null)) {
         throw new AssertionError();
      } else {
         if(fourthValueListeners != null) {
            ListenerSet listeners = (ListenerSet)fourthValueListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  fourthValueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Uses the descriptor's mid intensity parameter as the event source for fifthValue.
    */
   public DoubleFieldRef getFifthValueTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getMidIntensityParameter());
      }
   }

   public double getFifthValue() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.fifthValue;
      }
   }

   public void setFifthValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateFifthValue(newValue);
      }
   }

   /**
    * The hook call and the listener call are inside the change test, so neither runs on a repeated
    * value.
    */
   protected void updateFifthValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.fifthValue) {
            double oldValue = this.fifthValue;
            this.fifthValue = newValue;
            this.onFifthValueChanged(oldValue);
            if(fifthValueListeners != null) {
               ListenerSet listeners = (ListenerSet)fifthValueListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getFifthValueTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onFifthValueChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Same lazy map and set creation as for the other value fields, using fifthValueListeners.
    */
   public void addFifthValueListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(fifthValueListeners == null) {
            fifthValueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)fifthValueListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            fifthValueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Asserts the map exists, then removes the listener and drops the key once the set is empty.
    */
   public void removeFifthValueListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(fifthValueListeners != null)) {
         throw new AssertionError();
      } else {
         if(fifthValueListeners != null) {
            ListenerSet listeners = (ListenerSet)fifthValueListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  fifthValueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Uses the descriptor's special parameter as the event source for sixthValue.
    */
   public DoubleFieldRef getSixthValueTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getSpecialParameterParameter());
      }
   }

   public double getSixthValue() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.sixthValue;
      }
   }

   public void setSixthValue(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateSixthValue(newValue);
      }
   }

   /**
    * The parameter has the same name as the field. Unqualified sixthValue below therefore means
    * the argument, and this.sixthValue means the stored field.
    */
   protected void updateSixthValue(double sixthValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(sixthValue != this.sixthValue) {
            double oldValue = this.sixthValue;
            this.sixthValue = sixthValue;
            this.onSixthValueChanged(oldValue);
            if(sixthValueListeners != null) {
               ListenerSet listeners = (ListenerSet)sixthValueListeners.get(this);
               if(listeners != null) {
                  // Listeners receive the argument as the new value and the saved old value, in
                  // that order.
                  listeners.fireValueChanged(this.getSixthValueTarget(), sixthValue, oldValue);
               }
            }

         }
      }
   }

   protected void onSixthValueChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Same guards and lazy creation as the other add methods, using sixthValueListeners.
    */
   public void addSixthValueListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(sixthValueListeners == null) {
            sixthValueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)sixthValueListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            sixthValueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Removal asserts the map exists and prunes this instance's key when its set becomes empty.
    */
   public void removeSixthValueListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(sixthValueListeners != null)) {
         throw new AssertionError();
      } else {
         if(sixthValueListeners != null) {
            ListenerSet listeners = (ListenerSet)sixthValueListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  sixthValueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns an IntFieldRef rather than a DoubleFieldRef, paired with the descriptor's mode
    * parameter. Events for this field carry int values.
    */
   public IntFieldRef getModeIndexTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new IntFieldRef(this, this.getPanelDescriptor().getGrModeParameter());
      }
   }

   /**
    * The byte field is widened to int on return; values in 0..3 come back unchanged.
    */
   public int getModeIndex() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.modeIndex;
      }
   }

   /**
    * The setter accepts any int and clamps it, so callers never trip the range assertions in
    * updateModeIndex.
    */
   public void setModeIndex(int newIndex) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         // Clamps to 0..3: 7 becomes min(max(7, 0), 3) = 3, and -2 becomes min(max(-2, 0), 3) = 0.
         // So setModeIndex(7) on an instance already at 3 reports no change.
         this.updateModeIndex(Math.min(Math.max(newIndex, 0), 3));
      }
   }

   /**
    * Range assertions apply only on a direct call that skips the setter. With assertions off, an
    * out-of-range argument reaches the narrowing cast below: 5 is stored as 5, but 200 is stored
    * as the byte -56.
    */
   protected void updateModeIndex(int newIndex) {
      if(!assertionsDisabled && !Invariants2.check(newIndex >= 0)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(newIndex <= 3)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         // The byte field is widened for the comparison. If modeIndex is 2 and newIndex is 2,
         // nothing happens.
         if(newIndex != this.modeIndex) {
            byte oldModeIndex = this.modeIndex;
            this.modeIndex = (byte)newIndex;
            // The hook receives the old byte widened to int. The field already holds the new
            // index.
            this.onModeIndexChanged(oldModeIndex);
            if(modeIndexListeners != null) {
               ListenerSet listeners = (ListenerSet)modeIndexListeners.get(this);
               if(listeners != null) {
                  // Fires the int argument and the old byte value. Going from 1 to 3, listeners
                  // receive (ref, 3, 1).
                  listeners.fireValueChanged(this.getModeIndexTarget(), newIndex, oldModeIndex);
               }
            }

         }
      }
   }

   protected void onModeIndexChanged(int oldModeIndex) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Same add pattern as the double fields, using modeIndexListeners.
    */
   public void addModeIndexListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(modeIndexListeners == null) {
            modeIndexListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)modeIndexListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            modeIndexListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same removal and pruning as the double fields, using modeIndexListeners.
    */
   public void removeModeIndexListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(modeIndexListeners != null)) {
         throw new AssertionError();
      } else {
         if(modeIndexListeners != null) {
            ListenerSet listeners = (ListenerSet)modeIndexListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  modeIndexListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Pairs scale with the descriptor's line width parameter as its event source.
    */
   public DoubleFieldRef getScaleTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getLineWidthParameter());
      }
   }

   public double getScale() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.scale;
      }
   }

   public void setScale(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateScale(newValue);
      }
   }

   /**
    * The parameter shadows the field. this.scale is the stored value and scale is the incoming
    * one. Starting from the default 1.5, setScale(1.5) reports no change.
    */
   protected void updateScale(double scale) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(scale != this.scale) {
            double oldValue = this.scale;
            this.scale = scale;
            this.onScaleChanged(oldValue);
            if(scaleListeners != null) {
               ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getScaleTarget(), scale, oldValue);
               }
            }

         }
      }
   }

   protected void onScaleChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on scaleListeners under this instance, creating the map and set if needed.
    */
   public void addScaleListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(scaleListeners == null) {
            scaleListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            scaleListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Asserts the map exists, then removes the listener and prunes the key once the set is empty.
    */
   public void removeScaleListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(scaleListeners != null)) {
         throw new AssertionError();
      } else {
         if(scaleListeners != null) {
            ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  scaleListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Pairs gain with the descriptor's low color parameter as its event source.
    */
   public DoubleFieldRef getGainTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getLowColorParameter());
      }
   }

   public double getGain() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.gain;
      }
   }

   public void setGain(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateGain(newValue);
      }
   }

   /**
    * Gain starts at 1.0, so setGain(1.0) on a new instance fires nothing, while setGain(0.8) fires
    * (ref, 0.8, 1.0) after onGainChanged(1.0).
    */
   protected void updateGain(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.gain) {
            double oldValue = this.gain;
            this.gain = newValue;
            this.onGainChanged(oldValue);
            if(gainListeners != null) {
               ListenerSet listeners = (ListenerSet)gainListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getGainTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onGainChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Same three guarded preconditions and lazy creation as every other add method.
    */
   public void addGainListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(gainListeners == null) {
            gainListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)gainListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            gainListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Drops this instance's key from gainListeners once its last gain listener is removed.
    */
   public void removeGainListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(gainListeners != null)) {
         throw new AssertionError();
      } else {
         if(gainListeners != null) {
            ListenerSet listeners = (ListenerSet)gainListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  gainListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Pairs rate with the descriptor's lmid color parameter as its event source.
    */
   public DoubleFieldRef getRateTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getLmidColorParameter());
      }
   }

   public double getRate() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.rate;
      }
   }

   public void setRate(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateRate(newValue);
      }
   }

   /**
    * Compare, store, hook, notify, as for every double field. The check is strict inequality with
    * no tolerance, so 1.0 and 1.0000001 count as different.
    */
   protected void updateRate(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.rate) {
            double oldValue = this.rate;
            this.rate = newValue;
            this.onRateChanged(oldValue);
            if(rateListeners != null) {
               ListenerSet listeners = (ListenerSet)rateListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getRateTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onRateChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on rateListeners under this instance.
    */
   public void addRateListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(rateListeners == null) {
            rateListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)rateListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            rateListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this requires rateListeners to exist already.
    */
   public void removeRateListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(rateListeners != null)) {
         throw new AssertionError();
      } else {
         if(rateListeners != null) {
            ListenerSet listeners = (ListenerSet)rateListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  rateListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Pairs offset with the descriptor's mid color parameter as its event source.
    */
   public DoubleFieldRef getOffsetTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getMidColorParameter());
      }
   }

   public double getOffset() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.offset;
      }
   }

   public void setOffset(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateOffset(newValue);
      }
   }

   /**
    * Offset starts at 1.0. A change calls onOffsetChanged with the old value before listeners are
    * notified.
    */
   protected void updateOffset(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.offset) {
            double oldValue = this.offset;
            this.offset = newValue;
            this.onOffsetChanged(oldValue);
            if(offsetListeners != null) {
               ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getOffsetTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onOffsetChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on offsetListeners, creating the map and this instance's set if needed.
    */
   public void addOffsetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(offsetListeners == null) {
            offsetListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            offsetListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Prunes this instance's key from offsetListeners when its set becomes empty.
    */
   public void removeOffsetListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(offsetListeners != null)) {
         throw new AssertionError();
      } else {
         if(offsetListeners != null) {
            ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  offsetListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Pairs depth with the descriptor's high color parameter as its event source.
    */
   public DoubleFieldRef getDepthTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getHighColorParameter());
      }
   }

   public double getDepth() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.depth;
      }
   }

   public void setDepth(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateDepth(newValue);
      }
   }

   /**
    * Same update order as the other doubles. The event source is rebuilt by getDepthTarget on
    * every notification.
    */
   protected void updateDepth(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.depth) {
            double oldValue = this.depth;
            this.depth = newValue;
            this.onDepthChanged(oldValue);
            if(depthListeners != null) {
               ListenerSet listeners = (ListenerSet)depthListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getDepthTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onDepthChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on depthListeners under this instance.
    */
   public void addDepthListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(depthListeners == null) {
            depthListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)depthListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            depthListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other removals.
    */
   public void removeDepthListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(depthListeners != null)) {
         throw new AssertionError();
      } else {
         if(depthListeners != null) {
            ListenerSet listeners = (ListenerSet)depthListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  depthListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Pairs amount with the descriptor's paint main parameter as its event source.
    */
   public DoubleFieldRef getAmountTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getPaintMainParameter());
      }
   }

   public double getAmount() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.amount;
      }
   }

   public void setAmount(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateAmount(newValue);
      }
   }

   /**
    * The parameter shadows the field, so amount is the argument and this.amount is the stored
    * value.
    */
   protected void updateAmount(double amount) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(amount != this.amount) {
            double oldValue = this.amount;
            this.amount = amount;
            this.onAmountChanged(oldValue);
            if(amountListeners != null) {
               ListenerSet listeners = (ListenerSet)amountListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getAmountTarget(), amount, oldValue);
               }
            }

         }
      }
   }

   protected void onAmountChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on amountListeners under this instance.
    */
   public void addAmountListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(amountListeners == null) {
            amountListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)amountListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            amountListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other removals.
    */
   public void removeAmountListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(amountListeners != null)) {
         throw new AssertionError();
      } else {
         if(amountListeners != null) {
            ListenerSet listeners = (ListenerSet)amountListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  amountListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns the held reference itself, which may be null.
    */
   public Target4 getFirstTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.firstTarget;
      }
   }

   /**
    * Builds a ReferenceFieldRef for the paint low parameter. updateFirstTarget builds an equal ref
    * directly instead of calling this getter, so an override of this method does not change the
    * event source.
    */
   public ReferenceFieldRef getFirstTargetEvent() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintLowParameter());
      }
   }

   /**
    * Accepts the wider TargetRef type. With assertions on, anything other than null or a Target4
    * fails the check. With assertions off, such an argument fails at the cast instead, with
    * ClassCastException. The access check appears twice, and both copies are skipped when
    * assertions are off.
    */
   public void setFirstTarget(TargetRef targetRef) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(targetRef == null || targetRef instanceof Target4)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateFirstTarget((Target4)targetRef);
      }
   }

   /**
    * The outer test passes when assertions are off, or when the argument is null or a Target4. The
    * assignment order matters: the new target is owned before the hook and listeners run, and the
    * old one is released only afterwards.
    */
   protected void updateFirstTarget(Target4 newTarget) {
      if(assertionsDisabled || newTarget == null || newTarget instanceof Target4) {
         if(!assertionsDisabled && !this.isAccessAllowed()) {
            throw new AssertionError();
         } else {
            // Reference strength is read from the descriptor's paint low parameter on every call.
            // It decides both whether the new target is claimed and whether the old one is
            // released.
            boolean strongFlag = this.getPanelDescriptor().getPaintLowParameter().getReferenceStrength() == ReferenceStrength.STRONG;
            // Cases for the change test: null to null is no change; null to a target is a change;
            // a target to null is a change, because equals(null) is false; and a target to an
            // equal target is no change, so its ownership is not touched.
            if(this.firstTarget == null && newTarget != null || this.firstTarget != null && !this.firstTarget.equals(newTarget)) {
               Target4 oldTarget = this.firstTarget;
               this.firstTarget = newTarget;
               // Only with strong references does the new target get this instance and the paint
               // low parameter as owner, and become a registered child. With any other strength,
               // the field simply points at it.
               if(newTarget != null && strongFlag) {
                  newTarget.setOwner(this.getPanelDescriptor().getPaintLowParameter(), this);
                  this.registerChild(newTarget);
               }

               // The hook receives the replaced target, which may be null. At this point the
               // replaced target is still owned by this instance when references are strong.
               this.onFirstTargetChanged(oldTarget);
               if(firstTargetListeners != null) {
                  ListenerSet listeners = (ListenerSet)firstTargetListeners.get(this);
                  if(listeners != null) {
                     // A new ReferenceFieldRef is built for each notification, and listeners
                     // receive the new target and then the old one.
                     listeners.fireValueChanged(new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintLowParameter()), newTarget, oldTarget);
                  }
               }

               // The old target loses its owner only after the hook and listeners have run, so
               // during them it still reports this instance as owner. Both arguments are cast to
               // null explicitly, which selects the setOwner overload taking ChangeContext and
               // AbstractNode.
               if(oldTarget != null && strongFlag) {
                  oldTarget.setOwner((ChangeContext)null, (AbstractNode)null);
               }

            }
         }
      } else {
         throw new AssertionError();
      }
   }

   protected void onFirstTargetChanged(Target4 oldTarget) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Same add pattern as the value fields, using firstTargetListeners.
    */
   public void addFirstTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(firstTargetListeners == null) {
            firstTargetListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)firstTargetListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            firstTargetListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Unlike the value removals, this one also asserts a non-null listener, in addition to access
    * and an existing map.
    */
   public void removeFirstTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(firstTargetListeners != null)) {
         throw new AssertionError();
      } else {
         if(firstTargetListeners != null) {
            ListenerSet listeners = (ListenerSet)firstTargetListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  firstTargetListeners.remove(this);
               }
            }
         }

      }
   }

   public Target4 getSecondTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.secondTarget;
      }
   }

   /**
    * Event source for secondTarget is the descriptor's paint lmid parameter.
    */
   public ReferenceFieldRef getSecondTargetEvent() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintLmidParameter());
      }
   }

   /**
    * Same contract as setFirstTarget: the argument must be null or a Target4, or the cast throws.
    */
   public void setSecondTarget(TargetRef targetRef) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(targetRef == null || targetRef instanceof Target4)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateSecondTarget((Target4)targetRef);
      }
   }

   /**
    * Same logic as updateFirstTarget, but ownership and strength come from the paint lmid
    * parameter. Replacing target A with target B under strong references means B is claimed, the
    * hook and listeners see (B, A), and then A's owner is cleared.
    */
   protected void updateSecondTarget(Target4 newTarget) {
      if(assertionsDisabled || newTarget == null || newTarget instanceof Target4) {
         if(!assertionsDisabled && !this.isAccessAllowed()) {
            throw new AssertionError();
         } else {
            boolean strongFlag = this.getPanelDescriptor().getPaintLmidParameter().getReferenceStrength() == ReferenceStrength.STRONG;
            if(this.secondTarget == null && newTarget != null || this.secondTarget != null && !this.secondTarget.equals(newTarget)) {
               Target4 oldTarget = this.secondTarget;
               this.secondTarget = newTarget;
               if(newTarget != null && strongFlag) {
                  newTarget.setOwner(this.getPanelDescriptor().getPaintLmidParameter(), this);
                  this.registerChild(newTarget);
               }

               this.onSecondTargetChanged(oldTarget);
               if(secondTargetListeners != null) {
                  ListenerSet listeners = (ListenerSet)secondTargetListeners.get(this);
                  if(listeners != null) {
                     listeners.fireValueChanged(new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintLmidParameter()), newTarget, oldTarget);
                  }
               }

               // Release happens only when a previous target existed and references are strong.
               // Clearing the field to null under weak strength leaves the old target's owner
               // untouched.
               if(oldTarget != null && strongFlag) {
                  oldTarget.setOwner((ChangeContext)null, (AbstractNode)null);
               }

            }
         }
      } else {
         throw new AssertionError();
      }
   }

   protected void onSecondTargetChanged(Target4 oldTarget) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on secondTargetListeners under this instance.
    */
   public void addSecondTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(secondTargetListeners == null) {
            secondTargetListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)secondTargetListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            secondTargetListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Asserts a non-null listener, access, and an existing map before removing and pruning.
    */
   public void removeSecondTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(secondTargetListeners != null)) {
         throw new AssertionError();
      } else {
         if(secondTargetListeners != null) {
            ListenerSet listeners = (ListenerSet)secondTargetListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  secondTargetListeners.remove(this);
               }
            }
         }

      }
   }

   public Target4 getThirdTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.thirdTarget;
      }
   }

   /**
    * Event source for thirdTarget is the descriptor's paint mid parameter.
    */
   public ReferenceFieldRef getThirdTargetEvent() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintMidParameter());
      }
   }

   /**
    * Same TargetRef contract and cast as the other target setters.
    */
   public void setThirdTarget(TargetRef targetRef) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(targetRef == null || targetRef instanceof Target4)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateThirdTarget((Target4)targetRef);
      }
   }

   /**
    * The parameter shadows the field: unqualified thirdTarget is the argument, and
    * this.thirdTarget is the current value being compared and replaced.
    */
   protected void updateThirdTarget(Target4 thirdTarget) {
      if(assertionsDisabled || thirdTarget == null || thirdTarget instanceof Target4) {
         if(!assertionsDisabled && !this.isAccessAllowed()) {
            throw new AssertionError();
         } else {
            boolean strongFlag = this.getPanelDescriptor().getPaintMidParameter().getReferenceStrength() == ReferenceStrength.STRONG;
            // Compares the stored target with the argument using the stored object's equals. That
            // is why the null cases are spelled out separately before equals is called.
            if(this.thirdTarget == null && thirdTarget != null || this.thirdTarget != null && !this.thirdTarget.equals(thirdTarget)) {
               Target4 oldTarget = this.thirdTarget;
               this.thirdTarget = thirdTarget;
               if(thirdTarget != null && strongFlag) {
                  thirdTarget.setOwner(this.getPanelDescriptor().getPaintMidParameter(), this);
                  this.registerChild(thirdTarget);
               }

               this.onThirdTargetChanged(oldTarget);
               if(thirdTargetListeners != null) {
                  ListenerSet listeners = (ListenerSet)thirdTargetListeners.get(this);
                  if(listeners != null) {
                     listeners.fireValueChanged(new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintMidParameter()), thirdTarget, oldTarget);
                  }
               }

               // Clears ownership on the replaced target only after notification, and only under
               // strong references.
               if(oldTarget != null && strongFlag) {
                  oldTarget.setOwner((ChangeContext)null, (AbstractNode)null);
               }

            }
         }
      } else {
         throw new AssertionError();
      }
   }

   protected void onThirdTargetChanged(Target4 oldTarget) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on thirdTargetListeners under this instance.
    */
   public void addThirdTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(thirdTargetListeners == null) {
            thirdTargetListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)thirdTargetListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            thirdTargetListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same four-part removal as the other target fields: null check, access check, map check, then
    * prune.
    */
   public void removeThirdTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(thirdTargetListeners != null)) {
         throw new AssertionError();
      } else {
         if(thirdTargetListeners != null) {
            ListenerSet listeners = (ListenerSet)thirdTargetListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  thirdTargetListeners.remove(this);
               }
            }
         }

      }
   }

   public Target4 getFourthTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.fourthTarget;
      }
   }

   /**
    * Event source for fourthTarget is the descriptor's paint high parameter.
    */
   public ReferenceFieldRef getFourthTargetEvent() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintHighParameter());
      }
   }

   /**
    * Same TargetRef contract and cast as the other target setters.
    */
   public void setFourthTarget(TargetRef targetRef) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(targetRef == null || targetRef instanceof Target4)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateFourthTarget((Target4)targetRef);
      }
   }

   /**
    * Same ownership order as the other target updates, using the paint high parameter. Setting the
    * same target twice does nothing the second time, because equals matches.
    */
   protected void updateFourthTarget(Target4 newTarget) {
      if(assertionsDisabled || newTarget == null || newTarget instanceof Target4) {
         if(!assertionsDisabled && !this.isAccessAllowed()) {
            throw new AssertionError();
         } else {
            boolean strongFlag = this.getPanelDescriptor().getPaintHighParameter().getReferenceStrength() == ReferenceStrength.STRONG;
            if(this.fourthTarget == null && newTarget != null || this.fourthTarget != null && !this.fourthTarget.equals(newTarget)) {
               Target4 oldTarget = this.fourthTarget;
               this.fourthTarget = newTarget;
               if(newTarget != null && strongFlag) {
                  newTarget.setOwner(this.getPanelDescriptor().getPaintHighParameter(), this);
                  this.registerChild(newTarget);
               }

               this.onFourthTargetChanged(oldTarget);
               if(fourthTargetListeners != null) {
                  ListenerSet listeners = (ListenerSet)fourthTargetListeners.get(this);
                  if(listeners != null) {
                     listeners.fireValueChanged(new ReferenceFieldRef(this, this.getPanelDescriptor().getPaintHighParameter()), newTarget, oldTarget);
                  }
               }

               // Release of the old target mirrors the claim above. Both require strong strength,
               // read once at the start of this call.
               if(oldTarget != null && strongFlag) {
                  oldTarget.setOwner((ChangeContext)null, (AbstractNode)null);
               }

            }
         }
      } else {
         throw new AssertionError();
      }
   }

   protected void onFourthTargetChanged(Target4 oldTarget) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on fourthTargetListeners under this instance.
    */
   public void addFourthTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(fourthTargetListeners == null) {
            fourthTargetListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)fourthTargetListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            fourthTargetListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same removal and pruning as the other target fields.
    */
   public void removeFourthTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(fourthTargetListeners != null)) {
         throw new AssertionError();
      } else {
         if(fourthTargetListeners != null) {
            ListenerSet listeners = (ListenerSet)fourthTargetListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  fourthTargetListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns a BooleanFieldRef paired with the descriptor's paint dot parameter, used as the event
    * source for enabled.
    */
   public BooleanFieldRef getEnabledRef() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new BooleanFieldRef(this, this.getPanelDescriptor().getPaintDotParameter());
      }
   }

   public boolean isEnabled() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.enabled;
      }
   }

   public void setEnabled(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateEnabled(z);
      }
   }

   /**
    * enabled starts true. setEnabled(false) stores false, calls onEnabledChanged(true), then fires
    * (ref, false, true). A second setEnabled(false) does nothing.
    */
   protected void updateEnabled(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(z != this.enabled) {
            boolean oldValue = this.enabled;
            this.enabled = z;
            this.onEnabledChanged(oldValue);
            if(enabledListeners != null) {
               ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getEnabledRef(), z, oldValue);
               }
            }

         }
      }
   }

   protected void onEnabledChanged(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on enabledListeners under this instance.
    */
   public void addEnabledListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(enabledListeners == null) {
            enabledListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Asserts the map exists, then removes the listener and prunes the key once the set is empty.
    */
   public void removeEnabledListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(enabledListeners != null)) {
         throw new AssertionError();
      } else {
         if(enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  enabledListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Event source for muted is the descriptor's dot value parameter.
    */
   public BooleanFieldRef getMutedRef() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new BooleanFieldRef(this, this.getPanelDescriptor().getDotGrValueParameter());
      }
   }

   public boolean isMuted() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.muted;
      }
   }

   public void setMuted(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateMuted(z);
      }
   }

   /**
    * muted starts true like every flag here, so only a false argument counts as a change on a new
    * instance.
    */
   protected void updateMuted(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(z != this.muted) {
            boolean oldValue = this.muted;
            this.muted = z;
            this.onMutedChanged(oldValue);
            if(mutedListeners != null) {
               ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getMutedRef(), z, oldValue);
               }
            }

         }
      }
   }

   protected void onMutedChanged(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on mutedListeners under this instance.
    */
   public void addMutedListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(mutedListeners == null) {
            mutedListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other flag removals.
    */
   public void removeMutedListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(mutedListeners != null)) {
         throw new AssertionError();
      } else {
         if(mutedListeners != null) {
            ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  mutedListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Event source for active is the descriptor's dot size parameter.
    */
   public BooleanFieldRef getActiveRef() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new BooleanFieldRef(this, this.getPanelDescriptor().getDotGrSizeParameter());
      }
   }

   public boolean isActive() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.active;
      }
   }

   public void setActive(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateActive(z);
      }
   }

   /**
    * Same compare, store, hook, notify order as the other flags.
    */
   protected void updateActive(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(z != this.active) {
            boolean oldValue = this.active;
            this.active = z;
            this.onActiveChanged(oldValue);
            if(activeListeners != null) {
               ListenerSet listeners = (ListenerSet)activeListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getActiveRef(), z, oldValue);
               }
            }

         }
      }
   }

   protected void onActiveChanged(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on activeListeners under this instance.
    */
   public void addActiveListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(activeListeners == null) {
            activeListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)activeListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other flag removals.
    */
   public void removeActiveListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(activeListeners != null)) {
         throw new AssertionError();
      } else {
         if(activeListeners != null) {
            ListenerSet listeners = (ListenerSet)activeListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  activeListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Event source for visible is the descriptor's dot index parameter.
    */
   public BooleanFieldRef getVisibleRef() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new BooleanFieldRef(this, this.getPanelDescriptor().getDotGrIndexParameter());
      }
   }

   public boolean isVisible() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.visible;
      }
   }

   public void setVisible(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateVisible(z);
      }
   }

   /**
    * The parameter shadows the field, so visible is the incoming flag and this.visible is the
    * stored one.
    */
   protected void updateVisible(boolean visible) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(visible != this.visible) {
            boolean oldValue = this.visible;
            this.visible = visible;
            this.onVisibleChanged(oldValue);
            if(visibleListeners != null) {
               ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getVisibleRef(), visible, oldValue);
               }
            }

         }
      }
   }

   protected void onVisibleChanged(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on visibleListeners under this instance.
    */
   public void addVisibleListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(visibleListeners == null) {
            visibleListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other flag removals.
    */
   public void removeVisibleListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(visibleListeners != null)) {
         throw new AssertionError();
      } else {
         if(visibleListeners != null) {
            ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  visibleListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Event source for locked is the descriptor's paint high flag parameter.
    */
   public BooleanFieldRef getLockedRef() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new BooleanFieldRef(this, this.getPanelDescriptor().getPaintHighFlagParameter());
      }
   }

   public boolean isLocked() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.locked;
      }
   }

   public void setLocked(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateLocked(z);
      }
   }

   /**
    * A change calls onLockedChanged with the previous flag, then notifies listeners with the new
    * and old flags.
    */
   protected void updateLocked(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(z != this.locked) {
            boolean oldValue = this.locked;
            this.locked = z;
            this.onLockedChanged(oldValue);
            if(lockedListeners != null) {
               ListenerSet listeners = (ListenerSet)lockedListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getLockedRef(), z, oldValue);
               }
            }

         }
      }
   }

   protected void onLockedChanged(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on lockedListeners under this instance.
    */
   public void addLockedListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(lockedListeners == null) {
            lockedListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)lockedListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            lockedListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other flag removals.
    */
   public void removeLockedListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(lockedListeners != null)) {
         throw new AssertionError();
      } else {
         if(lockedListeners != null) {
            ListenerSet listeners = (ListenerSet)lockedListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  lockedListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Event source for bypassed is the descriptor's paint dot flag parameter.
    */
   public BooleanFieldRef getBypassedRef() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new BooleanFieldRef(this, this.getPanelDescriptor().getPaintDotFlagParameter());
      }
   }

   public boolean isBypassed() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.bypassed;
      }
   }

   public void setBypassed(boolean z) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateBypassed(z);
      }
   }

   /**
    * The parameter shadows the field, so bypassed is the argument and this.bypassed is the stored
    * flag.
    */
   protected void updateBypassed(boolean bypassed) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(bypassed != this.bypassed) {
            boolean oldValue = this.bypassed;
            this.bypassed = bypassed;
            this.onBypassedChanged(oldValue);
            if(bypassedListeners != null) {
               ListenerSet listeners = (ListenerSet)bypassedListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getBypassedRef(), bypassed, oldValue);
               }
            }

         }
      }
   }

   protected void onBypassedChanged(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on bypassedListeners under this instance.
    */
   public void addBypassedListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(bypassedListeners == null) {
            bypassedListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)bypassedListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            bypassedListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other flag removals.
    */
   public void removeBypassedListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(bypassedListeners != null)) {
         throw new AssertionError();
      } else {
         if(bypassedListeners != null) {
            ListenerSet listeners = (ListenerSet)bypassedListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  bypassedListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Event source for minimum is the descriptor's dot flag parameter.
    */
   public DoubleFieldRef getMinimumTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getDotFlagParameter());
      }
   }

   public double getMinimum() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.minimum;
      }
   }

   public void setMinimum(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateMinimum(newValue);
      }
   }

   /**
    * Stores any double without clamping and without comparing against maximum. Going from 0.0 to
    * -3.0 fires (ref, -3.0, 0.0).
    */
   protected void updateMinimum(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.minimum) {
            double oldValue = this.minimum;
            this.minimum = newValue;
            this.onMinimumChanged(oldValue);
            if(minimumListeners != null) {
               ListenerSet listeners = (ListenerSet)minimumListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getMinimumTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onMinimumChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on minimumListeners under this instance.
    */
   public void addMinimumListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(minimumListeners == null) {
            minimumListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)minimumListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            minimumListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other double removals.
    */
   public void removeMinimumListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(minimumListeners != null)) {
         throw new AssertionError();
      } else {
         if(minimumListeners != null) {
            ListenerSet listeners = (ListenerSet)minimumListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  minimumListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Event source for maximum is the descriptor's dot size flag parameter.
    */
   public DoubleFieldRef getMaximumTarget() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new DoubleFieldRef(this, this.getPanelDescriptor().getDotSizeFlagParameter());
      }
   }

   public double getMaximum() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.maximum;
      }
   }

   public void setMaximum(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         this.updateMaximum(newValue);
      }
   }

   /**
    * Stores any double without clamping and without comparing against minimum, using the same
    * change test as the other doubles.
    */
   protected void updateMaximum(double newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         if(newValue != this.maximum) {
            double oldValue = this.maximum;
            this.maximum = newValue;
            this.onMaximumChanged(oldValue);
            if(maximumListeners != null) {
               ListenerSet listeners = (ListenerSet)maximumListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getMaximumTarget(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onMaximumChanged(double oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on maximumListeners under this instance.
    */
   public void addMaximumListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(maximumListeners == null) {
            maximumListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)maximumListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            maximumListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other double removals.
    */
   public void removeMaximumListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(maximumListeners != null)) {
         throw new AssertionError();
      } else {
         if(maximumListeners != null) {
            ListenerSet listeners = (ListenerSet)maximumListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  maximumListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns an IntFieldRef paired with the descriptor's dot index flag parameter, so stepCount
    * events carry int values.
    */
   public IntFieldRef getStepCountRef() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return new IntFieldRef(this, this.getPanelDescriptor().getDotIndexFlagParameter());
      }
   }

   public int getStepCount() {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         return this.stepCount;
      }
   }

   public void setStepCount(int newValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         // The clamp bounds are the smallest and largest int values, so every int passes through
         // unchanged. For example, -5 stays -5 and 2147483647 stays 2147483647.
         this.updateStepCount(Math.min(Math.max(newValue, -2147483648), 2147483647));
      }
   }

   /**
    * The two range assertions cover the whole int range, so they hold for every argument. Only the
    * access check can fail here.
    */
   protected void updateStepCount(int newValue) {
      if(!assertionsDisabled && !Invariants2.check(newValue >= -2147483648)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(newValue <= 2147483647)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else {
         // Going from 0 to 4 calls onStepCountChanged(0) and then fires (ref, 4, 0). Repeating 4
         // fires nothing.
         if(newValue != this.stepCount) {
            int oldValue = this.stepCount;
            this.stepCount = newValue;
            this.onStepCountChanged(oldValue);
            if(stepCountListeners != null) {
               ListenerSet listeners = (ListenerSet)stepCountListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getStepCountRef(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onStepCountChanged(int oldValue) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers on stepCountListeners under this instance.
    */
   public void addStepCountListener(ValueListener listener) {
      if(!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(stepCountListeners == null) {
            stepCountListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)stepCountListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            stepCountListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Same assertion and pruning as the other removals.
    */
   public void removeStepCountListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessAllowed()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Invariants2.check(stepCountListeners != null)) {
         throw new AssertionError();
      } else {
         if(stepCountListeners != null) {
            ListenerSet listeners = (ListenerSet)stepCountListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  stepCountListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Adds no checks of its own. Only the superclass invariants are verified, and any
    * InvariantFailedException from them propagates unchanged.
    */
   @Override
   public void checkInvariants() throws InvariantFailedException {
      super.checkInvariants();
   }

   /**
    * This and the other owner and type getters below all return the same shared descriptor from
    * getPanelDescriptor, each typed as a different interface.
    */
   @Override
   public DoubleParameterHandle getParameterHandle() {
      return this.getPanelDescriptor();
   }

   /**
    * Returns getParent(), which reads the superclass's getParentContext. The two methods therefore
    * do not call each other in a loop.
    */
   @Override
   public HistoryContext getParentContext() {
      return this.getParent();
   }

   /**
    * This and the other copy methods below return a fresh copy from toEventTarget, typed as the
    * interface each method declares.
    */
   @Override
   public Container copyContainer() {
      return this.toEventTarget();
   }

   @Override
   public ParameterPanelBase getPanelOwner() {
      return this.getPanelDescriptor();
   }

   @Override
   public BaseState copyState() {
      return this.toEventTarget();
   }

   @Override
   public ParameterSource2 getSourceOwner() {
      return this.getPanelDescriptor();
   }

   @Override
   public ParameterBase5 copyParameter() {
      return this.toEventTarget();
   }

   @Override
   public Context2 getContextOwner() {
      return this.getPanelDescriptor();
   }

   @Override
   public Component copyComponent() {
      return this.toEventTarget();
   }

   @Override
   public TypeInfo2 getTypeInfo() {
      return this.getPanelDescriptor();
   }

   @Override
   public CopyView copyView() {
      return this.toEventTarget();
   }

   @Override
   public AbstractNode copyNode() {
      return this.toEventTarget();
   }

   @Override
   public ParameterSource3 getParameterSource() {
      return this.getPanelDescriptor();
   }

   /**
    * Does not call Object.clone. The copy comes from ParameterCopier through toEventTarget, and no
    * CloneNotSupportedException is thrown here.
    */
   @Override
   public Object clone() {
      return this.toEventTarget();
   }
}
