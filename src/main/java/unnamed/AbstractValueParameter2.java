/*
 * Holds a numeric parameter made of a value, a default, a min, a max, a scale, an offset, a toggle
 * flag and a small index, and tells listeners when any of them changes. Every property follows the
 * same path: setX checks access and passes to updateX, which does nothing when the new value
 * equals the stored one, and otherwise stores it, calls the protected onXChanged hook with the old
 * value, and then fires the ListenerSet registered for this instance in that property's static
 * map. The eight static maps are shared by all instances and keyed by the instance, so dispose
 * removes this instance's entries before the base class disposes it. The getters at the end answer
 * the implemented interfaces either with getKind or with a copy built by toCore.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BooleanParameterView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Subclasses react to changes by overriding the onXChanged hooks; a hook runs after the field
 * already holds the new value but before any listener hears of it.
 */
public abstract class AbstractValueParameter2 extends ParameterBase5 implements Parameter4 {
   // Listener sets are kept per instance in shared maps that are created on first use.
   private static HashMap valueListeners;
   /**
    * These maps work like valueListeners: each stays null until the first add call for its
    * property on any instance, and each remove call drops an instance's entry once its set is
    * empty.
    */
   private static HashMap defaultValueListeners;
   private static HashMap minListeners;
   private static HashMap maxListeners;
   private static HashMap scaleListeners;
   private static HashMap offsetListeners;
   private static HashMap toggleListeners;
   private static HashMap indexListeners;
   /**
    * Nothing in this class keeps value between minValue and maxValue; each setter stores its
    * argument as given, so a new instance starts with value 0.0 below minValue 1.0.
    */
   protected double value;
   protected double defaultValue;
   protected double minValue;
   protected double maxValue;
   protected double scale;
   protected double offset;
   protected boolean toggled;
   /**
    * Kept as a byte; setIndex clamps to the range it allows before the cast in updateIndex, so the
    * stored number never wraps.
    */
   protected byte index;
   /**
    * True when assertions are off for this class; the guards are written as !assertionsDisabled &&
    * check, so Invariants2.check and the access tests are not even evaluated then, and every guard
    * below is skipped.
    */
   static final boolean assertionsDisabled;

   static {
      // Evaluated once when the class is initialized, so a change to assertion settings after
      // loading has no effect on this class.
      assertionsDisabled = !AbstractValueParameter2.class.desiredAssertionStatus();
   }

   /**
    * Sets the starting values directly on the fields rather than through the setters, so no hook
    * runs and no listener is told.
    */
   protected AbstractValueParameter2() {
      this.value = 0.0D;
      this.defaultValue = 1.0D;
      this.minValue = 1.0D;
      this.maxValue = 1.0D;
      this.scale = 1.0D;
      this.offset = 0.0D;
      this.toggled = false;
      this.index = 0;
   }

   /**
    * Declared final so subclasses cannot replace it; it does no work.
    */
   protected final void setUp() {
   }

