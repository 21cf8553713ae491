/*
 * Holds one parameter's nine values (seven ints, one double and one string) plus an optional
 * attached modulator, and reports each change to listeners. Each value follows the same path: a
 * final setXFromUser entry point calls the overridable applyX, which calls setX. setX compares the
 * new value with the stored one and, only on a real change, may fire a before-change event, stores
 * the value, runs the onXChanged hook with the previous value, and then notifies that value's own
 * listener set. Modulator listeners live in one static map shared by every instance and keyed by
 * the owning parameter, which dispose clears for this instance. The many view getters near the end
 * return either the parameter type or a fresh core view.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * Subclasses must implement applyAll, and may override getParameterType, the applyX methods and
 * the onXChanged hooks to react to changes.
 */
public abstract class AbstractParameter40
    extends StandaloneParameter implements ParameterContract
{

    /**
     * Stays null until the first addPrimaryListener call, so a parameter nobody watches never
     * allocates a set; each ListenerSet field in this class follows the same lazy rule.
     */
    protected ListenerSet primaryListeners;
    /**
     * Starts at 0; initValues can overwrite it without any event being fired.
     */
    protected int primaryValue = 0;

    protected ListenerSet secondaryListeners;
    protected int secondaryValue = 0;

    protected ListenerSet tertiaryListeners;
    protected int tertiaryValue = 0;

    protected ListenerSet quaternaryListeners;
    protected int quaternaryValue = 0;

    protected ListenerSet quinaryListeners;
    protected int quinaryValue = 0;

    protected ListenerSet doubleValueListeners;
    protected double doubleValue = 0.0;

    protected ListenerSet senaryListeners;
    protected int senaryValue = 0;

    protected ListenerSet septenaryListeners;
    protected int septenaryValue = 0;

    /**
     * setStringValue rejects null through its assertion, so the usual setter path never stores
     * null here.
     */
    protected ListenerSet stringValueListeners;
    protected String stringValue = "";

    // modulator listeners of all instances, keyed by the owning parameter
    private static HashMap listenersByOwner;

    /**
     * Null means no modulator is attached; setModulator is the only method here that changes it
     * after construction.
     */
    protected Modulator attachedModulator;

    protected AbstractParameter40()
    {
    }

    /**
     * Meant for initial setup: no before-change event, hook or listener runs. doubleValue,
     * senaryValue, septenaryValue and the modulator keep whatever values they already hold.
     */
    protected final void initValues(int primary,
        int secondary,
        int tertiary,
        int quaternary,
        int quinary,
        String text)
    {
        // sets the fields directly, without any change notification
        primaryValue = primary;
        secondaryValue = secondary;
        tertiaryValue = tertiary;
        quaternaryValue = quaternary;
        quinaryValue = quinary;
        stringValue = text;
    }

    @Override
    public void dispose()
    {
        // Listeners must not be removed while a notification is running. Removing this key drops
        // the modulator listener set that the shared static map holds for this instance, so the
        // map no longer refers to it after disposal.
        assert Preconditions.checkArgument(!isNotifying());
        if (listenersByOwner != null)
        {
            listenersByOwner.remove(this);
        }
        super.dispose();
    }

    public CoreView createCoreView()
    {
        // Every call creates a new ParameterCopier and returns whatever its copy method produces
        // for this object, cast to CoreView.
        return (CoreView)new ParameterCopier().copy((CoreView)this);
    }

    public ParameterType getParameterType()
    {
        // This is the only source of property addresses for every xAddress method and
        // fireBeforeChange call in the class. It is not final, so a subclass that overrides it
        // changes all of those addresses.
        return ParameterType.PRIMARY;
    }

    public OwnerView getOwnerView()
    {
        // This calls super.getNodeRef on purpose, because getNodeRef in this class is overridden
        // to return getOwnerView; calling the unqualified method here would recurse without end.
        return (OwnerView)super.getNodeRef();
    }

    public com.drarovan.ramona.core.Event primaryAddress()
    {
        assert isValid();
        // A new address object is built on every call and pairs this parameter with the type's
        // primary address.
        return new com.drarovan.ramona.core.Event(this,
            getParameterType().primaryAddress());
    }

    public int getPrimaryValue()
    {
        assert isValid();
        return primaryValue;
    }

    /**
     * The public entry point is final so that callers always go through applyPrimaryValue, which
     * subclasses may override.
     */
    public final void setPrimaryValueFromUser(int value)
    {
        assert isValid();
        applyPrimaryValue(value);
    }

    protected void applyPrimaryValue(int value)
    {
        assert isValid();
        assert isValid();
        // The bounds are the full int range, so any int passes through unchanged. For example, -7
        // gives max(-7, MIN_VALUE) = -7 and then min(-7, MAX_VALUE) = -7.
        int clampedValue = (int)Math.min(Math.max(value, Integer.MIN_VALUE),
            Integer.MAX_VALUE);
        // The begin and end calls enclose setPrimaryValue, which calls ChangeGuard.check. The
        // primary path is the only one here that brackets its setter this way, so calling
        // setPrimaryValue directly skips the begin/end pair.
        ChangeGuard.begin(this);
        setPrimaryValue(clampedValue);
        ChangeGuard.end(this);
    }

    protected void setPrimaryValue(int value)
    {
        assert Preconditions.checkArgument(value >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(value <= Integer.MAX_VALUE);
        assert isValid();
        ChangeGuard.check(this);
        // Storing the value it already holds, for example 3 when primaryValue is 3, fires nothing
        // and calls no hook.
        if (value != primaryValue)
        {

            // The before-change event is fired while the field still holds the old value, so
            // anything that reads the parameter during that event sees the previous state.
            fireBeforeChange(getParameterType().primaryAddress(), this, value);

            int oldPrimaryValue = primaryValue;
            primaryValue = value;
            // The hook runs after the field is updated and before the listeners, so subclass state
            // derived from the value is already current when listeners run. It receives the old
            // value, not the new one.
            onPrimaryValueChanged(oldPrimaryValue);

            if (primaryListeners != null)
            {
                // The address object is built only when at least one listener set exists, which
                // avoids an allocation on unobserved changes.
                com.drarovan.ramona.core.Event thisAddress = primaryAddress();
                primaryListeners.fireValueChanged(thisAddress,
                    value,
                    oldPrimaryValue);
            }

        }
    }

    /**
     * The parameter carries the value held before the change; the new value is already in
     * primaryValue. The body only asserts validity, so overriding it without calling super loses
     * nothing.
     */
    protected void onPrimaryValueChanged(int val)
    {
        assert isValid();
    }

    public void addPrimaryListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        // Adding a listener during a notification is rejected when assertions are enabled; each
        // addXListener method carries the same three preconditions.
        assert Preconditions.checkArgument(!isNotifying());

        if (primaryListeners == null)
        {
            primaryListeners = new ListenerSet();
        }
        primaryListeners.addListener(listener);
    }

    public void removePrimaryListener(ValueListener listener)
    {
        assert isValid();
        // The assertion treats removal before any add as a caller error. With assertions disabled,
        // the null check turns that case into a no-op.
        assert Preconditions.checkArgument(primaryListeners != null);
        if (primaryListeners != null)
        {
            primaryListeners.removeListener(listener);
        }
    }

    public com.drarovan.ramona.core.Event secondaryAddress()
    {
        assert isValid();
        return new com.drarovan.ramona.core.Event(this,
            getParameterType().secondaryAddress());
    }

    public int getSecondaryValue()
    {
        assert isValid();
        return secondaryValue;
    }

    public final void setSecondaryValueFromUser(int val)
    {
        assert isValid();
        applySecondaryValue(val);
    }

    /**
     * Unlike the primary path, this one has no ChangeGuard begin/end around the setter. The clamp
     * passes every int through unchanged, as traced for the primary value.
     */
    protected void applySecondaryValue(int value)
    {
        assert isValid();
        assert isValid();
        setSecondaryValue((int)Math.min(Math.max(value, Integer.MIN_VALUE),
            Integer.MAX_VALUE));
    }

    protected void setSecondaryValue(int value)
    {
        assert Preconditions.checkArgument(value >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(value <= Integer.MAX_VALUE);
        assert isValid();
        // This follows the same order as setPrimaryValue: equality test, before-change event,
        // store, hook with the old value, then listeners. It has no ChangeGuard.check.
        if (value != secondaryValue)
        {
            fireBeforeChange(getParameterType().secondaryAddress(), this, value);

            int oldSecValue = secondaryValue;
            secondaryValue = value;

            onSecondaryValueChanged(oldSecValue);

            if (secondaryListeners != null)
            {
                com.drarovan.ramona.core.Event thisAddress = secondaryAddress();
                secondaryListeners.fireValueChanged(thisAddress,
                    value,
                    oldSecValue);
            }

        }
    }

    protected void onSecondaryValueChanged(int val)
    {
        assert isValid();
    }

    public void addSecondaryListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (secondaryListeners == null)
        {
            secondaryListeners = new ListenerSet();
        }
        secondaryListeners.addListener(listener);
    }

    public void removeSecondaryListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(secondaryListeners != null);
        if (secondaryListeners != null)
        {
            secondaryListeners.removeListener(listener);
        }
    }

    public com.drarovan.ramona.core.Event tertiaryAddress()
    {
        assert isValid();
        return new com.drarovan.ramona.core.Event(this,
            getParameterType().tertiaryAddress());
    }

    public int getTertiaryValue()
    {
        assert isValid();
        return tertiaryValue;
    }

    public final void setTertiaryValueFromUser(int val)
    {
        assert isValid();
        applyTertiaryValue(val);
    }

    protected void applyTertiaryValue(int value)
    {
        assert isValid();
        assert isValid();
        setTertiaryValue((int)Math.min(Math.max(value, Integer.MIN_VALUE),
            Integer.MAX_VALUE));
    }

    protected void setTertiaryValue(int value)
    {
        assert Preconditions.checkArgument(value >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(value <= Integer.MAX_VALUE);
        assert isValid();
        if (value != tertiaryValue)
        {
            // The before-change event reports the incoming value before tertiaryValue is
            // overwritten.
            fireBeforeChange(getParameterType().tertiaryAddress(), this, value);

            int oldTertiaryValue = tertiaryValue;
            tertiaryValue = value;
            onTertiaryValueChanged(oldTertiaryValue);

            if (tertiaryListeners != null)
            {
                com.drarovan.ramona.core.Event thisAddress = tertiaryAddress();
                tertiaryListeners.fireValueChanged(thisAddress,
                    value,
                    oldTertiaryValue);
            }

        }
    }

    protected void onTertiaryValueChanged(int val)
    {
        assert isValid();
    }

    public void addTertiaryListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (tertiaryListeners == null)
        {
            tertiaryListeners = new ListenerSet();
        }
        tertiaryListeners.addListener(listener);
    }

    public void removeTertiaryListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(tertiaryListeners != null);
        if (tertiaryListeners != null)
        {
            tertiaryListeners.removeListener(listener);
        }
    }

    public com.drarovan.ramona.core.Event quaternaryAddress()
    {
        assert isValid();
        return new com.drarovan.ramona.core.Event(this,
            getParameterType().quaternaryAddress());
    }

    public int getQuaternaryValue()
    {
        assert isValid();
        return quaternaryValue;
    }

    public final void setQuaternaryValueFromUser(int quaternary)
    {
        assert isValid();
        applyQuaternaryValue(quaternary);
    }

    protected void applyQuaternaryValue(int value)
    {
        assert isValid();
        assert isValid();
        setQuaternaryValue((int)Math.min(Math.max(value, Integer.MIN_VALUE),
            Integer.MAX_VALUE));
    }

    protected void setQuaternaryValue(int quaternary)
    {
        assert Preconditions.checkArgument(quaternary >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(quaternary <= Integer.MAX_VALUE);
        assert isValid();
        if (quaternary != this.quaternaryValue)
        {
            // Here the parameter shadows nothing, but this.quaternaryValue is written out; it is
            // the same field the getter returns.
            fireBeforeChange(getParameterType().quaternaryAddress(), this, quaternary);

            int oldQuaternaryValue = this.quaternaryValue;
            this.quaternaryValue = quaternary;
            onQuaternaryValueChanged(oldQuaternaryValue);

            if (quaternaryListeners != null)
            {
                com.drarovan.ramona.core.Event thisAddress = quaternaryAddress();
                quaternaryListeners.fireValueChanged(thisAddress,
                    quaternary,
                    oldQuaternaryValue);
            }

        }
    }

    protected void onQuaternaryValueChanged(int val)
    {
        assert isValid();
    }

    public void addQuaternaryListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (quaternaryListeners == null)
        {
            quaternaryListeners = new ListenerSet();
        }
        quaternaryListeners.addListener(listener);
    }

    public void removeQuaternaryListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(quaternaryListeners != null);
        if (quaternaryListeners != null)
        {
            quaternaryListeners.removeListener(listener);
        }
    }

    public com.drarovan.ramona.core.Event quinaryAddress()
    {
        assert isValid();
        return new com.drarovan.ramona.core.Event(this,
            getParameterType().quinaryAddress());
    }

    public int getQuinaryValue()
    {
        assert isValid();
        return quinaryValue;
    }

    public final void setQuinaryValueFromUser(int quinary)
    {
        assert isValid();
        applyQuinaryValue(quinary);
    }

    protected void applyQuinaryValue(int value)
    {
        assert isValid();
        assert isValid();
        setQuinaryValue((int)Math.min(Math.max(value, Integer.MIN_VALUE),
            Integer.MAX_VALUE));
    }

    protected void setQuinaryValue(int quinary)
    {
        assert Preconditions.checkArgument(quinary >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(quinary <= Integer.MAX_VALUE);
        assert isValid();
        if (quinary != this.quinaryValue)
        {
            // This follows the same before-change, store, hook, listeners order as the other int
            // values.
            fireBeforeChange(getParameterType().quinaryAddress(), this, quinary);

            int oldQuinaryValue = this.quinaryValue;
            this.quinaryValue = quinary;
            onQuinaryValueChanged(oldQuinaryValue);

            if (quinaryListeners != null)
            {
                com.drarovan.ramona.core.Event thisAddress = quinaryAddress();
                quinaryListeners.fireValueChanged(thisAddress,
                    quinary,
                    oldQuinaryValue);
            }

        }
    }

    protected void onQuinaryValueChanged(int val)
    {
        assert isValid();
    }

    public void addQuinaryListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (quinaryListeners == null)
        {
            quinaryListeners = new ListenerSet();
        }
        quinaryListeners.addListener(listener);
    }

    public void removeQuinaryListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(quinaryListeners != null);
        if (quinaryListeners != null)
        {
            quinaryListeners.removeListener(listener);
        }
    }

    public com.drarovan.ramona.core.DoubleParameterView doubleAddress()
    {
        assert isValid();
        return new com.drarovan.ramona.core.DoubleParameterView(this,
            getParameterType().doubleAddress());
    }

    public double getDoubleValue()
    {
        assert isValid();
        return doubleValue;
    }

    public final void setDoubleValueFromUser(double value)
    {
        assert isValid();
        applyDoubleValue(value);
    }

    /**
     * Doubles are passed through with no clamp step.
     */
    protected void applyDoubleValue(double value)
    {
        assert isValid();
        assert isValid();
        setDoubleValue(value);
    }

    protected void setDoubleValue(double value)
    {
        assert isValid();
        // The test uses primitive !=, so storing NaN when NaN is already held still counts as a
        // change every time, while 0.0 and -0.0 compare equal and fire nothing. No
        // fireBeforeChange is issued on this path.
        if (value != doubleValue)
        {

            double oldDoubleValue = doubleValue;
            doubleValue = value;

            onDoubleValueChanged(oldDoubleValue);

            if (doubleValueListeners != null)
            {
                // Unlike the int values, the address here is a DoubleParameterView built from the
                // type's double address.
                com.drarovan.ramona.core.DoubleParameterView thisAddress = doubleAddress();
                doubleValueListeners.fireValueChanged(thisAddress,
                    value,
                    oldDoubleValue);
            }

        }
    }

    protected void onDoubleValueChanged(double val)
    {
        assert isValid();
    }

    public void addDoubleListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (doubleValueListeners == null)
        {
            doubleValueListeners = new ListenerSet();
        }
        doubleValueListeners.addListener(listener);
    }

    public void removeDoubleListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(doubleValueListeners != null);
        if (doubleValueListeners != null)
        {
            doubleValueListeners.removeListener(listener);
        }
    }

    public com.drarovan.ramona.core.Event senaryAddress()
    {
        assert isValid();
        return new com.drarovan.ramona.core.Event(this,
            getParameterType().senaryAddress());
    }

    public int getSenaryValue()
    {
        assert isValid();
        return senaryValue;
    }

    public final void setSenaryValueFromUser(int senary)
    {
        assert isValid();
        applySenaryValue(senary);
    }

    protected void applySenaryValue(int value)
    {
        assert isValid();
        assert isValid();
        setSenaryValue((int)Math.min(Math.max(value, Integer.MIN_VALUE),
            Integer.MAX_VALUE));
    }

    protected void setSenaryValue(int value)
    {
        assert Preconditions.checkArgument(value >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(value <= Integer.MAX_VALUE);
        assert isValid();
        // This path goes straight to storing the value; no before-change event is fired for senary
        // changes.
        if (value != senaryValue)
        {

            int oldSenaryValue = senaryValue;
            senaryValue = value;
            onSenaryValueChanged(oldSenaryValue);

            if (senaryListeners != null)
            {
                com.drarovan.ramona.core.Event thisAddress = senaryAddress();
                senaryListeners.fireValueChanged(thisAddress,
                    value,
                    oldSenaryValue);
            }
        }
    }

    protected void onSenaryValueChanged(int val)
    {
        assert isValid();
    }

    public void addSenaryListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (senaryListeners == null)
        {
            senaryListeners = new ListenerSet();
        }
        senaryListeners.addListener(listener);
    }

    public void removeSenaryListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(senaryListeners != null);
        if (senaryListeners != null)
        {
            senaryListeners.removeListener(listener);
        }
    }

    public com.drarovan.ramona.core.Event septenaryAddress()
    {
        assert isValid();
        return new com.drarovan.ramona.core.Event(this,
            getParameterType().septenaryAddress());
    }

    public int getSeptenaryValue()
    {
        assert isValid();
        return septenaryValue;
    }

    public final void setSeptenaryValueFromUser(int val)
    {
        assert isValid();
        applySeptenaryValue(val);
    }

    protected void applySeptenaryValue(int value)
    {
        assert isValid();
        assert isValid();
        setSeptenaryValue((int)Math.min(Math.max(value, Integer.MIN_VALUE),
            Integer.MAX_VALUE));
    }

    protected void setSeptenaryValue(int value)
    {
        assert Preconditions.checkArgument(value >= Integer.MIN_VALUE);
        assert Preconditions.checkArgument(value <= Integer.MAX_VALUE);
        assert isValid();
        // As with senary, a septenary change skips fireBeforeChange and only runs the hook and the
        // listeners.
        if (value != septenaryValue)
        {
            int oldSeptenaryValue = septenaryValue;
            septenaryValue = value;
            onSeptenaryValueChanged(oldSeptenaryValue);

            if (septenaryListeners != null)
            {
                com.drarovan.ramona.core.Event thisAddress = septenaryAddress();
                septenaryListeners.fireValueChanged(thisAddress,
                    value,
                    oldSeptenaryValue);
            }

        }
    }

    protected void onSeptenaryValueChanged(int val)
    {
        assert isValid();
    }

    public void addSeptenaryListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (septenaryListeners == null)
        {
            septenaryListeners = new ListenerSet();
        }
        septenaryListeners.addListener(listener);
    }

    public void removeSeptenaryListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(septenaryListeners != null);
        if (septenaryListeners != null)
        {
            septenaryListeners.removeListener(listener);
        }
    }

    public NameView stringAddress()
    {
        assert isValid();
        // String changes are addressed through a NameView rather than the Event type that the int
        // values use.
        return new NameView(this, getParameterType().stringAddress());
    }

    public String getStringValue()
    {
        assert isValid();
        return stringValue;
    }

    public final void setStringValueFromUser(String str)
    {
        assert isValid();
        applyStringValue(str);
    }

    protected void applyStringValue(String str)
    {
        assert isValid();
        setStringValue(str);
    }

    /**
     * With assertions disabled, a null argument reaches str.equals and throws
     * NullPointerException.
     */
    protected void setStringValue(String str)
    {
        assert isValid();
        assert Preconditions.checkArgument(str != null);

        // The comparison is by content, so setting a new String object equal to "abc" when "abc"
        // is stored fires nothing.
        if (!str.equals(stringValue))
        {
            fireBeforeChange(getParameterType().stringAddress(), this, str);

            String oldStringValue = stringValue;
            stringValue = str;
            onStringValueChanged(oldStringValue);

            if (stringValueListeners != null)
            {
                NameView thisAddress = stringAddress();
                stringValueListeners.fireValueChanged(thisAddress,
                    str,
                    oldStringValue);
            }
        }
    }

    protected void onStringValueChanged(String val)
    {
        assert isValid();
    }

    public void addStringListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        if (stringValueListeners == null)
        {
            stringValueListeners = new ListenerSet();
        }
        stringValueListeners.addListener(listener);
    }

    public void removeStringListener(ValueListener listener)
    {
        assert isValid();
        assert Preconditions.checkArgument(stringValueListeners != null);
        if (stringValueListeners != null)
        {
            stringValueListeners.removeListener(listener);
        }
    }

    public Modulator getModulator()
    {
        assert isValid();
        return attachedModulator;
    }

    public final void setModulatorFromUser(ModulatorHandle modulator)
    {
        assert isValid();
        applyModulator(modulator);
    }

    protected void applyModulator(ModulatorHandle modulator)
    {
        assert isValid();
        // With assertions disabled, a handle that is not a Modulator fails at the cast below with
        // ClassCastException instead.
        assert Preconditions.checkArgument(modulator == null
            || modulator instanceof Modulator);
        assert isValid();
        setModulator((Modulator)modulator);
    }

    protected void setModulator(Modulator modulator)
    {
        assert Preconditions.checkArgument(modulator == null
            || modulator instanceof Modulator);
        assert isValid();
        // There are three cases. Null to non-null is a change. Non-null to anything that its
        // equals rejects, including null, is a change. Null to null is not a change.
        if ((attachedModulator == null && modulator != null)
            || attachedModulator != null
                && !attachedModulator.equals(modulator))
        {
            // This is the only fireBeforeChange call with a fourth argument (true). It runs before
            // the field swap, so the old modulator is still attached at that point.
            fireBeforeChange(getParameterType().modulatorAddress(),
                this,
                modulator, true);
            Modulator old = attachedModulator;
            attachedModulator = modulator;

            if (attachedModulator != null)
            {
                // The new modulator is told its address and owner before onModulatorAttached and
                // onModulatorChanged run, so both hooks see it fully attached.
                attachedModulator.attachTo(getParameterType().modulatorAddress(),
                    this);
                onModulatorAttached(attachedModulator);
            }

            // The hook receives the previous modulator, which can be null, while attachedModulator
            // already holds the new one.
            onModulatorChanged(old);
            if (listenersByOwner != null)
            {
                // Listeners are looked up in the shared static map under this instance's key,
                // because modulator listener sets are not stored in instance fields.
                ListenerSet listeners = (ListenerSet)listenersByOwner.get(this);
                if (listeners != null)
                {
                    // The event carries the new modulator first and the old one second, matching
                    // the new-then-old order of the other fireValueChanged calls.
                    listeners.fireValueChanged(new ValueChangeEvent(this,
                        getParameterType().modulatorAddress()), modulator, old);
                }
            }

            // The old modulator is released only after the hooks and listeners have run, so during
            // notification it has not yet been detached.
            if (old != null)
            {
                // attaching to nothing releases the previous modulator
                old.attachTo((PropertyAddress)null,
                    (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onModulatorChanged(Modulator input)
    {
        assert isValid();
    }

    protected void onModulatorAttached(Modulator modulator)
    {
        assert isValid();
    }

    public void addModulatorListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(!isNotifying());

        // The shared map is created on the first modulator listener added by any instance, and its
        // entries are found through this object's equals and hashCode.
        if (listenersByOwner == null)
        {
            listenersByOwner = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)listenersByOwner.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            // Each owner gets its own set the first time it adds a modulator listener.
            listenersByOwner.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeModulatorListener(ValueListener listener)
    {
        assert Preconditions.checkArgument(listener != null);
        assert isValid();
        assert Preconditions.checkArgument(listenersByOwner != null);

        if (listenersByOwner != null)
        {
            ListenerSet listeners = (ListenerSet)listenersByOwner.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                // An owner whose set becomes empty is dropped from the map, so the map only keeps
                // owners that still have modulator listeners.
                if (listeners.getListenerCount() == 0)
                {
                    listenersByOwner.remove(this);
                }
            }
        }
    }

    /**
     * This is the bulk entry point for the primary, double, secondary and tertiary values plus a
     * flag. How they are applied, and in what order, is left entirely to the subclass's applyAll.
     */
    public final void setAllFromUser(int primary,
        double doubleValue,
        int secondary,
        int tertiary,
        boolean clearMacros)
    {
        assert isValid();
        applyAll(primary, doubleValue, secondary, tertiary, clearMacros);
    }

    /**
     * Implementations decide whether to route through the individual setX methods, and so whether
     * per-value events and hooks fire.
     */
    protected abstract void applyAll(int primary,
        double doubleValue,
        int secondary,
        int tertiary,
        boolean clearMacros);

    /**
     * Each getter from here on returns one of three things: the parameter type, the owner view, or
     * a new core view from createCoreView. The only exception is getModulatorHandle at the end,
     * which returns the attached modulator.
     */
    public ParameterType9 getParameterHandle()
    {
        return getParameterType();
    }

    public NodeView getNodeView()
    {
        return getOwnerView();
    }

    public com.drarovan.ramona.core.Container getContainer()
    {
        // Because createCoreView builds a new copier each time, two calls to this or any sibling
        // getter that uses createCoreView may return distinct objects.
        return createCoreView();
    }

    public ParameterTypeRef getParameterTypeRef()
    {
        return getParameterType();
    }

    public ParameterBase getBase()
    {
        return createCoreView();
    }

    public ContextRef2 getContextRef()
    {
        return getParameterType();
    }

    public ReplicaRef getReplicaRef()
    {
        return createCoreView();
    }

    public ReplicaCopy getReplicaCopy()
    {
        return createCoreView();
    }

    @Override
    public NodeRef getNodeRef()
    {
        // This override is why getOwnerView must read super.getNodeRef; callers that ask this
        // object for its node ref get the owner view.
        return getOwnerView();
    }

    public DomainRef getDomainRef()
    {
        return getParameterType();
    }

    public DomainView getDomainView()
    {
        return getParameterType();
    }

    public BackupRef getBackupRef()
    {
        return createCoreView();
    }

    public DomainRef2 getDomainRef2()
    {
        return getParameterType();
    }

    public ArchiveRef getArchiveRef()
    {
        return createCoreView();
    }

    public ClipView getClipView()
    {
        return getParameterType();
    }

    public DeviceView getDeviceView()
    {
        return createCoreView();
    }

    public ConfigFactory getConfigFactory()
    {
        return getParameterType();
    }

    public BaseObject8 getBaseObject()
    {
        return createCoreView();
    }

    @Override
    public Controller getController()
    {
        return getParameterType();
    }

    public HandleRef getHandleRef()
    {
        return createCoreView();
    }

    public com.drarovan.ramona.core.AbstractNode getAbstractNode()
    {
        return createCoreView();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getParameterType();
    }

    @Override
    public Object clone()
    {
        // This returns createCoreView rather than calling Object.clone, so the result comes from
        // ParameterCopier and no CloneNotSupportedException path exists.
        return createCoreView();
    }

    public ModulatorHandle getModulatorHandle()
    {
        // This returns the same object as getModulator, which is null when no modulator is
        // attached.
        return getModulator();
    }

    public OwnerRef ownerRef()
    {
        // This is the same owner view that getNodeView and getNodeRef return.
        return getOwnerView();
    }

}
