/*
 * Holds twelve settings of a parameter node: eight doubles, an index, a delay and two flags. Each
 * setting has a getter, a setter, a view object and its own listener registry. A setter passes its
 * argument, clamped for the six ranged fields, to a protected apply method. That method ignores an
 * unchanged value, records the change, writes the field, runs an overridable after-change hook and
 * then notifies listeners with the new and old value. Listeners live in lazily created static
 * HashMaps, one per field, keyed by the node; dispose clears this node's entries, and every copy
 * path goes through ParameterCopier.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.ParameterType;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.ParameterObject;

/**
 * Abstract, so only subclasses are instantiated; they can override the empty after-change hooks
 * and the public getParameterType to add reactions or supply another type descriptor.
 */
public abstract class AbstractParameter extends AbstractNode implements ParameterObject
{

   /**
    * Does no work itself; each field starts from its declared default, such as value 30.0, index
    * -1 and delay 80.
    */
   protected AbstractParameter()
   {
   }


   /**
    * Final, so subclasses can call it but cannot replace it, and its body is empty.
    */
   final protected void initialize()
   {
   }


   @Override
   public void dispose()
   {
      // Disposing twice trips this assertion only when assertions are enabled.
      assert Assertions.check( ! isDisposed() );
      // Each listener map is static and keyed by the node, and a HashMap holds its keys strongly,
      // so these removals stop the shared maps from keeping a disposed node and its listeners
      // reachable. The null checks cover maps never created because no listener of that kind was
      // ever added.
      if( valueListeners != null )
         valueListeners.remove( this );
      if( maxListeners != null )
         maxListeners.remove( this );
      if( decayListeners != null )
         decayListeners.remove( this );
      if( offsetListeners != null )
         offsetListeners.remove( this );
      if( indexListeners != null )
         indexListeners.remove( this );
      if( ratioListeners != null )
         ratioListeners.remove( this );
      if( depthListeners != null )
         depthListeners.remove( this );
      if( amountListeners != null )
         amountListeners.remove( this );
      if( intensityListeners != null )
         intensityListeners.remove( this );
      if( enabledListeners != null )
         enabledListeners.remove( this );
      if( delayListeners != null )
         delayListeners.remove( this );
      if( bypassedListeners != null )
         bypassedListeners.remove( this );
      // Runs after the map cleanup, so this node's entries are gone before the base class's own
      // disposal runs.
      super.dispose();
   }


   public Parameter copy()
   {
      // The whole copy is delegated to ParameterCopier; both casts require the runtime object to
      // be a Parameter, otherwise a ClassCastException is thrown.
      return (Parameter) new ParameterCopier().copy( (Parameter) this );
   }


   public ParameterType getParameterType()
   {
      // The descriptor's field accessors, such as valueField and maxField, identify each setting
      // to recordChange and to the view objects built below.
      return ParameterType.INSTANCE;
   }


