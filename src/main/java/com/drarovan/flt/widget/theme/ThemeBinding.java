/*
 * Holds seven node references for a theme binding: one Target4 source, two PushToggleButtonStyle
 * values (left, right) and four Snapshot3 values (first to fourth). Every reference has the same
 * path: a setter narrows an interface argument by cast and calls a protected replace method. That
 * method validates the value, swaps the field, takes ownership when the mode marks the reference
 * strong, runs an overridable hook, notifies listeners, then clears the previous value's owner.
 * Listener sets live in static maps keyed by the binding instance, and dispose removes this
 * instance's entries. getMode supplies the per-reference descriptors, and several interface
 * accessors return either the mode or a fresh copy.
 */
package com.drarovan.flt.widget.theme;

import java.util.HashMap;

import unnamed.Bindable;
import unnamed.ReferenceStrength;
import unnamed.ParameterSource3;
import unnamed.ChangeContext;
import unnamed.ParameterType9;
import unnamed.Target4;
import unnamed.PushToggleButtonStyle;
import unnamed.Snapshot3;
import unnamed.BaseNode2;
import unnamed.Context3;
import unnamed.Assignable;
import unnamed.TargetRef;
import unnamed.ModLinkable;
import unnamed.ListenerSet;
import unnamed.ValueListener;

/**
 * Abstract, so a concrete subclass must call initialize and may override the on*Changed hooks to
 * react after a reference is swapped.
 */
