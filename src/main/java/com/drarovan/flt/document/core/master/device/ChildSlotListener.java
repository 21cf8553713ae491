/*
 * Slot listener that keeps parent's children in step with a child list. An added child's managed
 * object is attached at the index the child reports. A removed child is detached only while
 * parent's attached SlotKind is still the slot given at construction. The CallbackBase overrides
 * narrow the callback and forward to the Callback versions.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.async.Callback;
import com.drarovan.base.async.CallbackBase;
import unnamed.SlotKind;
import com.drarovan.flt.document.core.master.ChildRef;
import com.drarovan.flt.document.core.master.MasterContext;

import unnamed.ChildSlotBase;
import unnamed.ManagedObject;
import unnamed.PresetDocument2;

class ChildSlotListener extends ChildSlotBase {

   final SlotKind slot;
   final DeviceParent parent;

   ChildSlotListener(
         DeviceParent parent,
         MasterContext master,
         Device device,
         boolean recurse,
         Callback loadCallback,
         SlotKind slot) {
      super(master, device, recurse, loadCallback);
      this.parent = parent;
      this.slot = slot;
   }

   @Override
   protected Device getDevice() {
      // Looked up on each call, so the device follows parent's current owner device.
      return parent.getOwnerDevice();
   }

   protected void onChildRemoved(ChildRef child, Callback callback) {
      DeviceParent childParent = (DeviceParent) child.getItem();
      SlotKind currentSlot = parent.getAttached(SlotKind.class);
      // This is a reference comparison, so once another slot is attached to parent, removals
      // reported here are ignored.
      if (currentSlot == slot) {
         parent.detachChild(childParent, false, callback);
      }
   }

   protected void onChildAdded(ChildRef child, Callback callback) {
      // The item must be a PresetDocument2; any other type throws ClassCastException before
      // anything is attached.
      ManagedObject object = ((PresetDocument2) child.getItem()).getManagedObject();
      // Attaches with the flag set to true, whereas the removal path passes false.
      parent.attachChild(object, child.getIndex(), true, callback);
   }

   // Delegates to the remove handler.
   @Override
   protected void onChildRemoved(ChildRef child, CallbackBase callback) {
      this.onChildRemoved(child, (Callback) callback);
   }

   // Delegates to the add handler.
   @Override
   protected void onChildAdded(ChildRef child, CallbackBase callback) {
      this.onChildAdded(child, (Callback) callback);
   }

}
