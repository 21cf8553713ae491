package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A document as its master holds it: the tree of nodes below its root and the timing of its values.
 */
public class MasterDocument implements DocumentElement
{
    private final AbstractNode root;
    private final DocumentTiming timing;

    public MasterDocument(final AbstractNode root, final DocumentTiming timing)
    {
        this.root = root;
        this.timing = timing;
    }

    public AbstractNode getRoot()
    {
        return root;
    }

    /** Whether the node is the root or below it. */
    public boolean contains(final AbstractNode node)
    {
        // Walks up through the parents, so a node at any depth counts; a null node gives false.
        for (AbstractNode n = node; n != null; n = n.getParentNode())
        {
            // Compared by identity, so an equal node from another tree does not count.
            if (n == root)
            {
                return true;
            }
        }
        return false;
    }

    public DocumentTiming getTiming()
    {
        return timing;
    }
}
