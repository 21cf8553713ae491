/*
 * Holds a document node's device settings: a parent host, name, label, index, depth, enabled,
 * active and visible flags, and a mode, each with a getter, protected setters, an empty change
 * hook and per-instance listener registration. Most setters pass through set, apply and change
 * steps; the change step does nothing on an equal value, otherwise it records the change against
 * the schema field, stores the new value, calls the hook with the old value, then notifies this
 * instance's listeners. Listener sets live in private static maps keyed by instance, created on
 * first registration, and dispose drops this instance's entries. Copying and schema lookups all go
 * through copy() and the single shared DeviceSettingsSchema.INSTANCE.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;

import com.drarovan.flt.document.core.iface.ParentRef;
import com.drarovan.flt.document.core.master.DeviceHost;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.DocumentElement;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import unnamed.DeviceMode;
import unnamed.DeviceSettingsModel;
import unnamed.ListenerSet;
import unnamed.NodeSchema;
import unnamed.ObjectSchema;
import unnamed.ValueListener;

/**
 * copy() casts this to DeviceSettings, so a concrete instance that is not a DeviceSettings makes
 * copy, copyNode, copyElement and clone throw ClassCastException.
 */
public abstract class DeviceSettingsBase extends AbstractNode implements DeviceSettingsModel {

  // Listener registries are shared by all instances, keyed by instance and created lazily.
  private static HashMap parentListeners;
  /**
   * Null until setParent or changeParent assigns it; setParent writes the field directly,
   * recording nothing and firing no event, whereas changeParent records and notifies.
   */
  protected DeviceHost parent;
  private static HashMap nameListeners;
  /**
   * Starts empty, not null, so getName returns a usable string before any set; a null argument to
   * the name setters fails, by assertion when enabled, otherwise by the NullPointerException from
   * name.equals in changeName.
   */
  protected String name = "";
  private static HashMap labelListeners;
  protected String label = "";
  private static HashMap indexListeners;
  /**
   * Index and depth both start at 0, so setting either to 0 on a fresh instance is an equal value
   * and records nothing.
   */
  protected int index = 0;
  private static HashMap depthListeners;
  protected int depth = 0;
  private static HashMap enabledListeners;
  /**
   * The three flags start false; the first set to true is a real change and notifies listeners
   * with old value false.
   */
  protected boolean enabled = false;
  private static HashMap activeListeners;
  protected boolean active = false;
  private static HashMap visibleListeners;
  protected boolean visible = false;
  private static HashMap modeListeners;
  /**
   * Assigned in the constructor, so getMode returns FOR_MAIN rather than null on a fresh instance,
   * and changeMode can compare with equals without a null current value.
   */
  protected DeviceMode mode;

  protected DeviceSettingsBase() {
    mode = DeviceMode.FOR_MAIN;
  }

  protected final void setParent(DeviceHost parent) {
    // Preconditions.check runs only when JVM assertions are enabled; with them off a null parent
    // is stored as is.
    assert Preconditions.check(parent != null);
    this.parent = parent;
  }

