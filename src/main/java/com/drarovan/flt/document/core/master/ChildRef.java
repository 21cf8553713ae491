package com.drarovan.flt.document.core.master;

/**
 * A child of a node and the index at which it sits among the node's children.
 */
public class ChildRef
{
    private final Object item;
    /**
     * The child's position among the node's children, fixed once the reference is made.
     */
    private final int index;

    public ChildRef(final Object item, final int index)
    {
        this.item = item;
        this.index = index;
    }

    public Object getItem()
    {
        return item;
    }

    public int getIndex()
    {
        return index;
    }
}
