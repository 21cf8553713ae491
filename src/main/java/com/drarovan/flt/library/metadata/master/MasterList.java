package com.drarovan.flt.library.metadata.master;

/**
 * Master list: a master record whose items are master list entries.
 */
public class MasterList extends AbstractMasterList
{
    /**
     * MasterListType creates its nodes through this constructor.
     */
    public MasterList()
    {
    }
}
