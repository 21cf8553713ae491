/*
 * Holds the editable settings of an envelope: a name, an optional source object, three curve
 * types, six on/off flags, an exponent and a length. Each setting follows the same path: a final
 * setter hands the value to an overridable apply step, which passes it to a change step. The
 * change step ignores values equal to the current one. Otherwise it reports the change through
 * recordChange, stores the new value, runs a subclass hook and notifies the listeners registered
 * for this object. Listener sets live in static maps keyed by the envelope object, and release()
 * removes this object's entries from them.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
 * Subclasses customise behaviour by overriding the protected apply, change and on-changed methods;
 * the public setters are final, so every outside write passes through the same chain.
 */
public abstract class AbstractEnvelopeParameter extends AbstractDocumentObject2 implements EnvelopeParameters {
   protected String name;
   /**
    * Each listener map is static, so one map serves every instance; it starts null and is created
    * on the first add call for its property. Each entry maps one envelope object to its
    * ListenerSet.
    */
   private static HashMap nameListeners = null;
   /**
    * Left null by the constructor, so an envelope has no source until setSource is called;
    * changeSource accepts null again later.
    */
   protected BaseObject8 source;
   private static HashMap sourceListeners = null;
   protected CurveType startInterpolation;
   private static HashMap startInterpolationListeners = null;
   protected CurveType endInterpolation;
   private static HashMap endInterpolationListeners = null;
   protected CurveType releaseInterpolation;
   private static HashMap releaseInterpolationListeners = null;
   protected boolean reversed;
   private static HashMap reversedListeners = null;
   protected boolean wrapping;
   private static HashMap wrappingListeners = null;
   protected boolean smoothed;
   private static HashMap smoothedListeners = null;
   protected boolean enabled;
   private static HashMap enabledListeners = null;
   protected double exponent;
   private static HashMap exponentListeners = null;
   protected boolean mirrored;
   private static HashMap mirroredListeners = null;
   protected boolean clipped;
   private static HashMap clippedListeners = null;
   /**
    * Kept as a short although getLength, setLength and the change step use int, so stored values
    * are limited to -32768..32767.
    */
   protected short length;
   private static HashMap lengthListeners = null;

   /**
    * Defaults are an empty name, LINEAR for all three curves, reversed, wrapping and clipped off,
    * smoothed, enabled and mirrored on, exponent 3.0 and length 3000. Fields are assigned
    * directly, so no change is recorded and no listener is notified.
    */
   protected AbstractEnvelopeParameter() {
      this.name = "";
      this.startInterpolation = CurveType.LINEAR;
      this.endInterpolation = CurveType.LINEAR;
      this.releaseInterpolation = CurveType.LINEAR;
      this.reversed = false;
      this.wrapping = false;
      this.smoothed = true;
      this.enabled = true;
      this.exponent = 3.0D;
      this.mirrored = true;
      this.clipped = false;
      this.length = 3000;
   }

   /**
    * Final and empty, so subclasses cannot add setup here.
    */
   protected final void initialize() {
   }

   @Override
   public void release() {
      // Release must not happen in the middle of an update; the same rule applies when adding
      // listeners.
      assert Preconditions.check(!this.isUpdating());

      // The static maps hold this object as a key. Without these removals, each map would keep the
      // released object and its listeners reachable for as long as the class is loaded. A map that
      // was never created is skipped.
      if (nameListeners != null) {
         nameListeners.remove(this);
      }

      if (sourceListeners != null) {
         sourceListeners.remove(this);
      }

      if (startInterpolationListeners != null) {
         startInterpolationListeners.remove(this);
      }

      if (endInterpolationListeners != null) {
         endInterpolationListeners.remove(this);
      }

      if (releaseInterpolationListeners != null) {
         releaseInterpolationListeners.remove(this);
      }

      if (reversedListeners != null) {
         reversedListeners.remove(this);
      }

      if (wrappingListeners != null) {
         wrappingListeners.remove(this);
      }

      if (smoothedListeners != null) {
         smoothedListeners.remove(this);
      }

      if (enabledListeners != null) {
         enabledListeners.remove(this);
      }

      if (exponentListeners != null) {
         exponentListeners.remove(this);
      }

      if (mirroredListeners != null) {
         mirroredListeners.remove(this);
      }

      if (clippedListeners != null) {
         clippedListeners.remove(this);
      }

      if (lengthListeners != null) {
         lengthListeners.remove(this);
      }

      // Called only after the map entries for this object are cleared, so the parent's release
      // sees an object that no static map still references.
      super.release();
   }