   @Override
   public void dispose() {
      if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         // The static maps hold this instance as a key, so without these removals the maps would
         // keep the instance and its listener sets reachable after disposal.
         if (valueListeners != null) {
            valueListeners.remove(this);
         }

         if (defaultValueListeners != null) {
            defaultValueListeners.remove(this);
         }

         if (minListeners != null) {
            minListeners.remove(this);
         }

         if (maxListeners != null) {
            maxListeners.remove(this);
         }

         if (scaleListeners != null) {
            scaleListeners.remove(this);
         }

         if (offsetListeners != null) {
            offsetListeners.remove(this);
         }

         if (toggleListeners != null) {
            toggleListeners.remove(this);
         }

         if (indexListeners != null) {
            indexListeners.remove(this);
         }

         // Runs only after all eight maps are cleared of this instance.
         super.dispose();
      }
   }

   /**
    * Each call creates a new ParameterCopier and returns what its copy method yields for this
    * instance, cast to PlotView; the getCoreX overrides and clone all go through here.
    */
   public PlotView toCore() {
      return (PlotView)(new ParameterCopier()).copy((PlotView)this);
   }

   /**
    * Returns the same shared INSTANCE for every object of this class; the accessor methods ask it
    * for the field handle of each property.
    */
   public ParameterKind2 getKind() {
      return ParameterKind2.INSTANCE;
   }

   /**
    * Casts the parent from the base class, so a parent of any other type makes this throw
    * ClassCastException.
    */
   public ParameterOwner6 getOwner() {
      return (ParameterOwner6)super.getParent();
   }

   /**
    * Builds a new view on each call, pairing this object with the value field handle from getKind;
    * updateValue asks for one only when there is a listener set to pass it to.
    */
   public DoubleParameterView valueAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getKind().valueField());
      }
   }

   public double getValue() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.value;
      }
   }

   /**
    * The access check repeats in updateValue, so subclasses that call updateValue directly are
    * checked too.
    */
   public void setValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateValue(newValue);
      }
   }

   /**
    * Compares doubles with !=, so storing NaN always counts as a change because NaN != NaN, while
    * switching between 0.0 and -0.0 counts as no change and sends no event. Example: value 0.0,
    * setValue(2.5) stores 2.5, calls onValueChanged(0.0), then fires with new 2.5 and old 0.0.
    */
   protected void updateValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newValue != this.value) {
            var oldValue = this.value;
            this.value = newValue;
            this.onValueChanged(oldValue);
            if (valueListeners != null) {
               ListenerSet listeners = (ListenerSet)valueListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.valueAccessor(), newValue, oldValue);
               }
            }

         }
      }
   }

   /**
    * Does nothing beyond the access check, so an override need not call it.
    */
   protected void onValueChanged(double oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Creates the shared map and this instance's ListenerSet on demand; with assertions on, a null
    * listener or a disposed instance is refused before anything is created.
    */
   public void addValueListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (valueListeners == null) {
            valueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)valueListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this fails if no value listener was ever added on any instance, because
    * the map is still null; with them off the null test below returns quietly. Removing the entry
    * when the count reaches zero keeps empty sets out of the map, and a later add builds a new
    * one.
    */
   public void removeValueListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(valueListeners != null)) {
         throw new AssertionError();
      } else {
         if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  valueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Same as valueAccessor, but paired with the defaultValue field handle from getKind.
    */
   public DoubleParameterView defaultValueAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getKind().defaultValueField());
      }
   }

   public double getDefaultValue() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.defaultValue;
      }
   }

   public void setDefaultValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateDefaultValue(newValue);
      }
   }

   /**
    * Follows the updateValue steps for defaultValue; changing the default never touches value, and
    * each property fires only its own map.
    */
   protected void updateDefaultValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newValue != this.defaultValue) {
            var oldValue = this.defaultValue;
            this.defaultValue = newValue;
            this.onDefaultValueChanged(oldValue);
            if (defaultValueListeners != null) {
               ListenerSet listeners = (ListenerSet)defaultValueListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.defaultValueAccessor(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onDefaultValueChanged(double oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Lazily builds the defaultValue map and this instance's set, with the same null-listener and
    * not-disposed checks as addValueListener.
    */
   public void addDefaultValueListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (defaultValueListeners == null) {
            defaultValueListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)defaultValueListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            defaultValueListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Like removeValueListener, this expects the defaultValue map to exist when assertions are on.
    */
   public void removeDefaultValueListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(defaultValueListeners != null)) {
         throw new AssertionError();
      } else {
         if (defaultValueListeners != null) {
            ListenerSet listeners = (ListenerSet)defaultValueListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  defaultValueListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Paired with the minValue field handle, so listeners can tell which property fired.
    */
   public DoubleParameterView minValueAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getKind().minValueField());
      }
   }

   public double getMinValue() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.minValue;
      }
   }

   public void setMinValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateMinValue(newValue);
      }
   }

   /**
    * No check against maxValue or value is made: with maxValue 1.0, setMinValue(5.0) stores 5.0
    * and fires with new 5.0 and old 1.0.
    */
   protected void updateMinValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newValue != this.minValue) {
            var oldValue = this.minValue;
            this.minValue = newValue;
            this.onMinValueChanged(oldValue);
            if (minListeners != null) {
               ListenerSet listeners = (ListenerSet)minListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.minValueAccessor(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onMinValueChanged(double oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Entries go into minListeners, separate from the other maps, so a min listener hears only min
    * changes.
    */
   public void addMinValueListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (minListeners == null) {
            minListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)minListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            minListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Empty sets are removed here, so minListeners holds entries only for instances with at least
    * one min listener.
    */
   public void removeMinValueListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(minListeners != null)) {
         throw new AssertionError();
      } else {
         if (minListeners != null) {
            ListenerSet listeners = (ListenerSet)minListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  minListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Paired with the maxValue field handle from getKind.
    */
   public DoubleParameterView maxValueAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getKind().maxValueField());
      }
   }

   public double getMaxValue() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.maxValue;
      }
   }

   public void setMaxValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateMaxValue(newValue);
      }
   }

   /**
    * Same steps as updateMinValue; maxValue may end up below minValue since neither update
    * compares them.
    */
   protected void updateMaxValue(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newValue != this.maxValue) {
            var oldValue = this.maxValue;
            this.maxValue = newValue;
            this.onMaxValueChanged(oldValue);
            if (maxListeners != null) {
               ListenerSet listeners = (ListenerSet)maxListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.maxValueAccessor(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onMaxValueChanged(double oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Entries go into maxListeners, separate from the other maps.
    */
   public void addMaxValueListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (maxListeners == null) {
            maxListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)maxListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            maxListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this expects maxListeners to exist already.
    */
   public void removeMaxValueListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(maxListeners != null)) {
         throw new AssertionError();
      } else {
         if (maxListeners != null) {
            ListenerSet listeners = (ListenerSet)maxListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  maxListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Paired with the scale field handle from getKind.
    */
   public DoubleParameterView scaleAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getKind().scaleField());
      }
   }

   public double getScale() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.scale;
      }
   }

   public void setScale(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateScale(newValue);
      }
   }

   /**
    * Any double is stored, 0.0 and negative numbers included; the equality test skips the hook and
    * listeners when the scale is unchanged.
    */
   protected void updateScale(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newValue != this.scale) {
            var oldValue = this.scale;
            this.scale = newValue;
            this.onScaleChanged(oldValue);
            if (scaleListeners != null) {
               ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.scaleAccessor(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onScaleChanged(double oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Entries go into scaleListeners, separate from the other maps.
    */
   public void addScaleListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (scaleListeners == null) {
            scaleListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            scaleListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this expects scaleListeners to exist already.
    */
   public void removeScaleListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(scaleListeners != null)) {
         throw new AssertionError();
      } else {
         if (scaleListeners != null) {
            ListenerSet listeners = (ListenerSet)scaleListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  scaleListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Paired with the offset field handle from getKind.
    */
   public DoubleParameterView offsetAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new DoubleParameterView(this, this.getKind().offsetField());
      }
   }

   public double getOffset() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.offset;
      }
   }

   public void setOffset(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateOffset(newValue);
      }
   }

   /**
    * Same steps as updateValue for offset; scale and offset are stored and reported separately,
    * and nothing here combines them with value.
    */
   protected void updateOffset(double newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newValue != this.offset) {
            var oldValue = this.offset;
            this.offset = newValue;
            this.onOffsetChanged(oldValue);
            if (offsetListeners != null) {
               ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.offsetAccessor(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onOffsetChanged(double oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Entries go into offsetListeners, separate from the other maps.
    */
   public void addOffsetListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (offsetListeners == null) {
            offsetListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            offsetListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this expects offsetListeners to exist already.
    */
   public void removeOffsetListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(offsetListeners != null)) {
         throw new AssertionError();
      } else {
         if (offsetListeners != null) {
            ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  offsetListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns a BooleanParameterView instead of a DoubleParameterView, matching the boolean field.
    */
   public BooleanParameterView toggledAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new BooleanParameterView(this, this.getKind().toggledField());
      }
   }

   public boolean isToggled() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.toggled;
      }
   }

   public void setToggled(boolean newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateToggled(newValue);
      }
   }

   /**
    * Only a real flip reaches the hook and listeners: setToggled(true) twice in a row from false
    * fires once.
    */
   protected void updateToggled(boolean newValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newValue != this.toggled) {
            boolean oldValue = this.toggled;
            this.toggled = newValue;
            this.onToggledChanged(oldValue);
            if (toggleListeners != null) {
               ListenerSet listeners = (ListenerSet)toggleListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.toggledAccessor(), newValue, oldValue);
               }
            }

         }
      }
   }

   protected void onToggledChanged(boolean oldValue) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Registers into toggleListeners, the map that updateToggled reads.
    */
   public void addToggledListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (toggleListeners == null) {
            toggleListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)toggleListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            toggleListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this expects toggleListeners to exist already.
    */
   public void removeToggledListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(toggleListeners != null)) {
         throw new AssertionError();
      } else {
         if (toggleListeners != null) {
            ListenerSet listeners = (ListenerSet)toggleListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  toggleListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns an Event paired with the index field handle, the type updateIndex passes to
    * listeners.
    */
   public Event indexAccessor() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new Event(this, this.getKind().indexField());
      }
   }

   /**
    * Widens the stored byte to int; after setIndex the result lies in 0..16.
    */
   public int getIndex() {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.index;
      }
   }

   /**
    * Example: setIndex(20) passes 16 and setIndex(-3) passes 0, so updateIndex's range guards
    * always hold on this path.
    */
   public void setIndex(int newIndex) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         // Clamped to the range 0..16.
         this.updateIndex(Math.min(Math.max(newIndex, 0), 16));
      }
   }

   /**
    * Does not clamp, so callers must pass 0..16, which is checked only with assertions on; without
    * them, 200 would be cast to byte and stored as -56.
    */
   protected void updateIndex(int newIndex) {
      if (!assertionsDisabled && !Invariants2.check(newIndex >= 0)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(newIndex <= 16)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if (newIndex != this.index) {
            // The old number is kept as a byte and widened for the hook and the event.
            byte oldIndex = this.index;
            this.index = (byte)newIndex;
            this.onIndexChanged(oldIndex);
            if (indexListeners != null) {
               ListenerSet listeners = (ListenerSet)indexListeners.get(this);
               if (listeners != null) {
                  // The old index is widened to int so listeners get two int values.
                  listeners.fireValueChanged(this.indexAccessor(), newIndex, (int)oldIndex);
               }
            }

         }
      }
   }

   /**
    * Takes the old index as an int even though the field is a byte.
    */
   protected void onIndexChanged(int oldIndex) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   /**
    * Entries go into indexListeners, separate from the other maps.
    */
   public void addIndexListener(ValueListener listener) {
      if (!assertionsDisabled && !Invariants2.check(listener != null)) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (indexListeners == null) {
            indexListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)indexListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSet();
            indexListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * With assertions on, this expects indexListeners to exist already.
    */
   public void removeIndexListener(ValueListener listener) {
      if (!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if (!assertionsDisabled && !Invariants2.check(indexListeners != null)) {
         throw new AssertionError();
      } else {
         if (indexListeners != null) {
            ListenerSet listeners = (ListenerSet)indexListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(listener);
               if (listeners.getListenerCount() == 0) {
                  indexListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Adds no checks of its own; invariants come only from the base class.
    */
   @Override
   public void checkInvariants() throws InvariantFailedException {
      super.checkInvariants();
   }

   /**
    * Goes through getOwner, so the parent is cast to ParameterOwner6 before it is returned as a
    * HistoryContext.
    */
   @Override
   public HistoryContext getParent() {
      return this.getOwner();
   }

   /**
    * This and the other kind-style getters below all return the single getKind instance, seen
    * through different interface types.
    */
   @Override
   public ParameterType9 getDescriptor() {
      return this.getKind();
   }

   /**
    * This and the other core-style getters below each return the result of a new toCore call,
    * never this object.
    */
   @Override
   public Container getCoreParameter() {
      return this.toCore();
   }

   @Override
   public ParameterSource2 getParameterKind() {
      return this.getKind();
   }

   @Override
   public ParameterBase5 getCoreBase() {
      return this.toCore();
   }

   @Override
   public Context2 getEnumKind() {
      return this.getKind();
   }

   @Override
   public Component getCoreOwner() {
      return this.toCore();
   }

   @Override
   public TypeInfo2 getTypeKind() {
      return this.getKind();
   }

   @Override
   public CopyView getCoreType() {
      return this.toCore();
   }

   @Override
   public AbstractNode getCoreNode() {
      return this.toCore();
   }

   @Override
   public ParameterSource3 getHandleKind() {
      return this.getKind();
   }

   /**
    * Returns the toCore copy and does not call Object.clone, so no CloneNotSupportedException can
    * come from here.
    */
   @Override
   public Object clone() {
      return this.toCore();
   }
}
