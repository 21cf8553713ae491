/*
 * Holds eight parameter values (two booleans, two shorts, one int and three floats), and each
 * follows the same path: a public setter clamps the input where the field has a range, then a
 * protected apply method asserts that range. The apply method stores the value only if it changed,
 * calls an overridable change hook with the old value, and then notifies the listeners registered
 * for that field on this instance. Listeners live in per-field static maps keyed by instance,
 * created on first registration, and dispose drops this instance's entries before delegating
 * upward. The view accessors return the singleton type info, while the copy accessors and clone
 * each return a new copy from copyCore.
 */
package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.FloatParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.AbstractNode;

import java.util.HashMap;

public abstract class AbstractParameter28 extends BaseObject5 implements Valued {
   /**
    * Sets the defaults directly on the fields rather than through the apply methods, so no change
    * hook or listener runs during construction: enabled true, both shorts 2, intA 0, gain 1,
    * unitValue 0, rate 1, flag false.
    */
   protected AbstractParameter28() {
      this.enabled = true;
      this.shortA = 2;
      this.shortB = 2;
      this.intA = 0;
      this.gain = 1.0F;
      this.unitValue = 0.0F;
      this.rate = 1.0F;
      this.flag = false;
   }

   /**
    * Final with an empty body, so subclasses cannot override it and calling it has no effect.
    */
   protected final void initialize() {
   }

   @Override
   public void dispose() {
      // Disposing twice trips this assertion when assertions are enabled.
      assert Assertions8.check(!this.isDisposed());

      // Every listener map is static and keyed by instance, so removing this key drops all of this
      // instance's listeners for that field at once; otherwise the shared map would keep
      // referencing the disposed object.
      if(enabledListeners != null) {
         enabledListeners.remove(this);
      }

      if(shortAListeners != null) {
         shortAListeners.remove(this);
      }

      if(shortBListeners != null) {
         shortBListeners.remove(this);
      }

      if(intListeners != null) {
         intListeners.remove(this);
      }

      if(gainListeners != null) {
         gainListeners.remove(this);
      }

      if(unitListeners != null) {
         unitListeners.remove(this);
      }

      if(rateListeners != null) {
         rateListeners.remove(this);
      }

      if(flagListeners != null) {
         flagListeners.remove(this);
      }

      // The listener entries are removed before the superclass's dispose runs.
      super.dispose();
   }

   public ParameterSnapshot7 copyCore() {
      // The cast succeeds only when the runtime object is a ParameterSnapshot7, and a new
      // ParameterCopier is built on every call, so each result is a separate copy.
      return (ParameterSnapshot7)(new ParameterCopier()).copy((ParameterSnapshot7)this);
   }

   public ParameterType7 getTypeInfo() {
      // Every instance shares this one type-info object, which supplies the field descriptors used
      // by the ref getters below.
      return ParameterType7.INSTANCE;
   }

   public BoolParameterRef getEnabledRef() {
      assert isAccessAllowed();

      // Builds a new ref on each call that pairs this instance with the enabled field descriptor;
      // the apply method passes it as the source of change notifications.
      return new BoolParameterRef(this, this.getTypeInfo().enabledField());
   }

   public boolean isEnabled() {
      assert isAccessAllowed();

      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      assert isAccessAllowed();

      // Booleans have no range, so the value passes straight to the apply step.
      this.applyEnabled(enabled);
   }

