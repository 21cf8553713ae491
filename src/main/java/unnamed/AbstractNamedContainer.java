/*
 * An abstract element that holds a name and two replaceable child targets: a DeviceSlot called
 * primary and a MultiParameterValue called secondary. Subclasses supply each target through a
 * factory method. The target is bound to this container through a handle from the shared Session,
 * either on attach or after deserialization if still unset. Each property changes in the same
 * order: notify the change, swap the field, bind the new value, run an overridable hook, then fire
 * that instance's listeners. Listener sets live in static maps keyed by container instance, and
 * onDelete removes this instance's entries from all three maps.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractNamedContainer extends BaseElement implements ElementHost {
   /**
    * Shared by every instance and created lazily by the first addNameListener, so it stays null
    * until then. It maps each container to its own ListenerSet.
    */
   private static HashMap nameListeners;
   /**
    * Starts empty, so changeName with "" is a no-op on a fresh container.
    */
   protected String name = "";
   private static HashMap primaryListeners;
   /**
    * Null until onAttach or deserialize calls createPrimary.
    */
   protected DeviceSlot primaryTarget;
   private static HashMap secondaryListeners;
   protected MultiParameterValue secondaryTarget;
   /**
    * True when assertions are off for this class. Every guard below is then skipped and the method
    * goes straight to its work, so the isEditable and non-null rules hold only in runs with
    * assertions enabled.
    */
   static final boolean assertionsDisabled = !AbstractNamedContainer.class.desiredAssertionStatus();

   protected AbstractNamedContainer() {
   }

   protected final void init() {
   }

   @Override
   protected void onAttach() {
      super.onAttach();
      // Both factories run on every attach and overwrite any existing targets. Each new target is
      // then bound to this container under its own handle: the parameter handle for primary and
      // the container copy for secondary.
      this.primaryTarget = this.createPrimary();
      this.secondaryTarget = this.createSecondary();
      this.primaryTarget.attach(this.getContext().getParameterHandle(), this);
      this.secondaryTarget.writeValue(this.getContext().getContainerCopy(), this);
   }

   protected abstract DeviceSlot createPrimary();

   protected abstract MultiParameterValue createSecondary();

   @Override
   public void deserialize(Deserializer deserializer) throws InvalidDocumentException {
      super.deserialize(deserializer);
      // Targets are only created here when no attach has set them yet. Targets that already exist
      // are kept, and the deserialized state is not overwritten.
      if(this.primaryTarget == null) {
         this.primaryTarget = this.createPrimary();
         this.primaryTarget.attach(this.getContext().getParameterHandle(), this);
      }

      if(this.secondaryTarget == null) {
         this.secondaryTarget = this.createSecondary();
         this.secondaryTarget.writeValue(this.getContext().getContainerCopy(), this);
      }

   }

   @Override
   public void onDelete() {
      // The container must still be attached when deleted. Its listener entries are dropped before
      // super.onDelete runs.
      if(!assertionsDisabled && !Preconditions.check(!this.isDetached())) {
         throw new AssertionError();
      } else {
         if(nameListeners != null) {
            nameListeners.remove(this);
         }

         if(primaryListeners != null) {
            primaryListeners.remove(this);
         }

         if(secondaryListeners != null) {
            secondaryListeners.remove(this);
         }

         super.onDelete();
      }
   }

   public ContainerCopy copy() {
      // copy, getContainerCopy, copyElement, copyNode and clone all route through this single
      // ParameterCopier call, and its result is cast back to ContainerCopy.
      return (ContainerCopy)(new ParameterCopier()).copyOf((ContainerCopy) this);
   }

   public Session getContext() {
      // Every container returns the same Session.INSTANCE. getParameterHandle, getHub and
      // getSource all hand out this one object.
      return Session.INSTANCE;
   }

   @Override
   public List getSlots() {
      return super.getSlots();
   }

   /**
    * Casts whatever node super holds at this index to Device. A node of another type there ends in
    * ClassCastException.
    */
   public Device getDevice(int index) {
      return (Device)super.getNode(index);
   }

   @Override
   public NameView getNameView() {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         // Builds a new NameView on each call, tied to the session's name-change source.
         return new NameView(this, this.getContext().getNameChangeSource());
      }
   }

   public String getName() {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         return this.name;
      }
   }

   /**
    * Final entry point. The overridable steps applyName and then changeName each repeat the
    * editable check.
    */
   public final void setName(String name) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         this.applyName(name);
      }
   }

   protected void applyName(String name) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         this.changeName(name);
      }
   }

   /**
    * A worked case: with name "A", changeName("A") does nothing. With changeName("B"),
    * notifyChange runs while the field still holds "A", then the field becomes "B". After that,
    * onNameChanged gets "A", and listeners receive the new view with "B" as the new value and "A"
    * as the old one.
    */
   protected void changeName(String name) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(name != null)) {
         throw new AssertionError();
      } else if(!name.equals(this.name)) {
         this.notifyChange(this.getContext().getNameChangeSource(), this, name);
         String oldName = this.name;
         this.name = name;
         this.onNameChanged(oldName);
         if(nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getNameView(), name, oldName);
            }
         }
      }

   }

   /**
    * Hook for subclasses; despite the parameter's name, changeName passes the previous name.
    */
   protected void onNameChanged(String name) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      }
   }

   /**
    * Lazily creates the static map and this instance's ListenerSet. The container must be
    * attached, since onDelete is what clears these entries.
    */
   public void addNameListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDetached())) {
         throw new AssertionError();
      } else {
         if(nameListeners == null) {
            nameListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)nameListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * When the last listener goes, the instance's entry is removed, so the map never keeps an empty
    * set. An instance with no set is left untouched.
    */
   public void removeNameListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(nameListeners != null)) {
         throw new AssertionError();
      } else {
         if(nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  nameListeners.remove(this);
               }
            }
         }

      }
   }

   public DeviceSlot getPrimaryTarget() {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         return this.primaryTarget;
      }
   }

   /**
    * Accepts any Modulatable, but assignPrimaryChecked asserts it is a DeviceSlot before casting.
    * With assertions off, another type fails at that cast with ClassCastException.
    */
   public final void assignPrimary(Modulatable target) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         this.assignPrimaryChecked(target);
      }
   }

   protected void assignPrimaryChecked(Modulatable target) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(target instanceof DeviceSlot)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         this.replacePrimary((DeviceSlot)target);
      }
   }

   /**
    * Assigning the current target, as judged by equals, is a no-op.
    */
   protected void replacePrimary(DeviceSlot target) {
      if(!assertionsDisabled && !Preconditions.check(target != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(target instanceof DeviceSlot)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         if(!target.equals(this.primaryTarget)) {
            // Notifies the change while primaryTarget still holds the old value.
            this.notifyReplace(this.getContext().getParameterHandle(), this, target, true);
            DeviceSlot oldTarget = this.primaryTarget;
            this.primaryTarget = target;
            if(target != null) {
               // Binds the new target to this container's parameter handle and registers it as a
               // child before the hook and listeners run.
               target.attach(this.getContext().getParameterHandle(), this);
               this.registerChild(target);
            }

            // The hook receives the previous target, which can be null if none had been created.
            this.onPrimaryChanged(oldTarget);
            if(primaryListeners != null) {
               ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
               if(listeners != null) {
                  // Listeners get an event built from this container and the parameter handle,
                  // plus the new and old targets in that order.
                  listeners.fireValueChanged(new ValueChangeEvent(this, this.getContext().getParameterHandle()), target, oldTarget);
               }
            }

            if(oldTarget != null) {
               // Unbinding the old target with a null context and null node happens last. During
               // the hook and listener callbacks the old target is therefore still bound.
               oldTarget.attach((ChangeContext)null, (AbstractNode)null);
            }
         }

      }
   }

   protected void onPrimaryChanged(DeviceSlot target) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      }
   }

   /**
    * Same lazy creation as addNameListener, but against primaryListeners; the container must be
    * attached.
    */
   public void addPrimaryListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDetached())) {
         throw new AssertionError();
      } else {
         if(primaryListeners == null) {
            primaryListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            primaryListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * Unlike removeNameListener, this also asserts a non-null listener. An empty set is dropped
    * from the map.
    */
   public void removePrimaryListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(primaryListeners != null)) {
         throw new AssertionError();
      } else {
         if(primaryListeners != null) {
            ListenerSet listeners = (ListenerSet)primaryListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  primaryListeners.remove(this);
               }
            }
         }

      }
   }

   public MultiParameterValue getSecondaryTarget() {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         return this.secondaryTarget;
      }
   }

   /**
    * The ClipRef is asserted to be a MultiParameterValue before the cast in
    * assignSecondaryChecked.
    */
   public final void assignSecondary(ClipRef target) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         this.assignSecondaryChecked(target);
      }
   }

   protected void assignSecondaryChecked(ClipRef target) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(target instanceof MultiParameterValue)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         this.replaceSecondary((MultiParameterValue)target);
      }
   }

   /**
    * Mirrors replacePrimary, with writeValue playing the role of attach and the container-copy
    * handle in place of the parameter handle.
    */
   protected void replaceSecondary(MultiParameterValue target) {
      if(!assertionsDisabled && !Preconditions.check(target != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(target instanceof MultiParameterValue)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else {
         if(!target.equals(this.secondaryTarget)) {
            // Called before the field changes, so notifyReplace sees the old secondary target in
            // place.
            this.notifyReplace(this.getContext().getContainerCopy(), this, target, true);
            MultiParameterValue oldTarget = this.secondaryTarget;
            this.secondaryTarget = target;
            if(target != null) {
               target.writeValue(this.getContext().getContainerCopy(), this);
               this.registerChild(target);
            }

            this.onSecondaryChanged(oldTarget);
            if(secondaryListeners != null) {
               ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(new ValueChangeEvent(this, this.getContext().getContainerCopy()), target, oldTarget);
               }
            }

            if(oldTarget != null) {
               // Writing null context and node detaches the old secondary target once listeners
               // have been told.
               oldTarget.writeValue((ChangeContext)null, (AbstractNode)null);
            }
         }

      }
   }

   /**
    * Receives the previous secondary target, not the new one.
    */
   protected void onSecondaryChanged(MultiParameterValue target) {
      if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      }
   }

   /**
    * Entries go into secondaryListeners and stay there until removed or until onDelete runs.
    */
   public void addSecondaryListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDetached())) {
         throw new AssertionError();
      } else {
         if(secondaryListeners == null) {
            secondaryListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            secondaryListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   /**
    * If the listener count drops to zero, the instance's entry leaves secondaryListeners.
    */
   public void removeSecondaryListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isEditable()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(secondaryListeners != null)) {
         throw new AssertionError();
      } else {
         if(secondaryListeners != null) {
            ListenerSet listeners = (ListenerSet)secondaryListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  secondaryListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * getChild and getNode both resolve through getDevice, so both return the Device cast of the
    * base node.
    */
   @Override
   public Container getChild(int index) {
      return this.getDevice(index);
   }

   @Override
   public DocumentContext getParameterHandle() {
      return this.getContext();
   }

   @Override
   public Container getContainerCopy() {
      return this.copy();
   }

   @Override
   public AbstractNode getNode(int index) {
      return this.getDevice(index);
   }

   @Override
   public Hub getHub() {
      return this.getContext();
   }

   @Override
   public BaseElement copyElement() {
      return this.copy();
   }

   @Override
   public AbstractNode copyNode() {
      return this.copy();
   }

   @Override
   public ContextSource getSource() {
      return this.getContext();
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   /**
    * These interface-typed getters delegate to the asserting getters, so they carry the same
    * isEditable check.
    */
   @Override
   public ClipRef getSecondary() {
      return this.getSecondaryTarget();
   }

   @Override
   public Modulatable getPrimary() {
      return this.getPrimaryTarget();
   }
}
