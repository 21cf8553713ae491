package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.Node;

/**
 * Node base of the master's nodes: the parent that holds the node is its owner.
 */
public abstract class MasterNodeBase extends Node
{
    protected MasterNodeBase()
    {
    }

    /** The node's parent as its owner, or null while it sits in none. */
    public NodeOwner getNodeOwner()
    {
        // Every parent must be a NodeOwner, or the cast throws; with no parent the result is null.
        return (NodeOwner) getParentNode();
    }

    public abstract NodeKind getNodeKind();

    public abstract MasterNodeBase copyNodeBase();
}
