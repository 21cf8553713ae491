/*
 * Base for timeline widget models that adds no state. It supplies the TimelineWidgetClass
 * descriptor and a copy made by ParameterCopier, and every typed class getter and copy method of
 * its supertypes returns one of those two. The invariant check and the final initLayout add
 * nothing beyond the superclass.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractItem;
import unnamed.AbstractItemClass;
import unnamed.Component;
import unnamed.ComponentClass;
import unnamed.LayoutComponent;
import unnamed.LayoutComponentClass;
import unnamed.ModelClass;
import unnamed.ModelElement;
import unnamed.ModelElementClass;
import unnamed.ModelNodeClass;
import unnamed.TimelineWidgetModel;

public abstract class TimelineBaseWidget extends TimelineItem implements TimelineWidgetModel
{
  protected TimelineBaseWidget()
  {
    super();
  }
  
  /**
   * Final and empty, so subclasses cannot add layout setup through this hook.
   */
  protected final void initLayout()
  {
  }
  
  public TimelineWidget duplicate()
  {
    // Copies via ParameterCopier and casts to TimelineWidget; an object that is not a
    // TimelineWidget would throw ClassCastException.
    return (TimelineWidget)new com.drarovan.ramona.core.ParameterCopier()
      .copy((TimelineWidget)this);
  }
  
  public TimelineWidgetClass getDescriptor()
  {
    // Always the shared singleton, so every instance reports the same descriptor.
    return TimelineWidgetClass.INSTANCE;
  }
  
  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    super.checkInvariants();
  }
  
  // Typed variants of getDescriptor() and duplicate() for each supertype
  @Override
  public ModelClass getModelClass()
  {
    return getDescriptor();
  }
  
  @Override
  public com.drarovan.ramona.core.ModelObject copyModelObject()
  {
    return duplicate();
  }
  
  @Override
  public TimelineItemClass getTimelineItemClass()
  {
    // The descriptor is returned as each supertype's class type, which compiles only because
    // TimelineWidgetClass is assignable to all of them.
    return getDescriptor();
  }
  
  @Override
  public TimelineItem copyTimelineItem()
  {
    // Each copy method returns the same duplicate() result under a different static type.
    return duplicate();
  }
  
  @Override
  public TimelineElementClass getTimelineElementClass()
  {
    return getDescriptor();
  }
  
  @Override
  public TimelineElement copyTimelineElement()
  {
    return duplicate();
  }
  
  @Override
  public TimelineComponentClass getTimelineComponentClass()
  {
    return getDescriptor();
  }
  
  @Override
  public TimelineComponent copyTimelineComponent()
  {
    return duplicate();
  }
  
  @Override
  public AbstractItemClass getItemClass()
  {
    return getDescriptor();
  }
  
  @Override
  public AbstractItem copyItem()
  {
    return duplicate();
  }
  
  @Override
  public LayoutComponentClass getLayoutComponentClass()
  {
    return getDescriptor();
  }
  
  @Override
  public LayoutComponent copyLayoutComponent()
  {
    return duplicate();
  }
  
  @Override
  public ComponentClass getComponentClass()
  {
    return getDescriptor();
  }
  
  @Override
  public Component copyComponent()
  {
    return duplicate();
  }
  
  @Override
  public ModelElementClass getModelElementClass()
  {
    return getDescriptor();
  }
  
  @Override
  public ModelElement copyModelElement()
  {
    return duplicate();
  }
  
  @Override
  public com.drarovan.ramona.core.ModelNode copyModelNode()
  {
    return duplicate();
  }
  
  @Override
  public ModelNodeClass getModelNodeClass()
  {
    return getDescriptor();
  }
  
  @Override
  public Object clone()
  {
    // clone yields the ParameterCopier copy, not the shallow copy of Object.clone.
    return duplicate();
  }
}
