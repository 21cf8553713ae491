/*
 * Base for a parameter node holding six observable properties: name, label, rawValue, position,
 * text and kind. Each setter calls its apply method, which does nothing when the new value equals
 * the current one; otherwise it stores the value, calls the change hook with the old value, then
 * notifies this instance's listeners. Listeners live in one lazily created static HashMap per
 * property, shared by all instances and keyed by the parameter itself, and dispose drops this
 * instance's entries. Notification builds its reference object through getDescriptor, and every
 * copy-style accessor goes through createHandle, so both must come from a subclass.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;

import unnamed.ParameterSourceType;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.ParameterKind;
import unnamed.ListenerSet;
import unnamed.ValueListener;

public abstract class AbstractParameter extends BaseParameter implements ParameterSource
{

  protected AbstractParameter()
  {
  }

  /**
   * Assigns the fields directly, bypassing the apply methods, so no change hook runs, no listener
   * is notified and none of the non-null assertions is checked.
   */
  protected final void init
   (
   final String name,
   final String label,
   final int rawValue,
   final int position,
   final String text,
   final ParameterKind kind
   )
  {
    this.name = name;
    this.label = label;
    this.rawValue = rawValue;
    this.position = position;
    this.text = text;
    this.kind = kind;
  }

  /**
   * Removes this instance's entry from each listener map that has been created, discarding its
   * listeners for all six properties at once, before the superclass disposes it. The assertion
   * rejects a second dispose when assertions are enabled.
   */
  @Override
  public void dispose()
  {
    assert AssertUtil.check(!isDisposed());
    
    if (nameListeners != null)
    {
      nameListeners.remove(this);
    }
    if (labelListeners != null)
    {
      labelListeners.remove(this);
    }
    if (rawValueListeners != null)
    {
      rawValueListeners.remove(this);
    }
    if (positionListeners != null)
    {
      positionListeners.remove(this);
    }
    if (textListeners != null)
    {
      textListeners.remove(this);
    }
    if (kindListeners != null)
    {
      kindListeners.remove(this);
    }
    
    super.dispose();
  }

  public abstract ParameterHandle createHandle();

  /**
   * Always throws in this class. The ref methods, notification to registered listeners and the
   * descriptor-backed accessors near the end all call it, so those work only in a subclass that
   * overrides it.
   */
  public ParameterDescriptor getDescriptor()
  {
    throw new IllegalStateException();
  }

  /**
   * Casts the parent from the superclass, not from the getParentNode override below, so the two
   * methods do not recurse. A parent of another type raises ClassCastException.
   */
  public ParameterOwner getOwner()
  {
    return (ParameterOwner) super.getParentNode();
  }

  /**
   * Builds a new NameView on each call from this parameter and the descriptor's name property.
   * applyName hands it to listeners as the source of the change.
   */
  public NameView getNameRef()
  {
    assert isAccessible();
    return new NameView(this, getDescriptor().getNameProperty());
  }
  
  /**
   * Starts as the empty string, so an uninitialised parameter reports "" rather than null, and
   * setName("") on it fires nothing.
   */
  protected String name = "";
  
  public String getName()
  {
    assert isAccessible();
    return name;
  }
  
  public void setName(String name)
  {
    assert isAccessible();
    applyName(name);
  }
  
  /**
   * Example: with name "Gain", applyName("Gain") returns without effect. applyName("Pan") stores
   * "Pan", calls onNameChanged("Gain") while the field already reads "Pan", then fires
   * (getNameRef(), "Pan", "Gain") to this instance's listeners if any. With assertions off, a null
   * argument throws NullPointerException at the equals call.
   */
  protected void applyName(String name)
  {
    assert isAccessible();
    assert AssertUtil.check(name != null);
    if (!name.equals(this.name))
    {
      final String oldName = this.name;
      this.name = name;
      onNameChanged(oldName);
      if (nameListeners != null)
      {
        final ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners != null)
        {
          listeners.fireValueChanged(getNameRef(), name, oldName);
        }
      }
    }
  }
  
  /**
   * Subclass hook whose argument is the previous value. It runs after the field is updated but
   * before any listener is notified.
   */
  protected void onNameChanged(String value)
  {
    assert isAccessible();
  }
  
  // Listener sets are shared per property and keyed by instance; created on first use.
  private static HashMap nameListeners;
  
  /**
   * Creates the shared map and then this instance's ListenerSet on first use, so an instance with
   * no name listeners holds no entry.
   */
  public void addNameListener(ValueListener listener)
  {
    assert AssertUtil.check(listener != null);
    assert isAccessible();
    assert AssertUtil.check(!isDisposed());
    if (nameListeners == null)
    {
      nameListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) nameListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      nameListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  /**
   * Drops the instance's entry once its set is empty, so the static map stops referencing a
   * parameter after its last name listener goes. Removing before any map exists trips the
   * assertion, or does nothing with assertions off.
   */
  public void removeNameListener(ValueListener listener)
  {
    assert isAccessible();
    assert AssertUtil.check(nameListeners != null);
    if (nameListeners != null)
    {
      final ListenerSet listeners = (ListenerSet) nameListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          nameListeners.remove(this);
        }
      }
    }
  }
  
  public NameView getLabelRef()
  {
    assert isAccessible();
    return new NameView(this, getDescriptor().getLabelProperty());
  }
  
  protected String label = "";
  
  public String getLabel()
  {
    assert isAccessible();
    return label;
  }
  
  public void setLabel(String label)
  {
    assert isAccessible();
    applyLabel(label);
  }
  
  /**
   * Same sequence as applyName: store the label, call onLabelChanged with the old label, then
   * notify with a NameView for the label property.
   */
  protected void applyLabel(String label)
  {
    assert isAccessible();
    assert AssertUtil.check(label != null);
    if (!label.equals(this.label))
    {
      final String oldLabel = this.label;
      this.label = label;
      onLabelChanged(oldLabel);
      if (labelListeners != null)
      {
        final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if (listeners != null)
        {
          listeners.fireValueChanged(getLabelRef(), label, oldLabel);
        }
      }
    }
  }
  
  protected void onLabelChanged(String value)
  {
    assert isAccessible();
  }
  
  private static HashMap labelListeners;
  
  public void addLabelListener(ValueListener listener)
  {
    assert AssertUtil.check(listener != null);
    assert isAccessible();
    assert AssertUtil.check(!isDisposed());
    if (labelListeners == null)
    {
      labelListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) labelListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      labelListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeLabelListener(ValueListener listener)
  {
    assert isAccessible();
    assert AssertUtil.check(labelListeners != null);
    if (labelListeners != null)
    {
      final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          labelListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Raw value and position hand listeners an Event rather than a NameView as the reference, each
   * built fresh from the descriptor.
   */
  public Event getRawValueRef()
  {
    assert isAccessible();
    return new Event(this, getDescriptor().getRawValueProperty());
  }
  
  protected int rawValue = 0;
  
  public int getRawValue()
  {
    assert isAccessible();
    return rawValue;
  }
  
  public void setRawValue(int rawValue)
  {
    assert isAccessible();
    assert isAccessible();
    applyRawValue(Math.min(Math.max(rawValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }
  
  /**
   * Compares with !=, so only a different int triggers the hook and listeners. For example, from
   * 0, applyRawValue(5) calls onRawValueChanged(0) and fires (ref, 5, 0), while a second
   * applyRawValue(5) does nothing.
   */
  protected void applyRawValue(int rawValue)
  {
    assert AssertUtil.check(rawValue >= Integer.MIN_VALUE);
    assert AssertUtil.check(rawValue <= Integer.MAX_VALUE);
    assert isAccessible();
    if (rawValue != this.rawValue)
    {
      final int oldRawValue = this.rawValue;
      this.rawValue = rawValue;
      onRawValueChanged(oldRawValue);
      if (rawValueListeners != null)
      {
        final ListenerSet listeners = (ListenerSet) rawValueListeners.get(this);
        if (listeners != null)
        {
          listeners.fireValueChanged(getRawValueRef(), rawValue, oldRawValue);
        }
      }
    }
  }
  
  protected void onRawValueChanged(int value)
  {
    assert isAccessible();
  }
  
  private static HashMap rawValueListeners;
  
  public void addRawValueListener(ValueListener listener)
  {
    assert AssertUtil.check(listener != null);
    assert isAccessible();
    assert AssertUtil.check(!isDisposed());
    if (rawValueListeners == null)
    {
      rawValueListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) rawValueListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      rawValueListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeRawValueListener(ValueListener listener)
  {
    assert isAccessible();
    assert AssertUtil.check(rawValueListeners != null);
    if (rawValueListeners != null)
    {
      final ListenerSet listeners = (ListenerSet) rawValueListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          rawValueListeners.remove(this);
        }
      }
    }
  }
  
  public Event getPositionRef()
  {
    assert isAccessible();
    return new Event(this, getDescriptor().getPositionProperty());
  }
  
  protected int position = 0;
  
  public int getPosition()
  {
    assert isAccessible();
    return position;
  }
  
  public void setPosition(int position)
  {
    assert isAccessible();
    assert isAccessible();
    applyPosition(Math.min(Math.max(position, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }
  
  /**
   * Same change test and ordering as applyRawValue, reporting through the position reference.
   */
  protected void applyPosition(int position)
  {
    assert AssertUtil.check(position >= Integer.MIN_VALUE);
    assert AssertUtil.check(position <= Integer.MAX_VALUE);
    assert isAccessible();
    if (position != this.position)
    {
      final int oldPosition = this.position;
      this.position = position;
      onPositionChanged(oldPosition);
      if (positionListeners != null)
      {
        final ListenerSet listeners = (ListenerSet) positionListeners.get(this);
        if (listeners != null)
        {
          listeners.fireValueChanged(getPositionRef(), position, oldPosition);
        }
      }
    }
  }
  
  protected void onPositionChanged(int value)
  {
    assert isAccessible();
  }
  
  private static HashMap positionListeners;
  
  public void addPositionListener(ValueListener listener)
  {
    assert AssertUtil.check(listener != null);
    assert isAccessible();
    assert AssertUtil.check(!isDisposed());
    if (positionListeners == null)
    {
      positionListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) positionListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      positionListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removePositionListener(ValueListener listener)
  {
    assert isAccessible();
    assert AssertUtil.check(positionListeners != null);
    if (positionListeners != null)
    {
      final ListenerSet listeners = (ListenerSet) positionListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          positionListeners.remove(this);
        }
      }
    }
  }
  
  public NameView getTextRef()
  {
    assert isAccessible();
    return new NameView(this, getDescriptor().getTextProperty());
  }
  
  protected String text = "";
  
  public String getText()
  {
    assert isAccessible();
    return text;
  }
  
  public void setText(String text)
  {
    assert isAccessible();
    applyText(text);
  }
  
  /**
   * Same sequence as applyName for the text property; a null text with assertions off throws at
   * the equals call.
   */
  protected void applyText(String text)
  {
    assert isAccessible();
    assert AssertUtil.check(text != null);
    if (!text.equals(this.text))
    {
      final String oldText = this.text;
      this.text = text;
      onTextChanged(oldText);
      if (textListeners != null)
      {
        final ListenerSet listeners = (ListenerSet) textListeners.get(this);
        if (listeners != null)
        {
          listeners.fireValueChanged(getTextRef(), text, oldText);
        }
      }
    }
  }
  
  protected void onTextChanged(String value)
  {
    assert isAccessible();
  }
  
  private static HashMap textListeners;
  
  public void addTextListener(ValueListener listener)
  {
    assert AssertUtil.check(listener != null);
    assert isAccessible();
    assert AssertUtil.check(!isDisposed());
    if (textListeners == null)
    {
      textListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) textListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      textListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  public void removeTextListener(ValueListener listener)
  {
    assert isAccessible();
    assert AssertUtil.check(textListeners != null);
    if (textListeners != null)
    {
      final ListenerSet listeners = (ListenerSet) textListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          textListeners.remove(this);
        }
      }
    }
  }
  
  /**
   * Kind is the one property reported through a ModeEvent.
   */
  public ModeEvent getKindRef()
  {
    assert isAccessible();
    return new ModeEvent(this, getDescriptor().getKindProperty());
  }
  
  /**
   * getKind returns UNKNOWN, not null, before init or setKind runs.
   */
  protected ParameterKind kind = ParameterKind.UNKNOWN;
  
  public ParameterKind getKind()
  {
    assert isAccessible();
    return kind;
  }
  
  public void setKind(ParameterKind kind)
  {
    assert isAccessible();
    applyKind(kind);
  }
  
  /**
   * Uses equals on the new kind, so setting the current constant does nothing. A null kind throws
   * NullPointerException at that call when assertions are off.
   */
  protected void applyKind(ParameterKind kind)
  {
    assert isAccessible();
    assert AssertUtil.check(kind != null);
    if (!kind.equals(this.kind))
    {
      final ParameterKind oldKind = this.kind;
      this.kind = kind;
      onKindChanged(oldKind);
      if (kindListeners != null)
      {
        final ListenerSet listeners = (ListenerSet) kindListeners.get(this);
        if (listeners != null)
        {
          listeners.fireValueChanged(getKindRef(), kind, oldKind);
        }
      }
    }
  }
  
  protected void onKindChanged(ParameterKind value)
  {
    assert isAccessible();
  }
  
  private static HashMap kindListeners;
  
  public void addKindListener(ValueListener listener)
  {
    assert AssertUtil.check(listener != null);
    assert isAccessible();
    assert AssertUtil.check(!isDisposed());
    if (kindListeners == null)
    {
      kindListeners = new HashMap();
    }
    ListenerSet listeners = (ListenerSet) kindListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      kindListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  
  /**
   * Like the other remove methods, the kind entry is dropped once its last listener is removed.
   */
  public void removeKindListener(ValueListener listener)
  {
    assert isAccessible();
    assert AssertUtil.check(kindListeners != null);
    if (kindListeners != null)
    {
      final ListenerSet listeners = (ListenerSet) kindListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
        {
          kindListeners.remove(this);
        }
      }
    }
  }

  // Supertype accessors delegate to the descriptor, the handle or the owner.
  @Override
  public ParameterType getParameterType()
  {
    return getDescriptor();
  }

  @Override
  public Container copyContainer()
  {
    return createHandle();
  }

  /**
   * Callers of getParentNode get the result of getOwner, which casts super.getParentNode() to
   * ParameterOwner.
   */
  @Override
  public ParameterNode getParentNode()
  {
    return getOwner();
  }

  @Override
  public ParameterCopy getParameterCopy()
  {
    return getDescriptor();
  }

  @Override
  public BaseParameter copyParameter()
  {
    return createHandle();
  }

  @Override
  public TrackOrGroup getTrackOrGroup()
  {
    return getDescriptor();
  }

  @Override
  public ParameterRef copyRef()
  {
    return createHandle();
  }

  @Override
  public AbstractNode copyNode()
  {
    return createHandle();
  }

  @Override
  public ParameterSourceType getSourceType()
  {
    return getDescriptor();
  }

  /**
   * Returns a new handle from createHandle instead of a field copy, so what clone yields depends
   * on the subclass, as with the other copy-style accessors.
   */
  @Override
  public Object clone()
  {
    return createHandle();
  }

}
