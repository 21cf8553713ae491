/*
 * Keeps a threshold-adjusting flag on a control widget and notifies the listeners registered on
 * that control when the flag flips. setThresholdAdjusting defers to a binding named
 * "is_adjusting_threshold" when one exists and writes to it only if it is settable. Otherwise
 * updateThresholdAdjusting sets the field, calls the change hook and fires the listener set.
 * Listener sets are kept in a single static map keyed by control; they are built on first
 * registration, dropped when empty and removed in dispose. All class and copy overrides route to
 * getDescriptor and duplicate.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.AbstractItem;
import unnamed.AbstractItemClass;
import unnamed.Component;
import unnamed.ComponentClass;
import unnamed.Invariants2;
import unnamed.LayoutComponent;
import unnamed.LayoutComponentClass;
import unnamed.ListenerSet;
import unnamed.ModelClass;
import unnamed.ModelElement;
import unnamed.ModelElementClass;
import unnamed.ModelNodeClass;
import unnamed.SettableValue;
import unnamed.ThresholdControlModel;
import unnamed.ValueListener;

public abstract class ThresholdControlBase extends ControlWidget implements ThresholdControlModel
{
  // Listener sets per instance, created on first registration
  private static HashMap listeners;
  
  /**
   * Starts false, so on a fresh control only a change to true fires anything.
   */
  protected boolean thresholdAdjusting = false;
  
  protected ThresholdControlBase()
  {
    super();
  }
  
  protected final void initState()
  {
  }
  
  @Override
  public void dispose()
  {
    assert Invariants2.holds(!isDisposed());
    
    if (listeners != null)
    {
      // Removes this control's entry so the static map stops referencing a disposed control.
      listeners.remove(this);
    }
    
    super.dispose();
  }
  
  public ThresholdControl duplicate()
  {
    // The cast requires this object to be a ThresholdControl; otherwise ClassCastException is
    // thrown.
    return (ThresholdControl)new com.drarovan.ramona.core.ParameterCopier()
      .copy((ThresholdControl)this);
  }
  
  public ThresholdControlClass getDescriptor()
  {
    return ThresholdControlClass.INSTANCE;
  }
  
  public com.drarovan.ramona.core.BoolParameterRef getThresholdParameter()
  {
    assert canAccess();
    
    return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().getAdjustingThresholdProperty());
  }
  
  public boolean isThresholdAdjusting()
  {
    assert canAccess();
    
    return thresholdAdjusting;
  }
  
  public void setThresholdAdjusting(boolean value)
  {
    assert canAccess();
    
    // A bound value takes the change; otherwise the field is updated directly
    SettableValue setting = findBinding("is_adjusting_threshold");
    if (setting != null)
    {
      // A bound but unsettable value makes the call a no-op.
      if (setting.isSettable())
      {
        setting.setValue(value);
      }
    }
    else
    {
      updateThresholdAdjusting(value);
    }
  }
  
  protected void updateThresholdAdjusting(boolean value)
  {
    assert canAccess();
    
    boolean old = thresholdAdjusting;
    // No hook or event fires when the value is unchanged.
    if (value != old)
    {
      thresholdAdjusting = value;
      // The hook sees the new field value and receives the old one; the listeners are fired after
      // it.
      onThresholdAdjustingChanged(old);
      if (listeners != null)
      {
        ListenerSet changers = (ListenerSet)listeners.get(this);
        if (changers != null)
        {
          com.drarovan.ramona.core.BoolParameterRef parameter = getThresholdParameter();
          changers.fireValueChanged(parameter, value, old);
        }
      }
    }
  }
  
  protected void onThresholdAdjustingChanged(boolean old) {
    assert canAccess();
  }
  
  public void addThresholdListener(ValueListener listener)
  {
    assert Invariants2.holds(listener != null);
    assert canAccess();
    assert Invariants2.holds(!isDisposed());
    
    if (listeners == null)
    {
      // Shared by all controls and created once, on the first registration.
      listeners = new HashMap();
    }
    
    ListenerSet changers = (ListenerSet)listeners.get(this);
    if (changers == null)
    {
      changers = new ListenerSet();
      listeners.put(this, changers);
    }
    changers.addListener(listener);
  }
  
  public void removeThresholdListener(ValueListener listener)
  {
    assert canAccess();
    // Fails when assertions are enabled if no control has ever registered; otherwise a missing map
    // just skips the removal.
    assert Invariants2.holds(listeners != null);
    
    if (listeners != null)
    {
      ListenerSet changers = (ListenerSet)listeners.get(this);
      if (changers != null)
      {
        changers.removeListener(listener);
        if (changers.getListenerCount() == 0)
        {
          // Emptied sets leave the map, and updateThresholdAdjusting then finds no set and fires
          // nothing.
          listeners.remove(this);
        }
      }
    }
  }
  
  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    // Delegates entirely to the superclass.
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
  public ControlWidgetClass getControlWidgetClass()
  {
    return getDescriptor();
  }
  
  /**
   * Returns a ParameterCopier copy typed as ControlWidget, like the other copy overrides.
   */
  @Override
  public ControlWidget copyControlWidget()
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
    // Cloning goes through ParameterCopier instead of Object.clone.
    return duplicate();
  }
}
