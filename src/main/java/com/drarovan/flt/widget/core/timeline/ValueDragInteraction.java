/*
 * Drag handler bound to a DraggableValueWidget that forwards value arrays to the owner's
 * valueTarget. Dragged values go together with the edit context's clip model, and set values go on
 * their own.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;

import unnamed.ClipModel;

class ValueDragInteraction extends DragHandler {

   final DraggableValueWidget owner;

   ValueDragInteraction(DraggableValueWidget owner, double value) {
      super(value);
      this.owner = owner;
   }

   @Override
   protected void onValuesDragged(double[] values) {
      ClipModel clip = this.getEditContext().getClipModel();
      this.owner.valueTarget.dragValues(values, clip);
   }

   @Override
   protected void onValuesSet(double[] values) {
      this.owner.valueTarget.setValues(values);
   }
}
