package unnamed;

/**
 * Descriptor base of ParameterDelegate: a singleton with a name and a numeric id.
 */
public abstract class BooleanParameterDelegate extends Context2
{
    /**
     * Subclasses supply the name and id; Context2 keeps them.
     */
    protected BooleanParameterDelegate(final String name, final int id)
    {
        super(name, id);
    }
}
