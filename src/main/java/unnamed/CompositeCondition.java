package unnamed;

import java.util.List;

/**
 * A condition computed from other conditions: it follows all of them and tells its listeners
 * whenever one of them changes.
 */
public abstract class CompositeCondition implements Condition
{
    protected CompositeCondition(final Object... operands)
    {
        final Condition[] conditions = new Condition[operands.length];
        for (int i = 0; i < operands.length; i++)
        {
            // Each operand goes through Condition.of, which throws for anything that is not a
            // condition, property or property reference.
            conditions[i] = Condition.of(operands[i]);
        }
        // The operand list is fixed at construction and cannot be changed through getOperands.
        this.operands = List.of(conditions);
    }

    public List<Condition> getOperands()
    {
        return operands;
    }

    @Override
    public void addValueListener(final ValueListener listener)
    {
        // The listener is added once per operand, so a change in any operand reaches it.
        for (final Condition operand : operands)
        {
            operand.addValueListener(listener);
        }
    }

    @Override
    public void removeValueListener(final ValueListener listener)
    {
        for (final Condition operand : operands)
        {
            operand.removeValueListener(listener);
        }
    }

    private final List<Condition> operands;
}
