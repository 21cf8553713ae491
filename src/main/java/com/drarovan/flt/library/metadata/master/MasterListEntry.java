package com.drarovan.flt.library.metadata.master;

/**
 * Entry of a master list.
 */
public class MasterListEntry extends MasterNode
{
    /**
     * Adds nothing to MasterNode beyond being a distinct entry class.
     */
    public MasterListEntry()
    {
    }
}
