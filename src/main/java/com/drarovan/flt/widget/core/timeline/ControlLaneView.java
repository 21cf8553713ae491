/*
 * Lane view for control data that is built through create. create runs initWith, which does the
 * base control-lane setup and then a content update, calls completeCreation, and asserts that the
 * view reports itself complete before returning it. The painter is chosen from the lane's control
 * kind.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ControlLane;
import unnamed.ControlLaneModel;
import unnamed.InvariantChecks;
import unnamed.ParameterSnapshot6;
import unnamed.TrackContainer;

public class ControlLaneView extends ControlLaneViewBase implements ControlLane {
   static final boolean assertionsDisabled = !ControlLaneView.class.desiredAssertionStatus();

   public static ControlLaneView create(ControlLaneModel model, TrackContainer container, boolean flag) {
      ControlLaneView view = new ControlLaneView();
      view.initWith(model, container, flag);
      // Must come after initWith; the assertion below checks that creation really finished.
      view.completeCreation();
      if (!assertionsDisabled && !InvariantChecks.verify(view.isCreationComplete())) {
         throw new AssertionError();
      }
        return view;
   }

   protected ControlLaneView() {
   }

   protected final void initWith(ControlLaneModel model, TrackContainer container, boolean flag) {
      super.initControlLane(model, container, flag);
      this.updateContent();
   }

   @Override
   protected ControlLanePainter createPainter() {
      return ControlLanePainters.create(this.getControlKind());
   }

   @Override
   protected void applySnapshot(ParameterSnapshot6 snapshot) {
      super.applySnapshot(snapshot);
   }
}
