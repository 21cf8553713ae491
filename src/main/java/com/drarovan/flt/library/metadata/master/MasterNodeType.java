package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.NodeType;

/**
 * Descriptor of MasterNode nodes.
 */
public class MasterNodeType extends NodeType
{
    /**
     * The single shared descriptor. Every MasterNode's getMetaType returns it, and it creates
     * plain MasterNodes.
     */
    public static final MasterNodeType INSTANCE = new MasterNodeType();

    private MasterNodeType()
    {
        super("master_node", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new MasterNode();
    }
}
