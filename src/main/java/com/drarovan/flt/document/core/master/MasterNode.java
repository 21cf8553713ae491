package com.drarovan.flt.document.core.master;

/**
 * A plain node of a document's master, as its kind creates it and as copies of it are made.
 */
public class MasterNode extends AbstractMasterNode
{
    public MasterNode()
    {
    }

    /** The places of this node and the other one in the selection's order. */
    public java.util.List<Integer> resolveSelection(final unnamed.SelectionState state, final MasterNode other)
    {
        // The indexes come back in the order this, other, in a list of fixed size.
        return java.util.Arrays.asList(state.indexOf(this), state.indexOf(other));
    }
}
