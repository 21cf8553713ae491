/*
 * Loader callback for a single slot of parent: when children are removed, it detaches the first
 * removed item's DeviceParent. It does so only if parent's attached SlotKind is still the slot
 * given at construction.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.async.Callback;
import com.drarovan.base.async.CallbackBase;
import com.drarovan.flt.document.core.master.ChildArray;
import com.drarovan.flt.document.core.master.MasterContext;

import unnamed.FileBackedLoader;
import unnamed.SlotKind;

class ChildSlotCallback extends FileBackedLoader {

   final SlotKind slot;
   final DeviceParent parent;

   ChildSlotCallback(
         DeviceParent parent,
         MasterContext master,
         boolean recurse,
         Callback callback,
         SlotKind slot) {
      super(master, recurse, callback);
      this.parent = parent;
      this.slot = slot;
   }

   public void onChildRemoved(ChildArray children, Callback callback) {
      DeviceParent childParent = (DeviceParent) children.get(0).getItem();
      SlotKind currentSlot = parent.getAttached(SlotKind.class);
      // This is a reference comparison, so once a different slot is attached to parent, removals
      // reported here are ignored.
      if (currentSlot == slot) {
         parent.removeChild(childParent, false, callback);
      }
   }

   @Override
   public void onChildRemoved(ChildArray children, CallbackBase callback) {
      this.onChildRemoved(children, (Callback) callback);
   }

}
