package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node of the document: it belongs to a track (the nearest track above it) and is deleted once.
 */
public abstract class DocumentNode extends HandleRef
{
    protected DocumentNode()
    {
    }

    /** The track this node belongs to, or null when no track holds it. */
    public Track getTrack()
    {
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
}
