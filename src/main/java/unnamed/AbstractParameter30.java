/*
 * Holds five settings of an attached node (an enabled flag, count, duration, offset and level).
 * Each setting has a getter, a clamping setter, a protected apply step, a change hook, and methods
 * to add and remove listeners. A setter clamps its input, then the apply step stores the value,
 * calls the matching onXChanged hook with the old value, and last fires this instance's listener
 * set, if one exists. Listener sets live in static maps that all instances share, keyed by the
 * instance, so dispose must run to drop this instance's entries. The interface view methods at the
 * end delegate to copy(), getDescriptor() or getOwner().
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.LevelEvent;
import com.drarovan.ramona.core.ListenerCursor;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractParameter30 extends Component
  implements Parameter7, ParameterNode
{
  // Listener sets are shared static maps keyed by instance, created on first registration.
  private static HashMap enabledListeners;
  /**
   * A new instance starts enabled, with count 5, duration 20, offset 0 and level 0.
   */
  protected boolean enabled = true;
  private static HashMap countListeners;
  protected int count = 5;
  private static HashMap durationListeners;
  /**
   * Stored as a short: setDuration caps input at 2000, which fits in a short, so the narrowing
   * cast in applyDuration loses nothing.
   */
  protected short duration = 20;
  private static HashMap offsetListeners;
  protected int offset = 0;
  private static HashMap levelListeners;
  protected float level = 0.0F;

  protected final void initialize()
  {
  }

  protected AbstractParameter30()
  {
  }

  @Override
  public void dispose()
  {
    // Disposal is asserted to happen only on an unfrozen node, the same condition each add method
    // checks.
    assert (Assert.check(!isFrozen()));

    // A map stays null if no listener of that kind was ever added. Removing this instance's entry
    // stops the shared static map from keeping the disposed node reachable.
    if (enabledListeners != null)
      enabledListeners.remove(this);
    if (countListeners != null)
      countListeners.remove(this);
    if (durationListeners != null)
      durationListeners.remove(this);
    if (offsetListeners != null)
      offsetListeners.remove(this);
    if (levelListeners != null)
      levelListeners.remove(this);
    // Parent disposal runs last, after all listener entries are gone.
    super.dispose();
  }

  public Parameter30 copy()
  {
    // ParameterCopier does the copying. The runtime cast of this to Parameter30 throws
    // ClassCastException if a concrete subclass does not implement Parameter30.
    return (Parameter30)new ParameterCopier().copy((Parameter30)this);
  }

  public ParameterDescriptor4 getDescriptor() {
    // All instances share one descriptor, which also supplies the ids for the value references and
    // mapping cursors.
    return ParameterDescriptor4.INSTANCE;
  }

  /**
   * Builds a new reference on each call from this node and the descriptor's enabled id;
   * applyEnabled passes it to listeners.
   */
  public BoolParameterRef enabledValue()
  {
    assert (isAttached());
    return new BoolParameterRef(this, getDescriptor().enabledId());
  }

  public boolean getEnabled()
  {
    assert (isAttached());
    return this.enabled;
  }

  public void setEnabled(boolean value)
  {
    assert (isAttached());
    applyEnabled(value);
  }

  protected void applyEnabled(boolean value)
  {
    assert (isAttached());
    // Setting an equal value does nothing: neither the hook nor any listener is called.
    if (value != this.enabled) {
      boolean oldEnabled = this.enabled;
      // The field is written before the hook and listeners run, so they see the new value through
      // getEnabled and get the old one as an argument.
      this.enabled = value;
      onEnabledChanged(oldEnabled);
      // Listeners are looked up only once some instance has registered one; fireValueChanged
      // receives the reference, then the new value, then the old one.
      if (enabledListeners != null) {
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(enabledValue(), value, oldEnabled);
      }
    }
  }

  /**
   * Override point, called after the field has changed, with the previous value; the base version
   * only checks attachment.
   */
  protected void onEnabledChanged(boolean value)
  {
    assert (isAttached());
  }

  public void addEnabledListener(ValueListener listener)
  {
    // Adding needs a non-null listener on an attached, unfrozen node. The shared map and this
    // instance's set are both created lazily on first use.
    assert (Assert.check(listener != null));
    assert (isAttached());
    assert (Assert.check(!isFrozen()));
    if (enabledListeners == null)
      enabledListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      enabledListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeEnabledListener(ValueListener listener)
  {
    assert (isAttached());
    // The map is asserted to exist, but with assertions off the null check makes a remove before
    // any add do nothing.
    assert (Assert.check(enabledListeners != null));
    if (enabledListeners != null) {
      ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // After the last listener goes, the instance's entry is dropped so the static map holds no
        // empty set.
        if (listeners.getListenerCount() == 0)
          enabledListeners.remove(this);
      }
    }
  }

  public Event countValue() {
    assert (isAttached());
    return new Event(this, getDescriptor().countId());
  }

  public int getCount()
  {
    assert (isAttached());
    return this.count;
  }

  public void setCount(int value)
  {
    assert (isAttached());
    // The bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so every int passes unchanged; for
    // example, setCount(-7) stores -7.
    applyCount(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  protected void applyCount(int value)
  {
    assert (Assert.check(value >= -2147483648));
    assert (Assert.check(value <= 2147483647));
    assert (isAttached());
    // Same order as applyEnabled (store, then hook with oldCount, then notify), and nothing
    // happens when the value is equal.
    if (value != this.count) {
      int oldCount = this.count;
      this.count = value;
      onCountChanged(oldCount);
      if (countListeners != null) {
        ListenerSet listeners = (ListenerSet)countListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(countValue(), value, oldCount);
      }
    }
  }

  protected void onCountChanged(int value)
  {
    assert (isAttached());
  }

  public void addCountListener(ValueListener listener)
  {
    assert (Assert.check(listener != null));
    assert (isAttached());
    assert (Assert.check(!isFrozen()));
    if (countListeners == null)
      countListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)countListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      countListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeCountListener(ValueListener listener)
  {
    assert (isAttached());
    assert (Assert.check(countListeners != null));
    if (countListeners != null) {
      ListenerSet listeners = (ListenerSet)countListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          countListeners.remove(this);
      }
    }
  }

  public Event durationValue() {
    assert (isAttached());
    return new Event(this, getDescriptor().durationId());
  }

  public int getDuration()
  {
    assert (isAttached());
    return this.duration;
  }

  public void setDuration(int value)
  {
    assert (isAttached());
    // Example: setDuration(2500) stores 2000, setDuration(-5) stores 0, and setDuration(20) on a
    // new instance changes nothing.
    applyDuration(Math.min(Math.max(value, 0), 2000));
  }

  protected void applyDuration(int value)
  {
    assert (Assert.check(value >= 0));
    assert (Assert.check(value <= 2000));
    assert (isAttached());
    if (value != this.duration) {
      short oldDuration = this.duration;
      this.duration = ((short)value);
      onDurationChanged(oldDuration);
      if (durationListeners != null) {
        ListenerSet listeners = (ListenerSet)durationListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(durationValue(), value, oldDuration);
      }
    }
  }

  protected void onDurationChanged(int value)
  {
    assert (isAttached());
  }

  public void addDurationListener(ValueListener listener)
  {
    assert (Assert.check(listener != null));
    assert (isAttached());
    assert (Assert.check(!isFrozen()));
    if (durationListeners == null)
      durationListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)durationListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      durationListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeDurationListener(ValueListener listener)
  {
    assert (isAttached());
    assert (Assert.check(durationListeners != null));
    if (durationListeners != null) {
      ListenerSet listeners = (ListenerSet)durationListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          durationListeners.remove(this);
      }
    }
  }

  public Event offsetValue() {
    assert (isAttached());
    return new Event(this, getDescriptor().offsetId());
  }

  public int getOffset()
  {
    assert (isAttached());
    return this.offset;
  }

  public void setOffset(int value)
  {
    assert (isAttached());
    // As with count, the full int bounds let any input through unchanged.
    applyOffset(Math.min(Math.max(value, -2147483648), 2147483647));
  }

  protected void applyOffset(int value)
  {
    assert (Assert.check(value >= -2147483648));
    assert (Assert.check(value <= 2147483647));
    assert (isAttached());
    if (value != this.offset) {
      int oldOffset = this.offset;
      this.offset = value;
      onOffsetChanged(oldOffset);
      if (offsetListeners != null) {
        ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(offsetValue(), value, oldOffset);
      }
    }
  }

  protected void onOffsetChanged(int value)
  {
    assert (isAttached());
  }

  public void addOffsetListener(ValueListener listener)
  {
    assert (Assert.check(listener != null));
    assert (isAttached());
    assert (Assert.check(!isFrozen()));
    if (offsetListeners == null)
      offsetListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      offsetListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeOffsetListener(ValueListener listener)
  {
    assert (isAttached());
    assert (Assert.check(offsetListeners != null));
    if (offsetListeners != null) {
      ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          offsetListeners.remove(this);
      }
    }
  }

  public OwnerNode getOwner()
  {
    // The owner is the parent node cast to OwnerNode, so a parent of another type raises
    // ClassCastException.
    return (OwnerNode)getParentNode();
  }

  /**
   * Level references are LevelEvent objects, not the Event type used for count, duration and
   * offset.
   */
  public LevelEvent levelValue()
  {
    assert (isAttached());
    return new LevelEvent(this, getDescriptor().levelId());
  }

  public float getLevel()
  {
    assert (isAttached());
    return this.level;
  }

  public void setLevel(float value)
  {
    assert (isAttached());
    // Clamped to 0 through 1: setLevel(1.5f) stores 1.0f and setLevel(-0.2f) stores 0.0f.
    applyLevel(Math.min(Math.max(value, 0.0F), 1.0F));
  }

  protected void applyLevel(float value)
  {
    assert (Assert.check(value >= 0.0F));
    assert (Assert.check(value <= 1.0F));
    assert (isAttached());
    // Floats are compared exactly, so a value that differs only in its last bit still counts as a
    // change and notifies listeners.
    if (value != this.level) {
      float oldValue = this.level;
      this.level = value;
      onLevelChanged(oldValue);
      if (levelListeners != null) {
        ListenerSet listeners = (ListenerSet)levelListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(levelValue(), value, oldValue);
      }
    }
  }

  protected void onLevelChanged(float value)
  {
    assert (isAttached());
  }

  public void addLevelListener(ValueListener listener)
  {
    assert (Assert.check(listener != null));
    assert (isAttached());
    assert (Assert.check(!isFrozen()));
    if (levelListeners == null)
      levelListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)levelListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      levelListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeLevelListener(ValueListener listener)
  {
    assert (isAttached());
    assert (Assert.check(levelListeners != null));
    if (levelListeners != null) {
      ListenerSet listeners = (ListenerSet)levelListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          levelListeners.remove(this);
      }
    }
  }

  /**
   * Mapping cursors exist for enabled, count, duration and offset but not for level. Each call
   * builds a new cursor from the descriptor's mapping id.
   */
  public ListenerCursor getEnabledMapping() {
    assert (isAttached());
    return new ListenerCursor(this, getDescriptor().enabledMappingId());
  }

  public ListenerCursor getCountMapping() {
    assert (isAttached());
    return new ListenerCursor(this, getDescriptor().countMappingId());
  }

  public ListenerCursor getDurationMapping() {
    assert (isAttached());
    return new ListenerCursor(this, getDescriptor().durationMappingId());
  }

  public ListenerCursor getOffsetMapping() {
    assert (isAttached());
    return new ListenerCursor(this, getDescriptor().offsetMappingId());
  }

  @Override
  public void validate()
    throws InvariantFailedException
  {
    // Adds no checks of its own; only the parent's invariants are validated.
    super.validate();
  }

  @Override
  public ParameterType9 getParameterType() {
    // The descriptor singleton also answers getDescriptorView, getKind, getMeta and getKindInfo
    // below.
    return getDescriptor();
  }

  @Override
  public Container getCopy() {
    return copy();
  }

  @Override
  public Container3 getOwnerNode() {
    return getOwner();
  }

  @Override
  public DescriptorView2 getDescriptorView() {
    return getDescriptor();
  }

  @Override
  public ParameterNode copyAsBase() {
    return copy();
  }

  @Override
  public TypeInfo2 getKind() {
    return getDescriptor();
  }

  @Override
  public Component copyAsNode() {
    return copy();
  }

  @Override
  public Context2 getMeta() {
    return getDescriptor();
  }

  @Override
  public CopyView copyAsView() {
    return copy();
  }

  @Override
  public AbstractNode copyAsItem() {
    return copy();
  }

  @Override
  public ParameterSource3 getKindInfo() {
    return getDescriptor();
  }

  @Override
  public Object clone()
  {
    // Returns a ParameterCopier copy rather than Object.clone's field copy, so Cloneable is not
    // needed and no CloneNotSupportedException is declared.
    return copy();
  }
}
