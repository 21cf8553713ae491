package unnamed;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
 * Observable parameter node with several value-holding properties. Each property follows one
 * pattern: the public final setter delegates to a protected apply step, which asserts the type and
 * calls a store step that records the change, swaps parents, runs a hook and fires listeners.
 */
public abstract class AbstractObservable extends AbstractParameterBase
      implements HasSourceListener
{
   // Listener sets keyed by instance, created on the first registration
   private static HashMap indexHintListeners;
   /**
    * Listener maps are static and keyed by instance, so an object holds no per-instance map until
    * a listener registers. Unregistering the last listener removes the entry again.
    */
   protected int indexHint = 0;
   private static HashMap secondaryIndexListeners;
   protected int secondaryIndex = 0;
   protected PrimaryCache owner;
   private static HashMap primaryListeners;
   private static HashMap secondaryListeners;
   private static HashMap nameListeners;
   private static HashMap tertiaryListeners;
   private static HashMap quaternaryListeners;
   private static HashMap bodyValueListeners;

   // === PRIMARY ===

   protected ParamSlot baseValue;
   protected ParamSlot firstSlot;
   protected ParamSlot secondSlot;
   protected ConnectorSlot cacheRef;
   protected ConnectorRef connectorRef;
   protected DeviceSlot deviceSlot;
   protected ParamSlot fallbackTarget;
   protected ParamSlot controlSlot;
   protected MultiParameterValue binding;
   protected MultiParameterValue primaryValue;

   public final void setPrimary(ClipRef vdc)
   {
      assert isValidState();
      applyPrimaryValue(vdc);
   }

   protected void applyPrimaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storePrimary((MultiParameterValue) vdc);
   }

   protected void storePrimary(MultiParameterValue bf)
   {
      assert Preconditions.isTrue(bf != null);
      assert Preconditions.isTrue(bf instanceof MultiParameterValue);
      assert isValidState();

      // Equal values are ignored entirely, so no change is recorded, no hook runs and no listener
      // fires. Because equals is called on the new value, a null argument would throw here when
      // assertions are disabled.
      if(!bf.equals(primaryValue))
      {
         // The change is recorded before the field is overwritten, so the recorder still sees the
         // current value as the old one.
         notifyChange(project().getSelectedRef(), this, bf, true);
         final MultiParameterValue oldValue = primaryValue;
         primaryValue = bf;
         // Always true after the assertion and the equals call above. The new value is parented to
         // this node under the same reference that was passed to notifyChange.
         if(bf != null)
         {
            bf.setParent(project().getSelectedRef(), this);
            this.attachNode(bf);
         }
         // The hook receives the old value. The new one is already in the field when the hook
         // runs.
         onPrimaryChanged(oldValue);
         if(primaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) primaryListeners.get(this);
            if(listeners != null)
            {
               // Listeners get the new value first and the old value second. They run while the
               // old value is still parented to this node.
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getSelectedRef()), bf, oldValue);
            }
         }
         // The old value is detached only after the hook and listeners have run, so both can still
         // walk up from it to this node.
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   /**
    * Override point called after the primary field changes, with the previous value, which may be
    * null. It is not called when an equal value is set.
    */
   protected void onPrimaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   /**
    * Registration asserts that the node is not frozen. Adding the same listener twice is handled
    * by ListenerSet.
    */
   public void addPrimaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(primaryListeners == null)
      {
         primaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) primaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         primaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   public void removePrimaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      // The assertion reports removal before any registration. Without assertions, the null check
      // makes removal a no-op.
      assert Preconditions.isTrue(primaryListeners != null);
      if(primaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) primaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            // Dropping the empty set keeps the static map from holding entries for instances that
            // no longer have listeners.
            if(listener.getListenerCount() == 0)
            {
               primaryListeners.remove(this);
            }
         }
      }
   }

   // === SECONDARY ===

   protected String label = "";
   protected MultiParameterValue auxRef;

   public MultiParameterValue getSecondary()
   {
      assert isValidState();
      return auxRef;
   }

   /**
    * Same pattern as setPrimary, but the change is recorded under project().getPreviousRef()
    * instead of the selected ref.
    */
   public final void setSecondary(ClipRef vdc)
   {
      assert isValidState();
      applySecondaryValue(vdc);
   }

   protected void applySecondaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storeSecondary((MultiParameterValue) vdc);
   }

   protected void storeSecondary(MultiParameterValue cBw)
   {
      assert Preconditions.isTrue(cBw != null);
      assert Preconditions.isTrue(cBw instanceof MultiParameterValue);
      assert isValidState();

      // Equal values are ignored, and a null argument would throw here.
      if(!cBw.equals(this.auxRef))
      {
         notifyChange(project().getPreviousRef(), this, cBw, true);
         final MultiParameterValue oldValue = this.auxRef;
         this.auxRef = cBw;
         if(cBw != null)
         {
            cBw.setParent(project().getPreviousRef(), this);
            this.attachNode(cBw);
         }
         onSecondaryChanged(oldValue);
         if(secondaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) secondaryListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getPreviousRef()), cBw, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onSecondaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   public void addSecondaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(secondaryListeners == null)
      {
         secondaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) secondaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         secondaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   public void removeSecondaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(secondaryListeners != null);
      if(secondaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) secondaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               secondaryListeners.remove(this);
            }
         }
      }
   }

   /**
    * Builds the event used for name changes, tied to project().getNextRef(). storeName records the
    * change under that same ref.
    */
   public NameView createPropertyEvent()
   {
      assert isValidState();
      return new NameView(this, project().getNextRef());
   }

   public String getName()
   {
      assert isValidState();
      return label;
   }

   public final void setName(String s)
   {
      assert isValidState();
      applyName(s);
   }

   protected void applyName(String s)
   {
      assert isValidState();
      storeName(s);
   }

   /**
    * Names are compared with String.equals, so setting an identical name does nothing. The name
    * field starts as "", and a null argument fails the assertion or throws at equals.
    */
   protected void storeName(String s)
   {
      assert isValidState();

      assert Preconditions.isTrue(s != null);
      if(!s.equals(label))
      {
         // Uses the three-argument notifyChange, unlike the value-holding properties, which pass
         // true as a fourth argument.
         notifyChange(project().getNextRef(), this, s);
         final String oldName = label;
         label = s;
         // There is no parent to swap for a String, so the hook runs right after the field is
         // assigned.
         onNameChanged(oldName);
         if(nameListeners != null)
         {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(createPropertyEvent(), s, oldName);
            }
         }
      }
   }

   protected void onNameChanged(String s)
   {
      assert isValidState();
   }

   public void addNameListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(nameListeners == null)
      {
         nameListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) nameListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         nameListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   /**
    * Unlike the other remove methods, this one does not assert that the listener is non-null.
    */
   public void removeNameListener(ValueListener w)
   {
      assert isValidState();
      assert Preconditions.isTrue(nameListeners != null);
      if(nameListeners != null)
      {
         ListenerSet listener = (ListenerSet) nameListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               nameListeners.remove(this);
            }
         }
      }
   }

   // === TERTIARY ===

   protected MultiParameterValue descriptionRef;

   public MultiParameterValue getTertiary()
   {
      assert isValidState();
      return descriptionRef;
   }

   /**
    * Changes to this property are recorded and parented under project().getMonitorValue().
    */
   public final void setTertiary(ClipRef vdc)
   {
      assert isValidState();
      applyTertiaryValue(vdc);
   }

   protected void applyTertiaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storeTertiary((MultiParameterValue) vdc);
   }

   protected void storeTertiary(MultiParameterValue cje)
   {
      assert Preconditions.isTrue(cje != null);
      assert Preconditions.isTrue(cje instanceof MultiParameterValue);
      assert isValidState();

      if(!cje.equals(this.descriptionRef))
      {
         notifyChange(project().getMonitorValue(), this, cje, true);
         final MultiParameterValue oldValue = this.descriptionRef;
         this.descriptionRef = cje;
         if(cje != null)
         {
            cje.setParent(project().getMonitorValue(), this);
            this.attachNode(cje);
         }
         onTertiaryChanged(oldValue);
         if(tertiaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) tertiaryListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getMonitorValue()), cje, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onTertiaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   public void addTertiaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(tertiaryListeners == null)
      {
         tertiaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) tertiaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         tertiaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   public void removeTertiaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(tertiaryListeners != null);
      if(tertiaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) tertiaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               tertiaryListeners.remove(this);
            }
         }
      }
   }

   // === QUATERNARY ===

   protected MultiParameterValue bodySource;

   public MultiParameterValue getQuaternary()
   {
      assert isValidState();
      return bodySource;
   }

   /**
    * Changes to this property are recorded and parented under project().getBodySourceRef().
    */
   public final void setQuaternary(ClipRef vdc)
   {
      assert isValidState();
      applyQuaternaryValue(vdc);
   }

   protected void applyQuaternaryValue(ClipRef vdc)
   {
      assert isValidState();
      assert Preconditions.isTrue(vdc instanceof MultiParameterValue);
      assert isValidState();
      storeQuaternary((MultiParameterValue) vdc);
   }

   protected void storeQuaternary(MultiParameterValue pW3)
   {
      assert Preconditions.isTrue(pW3 != null);
      assert Preconditions.isTrue(pW3 instanceof MultiParameterValue);
      assert isValidState();

      if(!pW3.equals(this.bodySource))
      {
         notifyChange(project().getBodySourceRef(), this, pW3, true);
         final MultiParameterValue oldValue = this.bodySource;
         this.bodySource = pW3;
         if(pW3 != null)
         {
            pW3.setParent(project().getBodySourceRef(), this);
            this.attachNode(pW3);
         }
         onQuaternaryChanged(oldValue);
         if(quaternaryListeners != null)
         {
            ListenerSet listeners = (ListenerSet) quaternaryListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getBodySourceRef()), pW3, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onQuaternaryChanged(MultiParameterValue bf)
   {
      assert isValidState();
   }

   public void addQuaternaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(quaternaryListeners == null)
      {
         quaternaryListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) quaternaryListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         quaternaryListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   public void removeQuaternaryListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(quaternaryListeners != null);
      if(quaternaryListeners != null)
      {
         ListenerSet listener = (ListenerSet) quaternaryListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               quaternaryListeners.remove(this);
            }
         }
      }
   }

   // === BODY VALUE ===

   protected ParamSlot bodyValue;
   protected ParamSlot extraSlot;
   protected ParamSlot auxSlot;
   protected ParamSlot secondaryValue;
   protected ParamSlot reserveSlot;
   protected ParamSlot tailSlot;

   public ParamSlot getBodyValue()
   {
      assert isValidState();
      return bodyValue;
   }

   /**
    * Takes a PortRef and requires a ParamSlot. Changes are recorded and parented under
    * project().getHostRef().
    */
   public final void setBodyValue(PortRef dy)
   {
      assert isValidState();
      applyBodyValue(dy);
   }

   protected void applyBodyValue(PortRef dy)
   {
      assert isValidState();
      assert Preconditions.isTrue(dy instanceof ParamSlot);
      assert isValidState();
      storeBodyValue((ParamSlot) dy);
   }

   protected void storeBodyValue(ParamSlot stm)
   {
      assert Preconditions.isTrue(stm != null);
      assert Preconditions.isTrue(stm instanceof ParamSlot);
      assert isValidState();

      if(!stm.equals(bodyValue))
      {
         notifyChange(project().getHostRef(), this, stm, true);
         final ParamSlot oldValue = bodyValue;
         bodyValue = stm;
         if(stm != null)
         {
            stm.setParent(project().getHostRef(), this);
            // The cast to AbstractNode is needed for attachNode. It fails at runtime if the
            // ParamSlot is not an AbstractNode.
            this.attachNode((AbstractNode) stm);
         }
         onBodyValueChanged(oldValue);
         if(bodyValueListeners != null)
         {
            ListenerSet listeners = (ListenerSet) bodyValueListeners.get(this);
            if(listeners != null)
            {
               listeners.fireValueChanged(new ValueChangeEvent(this,
                     project().getHostRef()), stm, oldValue);
            }
         }
         if(oldValue != null)
         {
            oldValue.setParent((ChangeContext) null, (AbstractNode) null);
         }
      }
   }

   protected void onBodyValueChanged(ParamSlot stm)
   {
      assert isValidState();
   }

   public void addBodyValueListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(!isFrozen());
      if(bodyValueListeners == null)
      {
         bodyValueListeners = new HashMap();
      }
      ListenerSet listener = (ListenerSet) bodyValueListeners.get(this);
      if(listener == null)
      {
         listener = new ListenerSet();
         bodyValueListeners.put(this, listener);
      }
      listener.addListener(w);
   }

   public void removeBodyValueListener(ValueListener w)
   {
      assert Preconditions.isTrue(w != null);
      assert isValidState();
      assert Preconditions.isTrue(bodyValueListeners != null);
      if(bodyValueListeners != null)
      {
         ListenerSet listener = (ListenerSet) bodyValueListeners.get(this);
         if(listener != null)
         {
            listener.removeListener(w);
            if(listener.getListenerCount() == 0)
            {
               bodyValueListeners.remove(this);
            }
         }
      }
   }

   // === CAPTION ===

   protected MultiParameterValue captionRef;

   public MultiParameterValue getCaption()
   {
      assert isValidState();
      return captionRef;
   }

   /**
    * Unlike the other setters, this one does not go through an apply or store step. It hands the
    * value to setSourceObject, so this class fires no caption-specific hook or listener.
    */
   public final void setCaption(ClipRef vdc)
   {
      assert isValidState();
      setSourceObject(vdc);
   }
}
