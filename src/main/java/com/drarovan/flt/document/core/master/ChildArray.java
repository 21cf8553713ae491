package com.drarovan.flt.document.core.master;

import java.util.ArrayList;
import java.util.List;

/**
 * The children that one change of a node added or removed, in order.
 */
public class ChildArray
{
    private final List<ChildRef> children;

    public ChildArray(final List<ChildRef> children)
    {
        // A copy, so later changes to the given list do not show here.
        this.children = new ArrayList<ChildRef>(children);
    }

    public ChildRef get(final int index)
    {
        return children.get(index);
    }
}
