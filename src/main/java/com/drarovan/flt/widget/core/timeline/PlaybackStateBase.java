/*
 * Holds a playing flag and a playback position for a model object and notifies the listeners
 * registered on that object when either changes. Each setter first looks up a binding by property
 * name. If one exists, the value goes to it only when it is settable; otherwise an update method
 * writes the field, runs an overridable hook, then fires the listeners with the new and old
 * values. Listener sets live in static maps keyed by instance; they are created lazily, pruned
 * when emptied and cleared for the instance in dispose. The descriptor and copy overrides all
 * delegate to getDescriptor and duplicate.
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
import unnamed.PlaybackStateModel;
import unnamed.SettableDoubleValue;
import unnamed.SettableValue;
import unnamed.ValueListener;

public abstract class PlaybackStateBase extends com.drarovan.ramona.core.ModelObject implements PlaybackStateModel
{
  // Listener sets per instance, created on first registration
  private static HashMap playingListeners;
  
  /**
   * Both maps are static, so one map per property serves every instance, with the instance itself
   * as the key.
   */
  private static HashMap positionListeners;
  
  protected boolean playing = false;
  /**
   * Starts at -1.0, so the first updatePosition to any other value fires the hook and the
   * listeners.
   */
  protected double position = -1.0;
  
  protected PlaybackStateBase()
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
    
    // Drops this instance's listener sets so the shared static maps no longer hold a reference to
    // a disposed object.
    if (playingListeners != null)
    {
      playingListeners.remove(this);
    }
    if (positionListeners != null)
    {
      positionListeners.remove(this);
    }
    
    super.dispose();
  }
  
  public PlaybackState duplicate()
  {
    // Copies through ParameterCopier and casts the result, which requires this object to be a
    // PlaybackState.
    return (PlaybackState)new com.drarovan.ramona.core.ParameterCopier()
      .copy((PlaybackState)this);
  }
  
  public PlaybackStateClass getDescriptor()
  {
    return PlaybackStateClass.INSTANCE;
  }
  
  public com.drarovan.ramona.core.BoolParameterRef getPlayingParameter()
  {
    assert canAccess();
    
    return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().getPlayingProperty());
  }
  
  public boolean isPlaying()
  {
    assert canAccess();
    
    return playing;
  }
  
  public void setPlaying(boolean playing)
  {
    assert canAccess();
    
    // A bound value takes the change; otherwise the field is updated directly
    SettableValue setting = findBinding("is_playing");
    // When a binding exists but is not settable, the value is dropped and the field stays
    // unchanged; only an unbound object writes the field here.
    if (setting != null)
    {
      if (setting.isSettable())
      {
        setting.setValue(playing);
      }
    }
    else
    {
      updatePlaying(playing);
    }
  }
  
  protected void updatePlaying(boolean playing)
  {
    assert canAccess();
    
    boolean old = this.playing;
    // Equal values return early, so repeated sets fire neither the hook nor the listeners.
    if (playing != old)
    {
      this.playing = playing;
      // The hook runs after the field is written and before the listeners fire, so it sees the new
      // value and receives the old one.
      onPlayingChanged(old);
      if (playingListeners != null)
      {
        // Listeners receive the parameter reference plus the new and old values.
        ListenerSet listeners = (ListenerSet)playingListeners.get(this);
        
        if (listeners != null)
        {
          com.drarovan.ramona.core.BoolParameterRef param = getPlayingParameter();
          
          listeners.fireValueChanged(param, playing, old);
        }
      }
    }
  }
  
  protected void onPlayingChanged(boolean oldPlaying) {
    assert canAccess();
  }
  
  public void addPlayingListener(ValueListener listener)
  {
    assert Invariants2.holds(listener != null);
    assert canAccess();
    assert Invariants2.holds(!isDisposed());
    
    if (playingListeners == null)
    {
      // Created on the first registration by any instance.
      playingListeners = new HashMap();
    }
    
    ListenerSet listeners = (ListenerSet)playingListeners.get(this);
    
    if (listeners == null)
    {
      listeners = new ListenerSet();
      playingListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  public void removePlayingListener(ValueListener listener)
  {
    assert canAccess();
    // Removing a listener before any instance has registered fails this assertion when assertions
    // are enabled; without them, the call does nothing.
    assert Invariants2.holds(playingListeners != null);
    
    if (playingListeners != null)
    {
      ListenerSet listeners = (ListenerSet)playingListeners.get(this);
      
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          // An emptied set is removed from the map, so the next add creates a fresh one.
          playingListeners.remove(this);
        }
      }
    }
  }
  
  public com.drarovan.ramona.core.DoubleParameterView getPositionParameter()
  {
    assert canAccess();
    
    return new com.drarovan.ramona.core.DoubleParameterView(this, getDescriptor().getPlaybackPositionProperty());
  }
  
  public double getPosition()
  {
    assert canAccess();
    
    return position;
  }
  
  public void setPosition(double position)
  {
    assert canAccess();
    
    double playback_position = position;
    
    // The binding is cast to SettableDoubleValue, so a binding of another kind throws
    // ClassCastException here.
    SettableDoubleValue setting = (SettableDoubleValue)findBinding("playback_position");
    
    if (setting != null) {
      if (setting.isSettable()) {
        setting.setDoubleValue(playback_position);
      }
    } else {
      updatePosition(playback_position);
    }
  }
  
  protected void updatePosition(double position)
  {
    assert canAccess();
    
    double old = this.position;
    
    // Values are compared with !=, and NaN never equals itself, so setting NaN fires the hook and
    // the listeners every time.
    if (position != old)
    {
      this.position = position;
      onPositionChanged(old);
      if (positionListeners != null)
      {
        ListenerSet listeners = (ListenerSet)positionListeners.get(this);
        
        if (listeners != null)
        {
          // The position parameter view is built only when a listener set exists.
          com.drarovan.ramona.core.DoubleParameterView param = getPositionParameter();
          
          listeners.fireValueChanged(param, position, old);
        }
      }
    }
  }
  
  protected void onPositionChanged(double oldPosition) {
    assert canAccess();
  }
  
  public void addPositionListener(ValueListener listener)
  {
    assert Invariants2.holds(listener != null);
    assert canAccess();
    assert Invariants2.holds(!isDisposed());
    
    if (positionListeners == null)
    {
      positionListeners = new HashMap();
    }
    
    ListenerSet listeners = (ListenerSet)positionListeners.get(this);
    
    if (listeners == null)
    {
      listeners = new ListenerSet();
      positionListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  public void removePositionListener(ValueListener listener)
  {
    assert canAccess();
    assert Invariants2.holds(positionListeners != null);
    
    if (positionListeners != null)
    {
      ListenerSet listeners = (ListenerSet)positionListeners.get(this);
      
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          positionListeners.remove(this);
        }
      }
    }
  }
  
  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    // Adds no checks of its own beyond those of the superclass.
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
    // Each copy override returns duplicate(), so every supertype's copy goes through
    // ParameterCopier.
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
  
  /**
   * Returns a ParameterCopier copy rather than the shallow copy that Object.clone would make.
   */
  @Override
  public Object clone()
  {
    return duplicate();
  }
}