   protected void applyEnabled(boolean enabled) {
      assert isAccessAllowed();

      // Setting the current value again returns here without running the hook or notifying
      // listeners.
      if(enabled != this.enabled) {
         boolean oldEnabled = this.enabled;
         this.enabled = enabled;
         // The hook runs after the field is updated and before listeners are told, so an override
         // already sees the new value and any state it adjusts is in place when listeners fire.
         this.onEnabledChanged(oldEnabled);
         if(enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getEnabledRef(), enabled, oldEnabled);
            }
         }
      }

   }

   /**
    * Empty by default; subclasses override it to react to a change, and they receive the previous
    * value.
    */
   protected void onEnabledChanged(boolean oldEnabled) {
      assert isAccessAllowed();

   }

   public void addEnabledListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      // The shared map is created on the first registration for any instance, and each instance's
      // ListenerSet is created on its own first registration.
      if(enabledListeners == null) {
         enabledListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         enabledListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeEnabledListener(ValueListener listener) {
      assert isAccessAllowed();

      // Calling remove before any add has ever created the map trips this check when assertions
      // are on; with assertions off, the null test below makes the call a no-op.
      assert Assertions8.check(enabledListeners != null);

      if(enabledListeners != null) {
         ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            // Dropping an emptied set keeps the shared map from holding instances that have no
            // listeners; a later add then creates a fresh set.
            if(listeners.getListenerCount() == 0) {
               enabledListeners.remove(this);
            }
         }
      }

   }

   public Event getShortARef() {
      assert isAccessAllowed();

      return new Event(this, this.getTypeInfo().shortAField());
   }

   public int getShortA() {
      assert isAccessAllowed();

      return this.shortA;
   }

   public void setShortA(int shortA) {
      assert isAccessAllowed();

      // Clamping keeps the narrowing cast in applyShortA from wrapping, so setShortA(40000)
      // becomes min(max(40000, -32768), 32767) = 32767, whereas casting 40000 directly would give
      // -25536.
      this.applyShortA(Math.min(Math.max(shortA, -32768), 32767));
   }

   protected void applyShortA(int shortA) {
      // Subclasses calling the apply method directly must stay within the short range themselves,
      // because only the public setter clamps.
      assert Assertions8.check(shortA >= -32768);

      assert Assertions8.check(shortA <= 32767);

      assert isAccessAllowed();

      if(shortA != this.shortA) {
         short oldShortA = this.shortA;
         // This cast cannot lose information, because the asserted range matches the range of
         // short.
         this.shortA = (short)shortA;
         this.onShortAChanged(oldShortA);
         if(shortAListeners != null) {
            ListenerSet listeners = (ListenerSet)shortAListeners.get(this);
            if(listeners != null) {
               // Listeners receive both values as ints; the stored short is widened back before it
               // is passed.
               listeners.fireValueChanged(this.getShortARef(), shortA, (int)oldShortA);
            }
         }
      }

   }

   protected void onShortAChanged(int oldShortA) {
      assert isAccessAllowed();

   }

   public void addShortAListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      if(shortAListeners == null) {
         shortAListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)shortAListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         shortAListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeShortAListener(ValueListener listener) {
      assert isAccessAllowed();

      assert Assertions8.check(shortAListeners != null);

      if(shortAListeners != null) {
         ListenerSet listeners = (ListenerSet)shortAListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               shortAListeners.remove(this);
            }
         }
      }

   }

   public Event getShortBRef() {
      assert isAccessAllowed();

      return new Event(this, this.getTypeInfo().shortBField());
   }

   public int getShortB() {
      assert isAccessAllowed();

      return this.shortB;
   }

   public void setShortB(int shortB) {
      assert isAccessAllowed();

      // Clamped the same way as shortA, e.g. -50000 becomes -32768, so the short cast in
      // applyShortB stays exact.
      this.applyShortB(Math.min(Math.max(shortB, -32768), 32767));
   }

   protected void applyShortB(int shortB) {
      assert Assertions8.check(shortB >= -32768);

      assert Assertions8.check(shortB <= 32767);

      assert isAccessAllowed();

      if(shortB != this.shortB) {
         short oldShortB = this.shortB;
         // The range asserted above fits in a short, so this narrowing keeps the value.
         this.shortB = (short)shortB;
         this.onShortBChanged(oldShortB);
         if(shortBListeners != null) {
            ListenerSet listeners = (ListenerSet)shortBListeners.get(this);
            if(listeners != null) {
               // As with shortA, the old short is widened to int for the notification.
               listeners.fireValueChanged(this.getShortBRef(), shortB, (int)oldShortB);
            }
         }
      }

   }

   protected void onShortBChanged(int oldShortB) {
      assert isAccessAllowed();

   }

   public void addShortBListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      if(shortBListeners == null) {
         shortBListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)shortBListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         shortBListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeShortBListener(ValueListener listener) {
      assert isAccessAllowed();

      assert Assertions8.check(shortBListeners != null);

      if(shortBListeners != null) {
         ListenerSet listeners = (ListenerSet)shortBListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               shortBListeners.remove(this);
            }
         }
      }

   }

   public Event getIntARef() {
      assert isAccessAllowed();

      return new Event(this, this.getTypeInfo().intAField());
   }

   public int getIntA() {
      assert isAccessAllowed();

      return this.intA;
   }

   public void setIntA(int intA) {
      assert isAccessAllowed();

      // Clamping to the full int range leaves every int unchanged, so any value reaches applyIntA
      // as given.
      this.applyIntA(Math.min(Math.max(intA, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   protected void applyIntA(int intA) {
      assert Assertions8.check(intA >= Integer.MIN_VALUE);

      assert Assertions8.check(intA <= Integer.MAX_VALUE);

      assert isAccessAllowed();

      if(intA != this.intA) {
         int oldIntA = this.intA;
         this.intA = intA;
         this.onIntAChanged(oldIntA);
         // The map for this field is named intListeners, and addIntListener and removeIntListener
         // manage it.
         if(intListeners != null) {
            ListenerSet listeners = (ListenerSet)intListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getIntARef(), intA, oldIntA);
            }
         }
      }

   }

   protected void onIntAChanged(int oldIntA) {
      assert isAccessAllowed();

   }

   /**
    * Registers a listener for intA changes, using the same lazy map-then-set creation as the other
    * fields.
    */
   public void addIntListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      if(intListeners == null) {
         intListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)intListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         intListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeIntListener(ValueListener listener) {
      assert isAccessAllowed();

      assert Assertions8.check(intListeners != null);

      if(intListeners != null) {
         ListenerSet listeners = (ListenerSet)intListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               intListeners.remove(this);
            }
         }
      }

   }

   public FloatParameterRef getGainRef() {
      assert isAccessAllowed();

      return new FloatParameterRef(this, this.getTypeInfo().gainField());
   }

   public float getGain() {
      assert isAccessAllowed();

      return this.gain;
   }

   public void setGain(float gain) {
      assert isAccessAllowed();

      // Only the lower bound is enforced: -0.5 becomes 0.0, while 5.0 passes unchanged because
      // gain has no upper limit.
      this.applyGain(Math.max(gain, 0.0F));
   }

   protected void applyGain(float gain) {
      assert Assertions8.check(gain >= 0.0F);

      assert isAccessAllowed();

      // The comparison is exact float inequality, so any differing value, however small the
      // difference, stores the value and notifies listeners.
      if(gain != this.gain) {
         float oldGain = this.gain;
         this.gain = gain;
         this.onGainChanged(oldGain);
         if(gainListeners != null) {
            ListenerSet listeners = (ListenerSet)gainListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getGainRef(), gain, oldGain);
            }
         }
      }

   }

   protected void onGainChanged(float oldGain) {
      assert isAccessAllowed();

   }

   public void addGainListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      if(gainListeners == null) {
         gainListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)gainListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         gainListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeGainListener(ValueListener listener) {
      assert isAccessAllowed();

      assert Assertions8.check(gainListeners != null);

      if(gainListeners != null) {
         ListenerSet listeners = (ListenerSet)gainListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               gainListeners.remove(this);
            }
         }
      }

   }

   public FloatParameterRef getUnitValueRef() {
      assert isAccessAllowed();

      return new FloatParameterRef(this, this.getTypeInfo().unitValueField());
   }

   public float getUnitValue() {
      assert isAccessAllowed();

      return this.unitValue;
   }

   public void setUnitValue(float unitValue) {
      assert isAccessAllowed();

      // Limits the value to the closed interval 0 to 1: 1.7 becomes 1.0, -0.2 becomes 0.0, and
      // 0.35 passes unchanged.
      this.applyUnitValue(Math.min(Math.max(unitValue, 0.0F), 1.0F));
   }

   protected void applyUnitValue(float unitValue) {
      assert Assertions8.check(unitValue >= 0.0F);

      assert Assertions8.check(unitValue <= 1.0F);

      assert isAccessAllowed();

      // When clamping maps the input onto the current value, for example repeated calls with 1.7
      // after the value has reached 1.0, nothing is stored and no one is notified.
      if(unitValue != this.unitValue) {
         float oldUnitValue = this.unitValue;
         this.unitValue = unitValue;
         this.onUnitValueChanged(oldUnitValue);
         if(unitListeners != null) {
            ListenerSet listeners = (ListenerSet)unitListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getUnitValueRef(), unitValue, oldUnitValue);
            }
         }
      }

   }

   protected void onUnitValueChanged(float oldUnitValue) {
      assert isAccessAllowed();

   }

   public void addUnitListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      if(unitListeners == null) {
         unitListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)unitListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         unitListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeUnitListener(ValueListener listener) {
      assert isAccessAllowed();

      assert Assertions8.check(unitListeners != null);

      if(unitListeners != null) {
         ListenerSet listeners = (ListenerSet)unitListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               unitListeners.remove(this);
            }
         }
      }

   }

   public FloatParameterRef getRateRef() {
      assert isAccessAllowed();

      return new FloatParameterRef(this, this.getTypeInfo().rateField());
   }

   public float getRate() {
      assert isAccessAllowed();

      return this.rate;
   }

   public void setRate(float rate) {
      assert isAccessAllowed();

      // Like gain, rate has only a lower bound of 0, so negative input becomes 0 and large values
      // pass unchanged.
      this.applyRate(Math.max(rate, 0.0F));
   }

   protected void applyRate(float rate) {
      assert Assertions8.check(rate >= 0.0F);

      assert isAccessAllowed();

      if(rate != this.rate) {
         float oldRate = this.rate;
         this.rate = rate;
         this.onRateChanged(oldRate);
         if(rateListeners != null) {
            ListenerSet listeners = (ListenerSet)rateListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getRateRef(), rate, oldRate);
            }
         }
      }

   }

   protected void onRateChanged(float oldRate) {
      assert isAccessAllowed();

   }

   public void addRateListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      if(rateListeners == null) {
         rateListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)rateListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         rateListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeRateListener(ValueListener listener) {
      assert isAccessAllowed();

      assert Assertions8.check(rateListeners != null);

      if(rateListeners != null) {
         ListenerSet listeners = (ListenerSet)rateListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               rateListeners.remove(this);
            }
         }
      }

   }

   public BoolParameterRef getFlagRef() {
      assert isAccessAllowed();

      return new BoolParameterRef(this, this.getTypeInfo().flagField());
   }

   public boolean isFlag() {
      assert isAccessAllowed();

      return this.flag;
   }

   public void setFlag(boolean flag) {
      assert isAccessAllowed();

      // Like enabled, flag has no range, so it goes straight to applyFlag.
      this.applyFlag(flag);
   }

   protected void applyFlag(boolean flag) {
      assert isAccessAllowed();

      if(flag != this.flag) {
         boolean oldFlag = this.flag;
         this.flag = flag;
         // The hook receives the old value after the field already holds the new one, and it runs
         // before any listener.
         this.onFlagChanged(oldFlag);
         if(flagListeners != null) {
            ListenerSet listeners = (ListenerSet)flagListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getFlagRef(), flag, oldFlag);
            }
         }
      }

   }

   protected void onFlagChanged(boolean oldFlag) {
      assert isAccessAllowed();

   }

   public void addFlagListener(ValueListener listener) {
      assert Assertions8.check(listener != null);

      assert isAccessAllowed();

      assert Assertions8.check(!isDisposed());

      if(flagListeners == null) {
         flagListeners = new HashMap();
      }

      ListenerSet listeners = (ListenerSet)flagListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         flagListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeFlagListener(ValueListener listener) {
      assert isAccessAllowed();

      assert Assertions8.check(flagListeners != null);

      if(flagListeners != null) {
         ListenerSet listeners = (ListenerSet)flagListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               flagListeners.remove(this);
            }
         }
      }

   }

   @Override
   public void checkInvariants() throws InvariantFailedException {
      // This class adds no checks of its own and relies entirely on the superclass's invariants.
      super.checkInvariants();
   }

   @Override
   public DoubleParameterHandle getParameterView() {
      // This and the other type-oriented accessors return the same singleton from getTypeInfo,
      // viewed through a different interface each time.
      return this.getTypeInfo();
   }

   @Override
   public Container getContainer() {
      // This and the other copy-oriented accessors call copyCore, so each call yields a new copy
      // rather than this instance.
      return this.copyCore();
   }

   @Override
   public ParameterGroup3 getParameterGroup() {
      return this.getTypeInfo();
   }

   @Override
   public BaseObject5 getBaseObject() {
      return this.copyCore();
   }

   @Override
   public Context2 getParameterTarget() {
      return this.getTypeInfo();
   }

   @Override
   public Component copyParameterSource() {
      return this.copyCore();
   }

   @Override
   public TypeInfo2 getParameterSink() {
      return this.getTypeInfo();
   }

   @Override
   public CopyView getParameterMeta() {
      return this.copyCore();
   }

   @Override
   public AbstractNode getNode() {
      return this.copyCore();
   }

   @Override
   public ParameterSource3 getParameterValue() {
      return this.getTypeInfo();
   }

   @Override
   public Object clone() {
      // Uses copyCore instead of Object.clone, so it declares no CloneNotSupportedException and
      // returns the ParameterSnapshot7 copy.
      return this.copyCore();
   }

   // Listener sets are shared statics keyed by instance and created lazily.
   protected boolean enabled = true;
   /**
    * These are raw HashMaps; the add and remove methods store and read ListenerSet values keyed by
    * the owning instance.
    */
   private static HashMap enabledListeners;
   /**
    * The two short fields are stored as short but exposed and set as int, and the public setters
    * clamp input to the short range.
    */
   protected short shortA;
   private static HashMap shortAListeners;
   protected short shortB;
   private static HashMap shortBListeners;
   protected int intA;
   private static HashMap intListeners;
   /**
    * Gain and rate are kept non-negative, and unitValue is kept between 0 and 1, by their setters
    * and the assertions in their apply methods.
    */
   protected float gain;
   private static HashMap gainListeners;
   protected float unitValue;
   private static HashMap unitListeners;
   protected float rate;
   private static HashMap rateListeners;
   protected boolean flag;
   private static HashMap flagListeners;
}
