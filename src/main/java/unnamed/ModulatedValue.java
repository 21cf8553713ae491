/*
 * An abstract node that holds a target, a modulator, a container and five short-valued settings,
 * each with a getter, a setter that notifies, a protected change hook and per-node listener
 * registration. Every reference setter runs the same order: notifyChanging, store the new value,
 * attach or create and register the new reference, call the hook, fire this node's listeners, then
 * release the old reference. Each value setter runs notifyChanging, stores, calls the hook and
 * fires listeners. Listener sets live in static HashMaps shared by all instances, created on first
 * add and keyed by the node; dispose removes this node's entries. The modulator comes from the
 * subclass's createModulator during activate or load, and the copy-related overrides all return
 * copy().
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

import java.util.HashMap;

/**
 * Subclasses supply createModulator and may override the on...Changed hooks, which run after a
 * field has changed but before listeners are told.
 */
public abstract class ModulatedValue extends com.drarovan.ramona.core.AbstractNode
    implements Valued3 {
  // Listener sets are kept in static maps keyed by instance, created on first use.
  private static HashMap targetListeners;

  /**
   * Set by configure or setTargetInternal; it is attached and released only when the context's
   * target parameter reports STRONG strength.
   */
  protected Target4 target;

  private static HashMap modulatorListeners;

  /**
   * Null until activate, load or setModulatorInternal fills it; configure leaves it untouched.
   */
  protected ButtonSkin modulator;

  private static HashMap containerListeners;

  protected Container2 container;

  private static HashMap valueOneListeners;

  /**
   * Public setters clamp into short range before storing, but configure casts directly, so an
   * input of 40000 wraps to -25536 there instead of becoming 32767.
   */
  protected short valueOne = 0;

  private static HashMap valueTwoListeners;

  protected short valueTwo = 0;

  private static HashMap valueThreeListeners;

  protected short valueThree = 0;

  private static HashMap valueFourListeners;

  protected short valueFour = 0;

  private static HashMap valueFiveListeners;

  protected short valueFive = 0;

  protected ModulatedValue() {}

  /**
   * Fills the fields directly, with no notifyChanging, attach, register or listener calls; the
   * null checks run only when assertions are enabled.
   */
  protected final void configure(Target4 newTarget, Container2 newContainer,
      int newValueOne, int newValueTwo, int newValueThree, int newValueFour,
      int newValueFive) {
    assert Assert3.check(newTarget != null);
    target = newTarget;
    assert Assert3.check(newContainer != null);
    container = newContainer;
    // The casts truncate rather than clamp: 70000 becomes 4464 because 70000 - 65536 = 4464.
    valueOne = (short) newValueOne;
    valueTwo = (short) newValueTwo;
    valueThree = (short) newValueThree;
    valueFour = (short) newValueFour;
    valueFive = (short) newValueFive;
  }

  @Override
  protected void activate() {
    super.activate();
    // The modulator is built here from the subclass factory and bound to this node through the
    // context's modulator parameter.
    modulator = createModulator();
    modulator.create(getContext().getModulatorParameter(), this);
  }

  protected abstract ButtonSkin createModulator();

  @Override
  public void load(com.drarovan.ramona.serial.Deserializer deserializer)
      throws InvalidDocumentException {
    super.load(deserializer);
    // Creates a modulator only if activate or an earlier call has not already done so, so loading
    // never replaces an existing one.
    if (modulator == null) {
      modulator = createModulator();
      modulator.create(getContext().getModulatorParameter(), this);
    }
  }

  @Override
  public void dispose() {
    assert Assert3.check(!isDisposed());
    // Each map is null until some node first adds a listener of that kind, so every removal is
    // guarded.
    if (targetListeners != null) {
      targetListeners.remove(this);
    }
    if (modulatorListeners != null) {
      modulatorListeners.remove(this);
    }
    if (containerListeners != null) {
      containerListeners.remove(this);
    }
    if (valueOneListeners != null) {
      valueOneListeners.remove(this);
    }
    if (valueTwoListeners != null) {
      valueTwoListeners.remove(this);
    }
    if (valueThreeListeners != null) {
      valueThreeListeners.remove(this);
    }
    if (valueFourListeners != null) {
      valueFourListeners.remove(this);
    }
    if (valueFiveListeners != null) {
      valueFiveListeners.remove(this);
    }
    // The superclass is disposed only after this node's entries are gone from all eight static
    // maps.
    super.dispose();
  }

  public ModulatedValueNode copy() {
    // Works only on instances that are also ModulatedValueNode; any other subclass makes the cast
    // throw ClassCastException.
    return (ModulatedValueNode) new com.drarovan.ramona.core.ParameterCopier()
        .copy((ModulatedValueNode) this);
  }

  /**
   * All instances share the one Context4.INSTANCE, whose parameters label notifications and events
   * from every node.
   */
  public Context4 getContext() {
    return Context4.INSTANCE;
  }

  public Target4 getTarget() {
    assert isOnThread();
    return target;
  }

  public void setTarget(TargetRef ref) {
    assert isOnThread();
    // With assertions disabled this check is skipped, and a ref of another type fails at the cast
    // with ClassCastException.
    assert Assert3.check(ref instanceof Target4);
    assert isOnThread();
    setTargetInternal((Target4) ref);
  }

  protected void setTargetInternal(Target4 newTarget) {
    assert newTarget != null;
    assert newTarget instanceof Target4;
    assert isOnThread();
    // Only a strong reference owns the target and attaches/releases it.
    final boolean strong = getContext().getTargetParameter().getStrength() ==
        ReferenceStrength.STRONG;
    // Setting an equal target does nothing: no notification, attach, hook, listener event or
    // release happens.
    if (!newTarget.equals(target)) {
      // Called before the field changes, so anything it reaches still sees the old target.
      notifyChanging(getContext().getTargetParameter(), this, newTarget, false);
      final Target4 oldTarget = target;
      target = newTarget;
      if (newTarget != null && strong) {
        // The new target is attached and registered before the hook and listeners run, so they see
        // it already linked to this node.
        newTarget.attach(getContext().getTargetParameter(), this);
        register(newTarget);
      }
      // The hook runs before listeners, so a subclass can update its own state before outside
      // observers hear of the change.
      onTargetChanged(oldTarget);
      if (targetListeners != null) {
        ListenerSet listeners =
            (ListenerSet) targetListeners.get(this);
        if (listeners != null) {
          // Listeners receive a fresh event naming this node and the target parameter, with the
          // new value first and the old one second.
          listeners.fireValueChanged(
              new com.drarovan.ramona.core.ValueChangeEvent(this,
                  getContext().getTargetParameter()), newTarget, oldTarget);
        }
      }
      // The old target is released only after the hook and listeners have run, so both can still
      // use it.
      if (oldTarget != null && strong) {
        oldTarget.release((ChangeContext) null,
            (com.drarovan.ramona.core.AbstractNode) null);
      }
    }
  }

  /**
   * Empty by default; it only checks the thread.
   */
  protected void onTargetChanged(Target4 oldTarget) {
    assert isOnThread();
  }

  /**
   * Listeners may only be added while the node is not disposed. Adding the same listener twice behaves
   * as ListenerSet.addListener does.
   */
  public void addTargetListener(ValueListener listener) {
    // Registration requires a non-null listener, the owning thread and a node that is not
    // disposed.
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    // The map is shared by all instances and created on the first registration from any of them.
    if (targetListeners == null) {
      targetListeners = new HashMap();
    }
    // Each node has at most one ListenerSet in the map, made on its first listener.
    ListenerSet listeners = (ListenerSet) targetListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      targetListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeTargetListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    // Expects a prior add; with assertions disabled, the null check turns removal on an untouched
    // map into a no-op.
    assert Assert3.check(targetListeners != null);
    if (targetListeners != null) {
      ListenerSet listeners =
          (ListenerSet) targetListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // Dropping an emptied set keeps the static map from holding nodes that have no listeners
        // left.
        if (listeners.getListenerCount() == 0) {
          targetListeners.remove(this);
        }
      }
    }
  }

  public ButtonSkin getModulator() {
    assert isOnThread();
    return modulator;
  }

  public void setModulator(ModulatorRef ref) {
    assert isOnThread();
    assert Assert3.check(ref instanceof ButtonSkin);
    assert isOnThread();
    setModulatorInternal((ButtonSkin) ref);
  }

  protected void setModulatorInternal(ButtonSkin newModulator) {
    assert newModulator != null;
    assert newModulator instanceof ButtonSkin;
    assert isOnThread();
    // An equal modulator does nothing, just as in setTargetInternal.
    if (!newModulator.equals(modulator)) {
      notifyChanging(getContext().getModulatorParameter(), this, newModulator,
          true);
      final ButtonSkin oldModulator = modulator;
      modulator = newModulator;
      // Unlike target and container, the modulator is always created and released whatever the
      // parameter's strength.
      if (newModulator != null) {
        // Binds the new modulator to this node through the modulator parameter before registering
        // it.
        newModulator.create(getContext().getModulatorParameter(), this);
        register(newModulator);
      }
      onModulatorChanged(oldModulator);
      if (modulatorListeners != null) {
        ListenerSet listeners =
            (ListenerSet) modulatorListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(
              new com.drarovan.ramona.core.ValueChangeEvent(this,
                  getContext().getModulatorParameter()), newModulator,
              oldModulator);
        }
      }
      // The old modulator is released last, after listeners have been handed it as the old value.
      if (oldModulator != null) {
        oldModulator.release((ChangeContext) null,
            (com.drarovan.ramona.core.AbstractNode) null);
      }
    }
  }

  protected void onModulatorChanged(ButtonSkin oldModulator) {
    assert isOnThread();
  }

  public void addModulatorListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    if (modulatorListeners == null) {
      modulatorListeners = new HashMap();
    }
    // Works like addTargetListener, but the set lives in the modulator map.
    ListenerSet listeners = (ListenerSet) modulatorListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      modulatorListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeModulatorListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    // Same removal rules as removeTargetListener: an emptied set is taken out of the map.
    assert Assert3.check(modulatorListeners != null);
    if (modulatorListeners != null) {
      ListenerSet listeners =
          (ListenerSet) modulatorListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          modulatorListeners.remove(this);
        }
      }
    }
  }

  public Container2 getContainer() {
    assert isOnThread();
    return container;
  }

  public void setContainer(ContainerRef ref) {
    assert isOnThread();
    assert Assert3.check(ref instanceof Container2);
    assert isOnThread();
    setContainerInternal((Container2) ref);
  }

  /**
   * Mirrors setTargetInternal, with the container parameter's strength deciding whether attach and
   * release happen.
   */
  protected void setContainerInternal(Container2 newContainer) {
    assert newContainer != null;
    assert newContainer instanceof Container2;
    assert isOnThread();
    // Only a strong reference owns the container and attaches/releases it.
    final boolean strong = getContext().getContainerParameter().getStrength() ==
        ReferenceStrength.STRONG;
    if (!newContainer.equals(container)) {
      notifyChanging(getContext().getContainerParameter(), this, newContainer,
          false);
      final Container2 oldContainer = container;
      container = newContainer;
      if (newContainer != null && strong) {
        // Attached and registered only for a STRONG parameter; a weak one just stores the
        // reference.
        newContainer.attach(getContext().getContainerParameter(), this);
        register(newContainer);
      }
      onContainerChanged(oldContainer);
      if (containerListeners != null) {
        ListenerSet listeners =
            (ListenerSet) containerListeners.get(this);
        if (listeners != null) {
          // Fired after onContainerChanged, with new then old container.
          listeners.fireValueChanged(
              new com.drarovan.ramona.core.ValueChangeEvent(this,
                  getContext().getContainerParameter()), newContainer,
              oldContainer);
        }
      }
      // The old container is released only under the same STRONG condition that attached the new
      // one.
      if (oldContainer != null && strong) {
        oldContainer.release((ChangeContext) null,
            (com.drarovan.ramona.core.AbstractNode) null);
      }
    }
  }

  protected void onContainerChanged(Container2 oldContainer) {
    assert isOnThread();
  }

  public void addContainerListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    if (containerListeners == null) {
      containerListeners = new HashMap();
    }
    // One set per node in the shared container map, made lazily.
    ListenerSet listeners = (ListenerSet) containerListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      containerListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeContainerListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    // An emptied set is removed so the map stops referencing this node.
    assert Assert3.check(containerListeners != null);
    if (containerListeners != null) {
      ListenerSet listeners =
          (ListenerSet) containerListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          containerListeners.remove(this);
        }
      }
    }
  }

  /**
   * Builds a new Event on each call that pairs this node with the value-one parameter;
   * setValueOneInternal uses it as the source of listener events.
   */
  public com.drarovan.ramona.core.Event valueOneDescriptor() {
    assert isOnThread();
    return new com.drarovan.ramona.core.Event(this,
        getContext().getValueOneParameter());
  }

  public int getValueOne() {
    assert isOnThread();
    return valueOne;
  }

  /**
   * Out-of-range input is saturated, not wrapped: 40000 is stored as 32767 and -40000 as -32768.
   */
  public void setValueOne(int value) {
    assert isOnThread();
    // Clamp to the range of the short field.
    setValueOneInternal(Math.min(Math.max(value,
          Short.MIN_VALUE), Short.MAX_VALUE));
  }

  /**
   * Callers that skip setValueOne must keep the value in short range; with assertions off, an
   * out-of-range int would wrap at the cast.
   */
  protected void setValueOneInternal(int newValue) {
    assert Assert3.check(newValue >= Short.MIN_VALUE);
    assert Assert3.check(newValue <= Short.MAX_VALUE);
    assert isOnThread();
    // The short field widens to int for the comparison, so an equal value causes no notification,
    // hook call or event.
    if (newValue != valueOne) {
      // The value overloads of notifyChanging take no boolean flag, unlike the reference setters.
      notifyChanging(getContext().getValueOneParameter(), this, newValue);
      final short oldValue = valueOne;
      valueOne = (short) newValue;
      onValueOneChanged(oldValue);
      if (valueOneListeners != null) {
        ListenerSet listeners =
            (ListenerSet) valueOneListeners.get(this);
        if (listeners != null) {
          // The old short is widened to int so both arguments to fireValueChanged have the same
          // type.
          listeners.fireValueChanged(valueOneDescriptor(), newValue,
              (int) oldValue);
        }
      }
    }
  }

  protected void onValueOneChanged(int oldValue) {
    assert isOnThread();
  }

  public void addValueOneListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    if (valueOneListeners == null) {
      valueOneListeners = new HashMap();
    }
    // Each node's value-one listeners share one set, created on first use.
    ListenerSet listeners =
        (ListenerSet) valueOneListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      valueOneListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeValueOneListener(ValueListener listener) {
    assert isOnThread();
    // Removing before any value-one listener was added trips this assertion; otherwise it is a
    // no-op.
    assert Assert3.check(valueOneListeners != null);
    if (valueOneListeners != null) {
      ListenerSet listeners =
          (ListenerSet) valueOneListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // A set left empty is removed from the shared map.
        if (listeners.getListenerCount() == 0) {
          valueOneListeners.remove(this);
        }
      }
    }
  }

  public com.drarovan.ramona.core.Event valueTwoDescriptor() {
    assert isOnThread();
    return new com.drarovan.ramona.core.Event(this,
        getContext().getValueTwoParameter());
  }

  public int getValueTwo() {
    assert isOnThread();
    return valueTwo;
  }

  /**
   * Clamps the same way: setValueTwo(-70000) stores -32768.
   */
  public void setValueTwo(int value) {
    assert isOnThread();
    setValueTwoInternal(Math.min(Math.max(value,
          Short.MIN_VALUE), Short.MAX_VALUE));
  }

  protected void setValueTwoInternal(int newValue) {
    assert Assert3.check(newValue >= Short.MIN_VALUE);
    assert Assert3.check(newValue <= Short.MAX_VALUE);
    assert isOnThread();
    // Same order as value one: notifyChanging, store, hook, then listeners with new and old
    // values.
    if (newValue != valueTwo) {
      notifyChanging(getContext().getValueTwoParameter(), this, newValue);
      final short oldValue = valueTwo;
      valueTwo = (short) newValue;
      onValueTwoChanged(oldValue);
      if (valueTwoListeners != null) {
        ListenerSet listeners =
            (ListenerSet) valueTwoListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(valueTwoDescriptor(), newValue,
              (int) oldValue);
        }
      }
    }
  }

  protected void onValueTwoChanged(int oldValue) {
    assert isOnThread();
  }

  public void addValueTwoListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    if (valueTwoListeners == null) {
      valueTwoListeners = new HashMap();
    }
    // Lazy per-node set in the value-two map.
    ListenerSet listeners =
        (ListenerSet) valueTwoListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      valueTwoListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeValueTwoListener(ValueListener listener) {
    assert isOnThread();
    assert Assert3.check(valueTwoListeners != null);
    if (valueTwoListeners != null) {
      ListenerSet listeners =
          (ListenerSet) valueTwoListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // An emptied value-two set leaves the map.
        if (listeners.getListenerCount() == 0) {
          valueTwoListeners.remove(this);
        }
      }
    }
  }

  public com.drarovan.ramona.core.Event valueThreeDescriptor() {
    assert isOnThread();
    return new com.drarovan.ramona.core.Event(this,
        getContext().getValueThreeParameter());
  }

  public int getValueThree() {
    assert isOnThread();
    return valueThree;
  }

  /**
   * Clamps to short range before delegating, so 32768 is stored as 32767.
   */
  public void setValueThree(int value) {
    assert isOnThread();
    setValueThreeInternal(Math.min(Math.max(value,
          Short.MIN_VALUE), Short.MAX_VALUE));
  }

  protected void setValueThreeInternal(int newValue) {
    assert Assert3.check(newValue >= Short.MIN_VALUE);
    assert Assert3.check(newValue <= Short.MAX_VALUE);
    assert isOnThread();
    // A value equal to the current one fires nothing.
    if (newValue != valueThree) {
      notifyChanging(getContext().getValueThreeParameter(), this, newValue);
      final short oldValue = valueThree;
      valueThree = (short) newValue;
      onValueThreeChanged(oldValue);
      if (valueThreeListeners != null) {
        ListenerSet listeners =
            (ListenerSet) valueThreeListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(valueThreeDescriptor(), newValue,
              (int) oldValue);
        }
      }
    }
  }

  protected void onValueThreeChanged(int oldValue) {
    assert isOnThread();
  }

  public void addValueThreeListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    if (valueThreeListeners == null) {
      valueThreeListeners = new HashMap();
    }
    // One set per node in the value-three map.
    ListenerSet listeners =
        (ListenerSet) valueThreeListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      valueThreeListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeValueThreeListener(ValueListener listener) {
    assert isOnThread();
    assert Assert3.check(valueThreeListeners != null);
    if (valueThreeListeners != null) {
      ListenerSet listeners =
          (ListenerSet) valueThreeListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // Removes the node's entry once its last value-three listener is gone.
        if (listeners.getListenerCount() == 0) {
          valueThreeListeners.remove(this);
        }
      }
    }
  }

  public com.drarovan.ramona.core.Event valueFourDescriptor() {
    assert isOnThread();
    return new com.drarovan.ramona.core.Event(this,
        getContext().getValueFourParameter());
  }

  public int getValueFour() {
    assert isOnThread();
    return valueFour;
  }

  /**
   * Clamps like the other value setters, so 100000 becomes 32767.
   */
  public void setValueFour(int value) {
    assert isOnThread();
    setValueFourInternal(Math.min(Math.max(value,
          Short.MIN_VALUE), Short.MAX_VALUE));
  }

  protected void setValueFourInternal(int newValue) {
    assert Assert3.check(newValue >= Short.MIN_VALUE);
    assert Assert3.check(newValue <= Short.MAX_VALUE);
    assert isOnThread();
    // The hook runs before listeners, and no other fields change.
    if (newValue != valueFour) {
      notifyChanging(getContext().getValueFourParameter(), this, newValue);
      final short oldValue = valueFour;
      valueFour = (short) newValue;
      onValueFourChanged(oldValue);
      if (valueFourListeners != null) {
        ListenerSet listeners =
            (ListenerSet) valueFourListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(valueFourDescriptor(), newValue,
              (int) oldValue);
        }
      }
    }
  }

  protected void onValueFourChanged(int oldValue) {
    assert isOnThread();
  }

  public void addValueFourListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    if (valueFourListeners == null) {
      valueFourListeners = new HashMap();
    }
    // Lazy per-node set in the value-four map.
    ListenerSet listeners =
        (ListenerSet) valueFourListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      valueFourListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeValueFourListener(ValueListener listener) {
    assert isOnThread();
    assert Assert3.check(valueFourListeners != null);
    if (valueFourListeners != null) {
      ListenerSet listeners =
          (ListenerSet) valueFourListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // An emptied value-four set is dropped from the map.
        if (listeners.getListenerCount() == 0) {
          valueFourListeners.remove(this);
        }
      }
    }
  }

  public com.drarovan.ramona.core.Event valueFiveDescriptor() {
    assert isOnThread();
    return new com.drarovan.ramona.core.Event(this,
        getContext().getValueFiveParameter());
  }

  public int getValueFive() {
    assert isOnThread();
    return valueFive;
  }

  /**
   * Clamps to short range; -32769 becomes -32768.
   */
  public void setValueFive(int value) {
    assert isOnThread();
    setValueFiveInternal(Math.min(Math.max(value,
          Short.MIN_VALUE), Short.MAX_VALUE));
  }

  protected void setValueFiveInternal(int newValue) {
    assert Assert3.check(newValue >= Short.MIN_VALUE);
    assert Assert3.check(newValue <= Short.MAX_VALUE);
    assert isOnThread();
    // Equal values are ignored; otherwise the order is notifyChanging, store, hook, listeners.
    if (newValue != valueFive) {
      notifyChanging(getContext().getValueFiveParameter(), this, newValue);
      final short oldValue = valueFive;
      valueFive = (short) newValue;
      onValueFiveChanged(oldValue);
      if (valueFiveListeners != null) {
        ListenerSet listeners =
            (ListenerSet) valueFiveListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(valueFiveDescriptor(), newValue,
              (int) oldValue);
        }
      }
    }
  }

  protected void onValueFiveChanged(int oldValue) {
    assert isOnThread();
  }

  public void addValueFiveListener(ValueListener listener) {
    assert Assert3.check(listener != null);
    assert isOnThread();
    assert Assert3.check(!isDisposed());
    if (valueFiveListeners == null) {
      valueFiveListeners = new HashMap();
    }
    // One set per node in the value-five map, made on the first add.
    ListenerSet listeners =
        (ListenerSet) valueFiveListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      valueFiveListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  public void removeValueFiveListener(ValueListener listener) {
    assert isOnThread();
    assert Assert3.check(valueFiveListeners != null);
    if (valueFiveListeners != null) {
      ListenerSet listeners =
          (ListenerSet) valueFiveListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // Removes the node's value-five entry when its set empties.
        if (listeners.getListenerCount() == 0) {
          valueFiveListeners.remove(this);
        }
      }
    }
  }

  /**
   * Returns a new copy from copy(), so it carries the same cast requirement.
   */
  @Override
  public com.drarovan.ramona.core.AbstractNode getNodeCopy() {
    return copy();
  }

  /**
   * Both model accessors return the shared context singleton.
   */
  @Override
  public ParameterType9 getParentModel() {
    return getContext();
  }

  @Override
  public com.drarovan.ramona.core.Container getParentCopy() {
    // Another route to copy(); each call makes a separate copy.
    return copy();
  }

  @Override
  public ParameterSource3 getContextModel() {
    return getContext();
  }

  /**
   * Returns copy() instead of calling Object.clone, so the Cloneable check never applies.
   */
  @Override
  public Object clone() {
    return copy();
  }
}