   /**
    * Creates a fresh copy on each call, and the override methods near the end of the class return
    * its result. The cast to ParameterCopy on the way in and to EnvelopeParameter on the way out
    * both rely on the concrete subclass implementing those types; otherwise a ClassCastException
    * is thrown.
    */
   public EnvelopeParameter copyParameter() {
      ParameterCopier copier = new ParameterCopier();
      return (EnvelopeParameter)copier.copy((ParameterCopy)this);
   }

   /**
    * Returns one shared instance. Every property key passed to recordChange and to the event
    * constructors comes from it, so all envelopes use the same property objects.
    */
   public ParameterContext getParameterContext() {
      return ParameterContext.INSTANCE;
   }

   /**
    * Builds the event object used for name changes. A new NameView is created on each call, and
    * changeName calls it only when this object has name listeners.
    */
   public NameView createValueEvent() {
      assert this.isValid();

      return new NameView(this, this.getParameterContext().nameProperty());
   }

   public String getName() {
      assert this.isValid();

      return this.name;
   }

   /**
    * Final entry point for writing the name; the value goes to applyName, which subclasses may
    * override to adjust or reject it before changeName runs.
    */
   public final void setName(String name) {
      assert this.isValid();

      this.applyName(name);
   }

   protected void applyName(String name) {
      assert this.isValid();

      this.changeName(name);
   }

