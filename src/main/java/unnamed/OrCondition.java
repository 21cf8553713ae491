package unnamed;

/**
 * A condition true while one of its operands is true.
 */
public class OrCondition extends CompositeCondition
{
    public OrCondition(final Object first, final Object second)
    {
        super(first, second);
    }

    @Override
    public boolean getValue()
    {
        // Stops at the first true operand, leaving later ones unevaluated; no operands gives
        // false.
        for (final Condition operand : getOperands())
        {
            if (operand.getValue())
            {
                return true;
            }
        }
        return false;
    }
}
