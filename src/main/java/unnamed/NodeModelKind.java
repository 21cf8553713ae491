package unnamed;

/**
 * Descriptor base of the kinds of node models: a singleton with a name and a numeric id.
 */
public abstract class NodeModelKind extends CopyViewKind
{
    /**
     * The name and id go unchanged to CopyViewKind; subclasses choose both.
     */
    protected NodeModelKind(final String name, final int id)
    {
        super(name, id);
    }
}
