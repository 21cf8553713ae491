/*
 * Holds six observable settings for a timeline widget: the flags enabled, visible, muted and
 * selected, plus volume and zoom. Each setting has a property view, a getter, a setter, a
 * protected apply step, an overridable change hook and an add/remove listener pair. A setter
 * clamps where needed and calls apply, which ignores an unchanged value, stores the new one, calls
 * the hook with the old one and then notifies this widget's listeners. Listener sets live in
 * static maps shared by all instances; each map is created on the first add and keyed by widget,
 * and release removes this widget's entries. The interface accessors hand out either the shared
 * descriptor or a Serializer copy.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BooleanParameterView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Serializer;

import java.util.HashMap;

import unnamed.BaseCopy;
import unnamed.BaseObject6;
import unnamed.ChannelView;
import unnamed.Component;
import unnamed.Context2;
import unnamed.CopyView;
import unnamed.LaneKind;
import unnamed.MarkerKind;
import unnamed.NoteKind;
import unnamed.RulerKind;
import unnamed.ElementKindView;
import unnamed.AbstractEntity;
import unnamed.NoteNode;
import unnamed.Invariants2;
import unnamed.ListKind;
import unnamed.ListenerSet;
import unnamed.ObjectBase;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.ValueListener;
import unnamed.WidgetModel;

public abstract class AbstractTimelineWidget extends ObjectBase implements WidgetModel {

   // Listener sets are kept per instance in lazily created static maps.
   protected boolean enabled;
   /**
    * Static, so one map serves every instance of every subclass. It maps a widget to its
    * ListenerSet and stays null until the first addEnabledListener. An entry remains until that
    * widget's set empties or the widget is released; the other five maps follow the same scheme.
    */
   private static HashMap enabledListeners;
   protected boolean visible;
   private static HashMap visibleListeners;
   protected boolean muted;
   private static HashMap mutedListeners;
   protected boolean selected;
   private static HashMap selectedListeners;
   /**
    * Kept within 0..1 by setVolume's clamp, and by applyVolume's assertions when assertions are
    * enabled; the default is the midpoint 0.5.
    */
   protected double volume;
   private static HashMap volumeListeners;
   /**
    * Range 20..9999, enforced the same way as volume; starts at 120.
    */
   protected double zoom;
   private static HashMap zoomListeners;
   /**
    * True when assertions are disabled for this class. In that case every guard below is skipped:
    * the access checks, the not-released checks, the null-listener check and the range checks in
    * applyVolume and applyZoom.
    */
   static final boolean assertionsDisabled = !AbstractTimelineWidget.class.desiredAssertionStatus();

   /**
    * Assigns the defaults straight to the fields and bypasses the setters, so construction runs no
    * access check, no hook and no listener.
    */
   protected AbstractTimelineWidget() {
      this.enabled = false;
      this.visible = true;
      this.muted = false;
      this.selected = false;
      this.volume = 0.5D;
      this.zoom = 120.0D;
   }

   /**
    * Does nothing, and because it is final, subclasses cannot override it.
    */
   protected final void initialize() {
   }

   @Override
   public void release() {
      // The widget must not already be released. Each listener map that exists drops this widget's
      // entry, so the static maps stop referring to it; a map that was never created is skipped.
      if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
         throw new AssertionError();
      } else {
         if (enabledListeners != null) {
            enabledListeners.remove(this);
         }

         if (visibleListeners != null) {
            visibleListeners.remove(this);
         }

         if (mutedListeners != null) {
            mutedListeners.remove(this);
         }

         if (selectedListeners != null) {
            selectedListeners.remove(this);
         }

         if (volumeListeners != null) {
            volumeListeners.remove(this);
         }

         if (zoomListeners != null) {
            zoomListeners.remove(this);
         }

         // The superclass release runs only after every listener entry is gone.
         super.release();
      }
   }

   /**
    * Passes this widget to Serializer.copy and casts both the argument and the result to
    * StretchToTempoWidget. Every *Model accessor and clone return this result.
    */
   public StretchToTempoWidget snapshot() {
      return (StretchToTempoWidget)new Serializer().copy((StretchToTempoWidget)this);
   }

   /**
    * Returns one shared descriptor. The property views take their field definitions from it, and
    * every *View accessor returns it.
    */
   public StretchToTempoWidgetDescriptor getDescriptor() {
      return StretchToTempoWidgetDescriptor.INSTANCE;
   }

   /**
    * Builds a new view on each call, pairing this widget with the descriptor's enabled field;
    * applyEnabled builds one for each notification.
    */
   public BooleanParameterView enabledProperty() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return new BooleanParameterView(this, this.getDescriptor().enabledField());
      }
   }

   public boolean getEnabled() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return this.enabled;
      }
   }

   /**
    * Only checks access and delegates, so subclasses change how a setting is applied through
    * applyEnabled or onEnabledChanged rather than here.
    */
   public void setEnabled(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         this.applyEnabled(value);
      }
   }

   /**
    * Setting the current value is a no-op: no hook runs and no event fires. Otherwise the field is
    * stored first, then the hook gets the old value, then listeners get the view with the new and
    * old values, so both already read the new value. For example, going from false to true sets
    * the field to true, calls onEnabledChanged(false), then calls fireValueChanged(view, true,
    * false).
    */
   protected void applyEnabled(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (value != this.enabled) {
         boolean previous = this.enabled;
         this.enabled = value;
         this.onEnabledChanged(previous);
         // A missing map means no widget has ever added an enabled listener; a missing set means
         // this widget has none left.
         if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.enabledProperty(), value, previous);
            }
         }

      }
   }

   /**
    * Empty hook for subclasses; an override runs after the field changes and before any listener
    * is told.
    */
   protected void onEnabledChanged(boolean previous) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      }
   }

   /**
    * With assertions on, this rejects a null listener and a released widget. It creates the static
    * map and this widget's ListenerSet on demand; what happens when the same listener is added
    * twice depends on ListenerSet.
    */
   public void addEnabledListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
         throw new AssertionError();
      } else {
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
   }

   /**
    * With assertions on, the map must exist, which holds once any widget has added an enabled
    * listener. The set is dropped when its count reaches zero, after which applyEnabled skips
    * notification; the map itself is kept even when empty.
    */
   public void removeEnabledListener(ValueListener listener) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(enabledListeners != null)) {
         throw new AssertionError();
      } else {
         if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  enabledListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Visible follows the enabled pattern step for step, with its own static listener map.
    */
   public BooleanParameterView visibleProperty() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return new BooleanParameterView(this, this.getDescriptor().visibleField());
      }
   }

   public boolean getVisible() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return this.visible;
      }
   }

   public void setVisible(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         this.applyVisible(value);
      }
   }

   /**
    * No event fires when the value is unchanged. Otherwise the order is: field, then
    * onVisibleChanged(previous), then listeners with (view, new, old).
    */
   protected void applyVisible(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (value != this.visible) {
         boolean previous = this.visible;
         this.visible = value;
         this.onVisibleChanged(previous);
         if (visibleListeners != null) {
            ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.visibleProperty(), value, previous);
            }
         }

      }
   }

   protected void onVisibleChanged(boolean previous) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      }
   }

   public void addVisibleListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
         throw new AssertionError();
      } else {
         if (visibleListeners == null) {
            visibleListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Once the map exists, removing a listener from a widget that never had one does nothing,
    * because get returns null.
    */
   public void removeVisibleListener(ValueListener listener) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(visibleListeners != null)) {
         throw new AssertionError();
      } else {
         if (visibleListeners != null) {
            ListenerSet listeners = (ListenerSet)visibleListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  visibleListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Muted is another flag with the same structure and its own listener map.
    */
   public BooleanParameterView mutedProperty() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return new BooleanParameterView(this, this.getDescriptor().mutedField());
      }
   }

   public boolean getMuted() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return this.muted;
      }
   }

   public void setMuted(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         this.applyMuted(value);
      }
   }

   /**
    * Same order as the other flags: store the value, call the hook with the old value, then
    * notify.
    */
   protected void applyMuted(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (value != this.muted) {
         boolean previous = this.muted;
         this.muted = value;
         this.onMutedChanged(previous);
         if (mutedListeners != null) {
            ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.mutedProperty(), value, previous);
            }
         }

      }
   }

   protected void onMutedChanged(boolean previous) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      }
   }

   public void addMutedListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
         throw new AssertionError();
      } else {
         if (mutedListeners == null) {
            mutedListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            mutedListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeMutedListener(ValueListener listener) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(mutedListeners != null)) {
         throw new AssertionError();
      } else {
         if (mutedListeners != null) {
            ListenerSet listeners = (ListenerSet)mutedListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  mutedListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Selected repeats the flag structure with its own listener map.
    */
   public BooleanParameterView selectedProperty() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return new BooleanParameterView(this, this.getDescriptor().selectedField());
      }
   }

   public boolean getSelected() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return this.selected;
      }
   }

   public void setSelected(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         this.applySelected(value);
      }
   }

   protected void applySelected(boolean value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (value != this.selected) {
         boolean previous = this.selected;
         this.selected = value;
         this.onSelectedChanged(previous);
         if (selectedListeners != null) {
            ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
            if (listeners != null) {
               // Each event carries a new view from selectedProperty, so two events never share a
               // view object.
               listeners.fireValueChanged(this.selectedProperty(), value, previous);
            }
         }

      }
   }

   protected void onSelectedChanged(boolean previous) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      }
   }

   public void addSelectedListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
         throw new AssertionError();
      } else {
         if (selectedListeners == null) {
            selectedListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            selectedListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeSelectedListener(ValueListener listener) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(selectedListeners != null)) {
         throw new AssertionError();
      } else {
         if (selectedListeners != null) {
            ListenerSet listeners = (ListenerSet)selectedListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  selectedListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Volume is a double setting with the same structure. The setter adds a clamp, and the apply
    * step adds range assertions.
    */
   public DoubleParameterView volumeProperty() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getDescriptor().volumeField());
      }
   }

   public double getVolume() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return this.volume;
      }
   }

   /**
    * Clamps into 0..1 before applying, so out-of-range input is accepted: 1.7 becomes 1.0 and -0.2
    * becomes 0.0. A NaN argument passes through both Math calls unchanged.
    */
   public void setVolume(double value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         this.applyVolume(Math.min(Math.max(value, 0.0D), 1.0D));
      }
   }

   /**
    * The range assertions hold callers that skip setVolume, such as subclasses, to 0..1. Change
    * detection uses exact double equality, so going from 0.5 to 0.50000001 counts as a change and
    * fires a listener event.
    */
   protected void applyVolume(double value) {
      if (!assertionsDisabled && !Invariants2.check(value >= 0.0D)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(value <= 1.0D)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (value != this.volume) {
         double previous = this.volume;
         this.volume = value;
         this.onVolumeChanged(previous);
         if (volumeListeners != null) {
            ListenerSet listeners = (ListenerSet)volumeListeners.get(this);
            if (listeners != null) {
               // Listeners receive the clamped value: a request of 1.7 while at 0.5 is reported as
               // 1.0 with previous 0.5.
               listeners.fireValueChanged(this.volumeProperty(), value, previous);
            }
         }

      }
   }

   protected void onVolumeChanged(double previous) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      }
   }

   public void addVolumeListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
         throw new AssertionError();
      } else {
         if (volumeListeners == null) {
            volumeListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)volumeListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            volumeListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeVolumeListener(ValueListener listener) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(volumeListeners != null)) {
         throw new AssertionError();
      } else {
         if (volumeListeners != null) {
            ListenerSet listeners = (ListenerSet)volumeListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  volumeListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Zoom mirrors volume, but with the range 20..9999.
    */
   public DoubleParameterView zoomProperty() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getDescriptor().zoomField());
      }
   }

   public double getZoom() {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         return this.zoom;
      }
   }

   /**
    * Clamps into 20..9999: 5 becomes 20, 12000 becomes 9999, and 120 is kept.
    */
   public void setZoom(double value) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else {
         this.applyZoom(Math.min(Math.max(value, 20.0D), 9999.0D));
      }
   }

   /**
    * Subclass calls that bypass setZoom must stay within 20..9999, or they fail the assertions
    * when those are enabled; an equal value sends no event.
    */
   protected void applyZoom(double value) {
      if (!assertionsDisabled && !Invariants2.check(value >= 20.0D)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(value <= 9999.0D)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (value != this.zoom) {
         double previous = this.zoom;
         this.zoom = value;
         this.onZoomChanged(previous);
         if (zoomListeners != null) {
            ListenerSet listeners = (ListenerSet)zoomListeners.get(this);
            if (listeners != null) {
               // Once the zoom is already at 20, a later request for 5 clamps to 20 again and so
               // fires nothing.
               listeners.fireValueChanged(this.zoomProperty(), value, previous);
            }
         }

      }
   }

   protected void onZoomChanged(double previous) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      }
   }

   public void addZoomListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
         throw new AssertionError();
      } else {
         if (zoomListeners == null) {
            zoomListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)zoomListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            zoomListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeZoomListener(ValueListener listener) {
      if (!assertionsDisabled && !this.canAccess()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(zoomListeners != null)) {
         throw new AssertionError();
      } else {
         if (zoomListeners != null) {
            ListenerSet listeners = (ListenerSet)zoomListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  zoomListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Adds nothing to the superclass step; any InvariantFailedException from it propagates to the
    * caller.
    */
   @Override
   public void onActivate() throws InvariantFailedException {
      super.onActivate();
   }

   // Typed accessors for the implemented model interfaces.
   @Override
   public ParameterType9 getAutomationView() {
      // Each *View accessor returns the same descriptor typed as a different interface, so the
      // descriptor's type must implement all of them.
      return this.getDescriptor();
   }

   @Override
   public Container getAutomationModel() {
      // Each *Model accessor returns snapshot() under the interface type its caller asks for, so
      // every call runs Serializer.copy again.
      return this.snapshot();
   }

   @Override
   public ElementKindView getTrackView() {
      return this.getDescriptor();
   }

   @Override
   public ObjectBase getTrackModel() {
      return this.snapshot();
   }

   @Override
   public ListKind getClipView() {
      return this.getDescriptor();
   }

   @Override
   public AbstractEntity getClipModel() {
      return this.snapshot();
   }

   @Override
   public NoteKind getNoteView() {
      return this.getDescriptor();
   }

   @Override
   public NoteNode getNoteModel() {
      return this.snapshot();
   }

   @Override
   public LaneKind getLaneView() {
      return this.getDescriptor();
   }

   @Override
   public BaseCopy getLaneModel() {
      return this.snapshot();
   }

   @Override
   public MarkerKind getMarkerView() {
      return this.getDescriptor();
   }

   @Override
   public ChannelView getMarkerModel() {
      return this.snapshot();
   }

   @Override
   public RulerKind getRulerView() {
      return this.getDescriptor();
   }

   @Override
   public BaseObject6 getRulerModel() {
      return this.snapshot();
   }

   @Override
   public Context2 getGridView() {
      return this.getDescriptor();
   }

   @Override
   public Component getGridModel() {
      return this.snapshot();
   }

   @Override
   public TypeInfo2 getCursorView() {
      return this.getDescriptor();
   }

   @Override
   public CopyView getCursorModel() {
      return this.snapshot();
   }

   @Override
   public AbstractNode getSnapshotModel() {
      return this.snapshot();
   }

   @Override
   public ParameterSource3 getWidgetType() {
      return this.getDescriptor();
   }

   /**
    * Returns snapshot() instead of using Object.clone, so the result comes from Serializer.copy
    * and no CloneNotSupportedException can arise.
    */
   @Override
   public Object clone() {
      return this.snapshot();
   }
}
