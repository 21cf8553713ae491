package unnamed;

/**
 * A time signature, such as 3/4, whose observers hear of each change.
 */
public class Signature
{
    private final ListenerSet<ValueListener> observers = new ListenerSet<> ();
    private int numerator;
    private int denominator;

    public Signature (final int numerator, final int denominator)
    {
        // Both parts must be positive; 0/4 or 3/0 fail the assertion.
        assert Preconditions.check (numerator > 0 && denominator > 0);
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator ()
    {
        return this.numerator;
    }

    public int getDenominator ()
    {
        return this.denominator;
    }

    /**
     * Only a change notifies the observers; the event's values are the signatures as text, such as "3/4".
     */
    public void set (final int numerator, final int denominator)
    {
        assert Preconditions.check (numerator > 0 && denominator > 0);
        // Setting 3/4 again on a 3/4 signature notifies no one.
        if (numerator != this.numerator || denominator != this.denominator)
        {
            // Taken before the fields change; afterwards toString would already give the new text.
            final String oldValue = toString ();
            this.numerator = numerator;
            this.denominator = denominator;
            // Observers get the text forms, for instance new "6/8" and old "3/4", not the numbers.
            this.observers.fireValueChanged (this, toString (), oldValue);
        }
    }

    public void addObserver (final ValueListener observer)
    {
        this.observers.addListener (observer);
    }

    public void removeObserver (final ValueListener observer)
    {
        this.observers.removeListener (observer);
    }

    @Override
    public String toString ()
    {
        return this.numerator + "/" + this.denominator;
    }
}
