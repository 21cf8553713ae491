/*
 * Holds one node's device preferences: many booleans, several ints, a clamped double, a byte range
 * and several enum choices, each with change notification. A call to set* passes the value,
 * clamped where that parameter has bounds, to apply*. apply* does nothing when the value is
 * unchanged. Otherwise it calls recordChange with the parameter id and new value, stores the
 * value, calls the on*Changed hook with the previous value, and fires that node's ListenerSet.
 * Listener sets live in one static HashMap per parameter, keyed by the node and shared by all
 * instances, so dispose must remove this node's entries. Ids come from the DeviceParamIds
 * singleton, and copying, cloning and the interface views all go through copy() or paramIds().
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterRef;
import com.drarovan.ramona.core.EnumParameterRef;
import com.drarovan.ramona.core.IntParameterRef;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.EventDispatcher;
import unnamed.ListenerSet;
import unnamed.ParamCatalog;
import unnamed.ParamEvent;
import unnamed.ParamHost;
import unnamed.ParamSource;
import unnamed.ValueListener;

/**
 * The concrete object must be a DeviceParams, because copy() casts this to that type. The class
 * supplies storage, clamping and notification; subclasses react to changes by overriding the
 * protected on*Changed hooks or the non-final apply* methods. Every set* routes through its
 * apply*, so an override of apply* also intercepts the public setter.
 */
