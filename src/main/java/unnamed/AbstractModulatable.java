package unnamed;

import com.drarovan.flt.document.core.master.DebugChecks;
import com.drarovan.ramona.core.ObjectCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
 * Holds one optional ModulationSource and tells listeners registered on this instance when it
 * changes; listener sets live in a static map rather than in each instance.
 */
public abstract class AbstractModulatable extends AbstractDocumentObject implements Observable {

  // Change listeners of all instances, keyed by instance and created on first use.
  private static HashMap listenerMap;
  protected ModulationSource value;

  protected AbstractModulatable() {
  }

  protected final void initialize() {
  }

  @Override
  public void dispose() {
    assert DebugChecks.check(!isDisposed());
    // Dropping this instance's entry keeps the shared static map from holding a disposed object
    // and its listeners.
    if (listenerMap != null) {
      listenerMap.remove(this);
    }
    super.dispose();
  }

  public Duplicable copy() {
    return (Duplicable) new ObjectCopier().copy((Duplicable) this);
  }

  @Override
  public ValueContext getContext() {
    return ValueContext.DEFAULT;
  }

  public ModulationSource getValue() {
    assert isAccessAllowed();
    return value;
  }

  public final void setValue(final SourceRef source) {
    assert isAccessAllowed();
    assignValue(source);
  }

  protected void assignValue(final SourceRef source) {
    assert isAccessAllowed();
    assert DebugChecks.check(source == null || source instanceof ModulationSource);
    // Null passes through the cast, so setValue(null) clears the value.
    final ModulationSource modSrc = (ModulationSource) source;
    assert isAccessAllowed();
    updateValue(modSrc);
  }

  protected void updateValue(final ModulationSource newValue) {
    assert DebugChecks.check(newValue == null || newValue instanceof ModulationSource);
    assert isAccessAllowed();
    // Nothing is recorded or fired when old and new are both null or are equal, so setting the
    // same source twice gives one change, not two.
    if ((value == null && newValue == null) || (value != null && (value).equals((Object) newValue))) {
      return;
    }
    // The change is recorded before the field is replaced.
    recordChange(getContext().getProperty(), this, newValue, false);
    final ModulationSource oldValue = value;
    value = newValue;
    // Subclasses react in onValueReplaced after value already holds the new source but before any
    // listener is notified.
    onValueReplaced(oldValue);
    if (listenerMap != null) {
      final ListenerSet listeners = (ListenerSet) listenerMap.get(this);
      if (listeners != null) {
        // Listeners receive the new value first and the old one second.
        listeners.fireValueChanged(new ValueChangeEvent(this, getContext().getProperty()), newValue, oldValue);
      }
    }
  }

  protected void onValueReplaced(final ModulationSource oldValue) {
    assert isAccessAllowed();
  }

  public void addChangeListener(final ValueListener listener) {
    assert DebugChecks.check(listener != null);
    assert isAccessAllowed();
    assert DebugChecks.check(!isDisposed());
    // The shared map is created only when the first listener on any instance is added.
    if (listenerMap == null) {
      listenerMap = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) listenerMap.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      listenerMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeChangeListener(final ValueListener listener) {
    assert DebugChecks.check(listener != null);
    assert isAccessAllowed();
    assert DebugChecks.check(listenerMap != null);
    if (listenerMap != null) {
      final ListenerSet listeners = (ListenerSet) listenerMap.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // An emptied set is removed, so later updates on this instance find no entry and fire
        // nothing.
        if (listeners.getListenerCount() == 0) {
          listenerMap.remove(this);
        }
      }
    }
  }

  @Override
  public Object clone() {
    // Cloning goes through ObjectCopier instead of Object.clone.
    return copy();
  }

}
