/*
 * Describes a non-abstract widget type registered as "arranger_tool_chooser_widget" in the
 * "core/timeline" category and reached through the single INSTANCE. Its item and node factories
 * both produce a fresh ArrangerToolChooserNode. getSelectionParameter builds one shared
 * "editor_selection" parameter, marked "not_engine", on its first call and returns that same
 * object on every later call.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ItemParameter;
import unnamed.EnumParameter;
import unnamed.AbstractItem;
import unnamed.Invariants2;

public class ArrangerToolChooserWidget extends ChooserWidgetDescriptor {
   /**
    * The only instance, since the constructor is private.
    */
   public static final ArrangerToolChooserWidget INSTANCE = new ArrangerToolChooserWidget();
   /**
    * Static, so the parameter built on the first call is shared by every caller for the life of
    * the class.
    */
   private static EnumParameter cachedDescriptor = null;
   static final boolean assertionsDisabled = !ArrangerToolChooserWidget.class.desiredAssertionStatus();

   private ArrangerToolChooserWidget() {
      super("arranger_tool_chooser_widget", 2788);
   }

   @Override
   public void initialize() {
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
      return ArrangerToolChooserNode.class;
   }

   protected ArrangerToolChooserNode createContent() {
      return new ArrangerToolChooserNode();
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
   public EnumParameter getSelectionParameter() {
      // Built only once, so the "not_engine" attribute is set only at creation; later calls skip
      // this block.
      if (cachedDescriptor == null) {
         cachedDescriptor = new ItemParameter("editor_selection", 8941, INSTANCE, "float_core.arranger_editor_selection", "editor_selection", true, 1 | 256);
         cachedDescriptor.setAttribute("not_engine", Boolean.TRUE);
      }

      if (!assertionsDisabled && !Invariants2.holds(cachedDescriptor != null)) {
         throw new AssertionError();
      } else {
         return cachedDescriptor;
      }
   }

   @Override
   protected AbstractItem newItem() {
      // Item and node factories both go through createContent, so each call yields a new
      // ArrangerToolChooserNode.
      return this.createContent();
   }

   @Override
   protected AbstractNode newNode() {
      return this.createContent();
   }
}