  @Override
  public void dispose() {
    // Meant to be called once; a second call fails this assertion when assertions are enabled.
    assert Preconditions.check(! isDisposed());
    // A map is still null if no instance ever added a listener of that kind, so each removal is
    // guarded; removing this instance's entry stops the shared static map from holding a reference
    // to a disposed node.
    if (parentListeners != null) {
      parentListeners.remove(this);
    }
    if (nameListeners != null) {
      nameListeners.remove(this);
    }
    if (labelListeners != null) {
      labelListeners.remove(this);
    }
    if (indexListeners != null) {
      indexListeners.remove(this);
    }
    if (depthListeners != null) {
      depthListeners.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    if (activeListeners != null) {
      activeListeners.remove(this);
    }
    if (visibleListeners != null) {
      visibleListeners.remove(this);
    }
    if (modeListeners != null) {
      modeListeners.remove(this);
    }
    // The listener entries are dropped first, and the superclass disposal runs last.
    super.dispose();
  }

  public DeviceSettings copy() {
    // The cast of this to DeviceSettings happens before copying, and the result is cast back, so
    // both the source and the copy must be DeviceSettings.
    return (DeviceSettings) (new ParameterCopier().copy((DeviceSettings) this));
  }

  public DeviceSettingsSchema getSchema() {
    // Every instance shares this one schema object; the field descriptors passed to recordChange
    // and to the event objects all come from it.
    return DeviceSettingsSchema.INSTANCE;
  }

  public DeviceHost getParent() {
    // Every accessor and mutator asserts isAccessAllowed, so with assertions enabled access
    // outside the allowed context fails early.
    assert isAccessAllowed();
    return parent;
  }

  protected void setParentRef(ParentRef parentRef) {
    assert isAccessAllowed();
    // Takes the general ParentRef type and forwards it; applyParentRef narrows it to DeviceHost.
    applyParentRef(parentRef);
  }

  protected void applyParentRef(ParentRef parentRef) {
    assert isAccessAllowed();
    // With assertions off a non-DeviceHost reference is not rejected here and instead throws
    // ClassCastException at the cast below.
    assert Preconditions.check(parentRef instanceof DeviceHost);
    assert isAccessAllowed();
    changeParent((DeviceHost) parentRef);
  }

  protected void changeParent(DeviceHost parent) {
    assert Preconditions.check(parent != null);
    assert Preconditions.check(parent instanceof DeviceHost);
    assert isAccessAllowed();
    // Compares the new host with the current one using the new host's equals; when the current
    // parent is null the comparison is false, so the first assignment goes through, while an equal
    // host records nothing, skips the hook and fires no event.
    if (! parent.equals(this.parent)) {
      // Called while this.parent still holds the old host; parent is the only property here whose
      // recordChange call carries the extra false argument.
      recordChange(getSchema().parentField(), this, parent, false);
      DeviceHost oldParent = this.parent;
      this.parent = parent;
      // The hook runs after the field is assigned and before listeners hear of the change, so an
      // override sees the new host in the field and the old one in its argument.
      onParentChanged(oldParent);
      if (parentListeners != null) {
        ListenerSet listeners = (ListenerSet) parentListeners.get(this);
        if (null != listeners) {
          // The event object is built only when this instance has a listener set, so changes with
          // no listeners allocate nothing.
          ValueChangeEvent event = new ValueChangeEvent(this, getSchema().parentField());
          // Listeners receive the new value first and the old value second, the same order every
          // property here uses.
          listeners.fireValueChanged(event, parent, oldParent);
        }
      }

    }
  }

  /**
   * Empty by default; subclasses override it to react to a parent change.
   */
  protected void onParentChanged(DeviceHost previousParent) {
    assert isAccessAllowed();
  }

  public void addParentListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    // Created once on first registration by any instance and shared by all; nothing in this class
    // sets it back to null.
    if (parentListeners == null) {
      parentListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) parentListeners.get(this);
    // The first listener added for this instance creates its set and stores it under this instance
    // as the key.
    if (listeners == null) {
      listeners = new ListenerSet();
      parentListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeParentListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    // With assertions enabled, removing before any instance has ever added a parent listener fails
    // here; with them off the null check below makes the call do nothing.
    assert Preconditions.check(parentListeners != null);
    if (parentListeners != null) {
      ListenerSet listeners = (ListenerSet) parentListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // Once the last listener is removed, the empty set is dropped so the shared map no longer
        // keeps this instance.
        if (listeners.getListenerCount() == 0) {
          parentListeners.remove(this);
        }
      }
    }
  }

  public NameView createNameProperty() {
    assert isAccessAllowed();
    // Returns a new NameView on each call, bound to this instance and the schema's name field;
    // changeName uses one as the event source.
    return new NameView(this, getSchema().nameField());
  }

  public String getName() {
    assert isAccessAllowed();
    return name;
  }

  protected void setName(String name) {
    assert isAccessAllowed();
    applyName(name);
  }

  /**
   * Validation and the change work both happen in changeName, so overriding this step can redirect
   * or adjust a value before it is compared and stored.
   */
  protected void applyName(String name) {
    assert isAccessAllowed();
    changeName(name);
  }

  protected void changeName(String name) {
    assert isAccessAllowed();
    assert Preconditions.check(name != null);
    // An equal value does nothing: with name "pump", setName("pump") neither records nor notifies,
    // while setName("pump2") records, calls onNameChanged("pump"), then fires ("pump2", "pump").
    if (! name.equals(this.name)) {
      recordChange(getSchema().nameField(), this, name);
      String oldName = this.name;
      this.name = name;
      onNameChanged(oldName);
      if (nameListeners != null) {
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (null != listeners) {
          // Name listeners receive a NameView for the name field as the event source instead of a
          // ValueChangeEvent.
          NameView nameView = createNameProperty();
          listeners.fireValueChanged(nameView, name, oldName);
        }
      }

    }
  }

