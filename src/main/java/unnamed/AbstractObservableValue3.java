/*
 * Holds an int, a double and two float arrays for a parameter node and tells registered listeners
 * when a setter changes one of them. Each public setter hands off to a protected apply or update
 * method, which compares the new value with the stored one, stores it, calls an overridable change
 * hook with the old value, and then fires the instance's ListenerSet with a fresh property view.
 * The listener sets live in four static maps shared by all instances and keyed by the instance. An
 * entry is created on the first add and removed when its set empties or the instance is disposed.
 * The many type and copy accessors forward to getType5 and toCoreParameter3.
 */
package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

/**
 * This class provides the listener management and notifiers which all observable values need.
 * It also declares the fields which store the actual value.
 */
public abstract class AbstractObservableValue3 extends ParameterBase5 implements ObservableValueParameter
{
    protected AbstractObservableValue3()
    {
    }

    /**
     * Stores both arrays directly, with no comparison, no change hook and no listener
     * notification, so it suits initial setup rather than live updates.
     */
    protected final void setValues(
        final float[] arrayValue,
        final float[] secondArrayValue)
    {
        this.arrayValue = arrayValue;
        this.secondArrayValue = secondArrayValue;
    }

    @Override
    public void dispose()
    {
        // The maps are static and keyed by this instance, so dropping this instance's entries here
        // keeps a disposed object from staying reachable through the shared listener maps.
        assert Check.verify( ! isDisposed() );

        if (intListeners != null)
            intListeners.remove(this);
        if (doubleListeners != null)
            doubleListeners.remove(this);
        if (arrayListeners != null)
            arrayListeners.remove(this);
        if (secondArrayListeners != null)
            secondArrayListeners.remove(this);
        super.dispose();
    }

    public CoreParameter toCoreParameter3()
    {
        // Builds the core form by running this object through a ParameterCopier; the results of
        // both casts depend on what the copier returns.
        return (CoreParameter)new ParameterCopier().copy((CoreParameter)this);
    }

    public ObservableValueType getType5()
    {
        // Every view and type accessor below goes through this method, so a subclass that
        // overrides it changes the property each created view refers to.
        return ObservableValueType.DEFAULT;
    }

    

    public ProcessorMarker getOwner()
    {
        // Throws ClassCastException if the inherited parent is not a ProcessorMarker.
        return (ProcessorMarker)super.getParent();
    }

    public Event createIntPropertyView()
    {
        assert isAccessible();

        return new Event(this, getType5().getIntProperty());
    }

    public int getIntValue()
    {
        assert isAccessible();

        return intValue;
    }
    
    public void setIntValue(int newValue)
    {
        assert isAccessible();

        // For an int argument the min and max against the full int range give back the same value,
        // so every int passes through to updateIntValue unchanged.
        updateIntValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void updateIntValue(int newValue)
    {
        assert Check.verify(newValue >= Integer.MIN_VALUE);
        assert Check.verify(newValue <= Integer.MAX_VALUE);
        assert isAccessible();

        // Equal values return early, so setting 1 on a fresh instance, whose default is 1, fires
        // neither the hook nor any listener.
        if (newValue != intValue)
        {
            int oldValue = intValue;
            intValue = newValue;
            // The field is updated before the hook runs, so the hook reads the new value from
            // intValue and gets the previous one as its argument; listeners are told only after
            // the hook returns.
            onIntValueChanged(oldValue);
            
            // only fire when we really have listeners
            if (intListeners != null)
            {
                // The map is shared by every instance, so it may be non-null while this instance
                // has no set of its own; the null check covers that case.
                ListenerSet ls = (ListenerSet)intListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(this.createIntPropertyView(), newValue, oldValue);
            }
        }
    }

    protected void onIntValueChanged(int oldValue)
    {
        assert isAccessible();
    }

    public void addIntListener(ValueListener listener)
    {
        assert Check.verify(listener != null);
        assert isAccessible();
        assert Check.verify( ! isDisposed() );

        // The map is created only when the first listener for any instance is added, so it stays
        // null until then.
        if (intListeners == null)
            intListeners = new HashMap();

        ListenerSet ls = (ListenerSet)intListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            intListeners.put(this, ls);
        }
        ls.addListener(listener);
    }

