/*
 * Holds a node's target reference, three source inputs, and priority, index and scale values. Each
 * value changes through one update path: record the change, swap the field, call an overridable
 * hook with the old value, then notify the listener set kept for this instance. Listener sets live
 * in static maps keyed by the node; they are created on the first add and dropped when they empty
 * or when the node is disposed. Field descriptors, the owner and the context model all come from
 * the singleton environment returned by getEnvironment. Public setters check access and hand off
 * to protected update methods that subclasses may override. The first and third inputs stay null
 * until activate or load fills them.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashMap;

/**
 * Subclasses supply the default sources through the two abstract factory methods, and copy
 * requires the concrete instance to be a ButtonSkin.
 */
public abstract class SkinBase extends BaseNode2
implements Bindable {

  // Listener sets are kept per instance in static maps and created on demand.
  private static HashMap targetListeners;
  /**
   * Written either by assignTarget, which skips recording and notification, or by updateTarget,
   * which does both.
   */
  protected Reference target;
  /**
   * Maps each node to its first-input listener set, filled by addFirstInputListener and fired by
   * setFirstInput(Source).
   */
  private static HashMap inputListeners;
  /**
   * Null until activate or load assigns the default from createFirstInput.
   */
  protected Source firstInput;
  /**
   * Maps each node to its second-input listener set; addSecondInputListener,
   * removeSecondInputListener and setSecondInput(Source) use this map.
   */
  private static HashMap firstInputListeners;
  /**
   * Neither activate nor load creates this input, so it stays null until setSecondInput runs, and
   * it may later be reset to null.
   */
  protected Source secondInput;
  /**
   * Maps each node to its third-input listener set.
   */
  private static HashMap thirdInputListeners;
  /**
   * Filled from createSecondInput in activate and load.
   */
  protected Source thirdInput;
  private static HashMap priorityListeners;
  /**
   * Starts at 17; changes go through updatePriority so that they are recorded and announced.
   */
  protected int priority = 17;
  private static HashMap indexListeners;
  /**
   * Starts at 21; changes go through updateIndex.
   */
  protected int index = 21;
  private static HashMap scaleListeners;
  /**
   * Starts at 1.0; changes go through updateScale.
   */
  protected double scale = 1.0;

  /**
   * True when assertions are disabled for this class. In that case every guarded check below is
   * skipped, so preconditions such as non-null arguments are not enforced at run time.
   */
  static final boolean assertionsDisabled;

  /**
   * Leaves both default inputs null; activate or load creates them later.
   */
  protected SkinBase() {
  }

  /**
   * Stores the reference with no recordChange, no setOwner or registerChild, and no listener
   * notification; the non-null check is its only guard.
   */
  protected final void assignTarget(Reference reference) {
    if (!assertionsDisabled && !Assert3.check(reference != null)) {
      throw new AssertionError();
    }
    target = reference;
  }

  @Override
  protected void activate() {
    // The parent activation runs before the inputs are built.
    super.activate();
    // Both inputs are replaced unconditionally, so any value set before activation is overwritten;
    // the third input comes from createSecondInput.
    firstInput = createFirstInput();
    thirdInput = createSecondInput();
    // setOwner binds each source to its field descriptor and this node. Unlike the setters, this
    // step calls neither registerChild nor recordChange.
    firstInput.setOwner(getEnvironment().firstInputField(), this);
    thirdInput.setOwner(getEnvironment().thirdInputField(), this);
  }

  protected abstract Source createFirstInput();

  protected abstract Source createSecondInput();

  @Override
  public void load(Deserializer d)
      throws InvalidDocumentException {
    super.load(d);
    // Only inputs still null after deserialization get defaults, so sources read from the document
    // are kept. For example, a document with a first input but no third keeps its first and gets a
    // fresh third from createSecondInput.
    if (firstInput == null) {
      firstInput = createFirstInput();
      firstInput.setOwner(getEnvironment().firstInputField(), this);
    }
    if (thirdInput == null) {
      thirdInput = createSecondInput();
      thirdInput.setOwner(getEnvironment().thirdInputField(), this);
    }
  }

  @Override
  public void dispose() {
    // A second dispose fails this check when assertions are on.
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    // Each map may never have been created, hence the null checks. Removing this node's entry
    // stops the static maps from holding the disposed node and its listeners.
    if (targetListeners != null) {
      targetListeners.remove(this);
    }
    if (inputListeners != null) {
      inputListeners.remove(this);
    }
    if (firstInputListeners != null) {
      firstInputListeners.remove(this);
    }
    if (thirdInputListeners != null) {
      thirdInputListeners.remove(this);
    }
    if (priorityListeners != null) {
      priorityListeners.remove(this);
    }
    if (indexListeners != null) {
      indexListeners.remove(this);
    }
    if (scaleListeners != null) {
      scaleListeners.remove(this);
    }
    // Listener entries are dropped before the parent dispose runs.
    super.dispose();
  }

  public ButtonSkin copy() {
    // ParameterCopier builds the copy. Both casts assume this instance is a ButtonSkin, so any
    // other subclass gets a ClassCastException here.
    return (ButtonSkin) new ParameterCopier().copy((ButtonSkin) this);
  }

  public Factory getEnvironment() {
    // Every instance shares this one environment, which is the source of each field descriptor
    // used below.
    return Factory.INSTANCE;
  }

  public Reference getTarget() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    return target;
  }

  /**
   * Narrows the argument to Reference. A non-Reference fails the assertion, or throws
   * ClassCastException at the cast when assertions are off. A null argument fails the instanceof
   * check, or with assertions off reaches updateTarget, where reference.equals throws
   * NullPointerException.
   */
  public void setTarget(ReferenceTarget referencetarget) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            referencetarget instanceof Reference)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      updateTarget((Reference) referencetarget);
      return ;
    }
  }

  /**
   * Change protocol: record the change, store the new value, take ownership of it when strong, run
   * the hook, notify listeners, and release the old value last.
   */
  protected void updateTarget(Reference reference) {
    if (!assertionsDisabled && reference == null) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !(reference instanceof Reference)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    // Only strong references are attached to and detached from this node.
    boolean flag = getEnvironment().targetField().getStrength()
                   == ReferenceStrength.STRONG;
    // equals is called on the new reference, so it must be non-null. An equal reference leaves
    // everything untouched: nothing is recorded or fired.
    if (!reference.equals(target)) {
      // The change is recorded before the field is written, and it carries the new value.
      recordChange(getEnvironment().targetField(), this, reference, false);
      Reference reference1 = target;
      target = reference;
      // A reference to a non-strong field is stored but neither owned nor registered as a child.
      if (reference != null && flag) {
        reference.setOwner(getEnvironment().targetField(), this);
        registerChild(reference);
      }
      // The hook runs before the listeners, so a subclass sees the new value in target and the old
      // one as its argument.
      onTargetChanged(reference1);
      if (targetListeners != null) {
        ListenerSet listenerset = (ListenerSet) targetListeners.get(this);
        if (listenerset != null) {
          listenerset.fireValueChanged(
                  new ValueChangeEvent(
                          this, getEnvironment().targetField()),
                          reference, reference1);
        }
      }
      // The old reference is released last, so the hook and the listeners still see it owned by
      // this node. With a non-strong field it was never owned here, so it is left alone.
      if (reference1 != null && flag) {
        reference1.setOwner((ChangeContext) null, (AbstractNode) null);
      }
    }
  }

  /**
   * Override point called with the previous target; the base version only checks access.
   */
  protected void onTargetChanged(Reference reference) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return ;
    }
  }

  /**
   * Rejected on a disposed node when assertions are on, because dispose has already removed this
   * node's entry and a new entry would stay in the static map.
   */
  public void addTargetListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    if (targetListeners == null) {
      targetListeners = new HashMap();
    }
    ListenerSet listenerset = (ListenerSet) targetListeners.get(this);
    if (listenerset == null) {
      listenerset = new ListenerSet();
      targetListeners.put(this, listenerset);
    }
    listenerset.addListener(valuelistener);
  }

  /**
   * When the last listener goes, the entry is removed so the map no longer holds this node, though
   * the map itself stays allocated. With assertions off, removal before any add is silently
   * ignored.
   */
  public void removeTargetListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            targetListeners != null)) {
      throw new AssertionError();
    }
    if (targetListeners != null) {
      ListenerSet listenerset = (ListenerSet) targetListeners.get(this);
      if (listenerset != null) {
        listenerset.removeListener(valuelistener);
        if (listenerset.getListenerCount() == 0) {
          targetListeners.remove(this);
        }
      }
    }
  }

  /**
   * Returns null before activate or load has run.
   */
  public Source getFirstInput() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return firstInput;
    }
  }

  /**
   * The cast gives the static type Source, so the call below resolves to the protected Source
   * overload rather than back to this method.
   */
  public void setFirstInput(Parameter2 parameter2) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            parameter2 instanceof Source)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      setFirstInput((Source) parameter2);
      return ;
    }
  }

  /**
   * Unlike updateTarget, this method always takes ownership of the new source, with no strength
   * check.
   */
  protected void setFirstInput(Source source) {
    if (!assertionsDisabled && source == null) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !(source instanceof Source)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    // null is rejected by the assertion; with assertions off it would throw from equals.
    if (!source.equals(firstInput)) {
      recordChange(getEnvironment().firstInputField(), this, source, true);
      Source source1 = firstInput;
      firstInput = source;
      if (source != null) {
        source.setOwner(getEnvironment().firstInputField(), this);
        registerChild(source);
      }
      onFirstInputChanged(source1);
      // Listeners get the new source first and the old one second, after the hook has run.
      if (inputListeners != null) {
        ListenerSet listenerset = (ListenerSet) inputListeners.get(this);
        if (listenerset != null) {
          listenerset.fireValueChanged(new ValueChangeEvent(
                  this, getEnvironment().firstInputField()), source, source1);
        }
      }
      // The old source is detached only after the listeners have seen it.
      if (source1 != null) {
        source1.setOwner((ChangeContext) null, (AbstractNode) null);
      }
    }
  }

  /**
   * Override point called with the previous first input; the base version only checks access.
   */
  protected void onFirstInputChanged(Source source) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return ;
    }
  }

  public void addFirstInputListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    if (inputListeners == null) {
      inputListeners = new HashMap();
    }
    ListenerSet listenerset = (ListenerSet) inputListeners.get(this);
    if (listenerset == null) {
      listenerset = new ListenerSet();
      inputListeners.put(this, listenerset);
    }
    listenerset.addListener(valuelistener);
  }

  /**
   * Same cleanup rule as removeTargetListener, applied to the first-input map.
   */
  public void removeFirstInputListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            inputListeners != null)) {
      throw new AssertionError();
    }
    if (inputListeners != null) {
      ListenerSet listenerset = (ListenerSet) inputListeners.get(this);
      if (listenerset != null) {
        listenerset.removeListener(valuelistener);
        if (listenerset.getListenerCount() == 0) {
          inputListeners.remove(this);
        }
      }
    }
  }

  /**
   * May return null, since no default second input is ever created.
   */
  public Source getSecondInput() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return secondInput;
    }
  }

  /**
   * Unlike the first and third setters, this one accepts null, which clears the second input.
   */
  public void setSecondInput(Parameter2 parameter2) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            parameter2 == null
            || (parameter2 instanceof Source))) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      setSecondInput((Source) parameter2);
      return ;
    }
  }

  protected void setSecondInput(Source source) {
    if (!assertionsDisabled && (source != null
                                && !(source instanceof Source))) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    // The second input may be cleared, so null is compared explicitly.
    if ((secondInput == null && source != null)
        || (secondInput != null && !secondInput.equals(source))) {
      // For example, going from X to null records null, sets secondInput to null, skips setOwner
      // and registerChild, passes (null, X) to listeners, and then detaches X.
      recordChange(getEnvironment().secondInputField(), this, source, true);
      Source source1 = secondInput;
      secondInput = source;
      if (source != null) {
        source.setOwner(getEnvironment().secondInputField(), this);
        registerChild(source);
      }
      onSecondInputChanged(source1);
      // Second-input listeners are read from firstInputListeners, the same map
      // addSecondInputListener fills.
      if (firstInputListeners != null) {
        ListenerSet listenerset = (ListenerSet) firstInputListeners.get(this);
        if (listenerset != null) {
          listenerset.fireValueChanged(new ValueChangeEvent(
                  this, getEnvironment().secondInputField()), source, source1);
        }
      }
      if (source1 != null) {
        source1.setOwner((ChangeContext) null, (AbstractNode) null);
      }
    }
  }

  protected void onSecondInputChanged(Source source) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return ;
    }
  }

  public void addSecondInputListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    if (firstInputListeners == null) {
      firstInputListeners = new HashMap();
    }
    ListenerSet listenerset = (ListenerSet) firstInputListeners.get(this);
    if (listenerset == null) {
      listenerset = new ListenerSet();
      firstInputListeners.put(this, listenerset);
    }
    listenerset.addListener(valuelistener);
  }

  /**
   * Empties and removes this node's entry in firstInputListeners once its last listener is gone.
   */
  public void removeSecondInputListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            firstInputListeners != null)) {
      throw new AssertionError();
    }
    if (firstInputListeners != null) {
      ListenerSet listenerset = (ListenerSet) firstInputListeners.get(this);
      if (listenerset != null) {
        listenerset.removeListener(valuelistener);
        if (listenerset.getListenerCount() == 0) {
          firstInputListeners.remove(this);
        }
      }
    }
  }

  /**
   * Holds the source made by createSecondInput unless setThirdInput replaced it.
   */
  public Source getThirdInput() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return thirdInput;
    }
  }

  public void setThirdInput(Parameter2 parameter2) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            parameter2 instanceof Source)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      setThirdInput((Source) parameter2);
      return ;
    }
  }

  /**
   * Follows the same order as setFirstInput: non-null required, ownership always taken, old source
   * released last.
   */
  protected void setThirdInput(Source source) {
    if (!assertionsDisabled && source == null) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !(source instanceof Source)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!source.equals(thirdInput)) {
      recordChange(getEnvironment().thirdInputField(), this, source, true);
      Source source1 = thirdInput;
      thirdInput = source;
      if (source != null) {
        source.setOwner(getEnvironment().thirdInputField(), this);
        registerChild(source);
      }
      onThirdInputChanged(source1);
      if (thirdInputListeners != null) {
        ListenerSet listenerset = (ListenerSet) thirdInputListeners.get(this);
        if (listenerset != null) {
          listenerset.fireValueChanged(new ValueChangeEvent(
                  this, getEnvironment().thirdInputField()), source, source1);
        }
      }
      if (source1 != null) {
        source1.setOwner((ChangeContext) null, (AbstractNode) null);
      }
    }
  }

  protected void onThirdInputChanged(Source source) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return ;
    }
  }

  public void addThirdInputListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    if (thirdInputListeners == null) {
      thirdInputListeners = new HashMap();
    }
    ListenerSet listenerset = (ListenerSet) thirdInputListeners.get(this);
    if (listenerset == null) {
      listenerset = new ListenerSet();
      thirdInputListeners.put(this, listenerset);
    }
    listenerset.addListener(valuelistener);
  }

  /**
   * Same cleanup rule as the other remove methods, applied to thirdInputListeners.
   */
  public void removeThirdInputListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            thirdInputListeners != null)) {
      throw new AssertionError();
    }
    if (thirdInputListeners != null) {
      ListenerSet listenerset = (ListenerSet) thirdInputListeners.get(this);
      if (listenerset != null) {
        listenerset.removeListener(valuelistener);
        if (listenerset.getListenerCount() == 0) {
          thirdInputListeners.remove(this);
        }
      }
    }
  }

  /**
   * Builds a new Event on each call, tying this node to the priority field descriptor;
   * updatePriority passes one to its listeners.
   */
  public Event createPriorityEvent() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return new Event(this, getEnvironment().priorityField());
    }
  }

  public int getPriority() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return priority;
    }
  }

  public void setPriority(int i) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      // The bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so every int passes through
      // unchanged; for example, -5 stays -5.
      updatePriority(
              Math.min(
                      Math.max(i, 0x80000000), 0x7fffffff));
      return ;
    }
  }

  protected void updatePriority(int i) {
    // These bounds hold for every int, so the range checks never fail.
    if (!assertionsDisabled && !Assert3.check(
            i >= 0x80000000)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            i <= 0x7fffffff)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (i != priority) {
      // Primitive fields use the three-argument recordChange, and no ownership is involved.
      recordChange(getEnvironment().priorityField(), this, i);
      int j = priority;
      priority = i;
      onPriorityChanged(j);
      if (priorityListeners != null) {
        ListenerSet listenerset = (ListenerSet) priorityListeners.get(this);
        if (listenerset != null) {
          // Listeners receive a fresh event, then the new and old values as ints.
          listenerset.fireValueChanged(createPriorityEvent(), i, j);
        }
      }
    }
  }

  /**
   * Override point called with the previous priority.
   */
  protected void onPriorityChanged(int i) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return ;
    }
  }

  public void addPriorityListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    if (priorityListeners == null) {
      priorityListeners = new HashMap();
    }
    ListenerSet listenerset = (ListenerSet) priorityListeners.get(this);
    if (listenerset == null) {
      listenerset = new ListenerSet();
      priorityListeners.put(this, listenerset);
    }
    listenerset.addListener(valuelistener);
  }

  /**
   * The listener argument is not checked for null here; it goes straight to removeListener.
   */
  public void removePriorityListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            priorityListeners != null)) {
      throw new AssertionError();
    }
    if (priorityListeners != null) {
      ListenerSet listenerset = (ListenerSet) priorityListeners.get(this);
      if (listenerset != null) {
        listenerset.removeListener(valuelistener);
        if (listenerset.getListenerCount() == 0) {
          priorityListeners.remove(this);
        }
      }
    }
  }

  public Event createIndexEvent() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return new Event(this, getEnvironment().indexField());
    }
  }

  public int getIndex() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return index;
    }
  }

  public void setIndex(int i) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      // Clamped to the full int range exactly like setPriority, so the value is unchanged.
      updateIndex(Math.min(Math.max(i, 0x80000000), 0x7fffffff));
      return ;
    }
  }

  protected void updateIndex(int i) {
    if (!assertionsDisabled && !Assert3.check(
            i >= 0x80000000)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            i <= 0x7fffffff)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    // Same order as updatePriority: record, store, hook, then notify with a fresh index event.
    if (i != index) {
      recordChange(getEnvironment().indexField(), this, i);
      int j = index;
      index = i;
      onIndexChanged(j);
      if (indexListeners != null) {
        ListenerSet listenerset = (ListenerSet) indexListeners.get(this);
        if (listenerset != null) {
          listenerset.fireValueChanged(createIndexEvent(), i, j);
        }
      }
    }
  }

  protected void onIndexChanged(int i) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return ;
    }
  }

  public void addIndexListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    if (indexListeners == null) {
      indexListeners = new HashMap();
    }
    ListenerSet listenerset = (ListenerSet) indexListeners.get(this);
    if (listenerset == null) {
      listenerset = new ListenerSet();
      indexListeners.put(this, listenerset);
    }
    listenerset.addListener(valuelistener);
  }

  /**
   * Like removePriorityListener, this has no null-listener check.
   */
  public void removeIndexListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(indexListeners != null)) {
      throw new AssertionError();
    }
    if (indexListeners != null) {
      ListenerSet listenerset = (ListenerSet) indexListeners.get(this);
      if (listenerset != null) {
        listenerset.removeListener(valuelistener);
        if (listenerset.getListenerCount() == 0) {
          indexListeners.remove(this);
        }
      }
    }
  }

  /**
   * Returns a DoubleParameterView rather than an Event, and updateScale hands it to listeners as
   * the event.
   */
  public DoubleParameterView createScaleEvent() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return new DoubleParameterView(this, getEnvironment().scaleField());
    }
  }

  public double getScale() {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return scale;
    }
  }

  /**
   * No clamping or range check, so any double, including NaN and infinities, reaches updateScale.
   */
  public void setScale(double d) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      updateScale(d);
      return ;
    }
  }

  protected void updateScale(double d) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    // The != test treats NaN over NaN as a change every time, because NaN != NaN is true.
    // Switching between 0.0 and -0.0 is not seen as a change, because 0.0 != -0.0 is false.
    if (d != scale) {
      recordChange(getEnvironment().scaleField(), this, d);
      double d1 = scale;
      scale = d;
      onScaleChanged(d1);
      if (scaleListeners != null) {
        ListenerSet listenerset = (ListenerSet) scaleListeners.get(this);
        if (listenerset != null) {
          // Listeners receive the new and old values as doubles.
          listenerset.fireValueChanged(createScaleEvent(), d, d1);
        }
      }
    }
  }

  protected void onScaleChanged(double d) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    } else {
      return ;
    }
  }

  public void addScaleListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !Assert3.check(
            valuelistener != null)) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(!isDisposed())) {
      throw new AssertionError();
    }
    if (scaleListeners == null) {
      scaleListeners = new HashMap();
    }
    ListenerSet listenerset = (ListenerSet) scaleListeners.get(this);
    if (listenerset == null) {
      listenerset = new ListenerSet();
      scaleListeners.put(this, listenerset);
    }
    listenerset.addListener(valuelistener);
  }

  /**
   * Entries are removed once empty, as for the other fields; a null listener is not checked.
   */
  public void removeScaleListener(ValueListener valuelistener) {
    if (!assertionsDisabled && !isAccessAllowed()) {
      throw new AssertionError();
    }
    if (!assertionsDisabled && !Assert3.check(
            scaleListeners != null)) {
      throw new AssertionError();
    }
    if (scaleListeners != null) {
      ListenerSet listenerset = (ListenerSet) scaleListeners.get(this);
      if (listenerset != null) {
        listenerset.removeListener(valuelistener);
        if (listenerset.getListenerCount() == 0) {
          scaleListeners.remove(this);
        }
      }
    }
  }

  @Override
  public ParameterType9 getParentModel() {
    // The parent model, owner and context model all resolve to the singleton environment.
    return getEnvironment();
  }

  @Override
  public Container getParentCopy() {
    // Each copy getter, clone included, builds a new ParameterCopier copy on every call instead of
    // sharing one.
    return copy();
  }

  @Override
  public Context3 getOwner() {
    return getEnvironment();
  }

  @Override
  public BaseNode2 getOwnerCopy() {
    return copy();
  }

  @Override
  public AbstractNode getNodeCopy() {
    return copy();
  }

  @Override
  public ParameterSource3 getContextModel() {
    return getEnvironment();
  }

  @Override
  public Object clone() {
    // Does not call Object.clone; it returns copy(), so it also requires this to be a ButtonSkin.
    return copy();
  }

  static {
    // desiredAssertionStatus reflects the assertion settings at class initialization, and the flag
    // does not change afterwards.
    assertionsDisabled = !(SkinBase.class).desiredAssertionStatus();
  }
}
