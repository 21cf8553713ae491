/*
 * Base class for a parameter object with nine observable properties: name, muted, visible, index,
 * width, locked, editable, mode and gain. Each property has a getter, a public setter, a protected
 * change method, an overridable on…Changed hook, add and remove listener methods, and a
 * get…Parameter method that builds a reference object from getPropertyType(). A setter calls its
 * change method, which stores the new value only when it differs, calls the hook with the old
 * value, and then notifies this instance's listener set with the reference, the new value and the
 * old value. Listener sets live in static maps that are created on the first add and emptied for
 * this instance by dispose. The interface accessors at the end each return either
 * getPropertyType() or getCore(), a ParameterCopier copy.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.FloatParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Subclasses shape behaviour mainly by overriding getPropertyType(), which supplies the kind for
 * every parameter reference, and the protected hooks, each of which runs after its field is
 * written and before listeners are notified.
 */
public abstract class AbstractParameter23 extends BaseObject4 implements Parameter5
{
  protected AbstractParameter23()
  {
  }

  protected final void finishInit()
  {
  }

  @Override
  public void dispose()
  {
    // The writability check runs only with JVM assertions enabled. Each static map loses only this
    // instance's key, so other instances keep their listeners, and the maps stop holding a strong
    // reference to this object and its ListenerSet after disposal.
    assert Assertions7.check(!isReadOnly());
    if (nameListeners != null)
      nameListeners.remove(this);
    if (mutedListeners != null)
      mutedListeners.remove(this);
    if (visibleListeners != null)
      visibleListeners.remove(this);
    if (indexListeners != null)
      indexListeners.remove(this);
    if (widthListeners != null)
      widthListeners.remove(this);
    if (lockedListeners != null)
      lockedListeners.remove(this);
    if (editableListeners != null)
      editableListeners.remove(this);
    if (modeListeners != null)
      modeListeners.remove(this);
    if (gainListeners != null)
      gainListeners.remove(this);
    super.dispose();
  }

  public ParameterCore getCore()
  {
    // Each call builds a new ParameterCopier and returns what it gives for this object, cast to
    // ParameterCore; getContainer(), getBaseObject(), clone() and the other object views all route
    // through here, so each of them repeats this copy work.
    return (ParameterCore) new ParameterCopier().copy((ParameterCore) this);
  }

  public Parameter23Type getPropertyType()
  {
    return Parameter23Type.DEFAULT;
  }

  public NameView getNameParameter()
  {
    assert isAccessAllowed();
    // A new NameView is built on every call, tied to this instance and to the name kind of
    // getPropertyType(), so a subclass that overrides getPropertyType() changes the kind carried
    // by every name event.
    return new NameView(this, getPropertyType().nameKind());
  }

  public String getName()
  {
    assert isAccessAllowed();
    return name;
  }

  public void setName(String name)
  {
    assert isAccessAllowed();
    // Public setters only check access and delegate; subclasses can call the change method
    // directly to reuse the compare, hook and notify sequence.
    changeName(name);
  }

