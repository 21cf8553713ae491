package unnamed;

/**
 * A condition true while its operand is false.
 */
public class NotCondition extends CompositeCondition
{
    public NotCondition(final Object operand)
    {
        super(operand);
    }

    @Override
    public boolean getValue()
    {
        return !getOperands().get(0).getValue();
    }
}
