/*
 * Holds a parameter's observable state (a name, a target object, three curve settings, two flags
 * and a numeric amount) and sends every change through one pattern. A public final setter hands
 * off to an overridable internal step, which reaches an apply method. That method compares old and
 * new, calls notifyChange with the property's index from the shared type info, stores the value,
 * runs an onXChanged hook, then fires this instance's listener set. Listener sets live in static
 * maps keyed by the instance, are created on first add, and dispose drops this instance's entries.
 * The container, handle and node accessors return either copy() or the single type info instance.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
 * Abstract base for a parameter document object; subclasses change behaviour by overriding the
 * protected internal setters and the empty onXChanged hooks, not the final public setters.
 */
public abstract class AbstractParameter46 extends AbstractDocumentObject2 implements ParameterInterface
{
    /**
     * Starts as the empty string, and applyName asserts against null, so getName yields a non-null
     * value as long as only the setters write it.
     */
    protected String name = "";

    protected AbstractParameter46()
    {
    }

    /**
     * Final with an empty body, so calling it leaves every field as it is and subclasses cannot
     * give it behaviour.
     */
    protected final void reset()
    {
    }

    @Override
    public void dispose()
    {
        // Disposing is only allowed while the object is not frozen; the check runs only when
        // assertions are enabled.
        assert Preconditions.check(!isFrozen());
        // The listener maps are static and hold this instance as a key, so each entry must be
        // removed here or the map would keep the object and its ListenerSets reachable after
        // disposal; a map that was never created is skipped.
        if(nameListeners != null)
            nameListeners.remove(this);
        if(targetListeners != null)
            targetListeners.remove(this);
        if(curveListeners != null)
            curveListeners.remove(this);
        if(curveInListeners != null)
            curveInListeners.remove(this);
        if(curveOutListeners != null)
            curveOutListeners.remove(this);
        if(enabledListeners != null)
            enabledListeners.remove(this);
        if(activeListeners != null)
            activeListeners.remove(this);
        if(amountListeners != null)
            amountListeners.remove(this);
        // The superclass dispose runs last, after all eight listener maps have released this
        // instance.
        super.dispose();
    }

    public Parameter46 copy()
    {
        // ParameterCopier does the copying; the cast to ParameterCopy on the way in and to
        // Parameter46 on the way out throw ClassCastException at runtime if the concrete class
        // does not implement those types.
        return (Parameter46)(new ParameterCopier()).copy((ParameterCopy)this);
    }

    public ParameterTypeInfo getTypeInfo()
    {
        // All instances share this one ParameterTypeInfo object, and every property index used in
        // notifications and refs comes from it.
        return ParameterTypeInfo.INSTANCE;
    }

    public NameView getValueRef()
    {
        assert isValid();
        // Builds a new view on each call, pairing this object with the name property's index;
        // applyName passes it to name listeners as the event source.
        return new NameView(this, getTypeInfo().nameIndex());
    }

    public String getName()
    {
        assert isValid();
        return name;
    }

    public final void setName(String newValue)
    {
        assert isValid();
        // The public entry point is final, so the override point for subclasses is
        // setNameInternal, which runs before the value reaches applyName.
        setNameInternal(newValue);
    }

    protected void setNameInternal(String newValue)
    {
        assert isValid();
        applyName(newValue);
    }

    protected void applyName(String newValue)
    {
        assert isValid();
        assert Preconditions.check(null != newValue);
        // Uses equals, so setting the same text again sends no notification and fires no
        // listeners; with assertions off, a null value throws NullPointerException at this call.
        if(!newValue.equals(name))
        {
            // notifyChange runs before the field is written, so it still sees the old name on this
            // object; the order is notify, store, hook, then listeners.
            notifyChange(getTypeInfo().nameIndex(), this, newValue);
            String old = name;
            name = newValue;
            // The hook gets the old value while the field already holds the new one.
            onNameChanged(old);
            if(nameListeners != null)
            {
                // Renaming "a" to "b" calls notifyChange(nameIndex, this, "b"), sets name to "b",
                // calls onNameChanged("a"), then fires this set with the view, "b" and "a".
                ListenerSet set = (ListenerSet)nameListeners.get(this);
                if(set != null)
                    set.fireValueChanged(getValueRef(), newValue, old);
            }
        }
    }

    /**
     * Default hook does nothing beyond checking validity; subclasses override it to react after
     * the field has changed.
     */
    protected void onNameChanged(String oldValue)
    {
        assert isValid();
    }

