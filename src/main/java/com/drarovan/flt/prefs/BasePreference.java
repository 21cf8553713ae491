/*
 * Holds seven boolean preference values and two double ones, and gives each a getter, a setter, a
 * protected update method, an overridable change hook and a pair of add and remove listener
 * methods. A setter hands off to its update method, which returns early when the value is
 * unchanged. On a real change the update method reports it through valueChangedFromObject, stores
 * the new value, calls the hook with the old value and then fires this instance's listener set.
 * Listener sets live in static HashMaps shared by all instances, keyed by the instance and created
 * on first add. dispose removes this instance's entries, and every copying override goes through
 * copy and ParameterCopier.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.ListenerSet;
import unnamed.ObjectDescriptor;
import unnamed.ParameterSource;
import unnamed.Preference;
import unnamed.ValueListener;

/**
 * Base class for preferences with the boolean properties active, enabled, visible,
 * selected, expanded, pinned and muted and the numerical properties threshold and timeout.
 *
 * Listeners of each property are kept in a static map keyed by the preference instance.
 */
public abstract class BasePreference extends AbstractNode
   implements Preference
{

   /**
    * Does nothing, so each property starts at its field initializer: active, enabled and visible
    * are true; selected, expanded, pinned and muted are false; threshold is 1000 and timeout is
    * 6000.
    */
   protected BasePreference()
   {
   }

   @Override
   public void dispose()
   {
      // With assertions enabled, a second call to dispose fails here before any listener map is
      // touched.
      assert Checks.require(!isDisposed());
      // Drop the listener sets registered for this instance
      if (activeListeners != null)
      {
         // The map is static and shared, so only this instance's key is removed and other
         // instances keep their listeners. The null checks are needed because each map exists only
         // after some instance has added a listener of that kind.
         activeListeners.remove(this);
      }
      if (enabledListeners != null)
      {
         enabledListeners.remove(this);
      }
      if (visibleListeners != null)
      {
         visibleListeners.remove(this);
      }
      if (selectedListeners != null)
      {
         selectedListeners.remove(this);
      }
      if (expandedListeners != null)
      {
         expandedListeners.remove(this);
      }
      if (thresholdListeners != null)
      {
         thresholdListeners.remove(this);
      }
      if (timeoutListeners != null)
      {
         timeoutListeners.remove(this);
      }
      if (pinnedListeners != null)
      {
         pinnedListeners.remove(this);
      }
      if (mutedListeners != null)
      {
         mutedListeners.remove(this);
      }
      // The base class disposal runs only after all nine per-instance listener entries have been
      // dropped.
      super.dispose();
   }

   /**
    * The casts require the runtime object to implement PreferenceCopy, so a subclass that does not
    * throws ClassCastException here. The copier's result is cast to PreferenceCopy the same way.
    */
   public com.drarovan.flt.prefs.PreferenceCopy copy()
   {
      return (com.drarovan.flt.prefs.PreferenceCopy)
         new ParameterCopier().copy(
            (com.drarovan.flt.prefs.PreferenceCopy) this);
   }

   /**
    * Final and empty, so subclasses cannot override this to add setup.
    */
   protected final void initialize()
   {

   }

   /**
    * Every property ref and every valueChangedFromObject call takes its parameter from this
    * descriptor, so a subclass that overrides it changes what all nine properties report.
    */
   public com.drarovan.flt.prefs.PreferenceDescriptor getDescriptor()
   {
      return com.drarovan.flt.prefs.PreferenceDescriptor.DEFAULT;
   }

   /**
    * Builds a new ref on each call that pairs this instance with the descriptor's active
    * parameter. updateActive calls it to supply the property passed to listeners.
    */
   public BoolParameterRef activeProperty()
   {
      assert isAccessAllowed();
      return new BoolParameterRef(this, getDescriptor().activeParameter());
   }

   /**
    * Get the active state.
    */
   public boolean getActive()
   {
      assert isAccessAllowed();

      return active;
   }

   /**
    * Set the active state.
    */
   public void setActive(boolean v)
   {
      assert isAccessAllowed();
      // All change handling lives in updateActive, so a subclass override of updateActive also
      // changes what setActive does.
      updateActive(v);
   }

   protected void updateActive(boolean v)
   {
      assert isAccessAllowed();

      // Equal values return at once. Setting true on an already active instance reports nothing,
      // calls no hook and notifies no listener.
      if (v != this.active)
      {
         // The change is reported before the field is written, so anything reached from
         // valueChangedFromObject still reads the old value through getActive.
         valueChangedFromObject(getDescriptor().activeParameter(), this, v);
         // The old value is kept so that both the hook and the listeners receive the before and
         // after states.
         boolean oldValue = this.active;
         this.active = v;
         // The hook runs after the field is updated and before listeners are notified, so an
         // override sees the new value and acts ahead of every listener.
         onActiveChanged(oldValue);
         if (activeListeners != null)
         {
            // The shared map is looked up by this instance. Null means no active listener was ever
            // added here, or the last one was removed.
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null)
            {
               // Listeners receive a fresh property ref, then the new value, then the old one. For
               // example, changing from true to false passes false, true.
               listeners.fireValueChanged(activeProperty(), v, oldValue);
            }
         }

      }

   }

   /**
    * Empty hook for subclasses. updateActive calls it only when the value actually changed, with
    * the previous value as argument.
    */
   protected void onActiveChanged(boolean oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the active property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addActiveListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      // Adding to a disposed instance is rejected, because dispose has already removed this
      // instance's entry and a new one would stay in the static map.
      assert Checks.require(!isDisposed());

      // The map is static, so the first add on any instance creates it for all instances.
      if (activeListeners == null) {
         activeListeners = new HashMap<>();
      }

      ListenerSet listeners = (ListenerSet) activeListeners.get(this);
      // The per-instance set is created on the first add and reused for later ones.
      if (listeners == null)
      {
         listeners = new ListenerSet();
         activeListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getActive} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeActiveListener(ValueListener listener)
   {

      assert isAccessAllowed();
      // This assertion requires that some listener of this kind was added before. With assertions
      // off, the null check below returns quietly instead.
      assert Checks.require(activeListeners != null);

      if (activeListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) activeListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // When the last listener leaves, the entry is removed so that the map keeps no empty sets
      // and updateActive skips firing.
      if (listeners.getListenerCount() == 0)
      {
         activeListeners.remove(this);
      }
   }

   /**
    * Same pattern as activeProperty: a new ref on each call, bound to the descriptor's enabled
    * parameter.
    */
   public com.drarovan.ramona.core.BoolParameterRef enabledProperty()
   {
      assert isAccessAllowed();
      return new BoolParameterRef(this, getDescriptor().enabledParameter());
   }

   /**
    * Get the enabled state.
    */
   public boolean getEnabled()
   {
      assert isAccessAllowed();

      return enabled;
   }

   /**
    * Set the enabled state.
    */
   public void setEnabled(boolean v)
   {
      assert isAccessAllowed();
      // Change handling for enabled is done in updateEnabled.
      updateEnabled(v);
   }

   protected void updateEnabled(boolean v)
   {
      assert isAccessAllowed();

      // No event and no hook call when the value is already equal.
      if (v != this.enabled)
      {
         // Reported while the field still holds the previous value.
         valueChangedFromObject(getDescriptor().enabledParameter(), this, v);
         boolean oldValue = this.enabled;
         this.enabled = v;
         // The hook runs before enabled listeners are fired.
         onEnabledChanged(oldValue);
         if (enabledListeners != null)
         {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null)
            {
               // The new value is passed before the old one.
               listeners.fireValueChanged(enabledProperty(), v, oldValue);
            }
         }

      }

   }

   /**
    * Empty override point, called only on a real change of enabled.
    */
   protected void onEnabledChanged(boolean oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the enabled property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addEnabledListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      // The static map is created lazily and shared by all instances.
      if (enabledListeners == null) {
         enabledListeners = new HashMap<>();
      }

      ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         enabledListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getEnabled} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeEnabledListener(ValueListener listener)
   {

      assert isAccessAllowed();
      // Asserts that an enabled listener was added at some point. Without assertions, the null
      // check handles a missing map.
      assert Checks.require(enabledListeners != null);

      if (enabledListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // An emptied set is dropped, so updateEnabled finds no entry afterwards.
      if (listeners.getListenerCount() == 0)
      {
         enabledListeners.remove(this);
      }
   }

   public com.drarovan.ramona.core.BoolParameterRef visibleProperty()
   {
      assert isAccessAllowed();
      // A new ref is built on each call for the visible parameter.
      return new BoolParameterRef(this, getDescriptor().visibleParameter());
   }

   /**
    * Get the visible state.
    */
   public boolean getVisible()
   {
      assert isAccessAllowed();

      return visible;
   }

   /**
    * Set the visible state.
    */
   public void setVisible(boolean v)
   {
      assert isAccessAllowed();
      updateVisible(v);
   }

   protected void updateVisible(boolean v)
   {
      assert isAccessAllowed();

      // Unchanged values are ignored, so repeated setVisible calls with the same value are silent.
      if (v != this.visible)
      {
         valueChangedFromObject(getDescriptor().visibleParameter(), this, v);
         boolean oldValue = this.visible;
         this.visible = v;
         // The hook sees the new field value and receives the old one as argument.
         onVisibleChanged(oldValue);
         if (visibleListeners != null)
         {
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners != null)
            {
               // The listener event carries the new value, then the old one.
               listeners.fireValueChanged(visibleProperty(), v, oldValue);
            }
         }

      }

   }

   protected void onVisibleChanged(boolean oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the visible property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addVisibleListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      // The map is created on the first add of any instance.
      if (visibleListeners == null) {
         visibleListeners = new HashMap<>();
      }

      ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         visibleListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getVisible} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeVisibleListener(ValueListener listener)
   {

      assert isAccessAllowed();
      assert Checks.require(visibleListeners != null);

      if (visibleListeners == null)
      {
         return;
      }
      // A missing entry means this instance has no visible listeners, so there is nothing to
      // remove.
      ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // Drops the entry once its set holds no listeners.
      if (listeners.getListenerCount() == 0)
      {
         visibleListeners.remove(this);
      }
   }

   public com.drarovan.ramona.core.BoolParameterRef selectedProperty()
   {
      assert isAccessAllowed();
      // A new ref is built on each call for the selected parameter.
      return new BoolParameterRef(this, getDescriptor().selectedParameter());
   }

   /**
    * Get the selected state.
    */
   public boolean getSelected()
   {
      assert isAccessAllowed();

      return selected;
   }

   /**
    * Set the selected state.
    */
   public void setSelected(boolean v)
   {
      assert isAccessAllowed();
      updateSelected(v);
   }

   protected void updateSelected(boolean v)
   {
      assert isAccessAllowed();

      // selected starts false, so calling setSelected(false) on a fresh instance reports nothing.
      if (v != this.selected)
      {
         // Reported before the field changes.
         valueChangedFromObject(getDescriptor().selectedParameter(), this, v);
         boolean oldValue = this.selected;
         this.selected = v;
         // The hook runs before the listeners.
         onSelectedChanged(oldValue);
         if (selectedListeners != null)
         {
            ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(selectedProperty(), v, oldValue);
            }
         }

      }

   }

   protected void onSelectedChanged(boolean oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the selected property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addSelectedListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      if (selectedListeners == null) {
         selectedListeners = new HashMap<>();
      }

      // A per-instance set is created on the first add.
      ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         selectedListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getSelected} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeSelectedListener(ValueListener listener)
   {

      assert isAccessAllowed();
      assert Checks.require(selectedListeners != null);

      if (selectedListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // Removing the last listener removes this instance's entry.
      if (listeners.getListenerCount() == 0)
      {
         selectedListeners.remove(this);
      }
   }

   public com.drarovan.ramona.core.BoolParameterRef expandedProperty()
   {
      assert isAccessAllowed();
      // A new ref is built on each call for the expanded parameter.
      return new BoolParameterRef(this, getDescriptor().expandedParameter());
   }

   /**
    * Get the expanded state.
    */
   public boolean getExpanded()
   {
      assert isAccessAllowed();

      return expanded;
   }

   /**
    * Set the expanded state.
    */
   public void setExpanded(boolean v)
   {
      assert isAccessAllowed();
      updateExpanded(v);
   }

   protected void updateExpanded(boolean v)
   {
      assert isAccessAllowed();

      // Returns without effect when the value is the same.
      if (v != this.expanded)
      {
         // valueChangedFromObject still sees the previous expanded value.
         valueChangedFromObject(getDescriptor().expandedParameter(), this, v);
         boolean oldValue = this.expanded;
         this.expanded = v;
         // The subclass hook runs ahead of any expanded listener.
         onExpandedChanged(oldValue);
         if (expandedListeners != null)
         {
            ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(expandedProperty(), v, oldValue);
            }
         }

      }

   }

   protected void onExpandedChanged(boolean oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the expanded property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addExpandedListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      if (expandedListeners == null) {
         expandedListeners = new HashMap<>();
      }

      // The set is looked up or created for this instance only.
      ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         expandedListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getExpanded} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeExpandedListener(ValueListener listener)
   {

      assert isAccessAllowed();
      assert Checks.require(expandedListeners != null);

      if (expandedListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // The entry is dropped when its set becomes empty.
      if (listeners.getListenerCount() == 0)
      {
         expandedListeners.remove(this);
      }
   }

   public com.drarovan.ramona.core.DoubleParameterView thresholdProperty()
   {
      assert isAccessAllowed();
      // The numeric properties use DoubleParameterView rather than BoolParameterRef, bound to the
      // descriptor's threshold parameter.
      return new DoubleParameterView(this, getDescriptor().thresholdParameter());
   }

   /**
    * Get threshold value.
    */
   public double getThreshold()
   {
      assert isAccessAllowed();

      return threshold;
   }

   /**
    * Set threshold value.
    */
   public void setThreshold(double v)
   {
      assert isAccessAllowed();
      updateThreshold(v);
   }

   protected void updateThreshold(double v)
   {
      assert isAccessAllowed();

      // The comparison uses !=, so 0.0 and -0.0 count as equal and fire nothing. NaN never equals
      // itself, so setting NaN over NaN reports a change every time.
      if (v != this.threshold)
      {
         // The double is reported before the field is written.
         valueChangedFromObject(getDescriptor().thresholdParameter(), this, v);
         // Example: threshold at its default of 1000 set to 1500 keeps 1000 here, and the hook and
         // listeners receive 1500 as new and 1000 as old.
         double oldValue = this.threshold;
         this.threshold = v;
         // The hook gets the old double after the field already holds the new one.
         onThresholdChanged(oldValue);
         if (thresholdListeners != null)
         {
            ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(thresholdProperty(), v, oldValue);
            }
         }

      }

   }

   protected void onThresholdChanged(double oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the threshold property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addThresholdListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      if (thresholdListeners == null) {
         // The threshold listener map is created lazily and shared by all instances.
         thresholdListeners = new HashMap<>();
      }

      ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         thresholdListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getThreshold} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeThresholdListener(ValueListener listener)
   {

      assert isAccessAllowed();
      assert Checks.require(thresholdListeners != null);

      if (thresholdListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) thresholdListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // Removes the entry after the last threshold listener is gone.
      if (listeners.getListenerCount() == 0)
      {
         thresholdListeners.remove(this);
      }
   }

   public com.drarovan.ramona.core.DoubleParameterView timeoutProperty()
   {
      assert isAccessAllowed();
      // A new view is built on each call for the timeout parameter.
      return new DoubleParameterView(this, getDescriptor().timeoutParameter());
   }

   /**
    * Get timeout value.
    */
   public double getTimeout()
   {
      assert isAccessAllowed();

      return timeout;
   }

   /**
    * Set timeout value.
    */
   public void setTimeout(double v)
   {
      assert isAccessAllowed();
      updateTimeout(v);
   }

   protected void updateTimeout(double v)
   {
      assert isAccessAllowed();

      // Same double comparison as threshold: -0.0 against 0.0 is no change, and NaN always counts
      // as a change.
      if (v != this.timeout)
      {
         valueChangedFromObject(getDescriptor().timeoutParameter(), this, v);
         // Example: timeout 6000 set to 3000 keeps 6000 here and passes 3000 and 6000 to
         // listeners.
         double oldValue = this.timeout;
         this.timeout = v;
         // The hook runs before timeout listeners are notified.
         onTimeoutChanged(oldValue);
         if (timeoutListeners != null)
         {
            ListenerSet listeners = (ListenerSet) timeoutListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(timeoutProperty(), v, oldValue);
            }
         }

      }

   }

   protected void onTimeoutChanged(double oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the timeout property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addTimeoutListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      if (timeoutListeners == null) {
         timeoutListeners = new HashMap<>();
      }

      // A per-instance timeout set is created on the first add.
      ListenerSet listeners = (ListenerSet) timeoutListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         timeoutListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getTimeout} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeTimeoutListener(ValueListener listener)
   {

      assert isAccessAllowed();
      assert Checks.require(timeoutListeners != null);

      if (timeoutListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) timeoutListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // An emptied timeout set is removed from the shared map.
      if (listeners.getListenerCount() == 0)
      {
         timeoutListeners.remove(this);
      }
   }

   public com.drarovan.ramona.core.BoolParameterRef pinnedProperty()
   {
      assert isAccessAllowed();
      // A new ref is built on each call for the pinned parameter.
      return new BoolParameterRef(this, getDescriptor().pinnedParameter());
   }

   /**
    * Get the pinned state.
    */
   public boolean getPinned()
   {
      assert isAccessAllowed();

      return pinned;
   }

   /**
    * Set the pinned state.
    */
   public void setPinned(boolean v)
   {
      assert isAccessAllowed();
      updatePinned(v);
   }

   protected void updatePinned(boolean v)
   {
      assert isAccessAllowed();

      // Returns at once when pinned already has this value.
      if (v != this.pinned)
      {
         valueChangedFromObject(getDescriptor().pinnedParameter(), this, v);
         boolean oldValue = this.pinned;
         this.pinned = v;
         // The hook sees the updated field before any pinned listener runs.
         onPinnedChanged(oldValue);
         if (pinnedListeners != null)
         {
            ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(pinnedProperty(), v, oldValue);
            }
         }

      }

   }

   protected void onPinnedChanged(boolean oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the pinned property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addPinnedListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      if (pinnedListeners == null) {
         pinnedListeners = new HashMap<>();
      }

      // The pinned set is created on the first add for this instance.
      ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         pinnedListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getPinned} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removePinnedListener(ValueListener listener)
   {

      assert isAccessAllowed();
      assert Checks.require(pinnedListeners != null);

      if (pinnedListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // The entry is dropped when no pinned listener remains.
      if (listeners.getListenerCount() == 0)
      {
         pinnedListeners.remove(this);
      }
   }

   public com.drarovan.ramona.core.BoolParameterRef mutedProperty()
   {
      assert isAccessAllowed();
      // A new ref is built on each call for the muted parameter.
      return new BoolParameterRef(this, getDescriptor().mutedParameter());
   }

   /**
    * Get the muted state.
    */
   public boolean getMuted()
   {
      assert isAccessAllowed();

      return muted;
   }

   /**
    * Set the muted state.
    */
   public void setMuted(boolean v)
   {
      assert isAccessAllowed();
      updateMuted(v);
   }

   protected void updateMuted(boolean v)
   {
      assert isAccessAllowed();

      // muted starts false, so setMuted(false) on a fresh instance does nothing.
      if (v != this.muted)
      {
         valueChangedFromObject(getDescriptor().mutedParameter(), this, v);
         boolean oldValue = this.muted;
         this.muted = v;
         // The hook runs first, then the muted listeners.
         onMutedChanged(oldValue);
         if (mutedListeners != null)
         {
            ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(mutedProperty(), v, oldValue);
            }
         }

      }

   }

   protected void onMutedChanged(boolean oldValue)
   {
      assert isAccessAllowed();

   }

   /**
    * Add a listener to the muted property.
    *
    * @param listener A non null {@link ValueListener} implementation.
    **/
   public void addMutedListener(ValueListener listener)
   {
      assert Checks.require(null != listener);
      assert isAccessAllowed();
      assert Checks.require(!isDisposed());

      if (mutedListeners == null) {
         mutedListeners = new HashMap<>();
      }

      // The muted set is created on the first add for this instance.
      ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         mutedListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes a listener from the {@link #getMuted} property.
    *
    *
    * @param listener A {@link ValueListener}.
    **/
   public void removeMutedListener(ValueListener listener)
   {

      assert isAccessAllowed();
      assert Checks.require(mutedListeners != null);

      if (mutedListeners == null)
      {
         return;
      }
      ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
      if (listeners == null)
      {
         return;
      }
      listeners.removeListener(listener);
      // Removes this instance's muted entry once its set is empty.
      if (listeners.getListenerCount() == 0)
      {
         mutedListeners.remove(this);
      }
   }

   /**
    * Node copying goes through copy, so the PreferenceCopy cast requirement applies here too.
    */
   @Override
   public com.drarovan.ramona.core.AbstractNode copyNode()
   {
      return copy();
   }

   /**
    * The same descriptor serves as the object descriptor and, below, as the parameter source.
    */
   @Override
   public ObjectDescriptor getObjectDescriptor()
   {
      return getDescriptor();
   }

   /**
    * Shares copy's path and its cast requirement.
    */
   @Override
   public com.drarovan.ramona.core.CopyableObject copyObject()
   {
      return copy();
   }

   @Override
   public ParameterSource getParameterSource()
   {
      return getDescriptor();
   }

   /**
    * Returns copy() without calling Object.clone, so the result comes from ParameterCopier and
    * Cloneable plays no part.
    */
   @Override
   public Object clone()
   {
      return copy();
   }

   /**
    * A raw static HashMap from preference instance to ListenerSet, shared by every instance and
    * subclass, which is why the getters cast. It stays null until the first addActiveListener.
    */
   private static HashMap activeListeners;
   /**
    * The boolean value read by getActive and changed only when updateActive sees a different
    * value.
    */
   protected boolean active = true;

   private static HashMap enabledListeners;
   protected boolean enabled = true;

   private static HashMap visibleListeners;
   protected boolean visible = true;

   private static HashMap selectedListeners;
   protected boolean selected = false;

   private static HashMap expandedListeners;
   protected boolean expanded = false;

   private static HashMap thresholdListeners;
   /**
    * Starts at 1000. It changes only through updateThreshold, which compares with !=.
    */
   protected double threshold = 1000;

   private static HashMap timeoutListeners;
   /**
    * Starts at 6000. It changes only through updateTimeout.
    */
   protected double timeout = 6000;

   private static HashMap pinnedListeners;
   protected boolean pinned = false;

   /**
    * Static like the other eight maps. Each entry stays until its last listener is removed or
    * dispose runs on that instance.
    */
   private static HashMap mutedListeners;
   protected boolean muted = false;

}
