package com.drarovan.flt.document.core.iface;

/**
 * Groups the changes made between begin and end into one step that is undone as a whole.
 */
public interface UndoTransaction
{
    /** Starts the step under the name; silent steps are not listed in the undo history. */
    void begin(String name, boolean silent);

    /** Ends the step; a cancelled step is undone at once. */
    void end(boolean cancel);
}
