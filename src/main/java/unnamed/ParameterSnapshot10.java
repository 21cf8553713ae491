package unnamed;

/**
 * A parameter with double and int values: the concrete class of {@link AbstractParameter37},
 * created by {@link ParameterUnit}.
 */
public class ParameterSnapshot10 extends AbstractParameter37
{
    public ParameterSnapshot10()
    {
    }

    @Override
    public Context3 getOwner()
    {
        // The owner is the node's unit.
        return getUnit();
    }
}
