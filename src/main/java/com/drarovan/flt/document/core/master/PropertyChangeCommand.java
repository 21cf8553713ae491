package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The undo record of one property change of a node: run while the old value is still in place, it
 * keeps that value, and undo writes it back.
 */
public class PropertyChangeCommand extends MasterCommand
{
    private final AbstractNode node;
    private final Object key;
    private final PropertyAccess access;
    private Object oldValue;
    private Object newValue;

    public PropertyChangeCommand(AutomationSettings master, AbstractNode node, Object key, PropertyAccess access)
    {
        super(master);
        // The key must be one that the access handles; this is checked only with assertions on.
        assert Checks.check(access.handles(key));
        this.node = node;
        this.key = key;
        this.access = access;
    }

    @Override
    public void execute()
    {
        // Must run before the new value is written, since it records the value in place now.
        oldValue = access.read(node, key);
    }

    @Override
    public void undo()
    {
        // Takes the current value first, so that redo can put back what undo replaces.
        newValue = access.read(node, key);
        access.write(node, key, oldValue);
    }

    /** Writes back the value that undo took away. */
    @Override
    public void redo()
    {
        // newValue is set only by undo, so redo must follow an undo.
        access.write(node, key, newValue);
    }

    @Override
    public boolean isUndoable()
    {
        return true;
    }

    public AbstractNode getNode()
    {
        return node;
    }

    public Object getKey()
    {
        return key;
    }

    public Object getOldValue()
    {
        return oldValue;
    }
}
