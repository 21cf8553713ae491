/*
 * Base node for an item that can be selected and that carries an optional UUID. The selected flag
 * follows one path: setSelected calls applySelected, which ignores an unchanged value, records the
 * change, stores the new value, runs the onSelectedChanged hook with the old value and then fires
 * this instance's listener set. Listener sets sit in a single class-wide map keyed by instance; a
 * set is built on first registration and removed when it empties or when the node is disposed. The
 * copy and descriptor accessors forward to createCopy and the singleton descriptor.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;
import java.util.UUID;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import unnamed.ListenerSet;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.SelectionAware;
import unnamed.ValueListener;

   public abstract class AbstractSelectable extends AbstractNode implements SelectionAware {
      /**
       * Stays null until setUuid runs; that setter is protected and final, so subclasses can
       * assign the value but cannot change how it is stored.
       */
      protected UUID uuid = null;
      // listener sets keyed by instance, created on first registration
      private static HashMap selectedListeners;
      protected boolean selected = false;

      protected AbstractSelectable() {
      }

      protected final void setUuid(UUID uuid) {
         this.uuid = uuid;
      }

      @Override
      public void dispose() {
         assert AssertionUtil.check(!isDisposed());
         // Clears this node's entry from the shared map so the map does not keep a disposed node
         // and its listeners reachable.
         if(selectedListeners != null) {
            selectedListeners.remove(this);
         }

         super.dispose();
      }

      public Selectable createCopy() {
         // The cast requires the concrete instance to be a Selectable, otherwise a
         // ClassCastException is thrown.
         return (Selectable)(new ParameterCopier()).copy((Selectable)this);
      }

      public SelectableDescriptor getDescriptor() {
         return SelectableDescriptor.INSTANCE;
      }

      public UUID getUuid() {
         return this.uuid;
      }

      public BoolParameterRef getSelectedParameter() {
         assert this.isAccessAllowed();
         return new BoolParameterRef(this, this.getDescriptor().getSelectedProperty());
      }

      public boolean isSelected() {
         assert this.isAccessAllowed();
         return this.selected;
      }

      public void setSelected(boolean v) {
         assert this.isAccessAllowed();
         this.applySelected(v);
      }

      protected void applySelected(boolean v) {
         assert this.isAccessAllowed();
         // Example: with selected false, applySelected(true) records the change, stores true,
         // calls onSelectedChanged(false) and fires listeners with true and false;
         // applySelected(true) again does nothing.
         if(v != this.selected) {
            recordPropertyChange(this.getDescriptor().getSelectedProperty(), this, v);
            boolean oldV = this.selected;
            this.selected = v;
            this.onSelectedChanged(oldV);
            if(selectedListeners != null) {
               ListenerSet ls = (ListenerSet)selectedListeners.get(this);
               if(ls != null) {
                  ls.fireValueChanged(this.getSelectedParameter(), v, oldV);
               }
            }

         }
      }

      protected void onSelectedChanged(boolean oldV) {
         assert this.isAccessAllowed();
      }

      public void addSelectedListener(ValueListener l) {
         assert AssertionUtil.check(l != null);
         assert this.isAccessAllowed();
         assert AssertionUtil.check(!isDisposed());
         if(selectedListeners == null) {
            selectedListeners = new HashMap();
         }

         ListenerSet ls = (ListenerSet)selectedListeners.get(this);
         if(ls == null) {
            ls = new ListenerSet();
            selectedListeners.put(this, ls);
         }

         ls.addListener(l);
      }

      public void removeSelectedListener(ValueListener l) {
         assert this.isAccessAllowed();
         assert AssertionUtil.check(selectedListeners != null);
         if(selectedListeners != null) {
            ListenerSet ls = (ListenerSet)selectedListeners.get(this);
            if(ls != null) {
               ls.removeListener(l);
               // An emptied set is removed so the shared map does not keep unused keys; the next
               // addSelectedListener creates a new one.
               if(ls.getListenerCount() == 0) {
                  selectedListeners.remove(this);
               }
            }
         }

      }

      @Override
      public AbstractNode copyNode() {
         return this.createCopy();
      }

      @Override
      public ParameterType9 getContainerDescriptor() {
         return this.getDescriptor();
      }

      @Override
      public Container copyContainer() {
         return this.createCopy();
      }

      @Override
      public ParameterSource3 getNodeDescriptor() {
         return this.getDescriptor();
      }

      @Override
      public Object clone() {
         // Returns a copy made by createCopy rather than by Object.clone.
         return this.createCopy();
      }
   }
