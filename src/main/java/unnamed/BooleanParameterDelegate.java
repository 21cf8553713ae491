package unnamed;

/**
 * Descriptor base of the parameters below BaseObject3: a singleton with a name and a numeric id.
 */
public abstract class BooleanParameterDelegate extends ParameterDelegate
{
    protected BooleanParameterDelegate(final String name, final int id)
    {
        super(name, id);
    }
}
