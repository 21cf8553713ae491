package unnamed;

/**
 * Descriptor base of the parameters below ParameterBase7: a singleton with a name and a numeric id.
 */
public abstract class ParameterDelegate extends Context2
{
    protected ParameterDelegate(final String name, final int id)
    {
        super(name, id);
    }
}
