/*
 * Abstract base for a parameter node with many observable properties, each changed through the
 * same chain: a setter, an update step that may clamp the input and open a ChangeGuard bracket,
 * and an apply step that ignores equal values, records the change, writes the field, calls an
 * overridable onXChanged hook and notifies that property's listeners. Listener sets sit in static
 * maps that are created on first registration and cleared for the instance in dispose. Several
 * setters and commands go through an AutomationWriter when the looked-up AutomationSettings enable
 * writing, and run directly otherwise. Replica, content and copy operations cast their arguments
 * and hand off to abstract hooks or to getMetaClass.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.Replica;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.Invariants;
import com.drarovan.flt.document.core.master.MasterReplica;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.AutomatableNode;
import com.drarovan.ramona.core.BooleanFieldRef;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.ColorFieldRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleFieldRef;
import com.drarovan.ramona.core.EnumFieldRef;
import com.drarovan.ramona.core.IntFieldRef;
import com.drarovan.ramona.core.MethodRef;
import com.drarovan.ramona.core.NodeContext;
import com.drarovan.ramona.core.NodeContexts;
import com.drarovan.ramona.core.ObjectFieldRef;
import com.drarovan.ramona.core.StringFieldRef;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must override getMetaClass, because the base version throws and every field
 * reference, recordChange call and automation write in this class reads a descriptor from it.
 * Subclasses also supply createItem, copy and the abstract do-hooks. The final public commands
 * call those hooks after the access assertion.
 */
public abstract class ParameterBase extends ArchiveRef implements ParameterObject {
  // Listener sets live in static maps keyed by the owning instance.
  private static HashMap nameListeners;

  /**
   * applyName asserts non-null input and compares with equals, so from this initial value on the
   * field is never null.
   */
  protected String name = "";

  private static HashMap commentListeners;

  protected String comment = "";

  private static HashMap enabledListeners;

  protected boolean enabled = true;

  private static HashMap colorListeners;

  /**
   * applyColor decides whether a change happened with isSameAs rather than ==, so assigning a
   * distinct but matching Color object records nothing and fires no event.
   */
  protected Color color = new Color(0.0F, 0.0F, 0.0F, 0.0F);

  private static HashMap secondaryColorListeners;

  protected Color secondaryColor = new Color(0.0F, 0.0F, 0.0F, 0.0F);

  private static HashMap switchedListeners;

  protected boolean switched = false;

  private static HashMap valueListeners;

  protected double value = 0.0;

  private static HashMap modulationListeners;

  /**
   * Null until applyModulation stores a value; that method attaches the new modulation to this
   * node and detaches the one it replaces.
   */
  protected Modulation modulation;

  private static HashMap lockedListeners;

  protected boolean locked = false;

  private static HashMap actionListeners;

  protected PlaybackAction action = PlaybackAction.STOP;

  private static HashMap pinnedListeners;

  protected boolean pinned = false;

  private static HashMap hiddenListeners;

  protected boolean hidden = false;

  private static HashMap visibleListeners;

  protected boolean visible = true;

  private static HashMap multiplierListeners;

  /**
   * Kept as a byte but read and set as an int. updateMultiplier clamps the input before the
   * narrowing cast in applyMultiplier, so the stored value always fits in a byte.
   */
  protected byte multiplier = 1;

  private static HashMap lengthListeners;

  /**
   * updateLength keeps this at zero or above by clamping negative input. The initial 16.0 is
   * already in range.
   */
  protected double length = 16.0;

  private static HashMap offsetListeners;

  protected double offset = 0.0;

  private static HashMap startTypeListeners;

  /**
   * startType and alternateStartType are separate properties, each with its own listener map,
   * descriptor and apply method, so changing one never touches the other. The quantization and
   * clip mode pairs below follow the same rule.
   */
  protected StartType startType = StartType.DEFAULT;

  private static HashMap alternateStartTypeListeners;

  protected StartType alternateStartType = StartType.DEFAULT;

  private static HashMap quantizationListeners;

  protected QuantizationType quantization = QuantizationType.DEFAULT;

  private static HashMap alternateQuantizationListeners;

  protected QuantizationType alternateQuantization = QuantizationType.DEFAULT;

  private static HashMap clipModeListeners;

  protected ClipMode clipMode = ClipMode.DEFAULT;

  private static HashMap alternateClipModeListeners;

  protected ClipMode alternateClipMode = ClipMode.DEFAULT;

  private static HashMap expandedListeners;

  protected boolean expanded = false;

  /**
   * Filled lazily by getItem. It is a LinkedHashMap, so iteration follows the order in which
   * display names were first requested. Keys are display names and values are the ParameterItem
   * children that createItem built.
   */
  protected final Map itemsByDisplayName = new LinkedHashMap<>();

  private static HashMap indexListeners;

  protected int index = 0;

  private static HashMap positionListeners;

  /**
   * Declared as a double, yet updatePosition clamps it to the int range. Fractions survive because
   * no rounding is done.
   */
  protected double position = 0;

  private static HashMap selectedIndexListeners;

  /**
   * Starts at -1. Its update path clamps only to the full int range, so negative values such as
   * this one pass through unchanged.
   */
  protected int selectedIndex = -1;

  private static HashMap shiftListeners;

  protected int shift = 0;

  private static HashMap targetIndexListeners;

  /**
   * Also starts at -1, with the same full-int-range clamp as selectedIndex.
   */
  protected int targetIndex = -1;

  protected ParameterBase() {
  }

  /**
   * Final with an empty body: subclasses cannot override it, and a call has no effect.
   */
  protected final void prepare() {
  }

  protected abstract ParameterItem createItem();

  @Override
  public void dispose() {
    // With assertions on, a second dispose fails here. Each static listener map is searched for
    // this instance and its entry removed, so the shared maps stop holding this node and its
    // listeners; the maps themselves stay in place for other instances.
    assert Invariants.check(!isDisposed());
    if(nameListeners != null) {
      nameListeners.remove(this);
    }
    if(commentListeners != null) {
      commentListeners.remove(this);
    }
    if(enabledListeners != null) {
      enabledListeners.remove(this);
    }
    if(colorListeners != null) {
      colorListeners.remove(this);
    }
    if(secondaryColorListeners != null) {
      secondaryColorListeners.remove(this);
    }
    if(switchedListeners != null) {
      switchedListeners.remove(this);
    }
    if(valueListeners != null) {
      valueListeners.remove(this);
    }
    if(modulationListeners != null) {
      modulationListeners.remove(this);
    }
    if(lockedListeners != null) {
      lockedListeners.remove(this);
    }
    if(actionListeners != null) {
      actionListeners.remove(this);
    }
    if(pinnedListeners != null) {
      pinnedListeners.remove(this);
    }
    if(hiddenListeners != null) {
      hiddenListeners.remove(this);
    }
    if(visibleListeners != null) {
      visibleListeners.remove(this);
    }
    if(multiplierListeners != null) {
      multiplierListeners.remove(this);
    }
    if(lengthListeners != null) {
      lengthListeners.remove(this);
    }
    if(offsetListeners != null) {
      offsetListeners.remove(this);
    }
    if(startTypeListeners != null) {
      startTypeListeners.remove(this);
    }
    if(alternateStartTypeListeners != null) {
      alternateStartTypeListeners.remove(this);
    }
    if(quantizationListeners != null) {
      quantizationListeners.remove(this);
    }
    if(alternateQuantizationListeners != null) {
      alternateQuantizationListeners.remove(this);
    }
    if(clipModeListeners != null) {
      clipModeListeners.remove(this);
    }
    if(alternateClipModeListeners != null) {
      alternateClipModeListeners.remove(this);
    }
    if(expandedListeners != null) {
      expandedListeners.remove(this);
    }
    if(indexListeners != null) {
      indexListeners.remove(this);
    }
    if(positionListeners != null) {
      positionListeners.remove(this);
    }
    if(selectedIndexListeners != null) {
      selectedIndexListeners.remove(this);
    }
    if(shiftListeners != null) {
      shiftListeners.remove(this);
    }
    if(targetIndexListeners != null) {
      targetIndexListeners.remove(this);
    }
    // The superclass is disposed only after every listener entry for this node has been removed.
    super.dispose();
  }

  public abstract ParameterCopy copy();

  public ParameterBaseClass getMetaClass() {
    // The base class has no metaclass to return, so it throws. Every xRef method, recordChange
    // call and writer call below reads a descriptor through here, so all of them fail on a
    // subclass that does not override this.
    throw new IllegalStateException();
  }

  public StringFieldRef nameRef() {
    assert checkAccess();
    // A new StringFieldRef is built on each call, pairing this node with the name field
    // descriptor; applyName passes it to listeners as the event source.
    return new StringFieldRef(this, getMetaClass().nameField());
  }