    public void removeIntListener(ValueListener listener)
    {
        assert isAccessible();
        // The assertion expects an earlier add, but without assertions enabled the null check
        // below turns a removal with no prior add into a no-op.
        assert Check.verify(intListeners != null);

        if (intListeners != null)
        {
            ListenerSet ls = (ListenerSet)intListeners.get(this);
            if (ls != null)
            {
                ls.removeListener(listener);
                // An emptied set is taken out of the map so the shared static map does not keep
                // this instance alive.
                if (ls.getListenerCount() == 0)
                    intListeners.remove(this);
            }
        }
    }

    public DoubleParameterView createDoublePropertyView()
    {
        assert isAccessible();

        return new DoubleParameterView(this, getType5().getDoubleProperty());
    }

    public double getDoubleValue()
    {
        assert isAccessible();

        return doubleValue;
    }
    
    public void setDoubleValue(double newValue)
    {
        assert isAccessible();

        applyDoubleValue(newValue);
    }
    
    protected void applyDoubleValue(double newValue)
    {
        assert isAccessible();

        // Uses primitive comparison: NaN never equals itself, so setting NaN again fires every
        // time, while 0.0 and -0.0 compare equal, so switching between them fires nothing.
        if (newValue != doubleValue)
        {
            double oldValue = doubleValue;
            doubleValue = newValue;
            // As with the int value, the field already holds the new value when the hook runs, and
            // listeners come after the hook.
            onDoubleValueChanged(oldValue);
            
            // only fire when we really have listeners
            if (doubleListeners != null)
            {
                ListenerSet ls = (ListenerSet)doubleListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(this.createDoublePropertyView(), newValue, oldValue);
            }
        }
    }

    protected void onDoubleValueChanged(double oldValue)
    {
        assert isAccessible();
    }

