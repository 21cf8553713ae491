package unnamed;

/**
 * Descriptor of the nodes that share one plain type; the first commit gives it no id of its own.
 */
public class NodeType extends ParameterSource3
{
    /**
     * The shared descriptor, named "node" with id 0; subclasses use the protected constructor for
     * other names and ids.
     */
    public static final NodeType INSTANCE = new NodeType("node", 0);

    protected NodeType(final String name, final int id)
    {
        super(name, id);
    }
}