public abstract class ThemeBinding extends BaseNode2
  implements Bindable
{
  protected ThemeBinding()
  {
  }

  /**
   * Assigns the seven fields directly, bypassing the replace methods, so no validation, ownership
   * transfer, hook or listener notification happens here. The non-null checks run only when
   * assertions are enabled. Call this once, before any getter, or the getters return null.
   */
  protected final void initialize(Target4 source, PushToggleButtonStyle left, PushToggleButtonStyle right, Snapshot3 first, Snapshot3 second, Snapshot3 third, Snapshot3 fourth)
  {
    assert Preconditions.check(source != null);
    this.source = source;
    assert Preconditions.check(left != null);
    this.left = left;
    assert Preconditions.check(right != null);
    this.right = right;
    assert Preconditions.check(first != null);
    this.first = first;
    assert Preconditions.check(second != null);
    this.second = second;
    assert Preconditions.check(third != null);
    this.third = third;
    assert Preconditions.check(fourth != null);
    this.fourth = fourth;
  }

  @Override
  public void dispose()
  {
    // Disposing twice fails this check when assertions are on; the base dispose runs last, after
    // the listener entries are gone.
    assert Preconditions.check(!isDisposed());
    // Each map is created only when the first listener of its kind is added, so it may still be
    // null here; removing by this key drops only this instance's listener set from the shared map.
    if(sourceListeners != null)
      sourceListeners.remove(this);
    if(leftListeners != null)
      leftListeners.remove(this);
    if(rightListeners != null)
      rightListeners.remove(this);
    if(firstListeners != null)
      firstListeners.remove(this);
    if(secondListeners != null)
      secondListeners.remove(this);
    if(thirdListeners != null)
      thirdListeners.remove(this);
    if(fourthListeners != null)
      fourthListeners.remove(this);
    super.dispose();
  }

  /**
   * Both casts require the runtime object to be a SnapSettingsStyle; the duplicate comes from a
   * new ParameterCopier on each call.
   */
  public SnapSettingsStyle copy()
  {
    return (SnapSettingsStyle)(new com.drarovan.ramona.core.ParameterCopier()
)      .duplicate((SnapSettingsStyle)this);
  }

  /**
   * Always the shared DEFAULT mode; its per-reference descriptors decide reference strength, what
   * validateReference checks and which key each change event carries.
   */
  public BindingMode getMode()
  {
    return BindingMode.DEFAULT;
  }

  public Target4 getSource()
  {
    assert isAccessAllowed();
    return source;
  }

  /**
   * The instanceof test runs only under assertions; without them the cast alone rejects a wrong
   * type, by throwing ClassCastException.
   */
  public void setSource(TargetRef value)
  {
    assert isAccessAllowed();
    assert Preconditions.check(value instanceof Target4);
    assert isAccessAllowed();
    replaceSource((Target4)value);
  }

  /**
   * Template shared by all seven replace methods.
   */
  protected void replaceSource(Target4 value)
  {
    assert value != null;
    assert value instanceof Target4;
    assert isAccessAllowed();
    // Strength is read once up front, so adoption of the new value and release of the old one
    // follow the same rule within a call.
    boolean strong = getMode().source().strength() == ReferenceStrength.STRONG;
    // An equal value is a no-op: no validation, no hook and no event. Passing a value equal to the
    // current source leaves everything untouched.
    if(!value.equals(source))
    {
      // Runs before the field changes, so an exception thrown here leaves the old source in place.
      validateReference(getMode().source(), this, value, false);
      Target4 previous = source;
      source = value;
      // For a strong reference the new value records this binding and its descriptor as owner and
      // is adopted as a child, before the hook and listeners run, so they see it already attached.
      if(value != null && strong)
      {
        value.setOwner(getMode().source(), this);
        adopt(value);
      }
      // The hook receives the previous value; the new one is already in the field.
      onSourceChanged(previous);
      if(sourceListeners != null)
      {
        // Only listeners registered for this instance are found, because the map is keyed by the
        // binding.
        ListenerSet listeners = (ListenerSet)sourceListeners.get(this);
        if(listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getMode().source()), value, previous );
      }
      // The previous value loses its owner only after listeners have received both old and new
      // values; a weak reference never had its owner set, so it is left alone.
      if(previous != null && strong)
      {
        previous.setOwner((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
      }
    }
  }

  /**
   * Empty by default; overriding hooks run inside replaceSource after the swap and before
   * listeners fire.
   */
  protected void onSourceChanged(Target4 value)
  {
    assert isAccessAllowed();
    
  }

  /**
   * Creates the shared map and then this instance's ListenerSet on first use, so later additions
   * reuse the same set.
   */
  public void addSourceListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(!isDisposed());
    if(sourceListeners == null)
      sourceListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)sourceListeners.get(this);
    if(listeners == null)
    {
      listeners = new ListenerSet();
      sourceListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Entry removal keeps the shared map from holding a listener-less binding: add A and B, remove A
   * leaves count 1 and the entry stays; removing B brings the count to 0 and the entry is dropped.
   */
  public void removeSourceListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    // With assertions on, removing before any listener was added trips this; with them off, the
    // null test below makes it a no-op.
    assert Preconditions.check(sourceListeners != null);
    if(sourceListeners != null)
    {
      ListenerSet listeners = (ListenerSet)sourceListeners.get(this);
      if(listeners != null)
      {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0)
          sourceListeners.remove(this);
      }
    }
  }

  public PushToggleButtonStyle getLeft()
  {
    assert isAccessAllowed();
    return left;
  }

  public void setLeft(ModLinkable value)
  {
    assert isAccessAllowed();
    assert Preconditions.check(value instanceof PushToggleButtonStyle);
    assert isAccessAllowed();
    replaceLeft((PushToggleButtonStyle)value);
  }

  /**
   * Same sequence as replaceSource, with getMode().left() as the descriptor for strength,
   * validation and the event key.
   */
  protected void replaceLeft(PushToggleButtonStyle value)
  {
    assert value != null;
    assert value instanceof PushToggleButtonStyle;
    assert isAccessAllowed();
    boolean strong = getMode().left().strength() == ReferenceStrength.STRONG;
    if(!value.equals(left))
    {
      validateReference(getMode().left(), this, value, false);
      PushToggleButtonStyle previous = left;
      left = value;
      if(value != null && strong)
      {
        value.setOwner(getMode().left(), this);
        adopt(value);
      }
      // Receives the previous left value while the field already holds the new one.
      onLeftChanged(previous);
      if(leftListeners != null)
      {
        ListenerSet listeners = (ListenerSet)leftListeners.get(this);
        if(listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getMode().left()), value, previous );
      }
      // Only a strong reference is released, after listeners fired, mirroring the adoption above.
      if(previous != null && strong)
      {
        previous.setOwner((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
      }
    }
  }

  protected void onLeftChanged(PushToggleButtonStyle value)
  {
    assert isAccessAllowed();
    
  }

  /**
   * Left listeners are stored in their own static map, so a listener added here hears only left
   * changes.
   */
  public void addLeftListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(!isDisposed());
    if(leftListeners == null)
      leftListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)leftListeners.get(this);
    if(listeners == null)
    {
      listeners = new ListenerSet();
      leftListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Drops this instance's entry once its last left listener is removed.
   */
  public void removeLeftListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(leftListeners != null);
    if(leftListeners != null)
    {
      ListenerSet listeners = (ListenerSet)leftListeners.get(this);
      if(listeners != null)
      {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0)
          leftListeners.remove(this);
      }
    }
  }

  public PushToggleButtonStyle getRight()
  {
    assert isAccessAllowed();
    return right;
  }

  public void setRight(ModLinkable value)
  {
    assert isAccessAllowed();
    assert Preconditions.check(value instanceof PushToggleButtonStyle);
    assert isAccessAllowed();
    replaceRight((PushToggleButtonStyle)value);
  }

  /**
   * Same sequence as replaceSource, keyed on getMode().right(); an equal value changes nothing and
   * fires no event.
   */
  protected void replaceRight(PushToggleButtonStyle value)
  {
    assert value != null;
    assert value instanceof PushToggleButtonStyle;
    assert isAccessAllowed();
    boolean strong = getMode().right().strength() == ReferenceStrength.STRONG;
    if(!value.equals(right))
    {
      validateReference(getMode().right(), this, value, false);
      PushToggleButtonStyle previous = right;
      right = value;
      if(value != null && strong)
      {
        value.setOwner(getMode().right(), this);
        adopt(value);
      }
      onRightChanged(previous);
      if(rightListeners != null)
      {
        ListenerSet listeners = (ListenerSet)rightListeners.get(this);
        if(listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getMode().right()), value, previous );
      }
      // Clears ownership of the replaced right value only when the reference is strong.
      if(previous != null && strong)
      {
        previous.setOwner((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
      }
    }
  }

  protected void onRightChanged(PushToggleButtonStyle value)
  {
    assert isAccessAllowed();
    
  }

  /**
   * Lazily creates rightListeners and this instance's set, as for the other references.
   */
  public void addRightListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(!isDisposed());
    if(rightListeners == null)
      rightListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)rightListeners.get(this);
    if(listeners == null)
    {
      listeners = new ListenerSet();
      rightListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeRightListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(rightListeners != null);
    if(rightListeners != null)
    {
      ListenerSet listeners = (ListenerSet)rightListeners.get(this);
      if(listeners != null)
      {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0)
          rightListeners.remove(this);
      }
    }
  }

  public Snapshot3 getFirst()
  {
    assert isAccessAllowed();
    return first;
  }

  public void setFirst(Assignable value)
  {
    assert isAccessAllowed();
    assert Preconditions.check(value instanceof Snapshot3);
    assert isAccessAllowed();
    replaceFirst((Snapshot3)value);
  }

  /**
   * Same sequence as replaceSource, keyed on getMode().first(); validation precedes the field
   * change.
   */
  protected void replaceFirst(Snapshot3 value)
  {
    assert value != null;
    assert value instanceof Snapshot3;
    assert isAccessAllowed();
    boolean strong = getMode().first().strength() == ReferenceStrength.STRONG;
    if(!value.equals(first))
    {
      validateReference(getMode().first(), this, value, false);
      Snapshot3 previous = first;
      first = value;
      if(value != null && strong)
      {
        value.setOwner(getMode().first(), this);
        adopt(value);
      }
      // Hook sees the previous first value, after adoption of the new one.
      onFirstChanged(previous);
      if(firstListeners != null)
      {
        ListenerSet listeners = (ListenerSet)firstListeners.get(this);
        if(listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getMode().first()), value, previous );
      }
      if(previous != null && strong)
      {
        previous.setOwner((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
      }
    }
  }

  protected void onFirstChanged(Snapshot3 value)
  {
    assert isAccessAllowed();
    
  }

  /**
   * First listeners are kept apart from the other six kinds.
   */
  public void addFirstListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(!isDisposed());
    if(firstListeners == null)
      firstListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)firstListeners.get(this);
    if(listeners == null)
    {
      listeners = new ListenerSet();
      firstListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeFirstListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(firstListeners != null);
    if(firstListeners != null)
    {
      ListenerSet listeners = (ListenerSet)firstListeners.get(this);
      if(listeners != null)
      {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0)
          firstListeners.remove(this);
      }
    }
  }

  public Snapshot3 getSecond()
  {
    assert isAccessAllowed();
    return second;
  }

  public void setSecond(Assignable value)
  {
    assert isAccessAllowed();
    assert Preconditions.check(value instanceof Snapshot3);
    assert isAccessAllowed();
    replaceSecond((Snapshot3)value);
  }

  /**
   * Same sequence as replaceSource, keyed on getMode().second().
   */
  protected void replaceSecond(Snapshot3 value)
  {
    assert value != null;
    assert value instanceof Snapshot3;
    assert isAccessAllowed();
    boolean strong = getMode().second().strength() == ReferenceStrength.STRONG;
    if(!value.equals(second))
    {
      validateReference(getMode().second(), this, value, false);
      Snapshot3 previous = second;
      second = value;
      if(value != null && strong)
      {
        value.setOwner(getMode().second(), this);
        adopt(value);
      }
      onSecondChanged(previous);
      if(secondListeners != null)
      {
        ListenerSet listeners = (ListenerSet)secondListeners.get(this);
        if(listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getMode().second()), value, previous );
      }
      // Releases the old second value after notification, for strong references only.
      if(previous != null && strong)
      {
        previous.setOwner((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
      }
    }
  }

  protected void onSecondChanged(Snapshot3 value)
  {
    assert isAccessAllowed();
    
  }

  /**
   * Adding the same listener object twice hands it to ListenerSet twice; how duplicates are kept
   * is up to ListenerSet.
   */
  public void addSecondListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(!isDisposed());
    if(secondListeners == null)
      secondListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)secondListeners.get(this);
    if(listeners == null)
    {
      listeners = new ListenerSet();
      secondListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeSecondListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(secondListeners != null);
    if(secondListeners != null)
    {
      ListenerSet listeners = (ListenerSet)secondListeners.get(this);
      if(listeners != null)
      {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0)
          secondListeners.remove(this);
      }
    }
  }

  public Snapshot3 getThird()
  {
    assert isAccessAllowed();
    return third;
  }

  public void setThird(Assignable value)
  {
    assert isAccessAllowed();
    assert Preconditions.check(value instanceof Snapshot3);
    assert isAccessAllowed();
    replaceThird((Snapshot3)value);
  }

  /**
   * Same sequence as replaceSource, keyed on getMode().third().
   */
  protected void replaceThird(Snapshot3 value)
  {
    assert value != null;
    assert value instanceof Snapshot3;
    assert isAccessAllowed();
    boolean strong = getMode().third().strength() == ReferenceStrength.STRONG;
    if(!value.equals(third))
    {
      validateReference(getMode().third(), this, value, false);
      Snapshot3 previous = third;
      third = value;
      if(value != null && strong)
      {
        value.setOwner(getMode().third(), this);
        adopt(value);
      }
      onThirdChanged(previous);
      if(thirdListeners != null)
      {
        ListenerSet listeners = (ListenerSet)thirdListeners.get(this);
        if(listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getMode().third()), value, previous );
      }
      if(previous != null && strong)
      {
        previous.setOwner((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
      }
    }
  }

  protected void onThirdChanged(Snapshot3 value)
  {
    assert isAccessAllowed();
    
  }

  public void addThirdListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(!isDisposed());
    if(thirdListeners == null)
      thirdListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)thirdListeners.get(this);
    if(listeners == null)
    {
      listeners = new ListenerSet();
      thirdListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Removing from a set that never had this listener leaves the count unchanged, so the entry
   * stays while other listeners remain.
   */
  public void removeThirdListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(thirdListeners != null);
    if(thirdListeners != null)
    {
      ListenerSet listeners = (ListenerSet)thirdListeners.get(this);
      if(listeners != null)
      {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0)
          thirdListeners.remove(this);
      }
    }
  }

  public Snapshot3 getFourth()
  {
    assert isAccessAllowed();
    return fourth;
  }

  public void setFourth(Assignable value)
  {
    assert isAccessAllowed();
    assert Preconditions.check(value instanceof Snapshot3);
    assert isAccessAllowed();
    replaceFourth((Snapshot3)value);
  }

  /**
   * Same sequence as replaceSource, keyed on getMode().fourth(); the strength flag governs both
   * adoption and release.
   */
  protected void replaceFourth(Snapshot3 value)
  {
    assert value != null;
    assert value instanceof Snapshot3;
    assert isAccessAllowed();
    boolean strong = getMode().fourth().strength() == ReferenceStrength.STRONG;
    if(!value.equals(fourth))
    {
      validateReference(getMode().fourth(), this, value, false);
      Snapshot3 previous = fourth;
      fourth = value;
      if(value != null && strong)
      {
        value.setOwner(getMode().fourth(), this);
        adopt(value);
      }
      // Receives the previous fourth value while the field holds the new one.
      onFourthChanged(previous);
      if(fourthListeners != null)
      {
        ListenerSet listeners = (ListenerSet)fourthListeners.get(this);
        if(listeners != null)
          listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getMode().fourth()), value, previous );
      }
      if(previous != null && strong)
      {
        previous.setOwner((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
      }
    }
  }

  protected void onFourthChanged(Snapshot3 value)
  {
    assert isAccessAllowed();
    
  }

  public void addFourthListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(!isDisposed());
    if(fourthListeners == null)
      fourthListeners = new HashMap();
    ListenerSet listeners = (ListenerSet)fourthListeners.get(this);
    if(listeners == null)
    {
      listeners = new ListenerSet();
      fourthListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  /**
   * Last of the seven identical removal methods; the entry is dropped when the count reaches zero.
   */
  public void removeFourthListener(ValueListener listener)
  {
    assert Preconditions.check(listener != null);
    assert isAccessAllowed();
    assert Preconditions.check(fourthListeners != null);
    if(fourthListeners != null)
    {
      ListenerSet listeners = (ListenerSet)fourthListeners.get(this);
      if(listeners != null)
      {
        listeners.removeListener(listener);
        if(listeners.getListenerCount() == 0)
          fourthListeners.remove(this);
      }
    }
  }

  /**
   * The mode object serves as the parameter type, the context and the parameter source alike.
   */
  @Override
  public ParameterType9 parameterType()
  {
    return getMode();
  }

  /**
   * Returns a fresh duplicate on each call, not this instance, so callers never share state
   * through it.
   */
  @Override
  public com.drarovan.ramona.core.Container container()
  {
    return copy();
  }

  @Override
  public Context3 context()
  {
    return getMode();
  }

  /**
   * Also a new copy per call; two calls yield two distinct objects.
   */
  @Override
  public BaseNode2 node()
  {
    return copy();
  }

  @Override
  public com.drarovan.ramona.core.AbstractNode abstractNode()
  {
    return copy();
  }

  @Override
  public ParameterSource3 parameterSource()
  {
    return getMode();
  }

  /**
   * Goes through copy rather than super.clone, so duplication follows ParameterCopier and needs
   * the same SnapSettingsStyle cast.
   */
  @Override
  public Object clone()
  {
    return copy();
  }

  // Listener sets are shared across instances and keyed by the owning binding; created lazily.
  private static HashMap sourceListeners;
  /**
   * Holds the current source; written by initialize or replaceSource and read by getSource.
   */
  protected Target4 source;
  /**
   * Static, so a single map serves every binding; each instance finds only its own left listener
   * set through its key.
   */
  private static HashMap leftListeners;
  protected PushToggleButtonStyle left;
  private static HashMap rightListeners;
  protected PushToggleButtonStyle right;
  private static HashMap firstListeners;
  protected Snapshot3 first;
  private static HashMap secondListeners;
  protected Snapshot3 second;
  private static HashMap thirdListeners;
  protected Snapshot3 third;
  private static HashMap fourthListeners;
  protected Snapshot3 fourth;

}
