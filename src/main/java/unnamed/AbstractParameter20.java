/*
 * Holds one parameter's nine settings, an enabled flag and eight integers, and tells registered
 * ValueListener objects whenever a setter really changes a value. Each public setter goes through
 * a protected apply step: it stores the new value, calls an overridable change hook with the
 * previous value, then fires the listeners kept for this instance. Listener sets live in static
 * HashMaps keyed by instance. Each map is shared by all instances, created on the first
 * registration and cleared of this instance by dispose. The type getters and copy methods resolve
 * to the shared ParameterScaleType singleton and to a ParameterCopier copy.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.ParameterBase;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

public abstract class AbstractParameter20 extends ParameterBase
  implements Parameter20Model
{
  /**
   * These defaults hold until a setter changes them, and the setters compare against them before
   * notifying. So setEnabled(true) or setCoarseValue(100) on a fresh instance fires nothing.
   */
  protected boolean enabled = true;
  protected int coarseValue = 100;
  protected int fineValue = 100;
  protected int coarseStep = 5;
  protected int fineStep = 5;
  protected int mode = 1;
  protected int depth = 4;
  protected int offset = 10;
  protected int rate = 1;

  /**
   * True when assertions are off for this class. Every guarded check below, including
   * isAccessAllowed and isDisposed, is then skipped, and callers must keep those rules themselves.
   */
  static final boolean assertionsDisabled = !AbstractParameter20.class.desiredAssertionStatus();
  // Listener sets per instance, created lazily on the first registration
  private static HashMap enabledListeners;
  /**
   * Like enabledListeners above, each map is static, so one map per setting serves every instance.
   * The instance is the HashMap key, so lookups depend on ParameterBase's equals and hashCode, and
   * an entry stays in the map until dispose or the last removeListener takes it out.
   */
  private static HashMap coarseListeners;
  private static HashMap fineListeners;
  private static HashMap coarseStepListeners;
  private static HashMap fineStepListeners;
  private static HashMap modeListeners;
  private static HashMap depthListeners;
  private static HashMap offsetListeners;
  private static HashMap rateListeners;

  protected AbstractParameter20()
  {
  }

  /**
   * Declared final with an empty body, so subclasses cannot run their own initialization through
   * this hook.
   */
  protected final void onInit()
  {
  }

  /**
   * Removes this instance's entry from each listener map that exists, so the static maps no longer
   * reference it once it is disposed. Maps that were never created are skipped.
   */
  public void dispose()
  {
    // With assertions on, disposing the same instance twice fails here.
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }

    if (coarseListeners != null) {
      coarseListeners.remove(this);
    }

    if (fineListeners != null) {
      fineListeners.remove(this);
    }

    if (coarseStepListeners != null) {
      coarseStepListeners.remove(this);
    }

    if (fineStepListeners != null) {
      fineStepListeners.remove(this);
    }

    if (modeListeners != null) {
      modeListeners.remove(this);
    }

    if (depthListeners != null) {
      depthListeners.remove(this);
    }

    if (offsetListeners != null) {
      offsetListeners.remove(this);
    }

    if (rateListeners != null) {
      rateListeners.remove(this);
    }

    // Hands the remaining disposal to ParameterBase once this class's static entries are gone.
    super.dispose();
  }

  /**
   * Delegates to ParameterCopier, casting both this and the result to Parameter20. The casts throw
   * ClassCastException unless the concrete subclass is a Parameter20.
   */
  public Parameter20 copy()
  {
    return (Parameter20)new ParameterCopier().copy((Parameter20)this);
  }

  /**
   * Returns the single shared ParameterScaleType instance. Every view method reads its key from
   * it, and every type getter at the end of the class returns it.
   */
  public ParameterScaleType getScale()
  {
    return ParameterScaleType.INSTANCE;
  }

  /**
   * Builds a new reference object on each call, pairing this instance with the scale's enabled
   * key. setEnabledValue passes it to listeners as the notification source.
   */
  public BoolParameterRef getEnabledParameter()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new BoolParameterRef(this, getScale().enabledKey());
  }

  public boolean isEnabled()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.enabled;
  }

  /**
   * Delegates straight to setEnabledValue, which holds the change check and the notification.
   */
  public void setEnabled(boolean enabled)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    setEnabledValue(enabled);
  }

  protected void setEnabledValue(boolean enabled)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    // Equal values return with no side effects, so repeated sets never notify. For example, with
    // enabled already true, setEnabled(true) changes nothing.
    if (enabled != this.enabled)
    {
      // The previous value is kept because both the hook and the listeners need it.
      boolean oldEnabled = this.enabled;
      this.enabled = enabled;

      // The hook runs after the field is updated and before any listener. It receives the old
      // value even though its parameter is named enabled, so isEnabled inside the hook already
      // returns the new flag.
      onEnabledChange(oldEnabled);

      // The map is null until some instance adds an enabled listener, and it may hold no entry for
      // this instance. Both lookups are therefore null-checked before firing.
      if (enabledListeners != null) {
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getEnabledParameter(), enabled, oldEnabled);
      }
    }
  }

  /**
   * Empty by default. It is called once per actual change, with the previous flag, for subclasses
   * to react.
   */
  protected void onEnabledChange(boolean enabled)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Creates the shared map on first use, then this instance's ListenerSet on its first listener,
   * then adds the listener. With assertions on, a null listener or a disposed instance fails the
   * checks first.
   */
  public void addEnabledListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Removes the listener, then drops this instance's map entry once its set is empty, so a later
   * add starts a fresh ListenerSet. With no map or no entry it does nothing beyond the assertions.
   */
  public void removeEnabledListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    // With assertions on, a remove fails here if no instance has ever added an enabled listener,
    // because only an add creates the map.
    if (!assertionsDisabled) if (!Checks.check(this.enabledListeners != null)) throw new AssertionError();

    if (this.enabledListeners != null) {
      ListenerSet listeners = (ListenerSet)this.enabledListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.enabledListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event on each call, pairing this instance with a key from getScale().
   * applyCoarseValue uses it as the source of coarse-value notifications.
   */
  public Event getCoarseParameter()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().coarseValueKey());
  }

  public int getCoarseValue()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.coarseValue;
  }

  /**
   * The clamp to the int range leaves every int unchanged, e.g. 250 stays 250, so the value
   * reaches applyCoarseValue as given.
   */
  public void setCoarseValue(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyCoarseValue(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Follows the same steps as setEnabledValue: skip an equal value, store, call the hook with the
   * old value, then notify this instance's listeners with the new and old values.
   */
  protected void applyCoarseValue(int value)
  {
    // Both range assertions hold for every int, so the access check is the only one here that can
    // fail.
    if (!assertionsDisabled) if (!Checks.check(value >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(value <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (value != this.coarseValue)
    {
      int oldValue = this.coarseValue;
      this.coarseValue = value;

      onCoarseValueChange(oldValue);

      if (coarseListeners != null) {
        ListenerSet listeners = (ListenerSet)coarseListeners.get(this);
        // Listeners receive the new value first and the old one second, e.g. (120, 100) when
        // moving from the default to 120.
        if (listeners != null)
          listeners.fireValueChanged(getCoarseParameter(), value, oldValue);
      }
    }
  }

  protected void onCoarseValueChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Uses the same lazy creation as addEnabledListener, with the coarse-value map and this
   * instance's set in it.
   */
  public void addCoarseListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (coarseListeners == null) {
      coarseListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)coarseListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      coarseListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Mirrors removeEnabledListener for the coarse-value map, including the assertion that fails
   * when the map was never created.
   */
  public void removeCoarseListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.coarseListeners != null)) throw new AssertionError();

    if (this.coarseListeners != null) {
      ListenerSet listeners = (ListenerSet)this.coarseListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.coarseListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event pairing this instance with a getScale() key. applyFineValue passes it as
   * the source of fine-value notifications.
   */
  public Event getCoarseView()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().fineValueKey());
  }

  public int getFineValue()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.fineValue;
  }

  /**
   * The clamp changes no int, so every value goes to applyFineValue unchanged.
   */
  public void setFineValue(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyFineValue(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Notifies only on a real change. Moving from 100 to 90 calls onFineValueChange(100) and fires
   * (90, 100); setting 90 again fires nothing.
   */
  protected void applyFineValue(int value)
  {
    if (!assertionsDisabled) if (!Checks.check(value >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(value <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (value != this.fineValue)
    {
      int oldValue = this.fineValue;
      this.fineValue = value;

      onFineValueChange(oldValue);

      if (fineListeners != null) {
        ListenerSet listeners = (ListenerSet)fineListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getCoarseView(), value, oldValue);
      }
    }
  }

  /**
   * Empty hook, called with the previous fine value after the field already holds the new one.
   */
  protected void onFineValueChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Same lazy map and set creation as the other add methods, against the fine-value map.
   */
  public void addFineListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (fineListeners == null) {
      fineListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)fineListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      fineListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Drops this instance's fine-value entry once its last listener is removed.
   */
  public void removeFineListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.fineListeners != null)) throw new AssertionError();

    if (this.fineListeners != null) {
      ListenerSet listeners = (ListenerSet)this.fineListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.fineListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event used as the source of coarse-step notifications in applyCoarseStep.
   */
  public Event getFineView()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().coarseStepKey());
  }

  public int getCoarseStep()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.coarseStep;
  }

  /**
   * The clamp cannot change an int, so zero or negative steps pass through as well.
   */
  public void setCoarseStep(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyCoarseStep(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Moving from the default 5 to 10 calls onCoarseStepChange(5), then fires (10, 5) to this
   * instance's coarse-step listeners.
   */
  protected void applyCoarseStep(int value)
  {
    if (!assertionsDisabled) if (!Checks.check(value >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(value <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (value != this.coarseStep)
    {
      int oldValue = this.coarseStep;
      this.coarseStep = value;

      onCoarseStepChange(oldValue);

      if (coarseStepListeners != null) {
        ListenerSet listeners = (ListenerSet)coarseStepListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getFineView(), value, oldValue);
      }
    }
  }

  protected void onCoarseStepChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Same lazy creation as the other add methods, against the coarse-step map.
   */
  public void addCoarseStepListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (coarseStepListeners == null) {
      coarseStepListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)coarseStepListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      coarseStepListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Drops this instance's coarse-step entry once its set is empty.
   */
  public void removeCoarseStepListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.coarseStepListeners != null)) throw new AssertionError();

    if (this.coarseStepListeners != null) {
      ListenerSet listeners = (ListenerSet)this.coarseStepListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.coarseStepListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event used as the source of fine-step notifications in applyFineStep.
   */
  public Event getCoarseStepView()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().fineStepKey());
  }

  public int getFineStep()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.fineStep;
  }

  public void setFineStep(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyFineStep(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Uses the same change-then-notify sequence. No relation to coarseStep is enforced, so each step
   * can hold any int.
   */
  protected void applyFineStep(int value)
  {
    if (!assertionsDisabled) if (!Checks.check(value >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(value <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (value != this.fineStep)
    {
      int oldValue = this.fineStep;
      this.fineStep = value;

      onFineStepChange(oldValue);

      if (fineStepListeners != null) {
        ListenerSet listeners = (ListenerSet)fineStepListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getCoarseStepView(), value, oldValue);
      }
    }
  }

  /**
   * Empty hook, called with the previous fine step.
   */
  protected void onFineStepChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Same lazy creation, against the fine-step map.
   */
  public void addFineStepListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (fineStepListeners == null) {
      fineStepListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)fineStepListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      fineStepListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  public void removeFineStepListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.fineStepListeners != null)) throw new AssertionError();

    if (this.fineStepListeners != null) {
      ListenerSet listeners = (ListenerSet)this.fineStepListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.fineStepListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event used as the source of mode notifications in applyMode.
   */
  public Event getFineStepView()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().modeKey());
  }

  public int getMode()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.mode;
  }

  public void setMode(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyMode(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Any int is accepted as a mode, since no set of allowed values is checked. A change from the
   * default 1 to 3 fires (3, 1).
   */
  protected void applyMode(int value)
  {
    if (!assertionsDisabled) if (!Checks.check(value >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(value <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (value != this.mode)
    {
      int oldValue = this.mode;
      this.mode = value;

      onModeChange(oldValue);

      if (modeListeners != null) {
        ListenerSet listeners = (ListenerSet)modeListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getFineStepView(), value, oldValue);
      }
    }
  }

  protected void onModeChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Same lazy creation, against the mode map.
   */
  public void addModeListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (modeListeners == null) {
      modeListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)modeListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      modeListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Drops this instance's mode entry once its set is empty.
   */
  public void removeModeListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.modeListeners != null)) throw new AssertionError();

    if (this.modeListeners != null) {
      ListenerSet listeners = (ListenerSet)this.modeListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.modeListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event used as the source of depth notifications in applyDepth.
   */
  public Event getModeView()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().depthKey());
  }

  public int getDepth()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.depth;
  }

  public void setDepth(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyDepth(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * The parameter shadows the field, so this.depth is needed to reach the stored value. The old
   * depth goes to onDepthChange and to the listeners after the new one.
   */
  protected void applyDepth(int depth)
  {
    if (!assertionsDisabled) if (!Checks.check(depth >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(depth <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (depth != this.depth)
    {
      int oldDepth = this.depth;
      this.depth = depth;

      onDepthChange(oldDepth);

      if (depthListeners != null) {
        ListenerSet listeners = (ListenerSet)depthListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getModeView(), depth, oldDepth);
      }
    }
  }

  protected void onDepthChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Same lazy creation, against the depth map.
   */
  public void addDepthListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (depthListeners == null) {
      depthListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)depthListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      depthListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  public void removeDepthListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.depthListeners != null)) throw new AssertionError();

    if (this.depthListeners != null) {
      ListenerSet listeners = (ListenerSet)this.depthListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.depthListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event used as the source of offset notifications in applyOffset.
   */
  public Event getDepthView()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().offsetKey());
  }

  public int getOffset()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.offset;
  }

  public void setOffset(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyOffset(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Uses the same change-then-notify sequence. Moving from the default 10 to 0 fires (0, 10),
   * because zero is compared like any other int.
   */
  protected void applyOffset(int value)
  {
    if (!assertionsDisabled) if (!Checks.check(value >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(value <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (value != this.offset)
    {
      int oldValue = this.offset;
      this.offset = value;

      onOffsetChange(oldValue);

      if (offsetListeners != null) {
        ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getDepthView(), value, oldValue);
      }
    }
  }

  protected void onOffsetChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Same lazy creation, against the offset map.
   */
  public void addOffsetListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (offsetListeners == null) {
      offsetListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      offsetListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  public void removeOffsetListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.offsetListeners != null)) throw new AssertionError();

    if (this.offsetListeners != null) {
      ListenerSet listeners = (ListenerSet)this.offsetListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.offsetListeners.remove(this);
      }
    }
  }

  /**
   * Builds a new Event used as the source of rate notifications in applyRate.
   */
  public Event getOffsetView()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return new Event(this, getScale().rateKey());
  }

  public int getRate()
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    return this.rate;
  }

  /**
   * Unlike the other setters, this one is protected, so only the package and subclasses can change
   * rate. Any caller can still read it or register a rate listener.
   */
  protected void setRate(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();

    applyRate(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  /**
   * Uses the same change-then-notify sequence as the other apply methods.
   */
  protected void applyRate(int value)
  {
    if (!assertionsDisabled) if (!Checks.check(value >= -2147483648)) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(value <= 2147483647)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (value != this.rate)
    {
      int oldValue = this.rate;
      this.rate = value;

      // When the hook runs, getRate already returns the new value, and the argument holds the old
      // one.
      onRateChange(oldValue);

      if (rateListeners != null) {
        ListenerSet listeners = (ListenerSet)rateListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(getOffsetView(), value, oldValue);
      }
    }
  }

  protected void onRateChange(int value)
  {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
  }

  /**
   * Same lazy creation, against the rate map.
   */
  public void addRateListener(ValueListener listener)
  {
    if (!assertionsDisabled) if (!Checks.check(listener != null)) throw new AssertionError();
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(!isDisposed())) throw new AssertionError();

    if (rateListeners == null) {
      rateListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet)rateListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      rateListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Drops this instance's rate entry once its last listener is removed.
   */
  public void removeRateListener(ValueListener listener) {
    if (!assertionsDisabled) if (!isAccessAllowed()) throw new AssertionError();
    if (!assertionsDisabled) if (!Checks.check(this.rateListeners != null)) throw new AssertionError();

    if (this.rateListeners != null) {
      ListenerSet listeners = (ListenerSet)this.rateListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          this.rateListeners.remove(this);
      }
    }
  }

  /**
   * Adds no checks of its own, so only the base class invariants apply. No range or relation among
   * the nine values is verified.
   */
  public void checkInvariants() throws InvariantFailedException
  {
    super.checkInvariants();
  }

  /**
   * Each type getter below returns the same ParameterScaleType singleton, seen as the type each
   * level of the model hierarchy asks for.
   */
  public ContainerType getContainerType()
  {
    return getScale();
  }

  /**
   * Each copy method below returns copy(), so every level of the hierarchy gets the same
   * ParameterCopier result.
   */
  public Container copyContainer()
  {
    return copy();
  }

  public ParameterBaseType getParameterBaseType()
  {
    return getScale();
  }

  public ParameterBase copyParameterBase()
  {
    return copy();
  }

  public ModelObjectType getModelObjectType()
  {
    return getScale();
  }

  public ModelObject copyModelObject()
  {
    return copy();
  }

  public ModelElementType getModelElementType()
  {
    return getScale();
  }

  public ModelElement copyModelElement()
  {
    return copy();
  }

  public ModelNode copyModelNode()
  {
    return copy();
  }

  public ModelNodeType getModelNodeType()
  {
    return getScale();
  }

  /**
   * Goes through copy() rather than Object.clone, so no Cloneable check applies and the result
   * comes from ParameterCopier.
   */
  public Object clone()
  {
    return copy();
  }
}
