package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.NodeType;

/**
 * Descriptor of MasterRecord nodes.
 */
public class MasterRecordType extends NodeType
{
    public static final MasterRecordType INSTANCE = new MasterRecordType();

    private MasterRecordType()
    {
        this("master_record", 0);
    }

    /**
     * Protected so that MasterListType can reuse it under its own name while overriding
     * createNode.
     */
    protected MasterRecordType(String name, int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new MasterRecord();
    }
}
