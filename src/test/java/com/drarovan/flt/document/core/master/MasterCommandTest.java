package com.drarovan.flt.document.core.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.CommandException;

class MasterCommandTest
{
    /** Sets a value; undo puts the old one back. */
    static class SetValueCommand extends MasterCommand
    {
        final int[] target;
        final int value;
        final boolean refuse;
        int old;

        SetValueCommand(AutomationSettings master, int[] target, int value, boolean refuse)
        {
            super(master);
            this.target = target;
            this.value = value;
            this.refuse = refuse;
        }

        @Override
        public void execute() throws CommandException
        {
            // The throw comes before old or target is touched, so a refused command changes
            // nothing.
            if (refuse)
                throw new CommandException("refused");
            old = target[0];
            target[0] = value;
        }

        @Override
        public void undo()
        {
            target[0] = old;
        }

        @Override
        public boolean isUndoable()
        {
            return true;
        }
    }

    @Test
    void executedCommandIsRecordedAndUndoRestores()
    {
        AutomationSettings master = new AutomationSettings();
        // A one-element array serves as a mutable cell shared between the test and the command.
        int[] target = { 1 };
        SetValueCommand command = new SetValueCommand(master, target, 5, false);

        assertTrue(master.execute(command));
        assertEquals(5, target[0]);
        assertSame(command, master.getLastCommand());
        // The command keeps the master it was constructed with.
        assertSame(master, command.getMaster());

        assertTrue(master.undo());
        assertEquals(1, target[0]);
        // Undo removes the command from the record, so a second undo finds nothing and returns
        // false.
        assertNull(master.getLastCommand());
        assertFalse(master.undo());
    }

    @Test
    void refusedCommandIsNotRecorded()
    {
        AutomationSettings master = new AutomationSettings();
        int[] target = { 1 };

        // A CommandException makes execute return false and keeps the command out of the record.
        assertFalse(master.execute(new SetValueCommand(master, target, 5, true)));
        assertNull(master.getLastCommand());
        assertFalse(master.undo());
    }

    @Test
    void finishEditClosesThePendingCommand()
    {
        AutomationSettings master = new AutomationSettings();
        SetValueCommand command = new SetValueCommand(master, new int[1], 2, false);
        master.execute(command);
        // An executed command stays pending until the edit is finished.
        assertSame(command, master.getPendingCommand());

        master.finishEdit();
        assertNull(master.getPendingCommand());
        // Finishing the edit clears the pending command but keeps it as the last one for undo.
        assertSame(command, master.getLastCommand());
    }
}
