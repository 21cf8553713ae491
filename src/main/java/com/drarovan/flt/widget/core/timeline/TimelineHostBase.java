/*
 * Base for timeline host widget models that contributes no fields, only the
 * TimelineHostWidgetClass descriptor and a copy made by ParameterCopier. The overrides cover every
 * supertype from model object through the panel, view, scrollable, zoomable, content, composite
 * and container types. Each returns either getDescriptor() or duplicate() under that supertype's
 * type, so callers get the same descriptor and the same kind of copy whatever static type they
 * hold.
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
import unnamed.TimelineHostModel;

public abstract class TimelineHostBase extends TimelinePanel implements TimelineHostModel
{
  protected TimelineHostBase()
  {
    super();
  }
  
  public TimelineHostWidget duplicate()
  {
    // The cast to TimelineHostWidget requires this object to be one; otherwise ClassCastException
    // is thrown before copying.
    return (TimelineHostWidget)new com.drarovan.ramona.core.ParameterCopier()
      .copy((TimelineHostWidget)this);
  }
  
  public TimelineHostWidgetClass getDescriptor()
  {
    // One shared singleton descriptor serves all instances.
    return TimelineHostWidgetClass.INSTANCE;
  }
  
  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    // No invariants are added here.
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
  public TimelinePanelClass getTimelinePanelClass()
  {
    // The narrowed return type works because TimelineHostWidgetClass is assignable to each of
    // these class types.
    return getDescriptor();
  }
  
  @Override
  public TimelinePanel copyTimelinePanel()
  {
    // Each call makes a new ParameterCopier; nothing is cached here.
    return duplicate();
  }
  
  @Override
  public TimelineViewClass getTimelineViewClass()
  {
    return getDescriptor();
  }
  
  @Override
  public TimelineView copyTimelineView()
  {
    return duplicate();
  }
  
  @Override
  public ScrollableViewClass getScrollableViewClass()
  {
    // The scrollable and zoomable class getters return the same singleton as every other getter.
    return getDescriptor();
  }
  
  @Override
  public ScrollableView copyScrollableView()
  {
    return duplicate();
  }
  
  @Override
  public ZoomableViewClass getZoomableViewClass()
  {
    return getDescriptor();
  }
  
  @Override
  public ZoomableView copyZoomableView()
  {
    return duplicate();
  }
  
  @Override
  public ContentViewClass getContentViewClass()
  {
    return getDescriptor();
  }
  
  @Override
  public ContentView copyContentView()
  {
    return duplicate();
  }
  
  @Override
  public CompositeViewClass getCompositeViewClass()
  {
    return getDescriptor();
  }
  
  @Override
  public CompositeView copyCompositeView()
  {
    return duplicate();
  }
  
  @Override
  public ViewContainerClass getViewContainerClass()
  {
    return getDescriptor();
  }
  
  @Override
  public ViewContainer copyViewContainer()
  {
    // Container copies use the same duplicate(), so what gets copied is decided by ParameterCopier
    // alone.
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
    // clone returns the ParameterCopier copy, never the field copy of Object.clone.
    return duplicate();
  }
}