    public void addNameListener(ValueListener valuelistener)
    {
        // The listener must be non-null and the object must not be frozen; both are asserted only.
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        // The first add of any instance creates the static map; later adds from any instance reuse
        // it.
        if(nameListeners == null)
            nameListeners = new HashMap();
        ListenerSet set = (ListenerSet)nameListeners.get(this);
        // Each instance gets its own ListenerSet the first time one of its listeners is added, and
        // later adds reuse that set.
        if(set == null)
        {
            set = new ListenerSet();
            nameListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeNameListener(ValueListener valuelistener)
    {
        assert isValid();
        // Asserts that the map exists, but the following check still makes a remove before any add
        // do nothing when assertions are off.
        assert Preconditions.check(null != nameListeners);
        if(nameListeners != null)
        {
            ListenerSet set = (ListenerSet)nameListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                // Once a set is empty its key is dropped, so the map keeps no empty sets; a later
                // add builds a fresh one.
                if(set.getListenerCount() == 0)
                    nameListeners.remove(this);
            }
        }
    }

    public unnamed.BaseObject8 getTarget()
    {
        assert isValid();
        return target;
    }

    public final void setTarget(unnamed.SourceRef newValue)
    {
        assert isValid();
        // Unlike the other properties there is no separate internal step here; applyTargetObject
        // is the override point.
        applyTargetObject(newValue);
    }

    protected void applyTargetObject(unnamed.SourceRef newValue)
    {
        assert isValid();
        // The argument must be null or a BaseObject8; otherwise the cast on the next call throws
        // ClassCastException.
        assert Preconditions.check(null == newValue || (newValue instanceof BaseObject8));
        assert isValid();
        applyTarget((BaseObject8)newValue);
    }

    protected void applyTarget(unnamed.BaseObject8 newValue)
    {
        assert Preconditions.check(null == newValue || (newValue instanceof BaseObject8));
        assert isValid();
        // Handles null on both sides: null to null is no change, null to an object is a change, an
        // object to null is a change because equals(null) is false under the equals contract, and
        // an object to an equal object is no change.
        if((target == null && newValue != null) || (target != null && !target.equals(newValue)))
        {
            // Unlike the other properties, notifyChange gets an extra false argument here.
            notifyChange(getTypeInfo().targetIndex(), this, newValue, false);
            unnamed.BaseObject8 old = target;
            target = newValue;
            onTargetChanged(old);
            if(targetListeners != null)
            {
                ListenerSet set = (ListenerSet)targetListeners.get(this);
                if(set != null)
                    set.fireValueChanged(new ValueChangeEvent(this, getTypeInfo().targetIndex()), newValue, old);
            }
        }
    }

    protected void onTargetChanged(unnamed.BaseObject8 oldValue)
    {
        assert isValid();
    }

    public void addTargetListener(unnamed.ValueListener valuelistener)
    {
        // Same lazy map-and-set scheme as name listeners, but for target changes.
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if(targetListeners == null)
            targetListeners = new HashMap();
        ListenerSet set = (ListenerSet)targetListeners.get(this);
        if(set == null)
        {
            set = new ListenerSet();
            targetListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeTargetListener(unnamed.ValueListener valuelistener)
    {
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(null != targetListeners);
        if(targetListeners != null)
        {
            ListenerSet set = (ListenerSet)targetListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                if(set.getListenerCount() == 0)
                    targetListeners.remove(this);
            }
        }
    }

    public ModeEvent getTargetRef()
    {
        assert isValid();
        return new ModeEvent(this, getTypeInfo().curveIndex());
    }

    public CurveType getCurve()
    {
        assert isValid();
        return curve;
    }

    public final void setCurve(CurveType newValue)
    {
        assert isValid();
        setCurveInternal(newValue);
    }

    /**
     * Override point between the final setCurve and applyCurve.
     */
    protected void setCurveInternal(CurveType newValue)
    {
        assert isValid();
        applyCurve(newValue);
    }

    protected void applyCurve(CurveType newValue)
    {
        assert isValid();
        assert Preconditions.check(null != newValue);
        // Null is rejected by assertion and equal values are ignored; a change follows the notify,
        // store, hook, listener order.
        if(!newValue.equals(curve))
        {
            notifyChange(getTypeInfo().curveIndex(), this, newValue);
            CurveType old = curve;
            curve = newValue;
            onCurveChanged(old);
            if(curveListeners != null)
            {
                ListenerSet set = (ListenerSet)curveListeners.get(this);
                if(set != null)
                    set.fireValueChanged(getTargetRef(), newValue, old);
            }
        }
    }

    protected void onCurveChanged(CurveType oldValue)
    {
        assert isValid();
    }

    public void addCurveListener(unnamed.ValueListener valuelistener)
    {
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if(curveListeners == null)
            curveListeners = new HashMap();
        ListenerSet set = (ListenerSet)curveListeners.get(this);
        if(set == null)
        {
            set = new ListenerSet();
            curveListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeCurveListener(unnamed.ValueListener valuelistener)
    {
        assert isValid();
        assert Preconditions.check(null != curveListeners);
        if(curveListeners != null)
        {
            ListenerSet set = (ListenerSet)curveListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                if(set.getListenerCount() == 0)
                    curveListeners.remove(this);
            }
        }
    }

    public ModeEvent getCurveRef()
    {
        assert isValid();
        return new ModeEvent(this, getTypeInfo().curveInIndex());
    }

    public CurveType getCurveIn()
    {
        assert isValid();
        return curveIn;
    }

    public final void setCurveIn(CurveType newValue)
    {
        assert isValid();
        // setCurveIn goes through applyCurveIn and then applyCurveInValue, so a subclass overrides
        // applyCurveIn to intercept.
        applyCurveIn(newValue);
    }

    protected void applyCurveIn(CurveType newValue)
    {
        assert isValid();
        applyCurveInValue(newValue);
    }

    protected void applyCurveInValue(CurveType newValue)
    {
        assert isValid();
        assert Preconditions.check(null != newValue);
        // Same equals-based change test as the other curves; the curve-in listeners get
        // getCurveRef as their source.
        if(!newValue.equals(curveIn))
        {
            notifyChange(getTypeInfo().curveInIndex(), this, newValue);
            CurveType old = curveIn;
            curveIn = newValue;
            onCurveInChanged(old);
            if(curveInListeners != null)
            {
                ListenerSet set = (ListenerSet)curveInListeners.get(this);
                if(set != null)
                    set.fireValueChanged(getCurveRef(), newValue, old);
            }
        }
    }

    protected void onCurveInChanged(CurveType oldValue)
    {
        assert isValid();
    }

    public void addCurveInListener(unnamed.ValueListener valuelistener)
    {
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if(curveInListeners == null)
            curveInListeners = new HashMap();
        ListenerSet set = (ListenerSet)curveInListeners.get(this);
        if(set == null)
        {
            set = new ListenerSet();
            curveInListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeCurveInListener(unnamed.ValueListener valuelistener)
    {
        assert isValid();
        assert Preconditions.check(null != curveInListeners);
        if(curveInListeners != null)
        {
            ListenerSet set = (ListenerSet)curveInListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                if(set.getListenerCount() == 0)
                    curveInListeners.remove(this);
            }
        }
    }

    public ModeEvent getCurveOutRef()
    {
        assert isValid();
        return new ModeEvent(this, getTypeInfo().curveOutIndex());
    }

    public CurveType getCurveOut()
    {
        assert isValid();
        return curveOut;
    }

    public final void setCurveOut(CurveType newValue)
    {
        assert isValid();
        setCurveOutInternal(newValue);
    }

    /**
     * Override point between the final setCurveOut and applyCurveOut.
     */
    protected void setCurveOutInternal(CurveType newValue)
    {
        assert isValid();
        applyCurveOut(newValue);
    }

    protected void applyCurveOut(CurveType newValue)
    {
        assert isValid();
        assert Preconditions.check(null != newValue);
        // A change notifies with curveOutIndex, and listeners get the ref from getCurveOutRef.
        if(!newValue.equals(curveOut))
        {
            notifyChange(getTypeInfo().curveOutIndex(), this, newValue);
            CurveType old = curveOut;
            curveOut = newValue;
            onCurveOutChanged(old);
            if(curveOutListeners != null)
            {
                ListenerSet set = (ListenerSet)curveOutListeners.get(this);
                if(set != null)
                    set.fireValueChanged(getCurveOutRef(), newValue, old);
            }
        }
    }

    protected void onCurveOutChanged(CurveType oldValue)
    {
        assert isValid();
    }

    public void addCurveOutListener(unnamed.ValueListener valuelistener)
    {
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if(curveOutListeners == null)
            curveOutListeners = new HashMap();
        ListenerSet set = (ListenerSet)curveOutListeners.get(this);
        if(set == null)
        {
            set = new ListenerSet();
            curveOutListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeCurveOutListener(unnamed.ValueListener valuelistener)
    {
        assert isValid();
        assert Preconditions.check(null != curveOutListeners);
        if(curveOutListeners != null)
        {
            ListenerSet set = (ListenerSet)curveOutListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                if(set.getListenerCount() == 0)
                    curveOutListeners.remove(this);
            }
        }
    }

    public BoolParameterRef getEnabledRef()
    {
        assert isValid();
        return new BoolParameterRef(this, getTypeInfo().enabledIndex());
    }

    public boolean isEnabled()
    {
        assert isValid();
        return enabled;
    }

    public final void setEnabled(boolean newValue)
    {
        assert isValid();
        setEnabledInternal(newValue);
    }

    protected void setEnabledInternal(boolean newValue)
    {
        assert isValid();
        applyEnabled(newValue);
    }

    protected void applyEnabled(boolean newValue)
    {
        assert isValid();
        // Primitive comparison: setting true while already true does nothing, and switching to
        // false notifies once and fires once.
        if(newValue != enabled)
        {
            notifyChange(getTypeInfo().enabledIndex(), this, newValue);
            boolean old = enabled;
            enabled = newValue;
            onEnabledChanged(old);
            if(enabledListeners != null)
            {
                ListenerSet set = (ListenerSet)enabledListeners.get(this);
                if(set != null)
                    set.fireValueChanged(getEnabledRef(), newValue, old);
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue)
    {
        assert isValid();
    }

    public void addEnabledListener(unnamed.ValueListener valuelistener)
    {
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if(enabledListeners == null)
            enabledListeners = new HashMap();
        ListenerSet set = (ListenerSet)enabledListeners.get(this);
        if(set == null)
        {
            set = new ListenerSet();
            enabledListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeEnabledListener(unnamed.ValueListener valuelistener)
    {
        assert isValid();
        assert Preconditions.check(null != enabledListeners);
        if(enabledListeners != null)
        {
            ListenerSet set = (ListenerSet)enabledListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                if(set.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }

    public BoolParameterRef getActiveRef()
    {
        assert isValid();
        return new BoolParameterRef(this, getTypeInfo().activeIndex());
    }

    public boolean isActive()
    {
        assert isValid();
        return active;
    }

    public final void setActive(boolean newValue)
    {
        assert isValid();
        // Like curve-in, the path runs applyActive then applyActiveValue, and applyActive is the
        // point subclasses override.
        applyActive(newValue);
    }

    protected void applyActive(boolean newValue)
    {
        assert isValid();
        applyActiveValue(newValue);
    }

    protected void applyActiveValue(boolean newValue)
    {
        assert isValid();
        // Only a real flip of the flag reaches notifyChange, the hook and the listeners.
        if(newValue != active)
        {
            notifyChange(getTypeInfo().activeIndex(), this, newValue);
            boolean old = active;
            active = newValue;
            onActiveChanged(old);
            if(activeListeners != null)
            {
                ListenerSet set = (ListenerSet)activeListeners.get(this);
                if(set != null)
                    set.fireValueChanged(getActiveRef(), newValue, old);
            }
        }
    }

    protected void onActiveChanged(boolean oldValue)
    {
        assert isValid();
    }

    public void addActiveListener(unnamed.ValueListener valuelistener)
    {
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if(activeListeners == null)
            activeListeners = new HashMap();
        ListenerSet set = (ListenerSet)activeListeners.get(this);
        if(set == null)
        {
            set = new ListenerSet();
            activeListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeActiveListener(unnamed.ValueListener valuelistener)
    {
        assert isValid();
        assert Preconditions.check(null != activeListeners);
        if(activeListeners != null)
        {
            ListenerSet set = (ListenerSet)activeListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                if(set.getListenerCount() == 0)
                    activeListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getAmountRef()
    {
        assert isValid();
        return new DoubleParameterView(this, getTypeInfo().amountIndex());
    }

    public double getAmount()
    {
        assert isValid();
        return amount;
    }

    public final void setAmount(double newValue)
    {
        assert isValid();
        setAmountInternal(newValue);
    }

    protected void setAmountInternal(double newValue)
    {
        assert isValid();
        assert isValid();
        applyAmount(newValue);
    }

    protected void applyAmount(double newValue)
    {
        assert isValid();
        // Uses primitive !=, so setting 0.0 while the amount is -0.0 counts as no change, and
        // setting NaN while already NaN counts as a change every time because NaN never equals
        // itself.
        if(newValue != amount)
        {
            // The new value is boxed for notifyChange, and listeners receive boxed new and old
            // values along with a fresh DoubleParameterView.
            notifyChange(getTypeInfo().amountIndex(), this, newValue);
            double old = amount;
            amount = newValue;
            onAmountChanged(old);
            if(amountListeners != null)
            {
                ListenerSet set = (ListenerSet)amountListeners.get(this);
                if(set != null)
                    set.fireValueChanged(getAmountRef(), newValue, old);
            }
        }
    }

    protected void onAmountChanged(double oldValue)
    {
        assert isValid();
    }

    public void addAmountListener(unnamed.ValueListener valuelistener)
    {
        assert Preconditions.check(null != valuelistener);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if(amountListeners == null)
            amountListeners = new HashMap();
        ListenerSet set = (ListenerSet)amountListeners.get(this);
        if(set == null)
        {
            set = new ListenerSet();
            amountListeners.put(this, set);
        }
        set.addListener(valuelistener);
    }

    public void removeAmountListener(unnamed.ValueListener valuelistener)
    {
        assert isValid();
        assert Preconditions.check(null != amountListeners);
        if(amountListeners != null)
        {
            ListenerSet set = (ListenerSet)amountListeners.get(this);
            if(set != null)
            {
                set.removeListener(valuelistener);
                if(set.getListenerCount() == 0)
                    amountListeners.remove(this);
            }
        }
    }

    @Override
    public TypeDescriptor getType()
    {
        // The type descriptor, change context, index tag, context provider and source accessors
        // all return the same shared type info object.
        return getTypeInfo();
    }

    @Override
    public Container getContainerCopy()
    {
        // The container, document object, parameter object, handle and node accessors return the
        // result of copy() rather than this object.
        return copy();
    }

    @Override
    public unnamed.ChangeContext getChangeContext()
    {
        return getTypeInfo();
    }

    @Override
    public unnamed.AbstractDocumentObject2 getDocumentObject()
    {
        return copy();
    }

    @Override
    public unnamed.IntParameterHandle getIndexTag()
    {
        return getTypeInfo();
    }

    @Override
    public unnamed.AbstractDocumentObject getParameterObject()
    {
        return copy();
    }

    @Override
    public unnamed.IndexTag getContextProvider()
    {
        return getTypeInfo();
    }

    @Override
    public unnamed.Handle getHandle()
    {
        return copy();
    }

    @Override
    public AbstractNode getNode()
    {
        return copy();
    }

    @Override
    public unnamed.ParameterSource3 getSource()
    {
        return getTypeInfo();
    }

    @Override
    public Object clone()
    {
        // Built on copy() instead of super.clone(), so it goes through ParameterCopier.
        return copy();
    }

    @Override
    public unnamed.SourceRef getTargetSource()
    {
        // A null target passes through as null; a target that is not a SourceRef throws
        // ClassCastException.
        return (unnamed.SourceRef) getTarget();
    }

    // Listener sets are held per instance in lazily created static maps.
    private static HashMap nameListeners;
    protected unnamed.BaseObject8 target;
    /**
     * Being static, this map is shared by every instance of every subclass, so the instance itself
     * is the key that separates their listener sets.
     */
    private static HashMap targetListeners;
    protected CurveType curve;
    private static HashMap curveListeners;
    protected CurveType curveIn;
    private static HashMap curveInListeners;
    protected CurveType curveOut;
    private static HashMap curveOutListeners;
    protected boolean enabled;
    private static HashMap enabledListeners;
    protected boolean active;
    private static HashMap activeListeners;
    protected double amount;
    private static HashMap amountListeners;

    {
        // The instance initializer writes the defaults straight into the fields, so nothing is
        // notified and no hook or listener runs for them: all three curves start LINEAR, both
        // flags true, and the amount 3.0.
        curve = CurveType.LINEAR;
        curveIn = CurveType.LINEAR;
        curveOut = CurveType.LINEAR;
        enabled = true;
        active = true;
        amount = 3D;
    }
}
