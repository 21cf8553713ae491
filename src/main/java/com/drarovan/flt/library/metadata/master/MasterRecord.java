package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * Master record: a list of master nodes.
 */
public class MasterRecord extends AbstractMasterRecord
{
    public MasterRecord()
    {
    }

    @Override
    public MasterRecord clone()
    {
        // Copied by ParameterCopier rather than super.clone(), and the result is typed
        // MasterRecord.
        return new ParameterCopier().copy(this);
    }

    @Override
    public MasterRecordType getMetaType()
    {
        return MasterRecordType.INSTANCE;
    }
}
