/*
 * Base for a node whose kind is always PARAMETER. It tracks two references, value and container,
 * and two ints, count and limit. Each replace method skips equal input, reports the change through
 * changeReference or changeInt, stores the new value, calls an overridable hook, then notifies
 * listeners registered for this instance. Listener sets live in static maps that every instance
 * shares, keyed by the instance itself, so dispose must remove this instance's entries. The many
 * copy and model accessors delegate either to copyState or to getKind.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.StateCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

public abstract class AbstractParameter38 extends ButtonSkin implements Observable6
{

   protected AbstractParameter38()
   {
   }

   /**
    * Stores the first value and container directly, so unlike the setters it records no change,
    * retains neither reference and fires no listener. Both arguments must be non-null, which is
    * checked only when assertions are enabled.
    */
   protected final void setUp(final Target4 value, final Container3 container)
   {
      assert Contracts.require(value != null);
      this.value = value;
      assert Contracts.require(container != null);
      this.container = container;
   }

   @Override
   public void dispose()
   {
      // Disposing twice fails this assertion. Entries are removed from the static maps before the
      // superclass teardown, so those maps stop keeping this instance reachable.
      assert Contracts.require(!isDisposed());

      if (valueListeners != null)
         valueListeners.remove(this);
      if (countListeners != null)
         countListeners.remove(this);
      if (limitListeners != null)
         limitListeners.remove(this);
      if (containerListeners != null)
         containerListeners.remove(this);
      super.dispose();
   }

   public Snapshot3 copyState()
   {
      // Both casts need the runtime subclass to implement Snapshot3; otherwise a
      // ClassCastException is thrown.
      return (Snapshot3) new StateCopier().copy((Snapshot3) this);
   }

   public Kind2 getKind()
   {
      // Every property context used by the replace methods and event factories comes from this
      // kind, for example getKind().valueContext().
      return Kind2.PARAMETER;
   }

   /**
    * Set by setUp or replaceValue. It is retained only when the value context's strength is
    * STRONG.
    */
   protected Target4 value;

   public Target4 getValue()
   {
      assert isActive();
      return value;
   }

   public void setValue(final TargetRef value)
   {
      assert isActive();
      // The parameter type is the wider TargetRef. Any other TargetRef subtype fails this
      // assertion or, with assertions off, the cast below throws ClassCastException.
      assert Contracts.require(value instanceof Target4);
      assert isActive();
      replaceValue((Target4) value);
   }

   protected void replaceValue(final Target4 value)
   {
      assert value != null;
      assert value instanceof Target4;
      assert isActive();

      // Strength is read once up front, so the same decision governs both retaining the new value
      // and releasing the old one.
      final boolean strong = getKind().valueContext().getStrength() == ReferenceStrength.STRONG;
      
      // An equal value returns early, so no change is recorded and no listener fires. Because
      // equals is called on the argument, a null argument throws NullPointerException here when
      // assertions are off.
      if (value.equals(this.value))
         return;

      // The change is reported while the field still holds the old value.
      changeReference(getKind().valueContext(), this, value, false);

      final Target4 oldValue = this.value;
      this.value = value;
      // In a strong context the new value gets a back reference to this node and is retained. In
      // any other context neither happens.
      if (value != null && strong)
      {
         value.updateReference(getKind().valueContext(), this);
         retain(value);
      }

      onValueChanged(oldValue);
      // Only listeners stored under this instance's key are notified, and they receive the new
      // value and then the old one.
      if (valueListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
         if (listeners != null)
            listeners.fireValueChanged(new ValueChangeEvent(this, getKind().valueContext()), value, oldValue);
      }

      // The old value's back reference is cleared only after listeners have run, so they still see
      // it linked to this node.
      if (oldValue != null && strong)
         oldValue.updateReference((ReferenceContext) null, (AbstractNode) null);

   }

   /**
    * Empty hook that runs after the field changes and before listeners fire. Subclasses override
    * it to react to the previous value.
    */
   protected void onValueChanged(final Target4 oldValue)
   {
      assert isActive();
   }

   /**
    * Created lazily and static, so one map serves all instances. No shown code sets it back to
    * null, even when it is empty.
    */
   private static HashMap valueListeners;

   public void addValueListener(final ValueListener listener)
   {
      assert Contracts.require(listener != null);
      assert isActive();

      assert Contracts.require(!isDisposed());
      if (valueListeners == null)
         valueListeners = new HashMap();
      // The first listener for an instance creates its ListenerSet, and later listeners join the
      // same set.
      ListenerSet listeners = (ListenerSet) valueListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         valueListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeValueListener(final ValueListener listener)
   {
      assert Contracts.require(listener != null);
      assert isActive();
      // Removing a listener before any was ever added fails this assertion. With assertions off,
      // the call does nothing.
      assert Contracts.require(valueListeners != null);
      if (valueListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            // Once the set is empty, this instance's key is dropped so the shared map no longer
            // references it.
            if (listeners.getListenerCount() == 0)
               valueListeners.remove(this);
         }
      }
   }

   public Event createValueEvent()
   {
      assert isActive();
      // The event carries the count context, and replaceCount uses it for count listeners.
      return new Event(this, getKind().countContext());
   }

   /**
    * Starts at 5 on every new instance, as limit does.
    */
   protected int count = 5;

   public int getCount()
   {
      assert isActive();
      return count;
   }

   public void setCount(final int value)
   {
      assert isActive();
      // Clamping to the int bounds leaves every int unchanged; for example, -7 passes through as
      // -7.
      replaceCount(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   protected void replaceCount(final int value)
   {
      assert Contracts.require(value >= Integer.MIN_VALUE);
      assert Contracts.require(value <= Integer.MAX_VALUE);
      assert isActive();

      // Setting 5 on a fresh instance hits this early return, so nothing is recorded or fired.
      if (value == count)
         return;

      // changeInt runs with the old count still in the field, matching the order used for
      // references.
      changeInt(getKind().countContext(), this, value);

      final int oldValue = count;
      count = value;
      onCountChanged(oldValue);
      if (countListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) countListeners.get(this);
         // Count listeners get an event from createValueEvent carrying the count context, plus the
         // new and old ints.
         if (listeners != null)
            listeners.fireValueChanged(createValueEvent(), value, oldValue);
      }

   }

   protected void onCountChanged(final int oldValue)
   {
      assert isActive();
   }

   private static HashMap countListeners;

   public void addCountListener(final ValueListener listener)
   {
      assert Contracts.require(listener != null);
      assert isActive();

      assert Contracts.require(!isDisposed());
      if (countListeners == null)
         countListeners = new HashMap();
      ListenerSet listeners = (ListenerSet) countListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         countListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeCountListener(final ValueListener listener)
   {
      assert isActive();
      assert Contracts.require(countListeners != null);
      if (countListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) countListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               countListeners.remove(this);
         }
      }
   }

   public Event createCountEvent()
   {
      assert isActive();
      // The event carries the limit context, and replaceLimit passes it to limit listeners.
      return new Event(this, getKind().limitContext());
   }

   protected int limit = 5;

   public int getLimit()
   {
      assert isActive();
      return limit;
   }

   public void setLimit(final int value)
   {
      assert isActive();
      replaceLimit(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   protected void replaceLimit(final int value)
   {
      assert Contracts.require(value >= Integer.MIN_VALUE);
      assert Contracts.require(value <= Integer.MAX_VALUE);
      assert isActive();

      // Worked case: changing the limit from 5 to 8 records 8 through changeInt, stores 8, calls
      // onLimitChanged(5), then gives listeners (8, 5).
      if (value == limit)
         return;

      changeInt(getKind().limitContext(), this, value);

      final int oldValue = limit;
      limit = value;
      onLimitChanged(oldValue);
      if (limitListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) limitListeners.get(this);
         if (listeners != null)
            listeners.fireValueChanged(createCountEvent(), value, oldValue);
      }

   }

   protected void onLimitChanged(final int oldValue)
   {
      assert isActive();
   }

   /**
    * Shared by all instances like the other listener maps, and cleaned up per instance by dispose
    * and removeLimitListener.
    */
   private static HashMap limitListeners;

   public void addLimitListener(final ValueListener listener)
   {
      assert Contracts.require(listener != null);
      assert isActive();

      assert Contracts.require(!isDisposed());
      if (limitListeners == null)
         limitListeners = new HashMap();
      ListenerSet listeners = (ListenerSet) limitListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         limitListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeLimitListener(final ValueListener listener)
   {
      assert isActive();
      assert Contracts.require(limitListeners != null);
      if (limitListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) limitListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               limitListeners.remove(this);
         }
      }
   }

   /**
    * Set by setUp or replaceContainer. It is retained only when the container context is STRONG.
    */
   protected Container3 container;

   public Container3 getContainer()
   {
      assert isActive();
      return container;
   }

   public void setContainer(final Parent value)
   {
      assert isActive();
      // Any Parent that is not a Container3 fails this assertion or, with assertions off, the cast
      // below.
      assert Contracts.require(value instanceof Container3);
      assert isActive();
      replaceContainer((Container3) value);
   }

   protected void replaceContainer(final Container3 container)
   {
      assert container != null;
      assert container instanceof Container3;
      assert isActive();

      // Follows the same sequence as replaceValue but uses the container context for recording,
      // back references and events.
      final boolean strong = getKind().containerContext().getStrength() == ReferenceStrength.STRONG;
      
      if (container.equals(this.container))
         return;

      changeReference(getKind().containerContext(), this, container, false);

      final Container3 oldValue = this.container;
      this.container = container;
      // In a strong context the new container points back at this node and is retained before
      // listeners run.
      if (container != null && strong)
      {
         container.updateReference(getKind().containerContext(), this);
         retain(container);
      }

      onContainerChanged(oldValue);
      if (containerListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) containerListeners.get(this);
         if (listeners != null)
            listeners.fireValueChanged(new ValueChangeEvent(this, getKind().containerContext()), container, oldValue);
      }

      // Released only after listeners have seen both the new and old containers.
      if (oldValue != null && strong)
         oldValue.updateReference((ReferenceContext) null, (AbstractNode) null);

   }

   /**
    * Empty hook between the field update and listener notification.
    */
   protected void onContainerChanged(final Container3 oldValue)
   {
      assert isActive();
   }

   /**
    * Created on the first addContainerListener and shared by every instance.
    */
   private static HashMap containerListeners;

   public void addContainerListener(final ValueListener listener)
   {
      assert Contracts.require(listener != null);
      assert isActive();

      assert Contracts.require(!isDisposed());
      if (containerListeners == null)
         containerListeners = new HashMap();
      ListenerSet listeners = (ListenerSet) containerListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         containerListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeContainerListener(final ValueListener listener)
   {
      assert Contracts.require(listener != null);
      assert isActive();
      assert Contracts.require(containerListeners != null);
      if (containerListeners != null)
      {
         final ListenerSet listeners = (ListenerSet) containerListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
               containerListeners.remove(this);
         }
      }
   }

   @Override
   public ParameterType9 getParentModel()
   {
      // Several overrides return getKind() under different declared types, so Kind2 must be
      // assignable to each of them. The rest return copyState().
      return getKind();
   }

   @Override
   public Container getParentCopy()
   {
      return copyState();
   }

   @Override
   public Factory getEnvironment()
   {
      return getKind();
   }

   @Override
   public ButtonSkin copy()
   {
      return copyState();
   }

   @Override
   public Context3 getOwner()
   {
      return getKind();
   }

   @Override
   public BaseNode2 getOwnerCopy()
   {
      return copyState();
   }

   @Override
   public AbstractNode getNodeCopy()
   {
      return copyState();
   }

   @Override
   public ParameterSource3 getContextModel()
   {
      return getKind();
   }

   @Override
   public Object clone()
   {
      // Does not call super.clone; it returns the StateCopier copy instead.
      return copyState();
   }
}
