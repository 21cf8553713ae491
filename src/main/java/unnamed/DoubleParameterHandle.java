package unnamed;

/**
 * Descriptor base of the grouped parameters whose properties are reached through handles: a
 * singleton with a name and a numeric id.
 */
public abstract class DoubleParameterHandle extends ParameterGroup3
{
    /**
     * Name and id pass to ParameterGroup3 unchanged.
     */
    protected DoubleParameterHandle(final String name, final int id)
    {
        super(name, id);
    }
}
