/*
 * Holds a parameter's four double values and six int values, and sends each change down one path.
 * A public setter calls its protected apply method. That method ignores a value equal to the
 * current one, records the change against a field descriptor from the unit, stores the value,
 * calls an overridable hook with the old value, and then notifies the listeners registered for
 * this instance. Listener sets live in static maps that all instances share, keyed by the
 * instance; a map is created on the first add, an entry is dropped when its set empties, and
 * detach clears this instance from every map. Snapshots and most conversion methods return a copy
 * made by ParameterCopier, and the rest return the unit from getUnit.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

public abstract class AbstractParameter37 extends BaseNode2 implements ParameterLike {
  /**
   * True when the JVM has assertions disabled for this class; every guarded check below is then
   * skipped, so the checks only catch misuse in runs with assertions enabled.
   */
  static final boolean assertionsDisabled;
  
  static {
    // desiredAssertionStatus reports whether assertions are enabled, so the flag is its negation.
    assertionsDisabled = !AbstractParameter37.class.desiredAssertionStatus();
  }
  
  /**
   * Leaves every field at its declared zero; subclasses are expected to fill them through
   * initialize or the setters.
   */
  protected AbstractParameter37() {}
  
  /**
   * Writes all ten fields directly instead of going through the apply methods, so no change is
   * recorded, no hook runs and no listener fires. It also checks none of the int values against
   * one another or against any range.
   */
  protected final void initialize(double value, double displayValue, double defaultValue, 
      double modulatedValue, int intValue, int intDisplayValue, int intDefaultValue, int intModulatedValue, int intMinValue, int intMaxValue) {
    this.value = value;
    this.displayValue = displayValue;
    this.defaultValue = defaultValue;
    this.modulatedValue = modulatedValue;
    this.intValue = intValue;
    this.intDisplayValue = intDisplayValue;
    this.intDefaultValue = intDefaultValue;
    this.intModulatedValue = intModulatedValue;
    this.intMinValue = intMinValue;
    this.intMaxValue = intMaxValue;
  }
  
  @Override
  public void detach() {
    // Detaching a node that is already disposed is treated as a caller error when assertions are
    // on.
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    // The listener maps are static and keyed by node instance, so each map still refers to this
    // node and its listener set until the entry is removed here. Each map is null-checked because
    // a map exists only after its first add.
    if (valueListeners != null)
      valueListeners.remove(this); 
    if (displayListeners != null)
      displayListeners.remove(this); 
    if (defaultListeners != null)
      defaultListeners.remove(this); 
    if (modulatedListeners != null)
      modulatedListeners.remove(this); 
    if (intValueListeners != null)
      intValueListeners.remove(this); 
    if (intDisplayListeners != null)
      intDisplayListeners.remove(this); 
    if (intDefaultListeners != null)
      intDefaultListeners.remove(this); 
    if (intModulatedListeners != null)
      intModulatedListeners.remove(this); 
    if (intMinListeners != null)
      intMinListeners.remove(this); 
    if (intMaxListeners != null)
      intMaxListeners.remove(this); 
    // Listener entries are cleared before the superclass detach runs, so that cleanup happens
    // while this node is still attached.
    super.detach();
  }
  
  /**
   * The cast needs the runtime object to be a ParameterSnapshot10; a subclass that is not one gets
   * a ClassCastException here. A new copier is built on each call, so each call returns a separate
   * copy.
   */
  public ParameterSnapshot10 snapshot() {
    return (ParameterSnapshot10)(new ParameterCopier()).copy((ParameterSnapshot10)this);
  }
  
  /**
   * Returns the single shared unit instance, so every subclass that does not override this uses
   * the same field descriptors for views and recorded changes.
   */
  public ParameterUnit getUnit() {
    return ParameterUnit.INSTANCE;
  }
  
  /**
   * Backing field for the main double value; apart from initialize, it changes only through
   * applyValue.
   */
  protected double value = 0.0D;
  
  /**
   * One map shared by all instances, mapping each node to its own ListenerSet for value changes;
   * null until the first addValueListener call.
   */
  private static HashMap valueListeners = null;
  
  /**
   * Builds a new view object on each call, binding this node to the unit's value field descriptor;
   * applyValue passes one of these to listeners as the source.
   */
  public DoubleParameterView valueRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new DoubleParameterView(this, getUnit().valueField());
  }
  
  public double getValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return value;
  }
  
  /**
   * Public entry point; subclasses can override applyValue to change how a new value is taken in,
   * while callers keep using this method.
   */
  public void setValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyValue(newValue);
  }
  
  /**
   * Core update path for the value field; the other three double fields and the six int fields
   * follow the same order of steps.
   */
  protected void applyValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Uses primitive inequality on doubles. With value 0.0, setValue(-0.0) sees -0.0 != 0.0 as
    // false and does nothing, so the field keeps +0.0. With value NaN, setValue(NaN) sees NaN !=
    // NaN as true and runs the whole change path again.
    if (newValue != value) {
      // recordChange is given the new value before the field is overwritten, so the field still
      // holds the old value during that call.
      recordChange(getUnit().valueField(), this, newValue);
      // The old value is saved first because the field is overwritten on the next line, and both
      // the hook and the listeners need it.
      double oldValue = value;
      value = newValue;
      // The hook runs after the field is updated, so an override reads the new value from the
      // field and the old one from its argument, and it runs before any listener is notified.
      onValueChanged(oldValue);
      // If no listener was ever added for any instance the map is null; if this instance has none,
      // get returns null. Either case skips notification.
      if (valueListeners != null) {
        ListenerSet listeners = (ListenerSet)valueListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(valueRef(), newValue, oldValue); 
      } 
    } 
  }
  
  /**
   * Empty hook for subclasses; it is called only when the value really changed. Outside the
   * assertion check it does nothing.
   */
  protected void onValueChanged(double oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * The listener must be non-null, and the node must be accessible and not disposed, when
   * assertions are on.
   */
  public void addValueListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    // The map is created lazily and then kept, so later adds for any instance reuse it.
    if (valueListeners == null)
      valueListeners = new HashMap<>(); 
    // The first listener for this node creates its ListenerSet; later ones are added to the same
    // set. For example, two adds on node A and one on node B give two map entries holding two and
    // one listeners.
    ListenerSet listeners = (ListenerSet)valueListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      valueListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Undoes addValueListener for this node.
   */
  public void removeValueListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Calling remove before any add trips this assertion when assertions are on; with assertions
    // off the null map is simply skipped below.
    if (!assertionsDisabled)
      if (!Assert3.check((valueListeners != null)))
        throw new AssertionError();  
    // If the map exists but holds no set for this node, nothing happens.
    if (valueListeners != null) {
      ListenerSet listeners = (ListenerSet)valueListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // An emptied set is removed so the map stops referring to this node; the next add creates
        // a fresh set.
        if (listeners.getListenerCount() == 0)
          valueListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing field for the display value, updated only through applyDisplayValue apart from
   * initialize.
   */
  protected double displayValue = 0.0D;
  
  /**
   * Static per-instance listener map for display value changes, created on the first
   * addDisplayListener call.
   */
  private static HashMap displayListeners = null;
  
  /**
   * A new view per call, built from this node and the unit's display value field descriptor.
   */
  public DoubleParameterView displayRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new DoubleParameterView(this, getUnit().displayValueField());
  }
  
  public double getDisplayValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return displayValue;
  }
  
  /**
   * Delegates to the overridable apply method, the same way setValue does.
   */
  public void setDisplayValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyDisplayValue(newValue);
  }
  
  protected void applyDisplayValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Same equality rule as applyValue: -0.0 over 0.0 is ignored, while NaN over NaN counts as a
    // change.
    if (newValue != displayValue) {
      recordChange(getUnit().displayValueField(), this, newValue);
      double oldValue = displayValue;
      displayValue = newValue;
      // The hook sees the updated field and gets the previous display value as its argument.
      onDisplayValueChanged(oldValue);
      if (displayListeners != null) {
        ListenerSet listeners = (ListenerSet)displayListeners.get(this);
        // Listeners get a fresh displayRef view, the new value and the old value, in that order.
        if (listeners != null)
          listeners.fireValueChanged(displayRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onDisplayValueChanged(double oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Same preconditions as the other add methods: a non-null listener, an accessible node and a
   * node not yet disposed.
   */
  public void addDisplayListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    // Lazily creates the shared display map on first use.
    if (displayListeners == null)
      displayListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)displayListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      displayListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Removes one listener from this node's display set and drops the entry once the set is empty.
   */
  public void removeDisplayListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // This assertion fails if no display listener was ever added on any node.
    if (!assertionsDisabled)
      if (!Assert3.check((displayListeners != null)))
        throw new AssertionError();  
    if (displayListeners != null) {
      ListenerSet listeners = (ListenerSet)displayListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          displayListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing field for the default value, updated through applyDefaultValue apart from initialize.
   */
  protected double defaultValue = 0.0D;
  
  /**
   * Static per-instance listener map for default value changes.
   */
  private static HashMap defaultListeners = null;
  
  public DoubleParameterView modulatedRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new DoubleParameterView(this, getUnit().defaultValueField());
  }
  
  public double getDefaultValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return defaultValue;
  }
  
  /**
   * Delegates to applyDefaultValue so that subclass overrides of the apply step are honored.
   */
  public void setDefaultValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyDefaultValue(newValue);
  }
  
  protected void applyDefaultValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // No-op when the value is unchanged: setting 2.5 over 2.5 records nothing and notifies no one.
    if (newValue != defaultValue) {
      recordChange(getUnit().defaultValueField(), this, newValue);
      double oldValue = defaultValue;
      defaultValue = newValue;
      // The hook runs before listeners, so an override can adjust state that listeners will then
      // observe.
      onDefaultValueChanged(oldValue);
      if (defaultListeners != null) {
        ListenerSet listeners = (ListenerSet)defaultListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(modulatedRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onDefaultValueChanged(double oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Registers a listener for default value changes on this node, creating the shared map and this
   * node's set as needed.
   */
  public void addDefaultListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    // The map is created lazily and then kept for every instance.
    if (defaultListeners == null)
      defaultListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)defaultListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      defaultListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * The entry for this node disappears after its last listener is removed.
   */
  public void removeDefaultListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((defaultListeners != null)))
        throw new AssertionError();  
    if (defaultListeners != null) {
      ListenerSet listeners = (ListenerSet)defaultListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          defaultListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing field for the modulated value, updated through applyModulatedValue apart from
   * initialize.
   */
  protected double modulatedValue = 0.0D;
  
  /**
   * Static per-instance listener map for modulated value changes.
   */
  private static HashMap modulatedListeners = null;
  
  public DoubleParameterView defaultRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new DoubleParameterView(this, getUnit().modulatedValueField());
  }
  
  public double getModulatedValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return modulatedValue;
  }
  
  /**
   * Public setter; all checks and notification happen in applyModulatedValue.
   */
  public void setModulatedValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyModulatedValue(newValue);
  }
  
  protected void applyModulatedValue(double newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Changes go through only when the new double differs by primitive inequality. For example,
    // 0.5 over 0.25 records 0.5, the hook gets 0.25, and listeners get (view, 0.5, 0.25).
    if (newValue != modulatedValue) {
      recordChange(getUnit().modulatedValueField(), this, newValue);
      double oldValue = modulatedValue;
      modulatedValue = newValue;
      // The hook receives the previous modulated value after the field already holds the new one.
      onModulatedValueChanged(oldValue);
      if (modulatedListeners != null) {
        ListenerSet listeners = (ListenerSet)modulatedListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(defaultRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onModulatedValueChanged(double oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Registers a modulated value listener for this node only; other nodes keep their own sets in
   * the same static map.
   */
  public void addModulatedListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    // The shared modulated map is created on the first registration for any node.
    if (modulatedListeners == null)
      modulatedListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)modulatedListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      modulatedListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Removes a modulated value listener and prunes this node's entry once its set is empty.
   */
  public void removeModulatedListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Fails under assertions if no modulated listener was ever registered on any node.
    if (!assertionsDisabled)
      if (!Assert3.check((modulatedListeners != null)))
        throw new AssertionError();  
    if (modulatedListeners != null) {
      ListenerSet listeners = (ListenerSet)modulatedListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          modulatedListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing int field for the integer value, updated only by applyIntValue apart from initialize.
   */
  protected int intValue = 0;
  
  /**
   * Static per-instance listener map for integer value changes.
   */
  private static HashMap intValueListeners = null;
  
  /**
   * Each call returns a new Event built from this node and a unit field descriptor; applyIntValue
   * passes one of these to listeners as the source.
   */
  public Event modulatedValueRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new Event(this, getUnit().intValueField());
  }
  
  public int getIntValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return intValue;
  }
  
  /**
   * Public int setter that passes the value through a clamp before applying it.
   */
  public void setIntValue(int newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // The clamp bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, so every int arrives at
    // applyIntValue unchanged and the range assertions there always hold.
    applyIntValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), 2147483647));
  }
  
  /**
   * Same order of steps as the double apply methods, with int equality, so there is no signed-zero
   * or NaN case here.
   */
  protected void applyIntValue(int newValue) {
    if (!assertionsDisabled)
      if (!Assert3.check((newValue >= Integer.MIN_VALUE)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((newValue <= 2147483647)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Example: with intValue 3, setIntValue(3) does nothing. setIntValue(5) records 5, stores it,
    // calls the hook with 3, and fires listeners with (event, 5, 3).
    if (newValue != intValue) {
      recordChange(getUnit().intValueField(), this, newValue);
      int oldValue = intValue;
      intValue = newValue;
      // The hook sees the stored new value and gets the old one as its argument, before any
      // listener runs.
      onIntValueChanged(oldValue);
      if (intValueListeners != null) {
        ListenerSet listeners = (ListenerSet)intValueListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(modulatedValueRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onIntValueChanged(int oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Registers an integer value listener, creating the static map and this node's set on demand.
   */
  public void addIntValueListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    if (intValueListeners == null)
      intValueListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)intValueListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      intValueListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Removes an integer value listener and drops this node's entry when none remain.
   */
  public void removeIntValueListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // With assertions on, removing before any integer value listener was added anywhere throws
    // AssertionError.
    if (!assertionsDisabled)
      if (!Assert3.check((intValueListeners != null)))
        throw new AssertionError();  
    if (intValueListeners != null) {
      ListenerSet listeners = (ListenerSet)intValueListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          intValueListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing int field for the integer display value.
   */
  protected int intDisplayValue = 0;
  
  /**
   * Static per-instance listener map for integer display value changes.
   */
  private static HashMap intDisplayListeners = null;
  
  public Event intValueRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new Event(this, getUnit().intDisplayValueField());
  }
  
  public int getIntDisplayValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return intDisplayValue;
  }
  
  /**
   * The clamp spans the full int range, so the value passes through unchanged.
   */
  public void setIntDisplayValue(int newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyIntDisplayValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), 2147483647));
  }
  
  /**
   * Apply path for the integer display value: range assertions, accessibility check, then the
   * shared change sequence.
   */
  protected void applyIntDisplayValue(int newValue) {
    if (!assertionsDisabled)
      if (!Assert3.check((newValue >= Integer.MIN_VALUE)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((newValue <= 2147483647)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Equal values are ignored, so repeated writes of the same int never re-notify.
    if (newValue != intDisplayValue) {
      recordChange(getUnit().intDisplayValueField(), this, newValue);
      int oldValue = intDisplayValue;
      intDisplayValue = newValue;
      // The subclass hook runs between the store and the listener notification.
      onIntDisplayValueChanged(oldValue);
      if (intDisplayListeners != null) {
        ListenerSet listeners = (ListenerSet)intDisplayListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(intValueRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onIntDisplayValueChanged(int oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Adds a listener to this node's integer display set, creating map and set lazily.
   */
  public void addIntDisplayListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    if (intDisplayListeners == null)
      intDisplayListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)intDisplayListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      intDisplayListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Removes a listener from this node's integer display set and prunes an empty set.
   */
  public void removeIntDisplayListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((intDisplayListeners != null)))
        throw new AssertionError();  
    if (intDisplayListeners != null) {
      ListenerSet listeners = (ListenerSet)intDisplayListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          intDisplayListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing int field for the integer default value.
   */
  protected int intDefaultValue = 0;
  
  /**
   * Static per-instance listener map for integer default value changes.
   */
  private static HashMap intDefaultListeners = null;
  
  public Event intDisplayValueRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new Event(this, getUnit().intDefaultValueField());
  }
  
  public int getIntDefaultValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return intDefaultValue;
  }
  
  /**
   * Passes the value through the full-range clamp to the apply method.
   */
  public void setIntDefaultValue(int newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyIntDefaultValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), 2147483647));
  }
  
  protected void applyIntDefaultValue(int newValue) {
    if (!assertionsDisabled)
      if (!Assert3.check((newValue >= Integer.MIN_VALUE)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((newValue <= 2147483647)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Only a different int triggers recording, the hook and listeners; for example, 0 to 7 fires
    // with new 7 and old 0.
    if (newValue != intDefaultValue) {
      recordChange(getUnit().intDefaultValueField(), this, newValue);
      int oldValue = intDefaultValue;
      intDefaultValue = newValue;
      onIntDefaultValueChanged(oldValue);
      if (intDefaultListeners != null) {
        ListenerSet listeners = (ListenerSet)intDefaultListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(intDisplayValueRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onIntDefaultValueChanged(int oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Registers an integer default listener scoped to this node.
   */
  public void addIntDefaultListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    if (intDefaultListeners == null)
      intDefaultListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)intDefaultListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      intDefaultListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Unregisters an integer default listener and prunes this node's entry when its set becomes
   * empty.
   */
  public void removeIntDefaultListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((intDefaultListeners != null)))
        throw new AssertionError();  
    if (intDefaultListeners != null) {
      ListenerSet listeners = (ListenerSet)intDefaultListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          intDefaultListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing int field for the integer modulated value.
   */
  protected int intModulatedValue = 0;
  
  /**
   * Static per-instance listener map for integer modulated value changes.
   */
  private static HashMap intModulatedListeners = null;
  
  public Event intDefaultValueRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new Event(this, getUnit().intModulatedValueField());
  }
  
  public int getIntModulatedValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return intModulatedValue;
  }
  
  /**
   * Public setter; the full-range clamp passes every int through unchanged.
   */
  public void setIntModulatedValue(int newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyIntModulatedValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), 2147483647));
  }
  
  protected void applyIntModulatedValue(int newValue) {
    if (!assertionsDisabled)
      if (!Assert3.check((newValue >= Integer.MIN_VALUE)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((newValue <= 2147483647)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Records and stores the new int, then calls the hook and notifies listeners, only when it
    // differs from the current value.
    if (newValue != intModulatedValue) {
      recordChange(getUnit().intModulatedValueField(), this, newValue);
      int oldValue = intModulatedValue;
      intModulatedValue = newValue;
      onIntModulatedValueChanged(oldValue);
      if (intModulatedListeners != null) {
        ListenerSet listeners = (ListenerSet)intModulatedListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(intDefaultValueRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onIntModulatedValueChanged(int oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Adds a listener to this node's integer modulated set, creating the shared map on first use.
   */
  public void addIntModulatedListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    if (intModulatedListeners == null)
      intModulatedListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)intModulatedListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      intModulatedListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Removes a listener from this node's integer modulated set and deletes the entry once it is
   * empty.
   */
  public void removeIntModulatedListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((intModulatedListeners != null)))
        throw new AssertionError();  
    if (intModulatedListeners != null) {
      ListenerSet listeners = (ListenerSet)intModulatedListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          intModulatedListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing int field named as a minimum; the shown code stores and reports it without comparing
   * it to any other field.
   */
  protected int intMinValue = 0;
  
  /**
   * Static per-instance listener map for integer minimum changes.
   */
  private static HashMap intMinListeners = null;
  
  public Event intModulatedValueRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new Event(this, getUnit().intMinValueField());
  }
  
  public int getIntMinValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return intMinValue;
  }
  
  /**
   * Applies the new minimum after the full-range clamp, which leaves it unchanged.
   */
  public void setIntMinValue(int newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyIntMinValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), 2147483647));
  }
  
  protected void applyIntMinValue(int newValue) {
    if (!assertionsDisabled)
      if (!Assert3.check((newValue >= Integer.MIN_VALUE)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((newValue <= 2147483647)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // For example, changing the minimum from 0 to -10 records -10, calls the hook with 0, and
    // fires listeners with (event, -10, 0).
    if (newValue != intMinValue) {
      recordChange(getUnit().intMinValueField(), this, newValue);
      int oldValue = intMinValue;
      intMinValue = newValue;
      onIntMinValueChanged(oldValue);
      if (intMinListeners != null) {
        ListenerSet listeners = (ListenerSet)intMinListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(intModulatedValueRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onIntMinValueChanged(int oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Registers an integer minimum listener for this node.
   */
  public void addIntMinListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    if (intMinListeners == null)
      intMinListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)intMinListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      intMinListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Unregisters an integer minimum listener and removes an emptied set from the static map.
   */
  public void removeIntMinListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((intMinListeners != null)))
        throw new AssertionError();  
    if (intMinListeners != null) {
      ListenerSet listeners = (ListenerSet)intMinListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          intMinListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Backing int field named as a maximum; like the minimum, it is stored without cross-checks.
   */
  protected int intMaxValue = 0;
  
  /**
   * Static per-instance listener map for integer maximum changes.
   */
  private static HashMap intMaxListeners = null;
  
  public Event intMinValueRef() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return new Event(this, getUnit().intMaxValueField());
  }
  
  public int getIntMaxValue() {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    return intMaxValue;
  }
  
  /**
   * Applies the new maximum after the full-range clamp.
   */
  public void setIntMaxValue(int newValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    applyIntMaxValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), 2147483647));
  }
  
  protected void applyIntMaxValue(int newValue) {
    if (!assertionsDisabled)
      if (!Assert3.check((newValue >= Integer.MIN_VALUE)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((newValue <= 2147483647)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    // Setting the same maximum again is a no-op; a different value runs the full record, store,
    // hook and notify sequence.
    if (newValue != intMaxValue) {
      recordChange(getUnit().intMaxValueField(), this, newValue);
      int oldValue = intMaxValue;
      intMaxValue = newValue;
      onIntMaxValueChanged(oldValue);
      if (intMaxListeners != null) {
        ListenerSet listeners = (ListenerSet)intMaxListeners.get(this);
        if (listeners != null)
          listeners.fireValueChanged(intMinValueRef(), newValue, oldValue); 
      } 
    } 
  }
  
  protected void onIntMaxValueChanged(int oldValue) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
  }
  
  /**
   * Registers an integer maximum listener for this node.
   */
  public void addIntMaxListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!Assert3.check((listener != null)))
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check(!isDisposed()))
        throw new AssertionError();  
    if (intMaxListeners == null)
      intMaxListeners = new HashMap<>(); 
    ListenerSet listeners = (ListenerSet)intMaxListeners.get(this);
    if (listeners == null) {
      listeners = new ListenerSet();
      intMaxListeners.put(this, listeners);
    } 
    listeners.addListener(listener);
  }
  
  /**
   * Unregisters an integer maximum listener and prunes this node's empty set.
   */
  public void removeIntMaxListener(ValueListener listener) {
    if (!assertionsDisabled)
      if (!isAccessible())
        throw new AssertionError();  
    if (!assertionsDisabled)
      if (!Assert3.check((intMaxListeners != null)))
        throw new AssertionError();  
    if (intMaxListeners != null) {
      ListenerSet listeners = (ListenerSet)intMaxListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0)
          intMaxListeners.remove(this); 
      } 
    } 
  }
  
  /**
   * Conversion to the type view returns the shared unit, not this node.
   */
  @Override
  public ParameterType9 toTypeUnit() {
    return getUnit();
  }
  
  /**
   * Returns a fresh ParameterCopier snapshot, so changes to the result do not reach this node's
   * fields through this call.
   */
  @Override
  public Container toContainerRef() {
    return snapshot();
  }
  
  /**
   * Returns the same shared unit as getUnit.
   */
  @Override
  public Context3 toUnitHandle() {
    return getUnit();
  }
  
  /**
   * Another snapshot conversion; each call produces a separate copy.
   */
  @Override
  public BaseNode2 toObservable() {
    return snapshot();
  }
  
  /**
   * Returns a new snapshot copy rather than this node.
   */
  @Override
  public AbstractNode toNodeRef() {
    return snapshot();
  }
  
  /**
   * Returns the shared unit as the unit info.
   */
  @Override
  public ParameterSource3 toUnitInfo() {
    return getUnit();
  }
  
  /**
   * Cloning goes through snapshot instead of Object.clone, so the copy is made by ParameterCopier
   * and the cast rule in snapshot applies.
   */
  @Override
  public Object clone() {
    return snapshot();
  }
}
