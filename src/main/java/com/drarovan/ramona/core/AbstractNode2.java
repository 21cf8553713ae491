package com.drarovan.ramona.core;

import unnamed.ChangeContext;

/**
 * Base of the model objects that sit in a slot of another node.
 */
public abstract class AbstractNode2 extends ModelObject
{
    protected AbstractNode2()
    {
    }

    /** Sets the owner given as a model node; its runtime class is a node. */
    public void setParent(final ChangeContext field, final ModelNode newParent)
    {
        // The cast throws ClassCastException when the given model node is not an AbstractNode.
        setParent(field, (AbstractNode) newParent);
    }

    /**
     * Same effect as setParent with a node owner; only the name differs.
     */
    public void assignOwner(final ChangeContext field, final AbstractNode newParent)
    {
        setParent(field, newParent);
    }

    /** The topmost node above this one, or this node when it sits in none. */
    public Object getRoot()
    {
        AbstractNode node = this;
        // Relies on the parent chain ending at a node without a parent; otherwise the loop never
        // stops.
        while (node.getParentNode() != null)
        {
            node = node.getParentNode();
        }
        return node;
    }
}