public abstract class AbstractDeviceParams
extends AbstractNode
implements ParamHost {

  /**
   * Fields start at their declared defaults. No node has an entry in any static listener map until
   * a listener is added for it.
   */
  protected AbstractDeviceParams() {}

  /**
   * Final and empty, so subclasses cannot override it, and a call changes neither fields nor
   * listener maps.
   */
  protected final void init() {}

  /**
   * Removes this node's entry from each of the per-parameter static listener maps before running
   * the superclass teardown. The maps are static and hold strong references keyed by the node.
   * Without these removals, a disposed node and every listener registered on it would stay
   * reachable for as long as the class stays loaded.
   */
  @Override
  public void dispose() {
    // A second dispose trips this check when assertions are enabled. With assertions off, the map
    // removals below find no entry for the node and change nothing.
    assert Asserts.check(!isDisposed());
    // Each map stays null until some node registers a listener for that parameter. The null guard
    // keeps dispose from throwing for parameters nobody ever listened to, on this or any other
    // node.
    if (enabledListeners != null) enabledListeners.remove(this);
    if (bypassedListeners != null) bypassedListeners.remove(this);
    if (linkedListeners != null) linkedListeners.remove(this);
    if (lockedListeners != null) lockedListeners.remove(this);
    if (visibleListeners != null) visibleListeners.remove(this);
    if (invertedListeners != null) invertedListeners.remove(this);
    if (scaledListeners != null) scaledListeners.remove(this);
    if (smoothingListeners != null) smoothingListeners.remove(this);
    if (autoSaveListeners != null) autoSaveListeners.remove(this);
    if (fitModeListeners != null) fitModeListeners.remove(this);
    if (ditheredListeners != null) ditheredListeners.remove(this);
    if (snapToGridListeners != null) snapToGridListeners.remove(this);
    if (toleranceListeners != null) toleranceListeners.remove(this);
    if (scrollModeListeners != null) scrollModeListeners.remove(this);
    if (wrapAroundListeners != null) wrapAroundListeners.remove(this);
    if (followPlayheadListeners != null) followPlayheadListeners.remove(this);
    if (channelCountListeners != null) channelCountListeners.remove(this);
    if (offsetListeners != null) offsetListeners.remove(this);
    if (divisorListeners != null) divisorListeners.remove(this);
    if (rangeDbListeners != null) rangeDbListeners.remove(this);
    if (meterModeListeners != null) meterModeListeners.remove(this);
    if (normalizedListeners != null) normalizedListeners.remove(this);
    if (reversedListeners != null) reversedListeners.remove(this);
    if (routingListeners != null) routingListeners.remove(this);
    if (stickyListeners != null) stickyListeners.remove(this);
    if (gateModeListeners != null) gateModeListeners.remove(this);
    if (autoDetectListeners != null) autoDetectListeners.remove(this);
    if (mirroredListeners != null) mirroredListeners.remove(this);
    if (loopingListeners != null) loopingListeners.remove(this);
    if (flippedListeners != null) flippedListeners.remove(this);
    if (highQualityListeners != null) highQualityListeners.remove(this);
    if (holdPeaksListeners != null) holdPeaksListeners.remove(this);
    if (clippedListeners != null) clippedListeners.remove(this);
    if (holdListeners != null) holdListeners.remove(this);
    if (dimmedListeners != null) dimmedListeners.remove(this);
    if (pageListeners != null) pageListeners.remove(this);
    if (colorSpaceListeners != null) colorSpaceListeners.remove(this);
    if (compactListeners != null) compactListeners.remove(this);
    if (expandedListeners != null) expandedListeners.remove(this);
    if (pinnedTopListeners != null) pinnedTopListeners.remove(this);
    if (navModeListeners != null) navModeListeners.remove(this);
    if (animatedListeners != null) animatedListeners.remove(this);
    if (anchoredListeners != null) anchoredListeners.remove(this);
    if (bufferSizeListeners != null) bufferSizeListeners.remove(this);
    if (bitDepthListeners != null) bitDepthListeners.remove(this);
    if (powerSaveListeners != null) powerSaveListeners.remove(this);
    if (cueOffsetListeners != null) cueOffsetListeners.remove(this);
    // Superclass teardown runs only after every listener entry for this node is gone. New state
    // that also needs removing on dispose belongs above this call in the same pattern.
    super.dispose();
  }

  /**
   * Passes this node to a fresh ParameterCopier and casts the result. Both casts need the runtime
   * object and the copier's result to be DeviceParams, otherwise a ClassCastException is thrown.
   * copyBase, asParamEvents and clone all return this method's result, so a change here changes
   * all three.
   */
  public DeviceParams copy() {
    return (DeviceParams) new ParameterCopier().copy((DeviceParams) this);
  }

  /**
   * Every parameter reference and every recordChange call gets its id through this method, so one
   * override would redirect all of them at once. As written it returns the shared
   * DeviceParamIds.INSTANCE on each call.
   */
  public DeviceParamIds paramIds() {
    return DeviceParamIds.INSTANCE;
  }

  /**
   * Defaults to true. On a fresh node, setEnabled(true) finds no difference, so nothing is
   * recorded, no hook runs and no listener fires.
   */
  protected boolean enabled = true;
  /**
   * One map serves every node: each key is a node and each value is that node's ListenerSet for
   * this parameter. It stays null until the first addEnabledListener call on any node.
   */
  private static HashMap enabledListeners;

  /**
   * Builds a new reference on each call rather than caching one. It pairs this node with the
   * enabled id, and listeners receive it as the parameter that changed.
   */
  public BoolParameterRef enabledParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().enabledId());
  }

  public boolean getEnabled() {
    assert isAccessible();
    return enabled;
  }

  /**
   * The value goes straight to applyEnabled, because booleans need no clamping, unlike the numeric
   * setters further down.
   */
  public void setEnabled(final boolean value) {
    assert isAccessible();
    applyEnabled(value);
  }

  /**
   * The change sequence runs only when the value differs. Example: with enabled true,
   * applyEnabled(false) records (enabledId, this, false), stores false, calls
   * onEnabledChanged(true) with the old value, then fires listeners with new false and old true.
   */
  protected void applyEnabled(final boolean value) {
    assert isAccessible();
    if (value != enabled) {
      // recordChange gets the new value while the field still holds the old one. Anything it reads
      // back from this node therefore sees the state before the change.
      recordChange(paramIds().enabledId(), this, value);
      final boolean oldValue = enabled;
      enabled = value;
      // The hook runs before listeners, so any other state an override adjusts is already updated
      // when listeners are notified. An override that calls a setter re-enters apply before this
      // change's listeners have fired.
      onEnabledChanged(oldValue);
      // Skipped when no node has ever registered an enabled listener. A node without its own entry
      // gets null from the map and is skipped as well.
      if (enabledListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(enabledParameter(), value, oldValue);
      }
    }
  }

  /**
   * Override point, called once per real change. Its argument is the previous value; the new value
   * is already in the field.
   */
  protected void onEnabledChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Creates the shared map on first use and this node's ListenerSet on first registration, then
   * adds the listener. The null check and the disposed check run only with assertions enabled;
   * otherwise the listener is passed on as given.
   */
  public void addEnabledListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (enabledListeners == null) enabledListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      enabledListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes the listener. When the node's set then holds no listeners, the node's map entry is
   * dropped too, so the shared map keeps only nodes that still have listeners and the next add
   * starts a fresh set.
   */
  public void removeEnabledListener(final ValueListener listener) {
    assert isAccessible();
    // Calling remove before any add for this parameter fails this check when assertions are on.
    // With assertions off, the null guard below turns the call into a no-op.
    assert Asserts.check( enabledListeners != null);
    if (enabledListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) enabledListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) enabledListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false. Its listener map below follows the same static, node-keyed, lazily created
   * scheme as every other parameter in this class.
   */
  protected boolean bypassed = false;
  private static HashMap bypassedListeners;

  public BoolParameterRef bypassedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().bypassedId());
  }

  public boolean getBypassed() {
    assert isAccessible();
    return bypassed;
  }

  public void setBypassed(final boolean value) {
    assert isAccessible();
    applyBypassed(value);
  }

  /**
   * Same sequence as applyEnabled. Example: bypassed false, applyBypassed(true) records true,
   * stores it, passes false to the hook, then fires with new true and old false. A repeat call
   * with true stops at the comparison.
   */
  protected void applyBypassed(final boolean value) {
    assert isAccessible();
    if (value != bypassed) {
      recordChange(paramIds().bypassedId(), this, value);
      final boolean oldValue = bypassed;
      bypassed = value;
      // The hook receives the value the field held before this call.
      onBypassedChanged(oldValue);
      if (bypassedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) bypassedListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(bypassedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Empty by default, so a change of bypassed has no side effect here beyond recording and
   * listener notification.
   */
  protected void onBypassedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * A listener registered here hears only this node's bypassed changes, because the ListenerSet is
   * looked up by this node.
   */
  public void addBypassedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (bypassedListeners == null) bypassedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) bypassedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      bypassedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Once its last listener is removed, the node is dropped from the map, and this node's later
   * bypassed changes skip the fire step.
   */
  public void removeBypassedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( bypassedListeners != null);
    if (bypassedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) bypassedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) bypassedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false, so the first setLinked(true) on a new node is a real change and is
   * recorded.
   */
  protected boolean linked = false;
  private static HashMap linkedListeners;

  public BoolParameterRef linkedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().linkedId());
  }

  public boolean getLinked() {
    assert isAccessible();
    return linked;
  }

  public void setLinked(final boolean value) {
    assert isAccessible();
    applyLinked(value);
  }

  /**
   * Changes are detected with !=. Setting the same value again produces no record and no
   * notification, so listeners never see a change whose old and new values are equal.
   */
  protected void applyLinked(final boolean value) {
    assert isAccessible();
    if (value != linked) {
      recordChange(paramIds().linkedId(), this, value);
      final boolean oldValue = linked;
      linked = value;
      onLinkedChanged(oldValue);
      if (linkedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) linkedListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(linkedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the old value. An override that needs the new value reads the linked field or
   * getLinked().
   */
  protected void onLinkedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Registering the same listener twice passes it to ListenerSet twice; whether duplicates are
   * kept is up to ListenerSet.
   */
  public void addLinkedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (linkedListeners == null) linkedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) linkedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      linkedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Only this node's entry in the shared map is touched. Other nodes' linked listeners stay in
   * place.
   */
  public void removeLinkedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( linkedListeners != null);
    if (linkedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) linkedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) linkedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false. Like every field here it is protected, so subclasses can write it directly,
   * but a direct write bypasses recording, the hook and the listeners.
   */
  protected boolean locked = false;
  private static HashMap lockedListeners;

  public BoolParameterRef lockedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().lockedId());
  }

  public boolean getLocked() {
    assert isAccessible();
    return locked;
  }

  public void setLocked(final boolean value) {
    assert isAccessible();
    applyLocked(value);
  }

  /**
   * Example: locked false, setLocked(true) leads here; the id and true are recorded, the field
   * becomes true, onLockedChanged(false) runs, then this node's locked listeners fire with true
   * and false.
   */
  protected void applyLocked(final boolean value) {
    assert isAccessible();
    if (value != locked) {
      recordChange(paramIds().lockedId(), this, value);
      final boolean oldValue = locked;
      locked = value;
      onLockedChanged(oldValue);
      if (lockedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) lockedListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(lockedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Runs after the field is updated and before listeners are notified.
   */
  protected void onLockedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * The first registration on any node creates lockedListeners, and all later nodes share that one
   * map.
   */
  public void addLockedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (lockedListeners == null) lockedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) lockedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      lockedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Leaves the shared map in place even when it becomes empty. Only the node's entry is removed.
   */
  public void removeLockedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( lockedListeners != null);
    if (lockedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) lockedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) lockedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true, so setVisible(true) on a new node does nothing at all.
   */
  protected boolean visible = true;
  private static HashMap visibleListeners;

  public BoolParameterRef visibleParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().visibleId());
  }

  public boolean getVisible() {
    assert isAccessible();
    return visible;
  }

  public void setVisible(final boolean value) {
    assert isAccessible();
    applyVisible(value);
  }

  /**
   * The record step comes first, so an observer of recordChange sees the change before the field,
   * the hook or any listener does.
   */
  protected void applyVisible(final boolean value) {
    assert isAccessible();
    if (value != visible) {
      recordChange(paramIds().visibleId(), this, value);
      final boolean oldValue = visible;
      visible = value;
      onVisibleChanged(oldValue);
      if (visibleListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(visibleParameter(), value, oldValue);
      }
    }
  }

  /**
   * Argument is the old visible value.
   */
  protected void onVisibleChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * The node itself is the map key, so listeners stay attached to this exact node until they are
   * removed or the node is disposed.
   */
  public void addVisibleListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (visibleListeners == null) visibleListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      visibleListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * A node's set with zero listeners never stays in the map: this method removes it as soon as its
   * count reaches zero.
   */
  public void removeVisibleListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( visibleListeners != null);
    if (visibleListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) visibleListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) visibleListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean inverted = false;
  private static HashMap invertedListeners;

  public BoolParameterRef invertedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().invertedId());
  }

  public boolean getInverted() {
    assert isAccessible();
    return inverted;
  }

  public void setInverted(final boolean value) {
    assert isAccessible();
    applyInverted(value);
  }

  /**
   * Example: inverted false, applyInverted(false) compares equal and returns at once, while
   * applyInverted(true) runs record, store, hook with false, then fire.
   */
  protected void applyInverted(final boolean value) {
    assert isAccessible();
    if (value != inverted) {
      recordChange(paramIds().invertedId(), this, value);
      final boolean oldValue = inverted;
      inverted = value;
      onInvertedChanged(oldValue);
      if (invertedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) invertedListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(invertedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Subclass hook that receives the prior inverted value.
   */
  protected void onInvertedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * The listener goes into this node's ListenerSet, which is created on this node's first
   * registration for inverted.
   */
  public void addInvertedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (invertedListeners == null) invertedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) invertedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      invertedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Pairs with addInvertedListener; after the last matching removal the node has no entry and
   * applyInverted skips firing.
   */
  public void removeInvertedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( invertedListeners != null);
    if (invertedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) invertedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) invertedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean scaled = true;
  private static HashMap scaledListeners;

  public BoolParameterRef scaledParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().scaledId());
  }

  public boolean getScaled() {
    assert isAccessible();
    return scaled;
  }

  public void setScaled(final boolean value) {
    assert isAccessible();
    applyScaled(value);
  }

  /**
   * Order matters: recording before the store keeps the field at the old value during
   * recordChange, and firing after the hook lets listeners see whatever the hook changed.
   */
  protected void applyScaled(final boolean value) {
    assert isAccessible();
    if (value != scaled) {
      recordChange(paramIds().scaledId(), this, value);
      final boolean oldValue = scaled;
      scaled = value;
      onScaledChanged(oldValue);
      if (scaledListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) scaledListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(scaledParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook receives the previous scaled value; the field already holds the new one.
   */
  protected void onScaledChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * With assertions enabled, registration on a disposed node is rejected, because dispose has
   * already removed this node's entries and a new entry would not be cleaned up later.
   */
  public void addScaledListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (scaledListeners == null) scaledListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) scaledListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      scaledListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * The removal assertion expects the map to exist, which holds only after at least one add on
   * some node.
   */
  public void removeScaledListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( scaledListeners != null);
    if (scaledListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) scaledListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) scaledListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean smoothing = true;
  private static HashMap smoothingListeners;

  public BoolParameterRef smoothingParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().smoothingId());
  }

  public boolean getSmoothing() {
    assert isAccessible();
    return smoothing;
  }

  public void setSmoothing(final boolean value) {
    assert isAccessible();
    applySmoothing(value);
  }

  /**
   * Boolean change test; for example, with smoothing true, setSmoothing(false) records and
   * notifies, and calling it again with false does nothing.
   */
  protected void applySmoothing(final boolean value) {
    assert isAccessible();
    if (value != smoothing) {
      recordChange(paramIds().smoothingId(), this, value);
      final boolean oldValue = smoothing;
      smoothing = value;
      onSmoothingChanged(oldValue);
      if (smoothingListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) smoothingListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(smoothingParameter(), value, oldValue);
      }
    }
  }

  /**
   * Called with the old smoothing value, once per real change.
   */
  protected void onSmoothingChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Lazily creates the shared map and this node's set, as for every other parameter.
   */
  public void addSmoothingListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (smoothingListeners == null) smoothingListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) smoothingListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      smoothingListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Drops the node's entry when its set empties, keeping the static map from holding this node
   * after its last smoothing listener is gone.
   */
  public void removeSmoothingListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( smoothingListeners != null);
    if (smoothingListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) smoothingListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) smoothingListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean autoSave = true;
  private static HashMap autoSaveListeners;

  public BoolParameterRef autoSaveParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().autoSaveId());
  }

  public boolean getAutoSave() {
    assert isAccessible();
    return autoSave;
  }

  public void setAutoSave(final boolean value) {
    assert isAccessible();
    applyAutoSave(value);
  }

  /**
   * Records, stores, calls the hook with the old value, then notifies; nothing happens when the
   * value equals the current autoSave.
   */
  protected void applyAutoSave(final boolean value) {
    assert isAccessible();
    if (value != autoSave) {
      recordChange(paramIds().autoSaveId(), this, value);
      final boolean oldValue = autoSave;
      autoSave = value;
      onAutoSaveChanged(oldValue);
      if (autoSaveListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) autoSaveListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(autoSaveParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook argument is the value before the change.
   */
  protected void onAutoSaveChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * This node's listeners are kept apart from those of any other node that shares the
   * autoSaveListeners map.
   */
  public void addAutoSaveListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (autoSaveListeners == null) autoSaveListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) autoSaveListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      autoSaveListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Reverses addAutoSaveListener for this node only.
   */
  public void removeAutoSaveListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( autoSaveListeners != null);
    if (autoSaveListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) autoSaveListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) autoSaveListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to FitMode.STRETCH. Enum parameters use equals for change detection and
   * EnumParameterRef for their references.
   */
  protected FitMode fitMode = FitMode.STRETCH;
  private static HashMap fitModeListeners;

  /**
   * References for enum fields are EnumParameterRef, unlike the boolean ones above.
   */
  public EnumParameterRef fitModeParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().fitModeId());
  }

  public FitMode getFitMode() {
    assert isAccessible();
    return fitMode;
  }

  /**
   * No clamping: any FitMode constant is passed through, and null is rejected only by the
   * assertion in applyFitMode.
   */
  public void setFitMode(final FitMode value) {
    assert isAccessible();
    applyFitMode(value);
  }

  /**
   * Example: fitMode STRETCH, applyFitMode(STRETCH) stops at equals, while any other constant is
   * recorded, stored and passed to the hook as STRETCH, then fired.
   */
  protected void applyFitMode(final FitMode value) {
    assert isAccessible();
    // With assertions off, a null value is not caught here and fails at the equals call below with
    // a NullPointerException, before anything is recorded or stored.
    assert value != null;
    // Calls equals on the new value, not the field, so a null field could never cause the failure;
    // for enum constants equals matches identity.
    if (!value.equals(fitMode)) {
      recordChange(paramIds().fitModeId(), this, value);
      final FitMode oldValue = fitMode;
      fitMode = value;
      onFitModeChanged(oldValue);
      if (fitModeListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) fitModeListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(fitModeParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous FitMode.
   */
  protected void onFitModeChanged(final FitMode value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's fitMode set, creating the shared map and the set on first use.
   */
  public void addFitModeListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (fitModeListeners == null) fitModeListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) fitModeListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      fitModeListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Drops this node's entry once its last fitMode listener is removed.
   */
  public void removeFitModeListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( fitModeListeners != null);
    if (fitModeListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) fitModeListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) fitModeListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean dithered = true;
  private static HashMap ditheredListeners;

  public BoolParameterRef ditheredParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().ditheredId());
  }

  public boolean getDithered() {
    assert isAccessible();
    return dithered;
  }

  public void setDithered(final boolean value) {
    assert isAccessible();
    applyDithered(value);
  }

  /**
   * Example: dithered true, applyDithered(false) records false, stores it, passes true to the
   * hook, then fires false and true.
   */
  protected void applyDithered(final boolean value) {
    assert isAccessible();
    if (value != dithered) {
      recordChange(paramIds().ditheredId(), this, value);
      final boolean oldValue = dithered;
      dithered = value;
      onDitheredChanged(oldValue);
      if (ditheredListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) ditheredListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(ditheredParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old dithered value is the argument.
   */
  protected void onDitheredChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Same lazy creation as the other add methods.
   */
  public void addDitheredListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (ditheredListeners == null) ditheredListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) ditheredListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      ditheredListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes and prunes this node's dithered entry.
   */
  public void removeDitheredListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( ditheredListeners != null);
    if (ditheredListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) ditheredListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) ditheredListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean snapToGrid = true;
  private static HashMap snapToGridListeners;

  public BoolParameterRef snapToGridParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().snapToGridId());
  }

  public boolean getSnapToGrid() {
    assert isAccessible();
    return snapToGrid;
  }

  public void setSnapToGrid(final boolean value) {
    assert isAccessible();
    applySnapToGrid(value);
  }

  /**
   * Nothing is recorded or fired unless snapToGrid actually flips.
   */
  protected void applySnapToGrid(final boolean value) {
    assert isAccessible();
    if (value != snapToGrid) {
      recordChange(paramIds().snapToGridId(), this, value);
      final boolean oldValue = snapToGrid;
      snapToGrid = value;
      onSnapToGridChanged(oldValue);
      if (snapToGridListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) snapToGridListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(snapToGridParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook with the previous snapToGrid value.
   */
  protected void onSnapToGridChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Listeners are per node even though the map is static.
   */
  public void addSnapToGridListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (snapToGridListeners == null) snapToGridListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) snapToGridListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      snapToGridListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Once the set is empty, the node's key is removed from snapToGridListeners.
   */
  public void removeSnapToGridListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( snapToGridListeners != null);
    if (snapToGridListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) snapToGridListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) snapToGridListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to 0.01, inside the 0.001 to 0.05 range that setTolerance enforces.
   */
  protected double tolerance = 0.01D;
  private static HashMap toleranceListeners;

  /**
   * Double parameters use DoubleParameterRef.
   */
  public DoubleParameterRef toleranceParameter() {
    assert isAccessible();
    return new DoubleParameterRef(this, paramIds().toleranceId());
  }

  public double getTolerance() {
    assert isAccessible();
    return tolerance;
  }

  /**
   * Clamps into the range 0.001 to 0.05 before applying. Example: 0.2 becomes 0.05, -1 becomes
   * 0.001, and 0.02 passes unchanged. NaN passes through Math.max and Math.min as NaN and reaches
   * the range assertions.
   */
  public void setTolerance(final double value) {
    assert isAccessible();
    applyTolerance(Math.min(Math.max(value, 0.001D), 0.05D));
  }

  /**
   * Called directly, by a subclass for instance, it does no clamping and relies only on the
   * assertions. Outside 0.001 to 0.05 it fails only when assertions are enabled.
   */
  protected void applyTolerance(final double value) {
    assert Asserts.check(value >=  0.001D);
    assert Asserts.check(value <=  0.05D);
    assert isAccessible();
    // Exact double comparison, so any difference, however small, counts as a change: 0.01 to
    // 0.0100001 is recorded and fired.
    if (value != tolerance) {
      recordChange(paramIds().toleranceId(), this, value);
      final double oldValue = tolerance;
      tolerance = value;
      onToleranceChanged(oldValue);
      if (toleranceListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) toleranceListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(toleranceParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the old tolerance as a double.
   */
  protected void onToleranceChanged(final double value) {
    assert isAccessible();
  }

  /**
   * Tolerance listeners are kept per node in the shared map.
   */
  public void addToleranceListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (toleranceListeners == null) toleranceListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) toleranceListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      toleranceListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's entry when its last tolerance listener goes.
   */
  public void removeToleranceListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( toleranceListeners != null);
    if (toleranceListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) toleranceListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) toleranceListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to ScrollMode.PAGE_SCROLL.
   */
  protected ScrollMode scrollMode = ScrollMode.PAGE_SCROLL;
  private static HashMap scrollModeListeners;

  public EnumParameterRef scrollModeParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().scrollModeId());
  }

  public ScrollMode getScrollMode() {
    assert isAccessible();
    return scrollMode;
  }

  public void setScrollMode(final ScrollMode value) {
    assert isAccessible();
    applyScrollMode(value);
  }

  /**
   * Same enum sequence as applyFitMode: equals check, record, store, hook with the old constant,
   * then fire.
   */
  protected void applyScrollMode(final ScrollMode value) {
    assert isAccessible();
    // With assertions disabled, a null value reaches the equals call and throws a
    // NullPointerException before any state changes.
    assert value != null;
    if (!value.equals(scrollMode)) {
      recordChange(paramIds().scrollModeId(), this, value);
      final ScrollMode oldValue = scrollMode;
      scrollMode = value;
      onScrollModeChanged(oldValue);
      if (scrollModeListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) scrollModeListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(scrollModeParameter(), value, oldValue);
      }
    }
  }

  /**
   * Gets the previous ScrollMode.
   */
  protected void onScrollModeChanged(final ScrollMode value) {
    assert isAccessible();
  }

  /**
   * First registration on any node creates scrollModeListeners.
   */
  public void addScrollModeListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (scrollModeListeners == null) scrollModeListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) scrollModeListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      scrollModeListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Entry is removed when this node's set empties.
   */
  public void removeScrollModeListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( scrollModeListeners != null);
    if (scrollModeListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) scrollModeListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) scrollModeListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean wrapAround = false;
  private static HashMap wrapAroundListeners;

  public BoolParameterRef wrapAroundParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().wrapAroundId());
  }

  public boolean getWrapAround() {
    assert isAccessible();
    return wrapAround;
  }

  public void setWrapAround(final boolean value) {
    assert isAccessible();
    applyWrapAround(value);
  }

  /**
   * Example: wrapAround false, setWrapAround(true) records true, stores it, calls the hook with
   * false, then fires.
   */
  protected void applyWrapAround(final boolean value) {
    assert isAccessible();
    if (value != wrapAround) {
      recordChange(paramIds().wrapAroundId(), this, value);
      final boolean oldValue = wrapAround;
      wrapAround = value;
      onWrapAroundChanged(oldValue);
      if (wrapAroundListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) wrapAroundListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(wrapAroundParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook receives the prior wrapAround value.
   */
  protected void onWrapAroundChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Adds to this node's wrapAround set.
   */
  public void addWrapAroundListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (wrapAroundListeners == null) wrapAroundListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) wrapAroundListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      wrapAroundListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then prunes an empty set.
   */
  public void removeWrapAroundListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( wrapAroundListeners != null);
    if (wrapAroundListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) wrapAroundListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) wrapAroundListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean followPlayhead = true;
  private static HashMap followPlayheadListeners;

  public BoolParameterRef followPlayheadParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().followPlayheadId());
  }

  public boolean getFollowPlayhead() {
    assert isAccessible();
    return followPlayhead;
  }

  public void setFollowPlayhead(final boolean value) {
    assert isAccessible();
    applyFollowPlayhead(value);
  }

  /**
   * Runs only on a real change of followPlayhead.
   */
  protected void applyFollowPlayhead(final boolean value) {
    assert isAccessible();
    if (value != followPlayhead) {
      recordChange(paramIds().followPlayheadId(), this, value);
      final boolean oldValue = followPlayhead;
      followPlayhead = value;
      onFollowPlayheadChanged(oldValue);
      if (followPlayheadListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) followPlayheadListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(followPlayheadParameter(), value, oldValue);
      }
    }
  }

  /**
   * The argument is the old followPlayhead value.
   */
  protected void onFollowPlayheadChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Lazily builds the map and this node's set.
   */
  public void addFollowPlayheadListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (followPlayheadListeners == null) followPlayheadListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) followPlayheadListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      followPlayheadListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Drops the node's entry when no followPlayhead listeners remain.
   */
  public void removeFollowPlayheadListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( followPlayheadListeners != null);
    if (followPlayheadListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) followPlayheadListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) followPlayheadListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to 1. The setter accepts any int.
   */
  protected int channelCount = 1;
  private static HashMap channelCountListeners;

  /**
   * Int parameters use IntParameterRef.
   */
  public IntParameterRef channelCountParameter() {
    assert isAccessible();
    return new IntParameterRef(this, paramIds().channelCountId());
  }

  public int getChannelCount() {
    assert isAccessible();
    return channelCount;
  }

  public void setChannelCount(final int value) {
    assert isAccessible();
    // The clamp bounds are the full int range, so every int passes unchanged. For example,
    // setChannelCount(0) applies 0 and setChannelCount(-3) applies -3.
    applyChannelCount(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * The range assertions cover every int value and so always hold; the change test is a plain int
   * comparison.
   */
  protected void applyChannelCount(final int value) {
    assert Asserts.check(value >=  -2147483648);
    assert Asserts.check(value <=  2147483647);
    assert isAccessible();
    // Example: channelCount 1, applyChannelCount(2) records 2, stores it, calls the hook with 1,
    // then fires 2 and 1.
    if (value != channelCount) {
      recordChange(paramIds().channelCountId(), this, value);
      final int oldValue = channelCount;
      channelCount = value;
      onChannelCountChanged(oldValue);
      if (channelCountListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) channelCountListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(channelCountParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the old channelCount.
   */
  protected void onChannelCountChanged(final int value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's channelCount set.
   */
  public void addChannelCountListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (channelCountListeners == null) channelCountListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) channelCountListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      channelCountListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's entry when empty.
   */
  public void removeChannelCountListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( channelCountListeners != null);
    if (channelCountListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) channelCountListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) channelCountListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to 0. Negative values are accepted, because the setter's bounds span the whole int
   * range.
   */
  protected int offset = 0;
  private static HashMap offsetListeners;

  public IntParameterRef offsetParameter() {
    assert isAccessible();
    return new IntParameterRef(this, paramIds().offsetId());
  }

  public int getOffset() {
    assert isAccessible();
    return offset;
  }

  /**
   * The clamp leaves any int unchanged: setOffset(-500) applies -500.
   */
  public void setOffset(final int value) {
    assert isAccessible();
    applyOffset(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Example: offset 0, applyOffset(12) records 12, stores it, passes 0 to the hook, then fires 12
   * and 0.
   */
  protected void applyOffset(final int value) {
    assert Asserts.check(value >=  -2147483648);
    assert Asserts.check(value <=  2147483647);
    assert isAccessible();
    if (value != offset) {
      recordChange(paramIds().offsetId(), this, value);
      final int oldValue = offset;
      offset = value;
      onOffsetChanged(oldValue);
      if (offsetListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(offsetParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old offset value is the argument.
   */
  protected void onOffsetChanged(final int value) {
    assert isAccessible();
  }

  /**
   * Adds this node's offset listener, creating the map and set on first use.
   */
  public void addOffsetListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (offsetListeners == null) offsetListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      offsetListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then drops the entry when the set empties.
   */
  public void removeOffsetListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( offsetListeners != null);
    if (offsetListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) offsetListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) offsetListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to 1. The setter accepts the whole int range, 0 included.
   */
  protected int divisor = 1;
  private static HashMap divisorListeners;

  public IntParameterRef divisorParameter() {
    assert isAccessible();
    return new IntParameterRef(this, paramIds().divisorId());
  }

  public int getDivisor() {
    assert isAccessible();
    return divisor;
  }

  /**
   * Full-int clamp: setDivisor(0) stores 0 and setDivisor(-4) stores -4.
   */
  public void setDivisor(final int value) {
    assert isAccessible();
    applyDivisor(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Records, stores, calls the hook with the old divisor, then fires; equal values do nothing.
   */
  protected void applyDivisor(final int value) {
    assert Asserts.check(value >=  -2147483648);
    assert Asserts.check(value <=  2147483647);
    assert isAccessible();
    if (value != divisor) {
      recordChange(paramIds().divisorId(), this, value);
      final int oldValue = divisor;
      divisor = value;
      onDivisorChanged(oldValue);
      if (divisorListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) divisorListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(divisorParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous divisor.
   */
  protected void onDivisorChanged(final int value) {
    assert isAccessible();
  }

  /**
   * Per-node registration in the shared map.
   */
  public void addDivisorListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (divisorListeners == null) divisorListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) divisorListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      divisorListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes when the last divisor listener leaves.
   */
  public void removeDivisorListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( divisorListeners != null);
    if (divisorListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) divisorListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) divisorListeners.remove(this);
      }
    }
  }

  /**
   * Stored as a byte with default -10. The setter limits values to -20 through 0, which all fit in
   * a byte.
   */
  protected byte rangeDb = -10;
  private static HashMap rangeDbListeners;

  /**
   * Exposed as an int parameter even though the field is a byte.
   */
  public IntParameterRef rangeDbParameter() {
    assert isAccessible();
    return new IntParameterRef(this, paramIds().rangeDbId());
  }

  /**
   * The byte widens to int on return, so callers see values from -20 to 0.
   */
  public int getRangeDb() {
    assert isAccessible();
    return rangeDb;
  }

  public void setRangeDb(final int value) {
    assert isAccessible();
    // Clamps to the range -20 to 0. Example: -35 becomes -20, 7 becomes 0, and -12 passes
    // unchanged.
    applyRangeDb(Math.min(Math.max(value, -20), 0));
  }

  /**
   * Called directly it relies on the assertions for the range. With assertions off, a value such
   * as 200 would pass the check and the byte cast would store it modulo 256.
   */
  protected void applyRangeDb(final int value) {
    assert Asserts.check(value >=  -20);
    assert Asserts.check(value <=  0);
    assert isAccessible();
    // Compares the int argument with the byte field widened to int; for example, -10 and (byte)
    // -10 are equal, so nothing happens.
    if (value != rangeDb) {
      recordChange(paramIds().rangeDbId(), this, value);
      // The old value is kept as a byte and widened to int when passed to the hook.
      final byte oldValue = rangeDb;
      // The cast keeps every value from -20 to 0 as given.
      rangeDb = (byte) value;
      onRangeDbChanged(oldValue);
      if (rangeDbListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) rangeDbListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(rangeDbParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the old rangeDb as an int.
   */
  protected void onRangeDbChanged(final int value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's rangeDb set.
   */
  public void addRangeDbListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (rangeDbListeners == null) rangeDbListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) rangeDbListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      rangeDbListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's entry when its set empties.
   */
  public void removeRangeDbListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( rangeDbListeners != null);
    if (rangeDbListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) rangeDbListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) rangeDbListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to MeterMode.PEAK_RMS.
   */
  protected MeterMode meterMode = MeterMode.PEAK_RMS;
  private static HashMap meterModeListeners;

  public EnumParameterRef meterModeParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().meterModeId());
  }

  public MeterMode getMeterMode() {
    assert isAccessible();
    return meterMode;
  }

  public void setMeterMode(final MeterMode value) {
    assert isAccessible();
    applyMeterMode(value);
  }

  /**
   * Example: meterMode PEAK_RMS; passing PEAK_RMS stops at equals, while any other constant is
   * recorded, stored, passed to the hook as PEAK_RMS, and fired.
   */
  protected void applyMeterMode(final MeterMode value) {
    assert isAccessible();
    assert value != null;
    // Equals is called on the argument, so a null argument with assertions off throws here before
    // anything changes.
    if (!value.equals(meterMode)) {
      recordChange(paramIds().meterModeId(), this, value);
      final MeterMode oldValue = meterMode;
      meterMode = value;
      onMeterModeChanged(oldValue);
      if (meterModeListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) meterModeListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(meterModeParameter(), value, oldValue);
      }
    }
  }

  /**
   * Previous MeterMode is the argument.
   */
  protected void onMeterModeChanged(final MeterMode value) {
    assert isAccessible();
  }

  /**
   * Creates the map and this node's set on first registration.
   */
  public void addMeterModeListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (meterModeListeners == null) meterModeListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) meterModeListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      meterModeListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes and prunes this node's meterMode entry.
   */
  public void removeMeterModeListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( meterModeListeners != null);
    if (meterModeListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) meterModeListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) meterModeListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean normalized = true;
  private static HashMap normalizedListeners;

  public BoolParameterRef normalizedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().normalizedId());
  }

  public boolean getNormalized() {
    assert isAccessible();
    return normalized;
  }

  public void setNormalized(final boolean value) {
    assert isAccessible();
    applyNormalized(value);
  }

  /**
   * A real change of normalized is recorded, stored, passed to the hook as the old value, then
   * fired.
   */
  protected void applyNormalized(final boolean value) {
    assert isAccessible();
    if (value != normalized) {
      recordChange(paramIds().normalizedId(), this, value);
      final boolean oldValue = normalized;
      normalized = value;
      onNormalizedChanged(oldValue);
      if (normalizedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) normalizedListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(normalizedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the prior normalized value.
   */
  protected void onNormalizedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Per-node listener registration.
   */
  public void addNormalizedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (normalizedListeners == null) normalizedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) normalizedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      normalizedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Drops the node once its normalized set is empty.
   */
  public void removeNormalizedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( normalizedListeners != null);
    if (normalizedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) normalizedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) normalizedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean reversed = false;
  private static HashMap reversedListeners;

  public BoolParameterRef reversedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().reversedId());
  }

  public boolean getReversed() {
    assert isAccessible();
    return reversed;
  }

  public void setReversed(final boolean value) {
    assert isAccessible();
    applyReversed(value);
  }

  /**
   * Example: reversed false, applyReversed(true) records true, stores it, calls the hook with
   * false, then fires.
   */
  protected void applyReversed(final boolean value) {
    assert isAccessible();
    if (value != reversed) {
      recordChange(paramIds().reversedId(), this, value);
      final boolean oldValue = reversed;
      reversed = value;
      onReversedChanged(oldValue);
      if (reversedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) reversedListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(reversedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook argument is the old reversed value.
   */
  protected void onReversedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Adds to this node's reversed set.
   */
  public void addReversedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (reversedListeners == null) reversedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) reversedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      reversedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then prunes an empty set.
   */
  public void removeReversedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( reversedListeners != null);
    if (reversedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) reversedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) reversedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to RoutingMode.NONE. The field name differs from its type name, and the accessors
   * follow the field name.
   */
  protected RoutingMode routing = RoutingMode.NONE;
  private static HashMap routingListeners;

  /**
   * Reference built from routingId, the id this parameter also records under.
   */
  public EnumParameterRef routingParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().routingId());
  }

  public RoutingMode getRouting() {
    assert isAccessible();
    return routing;
  }

  public void setRouting(final RoutingMode value) {
    assert isAccessible();
    applyRouting(value);
  }

  /**
   * Enum change check with equals; an unchanged RoutingMode produces no record or notification.
   */
  protected void applyRouting(final RoutingMode value) {
    assert isAccessible();
    assert value != null;
    if (!value.equals(routing)) {
      recordChange(paramIds().routingId(), this, value);
      final RoutingMode oldValue = routing;
      routing = value;
      onRoutingChanged(oldValue);
      if (routingListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) routingListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(routingParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous RoutingMode.
   */
  protected void onRoutingChanged(final RoutingMode value) {
    assert isAccessible();
  }

  /**
   * First registration creates routingListeners and this node's set.
   */
  public void addRoutingListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (routingListeners == null) routingListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) routingListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      routingListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's entry when its last routing listener is removed.
   */
  public void removeRoutingListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( routingListeners != null);
    if (routingListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) routingListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) routingListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean sticky = true;
  private static HashMap stickyListeners;

  public BoolParameterRef stickyParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().stickyId());
  }

  public boolean getSticky() {
    assert isAccessible();
    return sticky;
  }

  public void setSticky(final boolean value) {
    assert isAccessible();
    applySticky(value);
  }

  /**
   * Runs record, store, hook and fire only when sticky flips.
   */
  protected void applySticky(final boolean value) {
    assert isAccessible();
    if (value != sticky) {
      recordChange(paramIds().stickyId(), this, value);
      final boolean oldValue = sticky;
      sticky = value;
      onStickyChanged(oldValue);
      if (stickyListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) stickyListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(stickyParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old sticky value is passed.
   */
  protected void onStickyChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Per-node registration, with the map and set created lazily.
   */
  public void addStickyListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (stickyListeners == null) stickyListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) stickyListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      stickyListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then drops an empty entry.
   */
  public void removeStickyListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( stickyListeners != null);
    if (stickyListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) stickyListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) stickyListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to GateMode.OFF.
   */
  protected GateMode gateMode = GateMode.OFF;
  private static HashMap gateModeListeners;

  public EnumParameterRef gateModeParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().gateModeId());
  }

  public GateMode getGateMode() {
    assert isAccessible();
    return gateMode;
  }

  public void setGateMode(final GateMode value) {
    assert isAccessible();
    applyGateMode(value);
  }

  /**
   * Same enum sequence: equals test, record, store, hook with the old constant, then fire.
   */
  protected void applyGateMode(final GateMode value) {
    assert isAccessible();
    assert value != null;
    if (!value.equals(gateMode)) {
      recordChange(paramIds().gateModeId(), this, value);
      final GateMode oldValue = gateMode;
      gateMode = value;
      onGateModeChanged(oldValue);
      if (gateModeListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) gateModeListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(gateModeParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook receives the prior GateMode.
   */
  protected void onGateModeChanged(final GateMode value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's gateMode set.
   */
  public void addGateModeListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (gateModeListeners == null) gateModeListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) gateModeListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      gateModeListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes on empty.
   */
  public void removeGateModeListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( gateModeListeners != null);
    if (gateModeListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) gateModeListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) gateModeListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean autoDetect = true;
  private static HashMap autoDetectListeners;

  public BoolParameterRef autoDetectParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().autoDetectId());
  }

  public boolean getAutoDetect() {
    assert isAccessible();
    return autoDetect;
  }

  public void setAutoDetect(final boolean value) {
    assert isAccessible();
    applyAutoDetect(value);
  }

  /**
   * Example: autoDetect true, setAutoDetect(false) records false, stores it, calls the hook with
   * true, then fires false and true.
   */
  protected void applyAutoDetect(final boolean value) {
    assert isAccessible();
    if (value != autoDetect) {
      recordChange(paramIds().autoDetectId(), this, value);
      final boolean oldValue = autoDetect;
      autoDetect = value;
      onAutoDetectChanged(oldValue);
      if (autoDetectListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) autoDetectListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(autoDetectParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old autoDetect value is the argument.
   */
  protected void onAutoDetectChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Lazily creates the map and this node's set.
   */
  public void addAutoDetectListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (autoDetectListeners == null) autoDetectListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) autoDetectListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      autoDetectListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes and prunes this node's autoDetect entry.
   */
  public void removeAutoDetectListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( autoDetectListeners != null);
    if (autoDetectListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) autoDetectListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) autoDetectListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean mirrored = true;
  private static HashMap mirroredListeners;

  /**
   * The reference accessor here is mirroredParameterRef, not a name ending in Parameter, and
   * applyMirrored uses it when firing. Callers looking for a mirroredParameter method will not
   * find one.
   */
  public BoolParameterRef mirroredParameterRef() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().mirroredId());
  }

  public boolean getMirrored() {
    assert isAccessible();
    return mirrored;
  }

  public void setMirrored(final boolean value) {
    assert isAccessible();
    applyMirrored(value);
  }

  /**
   * Runs the change sequence only when mirrored actually changes.
   */
  protected void applyMirrored(final boolean value) {
    assert isAccessible();
    if (value != mirrored) {
      recordChange(paramIds().mirroredId(), this, value);
      final boolean oldValue = mirrored;
      mirrored = value;
      onMirroredChanged(oldValue);
      // Listeners receive the reference built by mirroredParameterRef.
      if (mirroredListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) mirroredListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(mirroredParameterRef(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous mirrored value.
   */
  protected void onMirroredChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Adds to this node's mirrored set.
   */
  public void addMirroredListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (mirroredListeners == null) mirroredListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) mirroredListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      mirroredListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's entry once its set is empty.
   */
  public void removeMirroredListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( mirroredListeners != null);
    if (mirroredListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) mirroredListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) mirroredListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean looping = false;
  private static HashMap loopingListeners;

  public BoolParameterRef loopingParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().loopingId());
  }

  public boolean getLooping() {
    assert isAccessible();
    return looping;
  }

  public void setLooping(final boolean value) {
    assert isAccessible();
    applyLooping(value);
  }

  /**
   * Example: looping false, applyLooping(true) records true, stores it, passes false to the hook,
   * then fires.
   */
  protected void applyLooping(final boolean value) {
    assert isAccessible();
    if (value != looping) {
      recordChange(paramIds().loopingId(), this, value);
      final boolean oldValue = looping;
      looping = value;
      onLoopingChanged(oldValue);
      if (loopingListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) loopingListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(loopingParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old looping value is the argument.
   */
  protected void onLoopingChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Per-node listener registration.
   */
  public void addLoopingListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (loopingListeners == null) loopingListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) loopingListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      loopingListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then drops an empty set.
   */
  public void removeLoopingListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( loopingListeners != null);
    if (loopingListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) loopingListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) loopingListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean flipped = false;
  private static HashMap flippedListeners;

  public BoolParameterRef flippedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().flippedId());
  }

  public boolean getFlipped() {
    assert isAccessible();
    return flipped;
  }

  public void setFlipped(final boolean value) {
    assert isAccessible();
    applyFlipped(value);
  }

  /**
   * Records, stores, calls the hook, then fires, and only on a real change.
   */
  protected void applyFlipped(final boolean value) {
    assert isAccessible();
    if (value != flipped) {
      recordChange(paramIds().flippedId(), this, value);
      final boolean oldValue = flipped;
      flipped = value;
      onFlippedChanged(oldValue);
      if (flippedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) flippedListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(flippedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook argument is the prior flipped value.
   */
  protected void onFlippedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Creates the shared map and this node's set on first use.
   */
  public void addFlippedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (flippedListeners == null) flippedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) flippedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      flippedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes this node's flipped entry when its set empties.
   */
  public void removeFlippedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( flippedListeners != null);
    if (flippedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) flippedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) flippedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean highQuality = false;
  private static HashMap highQualityListeners;

  public BoolParameterRef highQualityParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().highQualityId());
  }

  public boolean getHighQuality() {
    assert isAccessible();
    return highQuality;
  }

  public void setHighQuality(final boolean value) {
    assert isAccessible();
    applyHighQuality(value);
  }

  /**
   * Example: highQuality false, setHighQuality(true) records and stores true, calls the hook with
   * false, then fires.
   */
  protected void applyHighQuality(final boolean value) {
    assert isAccessible();
    if (value != highQuality) {
      recordChange(paramIds().highQualityId(), this, value);
      final boolean oldValue = highQuality;
      highQuality = value;
      onHighQualityChanged(oldValue);
      if (highQualityListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) highQualityListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(highQualityParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the old highQuality value.
   */
  protected void onHighQualityChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's highQuality set.
   */
  public void addHighQualityListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (highQualityListeners == null) highQualityListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) highQualityListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      highQualityListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Drops the node's entry when no highQuality listeners remain.
   */
  public void removeHighQualityListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( highQualityListeners != null);
    if (highQualityListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) highQualityListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) highQualityListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true. Its maps and accessors are separate from those of hold below.
   */
  protected boolean holdPeaks = true;
  private static HashMap holdPeaksListeners;

  public BoolParameterRef holdPeaksParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().holdPeaksId());
  }

  public boolean getHoldPeaks() {
    assert isAccessible();
    return holdPeaks;
  }

  public void setHoldPeaks(final boolean value) {
    assert isAccessible();
    applyHoldPeaks(value);
  }

  /**
   * A change to holdPeaks fires only holdPeaks listeners; hold listeners are not notified.
   */
  protected void applyHoldPeaks(final boolean value) {
    assert isAccessible();
    if (value != holdPeaks) {
      recordChange(paramIds().holdPeaksId(), this, value);
      final boolean oldValue = holdPeaks;
      holdPeaks = value;
      onHoldPeaksChanged(oldValue);
      if (holdPeaksListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) holdPeaksListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(holdPeaksParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook receives the previous holdPeaks value.
   */
  protected void onHoldPeaksChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Per-node registration.
   */
  public void addHoldPeaksListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (holdPeaksListeners == null) holdPeaksListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) holdPeaksListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      holdPeaksListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then prunes an empty entry.
   */
  public void removeHoldPeaksListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( holdPeaksListeners != null);
    if (holdPeaksListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) holdPeaksListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) holdPeaksListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean clipped = false;
  private static HashMap clippedListeners;

  public BoolParameterRef clippedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().clippedId());
  }

  public boolean getClipped() {
    assert isAccessible();
    return clipped;
  }

  public void setClipped(final boolean value) {
    assert isAccessible();
    applyClipped(value);
  }

  /**
   * Example: clipped false, applyClipped(true) records true, stores it, passes false to the hook,
   * then fires.
   */
  protected void applyClipped(final boolean value) {
    assert isAccessible();
    if (value != clipped) {
      recordChange(paramIds().clippedId(), this, value);
      final boolean oldValue = clipped;
      clipped = value;
      onClippedChanged(oldValue);
      if (clippedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) clippedListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(clippedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old clipped value is the argument.
   */
  protected void onClippedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Lazily builds the map and this node's set.
   */
  public void addClippedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (clippedListeners == null) clippedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) clippedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      clippedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes on empty.
   */
  public void removeClippedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( clippedListeners != null);
    if (clippedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) clippedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) clippedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean hold = true;
  private static HashMap holdListeners;

  public BoolParameterRef holdParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().holdId());
  }

  public boolean getHold() {
    assert isAccessible();
    return hold;
  }

  public void setHold(final boolean value) {
    assert isAccessible();
    applyHold(value);
  }

  /**
   * Runs the sequence only when hold flips.
   */
  protected void applyHold(final boolean value) {
    assert isAccessible();
    if (value != hold) {
      recordChange(paramIds().holdId(), this, value);
      final boolean oldValue = hold;
      hold = value;
      onHoldChanged(oldValue);
      if (holdListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) holdListeners.get(this);
        if (listenerSet != null) listenerSet.fireValueChanged(holdParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous hold value.
   */
  protected void onHoldChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's hold set.
   */
  public void addHoldListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (holdListeners == null) holdListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) holdListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      holdListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes and drops the node once its set is empty.
   */
  public void removeHoldListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( holdListeners != null);
    if (holdListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) holdListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) holdListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean dimmed = false;
  private static HashMap dimmedListeners;

  public BoolParameterRef dimmedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().dimmedId());
  }

  public boolean getDimmed() {
    assert isAccessible();
    return dimmed;
  }

  public void setDimmed(final boolean value) {
    assert isAccessible();
    applyDimmed(value);
  }

  /**
   * Example: dimmed false, setDimmed(true) records true, stores it, calls the hook with false,
   * then fires.
   */
  protected void applyDimmed(final boolean value) {
    assert isAccessible();
    if (value != dimmed) {
      recordChange(paramIds().dimmedId(), this, value);
      final boolean oldValue = dimmed;
      dimmed = value;
      onDimmedChanged(oldValue);
      if (dimmedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) dimmedListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(dimmedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook argument is the old dimmed value.
   */
  protected void onDimmedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Per-node listener registration.
   */
  public void addDimmedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (dimmedListeners == null) dimmedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) dimmedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      dimmedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's dimmed entry on empty.
   */
  public void removeDimmedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( dimmedListeners != null);
    if (dimmedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) dimmedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) dimmedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to Page.DASHBOARD.
   */
  protected Page page = Page.DASHBOARD;
  private static HashMap pageListeners;

  public EnumParameterRef pageParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().pageId());
  }

  public Page getPage() {
    assert isAccessible();
    return page;
  }

  public void setPage(final Page value) {
    assert isAccessible();
    applyPage(value);
  }

  /**
   * Enum sequence: an equal Page does nothing; a different one is recorded, stored, passed to the
   * hook as the old page, and fired.
   */
  protected void applyPage(final Page value) {
    assert isAccessible();
    // With assertions disabled, null reaches the equals call and throws before any state changes.
    assert value != null;
    if (!value.equals(page)) {
      recordChange(paramIds().pageId(), this, value);
      final Page oldValue = page;
      page = value;
      onPageChanged(oldValue);
      if (pageListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) pageListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(pageParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous Page.
   */
  protected void onPageChanged(final Page value) {
    assert isAccessible();
  }

  /**
   * Creates the map and this node's set on first registration.
   */
  public void addPageListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (pageListeners == null) pageListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) pageListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      pageListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then prunes an empty set.
   */
  public void removePageListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( pageListeners != null);
    if (pageListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) pageListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) pageListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to ColorSpace.PERCEPTUAL.
   */
  protected ColorSpace colorSpace = ColorSpace.PERCEPTUAL;
  private static HashMap colorSpaceListeners;

  public EnumParameterRef colorSpaceParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().colorSpaceId());
  }

  public ColorSpace getColorSpace() {
    assert isAccessible();
    return colorSpace;
  }

  public void setColorSpace(final ColorSpace value) {
    assert isAccessible();
    applyColorSpace(value);
  }

  /**
   * Same enum change sequence, keyed on colorSpaceId.
   */
  protected void applyColorSpace(final ColorSpace value) {
    assert isAccessible();
    assert value != null;
    if (!value.equals(colorSpace)) {
      recordChange(paramIds().colorSpaceId(), this, value);
      final ColorSpace oldValue = colorSpace;
      colorSpace = value;
      onColorSpaceChanged(oldValue);
      if (colorSpaceListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) colorSpaceListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(colorSpaceParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook receives the prior ColorSpace.
   */
  protected void onColorSpaceChanged(final ColorSpace value) {
    assert isAccessible();
  }

  /**
   * Per-node registration in the shared map.
   */
  public void addColorSpaceListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (colorSpaceListeners == null) colorSpaceListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) colorSpaceListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      colorSpaceListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's entry when empty.
   */
  public void removeColorSpaceListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( colorSpaceListeners != null);
    if (colorSpaceListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) colorSpaceListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) colorSpaceListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean compact = false;
  private static HashMap compactListeners;

  public BoolParameterRef compactParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().compactId());
  }

  public boolean getCompact() {
    assert isAccessible();
    return compact;
  }

  public void setCompact(final boolean value) {
    assert isAccessible();
    applyCompact(value);
  }

  /**
   * Example: compact false, applyCompact(true) records true, stores it, passes false to the hook,
   * then fires.
   */
  protected void applyCompact(final boolean value) {
    assert isAccessible();
    if (value != compact) {
      recordChange(paramIds().compactId(), this, value);
      final boolean oldValue = compact;
      compact = value;
      onCompactChanged(oldValue);
      if (compactListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) compactListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(compactParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old compact value is the argument.
   */
  protected void onCompactChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Adds to this node's compact set.
   */
  public void addCompactListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (compactListeners == null) compactListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) compactListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      compactListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then drops an empty entry.
   */
  public void removeCompactListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( compactListeners != null);
    if (compactListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) compactListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) compactListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean expanded = false;
  private static HashMap expandedListeners;

  public BoolParameterRef expandedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().expandedId());
  }

  public boolean getExpanded() {
    assert isAccessible();
    return expanded;
  }

  public void setExpanded(final boolean value) {
    assert isAccessible();
    applyExpanded(value);
  }

  /**
   * Runs the change sequence only when expanded flips.
   */
  protected void applyExpanded(final boolean value) {
    assert isAccessible();
    if (value != expanded) {
      recordChange(paramIds().expandedId(), this, value);
      final boolean oldValue = expanded;
      expanded = value;
      onExpandedChanged(oldValue);
      if (expandedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) expandedListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(expandedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous expanded value.
   */
  protected void onExpandedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Lazily creates the map and this node's set.
   */
  public void addExpandedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (expandedListeners == null) expandedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) expandedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      expandedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes this node's expanded entry on empty.
   */
  public void removeExpandedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( expandedListeners != null);
    if (expandedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) expandedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) expandedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean pinnedTop = false;
  private static HashMap pinnedTopListeners;

  public BoolParameterRef pinnedTopParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().pinnedTopId());
  }

  public boolean getPinnedTop() {
    assert isAccessible();
    return pinnedTop;
  }

  public void setPinnedTop(final boolean value) {
    assert isAccessible();
    applyPinnedTop(value);
  }

  /**
   * Example: pinnedTop false, setPinnedTop(true) records true, stores it, calls the hook with
   * false, then fires.
   */
  protected void applyPinnedTop(final boolean value) {
    assert isAccessible();
    if (value != pinnedTop) {
      recordChange(paramIds().pinnedTopId(), this, value);
      final boolean oldValue = pinnedTop;
      pinnedTop = value;
      onPinnedTopChanged(oldValue);
      if (pinnedTopListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) pinnedTopListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(pinnedTopParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook argument is the old pinnedTop value.
   */
  protected void onPinnedTopChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Per-node registration.
   */
  public void addPinnedTopListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (pinnedTopListeners == null) pinnedTopListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) pinnedTopListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      pinnedTopListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then prunes.
   */
  public void removePinnedTopListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( pinnedTopListeners != null);
    if (pinnedTopListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) pinnedTopListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) pinnedTopListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to NavMode.ZOOM_AND_PAN.
   */
  protected NavMode navMode = NavMode.ZOOM_AND_PAN;
  private static HashMap navModeListeners;

  public EnumParameterRef navModeParameter() {
    assert isAccessible();
    return new EnumParameterRef(this, paramIds().navModeId());
  }

  public NavMode getNavMode() {
    assert isAccessible();
    return navMode;
  }

  public void setNavMode(final NavMode value) {
    assert isAccessible();
    applyNavMode(value);
  }

  /**
   * Enum change test with equals, then record, store, hook with the old constant, and fire.
   */
  protected void applyNavMode(final NavMode value) {
    assert isAccessible();
    assert value != null;
    if (!value.equals(navMode)) {
      recordChange(paramIds().navModeId(), this, value);
      final NavMode oldValue = navMode;
      navMode = value;
      onNavModeChanged(oldValue);
      if (navModeListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) navModeListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(navModeParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the prior NavMode.
   */
  protected void onNavModeChanged(final NavMode value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's navMode set.
   */
  public void addNavModeListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (navModeListeners == null) navModeListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) navModeListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      navModeListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Drops the node's entry once no navMode listeners remain.
   */
  public void removeNavModeListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( navModeListeners != null);
    if (navModeListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) navModeListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) navModeListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to true.
   */
  protected boolean animated = true;
  private static HashMap animatedListeners;

  public BoolParameterRef animatedParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().animatedId());
  }

  public boolean getAnimated() {
    assert isAccessible();
    return animated;
  }

  public void setAnimated(final boolean value) {
    assert isAccessible();
    applyAnimated(value);
  }

  /**
   * Example: animated true, applyAnimated(false) records false, stores it, passes true to the
   * hook, then fires.
   */
  protected void applyAnimated(final boolean value) {
    assert isAccessible();
    if (value != animated) {
      recordChange(paramIds().animatedId(), this, value);
      final boolean oldValue = animated;
      animated = value;
      onAnimatedChanged(oldValue);
      if (animatedListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) animatedListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(animatedParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old animated value is the argument.
   */
  protected void onAnimatedChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Creates the map and this node's set on first use.
   */
  public void addAnimatedListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (animatedListeners == null) animatedListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) animatedListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      animatedListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes on empty.
   */
  public void removeAnimatedListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( animatedListeners != null);
    if (animatedListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) animatedListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) animatedListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean anchored = false;
  private static HashMap anchoredListeners;

  public BoolParameterRef anchoredParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().anchoredId());
  }

  public boolean getAnchored() {
    assert isAccessible();
    return anchored;
  }

  public void setAnchored(final boolean value) {
    assert isAccessible();
    applyAnchored(value);
  }

  /**
   * Runs only when anchored actually changes.
   */
  protected void applyAnchored(final boolean value) {
    assert isAccessible();
    if (value != anchored) {
      recordChange(paramIds().anchoredId(), this, value);
      final boolean oldValue = anchored;
      anchored = value;
      onAnchoredChanged(oldValue);
      if (anchoredListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) anchoredListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(anchoredParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous anchored value.
   */
  protected void onAnchoredChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Per-node listener registration.
   */
  public void addAnchoredListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (anchoredListeners == null) anchoredListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) anchoredListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      anchoredListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then drops an empty entry.
   */
  public void removeAnchoredListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( anchoredListeners != null);
    if (anchoredListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) anchoredListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) anchoredListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to 24. The setter places no bound on it beyond the int range.
   */
  protected int bufferSize = 24;
  private static HashMap bufferSizeListeners;

  public IntParameterRef bufferSizeParameter() {
    assert isAccessible();
    return new IntParameterRef(this, paramIds().bufferSizeId());
  }

  public int getBufferSize() {
    assert isAccessible();
    return bufferSize;
  }

  /**
   * The full-int clamp passes every value unchanged; setBufferSize(0) or a negative value is
   * applied as given.
   */
  public void setBufferSize(final int value) {
    assert isAccessible();
    applyBufferSize(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Example: bufferSize 24, applyBufferSize(48) records 48, stores it, calls the hook with 24,
   * then fires 48 and 24.
   */
  protected void applyBufferSize(final int value) {
    assert Asserts.check(value >=  -2147483648);
    assert Asserts.check(value <=  2147483647);
    assert isAccessible();
    if (value != bufferSize) {
      recordChange(paramIds().bufferSizeId(), this, value);
      final int oldValue = bufferSize;
      bufferSize = value;
      onBufferSizeChanged(oldValue);
      if (bufferSizeListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) bufferSizeListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(bufferSizeParameter(), value, oldValue);
      }
    }
  }

  /**
   * Hook receives the old bufferSize.
   */
  protected void onBufferSizeChanged(final int value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's bufferSize set.
   */
  public void addBufferSizeListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (bufferSizeListeners == null) bufferSizeListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) bufferSizeListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      bufferSizeListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes the node's entry when empty.
   */
  public void removeBufferSizeListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( bufferSizeListeners != null);
    if (bufferSizeListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) bufferSizeListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) bufferSizeListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to 24, the same default as bufferSize, but kept in its own field with its own id and
   * listeners.
   */
  protected int bitDepth = 24;
  private static HashMap bitDepthListeners;

  public IntParameterRef bitDepthParameter() {
    assert isAccessible();
    return new IntParameterRef(this, paramIds().bitDepthId());
  }

  public int getBitDepth() {
    assert isAccessible();
    return bitDepth;
  }

  /**
   * The clamp spans the whole int range, so any int is applied unchanged.
   */
  public void setBitDepth(final int value) {
    assert isAccessible();
    applyBitDepth(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Records, stores, calls the hook with the old bitDepth, then fires; an equal value does
   * nothing.
   */
  protected void applyBitDepth(final int value) {
    assert Asserts.check(value >=  -2147483648);
    assert Asserts.check(value <=  2147483647);
    assert isAccessible();
    if (value != bitDepth) {
      recordChange(paramIds().bitDepthId(), this, value);
      final int oldValue = bitDepth;
      bitDepth = value;
      onBitDepthChanged(oldValue);
      if (bitDepthListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) bitDepthListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(bitDepthParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous bitDepth.
   */
  protected void onBitDepthChanged(final int value) {
    assert isAccessible();
  }

  /**
   * Per-node registration.
   */
  public void addBitDepthListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (bitDepthListeners == null) bitDepthListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) bitDepthListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      bitDepthListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then prunes an empty set.
   */
  public void removeBitDepthListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( bitDepthListeners != null);
    if (bitDepthListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) bitDepthListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) bitDepthListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to false.
   */
  protected boolean powerSave = false;
  private static HashMap powerSaveListeners;

  public BoolParameterRef powerSaveParameter() {
    assert isAccessible();
    return new BoolParameterRef(this, paramIds().powerSaveId());
  }

  public boolean getPowerSave() {
    assert isAccessible();
    return powerSave;
  }

  public void setPowerSave(final boolean value) {
    assert isAccessible();
    applyPowerSave(value);
  }

  /**
   * Example: powerSave false, setPowerSave(true) records true, stores it, passes false to the
   * hook, then fires.
   */
  protected void applyPowerSave(final boolean value) {
    assert isAccessible();
    if (value != powerSave) {
      recordChange(paramIds().powerSaveId(), this, value);
      final boolean oldValue = powerSave;
      powerSave = value;
      onPowerSaveChanged(oldValue);
      if (powerSaveListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) powerSaveListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(powerSaveParameter(), value, oldValue);
      }
    }
  }

  /**
   * Old powerSave value is the argument.
   */
  protected void onPowerSaveChanged(final boolean value) {
    assert isAccessible();
  }

  /**
   * Lazily creates the map and this node's set.
   */
  public void addPowerSaveListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (powerSaveListeners == null) powerSaveListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) powerSaveListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      powerSaveListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Prunes this node's powerSave entry on empty.
   */
  public void removePowerSaveListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( powerSaveListeners != null);
    if (powerSaveListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) powerSaveListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) powerSaveListeners.remove(this);
      }
    }
  }

  /**
   * Defaults to 0, in its own field apart from offset.
   */
  protected int cueOffset = 0;
  private static HashMap cueOffsetListeners;

  public IntParameterRef cueOffsetParameter() {
    assert isAccessible();
    return new IntParameterRef(this, paramIds().cueOffsetId());
  }

  public int getCueOffset() {
    assert isAccessible();
    return cueOffset;
  }

  /**
   * Full-int clamp, so setCueOffset(-1) applies -1 unchanged.
   */
  public void setCueOffset(final int value) {
    assert isAccessible();
    applyCueOffset(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Example: cueOffset 0, applyCueOffset(5) records 5, stores it, calls the hook with 0, then
   * fires 5 and 0.
   */
  protected void applyCueOffset(final int value) {
    assert Asserts.check(value >=  -2147483648);
    assert Asserts.check(value <=  2147483647);
    assert isAccessible();
    if (value != cueOffset) {
      recordChange(paramIds().cueOffsetId(), this, value);
      final int oldValue = cueOffset;
      cueOffset = value;
      onCueOffsetChanged(oldValue);
      if (cueOffsetListeners != null) {
        final ListenerSet listenerSet = (ListenerSet) cueOffsetListeners.get(this);
        if (listenerSet != null)
          listenerSet.fireValueChanged(cueOffsetParameter(), value, oldValue);
      }
    }
  }

  /**
   * Receives the previous cueOffset.
   */
  protected void onCueOffsetChanged(final int value) {
    assert isAccessible();
  }

  /**
   * Registers on this node's cueOffset set, the last of the maps that dispose clears.
   */
  public void addCueOffsetListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    assert isAccessible();
    assert Asserts.check(!isDisposed());
    if (cueOffsetListeners == null) cueOffsetListeners = new HashMap();
    ListenerSet listenerSet = (ListenerSet) cueOffsetListeners.get(this);
    if (listenerSet == null) {
      listenerSet = new ListenerSet();
      cueOffsetListeners.put(this, listenerSet);
    }
    listenerSet.addListener(listener);
  }

  /**
   * Removes, then drops the entry when the set empties.
   */
  public void removeCueOffsetListener(final ValueListener listener) {
    assert isAccessible();
    assert Asserts.check( cueOffsetListeners != null);
    if (cueOffsetListeners != null) {
      final ListenerSet listenerSet = (ListenerSet) cueOffsetListeners.get(this);
      if (listenerSet != null) {
        listenerSet.removeListener(listener);
        if (listenerSet.getListenerCount() == 0) cueOffsetListeners.remove(this);
      }
    }
  }

  /**
   * Held per instance, unlike the static per-parameter maps. Only addEventListener assigns it, and
   * dispose leaves it as it is.
   */
  protected EventDispatcher listeners;

  /**
   * Delivers the event to the dispatcher's listeners, if any, then records it under the event id.
   * Recording happens even when no listener exists, and it comes after delivery, the reverse of
   * parameter changes, where recording comes first.
   */
  protected void dispatchEvent(final ParamEvent event) {
    if (listeners != null) listeners.fireEvent(event);
    recordChange(paramIds().eventId(), this, event);
  }

  /**
   * Creates the dispatcher on first use. Unlike the parameter add methods, it checks neither
   * accessibility nor whether the node is disposed.
   */
  public void addEventListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    if (listeners == null) listeners = new EventDispatcher();
    listeners.addListener(listener);
  }

  /**
   * Needs an earlier addEventListener, since only that creates the dispatcher; otherwise this call
   * throws a NullPointerException.
   */
  public void removeEventListener(final ValueListener listener) {
    assert Asserts.check(listener != null);
    listeners.removeListener(listener);
  }

  /**
   * Returns copy(), so the result is whatever ParameterCopier produces, cast to DeviceParams.
   */
  @Override
  public AbstractNode copyBase() {
    return copy();
  }

  /**
   * Returns the id singleton, so DeviceParamIds must implement ParamCatalog for this to compile.
   * The same object also answers asParamContainer.
   */
  @Override
  public ParamCatalog asParamGroup() {
    return paramIds();
  }

  /**
   * Goes through copy(), the same path as clone and copyBase, so each call yields a new
   * ParameterCopier result.
   */
  @Override
  public Container asParamEvents() {
    return copy();
  }

  /**
   * Same singleton as asParamGroup, so DeviceParamIds must also be a ParamSource.
   */
  @Override
  public ParamSource asParamContainer() {
    return paramIds();
  }

  /**
   * Overrides Object.clone without calling super.clone, so Cloneable is not involved and no
   * field-by-field copy happens here. The ParameterCopier result from copy() is returned instead.
   */
  @Override
  public Object clone() {
    return copy();
  }
}
