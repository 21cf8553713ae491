package unnamed;

/**
 * A string value that records its changes: the concrete class of
 * {@link AbstractObservableStringValue}, created by {@link StringValueDefinition}.
 */
public class StringValue extends AbstractObservableStringValue implements Entity, DocumentItem, ValueHost, Persistable
{
    public StringValue()
    {
    }

    /**
     * A string has no values between two strings: the blend takes the target's string from the
     * half-way point on and keeps its own before it.
     */
    @Override
    protected void doBlend(final ObjectValue target, final double amount, final boolean record)
    {
        // At 0.49 the value keeps its own string, and from 0.5 on it takes the target's. A target
        // of another type changes nothing.
        if (amount >= 0.5 && target instanceof AbstractObservableStringValue)
        {
            setValue(((AbstractObservableStringValue) target).getValue());
        }
    }
}
