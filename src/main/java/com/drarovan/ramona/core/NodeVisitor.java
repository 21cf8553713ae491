package com.drarovan.ramona.core;

/**
 * Visitor of a {@link Traversal} that also decides which subtrees the walk goes into.
 */
public interface NodeVisitor
{
    /** Whether the walk goes into this node and the nodes below it. */
    boolean shouldVisit (AbstractNode node);

    /** Called with each node of the asked type that the walk reaches. */
    void visit (Object node);
}
