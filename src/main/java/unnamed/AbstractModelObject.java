/*
 * Keeps a model object's left, right, input and output port components, a plain value, an enabled
 * flag and a parent track, and notifies listeners when any of them changes. Each setter first
 * compares the old and new values, then stores the new one. It attaches and registers the new one
 * as a child when its context in the owner kind is strong, runs an overridable hook, fires that
 * field's listener set and only then detaches the old one. Listener sets are added and removed per
 * field, and dispose clears this instance from every map. Getters, setters and listener methods
 * assert isAccessThread.
 */
package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChangeEvent;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Node;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.AbstractNode;

/**
 * Subclasses customise behaviour by overriding getOwnerKind, which supplies every field context
 * and reference strength used here, and the on...Changed hooks, which run after a field is stored
 * but before its listeners fire.
 */
public abstract class AbstractModelObject extends ModelObject implements IModelObject
{
   // Listener sets are stored per instance in shared static maps, created on first use
   private static java.util.HashMap leftPortListeners;
   /**
    * Set only through setLeftPort, so the attach and detach bookkeeping stays consistent with the
    * field.
    */
   protected Component leftPort;
   private static java.util.HashMap rightPortListeners;
   protected Component rightPort;
   private static java.util.HashMap inputPortListeners;
   protected Component inputPort;
   private static java.util.HashMap outputPortListeners;
   protected Component outputPort;
   private static java.util.HashMap valueListeners;
   /**
    * Starts null, so the first setValue(null) changes nothing and fires no event.
    */
   protected Object value = null;
   private static java.util.HashMap enabledListeners;
   /**
    * Starts false, so setEnabled(false) on a fresh object fires no event.
    */
   protected boolean enabled = false;
   private static java.util.HashMap parentTrackListeners;
   /**
    * Typed as Track, while the checked setter accepts any TrackLike and narrows it.
    */
   protected Track parentTrack;

   protected AbstractModelObject()
   {
      super();
   }

   /**
    * Final and empty, so subclasses cannot hook setup into this method.
    */
   protected final void initialize()
   {
   }

   /**
    * Asserts the object is not already disposed, so a second dispose trips the assertion when
    * assertions are on. Each map is null-checked because it exists only after some instance first
    * added a listener for that field. The entries are removed before super.dispose runs.
    */
   @Override
   public void dispose()
   {
      assert Assert.check(!isDisposed());
      if (leftPortListeners != null)
      {
         leftPortListeners.remove(this);
      }
      if (rightPortListeners != null)
      {
         rightPortListeners.remove(this);
      }
      if (inputPortListeners != null)
      {
         inputPortListeners.remove(this);
      }
      if (outputPortListeners != null)
      {
         outputPortListeners.remove(this);
      }
      if (valueListeners != null)
      {
         valueListeners.remove(this);
      }
      if (enabledListeners != null)
      {
         enabledListeners.remove(this);
      }
      if (parentTrackListeners != null)
      {
         parentTrackListeners.remove(this);
      }
      super.dispose();
   }

   /**
    * Uses a new ParameterCopier on each call and casts its result back to ModelObject; the copy
    * overrides at the end of the class all delegate here.
    */
   public ModelObject copy()
   {
      return (ModelObject)new ParameterCopier().copy((ModelObject)this);
   }

   /**
    * Returns DEFAULT here. Every context and strength lookup in the setters and event builders
    * goes through this call, so an override changes which contexts apply to every field at once.
    */
   public ModelObjectKind getOwnerKind()
   {
      return ModelObjectKind.DEFAULT;
   }

   public Component getLeftPort()
   {
      assert isAccessThread();
      return leftPort;
   }

   /**
    * Narrows PortBase to Component. With assertions off, a non-null value that is not a Component
    * fails with ClassCastException at the cast instead of the assertion.
    */
   protected void setLeftPortFromObject(PortBase val)
   {
      assert isAccessThread();
      assert Assert.check(val == null || val instanceof Component);
      assert isAccessThread();
      setLeftPort((Component)val);
   }

