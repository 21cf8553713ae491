/*
 * Holds a parameter node's three automatable values, an enabled flag and two doubles, and routes
 * each write through a set, apply, change chain. Each change step returns early when the new value
 * equals the stored one; otherwise it calls recordChange, stores the value, runs an overridable
 * hook with the old value, then notifies that instance's listeners. Listeners live in static maps
 * shared by all instances and keyed by instance; a map is created on first registration, and an
 * instance's entry is pruned when its set empties or the instance is disposed. Both doubles are
 * clamped to 0..1 before the change step, which asserts that range. Most interface accessors at
 * the end return either createCoreView() or getParameterType().
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.AbstractNode2;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

public abstract class AutomatableParameter extends AbstractNode2 implements Automatable5
{
   // Listener sets are kept per instance and only created once a listener registers
   private static HashMap boolListeners;
   /**
    * Starts true in the constructor; changeEnabled writes it only when the flag actually differs.
    */
   protected boolean enabled;
   private static HashMap valueListeners;
   /**
    * Primary value; writes through setValue land in 0..1 because applyValue clamps before
    * changeValue asserts the range, while initValues stores it unchecked.
    */
   protected double value;
   private static HashMap secondaryValueListeners;
   /**
    * Second double, kept in 0..1 by the same clamp-then-assert path as value.
    */
   protected double secondaryValue;
   /**
    * Read once in the static initializer, so each guarded check below tests a field; when it is
    * true none of the assertion checks run.
    */
   static final boolean assertionsDisabled;
   
   static {
      assertionsDisabled = !AutomatableParameter.class.desiredAssertionStatus();
   }
   
   
   protected AutomatableParameter() {
      this.enabled = true;
      this.value = 0.0;
      this.secondaryValue = 0.0;
   }
   
   /**
    * Stores both doubles exactly as given, with no clamping, recordChange, hook or listener call,
    * so even values outside 0..1 are kept here.
    */
   protected final void initValues(final double value, final double secondaryValue) {
      this.value = value;
      this.secondaryValue = secondaryValue;
   }
   
   @Override
   public void dispose() {
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(!isDisposed())) {
         throw new AssertionError();
      }
      if (AutomatableParameter.boolListeners != null) {
         AutomatableParameter.boolListeners.remove(this);
      }
      if (AutomatableParameter.valueListeners != null) {
         AutomatableParameter.valueListeners.remove(this);
      }
      if (AutomatableParameter.secondaryValueListeners != null) {
         AutomatableParameter.secondaryValueListeners.remove(this);
      }
      super.dispose();
   }
   
   /**
    * Hands this node to a new ParameterCopier on every call; nothing is cached, and all the view
    * accessors below go through here.
    */
   public ParameterNode createCoreView() {
      return (ParameterNode)new ParameterCopier().copy((ParameterNode)this);
   }
   
   /**
    * Unless overridden, every instance returns the same singleton, and the property objects given
    * to recordChange and to the automation refs all come from it.
    */
   public AutomatableParameterType getParameterType() {
      return AutomatableParameterType.INSTANCE;
   }
   
   @Override
   public BoolParameterRef createBoolAutomation() {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      return new BoolParameterRef(this, this.getParameterType().enabledProperty());
   }
   
   public boolean isEnabled() {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      return this.enabled;
   }
   
   /**
    * Final entry point; subclasses alter behaviour by overriding applyEnabled, which by default
    * forwards straight to changeEnabled.
    */
   public final void setEnabled(final boolean enabled) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      this.applyEnabled(enabled);
   }
   
   protected void applyEnabled(final boolean enabled) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      this.changeEnabled(enabled);
   }
   
   /**
    * Order matters: recordChange runs while the field still holds the old flag, then the field is
    * updated before notifyEnabled and the listeners run, so both see the new state and receive the
    * old one as an argument. Setting true on a parameter that is already true returns without
    * recording or notifying.
    */
   protected void changeEnabled(final boolean enabled) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (enabled != this.enabled) {
         recordChange(this.getParameterType().enabledProperty(), this, enabled);
         final boolean oldEnabled = this.enabled;
         this.enabled = enabled;
         this.notifyEnabled(oldEnabled);
         if (AutomatableParameter.boolListeners != null) {
            final ListenerSet listeners = (ListenerSet)AutomatableParameter.boolListeners.get(this);
            if (listeners != null) {
               // Listeners receive a new ref, then the new flag, then the old flag, in that order.
               listeners.fireValueChanged(this.createBoolAutomation(), enabled, oldEnabled);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses, called after the flag is stored and before listeners fire.
    */
   protected void notifyEnabled(final boolean oldEnabled) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }
   
   /**
    * Creates the shared map and this instance's ListenerSet on demand, then adds the listener; how
    * a duplicate registration behaves is up to ListenerSet.addListener. With assertions on, a null
    * listener or a disposed node fails.
    */
   public void addBoolListener(final ValueListener valueListener) {
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(valueListener != null)) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(!isDisposed())) {
         throw new AssertionError();
      }
      if (AutomatableParameter.boolListeners == null) {
         AutomatableParameter.boolListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)AutomatableParameter.boolListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         AutomatableParameter.boolListeners.put(this, listeners);
      }
      listeners.addListener(valueListener);
   }
   
   /**
    * With assertions on, this fails when no bool listener was ever added to any instance; with
    * them off, a missing map or set makes it a no-op.
    */
   public void removeBoolListener(final ValueListener valueListener) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(AutomatableParameter.boolListeners != null)) {
         throw new AssertionError();
      }
      if (AutomatableParameter.boolListeners != null) {
         final ListenerSet listeners = (ListenerSet)AutomatableParameter.boolListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(valueListener);
            // Once the set reaches zero listeners the entry is dropped, so the next add starts a
            // new set.
            if (listeners.getListenerCount() == 0) {
               AutomatableParameter.boolListeners.remove(this);
            }
         }
      }
   }
   
   @Override
   public DoubleParameterView createValueAutomation() {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      return new DoubleParameterView(this, this.getParameterType().valueProperty());
   }
   
   public double getValue() {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      return this.value;
   }
   
   /**
    * Final; subclasses override applyValue instead.
    */
   public final void setValue(final double value) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      this.applyValue(value);
   }
   
   protected void applyValue(final double newValue) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      // Clamps into 0..1 so the range assertions in changeValue hold: 1.7 gives min(max(1.7, 0),
      // 1) = 1.0, and -0.2 gives min(0.0, 1) = 0.0.
      final double min = Math.min(Math.max(newValue, 0.0), 1.0);
      // changeValue calls ChangeGuard.checkInChange, so it expects to run between this beginChange
      // and the endChange below.
      ChangeGuard.beginChange(this);
      this.changeValue(min);
      ChangeGuard.endChange(this);
   }
   
   /**
    * Preconditions: newValue already lies in 0..1, and the call runs inside a ChangeGuard bracket.
    * The equality test is exact, so writing 0.5 over 0.5 records nothing, while 0.5000001 over 0.5
    * records a change.
    */
   protected void changeValue(final double newValue) {
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(newValue >= 0.0)) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(newValue <= 1.0)) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      ChangeGuard.checkInChange(this);
      if (newValue != this.value) {
         recordChange(this.getParameterType().valueProperty(), this, newValue);
         // Keeps the old value, which the hook and listeners need after the field is overwritten.
         final double value = this.value;
         this.value = newValue;
         this.onValueChanged(value);
         if (AutomatableParameter.valueListeners != null) {
            final ListenerSet listeners = (ListenerSet)AutomatableParameter.valueListeners.get(this);
            if (listeners != null) {
               // Listeners receive a new view on the value property, then the new value, then the
               // old one.
               listeners.fireValueChanged(this.createValueAutomation(), newValue, value);
            }
         }
      }
   }
   
   /**
    * Empty hook, called after value is stored and before listeners fire.
    */
   protected void onValueChanged(final double oldValue) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }
   
   /**
    * Same lazy creation as addBoolListener, but in the value listener map.
    */
   public void addValueListener(final ValueListener valueListener) {
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(valueListener != null)) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(!isDisposed())) {
         throw new AssertionError();
      }
      if (AutomatableParameter.valueListeners == null) {
         AutomatableParameter.valueListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)AutomatableParameter.valueListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         AutomatableParameter.valueListeners.put(this, listeners);
      }
      listeners.addListener(valueListener);
   }
   
   /**
    * Mirrors removeBoolListener for the value map, including dropping an emptied set.
    */
   public void removeValueListener(final ValueListener valueListener) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(AutomatableParameter.valueListeners != null)) {
         throw new AssertionError();
      }
      if (AutomatableParameter.valueListeners != null) {
         final ListenerSet listeners = (ListenerSet)AutomatableParameter.valueListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(valueListener);
            if (listeners.getListenerCount() == 0) {
               AutomatableParameter.valueListeners.remove(this);
            }
         }
      }
   }
   
   @Override
   public DoubleParameterView createSecondaryAutomation() {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      return new DoubleParameterView(this, this.getParameterType().secondaryValueProperty());
   }
   
   public double getSecondaryValue() {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      return this.secondaryValue;
   }
   
   /**
    * Final; subclasses override applySecondaryValue instead.
    */
   public final void setSecondaryValue(final double secondaryValue) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      this.applySecondaryValue(secondaryValue);
   }
   
   protected void applySecondaryValue(final double newValue) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      // Same clamp as applyValue: 1.3 becomes 1.0 and -4.0 becomes 0.0 before changeSecondaryValue
      // checks the range.
      final double min = Math.min(Math.max(newValue, 0.0), 1.0);
      ChangeGuard.beginChange(this);
      this.changeSecondaryValue(min);
      ChangeGuard.endChange(this);
   }
   
   /**
    * Same contract as changeValue, applied to secondaryValue and its own property and listener
    * map.
    */
   protected void changeSecondaryValue(final double newValue) {
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(newValue >= 0.0)) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(newValue <= 1.0)) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      ChangeGuard.checkInChange(this);
      if (newValue != this.secondaryValue) {
         recordChange(this.getParameterType().secondaryValueProperty(), this, newValue);
         final double secondaryValue = this.secondaryValue;
         this.secondaryValue = newValue;
         this.onSecondaryValueChanged(secondaryValue);
         if (AutomatableParameter.secondaryValueListeners != null) {
            final ListenerSet listeners = (ListenerSet)AutomatableParameter.secondaryValueListeners.get(this);
            if (listeners != null) {
               // Listeners receive a view on the secondary property, then the new value, then the
               // old one.
               listeners.fireValueChanged(this.createSecondaryAutomation(), newValue, secondaryValue);
            }
         }
      }
   }
   
   /**
    * Empty hook, called after secondaryValue is stored and before its listeners fire.
    */
   protected void onSecondaryValueChanged(final double oldValue) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }
   
   /**
    * Lazily creates the secondary map and this instance's set, as the other add methods do.
    */
   public void addSecondaryListener(final ValueListener valueListener) {
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(valueListener != null)) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(!isDisposed())) {
         throw new AssertionError();
      }
      if (AutomatableParameter.secondaryValueListeners == null) {
         AutomatableParameter.secondaryValueListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)AutomatableParameter.secondaryValueListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         AutomatableParameter.secondaryValueListeners.put(this, listeners);
      }
      listeners.addListener(valueListener);
   }
   
   /**
    * Mirrors removeValueListener for the secondary map.
    */
   public void removeSecondaryListener(final ValueListener valueListener) {
      if (!AutomatableParameter.assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
      if (!AutomatableParameter.assertionsDisabled && !com.drarovan.flt.document.core.master.DocumentAssert.check(AutomatableParameter.secondaryValueListeners != null)) {
         throw new AssertionError();
      }
      if (AutomatableParameter.secondaryValueListeners != null) {
         final ListenerSet listeners = (ListenerSet)AutomatableParameter.secondaryValueListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(valueListener);
            if (listeners.getListenerCount() == 0) {
               AutomatableParameter.secondaryValueListeners.remove(this);
            }
         }
      }
   }
   
   public RootNode getRootNode() {
      // Must call super.getRoot(): this class's own getRoot delegates back here, so this.getRoot()
      // would recurse. A root that is not a RootNode fails this cast with ClassCastException.
      return (RootNode)super.getRoot();
   }
   
   /**
    * getTypeInfo, getDescriptor, getKind, getUnit and getBehavior all return getParameterType(),
    * so overriding that one method changes all five.
    */
   @Override
   public ParameterType9 getTypeInfo() {
      return this.getParameterType();
   }
   
   /**
    * getView, getParentView, getOwnerView, getSourceView and getBindingView each call
    * createCoreView and cast the result to the type they declare; a result not of that type fails
    * with ClassCastException.
    */
   @Override
   public Container getView() {
      return (Container) this.createCoreView();
   }
   
   @Override
   public NodeRef getRoot() {
      return this.getRootNode();
   }
   
   @Override
   public ParameterDescriptor getDescriptor() {
      return this.getParameterType();
   }
   
   @Override
   public AbstractNode2 getParentView() {
      return (AbstractNode2) this.createCoreView();
   }
   
   @Override
   public ParameterKind getKind() {
      return this.getParameterType();
   }
   
   @Override
   public NodeView getOwnerView() {
      return (NodeView) this.createCoreView();
   }
   
   @Override
   public ParameterType getUnit() {
      return this.getParameterType();
   }
   
   @Override
   public SourceView getSourceView() {
      return (SourceView) this.createCoreView();
   }
   
   @Override
   public AbstractNode getBindingView() {
      return (AbstractNode) this.createCoreView();
   }
   
   @Override
   public ParameterSource3 getBehavior() {
      return this.getParameterType();
   }
   
   /**
    * Returns the copier's result instead of calling super.clone().
    */
   @Override
   public Object clone() {
      return this.createCoreView();
   }
}
