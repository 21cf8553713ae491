package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node of the document: it belongs to a track (the nearest track above it) and is deleted once.
 */
public abstract class DocumentNode extends AbstractItem
{
    protected DocumentNode()
    {
    }

    /** The track this node belongs to, or null when no track holds it. */
    public Track getTrack()
    {
        // The walk starts at the parent, so a Track is never its own track; the nearest Track
        // above wins.
        for (AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof Track)
            {
                return (Track) node;
            }
        }
        return null;
    }

    /** The node that owns this one, or null. Subclasses narrow the type. */
    public Object getOwner()
    {
        return getParent();
    }

    /** Deletes the node: its owned children go with it and it leaves its parent. */
    public void delete()
    {
        dispose();
    }

    public boolean isDeleted()
    {
        return isDisposed();
    }

    /** A deep copy of the node, as a document node. */
    public DocumentNode copyAsDocumentNode()
    {
        // Each copy is cast to the type asked for; a copy of another type throws
        // ClassCastException.
        return (DocumentNode) copyNode();
    }

    public HandleRef copyAsHandleRef()
    {
        return (HandleRef) copyNode();
    }

    public ScalarItem copyAsScalarItem()
    {
        return (ScalarItem) copyNode();
    }

    /** The descriptor of the node's kind, as an item type. */
    public ItemType getItemType()
    {
        // Reads the same parameter source as getController; a descriptor that is not an ItemType
        // throws ClassCastException.
        return (ItemType) getParameterSource();
    }

    /** The descriptor of the node's kind, as the controller that describes it. */
    public Controller getController()
    {
        return (Controller) getParameterSource();
    }
}
