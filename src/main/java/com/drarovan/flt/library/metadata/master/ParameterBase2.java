/*
 * Holds ten typed parameter values for a node and tells per-property listeners when one changes.
 * Each setter except the rate, tempo and enabled setters first clamps its argument to a fixed
 * range. It then passes the value to a protected update method. That method stores the value only
 * if it differs, calls an overridable change hook with the old value, and fires this instance's
 * ListenerSet with a freshly built view event. Listener sets live in one lazily created static map
 * per property, keyed by instance, so dispose must run to drop this instance's entries from those
 * shared maps. Every kind of copy goes through snapshot.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.HashMap;

import unnamed.ListenerSet;
import unnamed.ParameterModel;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ValueListener;

/**
 * Subclasses seed the fields with initValues after construction. snapshot casts this to
 * MasterParameters, so the concrete instance must be one for copying to work.
 */
public abstract class ParameterBase2
  extends com.drarovan.ramona.core.AbstractNode
  implements ParameterModel
{
  /**
   * Index, MIDI value, channel, send level and priority are kept as bytes. Their setters clamp to
   * 0..127, which fits a signed byte, so each getter returns the same int that was set.
   */
  protected byte index;
  /**
   * setPan keeps this within -1..1.
   */
  protected float pan;
  /**
   * setGainDb keeps this within -36..36.
   */
  protected float gainDb;
  protected byte midiValue;
  protected byte channel;
  protected byte sendLevel;
  protected byte priority;
  protected boolean enabled;
  /**
   * Rate and tempo have no clamp; any double that differs from the stored one is accepted.
   */
  protected double rate;
  protected double tempo;
  
  /**
   * Leaves every field at its Java default until initValues supplies real values.
   */
  protected ParameterBase2() {}
  
  /**
   * Writes all ten fields directly, without the clamps, change hooks or listeners, so no events
   * are produced during setup. Narrowing int to byte keeps only the low eight bits: 127 stays 127,
   * but 130 would read back as -126 from the getter, so callers pass values already in 0..127.
   */
  protected final void initValues(int index, float pan, float gainDb, int midiValue, int channel, int sendLevel, int priority, boolean enabled, double rate, double tempo)
  {
    this.index = ((byte) index);
    this.pan = pan;
    this.gainDb = gainDb;
    this.midiValue = ((byte) midiValue);
    this.channel = ((byte) channel);
    this.sendLevel = ((byte) sendLevel);
    this.priority = ((byte) priority);
    this.enabled = enabled;
    this.rate = rate;
    this.tempo = tempo;
  }
  
  /**
   * Removes this instance's entry from each of the ten static listener maps before the superclass
   * dispose runs, so the shared maps stop referencing the disposed node and its listeners. Maps
   * that were never created are skipped. The assertion rejects a second dispose when assertions
   * are enabled.
   */
  public void dispose()
  {
    assert (Checks.check(!isDisposed()));
    if (indexListeners != null) {
      indexListeners.remove(this);
    }
    if (panListeners != null) {
      panListeners.remove(this);
    }
    if (gainDbListeners != null) {
      gainDbListeners.remove(this);
    }
    if (midiValueListeners != null) {
      midiValueListeners.remove(this);
    }
    if (channelListeners != null) {
      channelListeners.remove(this);
    }
    if (sendLevelListeners != null) {
      sendLevelListeners.remove(this);
    }
    if (priorityListeners != null) {
      priorityListeners.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    if (rateListeners != null) {
      rateListeners.remove(this);
    }
    if (tempoListeners != null) {
      tempoListeners.remove(this);
    }
    super.dispose();
  }
  
  /**
   * Uses a new ParameterCopier on each call. The cast of this to MasterParameters throws
   * ClassCastException if the concrete instance is not one. copyNode, copyContainer and clone all
   * return this result.
   */
  public com.drarovan.flt.library.metadata.master.MasterParameters snapshot()
  {
    return (com.drarovan.flt.library.metadata.master.MasterParameters)new com.drarovan.ramona.core.ParameterCopier().copy((com.drarovan.flt.library.metadata.master.MasterParameters)this);
  }
  
  /**
   * Every instance shares the same descriptor singleton. It supplies the property keys used by the
   * view methods and is also returned as the parameter type and source.
   */
  public MasterParameterDescriptor getDescriptor()
  {
    return MasterParameterDescriptor.INSTANCE;
  }
  
  // Listener sets of all instances, keyed by instance
  private static HashMap indexListeners = null;
  
  /**
   * Builds a new Event pairing this node with the index property on each call; updateIndex passes
   * it to listeners as the change source.
   */
  public com.drarovan.ramona.core.Event indexView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.Event(this, getDescriptor().indexProperty());
  }
  
  public int getIndex()
  {
    assert (isAccessAllowed());
    return this.index;
  }
  
  /**
   * Clamps before updating, so 200 becomes 127 and -5 becomes 0, and the range assertions in
   * updateIndex hold for any int argument.
   */
  public void setIndex(int index)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    updateIndex(Math.min(Math.max(index, 0), 127));
  }
  
  /**
   * The field is assigned before onIndexChanged and before listeners fire, so both see the new
   * value through getIndex while receiving the old one as an argument. Passing the current value
   * does nothing, so no event is sent for a no-op.
   */
  protected void updateIndex(int index)
  {
    assert (Checks.check(index >= 0));
    assert (Checks.check(index <= 127));
    assert (isAccessAllowed());
    if (index != this.index)
    {
      byte oldValue = this.index;
      this.index = ((byte)index);
      onIndexChanged(oldValue);
      // A null map means no index listener was ever added on any instance, so there is nothing to
      // look up.
      if (indexListeners != null)
      {
        ListenerSet listeners = (ListenerSet)indexListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(indexView(), index, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook for subclasses, called after the new index is stored and before listeners are
   * notified.
   */
  protected void onIndexChanged(int oldValue)
  {
    assert (isAccessAllowed());
  }
  
  /**
   * Creates the shared map on first use and a ListenerSet for this instance on its first listener.
   * The assertions require a non-null listener and a node that has not been disposed.
   */
  public void addIndexListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (indexListeners == null) {
      indexListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)indexListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      indexListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  /**
   * Does nothing when the map or this instance's set is absent. When the last listener leaves, the
   * instance's entry is dropped, so the map only holds instances that have listeners, and
   * updateIndex then skips firing.
   */
  public void removeIndexListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(indexListeners != null));
    if (indexListeners != null)
    {
      ListenerSet listeners = (ListenerSet)indexListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          indexListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Same per-instance layout as the index map, holding pan listeners.
   */
  private static HashMap panListeners = null;
  
  /**
   * Uses FloatEvent to match the float pan value.
   */
  public com.drarovan.ramona.core.FloatEvent panView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.FloatEvent(this, getDescriptor().panProperty());
  }
  
  public float getPan()
  {
    assert (isAccessAllowed());
    return this.pan;
  }
  
  public void setPan(float pan)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    // setPan(1.5) stores 1.0 and setPan(-2) stores -1.0; values inside the range pass unchanged.
    updatePan(Math.min(Math.max(pan, -1.0F), 1.0F));
  }
  
  protected void updatePan(float pan)
  {
    assert (Checks.check(pan >= -1.0F));
    assert (Checks.check(pan <= 1.0F));
    assert (isAccessAllowed());
    // Float comparison treats 0.0 and -0.0 as equal, so switching between them stores nothing and
    // sends no event.
    if (pan != this.pan)
    {
      float oldValue = this.pan;
      this.pan = pan;
      onPanChanged(oldValue);
      if (panListeners != null)
      {
        ListenerSet listeners = (ListenerSet)panListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(panView(), pan, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook, run after pan is stored and before pan listeners fire.
   */
  protected void onPanChanged(float oldValue)
  {
    assert (isAccessAllowed());
  }
  
  /**
   * Lazily creates the pan map and this instance's set, as for the index listeners.
   */
  public void addPanListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (panListeners == null) {
      panListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)panListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      panListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  /**
   * Drops this instance's pan entry once its set is empty.
   */
  public void removePanListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(panListeners != null));
    if (panListeners != null)
    {
      ListenerSet listeners = (ListenerSet)panListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          panListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance gain listener sets, created on the first addGainDbListener call.
   */
  private static HashMap gainDbListeners = null;
  
  public com.drarovan.ramona.core.FloatEvent gainDbView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.FloatEvent(this, getDescriptor().gainDbProperty());
  }
  
  public float getGainDb()
  {
    assert (isAccessAllowed());
    return this.gainDb;
  }
  
  public void setGainDb(float gainDb)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    // setGainDb(-40) stores -36, setGainDb(50) stores 36, and 12.5 stays 12.5.
    updateGainDb(Math.min(Math.max(gainDb, -36.0F), 36.0F));
  }
  
  /**
   * Same store, hook and notify order as updatePan; listeners get the gain view plus the new and
   * old gain.
   */
  protected void updateGainDb(float gainDb)
  {
    assert (Checks.check(gainDb >= -36.0F));
    assert (Checks.check(gainDb <= 36.0F));
    assert (isAccessAllowed());
    if (gainDb != this.gainDb)
    {
      float oldValue = this.gainDb;
      this.gainDb = gainDb;
      onGainDbChanged(oldValue);
      if (gainDbListeners != null)
      {
        ListenerSet listeners = (ListenerSet)gainDbListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(gainDbView(), gainDb, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook, run after the gain is stored.
   */
  protected void onGainDbChanged(float oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addGainDbListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (gainDbListeners == null) {
      gainDbListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)gainDbListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      gainDbListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeGainDbListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(gainDbListeners != null));
    if (gainDbListeners != null)
    {
      ListenerSet listeners = (ListenerSet)gainDbListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          gainDbListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance MIDI value listener sets.
   */
  private static HashMap midiValueListeners = null;
  
  public com.drarovan.ramona.core.Event midiValueView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.Event(this, getDescriptor().midiValueProperty());
  }
  
  public int getMidiValue()
  {
    assert (isAccessAllowed());
    return this.midiValue;
  }
  
  public void setMidiValue(int midiValue)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    // Clamped to 0..127 like the index, so the byte cast in updateMidiValue keeps the value
    // exactly.
    updateMidiValue(Math.min(Math.max(midiValue, 0), 127));
  }
  
  /**
   * The stored byte is widened back to int for the comparison and as the old value passed to the
   * hook and listeners.
   */
  protected void updateMidiValue(int midiValue)
  {
    assert (Checks.check(midiValue >= 0));
    assert (Checks.check(midiValue <= 127));
    assert (isAccessAllowed());
    if (midiValue != this.midiValue)
    {
      byte oldValue = this.midiValue;
      this.midiValue = ((byte)midiValue);
      onMidiValueChanged(oldValue);
      if (midiValueListeners != null)
      {
        ListenerSet listeners = (ListenerSet)midiValueListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(midiValueView(), midiValue, oldValue);
        }
      }
    }
  }
  
  /**
   * Empty hook, run after the MIDI value is stored.
   */
  protected void onMidiValueChanged(int oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addMidiValueListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (midiValueListeners == null) {
      midiValueListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)midiValueListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      midiValueListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeMidiValueListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(midiValueListeners != null));
    if (midiValueListeners != null)
    {
      ListenerSet listeners = (ListenerSet)midiValueListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          midiValueListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance channel listener sets.
   */
  private static HashMap channelListeners = null;
  
  public com.drarovan.ramona.core.Event channelView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.Event(this, getDescriptor().channelProperty());
  }
  
  public int getChannel()
  {
    assert (isAccessAllowed());
    return this.channel;
  }
  
  public void setChannel(int channel)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    // Uses the same 0..127 clamp as the other byte fields; for example 300 is stored as 127.
    updateChannel(Math.min(Math.max(channel, 0), 127));
  }
  
  /**
   * Fires only when the clamped channel differs from the stored one.
   */
  protected void updateChannel(int channel)
  {
    assert (Checks.check(channel >= 0));
    assert (Checks.check(channel <= 127));
    assert (isAccessAllowed());
    if (channel != this.channel)
    {
      byte oldValue = this.channel;
      this.channel = ((byte)channel);
      onChannelChanged(oldValue);
      if (channelListeners != null)
      {
        ListenerSet listeners = (ListenerSet)channelListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(channelView(), channel, oldValue);
        }
      }
    }
  }
  
  protected void onChannelChanged(int oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addChannelListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (channelListeners == null) {
      channelListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)channelListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      channelListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeChannelListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(channelListeners != null));
    if (channelListeners != null)
    {
      ListenerSet listeners = (ListenerSet)channelListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          channelListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance send level listener sets.
   */
  private static HashMap sendLevelListeners = null;
  
  public com.drarovan.ramona.core.Event sendLevelView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.Event(this, getDescriptor().sendLevelProperty());
  }
  
  public int getSendLevel()
  {
    assert (isAccessAllowed());
    return this.sendLevel;
  }
  
  public void setSendLevel(int sendLevel)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    // Clamped to 0..127, so a negative send level is stored as 0.
    updateSendLevel(Math.min(Math.max(sendLevel, 0), 127));
  }
  
  /**
   * Same store, hook and notify order as the other byte-valued properties.
   */
  protected void updateSendLevel(int sendLevel)
  {
    assert (Checks.check(sendLevel >= 0));
    assert (Checks.check(sendLevel <= 127));
    assert (isAccessAllowed());
    if (sendLevel != this.sendLevel)
    {
      byte oldValue = this.sendLevel;
      this.sendLevel = ((byte)sendLevel);
      onSendLevelChanged(oldValue);
      if (sendLevelListeners != null)
      {
        ListenerSet listeners = (ListenerSet)sendLevelListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(sendLevelView(), sendLevel, oldValue);
        }
      }
    }
  }
  
  protected void onSendLevelChanged(int oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addSendLevelListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (sendLevelListeners == null) {
      sendLevelListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)sendLevelListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      sendLevelListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeSendLevelListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(sendLevelListeners != null));
    if (sendLevelListeners != null)
    {
      ListenerSet listeners = (ListenerSet)sendLevelListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          sendLevelListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance priority listener sets.
   */
  private static HashMap priorityListeners = null;
  
  public com.drarovan.ramona.core.Event priorityView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.Event(this, getDescriptor().priorityProperty());
  }
  
  public int getPriority()
  {
    assert (isAccessAllowed());
    return this.priority;
  }
  
  public void setPriority(int priority)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    // Clamped to 0..127 before the update.
    updatePriority(Math.min(Math.max(priority, 0), 127));
  }
  
  /**
   * The update happens only when the priority actually changes; listeners then receive the
   * priority view plus the new and old values.
   */
  protected void updatePriority(int priority)
  {
    assert (Checks.check(priority >= 0));
    assert (Checks.check(priority <= 127));
    assert (isAccessAllowed());
    if (priority != this.priority)
    {
      byte oldValue = this.priority;
      this.priority = ((byte)priority);
      onPriorityChanged(oldValue);
      if (priorityListeners != null)
      {
        ListenerSet listeners = (ListenerSet)priorityListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(priorityView(), priority, oldValue);
        }
      }
    }
  }
  
  protected void onPriorityChanged(int oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addPriorityListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (priorityListeners == null) {
      priorityListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)priorityListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      priorityListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removePriorityListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(priorityListeners != null));
    if (priorityListeners != null)
    {
      ListenerSet listeners = (ListenerSet)priorityListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          priorityListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance enabled-flag listener sets.
   */
  private static HashMap enabledListeners = null;
  
  /**
   * Uses BooleanEvent to match the flag's type.
   */
  public com.drarovan.ramona.core.BooleanEvent enabledView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.BooleanEvent(this, getDescriptor().enabledProperty());
  }
  
  public boolean isEnabled()
  {
    assert (isAccessAllowed());
    return this.enabled;
  }
  
  public void setEnabled(boolean enabled)
  {
    assert (isAccessAllowed());
    // A boolean needs no clamping, so the argument goes straight to updateEnabled.
    updateEnabled(enabled);
  }
  
  protected void updateEnabled(boolean enabled)
  {
    assert (isAccessAllowed());
    // Fires only when the flag actually flips, so repeated setEnabled(true) calls send one event
    // at most.
    if (enabled != this.enabled)
    {
      boolean oldValue = this.enabled;
      this.enabled = enabled;
      onEnabledChanged(oldValue);
      if (enabledListeners != null)
      {
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(enabledView(), enabled, oldValue);
        }
      }
    }
  }
  
  protected void onEnabledChanged(boolean oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addEnabledListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeEnabledListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(enabledListeners != null));
    if (enabledListeners != null)
    {
      ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          enabledListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance rate listener sets.
   */
  private static HashMap rateListeners = null;
  
  public com.drarovan.ramona.core.DoubleEvent rateView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.DoubleEvent(this, getDescriptor().rateProperty());
  }
  
  public double getRate()
  {
    assert (isAccessAllowed());
    return this.rate;
  }
  
  /**
   * Unlike the byte and float setters, no range is enforced; negative or very large rates are
   * stored as given.
   */
  public void setRate(double rate)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    updateRate(rate);
  }
  
  protected void updateRate(double rate)
  {
    assert (isAccessAllowed());
    // NaN never equals itself, so setting NaN while NaN is stored still counts as a change and
    // fires again.
    if (rate != this.rate)
    {
      double oldValue = this.rate;
      this.rate = rate;
      onRateChanged(oldValue);
      if (rateListeners != null)
      {
        ListenerSet listeners = (ListenerSet)rateListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(rateView(), rate, oldValue);
        }
      }
    }
  }
  
  protected void onRateChanged(double oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addRateListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (rateListeners == null) {
      rateListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)rateListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      rateListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeRateListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(rateListeners != null));
    if (rateListeners != null)
    {
      ListenerSet listeners = (ListenerSet)rateListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          rateListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Per-instance tempo listener sets.
   */
  private static HashMap tempoListeners = null;
  
  public com.drarovan.ramona.core.DoubleEvent tempoView()
  {
    assert (isAccessAllowed());
    return new com.drarovan.ramona.core.DoubleEvent(this, getDescriptor().tempoProperty());
  }
  
  public double getTempo()
  {
    assert (isAccessAllowed());
    return this.tempo;
  }
  
  public void setTempo(double tempo)
  {
    assert (isAccessAllowed());
    assert (isAccessAllowed());
    // Stores any double without clamping, like setRate.
    updateTempo(tempo);
  }
  
  /**
   * Same store, hook and notify order as updateRate, with a DoubleEvent tempo view as the source.
   */
  protected void updateTempo(double tempo)
  {
    assert (isAccessAllowed());
    if (tempo != this.tempo)
    {
      double oldValue = this.tempo;
      this.tempo = tempo;
      onTempoChanged(oldValue);
      if (tempoListeners != null)
      {
        ListenerSet listeners = (ListenerSet)tempoListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(tempoView(), tempo, oldValue);
        }
      }
    }
  }
  
  protected void onTempoChanged(double oldValue)
  {
    assert (isAccessAllowed());
  }
  
  public void addTempoListener(ValueListener listener)
  {
    assert (Checks.check(listener != null));
    assert (isAccessAllowed());
    assert (Checks.check(!isDisposed()));
    if (tempoListeners == null) {
      tempoListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)tempoListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      tempoListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeTempoListener(ValueListener listener)
  {
    assert (isAccessAllowed());
    assert (Checks.check(tempoListeners != null));
    if (tempoListeners != null)
    {
      ListenerSet listeners = (ListenerSet)tempoListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          tempoListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Node copying is the snapshot, so it shares ParameterCopier's behaviour.
   */
  public com.drarovan.ramona.core.AbstractNode copyNode()
  {
    return snapshot();
  }
  
  /**
   * Returns the descriptor singleton, which serves as both parameter type and parameter source.
   */
  public ParameterType9 getParameterType()
  {
    return getDescriptor();
  }
  
  public com.drarovan.ramona.core.Container copyContainer()
  {
    return snapshot();
  }
  
  public ParameterSource3 getParameterSource()
  {
    return getDescriptor();
  }
  
  /**
   * Returns the snapshot without calling super.clone, so the copy comes from ParameterCopier.
   */
  public Object clone()
  {
    return snapshot();
  }
}
