/*
 * Holds three boolean properties of a mixer channel node (active, soloed and enabled) and notifies
 * observers when one of them changes. Each setter goes through an apply method, which ignores an
 * unchanged value, records the change, stores the new value, calls an overridable hook with the
 * old value and then fires that instance's listener set, if one exists. Listener sets live in
 * class-wide maps keyed by channel instance, so all channels share the three maps. A set is
 * created on first registration and dropped when its last listener leaves or when the channel is
 * disposed. The descriptor and copy methods inherited from the node hierarchy all forward to
 * getDescriptor and createCopy.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import unnamed.EventDispatcher;
import unnamed.EventOrigin;
import unnamed.ListenerSet;
import unnamed.NodeEvent;
import unnamed.ObservableNode;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ValueListener;

   public abstract class AbstractMixerChannel extends OwnedNode implements ObservableNode {
      // listener sets keyed by instance, created on first registration
      private static HashMap activeListeners;
      /**
       * Writing this field directly skips the change record, hook and listeners that applyActive
       * drives; the same holds for soloed and enabled.
       */
      protected boolean active = false;
      private static HashMap soloListeners;
      protected boolean soloed = false;
      private static HashMap enabledListeners;
      /**
       * Enabled is the only one of the three flags that starts true.
       */
      protected boolean enabled = true;
      /**
       * Created by addEventListener on first use and null until then, which dispatchEvent checks
       * before firing.
       */
      protected EventDispatcher eventListeners;

      protected AbstractMixerChannel() {
      }

      protected final void initialize() {
      }

      @Override
      public void dispose() {
         assert AssertionUtil.check(!isDisposed());
         // Removing this instance's entries from the class-wide maps before the superclass dispose
         // stops the static maps from keeping a disposed channel and its listeners reachable.
         if(activeListeners != null) {
            activeListeners.remove(this);
         }

         if(soloListeners != null) {
            soloListeners.remove(this);
         }

         if(enabledListeners != null) {
            enabledListeners.remove(this);
         }

         super.dispose();
      }

      public MixerChannel createCopy() {
         // A new ParameterCopier is used on each call, and the cast requires the concrete instance
         // to be a MixerChannel, otherwise a ClassCastException is thrown.
         return (MixerChannel)(new ParameterCopier()).copy((MixerChannel)this);
      }

      public MixerChannelDescriptor getDescriptor() {
         // Returns one shared singleton, so all channels report the same descriptor and the same
         // property keys.
         return MixerChannelDescriptor.INSTANCE;
      }

      public MixerChannelOwner getOwner() {
         // Calls super.getNodeOwner rather than the override further down, because that override
         // calls getOwner and going through it would recurse without end.
         return (MixerChannelOwner)super.getNodeOwner();
      }

      public BoolParameterRef getActiveParameter() {
         assert this.isAccessAllowed();
         // Builds a new reference object on each call that pairs this node with the active
         // property key; listeners receive one of these as the changed parameter.
         return new BoolParameterRef(this, this.getDescriptor().getActiveProperty());
      }

      public boolean isActive() {
         assert this.isAccessAllowed();
         return this.active;
      }

      public void setActive(boolean v) {
         assert this.isAccessAllowed();
         this.applyActive(v);
      }

      /**
       * Example: with active false, applyActive(true) records the change, sets active to true,
       * calls onActiveChanged(false) and fires listeners with new value true and old value false;
       * a second applyActive(true) does nothing because the values already match.
       */
      protected void applyActive(boolean v) {
         assert this.isAccessAllowed();
         if(v != this.active) {
            recordPropertyChange(this.getDescriptor().getActiveProperty(), this, v);
            boolean oldV = this.active;
            this.active = v;
            // The hook runs before listeners fire, so a subclass reacting to the change has
            // finished before any observer sees it.
            this.onActiveChanged(oldV);
            if(activeListeners != null) {
               ListenerSet ls = (ListenerSet)activeListeners.get(this);
               if(ls != null) {
                  ls.fireValueChanged(this.getActiveParameter(), v, oldV);
               }
            }

         }
      }

      /**
       * Empty hook for subclasses; it receives the previous value, and by then the field already
       * holds the new one.
       */
      protected void onActiveChanged(boolean oldV) {
         assert this.isAccessAllowed();
      }

      public void addActiveListener(ValueListener l) {
         assert AssertionUtil.check(l != null);
         assert this.isAccessAllowed();
         assert AssertionUtil.check(!isDisposed());
         // The map and the per-instance set are both created on demand; the assertions above
         // reject null listeners and disposed channels only when assertions are enabled.
         if(activeListeners == null) {
            activeListeners = new HashMap();
         }

         ListenerSet ls = (ListenerSet)activeListeners.get(this);
         if(ls == null) {
            ls = new ListenerSet();
            activeListeners.put(this, ls);
         }

         ls.addListener(l);
      }

      public void removeActiveListener(ValueListener l) {
         assert this.isAccessAllowed();
         assert AssertionUtil.check(activeListeners != null);
         if(activeListeners != null) {
            ListenerSet ls = (ListenerSet)activeListeners.get(this);
            if(ls != null) {
               ls.removeListener(l);
               // Dropping the emptied set keeps the shared map from holding keys for channels
               // nobody watches; the next add creates a new set. Removing while the map or set is
               // missing does nothing beyond the assertion.
               if(ls.getListenerCount() == 0) {
                  activeListeners.remove(this);
               }
            }
         }

      }

      public BoolParameterRef getSoloParameter() {
         assert this.isAccessAllowed();
         return new BoolParameterRef(this, this.getDescriptor().getSoloProperty());
      }

      public boolean isSoloed() {
         assert this.isAccessAllowed();
         return this.soloed;
      }

      public void setSoloed(boolean v) {
         assert this.isAccessAllowed();
         this.applySoloed(v);
      }

      /**
       * Same sequence as applyActive, applied to the solo flag, its hook and its listener map.
       */
      protected void applySoloed(boolean v) {
         assert this.isAccessAllowed();
         if(v != this.soloed) {
            recordPropertyChange(this.getDescriptor().getSoloProperty(), this, v);
            boolean oldV = this.soloed;
            this.soloed = v;
            this.onSoloChanged(oldV);
            if(soloListeners != null) {
               ListenerSet ls = (ListenerSet)soloListeners.get(this);
               if(ls != null) {
                  ls.fireValueChanged(this.getSoloParameter(), v, oldV);
               }
            }

         }
      }

      protected void onSoloChanged(boolean oldV) {
         assert this.isAccessAllowed();
      }

      public void addSoloListener(ValueListener l) {
         assert AssertionUtil.check(l != null);
         assert this.isAccessAllowed();
         assert AssertionUtil.check(!isDisposed());
         if(soloListeners == null) {
            soloListeners = new HashMap();
         }

         ListenerSet ls = (ListenerSet)soloListeners.get(this);
         if(ls == null) {
            ls = new ListenerSet();
            soloListeners.put(this, ls);
         }

         ls.addListener(l);
      }

      public void removeSoloListener(ValueListener l) {
         assert this.isAccessAllowed();
         assert AssertionUtil.check(soloListeners != null);
         if(soloListeners != null) {
            ListenerSet ls = (ListenerSet)soloListeners.get(this);
            if(ls != null) {
               ls.removeListener(l);
               if(ls.getListenerCount() == 0) {
                  soloListeners.remove(this);
               }
            }
         }

      }

      public BoolParameterRef getEnabledParameter() {
         assert this.isAccessAllowed();
         return new BoolParameterRef(this, this.getDescriptor().getEnabledProperty());
      }

      public boolean isEnabled() {
         assert this.isAccessAllowed();
         return this.enabled;
      }

      public void setEnabled(boolean v) {
         assert this.isAccessAllowed();
         this.applyEnabled(v);
      }

      /**
       * Same sequence as applyActive, applied to the enabled flag, its hook and its listener map.
       */
      protected void applyEnabled(boolean v) {
         assert this.isAccessAllowed();
         if(v != this.enabled) {
            recordPropertyChange(this.getDescriptor().getEnabledProperty(), this, v);
            boolean oldV = this.enabled;
            this.enabled = v;
            this.onEnabledChanged(oldV);
            if(enabledListeners != null) {
               ListenerSet ls = (ListenerSet)enabledListeners.get(this);
               if(ls != null) {
                  ls.fireValueChanged(this.getEnabledParameter(), v, oldV);
               }
            }

         }
      }

      protected void onEnabledChanged(boolean oldV) {
         assert this.isAccessAllowed();
      }

      public void addEnabledListener(ValueListener l) {
         assert AssertionUtil.check(l != null);
         assert this.isAccessAllowed();
         assert AssertionUtil.check(!isDisposed());
         if(enabledListeners == null) {
            enabledListeners = new HashMap();
         }

         ListenerSet ls = (ListenerSet)enabledListeners.get(this);
         if(ls == null) {
            ls = new ListenerSet();
            enabledListeners.put(this, ls);
         }

         ls.addListener(l);
      }

      public void removeEnabledListener(ValueListener l) {
         assert this.isAccessAllowed();
         assert AssertionUtil.check(enabledListeners != null);
         if(enabledListeners != null) {
            ListenerSet ls = (ListenerSet)enabledListeners.get(this);
            if(ls != null) {
               ls.removeListener(l);
               if(ls.getListenerCount() == 0) {
                  enabledListeners.remove(this);
               }
            }
         }

      }

      protected void notifyChanged() {
         // Wraps this channel as the event origin and sends the event through dispatchEvent.
         this.dispatchEvent(new NodeEvent((EventOrigin)this));
      }

      /**
       * Instance listeners fire first, then the event is recorded against the descriptor's change
       * event; the recording happens even when no listener was ever added.
       */
      protected void dispatchEvent(NodeEvent e) {
         if(this.eventListeners != null) {
            this.eventListeners.fireEvent(e);
         }

         recordEvent(this.getDescriptor().getChangeEvent(), this, e);
      }

      /**
       * Unlike the property listeners, these are held in an instance field, so dispose has no map
       * entry to clear for them.
       */
      public void addEventListener(ValueListener l) {
         assert AssertionUtil.check(l != null);
         if(this.eventListeners == null) {
            this.eventListeners = new EventDispatcher();
         }

         this.eventListeners.addListener(l);
      }

      public void removeEventListener(ValueListener l) {
         assert AssertionUtil.check(l != null);
         this.eventListeners.removeListener(l);
      }

      /**
       * Every descriptor accessor from here down returns the same singleton under the type its
       * supertype expects, and every copy method calls createCopy, so copying through any
       * inherited interface gives the same result.
       */
      @Override
      public ChildNodeDescriptor getChildNodeDescriptor() {
         return this.getDescriptor();
      }

      @Override
      public ChildNode copyChildNode() {
         return this.createCopy();
      }

      @Override
      public ElementNodeDescriptor getElementNodeDescriptor() {
         return this.getDescriptor();
      }

      @Override
      public ElementNode copyElementNode() {
         return this.createCopy();
      }

      @Override
      public AbstractNode copyNode() {
         return this.createCopy();
      }

      @Override
      public ParameterSource3 getNodeDescriptor() {
         return this.getDescriptor();
      }

      @Override
      public Object clone() {
         // Goes through createCopy instead of Object.clone, so no field-by-field shallow copy is
         // made.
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
      public NodeOwner getNodeOwner() {
         // Both getNodeOwner and getParentNode return the owner as cast by getOwner.
         return this.getOwner();
      }

      @Override
      public OwnedNodeDescriptor getOwnedNodeDescriptor() {
         return this.getDescriptor();
      }

      @Override
      public OwnedNode copyOwnedNode() {
         return this.createCopy();
      }

      @Override
      public ParentNode getParentNode() {
         return this.getOwner();
      }
   }