    public void addDoubleListener(ValueListener listener)
    {
        assert Check.verify(listener != null);
        assert isAccessible();
        assert Check.verify( ! isDisposed() );

        if (doubleListeners == null)
            doubleListeners = new HashMap();

        // Looks up the set for this instance only; listeners added on other instances go into
        // their own sets in the same static map.
        ListenerSet ls = (ListenerSet)doubleListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            doubleListeners.put(this, ls);
        }
        ls.addListener(listener);
    }

    public void removeDoubleListener(ValueListener listener)
    {
        assert isAccessible();
        assert Check.verify(doubleListeners != null);

        if (doubleListeners != null)
        {
            ListenerSet ls = (ListenerSet)doubleListeners.get(this);
            if (ls != null)
            {
                ls.removeListener(listener);
                if (ls.getListenerCount() == 0)
                    doubleListeners.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.FloatArrayParameterView createArrayPropertyView()
    {
        assert isAccessible();

        return new com.drarovan.ramona.core.FloatArrayParameterView(this, getType5().getArrayProperty());
    }

    public float[] getArrayValue()
    {
        assert isAccessible();
        // Returns the stored array itself, so changes made through the result alter the held value
        // without any notification.
        return arrayValue;
    }
    
    public void setArrayValue(float[] newValue)
    {
        assert isAccessible();

        applyArrayValue(newValue);
    }

    protected void applyArrayValue(float[] newValue)
    {
        assert isAccessible();
        assert newValue != null;

        // float[] inherits Object.equals, which compares identity: a different array with equal
        // contents counts as a change, while editing the held array in place and passing it back
        // does not.
        if ( ! newValue.equals(arrayValue))
        {
            float[] oldValue = arrayValue;
            arrayValue = newValue;
            // The hook receives the previous array reference, which may be null if nothing was set
            // before; that is the field's default.
            onArrayValueChanged(oldValue);
            
            // only fire when we really have listeners
            if (arrayListeners != null)
            {
                ListenerSet ls = (ListenerSet)arrayListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(this.createArrayPropertyView(), newValue, oldValue);
            }
        }
    }

    protected void onArrayValueChanged(float[] oldValue)
    {
        assert isAccessible();
    }

    public void addArrayListener(ValueListener listener)
    {
        assert Check.verify(listener != null);
        assert isAccessible();
        assert Check.verify( ! isDisposed() );

        if (arrayListeners == null)
            arrayListeners = new HashMap();

        ListenerSet ls = (ListenerSet)arrayListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            arrayListeners.put(this, ls);
        }
        ls.addListener(listener);
    }

    public void removeArrayListener(ValueListener listener)
    {
        assert isAccessible();
        assert Check.verify(arrayListeners != null);

        if ( arrayListeners != null )
        {
            // Same pruning as the other remove methods: an emptied set takes this instance's key
            // out of the shared map.
            ListenerSet ls = (ListenerSet)arrayListeners.get(this);
            if (ls != null)
            {
                ls.removeListener(listener);
                if (ls.getListenerCount() == 0)
                    arrayListeners.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.FloatArrayParameterView createSecondArrayPropertyView()
    {
        assert isAccessible();

        return new com.drarovan.ramona.core.FloatArrayParameterView(this, getType5().getSecondArrayProperty());
    }

    public float[] getSecondArrayValue()
    {
        assert isAccessible();
        return secondArrayValue;
    }
    
    public void setSecondArrayValue(float[] newValue)
    {
        assert isAccessible();

        applySecondArrayValue(newValue);
    }

    protected void applySecondArrayValue(float[] newValue)
    {
        assert isAccessible();
        assert newValue != null;

        // Identity comparison again, as for the first array; a null argument would throw
        // NullPointerException here when assertions are off.
        if ( ! newValue.equals(secondArrayValue))
        {
            float[] oldValue = secondArrayValue;
            secondArrayValue = newValue;
            onSecondArrayValueChanged(oldValue);
            
            // only fire when we really have listeners
            if (secondArrayListeners != null)
            {
                ListenerSet ls = (ListenerSet)secondArrayListeners.get(this);
                if (ls != null)
                    ls.fireValueChanged(this.createSecondArrayPropertyView(), newValue, oldValue);
            }
        }
    }

    protected void onSecondArrayValueChanged(float[] oldValue)
    {
        assert isAccessible();
    }

    public void addSecondArrayListener(ValueListener listener)
    {
        assert Check.verify(listener != null);
        assert isAccessible();
        assert Check.verify( ! isDisposed() );

        if (secondArrayListeners == null)
            secondArrayListeners = new HashMap();

        ListenerSet ls = (ListenerSet)secondArrayListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            secondArrayListeners.put(this, ls);
        }
        ls.addListener(listener);
    }

    public void removeSecondArrayListener(ValueListener listener)
    {
        assert isAccessible();
        assert Check.verify(secondArrayListeners != null);

        if ( secondArrayListeners != null )
        {
            ListenerSet ls = (ListenerSet)secondArrayListeners.get(this);
            if (ls != null)
            {
                ls.removeListener(listener);
                if (ls.getListenerCount() == 0)
                    secondArrayListeners.remove(this);
            }
        }
    }

    @Override
    public void checkInvariants()
        throws InvariantFailedException
    {
        // Adds no checks of its own; the invariants are those of ParameterBase5.
        super.checkInvariants();
    }

    // Listener sets per instance, created on first registration
    private static HashMap intListeners;
    /**
     * Each of these static maps links an instance to its ListenerSet for one value, and all
     * instances of every subclass share them.
     */
    private static HashMap doubleListeners;
    private static HashMap arrayListeners;
    private static HashMap secondArrayListeners;

    /**
     * Defaults that a fresh instance reports before any setter runs; the arrays stay null until
     * setValues or a setter assigns them.
     */
    protected int intValue = 1;
    protected double doubleValue = 4.5;
    protected float[] arrayValue = null;
    protected float[] secondArrayValue = null;

    @Override
    public ParentNode getParent()
    {
        // Returns the owner, so the parent is always cast to ProcessorMarker and fails the same
        // way getOwner does.
        return getOwner();
    }

    @Override
    public ParameterType9 getType()
    {
        // Each of these inherited type accessors gives back the same getType5 result, whatever
        // return type it declares.
        return getType5();
    }

    @Override
    public Container toCore()
    {
        // Each inherited conversion runs toCoreParameter3, so every call produces a new copy.
        return toCoreParameter3();
    }

    @Override
    public ParameterSource2 getType6()
    {
        return getType5();
    }

    @Override
    public ParameterBase5 toCoreParameter()
    {
        return toCoreParameter3();
    }

    @Override
    public Context2 getType2()
    {
        return getType5();
    }

    @Override
    public Component toCoreParameter5()
    {
        return toCoreParameter3();
    }

    @Override
    public TypeInfo2 getType3()
    {
        return getType5();
    }

    @Override
    public CopyView toCoreParameter2()
    {
        return toCoreParameter3();
    }

    @Override
    public com.drarovan.ramona.core.CoreObject toCoreParameter4()
    {
        return toCoreParameter3();
    }

    @Override
    public ParameterSource3 getType4()
    {
        return getType5();
    }

    @Override
    public Object clone() {
        
        // Cloning goes through the same copier as the core conversions instead of Object.clone, so
        // it returns a copier-built object and not a field-by-field shallow copy.
        return toCoreParameter3();
    }
}
