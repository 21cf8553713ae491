/*
 * Keeps a control's seven observable settings: text, kind, display mode, editable, pinned, scale
 * and weight. Each setting changes through a final setter, then an overridable apply step, then an
 * update step. The update step ignores equal values; otherwise it records the change, stores the
 * value, runs a hook and notifies listeners. Listener sets live in static maps shared by every
 * control, keyed by the control, created on first registration and dropped when empty or on
 * dispose. Every context getter returns the singleton domain, and every core-view conversion
 * returns the copier's result from getCoreModel.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.AbstractNode;

import java.util.HashMap;

/**
 * Implements the ControlProperties contract over AbstractSetting, adding per-setting change
 * notification on top of whatever recordChange does in the superclass.
 */
public abstract class AbstractControl extends AbstractSetting implements ControlProperties {

   protected AbstractControl() {
      super();
   }

   protected final void initialize() {
   }

   @Override
   public void dispose() {
      assert Preconditions.check(!isDisposed());
      // Removing this control's key drops every listener it registered for that setting, while
      // other controls' entries in the same static map stay untouched.
      if (nameListeners != null)
         nameListeners.remove(this);
      if (kindListeners != null)
         kindListeners.remove(this);
      if (displayModeListeners != null)
         displayModeListeners.remove(this);
      if (editableListeners != null)
         editableListeners.remove(this);
      if (pinnedListeners != null)
         pinnedListeners.remove(this);
      if (scaleListeners != null)
         scaleListeners.remove(this);
      if (weightListeners != null)
         weightListeners.remove(this);
      // The superclass runs only after this control's listener entries are gone, so any later
      // change fired during or after disposal finds no listeners for it.
      super.dispose();
   }

   public CoreControlModel getCoreModel() {
      // A new copier is made on every call, and nothing is cached between calls.
      ParameterCopier copier = new ParameterCopier();
      // Casting this to CoreControlModel only works when the concrete subclass is one; otherwise a
      // ClassCastException is thrown here, and every toCore method and clone fail the same way.
      return (CoreControlModel)copier.copy((CoreControlModel)this);
   }

   public ControlDomain getDomain() {
      // Every context getter below delegates here, so all of them return this one shared instance.
      return ControlDomain.INSTANCE;
   }

   public NameView newValueRef() {
      assert isAccessible();
      return new NameView(this, this.getDomain().textAttribute());
   }

   /**
    * Starts as the empty string from the field initializer, never null when changed only through
    * setText.
    */
   public String getText() {
      assert isAccessible();
      return this.text;
   }

   /**
    * Final so every text write goes through applyText, which subclasses may override to adjust or
    * veto a value before updateText stores it.
    */
   public final void setText(String value) {
      assert isAccessible();
      this.applyText(value);
   }

   protected void applyText(String value) {
      assert isAccessible();
      this.updateText(value);
   }

