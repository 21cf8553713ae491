package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Base of the document's device nodes.
 */
public abstract class BaseObject8 extends DocumentObject
{
    protected BaseObject8()
    {
    }

    /** A change of a node inside a document also goes onto the document's undo history. */
    @Override
    protected void recordChange(final Object key, final AbstractNode node, final Object newValue)
    {
        super.recordChange(key, node, newValue);
        AbstractNode root = this;
        while (root.getParentNode() != null)
            root = root.getParentNode();
        if (root instanceof Document)
            ((Document) root).recordUndo(node, key);
    }
}
