package unnamed;

/**
 * Descriptor base of the parameters that name their kind as the type of their source.
 */
public abstract class ParameterSourceType extends ParameterType
{
    /**
     * Name and id pass unchanged to ParameterType; subclasses add their own keys.
     */
    protected ParameterSourceType(final String name, final int id)
    {
        super(name, id);
    }
}
