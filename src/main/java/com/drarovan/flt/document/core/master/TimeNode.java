package com.drarovan.flt.document.core.master;

import java.util.Arrays;
import java.util.List;

import unnamed.SelectionState;

/**
 * A node of the document that sits on the timeline (a marker, a tempo point); nodes are ordered
 * by the place the selection gives them.
 */
public interface TimeNode
{
    /** The places of this node and the other one in the selection's order. */
    default List<Integer> resolveSelection(final SelectionState state, final TimeNode other)
    {
        // The index of this node comes first, then that of the other node. Arrays.asList gives a
        // fixed-size list.
        return Arrays.asList(state.indexOf(this), state.indexOf(other));
    }
}
