/*
 * Holds one BooleanAction value for a model object, initially SET_TO_FALSE, and records and
 * announces each change. Listener sets are kept per instance in one static map shared by every
 * instance. assignValue calls the overridable applyValue, which places changeValue between
 * ChangeGuard begin and end calls. changeValue ignores equal values; otherwise it records the
 * change, writes the field, runs validateValue and fires listeners. Every type getter returns the
 * ValueParameter3Type singleton, and every copy method returns createSnapshot's copy.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

public abstract class AbstractValueParameter3 extends ModelObject implements MappedValueOwner {

  protected AbstractValueParameter3() {
    this.value = BooleanAction.SET_TO_FALSE;
  }

  /**
   * Writes the field directly: unlike assignValue, it does no recording, opens no ChangeGuard
   * bracket and notifies no listeners.
   */
  protected final void setValue(final BooleanAction v) {
    this.value = v;
  }

  @Override
  public void dispose() {
    assert Preconditions.check(!this.isDisposed());
    // Removes this instance's listener set from the static map so that the set does not outlive
    // the object.
    if (listenerMap != null) listenerMap.remove(this);
    super.dispose();
  }

  public ValueParameter3 createSnapshot() {
    // The cast needs the runtime object to be a ValueParameter3; otherwise a ClassCastException is
    // thrown.
    return (ValueParameter3) new ParameterCopier().copy((ValueParameter3) this);
  }

  public ValueParameter3Type getValueType() {
    return ValueParameter3Type.INSTANCE;
  }

  @Override
  public ModeEvent createModeEvent() {
    assert isAccessAllowed(); return new ModeEvent(this, this.getValueType().valueField());
  }

  public BooleanAction getValue() {
    assert isAccessAllowed();
    return this.value;
  }

  public final void assignValue(final BooleanAction v) {
    assert isAccessAllowed();
    applyValue(v);
  }

  protected void applyValue(final BooleanAction v) {
    assert isAccessAllowed();
    // changeValue calls ChangeGuard.assertChanging, so it is meant to run between these begin and
    // end calls.
    ChangeGuard.beginChange(this);
    changeValue(v);
    ChangeGuard.endChange(this);
  }

  protected void changeValue(final BooleanAction v) {
    assert isAccessAllowed();
    ChangeGuard.assertChanging(this);
    assert Preconditions.check(v != null);
    // Values are compared with equals, not identity. Example: when value is SET_TO_FALSE,
    // assignValue(SET_TO_FALSE) records nothing and fires nothing.
    if (!v.equals(this.value)) {
      recordChange(this.getValueType().valueField(), this, v);
      final BooleanAction oldValue = this.value;
      this.value = v;
      this.validateValue(oldValue);
      if (listenerMap != null) {
        final ListenerSet listeners =
            (ListenerSet) listenerMap.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(createModeEvent(), v, oldValue);
        }
      }
    }
  }

  /**
   * Empty hook that runs after the new value is stored and before listeners fire.
   */
  protected void validateValue(final BooleanAction oldValue) {
    assert isAccessAllowed();
  }

  public void addValueListener(final ValueListener l) {
    assert Preconditions.check(l != null);
    assert isAccessAllowed();
    assert Preconditions.check(!this.isDisposed());
    if (listenerMap == null) listenerMap = new HashMap<>();
    ListenerSet listeners = (ListenerSet) listenerMap.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      listenerMap.put(this, listeners);
    }
    listeners.addListener(l);
  }

  @SuppressWarnings("unchecked")
  public void removeValueListener(final ValueListener l) {
    assert isAccessAllowed();
    // The null check below also guards this, so with assertions off an early removal is ignored.
    assert Preconditions.check(listenerMap != null);
    if (listenerMap != null) {
      final ListenerSet listeners =
          (ListenerSet) listenerMap.get(this);
      if (listeners != null) {
        listeners.removeListener(l);
        if (listeners.getListenerCount() == 0) listenerMap.remove(this);
      }
    }
  }

  private static HashMap listenerMap;
  protected BooleanAction value;

  @Override
  public ObjectType getObjectType() {
    return this.getValueType();
  }

  @Override
  public Container copyContainer() {
    return this.createSnapshot();
  }

  @Override
  public ModelObjectType getModelObjectType() {
    return this.getValueType();
  }

  @Override
  public ModelObject copyModelObject() {
    return this.createSnapshot();
  }

  @Override
  public EntityType getEntityType() {
    return this.getValueType();
  }

  @Override
  public Entity copyEntity() {
    return this.createSnapshot();
  }

  @Override
  public MappingAction getMappingAction() {
    return this.getValueType();
  }

  @Override
  public Mapping copyMapping() {
    return this.createSnapshot();
  }

  @Override
  public BaseType getBaseType() {
    return this.getValueType();
  }

  @Override
  public AbstractNode copyNode() {
    return this.createSnapshot();
  }

  @Override
  public Object clone() {
    return this.createSnapshot();
  }
}
