/*
 * A timeline element whose accessors all resolve to two helpers. Every type accessor returns the
 * shared TimelineWidgetType.INSTANCE, so all of them give the same object. Every copy accessor,
 * and clone, returns a new copy made by ParameterCopier from this object. Subclasses therefore
 * only supply state, since type identity and copying are fixed here.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.ParameterSource3;
import unnamed.TimelineModel;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.ComponentKind;
import unnamed.Component;
import unnamed.Context2;
import unnamed.ElementType;

public abstract class TimelineWidgetBase3 extends TimelineElement implements TimelineModel {
   protected TimelineWidgetBase3() {
   }

   protected final void setUp() {
   }

   /**
    * Copies this object with ParameterCopier. The receiver must be a TimelineWidgetModel, because
    * the cast fails for any other subclass.
    */
   public TimelineWidgetModel createRamonaAdapter() {
      return (TimelineWidgetModel) new ParameterCopier().copy((TimelineWidgetModel) this);
   }

   /**
    * Returns the one shared type object, so type checks can compare by identity.
    */
   public TimelineWidgetClass createNullAdapter() {
      return TimelineWidgetType.INSTANCE;
   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
   }

   // Covariant accessors of the supertypes, all answered by the two helpers above
   @Override
   public ParameterType9 getParameterType() {
      return this.createNullAdapter();
   }

   @Override
   public Container copyContainer() {
      return this.createRamonaAdapter();
   }

   @Override
   public ElementType getElementType() {
      return this.createNullAdapter();
   }

   @Override
   public TimelineElement copyElement() {
      return this.createRamonaAdapter();
   }

   @Override
   public LayoutType getLayoutType() {
      return this.createNullAdapter();
   }

   @Override
   public LayoutElement copyLayoutElement() {
      return this.createRamonaAdapter();
   }

   @Override
   public TimelineType getTimelineType() {
      return this.createNullAdapter();
   }

   @Override
   public TimelineLayoutElement copyTimelineElement() {
      return this.createRamonaAdapter();
   }

   @Override
   public NodeFacet getFacet() {
      return this.createNullAdapter();
   }

   @Override
   public AbstractItem copyItem() {
      return this.createRamonaAdapter();
   }

   @Override
   public ComponentKind getKind() {
      return this.createNullAdapter();
   }

   @Override
   public BaseObject6 copyObject() {
      return this.createRamonaAdapter();
   }

   @Override
   public Context2 getContextType() {
      return this.createNullAdapter();
   }

   @Override
   public Component copyComponent() {
      return this.createRamonaAdapter();
   }

   @Override
   public TypeInfo2 getTypeInfo() {
      return this.createNullAdapter();
   }

   @Override
   public CopyView copyView() {
      return this.createRamonaAdapter();
   }

   @Override
   public AbstractNode copyNode() {
      return this.createRamonaAdapter();
   }

   @Override
   public ParameterSource3 getParameterSource() {
      return this.createNullAdapter();
   }

   @Override
   public Object clone() {
      return this.createRamonaAdapter();
   }
}
