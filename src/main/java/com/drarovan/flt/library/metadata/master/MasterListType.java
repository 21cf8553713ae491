package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of MasterList nodes.
 */
public class MasterListType extends MasterRecordType
{
    public static final MasterListType INSTANCE = new MasterListType();

    private MasterListType()
    {
        super("master_list", 0);
    }

    /**
     * Reuses MasterRecordType's setup but creates MasterList nodes instead of MasterRecords.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new MasterList();
    }
}
