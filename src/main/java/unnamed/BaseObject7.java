package unnamed;

/**
 * A node of the archive that gives the node that owns it as its node reference.
 */
public abstract class BaseObject7 extends ArchiveRef
{
    protected BaseObject7()
    {
    }

    /** The node that owns this one, or null; subclasses narrow the type. */
    public NodeRef getNodeRef()
    {
        // A null parent casts to null; a parent that is not a NodeRef throws ClassCastException.
        return (NodeRef) getParent();
    }
}
