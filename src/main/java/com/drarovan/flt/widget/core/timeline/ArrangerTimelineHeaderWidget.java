/*
 * Singleton widget type for ArrangerTimelineHeader items, registered under a fixed name and
 * number. initialize configures it from the parent's FIELDS list, and createItem builds a new
 * ArrangerTimelineHeader for both the editor and the renderer. It is not hidden and reports the
 * core/timeline category.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

public class ArrangerTimelineHeaderWidget extends AbstractArrangerTimelineHeaderWidget {

   /**
    * The only instance, since the constructor is private.
    */
   public static final ArrangerTimelineHeaderWidget INSTANCE = new ArrangerTimelineHeaderWidget();


   private ArrangerTimelineHeaderWidget() {
      super("arranger_timeline_header_widget", 2883);
   }

   @Override
   public void initialize() {
      this.configure(AbstractArrangerTimelineHeaderWidget.FIELDS);
   }

   @Override
   protected void configure(List fields) {
      super.configure(fields);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getItemClass() {
      return ArrangerTimelineHeader.class;
   }

   protected ArrangerTimelineHeader createItem() {
      return new ArrangerTimelineHeader();
   }

   @Override
   public boolean isHidden() {
      return false;
   }

   @Override
   public String getCategory() {
      return "core/timeline";
   }

   /**
    * The editor and the renderer are two separate new items, not one shared object.
    */
   @Override
   protected AbstractItem createEditor() {
      return this.createItem();
   }

   @Override
   protected AbstractNode createRenderer() {
      return this.createItem();
   }
}
