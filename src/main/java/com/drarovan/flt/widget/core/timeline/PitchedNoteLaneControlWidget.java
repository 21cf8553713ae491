/*
 * Describes a non-abstract widget type registered as "pitched_note_lane_control_widget" in the
 * "core/timeline" category and exposed through the single INSTANCE. The base-copy, channel-view
 * and node factories all route to createContent, so each returns a new PitchedNoteLaneControlNode.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.BaseCopy;
import unnamed.ChannelView;

public class PitchedNoteLaneControlWidget extends LaneControlWidgetDescriptor {
   public static final PitchedNoteLaneControlWidget INSTANCE = new PitchedNoteLaneControlWidget();

   private PitchedNoteLaneControlWidget() {
      super("pitched_note_lane_control_widget", 2733);
   }

   @Override
   public void initialize() {
      // Registers the shared PARAMETERS list through addParameters, which here only defers to the
      // superclass.
      this.addParameters(PARAMETERS);
   }

   @Override
   protected void addParameters(List parameters) {
      super.addParameters(parameters);
   }

   @Override
   public void finishInitialize() {
      super.finishInitialize();
   }

   @Override
   public Class getNodeClass() {
      return PitchedNoteLaneControlNode.class;
   }

   protected PitchedNoteLaneControlNode createContent() {
      return new PitchedNoteLaneControlNode();
   }

   @Override
   public boolean isAbstractType() {
      return false;
   }

   @Override
   public String getCategoryPath() {
      return "core/timeline";
   }

   @Override
   protected BaseCopy newBaseCopy() {
      return this.createContent();
   }

   @Override
   protected ChannelView newChannelView() {
      return this.createContent();
   }

   @Override
   protected AbstractNode newNode() {
      return this.createContent();
   }
}
