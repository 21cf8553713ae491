package com.drarovan.ramona.core;

/**
 * A node of the model tree as the model's own classes give it; the level below AbstractNode.
 */
public abstract class Node extends AbstractNode
{
    /**
     * Protected, so only subclasses create nodes.
     */
    protected Node()
    {
    }
}
