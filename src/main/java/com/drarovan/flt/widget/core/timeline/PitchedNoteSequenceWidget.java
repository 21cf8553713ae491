/*
 * Defines the pitched arrangement note sequence widget through a single shared INSTANCE, with its
 * id string, a numeric code, and the category "core/timeline". The widget factory and the content
 * factory each build a new PitchedArrangementNoteSequence, so the two never share a model.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

public class PitchedNoteSequenceWidget extends WidgetDefinition {
   public static final PitchedNoteSequenceWidget INSTANCE = new PitchedNoteSequenceWidget();

   /**
    * Private, so INSTANCE is the only definition.
    */
   private PitchedNoteSequenceWidget() {
      super("pitched_arrangement_note_sequence_widget", 3184);
   }

   @Override
   public void initDefaults() {
      // Defaults consist of DEFAULT_CHILDREN passed through initChildren.
      this.initChildren(DEFAULT_CHILDREN);
   }

   @Override
   protected void initChildren(List children) {
      super.initChildren(children);
   }

   @Override
   public void initLayout() {
      super.initLayout();
   }

   @Override
   public Class getWidgetClass() {
      return PitchedArrangementNoteSequence.class;
   }

   /**
    * Returns a fresh model on each call.
    */
   protected PitchedArrangementNoteSequence createWidgetModel() {
      return new PitchedArrangementNoteSequence();
   }

   @Override
   public boolean isHidden() {
      return false;
   }

   @Override
   public String getCategoryPath() {
      return "core/timeline";
   }

   @Override
   protected AbstractItem createWidgetFactory() {
      return this.createWidgetModel();
   }

   @Override
   protected AbstractNode createContentFactory() {
      return this.createWidgetModel();
   }
}
