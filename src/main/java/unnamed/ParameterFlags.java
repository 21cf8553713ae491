package unnamed;

/**
 * Descriptor of the plain skin a state field holds when no more specific kind is given.
 */
public class ParameterFlags extends NodeType
{
    /**
     * Id 0 and a fixed name; this is the only instance shown.
     */
    public static final ParameterFlags DEFAULT = new ParameterFlags("default_skin", 0);

    protected ParameterFlags(final String name, final int id)
    {
        super(name, id);
    }
}
