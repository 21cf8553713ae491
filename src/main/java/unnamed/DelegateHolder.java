package unnamed;

/**
 * A node that stands for another model node, its delegate, and answers as that node's kinds.
 */
public interface DelegateHolder
{
    /**
     * The node the holder stands for; getLinkInfo gives the same node.
     */
    ModelNode getDelegate();

    /** The delegate, as the node the holder links to. */
    ModelNode getLinkInfo();

    ModelNodeKind getModelNodeKind();

    ScalarItemKind getScalarItemKind();
}
