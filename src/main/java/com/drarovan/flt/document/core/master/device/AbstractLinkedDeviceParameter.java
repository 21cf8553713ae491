/*
 * An abstract document object that holds a small clamped integer value and a reference to a
 * linkable target, recording each change and then notifying listeners. setValue clamps and passes
 * to applyValue, which records the change, stores the byte, runs the afterValueChange hook and
 * then fires value listeners with new and old values. setTarget follows the same order through
 * applyTarget and updateLinkedTarget, with onTargetChanged and state listeners. Listener sets sit
 * in two static maps keyed by instance, and every type accessor returns the descriptor singleton
 * while every copy accessor goes through duplicate.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Checks;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import unnamed.Linkable;
import unnamed.Controller;
import unnamed.ConfigFactory;
import unnamed.DeviceParameterModel;
import unnamed.DocumentObject;
import unnamed.ListenerSet;
import unnamed.AbstractNodeType;
import unnamed.ContainerType;
import unnamed.LinkableObject;
import unnamed.HandleRef;
import unnamed.ConfigObject;
import unnamed.ValueListener;

public abstract class AbstractLinkedDeviceParameter extends DocumentObject implements DeviceParameterModel {
   /**
    * Stored as a byte, which the -9..9 range fits; starts at 0.
    */
   protected byte value = 0;
   /**
    * Null means no target; updateLinkedTarget treats null as a distinct state.
    */
   protected LinkableObject linkedTarget;

   protected AbstractLinkedDeviceParameter() {
   }

   protected final void initialize() {
   }

   @Override
   public void dispose() {
      // A second dispose trips this assertion when assertions are on.
      assert Checks.verify(!isDisposed());

      // Dropping this instance's entries keeps the static maps from holding a disposed object
      // reachable.
      if (valueListeners != null) {
         valueListeners.remove(this);
      }
      
      if (stateListeners != null) {
         stateListeners.remove(this);
      }

      super.dispose();
   }

   public LinkedDeviceParameter duplicate() {
      // Concrete subclasses must also be LinkedDeviceParameter, or this cast throws
      // ClassCastException.
      return (LinkedDeviceParameter)new ParameterCopier().copy((LinkedDeviceParameter)this);
   }

   public LinkedDeviceParameterType getDescriptor() {
      return LinkedDeviceParameterType.INSTANCE;
   }

   public Event createAddress() {
      assert isAccessible();
      // Used as the address handed to value listeners, naming this object and the value field.
      return new Event(this, getDescriptor().valueField());
   }

   @Override
   public int getValue() {
      assert isAccessible();
      return value;
   }

   @Override
   public final void setValue(int newValue) {
      assert isAccessible();
      setClampedValue(newValue);
   }

   // Values are limited to the range -9..9.
   protected void setClampedValue(int newValue) {
      assert isAccessible();
      assert isAccessible();
      // For example, 12 becomes min(max(12,-9),9) = 9 and -20 becomes -9.
      applyValue(Math.min(Math.max(newValue, -9), 9));
   }

   protected void applyValue(int newValue) {
      // Callers that bypass setClampedValue must clamp first; out-of-range input is only caught by
      // these assertions.
      assert Checks.verify(newValue >= -9);
      assert Checks.verify(newValue <= 9);
      assert isAccessible();
      // An unchanged value is a no-op: nothing is recorded, the hook does not run and listeners
      // are not told.
      if (newValue != value) {
         // recordChange runs while the field still holds the old value.
         recordChange(getDescriptor().valueField(), this, newValue);
         byte oldValue = value;
         value = (byte)newValue;
         // The hook sees the stored new value and runs before any listener is notified.
         afterValueChange(oldValue);
         if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if (listeners != null) {
               // Listeners receive the new value first, then the old one.
               listeners.fireValueChanged(createAddress(), newValue, (int)oldValue);
            }
         }
      }
   }

   /**
    * Empty hook for subclasses.
    */
   protected void afterValueChange(int oldValue) {
      assert isAccessible();
   }

   public void addValueListener(ValueListener listener) {
      assert Checks.verify(listener != null);
      assert isAccessible();
      assert Checks.verify(!isDisposed());
      if (valueListeners == null) {
         // The map is created lazily on the first registration by any instance.
         valueListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)valueListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         valueListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeValueListener(ValueListener listener) {
      assert isAccessible();
      // Removing with no registrations trips this assertion; with assertions off the call does
      // nothing.
      assert Checks.verify(valueListeners != null);
      if (valueListeners != null) {
         ListenerSet listeners = (ListenerSet)valueListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            // Once the last listener goes, the instance's entry is removed from the shared map.
            if (listeners.getListenerCount() == 0) {
               valueListeners.remove(this);
            }
         }
      }
   }

   public LinkableObject getLinkedTarget() {
      assert isAccessible();
      return linkedTarget;
   }

   @Override
   public ValueChangeEvent createLinkedRef() {
      assert isAccessible();
      return new ValueChangeEvent(this, getDescriptor().targetField());
   }

   public final void setTarget(Linkable newTarget) {
      assert isAccessible();
      applyTarget(newTarget);
   }

   protected void applyTarget(Linkable newValue) {
      assert isAccessible();
      // Only null or a LinkableObject is accepted; any other Linkable fails the cast below.
      assert Checks.verify(newValue == null || newValue instanceof LinkableObject);
      assert isAccessible();
      updateLinkedTarget((LinkableObject)newValue);
   }

   protected void updateLinkedTarget(LinkableObject newTarget) {
      assert Checks.verify(newTarget == null || newTarget instanceof LinkableObject);
      assert isAccessible();
      // Null to null, or a target equal to the current one, is a no-op; any other change,
      // including setting null, proceeds.
      if ((linkedTarget == null && newTarget != null) || (linkedTarget != null && !linkedTarget.equals(newTarget))) {
         recordReferenceChange(getDescriptor().targetField(), this, newTarget, false);
         LinkableObject oldTarget = linkedTarget;
         linkedTarget = newTarget;
         // As with values, the hook runs after the field is set and before listeners fire.
         onTargetChanged(oldTarget);
         if (stateListeners != null) {
            ListenerSet listeners = (ListenerSet)stateListeners.get(this);
            if (listeners != null) {
               // A fresh event is built per notification, with new target before old target.
               listeners.fireValueChanged(new ValueChangeEvent(this, getDescriptor().targetField()), newTarget, oldTarget);
            }
         }
      }
   }

   protected void onTargetChanged(LinkableObject previous) {
      assert isAccessible();
   }

   public void addStateListener(ValueListener listener) {
      assert Checks.verify(listener != null);
      assert isAccessible();
      assert Checks.verify(!isDisposed());
      if (stateListeners == null) {
         stateListeners = new HashMap();
      }
      // One ListenerSet per instance, created on first add, mirroring the value listeners.
      ListenerSet listeners = (ListenerSet)stateListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         stateListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }
   public void removeStateListener(ValueListener listener) {
      assert Checks.verify(listener != null);
      assert isAccessible();
      assert Checks.verify(stateListeners != null);
      if (stateListeners != null) {
         ListenerSet listeners = (ListenerSet)stateListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               stateListeners.remove(this);
            }
         }
      }
   }

   /**
    * setLabel is final, so subclasses control label storage only through this method.
    */
   protected abstract void applyLabel(String label);

   @Override
   public final void setLabel(String newValue) {
      assert isAccessible();
      applyLabel(newValue);
   }

   @Override
   public ContainerType getContainerType() {
      // The descriptor singleton serves as the type object for each of these interfaces.
      return this.getDescriptor();
   }

   @Override
   public Container copyAsContainer() {
      // Every copy accessor returns a ParameterCopier copy made by duplicate.
      return this.duplicate();
   }

   @Override
   public DeviceNodeType getNodeType() {
      return this.getDescriptor();
   }

   @Override
   public AbstractNode copyAsNode() {
      return this.duplicate();
   }

   @Override
   public DeviceElementType getElementType() {
      return this.getDescriptor();
   }

   @Override
   public DeviceElement copyAsElement() {
      return this.duplicate();
   }

   @Override
   public ConfigFactory getConfigFactory() {
      return this.getDescriptor();
   }

   @Override
   public ConfigObject copyAsConfigObject() {
      return this.duplicate();
   }

   @Override
   public Controller getController() {
      return this.getDescriptor();
   }

   @Override
   public HandleRef copyAsHandle() {
      return this.duplicate();
   }

   @Override
   public AbstractNode copyAsAbstractNode() {
      return this.duplicate();
   }

   @Override
   public AbstractNodeType getAbstractNodeType() {
      return this.getDescriptor();
   }

   @Override
   public Object clone() {
      // Cloning goes through duplicate rather than a field-by-field Object.clone.
      return this.duplicate();
   }

   @Override
   public Linkable getTarget() {
      return this.getLinkedTarget();
   }

   // Listener sets per instance, created on first use and shared by all instances.
   private static HashMap valueListeners;
   private static HashMap stateListeners;
}
