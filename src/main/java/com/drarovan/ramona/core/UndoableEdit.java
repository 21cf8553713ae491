package com.drarovan.ramona.core;

import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * Brackets the changes of one named step on the document master: begin opens the step, commit
 * closes it, so that the changes made in between form one edit.
 */
public abstract class UndoableEdit
{
    private AutomationSettings settings;
    private String name;
    private boolean open;

    /**
     * Opens the step; false, with nothing opened, when the master can't take an edit now (it is
     * undoing, or this edit is already open).
     */
    public boolean begin(AutomationSettings settings, String name)
    {
        // Checked only when assertions are enabled.
        assert unnamed.Preconditions.check(settings != null);
        // Checked before prepareEdit, so a refused begin leaves the master untouched.
        if (open || !settings.isEditable())
            return false;
        settings.prepareEdit();
        this.settings = settings;
        this.name = name;
        open = true;
        return true;
    }

    /** Closes the step opened by begin. */
    public void commit()
    {
        assert unnamed.Preconditions.checkState(open);
        // Cleared before finishEdit, so the edit reads as closed even if finishEdit throws.
        open = false;
        settings.finishEdit();
    }

    public boolean isOpen()
    {
        return open;
    }

    public String getName()
    {
        return name;
    }
}
