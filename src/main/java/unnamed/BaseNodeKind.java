package unnamed;

/**
 * Descriptor base of the kinds of base nodes: a singleton with a name and a numeric id.
 */
public abstract class BaseNodeKind extends NodeModelKind
{
    protected BaseNodeKind(final String name, final int id)
    {
        // The name and id pass unchanged to the base kind.
        super(name, id);
    }
}
