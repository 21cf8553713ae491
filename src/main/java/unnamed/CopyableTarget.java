package unnamed;

/**
 * Node base of the copyable targets; its descriptors are {@link ChannelHost}s.
 */
public abstract class CopyableTarget extends com.drarovan.ramona.core.AbstractNode
{
    protected CopyableTarget()
    {
    }

    /** The descriptor of the node's kind. */
    public ChannelHost getChannelHost()
    {
        // The node type must be a ChannelHost, or this cast throws a ClassCastException.
        return (ChannelHost) getNodeType();
    }

    /** The descriptor of the node's kind, as a parameter type. */
    public ParameterType9 getType()
    {
        return getChannelHost();
    }

    /** A deep copy of the node. */
    public CopyableTarget asCopyable()
    {
        // asContainer and asNode each make a new deep copy through this; neither returns the node
        // itself.
        return (CopyableTarget) copyNode();
    }

    public com.drarovan.ramona.core.Container asContainer()
    {
        return asCopyable();
    }

    public com.drarovan.ramona.core.AbstractNode asNode()
    {
        return asCopyable();
    }

    /** Hook for a node that was attached to one of this node's fields; the same as onChildAdded. */
    protected void onAttached(final com.drarovan.ramona.core.AbstractNode child)
    {
        // Subclasses that override onChildAdded change this hook too.
        onChildAdded(child);
    }

    /** Makes the owner that the node names its parent. */
    protected void attachOwner(final com.drarovan.ramona.core.AbstractNode owner)
    {
        // The owner becomes the parent through attachTo.
        attachTo(owner);
    }
}
