/*
 * Abstract remote-controls item that keeps an optional binding, a page size clamped to 8 or 9, and
 * a lazily built evaluation context. Page-size changes go to value listeners held in a static map
 * keyed by instance. The map is created on the first registration, and an instance loses its entry
 * when its last listener is removed or the item detaches. Detach checks and drops the binding
 * before the superclass detaches. The evaluation context exposes the current page under
 * remote_controls_page.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.core.ValueSource;
import com.drarovan.ramona.expression.eval.EvalContext;

import java.util.HashMap;

import unnamed.AbstractItem;
import unnamed.Invariants2;
import unnamed.ListenerSet;
import unnamed.RemoteControlBinding;
import unnamed.RemoteControlsApi;
import unnamed.ValueListener;

@SuppressWarnings("rawtypes")
public abstract class RemoteControlsDevice extends AbstractItem implements RemoteControlsApi
{
   protected RemoteControlBinding binding;
   protected byte pageSize;
   /**
    * Shared across all instances and keyed by instance. detach and removeValueListener remove
    * entries, so the map holds no entry for a detached item or one without listeners.
    */
   private static HashMap listenerSets;
   private EvalContext evalContext;

   protected RemoteControlsDevice()
   {
      this.pageSize = 8;
   }

   protected final void setBinding(final RemoteControlBinding b)
   {
      assert Invariants2.check(b != null);
      this.binding = b;
   }

   @Override
   public void attach()
   {
      super.attach();
      if (this.binding != null)
      {
         // The binding is only validated when one was set before attach.
         validateBinding(this.binding);
      }
   }

   @Override
   public void detach()
   {
      assert Invariants2.check(!this.isDetached());
      if (this.binding != null)
      {
         this.validateUnbinding(this.binding);
         this.binding = null;
      }

      if (listenerSets != null)
      {
         listenerSets.remove(this);
      }

      super.detach();
   }

   @Override
   public abstract RemoteControlsCopy copy();

   @Override
   public RemoteControlsDescriptor getDescriptor()
   {
      // Throws here. getRemoteControlsPage and getParameter call this, so they throw as well
      // unless a subclass overrides it.
      throw new IllegalStateException();
   }

   @Override
   public ValueSource getValueSource()
   {
      return this.getRemoteControlsPage();
   }

   protected void validateBinding(final RemoteControlBinding binding)
   {
      assert binding != null;
   }

   protected void validateUnbinding(final RemoteControlBinding binding)
   {
      assert binding != null;
   }

   public RemoteControlBinding getBinding()
   {
      return this.binding;
   }

   public ValueChangeEvent getRemoteControlsPage()
   {
      assert isValid();

      return new ValueChangeEvent(this, this.getDescriptor().getValueType());
   }

   public Event getParameter()
   {
      assert isValid();

      return new Event(this, this.getDescriptor().getContainer());
   }

   public int getPageSize()
   {
      assert isValid();

      return this.pageSize;
   }

   public void setPageSize(final int i)
   {
      assert isValid();

      // Clamps the value to the range 8..9, so 12 becomes 9 and 3 becomes 8.
      this.applyPageSize(Math.min(Math.max(i, 8), 9));
   }

   protected void applyPageSize(final int i)
   {
      assert Invariants2.check(i >= 8);
      assert Invariants2.check(i <= 9);
      assert isValid();

      // An unchanged size returns early, so listeners only hear real changes. They receive the
      // parameter event, the new size and the old one.
      if (i != this.pageSize)
      {
         final byte oldSize = this.pageSize;
         this.pageSize = (byte) i;
         this.validateValue(oldSize);
         ListenerSet listeners;
         if (listenerSets != null && (listeners = (ListenerSet) listenerSets.get(this)) != null)
         {
            listeners.fireValueChanged(this.getParameter(), (int) i, oldSize);
         }

      }
   }

   protected void validateValue(final int i)
   {
      assert isValid();
   }

   public void addValueListener(final ValueListener listener)
   {
      assert Invariants2.check(listener != null);
      assert isValid();
      assert Invariants2.check(!isDetached());

      // The map is created on the first registration, and each instance's set is created with its
      // first listener.
      if (listenerSets == null)
      {
         listenerSets = new HashMap();
      }

      ListenerSet listeners;
      if ((listeners = (ListenerSet) listenerSets.get(this)) == null)
      {
         listeners = new ListenerSet();
         listenerSets.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeValueListener(final ValueListener listener)
   {
      assert isValid();
      assert Invariants2.check(listenerSets != null);

      ListenerSet listeners;
      if (listenerSets != null && (listeners = (ListenerSet) listenerSets.get(this)) != null)
      {
         listeners.removeListener(listener);
         // An emptied set is removed, so the map keeps no entry for an instance without listeners.
         if (listeners.getListenerCount() == 0)
         {
            listenerSets.remove(this);
         }
      }

   }

   @Override
   public boolean supportsEvalContext()
   {
      return true;
   }

   @Override
   public EvalContext getEvalContext()
   {
      assert this.isReady();
      assert this.supportsEvalContext();
      // Built on the first request and reused until clearEvalContext resets it to null.
      if (this.evalContext == null)
      {
         this.evalContext = this.createEvalContext();
      }

      return this.evalContext;
   }

   @Override
   protected void clearEvalContext()
   {
      assert this.supportsEvalContext();
      super.clearEvalContext();
      this.evalContext = null;
   }

   @Override
   protected void populateEvalContext(final EvalContext context)
   {
      super.populateEvalContext(context);
      context.put("remote_controls_page", this.getRemoteControlsPage());
   }

   @Override
   public void validate() throws InvariantFailedException
   {
      super.validate();
      // A bindable item must have a binding; a non-bindable one may have none.
      assert Invariants2.check(this.isBindable() ? this.getBinding() != null : true);
   }

}
