package unnamed;

/**
 * Node base of the note parameters, below CopyableTarget; its descriptors are
 * {@link NodeSource4}s.
 */
public abstract class Node2 extends CopyableTarget
{
    /**
     * Protected, and the class is abstract, so only subclasses create these nodes.
     */
    protected Node2()
    {
    }
}
