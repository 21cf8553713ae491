package unnamed;

/**
 * The named node that {@link NamedNodeSchema} creates; its factory is a node of its own.
 */
public class NamedNode extends AbstractNamedNode
{
    public NamedNode()
    {
    }

    @Override
    public NodeFactory getNodeFactory()
    {
        return factory;
    }

    @Override
    public NamedNodeSchema getSchema()
    {
        return NamedNodeSchema.INSTANCE;
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // The schema serves as the parameter source too.
        return getSchema();
    }

    /**
     * Each node creates its own factory at construction.
     */
    private final NodeFactory factory = new NodeFactory();
}
