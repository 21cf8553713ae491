/*
 * Holds a mode and a kind, each changed through the same chain: a final setter, an overridable
 * apply step and a commit step. A commit records the change against the context property, stores
 * the value, runs the subclass hook and then notifies listeners with the new and old values.
 * Listener sets live in two static maps keyed by instance; they are created lazily and cleared on
 * dispose. getContext must be overridden, because the ref, commit and type methods all depend on
 * it, and every copy comes from createHandle.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.AbstractNode;
import java.util.HashMap;

public abstract class AbstractTrackedValue
  extends TrackedNode
  implements ModeKindHolder
{
  /**
   * These defaults hold until the first commit; the constructor does not set them.
   */
  protected ValueMode mode = ValueMode.PARENT;
  protected ValueKind kind = ValueKind.OS1X;
  
  protected AbstractTrackedValue() {}
  
  /**
   * This assigns the field directly and skips recording, the onModeChanged hook and listeners.
   */
  protected final void setMode(ValueMode mode)
  {
    this.mode = mode;
  }
  
  public void dispose()
  {
    assert (Preconditions.check(!isInUse()));
    
    // This removes only this instance's entries, so the shared static maps do not keep a disposed
    // object reachable.
    if (modeListeners != null) {
      modeListeners.remove(this);
    }
    if (kindListeners != null) {
      kindListeners.remove(this);
    }
    
    super.dispose();
  }
  
  public abstract ValueHandle createHandle();
  
  /**
   * The default throws IllegalStateException, so createValueRef, commitMode, commitKind and the
   * type accessors all fail unless a subclass supplies a context.
   */
  public ValueContext getContext()
  {
    throw new IllegalStateException();
  }
  
  public ModeEvent createValueRef()
  {
    assert (isConsistent());
    return new ModeEvent(this, getContext().getModeProperty());
  }
  
  public ValueMode getMode()
  {
    assert (isConsistent());
    return mode;
  }
  
  public final void changeMode(ValueMode mode) {
    assert (isConsistent());
    applyMode(mode);
  }
  
  protected void applyMode(ValueMode mode) {
    assert (isConsistent());
    commitMode(mode);
  }
  
  protected void commitMode(ValueMode mode)
  {
    assert (isConsistent());
    
    // The null check is only an assertion; with assertions off, a null mode fails at mode.equals
    // with NullPointerException.
    assert (Preconditions.check(mode != null));
    
    // Committing the mode already held does nothing: no record, no hook and no event.
    if (!mode.equals(this.mode)) {
      // The change is recorded before the field changes, with the property and the new value.
      recordChange(getContext().getModeProperty(), this, mode);
      
      // The old value is kept so the hook and listeners can receive both values.
      ValueMode oldMode = this.mode;
      
      this.mode = mode;
      
      onModeChanged(oldMode);
      
      if (modeListeners != null) {
        ListenerSet listeners = (ListenerSet)modeListeners.get(this);
        
        if (listeners != null) {
          // The event carries a fresh ModeEvent for this object, followed by the new value and
          // then the old one.
          listeners.fireValueChanged(createValueRef(), mode, oldMode);
        }
      }
    }
  }
  
  protected void onModeChanged(ValueMode oldMode)
  {
    assert (isConsistent());
  }
  
  public void addModeListener(ValueListener listener) {
    assert (Preconditions.check(listener != null));
    assert (isConsistent());
    // Listeners can be attached only while the object is not in use.
    assert (Preconditions.check(!isInUse()));
    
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
  
  public void removeModeListener(ValueListener listener) {
    assert (isConsistent());
    assert (Preconditions.check(modeListeners != null));
    
    // The assertion expects the map to exist, but with assertions off a missing map is simply a
    // no-op.
    if (modeListeners != null) {
      ListenerSet listeners = (ListenerSet)modeListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        // Dropping an emptied set keeps the map limited to instances that still have listeners.
        if (listeners.getListenerCount() == 0) {
          modeListeners.remove(this);
        }
      }
    }
  }
  
  public ModeEvent createKindRef()
  {
    assert (isConsistent());
    return new ModeEvent(this, getContext().getKindProperty());
  }
  
  public ValueKind getKind()
  {
    assert (isConsistent());
    return kind;
  }
  
  public final void setKind(ValueKind kind) {
    assert (isConsistent());
    applyKind(kind);
  }
  
  protected void applyKind(ValueKind kind) {
    assert (isConsistent());
    commitKind(kind);
  }
  
  protected void commitKind(ValueKind kind)
  {
    assert (isConsistent());
    
    assert (Preconditions.check(kind != null));
    
    // This works like commitMode: an equal kind is ignored, and otherwise the kind is recorded,
    // stored, passed to onKindChanged and reported to listeners.
    if (!kind.equals(this.kind)) {
      recordChange(getContext().getKindProperty(), this, kind);
      
      ValueKind oldKind = this.kind;
      
      this.kind = kind;
      
      onKindChanged(oldKind);
      
      if (kindListeners != null) {
        ListenerSet listeners = (ListenerSet)kindListeners.get(this);
        
        if (listeners != null) {
          listeners.fireValueChanged(createKindRef(), kind, oldKind);
        }
      }
    }
  }
  
  protected void onKindChanged(ValueKind oldKind)
  {
    assert (isConsistent());
  }
  
  public void addKindListener(ValueListener listener) {
    assert (Preconditions.check(listener != null));
    assert (isConsistent());
    assert (Preconditions.check(!isInUse()));
    
    if (kindListeners == null) {
      kindListeners = new HashMap();
    }
    
    ListenerSet listeners = (ListenerSet)kindListeners.get(this);
    
    if (listeners == null) {
      listeners = new ListenerSet();
      kindListeners.put(this, listeners);
    }
    
    listeners.addListener(listener);
  }
  
  public void removeKindListener(ValueListener listener) {
    assert (isConsistent());
    assert (Preconditions.check(kindListeners != null));
    
    if (kindListeners != null) {
      ListenerSet listeners = (ListenerSet)kindListeners.get(this);
      
      if (listeners != null) {
        listeners.removeListener(listener);
        
        if (listeners.getListenerCount() == 0) {
          kindListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Every type accessor below returns the context, and every copy method returns a new
   * createHandle result, so copying works only as far as the subclass's handle does.
   */
  public ContainerType getContainerType()
  {
    return getContext();
  }
  
  public Container copyAsContainer() {
    return createHandle();
  }
  
  public TrackedNodeType getTrackedNodeType() {
    return getContext();
  }
  
  public TrackedNode copyAsTrackedNode() {
    return createHandle();
  }
  
  public AbstractNode copyAsNode() {
    return createHandle();
  }
  
  public NodeType getNodeType() {
    return getContext();
  }
  
  public Object clone() {
    return createHandle();
  }
  
  // listener sets per instance, shared by all instances and created lazily
  private static HashMap modeListeners; private static HashMap kindListeners;
}
