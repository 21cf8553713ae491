package unnamed;

/**
 * Descriptor base of the kinds of model nodes that stand for other nodes.
 */
public abstract class ModelNodeKind extends ModelType
{
    protected ModelNodeKind(final String name, final int id)
    {
        // Passes the name and id straight to ModelType.
        super(name, id);
    }
}
