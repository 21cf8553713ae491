/*
 * An abstract integer parameter node that holds two ints, a current value and a base value, each
 * with the same chain of operations: a final setter calls an overridable apply step, which
 * brackets an update step between ChangeGuard.beginChange and endChange. The update step checks
 * modifiability, skips equal values, records the change, runs a hook and notifies listeners.
 * Listener sets live in two static maps keyed by parameter instance, so all instances share them;
 * the maps are created lazily and dispose removes this instance's entries. Every copying method
 * delegates to copy, which casts this to GridSize.
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractIntParameter2 extends com.drarovan.ramona.core.AbstractNode implements IntParameter2 {
   
   
   /**
    * Shared by all instances; maps each parameter to its ListenerSet and stays null until the
    * first addValueListener call on any instance. An entry leaves the map only when its set
    * empties or its parameter is disposed.
    */
   private static HashMap valueListeners;
   protected int value = 0;
   
   /**
    * Same layout as valueListeners, but for base-value listeners.
    */
   private static HashMap baseValueListeners;
   protected int baseValue = 0;
   
   
   protected AbstractIntParameter2() {}
   
   protected final void finishInit() {}
   
   /**
    * Assigns both fields directly, so no change is recorded, no ChangeGuard check runs, no hook is
    * called and no listener is notified.
    */
   protected final void setValueAndBaseValue( int value, int baseValue ) {
      this.value = value;
      this.baseValue = baseValue;
   }
   
   
   @Override
   public void dispose () {
      // The maps may never have been created, hence the null checks; removing this instance's sets
      // before super.dispose keeps the shared maps from holding disposed parameters.
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) throw new AssertionError();
      if ( valueListeners != null )
         valueListeners.remove( this );
      if ( baseValueListeners != null )
         baseValueListeners.remove( this );
      super.dispose();
   }
   
   public GridSize copy () {
      // Only valid for subclasses that are also GridSize; for any other subclass the cast throws
      // ClassCastException.
      return (GridSize)new com.drarovan.ramona.core.ParameterCopier().copy( (GridSize)this );
   }
   
   public ParameterContext2 getContext () {
      // getType and getSource both return this same DEFAULT context.
      return ParameterContext2.DEFAULT;
   }
   
   
   public com.drarovan.ramona.core.Event getValueHandle () {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      // Builds a new Event on each call; updateValue passes one to listeners as the source of the
      // change.
      return new com.drarovan.ramona.core.Event( this, getContext().getValueProperty() );
   }
   
   @Override
   public int value () {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      return value;
   }

   /**
    * <p>Changes the value <var>value</var> of the parameter to <var>value</var>.</p>
    * 
    * <p>The change is routed through a call to {@link #applyValue(int)}, so subclasses
    * are able to control the semantics of setting the value by overriding
    * applyValue.  By default, applyValue simply calls {@link #updateValue(int)}, which
    * actually changes the value and fires property change events.</p>
    * 
    * @param value the new value of the parameter
    */
   public final void setValue (int value) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      applyValue(value);
   }

   protected void applyValue(int value) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      value = Math.min( Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE );
      // Overriding applyValue lets a subclass alter the value or bypass this begin/end bracket
      // before updateValue runs.
      com.drarovan.ramona.core.ChangeGuard.beginChange( this );
      updateValue( value );
      com.drarovan.ramona.core.ChangeGuard.endChange( this );
   }
   
   protected void updateValue(int value) {
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(value >= Integer.MIN_VALUE)) throw new AssertionError();
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(value <= Integer.MAX_VALUE)) throw new AssertionError();
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      // Runs before the equality test, so even setting the current value must pass the
      // modifiability check.
      com.drarovan.ramona.core.ChangeGuard.checkModifiable( this );
      // Setting 5 when value is already 5 records nothing, calls no hook and fires no event.
      if ( value != this.value )
      {
         // Called before the field is assigned, so this.value still holds the old value during
         // recordChange.
         recordChange( getContext().getValueProperty(), this, value);
         int oldValue = this.value;
         this.value = value;
         // The hook runs after the assignment and before listeners fire; it reads the new value
         // from the field and gets the old one as its argument.
         onValueChanged( oldValue );
         
         if ( valueListeners != null )
         {
            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if ( listeners != null )
               listeners.fireValueChanged( getValueHandle(), value, oldValue );
         }
      }
   }
   
   /**
    * Default hook only checks accessibility; subclasses override it to react to a change.
    */
   protected void onValueChanged ( int oldValue ) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
   }
   
   public void addValueListener ( ValueListener listener ) {
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) throw new AssertionError();
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) throw new AssertionError();
      // Created on the first registration by any instance, since the map is static.
      if ( valueListeners == null )
         valueListeners = new HashMap();
      
      ListenerSet listeners = (ListenerSet)valueListeners.get(this);
      // One ListenerSet per parameter, created on its first listener.
      if ( listeners == null )
      {
         listeners = new ListenerSet();
         valueListeners.put( this, listeners );
      }
      listeners.addListener( listener );
   }
   
   public void removeValueListener ( ValueListener listener ) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      // With assertions on, removing before any instance has ever added a listener fails here;
      // with them off, the null check below makes it a no-op.
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(valueListeners != null)) throw new AssertionError();
      if ( valueListeners != null )
      {
         ListenerSet listeners = (ListenerSet)valueListeners.get(this);
         if ( listeners != null )
         {
            listeners.removeListener( listener );
            // Dropping the empty set frees this parameter's entry in the shared map.
            if ( listeners.getListenerCount() == 0 )
               valueListeners.remove( this );
         }
      }
   }
   
   public com.drarovan.ramona.core.Event getBaseValueHandle () {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      // Same as getValueHandle but pairs this parameter with the base-value property.
      return new com.drarovan.ramona.core.Event( this, getContext().getBaseValueProperty() );
   }
   
   @Override
   public int baseValue () {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      return baseValue;
   }
   
   public final void setBaseValue (int baseValue) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      applyBaseValue(baseValue);
   }

   /**
    * Mirrors applyValue for the base value; subclasses may override it the same way.
    */
   protected void applyBaseValue(int baseValue) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      baseValue = Math.min( Math.max(baseValue, Integer.MIN_VALUE), Integer.MAX_VALUE );
      com.drarovan.ramona.core.ChangeGuard.beginChange( this );
      updateBaseValue( baseValue );
      com.drarovan.ramona.core.ChangeGuard.endChange( this );
   }
   
   protected void updateBaseValue(int baseValue)
   {
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(baseValue >= Integer.MIN_VALUE)) throw new AssertionError();
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(baseValue <= Integer.MAX_VALUE)) throw new AssertionError();
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      // As in updateValue, the check comes before the equality test, and an equal base value
      // changes nothing.
      com.drarovan.ramona.core.ChangeGuard.checkModifiable( this );
      if ( baseValue != this.baseValue )
      {
         recordChange( getContext().getBaseValueProperty(), this, baseValue);
         int oldBaseValue = this.baseValue;
         this.baseValue = baseValue;
         // Hook sees the new baseValue in the field and the old one as its argument, before
         // base-value listeners fire.
         onBaseValueChanged (oldBaseValue);
         if ( baseValueListeners != null )
         {
            ListenerSet listeners = (ListenerSet)baseValueListeners.get(this);
            if ( listeners != null )
               listeners.fireValueChanged( getBaseValueHandle(), baseValue, oldBaseValue );
         }
      }
   }
   
   protected void onBaseValueChanged ( int oldBaseValue ) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
   }
   
   public void addBaseValueListener ( ValueListener listener ) {
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) throw new AssertionError();
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) throw new AssertionError();
      // Lazily created, shared across instances like the value-listener map.
      if ( baseValueListeners == null )
         baseValueListeners = new HashMap();
      
      ListenerSet listeners = (ListenerSet)baseValueListeners.get(this);
      if ( listeners == null )
      {
         listeners = new ListenerSet();
         baseValueListeners.put( this, listeners );
      }
      listeners.addListener( listener );
   }
   
   public void removeBaseValueListener ( ValueListener listener ) {
      if (!assertionsDisabled && !isAccessible()) throw new AssertionError();
      if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(baseValueListeners != null)) throw new AssertionError();
      if ( baseValueListeners != null )
      {
         ListenerSet listeners = (ListenerSet)baseValueListeners.get(this);
         if ( listeners != null )
         {
            listeners.removeListener( listener );
            // Empty sets are removed so the map keeps no entry for this parameter.
            if ( listeners.getListenerCount() == 0 )
               baseValueListeners.remove( this );
         }
      }
   }
   
   
   /**
    * copyNode, copyContainer and clone all return the result of copy, so each depends on the
    * GridSize cast there.
    */
   @Override
   public com.drarovan.ramona.core.AbstractNode copyNode () {
      return copy();
   }
   
   @Override
   public ParameterType9 getType () {
      return getContext();
   }
   
   @Override
   public com.drarovan.ramona.core.Container copyContainer () {
      return copy();
   }
   
   @Override
   public ParameterSource3 getSource () {
      return getContext();
   }

   @Override
   public Object clone () {
      return copy();
   }

   
   /**
    * Evaluated once when the class initializes; when true, every assertion check in this class is
    * skipped, including the Preconditions calls.
    */
   final static boolean assertionsDisabled = !AbstractIntParameter2.class.desiredAssertionStatus();
}
