package com.drarovan.ramona.core;

/**
 * A named edit of a node: the changes made between begin and commit form one step.
 */
public class Transaction
{
    protected Transaction()
    {
    }

    /**
     * Opens the edit on the node; false when this transaction is already open or the node is
     * disposed, in which case nothing may be changed.
     */
    public boolean begin(final AbstractNode node, final String name)
    {
        assert node != null && name != null;
        // A refused begin leaves the open edit's node and name untouched.
        if (this.node != null || node.isDisposed())
        {
            return false;
        }
        this.node = node;
        this.name = name;
        ChangeGuard.begin(node);
        return true;
    }

    /** Closes the edit that begin opened. */
    public void commit()
    {
        assert node != null;
        final AbstractNode committed = node;
        // Cleared before end and onCommit, so the callback sees the transaction as closed and may
        // begin a new edit.
        node = null;
        ChangeGuard.end(committed);
        onCommit(committed);
    }

    /** Called after the edit is closed. */
    protected void onCommit(final AbstractNode node)
    {
    }

    public String getName()
    {
        return name;
    }

    public boolean isOpen()
    {
        return node != null;
    }

    private AbstractNode node;
    /**
     * Kept after commit, so getName still returns the last edit's name.
     */
    private String name;
}
