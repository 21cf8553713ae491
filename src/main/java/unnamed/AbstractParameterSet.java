/*
 * Holds five tunable values for a parameter set: an integer count and four doubles, with amount
 * and level clamped to 0..1 and balance to -1..1 before they are stored. Each setter passes its
 * value to a protected apply method, which writes the field only when the value differs, then
 * calls an overridable change hook, then notifies any listeners registered for that value.
 * Listeners live in five static maps shared by every instance, keyed by the owning object and
 * created on the first registration. dispose drops this object's entries from all five maps. Every
 * view accessor at the end resolves to the type, the container or a fresh snapshot.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;
import com.drarovan.ramona.core.ModelObject;

/**
 * Subclasses react to changes through the on...Changed hooks, which here do nothing beyond a
 * consistency assertion.
 */
public abstract class AbstractParameterSet extends ModelObject implements ParameterSetOwner {
   // property declarations
   protected int count = 1;
   /**
    * Per-instance listener sets for count changes. This stays null until some instance first calls
    * addCountListener, so every reader checks for null before use.
    */
   private static HashMap/*<AbstractParameterSet,ListenerSet>*/ countListeners;
   /**
    * Starts at 4.5 and is never clamped by setScale.
    */
   protected double scale = 4.5;
   private static HashMap/*<AbstractParameterSet,ListenerSet>*/ scaleListeners;
   /**
    * Starts at the top of its 0..1 range.
    */
   protected double amount = 1.0;
   private static HashMap/*<AbstractParameterSet,ListenerSet>*/ amountListeners;
   /**
    * Starts at the centre of its -1..1 range.
    */
   protected double balance = 0.0;
   private static HashMap/*<AbstractParameterSet,ListenerSet>*/ balanceListeners;
   /**
    * Starts at the top of its 0..1 range.
    */
   protected double level = 1.0;
   private static HashMap/*<AbstractParameterSet,ListenerSet>*/ levelListeners;

   protected AbstractParameterSet() {
   }
   final protected void initialize() {
   }
   @Override
   public void dispose() {
      // Disposal is allowed only while unlocked, the same rule the add...Listener methods assert.
      assert InvariantChecks.check(!isLocked());
      // A map exists only once some instance has registered a listener for that value. Removing
      // this key discards all of this object's listeners for the value at once.
      if (countListeners != null) {
         countListeners.remove(this);
      }
      if (scaleListeners != null) {
         scaleListeners.remove(this);
      }
      if (amountListeners != null) {
         amountListeners.remove(this);
      }
      if (balanceListeners != null) {
         balanceListeners.remove(this);
      }
      if (levelListeners != null) {
         levelListeners.remove(this);
      }
      super.dispose();
   }
   /**
    * Casts this object to the snapshot type and hands it to a new ParameterCopier, then returns
    * the copier's result cast back. The cast throws ClassCastException unless the concrete
    * subclass is also a ParameterSetSnapshot.
    */
   public ParameterSetSnapshot toSnapshot() {
      // create snapshot of myself
      return (ParameterSetSnapshot) new ParameterCopier().copy((ParameterSetSnapshot)this);
   }

   /**
    * This method is not final, so a subclass that overrides it also changes the event and view ids
    * used below and what every type accessor returns.
    */
   public ParameterSetType getType() {
      return ParameterSetType.ABSTRACT_PARAMETER;
   }
   public ParameterContainer getContainer() {
      // Takes the superclass tree and casts it to ParameterContainer; a tree of any other type
      // throws ClassCastException.
      return (ParameterContainer) super.getTree();
   }
   /**
    * Builds a new Event from the type's event id on every call, so listeners receive a distinct
    * view object per change.
    */
   public Event getCountView() {
      assert isConsistent();
      return new Event(this, getType().eventId());
   }
   public int getCount() {
      assert isConsistent();
      return count;
   }

