package unnamed;

/**
 * Descriptor base of the kinds of model nodes that are scalar items.
 */
public abstract class ScalarItemKind extends ModelNodeKind implements ScalarItemType
{
    protected ScalarItemKind(final String name, final int id)
    {
        // The name and id pass through to ModelNodeKind unchanged.
        super(name, id);
    }
}
