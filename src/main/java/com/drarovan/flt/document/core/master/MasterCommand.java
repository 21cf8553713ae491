/*
 * Base class for commands tied to the AutomationSettings given at construction. Subclasses supply
 * execute and undo. redo runs execute again and wraps any CommandException in an
 * IllegalStateException. isUndoable returns false unless a subclass overrides it.
 */
package com.drarovan.flt.document.core.master;

import unnamed.CommandException;

public abstract class MasterCommand {
    private final AutomationSettings master;

    public MasterCommand( AutomationSettings master) {
        this.master = master;
    }

    abstract public void execute() throws CommandException;

    abstract public void undo();

    /** Makes the undone change again; by default by executing the command once more. */
    public void redo() {
        try {
            execute();
        } catch (CommandException e) {
            throw new IllegalStateException("cannot redo " + this, e);
        }
    }

    public boolean isUndoable() {
        return false;
    }

    public AutomationSettings getMaster() {
        return this.master;
    }
}
