package com.drarovan.flt.document.core.master;

import unnamed.CommandException;

public abstract class MasterCommand {
    private final AutomationSettings master;

    public MasterCommand( AutomationSettings master) {
        this.master = master;
    }

    abstract public void execute() throws CommandException;

    abstract public void undo();

    /**
     * Defaults to not undoable; subclasses supporting undo must override this.
     */
    public boolean isUndoable() {
        return false;
    }

    public AutomationSettings getMaster() {
        return this.master;
    }
}
