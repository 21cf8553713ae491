package com.drarovan.ramona.core;

import unnamed.ChangeContext;

/**
 * Chooses the nodes that a walk over a tree acts on, and handles the actions of the walk.
 */
public interface NodeFilter
{
    /**
     * Whether the walk acts on this node.
     */
    boolean accept(AbstractNode node);

    /** As accept, for a node reached through the given field of its parent. */
    boolean accept(ChangeContext field, AbstractNode node);

    /**
     * Receives each action that the walk produces.
     */
    void visit(Object action);
}