  protected void changeName(String name)
  {
    assert isAccessAllowed();
    // With assertions off, a null name is not caught here and fails with a NullPointerException at
    // name.equals below. Setting an equal string twice, e.g. "Gain" then "Gain", changes nothing
    // and notifies no one.
    assert name != null;
    if (!name.equals(this.name))
    {
      String oldName = this.name;
      // The field is written before the hook runs, so onNameChanged and the listeners both read
      // the new name through getName(); if the hook throws, the field stays changed but listeners
      // are never told.
      this.name = name;
      onNameChanged(oldName);
      if (nameListeners != null)
      {
        // Only the set stored under this instance is notified, although the map is shared. The
        // event carries a freshly built NameView, then the new value, then the old one.
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getNameParameter(), name, oldName);
      }
    }
  }

  /**
   * Empty by default; an override runs after the field changes and before any listener is called,
   * and it receives only the old value.
   */
  protected void onNameChanged(String oldName)
  {
    assert isAccessAllowed();
  }

  public void addNameListener(ValueListener listener)
  {
    // The non-null and writability checks are assertions only. The shared map is created on the
    // first add by any instance, and this instance's ListenerSet is created on its own first add.
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (nameListeners == null)
        nameListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) nameListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      nameListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeNameListener(ValueListener listener)
  {
    assert isAccessAllowed();
    // Calling remove before any name listener was ever added fails this assertion; with assertions
    // off the null check below turns it into a no-op. Unlike add, remove does not check
    // writability.
    assert Assertions7.check(nameListeners != null);
    if (nameListeners != null)
    {
      ListenerSet listeners = (ListenerSet) nameListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        // When the last listener goes, this instance's key is dropped so no empty set stays behind
        // for it; the map itself stays allocated and is never reset to null.
        if (listeners.getListenerCount() == 0)
            nameListeners.remove(this);
      }
    }
  }

  public BoolParameterRef getMutedParameter()
  {
    assert isAccessAllowed();
    // The muted property repeats the name pattern, but it uses a BoolParameterRef built with the
    // muted kind.
    return new BoolParameterRef(this, getPropertyType().mutedKind());
  }

  public boolean isMuted()
  {
    assert isAccessAllowed();
    return muted;
  }

  public void setMuted(boolean muted)
  {
    assert isAccessAllowed();
    changeMuted(muted);
  }

  protected void changeMuted(boolean muted)
  {
    assert isAccessAllowed();
    // Booleans compare by value, and muted starts false, so setMuted(false) on a fresh object
    // fires nothing while setMuted(true) calls onMutedChanged(false).
    if (muted != this.muted)
    {
      boolean oldMuted = this.muted;
      this.muted = muted;
      onMutedChanged(oldMuted);
      if (mutedListeners != null)
      {
        ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getMutedParameter(), muted, oldMuted);
      }
    }
  }

  protected void onMutedChanged(boolean oldMuted)
  {
    assert isAccessAllowed();
  }

  public void addMutedListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (mutedListeners == null)
        mutedListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      mutedListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeMutedListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(mutedListeners != null);
    if (mutedListeners != null)
    {
      ListenerSet listeners = (ListenerSet) mutedListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            mutedListeners.remove(this);
      }
    }
  }

  public BoolParameterRef getVisibleParameter()
  {
    assert isAccessAllowed();
    return new BoolParameterRef(this, getPropertyType().visibleKind());
  }

  public boolean isVisible()
  {
    assert isAccessAllowed();
    return visible;
  }

  public void setVisible(boolean visible)
  {
    assert isAccessAllowed();
    changeVisible(visible);
  }

  protected void changeVisible(boolean visible)
  {
    assert isAccessAllowed();
    // visible starts true, so on a fresh object the first call that notifies is setVisible(false).
    if (visible != this.visible)
    {
      boolean oldVisible = this.visible;
      this.visible = visible;
      onVisibleChanged(oldVisible);
      if (visibleListeners != null)
      {
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getVisibleParameter(), visible, oldVisible);
      }
    }
  }

  protected void onVisibleChanged(boolean oldVisible)
  {
    assert isAccessAllowed();
  }

  public void addVisibleListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (visibleListeners == null)
        visibleListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      visibleListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeVisibleListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(visibleListeners != null);
    if (visibleListeners != null)
    {
      ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            visibleListeners.remove(this);
      }
    }
  }

  public Event getIndexParameter()
  {
    assert isAccessAllowed();
    // Index and width events use Event references built with their own kinds, not
    // BoolParameterRef.
    return new Event(this, getPropertyType().indexKind());
  }

  public int getIndex()
  {
    assert isAccessAllowed();
    return index;
  }

  public void setIndex(int index)
  {
    assert isAccessAllowed();
    // Math.max and then Math.min bound the argument to -0x80000000..0x7fffffff, which is the whole
    // int range, so setIndex(-3), for example, passes -3 on to changeIndex unchanged.
    changeIndex(Math.min(Math.max(index, -0x80000000), 0x7fffffff));
  }

  protected void changeIndex(int index)
  {
    assert Assertions7.check(index >= -0x80000000);
    assert Assertions7.check(index <= 0x7fffffff);
    assert isAccessAllowed();
    // index starts at 5, so setIndex(5) on a fresh object fires nothing, while setIndex(6) calls
    // onIndexChanged(5) and then fires with new value 6 and old value 5.
    if (index != this.index)
    {
      int oldIndex = this.index;
      this.index = index;
      onIndexChanged(oldIndex);
      if (indexListeners != null)
      {
        ListenerSet listeners = (ListenerSet) indexListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getIndexParameter(), index, oldIndex);
      }
    }
  }

  protected void onIndexChanged(int oldIndex)
  {
    assert isAccessAllowed();
  }

  public void addIndexListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (indexListeners == null)
        indexListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) indexListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      indexListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeIndexListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(indexListeners != null);
    if (indexListeners != null)
    {
      ListenerSet listeners = (ListenerSet) indexListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            indexListeners.remove(this);
      }
    }
  }

  public Event getWidthParameter()
  {
    assert isAccessAllowed();
    return new Event(this, getPropertyType().widthKind());
  }

  public int getWidth()
  {
    assert isAccessAllowed();
    return width;
  }

  public void setWidth(int width)
  {
    assert isAccessAllowed();
    // Same bounding as setIndex; width also starts at 5, so setWidth(5) on a fresh object causes
    // no hook call and no event.
    changeWidth(Math.min(Math.max(width, -0x80000000), 0x7fffffff));
  }

  protected void changeWidth(int width)
  {
    assert Assertions7.check(width >= -0x80000000);
    assert Assertions7.check(width <= 0x7fffffff);
    assert isAccessAllowed();
    if (width != this.width)
    {
      int oldWidth = this.width;
      this.width = width;
      onWidthChanged(oldWidth);
      if (widthListeners != null)
      {
        ListenerSet listeners = (ListenerSet) widthListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getWidthParameter(), width, oldWidth);
      }
    }
  }

  protected void onWidthChanged(int oldWidth)
  {
    assert isAccessAllowed();
  }

  public void addWidthListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (widthListeners == null)
        widthListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) widthListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      widthListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeWidthListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(widthListeners != null);
    if (widthListeners != null)
    {
      ListenerSet listeners = (ListenerSet) widthListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            widthListeners.remove(this);
      }
    }
  }

  public BoolParameterRef getLockedParameter()
  {
    assert isAccessAllowed();
    return new BoolParameterRef(this, getPropertyType().lockedKind());
  }

  public boolean isLocked()
  {
    assert isAccessAllowed();
    return locked;
  }

  public void setLocked(boolean locked)
  {
    assert isAccessAllowed();
    changeLocked(locked);
  }

  protected void changeLocked(boolean locked)
  {
    assert isAccessAllowed();
    // Nothing in this class links locked to editable or to any other property; each flag changes
    // on its own, and any coupling must come from a subclass hook.
    if (locked != this.locked)
    {
      boolean oldLocked = this.locked;
      this.locked = locked;
      onLockedChanged(oldLocked);
      if (lockedListeners != null)
      {
        ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getLockedParameter(), locked, oldLocked);
      }
    }
  }

  protected void onLockedChanged(boolean oldLocked)
  {
    assert isAccessAllowed();
  }

  public void addLockedListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (lockedListeners == null)
        lockedListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      lockedListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeLockedListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(lockedListeners != null);
    if (lockedListeners != null)
    {
      ListenerSet listeners = (ListenerSet) lockedListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            lockedListeners.remove(this);
      }
    }
  }

  public BoolParameterRef getEditableParameter()
  {
    assert isAccessAllowed();
    return new BoolParameterRef(this, getPropertyType().editableKind());
  }

  public boolean isEditable()
  {
    assert isAccessAllowed();
    return editable;
  }

  public void setEditable(boolean editable)
  {
    assert isAccessAllowed();
    changeEditable(editable);
  }

  protected void changeEditable(boolean editable)
  {
    assert isAccessAllowed();
    // editable starts true, so only setEditable(false) notifies on a fresh object.
    if (editable != this.editable)
    {
      boolean oldEditable = this.editable;
      this.editable = editable;
      onEditableChanged(oldEditable);
      if (editableListeners != null)
      {
        ListenerSet listeners = (ListenerSet) editableListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getEditableParameter(), editable, oldEditable);
      }
    }
  }

  protected void onEditableChanged(boolean oldEditable)
  {
    assert isAccessAllowed();
  }

  public void addEditableListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (editableListeners == null)
        editableListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) editableListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      editableListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeEditableListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(editableListeners != null);
    if (editableListeners != null)
    {
      ListenerSet listeners = (ListenerSet) editableListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            editableListeners.remove(this);
      }
    }
  }

  public ModeEvent getModeParameter()
  {
    assert isAccessAllowed();
    // Mode references are ModeEvent objects built with the mode kind of getPropertyType().
    return new ModeEvent(this, getPropertyType().modeKind());
  }

  public ButtonState getMode()
  {
    assert isAccessAllowed();
    return mode;
  }

  public void setMode(ButtonState mode)
  {
    assert isAccessAllowed();
    changeMode(mode);
  }

  protected void changeMode(ButtonState mode)
  {
    assert isAccessAllowed();
    // With assertions off, a null mode fails with a NullPointerException at mode.equals. The
    // comparison uses equals, so an equal ButtonState that is a different object counts as no
    // change.
    assert mode != null;
    if (!mode.equals(this.mode))
    {
      ButtonState oldMode = this.mode;
      this.mode = mode;
      onModeChanged(oldMode);
      if (modeListeners != null)
      {
        ListenerSet listeners = (ListenerSet) modeListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getModeParameter(), mode, oldMode);
      }
    }
  }

  protected void onModeChanged(ButtonState oldMode)
  {
    assert isAccessAllowed();
  }

  public void addModeListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (modeListeners == null)
        modeListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) modeListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      modeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeModeListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(modeListeners != null);
    if (modeListeners != null)
    {
      ListenerSet listeners = (ListenerSet) modeListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            modeListeners.remove(this);
      }
    }
  }

  public FloatParameterRef getGainParameter()
  {
    assert isAccessAllowed();
    // Gain references are FloatParameterRef objects built with the gain kind.
    return new FloatParameterRef(this, getPropertyType().gainKind());
  }

  public float getGain()
  {
    assert isAccessAllowed();
    return gain;
  }

  public void setGain(float gain)
  {
    assert isAccessAllowed();
    changeGain(gain);
  }

  protected void changeGain(float gain)
  {
    assert isAccessAllowed();
    // Floats are compared with !=, so NaN always counts as a change because NaN != NaN:
    // setGain(Float.NaN) twice fires twice. Switching between 0.0f and -0.0f counts as no change
    // because the two compare equal.
    if (gain != this.gain)
    {
      float oldGain = this.gain;
      this.gain = gain;
      onGainChanged(oldGain);
      if (gainListeners != null)
      {
        ListenerSet listeners = (ListenerSet) gainListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(getGainParameter(), gain, oldGain);
      }
    }
  }

  protected void onGainChanged(float oldGain)
  {
    assert isAccessAllowed();
  }

  public void addGainListener(ValueListener listener)
  {
    assert Assertions7.check(listener != null);
    assert isAccessAllowed();
    assert Assertions7.check(!isReadOnly());
    if (gainListeners == null)
        gainListeners = new HashMap();
    ListenerSet listeners = (ListenerSet) gainListeners.get(this);
    if (listeners == null)
    {
      listeners = new ListenerSet();
      gainListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeGainListener(ValueListener listener)
  {
    assert isAccessAllowed();
    assert Assertions7.check(gainListeners != null);
    if (gainListeners != null)
    {
      ListenerSet listeners = (ListenerSet) gainListeners.get(this);
      if (listeners != null)
      {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
            gainListeners.remove(this);
      }
    }
  }

  @Override
  public void checkInvariants() throws InvariantFailedException
  {
    // No checks of its own are added; none of the nine property values is validated here beyond
    // what the superclass checks.
    super.checkInvariants();
  }

  // Listener sets live in static maps keyed by the owning instance
  protected String name = "";
  /**
   * Being private and static, one map per property serves every instance of this class and its
   * subclasses. HashMap matches keys by the instance's equals and hashCode, and an entry stays
   * until its last listener is removed or dispose runs.
   */
  private static HashMap nameListeners;
  protected boolean muted = false;
  private static HashMap mutedListeners;
  protected boolean visible = true;
  private static HashMap visibleListeners;
  /**
   * index and width both start at 5 and gain at 1.0F; these defaults decide which first set calls
   * reach the hooks and listeners.
   */
  protected int index = 5;
  private static HashMap indexListeners;
  protected int width = 5;
  private static HashMap widthListeners;
  protected boolean locked = false;
  private static HashMap lockedListeners;
  protected boolean editable = true;
  private static HashMap editableListeners;
  protected ButtonState mode = ButtonState.NORMAL;
  private static HashMap modeListeners;
  protected float gain = 1.0F;
  private static HashMap gainListeners;

  @Override
  public ParameterType9 getParameterType()
  {
    // The accessors from here down fall into two groups: type, delegate, kind and context views
    // return getPropertyType(), and object, container and node views return getCore().
    // Parameter23Type and ParameterCore must therefore be assignable to every return type listed.
    return (getPropertyType());
  }

  @Override
  public Container getContainer()
  {
    // Because this goes through getCore(), it returns the copier's result rather than this object.
    return (getCore());
  }

  @Override
  public TypeInfo2 getTypeInfo()
  {
    return (getPropertyType());
  }

  @Override
  public BaseObject4 getBaseObject()
  {
    return (getCore());
  }

  @Override
  public ParameterDelegate getDelegate()
  {
    return (getPropertyType());
  }

  @Override
  public BaseObject3 getObject()
  {
    return (getCore());
  }

  @Override
  public BooleanParameterDelegate getBooleanDelegate()
  {
    return (getPropertyType());
  }

  @Override
  public ParameterBase7 getParameterBase()
  {
    return (getCore());
  }

  @Override
  public Context2 getContext()
  {
    return (getPropertyType());
  }

  @Override
  public Component getComponent()
  {
    return (getCore());
  }

  @Override
  public KindInfo getKind()
  {
    return (getPropertyType());
  }

  @Override
  public CopyView getCopyView()
  {
    return (getCore());
  }

  @Override
  public AbstractNode getNode()
  {
    // The node view is likewise the ParameterCore copy, not this instance.
    return (getCore());
  }

  @Override
  public ParameterSource3 getSource()
  {
    return (getPropertyType());
  }

  @Override
  public Object clone()
  {
    // clone does not call super.clone(); it returns the ParameterCopier result from getCore(), so
    // cloning goes through the same path as getCore().
    return (getCore());
  }
}
