package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * Node of a master record.
 */
public class MasterNode extends AbstractMasterNode
{
    public MasterNode()
    {
    }

    @Override
    public MasterNode clone()
    {
        // Delegates to ParameterCopier rather than super.clone(), and the result is typed
        // MasterNode.
        return new ParameterCopier().copy(this);
    }

    @Override
    public MasterNodeType getMetaType()
    {
        return MasterNodeType.INSTANCE;
    }
}
