/*
 * Holds a mode, an integer value and an enabled flag for a parameter object, and notifies
 * registered listeners whenever one of them changes. Each setter passes through a protected apply
 * method that compares against the current field, stores the new value, calls an overridable hook
 * with the old value, and then fires to the listener set registered for this instance. Those sets
 * live in three static maps keyed by instance; dispose removes this instance's entries. Every
 * overridden descriptor or view accessor, including clone, delegates to getDescriptor or
 * createView.
 */
package unnamed;

import com.drarovan.flt.prefs.TypeDescriptor;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractParameter24 extends BaseObject4 implements ParameterModel24 {

   protected AbstractParameter24() {
   }

   protected final void initialize() {
   }

   @Override
   public void dispose() {
      assert Assertions4.check(!this.isDisposed());
      if (modeListeners != null) {
         modeListeners.remove(this);
      }

      if (valueListeners != null) {
         valueListeners.remove(this);
      }

      if (enabledListeners != null) {
         enabledListeners.remove(this);
      }

      super.dispose();
   }

   /**
    * Builds the copy with ParameterCopier. All the createXxxView overrides and clone return this
    * same result.
    */
   public Parameter24 createView() {
      return (Parameter24)(new ParameterCopier()).copy((Parameter24)this);
   }

   public Parameter24Descriptor getDescriptor() {
      return Parameter24Descriptor.INSTANCE;
   }

   /**
    * A new ModeEvent is built on each call and passed to mode listeners as the description of what
    * changed.
    */
   public ModeEvent createModeParameter() {
      assert this.isAccessible();

      return new ModeEvent(this, this.getDescriptor().modeField());
   }

   public ButtonState getMode() {
      assert this.isAccessible();

      return this.mode;
   }

   public void setMode(ButtonState newMode) {
      assert this.isAccessible();

      this.applyMode(newMode);
   }

   /**
    * The field is updated before the hook and the listeners run, so both see the new mode through
    * getMode while receiving the old one as an argument. If newMode equals the current mode,
    * nothing happens and no event fires. Null is rejected only by the assertion; with assertions
    * off, a null reaches equals and throws NullPointerException.
    */
   protected void applyMode(ButtonState newMode) {
      assert this.isAccessible();

      assert newMode != null;

      if (!newMode.equals(this.mode)) {
         ButtonState oldMode = this.mode;
         this.mode = newMode;
         this.onModeChanged(oldMode);
         if (modeListeners != null) {
            ListenerSet listeners = (ListenerSet)modeListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createModeParameter(), newMode, oldMode);
            }
         }

      }
   }

   /**
    * Empty by default. Subclasses can override it to react after the field has changed and before
    * listeners are notified.
    */
   protected void onModeChanged(ButtonState oldMode) {
      assert this.isAccessible();

   }

   /**
    * The map and then this instance's ListenerSet are created on first use, so an object with no
    * listeners adds nothing to the static map.
    */
   public void addModeListener(ValueListener listener) {
      assert Assertions4.check(listener != null);

      assert this.isAccessible();

      assert Assertions4.check(!this.isDisposed());

      if (modeListeners == null) {
         modeListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)modeListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         modeListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   /**
    * When the last listener is removed, the empty set is dropped from the map. A later add
    * recreates it.
    */
   public void removeModeListener(ValueListener listener) {
      assert this.isAccessible();

      assert Assertions4.check(modeListeners != null);

      if (modeListeners != null) {
         ListenerSet listeners = (ListenerSet)modeListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               modeListeners.remove(this);
            }
         }

      }
   }

   public Event createValueParameter() {
      assert this.isAccessible();

      return new Event(this, this.getDescriptor().valueField());
   }

   public int getValue() {
      assert this.isAccessible();

      return this.value;
   }

   public void setValue(int newValue) {
      assert this.isAccessible();

      // The clamp bounds are the full int range, so an input such as 250 or -5 reaches applyValue
      // unchanged.
      this.applyValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   protected void applyValue(int newValue) {
      assert Assertions4.check(newValue >= Integer.MIN_VALUE);

      assert Assertions4.check(newValue <= Integer.MAX_VALUE);

      assert this.isAccessible();

      // value starts at 100, so setValue(100) on a fresh object fires nothing. setValue(120)
      // stores 120, calls onValueChanged(100), and fires with new 120 and old 100.
      if (newValue != this.value) {
         int oldValue = this.value;
         this.value = newValue;
         this.onValueChanged(oldValue);
         if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createValueParameter(), newValue, oldValue);
            }
         }

      }
   }

   /**
    * Empty hook that runs after the value field is updated and before listeners fire.
    */
   protected void onValueChanged(int oldValue) {
      assert this.isAccessible();

   }

   /**
    * Same lazy creation as addModeListener, but in the map used for value changes.
    */
   public void addValueListener(ValueListener listener) {
      assert Assertions4.check(listener != null);

      assert this.isAccessible();

      assert Assertions4.check(!this.isDisposed());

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

   /**
    * Removing before any listener was ever added fails the assertion when assertions are enabled;
    * otherwise the call does nothing.
    */
   public void removeValueListener(ValueListener listener) {
      assert this.isAccessible();

      assert Assertions4.check(valueListeners != null);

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

   public BoolParameterRef createEnabledParameter() {
      assert this.isAccessible();

      return new BoolParameterRef(this, this.getDescriptor().enabledField());
   }

   public boolean isEnabled() {
      assert this.isAccessible();

      return this.enabled;
   }

   public void setEnabled(boolean newEnabled) {
      assert this.isAccessible();

      this.applyEnabled(newEnabled);
   }

   /**
    * enabled starts true, so setEnabled(true) on a fresh object fires nothing. setEnabled(false)
    * stores false, calls onEnabledChanged(true), and fires with false and true.
    */
   protected void applyEnabled(boolean newEnabled) {
      assert this.isAccessible();

      if (newEnabled != this.enabled) {
         boolean oldEnabled = this.enabled;
         this.enabled = newEnabled;
         this.onEnabledChanged(oldEnabled);
         if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.createEnabledParameter(), newEnabled, oldEnabled);
            }
         }

      }
   }

   /**
    * Empty hook that runs after the enabled field changes and before listeners are told.
    */
   protected void onEnabledChanged(boolean oldEnabled) {
      assert this.isAccessible();

   }

   /**
    * Registers into the enabled-change map, creating the map and this instance's set on first use.
    */
   public void addEnabledListener(ValueListener listener) {
      assert Assertions4.check(listener != null);

      assert this.isAccessible();

      assert Assertions4.check(!this.isDisposed());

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

   /**
    * Mirrors removeModeListener: the set is removed from the map once its count reaches zero.
    */
   public void removeEnabledListener(ValueListener listener) {
      assert this.isAccessible();

      assert Assertions4.check(enabledListeners != null);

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

   @Override
   public void checkInvariants() throws InvariantFailedException {
      super.checkInvariants();
   }

   @Override
   public ParameterType9 getBaseDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public Container createBaseView() {
      return this.createView();
   }

   @Override
   public TypeInfo2 getModelDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public BaseObject4 createModelView() {
      return this.createView();
   }

   @Override
   public ParameterDelegate getTrackDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public BaseObject3 createTrackView() {
      return this.createView();
   }

   @Override
   public BooleanParameterDelegate getDeviceDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public ParameterBase7 createDeviceView() {
      return this.createView();
   }

   @Override
   public Context2 getClipDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public Component createClipView() {
      return this.createView();
   }

   @Override
   public TypeDescriptor getSceneDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public CopyView createSceneView() {
      return this.createView();
   }

   @Override
   public AbstractNode createPanelView() {
      return this.createView();
   }

   @Override
   public ParameterSource3 getPanelDescriptor() {
      return this.getDescriptor();
   }

   /**
    * Returns a ParameterCopier copy rather than calling Object.clone, so no
    * CloneNotSupportedException can arise here.
    */
   @Override
   public Object clone() {
      return this.createView();
   }

   // Listener sets are kept per instance in static maps, created lazily on first registration.
   private static HashMap modeListeners;
   /**
    * New instances start in the NORMAL mode.
    */
   protected ButtonState mode = ButtonState.NORMAL;
   private static HashMap valueListeners;
   /**
    * Initial value that the first setValue is compared against.
    */
   protected int value = 100;
   private static HashMap enabledListeners;
   /**
    * Objects start enabled.
    */
   protected boolean enabled = true;
}
