/*
 * Holds an int-valued node whose changes go through a guarded update path that notifies listeners
 * registered for that instance. setValue hands off to applyValue, which brackets updateValue
 * between ChangeGuard.enter and exit. updateValue records the change, stores the new value, calls
 * the onValueChanged hook and then fires this instance's listener set. Listener sets live in one
 * static map shared by all instances and keyed by instance. The map is created on the first
 * addListener, and entries are removed when their last listener goes or the value is released. The
 * type accessors return the single IntValueType, and the copy accessors return a copy made by
 * ParameterCopier.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractIntValue extends AbstractValue implements IntValue {

  /**
   * Every instance shares this map, which links each value to its ListenerSet. It stays null until
   * the first listener is added to any value.
   */
  private static HashMap listeners;
  protected int value = 0;

  protected AbstractIntValue() {
  }

  /**
   * Writes the field directly, without the guard, change record or listener notification that
   * updateValue performs.
   */
  protected final void assignValue(final int value) {
    this.value = value;
  }


  @Override
  public void release() {
    // Releasing twice trips this assertion. This instance's listener entry is dropped before
    // super.release, so the shared map no longer holds this value.
    assert Preconditions.check(!isReleased());
    if (listeners != null) {
      listeners.remove(this);
    }
    super.release();
  }

  public IntValueModel copy() {
    return (IntValueModel) new ParameterCopier().copy((IntValueModel) this);
  }

  public IntValueType getType() {
    return IntValueType.INSTANCE;
  }

  @Override
  public Event createBinding() {
    assert isValid();
    // Each call builds a new Event from this value and its type key, so listeners get a fresh
    // event for every change.
    return new Event(this, getType().getKey());
  }


  public int getIntValue() {
    assert isValid();
    return value;
  }

  public final void setValue(int value) {
    assert isValid();
    applyValue(value);
  }

  protected void applyValue(int value) {
    assert isValid();
    assert isValid();
    value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
    // updateValue calls ChangeGuard.ensureActive, so it must run between enter and exit.
    ChangeGuard.enter(this);
    updateValue(value);
    ChangeGuard.exit(this);
  }


  protected void updateValue(int newValue) {
    assert Preconditions.check(newValue >= Integer.MIN_VALUE);
    assert Preconditions.check(newValue <= Integer.MAX_VALUE);
    assert isValid();
    ChangeGuard.ensureActive(this);
    // Setting the value it already holds does nothing: no change is recorded, the hook is not
    // called and no listener fires. For example, setting 5 on a value that is already 5 has no
    // effect.
    if (newValue != value) {
      // The change is recorded while the field still holds the old value.
      recordChange(getType().getKey(), this, newValue);
      final int oldValue = this.value;
      this.value = newValue;
      // The subclass hook runs after the field holds the new value and before listeners hear of
      // it.
      onValueChanged(oldValue);
      if (listeners != null) {
        final ListenerSet set = (ListenerSet) listeners.get(this);
        if (set != null) {
          // Listeners receive the new value first and the old value second.
          set.fireValueChanged(createBinding(), newValue, oldValue);
        }
      }
    }
  }

  protected void onValueChanged(final int oldValue) {
    assert isValid();
  }

  public void addListener(final ValueListener listener) {
    assert Preconditions.check(listener != null);
    assert isValid();
    assert Preconditions.check(!isReleased());
    // Creates the shared map and this instance's set on demand. A second add goes to the same set
    // through ListenerSet.addListener.
    if (listeners == null) {
      listeners = new HashMap();
    }
    ListenerSet set = (ListenerSet) listeners.get(this);
    if (set == null) {
      set = new ListenerSet();
      listeners.put(this, set);
    }
    set.addListener(listener);
  }

  public void removeListener(final ValueListener listener) {
    assert isValid();
    assert Preconditions.check(listeners != null);
    if (listeners != null) {
      final ListenerSet set = (ListenerSet) listeners.get(this);
      if (set != null) {
        set.removeListener(listener);
        // Removing the empty set keeps the shared map from holding entries for values that have no
        // listeners.
        if (set.getListenerCount() == 0) {
          listeners.remove(this);
        }
      }
    }
  }

  @Override
  public Event getBinding() {
    return createBinding();
  }

  @Override
  public ParameterType getTypeInfo() {
    return getType();
  }

  @Override
  public Container getModelCopy() {
    return copy();
  }

  @Override
  public PropertyType getValueKind() {
    return getType();
  }

  @Override
  public AbstractValue copyAsValue() {
    return copy();
  }

  @Override
  public PropertyType getPropertyType() {
    return getType();
  }

  @Override
  public PropertyModel copyAsProperty() {
    return copy();
  }

  @Override
  public HolderType getHolderType() {
    return getType();
  }

  @Override
  public HolderModel copyAsHolder() {
    return copy();
  }

  @Override
  public ModelType getModelType() {
    return getType();
  }

  @Override
  public ModelNode copyAsModel() {
    return copy();
  }

  @Override
  public AbstractNode getModel() {
    return copy();
  }

  @Override
  public NodeType getNodeType() {
    return getType();
  }

  @Override
  public Object clone() {
    return copy();
  }
}