  public String getName() {
    assert checkAccess();
    return this.name;
  }

  public final void setName(String newName) {
    assert checkAccess();
    // Final, so subclasses change behaviour by overriding updateName or applyName rather than the
    // entry point.
    updateName(newName);
  }

  protected void updateName(String newName) {
    assert checkAccess();
    // The begin/end pair brackets the apply step, and applyName calls checkInside. Any override of
    // updateName must keep the pair around its applyName call.
    ChangeGuard.begin(this);
    applyName(newName);
    ChangeGuard.end(this);
  }

  protected void applyName(String newName) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newName != null);
    // Equal names return at once: no recordChange, no hook, no event. Example: with name "a",
    // setName("a") does nothing, while setName("b") records "b", stores it, calls
    // onNameChanged("a") and fires (nameRef(), "b", "a").
    if(!newName.equals(this.name)) {
      // The change is recorded with the new value before the field is written. The old value is
      // captured next, so both the hook and the event can report it.
      recordChange(getMetaClass().nameField(), this, newName);
      String oldName = this.name;
      this.name = newName;
      // The subclass hook runs after the field holds the new value and before any listener is
      // notified.
      onNameChanged(oldName);
      if(nameListeners != null) {
        // The map can exist because some other instance registered a listener, so a missing entry
        // here is the normal case of no listeners for this node.
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(nameRef(), newName, oldName);
        }
      }
    }
  }

  /**
   * Empty hook for subclasses. When it runs, name already holds the new value and the argument is
   * the previous one.
   */
  protected void onNameChanged(String oldValue) {
    assert checkAccess();
  }

  public void addNameListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    // The static map is created on the first registration by any instance. After that, each
    // instance gets its own ListenerSet on its first add. The disposed-node assertion above stops
    // a dead node from being put back into the map after dispose cleared it.
    if(nameListeners == null) {
      nameListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) nameListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      nameListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeNameListener(ValueListener listener) {
    assert checkAccess();
    // With assertions on, removing before any listener was ever added anywhere fails. With
    // assertions off, the null checks turn that into a no-op.
    assert Invariants.check(nameListeners != null);
    if(nameListeners != null) {
      ListenerSet listeners = (ListenerSet) nameListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        // Once the last listener is gone the instance's entry is dropped, so the map holds only
        // nodes that have listeners. Example: add A and B (count 2), remove A (count 1, entry
        // kept), remove B (count 0, entry removed).
        if(listeners.getListenerCount() == 0) {
          nameListeners.remove(this);
        }
      }
    }
  }

  public StringFieldRef commentRef() {
    assert checkAccess();
    return new StringFieldRef(this, getMetaClass().commentField());
  }

  public String getComment() {
    assert checkAccess();
    return this.comment;
  }

  /**
   * Protected, and unlike setName it has no ChangeGuard bracket; applyComment does not call
   * checkInside, so this property can be applied outside a guarded change.
   */
  protected void setComment(String newComment) {
    assert checkAccess();
    applyComment(newComment);
  }

  protected void applyComment(String newComment) {
    assert checkAccess();
    assert Invariants.check(newComment != null);
    // Same equals-based skip as applyName: setting the current comment again records nothing and
    // fires nothing.
    if(!newComment.equals(this.comment)) {
      recordChange(getMetaClass().commentField(), this, newComment);
      String oldComment = this.comment;
      this.comment = newComment;
      onCommentChanged(oldComment);
      if(commentListeners != null) {
        ListenerSet listeners = (ListenerSet) commentListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(commentRef(), newComment, oldComment);
        }
      }
    }
  }

  protected void onCommentChanged(String oldValue) {
    assert checkAccess();
  }

  public void addCommentListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(commentListeners == null) {
      commentListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) commentListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      commentListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeCommentListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(commentListeners != null);
    if(commentListeners != null) {
      ListenerSet listeners = (ListenerSet) commentListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          commentListeners.remove(this);
        }
      }
    }
  }

  public BooleanFieldRef enabledRef() {
    assert checkAccess();
    return new BooleanFieldRef(this, getMetaClass().enabledField());
  }

  public boolean isEnabled() {
    assert checkAccess();
    return this.enabled;
  }

  protected void setEnabled(boolean newValue) {
    assert checkAccess();
    // The update step adds neither a clamp nor a ChangeGuard bracket, and applyEnabled does not
    // check for one.
    updateEnabled(newValue);
  }

  protected void updateEnabled(boolean newValue) {
    assert checkAccess();
    applyEnabled(newValue);
  }

  protected void applyEnabled(boolean newValue) {
    assert checkAccess();
    // Booleans are compared directly, so only a real flip from true to false or back records a
    // change and fires (enabledRef(), new, old).
    if(newValue != this.enabled) {
      recordChange(getMetaClass().enabledField(), this, newValue);
      boolean oldValue = this.enabled;
      this.enabled = newValue;
      onEnabledChanged(oldValue);
      if(enabledListeners != null) {
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(enabledRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onEnabledChanged(boolean oldValue) {
    assert checkAccess();
  }

  public void addEnabledListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(enabledListeners == null) {
      enabledListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeEnabledListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(enabledListeners != null);
    if(enabledListeners != null) {
      ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          enabledListeners.remove(this);
        }
      }
    }
  }

  public ColorFieldRef colorRef() {
    assert checkAccess();
    return new ColorFieldRef(this, getMetaClass().colorField());
  }

  public Color getColor() {
    assert checkAccess();
    return this.color;
  }

  public final void setColor(Color newValue) {
    assert checkAccess();
    // Public and final like setName; the color goes through the guarded update and apply pair.
    updateColor(newValue);
  }

  protected void updateColor(Color newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyColor(newValue);
    ChangeGuard.end(this);
  }

  protected void applyColor(Color newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    // Assertions require a non-null color; after that, isSameAs against the current color decides
    // whether anything is recorded or fired.
    if(!newValue.isSameAs(this.color)) {
      recordChange(getMetaClass().colorField(), this, newValue);
      Color oldValue = this.color;
      this.color = newValue;
      onColorChanged(oldValue);
      if(colorListeners != null) {
        ListenerSet listeners = (ListenerSet) colorListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(colorRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onColorChanged(Color oldValue) {
    assert checkAccess();
  }

  public void addColorListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(colorListeners == null) {
      colorListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) colorListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      colorListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeColorListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(colorListeners != null);
    if(colorListeners != null) {
      ListenerSet listeners = (ListenerSet) colorListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          colorListeners.remove(this);
        }
      }
    }
  }

  public ColorFieldRef secondaryColorRef() {
    assert checkAccess();
    return new ColorFieldRef(this, getMetaClass().secondaryColorField());
  }

  public Color getSecondaryColor() {
    assert checkAccess();
    return this.secondaryColor;
  }

  /**
   * This class has no setter or update step for this property, so only subclass code calling this
   * method changes it, and no ChangeGuard check is made.
   */
  protected void applySecondaryColor(Color newValue) {
    assert checkAccess();
    assert Invariants.check(newValue != null);
    // Uses the same isSameAs comparison as applyColor, but against secondaryColor, which has its
    // own listener map.
    if(!newValue.isSameAs(this.secondaryColor)) {
      recordChange(getMetaClass().secondaryColorField(), this, newValue);
      Color oldValue = this.secondaryColor;
      this.secondaryColor = newValue;
      onSecondaryColorChanged(oldValue);
      if(secondaryColorListeners != null) {
        ListenerSet listeners = (ListenerSet) secondaryColorListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(secondaryColorRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onSecondaryColorChanged(Color oldValue) {
    assert checkAccess();
  }

  public void addSecondaryColorListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(secondaryColorListeners == null) {
      secondaryColorListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) secondaryColorListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      secondaryColorListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeSecondaryColorListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(secondaryColorListeners != null);
    if(secondaryColorListeners != null) {
      ListenerSet listeners = (ListenerSet) secondaryColorListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          secondaryColorListeners.remove(this);
        }
      }
    }
  }

  public ParentObject getParentObject() {
    // Casts the inherited parent, so a parent that is not a ParentObject raises ClassCastException
    // here.
    return (ParentObject) super.getParent();
  }

  public BooleanFieldRef switchedRef() {
    assert checkAccess();
    return new BooleanFieldRef(this, getMetaClass().switchedField());
  }

  public boolean isSwitched() {
    assert checkAccess();
    return this.switched;
  }

  public final void setSwitched(boolean newValue) {
    assert checkAccess();
    // The access assertion appears twice; both calls check the same condition.
    assert checkAccess();
    // While automation writing is active the change goes through the automation writer.
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    // AutomationSettings is looked up on every call, so switching writing on or off takes effect
    // at the next set. When the lookup returns null the value is applied directly.
    if(settings != null && settings.isWriteEnabled()) {
      writeSwitched(newValue);
    } else {
      setSwitchedDirectly(newValue);
    }
  }

  protected void setSwitchedDirectly(boolean newValue) {
    // The direct path skips the automation check and goes straight to applySwitched, with no
    // ChangeGuard bracket.
    assert checkAccess();
    applySwitched(newValue);
  }

  protected void writeSwitched(boolean newValue) {
    assert checkAccess();
    // Casts this to AutomatableNode to find its writer, so a subclass that is not an
    // AutomatableNode throws ClassCastException on the automation path.
    AutomationWriter writer = AutomationWriter.forNode((AutomatableNode) this);
    assert Invariants.check(writer != null);
    // Nothing here assigns switched; the writer gets the field descriptor, this node and the
    // value, and any change to the field comes from what the writer does with them.
    writer.write(getMetaClass().switchedField(), this, newValue);
  }

  protected void applySwitched(boolean newValue) {
    assert checkAccess();
    // Only a real flip records and notifies; the event carries switchedRef() with the new and old
    // booleans.
    if(newValue != this.switched) {
      recordChange(getMetaClass().switchedField(), this, newValue);
      boolean oldValue = this.switched;
      this.switched = newValue;
      onSwitchedChanged(oldValue);
      if(switchedListeners != null) {
        ListenerSet listeners = (ListenerSet) switchedListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(switchedRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onSwitchedChanged(boolean oldValue) {
    assert checkAccess();
  }

  public void addSwitchedListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(switchedListeners == null) {
      switchedListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) switchedListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      switchedListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeSwitchedListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(switchedListeners != null);
    if(switchedListeners != null) {
      ListenerSet listeners = (ListenerSet) switchedListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          switchedListeners.remove(this);
        }
      }
    }
  }

  public DoubleFieldRef valueRef() {
    assert checkAccess();
    return new DoubleFieldRef(this, getMetaClass().valueField());
  }

  public double getValue() {
    assert checkAccess();
    return this.value;
  }

  public final void setValue(double newValue) {
    assert checkAccess();
    assert checkAccess();
    // Same routing as setSwitched: with writing enabled the value goes to writeValue, otherwise to
    // setValueDirectly. With no AutomationSettings found, the direct path is taken.
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    if(settings != null && settings.isWriteEnabled()) {
      writeValue(newValue);
    } else {
      setValueDirectly(newValue);
    }
  }

  protected void setValueDirectly(double newValue) {
    assert checkAccess();
    assert checkAccess();
    // The direct path applies the value with no clamp and no ChangeGuard bracket.
    applyValue(newValue);
  }

  protected void writeValue(double newValue) {
    assert checkAccess();
    AutomationWriter writer = AutomationWriter.forNode((AutomatableNode) this);
    assert Invariants.check(writer != null);
    // Passes the raw double to the writer; the field keeps its old value until something applies
    // the write.
    writer.write(getMetaClass().valueField(), this, newValue);
  }

  protected void applyValue(double newValue) {
    assert checkAccess();
    // Doubles are compared with !=. Example: with value 0.5, setting 0.5 does nothing, while
    // setting 0.75 records 0.75, stores it, calls onValueChanged(0.5) and fires (valueRef(), 0.75,
    // 0.5).
    if(newValue != this.value) {
      recordChange(getMetaClass().valueField(), this, newValue);
      double oldValue = this.value;
      this.value = newValue;
      onValueChanged(oldValue);
      if(valueListeners != null) {
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(valueRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onValueChanged(double oldValue) {
    assert checkAccess();
  }

  public void addValueListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(valueListeners == null) {
      valueListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) valueListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      valueListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeValueListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(valueListeners != null);
    if(valueListeners != null) {
      ListenerSet listeners = (ListenerSet) valueListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          valueListeners.remove(this);
        }
      }
    }
  }

  public Modulation getModulation() {
    assert checkAccess();
    return this.modulation;
  }

  public ObjectFieldRef modulationRef() {
    assert checkAccess();
    return new ObjectFieldRef(this, getMetaClass().modulationField());
  }

  /**
   * Accepts any ModulationSource, but only the direct path narrows it to Modulation.
   */
  public final void setModulation(ModulationSource source) {
    assert checkAccess();
    assert checkAccess();
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    if(settings != null && settings.isWriteEnabled()) {
      // With writing enabled the source goes to the writer as a reference and is neither attached
      // nor stored here.
      writeModulation(source);
    } else {
      setModulationDirectly(source);
    }
  }

  protected void setModulationDirectly(ModulationSource source) {
    assert checkAccess();
    // The assertion allows null or a Modulation. With assertions off, any other source reaches the
    // cast below and throws ClassCastException.
    assert Invariants.check(source == null || source instanceof Modulation);
    assert checkAccess();
    applyModulation((Modulation) source);
  }

  protected void writeModulation(ModulationSource source) {
    assert checkAccess();
    AutomationWriter writer = AutomationWriter.forNode((AutomatableNode) this);
    assert Invariants.check(writer != null);
    // Writes a reference through modulationRef(). The source is cast to AbstractNode, so a
    // non-null source must be a node; null passes the cast as null.
    writer.writeReference(modulationRef(), (AbstractNode) source);
  }

  protected void applyModulation(Modulation newModulation) {
    assert Invariants.check(newModulation == null || newModulation instanceof Modulation);
    assert checkAccess();
    // A change happens when null becomes non-null, or when the current modulation is non-null and
    // not equal to the new one; that also covers replacing it with null. Two nulls compare as
    // unchanged and the method returns without effect.
    if(this.modulation == null && newModulation != null || this.modulation != null && !this.modulation.equals(newModulation)) {
      // Unlike the other properties, recordChange gets a fourth argument, true, for this field.
      recordChange(getMetaClass().modulationField(), this, newModulation, true);
      Modulation oldModulation = this.modulation;
      this.modulation = newModulation;
      // The new modulation is attached to this node under the modulation field and registered as a
      // child before the hook and listeners run, so they see it already in place.
      if(newModulation != null) {
        newModulation.attach(getMetaClass().modulationField(), this);
        registerChild(newModulation);
      }
      onModulationChanged(oldModulation);
      if(modulationListeners != null) {
        ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
        if(listeners != null) {
          // Builds the same kind of ObjectFieldRef that modulationRef() returns, paired with the
          // new and old modulations.
          listeners.fireValueChanged(new ObjectFieldRef(this, getMetaClass().modulationField()), newModulation, oldModulation);
        }
      }
      // The old modulation is detached with null descriptor and owner only after listeners ran, so
      // during notification it is still attached to this node.
      if(oldModulation != null) {
        oldModulation.attach((FieldDescriptor) null, (AbstractNode) null);
      }
    }
  }

  protected void onModulationChanged(Modulation oldValue) {
    assert checkAccess();
  }

  public void addModulationListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(modulationListeners == null) {
      modulationListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      modulationListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeModulationListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    // Unlike the other remove methods, this one also asserts that the listener is non-null before
    // asserting that the map exists.
    assert Invariants.check(modulationListeners != null);
    if(modulationListeners != null) {
      ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          modulationListeners.remove(this);
        }
      }
    }
  }

  public BooleanFieldRef lockedRef() {
    assert checkAccess();
    return new BooleanFieldRef(this, getMetaClass().lockedField());
  }

  /**
   * Overrides an inherited isLocked by returning the locked field with no other logic.
   */
  @Override
  public boolean isLocked() {
    assert checkAccess();
    return this.locked;
  }

  public final void setLocked(boolean newValue) {
    assert checkAccess();
    updateLocked(newValue);
  }

  protected void updateLocked(boolean newValue) {
    assert checkAccess();
    // No clamp and no ChangeGuard bracket on this path; applyLocked does not call checkInside.
    applyLocked(newValue);
  }

  protected void applyLocked(boolean newValue) {
    assert checkAccess();
    // A real flip is needed for recordChange, the onLockedChanged hook and the event.
    if(newValue != this.locked) {
      recordChange(getMetaClass().lockedField(), this, newValue);
      boolean oldValue = this.locked;
      this.locked = newValue;
      onLockedChanged(oldValue);
      if(lockedListeners != null) {
        ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(lockedRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onLockedChanged(boolean oldValue) {
    assert checkAccess();
  }

  public void addLockedListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(lockedListeners == null) {
      lockedListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      lockedListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeLockedListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(lockedListeners != null);
    if(lockedListeners != null) {
      ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          lockedListeners.remove(this);
        }
      }
    }
  }

  public EnumFieldRef actionRef() {
    assert checkAccess();
    return new EnumFieldRef(this, getMetaClass().actionField());
  }

  public PlaybackAction getAction() {
    assert checkAccess();
    return this.action;
  }

  public final void setAction(PlaybackAction newValue) {
    assert checkAccess();
    updateAction(newValue);
  }

  protected void updateAction(PlaybackAction newValue) {
    assert checkAccess();
    // Guarded like setName; applyAction asserts it runs inside the bracket.
    ChangeGuard.begin(this);
    applyAction(newValue);
    ChangeGuard.end(this);
  }

  protected void applyAction(PlaybackAction newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    // Non-null is asserted first, then equals decides whether the action changed; setting the
    // current PlaybackAction again does nothing.
    if(!newValue.equals(this.action)) {
      recordChange(getMetaClass().actionField(), this, newValue);
      PlaybackAction oldValue = this.action;
      this.action = newValue;
      onActionChanged(oldValue);
      if(actionListeners != null) {
        ListenerSet listeners = (ListenerSet) actionListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(actionRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onActionChanged(PlaybackAction oldValue) {
    assert checkAccess();
  }

  public void addActionListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(actionListeners == null) {
      actionListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) actionListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      actionListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeActionListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(actionListeners != null);
    if(actionListeners != null) {
      ListenerSet listeners = (ListenerSet) actionListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          actionListeners.remove(this);
        }
      }
    }
  }

  public BooleanFieldRef pinnedRef() {
    assert checkAccess();
    return new BooleanFieldRef(this, getMetaClass().pinnedField());
  }

  public boolean isPinned() {
    assert checkAccess();
    return this.pinned;
  }

  public final void setPinned(boolean newValue) {
    assert checkAccess();
    updatePinned(newValue);
  }

  protected void updatePinned(boolean newValue) {
    assert checkAccess();
    // Pinned, hidden and visible all use the guarded update path, so their apply methods must run
    // between ChangeGuard.begin and end.
    ChangeGuard.begin(this);
    applyPinned(newValue);
    ChangeGuard.end(this);
  }

  protected void applyPinned(boolean newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    // Only a real change of the boolean records and fires (pinnedRef(), new, old).
    if(newValue != this.pinned) {
      recordChange(getMetaClass().pinnedField(), this, newValue);
      boolean oldValue = this.pinned;
      this.pinned = newValue;
      onPinnedChanged(oldValue);
      if(pinnedListeners != null) {
        ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(pinnedRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onPinnedChanged(boolean oldValue) {
    assert checkAccess();
  }

  public void addPinnedListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(pinnedListeners == null) {
      pinnedListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      pinnedListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removePinnedListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(pinnedListeners != null);
    if(pinnedListeners != null) {
      ListenerSet listeners = (ListenerSet) pinnedListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          pinnedListeners.remove(this);
        }
      }
    }
  }

  public BooleanFieldRef hiddenRef() {
    assert checkAccess();
    return new BooleanFieldRef(this, getMetaClass().hiddenField());
  }

  public boolean isHidden() {
    assert checkAccess();
    return this.hidden;
  }

  public final void setHidden(boolean newValue) {
    assert checkAccess();
    updateHidden(newValue);
  }

  protected void updateHidden(boolean newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyHidden(newValue);
    ChangeGuard.end(this);
  }

  protected void applyHidden(boolean newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    // Same flip-only rule; hidden and visible are separate fields with separate listener maps, and
    // neither apply method changes the other.
    if(newValue != this.hidden) {
      recordChange(getMetaClass().hiddenField(), this, newValue);
      boolean oldValue = this.hidden;
      this.hidden = newValue;
      onHiddenChanged(oldValue);
      if(hiddenListeners != null) {
        ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(hiddenRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onHiddenChanged(boolean oldValue) {
    assert checkAccess();
  }

  public void addHiddenListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(hiddenListeners == null) {
      hiddenListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      hiddenListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeHiddenListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(hiddenListeners != null);
    if(hiddenListeners != null) {
      ListenerSet listeners = (ListenerSet) hiddenListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          hiddenListeners.remove(this);
        }
      }
    }
  }

  public BooleanFieldRef visibleRef() {
    assert checkAccess();
    return new BooleanFieldRef(this, getMetaClass().visibleField());
  }

  public boolean isVisible() {
    assert checkAccess();
    return this.visible;
  }

  public final void setVisible(boolean newValue) {
    assert checkAccess();
    updateVisible(newValue);
  }

  protected void updateVisible(boolean newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyVisible(newValue);
    ChangeGuard.end(this);
  }

  protected void applyVisible(boolean newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    if(newValue != this.visible) {
      recordChange(getMetaClass().visibleField(), this, newValue);
      boolean oldValue = this.visible;
      this.visible = newValue;
      onVisibleChanged(oldValue);
      if(visibleListeners != null) {
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(visibleRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onVisibleChanged(boolean oldValue) {
    assert checkAccess();
  }

  public void addVisibleListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(visibleListeners == null) {
      visibleListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      visibleListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeVisibleListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(visibleListeners != null);
    if(visibleListeners != null) {
      ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          visibleListeners.remove(this);
        }
      }
    }
  }

  public IntFieldRef multiplierRef() {
    assert checkAccess();
    return new IntFieldRef(this, getMetaClass().multiplierField());
  }

  public int getMultiplier() {
    assert checkAccess();
    return this.multiplier;
  }

  public final void setMultiplier(int newValue) {
    assert checkAccess();
    updateMultiplier(newValue);
  }

  protected void updateMultiplier(int newValue) {
    assert checkAccess();
    assert checkAccess();
    // Clamped to the range 1..64.
    int clamped = Math.min(Math.max(newValue, 1), 64);
    ChangeGuard.begin(this);
    // The clamped value is applied inside the ChangeGuard bracket; applyMultiplier asserts both
    // the range and the bracket.
    applyMultiplier(clamped);
    ChangeGuard.end(this);
  }

  protected void applyMultiplier(int newValue) {
    assert Invariants.check(newValue >= 1);
    assert Invariants.check(newValue <= 64);
    assert checkAccess();
    ChangeGuard.checkInside(this);
    // The int argument is compared with the byte field after widening, so setting 4 while 4 is
    // stored does nothing.
    if(newValue != this.multiplier) {
      recordChange(getMetaClass().multiplierField(), this, newValue);
      byte oldValue = this.multiplier;
      // The narrowing cast is lossless because of the range asserted above.
      this.multiplier = (byte) newValue;
      // The old byte is widened to int for the hook, and the event gets the new int and the
      // widened old value.
      onMultiplierChanged(oldValue);
      if(multiplierListeners != null) {
        ListenerSet listeners = (ListenerSet) multiplierListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(multiplierRef(), newValue, (int) oldValue);
        }
      }
    }
  }

  protected void onMultiplierChanged(int oldValue) {
    assert checkAccess();
  }

  public void addMultiplierListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(multiplierListeners == null) {
      multiplierListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) multiplierListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      multiplierListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeMultiplierListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(multiplierListeners != null);
    if(multiplierListeners != null) {
      ListenerSet listeners = (ListenerSet) multiplierListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          multiplierListeners.remove(this);
        }
      }
    }
  }

  public DoubleFieldRef lengthRef() {
    assert checkAccess();
    return new DoubleFieldRef(this, getMetaClass().lengthField());
  }

  public double getLength() {
    assert checkAccess();
    return this.length;
  }

  public final void setLength(double newValue) {
    assert checkAccess();
    updateLength(newValue);
  }

  protected void updateLength(double newValue) {
    assert checkAccess();
    assert checkAccess();
    // Negative lengths become zero: setLength(-2.5) applies 0.0, while setLength(4.0) applies 4.0
    // unchanged.
    double clamped = Math.max(newValue, 0.0);
    ChangeGuard.begin(this);
    applyLength(clamped);
    ChangeGuard.end(this);
  }

  protected void applyLength(double newValue) {
    assert Invariants.check(newValue >= 0.0);
    assert checkAccess();
    ChangeGuard.checkInside(this);
    // With length already 0.0, a second negative input clamps to 0.0 again and records nothing.
    if(newValue != this.length) {
      recordChange(getMetaClass().lengthField(), this, newValue);
      double oldValue = this.length;
      this.length = newValue;
      onLengthChanged(oldValue);
      if(lengthListeners != null) {
        ListenerSet listeners = (ListenerSet) lengthListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(lengthRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onLengthChanged(double oldValue) {
    assert checkAccess();
  }

  public void addLengthListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(lengthListeners == null) {
      lengthListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) lengthListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      lengthListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeLengthListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(lengthListeners != null);
    if(lengthListeners != null) {
      ListenerSet listeners = (ListenerSet) lengthListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          lengthListeners.remove(this);
        }
      }
    }
  }

  public DoubleFieldRef offsetRef() {
    assert checkAccess();
    return new DoubleFieldRef(this, getMetaClass().offsetField());
  }

  public double getOffset() {
    assert checkAccess();
    return this.offset;
  }

  /**
   * Protected; offset takes any double, with no clamp and no ChangeGuard bracket.
   */
  protected void setOffset(double newValue) {
    assert checkAccess();
    updateOffset(newValue);
  }

  protected void updateOffset(double newValue) {
    assert checkAccess();
    assert checkAccess();
    applyOffset(newValue);
  }

  protected void applyOffset(double newValue) {
    assert checkAccess();
    // Exact double comparison decides the change, e.g. offset 1.0 set to 1.0 is ignored while 1.25
    // fires (offsetRef(), 1.25, 1.0).
    if(newValue != this.offset) {
      recordChange(getMetaClass().offsetField(), this, newValue);
      double oldValue = this.offset;
      this.offset = newValue;
      onOffsetChanged(oldValue);
      if(offsetListeners != null) {
        ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(offsetRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onOffsetChanged(double oldValue) {
    assert checkAccess();
  }

  public void addOffsetListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(offsetListeners == null) {
      offsetListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      offsetListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeOffsetListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(offsetListeners != null);
    if(offsetListeners != null) {
      ListenerSet listeners = (ListenerSet) offsetListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          offsetListeners.remove(this);
        }
      }
    }
  }

  public EnumFieldRef startTypeRef() {
    assert checkAccess();
    return new EnumFieldRef(this, getMetaClass().startTypeField());
  }

  public StartType getStartType() {
    assert checkAccess();
    return this.startType;
  }

  public final void setStartType(StartType newValue) {
    assert checkAccess();
    updateStartType(newValue);
  }

  protected void updateStartType(StartType newValue) {
    assert checkAccess();
    // Guarded; applyStartType checks the bracket and asserts a non-null StartType.
    ChangeGuard.begin(this);
    applyStartType(newValue);
    ChangeGuard.end(this);
  }

  protected void applyStartType(StartType newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    // equals against the current start type; an unchanged value records nothing and the alternate
    // start type is untouched.
    if(!newValue.equals(this.startType)) {
      recordChange(getMetaClass().startTypeField(), this, newValue);
      StartType oldValue = this.startType;
      this.startType = newValue;
      onStartTypeChanged(oldValue);
      if(startTypeListeners != null) {
        ListenerSet listeners = (ListenerSet) startTypeListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(startTypeRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onStartTypeChanged(StartType oldValue) {
    assert checkAccess();
  }

  public void addStartTypeListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(startTypeListeners == null) {
      startTypeListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) startTypeListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      startTypeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeStartTypeListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(startTypeListeners != null);
    if(startTypeListeners != null) {
      ListenerSet listeners = (ListenerSet) startTypeListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          startTypeListeners.remove(this);
        }
      }
    }
  }

  public EnumFieldRef alternateStartTypeRef() {
    assert checkAccess();
    return new EnumFieldRef(this, getMetaClass().alternateStartTypeField());
  }

  public StartType getAlternateStartType() {
    assert checkAccess();
    return this.alternateStartType;
  }

  public final void setAlternateStartType(StartType newValue) {
    assert checkAccess();
    updateAlternateStartType(newValue);
  }

  protected void updateAlternateStartType(StartType newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyAlternateStartType(newValue);
    ChangeGuard.end(this);
  }

  protected void applyAlternateStartType(StartType newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    // Compares only against alternateStartType; listeners on startType are not notified by this
    // change.
    if(!newValue.equals(this.alternateStartType)) {
      recordChange(getMetaClass().alternateStartTypeField(), this, newValue);
      StartType oldValue = this.alternateStartType;
      this.alternateStartType = newValue;
      onAlternateStartTypeChanged(oldValue);
      if(alternateStartTypeListeners != null) {
        ListenerSet listeners = (ListenerSet) alternateStartTypeListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(alternateStartTypeRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onAlternateStartTypeChanged(StartType oldValue) {
    assert checkAccess();
  }

  public void addAlternateStartTypeListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(alternateStartTypeListeners == null) {
      alternateStartTypeListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) alternateStartTypeListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      alternateStartTypeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeAlternateStartTypeListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(alternateStartTypeListeners != null);
    if(alternateStartTypeListeners != null) {
      ListenerSet listeners = (ListenerSet) alternateStartTypeListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          alternateStartTypeListeners.remove(this);
        }
      }
    }
  }

  public EnumFieldRef quantizationRef() {
    assert checkAccess();
    return new EnumFieldRef(this, getMetaClass().quantizationField());
  }

  public QuantizationType getQuantization() {
    assert checkAccess();
    return this.quantization;
  }

  public final void setQuantization(QuantizationType newValue) {
    assert checkAccess();
    updateQuantization(newValue);
  }

  protected void updateQuantization(QuantizationType newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyQuantization(newValue);
    ChangeGuard.end(this);
  }

  protected void applyQuantization(QuantizationType newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    // Quantization and alternateQuantization each go through their own guarded update, descriptor
    // and listener map.
    if(!newValue.equals(this.quantization)) {
      recordChange(getMetaClass().quantizationField(), this, newValue);
      QuantizationType oldValue = this.quantization;
      this.quantization = newValue;
      onQuantizationChanged(oldValue);
      if(quantizationListeners != null) {
        ListenerSet listeners = (ListenerSet) quantizationListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(quantizationRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onQuantizationChanged(QuantizationType oldValue) {
    assert checkAccess();
  }

  public void addQuantizationListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(quantizationListeners == null) {
      quantizationListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) quantizationListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      quantizationListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeQuantizationListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(quantizationListeners != null);
    if(quantizationListeners != null) {
      ListenerSet listeners = (ListenerSet) quantizationListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          quantizationListeners.remove(this);
        }
      }
    }
  }

  public EnumFieldRef alternateQuantizationRef() {
    assert checkAccess();
    return new EnumFieldRef(this, getMetaClass().alternateQuantizationField());
  }

  public QuantizationType getAlternateQuantization() {
    assert checkAccess();
    return this.alternateQuantization;
  }

  public final void setAlternateQuantization(QuantizationType newValue) {
    assert checkAccess();
    updateAlternateQuantization(newValue);
  }

  protected void updateAlternateQuantization(QuantizationType newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyAlternateQuantization(newValue);
    ChangeGuard.end(this);
  }

  protected void applyAlternateQuantization(QuantizationType newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    if(!newValue.equals(this.alternateQuantization)) {
      recordChange(getMetaClass().alternateQuantizationField(), this, newValue);
      QuantizationType oldValue = this.alternateQuantization;
      this.alternateQuantization = newValue;
      onAlternateQuantizationChanged(oldValue);
      if(alternateQuantizationListeners != null) {
        ListenerSet listeners = (ListenerSet) alternateQuantizationListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(alternateQuantizationRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onAlternateQuantizationChanged(QuantizationType oldValue) {
    assert checkAccess();
  }

  public void addAlternateQuantizationListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(alternateQuantizationListeners == null) {
      alternateQuantizationListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) alternateQuantizationListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      alternateQuantizationListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeAlternateQuantizationListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(alternateQuantizationListeners != null);
    if(alternateQuantizationListeners != null) {
      ListenerSet listeners = (ListenerSet) alternateQuantizationListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          alternateQuantizationListeners.remove(this);
        }
      }
    }
  }

  public EnumFieldRef clipModeRef() {
    assert checkAccess();
    return new EnumFieldRef(this, getMetaClass().clipModeField());
  }

  public ClipMode getClipMode() {
    assert checkAccess();
    return this.clipMode;
  }

  public final void setClipMode(ClipMode newValue) {
    assert checkAccess();
    updateClipMode(newValue);
  }

  protected void updateClipMode(ClipMode newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyClipMode(newValue);
    ChangeGuard.end(this);
  }

  protected void applyClipMode(ClipMode newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    // Non-null is asserted, then equals decides; alternateClipMode is not read or written here.
    if(!newValue.equals(this.clipMode)) {
      recordChange(getMetaClass().clipModeField(), this, newValue);
      ClipMode oldValue = this.clipMode;
      this.clipMode = newValue;
      onClipModeChanged(oldValue);
      if(clipModeListeners != null) {
        ListenerSet listeners = (ListenerSet) clipModeListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(clipModeRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onClipModeChanged(ClipMode oldValue) {
    assert checkAccess();
  }

  public void addClipModeListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(clipModeListeners == null) {
      clipModeListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) clipModeListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      clipModeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeClipModeListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(clipModeListeners != null);
    if(clipModeListeners != null) {
      ListenerSet listeners = (ListenerSet) clipModeListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          clipModeListeners.remove(this);
        }
      }
    }
  }

  public EnumFieldRef alternateClipModeRef() {
    assert checkAccess();
    return new EnumFieldRef(this, getMetaClass().alternateClipModeField());
  }

  public ClipMode getAlternateClipMode() {
    assert checkAccess();
    return this.alternateClipMode;
  }

  public final void setAlternateClipMode(ClipMode newValue) {
    assert checkAccess();
    updateAlternateClipMode(newValue);
  }

  protected void updateAlternateClipMode(ClipMode newValue) {
    assert checkAccess();
    ChangeGuard.begin(this);
    applyAlternateClipMode(newValue);
    ChangeGuard.end(this);
  }

  protected void applyAlternateClipMode(ClipMode newValue) {
    assert checkAccess();
    ChangeGuard.checkInside(this);
    assert Invariants.check(newValue != null);
    if(!newValue.equals(this.alternateClipMode)) {
      recordChange(getMetaClass().alternateClipModeField(), this, newValue);
      ClipMode oldValue = this.alternateClipMode;
      this.alternateClipMode = newValue;
      onAlternateClipModeChanged(oldValue);
      if(alternateClipModeListeners != null) {
        ListenerSet listeners = (ListenerSet) alternateClipModeListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(alternateClipModeRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onAlternateClipModeChanged(ClipMode oldValue) {
    assert checkAccess();
  }

  public void addAlternateClipModeListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(alternateClipModeListeners == null) {
      alternateClipModeListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) alternateClipModeListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      alternateClipModeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeAlternateClipModeListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(alternateClipModeListeners != null);
    if(alternateClipModeListeners != null) {
      ListenerSet listeners = (ListenerSet) alternateClipModeListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          alternateClipModeListeners.remove(this);
        }
      }
    }
  }

  public BooleanFieldRef expandedRef() {
    assert checkAccess();
    return new BooleanFieldRef(this, getMetaClass().expandedField());
  }

  public boolean isExpanded() {
    assert checkAccess();
    return this.expanded;
  }

  public final void setExpanded(boolean newValue) {
    assert checkAccess();
    updateExpanded(newValue);
  }

  protected void updateExpanded(boolean newValue) {
    assert checkAccess();
    // Like enabled, expanded has no clamp and no ChangeGuard bracket on its update path.
    applyExpanded(newValue);
  }

  protected void applyExpanded(boolean newValue) {
    assert checkAccess();
    // Only a real flip records and fires (expandedRef(), new, old).
    if(newValue != this.expanded) {
      recordChange(getMetaClass().expandedField(), this, newValue);
      boolean oldValue = this.expanded;
      this.expanded = newValue;
      onExpandedChanged(oldValue);
      if(expandedListeners != null) {
        ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(expandedRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onExpandedChanged(boolean oldValue) {
    assert checkAccess();
  }

  public void addExpandedListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(expandedListeners == null) {
      expandedListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      expandedListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeExpandedListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(expandedListeners != null);
    if(expandedListeners != null) {
      ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          expandedListeners.remove(this);
        }
      }
    }
  }

  public ParameterItem getDefaultItem() {
    assert checkAccess();
    // Finds this node's context, and uses the context's display name as the key for getItem; the
    // context is asserted to be non-null.
    NodeContext context = NodeContexts.contextOf((AutomatableNode) this);
    assert Invariants.check(context != null);
    return getItem(context.getDisplayName());
  }

  public ParameterItem getItem(String displayName) {
    assert Invariants.check(displayName != null);
    assert Invariants.check(!displayName.isEmpty());
    assert checkAccess();
    // The assertions check null and empty only when assertions are on; this explicit check throws
    // NullPointerException for null even with assertions off.
    if(displayName == null) {
      throw new NullPointerException("Display name was null");
    }
    // Items are created lazily, one per display name. Example: calling getItem("Main") twice calls
    // createItem once and returns the same item both times.
    ParameterItem item = (ParameterItem) itemsByDisplayName.get(displayName);
    if(item == null) {
      item = createItem();
      // The new item is stored in the map, then attached under the items field and added as a
      // child of this node.
      itemsByDisplayName.put(displayName, item);
      item.attach(getMetaClass().itemsField(), this);
      addChild(item);
    }
    return item;
  }

  public IntFieldRef indexRef() {
    assert checkAccess();
    return new IntFieldRef(this, getMetaClass().indexField());
  }

  public int getIndex() {
    assert checkAccess();
    return this.index;
  }

  public final void setIndex(int newValue) {
    assert checkAccess();
    updateIndex(newValue);
  }

  protected void updateIndex(int newValue) {
    assert checkAccess();
    assert checkAccess();
    // The bounds are the int limits themselves, so every int passes through unchanged, e.g. -7
    // stays -7.
    int clamped = Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE);
    // Guarded, so applyIndex's checkInside assertion holds on this path.
    ChangeGuard.begin(this);
    applyIndex(clamped);
    ChangeGuard.end(this);
  }

  protected void applyIndex(int newValue) {
    assert Invariants.check(newValue >= Integer.MIN_VALUE);
    assert Invariants.check(newValue <= Integer.MAX_VALUE);
    assert checkAccess();
    ChangeGuard.checkInside(this);
    if(newValue != this.index) {
      recordChange(getMetaClass().indexField(), this, newValue);
      int oldValue = this.index;
      this.index = newValue;
      onIndexChanged(oldValue);
      if(indexListeners != null) {
        ListenerSet listeners = (ListenerSet) indexListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(indexRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onIndexChanged(int oldValue) {
    assert checkAccess();
  }

  public void addIndexListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(indexListeners == null) {
      indexListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) indexListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      indexListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeIndexListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(indexListeners != null);
    if(indexListeners != null) {
      ListenerSet listeners = (ListenerSet) indexListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          indexListeners.remove(this);
        }
      }
    }
  }

  public DoubleFieldRef positionRef() {
    assert checkAccess();
    return new DoubleFieldRef(this, getMetaClass().positionField());
  }

  public double getPosition() {
    assert checkAccess();
    return this.position;
  }

  /**
   * Not final, unlike most setters here, so subclasses may override it.
   */
  public void setPosition(double newValue) {
    assert checkAccess();
    updatePosition(newValue);
  }

  protected void updatePosition(double newValue) {
    assert checkAccess();
    assert checkAccess();
    // Clamps a double to the int range without rounding: 3.0E10 applies 2147483647.0, while -5.5
    // stays -5.5. No ChangeGuard bracket is opened.
    applyPosition(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }

  protected void applyPosition(double newValue) {
    assert Invariants.check(newValue >= Integer.MIN_VALUE);
    assert Invariants.check(newValue <= Integer.MAX_VALUE);
    assert checkAccess();
    // Exact comparison; with position 2.0, setting 2.0 does nothing.
    if(newValue != this.position) {
      recordChange(getMetaClass().positionField(), this, newValue);
      double oldValue = this.position;
      this.position = newValue;
      onPositionChanged(oldValue);
      if(positionListeners != null) {
        ListenerSet listeners = (ListenerSet) positionListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(positionRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onPositionChanged(double oldValue) {
    assert checkAccess();
  }

  public void addPositionListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(positionListeners == null) {
      positionListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) positionListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      positionListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removePositionListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(positionListeners != null);
    if(positionListeners != null) {
      ListenerSet listeners = (ListenerSet) positionListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          positionListeners.remove(this);
        }
      }
    }
  }

  public IntFieldRef selectedIndexRef() {
    assert checkAccess();
    return new IntFieldRef(this, getMetaClass().selectedIndexField());
  }

  public int getSelectedIndex() {
    assert checkAccess();
    return this.selectedIndex;
  }

  public final void setSelectedIndex(int newValue) {
    assert checkAccess();
    updateSelectedIndex(newValue);
  }

  protected void updateSelectedIndex(int newValue) {
    assert checkAccess();
    assert checkAccess();
    // Every int passes the full-range clamp unchanged, so -1 and any other value reach the apply
    // step as given; there is no ChangeGuard bracket.
    applySelectedIndex(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }

  protected void applySelectedIndex(int newValue) {
    assert Invariants.check(newValue >= Integer.MIN_VALUE);
    assert Invariants.check(newValue <= Integer.MAX_VALUE);
    assert checkAccess();
    // Records and fires only when the selected index differs, e.g. -1 to 3 fires
    // (selectedIndexRef(), 3, -1).
    if(newValue != this.selectedIndex) {
      recordChange(getMetaClass().selectedIndexField(), this, newValue);
      int oldValue = this.selectedIndex;
      this.selectedIndex = newValue;
      onSelectedIndexChanged(oldValue);
      if(selectedIndexListeners != null) {
        ListenerSet listeners = (ListenerSet) selectedIndexListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(selectedIndexRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onSelectedIndexChanged(int oldValue) {
    assert checkAccess();
  }

  public void addSelectedIndexListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(selectedIndexListeners == null) {
      selectedIndexListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) selectedIndexListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      selectedIndexListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeSelectedIndexListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(selectedIndexListeners != null);
    if(selectedIndexListeners != null) {
      ListenerSet listeners = (ListenerSet) selectedIndexListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          selectedIndexListeners.remove(this);
        }
      }
    }
  }

  public IntFieldRef shiftRef() {
    assert checkAccess();
    return new IntFieldRef(this, getMetaClass().shiftField());
  }

  public int getShift() {
    assert checkAccess();
    return this.shift;
  }

  public final void setShift(int newValue) {
    assert checkAccess();
    updateShift(newValue);
  }

  protected void updateShift(int newValue) {
    assert checkAccess();
    assert checkAccess();
    // Same unchanged full-range clamp and no ChangeGuard bracket, so negative shifts such as -12
    // are stored as given.
    applyShift(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }

  protected void applyShift(int newValue) {
    assert Invariants.check(newValue >= Integer.MIN_VALUE);
    assert Invariants.check(newValue <= Integer.MAX_VALUE);
    assert checkAccess();
    if(newValue != this.shift) {
      recordChange(getMetaClass().shiftField(), this, newValue);
      int oldValue = this.shift;
      this.shift = newValue;
      onShiftChanged(oldValue);
      if(shiftListeners != null) {
        ListenerSet listeners = (ListenerSet) shiftListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(shiftRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onShiftChanged(int oldValue) {
    assert checkAccess();
  }

  public void addShiftListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(shiftListeners == null) {
      shiftListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) shiftListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      shiftListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeShiftListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(shiftListeners != null);
    if(shiftListeners != null) {
      ListenerSet listeners = (ListenerSet) shiftListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          shiftListeners.remove(this);
        }
      }
    }
  }

  public IntFieldRef targetIndexRef() {
    assert checkAccess();
    return new IntFieldRef(this, getMetaClass().targetIndexField());
  }

  public int getTargetIndex() {
    assert checkAccess();
    return this.targetIndex;
  }

  public final void setTargetIndex(int newValue) {
    assert checkAccess();
    updateTargetIndex(newValue);
  }

  protected void updateTargetIndex(int newValue) {
    assert checkAccess();
    assert checkAccess();
    // Unchanged full-range clamp with no bracket, like selectedIndex; targetIndex keeps its own
    // listener map.
    applyTargetIndex(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }

  protected void applyTargetIndex(int newValue) {
    assert Invariants.check(newValue >= Integer.MIN_VALUE);
    assert Invariants.check(newValue <= Integer.MAX_VALUE);
    assert checkAccess();
    if(newValue != this.targetIndex) {
      recordChange(getMetaClass().targetIndexField(), this, newValue);
      int oldValue = this.targetIndex;
      this.targetIndex = newValue;
      onTargetIndexChanged(oldValue);
      if(targetIndexListeners != null) {
        ListenerSet listeners = (ListenerSet) targetIndexListeners.get(this);
        if(listeners != null) {
          listeners.fireValueChanged(targetIndexRef(), newValue, oldValue);
        }
      }
    }
  }

  protected void onTargetIndexChanged(int oldValue) {
    assert checkAccess();
  }

  public void addTargetIndexListener(ValueListener listener) {
    assert Invariants.check(listener != null);
    assert checkAccess();
    assert Invariants.check(!isDisposed());
    if(targetIndexListeners == null) {
      targetIndexListeners = new HashMap<>();
    }
    ListenerSet listeners = (ListenerSet) targetIndexListeners.get(this);
    if(listeners == null) {
      listeners = new ListenerSet();
      targetIndexListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeTargetIndexListener(ValueListener listener) {
    assert checkAccess();
    assert Invariants.check(targetIndexListeners != null);
    if(targetIndexListeners != null) {
      ListenerSet listeners = (ListenerSet) targetIndexListeners.get(this);
      if(listeners != null) {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0) {
          targetIndexListeners.remove(this);
        }
      }
    }
  }

  public ParameterOwner getParameterOwner() {
    // Casts the same inherited parent that getParentObject casts, so a parent has to implement
    // both ParentObject and ParameterOwner for both accessors to work.
    return (ParameterOwner) super.getParent();
  }

  public abstract ParameterState createState();

  public ParameterChange computeChange(Replica replica, ReplicaContext context) {
    // The cast requires a MasterReplica; any other Replica raises ClassCastException before the
    // subclass hook runs.
    return computeMasterChange((MasterReplica) replica, context);
  }

  protected abstract ParameterChange computeMasterChange(MasterReplica replica, ReplicaContext context);

  protected abstract ParameterState createMasterState(MasterReplica replica, ReplicaContext context);

  public boolean matches(Replica replica, ReplicaContext context) {
    // Same narrowing as computeChange, delegating to the subclass's matchesMaster.
    return matchesMaster((MasterReplica) replica, context);
  }

  protected abstract boolean matchesMaster(MasterReplica replica, ReplicaContext context);

  public final void setPersistent(boolean persistent) {
    assert checkAccess();
    // Passes straight to the subclass hook. The private persistent flag read by isKeptPersistent
    // changes only through applyPersistent, not through this method.
    doSetPersistent(persistent);
  }

  protected abstract void doSetPersistent(boolean persistent);

  public void applyReplica(boolean flag, Replica replica, ReplicaContext context) {
    // Narrows the replica and goes through the final applyMasterReplica, so the access assertion
    // runs before the subclass hook.
    applyMasterReplica(flag, (MasterReplica) replica, context);
  }

  public final void applyMasterReplica(boolean flag, MasterReplica replica, ReplicaContext context) {
    assert checkAccess();
    doApplyMasterReplica(flag, replica, context);
  }

  protected abstract void doApplyMasterReplica(boolean flag, MasterReplica replica, ReplicaContext context);

  public final void toggle(boolean first, boolean second) {
    assert checkAccess();
    // Same routing as the automation-aware setters: a missing AutomationSettings or disabled
    // writing leads to doToggle.
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    if(settings != null && settings.isWriteEnabled()) {
      writeToggle(AutomationWriter.forNode((AutomatableNode) this), first, second);
    } else {
      doToggle(first, second);
    }
  }

  protected abstract void doToggle(boolean first, boolean second);

  protected void writeToggle(AutomationWriter writer, boolean first, boolean second) {
    assert checkAccess();
    assert Invariants.check(writer != null);
    // The call is recorded against toggleMethod with its two booleans boxed in argument order
    // [first, second].
    writer.writeCall(getMetaClass().toggleMethod(), this, new Object[]{Boolean.valueOf(first), Boolean.valueOf(second)});
  }

  public final void select(boolean selected) {
    assert checkAccess();
    // select is routed like toggle. It is a separate path from setSelected, which changes the
    // private selected flag without any automation check.
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    if(settings != null && settings.isWriteEnabled()) {
      writeSelect(AutomationWriter.forNode((AutomatableNode) this), selected);
    } else {
      doSelect(selected);
    }
  }

  protected abstract void doSelect(boolean selected);

  // Selection, clip slot and persistence state that the concrete parameters and the timeline items share.

  public boolean isSelected() {
    // Returns the private flag that only setSelected changes; select and doSelect do not write it
    // in this class.
    return selected;
  }

  protected void setSelected(boolean selected) {
    // The hook runs only on a real change and always gets batch false here. Example: false to true
    // calls onSelectionChanged(true, false); true to true does nothing.
    if(selected != this.selected) {
      this.selected = selected;
      onSelectionChanged(selected, false);
    }
  }

  /**
   * Empty hook for subclasses; batch is false for every call made from this class.
   */
  protected void onSelectionChanged(boolean selected, boolean batch) {
  }

  public ClipSlotData getSlotData() {
    return slotData;
  }

  protected void setSlotData(ClipSlotData data) {
    // Stores the data first, so the hook already sees it through getSlotData. There is no equality
    // check, so the hook runs even when the same or a null value is set again.
    slotData = data;
    applySlotData(data);
  }

  protected void applySlotData(ClipSlotData data) {
  }

  /** True when the clip slot was marked through markClipSlot. */
  public boolean isSlotMarked(ClipSlotData clip) {
    // Membership uses the HashSet lookup on ClipSlotData, and only applySlotMark changes the set.
    return markedSlots.contains(clip);
  }

  protected void applySlotMark(boolean flag, ClipSlotData clip) {
    // Adding is idempotent. Example: marking the same clip twice and unmarking it once leaves it
    // unmarked.
    if(flag) {
      markedSlots.add(clip);
    } else {
      markedSlots.remove(clip);
    }
  }

  /** True when the parameter is kept with the document. */
  public boolean isKeptPersistent() {
    // Reads the private flag, which starts true and changes only through applyPersistent.
    return persistent;
  }

  protected void applyPersistent(boolean persistent) {
    this.persistent = persistent;
  }

  /** The nodes of this parameter that stand for the replica: the parameter itself when it is its own replica. */
  protected List collectReplicaNodes(Replica replica) {
    // Identity comparison: only the same object counts, not an equal replica. Both results come
    // from Collections factories that return immutable lists.
    return replica == this ? java.util.Collections.singletonList(this) : java.util.Collections.emptyList();
  }

  private boolean selected;
  /**
   * Starts true, so a new parameter reports itself as persistent until applyPersistent(false) is
   * called.
   */
  private boolean persistent = true;
  private ClipSlotData slotData;
  /**
   * Final set created per instance; holds the clips passed to applySlotMark with flag true.
   */
  private final java.util.Set<ClipSlotData> markedSlots = new java.util.HashSet<>();

  protected void writeSelect(AutomationWriter writer, boolean selected) {
    assert checkAccess();
    assert Invariants.check(writer != null);
    // Records a call to selectMethod with the single boxed flag as its argument.
    writer.writeCall(getMetaClass().selectMethod(), this, new Object[]{Boolean.valueOf(selected)});
  }

  public final void useClip(ClipSlotData clip) {
    assert checkAccess();
    // Routed like the other commands; the direct path hands the clip to the subclass's doUseClip
    // unchanged.
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    if(settings != null && settings.isWriteEnabled()) {
      writeUseClip(AutomationWriter.forNode((AutomatableNode) this), clip);
    } else {
      doUseClip(clip);
    }
  }

  protected abstract void doUseClip(ClipSlotData clip);

  protected void writeUseClip(AutomationWriter writer, ClipSlotData clip) {
    assert checkAccess();
    assert Invariants.check(writer != null);
    // The clip object itself is the only argument stored with the useClipMethod call.
    writer.writeCall(getMetaClass().useClipMethod(), this, new Object[]{clip});
  }

  public void markClip(boolean flag, ClipSlotRef clip) {
    // Narrows the ClipSlotRef to ClipSlotData; another implementation raises ClassCastException.
    markClipSlot(flag, (ClipSlotData) clip);
  }

  public final void markClipSlot(boolean flag, ClipSlotData clip) {
    assert checkAccess();
    // Routed like the other commands: the writer path records the call, otherwise doMarkClipSlot
    // runs.
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    if(settings != null && settings.isWriteEnabled()) {
      writeMarkClipSlot(AutomationWriter.forNode((AutomatableNode) this), flag, clip);
    } else {
      doMarkClipSlot(flag, clip);
    }
  }

  protected abstract void doMarkClipSlot(boolean flag, ClipSlotData clip);

  protected void writeMarkClipSlot(AutomationWriter writer, boolean flag, ClipSlotData clip) {
    assert checkAccess();
    assert Invariants.check(writer != null);
    // Arguments are stored in order: the boxed flag, then the clip.
    writer.writeCall(getMetaClass().markClipSlotMethod(), this, new Object[]{Boolean.valueOf(flag), clip});
  }

  public MethodRef commandRef() {
    assert checkAccess();
    // A new MethodRef is built per call, pairing this node with commandMethod from the metaclass.
    return new MethodRef(this, getMetaClass().commandMethod());
  }

  public final void reset() {
    assert checkAccess();
    // No automation routing here: reset always calls doReset directly after the access assertion.
    doReset();
  }

  protected abstract void doReset();

  public final void triggerAt(double beat, boolean first, boolean second) {
    assert checkAccess();
    // Routed like toggle, with the beat passed as a double alongside the two flags.
    AutomationSettings settings = (AutomationSettings) lookup(AutomationSettings.class);
    if(settings != null && settings.isWriteEnabled()) {
      writeTriggerAt(AutomationWriter.forNode((AutomatableNode) this), beat, first, second);
    } else {
      doTriggerAt(beat, first, second);
    }
  }

  protected abstract void doTriggerAt(double beat, boolean first, boolean second);

  protected void writeTriggerAt(AutomationWriter writer, double beat, boolean first, boolean second) {
    assert checkAccess();
    assert Invariants.check(writer != null);
    // The recorded arguments are the boxed beat, then first, then second.
    writer.writeCall(getMetaClass().triggerAtMethod(), this, new Object[]{Double.valueOf(beat), Boolean.valueOf(first), Boolean.valueOf(second)});
  }

  protected abstract List collectMaster(MasterReplica replica);

  public ContentState createContent(Replica replica, ReplicaContext context, boolean contentChange) {
    // Requires a MasterReplica; the contentChange flag is passed through unchanged.
    return createMasterContent((MasterReplica) replica, context, contentChange);
  }

  protected abstract ContentState createMasterContent(MasterReplica replica, ReplicaContext context, boolean contentChange);

  public ContentState createContentFromCopy(CopySource source, ReplicaContext context) {
    // Narrows the CopySource to ReplicaCopy before the subclass hook; another source type raises
    // ClassCastException.
    return createContentFromReplicaCopy((ReplicaCopy) source, context);
  }

  protected abstract ContentState createContentFromReplicaCopy(ReplicaCopy copy, ReplicaContext context);

  public final void refresh() {
    assert checkAccess();
    // refresh and moveTo skip the automation check and call their hooks directly.
    doRefresh();
  }

  protected abstract void doRefresh();

  public final void moveTo(int target) {
    assert checkAccess();
    // The target int reaches the subclass hook unclamped.
    doMoveTo(target);
  }

  protected abstract void doMoveTo(int target);

  protected abstract boolean acceptsMaster(MasterReplica replica, ReplicaContext context);

  public boolean contains(Replica replica) {
    // Narrows the replica to MasterReplica for the subclass check.
    return containsMaster((MasterReplica) replica);
  }

  protected abstract boolean containsMaster(MasterReplica replica);

  public void restore(Content content, boolean flag) {
    // Narrows the Content to ContentState, then goes through the final restoreContent so the
    // access assertion runs.
    restoreContent((ContentState) content, flag);
  }

  public final void restoreContent(ContentState content, boolean flag) {
    assert checkAccess();
    doRestoreContent(content, flag);
  }

  protected abstract void doRestoreContent(ContentState content, boolean flag);

  public final void update() {
    assert checkAccess();
    // Direct delegation with no automation routing, like reset and refresh.
    doUpdate();
  }

  protected abstract void doUpdate();

  public Owner getOwner() {
    // The owner views below all return the same parent through getParameterOwner; only this one
    // adds a cast, to Owner.
    return (Owner) getParameterOwner();
  }

  public NodeOwner getNodeOwner() {
    return getParameterOwner();
  }

  public NodeClass getNodeClass() {
    return getMetaClass();
  }

  public ItemOwner getItemOwner() {
    return getParameterOwner();
  }

  @Override
  public Container copyAsContainer() {
    // Returns copy() without a cast, so the ParameterCopy type must already be assignable to
    // Container.
    return copy();
  }

  @Override
  public Parent getParent() {
    // getParentObject reads super.getParent rather than getParent, so this override does not call
    // itself.
    return getParentObject();
  }

  public ObjectClass getObjectClass() {
    return getMetaClass();
  }

  public DocumentObject copyAsDocumentObject() {
    // The copyAs methods all return copy(); those with a cast throw ClassCastException if the copy
    // lacks the requested type.
    return (DocumentObject) copy();
  }

  public DocumentClass getDocumentClass() {
    return getMetaClass();
  }

  public DocumentItem copyAsDocumentItem() {
    return (DocumentItem) copy();
  }

  public EntityOwner getEntityOwner() {
    return getParameterOwner();
  }

  public EntityClass getEntityClass() {
    // Like the other class views here, this returns the metaclass, so it throws too while
    // getMetaClass is not overridden.
    return getMetaClass();
  }

  public ScalarItem copyAsScalarItem() {
    return (ScalarItem) copy();
  }

  public Controller getController() {
    return getMetaClass();
  }

  public HandleRef copyAsHandleRef() {
    return (HandleRef) copy();
  }

  @Override
  public AbstractNode copyAsNode() {
    return (AbstractNode) copy();
  }

  @Override
  public ParameterSource3 getParameterSource() {
    return getMetaClass();
  }

  @Override
  public Object clone() {
    // Returns copy() and does not call Object.clone, so no Cloneable check or
    // CloneNotSupportedException is involved.
    return copy();
  }

  public Content getContent(Replica replica, ReplicaContext context, boolean contentChange) {
    // Adapters from the interface names to the local ones: getContent goes to createContent,
    // getChange to computeChange, getSavedState to createState.
    return createContent(replica, context, contentChange);
  }

  public Change getChange(Replica replica, ReplicaContext context) {
    return computeChange(replica, context);
  }

  public SavedState getSavedState() {
    return createState();
  }

  public ObjectOwner getObjectOwner() {
    return getParameterOwner();
  }

  public ModulationSource getModulationSource() {
    // Returns the stored modulation, which is null until one has been applied.
    return getModulation();
  }

  public AbstractNode getParentNode() {
    // Casts the ParentObject parent to AbstractNode; a parent that is not a node raises
    // ClassCastException.
    return (AbstractNode) getParentObject();
  }
}
