/*
 * Holds one boolean value for a document node and tells registered listeners when that value
 * changes. setValue passes through applyValue into updateValue, which returns early on an equal
 * value. Otherwise updateValue records the change, stores the new value, calls the onValueChanged
 * hook and then fires the node's listener set. Listeners live in one static map shared by every
 * instance and keyed by node. An entry is created by the first addListener and removed when its
 * last listener goes or the node is destroyed. The value tracker is created on init, or on
 * deserialization if init has not created it yet.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.DocumentAsserts;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashMap;

public abstract class AbstractListenableItem extends com.drarovan.ramona.core.AbstractNode implements ValueHolder {
  protected ValueTracker tracker;
  /**
   * Shared by all instances and keyed by node; it stays null until the first addListener, so every
   * reader checks it for null first.
   */
  private static HashMap listenerMap;
  protected boolean currentValue = false;

  protected AbstractListenableItem() {
  }

  protected final void onActivate() {
  }

  @Override
  protected void onInit() {
    super.onInit();
    // onInit always creates a new tracker, while readFrom creates one only when none exists yet;
    // both apply it against the context's container.
    this.tracker = createTracker();
    tracker.applyValue(getContext().getContainer(), this);
  }

  protected abstract ValueTracker createTracker();

  @Override
  public void readFrom(Deserializer d) throws InvalidDocumentException {
    super.readFrom(d);
    if (this.tracker == null) {
      this.tracker = createTracker();
      tracker.applyValue(getContext().getContainer(), this);
    }
  }

  @Override
  public void onDestroy() {
    assert DocumentAsserts.check(!isDestroyed());
    if (listenerMap != null) {
      // Removing the entry here keeps the static map from holding on to destroyed nodes and their
      // listeners.
      listenerMap.remove(this);
    }
    super.onDestroy();
  }

  public abstract ItemDelegate getDelegate();

  /**
   * Throws in this class, yet onInit, readFrom, getChangeEvent and updateValue all call it, so a
   * subclass must override it before any of those run.
   */
  public ParamDescriptor getContext() {
    throw new IllegalStateException();
  }

  public ValueTracker getTracker() {
    return tracker;
  }

  public com.drarovan.ramona.core.BoolParameterRef getChangeEvent() {
    assert isActive();
    return new com.drarovan.ramona.core.BoolParameterRef(this, getContext().getId());
  }

  public boolean getBooleanValue() {
    assert isActive();
    return currentValue;
  }

  public final void setValue(boolean newValue) {
    assert isActive();
    applyValue(newValue);
  }

  protected void applyValue(boolean newValue) {
    assert isActive();
    updateValue(newValue);
  }

  protected void updateValue(boolean newValue) {
    assert isActive();
    // When the value is unchanged, nothing is recorded and no hook or listener runs; the hook
    // receives the old value, and listeners receive both the new and the old value.
    if (newValue != currentValue) {
      recordValueChange(getContext().getId(), this, newValue);
      final boolean oldValue = currentValue;
      currentValue = newValue;
      onValueChanged(oldValue);
      if (listenerMap != null) {
        final ListenerSet set = (ListenerSet) listenerMap.get(this);
        if (set != null) {
          set.fireValueChanged(getChangeEvent(), newValue, oldValue);
        }
      }
    }
  }

  /**
   * The argument is the previous value passed by updateValue, not a changed flag.
   */
  protected void onValueChanged(boolean changed) {
    assert isActive();
  }

  public void addListener(ValueListener listener) {
    assert DocumentAsserts.check(listener != null);
    assert isActive();
    assert DocumentAsserts.check(!isDestroyed());
    if (listenerMap == null) {
      listenerMap = new HashMap();
    }
    ListenerSet set = (ListenerSet) listenerMap.get(this);
    if (set == null) {
      set = new ListenerSet();
      listenerMap.put(this, set);
    }
    set.addListener(listener);
  }

  public void removeListener(ValueListener listener) {
    assert isActive();
    assert DocumentAsserts.check(listenerMap != null);
    if (listenerMap != null) {
      ListenerSet set = (ListenerSet) listenerMap.get(this);
      if (set != null) {
        set.removeListener(listener);
        // Dropping the empty set means a later addListener starts a fresh set for this node.
        if (set.getListenerCount() == 0) {
          listenerMap.remove(this);
        }
      }
    }
  }

  public com.drarovan.ramona.core.AbstractNode getNodeView() {
    return getDelegate();
  }

  public ParamDescriptor getParamType() {
    return getContext();
  }

  public com.drarovan.ramona.core.DataObject getContainer() {
    return getDelegate();
  }

  public ParamScale getScale() {
    return getContext();
  }

  @Override
  public Object clone() {
    // Returns the delegate object itself rather than a copy of this node.
    return getDelegate();
  }

  public TrackerBase getTrackerBase() {
    return getTracker();
  }
}