   public void setCount(int count) {
      assert isConsistent();
      // Any int already lies within these bounds, so the value reaches applyCount unchanged; for
      // example, -5 stays -5.
      applyCount(Math.min(Math.max(count, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }
   protected void applyCount(int count) {
      assert InvariantChecks.check(count >= Integer.MIN_VALUE);
      assert InvariantChecks.check(count <= Integer.MAX_VALUE);
      assert isConsistent();
      // Setting the current value is a no-op: no hook runs and no listener fires.
      if (count != this.count) {
         final int oldCount = this.count;
         // The field is written before the hook and the listeners run, so getCount already returns
         // the new value inside them.
         this.count = count;

         // The subclass hook always runs before external listeners are notified.
         onCountChanged(oldCount);
         if (countListeners != null) {
            final ListenerSet listeners = (ListenerSet) countListeners.get(this);
            if (listeners != null) {
               // The listener receives the view first, then the new value, then the old value.
               listeners.fireValueChanged(this.getCountView(), count, oldCount);
            }
         }
      }
   }
   protected void onCountChanged(int oldCount) {
      assert isConsistent();
   }
   public void addCountListener(ValueListener listener) {
      assert InvariantChecks.check(listener != null);
      assert isConsistent();
      // Registration is refused while the object is locked.
      assert InvariantChecks.check(!isLocked());
      // The shared map is created lazily on the first registration by any instance, and this
      // instance's set is created on its own first add.
      if (countListeners == null) {
         countListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet) countListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         countListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }
   public void removeCountListener(ValueListener listener) {
      assert isConsistent();
      // With assertions disabled, the null check below turns a removal before any registration
      // into a silent no-op.
      assert InvariantChecks.check(countListeners != null);
      if (countListeners != null) {
         final ListenerSet listeners = (ListenerSet) countListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            // Once the last listener is gone, the entry is dropped so the static map no longer
            // holds this instance as a key.
            if (listeners.getListenerCount() == 0) {
               countListeners.remove(this);
            }
         }
      }
   }
   public DoubleParameterView getScaleView() {
      assert isConsistent();
      return new DoubleParameterView(this, getType().scaleViewId());
   }
   public double getScale() {
      assert isConsistent();
      return scale;
   }

   /**
    * No range is applied, so any double is stored. NaN always compares unequal, so setting NaN
    * stores it and fires listeners on every call, even when scale is already NaN.
    */
   public void setScale(double value) {
      assert isConsistent();
      applyScale(value);
   }
   protected void applyScale(double scale) {
      assert isConsistent();
      if (scale != this.scale) {
         final double oldScale = this.scale;
         this.scale = scale;

         onScaleChanged(oldScale);
         if (scaleListeners != null) {
            final ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
            if (listeners != null) {
               // A fresh DoubleParameterView is built for each event from the type's scale view
               // id.
               listeners.fireValueChanged(this.getScaleView(), scale, oldScale);
            }
         }
      }
   }
   protected void onScaleChanged(double oldScale) {
      assert isConsistent();
   }
   public void addScaleListener(ValueListener listener) {
      assert InvariantChecks.check(listener != null);
      assert isConsistent();
      assert InvariantChecks.check(!isLocked());
      if (scaleListeners == null) {
         scaleListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         scaleListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }
   public void removeScaleListener(ValueListener listener) {
      assert isConsistent();
      assert InvariantChecks.check(scaleListeners != null);
      if (scaleListeners != null) {
         final ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               scaleListeners.remove(this);
            }
         }
      }
   }
   public DoubleParameterView getAmountView() {
      assert isConsistent();
      return new DoubleParameterView(this, getType().amountViewId());
   }
   public double getAmount() {
      assert isConsistent();
      return amount;
   }

   public void setAmount(double value) {
      assert isConsistent();
      // Clamps into 0..1; for example, 1.7 becomes min(max(1.7, 0), 1) = 1.0, and -0.3 becomes
      // 0.0. If amount is already 1.0, setting 1.7 fires nothing.
      applyAmount(Math.min(Math.max(value, 0.0), 1.0));
   }
   protected void applyAmount(double amount) {
      // These assertions restate the range, so a subclass that calls applyAmount directly must
      // clamp the value itself.
      assert InvariantChecks.check(amount >= 0.0);
      assert InvariantChecks.check(amount <= 1.0);
      assert isConsistent();
      if (amount != this.amount) {
         final double oldAmount = this.amount;
         this.amount = amount;

         onAmountChanged(oldAmount);
         if (amountListeners != null) {
            final ListenerSet listeners = (ListenerSet) amountListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.getAmountView(), amount, oldAmount);
            }
         }
      }
   }
   protected void onAmountChanged(double oldAmount) {
      assert isConsistent();
   }
   public void addAmountListener(ValueListener listener) {
      assert InvariantChecks.check(listener != null);
      assert isConsistent();
      assert InvariantChecks.check(!isLocked());
      if (amountListeners == null) {
         amountListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet) amountListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         amountListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }
   public void removeAmountListener(ValueListener listener) {
      assert isConsistent();
      assert InvariantChecks.check(amountListeners != null);
      if (amountListeners != null) {
         final ListenerSet listeners = (ListenerSet) amountListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               amountListeners.remove(this);
            }
         }
      }
   }
   public DoubleParameterView getBalanceView() {
      assert isConsistent();
      return new DoubleParameterView(this, getType().balanceViewId());
   }
   public double getBalance() {
      assert isConsistent();
      return balance;
   }

   public void setBalance(double value) {
      assert isConsistent();
      // Clamps into -1..1; for example, -3.0 becomes -1.0, while 0.25 passes through unchanged.
      applyBalance(Math.min(Math.max(value, -1.0), 1.0));
   }
   protected void applyBalance(double balance) {
      // As with amount, direct callers of applyBalance are expected to pass an already clamped
      // value.
      assert InvariantChecks.check(balance >= -1.0);
      assert InvariantChecks.check(balance <= 1.0);
      assert isConsistent();
      if (balance != this.balance) {
         final double oldBalance = this.balance;
         this.balance = balance;

         onBalanceChanged(oldBalance);
         if (balanceListeners != null) {
            final ListenerSet listeners = (ListenerSet) balanceListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.getBalanceView(), balance, oldBalance);
            }
         }
      }
   }
   protected void onBalanceChanged(double oldBalance) {
      assert isConsistent();
   }
   public void addBalanceListener(ValueListener listener) {
      assert InvariantChecks.check(listener != null);
      assert isConsistent();
      assert InvariantChecks.check(!isLocked());
      if (balanceListeners == null) {
         balanceListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet) balanceListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         balanceListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }
   public void removeBalanceListener(ValueListener listener) {
      assert isConsistent();
      assert InvariantChecks.check(balanceListeners != null);
      if (balanceListeners != null) {
         final ListenerSet listeners = (ListenerSet) balanceListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               balanceListeners.remove(this);
            }
         }
      }
   }
   public DoubleParameterView getLevelView() {
      assert isConsistent();
      return new DoubleParameterView(this, getType().levelViewId());
   }
   public double getLevel() {
      assert isConsistent();
      return level;
   }

   public void setLevel(double value) {
      assert isConsistent();
      // Clamps into 0..1 like amount; for example, -0.2 becomes 0.0.
      applyLevel(Math.min(Math.max(value, 0.0), 1.0));
   }
   protected void applyLevel(double level) {
      // Direct callers of applyLevel must keep the value within 0..1 themselves.
      assert InvariantChecks.check(level >= 0.0);
      assert InvariantChecks.check(level <= 1.0);
      assert isConsistent();
      if (level != this.level) {
         final double oldLevel = this.level;
         this.level = level;

         onLevelChanged(oldLevel);
         if (levelListeners != null) {
            final ListenerSet listeners = (ListenerSet) levelListeners.get(this);
            if (listeners != null) {
               listeners.fireValueChanged(this.getLevelView(), level, oldLevel);
            }
         }
      }
   }
   protected void onLevelChanged(double oldLevel) {
      assert isConsistent();
   }
   public void addLevelListener(ValueListener listener) {
      assert InvariantChecks.check(listener != null);
      assert isConsistent();
      assert InvariantChecks.check(!isLocked());
      if (levelListeners == null) {
         levelListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet) levelListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         levelListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }
   public void removeLevelListener(ValueListener listener) {
      assert isConsistent();
      assert InvariantChecks.check(levelListeners != null);
      if (levelListeners != null) {
         final ListenerSet listeners = (ListenerSet) levelListeners.get(this);
         if (listeners != null) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               levelListeners.remove(this);
            }
         }
      }
   }
   @Override
   public void prepare() throws InvariantFailedException {
      // Adds no checks of its own; any InvariantFailedException comes from the superclass.
      super.prepare();
   }

   // view interface
   @Override
   public ParameterTree getTree() {
      return this.getContainer();
   }
   /**
    * This and the following type accessors return the descriptor from getType, while the tree,
    * container and track accessors return getContainer; none keeps state of its own.
    */
   @Override
   public TypeView getTypeView() {
      return this.getType();
   }
   @Override
   public ContainerView getContainerView() {
      return this.getContainer();
   }
   @Override
   public TrackView getTrackView() {
      return this.getContainer();
   }
   /**
    * Each snapshot accessor calls toSnapshot, and so a new ParameterCopier, on every call; nothing
    * is cached between calls.
    */
   @Override
   public Container getSnapshotView() {
      return this.toSnapshot();
   }
   @Override
   public DescriptorView getDescriptorView() {
      return this.getType();
   }
   @Override
   public ModelObject getSnapshotBase() {
      return this.toSnapshot();
   }
   @Override
   public TypeInfo getTypeInfo() {
      return this.getType();
   }
   @Override
   public SnapshotInfo getSnapshotInfo() {
      return this.toSnapshot();
   }
   @Override
   public TypeDetail getTypeDetail() {
      return this.getType();
   }
   @Override
   public SnapshotDetail getSnapshotDetail() {
      return this.toSnapshot();
   }
   @Override
   public TypeSpec getTypeSpec() {
      return this.getType();
   }
   @Override
   public SnapshotSpec getSnapshotSpec() {
      return this.toSnapshot();
   }
   @Override
   public TypeMeta getTypeMeta() {
      return this.getType();
   }
   @Override
   public Component getSnapshotMeta() {
      return this.toSnapshot();
   }
   @Override
   public TypeRef getTypeRef() {
      return this.getType();
   }
   @Override
   public CopyView getSnapshotRef() {
      return this.toSnapshot();
   }
   @Override
   public AbstractNode getSnapshotNode() {
      return this.toSnapshot();
   }
   @Override
   public TypeNode getTypeNode() {
      return this.getType();
   }
   /**
    * Returns the ParameterCopier result from toSnapshot instead of calling super.clone, so the
    * Cloneable mechanism is never involved.
    */
   @Override
   public Object clone() {
      return toSnapshot();
   }
}
