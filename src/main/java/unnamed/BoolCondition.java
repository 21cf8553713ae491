package unnamed;

/**
 * A condition true while its boolean source is true.
 */
public class BoolCondition extends CompositeCondition
{
    public BoolCondition(final Object source)
    {
        super(source);
    }

    @Override
    public boolean getValue()
    {
        // Only the first operand is read; any further operands are ignored.
        return getOperands().get(0).getValue();
    }
}
