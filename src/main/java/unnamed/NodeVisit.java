package unnamed;

/**
 * The visit of a document node, handed to a visitor.
 */
public class NodeVisit
{
    private final NodeBase node;

    public NodeVisit(final NodeBase node)
    {
        // The node is kept as given; null is not refused here.
        this.node = node;
    }

    public NodeBase getNode()
    {
        return node;
    }
}
