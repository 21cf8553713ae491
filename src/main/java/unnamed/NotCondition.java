package unnamed;

/**
 * A condition true while its operand is false; setting it sets an operand that can be set to the inverse.
 */
public class NotCondition extends CompositeCondition implements BooleanValue
{
    public NotCondition(final Object operand)
    {
        super(operand);
    }

    @Override
    public boolean getValue()
    {
        // Only the first operand counts, so at least one must be given or get(0) throws.
        return !getOperands().get(0).getValue();
    }

    @Override
    public void setValue(final boolean value)
    {
        // An operand that is not a BooleanValue cannot be set, so the call then does nothing.
        if (getOperands().get(0) instanceof BooleanValue)
        {
            ((BooleanValue) getOperands().get(0)).setValue(!value);
        }
    }
}