   /**
    * Contains the shared update order for the name: compare, record, assign, hook, notify. The
    * other change methods repeat this order for their own fields.
    */
   protected void changeName(String name) {
      assert this.isValid();

      // Null is rejected only when assertions are enabled. With assertions off, a null name still
      // fails on the next line, because name.equals throws a NullPointerException.
      assert Preconditions.check(name != null);

      // Setting the value it already has does nothing: nothing is recorded, the hook does not run
      // and no listener is notified. For example, setName("") on a new envelope has no effect.
      if (!name.equals(this.name)) {
         // recordChange receives the property, this object and the new value while the field still
         // holds the old value.
         recordChange(this.getParameterContext().nameProperty(), this, name);
         String oldValue = this.name;
         this.name = name;
         // The hook runs after the field is updated, so getName() inside it already returns the
         // new value, while the parameter carries the previous one.
         this.onNameChanged(oldValue);
         // Notification takes two lookups. The static map may not exist yet, and if it does, it
         // may have no entry for this particular object. Each check skips the event construction
         // when no listener is registered.
         if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if (listeners != null) {
               // Listeners receive the new value first and then the old value.
               listeners.fireValueChanged(this.createValueEvent(), name, oldValue);
            }
         }

      }
   }

   /**
    * Empty by default; subclasses override it to react to a name change after the new value is
    * stored.
    */
   protected void onNameChanged(String oldValue) {
      assert this.isValid();

   }

   /**
    * Registers a listener for name changes on this object only, although the map that holds it is
    * shared by all instances.
    */
   public void addNameListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      // Lazy creation: no map exists until the first name listener is added anywhere. The release
      // and remove methods therefore check for null.
      if (nameListeners == null) {
         nameListeners = new HashMap();
      }

      // Creates this object's ListenerSet on first use; later calls for the same object reuse it.
      ListenerSet listeners = (ListenerSet)nameListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         nameListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * Unlike the source variant, this method has no non-null assertion on the listener; what
    * happens on null is left to ListenerSet.removeListener.
    */
   public void removeNameListener(ValueListener listener) {
      assert this.isValid();

      // Calling remove before any name listener was ever added fails this assertion. With
      // assertions off, the null check below makes the call do nothing.
      assert Preconditions.check(nameListeners != null);

      if (nameListeners != null) {
         ListenerSet listeners = (ListenerSet)nameListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            // An empty set is removed from the map, so the shared map does not keep this object as
            // a key once its last listener is gone.
            if (listeners.getListenerCount() == 0) {
               nameListeners.remove(this);
            }

         }
      }
   }

   /**
    * May return null; see the source field.
    */
   public BaseObject8 getSource() {
      assert this.isValid();

      return this.source;
   }

   /**
    * Accepts the wider SourceRef type, but only BaseObject8 instances (or null) can be stored.
    */
   public final void setSource(SourceRef source) {
      assert this.isValid();

      this.applySource(source);
   }

   protected void applySource(SourceRef source) {
      assert this.isValid();

      // The type check runs only with assertions enabled. Without it, the cast in the next call is
      // what rejects a wrong type.
      assert Preconditions.check(source == null || source instanceof BaseObject8);

      assert this.isValid();

      // A SourceRef that is not a BaseObject8 throws a ClassCastException here, before any state
      // changes.
      this.changeSource((BaseObject8)source);
   }

   protected void changeSource(BaseObject8 source) {
      assert Preconditions.check(source == null || source instanceof BaseObject8);

      assert this.isValid();

      // Null-aware comparison. null to X is a change. X to null is a change because X.equals(null)
      // is false. null to null is not a change, and two non-null values are compared with the
      // stored object's equals method.
      if (this.source == null && source != null || this.source != null && !this.source.equals(source)) {
         // Unlike the other properties, this call passes an extra false argument to recordChange.
         recordChange(this.getParameterContext().sourceProperty(), this, source, false);
         BaseObject8 oldValue = this.source;
         this.source = source;
         this.onSourceChanged(oldValue);
         if (sourceListeners != null) {
            ListenerSet listeners = (ListenerSet)sourceListeners.get(this);
            if (listeners != null) {
               // A plain ValueChangeEvent is built here rather than through a create method, so
               // there is no overridable factory for source events.
               listeners.fireValueChanged(new ValueChangeEvent(this, this.getParameterContext().sourceProperty()), source, oldValue);
            }
         }

      }
   }

   protected void onSourceChanged(BaseObject8 oldValue) {
      assert this.isValid();

   }

   public void addSourceListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (sourceListeners == null) {
         sourceListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)sourceListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         sourceListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * Same add and remove pattern as the name listeners, with an additional assertion that the
    * listener is not null.
    */
   public void removeSourceListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(sourceListeners != null);

      if (sourceListeners != null) {
         ListenerSet listeners = (ListenerSet)sourceListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               sourceListeners.remove(this);
            }

         }
      }
   }

   /**
    * Curve-type properties report changes through ModeEvent; the start, end and release curves
    * each use their own property key from the shared context.
    */
   public ModeEvent createStartInterpolationEvent() {
      assert this.isValid();

      return new ModeEvent(this, this.getParameterContext().startInterpolationProperty());
   }

   @Override
   public CurveType getStartInterpolation() {
      assert this.isValid();

      return this.startInterpolation;
   }

   public final void setStartInterpolation(CurveType interpolation) {
      assert this.isValid();

      this.applyStartInterpolation(interpolation);
   }

   protected void applyStartInterpolation(CurveType interpolation) {
      assert this.isValid();

      this.changeStartInterpolation(interpolation);
   }

   /**
    * Same compare-record-assign-hook-notify order as changeName, applied to the start curve.
    */
   protected void changeStartInterpolation(CurveType interpolation) {
      assert this.isValid();

      assert Preconditions.check(interpolation != null);

      // Compared with equals, so storing the same CurveType again has no effect. A null argument
      // fails the assertion above, or throws a NullPointerException here when assertions are off.
      if (!interpolation.equals(this.startInterpolation)) {
         recordChange(this.getParameterContext().startInterpolationProperty(), this, interpolation);
         CurveType oldValue = this.startInterpolation;
         this.startInterpolation = interpolation;
         this.onStartInterpolationChanged(oldValue);
         if (startInterpolationListeners != null) {
            ListenerSet listeners = (ListenerSet)startInterpolationListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createStartInterpolationEvent(), interpolation, oldValue);
            }
         }

      }
   }

   protected void onStartInterpolationChanged(CurveType oldValue) {
      assert this.isValid();

   }

   /**
    * Start-curve listeners live in their own static map, separate from the end and release curve
    * maps, so a listener added here only hears start-curve changes.
    */
   public void addStartInterpolationListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (startInterpolationListeners == null) {
         startInterpolationListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)startInterpolationListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         startInterpolationListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * Asserts that the start-curve map exists. An empty set for this object is dropped from the
    * map, as with the other properties.
    */
   public void removeStartInterpolationListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(startInterpolationListeners != null);

      if (startInterpolationListeners != null) {
         ListenerSet listeners = (ListenerSet)startInterpolationListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               startInterpolationListeners.remove(this);
            }

         }
      }
   }

   /**
    * Built only when end-curve listeners are registered for this object.
    */
   public ModeEvent createEndInterpolationEvent() {
      assert this.isValid();

      return new ModeEvent(this, this.getParameterContext().endInterpolationProperty());
   }

   @Override
   public CurveType getEndInterpolation() {
      assert this.isValid();

      return this.endInterpolation;
   }

   public final void setEndInterpolation(CurveType interpolation) {
      assert this.isValid();

      this.applyEndInterpolation(interpolation);
   }

   protected void applyEndInterpolation(CurveType interpolation) {
      assert this.isValid();

      this.changeEndInterpolation(interpolation);
   }

   /**
    * Follows the same order as changeStartInterpolation, for the end curve and its own listener
    * map.
    */
   protected void changeEndInterpolation(CurveType interpolation) {
      assert this.isValid();

      assert Preconditions.check(interpolation != null);

      if (!interpolation.equals(this.endInterpolation)) {
         recordChange(this.getParameterContext().endInterpolationProperty(), this, interpolation);
         CurveType oldValue = this.endInterpolation;
         this.endInterpolation = interpolation;
         this.onEndInterpolationChanged(oldValue);
         if (endInterpolationListeners != null) {
            ListenerSet listeners = (ListenerSet)endInterpolationListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createEndInterpolationEvent(), interpolation, oldValue);
            }
         }

      }
   }

   protected void onEndInterpolationChanged(CurveType oldValue) {
      assert this.isValid();

   }

   public void addEndInterpolationListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (endInterpolationListeners == null) {
         endInterpolationListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)endInterpolationListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         endInterpolationListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeEndInterpolationListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(endInterpolationListeners != null);

      if (endInterpolationListeners != null) {
         ListenerSet listeners = (ListenerSet)endInterpolationListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               endInterpolationListeners.remove(this);
            }

         }
      }
   }

   /**
    * Built only when release-curve listeners are registered for this object.
    */
   public ModeEvent createReleaseInterpolationEvent() {
      assert this.isValid();

      return new ModeEvent(this, this.getParameterContext().releaseInterpolationProperty());
   }

   public CurveType getReleaseInterpolation() {
      assert this.isValid();

      return this.releaseInterpolation;
   }

   public final void setReleaseInterpolation(CurveType interpolation) {
      assert this.isValid();

      this.applyReleaseInterpolation(interpolation);
   }

   protected void applyReleaseInterpolation(CurveType interpolation) {
      assert this.isValid();

      this.changeReleaseInterpolation(interpolation);
   }

   /**
    * Follows the same order as the other curve setters. Null is handled in the same way, through
    * the assertion or a NullPointerException from equals.
    */
   protected void changeReleaseInterpolation(CurveType interpolation) {
      assert this.isValid();

      assert Preconditions.check(interpolation != null);

      if (!interpolation.equals(this.releaseInterpolation)) {
         recordChange(this.getParameterContext().releaseInterpolationProperty(), this, interpolation);
         CurveType oldValue = this.releaseInterpolation;
         this.releaseInterpolation = interpolation;
         this.onReleaseInterpolationChanged(oldValue);
         if (releaseInterpolationListeners != null) {
            ListenerSet listeners = (ListenerSet)releaseInterpolationListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createReleaseInterpolationEvent(), interpolation, oldValue);
            }
         }

      }
   }

   protected void onReleaseInterpolationChanged(CurveType oldValue) {
      assert this.isValid();

   }

   public void addReleaseInterpolationListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (releaseInterpolationListeners == null) {
         releaseInterpolationListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)releaseInterpolationListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         releaseInterpolationListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeReleaseInterpolationListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(releaseInterpolationListeners != null);

      if (releaseInterpolationListeners != null) {
         ListenerSet listeners = (ListenerSet)releaseInterpolationListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               releaseInterpolationListeners.remove(this);
            }

         }
      }
   }

   /**
    * On/off properties report changes through BoolParameterRef; reversed, wrapping, smoothed,
    * enabled, mirrored and clipped each use their own property key.
    */
   public BoolParameterRef createReversedEvent() {
      assert this.isValid();

      return new BoolParameterRef(this, this.getParameterContext().reversedProperty());
   }

   @Override
   public boolean isReversed() {
      assert this.isValid();

      return this.reversed;
   }

   public final void setReversed(boolean reversed) {
      assert this.isValid();

      this.applyReversed(reversed);
   }

   protected void applyReversed(boolean reversed) {
      assert this.isValid();

      this.changeReversed(reversed);
   }

   /**
    * Same change order as the other setters. Flipping reversed from false to true records a change
    * once; a second setReversed(true) does nothing.
    */
   protected void changeReversed(boolean reversed) {
      assert this.isValid();

      // Primitive comparison, so there is no null case for the boolean properties.
      if (reversed != this.reversed) {
         recordChange(this.getParameterContext().reversedProperty(), this, reversed);
         boolean oldValue = this.reversed;
         this.reversed = reversed;
         this.onReversedChanged(oldValue);
         if (reversedListeners != null) {
            ListenerSet listeners = (ListenerSet)reversedListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createReversedEvent(), reversed, oldValue);
            }
         }

      }
   }

   protected void onReversedChanged(boolean oldValue) {
      assert this.isValid();

   }

   /**
    * Same lazy map-then-set registration as the other add methods, keyed by this object in the
    * reversed map.
    */
   public void addReversedListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (reversedListeners == null) {
         reversedListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)reversedListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         reversedListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeReversedListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(reversedListeners != null);

      if (reversedListeners != null) {
         ListenerSet listeners = (ListenerSet)reversedListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               reversedListeners.remove(this);
            }

         }
      }
   }

   public BoolParameterRef createWrappingEvent() {
      assert this.isValid();

      return new BoolParameterRef(this, this.getParameterContext().wrappingProperty());
   }

   @Override
   public boolean isWrapping() {
      assert this.isValid();

      return this.wrapping;
   }

   public final void setWrapping(boolean wrapping) {
      assert this.isValid();

      this.applyWrapping(wrapping);
   }

   protected void applyWrapping(boolean wrapping) {
      assert this.isValid();

      this.changeWrapping(wrapping);
   }

   /**
    * Same order as changeReversed, applied to the wrapping flag.
    */
   protected void changeWrapping(boolean wrapping) {
      assert this.isValid();

      if (wrapping != this.wrapping) {
         recordChange(this.getParameterContext().wrappingProperty(), this, wrapping);
         boolean oldValue = this.wrapping;
         this.wrapping = wrapping;
         this.onWrappingChanged(oldValue);
         if (wrappingListeners != null) {
            ListenerSet listeners = (ListenerSet)wrappingListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createWrappingEvent(), wrapping, oldValue);
            }
         }

      }
   }

   protected void onWrappingChanged(boolean oldValue) {
      assert this.isValid();

   }

   public void addWrappingListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (wrappingListeners == null) {
         wrappingListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)wrappingListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         wrappingListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeWrappingListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(wrappingListeners != null);

      if (wrappingListeners != null) {
         ListenerSet listeners = (ListenerSet)wrappingListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               wrappingListeners.remove(this);
            }

         }
      }
   }

   public BoolParameterRef createSmoothedEvent() {
      assert this.isValid();

      return new BoolParameterRef(this, this.getParameterContext().smoothedProperty());
   }

   @Override
   public boolean isSmoothed() {
      assert this.isValid();

      return this.smoothed;
   }

   public final void setSmoothed(boolean smoothed) {
      assert this.isValid();

      this.applySmoothed(smoothed);
   }

   protected void applySmoothed(boolean smoothed) {
      assert this.isValid();

      this.changeSmoothed(smoothed);
   }

   /**
    * Smoothed starts as true, so the first setSmoothed(true) on a new envelope has no effect.
    */
   protected void changeSmoothed(boolean smoothed) {
      assert this.isValid();

      if (smoothed != this.smoothed) {
         recordChange(this.getParameterContext().smoothedProperty(), this, smoothed);
         boolean oldValue = this.smoothed;
         this.smoothed = smoothed;
         this.onSmoothedChanged(oldValue);
         if (smoothedListeners != null) {
            ListenerSet listeners = (ListenerSet)smoothedListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createSmoothedEvent(), smoothed, oldValue);
            }
         }

      }
   }

   protected void onSmoothedChanged(boolean oldValue) {
      assert this.isValid();

   }

   public void addSmoothedListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (smoothedListeners == null) {
         smoothedListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)smoothedListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         smoothedListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeSmoothedListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(smoothedListeners != null);

      if (smoothedListeners != null) {
         ListenerSet listeners = (ListenerSet)smoothedListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               smoothedListeners.remove(this);
            }

         }
      }
   }

   public BoolParameterRef createEnabledEvent() {
      assert this.isValid();

      return new BoolParameterRef(this, this.getParameterContext().enabledProperty());
   }

   @Override
   public boolean isEnabled() {
      assert this.isValid();

      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      assert this.isValid();

      this.applyEnabled(enabled);
   }

   protected void applyEnabled(boolean enabled) {
      assert this.isValid();

      this.changeEnabled(enabled);
   }

   /**
    * Enabled starts as true; only setting it to false produces the first recorded change and
    * event.
    */
   protected void changeEnabled(boolean enabled) {
      assert this.isValid();

      if (enabled != this.enabled) {
         recordChange(this.getParameterContext().enabledProperty(), this, enabled);
         boolean oldValue = this.enabled;
         this.enabled = enabled;
         this.onEnabledChanged(oldValue);
         if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createEnabledEvent(), enabled, oldValue);
            }
         }

      }
   }

   protected void onEnabledChanged(boolean oldValue) {
      assert this.isValid();

   }

   /**
    * Registers a listener in the enabled map; the same not-updating assertion applies as for every
    * add method.
    */
   public void addEnabledListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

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
      assert this.isValid();

      assert Preconditions.check(enabledListeners != null);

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

   /**
    * The exponent is the only setting reported through DoubleParameterView.
    */
   @Override
   public DoubleParameterView createExponentEvent() {
      assert this.isValid();

      return new DoubleParameterView(this, this.getParameterContext().exponentProperty());
   }

   public double getExponent() {
      assert this.isValid();

      return this.exponent;
   }

   public final void setExponent(double exponent) {
      assert this.isValid();

      this.applyExponent(exponent);
   }

   /**
    * Passes the value through without adjusting it, unlike applyLength, so any double, negative or
    * not, reaches changeExponent.
    */
   protected void applyExponent(double exponent) {
      assert this.isValid();

      assert this.isValid();

      this.changeExponent(exponent);
   }

   protected void changeExponent(double exponent) {
      assert this.isValid();

      // Uses the primitive != test. 0.0 and -0.0 count as equal, so switching between them is
      // ignored. NaN never equals itself, so setting NaN while NaN is stored is treated as a
      // change each time.
      if (exponent != this.exponent) {
         recordChange(this.getParameterContext().exponentProperty(), this, exponent);
         double oldValue = this.exponent;
         this.exponent = exponent;
         this.onExponentChanged(oldValue);
         if (exponentListeners != null) {
            ListenerSet listeners = (ListenerSet)exponentListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createExponentEvent(), exponent, oldValue);
            }
         }

      }
   }

   protected void onExponentChanged(double oldValue) {
      assert this.isValid();

   }

   public void addExponentListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (exponentListeners == null) {
         exponentListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)exponentListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         exponentListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeExponentListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(exponentListeners != null);

      if (exponentListeners != null) {
         ListenerSet listeners = (ListenerSet)exponentListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               exponentListeners.remove(this);
            }

         }
      }
   }

   /**
    * Built only when mirrored listeners are registered for this object.
    */
   public BoolParameterRef createMirroredEvent() {
      assert this.isValid();

      return new BoolParameterRef(this, this.getParameterContext().mirroredProperty());
   }

   @Override
   public boolean isMirrored() {
      assert this.isValid();

      return this.mirrored;
   }

   public final void setMirrored(boolean mirrored) {
      assert this.isValid();

      this.applyMirrored(mirrored);
   }

   protected void applyMirrored(boolean mirrored) {
      assert this.isValid();

      this.changeMirrored(mirrored);
   }

   /**
    * Mirrored starts as true, so the first change that is recorded sets it to false.
    */
   protected void changeMirrored(boolean mirrored) {
      assert this.isValid();

      if (mirrored != this.mirrored) {
         recordChange(this.getParameterContext().mirroredProperty(), this, mirrored);
         boolean oldValue = this.mirrored;
         this.mirrored = mirrored;
         this.onMirroredChanged(oldValue);
         if (mirroredListeners != null) {
            ListenerSet listeners = (ListenerSet)mirroredListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createMirroredEvent(), mirrored, oldValue);
            }
         }

      }
   }

   protected void onMirroredChanged(boolean oldValue) {
      assert this.isValid();

   }

   public void addMirroredListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (mirroredListeners == null) {
         mirroredListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)mirroredListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         mirroredListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeMirroredListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(mirroredListeners != null);

      if (mirroredListeners != null) {
         ListenerSet listeners = (ListenerSet)mirroredListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               mirroredListeners.remove(this);
            }

         }
      }
   }

   public BoolParameterRef createClippedEvent() {
      assert this.isValid();

      return new BoolParameterRef(this, this.getParameterContext().clippedProperty());
   }

   @Override
   public boolean isClipped() {
      assert this.isValid();

      return this.clipped;
   }

   public final void setClipped(boolean clipped) {
      assert this.isValid();

      this.applyClipped(clipped);
   }

   protected void applyClipped(boolean clipped) {
      assert this.isValid();

      this.changeClipped(clipped);
   }

   /**
    * Clipped starts as false; the same compare-record-assign-hook-notify order applies.
    */
   protected void changeClipped(boolean clipped) {
      assert this.isValid();

      if (clipped != this.clipped) {
         recordChange(this.getParameterContext().clippedProperty(), this, clipped);
         boolean oldValue = this.clipped;
         this.clipped = clipped;
         this.onClippedChanged(oldValue);
         if (clippedListeners != null) {
            ListenerSet listeners = (ListenerSet)clippedListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createClippedEvent(), clipped, oldValue);
            }
         }

      }
   }

   protected void onClippedChanged(boolean oldValue) {
      assert this.isValid();

   }

   public void addClippedListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (clippedListeners == null) {
         clippedListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)clippedListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         clippedListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeClippedListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(clippedListeners != null);

      if (clippedListeners != null) {
         ListenerSet listeners = (ListenerSet)clippedListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               clippedListeners.remove(this);
            }

         }
      }
   }

   /**
    * The length is reported through the base Event type rather than a typed view.
    */
   public Event createLengthEvent() {
      assert this.isValid();

      return new Event(this, this.getParameterContext().lengthProperty());
   }

   /**
    * Widens the stored short to int, so callers see values between -32768 and 32767.
    */
   @Override
   public int getLength() {
      assert this.isValid();

      return this.length;
   }

   public final void setLength(int length) {
      assert this.isValid();

      this.applyLength(length);
   }

   /**
    * Worked values: 40000 becomes 32767, -50000 becomes -32768, and 1500 passes through unchanged.
    * A subclass that overrides this method without clamping must still keep the value within range
    * before calling changeLength.
    */
   protected void applyLength(int length) {
      assert this.isValid();

      assert this.isValid();

      // The length is stored as a short, so clamp to its range.
      this.changeLength(Math.min(Math.max(length, -32768), 32767));
   }

   /**
    * Expects a value that already fits in a short. The range is checked only by assertions, so
    * direct callers must supply an in-range value themselves.
    */
   protected void changeLength(int length) {
      assert Preconditions.check(length >= -32768);

      assert Preconditions.check(length <= 32767);

      assert this.isValid();

      // The stored short is widened to int for the comparison. Setting 3000 on a new envelope
      // therefore does nothing.
      if (length != this.length) {
         recordChange(this.getParameterContext().lengthProperty(), this, length);
         // The old value is captured as an int, so both the hook and the listeners receive int
         // values.
         int oldValue = this.length;
         // The narrowing cast keeps the value only within the asserted range. An out-of-range
         // value that reached this point with assertions off would wrap; for example, 40000 would
         // be stored as -25536.
         this.length = (short)length;
         this.onLengthChanged(oldValue);
         if (lengthListeners != null) {
            ListenerSet listeners = (ListenerSet)lengthListeners.get(this);
            if (listeners != null) {
               // Listeners receive the int that was requested, which matches the stored short only
               // because the value is in range.
               listeners.fireValueChanged(this.createLengthEvent(), length, oldValue);
            }
         }

      }
   }

   protected void onLengthChanged(int oldValue) {
      assert this.isValid();

   }

   /**
    * Registers a listener in the length map, using the same lazy creation and per-object set as
    * the other properties.
    */
   public void addLengthListener(ValueListener listener) {
      assert Preconditions.check(listener != null);

      assert this.isValid();

      assert Preconditions.check(!this.isUpdating());

      if (lengthListeners == null) {
         lengthListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)lengthListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         lengthListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeLengthListener(ValueListener listener) {
      assert this.isValid();

      assert Preconditions.check(lengthListeners != null);

      if (lengthListeners != null) {
         ListenerSet listeners = (ListenerSet)lengthListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               lengthListeners.remove(this);
            }

         }
      }
   }

   /**
    * This override and the other context-returning overrides below all return the same shared
    * ParameterContext instance.
    */
   @Override
   public Context2 getContext() {
      return this.getParameterContext();
   }

   /**
    * Returns a new copy on every call, built by copyParameter; so do getOwnerCopy, getTypedCopy,
    * getCopyFactory, getParameterEvents and clone.
    */
   @Override
   public Container toEventSource() {
      return this.copyParameter();
   }

   @Override
   public ChangeContext getCustomContext() {
      return this.getParameterContext();
   }

   @Override
   public AbstractDocumentObject2 getOwnerCopy() {
      return this.copyParameter();
   }

   @Override
   public IntParameterHandle getDefaultContext() {
      return this.getParameterContext();
   }

   @Override
   public AbstractDocumentObject getTypedCopy() {
      return this.copyParameter();
   }

   @Override
   public IndexTag getNamedContext() {
      return this.getParameterContext();
   }

   @Override
   public Handle getCopyFactory() {
      return this.copyParameter();
   }

   @Override
   public AbstractNode getParameterEvents() {
      return this.copyParameter();
   }

   @Override
   public ParameterSource3 getSupplierContext() {
      return this.getParameterContext();
   }

   /**
    * Does not call Object.clone; it returns a copy produced by ParameterCopier, so Cloneable plays
    * no part here.
    */
   @Override
   public Object clone() {
      return this.copyParameter();
   }

   /**
    * Returns the same object as getSource, or null when no source is set.
    */
   @Override
   public BaseObject8 getSourceValue() {
      return this.getSource();
   }
}
