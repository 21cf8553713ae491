/*
 * Singleton widget type whose items are TimelineRegion objects, registered under a fixed name and
 * number. initialize configures it from the parent's FIELDS list, and createItem supplies a new
 * TimelineRegion for both the editor and the renderer. It is visible in the core/timeline
 * category.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

public class AutomationTrackHeaderWidget extends AbstractAutomationTrackHeaderWidget {

   /**
    * The only instance; no other can be built, because the constructor is private.
    */
   public static final AutomationTrackHeaderWidget INSTANCE = new AutomationTrackHeaderWidget();


   private AutomationTrackHeaderWidget() {
      super("automation_track_timeline_header_widget", 3296);
   }

   @Override
   public void initialize() {
      this.configure(AbstractAutomationTrackHeaderWidget.FIELDS);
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
      return TimelineRegion.class;
   }

   protected TimelineRegion createItem() {
      return new TimelineRegion();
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
    * Each call builds its own TimelineRegion, so the editor and the renderer never share one.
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
