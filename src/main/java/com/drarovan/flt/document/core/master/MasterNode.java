package com.drarovan.flt.document.core.master;

/**
 * A plain node of a document's master, as its kind creates it and as copies of it are made.
 */
public class MasterNode extends AbstractMasterNode
{
    public MasterNode()
    {
    }
}
