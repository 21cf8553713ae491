/*
 * Holds an enabled flag (initially true) and an int value (initially 0) for a settable parameter,
 * and records and announces each change. Each public setter is final and calls an overridable
 * apply method, which calls a change method; that method ignores equal values, records the change,
 * writes the field, runs a hook and fires listeners. Listener sets live in two static maps keyed
 * by instance, shared by every instance of the class. Every type getter returns the getType()
 * singleton, and every copy method returns createSnapshot's copy.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * store setting on/off state
 */
public abstract class AbstractSettableParameter extends ArchiveRef implements
    SettableParameter {

  protected AbstractSettableParameter() {
    super();
  }

  protected final void initHook() {}

  @Override
  public void dispose() {
    // Removes this instance's entries from both static maps before disposal; otherwise the maps
    // would still reference the disposed object and its listeners.
    assert Assertions11.check(!this.isDisposed());
    if (enabledListeners != null) enabledListeners.remove(this);
    if (intListeners != null) intListeners.remove(this);
    super.dispose();
  }

  /**
   * The cast needs the runtime object to be a ConcreteSettableParameter; any other subclass gets a
   * ClassCastException here and from every copy method below.
   */
  public ConcreteSettableParameter createSnapshot() {
    return (ConcreteSettableParameter) new ParameterCopier().copy((ConcreteSettableParameter) this);
  }

  public SettableParameterType getType() {
    return SettableParameterType.INSTANCE;
  }

  // ---------------------- Enabled -----------------------------------------

  public BoolParameterRef createInfo() {
    assert isAccessAllowed();
    return new BoolParameterRef(this, this.getType().enabledField());
  }

  public boolean isEnabled() {
    assert isAccessAllowed();
    return this.enabled;
  }

  public final void setEnabled(final boolean v) {
    assert isAccessAllowed();
    // The setter is final, but it goes through the overridable applyEnabled so subclasses can
    // intercept the request.
    applyEnabled(v);
  }

  protected void applyEnabled(final boolean v) {
    assert isAccessAllowed();
    changeEnabled(v);
  }

  /**
   * The change is recorded before the field is written, and listeners fire only after the field
   * and onEnabledChanged are updated, so a listener that calls isEnabled sees the new value.
   * Example: with enabled true, changeEnabled(false) records, sets false, calls
   * onEnabledChanged(true) and fires (info, false, true); a second changeEnabled(false) does
   * nothing.
   */
  protected void changeEnabled(final boolean v) {
    assert isAccessAllowed();
    if (v != this.enabled) {
      recordBooleanChange(this.getType().enabledField(), this, v);
      final boolean oldValue = this.enabled;
      this.enabled = v;
      this.onEnabledChanged(oldValue);
      if (enabledListeners != null) {
        final ListenerSet listeners =
            (ListenerSet) enabledListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(createInfo(), v, oldValue);
        }
      }
    }
  }

  /**
   * Empty hook that runs after the field is written and before listeners fire.
   */
  protected void onEnabledChanged(final boolean oldValue) {
    assert isAccessAllowed();
  }

  public void addEnabledListener(final ValueListener l) {
    assert Assertions11.check(l != null);
    assert isAccessAllowed();
    assert Assertions11.check(!this.isDisposed());
    // The map is created on the first registration, and each instance gets its own ListenerSet
    // when it first needs one.
    if (enabledListeners == null) enabledListeners = new HashMap<>();
    ListenerSet listeners =
        (ListenerSet) enabledListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }
    listeners.addListener(l);
  }

  @SuppressWarnings("unchecked")
  public void removeEnabledListener(final ValueListener l) {
    assert isAccessAllowed();
    // The null check below also guards this, so with assertions off a removal before any add does
    // nothing.
    assert Assertions11.check(enabledListeners != null);
    if (enabledListeners != null) {
      final ListenerSet listeners =
          (ListenerSet) enabledListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(l);
        // Drops the instance's entry when its last listener leaves, so empty sets do not stay in
        // the static map.
        if (listeners.getListenerCount() == 0) enabledListeners.remove(this);
      }
    }
  }

  private static HashMap enabledListeners;
  protected boolean enabled = true;

  // --------------------------- IntValue ---------------------------------

  public Event createIntInfo() {
    assert isAccessAllowed();
    return new Event(this, this.getType().intValueField());
  }

  public int getIntValue() {
    assert isAccessAllowed();
    return this.intValue;
  }

  public final void setIntValue(final int v) {
    assert isAccessAllowed();
    applyIntValue(v);
  }

  protected void applyIntValue(final int v) {
    assert isAccessAllowed();
    assert isAccessAllowed();
    changeIntValue(Math.min(Math.max(v, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }

  /**
   * Follows the same sequence as changeEnabled. Example: with intValue 0, changeIntValue(5)
   * records, sets 5, calls onIntValueChanged(0) and fires (info, 5, 0).
   */
  protected void changeIntValue(final int v) {
    assert Assertions11.check(v >= Integer.MIN_VALUE);
    assert Assertions11.check(v <= Integer.MAX_VALUE);
    assert isAccessAllowed();
    if (v != this.intValue) {
      recordIntChange(this.getType().intValueField(), this, v);
      final int oldValue = this.intValue;
      this.intValue = v;
      this.onIntValueChanged(oldValue);
      if (intListeners != null) {
        final ListenerSet listeners =
            (ListenerSet) intListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(createIntInfo(), v, oldValue);
        }
      }
    }
  }

  protected void onIntValueChanged(final int oldValue) {
    assert isAccessAllowed();
  }

  public void addIntListener(final ValueListener l) {
    assert Assertions11.check(l != null);
    assert isAccessAllowed();
    assert Assertions11.check(!this.isDisposed());
    if (intListeners == null) intListeners = new HashMap<>();
    ListenerSet listeners =
        (ListenerSet) intListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      intListeners.put(this, listeners);
    }
    listeners.addListener(l);
  }

  @SuppressWarnings("unchecked")
  public void removeIntListener(final ValueListener l) {
    assert isAccessAllowed();
    assert Assertions11.check(intListeners != null);
    if (intListeners != null) {
      final ListenerSet listeners =
          (ListenerSet) intListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(l);
        if (listeners.getListenerCount() == 0) intListeners.remove(this);
      }
    }
  }

  /**
   * Kept apart from enabledListeners, so int listeners and enabled listeners are registered and
   * notified independently.
   */
  private static HashMap intListeners;
  protected int intValue = 0;

  @Override
  public ObjectType getObjectType() {
    return this.getType();
  }

  @Override
  public Container copyContainer() {
    return this.createSnapshot();
  }

  @Override
  public DomainRef2 getDomainRef2() {
    return this.getType();
  }

  @Override
  public ArchiveRef copyArchiveRef() {
    return this.createSnapshot();
  }

  @Override
  public ClipView getClipView() {
    return this.getType();
  }

  @Override
  public DeviceView copyDeviceView() {
    return this.createSnapshot();
  }

  @Override
  public ConfigFactory getConfigFactory() {
    return this.getType();
  }

  @Override
  public BaseObject8 copyBaseObject8() {
    return this.createSnapshot();
  }

  @Override
  public Controller getController() {
    return this.getType();
  }

  @Override
  public HandleRef copyHandleRef() {
    return this.createSnapshot();
  }

  @Override
  public AbstractNode copyNode() {
    return this.createSnapshot();
  }

  @Override
  public BaseType getBaseType() {
    return this.getType();
  }

  @Override
  public Object clone() {
    return this.createSnapshot();
  }
}
