/*
 * Abstract base that holds a text value and an active flag and notifies listeners when either
 * changes. Each setter calls its AndNotify method, which does nothing if the value is unchanged.
 * Otherwise it stores the value, calls the matching changed hook with the old value, then fires
 * this instance's listener set with a binding, the new value and the old one. Listener sets live
 * in two static maps shared by all instances and keyed by instance, and dispose drops this
 * instance's entries. Descriptor getters return the ClickableCellParameters singleton, while
 * instance getters return a fresh copy.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.AbstractNode;

import java.util.HashMap;

public abstract class ObservableSetting extends AbstractItem implements SettingCell {

  protected ObservableSetting() {
  }

  @Override
  public void dispose() {
    assert (DebugAssert.check(!isDisposed()));
    // Drops this instance's listener sets from both shared maps; a second dispose trips the assert
    // when assertions are on.
    if (textListeners != null) {
      textListeners.remove(this);
    }
    if (activeListeners != null) {
      activeListeners.remove(this);
    }
    super.dispose();
  }

  public ClickableCellInstance makeCopy() {
    // Copies through ParameterCopier; casting this throws ClassCastException in a subclass that is
    // not a ClickableCellInstance.
    return (ClickableCellInstance) new ParameterCopier().copy((ClickableCellInstance) this);
  }

  public ClickableCellParameters getParameters() {
    return ClickableCellParameters.INSTANCE;
  }

  protected final void initFields() {
  }

  public NameView getBinding() {
    assert (isThreadValid());
    // A new NameView on each call, pairing this instance with the description parameter; it is the
    // source passed in text change events.
    return new NameView(this, getParameters().getDescriptionParam());
  }

  public String getText() {
    assert (isThreadValid());
    return text;
  }

  public void setText(String text) {
    assert (isThreadValid());
    setTextAndNotify(text);
  }

  protected void setTextAndNotify(String newText) {
    assert (isThreadValid());
    // Null is rejected: the assert fails when assertions are on, otherwise newText.equals throws
    // NullPointerException. Example: text "" and newText "go" stores "go", calls onTextChanged("")
    // and fires listeners with "go" and ""; a second call with "go" does nothing.
    assert (newText != null);
    if (!newText.equals(text)) {
      String temp = text;
      text = newText;
      // The hook runs after the field is updated and before listeners fire, so it sees the new
      // value and receives the old one.
      onTextChanged(temp);
      if (textListeners != null) {
        ListenerSet listeners = (ListenerSet) textListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(getBinding(), newText, temp);
        }
      }
    }
  }

  protected void onTextChanged(String oldText) {
    assert (isThreadValid());
  }

  public void addTextListener(ValueListener listener) {
    assert (DebugAssert.check(listener != null));
    assert (isThreadValid());
    assert (DebugAssert.check(!isDisposed()));
    // The map and this instance's set are created with the first listener, so an instance with no
    // listeners has no map entry.
    if (textListeners == null) {
      textListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) textListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      textListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeTextListener(ValueListener listener) {
    assert (isThreadValid());
    assert (DebugAssert.check(textListeners != null));
    if (textListeners != null) {
      ListenerSet listeners = (ListenerSet) textListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // An emptied set is removed from the map, so change methods find no set to fire and the
        // next add creates a new one.
        if (listeners.getListenerCount() == 0) {
          textListeners.remove(this);
        }
      }
    }
  }

  public BoolParameterRef getActiveBinding() {
    assert (isThreadValid());
    return new BoolParameterRef(this, getParameters().getMouseoverParam());
  }

  public boolean isActive() {
    assert (isThreadValid());
    return active;
  }

  public void setActive(boolean value) {
    assert (isThreadValid());
    setActiveAndNotify(value);
  }

  protected void setActiveAndNotify(boolean value) {
    assert (isThreadValid());
    // Same flow as text: nothing happens unless the flag actually flips, e.g. false to true fires
    // listeners with true and false.
    if (value != active) {
      boolean temp = active;
      active = value;
      onActiveChanged(temp);
      if (activeListeners != null) {
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(getActiveBinding(), value, temp);
        }
      }
    }
  }

  protected void onActiveChanged(boolean oldValue) {
    assert (isThreadValid());
  }

  public void addActiveListener(ValueListener listener) {
    assert (DebugAssert.check(listener != null));
    assert (isThreadValid());
    assert (DebugAssert.check(!isDisposed()));
    if (activeListeners == null) {
      activeListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) activeListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      activeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeActiveListener(ValueListener listener) {
    assert (isThreadValid());
    assert (DebugAssert.check(activeListeners != null));
    if (activeListeners != null) {
      ListenerSet listeners = (ListenerSet) activeListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          activeListeners.remove(this);
        }
      }
    }
  }

  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }

  @Override
  public ContainerType getDescriptor() {
    return getParameters();
  }

  @Override
  public Container getCellModel() {
    // These instance getters build a new copy on each call rather than returning this object.
    return makeCopy();
  }

  @Override
  public NodeFacet getParameterSet() {
    return getParameters();
  }

  @Override
  public AbstractItem getCellBase() {
    return makeCopy();
  }

  @Override
  public BaseObjectType getInstanceRef() {
    return getParameters();
  }

  @Override
  public BaseObject getInstance() {
    return makeCopy();
  }

  @Override
  public ComponentType getValueRef() {
    return getParameters();
  }

  @Override
  public Component getCellInstanceRef() {
    return makeCopy();
  }

  @Override
  public CopyViewType getCellType() {
    return getParameters();
  }

  @Override
  public CopyView getModel() {
    return makeCopy();
  }

  @Override
  public AbstractNode getCellRef() {
    return makeCopy();
  }

  @Override
  public NodeType getValueType() {
    return getParameters();
  }

  @Override
  public Object clone() {
    // Returns makeCopy's result; Object.clone is never called here.
    return makeCopy();
  }

  /**
   * Starts empty, so setting "" on a new instance fires no change.
   */
  protected String text = "";
  // Listener sets live in static maps keyed by instance and are created on first use.
  private static HashMap textListeners;
  /**
   * Starts false, so setActive(false) on a new instance changes nothing.
   */
  protected boolean active = false;
  private static HashMap activeListeners;
}
