package unnamed;

/**
 * A condition true while all its operands are true.
 */
public class AndCondition extends CompositeCondition
{
    public AndCondition(final Object first, final Object second)
    {
        super(first, second);
    }

    @Override
    public boolean getValue()
    {
        // Stops at the first false operand; with no operands the result is true.
        for (final Condition operand : getOperands())
        {
            if (!operand.getValue())
            {
                return false;
            }
        }
        return true;
    }
}
