package unnamed;

/**
 * A node of a document that holds controller devices as its children.
 */
public abstract class MasterNode extends DocumentObject implements NodeOwner, NodeParent, NodeContainer, ParentElement
{
    /**
     * Only subclasses create master nodes, since the class is abstract.
     */
    protected MasterNode()
    {
    }
}