   /**
    * The strength is read before any change, so the same decision governs both attaching the new
    * port and detaching the old one.
    */
   protected void setLeftPort(Component val)
   {
      assert val == null || val instanceof Component;
      assert isAccessThread();
      // A strong reference owns the referenced object and attaches it as a child
      boolean strongRef = getOwnerKind().getLeftContext().getStrength() == ReferenceStrength.STRONG;
      // Equality uses equals on the current port: null to null is no change, and a distinct but
      // equal component is also no change. For example, if A equals B, setLeftPort(B) after
      // setLeftPort(A) keeps A and fires nothing.
      if ((leftPort == null && val != null) || (leftPort != null && !leftPort.equals(val)))
      {
         Component oldVal = leftPort;
         leftPort = val;
         // The new component is attached and registered before the hook and listeners run, so both
         // see it already in place as a child of this object.
         if (val != null && strongRef)
         {
            val.attach(getOwnerKind().getLeftContext(), this);
            registerChild((Node)val);
         }
         // The hook runs before listeners, so subclass reactions finish before outside observers
         // are told.
         onLeftPortChanged(oldVal);
         if (leftPortListeners != null)
         {
            ListenerSet listeners = (ListenerSet)leftPortListeners.get(this);
            if (listeners != null)
            {
               // The event carries the left context, and the listener set receives the new value
               // before the old one.
               listeners.fireValueChanged(new ValueChangeEvent(this, getOwnerKind().getLeftContext()), val, oldVal);
            }
         }
         // The old component is detached only after listeners have run, so they can still inspect
         // it while attached. It is detached only under a strong reference, matching the condition
         // under which it would have been attached.
         if (oldVal != null && strongRef)
         {
            oldVal.attach((FieldContext)null, (Node)null);
         }
      }
   }

   protected void onLeftPortChanged(Component oldVal)
   {
      assert isAccessThread();
   }

