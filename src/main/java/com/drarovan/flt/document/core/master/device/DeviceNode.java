/*
 * Holds a device node's editable document properties and tells per-node listeners when any of them
 * changes. Every property follows the same path. A final public setter hands off to a protected
 * apply step that subclasses may override. That step calls a change step, which ignores equal
 * values, records the change against a descriptor property, stores the value, runs an empty hook,
 * and then fires the node's listeners with a reference object, the new value and the old one.
 * Listener registrations sit in static maps shared by all nodes, so destroy and the remove methods
 * must drop a node's entries. Anything that records a change, builds a reference or returns a
 * descriptor depends on a subclass overriding getDescriptor.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;
import java.util.UUID;

import unnamed.BaseObject;
import unnamed.Color2;
import unnamed.ConfigFactory;
import unnamed.Controller;
import unnamed.DeviceModel;
import unnamed.DocumentObject;
import unnamed.HandleRef;
import unnamed.ListenerSet;
import unnamed.NodeDescriptor;
import unnamed.NodeTarget;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.Target;
import unnamed.ValueListener;

/**
 * Subclasses must supply createEditor, and they must override getDescriptor before any change is
 * recorded or any reference or descriptor adapter is used.
 */
public abstract class DeviceNode extends DocumentObject
  implements DeviceModel
{
  // Listener sets live in shared static maps keyed by node and are created on first use.
  protected UUID uuid = null;
  /**
   * Because this map is static, it serves every DeviceNode instance at once, and each entry keeps
   * its node key reachable until the entry is removed.
   */
  private static HashMap uuidListeners = null;
  /**
   * String properties start as empty strings rather than null, so a fresh node's getters return ""
   * until something is set.
   */
  protected String name = "";
  private static HashMap nameListeners = null;
  protected String label = "";
  private static HashMap labelListeners = null;
  protected String description = "";
  private static HashMap descriptionListeners = null;
  protected String tooltip = "";
  private static HashMap tooltipListeners = null;
  protected String notes = "";
  private static HashMap notesListeners = null;
  protected String category = "";
  private static HashMap categoryListeners = null;
  /**
   * New nodes start enabled; the first observable change is therefore a switch to false.
   */
  protected boolean enabled = true;
  private static HashMap enabledListeners = null;
  /**
   * The target has no initialiser and is set to null in the constructor; changeTarget accepts null
   * as a value in both directions.
   */
  protected NodeTarget target;
  private static HashMap targetListeners = null;
  /**
   * Color starts as Color2.RED, so setColor(Color2.RED) on a fresh node finds no change and fires
   * nothing.
   */
  protected Color2 color = Color2.RED;
  private static HashMap colorListeners = null;

  /**
   * This is true when assertions are off for this class. Each "if (!assertionsDisabled)" guard
   * below therefore evaluates its check only when assertions are enabled. With assertions off,
   * every isAccessAllowed and Checks.check call behind such a guard is skipped entirely.
   */
  static final boolean assertionsDisabled = !DeviceNode.class.desiredAssertionStatus();

  protected DeviceNode()
  {
    this.target = null;
  }
  /**
   * init writes uuid and description straight into the fields, so nothing is recorded, no hook
   * runs and no listener fires. Changes that others must observe have to go through the setters
   * instead.
   */
  protected final void init(UUID uuid, String description) {
    this.uuid = uuid;
    this.description = description;
  }

  @Override
  public void destroy()
  {
    // With assertions on, destroying the same node twice trips this check before any map is
    // touched.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    // Each removal drops this node's listener set from a shared static map. Without these
    // removals, the maps would keep the destroyed node and all its listeners reachable for as long
    // as the class is loaded.
    if (uuidListeners != null) uuidListeners.remove(this);
    if (nameListeners != null) nameListeners.remove(this);
    if (labelListeners != null) labelListeners.remove(this);
    if (descriptionListeners != null) descriptionListeners.remove(this);
    if (tooltipListeners != null) tooltipListeners.remove(this);
    if (notesListeners != null) notesListeners.remove(this);
    if (categoryListeners != null) categoryListeners.remove(this);
    if (enabledListeners != null) enabledListeners.remove(this);
    if (targetListeners != null) targetListeners.remove(this);
    if (colorListeners != null) colorListeners.remove(this);
    // Parent cleanup runs only after every per-property listener entry for this node has been
    // dropped.
    super.destroy();
  }

  /**
   * The as-editor, as-view, as-document, as-ramona and as-model adapters and clone all call this
   * method, so each call produces whatever the subclass returns at that moment.
   */
  public abstract DeviceEditor createEditor();

  public DeviceDescriptor getDescriptor()
  {
    // In this class the method always throws IllegalStateException. Every ref getter, getPath,
    // every change step (through recordChange) and every descriptor adapter calls it, so they all
    // throw until a subclass overrides it.
    throw new IllegalStateException();
  }

  public com.drarovan.ramona.core.UuidParamCursor getPath()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // A new cursor is built on each call from this node and the descriptor's uuid property;
    // changeUuid hands it to listeners as the event's reference.
    return new com.drarovan.ramona.core.UuidParamCursor(this, getDescriptor().uuidProperty());
  }

  @Override
  public UUID getUuid()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.uuid;
  }
  @Override
  public final void setUuid(UUID value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyUuid(value);
  }

  /**
   * This is the override point between the final setter and changeUuid; the default version
   * forwards the value unchanged.
   */
  protected void applyUuid(UUID value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeUuid(value);
  }

  protected void changeUuid(UUID value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // Null is rejected here only when assertions are on. With them off, a null value reaches
    // value.equals below and throws NullPointerException before anything is recorded.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // An equal value returns at once. Setting the same UUID twice records nothing, runs no hook
    // and fires no event.
    if (!value.equals(this.uuid)) {
      // recordChange runs while the field still holds the old uuid and the new value is passed in
      // separately. If it throws, the field, the hook and the listeners are all left untouched.
      recordChange(getDescriptor().uuidProperty(), this, value);
      UUID oldValue = this.uuid;
      this.uuid = value;
      // The hook runs after assignment and before listeners. An override therefore sees the new
      // value in the field and the old one as its argument, and listeners see anything the hook
      // changed.
      onUuidChanged(oldValue);
      // If no listener was ever added to any node, the map is null; if none was added to this
      // node, its entry is missing. Either case skips firing.
      if (uuidListeners != null) {
        ListenerSet listeners = (ListenerSet)uuidListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getPath(), value, oldValue);
      }
    }
  }

  /**
   * The default hook does nothing but the access check; subclasses override it to react after the
   * uuid has been stored.
   */
  protected void onUuidChanged(UUID oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addUuidListener(ValueListener listener)
  {
    // Registration asserts a non-null listener, allowed access and a live node, so with assertions
    // on, listeners cannot be attached to a destroyed node that destroy has already cleared.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    // The shared map is created on the first registration of any node, not per node.
    if (uuidListeners == null) {
      uuidListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)uuidListeners.get(this);
    // A node gets exactly one ListenerSet per property; later registrations reuse it.
    if (listeners == null) {
      listeners = new ListenerSet();
      uuidListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeUuidListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // With assertions on, calling remove before any node has ever registered for uuid trips this
    // check. With assertions off, the same call falls through the null test and does nothing.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(uuidListeners != null))) throw new AssertionError();
    if (uuidListeners != null) {
      ListenerSet listeners = (ListenerSet)uuidListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // When the last listener leaves, the node's entry is removed, so the static map stops
        // holding the node without waiting for destroy.
        if (listeners.getListenerCount() == 0)
          uuidListeners.remove(this);
      }
    }
  }

  public com.drarovan.ramona.core.NameView getNameRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // A new NameView is built on each call from the descriptor's name property; changeName passes
    // it to listeners as the reference.
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().nameProperty());
  }

  @Override
  public String getName()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.name;
  }
  @Override
  public final void setName(String value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyName(value);
  }

  protected void applyName(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeName(value);
  }

  protected void changeName(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // As with the uuid, a null name fails here only with assertions on; otherwise value.equals
    // throws NullPointerException.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // Example: a fresh node has name "". setName("Pump") records the change, stores "Pump", calls
    // onNameChanged(""), then fires with new "Pump" and old "". A second setName("Pump") stops at
    // this test.
    if (!value.equals(this.name)) {
      recordChange(getDescriptor().nameProperty(), this, value);
      String oldValue = this.name;
      this.name = value;
      onNameChanged(oldValue);
      if (nameListeners != null) {
        ListenerSet listeners = (ListenerSet)nameListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getNameRef(), value, oldValue);
      }
    }
  }

  protected void onNameChanged(String oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addNameListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (nameListeners == null) {
      nameListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)nameListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      nameListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeNameListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // Removing a listener that this node never registered leaves the set unchanged and removes the
    // entry only if the set's count is already zero.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(nameListeners != null))) throw new AssertionError();
    if (nameListeners != null) {
      ListenerSet listeners = (ListenerSet)nameListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          nameListeners.remove(this);
      }
    }
  }

  public com.drarovan.ramona.core.NameView getLabelRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // Label, description, tooltip, notes and category all use the NameView reference type. Only
    // the descriptor property passed in tells them apart for a listener.
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().labelProperty());
  }

  @Override
  public String getLabel()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.label;
  }
  @Override
  public final void setLabel(String value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyLabel(value);
  }

  protected void applyLabel(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeLabel(value);
  }

  protected void changeLabel(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // String.equals is case-sensitive, so changing "Main" to "main" counts as a change and fires
    // an event.
    if (!value.equals(this.label)) {
      recordChange(getDescriptor().labelProperty(), this, value);
      String oldValue = this.label;
      this.label = value;
      onLabelChanged(oldValue);
      if (labelListeners != null) {
        ListenerSet listeners = (ListenerSet)labelListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getLabelRef(), value, oldValue);
      }
    }
  }

  protected void onLabelChanged(String oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addLabelListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (labelListeners == null) {
      labelListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)labelListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      labelListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeLabelListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(labelListeners != null))) throw new AssertionError();
    if (labelListeners != null) {
      ListenerSet listeners = (ListenerSet)labelListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          labelListeners.remove(this);
      }
    }
  }

  public com.drarovan.ramona.core.NameView getDescriptionRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // Built from the descriptor's description property, which is the same property that
    // changeDescription records against.
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().descriptionProperty());
  }

  public String getDescription()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.description;
  }
  @Override
  public final void setDescription(String value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyDescription(value);
  }

  protected void applyDescription(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeDescription(value);
  }

  protected void changeDescription(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // Since init stores the description directly, a first setDescription with the same text that
    // init received is treated as no change and fires nothing.
    if (!value.equals(this.description)) {
      recordChange(getDescriptor().descriptionProperty(), this, value);
      String oldValue = this.description;
      this.description = value;
      onDescriptionChanged(oldValue);
      if (descriptionListeners != null) {
        ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getDescriptionRef(), value, oldValue);
      }
    }
  }

  protected void onDescriptionChanged(String oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addDescriptionListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (descriptionListeners == null) {
      descriptionListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      descriptionListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeDescriptionListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(descriptionListeners != null))) throw new AssertionError();
    if (descriptionListeners != null) {
      ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          descriptionListeners.remove(this);
      }
    }
  }

  public com.drarovan.ramona.core.NameView getTooltipRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // Each call creates a new reference, so listeners cannot rely on reference identity to tell
    // successive tooltip events apart.
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().tooltipProperty());
  }

  public String getTooltip()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.tooltip;
  }
  public final void setTooltip(String value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyTooltip(value);
  }

  protected void applyTooltip(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeTooltip(value);
  }

  protected void changeTooltip(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // An empty string is a legal tooltip; setting "" on a fresh node is a no-op because the field
    // already holds "".
    if (!value.equals(this.tooltip)) {
      recordChange(getDescriptor().tooltipProperty(), this, value);
      String oldValue = this.tooltip;
      this.tooltip = value;
      onTooltipChanged(oldValue);
      if (tooltipListeners != null) {
        ListenerSet listeners = (ListenerSet)tooltipListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getTooltipRef(), value, oldValue);
      }
    }
  }

  protected void onTooltipChanged(String oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addTooltipListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (tooltipListeners == null) {
      tooltipListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)tooltipListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      tooltipListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeTooltipListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(tooltipListeners != null))) throw new AssertionError();
    if (tooltipListeners != null) {
      ListenerSet listeners = (ListenerSet)tooltipListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          tooltipListeners.remove(this);
      }
    }
  }

  public com.drarovan.ramona.core.NameView getNotesRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().notesProperty());
  }

  public String getNotes()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.notes;
  }
  public final void setNotes(String value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyNotes(value);
  }

  protected void applyNotes(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeNotes(value);
  }

  protected void changeNotes(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // Clearing notes is a real change. Going from "x" to "" records the change and fires with new
    // "" and old "x".
    if (!value.equals(this.notes)) {
      recordChange(getDescriptor().notesProperty(), this, value);
      String oldValue = this.notes;
      this.notes = value;
      onNotesChanged(oldValue);
      if (notesListeners != null) {
        ListenerSet listeners = (ListenerSet)notesListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getNotesRef(), value, oldValue);
      }
    }
  }

  protected void onNotesChanged(String oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addNotesListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (notesListeners == null) {
      notesListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)notesListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      notesListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeNotesListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(notesListeners != null))) throw new AssertionError();
    if (notesListeners != null) {
      ListenerSet listeners = (ListenerSet)notesListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          notesListeners.remove(this);
      }
    }
  }

  public com.drarovan.ramona.core.NameView getCategoryRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return new com.drarovan.ramona.core.NameView(this, getDescriptor().categoryProperty());
  }

  @Override
  public String getCategory()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.category;
  }
  @Override
  public final void setCategory(String value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyCategory(value);
  }

  protected void applyCategory(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeCategory(value);
  }

  protected void changeCategory(String value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // Category follows the same order as the other strings: record, assign, hook, then listeners.
    if (!value.equals(this.category)) {
      recordChange(getDescriptor().categoryProperty(), this, value);
      String oldValue = this.category;
      this.category = value;
      onCategoryChanged(oldValue);
      if (categoryListeners != null) {
        ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getCategoryRef(), value, oldValue);
      }
    }
  }

  protected void onCategoryChanged(String oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addCategoryListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (categoryListeners == null) {
      categoryListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      categoryListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeCategoryListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(categoryListeners != null))) throw new AssertionError();
    if (categoryListeners != null) {
      ListenerSet listeners = (ListenerSet)categoryListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          categoryListeners.remove(this);
      }
    }
  }

  public com.drarovan.ramona.core.BoolParameterRef getEnabledRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // The enabled flag uses a boolean reference type rather than the NameView used for the string
    // properties.
    return new com.drarovan.ramona.core.BoolParameterRef(this, getDescriptor().enabledProperty());
  }

  public boolean isEnabled()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.enabled;
  }
  public final void setEnabled(boolean value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyEnabled(value);
  }

  protected void applyEnabled(boolean value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    changeEnabled(value);
  }

  protected void changeEnabled(boolean value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // The flag is a primitive, so there is no null check and values are compared with !=. Example:
    // true to false records the change, calls onEnabledChanged(true) and fires with new false and
    // old true.
    if (value != this.enabled) {
      // recordChange receives the primitive flag, unlike the object values passed for the other
      // properties.
      recordChange(getDescriptor().enabledProperty(), this, value);
      boolean oldValue = this.enabled;
      this.enabled = value;
      onEnabledChanged(oldValue);
      if (enabledListeners != null) {
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getEnabledRef(), value, oldValue);
      }
    }
  }

  protected void onEnabledChanged(boolean oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addEnabledListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeEnabledListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(enabledListeners != null))) throw new AssertionError();
    if (enabledListeners != null) {
      ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          enabledListeners.remove(this);
      }
    }
  }

  public NodeTarget getTarget() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.target;
  }
  @Override
  public com.drarovan.ramona.core.ValueChangeEvent getTargetRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // Each call builds a new ValueChangeEvent on the target property; changeTarget builds an
    // identical one inline instead of calling this getter.
    return new com.drarovan.ramona.core.ValueChangeEvent(this, getDescriptor().targetProperty());
  }

  /**
   * The setter accepts the wider Target type; only null or a NodeTarget passes the assertion in
   * applyTarget.
   */
  public final void setTarget(Target value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyTarget(value);
  }

  protected void applyTarget(Target value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check((value == null) || (value instanceof NodeTarget)))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // null passes this cast. With assertions off, any other kind of Target throws
    // ClassCastException here, before changeTarget runs.
    changeTarget((NodeTarget)value);
  }

  protected void changeTarget(NodeTarget value)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check((value == null) || (value instanceof NodeTarget)))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // The condition covers every null combination. From null to a value is a change. From a value
    // to null is a change, because equals(null) is false. Between two values, equals decides. From
    // null to null is no change. This means unsetting a target is recorded and fired just like
    // setting one.
    if (((this.target == null) && (value != null)) || ((this.target != null) && (!this.target.equals(value)))) {
      // Unlike the other properties, recordChange receives a fourth argument, false, and the value
      // passed may be null when the target is being cleared.
      recordChange(getDescriptor().targetProperty(), this, value, false);
      NodeTarget oldValue = this.target;
      this.target = value;
      onTargetChanged(oldValue);
      // Listeners get the same kind of reference that getTargetRef returns, along with the new and
      // old targets, either of which may be null.
      if (targetListeners != null) {
        ListenerSet listeners = (ListenerSet)targetListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getDescriptor().targetProperty()), value, oldValue);
      }
    }
  }

  protected void onTargetChanged(NodeTarget oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  public void addTargetListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (targetListeners == null) {
      targetListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)targetListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      targetListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeTargetListener(ValueListener listener) {
    // Unlike the other remove methods, this one also asserts that the listener is non-null.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(targetListeners != null))) throw new AssertionError();
    if (targetListeners != null) {
      ListenerSet listeners = (ListenerSet)targetListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          targetListeners.remove(this);
      }
    }
  }

  @Override
  public com.drarovan.ramona.core.ModeEvent getColorRef() {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // Color uses its own reference type, built from the descriptor's color property.
    return new com.drarovan.ramona.core.ModeEvent(this, getDescriptor().colorProperty());
  }

  @Override
  public Color2 getDeviceColor()
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    return this.color;
  }
  /**
   * The public entry point for colour; the ChangeGuard bracketing happens one level down in
   * applyColor.
   */
  public final void setColor(Color2 value) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    applyColor(value);
  }

  protected void applyColor(Color2 value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // applyColor wraps changeColor between ChangeGuard.enter and ChangeGuard.leave on this node.
    // changeColor's ChangeGuard.verify call runs inside that pair when it is reached through
    // setColor.
    com.drarovan.ramona.core.ChangeGuard.enter(this);
    changeColor(value);
    com.drarovan.ramona.core.ChangeGuard.leave(this);
  }

  protected void changeColor(Color2 value)
  {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // The guard is checked before the null assertion and the equality test, so it runs even when
    // the colour does not change.
    com.drarovan.ramona.core.ChangeGuard.verify(this);
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(value != null))) throw new AssertionError();
    // Color2.equals decides whether anything happens. Re-applying the current colour skips
    // recording, the hook and the listeners.
    if (!value.equals(this.color)) {
      recordChange(getDescriptor().colorProperty(), this, value);
      Color2 oldValue = this.color;
      this.color = value;
      // As with the other properties, the hook sees the stored new colour and receives the
      // previous one as its argument.
      onColorChanged(oldValue);
      if (colorListeners != null) {
        ListenerSet listeners = (ListenerSet)colorListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getColorRef(), value, oldValue);
      }
    }
  }

  protected void onColorChanged(Color2 oldValue) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
  }

  @Override
  public void addColorListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(listener != null))) throw new AssertionError();
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    // As with the other properties, a destroyed node refuses new colour listeners when assertions
    // are on.
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(!isDestroyed()))) throw new AssertionError();
    if (colorListeners == null) {
      colorListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet)colorListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      colorListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  @Override
  public void removeColorListener(ValueListener listener) {
    if (!assertionsDisabled) if (!(isAccessAllowed())) throw new AssertionError();
    if (!assertionsDisabled) if (!(com.drarovan.flt.document.core.master.Checks.check(colorListeners != null))) throw new AssertionError();
    if (colorListeners != null) {
      ListenerSet listeners = (ListenerSet)colorListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          colorListeners.remove(this);
      }
    }
  }

  @Override
  public com.drarovan.ramona.core.Container asEditor() {
    // These adapters call createEditor anew on every call, so whether two calls share one editor
    // instance depends on the subclass.
    return createEditor();
  }

  @Override
  public DocumentObject asView() {
    return createEditor();
  }

  @Override
  public DocumentObject asDocument()
  {
    return createEditor();
  }

  @Override
  public com.drarovan.ramona.core.AbstractNode asRamona() {
    return createEditor();
  }

  @Override
  public Target getCurrentTarget() {
    // This returns the same object as getTarget; a null target passes through the cast unchanged.
    return (Target) getTarget();
  }

  @Override
  public Controller asSource() {
    // The descriptor adapters return getDescriptor(), so in this class each of them throws
    // IllegalStateException until a subclass overrides it.
    return getDescriptor();
  }

  @Override
  public ParameterSource asTarget()
  {
    return getDescriptor();
  }

  @Override
  public HandleRef asModel()
  {
    return createEditor();
  }

  @Override
  public ConfigFactory asPresenter()
  {
    return getDescriptor();
  }

  /**
   * Unlike the neighbouring adapters, this one carries no override marker, but it behaves the same
   * way and returns the descriptor.
   */
  public ParameterType asDescriptor()
  {
    return getDescriptor();
  }

  @Override
  public NodeDescriptor asNodeDescriptor()
  {
    return getDescriptor();
  }

  @Override
  public Object clone() {
    // clone does not call super.clone or copy any fields; the result is whatever createEditor
    // returns, so its type and contents are up to the subclass.
    return createEditor();
  }
}