   // SECTION value
   public DoubleParameterView valueView()
   {
      // Builds a fresh view on every call, pairing this node with the value field descriptor;
      // listeners receive such a view as the source of each change.
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().valueField() );
   }


   public double getValue()
   {
      assert isAccessible();
      return this.value;
   }


   public void setValue( double value )
   {
      assert isAccessible();
      // No clamping for value: any double, negatives included, is passed on as is.
      applyValue( value );
   }


   protected void applyValue( double value )
   {
      assert isAccessible();
      // Exact double comparison, so setting the current value again records nothing and fires
      // nothing. Since NaN never equals itself, setting NaN records and fires on every call, while
      // -0.0 compares equal to 0.0 and is ignored when the other is stored.
      if( value == this.value )
         return;

      // The change is recorded before the field is written, so at the time of this call the node
      // still holds the old value and the new one is passed alongside.
      recordChange( getParameterType().valueField(), this, value );
      // Captured before the write so the hook and the listeners can both be handed the previous
      // value.
      final double oldValue = this.value;
      this.value = value;

      // The hook runs before listeners, so a subclass override reacts first and listeners then see
      // whatever state that override left.
      afterValueChange( oldValue );
      // The map is null until the first value listener of any node is added, and this node's entry
      // is absent while it has no listeners; either way nothing is fired.
      if( valueListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) valueListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( valueView(), value, oldValue );
      }
   }


   /**
    * Empty extension point; an override receives the old value and can read the new one from the
    * field, which is already written.
    */
   protected void afterValueChange( double oldValue )
   {
      assert isAccessible();
   }


   public void addValueListener( ValueListener listener )
   {
      // A null listener or a disposed node is rejected only when assertions are enabled.
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      // Created on first use, so while no node has value listeners no map exists.
      if( valueListeners == null )
         valueListeners = new HashMap();

      // Each node gets its own ListenerSet entry in the shared map; the first add for this node
      // creates and stores it.
      ListenerSet listenerSet = (ListenerSet) valueListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         valueListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeValueListener( ValueListener listener )
   {
      assert isAccessible();
      // Removing before any value listener was ever added fails this assertion; with assertions
      // off the guard below turns the call into a no-op.
      assert Assertions.check( valueListeners != null );
      if( valueListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) valueListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            // Dropping the entry once its set is empty lets the shared map release this node, and
            // applyValue then finds no set and skips firing.
            if( listenerSet.getListenerCount() == 0 )
               valueListeners.remove( this );
         }
      }
   }


   // SECTION max
   public DoubleParameterView maxView()
   {
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().maxField() );
   }


   public double getMax()
   {
      assert isAccessible();
      return this.max;
   }


   /**
    * Max is stored without clamping, and nothing here ties it to value, so a max below the current
    * value is accepted.
    */
   public void setMax( double value )
   {
      assert isAccessible();
      applyMax( value );
   }


   protected void applyMax( double value )
   {
      assert isAccessible();
      // Same flow as applyValue: return if unchanged, record, write, run afterMaxChange, then
      // notify this node's max listeners.
      if( value == this.max )
         return;

      recordChange( getParameterType().maxField(), this, value );
      final double oldMax = this.max;
      this.max = value;

      afterMaxChange( oldMax );
      if( maxListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) maxListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( maxView(), value, oldMax );
      }
   }


   protected void afterMaxChange( double oldMax )
   {
      assert isAccessible();
   }


   public void addMaxListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( maxListeners == null )
         maxListeners = new HashMap();

      // One ListenerSet per node, created on the first add for that node, as for value listeners.
      ListenerSet listenerSet = (ListenerSet) maxListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         maxListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeMaxListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( maxListeners != null );
      if( maxListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) maxListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            // An emptied set is removed so the static map does not keep this node as a key.
            if( listenerSet.getListenerCount() == 0 )
               maxListeners.remove( this );
         }
      }
   }


   // SECTION decay
   public DoubleParameterView decayView()
   {
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().decayField() );
   }


   public double getDecay()
   {
      assert isAccessible();
      return this.decay;
   }


   public void setDecay( double value )
   {
      assert isAccessible();
      // No range is enforced, so negative decay values are stored as given.
      applyDecay( value );
   }


   protected void applyDecay( double value )
   {
      assert isAccessible();
      if( value == this.decay )
         return;

      recordChange( getParameterType().decayField(), this, value );
      final double oldDecay = this.decay;
      this.decay = value;

      // Hook first, listeners second, the same order used for every field.
      afterDecayChange( oldDecay );
      if( decayListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) decayListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( decayView(), value, oldDecay );
      }
   }


   protected void afterDecayChange( double oldDecay )
   {
      assert isAccessible();
   }


   public void addDecayListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( decayListeners == null )
         decayListeners = new HashMap();

      // Decay listeners of all nodes share this one map, each node under its own key.
      ListenerSet listenerSet = (ListenerSet) decayListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         decayListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeDecayListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( decayListeners != null );
      if( decayListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) decayListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               decayListeners.remove( this );
         }
      }
   }


   // SECTION offset
   public DoubleParameterView offsetView()
   {
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().offsetField() );
   }


   public double getOffset()
   {
      assert isAccessible();
      return this.offset;
   }


   /**
    * Stored unclamped; the default is 0.0.
    */
   public void setOffset( double value )
   {
      assert isAccessible();
      applyOffset( value );
   }


   protected void applyOffset( double value )
   {
      assert isAccessible();
      if( value == this.offset )
         return;

      recordChange( getParameterType().offsetField(), this, value );
      final double oldOffset = this.offset;
      this.offset = value;

      // Subclass reaction to an offset change happens here, before any listener is told.
      afterOffsetChange( oldOffset );
      if( offsetListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) offsetListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( offsetView(), value, oldOffset );
      }
   }


   protected void afterOffsetChange( double oldOffset )
   {
      assert isAccessible();
   }


   public void addOffsetListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( offsetListeners == null )
         offsetListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) offsetListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         offsetListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeOffsetListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( offsetListeners != null );
      if( offsetListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) offsetListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            // Only when the last offset listener goes is the node's entry dropped.
            if( listenerSet.getListenerCount() == 0 )
               offsetListeners.remove( this );
         }
      }
   }


   // SECTION index
   public Event indexView()
   {
      // Integer fields use Event as their view type instead of DoubleParameterView, still built
      // fresh on each call from the index field descriptor.
      assert isAccessible();
      return new Event( this, getParameterType().indexField() );
   }


   public int getIndex()
   {
      assert isAccessible();
      return this.index;
   }


   public void setIndex( int value )
   {
      assert isAccessible();
      // Clamps into -1..99 before applying: 150 becomes min(max(150, -1), 99) = 99, and -7 becomes
      // max(-7, -1) = -1.
      applyIndex( Math.min( Math.max( value, -1 ), 99 ) );
   }


   protected void applyIndex( int value )
   {
      // Callers of this protected method bypass the clamp in setIndex, so an out-of-range value is
      // caught only by these assertions.
      assert Assertions.check( value >= -1 );
      assert Assertions.check( value <= 99 );
      assert isAccessible();
      // The byte field widens to int for this comparison.
      if( value == this.index )
         return;

      recordChange( getParameterType().indexField(), this, value );
      // The range -1..99 fits a byte (-128..127), so the narrowing cast below never changes a
      // clamped value.
      final byte oldIndex = this.index;
      this.index = (byte) value;

      afterIndexChange( oldIndex );
      // Listeners get the new int and the old byte widened to int.
      if( indexListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) indexListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( indexView(), value, oldIndex );
      }
   }


   /**
    * Receives the old byte value widened to int.
    */
   protected void afterIndexChange( int oldIndex )
   {
      assert isAccessible();
   }


   public void addIndexListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( indexListeners == null )
         indexListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) indexListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         indexListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeIndexListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( indexListeners != null );
      if( indexListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) indexListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               indexListeners.remove( this );
         }
      }
   }


   // SECTION ratio
   public DoubleParameterView ratioView()
   {
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().ratioField() );
   }


   public double getRatio()
   {
      assert isAccessible();
      return this.ratio;
   }


   public void setRatio( double value )
   {
      assert isAccessible();
      // Clamped to 0.1..10.0: 0.0 becomes 0.1 and 25.0 becomes 10.0, so the stored ratio is always
      // strictly positive.
      applyRatio( Math.min( Math.max( value, 0.1 ), 10.0 ) );
   }


   protected void applyRatio( double ratio )
   {
      // These bounds match the clamp in setRatio and guard direct callers of this protected
      // method.
      assert Assertions.check( ratio >= 0.1 );
      assert Assertions.check( ratio <= 10.0 );
      assert isAccessible();
      if( ratio == this.ratio )
         return;

      recordChange( getParameterType().ratioField(), this, ratio );
      final double oldRatio = this.ratio;
      this.ratio = ratio;

      // Subclass hook, then ratio listeners, the same order as the other fields.
      afterRatioChange( oldRatio );
      if( ratioListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) ratioListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( ratioView(), ratio, oldRatio );
      }
   }


   protected void afterRatioChange( double oldRatio )
   {
      assert isAccessible();
   }


   public void addRatioListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( ratioListeners == null )
         ratioListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) ratioListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         ratioListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeRatioListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( ratioListeners != null );
      if( ratioListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) ratioListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               ratioListeners.remove( this );
         }
      }
   }


   // SECTION depth
   public DoubleParameterView depthView()
   {
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().depthField() );
   }


   public double getDepth()
   {
      assert isAccessible();
      return this.depth;
   }


   public void setDepth( double value )
   {
      assert isAccessible();
      // Clamped to 1.0..6.0: 0.5 becomes 1.0 and 8.0 becomes 6.0. The default 4.0 lies inside the
      // range.
      applyDepth( Math.min( Math.max( value, 1.0 ), 6.0 ) );
   }


   protected void applyDepth( double value )
   {
      // Direct callers that skip setDepth must pass a value already in 1.0..6.0.
      assert Assertions.check( value >= 1.0 );
      assert Assertions.check( value <= 6.0 );
      assert isAccessible();
      if( value == this.depth )
         return;

      recordChange( getParameterType().depthField(), this, value );
      final double oldDepth = this.depth;
      this.depth = value;

      afterDepthChange( oldDepth );
      if( depthListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) depthListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( depthView(), value, oldDepth );
      }
   }


   protected void afterDepthChange( double oldDepth )
   {
      assert isAccessible();
   }


   public void addDepthListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( depthListeners == null )
         depthListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) depthListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         depthListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeDepthListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( depthListeners != null );
      if( depthListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) depthListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               depthListeners.remove( this );
         }
      }
   }


   // SECTION amount
   public DoubleParameterView amountView()
   {
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().amountField() );
   }


   public double getAmount()
   {
      assert isAccessible();
      return this.amount;
   }


   public void setAmount( double value )
   {
      assert isAccessible();
      // Clamped to 0.0..10.0, so -2.0 becomes 0.0 and 12.5 becomes 10.0.
      applyAmount( Math.min( Math.max( value, 0.0 ), 10.0 ) );
   }


   protected void applyAmount( double amount )
   {
      assert Assertions.check( amount >= 0.0 );
      assert Assertions.check( amount <= 10.0 );
      assert isAccessible();
      if( amount == this.amount )
         return;

      // Recorded before the field is written, as for every setting.
      recordChange( getParameterType().amountField(), this, amount );
      final double oldAmount = this.amount;
      this.amount = amount;

      afterAmountChange( oldAmount );
      if( amountListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) amountListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( amountView(), amount, oldAmount );
      }
   }


   protected void afterAmountChange( double oldAmount )
   {
      assert isAccessible();
   }


   public void addAmountListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( amountListeners == null )
         amountListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) amountListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         amountListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeAmountListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( amountListeners != null );
      if( amountListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) amountListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               amountListeners.remove( this );
         }
      }
   }


   // SECTION intensity
   public DoubleParameterView intensityView()
   {
      assert isAccessible();
      return new DoubleParameterView( this, getParameterType().intensityField() );
   }


   public double getIntensity()
   {
      assert isAccessible();
      return this.intensity;
   }


   public void setIntensity( double value )
   {
      assert isAccessible();
      // Same 0.0..10.0 bounds as amount; for example 11.0 is stored as 10.0.
      applyIntensity( Math.min( Math.max( value, 0.0 ), 10.0 ) );
   }


   protected void applyIntensity( double value )
   {
      assert Assertions.check( value >= 0.0 );
      assert Assertions.check( value <= 10.0 );
      assert isAccessible();
      if( value == this.intensity )
         return;

      recordChange( getParameterType().intensityField(), this, value );
      final double oldIntensity = this.intensity;
      this.intensity = value;

      // Override afterIntensityChange to react before listeners are notified.
      afterIntensityChange( oldIntensity );
      if( intensityListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) intensityListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( intensityView(), value, oldIntensity );
      }
   }


   protected void afterIntensityChange( double oldIntensity )
   {
      assert isAccessible();
   }


   public void addIntensityListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( intensityListeners == null )
         intensityListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) intensityListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         intensityListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeIntensityListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( intensityListeners != null );
      if( intensityListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) intensityListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               intensityListeners.remove( this );
         }
      }
   }


   // SECTION enabled
   public BoolParameterRef enabledView()
   {
      // Boolean fields are exposed through BoolParameterRef views rather than the double or int
      // view types.
      assert isAccessible();
      return new BoolParameterRef( this, getParameterType().enabledField() );
   }


   public boolean isEnabled()
   {
      assert isAccessible();
      return this.enabled;
   }


   public void setEnabled( boolean value )
   {
      assert isAccessible();
      applyEnabled( value );
   }


   protected void applyEnabled( boolean value )
   {
      assert isAccessible();
      // Flags also skip unchanged writes, so setting true on an already enabled node records
      // nothing and fires nothing.
      if( value == this.enabled )
         return;

      recordChange( getParameterType().enabledField(), this, value );
      final boolean oldEnabled = this.enabled;
      this.enabled = value;

      afterEnabledChange( oldEnabled );
      // Enabled listeners receive the new flag and the old one.
      if( enabledListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) enabledListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( enabledView(), value, oldEnabled );
      }
   }


   protected void afterEnabledChange( boolean oldEnabled )
   {
      assert isAccessible();
   }


   public void addEnabledListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( enabledListeners == null )
         enabledListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) enabledListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         enabledListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeEnabledListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( enabledListeners != null );
      if( enabledListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) enabledListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               enabledListeners.remove( this );
         }
      }
   }


   // SECTION delay
   public Event delayView()
   {
      assert isAccessible();
      // The delay view, like the index view, is an Event built from its field descriptor.
      return new Event( this, getParameterType().delayField() );
   }


   public int getDelay()
   {
      assert isAccessible();
      return this.delay;
   }


   public void setDelay( int value )
   {
      assert isAccessible();
      // Clamped to 0..400: -10 becomes 0 and 1000 becomes 400. The default 80 lies inside the
      // range.
      applyDelay( Math.min( Math.max( value, 0 ), 400 ) );
   }


   protected void applyDelay( int value )
   {
      // Guards direct callers that bypass setDelay's clamp.
      assert Assertions.check( value >= 0 );
      assert Assertions.check( value <= 400 );
      assert isAccessible();
      if( value == this.delay )
         return;

      recordChange( getParameterType().delayField(), this, value );
      // Stored as a short, which holds 0..400 (a byte tops out at 127), so the cast never alters a
      // clamped value.
      final short oldDelay = this.delay;
      this.delay = (short) value;

      afterDelayChange( oldDelay );
      // Listeners get the new int and the old short widened to int.
      if( delayListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) delayListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( delayView(), value, oldDelay );
      }
   }


   protected void afterDelayChange( int oldDelay )
   {
      assert isAccessible();
   }


   public void addDelayListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( delayListeners == null )
         delayListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) delayListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         delayListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeDelayListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( delayListeners != null );
      if( delayListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) delayListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               delayListeners.remove( this );
         }
      }
   }


   // SECTION bypassed
   public BoolParameterRef bypassView()
   {
      // Although named bypassView, it reads the bypassedField descriptor just as the other views
      // read theirs.
      assert isAccessible();
      return new BoolParameterRef( this, getParameterType().bypassedField() );
   }


   public boolean isBypassed()
   {
      assert isAccessible();
      return this.bypassed;
   }


   public void setBypassed( boolean value )
   {
      assert isAccessible();
      applyBypassed( value );
   }


   protected void applyBypassed( boolean value )
   {
      assert isAccessible();
      if( value == this.bypassed )
         return;

      recordChange( getParameterType().bypassedField(), this, value );
      final boolean oldBypassed = this.bypassed;
      this.bypassed = value;

      // Bypassed is independent of enabled here; both flags can be true at the same time.
      afterBypassedChange( oldBypassed );
      if( bypassedListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) bypassedListeners.get( this );
         if( listenerSet != null )
            listenerSet.fireValueChanged( bypassView(), value, oldBypassed );
      }
   }


   protected void afterBypassedChange( boolean oldBypassed )
   {
      assert isAccessible();
   }


   public void addBypassedListener( ValueListener listener )
   {
      assert Assertions.check( listener != null );
      assert isAccessible();
      assert Assertions.check( ! isDisposed() );

      if( bypassedListeners == null )
         bypassedListeners = new HashMap();

      ListenerSet listenerSet = (ListenerSet) bypassedListeners.get( this );
      if( listenerSet == null )
      {
         listenerSet = new ListenerSet();
         bypassedListeners.put( this, listenerSet );
      }

      listenerSet.addListener( listener );
   }


   public void removeBypassedListener( ValueListener listener )
   {
      assert isAccessible();
      assert Assertions.check( bypassedListeners != null );
      if( bypassedListeners != null )
      {
         final ListenerSet listenerSet = (ListenerSet) bypassedListeners.get( this );
         if( listenerSet != null )
         {
            listenerSet.removeListener( listener );

            if( listenerSet.getListenerCount() == 0 )
               bypassedListeners.remove( this );
         }
      }
   }


   /**
    * Node-level copying reuses copy(), so the result comes from ParameterCopier.
    */
   @Override
   public AbstractNode copyNode()
   {
      return copy();
   }


   /**
    * Both type queries return getParameterType(), so a subclass override of that method changes
    * them too.
    */
   @Override
   public ParameterType9 getNodeType()
   {
      return getParameterType();
   }


   @Override
   public Container copyContainer()
   {
      // Container copies go through the same ParameterCopier path as copy().
      return copy();
   }


   @Override
   public ParameterSource3 getSourceType()
   {
      return getParameterType();
   }


   /***
    * Creates a copy of this object.
    */
   @Override
   public Object clone()
   {
      // Does not call Object.clone; it returns the ParameterCopier result, and this override
      // declares no checked exception.
      return copy();
   }


   /**
    * Each ranged setting's default lies inside its clamp range; value and max both start at 30.0.
    */
   protected double value = 30.0;
   /**
    * Static: one map per field for the whole class, mapping each node that has listeners to its
    * ListenerSet.
    */
   private static HashMap valueListeners;
   protected double max = 30.0;
   private static HashMap maxListeners;
   protected double decay = 7.0;
   private static HashMap decayListeners;
   protected double offset = 0.0;
   private static HashMap offsetListeners;
   /**
    * Byte storage for index; -1 is both the default and the lowest value setIndex allows.
    */
   protected byte index = -1;
   private static HashMap indexListeners;
   protected double ratio = 1.0;
   private static HashMap ratioListeners;
   protected double depth = 4.0;
   private static HashMap depthListeners;
   protected double amount = 1.0;
   private static HashMap amountListeners;
   protected double intensity = 1.0;
   private static HashMap intensityListeners;
   protected boolean enabled = true;
   private static HashMap enabledListeners;
   /**
    * Short storage for delay, needed because the upper bound of 400 exceeds a byte's range.
    */
   protected short delay = 80;
   private static HashMap delayListeners;
   /**
    * Starts false while enabled starts true, so a new node is active and not bypassed.
    */
   protected boolean bypassed = false;
   private static HashMap bypassedListeners;
}