  protected void onNameChanged(String previousName) {
    assert isAccessAllowed();
  }

  public void addNameListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (nameListeners == null) {
      nameListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) nameListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      nameListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeNameListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(nameListeners != null);
    if (nameListeners != null) {
      ListenerSet listeners = (ListenerSet) nameListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          nameListeners.remove(this);
        }
      }
    }
  }

  public NameView createLabelProperty() {
    assert isAccessAllowed();
    // The label also uses a NameView, bound to the label field rather than the name field.
    return new NameView(this, getSchema().labelField());
  }

  public String getLabel() {
    assert isAccessAllowed();
    return label;
  }

  /**
   * Unlike the other properties, the label has no separate apply or change step: this method
   * compares, records, stores, calls the hook and notifies itself, so subclasses can only hook in
   * through onLabelChanged.
   */
  protected void setLabel(String label) {
    assert isAccessAllowed();
    assert Preconditions.check(label != null);
    // A null label fails the assertion when enabled, otherwise label.equals throws
    // NullPointerException; an equal label does nothing.
    if (! label.equals(this.label)) {
      recordChange(getSchema().labelField(), this, label);
      String oldLabel = this.label;
      this.label = label;
      onLabelChanged(oldLabel);
      if (labelListeners != null) {
        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if (null != listeners) {
          NameView nameView = createLabelProperty();
          listeners.fireValueChanged(nameView, label, oldLabel);
        }
      }

    }
  }

  protected void onLabelChanged(String previousLabel) {
    assert isAccessAllowed();
  }

  public void addLabelListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (labelListeners == null) {
      labelListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) labelListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      labelListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeLabelListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(labelListeners != null);
    if (labelListeners != null) {
      ListenerSet listeners = (ListenerSet) labelListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          labelListeners.remove(this);
        }
      }
    }
  }

  public Event createIndexProperty() {
    assert isAccessAllowed();
    // Returns a new Event bound to the index field on each call; changeIndex uses it as the event
    // source.
    return new Event(this, getSchema().indexField());
  }

  public int getIndex() {
    assert isAccessAllowed();
    return index;
  }

  protected void setIndex(int index) {
    assert isAccessAllowed();
    applyIndex(index);
  }

  protected void applyIndex(int index) {
    assert isAccessAllowed();
    assert isAccessAllowed();
    // The clamp bounds are the int minimum and maximum, so every int passes through unchanged:
    // applyIndex(-7) calls changeIndex(-7).
    changeIndex(Math.min(Math.max(index, - 2147483648), 2147483647));
  }

  protected void changeIndex(int index) {
    // Both range assertions hold for any int argument.
    assert Preconditions.check(index >= - 2147483648);
    assert Preconditions.check(index <= 2147483647);
    assert isAccessAllowed();
    // A plain primitive comparison; with index 3, setIndex(3) does nothing, and setIndex(4)
    // records, calls onIndexChanged(3), then fires (4, 3).
    if (index != this.index) {
      recordChange(getSchema().indexField(), this, index);
      int oldIndex = this.index;
      this.index = index;
      onIndexChanged(oldIndex);
      if (indexListeners != null) {
        ListenerSet listeners = (ListenerSet) indexListeners.get(this);
        if (null != listeners) {
          Event event = createIndexProperty();
          listeners.fireValueChanged(event, index, oldIndex);
        }
      }

    }
  }

  protected void onIndexChanged(int previousIndex) {
    assert isAccessAllowed();
  }

  public void addIndexListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (indexListeners == null) {
      indexListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) indexListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      indexListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeIndexListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(indexListeners != null);
    if (indexListeners != null) {
      ListenerSet listeners = (ListenerSet) indexListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          indexListeners.remove(this);
        }
      }
    }
  }

  public Event createDepthProperty() {
    assert isAccessAllowed();
    // Depth uses its own Event type bound to the depth field, built the same way as the index one.
    return new Event(this, getSchema().depthField());
  }

  public int getDepth() {
    assert isAccessAllowed();
    return depth;
  }

  protected void setDepth(int depth) {
    assert isAccessAllowed();
    applyDepth(depth);
  }

  protected void applyDepth(int depth) {
    assert isAccessAllowed();
    assert isAccessAllowed();
    // As with index, the bounds cover the whole int range, so any depth such as 12 reaches
    // changeDepth unchanged.
    changeDepth(Math.min(Math.max(depth, - 2147483648), 2147483647));
  }

  protected void changeDepth(int depth) {
    assert Preconditions.check(depth >= - 2147483648);
    assert Preconditions.check(depth <= 2147483647);
    assert isAccessAllowed();
    // An equal depth returns without recording, calling the hook or notifying listeners.
    if (depth != this.depth) {
      recordChange(getSchema().depthField(), this, depth);
      int oldDepth = this.depth;
      this.depth = depth;
      onDepthChanged(oldDepth);
      if (depthListeners != null) {
        ListenerSet listeners = (ListenerSet) depthListeners.get(this);
        if (null != listeners) {
          Event event = createDepthProperty();
          listeners.fireValueChanged(event, depth, oldDepth);
        }
      }

    }
  }

  protected void onDepthChanged(int previousDepth) {
    assert isAccessAllowed();
  }

  public void addDepthListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (depthListeners == null) {
      depthListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) depthListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      depthListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeDepthListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(depthListeners != null);
    if (depthListeners != null) {
      ListenerSet listeners = (ListenerSet) depthListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          depthListeners.remove(this);
        }
      }
    }
  }

  public BoolParameterRef createEnabledProperty() {
    assert isAccessAllowed();
    // Returns a new BoolParameterRef on each call, bound to the enabled field, used as the event
    // source for enabled listeners.
    return new BoolParameterRef(this, getSchema().enabledField());
  }

  public boolean isEnabled() {
    assert isAccessAllowed();
    return enabled;
  }

  protected void setEnabled(boolean enabled) {
    assert isAccessAllowed();
    applyEnabled(enabled);
  }

  protected void applyEnabled(boolean enabled) {
    assert isAccessAllowed();
    changeEnabled(enabled);
  }

  protected void changeEnabled(boolean enabled) {
    assert isAccessAllowed();
    // Only a real toggle does anything: on a fresh instance setEnabled(true) records and fires
    // (true, false), and a second setEnabled(true) does nothing.
    if (enabled != this.enabled) {
      recordChange(getSchema().enabledField(), this, enabled);
      boolean oldEnabled = this.enabled;
      this.enabled = enabled;
      onEnabledChanged(oldEnabled);
      if (enabledListeners != null) {
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (null != listeners) {
          BoolParameterRef boolParameterRef = createEnabledProperty();
          listeners.fireValueChanged(boolParameterRef, enabled, oldEnabled);
        }
      }

    }
  }

  protected void onEnabledChanged(boolean previousEnabled) {
    assert isAccessAllowed();
  }

  public void addEnabledListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeEnabledListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(enabledListeners != null);
    if (enabledListeners != null) {
      ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          enabledListeners.remove(this);
        }
      }
    }
  }

  public BoolParameterRef createActiveProperty() {
    assert isAccessAllowed();
    // A BoolParameterRef bound to the active field, built only when active listeners exist.
    return new BoolParameterRef(this, getSchema().activeField());
  }

  public boolean isActive() {
    assert isAccessAllowed();
    return active;
  }

  protected void setActive(boolean active) {
    assert isAccessAllowed();
    applyActive(active);
  }

  protected void applyActive(boolean active) {
    assert isAccessAllowed();
    changeActive(active);
  }

  protected void changeActive(boolean active) {
    assert isAccessAllowed();
    // Follows the same toggle rule as enabled: an unchanged flag neither records nor notifies.
    if (active != this.active) {
      recordChange(getSchema().activeField(), this, active);
      boolean oldActive = this.active;
      this.active = active;
      onActiveChanged(oldActive);
      if (activeListeners != null) {
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (null != listeners) {
          BoolParameterRef boolParameterRef = createActiveProperty();
          listeners.fireValueChanged(boolParameterRef, active, oldActive);
        }
      }

    }
  }

  protected void onActiveChanged(boolean previousActive) {
    assert isAccessAllowed();
  }

  public void addActiveListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (activeListeners == null) {
      activeListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) activeListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      activeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeActiveListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(activeListeners != null);
    if (activeListeners != null) {
      ListenerSet listeners = (ListenerSet) activeListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          activeListeners.remove(this);
        }
      }
    }
  }

  public BoolParameterRef createVisibleProperty() {
    assert isAccessAllowed();
    // A BoolParameterRef bound to the visible field, built only when visible listeners exist.
    return new BoolParameterRef(this, getSchema().visibleField());
  }

  public boolean isVisible() {
    assert isAccessAllowed();
    return visible;
  }

  protected void setVisible(boolean visible) {
    assert isAccessAllowed();
    applyVisible(visible);
  }

  protected void applyVisible(boolean visible) {
    assert isAccessAllowed();
    changeVisible(visible);
  }

  protected void changeVisible(boolean visible) {
    assert isAccessAllowed();
    // Changing visible records, calls onVisibleChanged with the previous flag, then notifies
    // visible listeners with new and old values.
    if (visible != this.visible) {
      recordChange(getSchema().visibleField(), this, visible);
      boolean oldVisible = this.visible;
      this.visible = visible;
      onVisibleChanged(oldVisible);
      if (visibleListeners != null) {
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (null != listeners) {
          BoolParameterRef boolParameterRef = createVisibleProperty();
          listeners.fireValueChanged(boolParameterRef, visible, oldVisible);
        }
      }

    }
  }

  protected void onVisibleChanged(boolean previousVisible) {
    assert isAccessAllowed();
  }

  public void addVisibleListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (visibleListeners == null) {
      visibleListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      visibleListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeVisibleListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(visibleListeners != null);
    if (visibleListeners != null) {
      ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          visibleListeners.remove(this);
        }
      }
    }
  }

  public ModeEvent createModeProperty() {
    assert isAccessAllowed();
    // Returns a new ModeEvent bound to the mode field on each call, used as the event source for
    // mode listeners.
    return new ModeEvent(this, getSchema().modeField());
  }

  public DeviceMode getMode() {
    assert isAccessAllowed();
    return mode;
  }

  protected void setMode(DeviceMode mode) {
    assert isAccessAllowed();
    applyMode(mode);
  }

  protected void applyMode(DeviceMode mode) {
    assert isAccessAllowed();
    changeMode(mode);
  }

  protected void changeMode(DeviceMode mode) {
    assert isAccessAllowed();
    assert Preconditions.check(mode != null);
    // Compared with the argument's equals; a null mode fails the assertion when enabled, otherwise
    // throws NullPointerException here, so the mode stays non-null.
    if (! mode.equals(this.mode)) {
      recordChange(getSchema().modeField(), this, mode);
      DeviceMode oldMode = this.mode;
      this.mode = mode;
      // The hook gets the previous mode, which for a fresh instance is FOR_MAIN from the
      // constructor.
      onModeChanged(oldMode);
      if (modeListeners != null) {
        ListenerSet listeners = (ListenerSet) modeListeners.get(this);
        if (null != listeners) {
          ModeEvent event = createModeProperty();
          listeners.fireValueChanged(event, mode, oldMode);
        }
      }

    }
  }

  protected void onModeChanged(DeviceMode previousMode) {
    assert isAccessAllowed();
  }

  public void addModeListener(ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(! isDisposed());
    if (modeListeners == null) {
      modeListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) modeListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      modeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeModeListener(ValueListener listener) {
    assert isAccessAllowed();
    assert Preconditions.check(modeListeners != null);
    if (modeListeners != null) {
      ListenerSet listeners = (ListenerSet) modeListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          modeListeners.remove(this);
        }
      }
    }
  }

  @Override
  public AbstractNode copyNode() {
    // copyNode, copyElement and clone all return the result of copy(), so each copy path yields
    // the same kind of object.
    return copy();
  }

  @Override
  public NodeSchema getNodeSchema() {
    // Both schema accessors return the shared DeviceSettingsSchema.INSTANCE.
    return getSchema();
  }

  @Override
  public DocumentElement copyElement() {
    return copy();
  }

  @Override
  public ObjectSchema getObjectSchema() {
    return getSchema();
  }

  @Override
  public Object clone() {
    // Does not call super.clone, so no CloneNotSupportedException can arise; the copy comes from
    // ParameterCopier.
    return copy();
  }

}