   /**
    * Creates the shared map and this instance's set on demand. The not-disposed assertion matters
    * because dispose removes the set, and a listener added later would be kept in a new set.
    */
   public void addLeftPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(!isDisposed());
      if (leftPortListeners == null)
      {
         leftPortListeners = new java.util.HashMap();
      }
      ListenerSet listeners = (ListenerSet)leftPortListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         leftPortListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Asserts the map exists, meaning some instance has added a left-port listener before. When the
    * last listener goes, the set is removed so the map no longer holds this instance.
    */
   public void removeLeftPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(leftPortListeners != null);
      if (leftPortListeners != null)
      {
         ListenerSet listeners = (ListenerSet)leftPortListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
               leftPortListeners.remove(this);
            }
         }
      }
   }

   public Component getRightPort()
   {
      assert isAccessThread();
      return rightPort;
   }

   /**
    * Public, unlike the other FromObject narrowing methods, but otherwise the same
    * cast-and-delegate step as setLeftPortFromObject.
    */
   public void setRightPortFromObject(PortBase val)
   {
      assert isAccessThread();
      assert Assert.check(val == null || val instanceof Component);
      assert isAccessThread();
      setRightPort((Component)val);
   }

   /**
    * Follows the setLeftPort sequence with the right context: compare, store, attach under a
    * strong reference, run the hook, fire listeners, then detach the old value.
    */
   protected void setRightPort(Component val)
   {
      assert val == null || val instanceof Component;
      assert isAccessThread();
      boolean strongRef = getOwnerKind().getRightContext().getStrength() == ReferenceStrength.STRONG;
      if ((rightPort == null && val != null) || (rightPort != null && !rightPort.equals(val)))
      {
         Component oldVal = rightPort;
         rightPort = val;
         if (val != null && strongRef)
         {
            val.attach(getOwnerKind().getRightContext(), this);
            registerChild((Node)val);
         }
         onRightPortChanged(oldVal);
         if (rightPortListeners != null)
         {
            ListenerSet listeners = (ListenerSet)rightPortListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this, getOwnerKind().getRightContext()), val, oldVal);
            }
         }
         if (oldVal != null && strongRef)
         {
            oldVal.attach((FieldContext)null, (Node)null);
         }
      }
   }

   protected void onRightPortChanged(Component oldVal)
   {
      assert isAccessThread();
   }

   /**
    * Lazily creates the right-port map and set, as addLeftPortListener does for the left port.
    */
   public void addRightPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(!isDisposed());
      if (rightPortListeners == null)
      {
         rightPortListeners = new java.util.HashMap();
      }
      ListenerSet listeners = (ListenerSet)rightPortListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         rightPortListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Drops this instance's set once it empties, so later notifications skip it.
    */
   public void removeRightPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(rightPortListeners != null);
      if (rightPortListeners != null)
      {
         ListenerSet listeners = (ListenerSet)rightPortListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
               rightPortListeners.remove(this);
            }
         }
      }
   }

   public Component getInputPort()
   {
      assert isAccessThread();
      return inputPort;
   }

   protected void setInputPortFromObject(PortBase val)
   {
      assert isAccessThread();
      assert Assert.check(val == null || val instanceof Component);
      assert isAccessThread();
      setInputPort((Component)val);
   }

   /**
    * Follows the setLeftPort sequence with the input context, so the new port is attached before
    * notification and the old one is detached after it.
    */
   protected void setInputPort(Component val)
   {
      assert val == null || val instanceof Component;
      assert isAccessThread();
      boolean strongRef = getOwnerKind().getInputContext().getStrength() == ReferenceStrength.STRONG;
      if ((inputPort == null && val != null) || (inputPort != null && !inputPort.equals(val)))
      {
         Component oldVal = inputPort;
         inputPort = val;
         if (val != null && strongRef)
         {
            val.attach(getOwnerKind().getInputContext(), this);
            registerChild((Node)val);
         }
         onInputPortChanged(oldVal);
         if (inputPortListeners != null)
         {
            ListenerSet listeners = (ListenerSet)inputPortListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this, getOwnerKind().getInputContext()), val, oldVal);
            }
         }
         if (oldVal != null && strongRef)
         {
            oldVal.attach((FieldContext)null, (Node)null);
         }
      }
   }

   protected void onInputPortChanged(Component oldVal)
   {
      assert isAccessThread();
   }

   /**
    * Registration is per instance, keyed by this object in the shared input-port map.
    */
   public void addInputPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(!isDisposed());
      if (inputPortListeners == null)
      {
         inputPortListeners = new java.util.HashMap();
      }
      ListenerSet listeners = (ListenerSet)inputPortListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         inputPortListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Asserts that the map was created, though the null check below also tolerates its absence.
    */
   public void removeInputPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(inputPortListeners != null);
      if (inputPortListeners != null)
      {
         ListenerSet listeners = (ListenerSet)inputPortListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
               inputPortListeners.remove(this);
            }
         }
      }
   }

   public Component getOutputPort()
   {
      assert isAccessThread();
      return outputPort;
   }

   protected void setOutputPortFromObject(PortBase val)
   {
      assert isAccessThread();
      assert Assert.check(val == null || val instanceof Component);
      assert isAccessThread();
      setOutputPort((Component)val);
   }

   /**
    * Follows the setLeftPort sequence with the output context, including the late detach of the
    * old port.
    */
   protected void setOutputPort(Component val)
   {
      assert val == null || val instanceof Component;
      assert isAccessThread();
      boolean strongRef = getOwnerKind().getOutputContext().getStrength() == ReferenceStrength.STRONG;
      if ((outputPort == null && val != null) || (outputPort != null && !outputPort.equals(val)))
      {
         Component oldVal = outputPort;
         outputPort = val;
         if (val != null && strongRef)
         {
            val.attach(getOwnerKind().getOutputContext(), this);
            registerChild((Node)val);
         }
         onOutputPortChanged(oldVal);
         if (outputPortListeners != null)
         {
            ListenerSet listeners = (ListenerSet)outputPortListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this, getOwnerKind().getOutputContext()), val, oldVal);
            }
         }
         if (oldVal != null && strongRef)
         {
            oldVal.attach((FieldContext)null, (Node)null);
         }
      }
   }

   protected void onOutputPortChanged(Component oldVal)
   {
      assert isAccessThread();
   }

   /**
    * The output-port set is created on first registration for this instance.
    */
   public void addOutputPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(!isDisposed());
      if (outputPortListeners == null)
      {
         outputPortListeners = new java.util.HashMap();
      }
      ListenerSet listeners = (ListenerSet)outputPortListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         outputPortListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removing the last output listener removes this instance's entry from the map.
    */
   public void removeOutputPortListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(outputPortListeners != null);
      if (outputPortListeners != null)
      {
         ListenerSet listeners = (ListenerSet)outputPortListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
               outputPortListeners.remove(this);
            }
         }
      }
   }

   /**
    * Builds a new event bound to the value context on each call; setValue uses it for every
    * notification.
    */
   public ChangeEvent createChangeEvent()
   {
      assert isAccessThread();
      return new ChangeEvent(this, getOwnerKind().getValueContext());
   }

   public Object getValue()
   {
      assert isAccessThread();
      return value;
   }

   /**
    * Forwards to setValue without any further check, so the change test and notification are the
    * same as in setValue.
    */
   protected void setValueUnchecked(Object val)
   {
      assert isAccessThread();
      setValue(val);
   }

   /**
    * The value is a plain Object, so nothing is attached, registered or detached here. Only the
    * equals test, the hook and the listeners apply.
    */
   protected void setValue(Object val)
   {
      assert isAccessThread();
      // For example, replacing Integer 5 with another Integer 5 is equal and fires nothing, while
      // 5 to null stores null and fires with old value 5.
      if ((value == null && val != null) || (value != null && !value.equals(val)))
      {
         Object oldVal = value;
         value = val;
         onValueChanged(oldVal);
         if (valueListeners != null)
         {
            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if (listeners != null)
            {
               // The new value is passed before the old one, in the same order the port setters
               // use.
               listeners.fireValueChanged(createChangeEvent(), val, oldVal);
            }
         }
      }
   }

   protected void onValueChanged(Object oldVal)
   {
      assert isAccessThread();
   }

   public void addValueListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(!isDisposed());
      if (valueListeners == null)
      {
         valueListeners = new java.util.HashMap();
      }
      ListenerSet listeners = (ListenerSet)valueListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         valueListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * When the last listener is removed, this instance's entry leaves the value map.
    */
   public void removeValueListener(ValueListener listener)
   {
      assert isAccessThread();
      assert Assert.check(valueListeners != null);
      if (valueListeners != null)
      {
         ListenerSet listeners = (ListenerSet)valueListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
               valueListeners.remove(this);
            }
         }
      }
   }

   /**
    * Builds a new event bound to the enabled context on each call; applyEnabled uses it when
    * notifying.
    */
   public BoolParameterRef createBooleanEvent()
   {
      assert isAccessThread();
      return new BoolParameterRef(this, getOwnerKind().getEnabledContext());
   }

   public boolean isEnabled()
   {
      assert isAccessThread();
      return enabled;
   }

   /**
    * Public entry point; all change logic sits in applyEnabled, which subclasses can also call.
    */
   public void setEnabled(boolean val)
   {
      assert isAccessThread();
      applyEnabled(val);
   }

   protected void applyEnabled(boolean val)
   {
      assert isAccessThread();
      // The primitive comparison makes setting the current state a no-op, so true to true fires
      // nothing and true to false fires once with old value true.
      if (val != enabled)
      {
         boolean oldVal = enabled;
         enabled = val;
         onEnabledChanged(oldVal);
         if (enabledListeners != null)
         {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null)
            {
               // The new and old flags are boxed when passed to the listener set.
               listeners.fireValueChanged(createBooleanEvent(), val, oldVal);
            }
         }
      }
   }

   protected void onEnabledChanged(boolean oldVal)
   {
      assert isAccessThread();
   }

   /**
    * The enabled-listener set is created the first time any listener registers on this instance.
    */
   public void addEnabledListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(!isDisposed());
      if (enabledListeners == null)
      {
         enabledListeners = new java.util.HashMap();
      }
      ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         enabledListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Clears this instance's entry when its enabled-listener set becomes empty.
    */
   public void removeEnabledListener(ValueListener listener)
   {
      assert isAccessThread();
      assert Assert.check(enabledListeners != null);
      if (enabledListeners != null)
      {
         ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
               enabledListeners.remove(this);
            }
         }
      }
   }

   public Track getParentTrack()
   {
      assert isAccessThread();
      return parentTrack;
   }

   /**
    * Narrows any TrackLike to Track. With assertions off, a non-Track value fails at the cast.
    */
   public void setParentTrackChecked(TrackLike val)
   {
      assert isAccessThread();
      assert Assert.check(val == null || val instanceof Track);
      assert isAccessThread();
      setParentTrack((Track)val);
   }

   /**
    * Follows the port-setter sequence with the parent-track context. A Track is passed to
    * registerChild without the Node cast used for ports.
    */
   protected void setParentTrack(Track val)
   {
      assert val == null || val instanceof Track;
      assert isAccessThread();
      boolean strongRef = getOwnerKind().getParentTrackContext().getStrength() == ReferenceStrength.STRONG;
      if ((parentTrack == null && val != null) || (parentTrack != null && !parentTrack.equals(val)))
      {
         Track oldVal = parentTrack;
         parentTrack = val;
         if (val != null && strongRef)
         {
            val.attach(getOwnerKind().getParentTrackContext(), this);
            registerChild(val);
         }
         onParentTrackChanged(oldVal);
         if (parentTrackListeners != null)
         {
            ListenerSet listeners = (ListenerSet)parentTrackListeners.get(this);
            if (listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this, getOwnerKind().getParentTrackContext()), val, oldVal);
            }
         }
         if (oldVal != null && strongRef)
         {
            // Detaching passes a null context and owner, the same reset the port setters use.
            oldVal.attach((FieldContext)null, (Node)null);
         }
      }
   }

   protected void onParentTrackChanged(Track oldVal)
   {
      assert isAccessThread();
   }

   /**
    * Registration asserts the object is not yet disposed, as for every other field.
    */
   public void addParentTrackListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(!isDisposed());
      if (parentTrackListeners == null)
      {
         parentTrackListeners = new java.util.HashMap();
      }
      ListenerSet listeners = (ListenerSet)parentTrackListeners.get(this);
      if (listeners == null)
      {
         listeners = new ListenerSet();
         parentTrackListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   /**
    * Removes the listener and, when none remain, this instance's parent-track entry.
    */
   public void removeParentTrackListener(ValueListener listener)
   {
      assert Assert.check(listener != null);
      assert isAccessThread();
      assert Assert.check(parentTrackListeners != null);
      if (parentTrackListeners != null)
      {
         ListenerSet listeners = (ListenerSet)parentTrackListeners.get(this);
         if (listeners != null)
         {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0)
            {
               parentTrackListeners.remove(this);
            }
         }
      }
   }

   /**
    * Adds no invariants of its own and only runs the superclass checks.
    */
   @Override
   public void validate() throws InvariantFailedException
   {
      super.validate();
   }

   /**
    * This and the other kind-returning overrides below all return getOwnerKind, so overriding that
    * one method changes what each of them reports.
    */
   @Override
   public ParameterType getParameterType()
   {
      return getOwnerKind();
   }

   /**
    * This and the other copy-returning overrides below each run copy() on every call rather than
    * returning this object.
    */
   @Override
   public Container getContainer()
   {
      return copy();
   }

   @Override
   public AbstractNodeKind getKind()
   {
      return getOwnerKind();
   }

   @Override
   public AbstractNode getCopy()
   {
      return copy();
   }

   @Override
   public ChannelViewKind getChannelViewKind()
   {
      return getOwnerKind();
   }

   @Override
   public ChannelView getChannelView()
   {
      return copy();
   }

   @Override
   public BaseObjectKind getBaseObjectKind()
   {
      return getOwnerKind();
   }

   @Override
   public BaseObject getBaseObject()
   {
      return copy();
   }

   @Override
   public Context getContext()
   {
      return getOwnerKind();
   }

   @Override
   public Component getComponent()
   {
      return copy();
   }

   @Override
   public TypeInfo getTypeInfo()
   {
      return getOwnerKind();
   }

   @Override
   public CopyView getCopyView()
   {
      return copy();
   }

   @Override
   public Node getNode()
   {
      return copy();
   }

   @Override
   public ParameterSource getParameterSource()
   {
      return getOwnerKind();
   }

   /**
    * Delegates to copy instead of Object.clone, so this override never throws
    * CloneNotSupportedException.
    */
   @Override
   public Object clone()
   {
      return copy();
   }
}