   /**
    * The order matters: the change is recorded with the new value before the field moves, the hook
    * sees the old value with the field already updated, and listeners fire last. Example: text is
    * "" and "OK" arrives, so recordChange gets "OK", text becomes "OK", onTextChanged gets "", and
    * listeners get ("OK", "").
    */
   protected void updateText(String value) {
      assert isAccessible();
      assert Preconditions.check(value != null);
      // Equal text short-circuits everything, so setting "OK" twice records and notifies only
      // once. Calling equals on the asserted non-null argument avoids a NullPointerException even
      // if the field were null.
      if (!value.equals(this.text)) {
         this.recordChange(this.getDomain().textAttribute(), this, value);
         String oldValue = this.text;
         this.text = value;
         this.onTextChanged(oldValue);
         // Notification needs both the shared map to exist and an entry for this control; without
         // them the change is recorded silently.
         if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if (listeners != null)
               listeners.fireValueChanged(this.newValueRef(), value, oldValue);
         }
      }
   }

   /**
    * Default hook does nothing; overrides run after the field is updated and before any listener
    * is told.
    */
   protected void onTextChanged(String oldValue) {
      assert isAccessible();
   }

   /**
    * A disposed control may not register (asserted). The first registration anywhere creates the
    * shared map, and the first for this control creates its ListenerSet.
    */
   public void addTextListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      assert isAccessible();
      assert Preconditions.check(!isDisposed());
      if (nameListeners == null)
         nameListeners = new HashMap();
      ListenerSet listeners = (ListenerSet)nameListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         nameListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Asserts that some listener was registered before. With assertions off, a missing map or a
    * control with no set makes this a no-op.
    */
   public void removeTextListener(ValueListener listener) {
      assert isAccessible();
      assert Preconditions.check(nameListeners != null);
      if (nameListeners != null) {
         ListenerSet listeners = (ListenerSet)nameListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            // An empty set is removed so the shared static map does not keep holding this control
            // as a key.
            if (listeners.getListenerCount() == 0)
               nameListeners.remove(this);
         }
      }
   }

   public ModeEvent textProperty() {
      assert isAccessible();
      return new ModeEvent(this, this.getDomain().kindAttribute());
   }

   public ControlKind getControlKind() {
      assert isAccessible();
      return this.kind;
   }

   /**
    * Final like setText; subclasses hook in through applyKind.
    */
   public final void setKind(ControlKind value) {
      assert isAccessible();
      this.applyKind(value);
   }

   protected void applyKind(ControlKind value) {
      assert isAccessible();
      this.updateKind(value);
   }

   /**
    * Same record, store, hook, notify sequence as updateText. Because a fresh control holds
    * BUTTON, setting BUTTON on it changes nothing and fires nothing.
    */
   protected void updateKind(ControlKind value) {
      assert isAccessible();
      assert Preconditions.check(value != null);
      if (!value.equals(this.kind)) {
         this.recordChange(this.getDomain().kindAttribute(), this, value);
         ControlKind oldValue = this.kind;
         this.kind = value;
         this.onKindChanged(oldValue);
         if (kindListeners != null) {
            ListenerSet listeners = (ListenerSet)kindListeners.get(this);
            if (listeners != null)
               listeners.fireValueChanged(this.textProperty(), value, oldValue);
         }
      }
   }

   /**
    * Receives the previous kind after the field already holds the new one.
    */
   protected void onKindChanged(ControlKind oldValue) {
      assert isAccessible();
   }

   /**
    * Registration rules match addTextListener, but use the kind map.
    */
   public void addKindListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      assert isAccessible();
      assert Preconditions.check(!isDisposed());
      if (kindListeners == null)
         kindListeners = new HashMap();
      ListenerSet listeners = (ListenerSet)kindListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         kindListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Cleanup matches removeTextListener, dropping this control's entry once its set empties.
    */
   public void removeKindListener(ValueListener listener) {
      assert isAccessible();
      assert Preconditions.check(kindListeners != null);
      if (kindListeners != null) {
         ListenerSet listeners = (ListenerSet)kindListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               kindListeners.remove(this);
         }
      }
   }

   public ModeEvent kindProperty() {
      assert isAccessible();
      return new ModeEvent(this, this.getDomain().displayModeAttribute());
   }

   public DisplayMode getDisplayMode() {
      assert isAccessible();
      return this.displayMode;
   }

   /**
    * Final; subclasses intercept through applyDisplayMode.
    */
   public final void setDisplayMode(DisplayMode value) {
      assert isAccessible();
      this.applyDisplayMode(value);
   }

   protected void applyDisplayMode(DisplayMode value) {
      assert isAccessible();
      this.updateDisplayMode(value);
   }

   /**
    * Follows the updateKind pattern; a fresh control holds TEXT, so the first setDisplayMode(TEXT)
    * is a no-op.
    */
   protected void updateDisplayMode(DisplayMode value) {
      assert isAccessible();
      assert Preconditions.check(value != null);
      if (!value.equals(this.displayMode)) {
         this.recordChange(this.getDomain().displayModeAttribute(), this, value);
         DisplayMode oldValue = this.displayMode;
         this.displayMode = value;
         this.onDisplayModeChanged(oldValue);
         if (displayModeListeners != null) {
            ListenerSet listeners = (ListenerSet)displayModeListeners.get(this);
            if (listeners != null)
               listeners.fireValueChanged(this.kindProperty(), value, oldValue);
         }
      }
   }

   protected void onDisplayModeChanged(DisplayMode oldValue) {
      assert isAccessible();
   }

   /**
    * Lazily creates the display-mode map and this control's set on first use.
    */
   public void addDisplayModeListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      assert isAccessible();
      assert Preconditions.check(!isDisposed());
      if (displayModeListeners == null)
         displayModeListeners = new HashMap();
      ListenerSet listeners = (ListenerSet)displayModeListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         displayModeListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Same cleanup as the other remove methods.
    */
   public void removeDisplayModeListener(ValueListener listener) {
      assert isAccessible();
      assert Preconditions.check(displayModeListeners != null);
      if (displayModeListeners != null) {
         ListenerSet listeners = (ListenerSet)displayModeListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               displayModeListeners.remove(this);
         }
      }
   }

   public BoolParameterRef displayModeProperty() {
      assert isAccessible();
      return new BoolParameterRef(this, this.getDomain().editableAttribute());
   }

   @Override
   public boolean isEditable() {
      assert isAccessible();
      return this.editable;
   }

   /**
    * Final; overrides belong in applyEditable.
    */
   public final void setEditable(boolean value) {
      assert isAccessible();
      this.applyEditable(value);
   }

   protected void applyEditable(boolean value) {
      assert isAccessible();
      this.updateEditable(value);
   }

   /**
    * A primitive comparison, so no null assertion is needed. The field starts false, so
    * setEditable(false) on a fresh control does nothing, while setEditable(true) records true,
    * passes false to the hook and fires (true, false).
    */
   protected void updateEditable(boolean value) {
      assert isAccessible();
      if (value != this.editable) {
         this.recordChange(this.getDomain().editableAttribute(), this, value);
         boolean oldValue = this.editable;
         this.editable = value;
         this.onEditableChanged(oldValue);
         if (editableListeners != null) {
            ListenerSet listeners = (ListenerSet)editableListeners.get(this);
            if (listeners != null)
               listeners.fireValueChanged(this.displayModeProperty(), value, oldValue);
         }
      }
   }

   protected void onEditableChanged(boolean oldValue) {
      assert isAccessible();
   }

   /**
    * Same lazy creation as the other add methods, on the editable map.
    */
   public void addEditableListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      assert isAccessible();
      assert Preconditions.check(!isDisposed());
      if (editableListeners == null)
         editableListeners = new HashMap();
      ListenerSet listeners = (ListenerSet)editableListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         editableListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes this control's editable entry once no listeners remain.
    */
   public void removeEditableListener(ValueListener listener) {
      assert isAccessible();
      assert Preconditions.check(editableListeners != null);
      if (editableListeners != null) {
         ListenerSet listeners = (ListenerSet)editableListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               editableListeners.remove(this);
         }
      }
   }

   public BoolParameterRef editableProperty() {
      assert isAccessible();
      return new BoolParameterRef(this, this.getDomain().pinnedAttribute());
   }

   public boolean isPinned() {
      assert isAccessible();
      return this.pinned;
   }

   /**
    * Final; overrides belong in applyPinned.
    */
   public final void setPinned(boolean value) {
      assert isAccessible();
      this.applyPinned(value);
   }

   protected void applyPinned(boolean value) {
      assert isAccessible();
      this.updatePinned(value);
   }

   /**
    * Mirrors updateEditable. Pinned starts false, so only a switch to true produces a record, a
    * hook call and an event on a fresh control.
    */
   protected void updatePinned(boolean value) {
      assert isAccessible();
      if (value != this.pinned) {
         this.recordChange(this.getDomain().pinnedAttribute(), this, value);
         boolean oldValue = this.pinned;
         this.pinned = value;
         this.onPinnedChanged(oldValue);
         if (pinnedListeners != null) {
            ListenerSet listeners = (ListenerSet)pinnedListeners.get(this);
            if (listeners != null)
               listeners.fireValueChanged(this.editableProperty(), value, oldValue);
         }
      }
   }

   protected void onPinnedChanged(boolean oldValue) {
      assert isAccessible();
   }

   /**
    * Lazily creates the pinned map and this control's set.
    */
   public void addPinnedListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      assert isAccessible();
      assert Preconditions.check(!isDisposed());
      if (pinnedListeners == null)
         pinnedListeners = new HashMap();
      ListenerSet listeners = (ListenerSet)pinnedListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         pinnedListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Drops the pinned entry when its last listener goes.
    */
   public void removePinnedListener(ValueListener listener) {
      assert isAccessible();
      assert Preconditions.check(pinnedListeners != null);
      if (pinnedListeners != null) {
         ListenerSet listeners = (ListenerSet)pinnedListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               pinnedListeners.remove(this);
         }
      }
   }

   public ModeEvent pinnedProperty() {
      assert isAccessible();
      return new ModeEvent(this, this.getDomain().scaleAttribute());
   }

   public Color2 getScale() {
      assert isAccessible();
      return this.scale;
   }

   /**
    * Final; overrides belong in applyScale.
    */
   public final void setScale(Color2 value) {
      assert isAccessible();
      this.applyScale(value);
   }

   protected void applyScale(Color2 value) {
      assert isAccessible();
      this.updateScale(value);
   }

   /**
    * Compared with Color2.equals, so an equal but distinct instance counts as no change and is not
    * stored. The start value is Color2.DEFAULT.
    */
   protected void updateScale(Color2 value) {
      assert isAccessible();
      assert Preconditions.check(value != null);
      if (!value.equals(this.scale)) {
         this.recordChange(this.getDomain().scaleAttribute(), this, value);
         Color2 oldValue = this.scale;
         this.scale = value;
         this.onScaleChanged(oldValue);
         if (scaleListeners != null) {
            ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
            if (listeners != null)
               listeners.fireValueChanged(this.pinnedProperty(), value, oldValue);
         }
      }
   }

   protected void onScaleChanged(Color2 oldValue) {
      assert isAccessible();
   }

   /**
    * Lazily creates the scale map and this control's set.
    */
   public void addScaleListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      assert isAccessible();
      assert Preconditions.check(!isDisposed());
      if (scaleListeners == null)
         scaleListeners = new HashMap();
      ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         scaleListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Drops the scale entry once empty.
    */
   public void removeScaleListener(ValueListener listener) {
      assert isAccessible();
      assert Preconditions.check(scaleListeners != null);
      if (scaleListeners != null) {
         ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               scaleListeners.remove(this);
         }
      }
   }

   public ModeEvent scaleProperty() {
      assert isAccessible();
      return new ModeEvent(this, this.getDomain().weightAttribute());
   }

   public ControlWeight getWeight() {
      assert isAccessible();
      return this.weight;
   }

   /**
    * Final; overrides belong in applyWeight.
    */
   public final void setWeight(ControlWeight value) {
      assert isAccessible();
      this.applyWeight(value);
   }

   protected void applyWeight(ControlWeight value) {
      assert isAccessible();
      this.updateWeight(value);
   }

   /**
    * Same pattern; a fresh control holds NORMAL, so setting NORMAL first does nothing.
    */
   protected void updateWeight(ControlWeight value) {
      assert isAccessible();
      assert Preconditions.check(value != null);
      if (!value.equals(this.weight)) {
         this.recordChange(this.getDomain().weightAttribute(), this, value);
         ControlWeight oldValue = this.weight;
         this.weight = value;
         this.onWeightChanged(oldValue);
         if (weightListeners != null) {
            ListenerSet listeners = (ListenerSet)weightListeners.get(this);
            if (listeners != null)
               listeners.fireValueChanged(this.scaleProperty(), value, oldValue);
         }
      }
   }

   protected void onWeightChanged(ControlWeight oldValue) {
      assert isAccessible();
   }

   /**
    * Lazily creates the weight map and this control's set.
    */
   public void addWeightListener(ValueListener listener) {
      assert Preconditions.check(listener != null);
      assert isAccessible();
      assert Preconditions.check(!isDisposed());
      if (weightListeners == null)
         weightListeners = new HashMap();
      ListenerSet listeners = (ListenerSet)weightListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         weightListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Drops the weight entry once empty.
    */
   public void removeWeightListener(ValueListener listener) {
      assert isAccessible();
      assert Preconditions.check(weightListeners != null);
      if (weightListeners != null) {
         ListenerSet listeners = (ListenerSet)weightListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               weightListeners.remove(this);
         }
      }
   }

   @Override
   public DomainContext getContext() {
      return this.getDomain();
   }

   /**
    * Each conversion calls getCoreModel anew, so every call runs a fresh ParameterCopier on this
    * control.
    */
   public Container toCoreView() {
      return this.getCoreModel();
   }

   public RamonaContext getRamonaContext() {
      return this.getDomain();
   }

   public AbstractSetting toCoreModel() {
      return this.getCoreModel();
   }

   public StateContext getStateContext() {
      return this.getDomain();
   }

   public CoreState toCoreState() {
      return this.getCoreModel();
   }

   public LayoutContext getLayoutContext() {
      return this.getDomain();
   }

   public CoreLayout toCoreLayout() {
      return this.getCoreModel();
   }

   public PaintContext getPaintContext() {
      return this.getDomain();
   }

   public CorePaint toCorePaint() {
      return this.getCoreModel();
   }

   public AbstractNode toCoreEvent() {
      return this.getCoreModel();
   }

   public EventContext getEventContext() {
      return this.getDomain();
   }

   @Override
   public Object clone() {
      return this.getCoreModel();
   }

   // Listener sets live in shared maps keyed by control and are created on first registration.
   protected String text = "";
   /**
    * Static, so one map serves all controls, mapping each control to its text ListenerSet.
    */
   private static HashMap nameListeners;
   /**
    * Protected fields let subclasses read values without the accessibility assertions, but a
    * direct write skips recordChange, the hook and listeners.
    */
   protected ControlKind kind = ControlKind.BUTTON;
   /**
    * Shared by all controls; holds kind listener sets keyed by control.
    */
   private static HashMap kindListeners;
   protected DisplayMode displayMode = DisplayMode.TEXT;
   /**
    * Shared by all controls; holds display-mode listener sets keyed by control.
    */
   private static HashMap displayModeListeners;
   protected boolean editable = false;
   /**
    * Shared by all controls; holds editable listener sets keyed by control.
    */
   private static HashMap editableListeners;
   protected boolean pinned = false;
   /**
    * Shared by all controls; holds pinned listener sets keyed by control.
    */
   private static HashMap pinnedListeners;
   protected Color2 scale = Color2.DEFAULT;
   /**
    * Shared by all controls; holds scale listener sets keyed by control.
    */
   private static HashMap scaleListeners;
   protected ControlWeight weight = ControlWeight.NORMAL;
   /**
    * Shared by all controls; holds weight listener sets keyed by control.
    */
   private static HashMap weightListeners;
}
