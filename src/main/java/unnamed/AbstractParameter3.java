/*
 * Holds a parameter node's on/off flag and two doubles kept within 0 to 1. Each value changes
 * along the same path: a final public setter, an overridable apply step, and a change step. The
 * change step records the change, stores the new value, calls a hook and then notifies that
 * instance's listeners. Listener sets live in static maps that are created on the first add, and
 * an entry is dropped when its set empties or its node is disposed. The overrides at the end pass
 * the supertypes' accessors on to getType, getOwner and newSnapshot.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Checks;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

public abstract class AbstractParameter3 extends AbstractNode implements LevelParameterContract {

   protected boolean enabled = false;

   // Listener sets are shared by all instances and keyed by the parameter itself
   private static HashMap boolListeners;

   protected double level = 0;

   /**
    * Null until the first addLevelListener call on any instance.
    */
   private static HashMap levelListeners;

   protected double amount = 0;

   private static HashMap amountListeners;

   protected AbstractParameter3() {
   }

   /**
    * Writes all three fields directly, with no clamping, no recorded change, no hook call and no
    * listener event, so values passed here are not held to the 0 to 1 range.
    */
   protected final void setValues(boolean enabled, double level, double amount) {
      this.enabled = enabled;
      this.level = level;
      this.amount = amount;
   }

   @Override
   public void dispose() {
      // The assertion fails if dispose runs a second time.
      assert Checks.isTrue(!isDisposed());
      // Each map is null until its first listener is added. Removing this instance's entries
      // before super.dispose stops the static maps from keeping a disposed node reachable.
      if(boolListeners != null) {
         boolListeners.remove(this);
      }
      if(levelListeners != null) {
         levelListeners.remove(this);
      }
      if(amountListeners != null) {
         amountListeners.remove(this);
      }
      super.dispose();
   }

   public ParameterNode newSnapshot() {
      // The cast succeeds only if the runtime object is also a ParameterNode; otherwise it throws
      // ClassCastException.
      return (ParameterNode)new ParameterCopier().copy((ParameterNode)this);
   }

   public ParameterType9 getType() {
      return ParameterType9.INSTANCE;
   }

   public ParameterOwner getOwner() {
      // Throws ClassCastException if the parent node is not a ParameterOwner.
      return (ParameterOwner)super.getParent();
   }

   public BoolParameterRef newEnabledEvent() {
      assert isAccessible();
      return new BoolParameterRef(this, getType().enabledProperty());
   }

   public boolean isEnabled() {
      assert isAccessible();
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      assert isAccessible();
      // Final entry point that always goes through applyEnabled, so subclasses change behaviour by
      // overriding the apply or change step instead.
      this.applyEnabled(enabled);
   }

   protected void applyEnabled(boolean enabled) {
      assert isAccessible();
      this.changeEnabled(enabled);
   }

   protected void changeEnabled(boolean enabled) {
      assert isAccessible();
      // An equal value returns early with nothing recorded or fired. For example, calling
      // setEnabled(true) twice leaves the second call with no effect.
      if(enabled != this.enabled) {
         // The change is recorded while the field still holds the old value.
         this.recordBooleanChange(this.getType().enabledProperty(), this, enabled);
         boolean oldEnabled = this.enabled;
         this.enabled = enabled;
         // The hook runs before the listeners, so they see any state the subclass updates in it.
         this.onEnabledChanged(oldEnabled);
         if(boolListeners != null) {
            ListenerSet listeners = (ListenerSet)boolListeners.get(this);
            if(listeners != null) {
               // A fresh event object is built for each firing and passed with the new value
               // first, then the old one.
               listeners.fireValueChanged(this.newEnabledEvent(), enabled, oldEnabled);
            }
         }

      }
   }

   protected void onEnabledChanged(boolean oldEnabled) {
      assert isAccessible();
   }

   public void addEnabledListener(ValueListener listener) {
      assert Checks.isTrue(listener != null);
      assert this.isAccessible();
      assert Checks.isTrue(!this.isDisposed());
      if(boolListeners == null) {
         boolListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)boolListeners.get(this);
      // Each instance gets its own set, created the first time a listener is added to it.
      if(listeners == null) {
         listeners = new ListenerSet();
         boolListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeEnabledListener(ValueListener listener) {
      assert isAccessible();
      // With assertions disabled, a missing map or set makes removal return silently.
      assert Checks.isTrue(boolListeners != null);
      if(boolListeners != null) {
         ListenerSet listeners = (ListenerSet)boolListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            // An emptied set is removed, so the map only holds instances that have listeners, and
            // a later add starts a new set.
            if(listeners.getListenerCount() == 0) {
               boolListeners.remove(this);
            }
         }
      }
   }

   public DoubleParameterView newLevelEvent() {
      assert isAccessible();
      return new DoubleParameterView(this, this.getType().levelProperty());
   }

   public double getLevel() {
      assert isAccessible();
      return this.level;
   }

   public final void setLevel(double level) {
      assert isAccessible();
      this.applyLevel(level);
   }

   protected void applyLevel(double level) {
      assert isAccessible();
      assert isAccessible();
      // Clamps into the 0 to 1 range: 1.7 becomes 1.0, -0.2 becomes 0.0 and 0.4 stays 0.4. NaN
      // passes through both calls unchanged and is then caught only by the assertions in
      // changeLevel.
      this.changeLevel(Math.min(Math.max(level, 0.0D), 1.0D));
   }

   protected void changeLevel(double level) {
      // Code that calls changeLevel directly must pass a value that is already clamped.
      assert Checks.isTrue(level >= 0.0D);
      assert Checks.isTrue(level <= 1.0D);
      assert isAccessible();
      // The comparison is exact, so 0.5 to 0.5000001 counts as a change and is recorded and fired.
      if(level != this.level) {
         this.recordDoubleChange(this.getType().levelProperty(), this, level);
         double oldLevel = this.level;
         this.level = level;
         // Same order as for enabled: record, store, hook, then listeners.
         this.onLevelChanged(oldLevel);
         if(levelListeners != null) {
            ListenerSet listeners = (ListenerSet)levelListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.newLevelEvent(), level, oldLevel);
            }
         }

      }
   }

   protected void onLevelChanged(double oldLevel) {
      assert isAccessible();
   }

   public void addLevelListener(ValueListener listener) {
      assert Checks.isTrue(listener != null);
      assert this.isAccessible();
      assert Checks.isTrue(!this.isDisposed());
      if(levelListeners == null) {
         levelListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)levelListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         levelListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeLevelListener(ValueListener listener) {
      assert isAccessible();
      assert Checks.isTrue(levelListeners != null);
      if(levelListeners != null) {
         ListenerSet listeners = (ListenerSet)levelListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               levelListeners.remove(this);
            }
         }
      }
   }

   public DoubleParameterView newAmountEvent() {
      assert isAccessible();
      return new DoubleParameterView(this, this.getType().amountProperty());
   }

   public double getAmount() {
      assert isAccessible();
      return this.amount;
   }

   public final void setAmount(double amount) {
      assert isAccessible();
      this.applyAmount(amount);
   }

   protected void applyAmount(double amount) {
      assert isAccessible();
      assert isAccessible();
      // Same clamp as level: 2.0 becomes 1.0 before it reaches changeAmount.
      this.changeAmount(Math.min(Math.max(amount, 0.0D), 1.0D));
   }

   protected void changeAmount(double amount) {
      assert Checks.isTrue(amount >= 0.0D);
      assert Checks.isTrue(amount <= 1.0D);
      assert isAccessible();
      // Exact double comparison, as for level. An unchanged amount records nothing and fires no
      // event.
      if(amount != this.amount) {
         this.recordDoubleChange(this.getType().amountProperty(), this, amount);
         double oldAmount = this.amount;
         this.amount = amount;
         // The hook receives the old amount, while the field already holds the new one.
         this.onAmountChanged(oldAmount);
         if(amountListeners != null) {
            ListenerSet listeners = (ListenerSet)amountListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.newAmountEvent(), amount, oldAmount);
            }
         }

      }
   }

   protected void onAmountChanged(double oldAmount) {
      assert isAccessible();
   }

   /**
    * Same lazy creation as the other two maps; the node must not be disposed.
    */
   public void addAmountListener(ValueListener listener) {
      assert Checks.isTrue(listener != null);
      assert this.isAccessible();
      assert Checks.isTrue(!this.isDisposed());
      if(amountListeners == null) {
         amountListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)amountListeners.get(this);
      if(listeners == null) {
         listeners = new ListenerSet();
         amountListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeAmountListener(ValueListener listener) {
      assert isAccessible();
      assert Checks.isTrue(amountListeners != null);
      if(amountListeners != null) {
         ListenerSet listeners = (ListenerSet)amountListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               amountListeners.remove(this);
            }
         }
      }
   }

   // Covariant forwards of the supertypes' accessors to getType, getOwner and newSnapshot

   @Override
   public TypeDescriptor getTypeDescriptor() {
      // Each type-descriptor accessor returns the same getType result under its supertype's return
      // type.
      return this.getType();
   }

   @Override
   public OwnerNode getOwnerNode() {
      // Adds a cast to OwnerNode on top of getOwner's cast, so both must hold for the parent.
      return (OwnerNode) this.getOwner();
   }

   @Override
   public Container copyContainer() {
      // Each copy accessor casts a newSnapshot result to the supertype's return type.
      return (Container) this.newSnapshot();
   }

   @Override
   public ElementType getElementType() {
      return this.getType();
   }

   @Override
   public DocumentElement copyElement() {
      return (DocumentElement) this.newSnapshot();
   }

   @Override
   public ReplicaCopy getParent() {
      // Returns the owner. getOwner reads super.getParent, not this override, so the two do not
      // call each other.
      return this.getOwner();
   }

   @Override
   public ObjectType getObjectType() {
      return this.getType();
   }

   @Override
   public SnapshotNode copySnapshotNode() {
      return (SnapshotNode) this.newSnapshot();
   }

   @Override
   public NodeType getNodeType() {
      return this.getType();
   }

   @Override
   public ValueNode copyValueNode() {
      return (ValueNode) this.newSnapshot();
   }

   @Override
   public Controller getController() {
      return this.getType();
   }

   @Override
   public NodeHost copyNodeHost() {
      return (NodeHost) this.newSnapshot();
   }

   @Override
   public AbstractNode copyAbstractNode() {
      return (AbstractNode) this.newSnapshot();
   }

   @Override
   public ParameterSource3 getParameterSource() {
      return this.getType();
   }

   @Override
   public Object clone() {
      // Returns a ParameterCopier snapshot instead of Object's field copy and throws no
      // CloneNotSupportedException.
      return this.newSnapshot();
   }

   @Override
   public OwnerObject getOwnerObject() {
      return this.getOwner();
   }
}
