/*
 * Abstract base that gives arranger timeline header nodes one type descriptor and one copy
 * operation for every level of the node hierarchy. Each type getter, getDataObjectType and
 * getParameterSource returns ArrangerTimelineHeaderWidget.INSTANCE through defaultSettings. Each
 * copy method, clone included, goes through copyAsCore. Identity and copying therefore depend on
 * those two methods alone, and changing either one changes every level at once.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.AbstractItem;
import unnamed.ArrangerTimelineHeaderSpec;
import unnamed.ComponentNode;
import unnamed.ComponentNodeType;
import unnamed.DataObjectType;
import unnamed.ElementNode;
import unnamed.ElementNodeType;
import unnamed.ItemType;
import unnamed.ParameterSource3;
import unnamed.ViewNode;
import unnamed.ViewNodeType;

public abstract class TimelineWidgetBase2 extends TimelineWidget implements ArrangerTimelineHeaderSpec {
   protected TimelineWidgetBase2() {
   }

   protected final void onSetup() {
   }

   public ArrangerTimelineHeaderNode copyAsCore() {
      // Precondition: the concrete object must be an ArrangerTimelineHeaderNode, because both this
      // and the ParameterCopier result are cast to that type.
      return (ArrangerTimelineHeaderNode)(new ParameterCopier()).copy((ArrangerTimelineHeaderNode)this);
   }

   public ArrangerTimelineHeaderWidget defaultSettings() {
      return ArrangerTimelineHeaderWidget.INSTANCE;
   }

   @Override
   public void checkInvariants() throws InvariantFailedException {
      // Adds no checks of its own; all invariant checking comes from the superclass.
      super.checkInvariants();
   }

   @Override
   public DataObjectType getDataObjectType() {
      return this.defaultSettings();
   }

   @Override
   public DataObject copyDataObject() {
      return this.copyAsCore();
   }

   @Override
   public TimelineWidgetType getTimelineWidgetType() {
      return this.defaultSettings();
   }

   @Override
   public TimelineWidget copyTimelineWidget() {
      return this.copyAsCore();
   }

   @Override
   public WidgetNodeType getWidgetNodeType() {
      return this.defaultSettings();
   }

   @Override
   public WidgetNode copyWidgetNode() {
      return this.copyAsCore();
   }

   @Override
   public PanelNodeType getPanelNodeType() {
      return this.defaultSettings();
   }

   @Override
   public PanelNode copyPanelNode() {
      return this.copyAsCore();
   }

   @Override
   public ItemType getItemType() {
      return this.defaultSettings();
   }

   @Override
   public AbstractItem copyItem() {
      return this.copyAsCore();
   }

   @Override
   public ComponentNodeType getComponentNodeType() {
      return this.defaultSettings();
   }

   @Override
   public ComponentNode copyComponentNode() {
      return this.copyAsCore();
   }

   @Override
   public ViewNodeType getViewNodeType() {
      return this.defaultSettings();
   }

   @Override
   public ViewNode copyViewNode() {
      return this.copyAsCore();
   }

   @Override
   public ElementNodeType getElementNodeType() {
      return this.defaultSettings();
   }

   @Override
   public ElementNode copyElementNode() {
      return this.copyAsCore();
   }

   @Override
   public AbstractNode copyNode() {
      return this.copyAsCore();
   }

   @Override
   public ParameterSource3 getParameterSource() {
      return this.defaultSettings();
   }

   @Override
   public Object clone() {
      // clone returns a ParameterCopier copy instead of using Object.clone, so it matches every
      // other copy method here.
      return this.copyAsCore();
   }
}
