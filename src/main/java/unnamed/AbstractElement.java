package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A document element that knows the object owning it and, through its owners, the root of its
 * document.
 */
public abstract class AbstractElement extends AbstractNode
{
    /** The object that owns this element, or null before it is set. */
    protected Object owner;

    protected AbstractElement()
    {
    }

    protected void setOwner(final Object owner)
    {
        this.owner = owner;
    }

    /**
     * The root of the document: the owner (or, without one, the parent node) when it is the root,
     * else the root of that owner; null for an element outside any document.
     */
    public DocumentRoot getDocumentRoot()
    {
        // An owner, once set, wins over the parent node, so an owned element finds its root
        // through the owner even when it also has a parent.
        final Object above = owner != null ? owner : getParentNode();
        if (above instanceof DocumentRoot)
        {
            return (DocumentRoot) above;
        }
        // Each call climbs one level. Anything above that is neither a root nor an element ends
        // the walk with null.
        return above instanceof AbstractElement ? ((AbstractElement) above).getDocumentRoot() : null;
    }

    /** Hook for subclasses; runs after an item joined one of the element's lists. */
    protected void onItemAdded(final ChildItem item)
    {
        assert isAccessible();
    }
}
